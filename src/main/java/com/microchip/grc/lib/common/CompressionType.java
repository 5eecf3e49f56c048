package com.microchip.grc.lib.common;

import com.microchip.grc.lib.project.config.ProjectCompilerType;

public enum CompressionType
{
    COMP_NONE( "COMP_NONE", "None" ),
    COMP_IPU( "COMP_IPU", "IPU" ),
    COMP_RLE( "COMP_RLE", "RLE" );

    // the firmware header flag for each enum
    private String headerFlag;
    // text for each compression type
    private String text;

    /**
     * Constructor for the image compression type
     *
     * @param headerFlag compression flag value for the firmware header
     * @param text       the display text for the compression type
     */
    private CompressionType( String headerFlag, String text )
    {
        this.text = text;
        this.headerFlag = headerFlag;
    }

    /**
     * Method to get the text of the compression
     *
     * @return the associated text
     */
    public String getText( )
    {
        return ( text );
    }

    /**
     * Method to get the firmware header flag of the compression
     *
     * @return the associated firmware header flag
     */
    public String getFirmwareHeaderFlag( )
    {
        return ( headerFlag );
    }

    /**
     * Method to get compression type from the text, defaults to no compression
     *
     * @param compressionText text for the compression
     * @return compression type reference
     */
    public static CompressionType getTypeFromText( String compressionText )
    {
        CompressionType type = COMP_NONE;

        // find the text and get the compression type
        CompressionType[] values = CompressionType.values( );
        for ( int i = 0; i < values.length; i++ )
        {
            if ( values[i].getText( ).equals( compressionText ) )
            {
                type = values[i];
                break;
            }
        }

        return ( type );
    }

    /**
     * Method to get the compression types possible for a specific project type
     *
     * @param deviceType   project compiler type
     * @param isGfxProject true if the graphics module is used
     * @return array of possible compression types
     */
    public static CompressionType[] getTypesFromDeviceType( ProjectCompilerType deviceType, boolean isGfxProject )
    {
        // set the possible compression options by the project type
        CompressionType types[] = null;
        if ( !isGfxProject )
        {
            // without the graphics module only RLE compression is supported
            types = new CompressionType[ 2 ];
            types[ 0 ] = CompressionType.COMP_NONE;
            types[ 1 ] = CompressionType.COMP_RLE;
        }
        else
        {
            // with the graphics module IPU compression is supported as well
            types = new CompressionType[ 3 ];
            types[ 0 ] = CompressionType.COMP_NONE;
            types[ 1 ] = CompressionType.COMP_RLE;
            types[ 2 ] = CompressionType.COMP_IPU;
        }

        return ( types );
    }
}
