package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

/**
 * Turns a ReadModel into the read MapTo and the GET_RECORD or GET_INDEXED_RECORD text it holds.
 * All methods are static and keep no state.
 */
public class Record_ReadConstruct {

	/**
	 * Builds the read entry, which is a single MapTo with a read mapping from the given ReadModel.
	 * @param readModel
	 * @param recordVariableName
	 * @return the read MapTo
	 */
	public static Mapto build_ReadEntry(ReadModel readModel, String recordVariableName) {
		Mapto mapto = new Mapto("ReadMapto", readModel.getQualifiedRecDefName(), null, SectionType_ENUM.READ);
		// The OID suffix makes each read MapTo name unique, e.g. "ReadMapto_42", so several reads
		// can sit in one task.
		mapto.setName(mapto.getName() + "_" + mapto.getOID());
		Mapping mapping = getRecordReadMapping(readModel, recordVariableName);
		// The mapping gets its parent set as well as being added, so the link holds in both
		// directions.
		mapping.setParent(mapto);
		mapto.addLogicEntry(mapping);
		return mapto;
	}
	
	/**
	 * Builds the Mapping for the readEntry.
	 * For the parameter type, see the description for getReadRecordExpression. Called from build_ReadEntry().
	 * @param readModel
	 * @param recordVariableName
	 * @return the read Mapping
	 */
	public static Mapping getRecordReadMapping(ReadModel readModel, String recordVariableName) {
		Mapping mapping = new Mapping(getReadRecordExpression(readModel, recordVariableName));
		return mapping;
	}
	
	/**
	 * Generates the read statement which is unique for each runtime model. 
	 *	The result will be:
	 *	$result = GET_RECORD(record_def.record_instance_name), 
	 *		if there is no process condition for the current runtime model
	 *		or
	 *	$result = GET_INDEXED_RECORD(record_def.record_instance_name, EXPR(processCondition)),
	 *		if there is a process condition for the current runtime model
	 *
	 * @param readModel
	 * @param variableName
	 * @return the read expression
	 */
	public static String getReadRecordExpression(ReadModel readModel, String variableName) {
		StringBuffer strExprBuf = new StringBuffer();

		// A null or empty name leaves out the assignment. Then the result is only the call, e.g.
		// "GET_RECORD(X)" instead of "$r = GET_RECORD(X)".
		if (variableName != null && !variableName.equals("")) {
			strExprBuf.append(variableName).append(" = ");
		}

		if (readModel.get_processConditionexpression() == null) {
			// Without a condition, the name is taken from the record definition's first instance
			// (index 0). The indexed branch asks the ReadModel for it instead.
			strExprBuf.append(createGET_RECORDExpression(readModel.get_recordDef().getRecordInstanceName(0)));
		} 
		else {
			strExprBuf.append(createGET_INDEXED_RECORDExpression(readModel.get_processConditionexpression(),readModel.getRecordInstanceName()));
		}

		return strExprBuf.toString();
	}
	
	/**
	 * Creates the expression GET_RECORD() based on the provided RecInst- Name.
	 * Called by getReadRecordExpression().
	 * @param instanceQualifiedRecDefName
	 * @return the GET_RECORD expression
	 */
	private static String createGET_RECORDExpression( String instanceQualifiedRecDefName) {
		StringBuffer exprBuf = new StringBuffer("GET_RECORD(");
		
		exprBuf.append(instanceQualifiedRecDefName).append(")");
		
		return exprBuf.toString();
	}

	/**
	 * Creates the expression GET_INDEXED_RECORD() based on the provided Expression and the RecInst- Name.
	 * Called by getReadRecordExpression().
	 * @param whereExpression
	 * @param recordInstanceName
	 * @return the GET_INDEXED_RECORD expression
	 */
	private static String createGET_INDEXED_RECORDExpression(String whereExpression, String recordInstanceName) {
		// With "R" and "a > 1" the result is "GET_INDEXED_RECORD(R, EXPR( a > 1) )". The spaces
		// inside EXPR come from the literals below.
		StringBuffer expr = new StringBuffer("GET_INDEXED_RECORD(");
		expr.append(recordInstanceName);
		expr.append(", EXPR( ").append(whereExpression);
		expr.append(") )");

		return expr.toString();
	}
	
	
}
