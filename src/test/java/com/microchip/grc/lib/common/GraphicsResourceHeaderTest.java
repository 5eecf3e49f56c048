/*
 * Checks the C text built for a resource's flag expression and the memory location chosen for each
 * memory type and compiler. The flag text joins the memory, image and compression names with " | "
 * inside parentheses. Each location type gives both an address field name and a cast.
 */
package com.microchip.grc.lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.microchip.grc.lib.project.config.ProjectCompilerType;
import org.junit.Test;

public class GraphicsResourceHeaderTest
{
    /**
     * The header flags with and without the image type
     */
    @Test
    public void headerFlags( )
    {
        // IMG_BITMAP is written as IMAGE_MBITMAP, so the text is not just the constant names
        // joined.
        assertEquals( "(FLASH | IMAGE_MBITMAP | COMP_RLE)",
                      GraphicsResourceHeader.getGraphicsResourceValue( GraphicsResourceMemoryType.FLASH, ImageType.IMG_BITMAP, CompressionType.COMP_RLE ) );
        // The two-argument form leaves the image type out, and EDS_PMP is written as EDS_EPMP.
        assertEquals( "(EDS_EPMP | COMP_NONE)",
                      GraphicsResourceHeader.getGraphicsResourceValue( GraphicsResourceMemoryType.EDS_PMP, CompressionType.COMP_NONE ) );
    }

    /**
     * The memory location depends on the memory type and, for flash, on the compiler
     */
    @Test
    public void memoryLocation( )
    {
        // For flash, the compiler decides: C30 gives PROGRAM_BYTE and C32 gives FLASH, for both
        // plain flash and FLASH_JPEG, as the next lines check.
        MemoryLocationType type = MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.FLASH, ProjectCompilerType.C30 );
        assertSame( MemoryLocationType.PROGRAM_BYTE, type );
        assertEquals( "progByteAddress (FLASH_BYTE *)", type.getLocationType( ) + " " + type.getTypeCast( ) );
        assertSame( MemoryLocationType.PROGRAM_BYTE, MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.FLASH_JPEG, ProjectCompilerType.C30 ) );
        assertSame( MemoryLocationType.FLASH, MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.FLASH, ProjectCompilerType.C32 ) );
        assertSame( MemoryLocationType.FLASH, MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.FLASH_JPEG, ProjectCompilerType.C32 ) );
        // EXTERNAL and EXTERNAL_JPEG both map to EXTERNAL under the compilers tried here, and RAM
        // maps to RAM.
        assertSame( MemoryLocationType.EXTERNAL, MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.EXTERNAL, ProjectCompilerType.C30 ) );
        assertSame( MemoryLocationType.EXTERNAL, MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.EXTERNAL_JPEG, ProjectCompilerType.C32 ) );
        assertSame( MemoryLocationType.RAM, MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.RAM, ProjectCompilerType.C30 ) );
        // EDS_PMP has its own address field and an __eds__ cast, which are checked together as one
        // string.
        type = MemoryLocationType.getMemoryLocationType( GraphicsResourceMemoryType.EDS_PMP, ProjectCompilerType.C30 );
        assertEquals( "edsAddress (__eds__ char *)", type.getLocationType( ) + " " + type.getTypeCast( ) );
    }
}
