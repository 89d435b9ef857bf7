/*
 * Breaks a delimiter definition into tokens, each holding either one character or one byte, plus
 * how many input characters it used. Data.convertToBytes calls getToken at an index, writes the
 * token's character or byte, and then advances by getSize. Size must therefore count every
 * character consumed, or the next token starts in the wrong place.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.InvalidDataException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

public class DelimiterToken {
	//--- Instance variables ---
	char 	_char;
	byte 	_byte;
	/**
	 * Number of input characters the token consumed, including any leading backslash.
	 */
	int  	_size;
	boolean _isChar = false;
	boolean _isByte = false;
	
	/** Debug logging hook, currently does nothing */
	static void log(String msg) {
	}

	/** Debug logging hook, currently does nothing */
	static void log(char c) {
	}

	/** Determines next delimiter symbol 
	 * All escaped characters are output as containing one character.
	 * \0x00 to \0xFF are output as containing a single byte
	 */

	public static DelimiterToken getToken(String in, int start) throws InvalidDataException {
		DelimiterToken token;
		char c = in.charAt(start);
		log(c);	
		if (c == '\\') {
			int i = start+1;
			int len = in.length();
			// A lone trailing backslash stands for itself and uses one character.
			if (i == len)
				token = createCharToken(c);
			else {
				log(in.charAt(i));			
				if (in.charAt(i)=='0') { 
					// A \0 that is not followed by x or X, or that ends the input, is the byte
					// zero with size 2; for example, \0a yields byte 0 and leaves a for the next
					// token.
					if (++i < len) {	// must be a byte if possible
						log(in.charAt(i));
						if (in.charAt(i)=='x' || in.charAt(i)=='X') {
							if (++i < len) {
								log(in.charAt(i));
								char c1 = in.charAt(i);
								byte b = 0;
								// Size 4 covers the backslash, 0, x and one hex digit, and a
								// second hex digit raises it to 5. So \0x41 gives byte 65 with
								// size 5, while \0x4z keeps byte 4 with size 4.
								int size = 4;
								try {
									b = Byte.parseByte(String.valueOf(c1),16);									
									if (++i < len) {
										log(in.charAt(i));
										try {
											int t =  Integer.parseInt(in.substring(i-1, i+1),16);
											if (t <=255)
												b = (byte)t;
											size++;
										} catch(NumberFormatException e) {
											log(EngineMessage.formatMessage(SharedEngineExceptionConstants.COULDNT_PARSE_NUMBER));									
										}
									}
									token = createByteToken(b, size);	
								} catch(NumberFormatException e) {
									// If the character after \0x is not a hex digit, the backslash
									// becomes a plain character and what follows is read as
									// ordinary characters.
									token = createCharToken(c);
								}
							} else 
								token = createCharToken(c);
						} else
							token = createByteToken((byte)0, 2);
					} else 
						token = createByteToken((byte)0, 2);			
				} else if (Character.isDigit(in.charAt(i))) {					
					int b = 0;
					int size = 1;
					// Decimal escapes take digits until the value would pass 255; that last digit
					// is dropped and not consumed. So \300 gives byte 30 with size 3, and the
					// final 0 becomes the next token.
					while(Character.isDigit(in.charAt(i))) {
						log(in.charAt(i));
						b *=10;
						b+=Character.digit(in.charAt(i),10);
						if (b > 255) {
							b -= Character.digit(in.charAt(i),10);
							b /= 10;
							break;
						}
						size++;
						if (++i >= len)
							break;
					}
					token = createByteToken((byte)b, size);
				} else {
					switch (in.charAt(i)) {
						case '\\':
							token = createCharToken('\\', 2);
							break;
						case 'n': 
							token = createCharToken('\n', 2);
							break;
						case 'r':
							token = createCharToken('\r', 2);
							break;
						case 't': 
							token = createCharToken('\t', 2);
							break;
						case 'f': 
							token = createCharToken('\f', 2);
							break;
						default:
							// Any other escaped character is rejected, and the error names the
							// two-character escape.
							throw new InvalidDataException(SharedEngineExceptionConstants.INVALID_ESCAPE_CHARACTER, 
														   new String[] {in.substring(i-1, i+1)});
					}
				}
			}
		} else {
			token = createCharToken(c);
		}
		return token;
	}
	
	static DelimiterToken createCharToken(char c) {
		return createCharToken(c,1);
	}
	
	static DelimiterToken createCharToken(char c, int size) {
		Object[] obj = new Object[2];
		obj[0] = Integer.toString(c);
		obj[1] = Integer.toString(size);
		log(EngineMessage.formatMessage(SharedEngineExceptionConstants.CREATING_CHAR, obj));
		DelimiterToken t = new DelimiterToken();		
		t._char = c;
		t._size = size;
		t._isChar = true;
		return t;
	}
	
	static DelimiterToken createByteToken(byte b, int size) {
		Object[] obj = new Object[2];
		obj[0] = Byte.toString(b);
		obj[1] = Integer.toString(size);
		log(EngineMessage.formatMessage(SharedEngineExceptionConstants.CREATING_BYTE, obj));
		DelimiterToken t = new DelimiterToken();
		t._byte = b;
		t._size = size;
		t._isByte = true;
		return t;
	}
	
	public boolean isChar() {
		return _isChar;
	}
	
	public boolean isByte() {
		return _isByte;
	}
	
	public int getSize() {
		return _size;
	}
	
	public char getChar() {
		return _char;
	}
	
	public byte getByte() {
		return _byte;
	}

}
