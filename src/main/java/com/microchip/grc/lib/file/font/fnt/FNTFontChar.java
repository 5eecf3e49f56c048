package com.microchip.grc.lib.file.font.fnt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class implements the FNT Character
 */

public class FNTFontChar 
{
    /**
     * Row-major bitmap, imageWidth bytes per row and header.pixHeight rows, with the bit order of
     * each byte reversed.
     */
    private byte[] image;
    
    /**
     * Constructor
     * 
     * @param fntFile FNT Font file
     * @param character character to be loaded 
     * 
     * @throws FNTFontException
     * 
     */
    
    public FNTFontChar(File fntFile, char character) throws FNTFontException
    {
        FNTFontHeader   header;
        FNTFontGlyphTable glyphTable;
        FNTFontGlyphEntry glyphEntry;
        byte[]          tempImage;
        int             temp; 
        int             mask;
        int             imageWidth, imageHeight;
        int             reverse;
        
        
        header = new FNTFontHeader(fntFile);
        if(character < (char)header.firstChar)
            throw new FNTFontException("Character is not support by this font file.");
        
        if(character > (char)header.lastChar)
            throw new FNTFontException("Character is not support by this font file.");
        
        // The table holds only this character, so getEntry(character) resolves to its single
        // entry.
        glyphTable = new FNTFontGlyphTable(fntFile, character, character);
        glyphEntry = glyphTable.getEntry(character);
        
        if(glyphEntry.width < 0 || header.pixHeight < 0)
            throw new FNTFontException("Invalid FNT glyph size");
        
        // Number of bytes width of a plane
        imageWidth = glyphEntry.width/8;
        // Round up to whole bytes: a width of 10 gives 10/8 = 1, plus 1 for the 2 leftover pixels,
        // so 2 bytes per row.
        if((glyphEntry.width%8) > 0)
            imageWidth++;
        
        // Height of the image is the same as the height of the character
        // since the computation has already been done
        imageHeight = header.pixHeight;
        
        // The glyph bitmap has to fit inside the font file
        if((long)imageWidth * imageHeight > fntFile.length())
            throw new FNTFontException("Invalid FNT glyph size");
        
        tempImage = new byte[imageWidth * imageHeight];
        
        /*
         * NOTE : THE ASSUMPTION HERE IS THAT THE POINTER WILL ALWAYS ADVANCE 
         * SINCE THIS IS THE FIRST CHARACTER BEING READ FROM THE FILE
         */
        try (FileInputStream reader = new FileInputStream(fntFile))
        {
            reader.skip(glyphEntry.offset);
            // The file stores the glyph one byte-column at a time, all rows of a column before the
            // next column.
            for(int i = 0 ; i < imageWidth; i++)
            {
                for(int j = 0 ; j < imageHeight ; j++)
                {
                    int value = reader.read();
                    if(value < 0)
                        throw new FNTFontException("Invalid FNT glyph offset");
                    // Transpose into row-major order: with 2 bytes per row and 3 rows, file bytes
                    // 0, 1, 2 land at indices 0, 2, 4.
                    tempImage[j * imageWidth + i] = (byte) value;
                }
            }
            
            // Reverse the bit order of every byte
            for(int i = 0 ; i < tempImage.length ; i++)
            {
                // Mirror the 8 bits, so 0x80 becomes 0x01 and 0xC0 becomes 0x03. Only bits 7..0
                // are tested, so the sign extension from byte to int has no effect.
                reverse = 0x01;
                temp = tempImage[i];
                tempImage[i] = 0x00;
                mask = 0x80;
                while(mask > 0)
                {
                    if((mask & temp) == mask)
                        tempImage[i] |= reverse;
                    reverse <<= 1;
                    mask >>= 1;
                }
            }
        }   
        catch (FileNotFoundException e)
        {
          throw new FNTFontException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new FNTFontException(e.getMessage());            
        }
        
        image = tempImage;
    }
    
    /**
     * Return the image bytes
     * 
     * @return
     *          image
     */
    
    public byte[] getImage()
    {
        return image;
    }
    
    /**
     * Determine the length in bytes of the image
     * 
     * @return
     *          length in bytes
     */
    
    public int getSize()
    {
        return image.length;
    }    
}
