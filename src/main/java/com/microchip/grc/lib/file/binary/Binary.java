package com.microchip.grc.lib.file.binary;

import java.io.File;

/** The object model for an binary resource file */
public class Binary
{

	/** The file that contains the binary resource. */
	private File binaryFile;


	/**
	 * Instantiates a new binary.
	 * 
	 * @param file the binary file
	 */
	public Binary(File file)
	{
		this.binaryFile = file;
	}
	
	/**
	 * Returns the size of binary resource
	 * 
	 * @return the size of the binary resource
	 */
	public int getResourceSize()
	{
		return (int)binaryFile.length();
	}
	
	/**
	 * Gets the text description of the binary resource
	 *
	 * @return the description
	 */
	public String getDescription()
	{
		return "Binary Resource File";
	}
}
