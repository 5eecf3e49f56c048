package com.microchip.grc.lib.file.font.fnt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class implements the FNTFontGlyph table
 * 
 *  The characters in an FNT file starts from the firstChar to lastChar.
 * The first character in the glyphs entry is the firstChar. The number 
 * of characters in the glyphs entry is equal to number of characters
 * from first to last character. Translating a character then can be handle
 * by subtracting the value of the character from firstChar.
 * 
 */

public class FNTFontGlyphTable 
{
    /**
     * This is the startChar of this table, not the font's first character. getEntry(char) indexes
     * relative to it.
     */
    private char firstChar;
    private FNTFontGlyphEntry[] entry;
    
    /**
     * Constructor
     * 
     * @param fntFile
     *                   FNT File
     * @param startChar
     *                  Starting Character     
     * @param endChar
     *                  Ending Character
     * 
     * @throws FNTFontException
     */
    
    public FNTFontGlyphTable(File fntFile, char startChar, char endChar) throws FNTFontException 
    {
        int headerLocation;
        int tableSize;
        FNTFontHeader fntHeader;
        byte[] table;
        
        fntHeader = new FNTFontHeader(fntFile);
        
        firstChar = startChar;
        // The header's first and last characters are 0..255, so the casts keep them unsigned.
        if (startChar < (char)fntHeader.firstChar)
            throw new FNTFontException("First character is not support by this font file.");
        if(endChar > (char)fntHeader.lastChar)
            throw new FNTFontException("Last character is not support by this font file.");
        
        // The table spans one entry per character from startChar to endChar inclusive.
        tableSize = FNTFontGlyphEntry.VERSION_2_SIZE * (endChar - startChar + 1);
        // Skip the header and the entries of characters before startChar. For example, startChar =
        // firstChar + 3 on version 2 starts at 118 + 3 entries.
        headerLocation = FNTFontHeader.VERSION_2_SIZE_BYTES 
                    + FNTFontGlyphEntry.VERSION_2_SIZE * (startChar - fntHeader.firstChar);
        
        // If operating on VERSION_3 then the header location and the size of an
        // entry will change
        if(fntHeader.version == FNTFontHeader.VERSION_3_ID)
        {
            tableSize = FNTFontGlyphEntry.VERSION_3_SIZE * (endChar - startChar + 1);
            headerLocation = FNTFontHeader.VERSION_3_SIZE_BYTES 
                + FNTFontGlyphEntry.VERSION_3_SIZE * (startChar - fntHeader.firstChar);               
        }
        
        table = new byte[tableSize];
        try (FileInputStream reader = new FileInputStream(fntFile))
        {
            reader.skip(headerLocation);
            // A table shorter than requested is rejected instead of parsed as partly zero.
            if(reader.read(table) < table.length)
                throw new FNTFontException("Invalid FNT glyph table");
            
        } catch (FileNotFoundException e)
        {
          throw new FNTFontException(e.getMessage());
          
        } catch (IOException e)
        {
            throw new FNTFontException(e.getMessage());
            
        }
            
        entry = new FNTFontGlyphEntry[endChar - startChar + 1];    
        int offset = 0;
        for(int i = 0 ; i < entry.length ; i++)
        {
            entry[i] = new FNTFontGlyphEntry(fntHeader.version, table, offset);
            // The header accepts only versions 2 and 3, so the else branch is version 3.
            if(fntHeader.version == FNTFontHeader.VERSION_2_ID)
                offset += FNTFontGlyphEntry.VERSION_2_SIZE;
            else
                offset += FNTFontGlyphEntry.VERSION_3_SIZE;
        }
    }
    
    /**
     * Determine the size of the Glyphs Table  
     * 
     * @return
     *              size of the Glyhps table
     */
    
    public int getSize()
    {
        // Number of entries, not bytes.
        return entry.length;
    }
    
    /**
     * Return the glyph Entry at the provided index
     * 
     * @param idx
     *              Index of Glyph entry to be returned
     * @return
     *          entry
     */
    
    public FNTFontGlyphEntry getEntry(int idx)
    {
        return entry[idx];
    }
    
    /**
     * Return the glyph Entry of the provided character
     * 
     * @param character
     *              Character whose Glyph entry is returned
     * @return
     *          entry
     */
    
    public FNTFontGlyphEntry getEntry(char character)
    {
        // A character outside startChar..endChar gives a negative or too large index and throws
        // ArrayIndexOutOfBoundsException.
        return entry[character - firstChar];
    }    
}
