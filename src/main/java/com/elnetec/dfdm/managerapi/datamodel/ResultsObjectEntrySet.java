package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Holds the results entries that are exposed as one child list under RESULTS_OBJECT_ENTRY_SET.
 */
public class ResultsObjectEntrySet
extends DataModelBaseWithXML
{

    public ResultsObjectEntrySet()
    {
        // Starts with an empty list so addResultsEntry works on a new set.
        _ResultsRepEntry = new ArrayList<ResultsObjectEntry>();
    }
    /**
     * A {@link List} of {@link ResultsObjectEntry} objects.
     */
    private List<ResultsObjectEntry> _ResultsRepEntry;

    /**
     * Gets a {@link List} of {@link ResultsObjectEntry} objects.
     *
     * @return the {@link List} of {@link ResultsObjectEntry} objects.
     */
    public List<ResultsObjectEntry> getResultsEntry()
    {
        return _ResultsRepEntry;
    }

    /**
     * Sets the {@link List} of {@link ResultsObjectEntry} objects.
     *
     * @param list a {@link List} of {@link ResultsObjectEntry} objects.
     */
    public void setResultsEntry(List<ResultsObjectEntry> list)
    {
        // Stores the caller's list itself, so later changes through either reference are shared. A
        // null list makes addResultsEntry fail.
        this._ResultsRepEntry = list;
    }

    /**
     * Replaces any current entries with a new one-element list.
     */
    public void setResultsEntry(ResultsObjectEntry roe)
    {
        List<ResultsObjectEntry> list = new ArrayList<ResultsObjectEntry>();
        list.add(roe);
        this._ResultsRepEntry = list;
    }

    /**
     * Adds a {@link ResultsObjectEntry} object to the {@link List}.
     *
     * @param object - a {@link ResultsObjectEntry} object to be added
     * to the {@link List}.
     */
    public void addResultsEntry(ResultsObjectEntry object)
    {
    	getResultsEntry ().add (object);
    }

    /**
     * Gets a new {@link ResultsObjectEntrySet} object, containing a {@link List}
     * of {@link ResultsObjectEntry} objects, filtered by the parameter.
     *
     * @param specName A reference to a string value.
     * @return A reference to the new {@code ResultsObjectEntrySet} object.
     */
    @SneakyThrows
    public ResultsObjectEntrySet getFilteredResultsEntrySet(String specName)
    {
        // Matching ignores case, and entries with a null specification name never match. The
        // matched entries are added by reference and not copied.
        ResultsObjectEntrySet roes = new ResultsObjectEntrySet();
        if (specName != null)
        {
            for (int i = 0; i < _ResultsRepEntry.size(); i++)
            {
                ResultsObjectEntry tempEntry = _ResultsRepEntry.get(i);
                if (specName.equalsIgnoreCase(tempEntry.getSpecificationName()))
                {
                    roes.addResultsEntry(tempEntry);
                }
            }
        }
        else
        {
            // A null name returns this.clone() rather than a filtered set. @SneakyThrows lets
            // clone's checked exception pass without a throws clause.
            roes = (ResultsObjectEntrySet) this.clone();
        }
        return roes;
    }
    /**
     * The entry list is reached through these method names, so they must match the methods above.
     */
    final static EntryChild[] entryChildren =
    {
        new EntryChild(ResultsObjectEntry.class, "getResultsEntry", "setResultsEntry", "addResultsEntry", true,
                       EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };

    final static EntryAttribute[] entryAttributes = {};

    final static ObsoleteValue[] obsoleteValues = {};

    @Override
    public EntryAttribute[] getEntryAttributes()
    {
        // Only this class's own arrays are returned, with nothing concatenated from the parent.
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
        return "RESULTS_OBJECT_ENTRY_SET";
    }

}
