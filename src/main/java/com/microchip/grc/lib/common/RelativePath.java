package com.microchip.grc.lib.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RelativePath
{
    /* System independent folder separator */
    static final String SEPERATOR = "/";

    /**
     * Obtains a List which reflects the path represented by the specified File.
     * Each element of the list represents the text of each individual file or
     * directory within the path hierarchy. The first element of the list
     * (element #0) is the file itself, the last element is the highest level
     * directory in the hierarchy.
     *
     * If an IOException occurs, this method returns null (an exception trace is
     * written to the console).
     *
     * @param f File
     * @return List the set of path elements
     */
    private static List getPathList( File f )
    {
        // Canonicalizing resolves "." and "..". The root has an empty name, which ends the loop,
        // so the root is never in the list.
        List l = new ArrayList( );

        try
        {
            File r = f.getCanonicalFile( );
            while ( r != null )
            {
                String displayName = r.getName( );
                if ( displayName == null || displayName.equals( "" ) )
                {
                    r = null;
                }
                else
                {
                    l.add( r.getName( ) );
                    r = r.getParentFile( );
                }
            }
        }
        catch ( IOException e )
        {
            e.printStackTrace( );
            // Null signals failure, and getRelativePath then falls back to the absolute path.
            l = null;
        }

        return l;
    }

    /**
     * Figures out the path (in unix format, using "/" instead of "\" on
     * Windows) that can be used to get from (or go to) the first file (or
     * directory) passed in to the second passed in file.
     *
     * @param r path list of the reference file, return path relative to
     * @param f path list of the file to return path for
     * @return String return relative path to file f from file r
     */
    private static String matchPathLists( List r, List f )
    {
        String s = "";
        int i = r.size( ) - 1;
        int j = f.size( ) - 1;

        /*
         * At least one of the lists is at the top of the tree for each file.
         * Scrub identical top elements from the two lists, the remaining
         * elements form the relative path from one file to the other. If neither
         * file is in the same tree, the path will consist solely of the full
         * path to the second file.
         */
        while ( i >= 0 && j >= 0 && r.get( i ).equals( f.get( j ) ) )
        {
            // Remove identical top elements
            i--;
            j--;
        }
        // Every element left in r adds "../", r's own name included, so the reference is treated
        // as a directory. Home /a/b and child /a/c/d.txt give "../c/d.txt".
        for ( ; i >= 0; i-- )
        {
            // If there are remaining
            // elements in the first file's
            // list,
            s += "../";
            // then move up to common path
        }
        // Stops at index 1 so the file name itself gets no trailing slash. Identical paths give
        // "".
        for ( ; j >= 1; j-- )
        {
            // If there are remaining
            // elements in the second file's
            // list,
            s += f.get( j ) + "/";
            // then move down to the file
        }
        if ( j >= 0 )
        {
            s += f.get( j );
        }
        return s;
    }

    /**
     * Get the relative path from file 1 to file 2.
     *
     * @param home  the file the path is relative to
     * @param child the file to get the path for
     * @return the relative path, or the absolute path of child if it is on another drive or a path can't be resolved
     */
    public static String getRelativePath( File home, File child )
    {
        /*
         * determine the operating system, on Windows the drives of both
         * files are checked first
         */
        String operatingSystem = System.getProperty( "os.name" );
        operatingSystem = operatingSystem.toLowerCase( );

        // File.listRoots is checked only on Windows. Elsewhere the paths go straight to
        // comparison.
        if ( operatingSystem.startsWith( "windows" ) )
        {
            File[] roots = File.listRoots( );

            if ( roots != null )
            {
                int homeRootIdx = 0;
                int fileRootIdx = 0;

                // check where the home resides
                while ( homeRootIdx < roots.length )
                {
                    if ( home.getAbsolutePath( ).startsWith( roots[homeRootIdx].getAbsolutePath( ) ) )
                    {
                        break;
                    }
                    else
                    {
                        homeRootIdx++;
                    }
                }

                // check where the file resides
                while ( fileRootIdx < roots.length )
                {
                    if ( child.getAbsolutePath( ).startsWith( roots[fileRootIdx].getAbsolutePath( ) ) )
                    {
                        break;
                    }
                    else
                    {
                        fileRootIdx++;
                    }
                }

                // if the two paths aren't on the same drive
                // return the files absolute path
                if ( fileRootIdx != homeRootIdx )
                {
                    return ( child.getAbsolutePath( ) );
                }
            }
        }

        // determine the home file and child file paths
        List homelist = getPathList( home );

        List filelist = getPathList( child );
        if ( homelist == null || filelist == null )
        {
            return ( child.getAbsolutePath( ) );
        }

        String s = matchPathLists( homelist, filelist );

        return s;
    }

    /**
     * Deletes the directory and all the files within.
     *
     * @param directory File
     */
    public static void deleteDirectory( File directory )
    {

        if ( directory.isDirectory( ) )
        {
            String[] children = directory.list( );
            // Children are removed first because File.delete fails on a non-empty directory.
            // Failed deletes are ignored.
            for ( int i = 0; i < children.length; i++ )
            {
                deleteDirectory( new File( directory, children[i] ) );
            }
        }
        directory.delete( );
    }

    public static void fileCopy( File srcFile, File destFile ) throws Exception
    {
        int len = 0;
        byte buffer[] = new byte[1024];

        try ( FileInputStream src = new FileInputStream( srcFile ); FileOutputStream dest = new FileOutputStream( destFile ) )
        {
            // read returns -1 at end of file. Both streams are closed by try-with-resources, and
            // destFile is overwritten.
            while ( ( len = src.read( buffer ) ) > 0 )
            {
                dest.write( buffer, 0, len );
            }
        }
    }
}
