package com.microchip.grc.lib.common;

public enum KeyWords
{
    KEYWORD_1( "auto" ), KEYWORD_2( "break" ), KEYWORD_3( "case" ),
    KEYWORD_4( "char" ), KEYWORD_5( "const" ), KEYWORD_6( "continue" ),
    KEYWORD_7( "default" ), KEYWORD_8( "do" ), KEYWORD_9( "double" ),
    KEYWORD_10( "else" ), KEYWORD_11( "enum" ), KEYWORD_12( "extern" ),
    KEYWORD_13( "float" ), KEYWORD_14( "for" ), KEYWORD_15( "goto" ),
    KEYWORD_16( "if" ), KEYWORD_17( "int" ), KEYWORD_18( "long" ),
    KEYWORD_19( "register" ), KEYWORD_20( "return" ), KEYWORD_21( "short" ),
    KEYWORD_22( "signed" ), KEYWORD_23( "sizeof" ), KEYWORD_24( "static" ),
    KEYWORD_25( "struct" ), KEYWORD_26( "switch" ), KEYWORD_27( "typedef" ),
    KEYWORD_28( "union" ), KEYWORD_29( "unsigned" ), KEYWORD_30( "void" ),
    KEYWORD_31( "volatile" ), KEYWORD_32( "while" ),
    ;

    private String keyWord;

    /**
     * Constructor of the C keyword
     *
     * @param word text for the keyword
     */
    private KeyWords( String word )
    {
        this.keyWord = word;
    }

    /**
     * Method to get the keyword text
     *
     * @return the keyword text
     */
    public String getWord( )
    {
        return ( keyWord );
    }

    /**
     * Method to check whether a word is a keyword
     *
     * @param wordToCheck word to check if a keyword
     * @return boolean flag to indicate if the word is a keyword
     */
    public static boolean checkForKeyWords( String wordToCheck )
    {
        boolean isKeyWord = false;

        KeyWords[] kw = KeyWords.values( );

        for ( int i = 0; i < kw.length; i++ )
        {
            if ( kw[i].getWord( ).equals( wordToCheck ) )
            {
                isKeyWord = true;
                break;
            }
        }
        return ( isKeyWord );
    }
}
