package com.microchip.grc.lib.file.font.fnt;

import java.io.File;

/**
 * This class holds the character images of a range of characters in an FNT file.
 */

public class FNTFontCharTable 
{
    /**
     * Index 0 holds startChar and index i holds startChar + i.
     */
    private FNTFontChar[] charImage;
    
    /**
     * Constructor
     * 
     * @param fntFile       File to be loaded
     * @param startChar
     * @param endChar
     * 
     * @throws FNTFontException
     */
    
    public FNTFontCharTable(File fntFile, char startChar, char endChar) throws FNTFontException
    {
        // endChar one below startChar gives an empty table. Anything lower gives a negative size,
        // and the array allocation throws.
        int tableSize = endChar - startChar + 1; 
 
        charImage = new FNTFontChar[tableSize];
        for (int i = 0 ; i < tableSize ; i++ )
        {
            // Each character reopens the file and parses the header and its own glyph entry again.
            charImage[i] = new FNTFontChar(fntFile, startChar);
            startChar++;
        }
    }
    
    /**
     * Return the Image
     * 
     * @param idx
     *              Index to the Image
     * @return
     *              Image
     */
    
    public byte[] getCharImage(int idx)
    {
        return charImage[idx].getImage();
    }
    
    /** 
     * Return the size of the Character Table
     * 
     * @return 
     *             Table size 
     */
    
    public int getSize()
    {
        // Total image bytes over all characters.
        int size = 0;
        
        for(int i = 0 ; i < charImage.length ; i++)
        {
            size += charImage[i].getSize();
        }
        
        return size;
    }
    
    /**
     * Returns the number of characters in the table
     * 
     * @return
     *              number of characters
     */
    
    public int getNumberOfCharacters()
    {
        return charImage.length;
    }
}
