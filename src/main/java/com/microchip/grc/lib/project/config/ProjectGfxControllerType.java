package com.microchip.grc.lib.project.config;

/*****************************************************************************
 * Description..: Enum class for the different graphics controller type selections.
 *
 *****************************************************************************/
public enum ProjectGfxControllerType {
	/* Pixel format */
	BitsPerPixel_16("16 bpp", 2, 16),
	BitsPerPixel_24("24 bpp", 4, 24);

	private String text;
	private int pixelSize;
	private int colorDepth;

	/**
	 * default constructor for ProjectGfxControllerType
	 * @param text - string of the displayable text for the enum
	 * @param pixelSize - size of a pixel in bytes
	 * @param colorDepth - color depth in bits
	 */
	private ProjectGfxControllerType(String text, int pixelSize, int colorDepth) {
		this.text = text;
		this.pixelSize = pixelSize;
		this.colorDepth = colorDepth;
	}

	/*****************************************************************************
	 * name : getText
	 * description : accessor for private var
	 * precondition : none
	 * parameter : none
	 * return : String representation of the graphics controller type
	 *****************************************************************************/
	public String getText() {
		return text;
	}

	/*****************************************************************************
	 * name : getPixelSizeBytes
	 *
	 * description : returns the pixel's size in bytes
	 * (pixel size in bits = this*8)
	 *
	 * precondition : none
	 * parameter : none
	 * return : int value of a pixel's size in bytes
	 *****************************************************************************/
	public int getPixelSizeBytes() {
		return pixelSize;
	}

	/*****************************************************************************
	 * name : getColorDepth
	 * description : returns the hardware graphics module's color depth in bits
	 * precondition : none
	 * parameter : none
	 * return : int value of the color depth
	 *****************************************************************************/
	public int getColorDepth() {
		return colorDepth;
	}

	/*****************************************************************************
	 * name : getGraphicsModuleType
	 * description : returns the graphics controller type from a string defining the the
	 * graphics module's controller
	 * precondition : none
	 * parameter : itemText - string defining graphics controller to be returned
	 * return : ProjectGfxControllerType, null if none matches
	 *****************************************************************************/
	public static ProjectGfxControllerType getGraphicsModuleType(String itemText) {
		for (ProjectGfxControllerType i : values()) {
			String item = i.getText();
			if (item.equals(itemText)) {
				return i;
			}
		}
		return null;
	}
}
