package com.microchip.grc.lib.common;

public enum ImageType
{
    IMG_BITMAP( "IMAGE_MBITMAP" ),
    IMG_JPEG( "IMAGE_JPEG" ),
    IMG_GIF( "IMAGE_GIF" ),
    IMG_PNG( "IMAGE_PNG" );

    // the type text for each enum
    private String text;

    /**
     * Constructor for the image type
     *
     * @param text string for the image type
     */
    private ImageType( String text )
    {
        this.text = text;
    }

    /**
     * Method to get the type of image type
     *
     * @return the image type
     */
    public String getType( )
    {
        return ( this.text );
    }
}
