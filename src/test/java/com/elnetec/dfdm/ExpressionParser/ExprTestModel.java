package com.elnetec.dfdm.ExpressionParser;

import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.concrete.BasicMasterModel;

/**
 * A small project for the expression tests: record definition REC, read through the record
 * instance P.SRC.REC, with fields F1 Integer, F2 String, F3 Float, F4 Decimal, OK Boolean, D Date,
 * TS Timestamp and B Blob; variables $x (Integer) and $flag (Boolean); rule P.Rules.LABEL(S String)
 * returning String.
 */
final class ExprTestModel
{
	static final String XML = "<PROJECT Name=\"P\" OID=\"1\" DMVersion=\"1\">"
		+ "<RULE_SET Name=\"Rules\" OID=\"17\"><RULE Name=\"LABEL\" OID=\"18\" ReturnType=\"String\" FunctionType=\"Conventional\">"
		+ "<PARAM_SET Name=\"PARAM\" OID=\"19\"><PARAM Name=\"S\" OID=\"20\" Usage=\"In\" Type=\"String\"/></PARAM_SET>"
		+ "<RULE_BODY Name=\"Body\" OID=\"21\"/></RULE></RULE_SET>"
		+ "<RECORD_DEF_SET Name=\"DEFS\" OID=\"2\"><RECORD_DEF Name=\"REC\" OID=\"3\" RecordInstanceSetName=\"P.SRC\">"
		+ field("F1", 4, "Integer") + field("F2", 5, "String") + field("F3", 6, "Float") + field("F4", 7, "Decimal")
		+ field("OK", 8, "Boolean") + field("D", 9, "Date") + field("TS", 10, "Timestamp") + field("B", 11, "Blob")
		+ "</RECORD_DEF></RECORD_DEF_SET>"
		+ "<RECORD_INSTANCE_SET Name=\"SRC\" OID=\"12\"><RECORD_INSTANCE Name=\"REC\" OID=\"13\""
		+ " RecordDefName=\"P.DEFS.REC\" Occurs=\"1\" CodePage=\"Cp1252\" Endian=\"Big\"/></RECORD_INSTANCE_SET>"
		+ "<VARIABLE_SET Name=\"VARS\" OID=\"14\">" + field("$x", 15, "Integer") + field("$flag", 16, "Boolean")
		+ "</VARIABLE_SET></PROJECT>";

	private ExprTestModel() {}

	private static String field(String name, int oid, String type)
	{
		return "<FIELD Name=\"" + name + "\" OID=\"" + oid + "\" Type=\"" + type + "\"/>";
	}

	/** Unmarshals the project and makes it the model's project, with its names registered. */
	static BasicMasterModel build() throws Exception
	{
		IProject project = (IProject) DataModelBaseWithXML.unmarshal(XML);
		BasicMasterModel model = new BasicMasterModel();
		model.setProject(project);
		model.buildQualifiedNameMap(project);
		return model;
	}
}
