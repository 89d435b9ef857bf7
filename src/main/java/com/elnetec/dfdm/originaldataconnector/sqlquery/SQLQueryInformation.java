package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;

/**
 * Holds the connection, record definition, record instance, SQL statement and listener manager for
 * one SQL query. No field is validated, and any may be null.
 */
public class SQLQueryInformation {

	private IsolatedConnection ic = null;
	private RecordDef recDef = null;
	private RecordInstance recInst = null;
	private SqlStatement sqlStatement = null;
	private AbstractListenerManager lm = null;

	/**
	 * Leaves every field null until its setter is called.
	 */
	public SQLQueryInformation() {

	}

	/**
	 * Values are assigned through the setters, so an overriding setter also sees them.
	 */
	public SQLQueryInformation(IsolatedConnection ic, RecordDef recDef, RecordInstance recInst, SqlStatement sqlStatement, AbstractListenerManager lm) {
		setIsolatedConnection(ic);
		setRecordDef(recDef);
		setRecordInstance(recInst);
		setSQLStatement(sqlStatement);
		setUpdateListener(lm);
	}

	/**
	 * @return the ic
	 */
	public IsolatedConnection getIsolatedConnection() {
		return ic;
	}

	/**
	 * @param ic
	 *            the ic to set
	 */
	public void setIsolatedConnection(IsolatedConnection ic) {
		this.ic = ic;
	}

	/**
	 * @return the recDef
	 */
	public RecordDef getRecordDef() {
		return recDef;
	}

	/**
	 * @param recDef
	 *            the recDef to set
	 */
	public void setRecordDef(RecordDef recDef) {
		this.recDef = recDef;
	}

	/**
	 * @return the recInst
	 */
	public RecordInstance getRecordInstance() {
		return recInst;
	}

	/**
	 * @param recInst
	 *            the recInst to set
	 */
	public void setRecordInstance(RecordInstance recInst) {
		this.recInst = recInst;
	}

	/**
	 * @return the sqlStatement
	 */
	public SqlStatement getSQLStatement() {
		return sqlStatement;
	}

	/**
	 * @param sqlStatement
	 *            the sqlStatement to set
	 */
	public void setSQLStatement(SqlStatement sqlStatement) {
		this.sqlStatement = sqlStatement;
	}

	/**
	 * @return the listener manager
	 */
	public AbstractListenerManager getUpdateListener() {
		return lm;
	}

	/**
	 * @param lm
	 *            the listener manager
	 */
	public void setUpdateListener(AbstractListenerManager lm) {
		this.lm = lm;
	}
}
