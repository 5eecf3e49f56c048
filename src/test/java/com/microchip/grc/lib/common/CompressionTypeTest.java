/*
 * Checks how compression types are found by their display text, and which types are offered for a
 * compiler type and a flag. The expected arrays also fix the order the types come back in.
 */
package com.microchip.grc.lib.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.microchip.grc.lib.project.config.ProjectCompilerType;
import org.junit.Test;

public class CompressionTypeTest
{
    /**
     * The compression is found by its display text, unknown text gives none
     */
    @Test
    public void typeFromText( )
    {
        assertSame( CompressionType.COMP_RLE, CompressionType.getTypeFromText( "RLE" ) );
        assertSame( CompressionType.COMP_IPU, CompressionType.getTypeFromText( "IPU" ) );
        // "COMP_RLE" is the constant's name, not its display text, so the lookup gives COMP_NONE
        // instead of failing.
        assertSame( CompressionType.COMP_NONE, CompressionType.getTypeFromText( "COMP_RLE" ) );
    }

    /**
     * IPU is offered only with the graphics module
     */
    @Test
    public void typesFromDeviceType( )
    {
        assertArrayEquals( new CompressionType[] { CompressionType.COMP_NONE, CompressionType.COMP_RLE },
                           CompressionType.getTypesFromDeviceType( ProjectCompilerType.C30, false ) );
        // With the flag set, IPU is added after NONE and RLE; assertArrayEquals checks that order
        // too.
        assertArrayEquals( new CompressionType[] { CompressionType.COMP_NONE, CompressionType.COMP_RLE, CompressionType.COMP_IPU },
                           CompressionType.getTypesFromDeviceType( ProjectCompilerType.C32, true ) );
    }
}
