/*
 * Links one data privacy element to one record instance by storing their qualified names, then
 * resolves those names back to objects through the owning data model. Lookups chain: record
 * instance qualified name to record instance name, then to the RecordInstance, then its record
 * definition name to the RecordDef. Each step returns null when the data model or an earlier
 * result is missing.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.DPStatus_ENUM;
import com.elnetec.dfdm.datamodel.DPSubType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DPMapping extends com.elnetec.dfdm.datamodel.DPMapping implements IDataModelNamedEntry
{				
	public DPMapping()
	{
		init();			
	}

	/**
	 * Takes the element's qualified name and privacy type from the element itself; the record
	 * instance is referenced only by the given qualified name.
	 */
	public DPMapping(DPElement element, String qualifiedName)
	{
		init();	
		
		element.getDataModel();
		
		setRecordInstanceName(qualifiedName);		
		setDPElementName(BaseDataModel.getQualifiedName(element));
		setDataPrivacyType(element.getDataPrivacyType());	
	}

	private void init()
	{
		// The default name joins the text DPMapping with this object's id, so two new mappings do
		// not start with the same name.
		setName("DPMapping" + getOID());
		setDPElementName("");
		setRecordInstanceName("");
		setStatus(DPStatus_ENUM.ENABLED);
		setDataPrivacyType(null);
		setDataPrivacySubType(DPSubType_ENUM.STANDARD);	
		setCommonArgumentSetName("");
		setDPRuleExecOrder("-1");
		
        ArgumentSet argSet = (ArgumentSet) createEntryChild(ArgumentSet.class);
        this.setARGUMENTSET(argSet);
        argSet.setParent(this);		
	}
	
	public String getRecInstNameFromRecInstQualifiedName() {
		String recInstName = null;
		BaseDataModel dm = getDataModel();
		if (dm != null) {
			recInstName = dm.getRecInstNameFromRecInstQualifiedName(getRecordInstanceName());
		}
		return recInstName;
	}

	public RecordInstance getRecordInstance() {
		RecordInstance recInst = null;
		BaseDataModel dm = getDataModel();
		if (dm != null) {
			String recInstName = getRecInstNameFromRecInstQualifiedName();
			recInst = (RecordInstance) dm.getObjectByQualifiedName(recInstName);	
		}
		return recInst;
	}

	public String getRecordDefName() {
		String recDefName = null;
		RecordInstance recInst = getRecordInstance();
		if (recInst != null) {
			recDefName = recInst.getRecordDefName();
		}
		return recDefName;
	}

	/**
	 * Resolves the record instance as getRecordInstance does, then looks up its record definition
	 * name as a qualified name in the same data model.
	 */
	public RecordDef getRecordDef() {
		RecordDef recDef = null;
		BaseDataModel dm = getDataModel();
		if (dm != null) {
			RecordInstance recInst = getRecordInstance();
			if (recInst != null) {
				String recDefName = recInst.getRecordDefName();
				recDef = (RecordDef) dm.getObjectByQualifiedName(recDefName);
			}
		}
		return recDef;
	}
}
