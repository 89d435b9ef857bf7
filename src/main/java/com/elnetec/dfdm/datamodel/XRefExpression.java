/*
 * Holds the data for an XREF_EXPRESSION element: an expression type, an expression string, an
 * anchor field name and a comment. It is the leaf of the cross-reference tree: XRefSegment lists
 * these objects, and its own child table is empty.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class XRefExpression extends DataModelBaseWithXML 
{
	private SegmentExpressionType_ENUM _ExpressionType;
	private String _Expression;
	private String anchorFieldName;
	private String _Comment;

	public SegmentExpressionType_ENUM getExpressionType()
	{
		return _ExpressionType;
	}

	public void setExpressionType(SegmentExpressionType_ENUM _ExpressionType)
	{
		this._ExpressionType = _ExpressionType;
	}

	public String getExpression()
	{
		return _Expression;
	}

	public void setExpression(String _Expression)
	{
		this._Expression = _Expression;
	}
	
	public String getAnchorFieldName()
	{
		return anchorFieldName;
	}

	public void setAnchorFieldName(String anchorFieldName)
	{
		this.anchorFieldName = anchorFieldName;
	}
	public String getComment()
	{
		return _Comment;
	}

	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	/**
	 * An instance field, unlike the static obsoleteValues, so each object builds its own array.
	 * ExpressionType is given with SegmentExpressionType_ENUM and the method name "parse" and is
	 * flagged NON_DISPLAYABLE.
	 */
	EntryAttribute entryAttributes[] =
	{
		new EntryAttribute("OID", true),
		new EntryAttribute("ExpressionType", true, SegmentExpressionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("Expression", true),
		new EntryAttribute("AnchorFieldName", false),
		new EntryAttribute("Comment")
	};

	/**
	 * Empty because an expression has no nested elements; getEntryChildren returns this
	 * zero-length array, not null.
	 */
	EntryChild entryChildren[] =
	{
	};

	/**
	 * No obsolete values are declared, so the getter returns a shared empty array.
	 */
	final static ObsoleteValue[] obsoleteValues =
	{
	};

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}

	public String getElementTag()
	{
		return "XREF_EXPRESSION";
	}
}
