package com.microchip.grc.lib.common;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Builds Intel Hex text records. Every checksum is the two's complement of the sum of the record's
 * bytes.
 */
public class IntelHEX
{

    private int maxRecordLength;

    /**
     * Constructor for the Intel Hex records
     *
     * @param maxRecordLength maximum amount of bytes for each data record
     */
    public IntelHEX( int maxRecordLength )
    {
        this.maxRecordLength = maxRecordLength;
    }

    /**
     * Method to get the record which sets the extended address for following data records
     *
     * @param address address whose upper 16 bits are used as the extended address
     * @return single Intel Hex extended linear address record
     */
    public String getExtendedAddressRecord( long address )
    {
        byte data[] = new byte[ 3 ];
        byte checksum = 0;
        int value = 2;

        // The int cast applies before the shift, so only the low 32 bits of the address count. For
        // 0x00010000 the bytes are 0x01 and 0x00, the sum with length 2 and type 4 is 7, and the
        // record is ":020000040001F9".
        data[0] = ( byte ) ( ( int ) address >> 16 );
        data[1] = ( byte ) ( ( int ) address >> 24 );

        checksum += data[0];
        checksum += data[1];
        checksum += value;

        value = 4;
        checksum += value; // checksum includes rec type

        // Invert and add one, so all record bytes sum to zero modulo 256.
        checksum = ( byte ) ( checksum ^ 0xFF );
        checksum++;

        return ( String.format( ":02000004%04X%02X\r\n", ( short ) ( ( int ) address >> 16 ), checksum ) );
    }

    /**
     * Method to generate an Intel Hex data record
     *
     * @param address    address for the data
     * @param data       the byte array containing bytes to write
     * @param off        offset of the byte within the data array
     * @param dataLength number of bytes to write
     * @return single Intel Hex data record for the specified address and data length
     */
    public String getDataRecord( long address, byte data[], int off, int dataLength )
    {
        // The length is written as a single byte, so dataLength must not exceed 255. Only the low
        // 16 bits of the address go into the record. Record type 00 adds nothing to the checksum.
        byte checksum = ( byte ) dataLength;

        checksum += ( byte ) address;
        checksum += ( byte ) ( address >> 8 );

        String str = String.format( ":%02X%04X00", ( byte ) dataLength, ( short ) address );

        for ( int i = 0; i < dataLength; i++ )
        {
            checksum += data[off + i];
            str += String.format( "%02X", data[off + i] );
        }
        checksum = ( byte ) ( checksum ^ 0xFF );
        checksum++;
        str += String.format( "%02X\r\n", checksum );

        return ( str );
    }

    /**
     * Method to get the end of file Intel Hex record
     *
     * @return single Intel Hex end of file record
     */
    public String getEndOfFileRecord( )
    {
        return ( ":00000001FF\r\n" );
    }

    /**
     * Method to get complete Intel Hex records required for writing the data array to the specified address.
     * Note extended addressing records before data
     *
     * @param address    address to start the data writes
     * @param data       the data to write to the address
     * @param off        the offset within the data array
     * @param dataLength then number of data bytes to generate records for
     * @return complete set of Intel Hex records for the data array
     */
    public String getDataArrayRecords( long address, byte data[], int off, int dataLength )
    {
        String str = new String( );
        int offset = 0;

        // An extended address record always comes first, even when dataLength is 0.
        str = getExtendedAddressRecord( address );
        while ( offset < dataLength )
        {
            int dataLen = maxRecordLength;
            if ( ( offset + dataLen ) > dataLength )
            {
                dataLen = dataLength - offset;
            }
            // A record's address field holds only 16 bits, so a record must not cross a 64K
            // boundary. From 0x1FFF8 with a maximum of 16, the first record carries 8 bytes.
            if ( ( ( address & 0xFFFF ) + dataLen ) > 0x10000 )
            {
                dataLen = ( int ) ( 0x10000 - ( address & 0xFFFF ) ); // stop at the 64K boundary
            }

            str += getDataRecord( address, data, off + offset, dataLen );

            offset += dataLen;
            address += dataLen;
            // A new extended record is needed only after the address wraps into the next 64K
            // segment and data still remains.
            if ( ( offset < dataLength ) && ( ( address & 0xFFFF ) == 0 ) )
            {
                str += getExtendedAddressRecord( address );
            }
        }

        return ( str );
    }

    /**
     * Method to write the Intel Hex records for the data array to a file
     *
     * @param fos        file output stream opened for writing
     * @param address    address to start data writes
     * @param data       array of data bytes to be written
     * @param off        offset within the data array to start writes
     * @param dataLength number of bytes to be written
     * @throws IOException if writing to the stream fails
     */
    public void writeRecords( FileOutputStream fos, long address, byte data[], int off, int dataLength ) throws IOException
    {
        // Writes only the extended address and data records. The caller adds getEndOfFileRecord.
        String str = null;
        int len = 0;

        str = getExtendedAddressRecord( address );

        fos.write( str.getBytes( ) );

        // extAddress is the first address past the current 64K segment: 0x1FFF8 gives 0x20000.
        long extAddress = address & ~( 0xFFFF ); // round down to the 64K boundary
        extAddress = extAddress + 0x10000; // get first address mask

        while ( dataLength > 0 )
        {
            len = maxRecordLength;
            if ( len > dataLength )
            {
                len = dataLength;
            }

            if ( ( address + len ) > extAddress )
            {
                len = ( int ) ( extAddress - address );
            }

            str = getDataRecord( address, data, off, len );

            fos.write( str.getBytes( ) );

            address = address + len;
            off = off + len;
            dataLength -= len;

            // After a record ends exactly on the segment limit, the next extended record is
            // emitted and the limit moves up 64K.
            if ( ( dataLength > 0 ) && ( address >= extAddress ) )
            {
                str = getExtendedAddressRecord( address );
                fos.write( str.getBytes( ) );
                extAddress = extAddress + 0x10000; // get next address mask
            }
        }
    }
}
