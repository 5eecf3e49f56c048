package com.microchip.grc.lib.project.config;

/*****************************************************************************
 * Description..:  Enum class for the different project compiler type selections.
 *
 *****************************************************************************/
public enum ProjectCompilerType {
	/* C30 compiler type (Default) */
	C30("C30/XC16"),
	/* C32 compiler type */
	C32("C32/XC32");

	private String text;

	/**
	 * default constructor for ProjectCompilerType
	 * @param text - string of the displayable text for the enum
	 */
	private ProjectCompilerType(String text) {
		this.text = text;
	}

	/*****************************************************************************
	 * name : getText
	 * description : accessor for private var
	 * precondition : none
	 * parameter : none
	 * return : String representation of the compiler type
	 *****************************************************************************/
	public String getText() {
		return text;
	}

	/*****************************************************************************
	 * name : getCompilerType
	 * description : returns the compiler type from a string defining the the
	 * compiler type
	 * precondition : none
	 * parameter : itemText - string defining compiler type to be returned
	 * return : ProjectCompilerType, null if none matches
	 *****************************************************************************/
	public static ProjectCompilerType getCompilerType(String itemText) {
		for (ProjectCompilerType i : values()) {
			String item = i.getText();
			if (item.equals(itemText)) {
				return i;
			}
		}
		return null;
	}
}
