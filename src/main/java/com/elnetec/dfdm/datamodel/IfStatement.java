/*
 * Logic entry for a conditional statement, with the element tag IF_STATEMENT. It holds a name, an
 * expression string, a section, a MaptoName value, a comment and an ordered list of nested logic
 * entries, all described through entryAttributes and entryChildren. The child list starts empty
 * and can be appended to, inserted into, replaced, emptied or set to null. Every add method needs
 * each entry to be an ILogicEntry.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class IfStatement extends DataModelBaseWithXML implements com.elnetec.dfdm.datamodel.ILogicEntry
{
	private SectionType_ENUM _Section;
	private String _Name;
	private String _Expression;
	private String _MaptoName;
	private String _Comment;
	/**
	 * The element type is ILogicEntry while the interface accepts any IDataModelEntry, which is
	 * why the add methods cast.
	 */
	private List<ILogicEntry> _LogicEntryList = new ArrayList<ILogicEntry>();

	/**
	 * @return SectionType_ENUM
	 */
	public SectionType_ENUM getSection()
	{
		return _Section;
	}

	/**
	 * @param _Section SectionType_ENUM
	 */
	public void setSection(SectionType_ENUM _Section)
	{
		this._Section = _Section;
	}

	/**
	 * @return String
	 */
	public String getName()
	{
		return _Name;
	}

	/**
	 * @param _Name String
	 */
	public void setName(String _Name)
	{
		this._Name = _Name;
	}

	/**
	 * @return String
	 */
	public String getExpression()
	{
		return _Expression;
	}

	/**
	 * @param _Expression String
	 */
	public void setExpression(String _Expression)
	{
		this._Expression = _Expression;
	}

	/**
	 * @return String
	 */
	public String getMaptoName()
	{
		return _MaptoName;
	}

	/**
	 * @param _MaptoName String
	 */
	public void setMaptoName(String _MaptoName)
	{
		this._MaptoName = _MaptoName;
	}

	/**
	 * @return String
	 */
	public String getComment()
	{
		return _Comment;
	}

	/**
	 * @param _Comment String
	 */
	public void setComment(String _Comment)
	{
		this._Comment = _Comment;
	}

	/**
	 * Returns the live list typed with a wildcard, so callers can read it but the compiler stops
	 * them adding anything except null through this reference.
	 */
	public List<? extends IDataModelEntry> getLogicEntryList()
	{
		return _LogicEntryList;
	}

	public void addLogicEntry(IDataModelEntry entry)
	{
		// Casts to ILogicEntry; passing an IDataModelEntry that is not one throws
		// ClassCastException and leaves the list unchanged.
		_LogicEntryList.add((ILogicEntry)entry);
	}

	public void addLogicEntry(int pos, IDataModelEntry entry)
	{
		// pos must lie between 0 and the current size. With 3 entries, pos 3 appends and pos 4
		// throws IndexOutOfBoundsException.
		_LogicEntryList.add(pos, (ILogicEntry)entry);
	}

	public void deleteLogicEntryList()
	{
		// Leaves the field null: every add method then throws NullPointerException, and
		// getLogicEntryList returns null, until emptyLogicEntryList or setLogicEntryList supplies
		// a list.
		_LogicEntryList = null;
	}

	public void emptyLogicEntryList()
	{
		_LogicEntryList = new java.util.ArrayList<ILogicEntry>();
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute( "OID", true ),
		new EntryAttribute( "Name", true ),
		new EntryAttribute( "Expression", true ),
		new EntryAttribute( "Section", false, SectionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE ),
		new EntryAttribute( "MaptoName" ),
		new EntryAttribute( "Comment" )
	};

	/**
	 * The child type is ILogicEntry, matching the list's element type; the accessors are named as
	 * strings and must match the methods of this class.
	 */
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
		return "IF_STATEMENT";
	}

	/**
	 * @param list List
	 */
	public void setLogicEntryList(List<ILogicEntry> list)
	{
		// Stores the given list itself, null included, so the caller's later changes show here.
		_LogicEntryList = list;
	}

	/**
	 * @param logicEntry ILogicEntry
	 */
	public void addLogicEntry(ILogicEntry logicEntry)
	{
		// The compiler picks this overload when the argument's static type is ILogicEntry, so no
		// cast happens; an argument typed as IDataModelEntry goes to the casting overload instead.
		_LogicEntryList.add(logicEntry);
	}
}
