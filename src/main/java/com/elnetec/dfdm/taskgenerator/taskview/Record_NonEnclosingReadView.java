/*
 * Reads a record without wrapping it in a loop, so its entries go straight into the parent view's
 * logic entry. buildLogicEntry seeds the read, break, reset and repeat variables in the parent and
 * builds the read Mapto, a break If and the finally Mapto. doLogicEntryAssociation then appends
 * pre-read, read, post-read and break to the parent. Under a Loop_ReadView parent, it also puts
 * the clear-fields mapping into that loop's finally entry. processViewChildren attaches the
 * children to the same parent, so their entries sit beside this view's.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.ElseStatement;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

import java.util.Iterator;

public class Record_NonEnclosingReadView extends ReadView
{

    protected Record_NonEnclosingReadView(ReadModel readModel)
    {
        super(readModel);
    }

    public void build_ReadEntry()
    {
        // the read mapto is built by Record_ReadConstruct using the read variable
        Mapto mapto = Record_ReadConstruct.build_ReadEntry(get_ReadModel(),getRecordReadVariable().getName());
        set_ReadEntry(mapto);
    }
    public void build_BreakEntry()
    {
        // If <readVariable> == false: reset the record, set the repeat variable and read again;
        // otherwise an empty Else
        IfStatement ifst = createIf_ForBreak(SectionType_ENUM.BREAK_READ);
        

        //create the reset mapto with its section type
        Mapto mapto = createResetMapto(get_ReadModel().getQualifiedRecDefName(), SectionType_ENUM.BREAK_READ);
        mapto.setParent(ifst);
        ifst.addLogicEntry(mapto);
        
        ElseStatement elsest =createELSE_ForReadIf(); 
        ifst.addLogicEntry(elsest);
        elsest.setParent(ifst);
        
        set_BreakEntry(ifst);
    }
    
    public ILogicEntry buildLogicEntry(IParentView parent)
    {
        // The read entry is returned as this view's entry, since no enclosing entry exists.
        addVariablesToParentVarSet(parent);
        
        build_ReadEntry();
        build_BreakEntry();
        build_FinallyEntry();
        
        
        return get_ReadEntry();
    }




    protected void addVariablesToParentVarSet(IParentView parent)
    {
        // Read starts as "true", break as "0", reset as "true" and repeat as "false".
        parent.addToVariableSet(getRecordReadVariable(), "true");
        parent.addToVariableSet(getRecordBreakVariable(), "0");
        parent.addToVariableSet(getRecordResetVariable(), "true");
        parent.addToVariableSet(getRecordRepeatVariable(), "false");
    }
    
    public void doLogicEntryAssociation(IParentView parent)
    {
        // Unlike Loop_ReadView, nothing is cached here, so each call rebuilds the entries and
        // appends them again.
        buildLogicEntry(parent);
        
              
        // Index -1 appends, and under a Loop_ReadView these land just before its finally entry;
        // the pre-read and post-read entries are null when the read model has no customization
        // model.
        parent.addChildLogicEntry(-1, get_PreReadEntry());
        parent.addChildLogicEntry(-1, get_ReadEntry());
        parent.addChildLogicEntry(-1, get_PostReadEntry());
        parent.addChildLogicEntry(-1, get_BreakEntry());
        Mapping mapping = getFinally_MappingFor_ClearFields();
        // The clear mapping is put into the enclosing loop's finally entry rather than this view's
        // own finally Mapto; under any other parent it is not placed.
        if(mapping != null && parent instanceof Loop_ReadView)
        {
            Loop_ReadView loopReadView = (Loop_ReadView)parent;
            loopReadView.get_FinallyEntry().addLogicEntry(mapping);
            mapping.setParent(loopReadView.get_FinallyEntry());
        }
        
    }
    

    @Override
    public void processViewChildren(BaseDMTaskView parent)
    {
        handleWriteViews(parent);
        Iterator iter = getChildrenView().iterator();
        while(iter.hasNext()){
                // Every child must implement ITaskLogicEntry or the cast throws
                // ClassCastException; each child is associated with the given parent, not with
                // this view.
                ITaskLogicEntry taskView = (ITaskLogicEntry)iter.next();
                
                taskView.doLogicEntryAssociation((IParentView)parent);
            }
        
        
        //let child parent views process their own children
        Iterator iter1 = getChildrenView().iterator();
        while(iter1.hasNext()){
            Object obj = iter1.next();
            if(obj instanceof IParentView){
                IParentView parentView = (IParentView)obj;
                // Nested parent views get the same outer parent, so the whole subtree places its
                // entries there.
                parentView.processViewChildren(parent);
            }
        }
    }
    
    protected void handleWriteViews(BaseDMTaskView parent)
    {
        super.handleGenSpecifiedWriteViews(parent);
    }
    
    private IfStatement createIf_ForBreak(SectionType_ENUM sectionType) {
        StringBuffer exprbuf = new StringBuffer(getRecordReadVariable().getName()).append(" == false");
        IfStatement ifst = new IfStatement("If_Reset",exprbuf.toString(),sectionType);
        return ifst;
    }
    
    private Mapto createResetMapto(String qualifiedRecDefName, SectionType_ENUM sectionType) {
        Mapto mapto = new Mapto("LoopResetMapto", qualifiedRecDefName,null,sectionType);
        // The OID suffix keeps each reset Mapto name distinct.
        mapto.setName(mapto.getName()+"_"+mapto.getOID());
        //resetVariable = RESET(qualifiedRecordInstanceName) 
        StringBuffer strBuf = new StringBuffer(getRecordResetVariable().getName()).append(" = RESET(").append(getInstanceQualifiedRecDefName()).append(")");
        Mapping mapping = new Mapping(strBuf.toString());
        mapto.addLogicEntry(mapping);
        mapping.setParent(mapto);
        //repeatVariable = true
        strBuf = new StringBuffer(getRecordRepeatVariable().getName()).append(" = true");
        mapping = new Mapping(strBuf.toString());
        mapto.addLogicEntry(mapping);
        mapping.setParent(mapto);
        //read the record again into the read variable
        
        mapping = Record_ReadConstruct.getRecordReadMapping(get_ReadModel(), getRecordReadVariable().getName());
        mapto.addLogicEntry(mapping);
        mapping.setParent(mapto);
        
        return mapto;
    }


    

    
    private ElseStatement createELSE_ForReadIf() {
        ElseStatement elsest = new ElseStatement();
        return elsest;
    
    }
    
    
    

    public ILogicEntry getInitializationEntry()
    {
        // Returns null because no initialization entry is built for a non-enclosing read.
        return null;
    }

    protected ReadModel get_ReadModel()
    {
        return (ReadModel) get_Model();
    }

}
