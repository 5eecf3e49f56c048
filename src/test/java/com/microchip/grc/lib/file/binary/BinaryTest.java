package com.microchip.grc.lib.file.binary;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BinaryTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * A binary resource gives the size of its file and its description
     *
     * @throws Exception if the file can't be written
     */
    @Test
    public void sizeAndDescription( ) throws Exception
    {
        File file = folder.newFile( "data.bin" );
        Files.write( file.toPath( ), new byte[ 1234 ] );
        Binary binary = new Binary( file );
        // The resource size is the file length: 1234 bytes written give 1234.
        assertEquals( 1234, binary.getResourceSize( ) );
        assertEquals( "Binary Resource File", binary.getDescription( ) );
    }
}
