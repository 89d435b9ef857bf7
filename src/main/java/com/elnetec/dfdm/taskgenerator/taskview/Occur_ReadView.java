/*
 * Builds a loop over the occurrences of a record. The loop is a While named after the record
 * definition, the read entry is a Mapto whose single mapping sets the read variable from OCCURS on
 * the record instance, and the break entry is an If that fires when the read variable is false.
 * The Else under that If is left empty. Loop_ReadView calls these builders in order and arranges
 * the results inside the While.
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

public class Occur_ReadView extends Loop_ReadView{

    protected Occur_ReadView(ReadModel readModel)
    {
        super(readModel);
    }

    public ILogicEntry build_LoopEntry() {

        // build the while expression on the read variable
        String whileExpression =  createWhileExpression( getRecordReadVariable().getName());
        
        
        // build "While_recorddefinition" name
        String unqualifiedRecDefName = get_ReadModel().getQualifiedRecDefName();
        // The package prefix is dropped and the remaining dots become underscores, e.g.
        // "pkg.Rec.Sub" gives "While_Rec_Sub".
        unqualifiedRecDefName = unqualifiedRecDefName.substring(unqualifiedRecDefName.indexOf('.')+1);
        unqualifiedRecDefName = unqualifiedRecDefName.replace('.','_');
        String whileName = "While_"+unqualifiedRecDefName;
        
        // build a "While" with the above parameters 
        While whileLoop = new While(whileName, whileExpression, SectionType_ENUM.LOOP);
        return whileLoop;
        
    }

    public void build_ReadEntry() {
        // create a Mapto for GenerateRecord and set its name, section type 
        Mapto mapto = new Mapto("Generate_RecordMapto", null,get_ReadModel().getQualifiedRecDefName(),SectionType_ENUM.OCCUR);
        // add a mapping to above Mapto
        Mapping mapping = new Mapping(getOccursExpression(getRecordReadVariable().getName()));
        mapping.setParent(mapto);
        mapto.addLogicEntry(mapping);
        set_ReadEntry(mapto);
    }
    
    protected String getOccursExpression(String variableName){
         StringBuffer strBuf = new StringBuffer(variableName);
         strBuf.append("=OCCURS(").append(getInstanceQualifiedRecDefName()).append(")");
         return strBuf.toString();
    }
    
    private IfStatement createIf_ForBreak(SectionType_ENUM break_read) {
        // build the expression <readVariable> == false
        StringBuffer exprbuf = new StringBuffer(getRecordReadVariable().getName()).append(" == false");
        // The If is named "IfOccurBreak", and the section type passed in marks it as this loop's
        // break.
        IfStatement ifst = new IfStatement("IfOccurBreak",exprbuf.toString(),break_read);
        return ifst;
    }
    
    /**
     * Returns an empty Else; nothing is added to it here.
     */
    private ElseStatement createELSE_ForClearFields() {
         ElseStatement elsest = new ElseStatement();
        return elsest;
    }

    public void build_BreakEntry() {
        // build the break condition
        IfStatement ifst = createIf_ForBreak(SectionType_ENUM.BREAK_GENERATE_DATA);
        
        // build the associate mapto: set sources and targets, position and parent
        Mapto mapto = createBreakMapto(get_ReadModel().getQualifiedRecDefName(), SectionType_ENUM.BREAK_READ);
        // The break Mapto, made by createBreakMapto from the qualified record definition name with
        // section BREAK_READ, becomes the If's first child and the empty Else its second.
        mapto.setParent(ifst);
        ifst.addLogicEntry(mapto);
        
        ElseStatement elsest = createELSE_ForClearFields(); 
        ifst.addLogicEntry(elsest);
        elsest.setParent(ifst);
        set_BreakEntry(ifst);
    }

}
