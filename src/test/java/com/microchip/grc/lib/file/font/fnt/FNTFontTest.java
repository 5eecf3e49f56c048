package com.microchip.grc.lib.file.font.fnt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FNTFontTest
{
    /* glyphs of 'A' (width 10), 'B' (width 8) and 'C' (width 3), height 2, column by column */
    private static final int WIDTHS[] = { 10, 8, 3 };
    /**
     * Each byte is one 8-pixel column of a row, two rows per column. A, 10 wide, takes two columns
     * (4 bytes); B and C take 2 bytes each, 8 in all.
     */
    private static final byte GLYPHS[] = { 0x01, ( byte ) 0x80, ( byte ) 0xC0, 0x03, 0x0F, ( byte ) 0xF0, 0x12, 0x34 };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * Writes an FNT font of the characters A to C with its glyphs at the offset
     *
     * @param version    the FNT version
     * @param type       the font type
     * @param dataOffset the offset of the glyph bitmaps in the file
     * @return the font file
     * @throws IOException if the file can't be written
     */
    private File font( int version, int type, int dataOffset ) throws IOException
    {
        byte data[] = new byte[ dataOffset + GLYPHS.length ];
        // The version is a little-endian word at 0 and only its high byte is set, so 0x0200 puts 2
        // at byte 1.
        data[1] = ( byte ) ( version >> 8 );
        // Bytes 66, 88, 95 and 96 hold the type, pixel height, first and last character.
        data[66] = ( byte ) type;
        data[88] = 2;
        data[95] = 'A';
        data[96] = 'C';
        // The glyph table follows the header: at 118 in version 2, at 148 in version 3.
        int entry = ( version == 0x0300 ) ? 148 : 118;
        int offset = dataOffset;
        for ( int i = 0; i < WIDTHS.length; i++ )
        {
            data[entry] = ( byte ) WIDTHS[i];
            // An entry holds the width at +0 and the offset, low byte first, at +2.
            data[entry + 2] = ( byte ) offset;
            data[entry + 3] = ( byte ) ( offset >> 8 );
            // A version 2 offset has two bytes. This third byte lands on the next entry's width,
            // which the next pass rewrites.
            data[entry + 4] = ( byte ) ( offset >> 16 );
            entry += ( version == 0x0300 ) ? 6 : 4;
            // Widths over 8 need two byte columns of 2 rows each: 4 bytes, else 2.
            offset += ( WIDTHS[i] > 8 ) ? 4 : 2;
        }
        // The glyphs are copied last: for 'C' in version 2 the third offset byte lands at 130, on
        // the first glyph byte.
        System.arraycopy( GLYPHS, 0, data, dataOffset, GLYPHS.length );
        File file = folder.newFile( );
        Files.write( file.toPath( ), data );
        return ( file );
    }

    /**
     * Checks the images of A to C: row by row, the bits of each byte reversed
     *
     * @param file the font file
     * @throws FNTFontException if the font can't be read
     */
    private void checkImages( File file ) throws FNTFontException
    {
        FNTFontCharTable table = new FNTFontCharTable( file, 'A', 'C' );
        assertEquals( 3, table.getNumberOfCharacters( ) );
        assertEquals( 8, table.getSize( ) );
        // A's columns 01 80 and C0 03 become rows with each byte's bits reversed: 80 03, then 01
        // C0.
        assertArrayEquals( new byte[] { ( byte ) 0x80, 0x03, 0x01, ( byte ) 0xC0 }, table.getCharImage( 0 ) );
        assertArrayEquals( new byte[] { ( byte ) 0xF0, 0x0F }, table.getCharImage( 1 ) );
        // 0x12 reversed is 0x48, and 0x34 reversed is 0x2C.
        assertArrayEquals( new byte[] { 0x48, 0x2C }, table.getCharImage( 2 ) );
    }

    /**
     * A version 2 font: 118-byte header, 4-byte glyph entries
     *
     * @throws Exception if the font can't be read
     */
    @Test
    public void version2( ) throws Exception
    {
        File file = font( 0x0200, 0, 130 );
        FNTFontHeader header = new FNTFontHeader( file );
        assertEquals( "A C 2", ( char ) header.firstChar + " " + ( char ) header.lastChar + " " + header.pixHeight );
        FNTFontGlyphTable glyphs = new FNTFontGlyphTable( file, 'B', 'C' );
        assertEquals( 3, glyphs.getEntry( 'C' ).width );
        // C's offset comes from the file: 130 + 4 for A + 2 for B = 136.
        assertEquals( 136, glyphs.getEntry( 'C' ).offset );
        assertArrayEquals( new byte[] { 0x48, 0x2C }, new FNTFontChar( file, 'C' ).getImage( ) );
        checkImages( file );
    }

    /**
     * A version 3 font: 148-byte header, 6-byte glyph entries with 4-byte offsets
     *
     * @throws Exception if the font can't be read
     */
    @Test
    public void version3( ) throws Exception
    {
        File file = font( 0x0300, 0, 70000 );
        // 70000 is above 0xFFFF, so the offset needs its third byte; B sits at 70000 + 4.
        assertEquals( 70004, new FNTFontGlyphTable( file, 'A', 'C' ).getEntry( 'B' ).offset );
        checkImages( file );
    }

    /**
     * Version 2 glyph offsets are unsigned: glyphs past 32 KiB read the same
     *
     * @throws Exception if the font can't be read
     */
    @Test
    public void version2GlyphsPast32K( ) throws Exception
    {
        // 40000 has the high bit of 16 set, so a signed read would go negative.
        checkImages( font( 0x0200, 0, 40000 ) );
    }

    /**
     * A wrong version, a font that is not raster and a character outside first..last are refused
     *
     * @throws Exception if the font can't be written
     */
    @Test
    public void refused( ) throws Exception
    {
        File file = font( 0x0200, 0, 130 );
        File vector = font( 0x0300, 1, 170 );
        File version1 = font( 0x0100, 0, 130 );
        String messages = "";
        // Refused are the version, the vector type and characters past either end: 'D' after 'C',
        // '@' before 'A'.
        for ( Object[] c : new Object[][] { { version1, 'A' }, { vector, 'A' }, { file, 'D' }, { file, '@' } } )
        {
            try
            {
                new FNTFontChar( ( File ) c[0], ( Character ) c[1] );
                fail( "read " + c[1] );
            }
            catch ( FNTFontException e )
            {
                messages += e.getMessage( ) + "|";
            }
        }
        assertEquals( "Invalid FNT file version|Invalid FNT file type, not a raster font|"
                      + "Character is not support by this font file.|Character is not support by this font file.|", messages );
        try
        {
            // The last character of a table is checked as well.
            new FNTFontGlyphTable( file, 'B', 'D' );
            fail( "read a table past the last character" );
        }
        catch ( FNTFontException e )
        {
            assertEquals( "Last character is not support by this font file.", e.getMessage( ) );
        }
    }
}
