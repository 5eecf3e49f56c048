/*
 * Checks how ResourceCompressionType maps display text to a compression type and which types are
 * offered for a device. The text look-up falls back to COMP_NONE, while the device list grows with
 * the graphics module flag.
 */
package com.microchip.grc.lib.resource.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.microchip.grc.lib.project.config.ProjectCompilerType;
import org.junit.Test;

public class ResourceCompressionTypeTest
{
    /**
     * The compression is found by its display text, unknown text gives none
     */
    @Test
    public void typeFromText( )
    {
        assertSame( ResourceCompressionType.COMP_RLE, ResourceCompressionType.getTypeFromText( "RLE" ) );
        assertSame( ResourceCompressionType.COMP_IPU, ResourceCompressionType.getTypeFromText( "IPU" ) );
        // Lower-case "rle" does not match "RLE", so the look-up is case-sensitive and gives
        // COMP_NONE, not null.
        assertSame( ResourceCompressionType.COMP_NONE, ResourceCompressionType.getTypeFromText( "rle" ) );
    }

    /**
     * IPU is offered only with the graphics module
     */
    @Test
    public void typesFromDeviceType( )
    {
        // assertArrayEquals compares element by element, so the order NONE then RLE is part of the
        // rule.
        assertArrayEquals( new ResourceCompressionType[] { ResourceCompressionType.COMP_NONE, ResourceCompressionType.COMP_RLE },
                           ResourceCompressionType.getTypesFromDeviceType( ProjectCompilerType.C32, false ) );
        // With the second argument true, COMP_IPU is added after the other two.
        assertArrayEquals( new ResourceCompressionType[] { ResourceCompressionType.COMP_NONE, ResourceCompressionType.COMP_RLE, ResourceCompressionType.COMP_IPU },
                           ResourceCompressionType.getTypesFromDeviceType( ProjectCompilerType.C30, true ) );
    }
}
