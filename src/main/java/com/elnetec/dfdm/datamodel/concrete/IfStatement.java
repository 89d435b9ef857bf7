/*
 * Conditional statement entry of the data model that holds a condition expression, the processing
 * section it runs in, a cached parsed expression tree and a validation level. The isSection
 * methods sort the section into pre and post read and write phases.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.datamodel.IDataModelExpressionEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;

@SuppressWarnings("serial")
public class IfStatement extends com.elnetec.dfdm.datamodel.IfStatement
    implements IDataModelEntry, IDataModelNamedEntry, IDataModelExpressionEntry
{
    /**
     * Parsed form of the expression; it stays null until a caller stores a tree through
     * setExpressionTree.
     */
    private IExprNode exprTree = null;
    /**
     * Starts at VALIDATION_COMPLETE for each new statement.
     */
    private DataModelValidationLevel_ENUM dataModelValidationLevel =
        DataModelValidationLevel_ENUM.VALIDATION_COMPLETE;

    /**
     *
     * Default constructor
     */
    public IfStatement()
    {
        // Leaves the section null, so all four isSection methods return false until setSection is
        // called.
        initEntityAttributes("IfStatement", "", null);
    }

    public IfStatement(String name, String expr, SectionType_ENUM sectionType)
    {
        initEntityAttributes(name, expr, sectionType);
    }

    
    private void initEntityAttributes(String name, String expr, SectionType_ENUM sectionType)
    {
        // The OID is appended to the given name, so the default name with OID 5 becomes
        // IfStatement5.
        setName(name + getOID());
        setExpression(expr);
        setSection(sectionType);
    }

    public DataModelValidationLevel_ENUM getValidationLevel()
    {
        return dataModelValidationLevel;
    }

    public void setValidationLevel(DataModelValidationLevel_ENUM dataModelValidationLevel)
    {
        this.dataModelValidationLevel = dataModelValidationLevel;
    }

    public IExprNode getExpressionTree()
    {
        return this.exprTree;
    }

    public void setExpressionTree(IExprNode treeRootNode)
    {
        this.exprTree = treeRootNode;
    }
        
    /**
	 * Is the section a pre-read?
     * 
     */
    public boolean isSectionPreRead()
    {
        SectionType_ENUM section = getSection();
        if (section != null)
        {
            // Generate-data sections count as pre-read here, so PRE_GENERATE_DATA also returns
            // true.
            if (SectionType_ENUM.PRE_READ.equals(section) ||
                    SectionType_ENUM.PRE_GENERATE_DATA.equals(section))
                return true;
        }
        return false;
    }
 
	/**
	 * Is the section a post-read?
     * 
     */
    public boolean isSectionPostRead()
    {
        SectionType_ENUM section = getSection();
        if (section != null)
        {
            // Likewise, POST_GENERATE_DATA counts as post-read.
            if (SectionType_ENUM.POST_READ.equals(section) ||
                    SectionType_ENUM.POST_GENERATE_DATA.equals(section))
                return true;
        }
        return false;
    }
    
	/**
	 * Is the section a pre-write?
     * 
     */
    public boolean isSectionPreWrite()
    {
        SectionType_ENUM section = getSection();
        if (section != null)
        {
            // Only PRE_WRITE matches; no generate-data section counts as a write phase.
            if (SectionType_ENUM.PRE_WRITE.equals(section))
                return true;
        }
        return false;
    }
    
	/**
	 * Is the section a post-write?
     * 
     */
    public boolean isSectionPostWrite()
    {
        SectionType_ENUM section = getSection();
        if (section != null)
        {
            // Only POST_WRITE matches.
            if (SectionType_ENUM.POST_WRITE.equals(section))
                return true;
        }
        return false;
    }

}
