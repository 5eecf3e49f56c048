package com.microchip.grc.lib.resource.common;

import com.microchip.grc.lib.project.config.ProjectCompilerType;

/*****************************************************************************
 * Description..:  Enum class for the different resource compression selections.
 *
 *****************************************************************************/
public enum ResourceCompressionType {
	COMP_NONE("COMP_NONE", "None"),
	COMP_IPU("COMP_IPU", "IPU"),
	/* Run-Length Encoding method compression */
	COMP_RLE("COMP_RLE", "RLE");

	private String headerFlag;
	private String text;

	/**
	 * constructor for ResourceCompressionType
	 * @method : ResourceCompressionType
	 * @param headerFlag - firmware header flag for this compression type
	 * @param text - string of the displayable text for the enum
	 * @return : none
	 */
	private ResourceCompressionType(String headerFlag, String text) {
		this.text = text;
		this.headerFlag = headerFlag;
	}

	/*****************************************************************************
	 * name : getText
	 * description : accessor for private var
	 * precondition : none
	 * parameter : none
	 * return : String representation of the compression type
	 *****************************************************************************/
	public String getText() {
		return this.text;
	}

	/*****************************************************************************
	 * name : getFirmwareHeaderFlag
	 * description : public accessor for the headerFlag
	 * precondition : none
	 * parameter : none
	 * return : returns string defining this compression type header flag
	 *****************************************************************************/
	public String getFirmwareHeaderFlag() {
		return headerFlag;
	}

	/*****************************************************************************
	 * name : getTypeFromText
	 * description : returns the ResourceCompressionType from given string
	 * defining the compression type
	 * precondition : none
	 * parameter : compressionText - string defining compression type to be
	 * returned
	 * return : ResourceCompressionType, COMP_NONE if none matches
	 *****************************************************************************/
	public static ResourceCompressionType getTypeFromText(String compressionText) {
		ResourceCompressionType retVal = ResourceCompressionType.COMP_NONE;

		for (ResourceCompressionType i : ResourceCompressionType.values()) {
			if (i.getText().equals(compressionText)) {
				retVal = i;
				break;
			}
		}
		return retVal;
	}

	/*****************************************************************************
	 * name : getTypesFromDeviceType
	 * description : A public accessor for the supported compression types,
	 * depending on whether a graphics module is present
	 * precondition : none
	 * parameter : compilerType - compiler type enumeration for the compression type being requested
	 * parameter : gfxModule - true if a graphics module is present
	 * return : returns applicable array of supported compression types
	 *****************************************************************************/
	public static ResourceCompressionType[] getTypesFromDeviceType(ProjectCompilerType compilerType, boolean gfxModule) {
		ResourceCompressionType retVal[];

		if (!gfxModule) {
			retVal = new ResourceCompressionType[2];
			retVal[0] = COMP_NONE;
			retVal[1] = COMP_RLE;
		} else {
			retVal = new ResourceCompressionType[3];
			retVal[0] = COMP_NONE;
			retVal[1] = COMP_RLE;
			retVal[2] = COMP_IPU;
		}
		return retVal;
	}
}
