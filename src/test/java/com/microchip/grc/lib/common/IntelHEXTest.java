package com.microchip.grc.lib.common;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IntelHEXTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * The extended linear address, data and end of file records with their checksums
     */
    @Test
    public void records( )
    {
        // The constructor's value is the number of data bytes per record.
        IntelHEX hex = new IntelHEX( 16 );
        // Only the upper 16 bits of the address go in, so 0x00012345 gives 0001. Checksum:
        // 02+00+00+04+00+01 = 0x07, and 0x100 - 0x07 = 0xF9.
        assertEquals( ":020000040001F9\r\n", hex.getExtendedAddressRecord( 0x00012345 ) );
        assertEquals( ":020000041234B4\r\n", hex.getExtendedAddressRecord( 0x12340000 ) );
        // Checksum: 03+00+10+00+01+02+FF = 0x115, whose low byte 0x15 gives 0x100 - 0x15 = 0xEB.
        // Every record ends in CRLF.
        assertEquals( ":030010000102FFEB\r\n", hex.getDataRecord( 0x0010, new byte[] { 0x01, 0x02, ( byte ) 0xFF }, 0, 3 ) );
        assertEquals( ":00000001FF\r\n", hex.getEndOfFileRecord( ) );
    }

    /**
     * The data array is split by the record length, the last record takes the rest, and at a 64 KiB boundary
     */
    @Test
    public void dataArrayRecords( )
    {
        IntelHEX hex = new IntelHEX( 2 );
        byte data[] = { 0x11, ( byte ) 0xAA, ( byte ) 0xBB, ( byte ) 0xCC };
        // Offset 1 skips 0x11. Address 0x20000 needs extended address 0002, then two bytes go at
        // 0000 and the one left at 0002.
        assertEquals( ":020000040002F8\r\n:02000000AABB99\r\n:01000200CC31\r\n",
                      hex.getDataArrayRecords( 0x20000, data, 1, 3 ) );
        // A record never crosses 64 KiB. From 0xFFFE only two of the four bytes fit, then extended
        // address 0001 starts the rest at 0000. An extended record comes first even for segment
        // 0000.
        assertEquals( ":020000040000FA\r\n:02FFFE000102FE\r\n:020000040001F9\r\n:0400000003040506EA\r\n",
                      new IntelHEX( 4 ).getDataArrayRecords( 0xFFFE, new byte[] { 1, 2, 3, 4, 5, 6 }, 0, 6 ) );
    }

    /**
     * Data crossing a 64 KiB boundary is split there under a new extended address record
     *
     * @throws Exception if the file can't be written
     */
    @Test
    public void writeRecordsAcross64K( ) throws Exception
    {
        File file = folder.newFile( "out.hex" );
        FileOutputStream fos = new FileOutputStream( file );
        new IntelHEX( 4 ).writeRecords( fos, 0xFFFE, new byte[] { 1, 2, 3, 4, 5, 6 }, 0, 6 );
        fos.close( );
        // No end of file record follows the data; the text matches getDataArrayRecords.
        assertEquals( ":020000040000FA\r\n:02FFFE000102FE\r\n:020000040001F9\r\n:0400000003040506EA\r\n",
                      new String( Files.readAllBytes( file.toPath( ) ), "US-ASCII" ) );
    }
}
