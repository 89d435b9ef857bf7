package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

/**
 * Discover the most likely delimiters to use to parse records contained in a String
 * This looks for <li> record separators </li>
 * <li> field separators </li>
 * <li> field delimiters</li>
 */
public class DiscoverDelimiters {
	
	private static final String EMPTY = "";
	private boolean contentsDiscovered = false;
	private String fileContents = "";
	/**
	 * These hold display names such as "CR-LF", "Space" or "None". They are converted with
	 * getDelimiterFromDisplayCharacters before any matching.
	 */
	private String recordSeparator = null;
	private String fieldSeparator = null;
	private String fieldDelimiter = null;
	
	String prefRecordSeparator  = null;
	String prefFieldSeparator  = null;
	String prefFieldDelimiter  = null;

	public DiscoverDelimiters() {
		super();
	}

	/**
	 * @param fileContents
	 */
	public DiscoverDelimiters(String fileContents) {
		super();
		setFileContents(fileContents);
	}

	/**
	 * @param fileContents the fileContents to set
	 */
	public void setFileContents(String fileContents) {
		// Null is stored as an empty string so counting and splitting never see null. Clearing
		// contentsDiscovered forces the next find call to rediscover.
		if (fileContents == null) {
			this.fileContents = EMPTY;
		} else {
			this.fileContents = fileContents;
		}
		this.contentsDiscovered = false;
	}

	/**
	 * Discovers the delimiters if not done yet
	 * @return the recordSeparator
	 */
	public String findRecordSeparator() {
		if (!contentsDiscovered) {
			discoverDelimiters();
		}
		return recordSeparator;
	}

	/**
	 * Discovers the delimiters if not done yet
	 * @return the fieldSeparator
	 */
	public String findFieldSeparator() {
		if (!contentsDiscovered) {
			discoverDelimiters();
		}
		return fieldSeparator;
	}

	/**
	 * Discovers the delimiters if not done yet
	 * @return the fieldDelimiter
	 */
	public String findFieldDelimiter() {
		if (!contentsDiscovered) {
			discoverDelimiters();
		}
		return fieldDelimiter;
	}
	
	private void setPreferredDelimiters() {
		Preferences prefs = PreferencesManager.getPreferences().node("settings"); 
		prefRecordSeparator	= prefs.get("curdelimrecordseparator", "CR-LF"); 
		prefFieldSeparator = prefs.get("curdelimfieldseparator", ","); 
		prefFieldDelimiter = prefs.get("curdelimfieldqualifier", "None"); 
	}

	private void discoverDelimiters() {
		// All three delimiters are found in one pass. The field search runs on records split by
		// the record separator found first.
		contentsDiscovered = true;
		setPreferredDelimiters();
		discoverRecordSeparator();
		List recDataArray = new ArrayList();
		recDataArray = DelimiterUtil.split(fileContents, DelimiterUtil.getDelimiterFromDisplayCharacters(recordSeparator));
		discoverFieldSeparator(recDataArray);
		discoverFieldDelimiter(recDataArray);
	}
	
	/**
	 * The candidate with the most occurrences wins. Ties keep the earlier candidate because of the
	 * strict greater-than. No match falls back to the preference.
	 */
	private void discoverRecordSeparator() {
		int foundRecSepCount = 0;
		int count = 0;
		int firstIndex; 
		String sepDisplay;
		String sep;
		Vector dels = DelimiterUtil.getRecordSeparatorVector();
		Iterator iter = dels.iterator();
		while (iter.hasNext()) {
			sepDisplay = (String) iter.next();
			sep = DelimiterUtil.getDelimiterFromDisplayCharacters(sepDisplay);
			count = this.getDelimiterCount(fileContents, sep);
			if (count > foundRecSepCount) {
				foundRecSepCount = count;
				recordSeparator = sepDisplay;
				//even if only one record separator, does it exist in the file at least once?
				firstIndex = fileContents.indexOf(sep);
				if (firstIndex < 0) { 
					foundRecSepCount = 0;
				}
			}
		}
		if (foundRecSepCount == 0) {
			recordSeparator = prefRecordSeparator;
		}
	}
	
	/**
	 * The winner is the candidate with the highest count in any single record, not the total.
	 * Space is skipped in the first pass and is chosen only when no other candidate occurs in any
	 * record but some record contains a space. Otherwise the preference is used.
	 */
	private void discoverFieldSeparator(List recArray) {
		int foundFieldSepCount = 0;
		int count = 0;
		String sepDisplay;
		String sep;
		Vector dels = DelimiterUtil.getFieldSeparatorVector();
		Iterator iter = dels.iterator();
		while (iter.hasNext()) {
			sepDisplay = (String) iter.next();
			if ("Space".equals(sepDisplay)) {
				continue;
			}
			sep = DelimiterUtil.getDelimiterFromDisplayCharacters(sepDisplay);
			for (int i=0; i < recArray.size(); i++) {
				count = this.getDelimiterCount((String) recArray.get(i), sep);
				if (count > foundFieldSepCount) {
					foundFieldSepCount = count;
					fieldSeparator = sepDisplay;
				}
			}
		}
		if (foundFieldSepCount == 0) {
			// don't forget to see if Space is used as a field separator
			boolean spaceFound = false;
			for (int i=0; i < recArray.size(); i++) {
				count = this.getDelimiterCount((String)recArray.get(i), " ");
				if (count > 0) {
					fieldSeparator = "Space";
					spaceFound = true;
				}
			}
			if (!spaceFound) {
				fieldSeparator = prefFieldSeparator;
			}
			return;
		}
	}
	
	/**
	 * Picks the first qualifier, in vector order, that both starts and ends some field. For
	 * example, with separator "," the record "a",b matches on its first field. A one-character
	 * field equal to the qualifier also matches.
	 */
	private void discoverFieldDelimiter(List recArray) {
		String sepDisplay;
		String sep;
		String fld;
		String del;
		List fieldList;
		String rec;
		Vector dels = DelimiterUtil.getFieldQualifierVector();
		boolean hit = false;
		Iterator iter = dels.iterator();
		while (iter.hasNext()) {
			sepDisplay = (String) iter.next();
			if ("None".equals(sepDisplay)) {
				continue;
			}
			for (int i=0; i < recArray.size(); i++) {
				rec = (String) recArray.get(i);
				sep = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldSeparator);
				del = DelimiterUtil.getDelimiterFromDisplayCharacters(sepDisplay);
				fieldList = new ArrayList();
				fieldList = DelimiterUtil.split(rec, sep);
				for (int j=0; j < fieldList.size(); j++) {
					fld = (String) fieldList.get(j);
					if (fld.startsWith(del) && fld.endsWith(del)) {
						fieldDelimiter = sepDisplay;
						hit = true;
					}
					if (hit)
						break;
				}
				if (hit)
					break;
			}
			if (hit)
				break;
		}
		if (!hit) {
			fieldDelimiter = "None";
		}		
	}

	/**
	 * counts the number of occurrences of the delimiter in the search string
	 * @param search the String to look for entries
	 * @param delimiter the delimiter String to match
	 * @return Nbr of occurrences of the delimiter found in search
	 */
	private int getDelimiterCount(String search, String delimiter) {
		// Matches do not overlap. For example, "a,,b" with "," counts 2, and "aaaa" with "aa"
		// counts 2.
		int delimiterLength = delimiter.length();
		int count = 0;
		int end = 0;
		int start = 0;
		if (delimiterLength == 0) { 
			// an empty delimiter would match at every position, so only
			// non-empty delimiters are counted
			return 0;
		}
		while ((end = search.indexOf(delimiter, start)) != -1) {
			count++;
			start = end + delimiterLength;	
		}
		return count;
	}

	/**
	 * Same choice as discoverRecordSeparator, but returns null instead of the preference and
	 * leaves contentsDiscovered unchanged. It still overwrites recordSeparator.
	 */
	public String lookForRecordSeparator() {
		int foundRecSepCount = 0;
		int count = 0;
		int firstIndex; 
		String sepDisplay;
		String sep;
		Vector dels = DelimiterUtil.getRecordSeparatorVector();
		Iterator iter = dels.iterator();
		while (iter.hasNext()) {
			sepDisplay = (String) iter.next();
			sep = DelimiterUtil.getDelimiterFromDisplayCharacters(sepDisplay);
			count = this.getDelimiterCount(fileContents, sep);
			if (count > foundRecSepCount) {
				
				foundRecSepCount = count;
				recordSeparator = sepDisplay;
				
				//even if only one record separator, does it exist in the file at least once?
				firstIndex = fileContents.indexOf(sep);
				if (firstIndex < 0) { 
					foundRecSepCount = 0;
				}
			}
		}
		if (foundRecSepCount == 0) {
			return null;
		}
		return recordSeparator;
	}
}
