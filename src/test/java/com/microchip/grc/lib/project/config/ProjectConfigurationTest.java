/*
 * Checks that ProjectConfiguration starts from fixed defaults, keeps the versions and types passed
 * to its constructors, and turns free text into compiler and output types through its setters. A
 * further test calls the static text look-ups on the compiler, graphics controller and padding
 * enums directly. Each test builds its own configuration, so no state carries over between tests
 * or between the steps that make a new one.
 */
package com.microchip.grc.lib.project.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ProjectConfigurationTest
{
    /**
     * The default settings and the versions given to the constructors
     */
    @Test
    public void defaultsAndVersions( )
    {
        ProjectConfiguration config = new ProjectConfiguration( );
        assertSame( ProjectCompilerType.C30, config.getCompilerType( ) );
        assertSame( ProjectOutputType.CArray, config.getOutputType( ) );
        assertSame( ProjectGfxControllerType.BitsPerPixel_16, config.getGraphicsContollerType( ) );
        assertSame( ProjectBitmapPaddingType.PADDING, config.getBitmapPaddingType( ) );
        // Both version parts are joined with a dot so one assertion checks them together; the
        // no-argument constructor gives 0 and 0.
        assertEquals( "0.0", config.getMajorVersion( ) + "." + config.getMinorVersion( ) );

        config = new ProjectConfiguration( 2, 15 );
        assertEquals( "2.15", config.getMajorVersion( ) + "." + config.getMinorVersion( ) );
        // The two-argument constructor takes only the versions, so the compiler keeps its C30
        // default.
        assertSame( ProjectCompilerType.C30, config.getCompilerType( ) );

        config = new ProjectConfiguration( ProjectCompilerType.C32, ProjectOutputType.HEX, ProjectGfxControllerType.BitsPerPixel_24, 3, 7 );
        assertEquals( "3.7", config.getMajorVersion( ) + "." + config.getMinorVersion( ) );
        assertSame( ProjectCompilerType.C32, config.getCompilerType( ) );
        assertSame( ProjectOutputType.HEX, config.getOutputType( ) );
        assertSame( ProjectGfxControllerType.BitsPerPixel_24, config.getGraphicsContollerType( ) );
        // Padding is not a constructor argument, so even the five-argument form leaves it at
        // PADDING.
        assertSame( ProjectBitmapPaddingType.PADDING, config.getBitmapPaddingType( ) );
    }

    /**
     * The compiler is C30 for any text that "C30/XC16" contains, else C32
     */
    @Test
    public void compilerFromText( )
    {
        // Starting from C32 makes the first setCompiler call show a real change rather than the
        // default.
        ProjectConfiguration config = new ProjectConfiguration( ProjectCompilerType.C32, ProjectOutputType.BIN );
        // "XC16" is part of "C30/XC16", so it selects C30; "XC8" further down is not, and falls to
        // C32.
        config.setCompiler( "XC16" );
        assertSame( ProjectCompilerType.C30, config.getCompilerType( ) );
        config.setCompiler( "C32/XC32" );
        assertSame( ProjectCompilerType.C32, config.getCompilerType( ) );
        config.setCompiler( "C30/XC16" );
        assertSame( ProjectCompilerType.C30, config.getCompilerType( ) );
        config.setCompiler( "XC8" );
        assertSame( ProjectCompilerType.C32, config.getCompilerType( ) );
    }

    /**
     * The output type is matched by its text, anything else gives BIN
     */
    @Test
    public void outputTypeFromText( )
    {
        ProjectConfiguration config = new ProjectConfiguration( );
        config.setOutputType( "HEX" );
        assertSame( ProjectOutputType.HEX, config.getOutputType( ) );
        config.setOutputType( "EDS_EPMP" );
        assertSame( ProjectOutputType.EDS_EPMP, config.getOutputType( ) );
        config.setOutputType( "CArray" );
        assertSame( ProjectOutputType.CArray, config.getOutputType( ) );
        // The setter matches none of the known output texts here, so the result falls back to BIN
        // rather than keeping CArray.
        config.setOutputType( "External Flash" );
        assertSame( ProjectOutputType.BIN, config.getOutputType( ) );
    }

    /**
     * The look-ups from display text, null when the text is unknown
     */
    @Test
    public void lookUpsFromDisplayText( )
    {
        assertSame( ProjectCompilerType.C32, ProjectCompilerType.getCompilerType( "C32/XC32" ) );
        // This look-up needs the full display text: "C32" alone gives null, unlike setCompiler,
        // which selects a type for any text at all.
        assertNull( ProjectCompilerType.getCompilerType( "C32" ) );
        assertSame( ProjectGfxControllerType.BitsPerPixel_24, ProjectGfxControllerType.getGraphicsModuleType( "24 bpp" ) );
        assertNull( ProjectGfxControllerType.getGraphicsModuleType( "32 bpp" ) );
        assertSame( ProjectBitmapPaddingType.NO_PADDING, ProjectBitmapPaddingType.getPaddingTypeFromString( "no padding" ) );
        assertNull( ProjectBitmapPaddingType.getPaddingTypeFromString( "none" ) );
    }
}
