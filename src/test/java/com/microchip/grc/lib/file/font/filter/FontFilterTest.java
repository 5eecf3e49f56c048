package com.microchip.grc.lib.file.font.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FontFilterTest
{
    /**
     * The "include:" line adds characters only. Each phrase line is "label: text // comment", and
     * "Two" runs over two lines up to its "//". The blank line makes no phrase.
     */
    private static final String FILTER = "include: 0\u0378\r\n"
                                         + "Hello: Hello World // greeting\r\n"
                                         + "\r\n"
                                         + "Two:ab\r\n"
                                         + "c// two lines\r\n";

    /**
     * Each character is coded as 0x20 plus its position in the sorted set: 'H' at 2 gives 0x0022
     * and 'o' at 10 gives 0x002A. The spaces around "Hello World" are kept, and 0x0000 ends the
     * array.
     */
    private static final String HELLO = "const GFX_XCHAR Hello[] = {   0x0020, 0x0022, 0x0028, 0x0029, 0x0029, 0x002A,"
                                        + " 0x0020, 0x0023, 0x002A, 0x002B, 0x0029, 0x0027, 0x0020, 0x0000    };    // greeting\r\n\r\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder( );

    /**
     * Writes a filter file with a byte order mark in the encoding
     *
     * @param text     the filter text
     * @param encoding the charset name
     * @return the filter file
     * @throws IOException if the file can't be written
     */
    private File write( String text, String encoding ) throws IOException
    {
        File file = folder.newFile( );
        // The mark is written as U+FEFF in the given charset; these getBytes calls add none of
        // their own.
        Files.write( file.toPath( ), ( "\uFEFF" + text ).getBytes( encoding ) );
        return ( file );
    }

    /**
     * A UTF-8 filter gives its sorted distinct characters from 0x20 and its phrases
     *
     * @throws IOException if the filter can't be read
     */
    @Test
    public void readFilter( ) throws IOException
    {
        File file = write( FILTER, "UTF-8" );
        FontFilter filter = new FontFilter( file );
        StringBuilder characters = new StringBuilder( );
        for ( int i = 0; i < filter.getFontRangeSize( ); i++ )
        {
            characters.append( filter.getCharacter( i ) );
        }
        // Labels and line breaks add no characters, and the set is sorted by code point.
        assertEquals( " 0HWabcdelor\u0378", characters.toString( ) );
        assertEquals( 0x20, filter.getFirstCharacterIdx( ) );
        // Indexes are positions, not code points: 13 characters give 0x20 to 0x2C, although U+0378
        // is last.
        assertEquals( 0x2C, filter.getLastCharacterIdx( ) );

        assertEquals( 2, filter.getFontPhraseSize( ) );
        assertEquals( HELLO, filter.getFontPhrase( 0 ).getPhrase( ) );
        assertEquals( "extern const GFX_XCHAR Hello[];\r\n", filter.getFontPhrase( 0 ).getExtern( ) );
        // The file name is kept as an absolute path.
        assertEquals( file.getAbsolutePath( ), filter.getFontFilterFileName( ) );
    }

    /**
     * A phrase over several lines gets 0x000A between them, lined up under the first
     *
     * @throws IOException if the filter can't be read
     */
    @Test
    public void phraseOverSeveralLines( ) throws IOException
    {
        // The path-string constructor reading a UTF-16BE file gives the same phrases.
        FontFilter filter = new FontFilter( write( FILTER, "UTF-16BE" ).getPath( ) );
        // The line break becomes 0x000A, and the next line is indented 27 spaces to line up under
        // the first code. With no space before "//", none is coded.
        assertEquals( "const GFX_XCHAR Two[] = {   0x0024, 0x0025, 0x000A,\r\n                           0x0026, 0x0000    };    // two lines\r\n\r\n",
                      filter.getFontPhrase( 1 ).getPhrase( ) );
        assertEquals( "extern const GFX_XCHAR Two[];\r\n", filter.getFontPhrase( 1 ).getExtern( ) );
    }

    /**
     * The label is read from the phrase and replaced in the phrase and the extern
     *
     * @throws IOException if the filter can't be read
     */
    @Test
    public void phraseLabel( ) throws IOException
    {
        FontFilter filter = new FontFilter( write( FILTER, "UTF-8" ) );
        assertEquals( "Hello", filter.getFilterPhraseLabel( 0 ) );
        filter.replaceFilterPhraseLabel( 0, "Greeting" );
        // Only the label changes; the character codes stay.
        assertEquals( HELLO.replace( "Hello[]", "Greeting[]" ), filter.getFontPhrase( 0 ).getPhrase( ) );
        assertEquals( "extern const GFX_XCHAR Greeting[];\r\n", filter.getFontPhrase( 0 ).getExtern( ) );
        assertEquals( "Two", filter.getFilterPhraseLabel( 1 ) );
    }

    /**
     * Phrases are found by their text or by their extern, the use flags are set one by one or all
     *
     * @throws IOException if the filter can't be read
     */
    @Test
    public void findPhrasesAndUseFlags( ) throws IOException
    {
        File file = write( FILTER, "UTF-16LE" );
        FontFilter filter = new FontFilter( file );
        // A phrase is matched by its whole generated text, so part of it gives -1.
        assertEquals( 0, filter.checkFilterPhrase( new FontFilterPhrase( HELLO, "" ) ) );
        assertEquals( -1, filter.checkFilterPhrase( new FontFilterPhrase( "const GFX_XCHAR Hello[];", "" ) ) );
        // The label lookup compares the extern line.
        assertEquals( 1, filter.checkFilterPhraseLabel( new FontFilterPhrase( "", "extern const GFX_XCHAR Two[];\r\n" ) ) );
        assertEquals( -1, filter.checkFilterPhraseLabel( new FontFilterPhrase( "", "extern const GFX_XCHAR Three[];\r\n" ) ) );
        // A range filter has no phrases, so nothing matches.
        assertEquals( -1, new FontFilter( 'A', 'C' ).checkFilterPhrase( new FontFilterPhrase( HELLO, "" ) ) );

        assertTrue( filter.checkFilterFile( file.getAbsolutePath( ) ) );
        // The file check compares with the absolute path, so a bare name fails.
        assertFalse( filter.checkFilterFile( file.getName( ) ) );
        assertFalse( new FontFilter( 'A', 'C' ).checkFilterFile( FontFilter.NO_FILE_NAME ) );

        // Phrases start in use, and clearing one leaves the other set.
        filter.useFontPhrase( 1, false );
        assertTrue( filter.getFontPhrase( 0 ).getUse( ) );
        assertFalse( filter.getFontPhrase( 1 ).getUse( ) );
        filter.useAllFontPhrases( false );
        assertFalse( filter.getFontPhrase( 0 ).getUse( ) );
        filter.useAllFontPhrases( true );
        assertTrue( filter.getFontPhrase( 1 ).getUse( ) );
    }

    /**
     * The range constructor and the characters that a font can't display
     *
     * @throws IOException if the filter can't be read
     */
    @Test
    public void fontRange( ) throws IOException
    {
        Font font = new Font( Font.DIALOG, Font.PLAIN, 12 );
        FontFilter range = new FontFilter( 'A', 'D' );
        assertEquals( 4, range.getFontRangeSize( ) );
        assertEquals( 'C', range.getCharacter( 2 ) );
        // For a range filter the last index is the character itself, 'D', not a position.
        assertEquals( 'D', range.getLastCharacterIdx( ) );
        assertTrue( range.checkFontRange( font ) );
        assertEquals( 0, range.getUnprintableCharacters( font ).length );

        FontFilter filter = new FontFilter( write( FILTER, "UTF-8" ) );
        // U+0378 is unassigned in Unicode, so Dialog can't display it and it is the only character
        // returned.
        assertFalse( filter.checkFontRange( font ) );
        assertArrayEquals( new char[] { '\u0378' }, filter.getUnprintableCharacters( font ) );
    }

    /**
     * The phrase delimiter is valid when the last line that isn't empty has one
     *
     * @throws IOException if the filter can't be read
     */
    @Test
    public void phraseDelimiter( ) throws IOException
    {
        // The blank line is passed over, the added "Three: abc" has no "//", and a filter with
        // only "include:" has none.
        assertTrue( FontFilter.checkForValidPhraseDelimiter( write( FILTER + "\r\n", "UTF-8" ) ) );
        assertFalse( FontFilter.checkForValidPhraseDelimiter( write( FILTER + "Three: abc\r\n", "UTF-8" ) ) );
        assertFalse( FontFilter.checkForValidPhraseDelimiter( write( "include: abc\r\n", "UTF-8" ) ) );
    }

    /**
     * A file without a byte order mark, or in UTF-32, is refused
     *
     * @throws IOException if the file can't be written
     */
    @Test
    public void encodingRefused( ) throws IOException
    {
        File file = folder.newFile( );
        Files.write( file.toPath( ), FILTER.getBytes( "UTF-8" ) );
        try
        {
            // Without the byte order mark the encoding can't be found, and the constructor throws.
            new FontFilter( file );
            fail( "a filter without a byte order mark was read" );
        }
        catch ( IOException e )
        {
            assertTrue( e.getMessage( ).startsWith( "Font file encoding format can not be determined." ) );
        }
        try
        {
            FontFilter.checkForValidPhraseDelimiter( write( FILTER, "UTF-32BE" ) );
            fail( "a UTF-32 filter was read" );
        }
        catch ( IOException e )
        {
            // The message names UTF-32BE: the mark is recognised, but that encoding is refused.
            assertTrue( e.getMessage( ).startsWith( "Font file encoding format, UTF-32BE, can not be determined." ) );
        }
    }
}
