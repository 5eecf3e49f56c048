package com.microchip.grc.lib.project.config;

/*****************************************************************************
 * Description..:  Enum class for the different project's bitmap padding type selections.
 *
 *****************************************************************************/
public enum ProjectBitmapPaddingType {
	/* Bitmap padding options */
	PADDING("padding"),
	NO_PADDING("no padding");

	private String description;            /* declare type for private storage of enumerated type */

	/**
	 * default constructor for ProjectBitmapPaddingType
	 * @param description - string of the displayable text for the enum
	 */
	private ProjectBitmapPaddingType(String description) {
		this.description = description;
	}

	/****************************************************************************
	 * name : getDescription
	 * description : accessor for private var
	 * precondition : none
	 * parameter : none
	 * return : String representation of the bitmap padding type
	 *****************************************************************************/
	public String getDescription() {
		return description;
	}

	/****************************************************************************
	 * name : getPaddingTypeFromString
	 * description : returns the proper ProjectBitmapPaddingType based off of the description
	 * precondition : none
	 * parameter : description - displayable text of the padding type
	 * return : ProjectBitmapPaddingType object matching the description provided, null if none
	 *****************************************************************************/
	public static ProjectBitmapPaddingType getPaddingTypeFromString(String description) {
		for (ProjectBitmapPaddingType i : values()) {
			if (i.getDescription().equals(description)) {
				return i;
			}
		}
		return null;
	}
}
