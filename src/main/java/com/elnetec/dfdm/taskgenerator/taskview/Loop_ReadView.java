/*
 * Builds a read that loops over a record as one loop logic entry and attaches it to its parent
 * view. buildLogicEntry seeds the read and break variables into the parent's variable set and has
 * subclasses create the loop, read, break and finally entries. doLogicEntryAssociation builds
 * these only once, links the view's variable set to a While entry, and fills the loop as init,
 * pre-read, read, post-read, break and, when non-empty, finally. addChildLogicEntry keeps the
 * finally entry last, so entries added later with index -1 land in front of it.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.VariableSet;
import com.elnetec.dfdm.datamodel.concrete.While;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

import java.util.Iterator;

public abstract class Loop_ReadView extends ReadView implements ILoopView {

    protected Loop_ReadView(ReadModel readModel)
    {
        super(readModel);
    }
    /**
     * The read variable starts as "true" and the break variable as "0" in the parent's set; only
     * the loop entry is returned, while the read, break and finally entries are stored for
     * doLogicEntryAssociation to place.
     */
    @Override
    public ILogicEntry buildLogicEntry(IParentView parent) {
        parent.addToVariableSet(getRecordReadVariable(), "true");
        ILogicEntry logicEntry = build_LoopEntry();
        build_ReadEntry();
        parent.addToVariableSet(getRecordBreakVariable(), "0");
        build_BreakEntry();
        build_FinallyEntry();
        return logicEntry;
    }

    @Override
    public void doLogicEntryAssociation(IParentView parent) {
        ILogicEntry logicEntry = get_logicEntry();
        if(logicEntry == null) {
            logicEntry = buildLogicEntry(parent);
            set_logicEntry(logicEntry);
            associateVariableSet(get_varSet());
            // Each entry goes in at index 0, so these calls run in reverse and the loop ends up
            // ordered init, pre-read, read, post-read, break.
            addChildLogicEntry(0,get_BreakEntry());
            addChildLogicEntry(0,get_PostReadEntry());
            addChildLogicEntry(0,get_ReadEntry());
            addChildLogicEntry(0,get_PreReadEntry());

            addChildLogicEntry(0,get_InitEntry());
            if(get_FinallyEntry().getLogicEntryList().size() > 0)
            {
                // The finally entry is not in the list yet, so index -1 finds no position for it
                // and it is appended as the last entry.
                addChildLogicEntry(-1, get_FinallyEntry());
            }
        }
        Iterator iter = getChildrenView().iterator();
        while(iter.hasNext()){
            Object obj = iter.next();
            // Conditional non-enclosing children do not seed their own repeat variable, so it is
            // seeded here as "false" in the parent's set.
            if(obj instanceof Record_NonEnclosing_ConditionalReadView)
            {
                Record_NonEnclosing_ConditionalReadView view =(Record_NonEnclosing_ConditionalReadView)obj; 
                parent.addToVariableSet(view.getRecordRepeatVariable(), "false");
            }

            
        }
        parent.addChildLogicEntry(-1, logicEntry);
    }

    public void associateVariableSet(VariableSet varSet) {
        if (get_logicEntry() != null && get_logicEntry() instanceof While) {
            While whileSt = (While) get_logicEntry();
            whileSt.setVARIABLESET(varSet);
            varSet.setParent(get_logicEntry());
        }
    }

    
    
    public void addChildLogicEntry(int index, ILogicEntry childEntry){
        // For -1 with a finally entry set, the child goes just before the finally entry; if that
        // entry is not in the list yet, the child is appended.
        if(index == -1 && (get_FinallyEntry()!= null)){
            index = get_logicEntry().getLogicEntryList().indexOf(get_FinallyEntry());
            if(index >-1 && index < get_logicEntry().getLogicEntryList().size())
                get_logicEntry().addLogicEntry(index,childEntry);
            else
                get_logicEntry().addLogicEntry(childEntry);  
            
            if(childEntry != null)
                childEntry.setParent(get_logicEntry());
        }else{
            super.addChildLogicEntry(index, childEntry);
        }
    }
    
    public ILogicEntry getInitializationEntry() {
        return get_InitEntry();
    }

}
