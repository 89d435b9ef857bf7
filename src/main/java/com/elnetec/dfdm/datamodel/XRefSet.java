/*
 * Holds the data for an XREF_SET element: a name, a comment and an ordered list of XRef entries,
 * which form the top of the cross-reference tree. The child table names getXREF, setXREF and
 * addXRef for that list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class XRefSet extends DataModelBaseWithXML 
{
	private String _Name;
	private String _Comment;
	private List<XRef> _XREF = new ArrayList<XRef>();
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
	public List<XRef> getXREF()
	{
		return _XREF;
	}
	public void deleteXREF()
	{
		// After this, addXRef throws NullPointerException until setXREF or emptyXREF installs a
		// list.
		_XREF = null;
	}
	public void emptyXREF()
	{
		_XREF = new ArrayList<XRef>();
	}

	/**
	 * An instance field, unlike the static obsoleteValues, so each set builds its own attribute
	 * and child arrays.
	 */
	EntryAttribute entryAttributes[] =
	{
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Comment")
	};

	EntryChild entryChildren[] =
	{
		new EntryChild(XRef.class, "getXREF", "setXREF", "addXRef")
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
		return "XREF_SET";
	}
	public void setXREF(List<XRef> _XREF)
	{
		this._XREF = _XREF;
	}
	public void addXRef(XRef xRef)
	{
		// Adds through the getter, so it appends to whatever list was last installed, including
		// one passed to setXREF.
		this.getXREF().add(xRef);
	}
}
