/*
 * Reuses the whole build and association flow of Insert_WriteView for a delete write. It overrides
 * only the Mapto name prefix and the record call, which becomes DELETE_RECORD.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;

public class Delete_WriteView extends Insert_WriteView
{
	public Delete_WriteView(WriteModel writeModel)
	{
		super(writeModel);
	}

	@Override
	protected String getNameForWriteMapto(String tgtRecordInstanceName)
	{
		// Keeps the text after the last dot, so "db.ORDERS" gives "Delete_Map_ORDERS". A name
		// without a dot is used whole.
		String unqualifiedTgtName = tgtRecordInstanceName.substring(tgtRecordInstanceName.lastIndexOf('.') + 1);
		String maptoName = "Delete_Map_" + unqualifiedTgtName;
		return maptoName;
	}

	@Override
	protected void addWrite_RECORDMapping(Mapto writeMapto,
			String tgtRecordInstanceName)
	{
		// Builds, for example, "<write variable>=DELETE_RECORD(<instance name>)", storing the
		// call's result in the write flag.
		String resultVariableName = get_WriteVariable().getName();
		String expression = resultVariableName;
		expression = expression + "=DELETE_RECORD(";
		expression = expression
				+ tgtRecordInstanceName;
		expression = expression + ")";
		Mapping mappingIdent = new Mapping(expression);
		writeMapto.addLogicEntry(mappingIdent);
		mappingIdent.setParent(writeMapto);
	}
}
