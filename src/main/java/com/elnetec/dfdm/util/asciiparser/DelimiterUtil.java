package com.elnetec.dfdm.util.asciiparser;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DecimalPoint_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignEncoding_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.SignPostion_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.prefs.Preferences;
import java.util.regex.Pattern;

/**
 * 
 *  This class has static helper methods for Delimited.
 * 
 *
 */
public class DelimiterUtil {
	
	/**
	 * Preferences for Delimiter Data *       
	 */
	private static Preferences prefs = PreferencesManager.getPreferences().node("settings");

	/**
	 * CR LF for Delimiters *       
	 */
	public static final  String CR_LF = "\r\n";
    /**
     * Each delimiter has three forms: the raw characters the parser splits on, a _DISP name shown
     * in dialogs and stored in the preference lists, and a _PROP text with escapes written out for
     * a Properties file.
     */
    public static final  String CR_LF_DISP = "CR-LF";
    public final static String CR_LF_PROP = "\\r\\n";
	
	/**
	 * LF CR for Delimiters *       
	 */
	public static final  String LF_CR = "\n\r";
	 public static final  String LF_CR_DISP = "LF-CR";
	    public final static String LF_CR_PROP = "\\n\\r";

	/**
	 * CR for Delimiters *       
	 */
	public static final  String CR = "\r";
	 public static final  String CR_DISP = "CR";
	    public final static String CR_PROP = "\\r";

	/**
	 * LF for Delimiters *       
	 */
	public static final  String LF = "\n";
	 public static final  String LF_DISP = "LF";
	    public final static String LF_PROP = "\\n";

	/**
	 * FF for Delimiters *       
	 */
	public static final  String FF = "\f";
	 public static final  String FF_DISP = "FF";
	    public final static String FF_PROP = "\\f";

	/**
	 * COMMA for Delimiters *       
	 */
	public static final  String COMMA = ",";
	 public static final  String COMMA_DISP = ",";
	    /**
	     * Comma, pipe and both quotes are the same text in all three forms, so every lookup
	     * returns them unchanged.
	     */
	    public final static String COMMA_PROP = COMMA;

	/**
	 * PIPE for Delimiters *       
	 */
	public static final  String PIPE = "|";
    public static final  String PIPE_DISP = "|";
    public final static String PIPE_PROP = PIPE;

	/**
	 * TAB for Delimiters *       
	 */
	public static final  String TAB = "\t";
    public static final  String TAB_DISP = "Tab";
    public final static String TAB_PROP = "\\t";

	/**
	 * FS_CHAR for Delimiters *       
	 */
	public static final  String FS_CHAR = "\u001c";
    public static final  String FS_CHAR_DISP = "FSCHAR";
    /**
     * The property form is the literal text backslash followed by 0x1C, not the control character
     * itself.
     */
    public final static String FS_CHAR_PROP = "\\0x1C";

	/**
	 * GS_CHAR for Delimiters *       
	 */
	public static final  String GS_CHAR = "\u001d";
    public static final  String GS_CHAR_DISP = "GSCHAR";
    public final static String GS_CHAR_PROP = "\\0x1D";

	/**
	 * RS_CHAR for Delimiters *       
	 */
	public static final  String RS_CHAR = "\u001e";
    public static final  String RS_CHAR_DISP = "RSCHAR";
    public final static String RS_CHAR_PROP = "\\0x1E";

	/**
	 * US_CHAR for Delimiters *       
	 */
	public static final  String US_CHAR = "\u001f";
    public static final  String US_CHAR_DISP = "USCHAR";
    public final static String US_CHAR_PROP = "\\0x1F";

	/**
	 * SPACE for Delimiters *       
	 */
	public static final  String SPACE = " ";
    public static final  String SPACE_DISP = "Space";
    /**
     * Space is a single space in both its raw and property forms; only the display name differs.
     */
    public final static String SPACE_PROP = " ";

	/**
	 * DOUBLE QUOTE for Delimiters *       
	 */
	public static final  String DOUBLE_QUOTE = "\"";
    public static final  String DOUBLE_QUOTE_DISP = "\"";
    public final static String DOUBLE_QUOTE_PROP = "\"";

	/**
	 * SINGLE QUOTE for Delimiters *       
	 */
	public static final  String SINGLE_QUOTE = "'";
    public static final  String SINGLE_QUOTE_DISP = "'";
    public final static String SINGLE_QUOTE_PROP = "'";

	/**
	 * NONE for Delimiters *       
	 */
	public static final  String NONE = "";
    public static final  String NONE_DISP = "None";
    /**
     * NONE and NONE_PROP are both the empty string, so looking up "" in fetchDisplay gives "None",
     * and "None" in fetchDelimiter gives "".
     */
    public final static String NONE_PROP = "";
	
	/**
	 * The characters used to tokenize the list of delimiters
	 * specified in the pref store *       
	 */
	public final static String TOKENIZER = "%%";

	/**
	 * Default List of Record Separators from Preference Settings *       
	 */
	public final static String DEFAULT_RECORD_SEPARATOR_LIST	= CR_LF_DISP + TOKENIZER +
																  LF_CR_DISP +  TOKENIZER +
																  CR_DISP +     TOKENIZER +
																  LF_DISP +     TOKENIZER +
																  FF_DISP +     TOKENIZER +
																  RS_CHAR_DISP;

	/**
	 * Default List of Field Separators from Preference Settings *       
	 */
	public final static String DEFAULT_FIELD_SEPARATOR_LIST	= COMMA_DISP + TOKENIZER +
																  PIPE_DISP + TOKENIZER +
																  TAB_DISP  + TOKENIZER +
																  SPACE_DISP + TOKENIZER + 
																  US_CHAR_DISP;

	/**
	 * Default List of Field Qualifiers from Preference Settings *       
	 */
	public final static String DEFAULT_FIELD_QUALIFIER_LIST	= DOUBLE_QUOTE_DISP + TOKENIZER +
																  SINGLE_QUOTE_DISP + TOKENIZER +																  
																  NONE_DISP;

	/**
	 * Default Record Separator from Preference Settings *       
	 */
	public final static String DEFAULT_RECORD_SEPARATOR	= CR_LF_DISP;

	/**
	 * Default Field Separator from Preference Settings *       
	 */
	public final static String DEFAULT_FIELD_SEPARATOR	= COMMA_DISP;

	/**
	 * Default Field Qualifier from Preference Settings *       
	 */
	public final static String DEFAULT_FIELD_QUALIFIER	= NONE_DISP;

	/**
	 * The default state of Header Row Activated *       
	 */
	public final static String DEFAULT_HEADER_ROW	= "FALSE";

	/**
	 * Conversions between the three forms: fetchPropertyDisplay maps raw to property,
	 * fetchDelimiter maps display to raw, fetchDisplay maps property to display, and
	 * fetchParserFromProp maps property to raw. All four maps cover the same sixteen delimiters,
	 * so adding a delimiter means adding it to each map in the static block below.
	 */
	private static Map<String, String> fetchPropertyDisplay = new HashMap<String, String>();
	private static Map<String, String> fetchDelimiter = new HashMap<String, String>();
	private static Map<String, String> fetchDisplay = new HashMap<String, String>();
	private static Map<String, String> fetchParserFromProp = new HashMap<String, String>();

	// The following are keys used in prefs to store delimited details
	/**
	 * Key in hashmap to denote attribute value is for the FieldDelimiter *       
	 */
	public static final String FIELD_DELIMITER = "FieldDelimiter";

	/**
	 * Key in hashmap to denote attribute value is for the FieldSeparator *       
	 */
	public static final String FIELD_SEPARATOR = "FieldSeparator";

	/**
	 * Key in hashmap to denote attribute value is for the RecordDelimiter *       
	 */
	public static final String RECORD_SEPARATOR = "RecordDelimiter";

	/**
	 * Key in hashmap to denote attribute value is for the StripLeadingSpaces *       
	 */
	public static final String STRIP_LEADING = "StripLeadingSpaces";
	
	/**
	 * Key in hashmap to denote attribute value is for the StripTrailingSpaces *       
	 */
	public static final String STRIP_TRAILING = "StripTrailingSpaces";
	
	/**
	 * Key in hashmap to denote attribute value is for the DelimitNumericFields *       
	 */
	public static final String DELIMIT_NUMERICS = "DelimitNumericFields";
	
	/**
	 * Key in hashmap to denote attribute value is for the FieldPreDelimiter *       
	 */
	public static final String FIELD_PREDELIMITER = "FieldPreDelimiter";
	
	/**
	 * Key in hashmap to denote attribute value is for the FieldPostDelimiter *       
	 */
	public static final String FIELD_POSTDELIMITER = "FieldPostDelimiter";

	/**
	 * Byte Order Mark (BOM) sequences for various encodings *
	 */
	public static final int[][] BOMS = new int[][] {
			new int[] { 0x00, 0x00, 0xFE, 0xFF }, // UTF-32BE
			new int[] { 0xFF, 0xFE, 0x00, 0x00 }, // UTF-32LE
			new int[] { 0x2B, 0x2F, 0x76, 0x38 }, // UTF-7
			new int[] { 0x2B, 0x2F, 0x76, 0x39 }, // UTF-7
			new int[] { 0x2B, 0x2F, 0x76, 0x2B }, // UTF-7
			new int[] { 0x2B, 0x2F, 0x76, 0x2F }, // UTF-7
			new int[] { 0xDD, 0x73, 0x66, 0x73 }, // UTF-EBCDIC
			new int[] { 0xEF, 0xBB, 0xBF },       // UTF-8
			new int[] { 0x0E, 0xFE, 0xFF },       // SCSU
			new int[] { 0xFB, 0xEE, 0x28 },       // BOCU-1
			new int[] { 0xFE, 0xFF },             // UTF-16BE
			new int[] { 0xFF, 0xFE }              // UTF-16LE
	};
	
    static{
    	fetchPropertyDisplay.put(CR_LF, CR_LF_PROP);
    	fetchPropertyDisplay.put(LF_CR, LF_CR_PROP);
    	fetchPropertyDisplay.put(CR, CR_PROP);
    	fetchPropertyDisplay.put(LF, LF_PROP);
    	fetchPropertyDisplay.put(FF, FF_PROP);
    	fetchPropertyDisplay.put(COMMA, COMMA_PROP);
    	fetchPropertyDisplay.put(PIPE, PIPE_PROP);
    	fetchPropertyDisplay.put(TAB, TAB_PROP);
    	fetchPropertyDisplay.put(SPACE, SPACE_PROP);
    	fetchPropertyDisplay.put(FS_CHAR, FS_CHAR_PROP);
    	fetchPropertyDisplay.put(GS_CHAR, GS_CHAR_PROP);
    	fetchPropertyDisplay.put(RS_CHAR, RS_CHAR_PROP);
    	fetchPropertyDisplay.put(US_CHAR, US_CHAR_PROP);
    	fetchPropertyDisplay.put(DOUBLE_QUOTE, DOUBLE_QUOTE_PROP);
    	fetchPropertyDisplay.put(SINGLE_QUOTE, SINGLE_QUOTE_PROP);
    	fetchPropertyDisplay.put(NONE, NONE_PROP);
    	
    	fetchDelimiter.put(CR_LF_DISP, CR_LF);
    	fetchDelimiter.put(LF_CR_DISP, LF_CR);
    	fetchDelimiter.put(CR_DISP, CR);
    	fetchDelimiter.put(LF_DISP, LF);
    	fetchDelimiter.put(FF_DISP, FF);
    	fetchDelimiter.put(COMMA_DISP, COMMA);
    	fetchDelimiter.put(PIPE_DISP, PIPE);
    	fetchDelimiter.put(TAB_DISP, TAB);
    	fetchDelimiter.put(SPACE_DISP, SPACE);
    	fetchDelimiter.put(DOUBLE_QUOTE_DISP, DOUBLE_QUOTE);
    	fetchDelimiter.put(SINGLE_QUOTE_DISP, SINGLE_QUOTE);
    	fetchDelimiter.put(NONE_DISP, NONE);
    	fetchDelimiter.put(FS_CHAR_DISP, FS_CHAR);
    	fetchDelimiter.put(GS_CHAR_DISP, GS_CHAR);
    	fetchDelimiter.put(RS_CHAR_DISP, RS_CHAR);
    	fetchDelimiter.put(US_CHAR_DISP, US_CHAR);
    	
    	fetchDisplay.put(CR_LF_PROP, CR_LF_DISP);
    	fetchDisplay.put(LF_CR_PROP, LF_CR_DISP);
    	fetchDisplay.put(CR_PROP, CR_DISP);
    	fetchDisplay.put(LF_PROP, LF_DISP);
    	fetchDisplay.put(FF_PROP, FF_DISP);
    	fetchDisplay.put(COMMA_PROP, COMMA_DISP);
    	fetchDisplay.put(PIPE_PROP, PIPE_DISP);
    	fetchDisplay.put(TAB_PROP, TAB_DISP);
    	fetchDisplay.put(SPACE_PROP, SPACE_DISP);
    	fetchDisplay.put(FS_CHAR_PROP, FS_CHAR_DISP);
    	fetchDisplay.put(GS_CHAR_PROP, GS_CHAR_DISP);
    	fetchDisplay.put(RS_CHAR_PROP, RS_CHAR_DISP);
    	fetchDisplay.put(US_CHAR_PROP, US_CHAR_DISP);
    	fetchDisplay.put(DOUBLE_QUOTE_PROP, DOUBLE_QUOTE_DISP);
    	fetchDisplay.put(SINGLE_QUOTE_PROP, SINGLE_QUOTE_DISP);
    	fetchDisplay.put(NONE_PROP, NONE_DISP);
    	
    	
    	
    	fetchParserFromProp.put(CR_LF_PROP, CR_LF);
    	fetchParserFromProp.put(LF_CR_PROP, LF_CR);
    	fetchParserFromProp.put(CR_PROP, CR);
    	fetchParserFromProp.put(LF_PROP, LF);
    	fetchParserFromProp.put(FF_PROP, FF);
    	fetchParserFromProp.put(COMMA_PROP, COMMA);
    	fetchParserFromProp.put(PIPE_PROP, PIPE);
    	fetchParserFromProp.put(TAB_PROP, TAB );
    	fetchParserFromProp.put(SPACE_PROP, SPACE );
    	fetchParserFromProp.put(FS_CHAR_PROP, FS_CHAR);
    	fetchParserFromProp.put(GS_CHAR_PROP, GS_CHAR);
    	fetchParserFromProp.put(RS_CHAR_PROP, RS_CHAR);
    	fetchParserFromProp.put(US_CHAR_PROP, US_CHAR);
    	fetchParserFromProp.put(DOUBLE_QUOTE_PROP, DOUBLE_QUOTE);
    	fetchParserFromProp.put(SINGLE_QUOTE_PROP, SINGLE_QUOTE);
    	fetchParserFromProp.put(NONE_PROP, NONE);
	}			
	
	/**
	 * Takes a String representing the delimiter/separator/qualifier and
	 * returns the corresponding character used by the parser
	 * to identify the limiter.
	 *
	 * @param displayCharacters -- String representing the delimiter/separator/qualifier
	 * @return the delimiter/separator/qualifier character used by the parser
	 * 
	 */   
	public static String getDelimiterFromDisplayCharacters(String displayCharacters){
		// A value not in the map is returned as given, so a delimiter the user typed in passes
		// through unchanged.
		final String del;
		Object mapped = fetchDelimiter.get(displayCharacters);
		if(mapped == null){
			del = displayCharacters;
		}else{
			del = mapped.toString();
		}
		return del;
	}
	
	/**
	 * Takes a String representing the delimiter/separator/qualifier from the property file and
	 * returns the corresponding character used by the parser
	 * to identify the limiter.
	 *
	 * @param displayCharacters -- String representing the delimiter/separator/qualifier
	 * @return the delimiter/separator/qualifier character used by the parser
	 * 
	 */   
	public static String getParserFromProperties(String displayCharacters){
		final String del;
		Object mapped = fetchParserFromProp.get(displayCharacters);
		if(mapped == null){
			del = displayCharacters;
		}else{
			del = mapped.toString();
		}
		return del;
	}
	
	/**
	 * Takes the property form of a delimiter/separator/qualifier and returns the
	 * identifying characters used in DFDM dialogs.
	 *
	 * @param delimiter -- String delimiter/separator/qualifier in property form
	 * @return the characters used to identify the limiter in the DFDM common UI
	 */   
	public static String getDisplayCharactersFromDelimiter(String delimiter){
		final String del;
		Object mapped = fetchDisplay.get(delimiter);
		if(mapped == null){
			del = delimiter;
		}else{
			del = mapped.toString();
		}
		return del;
	}
    
	/**
	 * Takes a delimiter/separator/qualifier characters and returns the delimiter/separator/qualifier
	 * special characters used in a Java Properties file.
	 *
	 * @param delimiter --String delimiter/separator/qualifier character
	 * @return the characters used to identify the limiter in a Properties file
	 * 
	 */   
	public static String getPropertyCharactersFromDelimiter(String delimiter){
		final String prop;
		Object mapped = fetchPropertyDisplay.get(delimiter);
		if(mapped == null){
			prop = delimiter;
		}else{
			prop = mapped.toString();
		}
		return prop;
	}
    
	/**
	 * Takes a delimiter/separator/qualifier characters and returns the delimiter/separator/qualifier
	 * special characters used in a Java Properties file.
	 *
	 * @param displayCharacters -- String delimiter/separator/qualifier character
	 * @return the characters used to identify the limiter in a Properties file
	 * 
	 */   
	public static String getPropertyCharactersFromDisplayCharacters(String displayCharacters){
		// Converts display to raw, then raw to property. For example "Tab" becomes a tab
		// character, then the two characters backslash and t. An unknown value passes through both
		// steps unchanged.
		String del = getDelimiterFromDisplayCharacters(displayCharacters);
		del = getPropertyCharactersFromDelimiter(del);
		return del;
	}
    

	/**
	 * Create a vector of the record separators.
	 *
	 * @return Vector containing record separators.
	 * 
	 */
	public static Vector<String> getRecordSeparatorVector() {
		Vector<String> items = new Vector<String>();
		// StringTokenizer treats each character of "%%" as a delimiter and skips empty tokens. Any
		// single '%' therefore splits a value, and doubled or trailing "%%" separators add no
		// empty entries.
		String value, tokenizer = "%%";
		StringTokenizer values;

        			value = getPrefRecordSeparatorList();

		values = new StringTokenizer(value, tokenizer, false);
		while (values.hasMoreTokens()) {
			items.add(values.nextToken());
		}
		// The current setting is appended when missing, so the active choice always appears in the
		// list, even if it was removed from the stored list.
		value = getPrefRecordSeparator(); // Record Separator setting in Delimited Prefs
		if (!items.contains(value))
			items.add(value);
		return items;
	}

	/**
	 * Create a vector of the field separators.
	 * 
	 * @return Vector containing field separators.
	 * 
	 */
	public static Vector<String> getFieldSeparatorVector() {
		Vector<String> items = new Vector<String>();
		String value, tokenizer = "%%";
		StringTokenizer values;

        			value = getPrefFieldSeparatorList();


		values = new StringTokenizer(value, tokenizer, false);
		while (values.hasMoreTokens()) {
			items.add(values.nextToken());
		}
		value = getPrefFieldSeparator(); // Field Separator setting in Delimited Prefs
		if (!items.contains(value))
			items.add(value);
		return items;
	}

	/**
	 * Create a vector of the field qualifiers.
	 * 
	 * @return Vector containing field qualifiers.
	 * 
	 */
	public static Vector<String> getFieldQualifierVector() {
		Vector<String> items = new Vector<String>();
		String value, tokenizer = "%%";
		StringTokenizer values;


        			value = getPrefFieldQualifierList();


		values = new StringTokenizer(value, tokenizer, false);
		while (values.hasMoreTokens()) {
			items.add(values.nextToken());
		}
		value = getPrefFieldQualifier(); // Field Qualifier setting in Delimited Prefs
		if (!items.contains(value))
			items.add(value);
		return items;
	}

	/**
	 * Get the record separator from the Delimited Prefs *       
	 * 
	 * @return String default record separator
	 */
	public static String getPrefRecordSeparator() {
		// The stored values and all defaults here are display forms such as "CR-LF". Convert them
		// with getDelimiterFromDisplayCharacters before parsing.
		String defaultDelimiter = prefs.get("curdelimrecordseparator", DEFAULT_RECORD_SEPARATOR);
		return defaultDelimiter;
	}

	/**
	 * Get the field separator from the Delimited Prefs *   
	 *     
	 * @return String default field separator
	 */
	public static String getPrefFieldSeparator() {
		String defaultDelimiter = prefs.get("curdelimfieldseparator", DEFAULT_FIELD_SEPARATOR);
		return defaultDelimiter;
	}

	/**
	 * Get the field qualifier from the Delimited Prefs *      
	 * 
	 * @return String default field qualifier
	 */
	public static String getPrefFieldQualifier() {
		String defaultDelimiter = prefs.get("curdelimfieldqualifier", DEFAULT_FIELD_QUALIFIER);
		return defaultDelimiter;
	}
	/**
	 * Get the Header Row from the Delimited Prefs *      
	 * 
	 * @return String header row setting
	 */
	public static String getPrefHeaderRow() {
		String defaultDelimiter = prefs.get("curdelimitedheader", DEFAULT_HEADER_ROW);
		return defaultDelimiter;
	}

	/**
	 * Get the list of record separators from the Delimited Prefs *      
	 * 
	 * @return String list of record separators
	 */
	public static String getPrefRecordSeparatorList() {
		String defaultDelimiter = prefs.get("delimrecordseparators", DEFAULT_RECORD_SEPARATOR_LIST);
		return defaultDelimiter;
	}
	/**
	 * Get the list of field separators from the Delimited Prefs *      
	 * 
	 * @return String list of field separators
	 */
	public static String getPrefFieldSeparatorList() {
		String defaultDelimiter = prefs.get("delimfieldseparators", DEFAULT_FIELD_SEPARATOR_LIST);
		return defaultDelimiter;
	}

	/**
	 * Get the list of field qualifiers from the Delimited Prefs *  
	 *      
	 * @return String list of field qualifiers
	 */
	public static String getPrefFieldQualifierList() {
		String defaultDelimiter = prefs.get("delimfieldqualifiers", DEFAULT_FIELD_QUALIFIER_LIST);
		return defaultDelimiter;
	}
	/**
	 * Add a String value representing a new record separator
	 * to the list of available record delimiters in the DelimitedPrefs *      
	 * defaults category in the preferences file.
	 * 
	 * @param String value representing a new record separator
	 */
	public static void addPrefRecordSeparator(String value) {
		String recordSep = getPrefRecordSeparatorList();
		// The trailing "%%" is harmless because the tokenizer skips empty tokens. For example
		// "CR-LF%%LF" plus "X" is stored as "CR-LF%%LF%%X%%" and reads back as CR-LF, LF, X.
		// Duplicates are not checked here; callers can use checkPreferences first.
		String newSep = recordSep.concat("%%" + value + "%%");
		prefs.put("delimrecordseparators", newSep);
	}
	/**
	 * Add a String value representing a new field separator
	 * to the list of available field separators in the DelimitedPrefs *      
	 * defaults category in the preferences file.
	 * 
	 * @param String value representing a field separator
	 */
	public static void addPrefFieldSeparator(String value) {
		String fieldSep = getPrefFieldSeparatorList();
		String newSep = fieldSep.concat("%%" + value + "%%");
		prefs.put("delimfieldseparators", newSep);
	}

	/**
	 * Add a String value representing a new field delimiter
	 * to the list of available field delimiters in the DelimitedPrefs *      
	 * defaults category in the preferences file.
	 * 
	 * @param String value representing a field delimiter
	 */
	public static void addPrefFieldDelimiter(String value) {
		String fieldDelim = getPrefFieldQualifierList();
		String newDelim = fieldDelim.concat("%%" + value + "%%");
		prefs.put("delimfieldqualifiers", newDelim);
	}

	/**
	 * Check that an item is not in the list of delimiters already *      
	 * @param prefs A Vector list of delimiters from the preferences file.
	 * @param value A String value representing a delimiter.
	 * 
	 * @return boolean true if a delimiter is not in the list, [false] otherwise.
	 */
	public static boolean checkPreferences(Vector prefs, String value) {
		// Returns true when the value is absent, which is the opposite sense of isInDefaultList.
		// Every element must be a non-null String, or the cast or the equals call throws.
		Iterator itr = prefs.iterator();
		while (itr.hasNext()) {
			String preference = (String) itr.next();
			if (preference.equals(value))
				return false;
		}
		return true;
	}
	/**
	 * Check whether a separator is empty or "None" and, if so, show a
	 * warning dialog naming the separator type.
	 * 
	 * @param comp parent component of the dialog
	 * @param separator the separator to check
	 * @param type the separator type shown in the message
	 * @return true if the separator is missing, false otherwise
	 */

    public static boolean checkNullSeparator(Component comp, String separator, String type){
    	Object [] args = new Object[1];
    	args[0] = type;
    	// The separator must not be null. "None" is matched ignoring case. When it matches,
    	// message 81108 is shown with type as its only argument.
    	if((separator.length() > 0) &&(!separator.equalsIgnoreCase(NONE_DISP)))
		return false;
    	CWOptionPane.showMessageDialog(comp, 81108,args,2,CWDataConnectorException.getResourceBundle());
	return true;
    }

	/**
	 * Split a String into a List of substrings separated by
	 * the delimiter provided.  If no delimiter is provided
	 * no parsing is performed and a single element list
	 * containing the data String is returned.
	 *
	 * @param data -- the String to be split
	 * @param separator -- String used to delimit the substrings
	 * @return List of substrings
	 */
	public static List split(String data, String separator) {

		// With no separator the whole data string becomes a single element, even when data is
		// empty.
		if(separator == null || separator.length() == 0){
			List dataList = new ArrayList();
			dataList.add(data);
			return (dataList);
		}

		if (data.length() < 0 || separator.length() < 0) {
			List dataList = new ArrayList();
			dataList.add(data);
			return (dataList);
		}

		List parsedList = new ArrayList();
		int start, end;
		start = 0;
		int delimiterLength = separator.length();

		// Matching is literal, not regex, and resumes after the whole separator. For example
		// "a,,b" with "," gives "a", "", "b".
		while ((end = data.indexOf(separator, start)) != -1) {
			parsedList.add(data.substring(start, end));
			start = end + delimiterLength;
		}
		// A trailing separator adds no empty last element, so "a,b," gives "a", "b". Empty data
		// gives an empty list.
		if (start != data.length()) {
			parsedList.add(data.substring(start, data.length()));
		}
		return (parsedList);
	}
	
	/**
	 * Get default Record Separators *       
	 * 
	 * @return Vector
	 * 
	 */
	public static Vector<String> getDefaultRecordSeparatorVector(){
		Vector<String> items = new Vector<String>();
		String value = DEFAULT_RECORD_SEPARATOR_LIST;
		StringTokenizer values = new StringTokenizer(value, TOKENIZER, false);
		while (values.hasMoreTokens()) {
			items.add(values.nextToken());
			}
		return items;		
	}

	/**
	 * Get default Field Separators *       
	 * 
	 * @return Vector
	 * 
	 */
	public static Vector<String> getDefaultFieldSeparatorVector(){
		Vector<String> items = new Vector<String>();
		String value = DEFAULT_FIELD_SEPARATOR_LIST;
		StringTokenizer values = new StringTokenizer(value, TOKENIZER, false);
		while (values.hasMoreTokens()) {
			items.add(values.nextToken());
			}
		return items;		
	}

	/**
	 * Get default Field Delimiters *       
	 * 
	 * @return Vector
	 * 
	 */
	public static Vector<String> getDefaultFieldDelimiterVector(){
		Vector<String> items = new Vector<String>();
		String value = DEFAULT_FIELD_QUALIFIER_LIST;
		StringTokenizer values = new StringTokenizer(value, TOKENIZER, false);
		while (values.hasMoreTokens()) {
			items.add(values.nextToken());
			}
		return items;		
	}

	/**
	 * Check if a value is in a list of default values *       
	 */
	public static boolean isInDefaultList(String value, Vector<String> list){
		// Uses exact, case-sensitive equality, and each item must be non-null.
		Iterator<String> itr = list.iterator();
		while (itr.hasNext()) {
			String item = itr.next();
			if(item.equals(value)){
				return true;				
			}
		}
		return false;
	}
	/**
	 * Get Record Separators, Field Separators or Field Delimiters *       
	 * 
	 * @param   attribute as a String - indicates which type of list to return
	 * @return  Vector list of the specified record separators, field separators or field delimiters
	 * 
	 */
	public static Vector<String> getDelimiterList(String attribute){
		// attribute must not be null. Any unrecognised key returns an empty Vector.
		if(attribute.equals(RECORD_SEPARATOR)){
			Vector<String> recSep = getRecordSeparatorVector();
			// The raw empty string NONE is appended every time, not the display name "None", and
			// it is added even when already present.
			recSep.add(DelimiterUtil.NONE);
			return recSep;
		} else if(attribute.equals(FIELD_SEPARATOR)){
			return getFieldSeparatorVector();
		} else if(attribute.equals(FIELD_DELIMITER) ||
				attribute.equals(FIELD_PREDELIMITER) ||
				attribute.equals(FIELD_POSTDELIMITER)){
			return getFieldQualifierVector();
		} 
		return new Vector<String>();
	}
	
	/**
	 * Converts a record and its nested records from the pre/post delimiter form into the
	 * fieldDelimiter/fieldSeparator form, and makes each field variable-length display text.
	 */
	public static void setDelimitedFileAttributes(RecordDef recordDef) {
		/* Make sure all values are set appropriately */
		if(recordDef.getFieldPreDelimiter() != null) {
			// The pre-delimiter must be copied before it is cleared.
			recordDef.setFieldDelimiter(recordDef.getFieldPreDelimiter());
			recordDef.setFieldPreDelimiter(null);
		}
		if(recordDef.getFieldPostDelimiter () != null) {
			// Requires a non-empty entry list whenever a post-delimiter is set; an empty list
			// makes get(-1) throw.
			int last = recordDef.getDataDefEntryList().size() - 1;
			Object obj = recordDef.getDataDefEntryList().get(last);
			if(obj instanceof Field) {
				String fieldPost =  ((Field)obj).getFieldPostDelimiter();
				// In the complex form the record post-delimiter is the qualifier followed by the
				// separator, and the last field carries the qualifier alone. Dropping the
				// qualifier's length recovers the separator: record post "\"," and field post "\""
				// give ",".
				if(fieldPost != null && recordDef.getFieldPostDelimiter().indexOf(fieldPost) >= 0) {
					recordDef.setFieldSeparator(recordDef.getFieldPostDelimiter().substring(fieldPost.length()));
				} else {
					recordDef.setFieldSeparator(recordDef.getFieldPostDelimiter());
				}
				((Field)obj).setFieldPostDelimiter(null);
			}
			// Cleared even when the last entry is a nested record and the separator is left
			// unchanged.
			recordDef.setFieldPostDelimiter(null);
		}
		/* Make sure all values are set appropriately ends */
		Iterator itr = recordDef.getDataDefEntryList().iterator();
		while(itr.hasNext()) {
			Object obj = itr.next();
			if(obj instanceof Field) {	
				Field fldObj = (Field)obj;
				// Date, time, timestamp, boolean and XML values are all carried as plain strings.
				if (fldObj.getType().equals(FieldType_ENUM.DATE) ||
						fldObj.getType().equals(FieldType_ENUM.TIME) ||
						fldObj.getType().equals(FieldType_ENUM.TIMESTAMP) ||
						fldObj.getType().equals(FieldType_ENUM.BOOLEAN) ||
						fldObj.getType().equals(FieldType_ENUM.XML)) {
					fldObj.setType(FieldType_ENUM.STRING);
				} else if (fldObj.getType().equals(FieldType_ENUM.PACKED) ||
						fldObj.getType().equals(FieldType_ENUM.DECIMAL)) {
					fldObj.setType(FieldType_ENUM.DECIMAL);
					// A signed decimal becomes leading sign. A sign encoding is changed to
					// SEPARATE only when one was already set.
					if (fldObj.getSign() != null && fldObj.getSign() != SignPostion_ENUM.NONE) {
						fldObj.setSign(SignPostion_ENUM.LEADING);
						if (fldObj.getSignEncoding() != null) {
							fldObj.setSignEncoding(SignEncoding_ENUM.SEPARATE);
						}						
					}	
					// scale must be numeric text when present, or parseInt throws
					// NumberFormatException. A positive scale needs an explicit decimal point.
					if (((Field)obj).getScale() != null && Integer.parseInt(((Field)obj).getScale()) > 0) {
						((Field)obj).setDecimalPoint(DecimalPoint_ENUM.EXPLICIT);
					}
				}
				fldObj.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
				fldObj.setBinary(Boolean_ENUM.FALSE);
				fldObj.setFixedLength(FixedLength_ENUM.FALSE);
				// Length "-1" is set together with FixedLength FALSE for every field.
				fldObj.setLength("-1");
				fldObj.setNullable(Boolean_ENUM.TRUE);
				fldObj.setFieldPreDelimiter(null);
				fldObj.setFieldPostDelimiter(null);
			} else if( obj instanceof RecordDef){
				// Nested records are converted the same way, depth first.
				setDelimitedFileAttributes((RecordDef)obj);
			}
		}		
	}
	
	/**
	 * Reverse of setDelimitedFileAttributes: moves fieldDelimiter into the pre/post delimiter form
	 * for this record and its nested records.
	 */
	public static void setComplexDelimitedFileAttributes(RecordDef recordDef) {
		/* Make sure all values are set appropriately */
		if(recordDef.getFieldDelimiter() != null) {
			recordDef.setFieldPreDelimiter(recordDef.getFieldDelimiter());
			// Must run after the pre-delimiter is set and before the separator is cleared, since
			// it reads both. For example qualifier "\"" and separator "," give post-delimiter
			// "\",".
			recordDef.setFieldPostDelimiter(recordDef.getFieldPreDelimiter() + recordDef.getFieldSeparator());
			recordDef.setFieldSeparator(null);
			// Requires a non-empty entry list when a field delimiter is set. The last field gets
			// the qualifier alone, which setDelimitedFileAttributes later strips off again.
			int last = recordDef.getDataDefEntryList().size() - 1;
			Object obj = recordDef.getDataDefEntryList().get(last);
			if(obj instanceof Field) {
				((Field)obj).setFieldPostDelimiter(recordDef.getFieldDelimiter());
			}
		} 
		// Cleared only after the last field has read it above.
		recordDef.setFieldDelimiter(null);
		/* Make sure all values are set appropriately ends */
		
		Iterator itr = recordDef.getDataDefEntryList().iterator();
		while(itr.hasNext()) {
			Object obj = itr.next();
			if(obj instanceof Field) {
				((Field)obj).setDataTypeEncoding(Encoding_ENUM.DISPLAY);
				((Field)obj).setBinary(Boolean_ENUM.FALSE);
				// Unlike setDelimitedFileAttributes, XML keeps its type here, and sign and scale
				// are left alone.
				if(((Field)obj).getType().equals(FieldType_ENUM.PACKED)) {
					((Field)obj).setType(FieldType_ENUM.DECIMAL);
				} else if(((Field)obj).getType().equals(FieldType_ENUM.DATE) ||
						((Field)obj).getType().equals(FieldType_ENUM.TIME) ||
						((Field)obj).getType().equals(FieldType_ENUM.TIMESTAMP) ||
						((Field)obj).getType().equals(FieldType_ENUM.BOOLEAN)) {
					((Field)obj).setType(FieldType_ENUM.STRING);
				}
				((Field)obj).setFixedLength(FixedLength_ENUM.FALSE);
				((Field)obj).setLength("-1");
				((Field)obj).setNullable(Boolean_ENUM.TRUE);
			} else if( obj instanceof RecordDef){
				setComplexDelimitedFileAttributes((RecordDef)obj);
			}
		}
	}
	

	/**
	 * determines if passed in stream begins with a known BOM sequence
	 * 
	 * @param bytes
	 * 
	 * @return count of bytes making up bom, 0 if none
	 */
	public static int containsBOM(byte[] bytes) {
		// BOMS is searched in order and the first match wins. The four-byte UTF-32LE entry FF FE
		// 00 00 must stay before UTF-16LE FF FE, or UTF-32LE data would be cut by only two bytes.
		int bomLengthCount = 0;
		
		for(final int[] bom : BOMS) {
			// Only min(bom.length, bytes.length) bytes are compared. A short array matching the
			// start of a BOM returns its own length; for example the single byte 0x00 matches
			// UTF-32BE and returns 1. An empty array returns 0.
			for(int index = 0; index < bom.length && index < bytes.length; ++index) {
				++bomLengthCount;
				// Masking turns the signed Java byte into 0..255 so it can equal the int table
				// entries; without it, 0xFF would read as -1.
				if (!(bom[index] == (bytes[index] & 0xFF))) {
					bomLengthCount = 0;
					break;
				}
			}
			// A non-zero count means every compared byte matched, so later, shorter entries are
			// not tried.
			if (bomLengthCount != 0) break;
		}
		
		return bomLengthCount;
	}

	/**
	 * Strips a BOM from the data if there is one and the character encoding is a type that can
	 * contain a BOM.
	 * 
	 * @param bytes
	 * @param encoding
	 * @return truncated byte array or bytes param
	 */
	public static byte[] removeBOM(byte[] bytes, String encoding) {
		final byte[] newBytes;
		
		// encoding must be non-null whenever bytes is non-null. Only UTF-8 and names starting with
		// UTF-16 or UTF-32 are checked, but any BOM in the table is then removed, not just the one
		// for that encoding.
		if (bytes != null
				&& (encoding.equals("UTF-8")
						|| encoding.startsWith("UTF-16")
						|| encoding.startsWith("UTF-32"))) {
			
			// does contain bom ?
			final int bomLengthCount = containsBOM(bytes);
						
			// When nothing is removed, the same array is returned, not a copy.
			if (bomLengthCount > 0) {
				// ok get rid of it
				newBytes = new byte[bytes.length - bomLengthCount];
				// For example UTF-8 data EF BB BF followed by 10 bytes gives a new 10-byte array.
				for (int i = 0; i < newBytes.length; i++) {
					newBytes[i] = bytes[i + bomLengthCount]; 
				}
				// and return truncated array
				return newBytes;
			}
				
		}
		return bytes;
	}
	
	/**
	 * Provides splitting and limiting of records
	 * 
	 * @param data 
	 * 		The input sting
	 * @param recordSeparator
	 * 		The record separator to use
	 * @param limit 
	 * 		The desired sublist end
	 * @param comments
	 * 		The desired sublist start 
	 * @return records
	 * 		The list containing a max of limit number of records
	 */
	public static List<String> split(String data, String recordSeparator, 
			int limit, int comments) {

		List<String> recordList =  new ArrayList<String>();
		
		// Pattern.quote makes the separator literal, so "|" is not read as regex alternation.
		// String.split drops trailing empty records, so a final separator adds no empty record.
		String[] splitRecords = data.split(Pattern.quote(recordSeparator));


		// comments is the number of leading records skipped, and limit is an exclusive end index,
		// not a count. With 5 records, comments 1 and limit 3, records 1 and 2 are returned. When
		// comments is at or beyond that end, the list is empty.
		for (int i = comments; i < Math.min(limit, splitRecords.length); i++) {
			recordList.add(splitRecords[i]);
		}
		
		return recordList;
	}

}
