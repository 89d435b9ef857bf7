/*
 * Adapts the hierarchical write model to XML. It chooses which read model encloses this write
 * model, looking at whether any child is an XML attribute record and whether the outermost read
 * model's record is relational. Fields of XML attribute child records count as this record's own
 * fields. The XML root record is attached to the task model instead of to a read model, both when
 * associating and when inserting into children lists.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.RecordType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;

import java.util.Iterator;
import java.util.List;

public class XMLWriteModel extends HierarchicalWriteModel {

    /**
     * Constructor for XMLWriteModel.
     * 
     * @param taskModel
     * @param xrefSeg
     * 
     */
    protected XMLWriteModel(TaskModel taskModel,
            XRefSegment xrefSeg) {
        super(taskModel, xrefSeg);
    }


    @Override
    protected void initWriteModel() {
    }

    
    @Override
    protected IModelList determineEnclosingReadModel(ReadModel outerMostRMUsedByChildren) {
        IModelList parentRM=null;
        // If a child is an XML attribute record and the outermost read model's record is
        // relational, that read model itself encloses this one. Otherwise its enclosing parent is
        // used only when it is a RecordReadModel, and the outermost read model is the fallback.
        if (isChildRecordAttributeType()
        && outerMostRMUsedByChildren.get_recordDef().isRelational() ) {
            parentRM = outerMostRMUsedByChildren;
        } else {
            IModelList parentModel = outerMostRMUsedByChildren.getEnclosingParentModel(); 
            if (parentModel instanceof RecordReadModel) {
                parentRM = parentModel;
            } else {
                parentRM = outerMostRMUsedByChildren;
            }
        }
        return parentRM;
    }


    private boolean isChildRecordAttributeType() {
        // Walks the children in order and returns true at the first XML_ATTRIBUTE record. It
        // returns false when no child matches, including when there are no children.
        Iterator<WriteModel> iter = get_childrenModels().iterator();
        WriteModel element;
        do {
            if(iter.hasNext()) element = iter.next();
            else return false;
        } while(!RecordType_ENUM.XML_ATTRIBUTE.equals(element.get_recordDef().getRecordType()));
        
        return true;
    }
    
    @Override
    public boolean isClearAllowedAtWriteSpot() {
        // XML attribute records must not be cleared at the write spot. A null record type falls
        // through to true.
        if (get_recordDef().getRecordType() != null
                        && RecordType_ENUM.XML_ATTRIBUTE.equals(get_recordDef().getRecordType())) {
            return false;
        } else {
            return true;
        }
    }


    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel#isImmediateChildField(
     * com.elnetec.dfdm.datamodel.concrete.Field)
     */
    @Override
    public boolean isImmediateChildField(Field fld) {
        // A field owned directly by this record counts as immediate.
        if (fld.getParent() == get_recordDef()) {
            return true;
        } else {
            // The field's parent is assumed to be a RecordDef. It also counts as immediate when it
            // is an XML attribute record listed in this record's data def entries.
            RecordDef recDef = (RecordDef)fld.getParent();
            if(recDef.getRecordType() != null && RecordType_ENUM.XML_ATTRIBUTE.equals(recDef.getRecordType())) {
                RecordDef thisRecDef = get_recordDef();
                if(thisRecDef.getDataDefEntryList().indexOf(recDef)>-1)
                    return true;
            }
        }
        return false;
    }


    @Override
    protected void associateWithRecordReadModel(List<IBaseModel> enclosingRMList) {
        if (get_recordDef().isXMLRoot()) {
            // For the XML root, the list is reduced to the task model alone before the superclass
            // runs, so the root is associated with the task model.
            enclosingRMList.clear();
            enclosingRMList.add(get_taskModel());
        }
        super.associateWithRecordReadModel(enclosingRMList);
            
    }


    @Override
    void insertIntoRMChildrenLists(IModelList readModel) {
        if (get_recordDef().isXMLRoot()) {
            // The root's associated read models join the task model's children, not readModel's
            // children.
            get_taskModel().getChildrenModelList().addAll(getAssociateWithReadModel());
        } else {
            super.insertIntoRMChildrenLists(readModel);
        }    
    }
}
