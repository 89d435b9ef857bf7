/*
 * Holds the results of comparing one table's schema: three lists of key, index and foreign-key
 * differences, plus sixteen counters of inserts, deletes, updates and identical items for fields,
 * keys, indexes and foreign keys. Comparison code feeds it through the add methods and the
 * increment methods. Each add method links the difference back to this object before storing it,
 * and each increment method bumps one counter. The derived totals sum the inserts, deletes and
 * updates of one group and leave the identical count out. The static attribute and child tables
 * name the string accessors and list methods by text, and are joined after the parent's tables
 * when requested.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IForeignKeyDifferences;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IIndexDifferences;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IKeyDifferences;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.table.ITableResults;
import com.elnetec.dfdm.comparedatamodel.specification.CompareType_ENUM;

import java.util.ArrayList;
import java.util.List;

/**
*	Summary of TableResultsPairing:
*	-------------------------------
* 	This class bundles the PrimaryKey, Index and Foreign Key pairings from a
* 	table comparison and saves top-level parent table totals for these operations.
*
*
**/

public class TableResultsPairing extends AbstractTableResultsPairing implements ITableResults, ISchemaResults, IIndexDifferences, IKeyDifferences, IForeignKeyDifferences
{
    /**
     * Primary-key differences. They use the same IndexDifference type as the index list but are
     * kept in a separate list, and setKeyPairings replaces the whole list.
     */
    private List KeyPairings = new ArrayList();
    /**
     * Index differences, filled through addIndexKeyPairing; only the choice of add method
     * separates them from key differences.
     */
    private List IndexKeyPairings = new ArrayList();
    /**
     * Foreign-key differences, filled through addForeignKeyPairing.
     */
    private List ForeignKeyPairings = new ArrayList();

    /**
     * Field counters start at zero. In this class they change only through their setters, string
     * setters or increment methods.
     */
    private long TotalFieldInserts;
    private long TotalFieldDeletes;
    private long TotalFieldUpdates;
    private long TotalFieldIdentical;


    /**
     * Key counters, kept apart from the index counters even though both kinds of difference share
     * one element type.
     */
    private long TotalKeyInserts;
    private long TotalKeyDeletes;
    private long TotalKeyUpdates;
    private long TotalKeyIdentical;


    /**
     * Index counters, written and read back through the attribute table like the other three
     * groups.
     */
    private long TotalIndexInserts;
    private long TotalIndexDeletes;
    private long TotalIndexUpdates;
    private long TotalIndexIdentical;


    /**
     * Foreign-key counters, the last of the four groups of four.
     */
    private long TotalForeignKeyInserts;
    private long TotalForeignKeyDeletes;
    private long TotalForeignKeyUpdates;
    private long TotalForeignKeyIdentical;


    /**
     * Constructs a TableResultsPairing.
     */

    public TableResultsPairing()
    {
        super();

    }

    /**
     * Hands the schema filter to the parent constructor; this class keeps no filter field of its
     * own.
     */
    public TableResultsPairing(SchemaDiffFilter diffFilter)
    {
        super(diffFilter);
    }


    @Override
    public List getKeyPairings()
    {

        // Returns the live list, not a copy, so items added to it directly skip the parent link
        // that addKeyPairing sets.
        return(this.KeyPairings);

    }

    @Override
    public void setKeyPairings(List KeyPairings)
    {

        // Stores the given list by reference, and later adds go into it. If it is set to null,
        // addKeyPairing throws NullPointerException when it calls add.
        this.KeyPairings = KeyPairings;

    }

    @Override
    public void addKeyPairing(IndexDifference indexResultsPairing)
    {

        // Sets this object as the difference's parent before storing it. The add goes through the
        // getter, so it lands in whichever list setKeyPairings last installed.
        indexResultsPairing.setDiffParentTable(this);
        this.getKeyPairings().add(indexResultsPairing);
    }

    @Override
    public List getIndexKeyPairings()
    {

        return(this.IndexKeyPairings);

    }

    @Override
    public void setIndexKeyPairings (List IndexKeyPairings)
    {

        // Same by-reference rule as setKeyPairings: the caller's list becomes the one that
        // addIndexKeyPairing fills.
        this.IndexKeyPairings = IndexKeyPairings;

    }

    @Override
    public void addIndexKeyPairing(IndexDifference indexResultsPairing)
    {

        // Same parent linking as addKeyPairing, but into the index list. Picking this method
        // instead of addKeyPairing is what files an IndexDifference as an index rather than a key.
        indexResultsPairing.setDiffParentTable(this);
        this.getIndexKeyPairings().add(indexResultsPairing);
    }



    @Override
    public List getForeignKeyPairings()
    {

        return(this.ForeignKeyPairings);

    }


    @Override
    public void setForeignKeyPairings (List ForeignKeyPairings)
    {

        this.ForeignKeyPairings = ForeignKeyPairings;

    }

    @Override
    public void addForeignKeyPairing(ForeignKeyDifference foreignKeyResultsPairing)
    {

        // Links the foreign-key difference to this table before storing it in the list returned by
        // the getter.
        foreignKeyResultsPairing.setDiffParentTable(this);
        this.getForeignKeyPairings().add(foreignKeyResultsPairing);
    }


    public long getTotalFieldInserts()
    {

        return(this.TotalFieldInserts);
    }

    public String getTotalFieldInsertsAsString()
    {

        // String form used by the attribute table; for example, a count of 42 becomes "42".
        return(String.valueOf(this.TotalFieldInserts));
    }

    public void setTotalFieldInserts(long TotalFieldInserts)
    {

        this.TotalFieldInserts = TotalFieldInserts;
    }

    public void setTotalFieldInsertsFromString(String TotalFieldInserts)
    {
        // Long.parseLong throws NumberFormatException on null, empty, decimal or out-of-range text
        // such as "1.5", and the counter then keeps its old value. Text such as "-3" is accepted
        // as it stands.
        this.setTotalFieldInserts(Long.parseLong(TotalFieldInserts));
    }


    public long getTotalFieldDeletes()
    {
        return(this.TotalFieldDeletes);
    }


    public String getTotalFieldDeletesAsString()
    {
        return(String.valueOf(this.TotalFieldDeletes));
    }


    public void setTotalFieldDeletes(long TotalFieldDeletes)
    {

        this.TotalFieldDeletes = TotalFieldDeletes;
    }

    public void setTotalFieldDeletesFromString(String TotalFieldDeletes)
    {
        // Same parsing rule as the field-insert string setter: only whole numbers within long
        // range get through.
        this.setTotalFieldDeletes(Long.parseLong(TotalFieldDeletes));
    }


    public long getTotalFieldUpdates()
    {
        return(this.TotalFieldUpdates);
    }


    public String getTotalFieldUpdatesAsString()
    {
        return(String.valueOf(this.TotalFieldUpdates));
    }


    public void setTotalFieldUpdates(long TotalFieldUpdates)
    {

        this.TotalFieldUpdates = TotalFieldUpdates;
    }

    public void setTotalFieldUpdatesFromString(String TotalFieldUpdates)
    {
        // Delegates to the long setter, so any future checks added there apply to the string path
        // too.
        this.setTotalFieldUpdates(Long.parseLong(TotalFieldUpdates));
    }


    public long getTotalFieldIdentical()
    {
        return(this.TotalFieldIdentical);
    }


    public String getTotalFieldIdenticalAsString()
    {
        return(String.valueOf(this.TotalFieldIdentical));
    }


    public void setTotalFieldIdentical(long TotalFieldIdentical)
    {

        this.TotalFieldIdentical = TotalFieldIdentical;
    }

    public void setTotalFieldIdenticalFromString(String TotalFieldIdentical)
    {
        // Identical counts are parsed and stored like the others even though no difference total
        // uses them.
        this.setTotalFieldIdentical(Long.parseLong(TotalFieldIdentical));
    }


    /* Key */
    public long getTotalKeyInserts()
    {

        // Key counters mirror the field group: a long getter, a string getter, a long setter and a
        // string setter for each.
        return(this.TotalKeyInserts);
    }

    public String getTotalKeyInsertsAsString()
    {

        return(String.valueOf(this.TotalKeyInserts));
    }


    public void setTotalKeyInserts(long TotalKeyInserts)
    {

        this.TotalKeyInserts = TotalKeyInserts;
    }


    public void setTotalKeyInsertsFromString(String TotalKeyInserts)
    {
        // The attribute table names this method for reading TotalKeyInserts back from text.
        this.setTotalKeyInserts(Long.parseLong(TotalKeyInserts));
    }



    public long getTotalKeyDeletes()
    {

        return(this.TotalKeyDeletes);
    }


    public String getTotalKeyDeletesAsString()
    {

        return(String.valueOf(this.TotalKeyDeletes));
    }


    public void setTotalKeyDeletes(long TotalKeyDeletes)
    {

        this.TotalKeyDeletes = TotalKeyDeletes;
    }

    public void setTotalKeyDeletesFromString(String TotalKeyDeletes)
    {
        this.setTotalKeyDeletes(Long.parseLong(TotalKeyDeletes));
    }





    public long getTotalKeyUpdates()
    {

        return(this.TotalKeyUpdates);
    }


    public String getTotalKeyUpdatesAsString()
    {

        return(String.valueOf(this.TotalKeyUpdates));
    }


    public void setTotalKeyUpdates(long TotalKeyUpdates)
    {

        this.TotalKeyUpdates = TotalKeyUpdates;
    }

    public void setTotalKeyUpdatesFromString(String TotalKeyUpdates)
    {
        // A value such as "007" parses to 7, so the string form written back may differ from the
        // text read in.
        this.setTotalKeyUpdates(Long.parseLong(TotalKeyUpdates));
    }




    public long getTotalKeyIdentical()
    {

        return(this.TotalKeyIdentical);
    }


    public String getTotalKeyIdenticalAsString()
    {

        return(String.valueOf(this.TotalKeyIdentical));
    }


    public void setTotalKeyIdentical(long TotalKeyIdentical)
    {

        this.TotalKeyIdentical = TotalKeyIdentical;
    }

    public void setTotalKeyIdenticalFromString(String TotalKeyIdentical)
    {
        this.setTotalKeyIdentical(Long.parseLong(TotalKeyIdentical));
    }



    /* Index */
    public long getTotalIndexInserts()
    {

        // Index counters follow the same four-accessor pattern as the key group.
        return(this.TotalIndexInserts);
    }


    public String getTotalIndexInsertsAsString()
    {

        return(String.valueOf(this.TotalIndexInserts));
    }


    public void setTotalIndexInserts(long TotalIndexInserts)
    {

        this.TotalIndexInserts = TotalIndexInserts;
    }

    public void setTotalIndexInsertsFromString(String TotalIndexInserts)
    {
        this.setTotalIndexInserts(Long.parseLong(TotalIndexInserts));
    }




    public long getTotalIndexDeletes()
    {

        return(this.TotalIndexDeletes);
    }


    public String getTotalIndexDeletesAsString()
    {

        return(String.valueOf(this.TotalIndexDeletes));
    }

    public void setTotalIndexDeletes(long TotalIndexDeletes)
    {

        this.TotalIndexDeletes = TotalIndexDeletes;
    }

    public void setTotalIndexDeletesFromString(String TotalIndexDeletes)
    {
        // Throws NumberFormatException for text that is not a whole number, like every other
        // string setter here.
        this.setTotalIndexDeletes(Long.parseLong(TotalIndexDeletes));
    }


    public long getTotalIndexUpdates()
    {

        return(this.TotalIndexUpdates);
    }


    public String getTotalIndexUpdatesAsString()
    {

        return(String.valueOf(this.TotalIndexUpdates));
    }

    public void setTotalIndexUpdates(long TotalIndexUpdates)
    {

        this.TotalIndexUpdates = TotalIndexUpdates;
    }

    public void setTotalIndexUpdatesFromString(String TotalIndexUpdates)
    {

        this.setTotalIndexUpdates(Long.parseLong(TotalIndexUpdates));
    }



    public long getTotalIndexIdentical()
    {

        return(this.TotalIndexIdentical);
    }


    public String getTotalIndexIdenticalAsString()
    {

        return(String.valueOf(this.TotalIndexIdentical));
    }




    public void setTotalIndexIdentical(long TotalIndexIdentical)
    {

        this.TotalIndexIdentical = TotalIndexIdentical;
    }

    public void setTotalIndexIdenticalFromString(String TotalIndexIdentical)
    {
        this.setTotalIndexIdentical(Long.parseLong(TotalIndexIdentical));
    }




    /* ForeignKey */
    public long getTotalForeignKeyInserts()
    {

        // Foreign-key counters complete the pattern; each one has a matching entry in the
        // attribute table.
        return(this.TotalForeignKeyInserts);
    }

    public String getTotalForeignKeyInsertsAsString()
    {

        return(String.valueOf(this.TotalForeignKeyInserts));
    }

    public void setTotalForeignKeyInserts(long TotalForeignKeyInserts)
    {

        this.TotalForeignKeyInserts = TotalForeignKeyInserts;
    }

    public void setTotalForeignKeyInsertsFromString(String TotalForeignKeyInserts)
    {
        this.setTotalForeignKeyInserts(Long.parseLong(TotalForeignKeyInserts));
    }




    public long getTotalForeignKeyDeletes()
    {

        return(this.TotalForeignKeyDeletes);
    }


    public String getTotalForeignKeyDeletesAsString()
    {

        return(String.valueOf(this.TotalForeignKeyDeletes));
    }


    public void setTotalForeignKeyDeletes(long TotalForeignKeyDeletes)
    {

        this.TotalForeignKeyDeletes = TotalForeignKeyDeletes;
    }

    public void setTotalForeignKeyDeletesFromString(String TotalForeignKeyDeletes)
    {
        // Parsing failures propagate to the caller and leave the foreign-key delete count
        // unchanged.
        this.setTotalForeignKeyDeletes(Long.parseLong(TotalForeignKeyDeletes));
    }



    public long getTotalForeignKeyUpdates()
    {

        return(this.TotalForeignKeyUpdates);
    }


    public String getTotalForeignKeyUpdatesAsString()
    {

        return(String.valueOf(this.TotalForeignKeyUpdates));
    }


    public void setTotalForeignKeyUpdates(long TotalForeignKeyUpdates)
    {

        this.TotalForeignKeyUpdates = TotalForeignKeyUpdates;
    }

    public void setTotalForeignKeyUpdatesFromString(String TotalForeignKeyUpdates)
    {
        this.setTotalForeignKeyUpdates(Long.parseLong(TotalForeignKeyUpdates));
    }



    public long getTotalForeignKeyIdentical()
    {

        return(this.TotalForeignKeyIdentical);
    }


    public String getTotalForeignKeyIdenticalAsString()
    {

        return(String.valueOf(this.TotalForeignKeyIdentical));
    }


    public void setTotalForeignKeyIdentical(long TotalForeignKeyIdentical)
    {

        this.TotalForeignKeyIdentical = TotalForeignKeyIdentical;
    }

    public void setTotalForeignKeyIdenticalFromString(String TotalForeignKeyIdentical)
    {
        this.setTotalForeignKeyIdentical(Long.parseLong(TotalForeignKeyIdentical));
    }


    public long getTotalKeyDifferences()
    {


        // Identical keys are not counted: with 2 inserts, 1 delete, 3 updates and 5 identical,
        // this returns 6.
        return(this.getTotalKeyInserts() + this.getTotalKeyDeletes() +this.getTotalKeyUpdates());

    }



    public long getTotalForeignKeyDifferences()
    {


        // Same rule for foreign keys: 4 inserts, 0 deletes and 1 update give 5, whatever the
        // identical count is.
        return(this.getTotalForeignKeyInserts() + this.getTotalForeignKeyDeletes() +this.getTotalForeignKeyUpdates());

    }


    public long getTotalIndexDifferences()
    {


        // Index total, again insert plus delete plus update; 0, 0 and 0 with 9 identical gives 0.
        return(this.getTotalIndexInserts() + this.getTotalIndexDeletes() +this.getTotalIndexUpdates());

    }

    public long getTotalFieldDifferences()
    {


        // Field total, built the same way from the three field change counters.
        return(this.getTotalFieldInserts() + this.getTotalFieldDeletes() +this.getTotalFieldUpdates());

    }



    /**
     * One entry per counter, each naming its string getter and string setter by text. Renaming one
     * of those methods means editing the matching string here too. The first argument gives the
     * attribute name, for example TotalKeyUpdates.
     */
    static final EntryAttribute[] entryAttributes = new EntryAttribute[]
                {
                    new EntryAttribute("TotalFieldInserts",false,"getTotalFieldInsertsAsString","setTotalFieldInsertsFromString"),
                    new EntryAttribute("TotalFieldDeletes",false,"getTotalFieldDeletesAsString","setTotalFieldDeletesFromString"),
                    new EntryAttribute("TotalFieldUpdates",false,"getTotalFieldUpdatesAsString","setTotalFieldUpdatesFromString"),
                    new EntryAttribute("TotalFieldIdentical",false,"getTotalFieldIdenticalAsString","setTotalFieldIdenticalFromString"),

                    new EntryAttribute("TotalKeyInserts",false,"getTotalKeyInsertsAsString","setTotalKeyInsertsFromString"),
                    new EntryAttribute("TotalKeyDeletes",false,"getTotalKeyDeletesAsString","setTotalKeyDeletesFromString"),
                    new EntryAttribute("TotalKeyUpdates",false,"getTotalKeyUpdatesAsString","setTotalKeyUpdatesFromString"),
                    new EntryAttribute("TotalKeyIdentical",false,"getTotalKeyIdenticalAsString","setTotalKeyIdenticalFromString"),


                    new EntryAttribute("TotalIndexInserts",false,"getTotalIndexInsertsAsString","setTotalIndexInsertsFromString"),
                    new EntryAttribute("TotalIndexDeletes",false,"getTotalIndexDeletesAsString","setTotalIndexDeletesFromString"),
                    new EntryAttribute("TotalIndexUpdates",false,"getTotalIndexUpdatesAsString","setTotalIndexUpdatesFromString"),
                    new EntryAttribute("TotalIndexIdentical",false,"getTotalIndexIdenticalAsString","setTotalIndexIdenticalFromString"),

                    new EntryAttribute("TotalForeignKeyInserts",false,"getTotalForeignKeyInsertsAsString","setTotalForeignKeyInsertsFromString"),
                    new EntryAttribute("TotalForeignKeyDeletes",false,"getTotalForeignKeyDeletesAsString","setTotalForeignKeyDeletesFromString"),
                    new EntryAttribute("TotalForeignKeyUpdates",false,"getTotalForeignKeyUpdatesAsString","setTotalForeignKeyUpdatesFromString"),
                    new EntryAttribute("TotalForeignKeyIdentical",false,"getTotalForeignKeyIdenticalAsString","setTotalForeignKeyIdenticalFromString"),

                };


    /**
     * Names each list's getter, setter and add method by text. The first two entries share
     * IndexDifference, so the method names are all that keep key and index differences apart.
     */
    static final EntryChild[] entryChildren = new EntryChild[]
                {
                    new EntryChild(IndexDifference.class, "getKeyPairings", "setKeyPairings", "addKeyPairing", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
                    new EntryChild(IndexDifference.class, "getIndexKeyPairings", "setIndexKeyPairings", "addIndexKeyPairing", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
                    new EntryChild(ForeignKeyDifference.class, "getForeignKeyPairings", "setForeignKeyPairings", "addForeignKeyPairing", false, EntryPropertyType_ENUM.NON_DISPLAYABLE)
                };


    /**
     * Empty, so this class adds no obsolete values beyond its parent's.
     */
    static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
                {

                };


    @Override
    public EntryAttribute[] getEntryAttributes()
    {

        // Passes the parent's attributes first and this class's sixteen counter attributes second
        // to concat.
        return concat(
                super.getEntryAttributes(),
                entryAttributes);
    }

    @Override
    public EntryChild[] getEntryChildren()
    {

        // Parent's children first, then the three difference lists of this class.
        return concat(
                super.getEntryChildren(),
                entryChildren);
    }

    @Override
    public ObsoleteValue[] getObsoleteValues()
    {

        // Because this class's array is empty, the result holds only what the parent supplies.
        return concat(
                super.getObsoleteValues(),
                obsoleteValues);
    }

    @Override
    public String getElementTag()
    {

        // Differs from the set's tag, SCHEMA_TABLE_RESULTS_PAIRING_SET, so a pairing and its set
        // carry distinct tags.
        return ("SCHEMA_TABLE_RESULTS_PAIRING");
    }

    @Override
    public String getTableName(CompareType_ENUM type)
    {

        // Ignores the compare type and returns this object's own name, unlike the trigger pairing,
        // which picks between two fixed names.
        return(this.getName());
    }


    public void incrementFieldInsert()
    {

        // Adds one to the field insert count. A long only wraps to negative after Long.MAX_VALUE,
        // so plain counting stays in range.
        this.TotalFieldInserts++;
    }

    public void incrementFieldDelete()
    {

        this.TotalFieldDeletes++;
    }

    public void incrementFieldUpdate()
    {

        this.TotalFieldUpdates++;
    }


    public void incrementFieldIdentical()
    {

        this.TotalFieldIdentical++;
    }


    /**
     * Key increments, counted apart from indexes; getTotalKeyDifferences sums the insert, delete
     * and update counts.
     */
    public void incrementKeyInsert()
    {

        this.TotalKeyInserts++;
    }

    public void incrementKeyDelete()
    {

        this.TotalKeyDeletes++;
    }

    public void incrementKeyUpdate()
    {

        this.TotalKeyUpdates++;
    }


    public void incrementKeyIdentical()
    {

        // The identical count feeds none of the difference totals.
        this.TotalKeyIdentical++;
    }


    /**
     * Index increments, summed by getTotalIndexDifferences except for the identical count.
     */
    public void incrementIndexInsert()
    {

        this.TotalIndexInserts++;
    }

    public void incrementIndexDelete()
    {

        this.TotalIndexDeletes++;
    }

    public void incrementIndexUpdate()
    {

        this.TotalIndexUpdates++;
    }


    public void incrementIndexIdentical()
    {

        this.TotalIndexIdentical++;
    }

    /**
     * Foreign-key increments, summed by getTotalForeignKeyDifferences.
     */
    public void incrementForeignKeyInsert()
    {

        this.TotalForeignKeyInserts++;
    }

    public void incrementForeignKeyDelete()
    {

        this.TotalForeignKeyDeletes++;
    }

    public void incrementForeignKeyUpdate()
    {

        this.TotalForeignKeyUpdates++;
    }


    public void incrementForeignKeyIdentical()
    {

        // The last counter; like the other identical counts, it is exported but not summed.
        this.TotalForeignKeyIdentical++;
    }

    @Override
    public long getThePairingID()
    {
        // Reads the inherited table pairing ID, so getThePairingID and getTablePairingID return
        // the same value.
        return(this.getTablePairingID());
    }

    @Override
    public void setThePairingID(long thePairingID)
    {
        // Writes through to the inherited table pairing ID rather than keeping a separate field.
        this.setTablePairingID(thePairingID);
    }

}
