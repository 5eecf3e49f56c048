package com.microchip.grc.lib.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Helper
{

    /**
     * Method to convert bytes to short
     *
     * @param bytes byte array that contains data to be converted to short
     * @param pos   position within byte array to start conversion
     * @return short value from converting bytes
     */
    public static short getShort( byte bytes[], int pos )
    {
        // Little-endian: the byte at pos + 1 is the high byte, so {0x34, 0x12} gives 0x1234.
        // Masking with 0xFF stops a negative byte from sign-extending.
        int ret = ( bytes[pos + 1] & ( 0xFF ) );

        ret = ret << 8;

        ret = ret | ( bytes[pos] & ( 0xFF ) );

        return ( ( short ) ret );
    }

    /**
     * Method to convert bytes to int
     *
     * @param bytes byte array that contains data to be converted to int
     * @param pos   position within byte array to start conversion
     * @return int value from converting bytes
     */
    public static int getInt( byte bytes[], int pos )
    {
        // The 0xFFFF masks undo the short's sign extension, so bytes {0x78, 0x56, 0x34, 0x12} give
        // 0x12345678.
        int ret = ( getShort( bytes, pos + 2 ) & 0xFFFF );

        ret = ret << 16;

        ret = ret | ( getShort( bytes, pos ) & 0xFFFF );

        return ( ret );
    }

    /**
     * Method to create a formatted string based on the incoming size
     *
     * @param size size in bytes
     * @return the formatted string for the data
     */
    public static String createSize( int size )
    {
        DecimalFormat df = new DecimalFormat( );
        DecimalFormatSymbols dfs = new DecimalFormatSymbols( );
        // Forcing ',' makes 1234567 format as "1,234,567" regardless of the default locale's
        // grouping symbol.
        dfs.setGroupingSeparator( ',' );
        df.setDecimalFormatSymbols( dfs );
        return ( df.format( size ) );
    }
}
