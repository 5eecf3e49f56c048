package com.microchip.grc.lib.project.config;

/*****************************************************************************
 * Description..:  Enum class for the different project output type selections.
 *
 *****************************************************************************/
public enum ProjectOutputType {
	/* HEX (external flash) */
	HEX("HEX", "External Flash"),
	/* C array (internal flash) */
	CArray("CArray", "Internal Flash"),
	/* Binary */
	BIN("BIN", "Binary File"),
	/* EDS EPMP */
	EDS_EPMP("EDS_EPMP", "EDS EPMP");

	private String text;
	private String itemText;

	/**
	 * default constructor for ProjectOutputType
	 * @param text - string identifying the output type
	 * @param itemText - string of the displayable text for the enum
	 */
	private ProjectOutputType(String text, String itemText) {
		this.text = text;
		this.itemText = itemText;
	}

	/*****************************************************************************
	 * name : getText
	 * description : accessor for private text
	 * precondition : none
	 * parameter : none
	 * return : String representation of the output type
	 *****************************************************************************/
	public String getText() {
		return this.text;
	}

	/*****************************************************************************
	 * name : getItemText
	 * description : accessor for private itemText
	 * precondition : none
	 * parameter : none
	 * return : displayable String of the output type
	 *****************************************************************************/
	public String getItemText() {
		return this.itemText;
	}
}
