/*
 * Turns a tree of comparison-specification nodes into an SQL condition string whose columns are
 * prefixed with a table alias, BT for the base side or TT for the test side. Callers enter through
 * translateNodeForBase or translateNodeForTest, which set the alias and side flag that the helpers
 * then read; translateNode recurses through condition operators and groups and hands each
 * comparison leaf to translateComparisonOperator, which dispatches by operator class. Field names
 * are mapped to column names through recordMap, and values are rendered as SQL literals by
 * translateLiteralNode.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.command.query;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.BooleanDataField;
import com.elnetec.dfdm.comparedatamodel.common.DataFieldFactory;
import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.common.impl.StringDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.BasicComparisonOperator;
import com.elnetec.dfdm.comparedatamodel.specification.BetweenOperator;
import com.elnetec.dfdm.comparedatamodel.specification.ComparisonOperator;
import com.elnetec.dfdm.comparedatamodel.specification.ComparisonOperator_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.ConditionGroup;
import com.elnetec.dfdm.comparedatamodel.specification.ConditionOperator;
import com.elnetec.dfdm.comparedatamodel.specification.FunctionalNode;
import com.elnetec.dfdm.comparedatamodel.specification.InOperator;
import com.elnetec.dfdm.comparedatamodel.specification.IsNullOperator;
import com.elnetec.dfdm.comparedatamodel.specification.LikeOperator;
import com.elnetec.dfdm.comparedatamodel.specification.NotBetweenOperator;
import com.elnetec.dfdm.comparedatamodel.specification.NotInOperator;
import com.elnetec.dfdm.comparedatamodel.specification.NotIsNullOperator;
import com.elnetec.dfdm.comparedatamodel.specification.NotLikeOperator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.command.ITransactConst;

import java.util.HashMap;
import java.util.Iterator;

public class QuerySQLTranslator implements ITransactConst
{
    /**
     * Maps specification field names to column names; the constructor replaces this default with
     * the caller's map reference.
     */
    private HashMap recordMap = new HashMap();
    /**
     * tableAlias and isBase are set by translateNodeForBase or translateNodeForTest and read by
     * the leaf translators, so translateNode must only be entered through those two methods.
     */
    private String tableAlias;
    private boolean isBase = false;

    public QuerySQLTranslator( HashMap recordMap )
    {
        this.recordMap = recordMap;
    }

    /**
     * Recursive: a ConditionOperator becomes (left OP right) using its type's string form, and a
     * ConditionGroup wraps its inner operator in a further pair of parentheses, giving ((...)). A
     * node of any other type contributes an empty string.
     */
    private String translateNode( FunctionalNode node )
    {
        StringBuffer nodeSql = new StringBuffer();

        if ( node instanceof ComparisonOperator )
        {
            nodeSql.append( translateComparisonOperator( (ComparisonOperator) node ) );
        }
        else
        {
            if ( node instanceof ConditionOperator )
            {
                ConditionOperator realNode = (ConditionOperator) node;

                nodeSql.append( "(" );
                nodeSql.append( translateNode( realNode.getLeftNodeWrapper().getNode() ) );
                nodeSql.append( " " + realNode.getType().toString() + " " );
                nodeSql.append( translateNode( realNode.getRightNodeWrapper().getNode() ) );
                nodeSql.append( ")" );
            }
            else if ( node instanceof ConditionGroup )
            {
                nodeSql.append( "(" );
                ConditionOperator realNode = ( (ConditionGroup) node )
                        .getConditionOperator();
                nodeSql.append( translateNode( realNode ) );
                nodeSql.append( ")" );
            }
        }
        return nodeSql.toString();
    }

    /**
     * Translate with base table alias
     */
    public String translateNodeForBase( FunctionalNode node )
    {
        tableAlias = "BT";
        isBase = true;
        return translateNode( node );
    }

    /**
     * Translate with test table alias
     */
    public String translateNodeForTest( FunctionalNode node )
    {
        tableAlias = "TT";
        isBase = false;

        return translateNode( node );
    }

    private String translateBasicComparisonOperator( BasicComparisonOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();
        // The literal comes from a DataFieldFactory instance built for the meta field from the
        // value's string form, so its quoting follows that instance's data type; e.g. a string
        // field holding it's renders as 'it''s' after the column and operator.
        bcoSB.append( tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );
        bcoSB.append( " " + loNode.getType().toString() );
        bcoSB.append( " "
                + translateLiteralNode( DataFieldFactory.getDataFieldInstance( loNode
                        .getMetaField(), loNode.getValue().getValueAsString() ) ) );
        return bcoSB.toString();
    }

    private String translateBetweenOperator( BetweenOperator loNode )
    {
        StringBuffer boSB = new StringBuffer();

        // Output is parenthesised as (BT.Col BETWEEN low AND high), with both bounds rendered by
        // translateLiteralNode through setBetweenCondition.
        boSB.append( "(" + tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );

        boSB.append( " " + ComparisonOperator_ENUM.BETWEEN.toString() );

        this.setBetweenCondition( loNode, boSB );
        boSB.append( ")" );
        return boSB.toString();
    }
    
    private String translateNotBetweenOperator( NotBetweenOperator loNode )
    {
        StringBuffer boSB = new StringBuffer();

        boSB.append( "(" + tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );

        boSB.append( " " + ComparisonOperator_ENUM.NOT_BETWEEN.toString() );

        this.setBetweenCondition( loNode, boSB );
        boSB.append( ")" );
        return boSB.toString();
    }

    /**
     * Shared by BETWEEN and NOT BETWEEN; NotBetweenOperator is accepted here as a BetweenOperator.
     */
    private void setBetweenCondition( BetweenOperator bOp, StringBuffer buffer )
    {
        buffer.append( " "
                + translateLiteralNode( bOp.getLowDataValue() ) );
        buffer.append( " AND" );
        buffer.append( " "
                + translateLiteralNode( bOp.getHighDataValue() ) );
    }

    // Needed for outer join statements
    private String translateIsNullOperator( IsNullOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();
        bcoSB.append( "(" + tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );
        bcoSB.append( " " + ComparisonOperator_ENUM.IS_NULL.toString() );

        // The extra clause refers to the RT alias and its DiffType column, so the surrounding SQL
        // must define RT; rows with DiffType INSERT are excluded on the base side and DELETE on
        // the test side, and the whole fragment is parenthesised so this AND stays inside it.
        if ( isBase )
            bcoSB.append( " AND RT.DiffType != 'INSERT')" );
        else
            bcoSB.append( " AND RT.DiffType != 'DELETE')" );

        return bcoSB.toString();
    }

    private String translateNotIsNullOperator( NotIsNullOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();
        // Unlike IS NULL, the negated form adds no RT.DiffType clause and no parentheses.
        bcoSB.append( tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );
        bcoSB.append( " " + ComparisonOperator_ENUM.IS_NOT_NULL.toString() );
        return bcoSB.toString();
    }

    private String translateLikeOperator( LikeOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();
        bcoSB.append( tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );
        bcoSB.append( " " + ComparisonOperator_ENUM.LIKE.toString() );
        // The value must be a StringDataField or the cast throws ClassCastException; quoting then
        // follows its data type.
        bcoSB.append( " " + translateLiteralNode( (StringDataField) loNode.getValue() ) );
        return bcoSB.toString();
    }
    
    private String translateNotLikeOperator( NotLikeOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();
        bcoSB.append( tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );
        bcoSB.append( " " + ComparisonOperator_ENUM.NOT_LIKE.toString() );
        bcoSB.append( " " + translateLiteralNode( (StringDataField) loNode.getValue() ) );
        return bcoSB.toString();
    }

    private String translateInOperator( InOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();

        bcoSB.append( tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );

        bcoSB.append( " " + ComparisonOperator_ENUM.IN.toString() + " " + "(" );

        // Values are joined with commas and no spaces, e.g. numeric 1 and 2 give TT.Col IN (1,2);
        // an empty value list yields empty parentheses.
        Iterator valueIterator = loNode.getValueList().iterator();
        boolean isFirst = true;

        while ( valueIterator.hasNext() )
        {
            if ( !isFirst )
                bcoSB.append( "," );
            bcoSB.append( translateLiteralNode( (BaseDataField) valueIterator.next() ) );
            isFirst = false;
        }

        bcoSB.append( ")" );

        return bcoSB.toString();
    }

    private String translateNotInOperator( NotInOperator loNode )
    {
        StringBuffer bcoSB = new StringBuffer();

        bcoSB.append( tableAlias + "." + translateFieldNameNode( loNode.getMetaField() ) );

        bcoSB.append( " " + ComparisonOperator_ENUM.NOT_IN.toString() + " " + "(" );

        // Same list rendering as translateInOperator, with the NOT IN keyword instead.
        Iterator valueIterator = loNode.getValueList().iterator();
        boolean isFirst = true;

        while ( valueIterator.hasNext() )
        {
            if ( !isFirst )
                bcoSB.append( "," );
            bcoSB.append( translateLiteralNode( (BaseDataField) valueIterator.next() ) );
            isFirst = false;
        }

        bcoSB.append( ")" );

        return bcoSB.toString();
    }

    private String translateFieldNameNode( BaseMetaField field )
    {
        // The lookup uses the field name as given, while the fallback below trims it; map values
        // must be Strings or the cast fails.
        String name = (String) recordMap.get( field.getFieldName() );

        if ( name != null )
            return name;
        else
            // Just in case we are looking up a column that doesn't exist
            return field.getFieldName().trim();
    }

    private String translateLiteralNode( BaseDataField df )
    {
        String value = null;

        // Booleans become 1 or 0, the listed text, binary, date-time, interval and XML types
        // become single-quoted literals, and every other type, such as numbers, is emitted
        // unquoted exactly as getValueAsString returns it.
        switch ( df.getFieldDataType() )
        {
        // boolean
        case IBaseFieldInfo.BOOLEAN_DATATYPE:
            if ( ( (BooleanDataField) df ).getValue() )
                value = "1";
            else
                value = "0";
            break;

        // string-like types are wrapped in single quotes
        case IBaseFieldInfo.BINARY_DATATYPE:
        case IBaseFieldInfo.BLOB_DATATYPE:
        case IBaseFieldInfo.CLOB_DATATYPE:
        case IBaseFieldInfo.DATE_DATATYPE:
        case IBaseFieldInfo.STRING_DATATYPE:
        case IBaseFieldInfo.TIME_DATATYPE:
        case IBaseFieldInfo.TIMESTAMP_DATATYPE:
        case IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE:
        case IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE:
        case IBaseFieldInfo.INTERVAL_YEAR:
        case IBaseFieldInfo.INTERVAL_DAY_TO_SECOND:
        case IBaseFieldInfo.XML_DATATYPE:
            String raw = df.getValueAsString();
            // embedded quotes are doubled so the literal stays intact
            value = "'" + ( raw == null ? null : raw.replace( "'", "''" ) ) + "'";
            break;

        default:
            value = df.getValueAsString();
            break;

        }
        return value;
    }

    private String translateComparisonOperator( ComparisonOperator loNode )
    {
        StringBuffer coSB = new StringBuffer();

        // Negated operators are tested before their positive forms: NotBetweenOperator is itself a
        // BetweenOperator, so the reverse order would emit BETWEEN for it, and the same order is
        // kept for LIKE, IS NULL and IN. An operator matching none of these branches yields an
        // empty string.
        if ( loNode instanceof BasicComparisonOperator )
        {
            coSB.append( translateBasicComparisonOperator( (BasicComparisonOperator) loNode ) );
        }
        else if ( loNode instanceof NotBetweenOperator )
        {
            coSB.append( translateNotBetweenOperator( (NotBetweenOperator) loNode ) );
        }        
        else if ( loNode instanceof BetweenOperator )
        {
            coSB.append( translateBetweenOperator( (BetweenOperator) loNode ) );
        }
        else if ( loNode instanceof NotLikeOperator )
        {
            coSB.append( translateNotLikeOperator( (NotLikeOperator) loNode ) );
        }
        else if ( loNode instanceof LikeOperator )
        {
            coSB.append( translateLikeOperator( (LikeOperator) loNode ) );
        }
        else if ( loNode instanceof NotIsNullOperator )
        {
            coSB.append( translateNotIsNullOperator( (NotIsNullOperator) loNode ) );
        }
        else if ( loNode instanceof IsNullOperator )
        {
            coSB.append( translateIsNullOperator( (IsNullOperator) loNode ) );
        }
        else if ( loNode instanceof NotInOperator )
        {
            coSB.append( translateNotInOperator( (NotInOperator) loNode ) );
        }
        else if ( loNode instanceof InOperator )
        {
            coSB.append( translateInOperator( (InOperator) loNode ) );
        }
        return coSB.toString();
    }

}
