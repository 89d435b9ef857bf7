/*
 * Holds the data for an XREF_SEGMENT element: a segment type, a name, a record definition name and
 * a comment. It also has an optional GenerationOptions child and two ordered lists, one of nested
 * segments and one of XRefExpression leaves. Since a segment may contain segments, XRef and
 * XRefSegment together form a tree of any depth. The child table names the getter, setter and
 * adder for each list, and only a getter and setter for the options.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class XRefSegment extends DataModelBaseWithXML 
{
	private SegmentType_ENUM _SegmentType;
	private String _Name;
	private String _RecordDefName;
	private String _Comment;
	private GenerationOptions _GENERATIONOPTIONS;
	/**
	 * A segment can contain further segments, so this list is what makes the segment tree
	 * recursive; it starts empty, so a new object accepts adds.
	 */
	private List<XRefSegment> _XREFSEGMENT = new ArrayList<XRefSegment>();
	/**
	 * Holds the expressions that belong to this segment alone; those of nested segments live in
	 * their own lists.
	 */
	private List<XRefExpression> _XREFEXPRESSION = new ArrayList<XRefExpression>();
	public SegmentType_ENUM getSegmentType()
	{
		return _SegmentType;
	}
	public void setSegmentType(SegmentType_ENUM _SegmentType)
	{
		this._SegmentType = _SegmentType;
	}
	public String getName()
	{
		return _Name;
	}
	public void setName(String _Name)
	{
		this._Name = _Name;
	}
	public String getRecordDefName()
	{
		return _RecordDefName;
	}
	public void setRecordDefName(String _RecordDefName)
	{
		this._RecordDefName = _RecordDefName;
	}
	public String getComment()
	{
		return _Comment;
	}
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}
	public List<XRefSegment> getXREFSEGMENT()
	{
		return _XREFSEGMENT;
	}
	public void deleteXREFSEGMENT()
	{
		// After this, addXRefSegment throws NullPointerException until setXREFSEGMENT or
		// emptyXREFSEGMENT installs a list.
		_XREFSEGMENT = null;
	}
	public void emptyXREFSEGMENT()
	{
		_XREFSEGMENT = new ArrayList<XRefSegment>();
	}
	public List<XRefExpression> getXREFEXPRESSION()
	{
		return _XREFEXPRESSION;
	}
	public void deleteXREFEXPRESSION()
	{
		// After this, addXRefExpression throws NullPointerException until setXREFEXPRESSION or
		// emptyXREFEXPRESSION installs a list.
		_XREFEXPRESSION = null;
	}
	public void emptyXREFEXPRESSION()
	{
		_XREFEXPRESSION = new ArrayList<XRefExpression>();
	}
	public GenerationOptions getGENERATIONOPTIONS()
	{
		return _GENERATIONOPTIONS;
	}
	public void setGENERATIONOPTIONS(GenerationOptions _GENERATIONOPTIONS)
	{
		this._GENERATIONOPTIONS = _GENERATIONOPTIONS;
	}

	final static EntryAttribute entryAttributes[] =
	{
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("SegmentType", true, SegmentType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("RecordDefName"),
		new EntryAttribute("Comment")
	};

	/**
	 * The GenerationOptions entry names no adder and passes false, as it is a single value, unlike
	 * the two list children before it.
	 */
	final static EntryChild entryChildren[] =
	{
		new EntryChild(XRefSegment.class, "getXREFSEGMENT", "setXREFSEGMENT", "addXRefSegment"),
		new EntryChild(XRefExpression.class, "getXREFEXPRESSION", "setXREFEXPRESSION", "addXRefExpression"),
		new EntryChild(GenerationOptions.class, "getGENERATIONOPTIONS", "setGENERATIONOPTIONS", false)
	};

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
		return "XREF_SEGMENT";
	}
	public void setXREFSEGMENT(List<XRefSegment> _XREFSEGMENT)
	{
		// Replaces the list reference as given, without copying, so later changes made through the
		// caller's list show up here.
		this._XREFSEGMENT = _XREFSEGMENT;
	}
	public void addXRefSegment(XRefSegment xRefSegment)
	{
		this.getXREFSEGMENT().add(xRefSegment);
	}
	public void setXREFEXPRESSION(List<XRefExpression> _XREFEXPRESSION)
	{
		this._XREFEXPRESSION = _XREFEXPRESSION;
	}
	public void addXRefExpression(XRefExpression xRefExpressionSegment)
	{
		// Adds through the getter, so it appends to whichever expression list is currently
		// installed.
		this.getXREFEXPRESSION().add(xRefExpressionSegment);
	}
}
