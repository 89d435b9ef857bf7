/*
 * Keeps a named, commented, ordered list of RecordInstance entries in the same shape as
 * RecordDefSet, and reports the element tag RECORD_INSTANCE_SET. Its child table names
 * getRECORDINSTANCE, setRECORDINSTANCE and addRecordInstance as the accessors for the list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class RecordInstanceSet extends DataModelListenerContainer {
	/*
	 * Attributes
	 */
    private String _Name;
    private String _Comment;	
    /*
	 * Elements
	 */
    private List<RecordInstance> _RECORDINSTANCE;
    /*
     * Constructors 
     */
    public RecordInstanceSet() {
        super();
        // The list starts empty so addRecordInstance can append at once.
        _RECORDINSTANCE = new ArrayList<RecordInstance>(); 
    }
    /*
	 * Getter/Setter Methods 
	 */
    public String getName() {
        return _Name;
    }
    
    public void setName(String name) {
        _Name = name;
    }
    
    public String getComment() {
        return _Comment;
    }
    
    public void setComment(String comment) {
        _Comment = comment;
    }

	public List<RecordInstance> getRECORDINSTANCE() {
		return _RECORDINSTANCE;
	}

	/**
	 * After this, getRECORDINSTANCE returns null and addRecordInstance throws
	 * NullPointerException, until setRECORDINSTANCE or emptyRECORDINSTANCE supplies a list.
	 */
	public void deleteRECORDINSTANCE() {
	    _RECORDINSTANCE = null;
	}

	public void emptyRECORDINSTANCE() {
		_RECORDINSTANCE = new ArrayList<RecordInstance>();
	}
	/*
	 * EntryHolder Methods
	 */
	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("Comment")
	};
	
	final static EntryChild[] entryChildren = {
			new EntryChild(RecordInstance.class, "getRECORDINSTANCE", "setRECORDINSTANCE", "addRecordInstance")
	};
	
	final static ObsoleteValue[] obsoleteValues = {};
	
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}
	
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	public String getElementTag() {
		return "RECORD_INSTANCE_SET";
	}

	/**
	 * Null resets to a new empty list; any other list is adopted by reference, so the caller and
	 * this set share it.
	 */
	public void setRECORDINSTANCE(List<RecordInstance> sources) {
    	if (sources != null) {
    		_RECORDINSTANCE = sources;
    	} else {
    		emptyRECORDINSTANCE();
    	}
	}

    /**
     * Appends at the end, keeping insertion order; duplicates and null are not filtered here.
     */
    public void addRecordInstance(RecordInstance recordInstance) {
        getRECORDINSTANCE().add(recordInstance);
    }

}
