/*
 * Checks reading GIMP palettes into 565 colours and comment labels, and writing palettes that read
 * back the same. Each palette is read in the constructor. The getters then copy its colours by
 * index, either as bytes (two per colour, low byte first) or as ints, starting at an optional
 * offset in the target array.
 */
package com.microchip.grc.lib.file.gimp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GIMPTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * A palette is read into 565 colours with upper-cased comments, up to the first blank line; a missing one is refused
     *
     * @throws Exception if the palette can't be written
     */
    @Test
    public void readPalette( ) throws Exception
    {
        File file = folder.newFile( "test.gpl" );
        // The "#" lines are skipped and reading stops at the blank line, so the white entry after
        // it is never loaded, leaving three colours.
        Files.write( file.toPath( ), ( "GIMP Palette\nName: test\nColumns: 3\n#\n"
                                       + "200 100  50 Dark orange!\n"
                                       + "# a comment line\n"
                                       + "  0 255   0\tlight-green 2\n"
                                       + "  8   4 255\n"
                                       + "\n"
                                       + "255 255 255 After the end\n" ).getBytes( "US-ASCII" ) );
        GIMP palette = new GIMP( file );
        // The size counts bytes, two per colour, so three colours give 6.
        assertEquals( 6, palette.getColorPaletteSize( ) );

        byte bytes[] = new byte[ 8 ];
        // The 2 is the start offset in the target array, so the first two bytes stay zero.
        palette.getColorPalette( bytes, 2 );
        // 200, 100, 50 keep 11001, 011001 and 00110, which is 0xCB26, stored low byte first.
        assertArrayEquals( new byte[] { 0, 0, 0x26, ( byte ) 0xCB, ( byte ) 0xE0, 0x07, 0x3F, 0x08 }, bytes );
        int colors[] = new int[ 4 ];
        palette.getColorPalette( colors, 1 );
        assertArrayEquals( new int[] { 0, 0xCB26, 0x07E0, 0x083F }, colors );

        // Letters are upper-cased and the space and "!" become underscores. After the tab,
        // "light-green 2" likewise becomes LIGHT_GREEN_2.
        assertEquals( "DARK_ORANGE_", palette.getComment( 0 ) );
        assertEquals( "LIGHT_GREEN_2", palette.getComment( 1 ) );
        // An entry with no text gives an empty comment.
        assertEquals( "", palette.getComment( 2 ) );

        try
        {
            // A missing file comes out of the constructor as an UncheckedIOException that wraps
            // FileNotFoundException.
            new GIMP( new File( folder.getRoot( ), "missing.gpl" ) );
            fail( "a missing palette was read" );
        }
        catch ( UncheckedIOException e )
        {
            assertTrue( e.getCause( ) instanceof FileNotFoundException );
        }
    }

    /**
     * A palette created with and without comments reads back
     *
     * @throws Exception if the palette can't be written
     */
    @Test
    public void createAndReadBack( ) throws Exception
    {
        Color colors[] = { Color.RED, new Color( 16, 32, 64 ) };
        File file = new File( folder.getRoot( ), "named.gpl" );
        GIMP.create( file, colors, new String[] { "Red", "Deep blue" } );
        // create writes CRLF lines, uses the file name as the palette name and four columns, and
        // right-aligns each value in four characters.
        assertEquals( "GIMP Palette\r\nName: named.gpl\r\nColumns: 4\r\n#\r\n 255   0   0 Red\r\n  16  32  64 Deep blue\r\n",
                      new String( Files.readAllBytes( file.toPath( ) ), "US-ASCII" ) );
        GIMP palette = new GIMP( file );
        int read[] = new int[ 2 ];
        palette.getColorPalette( read );
        // 16, 32, 64 keep 00010, 001000 and 01000, which is 0x1108.
        assertArrayEquals( new int[] { 0xF800, 0x1108 }, read );
        assertEquals( "DEEP_BLUE", palette.getComment( 1 ) );

        // Without names the entries get no comment, so index 0 reads back as an empty string.
        GIMP.create( file, colors );
        palette = new GIMP( file );
        palette.getColorPalette( read );
        assertArrayEquals( new int[] { 0xF800, 0x1108 }, read );
        assertEquals( "", palette.getComment( 0 ) );
    }
}
