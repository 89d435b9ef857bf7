package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
@brief
A POJO representing the set of ReportObjectEntrys
*/
public class ReportObjectEntrySet extends DataModelBaseWithXML {
    /**
     * The field is named _ReportRepEntry but is exposed as the ReportEntry property, which is the
     * name entryChildren uses.
     */
    private List<ReportObjectEntry> _ReportRepEntry = new ArrayList();

    /**
     * Getter for property ReportEntry
     * 
     * @return Value of property ReportEntry
     */
    public List<ReportObjectEntry> getReportEntry() {
        return _ReportRepEntry;
    }

    /**
     * Setter for property ReportEntry (Storage type is List)
     * 
     * @param list
     *            New value of property ReportEntry
     */
    public void setReportEntry(final List<ReportObjectEntry> list) {
        // Keeps the caller's list itself rather than a copy.
        this._ReportRepEntry = list;
    }

    /**
     * Setter for property ReportEntry, replacing it with a list holding the single given entry
     * 
     * @param roe
     *            The only entry of property ReportEntry
     */
    public void setReportEntry(final ReportObjectEntry roe) {
        // Replaces any existing entries instead of adding to them. A null argument gives a
        // one-element list holding null.
        List<ReportObjectEntry> list = new ArrayList();
        list.add(roe);
        this._ReportRepEntry = list;
    }

    /**
     * convenience method to add an entry to the sequence
     * 
     * @param object
     *            The entry to be added to this sequence
     */
    public void addReportEntry(final ReportObjectEntry object) {
        this.getReportEntry().add(object);
    }

    /**
     * Get a filtered ReportObjectEntrySet, containing only ReportObjectEntrys matching the given
     * results name.
     */
    public ReportObjectEntrySet getFilteredReportEntrySet(final String resultsName) {

        ReportObjectEntrySet roes;
        // A null name means no filtering, so the result is a clone of this set. Otherwise a new
        // set shares the matching entry objects. The match ignores case, and entries with a null
        // results name never match.
        if ( resultsName != null ) {
            roes = new ReportObjectEntrySet();
            for ( int i = 0; i < _ReportRepEntry.size(); i++ ) {
                ReportObjectEntry tempEntry = _ReportRepEntry.get(i);
                if ( resultsName.equalsIgnoreCase(tempEntry.getResultsName()) )
                    roes.addReportEntry(tempEntry);
            }
        } else {
            try {
                // Any failure from clone goes out unchanged through rethrow, so this method
                // declares no checked exception.
                roes = (ReportObjectEntrySet) this.clone();
            } catch ( Throwable ex ) {
                throw rethrow(ex);
            }
        }
        return roes;
    }

    /**
     * Get a filtered ReportObjectEntrySet, containing only ReportObjectEntrys matching the given
     * Specification name.
     */
    public ReportObjectEntrySet getFilteredReportEntrySetforSpec(final String specName) {

        ReportObjectEntrySet roes;
        // Same rules as getFilteredReportEntrySet, but matched on the specification name.
        if ( specName != null ) {
            roes = new ReportObjectEntrySet();
            for ( int i = 0; i < _ReportRepEntry.size(); i++ ) {
                ReportObjectEntry tempEntry = _ReportRepEntry.get(i);
                if ( specName.equalsIgnoreCase(tempEntry.getSpecificationName()) )
                    roes.addReportEntry(tempEntry);
            }
        } else {
            try {
                roes = (ReportObjectEntrySet) this.clone();
            } catch ( Throwable ex ) {
                throw rethrow(ex);
            }
        }
        return roes;
    }

    /**
     * The accessor methods are named here as strings, so renaming them means updating this entry
     * too.
     */
    static final EntryChild[] entryChildren = { new EntryChild(ReportObjectEntry.class, "getReportEntry",
            "setReportEntry", "addReportEntry", true, EntryPropertyType_ENUM.NON_DISPLAYABLE), };

    static final EntryAttribute[] entryAttributes = {};

    static final ObsoleteValue[] obsoleteValues = {};

    @Override
    public EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    @Override
    public EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        return "REPORT_OBJECT_ENTRY_SET";
    }

    // rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
