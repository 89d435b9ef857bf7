/*
 * Percent-encodes eight characters in a string (#, space, backslash, caret, braces and square
 * brackets) by running one precompiled regex per character in turn, each replacing every
 * occurrence. The percent sign itself is not encoded. None of the replacement texts contains a
 * character a later pattern matches, so the order of passes causes no double encoding.
 */
package com.elnetec.dfdm.util.appLauncher;

import java.util.regex.Pattern;

/**
 * Utility class to handle encoding URIs
 */
public class URIUtil
{
    // Constants to represent special characters
    private static final String SPACE_VALUE     = " ";
    /**
     * Public, unlike the other constants; like every replacement here it contains no $ or
     * backslash, which Matcher.replaceAll would otherwise interpret.
     */
    public static final String SPACE_REPLACEMENT = "%20";
    
    private static final String POUND_VALUE       = "#";
    private static final String POUND_REPLACEMENT = "%23";

    /**
     * As a Java literal this is two backslashes, which as a regex matches one literal backslash.
     */
    private static final String BACKSLASH_VALUE       = "\\\\";
    private static final String BACKSLASH_REPLACEMENT = "%5C";
    
    private static final String CARET_VALUE = "^";
    private static final String CARET_REPLACEMENT = "%5E";

    private static final String OPEN_BRACE_VALUE       = "{";
    private static final String OPEN_BRACE_REPLACEMENT = "%7B";

    private static final String CLOSE_BRACE_VALUE       = "}";
    private static final String CLOSE_BRACE_REPLACEMENT = "%7D";

    private static final String OPEN_BRACKET_VALUE       = "[";
    private static final String OPEN_BRACKET_REPLACEMENT = "%5B";

    private static final String CLOSE_BRACKET_VALUE       = "]";
    private static final String CLOSE_BRACKET_REPLACEMENT = "%5D";
   
    // Patterns used to Replace invalid characters with their valid, accepted equivalents
    static Pattern POUND_ENCODED_PATTERN = Pattern.compile(POUND_VALUE);
    
    static Pattern SPACE_ENCODED_PATTERN = Pattern.compile(SPACE_VALUE);    
  
    static Pattern BACKSLASH_ENCODED_PATTERN = Pattern.compile(BACKSLASH_VALUE);
    
    /**
     * The leading backslash makes the regex metacharacter match literally; # and space need no
     * escape because they carry no special meaning without the COMMENTS flag.
     */
    static Pattern CARET_ENCODED_PATTERN = Pattern.compile("\\" + CARET_VALUE);
        
    static Pattern OPEN_BRACE_ENCODED_PATTERN = Pattern.compile("\\" + OPEN_BRACE_VALUE);
    
    static Pattern CLOSE_BRACE_ENCODED_PATTERN = Pattern.compile("\\" + CLOSE_BRACE_VALUE);
    
    static Pattern OPEN_BRACKET_ENCODED_PATTERN = Pattern.compile("\\" + OPEN_BRACKET_VALUE);
    
    static Pattern CLOSE_BRACKET_ENCODED_PATTERN = Pattern.compile("\\" + CLOSE_BRACKET_VALUE);
    
    /**
     * Replaces special characters with equivalent encoded values
     * 
     * @param strURI connection URI to be converted
     * 
     * @return connection URI with special characters converted
     */
    public static String encodeSpecialCharacters(String strURI)
    {
        // A null input skips every pass and is returned as null.
        if (strURI != null)
        {
            // # --> %23
            strURI = POUND_ENCODED_PATTERN.matcher(strURI).replaceAll(POUND_REPLACEMENT);
            // space --> %20
            strURI = SPACE_ENCODED_PATTERN.matcher(strURI).replaceAll(SPACE_REPLACEMENT);
            // \ --> %5C
            strURI = BACKSLASH_ENCODED_PATTERN.matcher(strURI).replaceAll(BACKSLASH_REPLACEMENT);
            // { --> %7B
            strURI = OPEN_BRACE_ENCODED_PATTERN.matcher(strURI).replaceAll(OPEN_BRACE_REPLACEMENT);
            // } --> %7D
            strURI = CLOSE_BRACE_ENCODED_PATTERN.matcher(strURI).replaceAll(CLOSE_BRACE_REPLACEMENT);
            // [ --> %5B
            strURI = OPEN_BRACKET_ENCODED_PATTERN.matcher(strURI).replaceAll(OPEN_BRACKET_REPLACEMENT);
            // ] --> %5D
            strURI = CLOSE_BRACKET_ENCODED_PATTERN.matcher(strURI).replaceAll(CLOSE_BRACKET_REPLACEMENT);            
            // ^ --> %5E               
            strURI = CARET_ENCODED_PATTERN.matcher(strURI).replaceAll(CARET_REPLACEMENT);
           
        }
        return strURI;
    }
    
}
