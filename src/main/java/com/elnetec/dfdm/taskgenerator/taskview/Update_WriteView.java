/*
 * Produces the write step for update targets: a Mapto named after the target record instance that
 * holds one Mapping. The Mapping calls UPDATE_RECORD and stores its result in the write variable,
 * or calls UPDATE_IN_PLACE with no result when the task has a null source. The quoted field list
 * comes from the write model's target fields. In the in-place case it is preceded by the fields
 * named as source replacements in the project's DPMappings for that record instance.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ArgumentType_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.UpdateOptions;
import com.elnetec.dfdm.datamodel.concrete.ArgumentSet;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.DPMapping;
import com.elnetec.dfdm.datamodel.concrete.DPMappingSet;
import com.elnetec.dfdm.datamodel.concrete.DPSet;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;

import java.util.Iterator;
import java.util.List;

public class Update_WriteView extends Insert_WriteView {


	public Update_WriteView(WriteModel writeModel) {
		super(writeModel);
	}

	/**
	 * Keeps the text after the last dot, so "DB.Orders" gives "Update_Map_Orders".
	 */
	protected String getNameForWriteMapto(String tgtRecordInstanceName) {
		String unqualifiedTgtName = tgtRecordInstanceName.substring(tgtRecordInstanceName.lastIndexOf('.') + 1);
		String maptoName = "Update_Map_" + unqualifiedTgtName;
		return maptoName;
	}

	/**
	 * This Method creates an UPDATE_RECORD (or, for a null source, UPDATE_IN_PLACE)
	 * Mapping listing the target fields and adds the Mapping to the given MapTo.
	 * 
	 * @param writeMapto
	 * @param tgtRecordInstanceName
	 */
	protected void addWrite_RECORDMapping(Mapto writeMapto, String tgtRecordInstanceName) {

		// = UPDATE_RECORD (TGT,"field1,field2")

		TaskModel taskModel = getTaskModel();
		boolean isNullSource = this.checkIfNullSource(taskModel);
		String resultVariableName = null;

		if (isNullSource) {
			resultVariableName = "";
		} else {
			resultVariableName = get_WriteVariable().getName();
		}

		// For a normal source the result reads like
		// $WriteResult_Orders=UPDATE_RECORD(DB.Orders,"id,amount"). For a null source the prefix
		// is empty and no assignment is written.
		StringBuffer expression = new StringBuffer(resultVariableName);

		if (isNullSource)
			expression.append("UPDATE_IN_PLACE(");
		else
			expression.append("=UPDATE_RECORD(");

		expression.append(tgtRecordInstanceName);
		expression.append(",\"");
		
		// Recording the length before the field list lets the loop see whether the in-place helper
		// already appended names, so a comma is placed only between entries and never first.
		int fieldListStart = expression.length();
		if (isNullSource)
		{
			this.buildUpdateInPlaceExpression(tgtRecordInstanceName,taskModel,expression);
		}
		List<MapModel> mapModelList = get_WriteModel().getMapModelList();
		boolean firstField = expression.length() == fieldListStart;
		for (int i = 0; i < mapModelList.size(); i++) {
			MapModel mapModel = mapModelList.get(i);
			if (mapModel != null) {
				Field field = mapModel.get_fieldMapping().getTargetField();
				// Target fields whose parent is UpdateOptions are left out of the list, and null
				// map models are skipped.
				if (field.getParent() instanceof UpdateOptions) {
					continue;
				} else {
					if (!firstField) {
						expression.append(",");
					}
					firstField = false;
					expression.append(field.getName());
				}
			}
		}
		
		expression.append("\")");
		System.out.println("expression.toString() = " + expression.toString());

		Mapping mappingIdent = new Mapping(expression.toString());

		writeMapto.addLogicEntry(mappingIdent);
		mappingIdent.setParent(writeMapto);
	}

	private void buildUpdateInPlaceExpression(String tgtRecordInstanceName,
			TaskModel taskModel, StringBuffer expression) {
		
		// Only a target RecDefSet owned by a Project is searched. Otherwise, or when there is no
		// DPSet or mapping-set list, nothing is appended.
		if (taskModel.get_tgtRecDefSet().getParent() instanceof Project)
		{
			Project project= (Project)taskModel.get_tgtRecDefSet().getParent();
			DPSet dpSet = (DPSet)project.getDPSET();
			if (dpSet != null)
			{
				List<?> dpMappingSetLst = dpSet.getDPMappingSetList();
				if (dpMappingSetLst != null)
				{
					StringBuffer valueBuffer = new StringBuffer();
					Iterator<?> dpMappingSetIter = dpMappingSetLst.iterator();
					while(dpMappingSetIter.hasNext())
					{
						Object object = dpMappingSetIter.next();
						if (object instanceof DPMappingSet)
						{
							DPMappingSet dpMappingset = (DPMappingSet)object;
							List<?> dpMappingLst = dpMappingset.getDPMAPPING();
							Iterator<?> dpmappingIter = dpMappingLst.iterator();
							while(dpmappingIter.hasNext())
							{
								DPMapping dpMapping = (DPMapping)dpmappingIter.next();
								// Only DPMappings for the target record instance count. From each
								// of their SOURCE_REPLACEMENT_FIELD arguments, the first four
								// characters and the last closing parenthesis with what follows
								// are cut off. The remaining record-instance field name is
								// resolved to a concrete field, whose name is comma-joined into
								// the buffer.
								if (hasDPMappingCorrectRecInstance(tgtRecordInstanceName,dpMapping))
								{	
									ArgumentSet argSet = (ArgumentSet)dpMapping.getARGUMENTSET();
									List<?> argumentList= argSet.getArgumentListAsStringObjectList(ArgumentType_ENUM.SOURCE_REPLACEMENT_FIELD);
									Iterator<?> argumentIterator = argumentList.iterator();
									while (argumentIterator.hasNext())
									{
										String str = argumentIterator.next().toString();
										str = str.substring(4,str.lastIndexOf(")"));
										if (valueBuffer.length()>0)
											valueBuffer.append(',');
										
										BaseDataModel dataModel = project.getDataModel();
										Field fld = dataModel.findConcreteFieldFromRecordInstanceFieldName(str);
										
										valueBuffer.append(fld.getName());
									
									}
								}
							}
						}
					}
				expression.append(valueBuffer);	
				return;
				}
			}
		}
	}

	/**
	 * Compares the names ignoring case; a null or blank record instance name taken from the
	 * DPMapping never matches.
	 */
	private boolean hasDPMappingCorrectRecInstance(String tarRecInstancename,
			DPMapping dpMapping) {
		boolean sameRecInstance = false;
		String recInstanceFromDPMapping = dpMapping.getRecInstNameFromRecInstQualifiedName();
		if (recInstanceFromDPMapping != null && recInstanceFromDPMapping.trim().length() > 0)
		{
			if (tarRecInstancename.equalsIgnoreCase(recInstanceFromDPMapping))
				sameRecInstance =true;
			else
				sameRecInstance = false;
		}
		return sameRecInstance;
	}
}
