package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.io.Serializable;

/**
 * A lightweight mutable string backed by a char buffer.
 * It does not supply as many methods as the standard
 * string class; methods are added as necessary. The
 * buffer is reused between operations rather than
 * reallocated each time, and it is allowed to grow as
 * needed.
 */

public class QString implements Serializable, Cloneable {
	private static final long serialVersionUID = -2595383670839950699L;

	public static String	copyRight="Example Software Company "+
								  "100 Example Avenue "+
								  "Sampletown, Example State "+
								  "00000-0000 "+
								  "This source code listing contains "+
								  "information that is proprietary to "+
								  "Example Software Company and may not "+
								  "be copied duplicated, translated, "+
								  "transmitted, stored, retrieved or in any manner "+
								  "or by any method conveyed or disclosed to a "+
								  "third party or parties without express written "+
								  "permission from Example Software Company.";
	/**
	 * The buffer starts at LEN (64) chars and only ever grows. _length counts the chars in use, so
	 * chars past _length are leftovers and are never read.
	 */
	private    char _value[] = new char[LEN];	//Character buffer

	public     QString() {_length = 0;}
	public QString ( String cstr ) {
		this();
		replace(cstr);
	}
	public QString ( QString qStr ) {
		this();
		this.replace(qStr);
	}
	private    int    _length;
	static private final int LEN = 64;

	public char[] buffer() { return _value; }

	/**
	 * Growing allocates twice the requested size, so setLength(100) on a 64-char buffer gives 200
	 * chars. Shrinking only lowers _length and leaves the buffer as it is.
	 */
	public void   setLength(int ln) {
		if (ln > _value.length) {
			char newbuf[] = new char[ln*2];	//Allow for some growth
			System.arraycopy(_value,0,newbuf,0,_value.length);
			_value = newbuf;
		}
		_length = ln;
	}
	public int    length(   ) { return _length; }

	/**
	 * Makes room for lenOfData chars at start and returns the resulting length, but leaves _length
	 * for the caller to set. If start is past the end, the gap counts as padding: _length 5, start
	 * 8, lenOfData 3 gives 3 + 3 + 5 = 11.
	 */
	private int split(int start, int lenOfData) {
		//First assure there is room for the new data
		//  But don't destroy the contents!!!!!
		char[] oldVal = _value;

		int actualOffset = 0;
		if (start >  _length) actualOffset=start-_length; //leading padding
		int newLen=actualOffset+lenOfData+_length;

		if (newLen > _value.length) {
			_value = new char[newLen*2];
			int amt=start;
			if (start>_length) { amt=_length; }
			System.arraycopy(oldVal,0,_value,0,amt);
		}

		//Then open up a hole
		if (start < _length) {
			// System.arraycopy copies overlapping ranges in the same array as if through a
			// temporary copy, so shifting the tail right in place does not corrupt it.
			System.arraycopy(oldVal,start,_value,start+lenOfData,_length-start);
		}

		return newLen;
	}

	public void insert (              char v[], int start, int lenOfData) {
		_length = split(start,lenOfData);
		System.arraycopy(v,0,_value,start,lenOfData);
	}

	//escape all occurances of the original with the escapeWith
	public void escapeAll(final char theOriginal,final char escapeWith) {
		// Twice the length is enough for the worst case, where every char gets an escape char in
		// front of it.
		char[] newBuf=new char[_length*2];
		int j=0;
		for (int i=0;i<_length;i++) {
			if (_value[i] == theOriginal) {
				newBuf[j++] = escapeWith;
			}
			newBuf[j++]=_value[i];
		}
		_value=newBuf;
		_length=j;
	}

	public void replace  (final QString v                           ) {
		replace(v._value,0,v._length);
	}
	/**
	 * Chars before start are kept, and anything after start+lenOfData is dropped from the length.
	 * A new buffer is rounded up to a multiple of LEN: start 60 and lenOfData 10 give
	 * ((69/64)+1)*64 = 128.
	 */
	public void replace  (final char v[]                             ,final int start,final int lenOfData) {
		//First assure there is room for the new data
		//  and don't destroy the contents!!!!!
		if (start + lenOfData >= _value.length) {
			char[] oldVal = _value;
			_value = new char[(((start+lenOfData-1)/LEN)+1)*LEN];

			System.arraycopy(oldVal,0,_value,0,oldVal.length);
		}

		System.arraycopy(v,0,_value,start,lenOfData);

		_length=start+lenOfData;
	}
	public void replace  (final String v                                              ) {
		replace(v,v.length());
	}
	/**
	 * The whole content is replaced, so a regrown buffer need not keep the old chars. lenOfData
	 * must not exceed v.length().
	 */
	public void replace  (final String v                            ,final int lenOfData) {
		//First assure there is room for the new data
		//  Don't bother with saving old data cause we are replacing it all...
		if (lenOfData > _value.length) {
			_value = new char[(((lenOfData-1)/LEN)+1)*LEN];
		}

		v.getChars(0,lenOfData,_value,0);
		_length=lenOfData;
	}

	/**
	 * Fills lenOfData positions from start with the single char v. As with the array form, the
	 * length ends at start+lenOfData.
	 */
	public void replace  (final char v                              ,final int start,final int lenOfData) {
		//First assure there is room for the new data
		//  and don't destroy the contents!!!!!
		if (start + lenOfData >= _value.length) {
			char[] oldVal = _value;
			_value = new char[(((start+lenOfData-1)/LEN)+1)*LEN];

			System.arraycopy(oldVal,0,_value,0,_length);
		}
		for (int i=0;i<lenOfData;i++) {
			_value[start+i]=v;
		}
		_length=start+lenOfData;
	}

	public int compareTo(QString o) {
		if (o == null) return 0;

		int i=0;
		int j=0;
		// Compares by char code up to the shorter length. If one string is a prefix of the other,
		// the shorter one sorts first.
		for (;i<_length&&j<o._length;i++,j++) {
			if (_value[i]>o._value[j]) return 1;
			else
			if (_value[i]<o._value[j]) return -1;
		}

		if (_length>o._length)
			return 1;
		else
		if (_length<o._length)
			return -1;

		return 0;
	}

	/**
	 * An empty QString counts as low values, and isSpaces likewise returns true for it.
	 */
	public boolean isLowValues() {
		for (int i=0;i<_length;i++) if (_value[i] != 0) return false;
		return true;
	}
	public boolean isSpaces() {
		for (int i=0;i<_length;i++) if (_value[i] != ' ') return false;
		return true;
	}

	public boolean equals(Object anObj) {
		if (!(anObj instanceof QString)) return false;
		if (compareTo((QString)anObj) == 0) return true;
		return false;
	}

	public String toString() {
		return new String(_value,0,_length);
	}

	/**
	 * Produces Java-style escapes for backslash, quote, and the \n \r \t \b \f controls. All other
	 * chars, including other control chars, are copied unchanged.
	 */
	public String toEscapedString() {

		StringBuffer newStr = new StringBuffer(_length);

		for (int i=0; i<_length; i++) {

			switch (_value[i]) {

			case '\\':
				newStr.append("\\\\");
				break;

			case '"':
				newStr.append("\\\"");
				break;

			case '\n':
				newStr.append("\\n");
				break;

			case '\r':
				newStr.append("\\r");
				break;

			case '\t':
				newStr.append("\\t");
				break;

			case '\b':
				newStr.append("\\b");
				break;

			case '\f':
				newStr.append("\\f");
				break;

			default:
				newStr.append( _value[i] );
				break;
			}
		}

		return newStr.toString();
	}

	public QString trim() {
		// The trailing scan stops at index 0, and the leading scan covers index 0 instead. This is
		// why all-blank input such as "  " ends with offset > end and returns an empty QString.
		int end = _length-1;
		while (end > 0 && Character.isWhitespace(_value[end])) end--;
		int offset = 0;
		while (offset < _length && Character.isWhitespace(_value[offset])) offset++;
		if (offset > end) return new QString("");
		return substring(offset,end-offset+1);
	}

	/**
	 * Out-of-range arguments are clamped rather than rejected. For a length of 5, substring(7,3)
	 * becomes offset 4 with length 1, and a non-positive addLen returns an empty QString.
	 */
	public QString substring(int offset, int addLen) {
		if (addLen <= 0 || _length == 0) return new QString("");
		if (offset < 0) offset = 0;
		if (offset >= _length) offset = _length - 1;
		if (offset + addLen > _length) addLen = _length - offset;

		QString newQStr = new QString();
		newQStr.setLength(addLen);

		if ( _length > 0 ){
			System.arraycopy(_value,offset,newQStr._value,0,addLen);
		}

		return (newQStr);
	}

	public Object clone() {
		return new QString(this);
	}

	/**
	 * Only chars before _length are used, so equal contents give equal hashes whatever the buffer
	 * holds past the end.
	 */
	public int hashCode() {
		int h = 0;
		int off = 0;
		char val[] = _value;
		int len = _length;

		if (len < 16) {
			for (int i = len ; i > 0; i--) {
				h = (h * 37) + val[off++];
			}
		} else {
			//Sample characters at regular intervals
			//  to generate the hash code.

			int inc = len/8;
			// Strings of 16 chars or more hash only every (len/8)th char. For length 20 the step
			// is 2 and chars 0,2,...,18 are used, so strings that differ only at skipped positions
			// collide.
			for (int i = len ; i > 0; i -= inc) {
				h = (h * 39) + val[off];
				off += inc;
			}
		}

		return h;
	}
}
