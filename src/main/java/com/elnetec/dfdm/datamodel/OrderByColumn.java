/*
 * Holds one ORDER_BY_COL element (a field name, a sequence number, an order and a comment) plus
 * the static attribute table through which the element is read and written. SeqNo is the one value
 * that is not a string: it is stored as an int and converted by the string accessors that the
 * attribute table names, while the other attributes map onto plain getters and setters.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * This is the abstract class which defines the functionality required for 
 * interacting with ORDER_BY_COL elements.
 */

public abstract class OrderByColumn 
	extends DataModelBaseWithXML
{
	private String _fieldName;
	/**
	 * Starts at 0, the same value the string setters store for null or blank input.
	 */
	private int _seqNo;
	private String _order;
	private String _Comment;

	public String getFieldName()
	{
		return _fieldName;
	}
	
	public void setFieldName(String _fieldName)
	{
		this._fieldName = _fieldName;
	}
	
	public String getComment()
	{
		return _Comment;
	}
	
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}
	
	public int getSeqNo()
	{
		return _seqNo;
	}
	
	public void setSeqNo(int _seqNo)
	{
		this._seqNo = _seqNo;
	}
	
	/**
	 * Null or blank input stores 0, and "7" stores 7; non-numeric text such as "x" makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public void setSeqNo(String _seqNo)
	{
		if (_seqNo != null && 
			_seqNo.trim().length() != 0)
		{
			setSeqNo(Integer.parseInt(_seqNo));
		}
		else
		{
			setSeqNo(0);
		}
	}
	
	/**
	 * String form of the sequence number, used as the accessor of the SeqNo
	 * entry attribute.
	 */
	public String getSeqNoAsString()
	{
		return String.valueOf(_seqNo);
	}
	
	/**
	 * Follows the same rules as setSeqNo(String), so "" stores 0. The SeqNo attribute below names
	 * this method and getSeqNoAsString as strings, so renaming either must be matched there.
	 */
	public void setSeqNoAsString(String seqNo)
	{
		if (seqNo != null && 
			seqNo.trim().length() != 0)
		{
			setSeqNo(Integer.parseInt(seqNo));
		}
		else
		{
			setSeqNo(0);
		}
	}
	
	public String getOrder()
	{
		return _order;
	}
	
	public void setOrder(String _order)
	{
		this._order = _order;
	}
	
	public EntryAttribute[] getEntryAttributes()
	{
		return attributes;
	}
	
	public EntryChild[] getEntryChildren()
	{
		return children;
	}
	
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}
	
	public String getElementTag()
	{
		return "ORDER_BY_COL";
	}
	
	private static final EntryAttribute[] attributes = 
		new EntryAttribute[]
		{
			new EntryAttribute("OID", true),
			new EntryAttribute("FieldName", true), 
			new EntryAttribute("SeqNo", true, "getSeqNoAsString",
				"setSeqNoAsString"),
			new EntryAttribute("Order", false), 
			new EntryAttribute("Comment", false)
		};
	
	private static final EntryChild[] children = 
		new EntryChild[]
		{
		};
	
	// No obsolete values yet.
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
}
