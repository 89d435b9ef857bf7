package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.DPType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPMappingSet extends  com.elnetec.dfdm.datamodel.DPMappingSet
                          implements IDataModelEntry, IDataModelNamedEntry
{
	
	public static final String DEFAULT_NAME = "DPMAPPINGSET";
	
	public DPMappingSet()
	{
		// The name is "DPMappingSet" followed by the OID, not DEFAULT_NAME.
		setName("DPMappingSet" + getOID());
		
		ArgumentSet argSet = (ArgumentSet) createEntryChild(ArgumentSet.class);
		// Every set starts with one argument set named "CommonArgumentSet" that has this set as
		// its parent.
		argSet.setName("CommonArgumentSet");
        this.setARGUMENTSET(argSet);
        argSet.setParent(this);		
	}
	
	 /**
     * Compares the specified DPMapping set with this DPMapping set for order to facilitate sorting
     * the list of DPMappingsets, based on the privacy type of the first DPMapping of each set.
     * The RECORD_ENCRYPTION type sorts last and the RECORD_DECRYPTION type sorts first in ascending order.
     * Two DPMapping sets with the same privacy type compare as equal.
     * 
     * @param dpMapSet specified DPMappingSet object to be compared with
     * @return -1 if this DPMappingSet sorts before the specified DPMappingSet object.
     *          1 if this DPMappingSet sorts after the specified DPMappingSet object.
     *          0  - otherwise.
     */
	
	public int compareTo(DPMappingSet dpMapSet)    {
	       
	     //extract the DPType_Enum of the first DPMapping object from both of DPMappingSets   
	     DPType_ENUM aType = ((DPMapping) getDPMAPPING().get(0)).getDataPrivacyType();
	     // Both sets must hold at least one DPMapping, because element 0 is read from each. Only
	     // that first mapping's type is used to order the sets.
	     DPType_ENUM bType = ((DPMapping) dpMapSet.getDPMAPPING().get(0)).getDataPrivacyType();
	        
	     // ENCRYPTION sorts after every other type, DECRYPTION before every other type
	     
	     if ((aType == DPType_ENUM.RECORD_ENCRYPTION) &&  (bType != DPType_ENUM.RECORD_ENCRYPTION))  
	           return 1;
	     // Examples: ENCRYPTION against DECRYPTION gives 1, and DECRYPTION against ENCRYPTION
	     // gives -1. Two types that are neither give 0, so an ascending sort puts DECRYPTION first
	     // and ENCRYPTION last.
	     if ((aType !=DPType_ENUM.RECORD_ENCRYPTION) &&  (bType == DPType_ENUM.RECORD_ENCRYPTION))
	           return -1;
	     if ((aType == DPType_ENUM.RECORD_DECRYPTION) &&  (bType != DPType_ENUM.RECORD_DECRYPTION))
	           return -1;
	     if ((aType !=DPType_ENUM.RECORD_DECRYPTION) &&  (bType == DPType_ENUM.RECORD_DECRYPTION))
	           return 1;
	     
	     //otherwise - these 2 DPMapping sets are equal in order
	     return 0;
	  }
}
