package com.microchip.grc.lib.common;

public class MCHPSource
{

    /**
     * Method to get the Microchip file header
     *
     * @param filename   the file name
     * @param processor  the processor
     * @param compiler   the compiler
     * @param linker     the linker
     * @param company    the company
     * @return the Microchip source header
     */
    public static String getHeader( String filename, String processor, String compiler, String linker, String company )
    {
        String hdr = new String( );

        hdr = String.format( " * FileName:        %s\r\n", filename );
        hdr += String.format( " * Processor:       %s\r\n", processor );
        hdr += String.format( " * Compiler:        %s\r\n", compiler );
        hdr += String.format( " * Linker:          %s\r\n", linker );
        hdr += String.format( " * Company:         %s\r\n", company );

        return ( hdr );
    }

    /**
     * Method to get the Microchip software license agreement
     *
     * @param year the year
     * @return the text for the license agreement
     */
    public static String getSoftwareLicenseAgreement( String year )
    {
        String str = new String( );

        str = " * Software License Agreement\r\n";
        str += getCommentBlockBlankLink( );
        str += String.format( " * Copyright(c) %s Microchip Technology Inc.  All rights reserved.\r\n", year );
        str += " * Microchip licenses to you the right to use, modify, copy and distribute\r\n";
        str += " * Software only when embedded on a Microchip microcontroller or digital\r\n";
        str += " * signal controller, which is integrated into your product or third party\r\n";
        str += " * product (pursuant to the sublicense terms in the accompanying license\r\n";
        str += " * agreement).\r\n";
        str += " *\r\n";
        str += " * You should refer to the license agreement accompanying this Software\r\n";
        str += " * for additional information regarding your rights and obligations.\r\n";
        str += " *\r\n";
        str += " * SOFTWARE AND DOCUMENTATION ARE PROVIDED \u201cAS IS\u201d WITHOUT WARRANTY OF ANY\r\n";
        str += " * KIND, EITHER EXPRESS OR IMPLIED, INCLUDING WITHOUT LIMITATION, ANY WARRANTY\r\n";
        str += " * OF MERCHANTABILITY, TITLE, NON-INFRINGEMENT AND FITNESS FOR A PARTICULAR\r\n";
        str += " * PURPOSE. IN NO EVENT SHALL MICROCHIP OR ITS LICENSORS BE LIABLE OR\r\n";
        str += " * OBLIGATED UNDER CONTRACT, NEGLIGENCE, STRICT LIABILITY, CONTRIBUTION,\r\n";
        str += " * BREACH OF WARRANTY, OR OTHER LEGAL EQUITABLE THEORY ANY DIRECT OR INDIRECT\r\n";
        str += " * DAMAGES OR EXPENSES INCLUDING BUT NOT LIMITED TO ANY INCIDENTAL, SPECIAL,\r\n";
        str += " * INDIRECT, PUNITIVE OR CONSEQUENTIAL DAMAGES, LOST PROFITS OR LOST DATA,\r\n";
        str += " * COST OF PROCUREMENT OF SUBSTITUTE GOODS, TECHNOLOGY, SERVICES, OR ANY\r\n";
        str += " * CLAIMS BY THIRD PARTIES (INCLUDING BUT NOT LIMITED TO ANY DEFENSE THEREOF),\r\n";
        str += " * OR OTHER SIMILAR COSTS.\r\n";

        return ( str );
    }

    /**
     * Method to get a blank comment line
     *
     * @return the blank comment line
     */
    public static String getCommentBlockBlankLink( )
    {
        String dash = " *\r\n";

        return ( dash );
    }

    /**
     * Method to get the Microchip dashed line
     *
     * @return Microchip dashed line
     */
    public static String getBlockDashLine( )
    {
        String dash = " *~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~\r\n";

        return ( dash );
    }

    /**
     * Method to get the section entry for a file
     *
     * @param str the section name
     * @return Microchip file section string
     */
    public static String getSection( String str )
    {
        String section = new String( );

        section = MCHPSource.getStartCommentBlock( );
        section += String.format( " * SECTION:  %s\r\n", str );
        section += MCHPSource.getEndCommentBlock( );

        return ( section );
    }

    /**
     * Method to get the section entry for a section within a file
     *
     * @param str         the section name
     * @param blockString text added to the section block
     * @return Microchip file section string
     */
    public static String getSection( String str, String blockString )
    {
        String section = new String( );

        section = MCHPSource.getStartCommentBlock( );
        section += String.format( " * SECTION:  %s\r\n", str );
        section += blockString;
        section += MCHPSource.getEndCommentBlock( );

        return ( section );
    }

    /**
     * Method to get a Microchip start comment block
     *
     * @return Microchip start comment block string
     */
    public static String getStartCommentBlock( )
    {
        String commentBlock = "/*****************************************************************************\r\n";

        return ( commentBlock );
    }

    /**
     * Method to get a Microchip end comment block
     *
     * @return Microchip end comment block string
     */
    public static String getEndCommentBlock( )
    {
        String str = " *****************************************************************************/\r\n";

        return ( str );
    }
}
