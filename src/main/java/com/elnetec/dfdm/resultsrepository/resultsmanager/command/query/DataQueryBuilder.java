package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.resultsrepository.DiffBatch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Class used to build filter queries on the data difference rows joined with the base and test tables.
 */
public class DataQueryBuilder
    extends QueryBuilder
{
    /**
     * Name of the base table.
     */
    private String baseTable;

    /**
     * Name of the test table.
     */
    private String testTable;

    /**
     * Map of parameters used for hidden columns.
     */
    private HashMap hiddenColParams;

    /**
     * Constructor.
     * 
     * @param tableName -
     *            rows table
     * @param baseName -
     *            base table
     * @param testName -
     *            test table
     */
    public DataQueryBuilder(String tableName, String baseName, String testName)
    {
        super(tableName);
        baseTable = baseName;
        testTable = testName;
        hiddenColParams = new HashMap();
    }

    /**
     * Builds the filter query for the given filter.
     * 
     * @param filter -
     *            filters
     * @return query statement
     */
    public StringBuffer buildQuery(DataDiffFilter filter)
    {
        // Build FROM part of query.
        StringBuffer stmt = addFromClause();

        // Add WHERE keyword
        addWhere(stmt);

        // Add PairingID conditional
        addPairingIDClause(stmt, "PairingID", "pid");

        // Add hidden column params
        addHiddenColumnParams(stmt);

        // Add RowNum=facs_ID conditional
        addRowNum_facsIDConditional(stmt);

        // Add filters
        addFilterStatment(stmt, filter);

        // The statement still needs pid bound and the hidden parameters H0, H1… set through
        // setHiddenColumnBindParams before it runs.
        return stmt;
    }

    /**
     * Builds the SELECT and FROM parts of the base and test statements, skipping hidden columns.
     * 
     * @param baseStr -
     *            base statement
     * @param base -
     *            base key names
     * @param testStr -
     *            test statement
     * @param test -
     *            test key names
     */
    public void getHiddenColumnFromClause(StringBuffer baseStr, List base, StringBuffer testStr, List test)
    {
        // Add base table and datamodel keys
        baseStr.append("SELECT ");
        testStr.append("SELECT ");

        boolean hidden;

        int i = 0, hiddenCount = 0;
        int totalHidden = hiddenColParams.size();
        String baseField;
        String testField;

        Iterator itr = base.iterator();
        while (itr.hasNext())
        {
            baseField = ((BaseMetaField) itr.next()).getFieldName();

            // Find if the field is hidden

            hidden = false;
            String col;
            for (int j = 0; j < hiddenColParams.size(); j++)
            {
                col = (String) hiddenColParams.get(baseField);
                if (col != null)
                {
                    hidden = true;
                    break;
                }
            }

            // If field is not hidden, add it to the select list
            if (!hidden)
            {
                // test is read at the same index as base, so the lists pair by position and test
                // must be at least as long as base.
                testField = ((BaseMetaField) test.get(i)).getFieldName();
                if (hiddenCount > 0)
                {
                    baseStr.append(",");
                    testStr.append(",");
                }
                baseStr.append("BT." + baseField);
                testStr.append("TT." + testField);

                hiddenCount++;
            }
            i++;
        }

        // Add tables
        baseStr.append(" FROM " + baseTable + " " + "BT");
        // BT and TT are the aliases the other clauses of this class use.
        testStr.append(" FROM " + testTable + " " + "TT");
    }

    /**
     * Adds the base and test tables to the FROM clause of the super class.
     * 
     * @return FROM clause
     */
    @Override
    public StringBuffer addFromClause()
    {
        // Get the FROM part from the super class.
        StringBuffer fromClause = super.addFromClause();

        // Add additional elements to the FROM clause
        fromClause.append("," + baseTable + " " + "BT" + "," + testTable + " " + "TT"
                + " ");

        // RT, BT and TT are listed without join conditions; they are joined only by the
        // RowNum=facs_ID conditions that buildQuery adds.
        return fromClause;
    }

    /**
     * Add names of columns that will be hidden b/c they are keys in the base or test datamodels.
     * 
     * @param colNames -
     *            names of names that will be hidden
     */
    public void addHiddenColumns(List colNames)
    {
        // Parameter names follow list position: columns [A, B] map to H0 and H1. A name repeated
        // in the list keeps the later index.
        for (int i = 0; i < colNames.size(); i++)
            hiddenColParams.put(colNames.get(i), new StringBuffer("H" + String.valueOf(i))
                    .toString());
    }

    /**
     * Add where conditional to select records that do <i>NOT</i> contain the fields that are hidden.
     * 
     * @param buffer -
     *            query statement
     */
    public void addHiddenColumnParams(StringBuffer buffer)
    {
        if (hiddenColParams.size() > 0)
        {
            // Two hidden columns give "AND (RT.FieldName!=:H0 AND RT.FieldName!=:H1 OR
            // RT.FieldName IS NULL)". AND binds before OR, so a row passes if its name matches no
            // hidden column or is null.
            buffer.append("AND (");

            Iterator itr = hiddenColParams.keySet().iterator();
            String colName;
            String param;
            while (itr.hasNext())
            {
                colName = (String) itr.next();
                param = (String) hiddenColParams.get(colName);

                buffer.append("RT.FieldName!=:" + param
                        + " ");

                if (itr.hasNext())
                    buffer.append("AND ");
            }
            buffer.append("OR RT.FieldName IS NULL)");
        }
    }

    /**
     * Set bind params in query for column names that will be hidden.
     * 
     * @param query -
     *            composed query
     */
    public void setHiddenColumnBindParams(org.hibernate.Query query)
    {
        // Binding is by name, so the map's iteration order does not matter; each placeholder
        // written by addHiddenColumnParams gets its column name.
        Iterator itr = hiddenColParams.keySet().iterator();
        String fieldName;

        while (itr.hasNext())
        {
            fieldName = (String) itr.next();
            query.setParameter((String) hiddenColParams.get(fieldName), fieldName);
        }
    }

    /**
     * Add RowNum=facs_ID conditional.
     * 
     * @param buffer -
     *            query statement
     */
    public void addRowNum_facsIDConditional(StringBuffer buffer)
    {
        // An RT row is kept only if its RowNum matches a facs_ID in both the base and the test
        // table.
        buffer.append(" AND RT.RowNum=BT.facs_ID AND RT.RowNum=TT.facs_ID ");
    }

    /**
     * Restricts the rows to the range covered by the batch.
     * 
     * @param buffer -
     *            query statement
     * @param batch -
     *            batch of differences
     */
    public void addBatchConditional(StringBuffer buffer, DiffBatch batch)
    {
        // Both bounds are exclusive. Start 100 and size 50 give RowNum > 100 AND RowNum < 151,
        // which is rows 101 to 150.
        buffer.append(" AND RT.RowNum > "
                + String.valueOf(batch.getBatchStart()) + " " + "AND" + " " + "RT" + "."
                + "RowNum" + " < "
                + String.valueOf(batch.getBatchStart() + batch.getBatchSize() + 1L));
    }

    /**
     * Restricts the rows to the range from min to max, both inclusive.
     * 
     * @param buffer -
     *            query statement
     * @param min -
     *            lower bound
     * @param max -
     *            upper bound
     */
    public void addBatchConditional(StringBuffer buffer, long min, long max)
    {
        // min 10 and max 20 give RowNum > 10 AND RowNum < 21, which is rows 11 to 20. The min row
        // itself is excluded.
        buffer.append(" AND RT.RowNum > "
                + String.valueOf(min) + " " + "AND" + " " + "RT" + "." + "RowNum"
                + " < " + String.valueOf(max + 1L));
    }
}
