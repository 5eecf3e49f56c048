package com.microchip.grc.lib.file.font.fnt;

import com.microchip.grc.lib.common.Helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class implements the FNT header in a VERSION 2 format. Below
 * is a list of the entries in the FNT file and their description
 * 
 *     Attributes                Description 
 *  --------------------------------------------------------------------------------------
 *  (2 bytes)                   FNT file version
 *  Version   
 * 
 *  (4 bytes)
 *  Size                        FNT file size 
 * 
 *  (60 bytes)                  Copyright notice taken from the BASFNT dll. Not 
 *  Copyright                   all fonts included here will have a copyright notice. 
 * 
 *  (2 bytes)                   Font type as defined in Windows.h. Holds only the    
 *  Type                        lower 8 bits of the title definition
 * 
 *  (2 bytes)                   Nominal point size where one point is equal 
 *  Points                      to 1/72 inch
 * 
 *  (2 bytes)                   Vertical resolution; should be the same as the   
 *  Vert. Res.                  vertical device mode
 * 
 *  (2 bytes)                   Horizontal resolution; should be the same as 
 *  Horiz. Res.                 the horizontal device mode
 * 
 *  (2 bytes)                   Distance from top of character definition cell to the
 *  Ascent                      baseline of a typical character measured in pixel units
 * 
 *  (2 bytes)                   Amount of leading inside the bounds of the bitmap,
 *  Internal leading            measured in pixel units. The line spacing of the 
 *                              physical font is the sum of the internal and external  
 *                              leading
 * 
 *  (2 bytes)                   Amount of extra leading that the application should add
 *  External leading            between lines of the physical size. The line spacing of 
 *                              the physical font is the sum of the internal and external 
 *                              leading
 * 
 *  (1 byte)                    Nonzero if the font is any kind of italic or oblique
 *  Italic
 * 
 *  (1 byte)                    Nonzero if the font is underlined
 *  Underline
 * 
 *  (1 byte)                    Nonzero if the font is any kind of struckout
 *  Struckout
 * 
 *  (2 bytes)                   Weight of the font: Thin (100), Extra Light (200), 
 *  Weight                      Light (300), Normal (400), Medium (500), Semi Bold (600),
 *                              Bold (700), Extra Bold (800), Black (900)
 * 
 *  (1 byte)                    Character set that is defined by the font
 *  Character Set
 * 
 *  (2 bytes)                   Width in pixel for all of the characters in a fixed 
 *  Pix. Width                  font. For variable pitched fonts = 0 
 * 
 *  (2 bytes)                   Height in pixels for all of the characters in a fixed 
 *  Pix. Height                 font. For variable pitched fonts = height of the font 
 * 
 *  (1 byte)                    Pitch and family of the font
 *  Pitch and Family            D0 - D1   Pitch Value
 *                              0x00 - DEFAULT_PITCH
 *                              0x01 - FIXED_PITCH
 *                              0x02 - VARIABLE_PITCH
 * 
 *                              D4 - D7 describe the font family:
 *                              0x00 - DONTCARE  (all font families)
 *                              0x01 - ROMAN     (variable stroke width, serifed; Times Roman, Century Schoolbook, etc.)  
 *                              0x02 - SWISS     (variable stroke width, sans-serifed; Helvetica, Swiss, etc.) 
 *                              0x03 - MODERN    (constant stroke width, serifed or sans-serifed; Pica, Elite, Corinthea) 
 *                              0x04 - SCRIPT    (cursive, etc.) 
 *                              0x05 - DECORATIVE (Old English, etc.) 
 * 
 *  (2 bytes)                   Average width of characters in the font
 *  Avg Width
 * 
 *  (2 bytes)                   Maximum pixel width of any character in the font
 *  Max Width
 * 
 *  (1 byte)                    First character code defined by this font 
 *  First Char
 * 
 *  (1 byte)                    Last character code defined by this font 
 *  Last Char 
 * 
 *  (1 byte)                    Default character to print if the character is not in the font.
 *  Default Char                Sometimes this value is used as the " " character. 
 * 
 *  (1 byte)                    Character defined by this font is used to define word breaks 
 *  Break Char                  for text justification
 * 
 *  (2 bytes)                   Number of bytes in each row of the bitmap. This value is  
 *  Width Bytes                 always an even number
 * 
 *  (4 bytes)                   Offset to the string that specifies the name of the device for 
 *  Device                      which this font was designed. For example, this value is 0 for a 
 *                              font used in many different devices. It is set to "CGA" for the 
 *                              Color Graphics display adapter or "HPPCL" for the Hewlett
 *                              Packard PCL printer. It is the "PostScript" for a font with 
 *                              PostScript commands
 * 
 *  (4 bytes)                   Offset to the string that names the typeface
 *  Face
 * 
 *  (4 bytes)                   Pointer to the next bitmap if the font data is contiguous in 
 *  Bits Pointer                memory
 * 
 *  (4 bytes)                   Offset to the bitmap bits if the font data is not contiguous in 
 *  Bits Offset                 memory. The Bits should be marked with the defined flag
 * 
 *  (1 byte)                    Used internal. This is the flag
 *  Reserved
 *
 *  (2 bytes)                   Glyph entry version number
 *  Version 
 * 
 *  The character drawn is a rectangle with the width of None-Whitespace characters
 *  that are being displayed. It assumes that after printing a character the 
 *  next character comes right after it. This is can be achieve as follows:
 *  
 *  if(character == space character)
 *      cursorPos += cursor_width/spaceCount (*)
 *  else
 *      cursorPos += glyph_width of character 
 * 
 *  You can decide on the value you can set the space count to but the original 
 *  Windows operating system defines it to 8.        
 *      
 *  The entries are ordered based on the way they are stored in the FNT file.
 *  Data in the FNT file are stored in LSB format.
 */

public class FNTFontHeader 
{
    /**
     * Only the first 118 bytes are read, even for version 3. The larger version 3 size is used to
     * locate the glyph table.
     */
    public  static final int VERSION_2_SIZE_BYTES = 118;
    public  static final int VERSION_3_SIZE_BYTES = 148;
    public  static final short VERSION_2_ID = 0x0200;
    public  static final short VERSION_3_ID = 0x0300;    
    
    /**
     * Filled by createHeader in file order. The field offsets are fixed by the sizes read in
     * sequence.
     */
    public  short   version;
    public  int     size;
    public  byte[]  copyright = new byte[60];
    public  short   type;
    public  short   points;
    public  short   vertRes;
    public  short   horizRes;
    public  short   ascent;
    public  short   interalLeading;
    public  short   externalLeading;
    public  byte    italic;
    public  byte    underline;
    public  byte    strikeout;
    public  short   weight;
    public  byte    charSet;
    public  short   pixWidth;
    public  short   pixHeight;
    public  byte    pitchAndFamily;
    public  short   avgWidth;
    public  short   maxWidth;
    public  short   firstChar;
    public  short   lastChar;
    public  byte    defaultChar;
    public  byte    breakChar;
    public  short   widthBytes;
    public  int     device;   
    public  int     face; 
    public  int     bitsPointer; 
    public  int     bitsOffset;
    public  byte    reserved;
    
    /**
     * Constructor
     * 
     *  This constructor parses the FNT file and reads the header
     *  
     * @param fntFile
     *                  FNT File
     * @throws FNTFontException 
     */
    public FNTFontHeader(File fntFile) throws FNTFontException
    {
        byte[] buffer = new byte[VERSION_2_SIZE_BYTES];
        
        try (FileInputStream fileReader = new FileInputStream(fntFile))
        {
            // An empty or short file, or a single read that returns less than 118 bytes, leaves an
            // empty buffer. createHeader then rejects it.
            if(fileReader.read(buffer) < buffer.length)
                buffer = new byte[0]; // too short for a header
        } 
        catch (FileNotFoundException e) 
        {
            throw new FNTFontException(e.getMessage());
        } 
        catch (IOException e) 
        {
            throw new FNTFontException(e.getMessage());
        }
        
        createHeader(buffer);
    }

    /**
     * Populate the member of the FNT file.
     * 
     * @param buffer
     *               Buffered recorded from the FNT file
     */
    
    private void createHeader(byte[] buffer) throws FNTFontException
    {
        int offset;
        
        // Every offset read below ends at 117, so 118 bytes are enough.
        if(buffer.length < VERSION_2_SIZE_BYTES)
            throw new FNTFontException("Invalid FNT header");
        
        offset = 0;
        version = Helper.getShort(buffer, offset);
        
        // Any other version is rejected before more fields are parsed.
        if((version != VERSION_2_ID) && (version != VERSION_3_ID))
            throw new FNTFontException("Invalid FNT file version");
        
        offset += 2;
        size = Helper.getInt(buffer, offset);
        
        offset += 4;
        System.arraycopy(buffer, offset, copyright, 0, 60);
        
        offset += 60;
        type = Helper.getShort(buffer, offset);
        
        // Only raster fonts are accepted: any bit set in the
        // lower byte of the type (e.g. vector = 0x01 or
        // device dependent = 0x80) rejects the font.
        if((type & 0x00FF) > 0)
            throw new FNTFontException("Invalid FNT file type, not a raster font");
        
        offset += 2;
        points = Helper.getShort(buffer, offset);
        
        offset += 2;
        vertRes = Helper.getShort(buffer, offset);
        
        offset += 2;
        horizRes = Helper.getShort(buffer, offset);
        
        offset += 2;
        ascent = Helper.getShort(buffer, offset);
        
        offset += 2;
        interalLeading = Helper.getShort(buffer, offset);
        
        offset += 2;
        externalLeading = Helper.getShort(buffer, offset);
         
        offset += 2;
        // Offsets continue: italic 80, underline 81, strikeout 82, weight 83, charSet 85, pixWidth
        // 86, pixHeight 88.
        italic = buffer[offset];
        
        offset ++;
        underline = buffer[offset];

        offset ++;
        strikeout = buffer[offset];
        
        offset ++;
        weight = Helper.getShort(buffer, offset);
        
        offset += 2;
        charSet = buffer[offset];
        
        offset += 1;
        pixWidth = Helper.getShort(buffer, offset);
        
        offset += 2;
        // Used as the height of every glyph bitmap.
        pixHeight = Helper.getShort(buffer, offset);
        
        offset += 2;
        // Offsets continue: pitchAndFamily 90, avgWidth 91, maxWidth 93, firstChar 95, lastChar
        // 96, defaultChar 97, breakChar 98.
        pitchAndFamily = buffer[offset];
        
        offset += 1;
        avgWidth = Helper.getShort(buffer, offset);
        
        offset += 2;
        maxWidth = Helper.getShort(buffer, offset);
        
        offset += 2;
        // Masked to 0..255 so codes above 0x7F stay positive when compared as characters.
        firstChar = (short)(buffer[offset] & 0x00FF);        
        
        offset += 1;
        lastChar = (short)(buffer[offset] & 0x00FF);

        offset += 1;
        // Unlike firstChar and lastChar, this and breakChar are kept as signed bytes.
        defaultChar = buffer[offset];
        
        offset += 1;
        breakChar = buffer[offset];
        
        offset += 1;
        // Offsets continue: widthBytes 99, device 101, face 105, bitsPointer 109, bitsOffset 113,
        // reserved 117, the last byte of the buffer.
        widthBytes = Helper.getShort(buffer, offset);        
        
        offset += 2;
        device = Helper.getInt(buffer, offset);        
        
        offset += 4;
        face = Helper.getInt(buffer, offset);        
        
        offset += 4;
        bitsPointer = Helper.getInt(buffer, offset); 
        
        offset += 4;
        bitsOffset = Helper.getInt(buffer, offset);
        
        offset += 4;
        reserved = buffer[offset];
    }
}
