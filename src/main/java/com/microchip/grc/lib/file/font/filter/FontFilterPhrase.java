package com.microchip.grc.lib.file.font.filter;

/** The object model for the char array and *.h def for a phrase filter */
public class FontFilterPhrase
{
	/** The phrase def in the filter */
	private String extern;
	
	/** The phrase char array in the filter */
	private String phrase;
	
	/** Indicates that the phrase is to be used */
	private boolean use = true;
	
	/**
	 * Creates a phrase with the given char array and def.
	 * @param phrase 
	 * @param extern 
	 */
	public FontFilterPhrase(String phrase, String extern)
	{
		this.extern = extern;
		this.phrase = phrase;
	}

	/**
	 * Creates an empty phrase.
	 */ 		
	public FontFilterPhrase()
	{
		this.extern = null;
		this.phrase = null;
	}
		
	/**
	 * Returns the phrase.
	 * 
	 * @return the phrase
	 */
	public String getPhrase() 
	{
		return this.phrase;
	}
	
	/**
	 * Returns the extern.
	 * 
	 * @return the extern
	 */
	public String getExtern()
	{
		return this.extern;
	}

	/**
	 * Updates the phrase.
	 */
	public void setPhrase(String phrase) 
	{
		this.phrase = phrase;
		return;
	}


	/**
	 * Updates the extern.
	 */
	public void setExtern(String extern) 
	{
		this.extern = extern;
		return;
	}
	
	/**
	 * Updates the use flag.
	 */
	public void setUse(boolean use) 
	{
		this.use = use;
	}
	
	/**
	 * Returns the use flag.
	 * 
	 * @return the boolean
	 */
	public boolean getUse() 
	{
		return(use);
	}
}
