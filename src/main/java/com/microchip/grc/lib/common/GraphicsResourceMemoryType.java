package com.microchip.grc.lib.common;

public enum GraphicsResourceMemoryType
{
    FLASH( "FLASH" ),
    EXTERNAL( "EXTERNAL" ),
    FLASH_JPEG( "FLASH_JPEG" ),
    EXTERNAL_JPEG( "EXTERNAL_JPEG" ),
    RAM( "RAM" ),
    EDS_PMP( "EDS_EPMP" );

    private String memoryType;

    /**
     * Flags used within the graphics resource list header
     *
     * @param type the text for the memory type
     */
    private GraphicsResourceMemoryType( String type )
    {
        this.memoryType = type;
    }

    /**
     * Method to get the type for the memory element
     *
     * @return the text for the memory type
     */
    public String getType( )
    {
        return ( this.memoryType );
    }
}
