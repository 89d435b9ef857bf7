/*
 * Carries a reference to a rule by its name, plus its own optional name and comment. It describes
 * itself with an attribute table, an empty child table and the tag REFERENCED_RULE_NAME.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class ReferencedRuleName extends DataModelBaseWithXML {
    /*
     * Attributes
     */
    private String ruleName;
    private String comment;
    private String _Name;
    /*
	 * Getter/Setter Methods 
	 */
    public String getRuleName() {
        return ruleName;
    }
    
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
    
    public String getComment() {
        return comment;
    }
    
    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String name) {
        _Name = name;
    }

    /*
	 * EntryHolder Methods
	 */
	
	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name"),
		new EntryAttribute("RuleName", true),
		new EntryAttribute("Comment")
	};
	
	/**
	 * No child types, so this entry has attributes only.
	 */
	final static EntryChild[] entryChildren = {};
	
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
		return "REFERENCED_RULE_NAME";
	}
}
