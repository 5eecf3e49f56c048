package com.microchip.grc.lib.common;

public class GraphicsResourceHeader
{

    /**
     * Method to get the combined flag string
     *
     * @param memory     the memory flag
     * @param image      the image type
     * @param compressed the compress flag
     * @return the combined flag string
     */
    public static String getGraphicsResourceValue( GraphicsResourceMemoryType memory, ImageType image, CompressionType compressed )
    {
        return ( String.format( "(%s | %s | %s)", memory.getType( ), image.getType( ), compressed.getFirmwareHeaderFlag( ) ) );
    }

    /**
     * Method to get the combined flag string
     *
     * @param memory     the memory flag
     * @param compressed the compress flag
     * @return the combined flag string no image type
     */
    public static String getGraphicsResourceValue( GraphicsResourceMemoryType memory, CompressionType compressed )
    {
        return ( String.format( "(%s | %s)", memory.getType( ), compressed.getFirmwareHeaderFlag( ) ) );
    }
}
