package com.microchip.grc.lib.compression.rle;

/**
 * The RLE types and the number of times that each count value represents
 */
public enum RLEType 
{
	RLE8	(1), // (total of 8 bit mapped to 8bit color)
	RLE4	(2)  // (total of 8 bit mapped to 2 colors)
	;
	
	/** The number per byte. */
	private int numberPerByte;
	
	/**
	 * Private constructor.
	 *
	 * @param numPerByte the colors per pixel
	 */
	private RLEType (int numPerByte)
	{
		numberPerByte = numPerByte;
	}
	
	/**
	 * Retrieve the number of times (count) that the repeated 
	 * color need to be repeated for each run
	 * 
	 * @return number per byte (color)
	 */
	public int getNumberPerByte ()
	{
		return numberPerByte;
	}
}
