package com.elnetec.dfdm.taskgenerator.jgoview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.taskgenerator.taskmodel.BaseModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.Coalesce_ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.CustomizationModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.DGReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.IModelList;
import com.elnetec.dfdm.taskgenerator.taskmodel.OccursReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.ReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.RecordReadModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TaskModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.WriteModel;

/** 
 * This class is responsible for maintaining information about the Database Table to 
 * be used for displaying in the GUI . 
 * 
 * Based on the Models, this class builds the DBTableView for displaying in the gui. 
 * Those Models are the Read and Write Models.
 * 
 *
 */
public class DBTablePictorialView
{
	/**
	 * This holds the value for the name of the Record Definition for which the Read/Write Model is built. 
	 */
	private String _recordDefName = "";
	
	/**
	 * This indicates if the Write Model is a conditional write or not.
	 */	
	private boolean _bConditionalWrite = false;
	
	/**
	 * This is the Record Definition object.
	 */	
	private RecordDef _recordDef = null;
	
	/**
	 * This holds the parent for the Read/Write Model which has to be enclosed in this view. 
	 */
	private IModelList _enclosingParent = null;
	
	/**
	 * This holds the parent which has to be enclosed in this view.
	 */
	private Object _enclosingView = null;
	
	/**
	 * This holds the Read/Write Model object for which this View class is built. 
	 */
	private BaseModel model = null;
	
	/**
	 * This indicates if the Loop for Read/Write Model is a repeat loop or not. 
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
     * This is the specified OCCUR type.
     */
    public static final int OCCUR = 4;
    
	/**
	 * This holds the value for the type of the Model. Based on the Models,
	 * this class builds the Table View for displaying in the gui. 
	 */ 
	private int _modelType = -1;	
	
	/**
	 * Constructor - passing the Read/Write Model
	 * @param model
	 * @param parentReadModel
	 */	
	public DBTablePictorialView(Object model,
			IModelList parentReadModel) {
		// A model that is neither a ReadModel nor a WriteModel only reaches setModel. Its name
		// stays empty and its type stays -1. A non-BaseModel fails the cast there, while null
		// passes it.
		buildPictorialView(model, parentReadModel);

	}

	/**
	 * This method builds the pictorial view of the Read/Write Model. 
	 * @param model
	 * @param parentReadModel 
	 */
	private void buildPictorialView(Object model, IModelList parentReadModel) {
		//get the ReadModel data
		if(model instanceof ReadModel){
			getReadModelData( model, parentReadModel);
		}
		else if(model instanceof WriteModel){
			getWriteModelData(model, parentReadModel);
		}
		//set the ReadModel or WriteModel
		setModel((BaseModel) model);
	}

	/**
	 * This method gets the Read Model data. 
	 * @param model
	 * @param parentReadModel
	 */
	private void getReadModelData(Object model,IModelList parentReadModel) {
		
		/**Check whether it's an instance of ReadModel*/
		
		if(model instanceof ReadModel)
		{
			// get_recordDef() must not return null, since its name is read straight away.
			ReadModel readModel = (ReadModel)model;
			
			/**To get the Record Definition set name from the Partly qualified path */
			_recordDefName = readModel.get_recordDef()
			.getPartlyQualifiedName(RecordDefSet.class.getName());			
			
			// For read models, _recordDefName ends up as the plain getName() value; the partly
			// qualified name set just above is replaced a few lines below. For write models, the
			// partly qualified name is kept.
			_recordDef = readModel.get_recordDef();

			// Only TaskModel, ReadModel and Coalesce_ReadModel parents are stored. With those, the
			// enclosing view is this view. Any other parent, including null, leaves both the
			// parent and the enclosing view null. The two setters are independent, so their order
			// in each branch does not matter.
			if(parentReadModel instanceof TaskModel )
			{
				setEnclosingView(this);
				setEnclosingReadModelForView(parentReadModel);
			}
			else if(parentReadModel instanceof ReadModel)
			{
				setEnclosingReadModelForView((ReadModel)parentReadModel);
				setEnclosingView(this);
			}
			else if(parentReadModel instanceof Coalesce_ReadModel)
			{
				setEnclosingReadModelForView((Coalesce_ReadModel)parentReadModel);
				setEnclosingView(this);
			}

			/* get the table name for the record definition
		     * to display in the GUI
		     */
			_recordDefName = _recordDef.getName();
		 
			/**To differenciate between the models, so as to display the gui accordingly */
			if(model instanceof RecordReadModel)
			{
				// A ReadModel of another subclass matches none of these and keeps type -1.
				_modelType = DBTablePictorialView.READ;
			}
			else if(model instanceof OccursReadModel){
				_modelType = DBTablePictorialView.OCCUR;
			}
			else if(model instanceof DGReadModel){
				_modelType = DBTablePictorialView.GENERATE_DATA;
			}
			
			// Only a RecordReadModel carries a repeat-loop flag; other read models keep false.
			if(readModel instanceof RecordReadModel){
				_bIsRepeatLoop = ((RecordReadModel)readModel).isRepeatLoop();
			}
		}
	}	
	
	/**
	 * This method sets the parent which has to be enclosed in this view.
	 * @param obj
	 */
	private void setEnclosingView(DBTablePictorialView obj) {
		_enclosingView = obj;		
	}
	
	/**
	 * This method gets the parent which has to be enclosed in this view.
	 * @return
	 */
	public Object getEnclosingView() {
		// Only read views with a recognised parent set this; for write views it is always null.
		return _enclosingView;		
	}
	
	/**
	 * This method gets the the Write Model data. 
	 * @param model
	 * @param parentReadModel
	 */
	private void getWriteModelData(Object model,IModelList parentReadModel) {
		
		/**Check whether it's an instance of WriteModel*/
		
		if(model instanceof WriteModel){
			
			// A write view never sets its enclosing view. It stores any parent, including null,
			// with no type check.
			WriteModel writeModel = (WriteModel)model;
			
			/**To get the Record Definition set name from the Partly qualified path */
			_recordDefName = writeModel.get_recordDef()
			.getPartlyQualifiedName(RecordDefSet.class.getName());
			
			_recordDef = writeModel.get_recordDef();
			
      	    /** This is to identify the type model for displaying the GUI */
			_modelType = DBTablePictorialView.WRITE;
			
			setEnclosingReadModelForView(parentReadModel);			
			 // The conditional-write flag is the outer-join flag of the write model; read views
			 // always keep false.
			 _bConditionalWrite = writeModel.is_OuterJoinwrite();
		 }		
	 }	
	
	/**
	 * This method gets the post customization logic entry for both read and write models
	 * @return
	 */
	public ILogicEntry get_PostEntry(){
		
		CustomizationModel custModel = null;
		
		// Returns null when the model is neither a read nor a write model, or when it has no
		// customization model.
		if(model instanceof ReadModel){
			custModel = ((ReadModel)model).get_customizationModel();
			if(custModel != null)
			{
				return custModel.getPostEntry();
			}
		}else if(model instanceof WriteModel){
			custModel = ((WriteModel)model).get_customizationModel();
			if(custModel != null)
			{
				return custModel.getPostEntry();
			}
		}		
		return null;
	}
	
	/**
	 * This method gets the pre customization logic entry for both read and write models
	 * @return
	 */
	public ILogicEntry get_PreEntry(){
		
		CustomizationModel custModel = null;
		
		// Same null cases as get_PostEntry.
		if(model instanceof ReadModel){
			custModel = ((ReadModel)model).get_customizationModel();
			if(custModel != null)
			{
				return custModel.getPreEntry();
			}
		}else if(model instanceof WriteModel){
			custModel = ((WriteModel)model).get_customizationModel();
			if(custModel != null)
			{
				return custModel.getPreEntry();
			}
		}		
		return null;
	}
	
	/**
	 * This method sets the parent for the Read/Write Model which has to be enclosed in this view. 
	 * @param parentReadModel
	 */
	private void setEnclosingReadModelForView(IModelList parentReadModel) {
		_enclosingParent = parentReadModel;		
	}
	
	/**
	 * This method checks if the Write Model is a conditional write or not.
	 * @return
	 */
	public boolean getConditionalWrite(){		
		return _bConditionalWrite;
	}

	/**
	 * This method gets the parent for the Read/Write Model which has to be enclosed in this view. 
	 * @return
	 */
	public IModelList getEnclosingReadModelForView() {
		return _enclosingParent;		
	}
	
	/**
	 * This method gets the type of the Read/Write Model.
	 * @return
	 */
	public int getType()
	{
		// Gives -1 when the model type was not recognised during construction.
		return _modelType;
	}
	
	/**
	 * This method gets the Read/Write Model record definition name to be displayed on the gui. 
	 * @return
	 */
	public String getModelRecordDefName()
	{
		return _recordDefName;
	}
	
	/**
	 * This method gets the Read/Write Model record definition
	 * @return
	 */
	public RecordDef getModelRecordDef()
	{
		return _recordDef;
	}	

	/**
	 * This method gets the Read/Write Model object for which this View class is built.
	 * @return
	 */
	public BaseModel getModel() {
		return model;
	}

	/**
	 * This method sets the Read/Write Model object for which this View class is built.
	 * @param model
	 */
	public void setModel(BaseModel model) {
		this.model = model;
	}
	
	/**
	 * This method checks if the Loop for Read Model is a repeat loop or not.
	 * @return
	 */
	public boolean is_RepeatLoop(){
		return _bIsRepeatLoop; 
	}
	
	/**
	 * This method sets a value indicating if the Loop for Read Model is a repeat loop or not.
	 * @param isRepeatLoop
	 */
	public void set_RepeatLoop(boolean isRepeatLoop){
		_bIsRepeatLoop = isRepeatLoop;
	 }
}
