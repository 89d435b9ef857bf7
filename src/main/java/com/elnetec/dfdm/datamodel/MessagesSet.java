/*
 * Holds a list of Message entries under a name, which reads as "LogMessages" while no name is set.
 * A null name and deleting the list both call setValid(false). The child table points to getMSG,
 * setMSG and addMSG, all defined here.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.List;

public class MessagesSet  extends DataModelBaseWithXML
{

	private String _Name;
	/**
	 * String.valueOf on a literal yields the same text, "LogMessages".
	 */
	private static final String DEFAULT_NAME = String.valueOf("LogMessages");
	private List<Message> _MSG;
	
	public MessagesSet() {
        _MSG = new java.util.ArrayList<Message>();
	}
	
	/**
	 * Returns true when a name has been set and false when getName would fall back to
	 * DEFAULT_NAME.
	 */
	public boolean defaultedName() {
		if (_Name != null) return true;
		else return false;
	}
	
	/**
	 * Never returns null: after setName(null) it reports "LogMessages" again.
	 */
	public String getName() {
		if (_Name == null) return DEFAULT_NAME;
		else return _Name;
	}
	public void setName(String Name) {
		this._Name = Name;
		if (Name == null) setValid(false);
	}

	public List<Message> getMSG() {
		return _MSG;
	}
	/**
	 * Afterwards getMSG returns null and addMSG throws NullPointerException until emptyMSG or
	 * setMSG supplies a list; neither of those calls setValid.
	 */
	public void deleteMSG() {
        _MSG = null;
		setValid(false);
	}
	public void emptyMSG() {
        _MSG = new java.util.ArrayList<Message>();
	}
	
	
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true)
	};
	static final EntryChild entryChildren[] = new EntryChild[] {
		new EntryChild(
					   Message.class,
					   "getMSG",
					   "setMSG",
					   "addMSG"
					   ) 
	};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	
	public String getElementTag() { return "MSGSET"; }
	
	public void setMSG(List<Message> MSG) {
        _MSG = MSG;
	}
	
	/**
	 * Appends to the live list, keeping duplicates and call order.
	 */
	public void addMSG(Message msg){
		getMSG().add(msg);
	}


}
