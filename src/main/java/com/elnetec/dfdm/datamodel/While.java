/*
 * Holds the data for a WHILE element: a section, name, expression and comment, an optional
 * variable set, and an ordered list of nested logic entries. The static attribute and child tables
 * describe these properties to the shared entry-holder classes. The second child entry names this
 * class's getLogicEntryList, setLogicEntryList and addLogicEntry methods. Because While itself
 * implements ILogicEntry, one While can sit in another's list, so loops nest.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class While extends DataModelBaseWithXML implements ILogicEntry
{
	private SectionType_ENUM _Section;
	private String _Name;
	private String _Expression;
	private String _Comment;
	private VariableSet _VARIABLESET;
	/**
	 * Starts as an empty ArrayList, so a new object accepts adds at once; entries keep their
	 * insertion order unless the positional add is used.
	 */
	private List<ILogicEntry> _LogicEntryList = new ArrayList<ILogicEntry>();
	public SectionType_ENUM getSection()
	{
		return _Section;
	}
	public void setSection(SectionType_ENUM _Section)
	{
		this._Section = _Section;
	}
	public String getName()
	{
		return _Name;
	}
	public void setName(String _Name)
	{
		this._Name = _Name;
	}
	public String getExpression()
	{
		return _Expression;
	}
	public void setExpression(String _Expression)
	{
		this._Expression = _Expression;
	}
	public String getComment()
	{
		return _Comment;
	}
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}
	public VariableSet getVARIABLESET()
	{
		return _VARIABLESET;
	}
	public void setVARIABLESET(VariableSet _VARIABLESET)
	{
		this._VARIABLESET = _VARIABLESET;
	}

	/**
	 * Returns the live list, not a copy. The wildcard type stops callers adding through it, so
	 * additions have to go through addLogicEntry.
	 */
	public List<? extends IDataModelEntry> getLogicEntryList()
	{
		return _LogicEntryList;
	}
	/**
	 * Casts to ILogicEntry, so an entry of any other type throws ClassCastException and never
	 * reaches the list.
	 */
	public void addLogicEntry(IDataModelEntry entry)
	{
		_LogicEntryList.add((ILogicEntry) entry);
	}
	/**
	 * pos must lie in 0..size, or ArrayList throws IndexOutOfBoundsException; entries at pos and
	 * after shift one place right.
	 */
	public void addLogicEntry(int pos, IDataModelEntry entry)
	{
		_LogicEntryList.add(pos, (ILogicEntry) entry);
	}
	/**
	 * Leaves the list null: getLogicEntryList then returns null, and every addLogicEntry overload
	 * throws NullPointerException until setLogicEntryList or emptyLogicEntryList installs a list.
	 */
	public void deleteLogicEntryList()
	{
		_LogicEntryList = null;
	}
	public void emptyLogicEntryList()
	{
		// Installs a fresh list rather than clearing the old one, so a list fetched earlier
		// through the getter keeps its old entries.
		_LogicEntryList = new ArrayList<ILogicEntry>();
	}

	final static EntryAttribute entryAttributes[] =
	{
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Expression", true),
		new EntryAttribute("Section", false, SectionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("Comment")
	};

	final static EntryChild entryChildren[] =
	{
		new EntryChild(VariableSet.class),
		new EntryChild(ILogicEntry.class, "getLogicEntryList", "setLogicEntryList", "addLogicEntry")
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
		return "WHILE";
	}
	public void setLogicEntryList(List<ILogicEntry> _LogicEntryList)
	{
		this._LogicEntryList = _LogicEntryList;
	}
	/**
	 * This overload takes an ILogicEntry directly and needs no cast, unlike the IDataModelEntry
	 * overloads.
	 */
	public void addLogicEntry(ILogicEntry recordEntry)
	{
		this._LogicEntryList.add(recordEntry);
	}
}
