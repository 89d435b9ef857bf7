/*
 * Holds the layout attributes of a binary or numeric field: byte order, binary flag, sign
 * placement, precision, scale, signedness and identity settings. It also rewrites the sign nibble
 * of a byte buffer in place. The copy constructor copies every one of these attributes, so
 * subclasses can duplicate a field through it. setPrecision and setScale also mark the value as
 * explicitly set, which hasPrecision and hasScale report. convertFromSignEmbedded and
 * convertToSignEmbedded act on the same byte, picked by _signTrailing, and undo each other for the
 * nibbles they handle.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

public abstract class DMBinaryType extends DMField
{
    public static String copyRight = "Example Corp 100 Main Street "+
                                     "Springfield, Example State 00000 " +
                                     "This source code listing contains information that is proprietary " +
                                     "to Example Corp and may not be copied duplicated, " +
                                     "translated, transmitted, stored, retrieved or in any manner or by any " +
                                     "method conveyed or disclosed to a third party or parties without " +
                                     "express written permission from Example Corp.";
  public static final int BIG_ENDIAN = 0;
  public static final int LITTLE_ENDIAN = 1;
  private int _endian;
  private boolean _binary;
  protected boolean _signEmbedded = false;
  protected boolean _signTrailing = false;
  protected int _precision;
  /**
   * These become true only through setPrecision and setScale, so callers can tell an explicit 0
   * from an attribute never set.
   */
  private boolean _hasPrecision = false;
  private boolean _hasScale = false;
  protected int _scale;
  boolean _isSigned = false;
  protected boolean _bIsAutoIncrement = false;
  /**
   * -1 remains until a seed or increment is set, so it marks identity values that were never
   * given.
   */
  protected long _identitySeed = -1;
  protected long _identityIncrement = -1;

  /**
   * The default value of _isNumeric is false.
   */
  boolean _isNumeric = false;

  /**
   * The default value of _hasExplicitDecimalPoint is false.
   */
  boolean _hasExplicitDecimalPoint = false;


  protected DMBinaryType()
  {
    _endian = BIG_ENDIAN;
    _binary = false;
  }

  
  protected DMBinaryType(DMBinaryType orig)
  {
	  // Copies the base field state first, then each attribute declared here, so a copy keeps the
	  // original's layout.
	  super(orig);
	  _endian = orig._endian;
	  _binary = orig._binary;
	  _signEmbedded = orig._signEmbedded;
	  _signTrailing = orig._signTrailing;
	  _precision = orig._precision;
	  _hasPrecision = orig._hasPrecision;
	  _hasScale = orig._hasScale;
	  _scale = orig._scale;
	  _isSigned = orig._isSigned;
	  _bIsAutoIncrement = orig._bIsAutoIncrement;
	  _identitySeed = orig._identitySeed;
	  _identityIncrement = orig._identityIncrement;
	  _isNumeric = orig._isNumeric;
	  _hasExplicitDecimalPoint = orig._hasExplicitDecimalPoint;
  }
  
  
  public int getScale()
  {
    return _scale;
  }

  public void setScale(int scale)
  {
    _scale = scale;
    _hasScale = true;
  }

  /**
   *
   * Converts an embedded sign field to a non-embedded field and returns whether
   * the field is a negative(-) number.
   */
  public boolean convertFromSignEmbedded(byte[] bytes, int length)
  {
    boolean isNegative = false;
    int offset = 0;
    // With a trailing sign the sign byte is the last of the first length bytes, otherwise
    // bytes[0]; with a trailing sign, length must be at least 1 and no larger than the array.
    if (_signTrailing)
      offset = length - 1;
    int overPunch = bytes[offset] & 0xf0;
    // The low digit nibble is kept and only the high nibble is replaced: 0xD5 becomes 0xF5 and
    // returns true, while 0xC5 becomes 0xF5 and returns false.
    if (overPunch == 0xd0 || overPunch == 0xc0)
    {
      bytes[offset] = (byte) ((bytes[offset] & 0x0f) | 0xf0);
      if (overPunch == 0xd0)
        isNegative = true;
    }
    else if (overPunch == 0x70)
    {
      // 0x75 becomes 0x35 and counts as negative; any other high nibble leaves the byte unchanged
      // and returns false.
      bytes[offset] = (byte) ((bytes[offset] & 0x0f) | 0x30);
      isNegative = true;
    }
    return isNegative;
  }

  /**
   * This is the reverse operation of convertFromSignEmbedded
   *
   */
  public void convertToSignEmbedded(byte[] bytes, int length, boolean isNegative)
  {
    int offset = 0;
    if (_signTrailing)
      offset = length - 1;

    int currentPunch = bytes[offset] & 0xf0;
    // Only a high nibble of 0xf0 or 0x30 is rewritten: 0xF5 becomes 0xD5 when negative and 0xC5
    // otherwise.
    if (currentPunch == 0xf0) //'0'
    {
      if (isNegative)
      {
        bytes[offset] = (byte) ((bytes[offset] & 0x0f) | 0xd0);
      }
      else
      {
        bytes[offset] = (byte) ((bytes[offset] & 0x0f) | 0xc0);
      }
    }
    else if (currentPunch == 0x30 && isNegative) //'0'
    {
      // A 0x30 high nibble takes a sign only when negative, so 0x35 becomes 0x75; a positive 0x3x
      // byte is left as is, which convertFromSignEmbedded reads back as not negative.
      bytes[offset] = (byte) ((bytes[offset] & 0x0f) | 0x70);
    }
  }

  @Override
  public int getEndian()
  {
    return _endian;
  }

  @Override
  public void setEndian(int endian)
  {
    _endian = endian;
  }

  public boolean isBinary()
  {
    return _binary;
  }

  public void setBinary(boolean binary)
  {
    _binary = binary;
  }

  public boolean isSigned()
  {
    return _isSigned;
  }

  public void setSigned(boolean signed)
  {
    _isSigned = signed;
  }

  public boolean isNumeric()
  {
    return _isNumeric;
  }

  public void setNumeric(boolean numeric)
  {
    _isNumeric = numeric;
  }

  public void setHasExplicitDecimalPoint(boolean explicit)
  {
    _hasExplicitDecimalPoint = explicit;
  }

  public boolean hasExplicitDecimalPoint()
  {
    return _hasExplicitDecimalPoint;
  }

  public boolean isSignEmbedded()
  {
    return _signEmbedded;
  }

  public void setSignEmbedded(boolean signEmbedded)
  {
    _signEmbedded = signEmbedded;
  }

  public boolean isSignTrailing()
  {
    return _signTrailing;
  }

  public void setSignTrailing(boolean signTrailing)
  {
    _signTrailing = signTrailing;
  }

  public int getPrecision()
  {
    return _precision;
  }

  public void setPrecision(int precision)
  {
    _precision = precision;
    // Marks precision as explicitly set, even when the value given is 0.
    _hasPrecision = true;
  }

  public boolean hasPrecision()
  {
    return _hasPrecision;
  }

  public boolean hasScale()
  {
    return _hasScale;
  }

  public boolean isAutoIncrement()
  {
    return _bIsAutoIncrement;
  }

  public void setAutoIncrement(boolean autoIncrement)
  {
    _bIsAutoIncrement = autoIncrement;
  }

  public long getIdentSeed()
  {
    return _identitySeed;
  }

  public void setIdentitySeed(long _identitySeed)
  {
    this._identitySeed = _identitySeed;
  }

  public long getIdentIncr()
  {
    return _identityIncrement;
  }

  public void setIdentityIncrement(long _identityIncrement)
  {
    this._identityIncrement = _identityIncrement;
  }
}
