/*
 * Builds and caches a tree of task views that mirrors a task model's tree of read, map and write
 * models, then attaches the generated logic entries to it. One static instance is kept:
 * getInstance reuses it while the same task model object is passed and it is not dirty; otherwise
 * it clears the old instance's children, write-view map and root view and creates a new one.
 * buildTaskView walks the model children through processModelChildren, then lets the root
 * DataModelTaskView link logic entries top-down through processViewChildren and
 * doLogicEntryAssociation. The add, update and delete listener methods only mark the view dirty,
 * so the rebuild happens on the next getInstance call.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Task;
import com.elnetec.dfdm.taskgenerator.taskmodel.BaseModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.BaseReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.IBaseModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.LiteralMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.CustomizationChangeEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ICustomizationChangeListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelAddListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelDeleteListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.ITaskModelUpdateListener;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelAddEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelDeleteEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BaseDMTaskView extends BaseTaskView implements
		ITaskModelAddListener, ITaskModelUpdateListener,
		ITaskModelDeleteListener, ICustomizationChangeListener

{
	/**
	 * Shared by all calls: processModelChildren reaches the outer-join write-view map through this
	 * instance, so nested views of any subclass consult one map.
	 */
	private static BaseDMTaskView _baseDMTaskView = null;

	private ILogicEntry _logicEntry = null;
	private DataModelTaskView _DataModelTaskView = null;

	private List _childrenView = null;
	/**
	 * Maps an outer-join WriteModel to the one WriteView built for it, so that view can be placed
	 * under several parents; no other write model is stored here.
	 */
	private HashMap _writeModelToWriteView = null;

	public static final int DATA_MODEL_TASK = 0x0000;
	public static final int GRAPHICAL_TASK = 0x0001;

	protected BaseDMTaskView(TaskModel taskModel) {
		super(taskModel);
	}

	protected BaseDMTaskView() {
	}

	/**
	 * Returns the cached view when the same task model object, compared by identity, is passed and
	 * no model event has marked it dirty; otherwise the old instance is cleared and replaced. The
	 * returned view is not yet built.
	 */
	public static BaseDMTaskView getInstance(TaskModel taskModel) {
		if (_baseDMTaskView == null) {
			_baseDMTaskView = new BaseDMTaskView(taskModel);
		} else if ((taskModel != _baseDMTaskView.getTaskModel())
				|| (_baseDMTaskView.isDirty())) {
			// Runs before the field is overwritten, because the helper works on the instance held
			// in _baseDMTaskView.
			clearMemberVariablesToFreeMemory();
			_baseDMTaskView = new BaseDMTaskView(taskModel);

		}
		return _baseDMTaskView;
	}

	/**
	 * this is entry point for task ViewTree creation
	 */
	public static BaseDMTaskView buildDMTaskView(TaskModel taskModel) {

		// A null task model yields null and leaves the cached instance untouched.
		if (taskModel != null) {
			getInstance(taskModel).buildTaskView();
			// Returns the static field, which is the instance getInstance just built the tree on.
			return _baseDMTaskView;
		}
		return null;
	}

	private static void clearMemberVariablesToFreeMemory() {
		_baseDMTaskView.set_DataModelTaskView(null);
		// getChildrenView and get_writeModelToWriteView create empty containers when null, so
		// clearing them cannot fail on an instance that was never built.
		_baseDMTaskView.getChildrenView().clear();
		_baseDMTaskView._childrenView = null;
		_baseDMTaskView.get_writeModelToWriteView().clear();
		_baseDMTaskView._writeModelToWriteView = null;

	}

	public void buildTaskView() {
		_DataModelTaskView = new DataModelTaskView(this.getTaskModel());
		// Dropping the map makes the next lookup create an empty one, so outer-join write views
		// from an earlier build are not reused.
		_writeModelToWriteView = null;
		// If there are no mappings TaskGenerator should consider by default all write models.
		// If we Find that there are no mappings then add all write models to Tree.
		if (getTaskModel().getChildrenModelList().size() == 0) {
			// Write models are added only when the model has no children and checkIfNullSource
			// reports true; this changes the task model's own child list, so a later build sees
			// them as ordinary children.
			boolean isNullSource = checkIfNullSource(getTaskModel());
			if (isNullSource) {
				getTaskModel().getChildrenModelList().addAll(getTaskModel().get_allOrderedWriteModels());
			}
		}
		// The view tree must exist before logic entries are associated, and setDirty(false) comes
		// last, so an exception thrown earlier skips resetting the flag.
		processModelChildren(this.getTaskModel().getChildrenModelList(),
				this.get_DataModelTaskView());
		this.get_DataModelTaskView().processViewChildren(null);
		this.get_DataModelTaskView().doLogicEntryAssociation(null);
		setDirty(false);
	}

	// create view structure based on the model
	protected void processModelChildren(List<IBaseModel> childrenModelList,
			IParentView parentView) {
		// Depth-first walk. A read view is added to the parent and recursed into, becoming the new
		// parent only if it is an IParentView. A null read view skips the model and its children.
		// Map and write models are leaves.
		Iterator<IBaseModel> iter = childrenModelList.iterator();
		while (iter.hasNext()) {
			IBaseModel obj = iter.next();
			if (obj instanceof BaseReadModel) {
				BaseReadModel baseReadModel = (BaseReadModel) obj;

				BaseReadView readView = BaseReadView
						.buildConcreteReadView(baseReadModel);
				if (readView == null)
					continue;
				parentView.addToChildrenView(readView);
				IParentView currentParent = null;
				if (readView instanceof IParentView) {
					currentParent = (IParentView) readView;
				} else {
					currentParent = parentView;
				}
				processModelChildren(baseReadModel.getChildrenModelList(),
						currentParent);

			} else if (obj instanceof MapModel) {
				MapModel mapModel = (MapModel) obj;

				MapView mapView = null;
				// Under a Container_ReadView the container supplies the map view; a non-null
				// result is used as is and is not added to the parent again.
				if (parentView instanceof Container_ReadView)
					mapView = ((Container_ReadView) parentView)
							.getMapViewFor(mapModel);

				else if (mapModel instanceof LiteralMapModel) {

					// reuse an existing literal map view of the parent
					mapView = checkForExistingLiteralView(parentView);
					if (mapView != null) {
						mapView.addMapModelToList(mapModel);
						// no new view is needed, the existing literal view
						// just gets this mapModel added to its list
						continue;
					}
				}

				// Reached when neither a container nor an existing literal view supplied a view,
				// so a new map view is built and attached.
				if (mapView == null) {
					mapView = MapView.buildConcreteMapView(mapModel);
					parentView.addToChildrenView(mapView);
				}
			} else if (obj instanceof WriteModel) {
				WriteModel writeModel = (WriteModel) obj;
				// write model could have more than one parent

				Object existingView = this.getBMTaskViewInstance()
						.getWriteViewFor(writeModel);
				WriteView writeView = null;
				if (existingView == null) {
					writeView = WriteView.buildConcreteWriteView(writeModel);
					// only outer join could have same write view
					// under different parents
					if (writeModel.is_OuterJoinwrite()) {
						this.getBMTaskViewInstance().get_writeModelToWriteView()
								.put(writeModel, writeView);
					}

				} else {
					writeView = (WriteView) existingView;
				}
				// A reused outer-join view is added to each parent it appears under, so one
				// WriteView object can sit in several children lists.
				parentView.addToChildrenView(writeView);
			}
		}
	}

	/**
	 * Returns the first nonSource_MapView among the parent's direct children, or null; each child
	 * is cast to BaseDMTaskView while scanning.
	 */
	private MapView checkForExistingLiteralView(IParentView parent) {
		MapView view = null;
		Iterator itr = parent.getChildrenView().iterator();
		while (itr.hasNext()) {
			BaseDMTaskView currentView = (BaseDMTaskView) itr.next();
			if (currentView instanceof nonSource_MapView) {
				// the parent should have only one literal map view
				// but possibly multiple associated map models
				view = (nonSource_MapView) currentView;
				break;
			}
		}
		return view;
	}

	/**
	 * Out-of-range indexes append: with three entries, index 3 or -1 appends and index 1 inserts
	 * before the second entry. A null child is ignored, and the parent link is set after
	 * insertion.
	 */
	public void addChildLogicEntry(int index, ILogicEntry childEntry) {
		if (childEntry != null) {
			if (index < 0
					|| index >= this.get_logicEntry().getLogicEntryList()
							.size()) {
				get_logicEntry().addLogicEntry(childEntry);
			} else {
				get_logicEntry().addLogicEntry(index, childEntry);
			}
			childEntry.setParent(get_logicEntry());
		}
	}

	public List getChildrenView() {
		if (_childrenView == null) {
			_childrenView = new ArrayList();
		}
		return _childrenView;

	}

	/**
	 * The first pass links every direct child's logic entry to this view. The second recurses into
	 * children that are parent views, so all siblings are linked before any grandchild. The parent
	 * argument is not read here.
	 */
	public void processViewChildren(BaseDMTaskView parent) {
		Iterator iter = this.getChildrenView().iterator();
		while (iter.hasNext()) {
			ITaskLogicEntry taskView = (ITaskLogicEntry) iter.next();
			taskView.doLogicEntryAssociation((IParentView) this);
		}
		iter = this.getChildrenView().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof IParentView) {
				IParentView parentView = (IParentView) obj;
				parentView.processViewChildren(this);
			}

		}
	}

	protected void createMappingInParent(ILogicEntry parentMapLogicEntry,
			int index, String mappingExpression) {
		Mapping mapping = new Mapping(mappingExpression);
		addObjectToLogicEntryAt(parentMapLogicEntry, index, mapping);
	}

	protected Mapping createMappingWithParent(
			ILogicEntry parentMapLogicEntry,
			String mappingExpression) {
		// Unlike createMappingInParent, the mapping only records its parent and is not added to
		// the parent's entry list; the caller must insert it.
		Mapping mapping = new Mapping(mappingExpression);
		mapping.setParent(parentMapLogicEntry);
		return mapping;
	}

	public void addObjectToLogicEntryAt(ILogicEntry parentMapLogicEntry,
			int index, Mapping mapping) {
		mapping.setParent(parentMapLogicEntry);
		// Valid insert positions are 0 to size-1; any other index, including size and -1, appends.
		// The parent is set first in both cases.
		if (index >= 0 && index < parentMapLogicEntry.getLogicEntryList().size()) {
			parentMapLogicEntry.addLogicEntry(index, mapping);
		} else
			parentMapLogicEntry.addLogicEntry(mapping);
	}

	public void addObjectToLogicEntry(ILogicEntry parentMapLogicEntry,
			Mapping mapping) {
		// Index -1 always takes the append branch.
		addObjectToLogicEntryAt(parentMapLogicEntry, -1, mapping);
	}

	protected void getAllEnclosingViewForWriteView(
			BaseDMTaskView containerView, WriteView writeView, List parentViews) {
		// Collects every view at or below containerView whose direct children include writeView,
		// using equals-based indexOf. Only BaseReadView children are descended into. A shared
		// outer-join write view yields each of its parents.
		int index = containerView.getChildrenView().indexOf(writeView);
		if (index > -1) {
			parentViews.add(containerView);
		}
		Iterator iter = containerView.getChildrenView().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof BaseReadView) {
				getAllEnclosingViewForWriteView((BaseDMTaskView) obj,
						writeView, parentViews);
			}
		}
	}

	// attribute accessors
	public void setChildrenView(List childrenView) {
		this._childrenView = childrenView;
	}

	public ILogicEntry get_logicEntry() {
		return _logicEntry;
	}

	public void set_logicEntry(ILogicEntry entry) {
		_logicEntry = entry;
	}

	public DataModelTaskView get_DataModelTaskView() {
		if (_DataModelTaskView == null) {
			// Calling this with no root view triggers a full build, including on an instance whose
			// root view was cleared by getInstance.
			buildTaskView();
		}
		return _DataModelTaskView;
	}

	public void set_DataModelTaskView(DataModelTaskView dataModelTaskView) {
		_DataModelTaskView = dataModelTaskView;
	}

	public Task getTask() {
		// Returns null until the root view has a logic entry; a non-null entry must be a Task or
		// the cast throws ClassCastException.
		if (this.get_DataModelTaskView().get_logicEntry() != null)
			return ((Task) this.get_DataModelTaskView().get_logicEntry());
		else
			return null;
	}

	protected static BaseDMTaskView getBMTaskViewInstance() {
		return _baseDMTaskView;
	}

	protected Object getWriteViewFor(WriteModel mapKey) {

		// Yields null for any write model not registered as an outer-join write.
		WriteView writeView = (WriteView) this.get_writeModelToWriteView().get(
				mapKey);
		return writeView;
	}

	protected BaseReadView getReadView(ReadModel readModel) {
		BaseReadView readView = (BaseReadView) getViewFor(get_DataModelTaskView()
				.getChildrenView(), readModel);
		return readView;
	}

	protected WriteView getWriteView(WriteModel writeModel) {
		return (WriteView) getViewFor(get_DataModelTaskView()
				.getChildrenView(), writeModel);
	}

	private BaseDMTaskView getViewFor(List viewList, BaseModel model) {
		// Depth-first search by model identity. Read views are matched on their read model and
		// then searched inside; write views are matched on their write model. The first match in
		// list order wins, and null means no view holds that model.
		Iterator iter = viewList.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof BaseReadView) {
				BaseReadView readView = (BaseReadView) obj;
				if (readView.get_Model() == model) {
					return readView;
				}
				if (readView.getChildrenView().size() > 0) {
					BaseDMTaskView tmpView = getViewFor(readView
							.getChildrenView(), model);
					if (tmpView != null) {
						return tmpView;
					}
				}
			} else if (obj instanceof WriteView) {
				WriteView wView = (WriteView) obj;
				if (wView.get_WriteModel() == model) {
					return wView;
				}
			}
		}
		return null;
	}

	protected HashMap get_writeModelToWriteView() {
		if (_writeModelToWriteView == null) {
			_writeModelToWriteView = new HashMap();
		}
		return _writeModelToWriteView;
	}

	public void dispatchCustomizationChange(CustomizationChangeEvent event)
			throws CWException {
		// Routes by the event source's type to the read view, the write view or the root view; any
		// other source is ignored.
		Object obj = event.getSource();
		if (obj instanceof ReadModel) {
			BaseReadView.handleReadViewCustomization(this, (ReadModel) obj);
		} else if (obj instanceof WriteModel) {
			WriteView.handleWriteViewCustomization(this, (WriteModel) obj);
		} else if (obj instanceof TaskModel) {
			get_DataModelTaskView().handleCustomization((TaskModel) obj);
		}

	}

	public void dispatchTaskModelDelete(TaskModelDeleteEvent event)
	throws CWException {
		// Model changes only mark the view dirty; the tree is rebuilt when getInstance is next
		// called.
		this.setDirty(true);

	}

	public void dispatchTaskModelAdd(TaskModelAddEvent event)
	throws CWException {
		this.setDirty(true);

	}

	public void dispatchTaskModelUpdate(TaskModelUpdateEvent event)
	throws CWException {
		this.setDirty(true);

	}

}
