package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.InvalidDataException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/** All 'Data' classes must implement IData
 */

public abstract class Data extends Node implements IData {


    public static String copyRight =
    		"Example Vendor "+
              	"100 Sample Street "+
              	"Springfield, Example State 00000-0000 "+
              	"This source code listing contains information "+
                "that is proprietary to Example Vendor and "+
                "may not be copied duplicated, translated, "+
                "transmitted, stored, retrieved or in any manner or "+
                "by any method conveyed or disclosed to a third party "+
                "or parties without express written permission from "+
                "Example Vendor.";

	/** Name of this class, used for logging messages */
	private static final String THIS_CLASS_NAME = Data.class.getName();

	/** Logging mechanism */
	private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

	/** Actual length of the data */
	protected int _length;

	/** Length of the data as defined by the model */
	protected int _totalLength;

	/** Max width of the data in filebuilder */
	protected int _maxSize = Integer.MAX_VALUE;

	/** Field that can dynamically determine the length of this object */
	protected IField _lengthDeterminer;

	/** Ordinal position of field within the record */
	protected int _ordinalPos = 0;

	/** Predelimiter */
	byte[] _predelimiter = null;

	/** Postdelimiter */
	byte[] _postdelimiter = null;

	/** Has the predelimiter been read? */
	boolean _hasPredelimiterBeenRead = false;

	/** Is this the Data object's length fixed? */
	boolean _isFixedLength = false;

	/** Name of the data element must be unique within the data model */
	String				_trueName;

	/** Encoding of the data */
	String				_encoding;

	/** The data object that it redefines if any */
	IData				_redefinedData = null;

	/** File position the record was read from */
	private long		_filePosition;
		
	/** Data objects that redefine it, if any */
	Vector<IData>			_redefiners = null;
	/** Does this Data object inherited a redefines relationship from its parent? */
	boolean 			_isInheritedRedefines = false;
	
	/** The byte offset for this Data object within the record */
	long _byteOffset = 0;
	
	/** Constant for a big endian field */
	public static final int BIG_ENDIAN = 0;
	
	/** Constant for a little endian field */
    public static final int LITTLE_ENDIAN = 1;
    
    /** Endian of the field */
	private int _endian;
	
	/** An AN Space Filler needs a place to remember its original type */
	String _origDatatype = null;

	/**
	 * Data type name; independent of _origDatatype and _dataTypeEncoding.
	 */
	String _dataType = null;

	/** True if this is part of the record key */
	boolean _isKey = false;

	/** True if this field is required */
	boolean _required = false;

	/** True if this field is part of a Choice field */
	boolean _partOfChoice = false;

	/** >0 if key */
	short _keySequence = 0;

	/** True if this object inherits Redefines/RedefinedData from an occurs parent. 
	 * (set only in IndexedGroup) */
	private boolean _inheritedFromOccursData = false;
	
	/** True if this object is the direct result of an IndexedGroup, otherwise false. */
	private boolean _occursData = false;

	protected static final String BINARY_ENCODING  = "Binary";
	protected static final String DISPLAY_ENCODING = "Display";
	
	/**
	 * Every Data object starts as binary until setDataTypeEncoding is called.
	 */
	private String _dataTypeEncoding = BINARY_ENCODING;

	/**
	 * One entry per byte of the group's total length. True marks a byte already written through a
	 * redefine. Created lazily by getGroupRedefineMask.
	 */
	private ArrayList<Boolean> _redefineMask;

  	private boolean _isRedefineWritten = false;
	
	/***********************************************************
	***********************************************************/

	/** Constructor
	*/
	Data() {
		super();
		init();
	}

	/***********************************************************
	***********************************************************/

	/** Constructor
	*/
	Data(int nc) {
		super(nc);
		init();
	}

	/***********************************************************
	***********************************************************/

	/** Constructor
	*/
	Data(String name) {
		super(name);
		init();
	}

	/***********************************************************
	***********************************************************/

	/** Constructor
	*/
	Data(String name, int nc) {
		super(name, nc);
		init();
	}

	/***********************************************************
	***********************************************************/

	/** Constructor that copies an existing Data object
	*/
	public Data(Data orig) {
		// Delimiter arrays and the length determiner are shared with the original, not duplicated.
		// The predelimiter flag and file position start fresh. Redefiners, the redefine mask and
		// the true name's parent links are not carried over.
		super();
		this._length			= orig._length;
		this._totalLength = orig._totalLength;
		this._maxSize			= orig._maxSize;
		this._lengthDeterminer 	= orig._lengthDeterminer;
		this._ordinalPos		= orig._ordinalPos;

		this._predelimiter		= orig._predelimiter;
		this._postdelimiter		= orig._postdelimiter;
		this._hasPredelimiterBeenRead	= false;

		this._isFixedLength		= orig._isFixedLength;
		this._trueName			= orig._trueName;
		this._encoding			= orig._encoding;

		this._redefinedData		= orig._redefinedData;

		this._filePosition		= 0;
		
		this._isKey				= orig._isKey;
	}

	/***********************************************************
	***********************************************************/

	/** Get a child with the specified trueName.
		@param name truename of child.
		@return Child object corresponding to the truename.
	*/
	public Data getChildWithTrueName(String name) {
		Data n;

		// Every child is cast to Data, so a non-Data child raises ClassCastException. The first
		// match wins. A null name never matches.
		for (int i=0; i< this.getChildren().size(); i++) {
			n = (Data) this.getChildren().elementAt(i);
			String trueName = n.getTrueName();
			if ((trueName != null) && (trueName.equals(name))) {
				return n;
			}
		}

		return null;
	}

	/***********************************************************
	***********************************************************/

	/** Init the object
	*/
	private void init() {
		_encoding = null;
		_redefineMask = null;
	}

	/***********************************************************
	***********************************************************/

	public void preExecute() {
	}

	/***********************************************************
	***********************************************************/

	/** Convert a delimiter string for IO to an array of bytes.
		@param in The delimiter to be converted
		@return The array of bytes
		@throws InvalidDataException
	*/
	byte[] convertToBytes(String in) throws InvalidDataException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		DelimiterToken t;
		// The loop advances by each token's size, so multi-character escapes are consumed whole.
		for (int i=0; i< in.length(); i+=t.getSize()) {
			t = DelimiterToken.getToken(in, i);
			if (t.isChar()) {
				String x = String.valueOf(t.getChar());
				try {
					// An encoding that is not supported stops the conversion and reaches the
					// caller.
					out.write(x.getBytes(this.getEncoding()));
				} catch (UnsupportedEncodingException ex) {
					throw new IllegalArgumentException(ex);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (t.isByte()) {
				// Only the low 8 bits are written.
				out.write(t.getByte());
			}
		}

		return out.toByteArray();
	}

	/***********************************************************
	***********************************************************/

	/** Convert a delimiter string for IO to an array of bytes.
		@param in The delimiter to be converted
		@return The array of bytes
		@throws InvalidDataException
	*/
	public static byte[] convertToBytes(String in, String codePage) throws UnsupportedEncodingException, InvalidDataException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		DelimiterToken t;
		for (int i=0; i< in.length(); i+=t.getSize()) {
			t = DelimiterToken.getToken(in, i);
			if (t.isChar()) {
				String x = String.valueOf(t.getChar());
				try {
					out.write(x.getBytes(codePage));
				} catch(UnsupportedEncodingException e) {
					// An unknown code page reaches the caller instead of dropping characters.
					throw new UnsupportedEncodingException();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			} else if (t.isByte()) {
				out.write(t.getByte());
			}
		}

		return out.toByteArray();
	}

	/***********************************************************
	***********************************************************/

	/** @return True if the data has a fixed length
	*/
	public boolean isFixedLength() {
		 return _isFixedLength;
	}

	/***********************************************************
	***********************************************************/

	/** @return True if the predelimiter has been read
	*/
	public boolean hasPredelimiterBeenRead() {
		 return _hasPredelimiterBeenRead;
	}

	/***********************************************************
	***********************************************************/

	/** Does the data redefine another?
		@return True if it does otherwise false
	*/
	public boolean isRedefines() {
		if (_redefinedData != null)
			return true;

		return false;
	}

	/***********************************************************
	***********************************************************/

	/** Is the data redefined by another?
		@return True if it is otherwise false
	*/
	public boolean isRedefined() {
		if (_redefiners != null)
			return true;

		return false;
	}

	/***********************************************************
	***********************************************************/

	/** Add redefines
		@param redefiner Item to add
	*/
	public void addRedefiner(IData redefiner) {
		if (_redefiners == null) {
			getNewRedefinerVector();
		}

		_redefiners.addElement(redefiner);
	}
	
	/***********************************************************
	***********************************************************/

	/** Provide a new vector to store redefiners 
	 */
	public void getNewRedefinerVector() {
		_redefiners = new Vector<IData>(5);
	}

	/***********************************************************
	***********************************************************/

	/** Get an enumeration of redefines
		@return List
	*/
	public Enumeration<IData> getRedefiners() {
		if (_redefiners != null) {
			return _redefiners.elements();
		}

		return null;
	}

	/***********************************************************
	***********************************************************/
	
	/** Get the last redefiner in the chain.
	 	@return last redefiner in the chain
	*/
	public IData getLastRedefiner() {
		// Only valid when this is a Record; otherwise the cast fails. Returns the last mapped
		// Record redefiner in insertion order, or this Record if none is mapped.
		Record redefinerRec = (Record)this;
		Enumeration<IData> enumx = this.getRedefiners();
		while(enumx != null && enumx.hasMoreElements()){
			IData rRec = enumx.nextElement();
			if (rRec instanceof Record && ((Data)rRec).isMapped() ){
				redefinerRec = (Record) rRec;
			}
		}
		return redefinerRec;
	}

	/***********************************************************
	***********************************************************/
	
	/** Get the last redefiner in the chain with Redefine Mask set.
	 	@return last redefiner in the chain
	*/
	public IData getLastRedefinerWithMask() {
		Record redefinerRec = (Record)this;
		Record redefRec = null;
		// loop over this redefiners
		Enumeration<IData> enumx = this.getRedefiners();
		while(enumx != null && enumx.hasMoreElements()){
			IData rRec = enumx.nextElement();
			// The chosen redefiner is the last mapped Record whose mask has any byte set. The
			// break leaves only the mask scan, so later redefiners can still replace it.
			if (rRec instanceof Record) {
			  redefRec = (Record)rRec;
			  if (rRec.isMapped()) {
				// loop over this redefiner's mask
				ArrayList<Boolean> mask = redefRec.getGroupRedefineMask();
				for (int i=0; i<mask.size(); i++) {
				  if (mask.get(i)) {
			      	redefinerRec = redefRec;
			      	break;
				  }
				}
			  }
			}
		}
		return redefinerRec;
	}

  /***********************************************************
	***********************************************************/

  	/** is the field inside a choice?
  	 */
  	public boolean isInsideChoice() {
		// A field is inside a choice if it or any Data ancestor is part of one. The walk stops at
		// the first non-Data parent.
		if (_partOfChoice) {
			return true;
		}
		else {
			INode parent = getParent();
			if (parent != null && parent instanceof Data) {
				if (((IData)parent).isPartOfChoice()) {
					return true;
				}
				else {
					return ((IData)parent).isInsideChoice();
				}
			}
			return false;
		}
	}
	
	/***********************************************************
	***********************************************************/

	/** getFilePosition - return the file position of theData object
	*/
	public long getFilePosition() {
		 return _filePosition;
	}
	
	/***********************************************************
	***********************************************************/

	/** Get the length of the data object
		@return The length
	*/
	public int getLength() {
		int l = 0;

		// A length determiner takes precedence over the stored length.
		if (_lengthDeterminer != null) {

			if (_lengthDeterminer instanceof DMDecimal) {
				DMDecimal DMDecimalLenDeterminer = (DMDecimal)_lengthDeterminer;
				BigDecimal BigDecimalLenDeterminer = DMDecimalLenDeterminer.getValue();
				// intValue drops any fraction, so a determiner value of 12.9 gives length 12.
				l = BigDecimalLenDeterminer.intValue();
			} else if (_lengthDeterminer instanceof DMLong) {
				l = (int)((DMLong)_lengthDeterminer).getValue();
			} else {
				// A determiner of any other type leaves the length at 0.
				_javaLogger.logp(Level.WARNING,
								THIS_CLASS_NAME, 
								"getLength()",
								EngineMessage.formatMessage(SharedEngineExceptionConstants.INVALID_TYPE_FOR_OCCURS));
			}
		} else {
			l = this._getLength();
		}

		// The result never exceeds _maxSize. A determiner of 120 with a max size of 100 returns
		// 100.
		if (_maxSize < l) {
			
			/** Log a message if the actual length is > the maximum size */
			Object[] obj = new Object[3];
			obj[0] = this.getColonName();
			obj[1] = Integer.toString(l);
			obj[2] = Integer.toString(_maxSize);
			if(_javaLogger.isLoggable(Level.CONFIG))		
				_javaLogger.logp(Level.CONFIG,
								THIS_CLASS_NAME, 
								"getLength()",
								EngineMessage.formatMessage(SharedEngineExceptionConstants.POSSIBLE_TRUNCATION_OCCURRED,
								obj));

			return _maxSize;
		} else {	    
			return l;
		}
	}

	/***********************************************************
	***********************************************************/

	/** Get the length of the object
		@return The length
	*/
	protected int _getLength() {
		return _length;
	}

	/***********************************************************
	***********************************************************/

	/** Get the predelimiter for the object
		@return The predelimiter
	*/
	public byte[] getPredelimiter() {
		 return _predelimiter;
	}

	/***********************************************************
	***********************************************************/

	/** Get the postdelimiter for the object
		@return The postdelimiter
	*/
   public byte[] getPostdelimiter() {
		 return _postdelimiter;
	}


	/***********************************************************
	***********************************************************/

	/** Get the data object that the this object redefines
		@return The redefined Data object
	*/
	public IData getRedefinedData() {
		IData red;

		if (_redefinedData == null)
			 return null;

		red = _redefinedData;
		// Follows the chain to its root, so if C redefines B and B redefines A, C gets A.
		while(red.isRedefines()) {
			red = red.getRedefinedData();
		}

		return red;
	}

	//==========================================================================
	/** Cascade up the record to find the record with a redefines
	 	@return The Data object
	*/
	public IData getRedefineParentRecord() {

		IData base = this;
    	// Returns null when this object has no redefine relationship at all. Otherwise it climbs
    	// parents, each cast to Record, while the inherited flag is set.
    	if (base.isInheritedRedefines() || base.getRedefinedData() != null || base.getRedefiners() != null) {
    		while (base.isInheritedRedefines()) {
				base = (Record) base.getParent();
    		}
		}
    	else {
			return null;
    	}
    	return base;
	}

	//==========================================================================
	/** Get the data object that the this object redefines 
	 	@return The redefined Data object
	*/
	public IData getRedefinedBaseRecord() {

		IData base = getRedefineParentRecord();

		while (base != null) {
			if (base.isRedefines()) {
    			// getRedefinedData already resolves to the chain's root, so this normally runs
    			// once.
    			base = (Data) base.getRedefinedData();
    		}
    		else {
    			break;
    		}
		}
    	return base;
	}

	//==========================================================================
	/** Get this Redefined Data redefine mask which indicates which bytes have been written
	 	@return The ArrayList
	*/
	public ArrayList<Boolean> getGroupRedefineMask() {

    	// find the first expanding group with a redefines
		IData redef = this;
    	// The mask is owned by the nearest ancestor that redefines or is redefined. All inheriting
    	// children share that one list.
    	while (redef.isInheritedRedefines() && !redef.isRedefines() && !redef.isRedefined()) {
    		redef = (IData) redef.getParent();
    	}
    	ArrayList<Boolean> redefineMask = redef.getRedefineMask();
    	if (redefineMask == null) {
			// make a new new mask for this item
			int groupLength = redef.getTotalLength();
			redefineMask = new ArrayList<Boolean>(groupLength);
			//initialize redefine mask
			for (int i=0; i<  groupLength; i++) {
		  		redefineMask.add(false);
			}
			redef.setRedefineMask(redefineMask);
			return redefineMask;
		}
		return redefineMask;
	}

	//==========================================================================
	/** Reset Redefine Mask 
	*/
	public void resetGroupRedefineMask() {
    	// Clears only this object's own mask, not the group owner's. The mask must hold at least
    	// getTotalLength() entries.
    	ArrayList<Boolean> redefineMask = this.getRedefineMask();
    	if (redefineMask != null) {
    		// reset redefine mask
			for (int i=0; i< this.getTotalLength(); i++) {
		  		redefineMask.set(i, false);
			}
		}
		return;
	}

	//==========================================================================
	/** Set Redefine Mask to true - used when redefine refers to itself 
	*/
	public void setGroupRedefineMask() {
		// Marks the first getTotalLength() bytes of the group mask, which may belong to an
		// ancestor.
		ArrayList<Boolean> redefineMask = this.getGroupRedefineMask();
		// set redefine mask
		for (int i=0; i< this.getTotalLength(); i++) {
			redefineMask.set(i, true);
		}
		return;

	}

	//==========================================================================
	/** Get this Redefined Data - this method will only view the highest
	 * party when it is groups within groups
	 	@return The ArrayList
	*/
	public ArrayList<Boolean> getRedefineMask() {
		return _redefineMask;

	}

	//==========================================================================
	/** Set this Redefined Data - this is only called when the highest group
	 * is the first item in the call.
	 	@param mask - the redefine mask ArrayList
	*/
	public void setRedefineMask(ArrayList<Boolean> mask) {
		_redefineMask = mask;
	}
	
	//==========================================================================
	/** Get the Data object true name in SQL format - quotes included if needed.
	 	@return The name
	*/
	public String getSQLTrueName() {
		// Characters that are uppercase, digits or Java identifier parts need no quotes, and
		// lowercase letters count as identifier parts. "CUST-NO" comes back as "\"CUST-NO\"",
		// while "cust_no" is unchanged. A null name returns null.
		if (_trueName != null) {
			char[] tName = _trueName.toCharArray();
			int nameLen = _trueName.length();
			for (int j=0; j < nameLen; j++) {
				// if not upper case and not a digit and if not a valid java identifier, quotes are needed
				if (!Character.isUpperCase(tName[j]) &&
					!Character.isDigit(tName[j]) &&
					!Character.isJavaIdentifierPart(tName[j]))
					return new StringBuilder("\"").append(_trueName).append("\"").toString();
			}
			// else, there were no special characters, and no quotes needed
			return _trueName;
		}
		else {
			// truename is null
			return _trueName;
		}
	}

	/***********************************************************
	***********************************************************/

	/** Get the Data object true name
		@return The name
	*/
	public String getTrueName() {
		return _trueName;
	}

   /***********************************************************
   ***********************************************************/

   /** Get the encoding of the data, ASCII if none is set
   @return The encoding
   */
   public String getEncoding() {
      if (_encoding != null) {
         return _encoding;
      }

      // With no encoding set, character delimiters are encoded as ASCII.
      return new String("ASCII");
   }

	/***********************************************************
	***********************************************************/

	/** setMaxSize - set the file builder maximum size
		@param l The maximum length
	*/
	public void setMaxSize(int l) {
		_maxSize = l;
	}
	
	/***********************************************************
	***********************************************************/

	/** getMaxSize - Get the max length from fileBuilder
		@return The length
	*/
	public int getMaxSize() {
		return _maxSize;
	}	

	/***********************************************************
	***********************************************************/

	/** setFilePosition - set the file positio the record was read from
		@param l The file position
	*/
	public void setFilePosition(long l) {
		_filePosition = l;
	}

	/***********************************************************
	***********************************************************/

	/** setByteOffset - set the byte offset for thisData object within the record
		@param l The byte offset
	*/
	public void setByteOffset(long l) {
		_byteOffset = l;
	}	

	/***********************************************************
	***********************************************************/

	/** Set the data object that this object redefines
		@param d The redefined Data object
	*/
	public void setRedefinedData(IData d) {
		// Also registers this object as a redefiner of d. Calling it twice with the same d adds a
		// second entry.
		_redefinedData = d;
		if (d != null) {
		  d.addRedefiner(this);
		}
	}
	
	/***********************************************************
	***********************************************************/

	/** Set the data object that this object map redefines
		@param d The redefined Data object
	*/
	public void resetRedefinedData(IData d) {
		// Replaces an existing same-named redefiner entry in d instead of appending one.
		_redefinedData = d;
		if (d != null) {
		  d.resetRedefinerEntry(this);
		}
	}
	
	/***********************************************************
	***********************************************************/

	/** Redefined data has been not mapped so it has been dropped from the build tree,
	    see if there are other items that redefine this field
	 	@param entry
	*/
	public void resetRedefinerEntry(IData entry) {
		IData r;
   		// Requires at least one redefiner to have been added, or _redefiners is null. Every entry
   		// with the entry's name is replaced in place, keeping list order.
   		for (int i=0; i<_redefiners.size(); i++) {
	   		// loop over Vector of redefiners for this Data entry
	   		r = _redefiners.get(i);
	   		if (entry.getName().equals(r.getName())) {
		  		// replace the redefiner with the same name by the given entry
		  		_redefiners.remove(i);
		  		_redefiners.insertElementAt(entry, i);
	 		}
	 	}
	 	return;
	 }
	 
	 /***********************************************************
	***********************************************************/

/** Set a flag in the redefine so that a redefine based on another redefine 
	 * is not written multiple times
	 * @param tf True for one written, false not written yet
	 */
	public void setRedefineWritten(boolean tf) {
		_isRedefineWritten = tf;
	}

	/***********************************************************
	***********************************************************/

	public boolean isRedefineWritten() {
   		return _isRedefineWritten;
	}
	
	/***********************************************************
	***********************************************************/

	/** Set whether this Data object inherited a redefines relationship from its parent
		@param tf True indicates it did
	*/
	public void setInheritedRedefines(boolean tf) {
		_isInheritedRedefines = tf;
	}

	/***********************************************************
	***********************************************************/

	/** Get whether this Data object inherited a redefines relationship from its parent
		@return If this is true then we need to adjust the File Position
	*/
	public boolean isInheritedRedefines() {
		 return _isInheritedRedefines;
	}
	
	//==========================================================================
	/** Does this item have one of the following attributes:
	 * is redefined, is redefining, is inherited redefining
	 	@return true indicates it does
	*/
	public boolean isRecordAreaRedefineOverlay() {
		if (this.isRedefines() || this.isRedefined() || this.isInheritedRedefines()) {
			return true;
		}
		return false;
	}
	
	/***********************************************************
	***********************************************************/

	/** Has this Data object been mapped?
		@return True if it is otherwise false
	*/
	public boolean isMapped() {
		
		// Fields answer for themselves. A Record is mapped if any child is mapped, so an empty
		// Record is not. Any other Data is never mapped.
		if (this instanceof IField)
			return ((IField)this).isMapped();
		
		if (this instanceof Record) {
			
			IData childData;
			
			Enumeration<INode> e = this.getChildNodes();		
			while (e.hasMoreElements()) {
				childData = (IData)e.nextElement();
				if (childData.isMapped())
					return true;
				}
			}
		return false;
	}

	/***********************************************************
	***********************************************************/

	/** Set whether the predelimiter has been read
	 	@param b True indicates they have been read
	*/
	public void setHasPredelimiterBeenRead(boolean b) {
		_hasPredelimiterBeenRead = b;
	}

	/***********************************************************
	***********************************************************/

	/** Set the length determiner
	 	@param f The field that can dynamically determine the length
	*/
	public void setLengthDeterminer(IField f) {
		_lengthDeterminer = f;
	}
	
	/***********************************************************
	***********************************************************/

	/** Sets whether this Data object is the direct result of an 
	 * IndexedGroup, or inherited. 
	 * @param tf - True indicates it is a repeating/varying field, 
	 * false not a repeating/varying field. 
	 */
	public void setOccursData(boolean tf) {
		_occursData = tf;
	}
	
	/***********************************************************
	***********************************************************/

	/** Returns whether this Data object is the direct result of an 
	 * IndexedGroup, or inherited. 
	 * @return true indicates it is a repeating/varying field, 
	 * false not a repeating field. 
	 */
	public boolean isOccursData() {
		return _occursData;
	}
	
	/***********************************************************
	***********************************************************/

	/** Sets whether this Data object inherited an occurs/depending on 
	 *  relationship from a parent. 
	 * @param tf - True indicates it did
	 */
	public void setInheritedFromOccursData(boolean tf) {
		_inheritedFromOccursData = tf;
	}
	
	/***********************************************************
	***********************************************************/

	/** Returns whether this Data object inherited an occurs/depending on 
	 *  relationship from a parent. 
	 * @return true indicates it is a repeating/varying field, 
	 * false not a repeating/varying field. 
	 */
	public boolean isInheritedFromOccursData() {
		return _inheritedFromOccursData;
	}
	
	/***********************************************************
	***********************************************************/

	/** setFixedLength
		@param b Are we fixed length?
	*/
	public void setFixedLength(boolean b) {
		 _isFixedLength = b;
	}

	/***********************************************************
	***********************************************************/

	/** Set the length of the data object.
		@param l The length
	*/
	public void setLength(int l) {
		 // Does not touch the predelimiter flag or the cached total length.
		 _length = l;
	}
   
    /** Set the length of the data object without clearing the preDelimiter flag.
       @param l The length
    */
    public void setLengthNoClear(int l) {
     _length = l;
    }

	/***********************************************************
	***********************************************************/

	/** Set the Data object true name
		@param tn The true name
	*/
	public void setTrueName(String tn) {
		 _trueName = tn;
	}

   	/***********************************************************
    **********************************************************/
	/** Get the length of the object
	 * @return The length
	 */
	 public int getTotalLength() {
         // A positive total is cached and never recomputed, so later length changes are not
         // reflected. A total of 0 is recomputed on every call.
         if (_totalLength > 0)
			 return _totalLength;
		 if (this instanceof IField) {
			int len = this.getLength();
			_totalLength = len;
			return _totalLength;
		 }
		int len = 0;
		for (int i = 0; i < numChildren(); i++) {
			IData child = (IData) getChild(i);
			if (child instanceof IField) {
				if (child.isFixedLength()) {
					len = len + child.getLength();
				} else {
					// A variable-length field counts as 80 bytes. Fixed fields of 4 and 6 plus one
					// variable field total 90.
					len = len + 80;
				}
			}
			else {
                // Process redefine structures as zero length
                if (!child.isRedefines()) {
		 		  len = len + child.getTotalLength();
                }
			}
		}
		_totalLength = len;
		// A fixed-length occurs group is multiplied by all enclosing occurrence counts. A 90-byte
		// group occurring 3 times inside one occurring 5 times gives 1350.
		if (this.isFixedLength() && this.isOccursData()) {
  		 	_totalLength = len * getTotalNumberOfOccurrences();
		}
		return _totalLength;
	 }

	//==========================================================================
	/** Get the total number of occurances for the entire structure. */
	//==========================================================================	
	public int getTotalNumberOfOccurrences() {
		// For occurs data the stored length holds the occurrence count. Counts multiply up the
		// parents until the first ancestor that is neither occurs nor inherited occurs.
		int occ = 1;
		Data occRec = this;
		while (occRec.isOccursData() || occRec.isInheritedFromOccursData()) {
			if (occRec.isOccursData()) {
				occ = occ * occRec._getLength();
			}
			occRec = (Data) occRec.getParent();
		}
    	return occ;
	}

	/***********************************************************
	***********************************************************/

	/** Set the ordinal position of this object
		@param ordPos The ordinal position
	*/
	public void setOrdinalPosition(int ordPos) {
		_ordinalPos = ordPos;
	}
	
	/***********************************************************
	***********************************************************/

	/** getEndian
		@return The endian
	*/
	public int getEndian() {
		return _endian;
	}

	/***********************************************************
	***********************************************************/

	/** setEndian
		@param e Set the endian flag
	*/
	public void setEndian(int e) {
		_endian = e;
	}
	
	/***********************************************************
	***********************************************************/

	/**
	 * @return Returns the _dataTypeEncoding.
	 */
	public String getDataTypeEncoding() {
		return _dataTypeEncoding;
	}
	
	/***********************************************************
	***********************************************************/

	/**
	 * @param dataTypeEncoding The _dataTypeEncoding to set.
	 */
	public void setDataTypeEncoding(String dataTypeEncoding) {
		_dataTypeEncoding = dataTypeEncoding;
	}

    public void setOrigDatatype(String origType) {
		_origDatatype = origType;
	}

   	public String getOrigDatatype() {
		return _origDatatype;
	}

	public void setIsPrimaryKey(boolean key) {
		_isKey = key;
	}

	public void setPrimaryKeySequence(short sequence) {
		_keySequence = sequence;
	}

	public short getPrimaryKeySequence() {
		return _keySequence;
	}

   	public boolean isPrimaryKey() {
		return _isKey;
	}

	public void setDataType(String dataType) {
		_dataType = dataType;
	}

	public String getDataType() {
		return _dataType;
	}

	public void setIsRequired(boolean required) {
		_required = required;
	}

	public boolean isRequired() {
        return _required;
	}

    public boolean supportsMultiThreadedReads() {
        // Data objects in this class always allow multi-threaded reads.
        return true;
    }

  /***********************************************************
  ***********************************************************/

  	/** True if this is part of a choice field
  	 *
  	 */
  	public void setIsPartOfChoice(boolean choice) {
  		_partOfChoice = choice;
  		
  		// If the field is part of the choice field, it is not required
  		if (_partOfChoice) {
  			setIsRequired(false);
  		}
  	}

	public boolean isPartOfChoice() {
   		return _partOfChoice;
	}


};
