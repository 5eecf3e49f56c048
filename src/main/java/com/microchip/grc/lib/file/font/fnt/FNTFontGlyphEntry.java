package com.microchip.grc.lib.file.font.fnt;

import com.microchip.grc.lib.common.Helper;

/**
 * This class implements the character entry in the FNT file
 * 
 *  The characters in an FNT file starts from the firstChar to lastChar.
 * The first character in the glyphs entry is the firstChar. The number 
 * of characters in the glyphs entry is equal to number of characters
 * from first to last character. Translating a character then can be handle
 * by subtracting the value of the character from firstChar.
 */

public class FNTFontGlyphEntry 
{
    public static final int VERSION_2_SIZE = 4;
    public static final int VERSION_3_SIZE = 6;
    
    public  short   width;
    public  int     offset;
    
    /**
     * Constructor
     * 
     * @param version
     *                  FNT Version
     * @param entry
     *                  Glyph entry buffer
     * @param offset
     *                  Offset within the buffer
     */
    
    public FNTFontGlyphEntry(short version, byte[] entry, int offset)
    {
        width = Helper.getShort(entry, offset);
        
        // If its a VERSION_2 then the offset is 2 bytes wide only 
        if(version == FNTFontHeader.VERSION_2_ID)
            this.offset = Helper.getShort(entry, offset + 2) & 0xFFFF;
        else
            this.offset = Helper.getInt(entry, offset + 2);
    }
    
}
