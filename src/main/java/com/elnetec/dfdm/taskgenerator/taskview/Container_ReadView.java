/*
 * Read view that owns child views and indexes its MapView children by a key taken from their first
 * map model, so later map models with the same target record definition and model class are
 * collected into the existing MapView. Before the inherited child processing, it rewrites the
 * write expression of each child write view whose model needs record generation.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.taskgenerator.taskmodel.BaseReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;

import java.util.HashMap;
import java.util.Iterator;

public abstract class Container_ReadView extends BaseReadView  implements IParentView{

	protected Container_ReadView(BaseReadModel readModel) {
		super(readModel);
	}
	private HashMap _recDefToMapViewMap = null;
	/**
	 * Only MapView children are indexed, keyed by the first model in their list; a later child
	 * with the same key replaces the earlier entry.
	 */
	public void addToChildrenView(BaseDMTaskView view) {
		getChildrenView().add(view);
		
		if (view instanceof MapView) {
			MapView mapview = (MapView)view;
			MapModel mapmodel = (MapModel)mapview.get_MapModelList().get(0);
			get_recDefToMapViewMap().put(getMapKey(mapmodel), mapview);
		}
		
	}
	
	/**
	 * On a hit the model is also appended to the found view's model list, so the lookup changes
	 * that view; null means there is no view to reuse.
	 */
	public MapView getMapViewFor(MapModel mapModel) {
		Object obj = get_recDefToMapViewMap().get(getMapKey(mapModel));
		
		if (obj != null) {
			MapView mapview = (MapView) obj;
			mapview.addMapModelToList(mapModel);
			return mapview;
		}
		return null;
		
	}
	/**
	 * The key joins the target record definition name and the model's class name with an
	 * underscore.
	 */
	private String getMapKey(MapModel mapModel) {
		StringBuffer strBuf = new StringBuffer(mapModel.getQualifiedTargetRecordDefName());
		strBuf.substring(strBuf.indexOf(".")+1);
		strBuf.append("_");
		
		String className = mapModel.getClass().getName();
		className.substring(className.lastIndexOf('.')+1);
		strBuf.append(className);
		return strBuf.toString();
	}
	@Override
	public void processViewChildren(BaseDMTaskView parent) {
		
		
		// Runs before the superclass processing so the children already carry the updated write
		// expressions.
		handleGenSpecifiedWriteViews(parent);	
		super.processViewChildren(parent);
		
		
		
	}
	protected void handleGenSpecifiedWriteViews(BaseDMTaskView parent) {
		Iterator iter = getChildrenView().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof WriteView) {
				WriteView writeView = (WriteView) obj;
				if (writeView.get_WriteModel().isGenerationNeeded()) {
					// For instance-qualified name A.Rec the expression becomes
					// GENERATE_RECORD(A.Rec) == true.
					StringBuffer strBuf = new StringBuffer("GENERATE_RECORD(").append(writeView.get_WriteModel().getInstanceQualifiedRecDefName()).append(") == true");
					writeView.updateWriteExpr(strBuf.toString());
				}
				
			}
		}
		
	}
	/**
	 * Created lazily on first use.
	 */
	protected HashMap get_recDefToMapViewMap() {
		if (_recDefToMapViewMap == null) {
			_recDefToMapViewMap = new HashMap();
		}
		return _recDefToMapViewMap;
	}

}
