package com.microchip.grc.lib.file.font.filter;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedList;

/** The object model for a font filter */
public class FontFilter
{
	public final static String NO_FILE_NAME = "None";

	/** The object model for the characters in the font filter. */
	private LinkedList fontRange;
	
	/** The filter phrase related. */
	private LinkedList phraseList;
	private String filterFile;

	/**
	 * Creates a filter for a range of characters.
	 *
	 * @param startChar the start character
	 * @param endChar the end character
	 */
	public FontFilter(char startChar, char endChar)
	{
		fontRange = new LinkedList();
		phraseList = new LinkedList();
		
		// Both ends are included, and each entry gets the character itself as both constructor
		// arguments.
		for (char c = startChar; c <= endChar; c++)
		{
			FontFilterCharacter filterChar = new FontFilterCharacter(c,c);
			fontRange.add(filterChar);
		}
		filterFile = FontFilter.NO_FILE_NAME;
	}

	/**
	 * Creates a filter from the named filter file
	 * @throws IOException 
	 */
	public FontFilter (String filterFileName) throws IOException
	{
		this (new File(filterFileName));
	}
	/**
	 * Creates a filter from an existing filter file
	 * @throws IOException 
	 */
	public FontFilter (File fontFilterFile) throws IOException
	{
		fontRange = new LinkedList();
		phraseList = new LinkedList();

		// The range must be read first: it ends with createFontIdx, and getPharses looks up those
		// indexes, skipping characters it cannot find.
		createFilterRange (fontFilterFile);
		createPhrases (fontFilterFile);
		// Stored as an absolute path; checkFilterFile compares strings exactly, so callers must
		// pass the same absolute form.
		filterFile = fontFilterFile.getAbsolutePath();
	}

	/**
	 * Returns the first character index in the character filter.
	 * 
	 * @return the first character idx
	 */
	public int getFirstCharacterIdx() 
	{
		FontFilterCharacter filterChar;
		
		// On an empty range LinkedList.get throws IndexOutOfBoundsException; the other first and
		// last getters do the same.
		filterChar = (FontFilterCharacter)fontRange.get(0);
		return filterChar.index;
	}

	/**
	 * Returns the last character index in the character filter.
	 * 
	 * @return the last character idx
	 */
	public int getLastCharacterIdx() 
	{
		FontFilterCharacter filterChar;
		
		filterChar = (FontFilterCharacter)fontRange.get(fontRange.size() - 1);
		return filterChar.index;
	}

	/**
	 * Returns the character at the given position in the filter.
	 * 
	 * @return the character at index
	 */
	public char getCharacter(int index)
	{
		FontFilterCharacter filterChar;
		filterChar = (FontFilterCharacter)fontRange.get(index);
		return filterChar.character;
	}

	/**
	 * Returns the first character in the character filter.
	 * 
	 * @return the first character
	 */
	public char getFirstCharacter() 
	{
		
		FontFilterCharacter filterChar;
		filterChar = (FontFilterCharacter)fontRange.get(0);
		return filterChar.character;

	}

	/**
	 * Returns the last character in the character filter.
	 * 
	 * @return the last character
	 */
	public char getLastCharacter() 
	{
		FontFilterCharacter filterChar;
		filterChar = (FontFilterCharacter)fontRange.get(fontRange.size() - 1);			
		return filterChar.character;
	}

	/**
	 * Returns the count of the number of characters
	 * in the range.
	 * 
	 * @return the font range size
	 */
	public int getFontRangeSize()
	{
		return fontRange.size();
	}
	
	/**
	 * Returns the number of phrases in the filter.
	 * 
	 * @return the font phrase size
	 */
	public int getFontPhraseSize()
	{
		return phraseList.size();
	}

	/**
	 * Returns a phrase in the filter.
	 * 
	 * @return the phrase
	 */
	public FontFilterPhrase getFontPhrase(int i)
	{
		FontFilterPhrase pharse = (FontFilterPhrase)phraseList.get(i);
		return pharse;
	}
	
	/**
	 * Updates the use flag of a phrase.
	 */
	public void useFontPhrase(int i, boolean flag)
	{
		FontFilterPhrase pharse = (FontFilterPhrase)phraseList.get(i);
		pharse.setUse(flag);
	}

	/**
	 * Updates the use flag of all phrases.
	 */
	public void useAllFontPhrases(boolean flag)
	{
		FontFilterPhrase pharse;
		
		for(int i=0;i<phraseList.size();i++)
		{
			pharse = (FontFilterPhrase)phraseList.get(i);
			pharse.setUse(flag);
		}
	}

	/**
	 * Checks if the given file is the filter file.
	 * 
	 * @return true, if successful
	 */
	public boolean checkFilterFile(String filterFileName)
	{
		// "None" never matches, even for a range-built filter that stores it.
		if(filterFileName.equals(FontFilter.NO_FILE_NAME) == true)return(false);
		if(filterFileName.equals(filterFile)==true)return(true);
		return(false);
	}

	/**
	 * Checks if the filter pharse is in the list.
	 * 
	 * @return the index of the phrase, or -1
	 */
	public int checkFilterPhrase(FontFilterPhrase filterPhrase)
	{
		FontFilterPhrase pharse;

		if(phraseList.size() ==0)return(-1);
				
		for(int i=0;i<phraseList.size();i++)
		{
			pharse = (FontFilterPhrase)phraseList.get(i);
			// Compares the whole generated text, values and trailing comment included.
			if(pharse.getPhrase().equals(filterPhrase.getPhrase()))return(i);
		}
		
		return(-1);
	}

	/**
	 * Checks if the filter pharse label is in the list.
	 * 
	 * @return the index of the phrase, or -1
	 */
	public int checkFilterPhraseLabel(FontFilterPhrase filterPhrase)
	{
		FontFilterPhrase pharse;
		
		if(phraseList.size() ==0)return(-1);
		
		for(int i=0;i<phraseList.size();i++)
		{
			pharse = (FontFilterPhrase)phraseList.get(i);
			// Comparing externs compares labels, since the rest of each declaration is fixed text.
			if(pharse.getExtern().equals(filterPhrase.getExtern()))return(i);
		}
		
		return(-1);
	}	

	/**
	 * This method is used to replace the label on a phrase
	 */
	public void replaceFilterPhraseLabel(int i, String label)
	{
		FontFilterPhrase pharse;
		
		pharse = (FontFilterPhrase)phraseList.get(i);

		// Read the old label before editing, since it is parsed out of the extern text about to
		// change.
		String oldLabel = getFilterPhraseLabel(i);
		String phrase = pharse.getPhrase();
		// Matching " label[]" with its leading space and brackets touches only the declared name.
		pharse.setPhrase(phrase.replace(" "+oldLabel+"[]", " "+label+"[]"));
		String extern = pharse.getExtern();
		pharse.setExtern(extern.replace(" "+oldLabel+"[]", " "+label+"[]"));
		return;
	}	

	/**
	 * This method is used to get the label on a phrase
	 * 
	 * @return the string
	 */
	public String getFilterPhraseLabel(int i)
	{
		FontFilterPhrase pharse = (FontFilterPhrase)phraseList.get(i);

		String label = pharse.getExtern();

		// The label follows this fixed prefix that getPharses writes, so "extern const GFX_XCHAR
		// Hello[];" gives "Hello".
		int idx = "extern const GFX_XCHAR ".length();
		int index = idx;
		while(label.charAt(index) != '[')
		{
			index++;
		}
		label = label.substring(idx, index);
		return(label);
	}
	
	/**
	* This method is used to determine if a specified font 
	* can display all of the characters in the filter.
	* 
	* @param f the font
	* @return true, if successful
	*/
	public boolean checkFontRange(Font f)
	{
		for(int i=0;i<this.getFontRangeSize();i++)
		{
			if(!f.canDisplay(this.getCharacter(i)))
			{
				return(false);
			}
		}
		return(true);
	}

	/**
	* This method returns the characters in the filter that
	* a specified font can not display.
	* 
	* @param f the font
	* @return the unprintable characters
	*/
	public char[] getUnprintableCharacters(Font f)
	{
		// Sized for the case where every character is unprintable; position() is how many were
		// found.
		CharBuffer buffer = CharBuffer.allocate(this.getFontRangeSize());

		for(int i=0;i<this.getFontRangeSize();i++)
		{
			if(!f.canDisplay(this.getCharacter(i)))
			{
				buffer.put(this.getCharacter(i));				
			}
		}

		char[] array = new char[buffer.position()];		
		for(int i=0;i<buffer.position();i++)
		{
			array[i] = buffer.get(i);				
		}
		return(array);
	}
	
	public String getFontFilterFileName()
	{
		return filterFile;
	}
	
	/**
	 * This method is used to determine if the
	 * delimiter is valid
	 * 
	 * @return true, if successful
	 */
	public static boolean checkForValidPhraseDelimiter(File filterFile) throws IOException
	{
		boolean delimiterAtEnd = false;

		FileEncodingType encFormat = getValidEncodingFormat(filterFile);
		FileInputStream fis = new FileInputStream(filterFile);
		InputStreamReader isr = new InputStreamReader(fis, encFormat.getEncodingText());
        BufferedReader br = new BufferedReader(isr);

        String line ="";
        String contents = "";
        while( (contents = br.readLine( )) != null)
        {
        	if(contents.length() ==0)
        	{
        		continue;
        	}
        		
        	if(contents.contains("//") == true)
        	{
        		delimiterAtEnd = true;
        	}
        	line = contents;
        }
        br.close();
        
        // Net effect: true only when the last non-empty line contains "//", and false for an empty
        // file. getPharses closes a phrase only on such a line, so a final phrase lacking one is
        // never added.
        if(delimiterAtEnd == true)
        {
        	if(line.contains("//") == true)
        	{
        		delimiterAtEnd = true;
        	}
	        else
	        {
	        	delimiterAtEnd = false;
	        }
        }				            	
        return(delimiterAtEnd);
	
	}
	
	/** This type is used to wrap all of the file encoding types.
	 */
	enum FileEncodingType
	{
		/**
		 * Order matters: getEncodingFormat tries these from last to first.
		 */
		UTF_8("UTF-8", 1, true),			
		UTF_16BE("UTF-16BE", 2, true),
		UTF_16LE("UTF-16LE", 2, true),
		UTF_32BE("UTF-32BE", 4, false),
		UTF_32LE("UTF-32LE", 4, false);

		/** The Charset encoding text. */
		private String text;
		
		/** The Character size. */
		private int characterSize;
		
		/** true if the file encoding type is currently valid. */
		private boolean valid;
		
	    /**
	     * Private constructor.
	     * @param text specifies Charset text to be converted to a constant text string
	     * @param size specifies character size 
	     * @param valid specifies whether encoding for this type is valid
	     */
		FileEncodingType(String text, int size, boolean valid)
	    {
	    	this.text = text;
	    	this.characterSize = size;
	    	this.valid = valid;
	    }
	
	    /**
	     * Allows access to the Charset encoding text string
	     * @return Charset encoding text string
	     */
	    public String getEncodingText() {
			return text;
		}
	    
	    /**
	     * Allows access to the character size 
	     * @return character size
	     */
	    public int getCharacterSize() {
			return characterSize;
		}
	    
	    /**
	     * Allows access to indication whether encoding is valid
	     * @return true if encoding is valid, false otherwise
	     */
	    public boolean isValid() {
			return valid;
		}
	
	    /**
	     * This method returns the file encoding format if it can be determined; otherwise it returns null.
	     * @param inputFile specifies the input file for this method
	     * @return FileEncodingFormat if input file format is one of the enumerated types, null otherwise
		 * @throws IOException occurs if a stream error occurs
	     */
        public static FileEncodingType getEncodingFormat( File inputFile )
		throws IOException
        {
        	FileEncodingType encFormat = null;
	        FileEncodingType[] encFormatTypes = FileEncodingType.values();
	        
	        for(int i=encFormatTypes.length-1; i>=0; i--) { // UTF-32LE before the UTF-16LE mark it starts with
	        	Charset charset = Charset.forName(encFormatTypes[i].getEncodingText());
	        	// Charsets with a named byte order add no mark of their own, so this yields
	        	// exactly the mark: 3 bytes for UTF-8, 2 for UTF-16, 4 for UTF-32.
	        	byte[] byteOrderMark = "\uFEFF".getBytes(charset);
	
	        	// Reopened for each candidate so every comparison reads from the first byte.
	        	FileInputStream input = new FileInputStream(inputFile);
	        	byte[] fileOrderMark = new byte[byteOrderMark.length];
	        	input.read(fileOrderMark);
	        	input.close();
	        	if (Arrays.equals(fileOrderMark, byteOrderMark)){
	        		encFormat = encFormatTypes[i];
	        		break;
	        	}        		        	
	        }
	    
	        return encFormat;
        }
	}
	

	
	/**
	 * Callers get only UTF-8 or UTF-16; a file with no mark or with a UTF-32 mark raises
	 * IOException.
	 */
	private static FileEncodingType getValidEncodingFormat(File inputFile)
	throws IOException
	{
		FileEncodingType encFormat = FileEncodingType.getEncodingFormat(inputFile);

		if (encFormat == null)
		{
			throw new IOException("Font file encoding format can not be determined.\r\n"+
                                "  Please save the file in an UTF-8, Unicode (UTF-16) Big Endian, or Unicode (UTF-16) Little Endian format.");
		}
		else if (encFormat.isValid() == false)
		{
			throw new IOException(String.format("Font file encoding format, %s, can not be determined.\r\n" +
                                              "Please save the file in an UTF-8, Unicode (UTF-16) Big Endian, or Unicode (UTF-16) Little Endian format.",
                                              encFormat.getEncodingText()));
		}
		
		return encFormat;
	}

	/**
	 * This method is used to create the font filter range.
	 * @param fontFilterFile 
	 * @throws IOException 
	 */
	private void createFilterRange(File fontFilterFile) throws IOException
	{
		FileEncodingType encFormat = getValidEncodingFormat(fontFilterFile);
		FileInputStream fis = new FileInputStream(fontFilterFile);
		InputStreamReader isr = new InputStreamReader(fis, encFormat.getEncodingText()); 
		BufferedReader br = new BufferedReader(isr);
		
		// ignore byte ordering mark character at start of unicode files
		br.skip(1);
		// Each call handles one line; blank and comment-only lines return true, so reading stops
		// only at end of file.
		while (getFontCharacters(br))
			;
		
		// Indexes are assigned only after all inserts, since each sorted insert shifts later
		// positions.
		createFontIdx();
		
		fis.close();
		isr.close();
		br.close();
	}

	/**
	 * This method is used to create the phrases in the filter.
	 * @param fontFilterFile 
	 * @throws IOException 
	 */
	private void createPhrases(File fontFilterFile) throws IOException
	{
		FileEncodingType encFormat = getValidEncodingFormat(fontFilterFile);
		FileInputStream fis = new FileInputStream(fontFilterFile);
		InputStreamReader isr = new InputStreamReader(fis, encFormat.getEncodingText()); 
		BufferedReader br = new BufferedReader(isr);

		// ignore byte ordering mark character at start of unicode files
		br.skip(1);
		getPharses(br);
		
		fis.close();
		isr.close();
		br.close();
	}	
	
	/**
	 * Reads the next line of the file.
	 * 
	 * @param br the Unicode character reader
	 * @return the char[], or null at the end of the file
	 * @throws IOException 
	 */
	private char[] getContentLine(BufferedReader br) throws IOException
	{
		char[] line = null;

		String lineString;
		// Returns after one line; null comes only at end of file, and a blank line gives an empty
		// array.
		while( (lineString = br.readLine( ) ) != null)
		{		
			line = lineString.toCharArray( );
			break;
		}
		
		return line; 
	}
	
	/**
	 * 
	 * This method is used to get the contents for an
	 * font line in the file. This is the line starting
	 * with the keyword, font:   
	 * 
	 * @param br the Unicode character reader
	 * @return the char[]
	 * @throws IOException 
	 */
	private char[] getFontCharacterLine(BufferedReader br) throws IOException
	{
		char[] line = new char[0];
		char[] contents = getContentLine(br);
		
		if(contents == null) return(null);

		// needs to exclude the comment lines and blank lines
		if(contents.length > 0)
		{
			String lineString = new String(contents);
			
			int i = -1;
			
			// check for comments
			i = lineString.lastIndexOf("//");
			
			if(i < 0)
			{
				// check for the line return caracter
				i = lineString.lastIndexOf("\r");					
			}
			
			if(i < 0)
			{
				// go with what we have
				i = lineString.length();
			}
			
			// A colon at position 1 or later marks a label line, which gives only the characters
			// after the colon. Other lines give all text before the last "//".
			if(lineString.indexOf(":") > 0)
			{
				// size is one more than the characters copied: "Hi:AB" gives a 3-slot array
				// "AB\0", and checkFontCharacter drops the trailing '\0'.
				int size = (i - lineString.indexOf(":"));
				
				// A "//" before the colon makes size zero or less, so the line adds nothing.
				if(size > 0)
				{
					line = new char[size];
					lineString.getChars(lineString.indexOf(":")+1, i,line, 0);
				}
			}
			else if(i > 0)
			{
				line = new char[i];				
				lineString.getChars(0, i,line, 0);
			}					
		}
		
		return line; 
	}

	/**
	 * This method is used in the process of
	 * getting the description for this font in the file. 
	 * 
	 * @param br the Unicode character reader
	 * @return false at the end of the file
	 * @throws IOException 
	 */
	private boolean getFontCharacters(BufferedReader br) throws IOException
	{
		char[] contents = getFontCharacterLine(br);
		
		if(contents == null) return(false);
		// An empty array means nothing to add on this line; keep reading.
		if(contents.length ==0) return(true);
		
		for(int i=0;i<contents.length;i++)
		{
			// Characters below 0x20 are never added, which also drops the '\0' padding from
			// getFontCharacterLine.
			if(checkFontCharacter(contents[i]) == true)
			{
				if(isAlreadyInList(contents[i]) == false)
				{
					addFontCharacter(contents[i]);
				}
			}
		}
		
		return(true); 
	}
	
	/**
	 * This method is used in the process of
	 * getting any phrases for this font in the file. 
	 * 
	 * @param br the Unicode character reader
	 * @throws IOException 
	 */
	private void getPharses(BufferedReader br) throws IOException
	{
		int i = -1;
		String pharse = null;
		char[] contents = getContentLine(br);
		String label ="";
		String extern = "";
		String phraseSpace = "";
				
		while(contents != null)
		{
			if(contents.length > 0)
			{
				String lineString = new String(contents);
				
				// skip past the // comments			   
				i = lineString.lastIndexOf("//");

				// or beyond the lengh of the line
				if(i == -1)
				{
					i = lineString.length();
				}
				boolean exclude = false;
				
				// A "label:" line opens a phrase; the "include" label never does.
				if(lineString.indexOf(":") > 0)
				{
					label = lineString.substring(0, lineString.indexOf(":"));
					if(!label.equals("include"))
					{
					
						pharse = "const GFX_XCHAR "+label+"[]";
						extern = "extern "+pharse+";"+"\r\n";
						
						pharse+= " = {  ";
						
						// keep this as long as the pharse string
						phraseSpace = "";
						// Padding one character shorter than the opening text, used to indent
						// continuation lines.
						for(int j=0; j < (pharse.length()-1);j++)
						{
							phraseSpace+= " ";
						}						
						// Each character between the colon and any "//" becomes its filter index;
						// with 'A' at 0x20, "Hi:A" adds " 0x0020,".
						for(int j=lineString.indexOf(":")+1; j<i;j++)
						{
							
							int idx = getFontCharacterIdx(lineString.charAt(j));
	
							// may want ot collet these error later
							if(idx > -1)
							{
								String temp = String.format(" 0x%04X,",idx);
								pharse+= temp;
							}
						}	
					}
					else
					{
						exclude = true;
					}
				}	
				else if(pharse != null)
				{			
					// A line without a colon continues the open phrase: a 0x000A entry marks the
					// line break, then that line's characters follow.
					pharse+= " 0x000A,\r\n";
					pharse+= phraseSpace;
					for(int j=0; j<i;j++)
					{
						int idx = getFontCharacterIdx(lineString.charAt(j));
						// may want ot collect these error later						
						if(idx > -1)
						{
							String temp = String.format(" 0x%04X,",idx);
							pharse+= temp;
						}					
					}
				}
				// A "//" at position 1 or later closes the phrase with a 0x0000 terminator and the
				// comment text; one at position 0 does not.
				if((exclude == false) && (pharse != null) && (lineString.lastIndexOf("//") > 0))
				{
					pharse+= " 0x0000    };    ";
					pharse+= lineString.substring(lineString.lastIndexOf("//"), lineString.length())+"\r\n\r\n";
					
					// extern holds only the declaration, which the label methods parse and
					// compare.
					FontFilterPhrase filterPharse = new FontFilterPhrase(pharse, extern);
					phraseList.add(filterPharse);
					pharse = null;
				}								
			}	
			contents = getContentLine(br);
		}
	}

	/**
	 * This method is used to screen the character.
	 * returns true if the character is included in the filter
	 * according to the the specified filter rules.
	 * @param character 
	 * @return true, if check filter character
	 */
	private boolean checkFontCharacter(char character)
	{
		// this code is factored out to allow the developer
		// to update the filter logic if the defaults do not
		// suit the implementation
		if(character < 0x20)
		{
			return(false);
		}
		return(true);
	}
		
	/**
	 * This method is used to check for if the character in on the text
	 * list, if so then it is in the filter. This also check for
	 * duplicate characters.
	 * @param character 
	 * @return true, if is already in list
	 */
	private boolean isAlreadyInList(char character)
	{
		for(int i=0;i<fontRange.size();i++)
		{
			if(character == getCharacter(i))
			{
				return(true);
			}
		}
		return(false);
	}

	/**
	 * This method is used to add the character to the filter,
	 * sorted in order in the list.
	 * 
	 * @param character the character
	 */
	private void addFontCharacter(char character)
	{
		int idx = 0;
		
		// Inserts before the first larger character, keeping the list in ascending order;
		// duplicates are screened out before this call.
		for(idx=0;idx<fontRange.size();idx++)
		{
			if(character < getCharacter(idx))
			{
				break;
			}
		}
		
		// The 0 does not last: createFontIdx later sets every entry's index.
		FontFilterCharacter fontChar = new FontFilterCharacter(0,character);
		fontRange.add(idx,fontChar);
	}
	
	/**
	 * This method is used to create a mapping between the filter 
	 * character index and the character
	 */
	private void createFontIdx()
	{
		// Indexes run from 0x20 in list order, not by character code; a filter of 'A', 'Z', 'a'
		// maps them to 0x20, 0x21, 0x22.
		int idx = 0x20;
		FontFilterCharacter character;

		for(int i=0;i<fontRange.size();i++)
		{
			character = (FontFilterCharacter)fontRange.get(i);
			character.index = idx;
			idx++;
		}			
	}
	
	/**
	 * This method is used to get the character index in the filler
	 * for the specify character. 
	 * 
	 * @param character the character
	 * @return the font character idx
	 */
	private int getFontCharacterIdx(char character)
	{
		FontFilterCharacter filterChar;
		
		for(int i=0;i<fontRange.size();i++)
		{
			filterChar = (FontFilterCharacter)fontRange.get(i);
			if(filterChar.character == character)
			{
				return(filterChar.index);
			}
		}			
		// -1 marks a character outside the filter; phrase building skips such characters.
		return(-1);
	}
}
