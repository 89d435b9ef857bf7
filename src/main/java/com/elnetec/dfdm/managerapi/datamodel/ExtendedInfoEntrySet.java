package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
   @brief
   A POJO representing the set of ExtendedInfoEntrys.
 */

public class ExtendedInfoEntrySet extends DataModelBaseWithXML {
    
    /**
     * This is a raw list, but get() casts every element to ExtendedInfoEntry, so nothing else may
     * be added.
     */
    private List _ExtendedInfoEntry = new ArrayList();

    /** Getter for property ExtendedInfoEntry
    @return Value of property ExtendedInfoEntry
     */
    public List getExtendedInfoEntry() {
        return _ExtendedInfoEntry;
    }
    
    
    /** Setter for property ExtendedInfoEntry(Storage type is List)
    @param list New value of property ExtendedInfoEntry
     */
    public void setExtendedInfoEntry(List list) {
        // Keeps the given list itself, so later changes the caller makes to that list show up
        // here.
        this._ExtendedInfoEntry = list;
    }
    
    /** convenience method to add an entry to the sequence
    @param extendedInfoEntry The entry to be added to this sequence
     */
    public void addExtendedInfoEntry( ExtendedInfoEntry extendedInfoEntry) {
        this.getExtendedInfoEntry().add( extendedInfoEntry );
    }
    
    /**
     * The accessor methods are named here as strings. Renaming getExtendedInfoEntry,
     * setExtendedInfoEntry or addExtendedInfoEntry means updating these too.
     */
    static final EntryChild[] entryChildren = {
        new EntryChild(
                ExtendedInfoEntry.class, 
                "getExtendedInfoEntry", 
                "setExtendedInfoEntry", 
                "addExtendedInfoEntry", 
                true, 
                EntryPropertyType_ENUM.NON_DISPLAYABLE)
    };
    
    static final EntryAttribute[] entryAttributes = { };

	static final ObsoleteValue[] obsoleteValues = { };

    public ObsoleteValue[] getObsoleteValues()
    {
    	return obsoleteValues ;
	}

    public EntryAttribute[] getEntryAttributes() {
            return entryAttributes;
    }

    public EntryChild[] getEntryChildren() {
            return entryChildren;
    }

    public String getElementTag() {
        return "EXTENDED_INFO_ENTRY_SET";
    }

	/**
     * For testing only
     * @param args when two arguments are given, the second one is the file to produce;
     *      otherwise it defaults to "C:\SampRepositoryAttributeEntrySet.xml"
     */
    public static void main(String args[]) {

        File file = null;
        FileOutputStream fOut = null;

        ExtendedInfoEntrySet eies = new ExtendedInfoEntrySet();
        ExtendedInfoEntry eie = new ExtendedInfoEntry("Key", "Value");

        eies.addExtendedInfoEntry(eie);

        try {
            // The second argument is used only when there are exactly two. One or three arguments
            // fall back to the default path.
            if ( args.length == 2 )
                file = new File(args[1]);
            else
                file = new File("C:\\SampRepositoryAttributeEntrySet.xml");

            fOut = new FileOutputStream(file);
            OutputStreamWriter theUTF8writer = new OutputStreamWriter(fOut, "UTF-8");

            eies.marshal(theUTF8writer);

            theUTF8writer.close();

        } catch ( Exception ex ) {

            ex.printStackTrace();

        }
    }


    /**
     * @param key the key to look up
     * @return the value of the first entry with the given key, or null
     */
    public String get(String key) {
        // A linear scan where the first matching key wins if keys repeat. The comparison is
        // case-sensitive. An entry with a null key throws NullPointerException, and a null
        // argument returns null.
        for ( Iterator iter = getExtendedInfoEntry().iterator(); iter.hasNext(); ) {
            ExtendedInfoEntry eie = (ExtendedInfoEntry) iter.next();
            if ( eie.getKey().equals(key) )
               return eie.getValue();
        }
        return null;
    }

}
