/*
 * Mapto entry that links a source record definition name to a target one within a processing
 * section, with a name that defaults to one built from the OID.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;

@SuppressWarnings("serial")
public class Mapto extends com.elnetec.dfdm.datamodel.Mapto implements IDataModelEntry, IDataModelNamedEntry
{
	public Mapto()
	{
		// Leaves the source name, target name and section null.
		initEntityAttributes(null, null, null, null);
	}
    
	public Mapto(String maptoName, String srcRecDefName, String tgtRecDefName, SectionType_ENUM sectionType)
	{
		initEntityAttributes(maptoName, srcRecDefName, tgtRecDefName, sectionType);
	}
    
	private void initEntityAttributes(String maptoName, String srcRecDefName, String tgtRecDefName, SectionType_ENUM sectionType)
	{
		// A null name is replaced by "Mapto" plus the OID, so OID 9 gives Mapto9; an empty string
		// is kept as given.
		if (maptoName == null)
			maptoName = "Mapto" + getOID();
		setName(maptoName);
		setSourceRecordDefName(srcRecDefName);
		setTargetRecordDefName(tgtRecDefName);
		setSection(sectionType);
	}
}
