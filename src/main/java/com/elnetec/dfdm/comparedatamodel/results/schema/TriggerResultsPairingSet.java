/*
 * Groups TriggerResultsPairing objects into one list under a set tag, with an OID attribute and
 * one child entry naming the list's methods. Like the table set, it returns its static tables
 * directly rather than joining them with a parent's.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 *	Summary of TriggerResultsPairingSet:
 *	-------------------------------
 * This class bundles a set of TriggerResultsPairings together for xml import and export.
 */
public class TriggerResultsPairingSet extends DataModelBaseWithXML {

	/**
	 * Live list, replaced by reference through the setter. The add method appends without touching
	 * the pairing's schema parent link.
	 */
	private List TriggerResultsPairingList = new ArrayList(); 



	/**
	 * Constructs a TriggerResultsPairingSet.
	 */
	public TriggerResultsPairingSet() {
		super();

	} 

	public List getTriggerResultsPairingList()
	{

		return(this.TriggerResultsPairingList);

	}

	public void setTriggerResultsPairingList(List TriggerResultsPairingList)
	{

		this.TriggerResultsPairingList = TriggerResultsPairingList;

	}

	public void addTriggerResultsPairing(TriggerResultsPairing triggerResultsPairing)
	{

		this.getTriggerResultsPairingList().add(triggerResultsPairing) ; 
	}




	/**
	 * OID is the only attribute; the array is static and shared, so callers must not change its
	 * contents.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
			new EntryAttribute("OID",true),

	};


	/**
	 * Names the trigger list methods by text, so renaming any of them requires editing these
	 * strings.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{
			new EntryChild(TriggerResultsPairing.class, "getTriggerResultsPairingList", "setTriggerResultsPairingList" , "addTriggerResultsPairing" , true, EntryPropertyType_ENUM.NON_DISPLAYABLE )
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
    {

    };



				@Override
				public String getElementTag()
	{

		// Distinct from the SCHEMA_TRIGGER_RESULTS_PAIRING tag used by each item in the list.
		return("SCHEMA_TRIGGER_RESULTS_PAIRING_SET");
	}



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

		// Empty array, shared by all instances, so the set adds no obsolete values.
		return obsoleteValues; 

	}


}
