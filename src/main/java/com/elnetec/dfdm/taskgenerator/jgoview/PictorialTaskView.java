/*
 * Turns a TaskModel tree into one flat, ordered list of pictorial view nodes and keeps a single
 * shared instance of that view. getInstance creates or replaces the instance and calls
 * buildTaskView, which walks the model with getModelNodeList: read, coalesce-read and write models
 * become table or coalesce nodes. Map models are held in a pending map view, which is appended
 * just before the next such node or at the end of the walk. Map views are cached under a key from
 * getMapKey, so map models that share a key reuse one view. Add, update and delete events only
 * mark the view dirty, which makes the next getInstance call rebuild it.
 */
package com.elnetec.dfdm.taskgenerator.jgoview;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.IfStatement;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.helper.MappingData;
import com.elnetec.dfdm.taskgenerator.taskmodel.Coalesce_ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.IModelList;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelAddEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelDeleteEvent;
import com.elnetec.dfdm.taskgenerator.taskmodel.eventmodel.TaskModelUpdateEvent;
import com.elnetec.dfdm.taskgenerator.taskview.BaseTaskView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PictorialTaskView extends BaseTaskView
{
	/**
	 * The shared instance handed out by getInstance; it is replaced whenever a different model is
	 * passed or the current one is dirty.
	 */
	private	static	PictorialTaskView  _pictoralTaskView = null;
	/**
	 * Nodes in display order, filled by buildTaskView; created lazily by getChildrenModelList.
	 */
	private	List	_childrenModelNodeList = null;	
	/**
	 * Cache of MapPictorialView objects by the key from getMapKey, so a later map model with the
	 * same key is merged into the existing view instead of creating a new node.
	 */
	private	HashMap		_mapModelHashMap = null;
	private	static int	_modelType=-1;
	/**
	 * Map view that has been built or reused but not yet appended to the node list; addToNodeList
	 * appends it and resets it to null.
	 */
	private MapPictorialView _mapPictorialView=null;
	private	String	_mapModelViewName=""; //$NON-NLS-1$

	public static final int DATA_MODEL_TASK	= 0;
	public static final int GRAPHICAL_TASK	= 1;
	
	//generated data from model or data
	public static final int READ				= 0;
	public static final int GENERATE_DATA		= 1;
	public static final int WRITE				= 2;
	public static final int GENERATED			= 3;
	public static final int OCCUR				= 4;
	
	/* Constructor - make it protected to allow derived classes to use this constructor */
	protected PictorialTaskView(TaskModel model)
	{
		super(model);
	}
	protected PictorialTaskView()
	{
	}
	/*
	* This method returns a singleton instance of PictorialTaskView
	*/
	public static PictorialTaskView getInstance(TaskModel taskModel)
	{
		// The model is compared by identity, so passing an equal but different TaskModel object
		// still rebuilds the view.
		if (_pictoralTaskView == null)
		{
			_pictoralTaskView = new PictorialTaskView(taskModel);
			_pictoralTaskView.buildTaskView();
		}
		else
		{
        	if ((taskModel != _pictoralTaskView.getTaskModel())	|| _pictoralTaskView.isDirty())
        	{
        		// Empties the old instance's node list and map cache before it is replaced.
        		clearMemberVariablesToFreeMemory();
				_pictoralTaskView = new PictorialTaskView(taskModel);
        		_pictoralTaskView.buildTaskView();
        	}
		}
		return _pictoralTaskView;
	}

	
	public List getChildrenModelList()
	{
		if (_childrenModelNodeList == null)
			_childrenModelNodeList = new ArrayList();
		return _childrenModelNodeList;
	}
	
	/**
	* Method builds Task View
	*/
	public void buildTaskView()
	{
		// Clearing first stops nodes from an earlier build being listed twice, because
		// getModelNodeList appends to the list it is given.
		getChildrenModelList().clear();
		_childrenModelNodeList = getModelNodeList(getChildrenModelList(), getTaskModel());
		// A map view still pending after the walk belongs at the end of the list, for example when
		// the last child of the task is a map model.
		if (_mapPictorialView != null)
			this.addToNodeList(_mapPictorialView, _childrenModelNodeList);
		setDirty(false);
	}	
	/**
	* This method deletes all the member variables to free some memory.
	*/
	private static void clearMemberVariablesToFreeMemory()
	{
		_pictoralTaskView.getChildrenModelList().clear();
		_pictoralTaskView._childrenModelNodeList = null;
		_pictoralTaskView.getMapModelHashMap().clear();
		_pictoralTaskView._mapModelHashMap = null;
	}	
	/*
	* Walks the children of the given model and appends their pictorial views to nodeList.
	*/
	private List getModelNodeList(List nodeList, IModelList parentModel)
	{
		// Walk example: children [ReadModel R, MapModel M, WriteModel W] give [R's table node, R's
		// own children, M's map node, W's table node], because M stays pending until W flushes it.
		ReadModel rm = null;
		if (parentModel	!= null)
		{
			// if the task model has no children and no source, add its ordered write models
			if (parentModel instanceof TaskModel)
			{
				TaskModel taskModel = (TaskModel) parentModel;
				// When the task model has no children and checkIfNullSource reports no source, its
				// ordered write models are added to the model's own children list, so the model
				// itself is changed before the walk.
				if (taskModel.getChildrenModelList().size() == 0)
				{
					boolean isNullSource = this.checkIfNullSource(taskModel);
					if (isNullSource)
						taskModel.getChildrenModelList().addAll(((TaskModel)parentModel).get_allOrderedWriteModels());
					
				}
			}
			for(Iterator iter = parentModel.getChildrenModelList().iterator();iter.hasNext();)
			{
				Object element = iter.next();	     			
				if (element	instanceof ReadModel)
				{
					// Flushing first keeps a pending map view ahead of this read node, matching
					// the model order.
					if (_mapPictorialView != null)
						this.addToNodeList(_mapPictorialView, nodeList);
					rm = (ReadModel)element;
					DBTablePictorialView pictorialView = new DBTablePictorialView(element, parentModel);
					nodeList.add(pictorialView);
					//recursively call to get the children of this readmodel and add as children modellist
					getModelNodeList(nodeList, rm);
				}
				else if (element instanceof	Coalesce_ReadModel)
				{
					if (_mapPictorialView != null)
						this.addToNodeList(_mapPictorialView, nodeList);
					Coalesce_ReadModel crm = (Coalesce_ReadModel)element;
					CoalescePictorialView cPictorialView = new CoalescePictorialView(crm, parentModel);
					nodeList.add(cPictorialView);
					//recursively call to get the children of this readmodel and add as children modellist
					getModelNodeList(nodeList, crm);
				}
				else if(element instanceof MapModel)
				{
					_modelType = 3;
					MapModel mapModel = (MapModel)element;
					// A non-null result means a view with the same key already exists;
					// getMapPictorialViewFor has already rebuilt its mappings from this map model.
					MapPictorialView mapPicView = getMapPictorialViewFor(mapModel, parentModel);
					
					if (mapPicView == null)
					{
						if (_mapPictorialView != null)
							this.addToNodeList(_mapPictorialView,nodeList);
						mapPicView = getMapPictorialView(mapModel, parentModel);
						addToMapModelMap(getMapKey(mapModel),mapPicView);
						_mapPictorialView=mapPicView;
					}
					else
					{
						// When the cached view is already the pending one, nothing is appended, so
						// consecutive map models with the same key end up as one node.
						if (_mapPictorialView != null && _mapPictorialView != mapPicView)
							this.addToNodeList(_mapPictorialView,nodeList);
						_mapPictorialView=mapPicView;
					}
				}
				else if (element instanceof	WriteModel)
				{
					if (_mapPictorialView != null )
							this.addToNodeList(_mapPictorialView,nodeList);
					DBTablePictorialView pictorialView = new DBTablePictorialView(element, parentModel);
					nodeList.add(pictorialView);					
				}					
			}
			return nodeList;
		}
		return	nodeList;	
	}
	
	private	void addToNodeList(MapPictorialView pictorialView, List nodeList)
	{
		// The field is appended, not the argument; every caller passes the field itself, so the
		// two are the same.
		nodeList.add(_mapPictorialView);
		_mapPictorialView=null;
	}
	/**
	 * Builds the key under which the MapPictorialView of a MapModel is kept in the HashMap.
	 */
	private String getMapKey(MapModel mapModel)
	{
		StringBuffer strBuf = new StringBuffer();
		String enclosingRecordDefName = mapModel.get_EnclosingSourceRecDefName();
		
		// For enclosing record SRC and target LIB.TGT the key starts "SRC_LIB.TGT_"; without an
		// enclosing record it starts with the target name.
		if (enclosingRecordDefName != null)
		{
			strBuf.append(enclosingRecordDefName);
			strBuf.append("_"); //$NON-NLS-1$
		}
		
		strBuf.append(mapModel.getQualifiedTargetRecordDefName());
		strBuf.substring(strBuf.indexOf(".") + 1);
		strBuf.append("_"); //$NON-NLS-1$
		
		String className=mapModel.getClass().getName();
		className.substring(className.lastIndexOf('.')+1);

		// The class name comes from Class.getName, so map models of different classes with the
		// same records get different keys.
		strBuf.append(className);
		return strBuf.toString();
	}
	
	/*
	* This method returns the cached MapPictorialView for the MapModel, rebuilding its mappings, or null if none exists
	*/
	public MapPictorialView getMapPictorialViewFor(MapModel mapModel, IModelList rm)
	{
		// Returns null on a cache miss; the rm argument is not used for the lookup.
		Object obj = getMapModelHashMap().get(getMapKey(mapModel));
		if (obj != null)
		{
			MapPictorialView mapPicView = (MapPictorialView) obj;
			mapPicView.buildMappings(mapModel);
			return mapPicView;
		}
		return null;
	}
	/**
	 * This method creates a MapPictorialView.
	 * @param mapModel, readModel are used to create the MapPictorialView
	 */
	private MapPictorialView getMapPictorialView(MapModel mapModel, IModelList readModel)
	{
		MapPictorialView mapPicView = new MapPictorialView(mapModel, readModel);
		return mapPicView;
	}
	/**
	 * This method adds a MapPictorialView to the HashMap
	 * @param keyName, mapPictorialView are used to build HashMap
	 */
	private void addToMapModelMap(String keyName, MapPictorialView mapPictorialView)
	{
		getMapModelHashMap().put(keyName, mapPictorialView);
	}
	
	/**
	 * This method returns the MapModelHashMap
	 */
	private HashMap getMapModelHashMap()
	{
		if (_mapModelHashMap == null)
		{
			_mapModelHashMap = new HashMap();
		}
		return _mapModelHashMap;
	}	
	public String getType(int modelType)
	{
		// Any code outside the five constants gives an empty string. READ shares the value 0 with
		// DATA_MODEL_TASK.
		String modeltype="";
		if(modelType==GENERATED)
		{
			modeltype="Generated";	 //$NON-NLS-1$
		}
		else if(modelType==READ)
		{
			modeltype="Read";	 //$NON-NLS-1$
		}
		else if(modelType==WRITE)
		{
			modeltype="Write";	 //$NON-NLS-1$
		}
		else if(modelType==GENERATE_DATA)
		{
			modeltype="GenerateData";	 //$NON-NLS-1$
		}
		else if(modelType==OCCUR)
		{
			modeltype="Occur";	 //$NON-NLS-1$
		}
		return modeltype;
	}

	public Mapto getMaptoWithMappings(MapPictorialView mapPicView)
	{
		Mapto mapto = createMapToWithMappings(mapPicView);
		// Stores the new Mapto on the view as well as returning it, so each call replaces what the
		// view held before.
		mapPicView.setMapto(mapto);
		return mapto;
	}
	private Mapto createMapToWithMappings(MapPictorialView mapPicView)
	{
		Mapto mapto = null;
		String sourceType = ""; //$NON-NLS-1$
		String maptoName = ""; //$NON-NLS-1$
		if (mapPicView != null)
		{
			// A source map model is named target_source and keeps the source record; other kinds
			// take their name from getMapToName and get a null source record.
			if(mapPicView.getMapModelType().compareTo("Source Map Model") == 0)	{ //$NON-NLS-1$
				maptoName = mapPicView.getPartlyQualifiedTargetRecDefName() + "_" + mapPicView.getPartlyQualifiedSourceRecDefName();	 //$NON-NLS-1$
				sourceType = "Source"; //$NON-NLS-1$
			}
			else{
				maptoName = getMapToName(mapPicView);
				sourceType = "NonSource"; //$NON-NLS-1$
			}
			if(sourceType.compareTo("Source") == 0){	 //$NON-NLS-1$
				mapto = new Mapto(maptoName, mapPicView.getSourceRecordDefName(), mapPicView.getTargetRecordDefName(),  SectionType_ENUM.GENERATED);
			}
			else{
				mapto = new Mapto(maptoName, null, mapPicView.getTargetRecordDefName(), SectionType_ENUM.GENERATED);
				
			}
			// One Mapping is made per MappingData, in list order, each linked both ways to the
			// Mapto; an empty list leaves the Mapto with no mappings.
			List fldMappingList = mapPicView.get_MapFieldMappingList();
			if (fldMappingList.size() > 0)
			{
				MappingData mappingdata ;
				for(Iterator iter = fldMappingList.iterator();iter.hasNext();)
				{
					mappingdata = (MappingData) iter.next();
					String expr = mappingdata.get_mappingExpression();
					Mapping mapping = new Mapping(expr);
					mapto.getMAPPING().add(mapping);
					mapping.setParent(mapto);
				}
			}
		}
		return mapto;
	}
	private String getMapToName(MapPictorialView mapPicView){
		String maptoname = ""; //$NON-NLS-1$
		if (mapPicView != null)
		{
		  // A map model type outside the three listed here leaves the name as an empty string.
		  if(mapPicView.getMapModelType().compareTo("Literal Map Model") == 0){ //$NON-NLS-1$
			maptoname = mapPicView.getPartlyQualifiedTargetRecDefName() + "_Literal"; //$NON-NLS-1$
		  }
		  else if(mapPicView.getMapModelType().compareTo("Variable Map Model") == 0){ //$NON-NLS-1$
			  maptoname = mapPicView.getPartlyQualifiedTargetRecDefName() + "_Variable";	 //$NON-NLS-1$
		  }
		  else if(mapPicView.getMapModelType().compareTo("TargetField Map Model") == 0){ //$NON-NLS-1$
			  maptoname = mapPicView.getPartlyQualifiedTargetRecDefName() + "_TargetField"; //$NON-NLS-1$
		  }
		}
		return maptoname;	
	}
    /**
     * This method returns the TaskInitialization if statement 
     */
	public IfStatement getTaskInitialization_ifStatement()
	{
		// The pre-entry is cast to IfStatement, so a pre-entry of another type throws
		// ClassCastException.
		if ( this.getTaskModel().get_Task_CustModel() != null )
			return (IfStatement)this.getTaskModel().get_Task_CustModel().getPreEntry();
		else
			return null;
	}
	public IfStatement getTaskFinalization_ifStatement()
	{
		if ( this.getTaskModel().get_Task_CustModel() != null )
			return (IfStatement)this.getTaskModel().get_Task_CustModel().getPostEntry();
		else
			return null;
	}
	
	/**
	 * This method dispatches TaskModelDeleteEvent objects 
	 */
    @Override
    public void dispatchTaskModelDelete(TaskModelDeleteEvent event) throws CWException
    {
        // Marking the view dirty is the whole response; the next getInstance call rebuilds the
        // node list from the changed model.
        this.setDirty(true);
    }

    /**
	 * This method is called to dispatch TaskModelAddEvent objects
	 */
    @Override
    public void dispatchTaskModelAdd(TaskModelAddEvent event) throws CWException
    {
    	this.setDirty(true);
    }

    /**
	 * This method dispatches TaskModelUpdateEvent. 
	 * 
	 */
    @Override
    public void dispatchTaskModelUpdate(TaskModelUpdateEvent event) throws CWException
    {
        this.setDirty(true);
    }	
}
