package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.datatype.CWString;

/**
 * String field whose value is held in a QString; every constructor marks the encoding as Display.
 */
public class DMQString extends DMField implements Cloneable
	{
	private QString		_value;
	boolean				_isDate=false;
	boolean				_isTimestamp=false;

	public  static final QString NULLVALUE = new QString();

	private boolean		_stripLeadingSpaces=false;
	private boolean		_stripTrailingSpaces=false;
	
	public DMQString()
		{
		_value=new QString();
		setDataTypeEncoding("Display");
		}
	
	public DMQString(String s)
		{
		_value=new QString(s);
		setDataTypeEncoding("Display");
		}
	
	public DMQString(DMField orig, String s)
		{
		super(orig);
		_maxSize=orig._maxSize; // all strings have maxsize
		// Dates and binary types always become variable length here; other sources keep their
		// fixed-length flag, and their length only when fixed.
		if((orig instanceof DMDate) || (orig instanceof DMBinaryType && ((DMBinaryType)orig).isBinary()))
			_isFixedLength = false;
		else
			{
			_isFixedLength = orig._isFixedLength;
			if(_isFixedLength)
				_length  = orig._length;
			}
		_value=new QString(s);
		setDataTypeEncoding("Display");
		}

	/**
	 * Used only by clone; the new object's value is built from this one's QString.
	 */
	private DMQString(DMQString orig)
		{
		super(orig);
		_value = new QString(orig._value);
		_isDate = orig._isDate;
		_isTimestamp = orig._isTimestamp;
		_stripLeadingSpaces = orig._stripLeadingSpaces;
		_stripTrailingSpaces = orig._stripTrailingSpaces;
		setDataTypeEncoding("Display");
		}
	
	public DMQString(String s, boolean shouldConvertBackslashEscapes)
		{
		if (shouldConvertBackslashEscapes)
			{
			// convert escaped backslash characters, such as \t\n\r\f\b
			String	r = "";
			for (int i = 0; i < s.length(); i++)
				{
				if (s.charAt(i) != '\\' || i + 1 == s.length())
					r += s.charAt(i);
				else
					{
					// Each escape uses two characters, and the i++ below skips the second one.
					switch(s.charAt(i+1)) {
						case 't':
							r += '\t';			// \t=TAB=0x09
							break;
						case 'n':
							r += '\n';			// \n=LINE FEED=0x0a
							break;
						case 'r':
							r += '\r';			// \r=CARRIAGE RETURN=0x0d
							break;
						case 'f':
							r += '\f';			// \f=FORM FEED=0x0c
							break;
						case 'b':
							r += '\b';			// \b=BACKSPACE=0x08
							break;
						case '\\':
							r += '\\';			// \\
							break;
						case '"':
							r += '\"';			// \"
							break;
						default:
							r += "\\" + s.charAt(i+1);	// any other escape is kept as written
							break;
						}
					i++;
					}
				}
				s = r;
			}
		
		_value=new QString(s);
		setDataTypeEncoding("Display");
		}

	public DMQString(QString s)
		{
		_value=s;
		setDataTypeEncoding("Display");
		}


	public void escapeSingleQuotes()
		{
		_value.escapeAll('\'','\'');
		}
	
	public boolean isDate()
		{
		return _isDate;
		}
	
	public void setDate(boolean b)
		{
		_isDate = b;
		}
	
	public boolean isTimestamp()
		{
		return _isTimestamp;
		}
	
	protected int _getLength()
		{
		// Fixed-length fields report their declared length, not the length of the current value.
		if(_isFixedLength)
			return _length;
		else
			return _value.length();
		}
	
	public synchronized QString getValue()
		{
		_isMapped = true;

		// A null field returns the shared NULLVALUE instance, never its own value.
		if (isNull())
			return NULLVALUE;
		return _value;
		}

	public Object convertToValueObject(Object valueObj)
		{
		QString qStr = null;
		// Null input stays null; a QString is passed through as is; anything else goes through
		// toString.
		if (valueObj != null)
		{
			if (valueObj instanceof QString)
				qStr = (QString) valueObj;
			else
				qStr = new QString(valueObj.toString());
		}
		return qStr;
	}
	
	/** fills the current value with spaces **/
	public void clear()
		{
		_value.replace(' ', 0, _value.length());
		}
	
	public void setLength(int l)
		{
		setLengthNoClear(l);
		// Resizes and then fills the value with spaces; use setLengthNoClear to keep the content.
		clear();
		}

	public void setLengthNoClear(int l)
		{
		super.setLength(l);
		_value.setLength(l);
		}

	public String toString()
		{
		if(isNull())
			return "null";

		int l = getLength();
		// Caps the length at the real value length so substring cannot run past the end, e.g.
		// length 10 with value "abcd" gives "abcd".
		if(l > _value.length()) l=_value.length();
		return _value.toString().substring(0, l);
		}

	public String toEscapedString()
		{
		if(isNull())
			return "null";
		return _value.toEscapedString();
		}

	public String toSQLString()
		{
		if(isNull())
			return "null";

		int l = getLength();
		if(l > _value.length())
			l=_value.length();
		return "'" + _value.toString().substring(0, l).replace("'", "''") + "'";
		}

	public Object clone()
		{
		return new DMQString(this);
		}

	DMField newField()
		{
		return new DMQString();
		}

	@Override
	public String getJavaName()
		{
		// Slash-separated internal class name, as JVM descriptors use.
		return "com/elnetec/dfdm/ExpressionParser/ExpressionModel/DMQString";
		}

	@Override
	public String getSignature()
		{
		// JVM field descriptor form: "L", then the internal name, then ";".
		return "Lcom/elnetec/dfdm/ExpressionParser/ExpressionModel/DMQString;";
		}

	/*****
	 * 
	 * Use this method to modify the behavior of the stripSpaces method
	 * 
	 * @param tf if true, then stripSpaces trims leading spaces
	 * 
	 *****/
	public void setStripLeadingSpaces(boolean tf)
		{ _stripLeadingSpaces = tf; }

	public boolean getStripLeadingSpaces()
		{ return _stripLeadingSpaces; }
	/*****
	   * 
	   * Use this method to modify the behavior of the stripSpaces method
	   * 
	   * @param tf if true, then stripSpaces trims trailing spaces
	   * 
	   *****/
	public void setStripTrailingSpaces(boolean tf)
		{ _stripTrailingSpaces = tf; }

	public boolean getStripTrailingSpaces()
		{ return _stripTrailingSpaces; }

	public String stripSpaces(String str)
		{
		String tempStr;
		
		int startPos = 0;
		int endPos = 0;
		// if both leading and trailing spaces are set,
		// invoke trim, which does both
		
		if(getStripTrailingSpaces() && getStripLeadingSpaces())
			{
			tempStr = str.trim();
			str = tempStr;
			}
		else
			{
			// if only trailing is set, then find the last character,
			// search backwards from the last possible
			// position, save off the string up to that char and
			// set it to the return string.

			if(getStripTrailingSpaces())
				{
				char lastChar = ' ';
				// trim strips every char up to ' ', so tabs count as spaces. The last kept char is
				// above ' ', so its last index is where the kept text ends: "  ab  " becomes "
				// ab".
				tempStr = str.trim();
				if(tempStr.length() == 0)
					str = tempStr;
				else
					{
					lastChar = tempStr.charAt(tempStr.length()-1);
					endPos = str.lastIndexOf(lastChar);
					tempStr = str.substring(0, endPos+1);
					str = tempStr;
					}
				}
			else
				{
				// if only leading are set, then find the first character,
				// search forwards from the first possible
				// position, toss all chars up to that point and
				// set it as the return string.
				
				if(getStripLeadingSpaces())
					{
					char firstChar = ' ';
					tempStr = str.trim();
					if(tempStr.length() == 0)
						str = tempStr;
					else
						{
						firstChar = tempStr.charAt(0);
						// The first index of the first kept char is where the text starts: "  ab
						// " becomes "ab  ".
						startPos = str.indexOf(firstChar);
						tempStr = str.substring(startPos);
						str = tempStr;
						}
					}
				}
			}
		return str;
		}
	   
	public Class<?> getCWType()
		{
		return CWString.class;
		}

	}
