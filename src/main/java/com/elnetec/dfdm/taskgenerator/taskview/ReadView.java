/*
 * Holds what the record read views share: the finally Mapto that clears mapped target fields, the
 * name of the read result variable, a clear-fields Mapto, and access to the ReadModel's
 * customization pre-read and post-read entries. Once the logic entry exists,
 * configureCustomizationEntry replaces the pre-read and post-read If statements next to the read
 * entry with the customization entries. Subclasses supply the loop, read and break entries and
 * decide where these pieces are placed.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;

import java.util.List;

public abstract class ReadView extends Container_ReadView 
{

    protected ReadView(ReadModel readModel)
    {
        super(readModel);
    }

    /*
     * This method builds the MAPTO for Finally Entry
     */
    public void build_FinallyEntry() {
        // The finally Mapto reads from the qualified record definition, has no target, and is
        // marked LOOP_FINALIZATION.
        Mapto mapto = new Mapto("FinallyMapto",get_ReadModel().getQualifiedRecDefName(), null,SectionType_ENUM.LOOP_FINALIZATION);
        //make the mapto name unique
        mapto.setName(mapto.getName()+"_"+mapto.getOID());
        //build the mapfields
        Mapping mapping = getFinally_MappingFor_ClearFields();
        // With no fields to clear, the finally Mapto stays empty, and Loop_ReadView then leaves it
        // out of the loop.
        if(mapping != null)
        {
            mapto.addLogicEntry(mapping);
            mapping.setParent(mapto);
        }
        set_FinallyEntry(mapto);
    }




    String getInitMaptoName()
    {
        return get_ReadModel().getQualifiedRecDefName();
    }
    
    /**
     * Runs only once the logic entry exists, and expects the read entry to have an entry on each
     * side in the logic entry's list.
     */
    public void configureCustomizationEntry() 
    {
        if (get_logicEntry() != null)
        {
            @SuppressWarnings ("unchecked")
            List<? extends IDataModelEntry> entryList = get_logicEntry().getLogicEntryList();

            int index = entryList.indexOf(get_ReadEntry());
            
            // Both neighbours are taken before anything is removed, so the post-read test below
            // looks at the entry that first followed the read entry.
            IDataModelEntry dmEntryPre  = entryList.get(index-1);
            IDataModelEntry dmEntryPost = entryList.get(index+1);

            if (dmEntryPre instanceof IfStatement)
            {
                IfStatement ifstmt = (IfStatement)dmEntryPre;
                if (ifstmt.isSectionPreRead())
                    entryList.remove(index-1);
            }
                
            // When the pre-read If was removed, index-1 is the slot it left, so the customization
            // pre entry takes its place.
            if (get_ReadModel().get_customizationModel() != null && get_ReadModel().get_customizationModel().getPreEntry() != null )
                get_logicEntry().addLogicEntry(index-1, get_ReadModel().get_customizationModel().getPreEntry());
            
            // The read entry's position is looked up again because the removal and insertion above
            // can shift it.
            index = entryList.indexOf(get_ReadEntry());

            if (dmEntryPost instanceof IfStatement)
            {
                IfStatement ifstmt = (IfStatement)dmEntryPost;
                if (ifstmt.isSectionPostRead())
                    entryList.remove(index+1);
            }
                
            if (get_ReadModel().get_customizationModel() != null && get_ReadModel().get_customizationModel().getPostEntry() != null )
                get_logicEntry().addLogicEntry(index+1, get_ReadModel().get_customizationModel().getPostEntry());
            
        }
    }

    protected Mapto createCLEAR_MAPPED_FIELDSMapto(List<Field> fieldsToClear)
    {
        // This Mapto reads from the record definition's plain name rather than the qualified one,
        // and holds one mapping that clears the given fields.
        Mapto mapto = new Mapto("ClearFieldsMapto", get_ReadModel().get_recordDef().getName(), null, SectionType_ENUM.BREAK_READ);
        
        String clearFieldsExpression = null;
        clearFieldsExpression = createCLEAR_MAPPED_FIELDSExpression(fieldsToClear);
        
        Mapping mapping = new Mapping(clearFieldsExpression);
        
        mapto.addLogicEntry(mapping);
        mapping.setParent(mapto);
        return mapto;
    }

    protected Mapping getFinally_MappingFor_ClearFields()
    {
        Mapping mapping = null;
    
            @SuppressWarnings ("unchecked")
        List<Field> mappedTargetFields = get_ReadModel().getTargetFieldListToBeCleared();
    
        // Returns null when the model lists no fields to clear.
        if (mappedTargetFields != null && mappedTargetFields.size() > 0)
        {
            String clearFieldsExpression = null;
            clearFieldsExpression = createCLEAR_MAPPED_FIELDSExpression(mappedTargetFields);
        
            mapping = new Mapping(clearFieldsExpression);
        }
        return mapping;
    }

    @Override
    protected Field createReadRecordVariable()
    {
        Field variable = super.createReadRecordVariable();
        
        // The name is "$GetResult_", then the record definition path without its package and with
        // dots as underscores, then "_", then the last segment of the instance name; e.g.
        // "pkg.Rec.Sub" and "pkg.Rec.inst1" give "$GetResult_Rec_Sub_inst1".
        StringBuffer strBuf=new StringBuffer("$GetResult_");
        String str = get_ReadModel().getQualifiedRecDefName();
        str = str.substring(str.indexOf(".")+1); //get the qualifiedRecordDefName without package name
        str = str.replace('.', '_');
        strBuf.append(str).append("_");
        str = get_ReadModel().getRecordInstanceName();
        str = str.substring(str.lastIndexOf(".")+1); //get the qualifiedRecordInstanceName without package and RecordDef Name 
        strBuf.append(str);
        variable.setName(strBuf.toString());      
        return variable;

    }
    
    protected String getRecordInstanceName()
    {
        return get_ReadModel().getRecordInstanceName();
    }
    protected String getInstanceQualifiedRecDefName()
    {
        // The record definition's instance name at index 0 is what the OCCURS and RESET
        // expressions use.
        return get_ReadModel().get_recordDef().getRecordInstanceName(0);
    }

    protected ILogicEntry get_PreReadEntry()
    {
        // Both this getter and get_PostReadEntry return null when the read model has no
        // customization model.
        if (get_ReadModel().get_customizationModel()!= null)
            return get_ReadModel().get_customizationModel().getPreEntry();

        return null;
    }

    protected ILogicEntry get_PostReadEntry()
    {
        if (get_ReadModel().get_customizationModel()!= null)
            return get_ReadModel().get_customizationModel().getPostEntry();

        return null;
    }
    
    
    protected ReadModel get_ReadModel()
    {
        return (ReadModel) get_Model();
    }

}
