/*
 * Holds the data for an XREF element: a name, a comment and an ordered list of XRefSegment
 * children. The child table names getXREFSEGMENT, setXREFSEGMENT and addXRefSegment for that list.
 * An XRef is itself the child type listed by XRefSet.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class XRef extends DataModelBaseWithXML 
{
	private String _Name;
	private String _Comment;
	/**
	 * Starts empty so addXRefSegment works on a new object.
	 */
	private List<XRefSegment> _XREFSEGMENT = new ArrayList<XRefSegment>();
	public String getName()
	{
		return _Name;
	}
	public void setName(String _Name)
	{
		this._Name = _Name;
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
	final static EntryAttribute entryAttributes[] =
	{
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Comment")
	};

	final static EntryChild entryChildren[] =
	{
		new EntryChild(XRefSegment.class, "getXREFSEGMENT", "setXREFSEGMENT", "addXRefSegment")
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
		return "XREF";
	}
	public void setXREFSEGMENT(List<XRefSegment> _XREFSEGMENT)
	{
		this._XREFSEGMENT = _XREFSEGMENT;
	}
	public void addXRefSegment(XRefSegment xRefSegment)
	{
		// Adds through the getter, so it appends to whatever list was last installed, including
		// one passed to setXREFSEGMENT.
		this.getXREFSEGMENT().add(xRefSegment);
	}
}
