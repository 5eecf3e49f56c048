/*
 * Checks the fixed text blocks put into generated C sources: the file header, the licence with its
 * year, blank and dashed comment lines, section banners and the C keyword check. Every line ends
 * with CRLF, and the expected strings include it.
 */
package com.microchip.grc.lib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MCHPSourceTest
{
    /**
     * START and END are the banner lines that wrap each section, as sections() expects.
     */
    private static final String START = "/*****************************************************************************\r\n";
    private static final String END = " *****************************************************************************/\r\n";

    /**
     * The file header, the licence with its year and the comment lines
     */
    @Test
    public void headerAndLicence( )
    {
        // The labels are padded so that all five values start in the same column.
        assertEquals( " * FileName:        fonts.c\r\n"
                      + " * Processor:       PIC24F\r\n"
                      + " * Compiler:        XC16\r\n"
                      + " * Linker:          MPLAB LINK30\r\n"
                      + " * Company:         Microchip Technology Inc.\r\n",
                      MCHPSource.getHeader( "fonts.c", "PIC24F", "XC16", "MPLAB LINK30", "Microchip Technology Inc." ) );

        // Only the year comes from the argument; the rest of the licence text is fixed.
        String licence = MCHPSource.getSoftwareLicenseAgreement( "2026" );
        assertTrue( licence.startsWith( " * Software License Agreement\r\n *\r\n"
                                        + " * Copyright(c) 2026 Microchip Technology Inc.  All rights reserved.\r\n" ) );
        assertTrue( licence.endsWith( " * OR OTHER SIMILAR COSTS.\r\n" ) );
        // Splitting on CRLF counts 23 lines, so adding or dropping a licence line fails here.
        assertEquals( 23, licence.split( "\r\n" ).length );

        assertEquals( " *\r\n", MCHPSource.getCommentBlockBlankLink( ) );
        // The pattern needs exactly 76 tildes after " *", then CRLF.
        assertTrue( MCHPSource.getBlockDashLine( ).matches( " \\*~{76}\r\n" ) );
    }

    /**
     * The section blocks with and without added text
     */
    @Test
    public void sections( )
    {
        assertEquals( START + " * SECTION:  Fonts\r\n" + END, MCHPSource.getSection( "Fonts" ) );
        // The extra text goes between the SECTION line and the closing banner exactly as given,
        // with no line ending added.
        assertEquals( START + " * SECTION:  Images\r\n * logo\r\n" + END, MCHPSource.getSection( "Images", " * logo\r\n" ) );
    }

    /**
     * Only the C keywords, as written, are keywords
     */
    @Test
    public void keyWords( )
    {
        assertTrue( KeyWords.checkForKeyWords( "volatile" ) );
        assertTrue( KeyWords.checkForKeyWords( "auto" ) );
        // The check is case-sensitive, so "Static" is not taken as the keyword static.
        assertFalse( KeyWords.checkForKeyWords( "Static" ) );
        assertFalse( KeyWords.checkForKeyWords( "logo" ) );
    }
}
