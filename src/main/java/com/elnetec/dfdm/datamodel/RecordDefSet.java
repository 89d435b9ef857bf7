/*
 * Keeps a named, commented, ordered list of RecordDef entries. It describes itself through static
 * tables of attributes, its single child list and its (empty) obsolete values, plus the element
 * tag RECORD_DEF_SET. The child table names getRECORDDEF, setRECORDDEF and addRecordDef as the
 * accessors for that list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class RecordDefSet extends DataModelListenerContainer {
	/*
	 * Attributes
	 */
    private String _Name;
    private String _Comment;
	/*
	 * Elements
	 */
    private List<RecordDef> _RECORDDEF;
    /*
     * Constructors 
     */
    public RecordDefSet() {
        super();
        // Starting with an empty list lets addRecordDef work straight after construction.
        _RECORDDEF = new ArrayList<RecordDef>();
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
    
	public List<RecordDef> getRECORDDEF() {
		return _RECORDDEF;
	}

    /**
     * Leaves the list null, so getRECORDDEF then returns null and addRecordDef throws
     * NullPointerException until setRECORDDEF or emptyRECORDDEF runs.
     */
    public void deleteRECORDDEF() {
        _RECORDDEF = null;
    }

	public void emptyRECORDDEF() {
		_RECORDDEF = new ArrayList<RecordDef>();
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
			new EntryChild(RecordDef.class, "getRECORDDEF", "setRECORDDEF", "addRecordDef")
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
		return "RECORD_DEF_SET";
	}

	/**
	 * A null argument becomes a fresh empty list; a non-null list is kept by reference, not
	 * copied.
	 */
	public void setRECORDDEF(List<RecordDef> sources) {
    	if (sources != null) {
    		_RECORDDEF = sources;
    	} else {
    		emptyRECORDDEF();
    	}
	}

    /**
     * Appends in call order; ArrayList accepts duplicates and null, and nothing here filters them.
     */
    public void addRecordDef(RecordDef recordDef){
        getRECORDDEF().add(recordDef);
    }


}
