/*
 * Reads a GIMP palette text file into a list of 16-bit packed colors with cleaned-up comments, and
 * writes such files from AWT colors. The constructor skips lines up to and including the first
 * line starting with '#', then calls getColorAndCommentEntry once per line until an entry comes
 * back with color -1 or 512 entries are stored. Each line is parsed by a small state machine over
 * the Format states: red keeps its top 5 bits in bits 15..11, green its top 6 bits in bits 10..5,
 * and blue its top 5 bits in bits 4..0. The getColorPalette overloads copy the packed values out,
 * and the static create methods write a header ending in a '#' line so that the reader can find
 * the color lines again.
 */
package com.microchip.grc.lib.file.gimp;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/**
 * Field         Character Type         Field Type
 * Red           space                  space
 * Green         space                  space
 * Blue          space                  space
 * Comment                              End Of Line
 */

public class GIMP 
{
    class Entry
    {
        /**
         * Number of bytes one packed color takes in the byte[] output; it also sets the 512-entry
         * capacity at 828.
         */
        static final int COLOR_SIZE = 2;
        int color;
        
        String comment;
        
        Entry(int color, String comment)
        {
            this.color = color;
            this.comment = comment;
        }
        
        /**
         * Writes the packed color low byte first, e.g. 0xF800 becomes 0x00 then 0xF8.
         */
        void  getColor(byte[] color, int offset)
        {
            color[offset] = (byte) (this.color & 0x00FF);
            color[offset + 1] = (byte) ((this.color >> 8) & 0x00FF);
        }
    }
    
    /**
     * Each color has three states: SEARCH skips non-digits, GET copies digits, and the bare state
     * parses them without advancing lineIdx. The comment states work the same way on letters, and
     * CLEAN_UP eats the rest of the line.
     */
    enum Format
    {
        RED_SEARCH,
        RED_GET,
        RED,
        GREEN_SEARCH,
        GREEN_GET,
        GREEN,
        BLUE_SEARCH,
        BLUE_GET,
        BLUE,
        COMMENT_SEARCH,
        COMMENT_GET,
        COMMENT,
        CLEAN_UP,
    }
    
    private Entry[] paletteEntries;
    
    public GIMP(File gimpFile) 
    {
        
        try (FileInputStream fileinput = new FileInputStream(gimpFile);
             InputStreamReader bufferinput = new InputStreamReader(fileinput);
             BufferedReader gimpRecord = new BufferedReader(bufferinput))
        {
            Entry paletteEntry;
            
            Entry[] tempPalette;
            int paletteSize;
            
            paletteSize = 0;
            tempPalette = new Entry[256 * Entry.COLOR_SIZE];
            // If no '#' line exists, an IOException is thrown here and rethrown as
            // UncheckedIOException at 847.
            searchComment(gimpRecord);

            while(paletteSize < tempPalette.length)
            {
                paletteEntry = getColorAndCommentEntry(gimpRecord);
                
                // -1 marks the end of the palette: end of file, a blank line, or a line with no
                // digits. A packed color is at most 0xFFFF, so it can never be -1.
                if(paletteEntry.color == -1)
                    break;
                else
                    tempPalette[paletteSize++] = paletteEntry;
            }

            // Shrinks the list to the number of entries actually read.
            paletteEntries = new Entry[paletteSize];
            System.arraycopy(tempPalette, 0, paletteEntries, 0, paletteSize);
            
        } 
        catch (IOException e) 
        {
            throw new UncheckedIOException(e);
        }
    }
    
    public int  getColorPaletteSize()
    {
        // Byte count the byte[] overloads write; the caller's array must hold offset plus this
        // many bytes.
        return (paletteEntries.length * Entry.COLOR_SIZE);
    }
    
    public void getColorPalette(byte[] colorPalette)
    {
        getColorPalette(colorPalette, 0);
    }
    
    public void getColorPalette(byte[] colorPalette, int offset)
    {
        int i;
        
        // Offset moves two bytes per entry, so entry i lands at offset + 2*i.
        for(i = 0 ; i < paletteEntries.length ; i++, offset += Entry.COLOR_SIZE)
        {
            paletteEntries[i].getColor(colorPalette, offset);
        }
    }
    
    public void getColorPalette(int[] colorPalette)
    {
        getColorPalette(colorPalette, 0);
    }
    
    public void getColorPalette(int[] colorPalette, int offset)
    {
        int i;
        
        // Writes one packed value per slot, starting at colorPalette[offset].
        for(i = 0 ; i < paletteEntries.length ; i++)
        {
            colorPalette[i + offset] = paletteEntries[i].color;
        }
    }    
    
    public String getComment(int colorIdx)
    {
        return paletteEntries[colorIdx].comment;
    }
    
    
    private void searchComment(BufferedReader input) throws IOException
    {
        String line;
        
        while(true)
        {
            line = input.readLine();
            if(line == null)
                throw new IOException("No '#' line in the GIMP palette");
            line = line.trim();
            if(line.startsWith("#"))
                break;
        }
    }
    
    private Entry getColorAndCommentEntry(BufferedReader input) throws IOException
    {
        String line;
        String color;
        
        char[] lineChar;
        int lineIdx;
        int lineCharIdx;
        
        Format entryFormat;
        Entry entry;
        
        // Returned unchanged at end of file or on a blank line, so the caller sees color -1 and
        // stops.
        entry = new Entry(-1, "");
        while(true)
        {
            line = input.readLine();
            
            if(line == null)
                return entry;
                
            line = line.trim();
            // A blank line ends the palette, even if more color lines follow it.
            if(line.length() == 0)
                return entry;

            // Skip comments
            if(line.charAt(0) == '#')
                continue;
            
            // Leaves the loop holding the first non-blank line that does not start with '#'.
            break;
        }
        
        //
        //  Initialize the various variables
        //
        entryFormat     = Format.RED_SEARCH;
        // One buffer the length of the line is reused for each digit run and for the comment,
        // which can never be longer than the line.
        lineChar        = new char[line.length()];
        lineCharIdx     = -1;
        lineIdx         = 0;        
        while(lineIdx < line.length())
        {
            switch (entryFormat)
            {
                case RED_SEARCH:
                    if(isNumber(line.charAt(lineIdx)))
                    {
                        lineCharIdx = 0;
                        entryFormat = Format.RED_GET;
                    }
                    else
                    {
                        lineIdx++;
                    }
                    break;
            
                case RED_GET:
                    if(isNumber(line.charAt(lineIdx)))
                    {
                        lineChar[lineCharIdx++] = line.charAt(lineIdx++);
                    }
                    else
                    {
                        entryFormat = Format.RED;
                    }
                break;

                case RED:
                    color = new String(lineChar, 0, lineCharIdx);
                    // Example: red 200 gives 200 & 0xF8 = 0xC8, shifted left 8 to 0xC800.
                    entry.color = (Integer.parseInt(color) & 0x00F8) << 8; 
                    entryFormat = Format.GREEN_SEARCH;
                    break;
                    
                case GREEN_SEARCH:
                    if(isNumber(line.charAt(lineIdx)))
                    {
                        lineCharIdx = 0;
                        entryFormat = Format.GREEN_GET;
                    }
                    else
                    {
                        lineIdx++;
                    }
                    break;
            
                case GREEN_GET:
                    if(isNumber(line.charAt(lineIdx)))
                    {
                        lineChar[lineCharIdx++] = line.charAt(lineIdx++);
                    }
                    else
                    {
                        entryFormat = Format.GREEN;
                    }
                    break;

                case GREEN:
                    color = new String(lineChar, 0, lineCharIdx);
                    // Example: green 100 gives 100 & 0xFC = 0x64, shifted left 3 to 0x320, which
                    // is ORed into bits 10..5.
                    entry.color |= (Integer.parseInt(color) & 0x00FC) << 3; 
                    entryFormat = Format.BLUE_SEARCH;
                    break;
                
                case BLUE_SEARCH:
                    if(isNumber(line.charAt(lineIdx)))
                    {
                        lineCharIdx = 0;
                        entryFormat = Format.BLUE_GET;
                    }
                    else
                    {
                        lineIdx++;
                    }
                    break;
            
                case BLUE_GET:
                    if(isNumber(line.charAt(lineIdx)))
                    {
                        lineChar[lineCharIdx++] = line.charAt(lineIdx++);
                    }
                    else
                    {
                        entryFormat = Format.BLUE;
                    }
                    break;
                
                case BLUE:
                    color = new String(lineChar, 0, lineCharIdx);
                    // Example: blue 50 gives 50 & 0xF8 = 0x30, shifted right 3 to 0x06.
                    entry.color |= (Integer.parseInt(color) & 0x00F8) >> 3; 
                    entryFormat = Format.COMMENT_SEARCH;
                    break;                    
                    
                case COMMENT_SEARCH:
                    // The comment starts at the first letter after blue; any digits or punctuation
                    // before it are skipped.
                    if(isStartOfComment(line.charAt(lineIdx)))
                    {
                        lineCharIdx = 0;
                        entryFormat = Format.COMMENT_GET;
                    }
                    else
                    {
                        lineIdx++;
                    }
                    break;
                
                case COMMENT_GET:
                    // Copies printable ASCII, spaces included, and stops at a control character or
                    // anything above '~'.
                    if(isCharacter(line.charAt(lineIdx), true))
                    {
                        // Letters are uppercased, digits are kept, and every other character
                        // becomes '_', e.g. "Dark red" is stored as "DARK_RED".
                        lineChar[lineCharIdx++] = getValidCommentCharacter(line.charAt(lineIdx++));
                    }
                    else
                    { 
                        entryFormat = Format.COMMENT;
                    }
                    break;    
                
                case COMMENT:
                    entry.comment = new String(lineChar, 0, lineCharIdx);
                    entryFormat = Format.CLEAN_UP;
                    break;

                case CLEAN_UP:
                    lineIdx++;
                    break;
                
            }
        }
        
        // A line that ends right after the blue digits leaves the loop in BLUE_GET before the BLUE
        // state runs, so blue is packed here.
        if(entryFormat == Format.BLUE_GET)
        {
            color = new String(lineChar, 0, lineCharIdx);
            entry.color |= (Integer.parseInt(color) & 0x00F8) >> 3; 
        }    
        
        // Likewise, a comment that runs to the end of the line is still in COMMENT_GET and is
        // stored here.
        if(entryFormat == Format.COMMENT_GET)
        {
            entry.comment = new String(lineChar, 0, lineCharIdx);
        }  
        
        return entry;
    }
    
    private boolean isNumber(char number)
    {
        if(number >= '0' && number <= '9')
            return true;
        else
            return false;
    }
    
    private boolean isStartOfComment(char character)
    {
        if(character >= 'a' && character <= 'z')
            return true;
        else if(character >= 'A' && character <= 'Z')
            return true;
        else
            return false;
    }
    
    private boolean isCharacter(char character, boolean isSpace)
    {
        // A space counts only when isSpace is true.
        if(character == ' ')
            return (true && isSpace);
        if(character < ' ')
            return false;
        if(character > '~')
            return false;
        return true;
    }
    
    private  char getValidCommentCharacter(char character)
    {
        // Keeps only digits and letters; everything else maps to '_' and lowercase is shifted up
        // to uppercase.
        if(character < '0')
          return '_';
        
        if(character > '9' && character < 'A')
            return '_';
        
        if(character > 'Z' && character < 'a')
            return '_';
        
        if(character > 'z')
            return '_';
        
        if(character >= 'a' && character <= 'z')
            character = (char)('A' + (character - 'a'));          
        
        return character;
    }
    
    /**
     * Writes the header lines, then one line per color with red, green and blue each right-aligned
     * in four columns, all with CRLF line endings. The text is turned into bytes with the platform
     * default charset.
     */
    public static void  create(File file, Color[] color) throws IOException
    {
        FileOutputStream output = new FileOutputStream(file);
        String outText;
        
        outText = "GIMP Palette\r\n";
        output.write(outText.getBytes());
        
        outText = String.format("Name: %s\r\n", file.getName());
        output.write(outText.getBytes());

        outText = "Columns: 4\r\n";
        output.write(outText.getBytes());
        
        // The '#' line is where searchComment stops when this file is read back.
        outText = "#\r\n";
        output.write(outText.getBytes());
        
        for(int i = 0 ; i < color.length ; i++)
        {
            outText = String.format("%4d%4d%4d\r\n", color[i].getRed(), color[i].getGreen(), color[i].getBlue());
            output.write(outText.getBytes());
        }
        
        output.close();
    }
    
    /**
     * Same as the method above, but each line ends with a space and comment[i]; comment must have
     * at least color.length elements. When read back, the comment is uppercased and its
     * non-alphanumeric characters become '_'.
     */
    public static void  create(File file, Color[] color, String[] comment) throws IOException
    {
        FileOutputStream output = new FileOutputStream(file);
        String outText;
        
        outText = "GIMP Palette\r\n";
        output.write(outText.getBytes());
        
        outText = String.format("Name: %s\r\n", file.getName());
        output.write(outText.getBytes());

        outText = "Columns: 4\r\n";
        output.write(outText.getBytes());
        
        outText = "#\r\n";
        output.write(outText.getBytes());
        
        for(int i = 0 ; i < color.length ; i++)
        {
            outText = String.format("%4d%4d%4d %s\r\n", color[i].getRed(), color[i].getGreen(), color[i].getBlue(), comment[i]);
            output.write(outText.getBytes());
        }
        
        output.close();
    }    
}
