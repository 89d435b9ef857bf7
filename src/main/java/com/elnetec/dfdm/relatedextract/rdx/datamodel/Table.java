/*
 * Models one TABLE element: nine string attributes plus nested children. Repeated children (Alias,
 * LimitKey, Synonym) are kept in lists with add methods. SysColumns, SysChecks, SysRels and
 * SysIndexes are each held as a single object with only a getter and setter. The static
 * entryAttributes and entryChildren arrays name each field and accessor as a string. The
 * overridden getters hand these arrays and the TABLE tag to the DataModelBaseWithXML base. Each
 * container class then describes its own items the same way, so a whole table is a tree of these
 * descriptors.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class Table extends DataModelBaseWithXML
{
    public static String CLASS_XML_TAG = "TABLE";

    public String get_DBName()
    {
        return _DBName;
    }

    public void set_DBName(String dbname)
    {
        _DBName = dbname;
    }

    public String get_EdProc()
    {
        return _EdProc;
    }

    public void set_EdProc(String edProc)
    {
        _EdProc = edProc;
    }

    public String get_KeyColumns()
    {
        return _KeyColumns;
    }

    public void set_KeyColumns(String keyColumns)
    {
        _KeyColumns = keyColumns;
    }

    public String get_Name()
    {
        return _Name;
    }

    public void set_Name(String name)
    {
        _Name = name;
    }

    public String get_PartKeyColumns()
    {
        return _PartKeyColumns;
    }

    public void set_PartKeyColumns(String partKeyColumns)
    {
        _PartKeyColumns = partKeyColumns;
    }

    public String get_Split_Rows()
    {
        return _Split_Rows;
    }

    public void set_Split_Rows(String split_Rows)
    {
        _Split_Rows = split_Rows;
    }

    public String get_TBCreator()
    {
        return _TBCreator;
    }

    public void set_TBCreator(String creator)
    {
        _TBCreator = creator;
    }

    public String get_TSName()
    {
        return _TSName;
    }

    public void set_TSName(String TSName)
    {
        _TSName = TSName;
    }

    public String get_ValProc()
    {
        return _ValProc;
    }

    public void set_ValProc(String valProc)
    {
        _ValProc = valProc;
    }

    /**
     * The list children start as empty lists, so their getters do not return null before anything
     * is set.
     */
    List _ALIASITEMS = new ArrayList();
    /**
     * The four single-object children have no initializer, so their getters return null until the
     * matching setter is called.
     */
    SysColumns _SYSCOLUMNS;
    List _LIMITKEYITEMS = new ArrayList();

    SysChecks _SYSCHECKS;
    List _SYNONYMITEMS = new ArrayList();

    SysRels _SYSRELS;
    SysIndexes _SYSINDEXES;

    public List get_ALIASITEMS()
    {
        return _ALIASITEMS;
    }

    /**
     * Like the other list setters, this installs the given reference without copying, and the raw
     * List type lets any element type through.
     */
    public void set_ALIASITEMS(List _aliasitems)
    {
        _ALIASITEMS = _aliasitems;
    }

    /**
     * Adds to whatever list is current; after set_ALIASITEMS(null) this throws
     * NullPointerException.
     */
    public void add_ALIASITEMS(Alias ai)
    {
        _ALIASITEMS.add(ai);
    }

    public List get_LIMITKEYITEMS()
    {
        return _LIMITKEYITEMS;
    }

    public void set_LIMITKEYITEMS(List _limitkeyitems)
    {
        _LIMITKEYITEMS = _limitkeyitems;
    }

    public void add_LIMITKEYITEMS(LimitKey lki)
    {
        _LIMITKEYITEMS.add(lki);
    }

    public List get_SYNONYMITEMS()
    {
        return _SYNONYMITEMS;
    }

    public void set_SYNONYMITEMS(List _synonymitems)
    {
        _SYNONYMITEMS = _synonymitems;
    }

    public void add_SYNONYMITEMS(Synonym si)
    {
        _SYNONYMITEMS.add(si);
    }

    /**
     * Returns null for a table whose SysChecks was never set, so callers must handle that case.
     */
    public SysChecks get_SYSCHECKS()
    {
        return _SYSCHECKS;
    }

    public void set_SYSCHECKS(SysChecks _syschecks)
    {
        _SYSCHECKS = _syschecks;
    }

    public SysColumns get_SYSCOLUMNS()
    {
        return _SYSCOLUMNS;
    }

    public void set_SYSCOLUMNS(SysColumns _syscolumns)
    {
        _SYSCOLUMNS = _syscolumns;
    }

    public SysIndexes get_SYSINDEXES()
    {
        return _SYSINDEXES;
    }

    public void set_SYSINDEXES(SysIndexes _sysindexes)
    {
        _SYSINDEXES = _sysindexes;
    }

    public SysRels get_SYSRELS()
    {
        return _SYSRELS;
    }

    public void set_SYSRELS(SysRels _sysrels)
    {
        _SYSRELS = _sysrels;
    }

    /**
     * All nine values are kept as plain strings with no parsing or checks, including counts and
     * column lists.
     */
    private String _Name;
    private String _DBName;
    private String _TSName;
    private String _EdProc;
    private String _ValProc;
    private String _KeyColumns;
    private String _TBCreator;
    private String _PartKeyColumns;
    private String _Split_Rows;

    /**
     * Each entry pairs an XML name with a field name given as a string. PARTKEYCOLUMN maps to
     * _PartKeyColumns, so the two names differ and each must be kept in step with its own
     * counterpart.
     */
    static final EntryAttribute[] entryAttributes =
    {
            new EntryAttribute("NAME", "_Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("DBNAME", "_DBName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("TSNAME", "_TSName", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("EDPROC", "_EdProc", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("VALPROC", "_ValProc", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("KEYCOLUMNS", "_KeyColumns", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("TBCREATOR", "_TBCreator", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("PARTKEYCOLUMN", "_PartKeyColumns", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
            new EntryAttribute("SPLIT_ROWS", "_Split_Rows", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    };

    /**
     * List children pass four names, including an add method. The four single-object children pass
     * only a getter and setter. Among all seven, SysColumns is the only one given true. The
     * strings must match the declared methods exactly, since the compiler does not check them.
     */
    static final EntryChild[] entryChildren =
    {
        new EntryChild(Alias.class, "get_ALIASITEMS", "set_ALIASITEMS", "add_ALIASITEMS", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryChild(SysColumns.class, "get_SYSCOLUMNS", "set_SYSCOLUMNS",  true),
        new EntryChild(SysChecks.class, "get_SYSCHECKS", "set_SYSCHECKS",  false),
        new EntryChild(SysRels.class, "get_SYSRELS", "set_SYSRELS",  false),
        new EntryChild(SysIndexes.class, "get_SYSINDEXES", "set_SYSINDEXES",  false),
        new EntryChild(LimitKey.class, "get_LIMITKEYITEMS", "set_LIMITKEYITEMS", "add_LIMITKEYITEMS", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
        new EntryChild(Synonym.class, "get_SYNONYMITEMS", "set_SYNONYMITEMS", "add_SYNONYMITEMS", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };

    /**
     * A shared empty array, so getObsoleteValues never returns null.
     */
    static final ObsoleteValue[] obsoleteValues=new ObsoleteValue[]{};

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

    /**
     * Reads the public static CLASS_XML_TAG on each call, so every Table instance reports the same
     * tag.
     */
    @Override
    public String getElementTag()
    {
        return CLASS_XML_TAG;
    }

}
