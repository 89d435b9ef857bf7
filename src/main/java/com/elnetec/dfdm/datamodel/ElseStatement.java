/*
 * Abstract else branch of the logic model: it keeps a section, a name, a comment and an ordered
 * list of nested logic entries, and gives its XML shape through static tables. The child table
 * refers to getLogicEntryList, setLogicEntryList and addLogicEntry by their names as strings, so
 * renaming one of those methods means changing the table too.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The else branch of an IfStatement: a named list of logic entries that sits in the IfStatement's
 * own logic list.
 */
public abstract class ElseStatement extends DataModelBaseWithXML implements com.elnetec.dfdm.datamodel.ILogicEntry
{
	private SectionType_ENUM _Section;
	private String _Name;
	private String _Comment;
	/**
	 * Starts as an empty list rather than null, so addLogicEntry works before any setter call;
	 * setLogicEntryList replaces it with the caller's own list, which is then shared, not copied.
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

	public String getComment()
	{
		return _Comment;
	}

	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	/**
	 * Returns the live list, so changes the caller makes show up in this entry.
	 */
	public List<? extends IDataModelEntry> getLogicEntryList()
	{
		return _LogicEntryList;
	}

	public void setLogicEntryList(List<ILogicEntry> list)
	{
		_LogicEntryList = list;
	}

	/**
	 * The cast throws ClassCastException when entry is not an ILogicEntry, which keeps the list to
	 * logic entries despite the wider parameter type.
	 */
	public void addLogicEntry(IDataModelEntry entry)
	{
		_LogicEntryList.add((ILogicEntry)entry);
	}

	/**
	 * pos follows List.add: 0 inserts first, size() appends, and any value outside 0 to size()
	 * throws IndexOutOfBoundsException.
	 */
	public void addLogicEntry(int pos, IDataModelEntry entry)
	{
		_LogicEntryList.add(pos, (ILogicEntry)entry);
	}

	/**
	 * Section is built from its text through SectionType_ENUM.parse and is not displayed; OID and
	 * Name carry the true flag.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute( "OID", true ),
		new EntryAttribute( "Name", true ),
		new EntryAttribute( "Section", false, SectionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "Comment" )
	};

	static final EntryChild[] entryChildren = new EntryChild[]
	{
		new EntryChild( ILogicEntry.class, "getLogicEntryList", "setLogicEntryList", "addLogicEntry", true, EntryPropertyType_ENUM.NON_DISPLAYABLE )
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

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

	@Override
	public String getElementTag()
	{
		return "ELSE_STATEMENT";
	}
}
