package com.microchip.grc.lib.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RelativePathTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * The relative path goes up with "../" and down by the names
     *
     * @throws Exception if the files can't be made
     */
    @Test
    public void relativePath( ) throws Exception
    {
        File project = folder.newFolder( "work", "project" );
        // logo.bmp itself is never created, so the path must not need the file to exist.
        File image = new File( folder.newFolder( "work", "images", "logo" ), "logo.bmp" );
        // The separator is "/" whatever the platform.
        assertEquals( "../images/logo/logo.bmp", RelativePath.getRelativePath( project, image ) );
        assertEquals( "images/logo/logo.bmp", RelativePath.getRelativePath( project.getParentFile( ), image ) );
    }

    /**
     * A file is copied byte for byte and a tree is deleted with its files
     *
     * @throws Exception if the files can't be made
     */
    @Test
    public void copyAndDelete( ) throws Exception
    {
        File tree = folder.newFolder( "tree", "sub" ).getParentFile( );
        File source = new File( tree, "sub/data.bin" );
        byte data[] = new byte[ 3000 ];
        for ( int i = 0; i < data.length; i++ )
        {
            // The cast wraps, so the bytes cycle through 0..255 and a shifted or shortened copy
            // won't compare equal.
            data[i] = ( byte ) i;
        }
        Files.write( source.toPath( ), data );
        File copy = new File( tree, "copy.bin" );
        RelativePath.fileCopy( source, copy );
        assertArrayEquals( data, Files.readAllBytes( copy.toPath( ) ) );

        // The tree holds a subfolder and two files, so the delete has to go down into it.
        RelativePath.deleteDirectory( tree );
        assertFalse( tree.exists( ) );
    }
}
