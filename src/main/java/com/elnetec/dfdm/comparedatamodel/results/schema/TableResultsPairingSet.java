/*
 * Groups TableResultsPairing objects into one list under a set tag, with an OID attribute and one
 * child entry naming the list's getter, setter and add method. Unlike the pairings, its getters
 * return these static tables directly without joining any parent tables.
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
*	Summary of TableResultsPairingSet:
*	-------------------------------
* This class bundles a set of TableResultsPairings together for xml import and export.
**/
public class TableResultsPairingSet extends DataModelBaseWithXML {

	/**
	 * Live list exposed by the getter and replaced by reference by the setter. Adding a pairing
	 * here sets no parent link on it.
	 */
	private List TableResultsPairingList = new ArrayList(); 



	/**
	 * Constructs a TableResultsPairingSet.
	 */
	public TableResultsPairingSet() {
		super();
	
	} 

	public List getTableResultsPairingList()
	{

		return(this.TableResultsPairingList);

	}

	public void setTableResultsPairingList(List TableResultsPairingList)
	{

		this.TableResultsPairingList = TableResultsPairingList;

	}
	
	public void addTableResultsPairing(TableResultsPairing tableResultsPairing)
	{

		this.getTableResultsPairingList().add(tableResultsPairing) ; 
	}
	
	
	/**
	 * Only attribute is OID; the returned array is this static one, shared by every set, so
	 * callers must not change its contents.
	 */
	static final EntryAttribute[] entryAttributes = new EntryAttribute[]
	{
		new EntryAttribute("OID",true),

	};


	/**
	 * Names the list methods by text, so renaming getTableResultsPairingList or its setter or add
	 * method requires editing these strings.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
	{
		new EntryChild(TableResultsPairing.class, "getTableResultsPairingList", "setTableResultsPairingList" , "addTableResultsPairing" , true, EntryPropertyType_ENUM.NON_DISPLAYABLE )
	};

	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[]
	{

	};



	@Override
	public String getElementTag()
	{
	
	   // Tag of the set, distinct from the SCHEMA_TABLE_RESULTS_PAIRING tag of each item.
	   return("SCHEMA_TABLE_RESULTS_PAIRING_SET");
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
			
		// Empty array, shared by all instances.
		return obsoleteValues; 
	
	}

	
	
}
