package com.microchip.grc.lib.compression.rle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class RLETest
{
    /**
     * Decodes count/value pairs and 0, length, bytes runs, the counts in pixels
     *
     * @param encoded the encoded data
     * @param type    the RLE type that encoded it
     * @return the decoded bytes
     */
    private static byte[] decode( byte encoded[], RLEType type )
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        int i = 0;
        while ( i < encoded.length )
        {
            // Counts are in pixels, and dividing by pixels per byte gives bytes, so RLE4's 6 for
            // three bytes becomes 3.
            int count = ( encoded[i] & 0xFF ) / type.getNumberPerByte( );
            // A zero count marks an uncompressed run. The next byte is its length, also in pixels,
            // followed by that many data bytes.
            if ( count == 0 )
            {
                count = ( encoded[i + 1] & 0xFF ) / type.getNumberPerByte( );
                out.write( encoded, i + 2, count );
                i += 2 + count;
            }
            else
            {
                for ( int j = 0; j < count; j++ )
                {
                    out.write( encoded[i + 1] );
                }
                i += 2;
            }
        }
        return ( out.toByteArray( ) );
    }

    /**
     * Repeated bytes become count/value pairs, the count in pixels
     */
    @Test
    public void countValuePairs( )
    {
        byte data[] = { 5, 5, 5, 7 };
        assertArrayEquals( new byte[] { 3, 5, 1, 7 }, RLE.encode( data, RLEType.RLE8 ) );
        // RLE4 counts two pixels per byte, so 3 and 1 become 6 and 2.
        assertArrayEquals( new byte[] { 6, 5, 2, 7 }, RLE.encode( data, RLEType.RLE4 ) );
    }

    /**
     * Single bytes before a run become one uncompressed run, long runs are split
     */
    @Test
    public void uncompressedAndLongRuns( )
    {
        byte data[] = { 1, 2, 3, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9 };
        // The three distinct bytes become one uncompressed run (0, 3, then the bytes), and the ten
        // 9s become 10, 9.
        assertArrayEquals( new byte[] { 0, 3, 1, 2, 3, 10, 9 }, RLE.encode( data, RLEType.RLE8 ) );
        assertArrayEquals( new byte[] { 0, 6, 1, 2, 3, 20, 9 }, RLE.encode( data, RLEType.RLE4 ) );

        byte run[] = new byte[ 300 ];
        java.util.Arrays.fill( run, ( byte ) 7 );
        // RLE8 caps a run at 255 pixels: 255 + 45 = 300. RLE4 caps it at 254 pixels, or 127 bytes:
        // 127 + 127 + 46 = 300, and 46 bytes are 92 pixels.
        assertArrayEquals( new byte[] { ( byte ) 255, 7, 45, 7 }, RLE.encode( run, RLEType.RLE8 ) );
        assertArrayEquals( new byte[] { ( byte ) 254, 7, ( byte ) 254, 7, 92, 7 }, RLE.encode( run, RLEType.RLE4 ) );
    }

    /**
     * Data that does not compress falls back to uncompressed runs of at most 255 pixels
     */
    @Test
    public void fallbackToUncompressedRuns( )
    {
        assertArrayEquals( new byte[] { 0, 3, 1, 2, 3 }, RLE.encode( new byte[] { 1, 2, 3 }, RLEType.RLE8 ) );

        byte data[] = new byte[ 255 ];
        for ( int i = 0; i < data.length; i++ )
        {
            data[i] = ( byte ) i;
        }
        byte encoded[] = RLE.encode( data, RLEType.RLE4 );
        // Uncompressed RLE4 runs also cap at 254 pixels. 127 + 127 + 1 bytes need three 2-byte
        // headers: 255 + 6 = 261.
        assertEquals( 261, encoded.length );
        // The headers sit at 0, at 129 = 2 + 127 and at 258 = 129 + 2 + 127; the last run is 2
        // pixels, the byte 254.
        assertArrayEquals( new byte[] { 0, ( byte ) 254, 0, 1 }, java.util.Arrays.copyOfRange( encoded, 0, 4 ) );
        assertArrayEquals( new byte[] { 0, ( byte ) 254, ( byte ) 127 }, java.util.Arrays.copyOfRange( encoded, 129, 132 ) );
        assertArrayEquals( new byte[] { 0, 2, ( byte ) 254 }, java.util.Arrays.copyOfRange( encoded, 258, 261 ) );
    }

    /**
     * Any length of distinct bytes, alone or before runs, decodes back to the input
     */
    @Test
    public void decodesBackForAnyLength( )
    {
        for ( RLEType type : RLEType.values( ) )
        {
            // Lengths up to 800 cross several 254- and 255-pixel caps, at odd and even lengths.
            for ( int length = 1; length <= 800; length++ )
            {
                byte distinct[] = new byte[ length ];
                byte mixed[] = new byte[ length ];
                for ( int i = 0; i < length; i++ )
                {
                    distinct[i] = ( byte ) i;
                    // The second half holds runs of up to 40 equal bytes after the distinct
                    // stretch.
                    mixed[i] = ( byte ) ( i < length / 2 ? i : i / 40 );
                }
                assertArrayEquals( type + " " + length, distinct, decode( RLE.encode( distinct, type ), type ) );
                assertArrayEquals( type + " " + length, mixed, decode( RLE.encode( mixed, type ), type ) );
            }
        }
    }
}
