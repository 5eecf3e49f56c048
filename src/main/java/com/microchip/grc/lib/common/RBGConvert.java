package com.microchip.grc.lib.common;

public class RBGConvert
{

    /**
     * Method to convert 888 RGB color to 565 RGB color
     * @param rgb888 byte array containing 888 RGB value
     * @return the 565 RGB value
     */
    public static short convert888RGBTo565RGB( byte rgb888[] )
    {
        // The array is read in B, G, R order: index 2 supplies the top five red bits. {0xFF, 0x00,
        // 0x00} gives 0x001F.
        short rgb565 = 0;
        rgb565 = ( short ) ( ( rgb888[2] & 0xF8 ) << 8 );
        rgb565 = ( short ) ( rgb565 | ( ( rgb888[1] & 0xFC ) << 3 ) );
        rgb565 = ( short ) ( rgb565 | ( ( rgb888[0] & 0xF8 ) >> 3 ) );

        return ( rgb565 );
    }

    /**
     * Method to convert 888 RGB color to 565 RGB color
     * @param red red byte value
     * @param green green byte value
     * @param blue blue byte value
     * @return the 565 RGB value
     */
    public static short convert888RGBTo565RGB( byte red, byte green, byte blue)
    {
        short rgb565 = 0;
        // Keeps the top 5, 6 and 5 bits. Red 0xFF, green 0x80, blue 0x00 gives 0xF800 | 0x0400 =
        // 0xFC00.
        rgb565 = ( short ) ( ( red & 0xF8 ) << 8 );
        rgb565 = ( short ) ( rgb565 | ( ( green & 0xFC ) << 3 ) );
        rgb565 = ( short ) ( rgb565 | ( ( blue & 0xF8 ) >> 3 ) );

        return ( rgb565 );
    }

    /**
     * Method to convert x555 RGB color to 565 RGB color
     *
     * @param rgb555 byte array containing the x555 RGB value
     * @return the 565 RGB value
     */
    public static short convertx555RGBto565RGB( byte rgb555[] )
    {
        return ( convertx555RGBto565RGB( Helper.getShort( rgb555, 0 ) ) );
    }

    /**
     * Method to convert x555 RGB color to 565 RGB color
     *
     * @param rgb555 the x555 RGB value
     * @return the 565 RGB value
     */
    public static short convertx555RGBto565RGB( short rgb555 )
    {
        // Bit 5 is the lowest green bit of the 555 value. It is copied into the new low green bit
        // so full green stays full.
        short g = ( short ) ( rgb555 & 0x0020 );

        // Blue stays in bits 0-4 and bits 5-14 move up one. The top bit is dropped, so 0x7FFF
        // gives 0xFFFF.
        short rgb565 = ( short ) ( ( rgb555 & 0x001F ) | ( ( rgb555 & 0x7FE0 ) << 1 ) );

        rgb565 = ( short ) ( rgb565 | g );

        return ( rgb565 );
    }

    /**
     * Method to convert 565 RGB to 565 RGB
     * @param rgb565 byte array with 565 RGB value
     * @return 565 RGB value
     */
    public static short convert565RGBto565RGB( byte rgb565[] )
    {
        return ( Helper.getShort( rgb565, 0 ));
    }

    /**
     * Method to convert 565 RGB color to 888 RGB color
     * 
     * @param rgb565 the 565 RGB value
     * @return 888 RGB value
     */
    public static int convert565RGBto888RGB( short rgb565 )
    {
        // The result is 0xRRGGBB. Each channel's lowest source bit is copied into its empty low
        // bits, so 0xFFFF gives 0xFFFFFF and 0 gives 0.
        int color888 = ( rgb565 & 0xF800 ) << 8;
        color888 = color888 | ( ( rgb565 & 0x07E0 ) << 5 );
        color888 = color888 | ( ( rgb565 & 0x001F ) << 3 );
        if ( ( rgb565 & 0x0800 ) == 0x0800 )
        {
            color888 = color888 | 0x00070000;
        }
        if ( ( rgb565 & 0x0020 ) == 0x0020 )
        {
            color888 = color888 | 0x00000300;
        }
        if ( ( rgb565 & 0x0001 ) == 0x0001 )
        {
            color888 = color888 | 0x00000007;
        }
        return ( color888 );
    }

}
