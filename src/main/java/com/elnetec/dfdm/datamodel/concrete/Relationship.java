package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**
 * <B>Description:<br></B>
 * The concrete Relationship object holds the information that describes a relationship between two Records.
 * <br><br>
 * 
 */
public class Relationship extends com.elnetec.dfdm.datamodel.Relationship implements IDataModelEntry, IDataModelNamedEntry{
	
	public Relationship(){
	}
	
	public Relationship(String newRel, String type, String parentRecord, String creator, 
				String deleted, String invalid, String relName, String excluded, 
				String modified, String dependentRecord, String defaultExcluded, String dependentsToFetch){
		
		// The name is built from the OID before any setter runs, so an OID of 42 gives
		// "Relationship42".
		setName("Relationship"+this.getOID());

		this.setNew(newRel);
		this.setType(type);
		this.setParentRecord(parentRecord);
		this.setCreator(creator);
		this.setDeleted(deleted);
		this.setInvalid(invalid);
		this.setRelName(relName);
		this.setExcluded(excluded);
		this.setModified(modified);
		this.setDependent(dependentRecord);
		this.setDefaultExcluded(defaultExcluded);
		this.setDependentsToFetch(dependentsToFetch);
	}
	
	/**
	 * Returns false only if the excluded attribute is "false" (ignoring case); otherwise true,
	 * including when it is null.
	 *
	 * @return
	 */
	public boolean isExcluded(){

		// A null value counts as excluded, and only "false" in any case counts as included; any
		// other text, such as "no", is treated as excluded.
		if(getExcluded()==null){
			return true;
		}
		
		else if(getExcluded()!=null && getExcluded().equalsIgnoreCase("false")){
			return false;
		}

		return true;
	}

	/**
	 * Sets the excluded attribute on the object.
	 *
	 * @param bVal
	 */
	public void setExcluded(boolean bVal){

		// This writes capitalised "True" or "False", which isExcluded reads without regard to
		// case.
		if(bVal==true){
			this.setExcluded("True");
		}
		else{
			this.setExcluded("False");
		}
	}

}
