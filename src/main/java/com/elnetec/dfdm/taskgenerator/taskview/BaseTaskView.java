/*
 * Base for task views that listen to add, update and delete events of a TaskModel, holding that
 * model and a dirty flag that only subclasses can set. The static buildTaskView picks a concrete
 * view by mode constant and asks it to build itself. checkIfNullSource lets subclasses ask whether
 * the source's project declares a null-source connection.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Connection;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.taskgenerator.jgoview.PictorialTaskView;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelAddListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelDeleteListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelUpdateListener;

import java.util.Iterator;
import java.util.List;

public abstract class BaseTaskView implements ITaskModelAddListener, ITaskModelUpdateListener, ITaskModelDeleteListener {
	private TaskModel _taskModel;
	private boolean dirty = false;
	
	/**
	 * Mode values accepted by buildTaskView; any other value makes it return without building
	 * anything.
	 */
	public static final int DATA_MODEL_TASK = 0;
	public static final int GRAPHICAL_TASK = 1;
	
	protected BaseTaskView(TaskModel taskModel) {
		super();
		_taskModel = taskModel;
	}
	protected BaseTaskView() {
		super();
		
	}
	
	
	/**
	 * Each branch obtains its view through getInstance with the given model, so the model passed
	 * here decides what the data model view or the pictorial view builds.
	 */
	public static void buildTaskView(TaskModel taskModel, int mode) {
		switch(mode) {
		case DATA_MODEL_TASK: /*build datamodel view*/
			BaseDMTaskView.getInstance(taskModel).buildTaskView();
			break;
		case GRAPHICAL_TASK: /**build jgo view for the brain model*/
			PictorialTaskView.getInstance(taskModel).buildTaskView();
		
		default:
			break;
		}
	}

	/**
	 * @return the taskModel
	 */
	public TaskModel getTaskModel() {
		return _taskModel;
	}
	/**
	 * @param taskModel the taskModel to set
	 */
	public void setTaskModel(TaskModel taskModel) {
		_taskModel = taskModel;
	}
	/**
	 * @param dirty the dirty to set
	 */
	protected void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
	/**
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}
	/**
	 * Returns true only when the parent of the model's source record definition set is a Project
	 * whose connection set holds at least one Connection with data type NULL_SOURCE; any other
	 * parent yields false without looking at connections.
	 */
	protected boolean checkIfNullSource(TaskModel taskModel) {
	    boolean isNullSrc = false;
	    if ( taskModel.get_srcRecDefSet().getParent() instanceof Project) {
	    	Project project = (Project) taskModel.get_srcRecDefSet().getParent();
	    	List connection = project.getCONNECTIONSET().getCONNECTION();
	   
	    	
	    	Iterator itr = connection.iterator();
	    	while (itr.hasNext()) {
	    		Object obj = itr.next();
	    		// Entries that are not Connection instances are skipped, and the loop stops at the
	    		// first match.
	    		if (obj instanceof Connection ) {
	    			Connection conn = (Connection)obj;
	    			
	    			if ((conn.getDataType()).equals(DataType_ENUM.NULL_SOURCE)){
	    				isNullSrc = true;
	    				break;
	    			}
	    		}
	    	}
	    }
		return isNullSrc;
	}
	
}
