/*
 * Checks colour conversions between the 888, x555 and 565 RGB forms, and the Helper little-endian
 * readers and size formatter.
 */
package com.microchip.grc.lib.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RBGConvertTest
{
    /**
     * 888 colours from a BGR array and from red, green, blue to 565
     */
    @Test
    public void convert888To565( )
    {
        // The array is read as blue, green, red. Red 0xFF keeps 11111, green 0x83 keeps 100000 and
        // blue 0x17 keeps 00010, giving 0xFC02.
        assertEquals( ( short ) 0xFC02, RBGConvert.convert888RGBTo565RGB( new byte[] { 0x17, ( byte ) 0x83, ( byte ) 0xFF } ) );
        assertEquals( ( short ) 0xFC02, RBGConvert.convert888RGBTo565RGB( ( byte ) 0xFF, ( byte ) 0x83, ( byte ) 0x17 ) );
    }

    /**
     * x555 and 565 colours to 565, and 565 to 888 with the low bits filled
     */
    @Test
    public void convertFrom555And565( )
    {
        // Each 5-bit field of 0x0421 is 1. Red and blue stay 00001 while green widens to 000011,
        // giving 0x0861.
        assertEquals( ( short ) 0x0861, RBGConvert.convertx555RGBto565RGB( ( short ) 0x0421 ) );
        // The bytes are read low first, as 0x7FFF.
        assertEquals( ( short ) 0xFFFF, RBGConvert.convertx555RGBto565RGB( new byte[] { ( byte ) 0xFF, 0x7F } ) );
        assertEquals( ( short ) 0xFC02, RBGConvert.convert565RGBto565RGB( new byte[] { 0x02, ( byte ) 0xFC } ) );
        assertEquals( 0xFF8010, RBGConvert.convert565RGBto888RGB( ( short ) 0xFC02 ) );
        // The freed low bits copy each field's lowest bit, so red 00001 becomes 0x0F, while green
        // 100000 above stays 0x80.
        assertEquals( 0x0F070F, RBGConvert.convert565RGBto888RGB( ( short ) 0x0821 ) );
    }

    /**
     * Little-endian short and int, and the size with ',' grouping
     */
    @Test
    public void helper( )
    {
        assertEquals( ( short ) 0x1234, Helper.getShort( new byte[] { 0x00, 0x34, 0x12 }, 1 ) );
        // 0x80 in the high byte sets the sign bit, so the short is negative.
        assertEquals( ( short ) 0x8000, Helper.getShort( new byte[] { 0x00, ( byte ) 0x80 }, 0 ) );
        assertEquals( 0x12345678, Helper.getInt( new byte[] { 0x78, 0x56, 0x34, 0x12 }, 0 ) );
        assertEquals( 0x0000FFFF, Helper.getInt( new byte[] { ( byte ) 0xFF, ( byte ) 0xFF, 0x00, 0x00 }, 0 ) );
        assertEquals( "1,234,567", Helper.createSize( 1234567 ) );
        assertEquals( "512", Helper.createSize( 512 ) );
    }
}
