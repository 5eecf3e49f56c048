package com.microchip.grc.lib.resource.common;

/*****************************************************************************
 * @purpose Resource Type enumeration that gives a Java enum class representation resource types
 *			with their respective displayable string to the user.
 *
 *****************************************************************************/
public enum ResourceType {
	TYPE_BITMAP("Bitmap"),
	TYPE_JPEG("JPEG"),
	TYPE_PALETTE("PALETTE"),
	TYPE_INSTALLED_FONT("Installed Font"),
	TYPE_TTF_FONT_FILE("TTF Font File"),
	TYPE_FNT_FONT_FILE("FNT Font File"),
	TYPE_BINARY("Binary File");

	/***************************************************************************
	 * ResourceType
	 * @method : ResourceType
	 * @param name - string of the displayable text for the enum
	 * @return : none
	 *
	 ***************************************************************************/
	private ResourceType(String name) {
		this.text = name;
	}

/*****************************************************************************
 * getText
 * @method : getText
 * @param : none
 *
 * @return : String
 *
 *****************************************************************************/
	public String getText() {
		return text;
	}

/*****************************************************************************
 * private class variables
 *****************************************************************************/
	private String text;
}
