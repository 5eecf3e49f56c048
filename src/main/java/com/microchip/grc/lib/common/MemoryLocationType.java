package com.microchip.grc.lib.common;

import com.microchip.grc.lib.project.config.ProjectCompilerType;

public enum MemoryLocationType
{
    EXTERNAL( "extAddress", "(DWORD)" ),
    PROGRAM_BYTE( "progByteAddress", "(FLASH_BYTE *)" ),
    PROGRAM_WORD( "progWordAddress", "(FLASH_WORD *)" ),
    FLASH( "constAddress", "(const char *)" ),
    RAM( "ramAddress", "(char *)" ),
    EDS( "edsAddress", "(__eds__ char *)" );

    private String location;
    private String typeCast;

    /**
     * Constructor for the memory type
     *
     * @param type     the location text of the graphics resource element
     * @param castType the type cast to use for the location
     */
    private MemoryLocationType( String type, String castType )
    {
        this.location = type;
        this.typeCast = castType;
    }

    /**
     * Method to get the location type
     *
     * @return the associated location type
     */
    public String getLocationType( )
    {
        return ( location );
    }

    /**
     * Method to get the type casting for the location
     *
     * @return the type cast for the location type
     */
    public String getTypeCast( )
    {
        return ( typeCast );
    }

    /**
     * Method to get the location type based on the resource memory and project compiler
     *
     * @param memoryType the resource memory type
     * @param typeCompiler compiler for the project
     * @return location type to use within header
     */
    public static MemoryLocationType getMemoryLocationType( GraphicsResourceMemoryType memoryType, ProjectCompilerType typeCompiler )
    {
        MemoryLocationType type = MemoryLocationType.FLASH;

        // determine how the memory is stored in the firmware image
        if ( ( memoryType == GraphicsResourceMemoryType.FLASH ) ||
             ( memoryType == GraphicsResourceMemoryType.FLASH_JPEG ) )
        {
            if ( typeCompiler == ProjectCompilerType.C30 )
            {
                type = MemoryLocationType.PROGRAM_BYTE;
            }
        }

        if ( ( memoryType == GraphicsResourceMemoryType.EXTERNAL ) ||
             ( memoryType == GraphicsResourceMemoryType.EXTERNAL_JPEG ) )
        {
            type = MemoryLocationType.EXTERNAL;
        }

        if ( memoryType == GraphicsResourceMemoryType.RAM )
        {
            type = MemoryLocationType.RAM;
        }

        if ( memoryType == GraphicsResourceMemoryType.EDS_PMP )
        {
            type = MemoryLocationType.EDS;
        }

        return ( type );
    }
}
