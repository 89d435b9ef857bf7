/*
 * Makes a non-enclosing read depend on its repeat variable. The repeat variable is not seeded
 * here, write children are gated on it or on GENERATE_RECORD, and a DG_ReadView parent gets
 * "<repeat> == false" for its generate-record expression.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

import java.util.Iterator;

public class Record_NonEnclosing_ConditionalReadView extends Record_NonEnclosingReadView
{

    protected Record_NonEnclosing_ConditionalReadView(ReadModel readModel)
    {
        super(readModel);
    }


    public void doLogicEntryAssociation(IParentView parent)
    {
        super.doLogicEntryAssociation(parent);
        if(parent instanceof DG_ReadView)
        {
            DG_ReadView dgParent = (DG_ReadView)parent;
            String expr = new StringBuilder (String.valueOf(getRecordRepeatVariable().getName())).append(" == false ").toString();
            dgParent.updateGenerateRecordExpression(expr);
        }
    }

    @Override
    protected void handleWriteViews(BaseDMTaskView parent)
    {
        Iterator iter = getChildrenView().iterator();
        while(iter.hasNext()){
            Object obj = iter.next();
            if(obj instanceof WriteView){
                WriteView writeView = (WriteView)obj;
                StringBuffer strBuf = new StringBuffer();
                // Write views that need no generation run while the repeat variable is false; the
                // others run when GENERATE_RECORD on their instance name is true.
                if(!writeView.get_WriteModel().isGenerationNeeded())
                {
                     strBuf.append(getRecordRepeatVariable().getName()).append(" == false");
                }
                else
                {
                    strBuf.append("GENERATE_RECORD(").append(writeView.get_WriteModel().getInstanceQualifiedRecDefName()).append(") == true");
                }
                writeView.updateWriteExpr(strBuf.toString());
            }
        }
    }
    
    @Override
    protected void addVariablesToParentVarSet(IParentView parent)
    {
        // The repeat variable is left out here; a Loop_ReadView parent seeds it as "false" for
        // conditional children.
        parent.addToVariableSet(getRecordReadVariable(), "true");
        parent.addToVariableSet(getRecordBreakVariable(), "0");
        parent.addToVariableSet(getRecordResetVariable(), "true");
    }

}
