package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.datamodel.concrete.AbstractDataModel;
import com.elnetec.dfdm.datamodel.helper.ISQLQuerySubModel;

/**
 * Submodel to handle the SQL Query data.
 */
public class SQLQueryEditorSubModel extends AbstractDataModel implements
        ISQLQuerySubModel
{
    /**
     * The panel compares against this exact text to tell the untouched template from a real query.
     */
    public static final String DEFAULT_TEXT = "SELECT <Replace this with query>";
    private SqlStatement sqlStatement = null;
    private SqlStatement defaultSQLStatement;
    private boolean bDirtyBit = false;
    private int mode = 0;

    /**
     * @param parentMasterModel
     */
    public SQLQueryEditorSubModel(IMasterModel parentMasterModel)
    {
        super(parentMasterModel);
        init();
    }

    /**
     * Initialize the class.
     * 
     */
    public void init()
    {
        defaultSQLStatement = dataModelHelper.createDefaultSqlStatement();
        setListenerManager(dataModelHelper.createDataModelListenerManager());
        // The two fields start as the same object, so the template written next goes into
        // defaultSQLStatement as well.
        sqlStatement = defaultSQLStatement;
        buildDefaultSQLQuery();
    }

    /**
     * Sets the default SQL Query template as this sub model's default data.
     */
    @Override
    public void buildDefaultSQLQuery()
    {
        // The template is written only while the statement still equals the default one.
        if (isDefaultSQLQuery())
        {
            setSQLQueryName(""); //$NON-NLS-1$
            setSQLQuery(SQLQueryEditorSubModel.DEFAULT_TEXT);
        }
    }

    /**
     * Determines if the current instruction is the same as the default instruction.
     * 
     * @return true if the instruction is the same as the default instruction else false is returned.
     */
    private boolean isDefaultSQLQuery()
    {
        return this.sqlStatement.equals(this.defaultSQLStatement);
    }

    /**
     * Sets the dirty bit.
     * 
     * @param status
     */
    public void setDirtyBit(boolean status)
    {
        bDirtyBit = status;
    }

    /**
     * Queries the dirty bit
     * 
     * @return Dirty bit status
     */
    public boolean isDirtyBit()
    {
        return bDirtyBit;
    }

    /**
     * Return the SQL Statement.
     * 
     * @see com.elnetec.dfdm.datamodel.helper.ISQLQuerySubModel#getSQLStatementObj()
     */
    @Override
    public SqlStatement getSQLStatementObj()
    {
        // A null statement is replaced with a fresh default, so the getters below always have an
        // object to read.
        if (sqlStatement == null)
        {
            sqlStatement = dataModelHelper.createDefaultSqlStatement();
        }
        return sqlStatement;
    }

    /**
     * Sets the SQL Statement without copying it.
     * 
     * @see com.elnetec.dfdm.datamodel.helper.ISQLQuerySubModel#setSQLStatementObj(com.elnetec.dfdm.datamodel.SqlStatement)
     */
    @Override
    public void setSQLStatementObj(SqlStatement sqlStatement)
    {
        // The caller's object is kept as it is, so later edits through this submodel change it.
        // Null is accepted, and the next access then creates a default.
        this.sqlStatement = sqlStatement;
        if (sqlStatement != null)
        {
            setSQLQueryName(sqlStatement.getName());
        }
    }

    /**
     * Gets the SQLStatement Name
     * 
     * @see com.elnetec.dfdm.datamodel.helper.ISQLQuerySubModel#getSQLQueryName()
     */
    @Override
    public String getSQLQueryName()
    {
        // After getSQLStatementObj() the field is non-null, so reading it directly is fine. A null
        // name is returned as "".
        return getSQLStatementObj().getName() == null ? "" : sqlStatement.getName();
    }

    /**
     * Sets the SQLStatement Name
     * 
     * @see com.elnetec.dfdm.datamodel.helper.ISQLQuerySubModel#setSQLQueryName(java.lang.String)
     */
    @Override
    public void setSQLQueryName(String sqlQueryName)
    {
        getSQLStatementObj().setName(sqlQueryName);
    }

    /**
     * Gets the SQLStatement
     */
    public String getSQLQuery()
    {
        return getSQLStatementObj().getStatement() == null ? "" : sqlStatement.getStatement();
    }

    /**
     * Sets the SQLStatement
     */
    public void setSQLQuery(String sqlQuery)
    {
        // A null query is ignored and the previous text stays.
        if (sqlQuery == null)
        {
            return;
        }

        getSQLStatementObj().setStatement(sqlQuery);
    }

    /**
     * This method does a sanity check validation for the Query. 
     * 
     * @return true if Query is valid, false otherwise
     */
    @Override
    public boolean validate()
    {
        boolean isValid = false;

        if (null == sqlStatement || null == sqlStatement.getStatement())
        {
            return isValid;
        }
        String tempQuery = new String(sqlStatement.getStatement());
        // Upper-casing makes the keyword check case-insensitive. Each keyword matches anywhere in
        // the text, not only as a whole word.
        String query = tempQuery.toUpperCase();

        // check for ';' and other prohibited SQL commands
        if ((query.indexOf(";") == -1) && (query.indexOf("DELETE") == -1) && (query.indexOf("UPDATE") == -1)
                && (query.indexOf("INSERT") == -1) && (query.indexOf("CREATE") == -1)
                && (query.indexOf("DROP") == -1)
                && (query.indexOf("ALTER") == -1))
        {
            isValid = true;
        }
        else if (query.contains(";"))
        {
            String strCleaned = tempQuery.replaceAll(";", "");
            setSQLQuery(strCleaned);
        }

        return isValid;
    }

    /**
     * @param mode
     */
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * @return the mode
     */
    public int getMode()
    {
        return mode;
    }

}
