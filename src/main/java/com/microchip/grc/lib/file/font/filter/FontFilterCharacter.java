package com.microchip.grc.lib.file.font.filter;

/** The object model for a character in a font filter */
public class FontFilterCharacter
{
	/** The index of the character in the filter */
	public int index;

	/** The Character in the filter */
	public char character;

	/**
	 * The Constructor for the Character.
	 *
	 * @param index the index
	 * @param character the character
	 */
	public FontFilterCharacter(int index, char character)
	{
		this.index = index;
		this.character = character;
	}
}
