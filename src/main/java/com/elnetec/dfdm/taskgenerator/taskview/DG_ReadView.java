/*
 * Builds the generated-data read loop for one record definition: a While loop on the read
 * variable, a read mapto that assigns GENERATE_RECORD of the record's instance-qualified name to
 * that variable, and an if that breaks when the variable is false, with an empty else attached.
 * Assembly under the loop comes from Loop_ReadView, and this class adds an
 * INITIALIZE_RECORD_GENERATION mapping to the parent's initialization entry.
 * updateGenerateRecordExpression can later replace the read mapping with one that ORs in another
 * expression.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.ElseStatement;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.concrete.While;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

/**
 * DG_ReadView will be generated for every Record definition (record type).
 * 
 * <pre>
 * <code>
 * e.g.
 *     While($CustomerRec_ReadDataGuide) 
 *     {             
 *         Mapto($CustomerRec_MapTo)
 *         {
 *              Mapping("$CustomerRec_ReadDataGuide=GENERATE_RECORD(CustomerRec)");
 *              ...
 *         }         
 *         IF( $CustomerRec_ReadDataGuide==false ) 
 *         {        	
 *             Mapto($CustomerRec_Break)
 *                {   
 *                    Mapping("$CustomerRec_ReadDataGuide = false");
 *     	              Mapping("$CustomerRec_BreakLoop = 1");
 *            	   }
 *         }
 *     }                                 
 * </code>       
 * </pre>
 * 
 * 
 */

public class DG_ReadView extends Loop_ReadView 
{
    
    protected DG_ReadView(ReadModel readModel)
    {
        super( readModel );        
        
    }
    
    public ILogicEntry build_LoopEntry() {	
		
		String whileExpression = createWhileExpression(getRecordReadVariable()
				.getName());
		// Drops everything up to the first dot and turns remaining dots into underscores, so
		// P.Cust.Rec becomes Cust_Rec and the loop is named While_Cust_Rec; a name without a dot
		// is kept whole.
		String unqualifiedRecDefName = get_ReadModel().getQualifiedRecDefName();
		unqualifiedRecDefName = unqualifiedRecDefName.substring(unqualifiedRecDefName
				.indexOf('.') + 1);
		unqualifiedRecDefName = unqualifiedRecDefName.replace('.', '_');
		String whileName = "While_" + unqualifiedRecDefName;
		While whileLoop = new While(whileName, whileExpression,
				SectionType_ENUM.LOOP);
		return whileLoop;
	}

    public void build_ReadEntry() {
  		Mapto mapto = new Mapto("Generate_RecordMapto", null, get_ReadModel().getQualifiedRecDefName(), SectionType_ENUM.GENERATE_DATA );
		Mapping mapping = new Mapping(getGenerateRecordExpression(getRecordReadVariable().getName()));
		mapping.setParent(mapto);
		mapto.addLogicEntry(mapping);
		set_ReadEntry(mapto);
		
	}
    
    /**
     * Protected so subclasses can change the generator call; with variable $r and name A.Rec this
     * returns $r=GENERATE_RECORD(A.Rec).
     */
    protected String getGenerateRecordExpression(String variableName) {
    	StringBuffer strBuf = new StringBuffer(variableName);
    	strBuf.append("=GENERATE_RECORD(").append(getInstanceQualifiedRecDefName()).append(")");
    	return strBuf.toString();
    }

    public void build_BreakEntry() {
    	IfStatement ifst = createIf_ForBreak(SectionType_ENUM.BREAK_GENERATE_DATA);
		
		Mapto mapto = createBreakMapto(get_ReadModel().getQualifiedRecDefName(), SectionType_ENUM.BREAK_READ);
		mapto.setParent(ifst);
		ifst.addLogicEntry(mapto);
		
		// The else branch is created empty and attached as the second child of the if, after the
		// break mapto.
		ElseStatement elsest = createELSE_ForClearFields();
		ifst.addLogicEntry(elsest);
		elsest.setParent(ifst);
		
		set_BreakEntry(ifst);	
    }

    
	public void doLogicEntryAssociation(IParentView parent) {
        // The superclass association runs first, then INITIALIZE_RECORD_GENERATION for this record
        // is added to the parent's initialization entry on every call.
        super.doLogicEntryAssociation(parent);
	    Mapping mapping = getInitRecordGeneration();
		parent.getInitializationEntry().addLogicEntry(mapping);
		mapping.setParent(parent.getInitializationEntry());	
	}
    
    private ElseStatement createELSE_ForClearFields() {
    	ElseStatement elsest = new ElseStatement();
    	return elsest;
    }
    private IfStatement createIf_ForBreak(SectionType_ENUM break_read)	{
		StringBuffer exprbuf = new StringBuffer(getRecordReadVariable().getName());
		exprbuf.append(" == false");
		IfStatement ifst = new IfStatement("IfGenerateDataReadBreak", exprbuf.toString(), 
				break_read);
		return ifst;
	}
    private Mapping getInitRecordGeneration() {
    	StringBuffer strBuf = new StringBuffer("INITIALIZE_RECORD_GENERATION(");
    	strBuf.append(getInstanceQualifiedRecDefName()).append(")");
    	Mapping mapping = new Mapping(strBuf.toString());
    	return mapping;
    }
	/**
	 * Needs build_ReadEntry to have run, since the read entry is cast to Mapto; its existing
	 * mappings are cleared and replaced by one, for example $r=GENERATE_RECORD({OBJ(A.Rec)}) || X
	 * for new expression X.
	 */
	void updateGenerateRecordExpression(String newExpr) {
		StringBuffer strBuf = new StringBuffer(getRecordReadVariable().getName());
    	strBuf.append("=GENERATE_RECORD({OBJ(").append(getInstanceQualifiedRecDefName()).append(")}) || ").append(newExpr);
		Mapto mapto = (Mapto)get_ReadEntry();
		mapto.getMAPPING().clear();
        Mapping mapping = new Mapping(strBuf.toString());
		mapping.setParent(mapto);
		mapto.addLogicEntry(mapping);
		
		
	}

}
