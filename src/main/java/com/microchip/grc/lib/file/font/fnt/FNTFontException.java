package com.microchip.grc.lib.file.font.fnt;

/**
 * This class implements the Exception for FNT file
 * 
 */

public class FNTFontException extends Exception
{
    private String  message;
    
    /**
     * Constructor
     */
    
    public FNTFontException(String msg)
    {
        message = msg;
    }
    
    /**
     * Return the message
     */
    
    public String getMessage() 
    {
        return message;
    }    
}
