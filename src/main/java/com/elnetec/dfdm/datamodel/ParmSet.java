/*
 * Wraps a PARM_SET element whose only content is a list of Parm children, reached through the
 * accessor methods named in its child table. It has no attributes of its own.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class ParmSet extends DataModelBaseWithXML {

	
	private List<Parm> _PARM = new ArrayList<Parm>();
	
	public List<Parm> getPARM() {
		return _PARM;
	}

	/**
	 * Nulls the list and marks the set invalid. getPARM then returns null, and addPARM throws
	 * NullPointerException until emptyPARM or setPARM supplies a new list; neither of those
	 * restores validity.
	 */
	public void deletePARM() {
		_PARM = null;
		setValid(false);
	}

	public void emptyPARM() {
		_PARM = new ArrayList<Parm>();
	}
	
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	@Override
	public String getElementTag() {
		return "PARM_SET";
	}
	
	public void setPARM(List<Parm> p) {
		_PARM = p;
	}

	public void addPARM(Parm p) {
		getPARM().add(p);
	}
	
	static final EntryAttribute[] entryAttributes =
			{
		};
	
	static final EntryChild[] entryChildren =
		{ 
				new EntryChild(Parm.class, "getPARM", "setPARM", "addPARM", false, EntryPropertyType_ENUM.NON_EDITABLE)
		};
	
	// No obsolete values yet.
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

}
