package com.elnetec.dfdm.taskgenerator.jgoview;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.taskgenerator.taskmodel.BaseModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.Coalesce_ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.IModelList;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;

import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for maintaining the Coalesce Read Model information to 
 * be used for displaying in the gui . 
 * 
 * 
 */
public class CoalescePictorialView
{
	/**
	 * This holds the value for the name of the Record Definition for which the Coalesce
	 * Read Model is built. 
	 */
	private String _recordDefName = "";	
	
	/**
	 * This is the Record Definition object.
	 */	
	private RecordDef _recordDef = null;
	
	/**
	 * This holds the parent for the Coalesce Read Model which has to be enclosed in this view. 
	 */
	private IModelList _enclosingParent = null;
	
	/**
	 * This holds the parent which has to be enclosed in this view.
	 */
	private CoalescePictorialView _enclosingView = null;
	
	/**
	 * This holds the Coalesce Read Model object for which this View class is built.  
	 */
	private BaseModel model = null;
	
	/**
	 * This indicates if the Loop for Coalesce Read Model is a repeat loop or not. 
	 */
	private boolean _bIsRepeatLoop = false;
	
	/**
	 * This is the specified READ type. 
	 */
	public static final int READ = 0;
	
	/**
	 * This is the data type specified for generating data.  
	 */
	public static final int GENERATE_DATA = 1;
	
	/**
	 * This is the specified WRITE type. .	
	 */
	public static final int WRITE = 2;	
	
	/**
	 * This is the specified GENERATED type.	
	 */
	public static final int GENERATED = 3;
	
	/**
	 * This holds the value for the type of the Model. Based on the Models,
	 * this class builds the Coalesce Read Model for displaying in the gui.
	 */ 
	private int _modelType = -1;	
	
	/**
	 * Constructor - passing Coalesce Read Model
	 * @param cReadModel
	 * @param parent
	 */	
	public CoalescePictorialView(Coalesce_ReadModel cReadModel,
			IModelList parent) {
		// A null model leaves every field at its default: empty name, type -1, no parent or
		// enclosing view, not a repeat loop. setModel still runs, so getModel() returns null.
		buildPictorialView(cReadModel, parent);

	}

	/**
	 * This method builds the pictorial view of the Coalesce Read Model. 
	 * @param cReadModel
	 * @param parentReadModel
	 */
	private void buildPictorialView(Coalesce_ReadModel cReadModel, IModelList parentReadModel) {
		//get the Coalesce Read Model data
		getReadModelData(cReadModel, parentReadModel);
		
		//set the Coalesce Read Model 
		setModel(cReadModel);
	}

	/**
	 * This method gets the Coalesce Read Model data. 
	 * @param mdl
	 * @param parentReadModel
	 */
	private void getReadModelData(Coalesce_ReadModel mdl,IModelList parentReadModel) {
		
		// Without a model nothing is read, so a null model gives a view with only default values.
		if(mdl != null)
		{
			
			// The list must not be null, because it is iterated below without a check.
			List recordDefList = mdl.get_RecordDefs();
			
			// All three branches store the same parent unchanged; the cast in the middle branch
			// does not change the value. A null parent falls through to the last branch and is
			// stored as null.
			if(parentReadModel instanceof TaskModel )
			{
				setEnclosingReadModelForView(parentReadModel);
			}
			else if(parentReadModel instanceof Coalesce_ReadModel)
			{
				setEnclosingReadModelForView((Coalesce_ReadModel)parentReadModel);
			}
			else
			{
				setEnclosingReadModelForView(parentReadModel);
			}
			
					
			// The enclosing view of a coalesce view is always the view itself, not a view of the
			// parent.
			setEnclosingView(this);

			/* get the import record definition set
		     * to display in the GUI
		     */
			Iterator iter = recordDefList.iterator();
			// An empty list leaves the name as the empty string.
			while(iter.hasNext()){
				RecordDef recDef = (RecordDef) iter.next();
				// Each name is followed by the separator, including the last. For definitions A
				// and B the result is "A;  B;  ". The name starts empty and is only built here, so
				// it is built once per instance.
				_recordDefName = _recordDefName+ recDef.getName();
				
				/** This is to separate multiple import record definition set in the GUI*/				
				_recordDefName = _recordDefName + ";  ";
			}
			
			// Every coalesce view gets GENERATE_DATA, whatever record definitions it holds.
			_modelType = CoalescePictorialView.GENERATE_DATA;				
			// The repeat-loop flag comes from whether the model is a container type.
			_bIsRepeatLoop = mdl.isContainerType();
		}
		
	}		
	
	/**
	 * This method sets the parent which has to be enclosed in this view.
	 * @param obj
	 */
	private void setEnclosingView(CoalescePictorialView obj) {
		_enclosingView = obj;		
	}
	
	/**
	 * This method gets the parent which has to be enclosed in this view.
	 * @return
	 */
	public Object getEnclosingView() {
		// The field is a CoalescePictorialView, but it is returned as Object, so callers must
		// cast.
		return _enclosingView;		
	}
	
	/**
	 * This method sets the parent for the Coalesce Read Model which has to be enclosed in this view. 
	 * @param parentReadModel
	 */
	private void setEnclosingReadModelForView(IModelList parentReadModel) {
		_enclosingParent = parentReadModel;		
	}
	
	/**
	 * This method gets the parent for the Coalesce Read Model which has to be enclosed in this view. 
	 * @return
	 */
	public IModelList getEnclosingReadModelForView() {
		return _enclosingParent;		
	}

	/**
	 * This method gets the Coalesce Read Model object for which this View class is built. 
	 * @return
	 */
	public BaseModel getModel() {
		return model;
	}

	/**
	 * This method sets the Coalesce Read Model object for which this View class is built.
	 * @param model
	 */
	public void setModel(BaseModel model) {
		this.model = model;
	}
	
	/**
	 * This method checks if the Loop for Coalesce Read Model is a repeat loop or not. 
	 * @return
	 */
	public boolean is_RepeatLoop(){
		return _bIsRepeatLoop; 
		 
	 }
	
	/**
	 * This method sets a value indicating if the Loop for Coalesce Read Model is a repeat loop or not.
	 * @param isRepeatLoop
	 */
	public void set_RepeatLoop(boolean isRepeatLoop){
		
		_bIsRepeatLoop = isRepeatLoop;
		
	 }
	
	/**
	 *  This method gets the Coalesce Read Model record definition set name to be displayed on the gui. 
	 * @return
	 */
	public String getModelRecordDefName() {
		return _recordDefName;
	}


	/**
	 * This method gets the Coalesce Read Model record definition
	 * @return
	 */
	public RecordDef getModelRecordDef() {
		return _recordDef;
	}
	
	/**
	 * This method gets the type of the Coalesce Read Model. 
	 * @return
	 */
	public int get_modelType() {
		return _modelType;
	}

	/**
	 * This method sets the type of the Coalesce Read Model (one of the READ, GENERATE_DATA, WRITE, GENERATED).
	 * @param type
	 */
	public void set_modelType(int type) {
		this._modelType = type;
	}	
}
