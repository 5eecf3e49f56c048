package com.microchip.grc.lib.file.jpeg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPEGTest
{
    /**
     * Each test gets its own folder, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * A JPEG gives its size, description, width, height and body bytes
     *
     * @throws Exception if the JPEG can't be written
     */
    @Test
    public void readJPEG( ) throws Exception
    {
        File file = folder.newFile( "image.jpg" );
        // A real encoded image; the JPEG byte count is not fixed, so the expected size and bytes
        // are read back from the file.
        ImageIO.write( new BufferedImage( 3, 2, BufferedImage.TYPE_INT_RGB ), "jpg", file );
        JPEG jpeg = new JPEG( file );
        byte expected[] = Files.readAllBytes( file.toPath( ) );
        assertEquals( expected.length, jpeg.getResourceSize( ) );
        assertEquals( "3x2 pixels", jpeg.getDescription( ) );
        assertEquals( 3, jpeg.getWidth( ) );
        assertEquals( 2, jpeg.getHeight( ) );
        // The buffer fits the whole file, since the body should equal the file bytes unchanged.
        byte body[] = new byte[ expected.length ];
        jpeg.getBody( body );
        assertArrayEquals( expected, body );
    }

    /**
     * A missing file, or one that is no image, gives the error message as description and -1 as width and height
     *
     * @throws Exception if the file can't be written
     */
    @Test
    public void missingFile( ) throws Exception
    {
        JPEG jpeg = new JPEG( new File( folder.getRoot( ), "missing.jpg" ) );
        assertEquals( "Can't read input file!", jpeg.getDescription( ) );
        assertEquals( -1, jpeg.getWidth( ) );
        assertEquals( -1, jpeg.getHeight( ) );

        // Text under a .jpg name, so the name alone must not make it read as an image.
        File text = folder.newFile( "text.jpg" );
        Files.write( text.toPath( ), "no image".getBytes( "US-ASCII" ) );
        jpeg = new JPEG( text );
        assertEquals( "Unsupported image format", jpeg.getDescription( ) );
        assertEquals( -1, jpeg.getWidth( ) );
        assertEquals( -1, jpeg.getHeight( ) );
    }
}
