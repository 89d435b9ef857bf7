/*
 * Read loop variant whose read mapping calls GENERATE_XML_ROOT_RECORD with the quoted record
 * instance name when the record definition is an XML root, and otherwise GENERATE_RECORD on a
 * one-element OBJ set.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

public class DG_XML_ReadView extends DG_ReadView {

	protected DG_XML_ReadView(ReadModel readModel) {
		super(readModel);
	}
	
	@Override
	protected String getGenerateRecordExpression(String variableName) {
		StringBuffer strBuf = new StringBuffer(variableName);
		if (get_ReadModel().get_recordDef().isXMLRoot()) {
			strBuf.append("=GENERATE_XML_ROOT_RECORD(\"").append(getRecordInstanceName()).append("\")");
		}
		else 
		strBuf.append("=GENERATE_RECORD({OBJ(").append(getInstanceQualifiedRecDefName()).append(")})");
		return strBuf.toString();
	}
}
