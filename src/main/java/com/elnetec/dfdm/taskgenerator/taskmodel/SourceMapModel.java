package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.XRefSegment;
import com.elnetec.dfdm.datamodel.helper.MappingData;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class SourceMapModel extends MapModel {

    public SourceMapModel(MappingData fldMapping, TaskModel model) {
	super(fldMapping, model);
    }

    @Override
    public ReadModel findEnclosingReadModel(TaskModel taskModel) {

	List<BaseReadModel>readModelsUsedAsSource = get_ReadModelsUsed(taskModel);
	// With no read model in the path, the enclosing source name stays unset.
	if (readModelsUsedAsSource.size()==0) {
	    return null;
	}

	// Multiple Read Models are used in the Segment Path
	// have to find the deepest of them ...

	String recDefName = getDeepestReadModelUsed(taskModel.get_srcXRef().getXREFSEGMENT(),readModelsUsedAsSource);
	ReadModel readModel = taskModel.getReadModelByRecDefName(recDefName);
	set_EnclosingSourceRecDefName(recDefName);
	return readModel;
    }

    private boolean isRecordDefUsed(String recDefName, List<BaseReadModel> rmUsedLst) {
	Iterator<BaseReadModel> iter = rmUsedLst.iterator();
	ReadModel readM;
	while (iter.hasNext()) {
	    // Every entry must be a ReadModel; any other BaseReadModel makes this cast throw.
	    readM = (ReadModel) iter.next();
	    if (recDefName.equals(readM.getQualifiedRecDefName())) {
		return true;
	    }
	}
	return false;
    }

    /**
     * @param xRefSegLst
     * @param rmUsedLst
     * @return the name of the deepest Read Model used in the XRef Segments
     */
    private String getDeepestReadModelUsed(List<XRefSegment> xRefSegLst, List<BaseReadModel> rmUsedLst) {
	String recDefName;

	// interate through the LIST in reverse order because we want to find the deepest Read Model

	ListIterator<XRefSegment> itr = xRefSegLst.listIterator(xRefSegLst.size());

	// Scans last to first and checks a segment's nested path before the segment itself, so a
	// deeper match wins over its parent and earlier siblings.
	while (itr.hasPrevious()) {
	    XRefSegment xrefSeg = itr.previous();
	    recDefName = xrefSeg.getRecordDefName();

	    // descend into nested SEGMENT-PATH

	    if (xrefSeg.getXREFSEGMENT().size()>0) { // there is a nested List
		String deepestRecDefName = getDeepestReadModelUsed(xrefSeg.getXREFSEGMENT(),rmUsedLst);
		if (deepestRecDefName!=null) {		   // there is a deeper Read Model
		    return deepestRecDefName;
		}
	    }

	    if (isRecordDefUsed(recDefName, rmUsedLst)) {
		return recDefName;
	    }
	}
	// Null when no segment at any depth names a used read model.
	return null;
    }

    /**
     * Adds this source map at the beginning of the children of its enclosing read model.
     */
    public void doReadAssociation(TaskModel taskModel) {
	// Find the ReadModel this SourceMap is enclosed by
	ReadModel readModel = findEnclosingReadModel(taskModel);
	// With no enclosing read model the map stays unattached; index 0 places it before existing
	// children.
	if (readModel!=null) {
	    // add it to childrenModelList with the index 0
	    readModel.getChildrenModelList().add(0,this);
	}
    }
}
