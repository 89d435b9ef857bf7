package com.elnetec.dfdm.taskgenerator.jgoview;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.datamodel.helper.MappingData;
import com.elnetec.dfdm.taskgenerator.taskmodel.IModelList;
import com.elnetec.dfdm.taskgenerator.taskmodel.LiteralMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.NonSourceMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.SourceMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TargetFieldMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.VariableMapModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for building and maintaining Map Model information 
 * to be displayed in the GUI. Builds the Map Pictorial view for displaying in the gui
 * 
 * 
 */
public class MapPictorialView
{

	/**
	 * This holds the value for the name of the Source record definition for which the Map Model is built.
	 */
	private String _srcRecordDefName = "";
	
	/**
	 * This holds the value for the name of the Target record definition for which the Map Model is built.
	 */
	private String _targetRecordDefName = "";
	
	/**
	 * This holds the name of the Map Model view.
	 */
	private String _mapModelViewName = "";
	
	/**
	 * This holds the mapping data, which is used for building the source to target
	 * mappings.
	 */
	private List _mappingList = null;
	
	/**
	 * This holds the value for the type of the Model. Based on the Models,
	 * this class builds the Map Model for displaying in the gui.
	 * Those Models are SourceMapModel, LiteralMapModel,
	 *  VariableMapModel and TargetFieldMapModel.
	 */ 
	private int _modelType = -1;

	/**
	 * This is the record definition set name , to be displayed on the source list.
	 */
	private String _partlyQualifiedSrcRecDefName = "";
	
	/**
	 * This is the record definition set name , to be displayed on the target list.
	 */
	private String _partlyQualifiedTargetRecDefName = "";

	/**
	 * Parent model for this Map Model
	 */
	private IModelList _gParentModel = null;

	/**
	 * Parent map for this Map Model
	 */
	private MapPictorialView _enclosingMapView = null;

	/**
	 * This holds the Target record definition
	 */
	private RecordDef _targetRecordDef = null;
	/**
	 * default source record definition set name to be used , while displaying
	 */
	public static final String DEFAULT_SRCRECORD_DEF_SET = "Source";

	/**
	 * default target record definition set name to be used , while displaying
	 */
	public static final String DEFAULT_TGTRECORD_DEF_SET = "Target";

	/**
     * This is the specified GENERATED type.
     */
    public static final int GENERATED = 3;

    /**
	 * This holds the value for the type of the Model. Based on the Models,
	 * this class builds the Map Model for displaying in the gui. Those Models are
	 * the Source/Non-Source Map Model.
	 */
	private String _mapModelType = "";

	/**
	 * This holds the target field name.	
	 */
	private String _targetFieldName = "";
	
	/**
	 * Holds the mapping information
	 */
	private Mapto _mapto;
	
	/**
	 * Holds the parent model
	 */
	private IModelList _enclosingReadModel = null;

	/**
	 * Constructor - passing the Map Model and parent
	 * @param mapModel
	 * @param readModel
	 */	
	public MapPictorialView(MapModel mapModel, IModelList readModel) {
		//build the map model pictorial view
		buildPictorialMapView(mapModel,readModel);
		//build the mappings
		buildMappings(mapModel);

	}
	
	/**
	 * This method builds the pictorial view of the Map Model. 
	 * @param mapModel
	 * @param readModel 
	 */
	private void buildPictorialMapView(MapModel mapModel, IModelList readModel) {
		
		// Every map view gets GENERATED, whatever the map model subclass, including subclasses
		// matched by no branch below.
		_modelType = MapPictorialView.GENERATED;
		/*** Obtain the map model view depending on the type of the map model ***/
		if(mapModel instanceof SourceMapModel){
			/**set the source record definition to be used */
			setSourceRecordDefName(mapModel.get_EnclosingSourceRecDefName());
			// Both names must be set before the view name is built, because buildMapModelViewName
			// reads them back through the getters.
			setTargetRecordDefName(mapModel.getQualifiedTargetRecordDefName());
			_mapModelViewName = buildMapModelViewName(getSourceRecordDefName(), getTargetRecordDefName());
			setMapModelType("Source Map Model");
			// The parent is stored only for recognised map model subclasses. Otherwise it stays
			// null, and so do the view name and the map model type.
			_enclosingReadModel = readModel;
		}
		else if(mapModel instanceof NonSourceMapModel)
		{
			/**set the target record definition to be used */
			String target = ".Target.";
			// The view name uses the text after the first ".Target." marker. For "Set.Target.Acct"
			// it gives "Map_Literals_to_Acct".
			if(mapModel instanceof LiteralMapModel){
				
				setTargetRecordDefName(mapModel.getQualifiedTargetRecordDefName());
				_mapModelViewName = "Map_Literals_to_" +  _targetRecordDefName
				.substring(_targetRecordDefName.indexOf(target)+target.length());
				setMapModelType("Literal Map Model");
				_enclosingReadModel = readModel;
			}
			else if(mapModel instanceof VariableMapModel){
				setTargetRecordDefName(mapModel.getQualifiedTargetRecordDefName());
				_mapModelViewName = "Map_Variable_to_"+  _targetRecordDefName
				.substring(_targetRecordDefName.indexOf(target)+target.length());
				setMapModelType("Variable Map Model");
				_enclosingReadModel = readModel;
			}
			else if(mapModel instanceof TargetFieldMapModel){
				setTargetRecordDefName(mapModel.getQualifiedTargetRecordDefName());
				_mapModelViewName = "Map_TargetField_to_"+  _targetRecordDefName
				.substring(_targetRecordDefName.indexOf(target)+target.length());
				setMapModelType("TargetField Map Model");
				_enclosingReadModel = readModel;
			}
		}
	}

	/**
	 * This method builds the Map model view name to be displayed on the gui. 
	 * This is built from the source and target names.
	 * @param recordDefName
	 * @param targetRecordDefName
	 * @return
	 */
	private String buildMapModelViewName(String recordDefName,
			String 	targetRecordDefName) {
		/**this is map_sourcerecorddefname_to_targetrecorddefname*/
		String src = ".Source.";
		// With no marker, indexOf gives -1, so -1 + 8 drops the first 7 characters. A name shorter
		// than 7 characters then throws StringIndexOutOfBoundsException.
		String target = ".Target.";
		
		// Only the first ".Source." counts. "Lib.Source.Cust" gives "Cust", and with target
		// "Lib.Target.Acct" the result is "Map_Cust_to_Acct".
		String srcnm = recordDefName.substring(recordDefName.indexOf(src)+src.length());
		String targetnm = targetRecordDefName.substring(targetRecordDefName.indexOf(target)+target.length());
		String mapViewname = "Map_"+srcnm+"_to_"+targetnm;
		return mapViewname;
	}
	
	/**
	* This method adds each mapping to the list
	* @param fldMapping
	*/
	private void addFieldMappingsToList(MappingData fldMapping){

		/** gets the field mapping from the map model and add to the mapping list
		 * while building the mappings
		 */			
			get_MapFieldMappingList().add(fldMapping);			
		
	}

	/**
	 * This method gets the list of mappings
	 * @return
	 */
	public List get_MapFieldMappingList() {
		// The list is created on first use, so this getter never returns null.
		if(_mappingList==null)
			_mappingList = new ArrayList();
		return _mappingList;
	}
	
	/**
	 * This method builds the mappings 
	 * @param mapModel
	 */
	public void buildMappings(MapModel mapModel){
		// The constructor adds exactly one mapping. Each further call appends another one, and a
		// null mapping is stored as a null element.
		MappingData fldMapping = mapModel.get_fieldMapping();
		addFieldMappingsToList(fldMapping);
	}

	/**
	 * This method gets the parent model for this map model
	 * @return
	 */
	public IModelList getEnclosingReadModel(){
		return _enclosingReadModel;
	}
	
	/**
	 * set the target record definition name to be displayed on the gui
	 * @param targetRecDefPath
	 */
	private String setTargetRecordDefName(String targetRecDefPath){		
		_targetRecordDefName = targetRecDefPath;
		// Storing the path also derives the partly qualified name, so the path must not be null.
		setPartlyQualifiedTargetRecordDefName(targetRecDefPath);
		return _targetRecordDefName;
	}

	/**
	 * This method gets the target record definition of this map model
	 * @return
	 */
	public RecordDef getTargetRecordDef(){
		return _targetRecordDef;
	}
	
	/**
	 * set the source record definition name to be displayed on the gui
	 * @param recordDefName
	 */
	private  String setSourceRecordDefName(String recordDefName){		
		_srcRecordDefName = recordDefName;
		setPartlyQualifiedSourceRecordDefName(recordDefName);
		return _srcRecordDefName;
	}

	/**
	 * This method gets the source record definition name of this map model
	 * @return
	 */
	public String getSourceRecordDefName(){
		return _srcRecordDefName;
	}
	
	/**
	 * This method modifies the record definition set name to be displayed on the Source list
	 * @param recordDefName
	 */
	private void setPartlyQualifiedSourceRecordDefName(String recordDefName){
		// Drops everything up to and including the first dot: "Lib.Source.Cust" becomes
		// "Source.Cust". With no dot, indexOf gives -1 + 1 = 0, so the whole name is kept.
		_partlyQualifiedSrcRecDefName =  
			recordDefName.substring(recordDefName.indexOf(".")+1);
	}
	
	/**
	 * This method gets the record definition set name to be displayed on the Source list
	 * @return
	 */
	public String getPartlyQualifiedSourceRecDefName(){
		return _partlyQualifiedSrcRecDefName;
	}

	/**
	 * This method modifies the record definition set name to be displayed on the Target list
	 * @param targetRecDefPath
	 */
	private void setPartlyQualifiedTargetRecordDefName(String targetRecDefPath){
		// Same rule as the source name: "Lib.Target.Acct" becomes "Target.Acct".
		_partlyQualifiedTargetRecDefName = 
			targetRecDefPath.substring(targetRecDefPath.indexOf(".")+1);
	}
	
	/**
	 * This method gets the record definition set name to be displayed on the Target list
	 * @return
	 */
	public String getPartlyQualifiedTargetRecDefName(){
		return _partlyQualifiedTargetRecDefName;
	}
	
	/**
	 * This method gets the target record definition name of this map model to be displayed on the gui
	 * @return
	 */
	public String getTargetRecordDefName(){
		return _targetRecordDefName;
	}
	
	/**
	 * This method gets the map model view name to be displayed on the gui
	 * @return
	 */
	public String getMapModelViewName(){
		return _mapModelViewName;
	}
	
	/**
	 * This method gets the type of the map model
	 * @return
	 */
	public int getModelType()
	{
		return _modelType;
	}
	
	/**
	 * This method gets the target field name of the map model
	 * @return
	 */
	public String getTargetFieldName()
	{
		return _targetFieldName;
	}
		
	/**
	 * This method sets the map model type to be used for displaying in the gui
	 * @param type
	 */
	private void setMapModelType(String type){
		_mapModelType = type;
	}
	
	/**
	 * This method gets the map model type to be used for displaying in the gui
	 * @return
	 */
	public String getMapModelType(){
		return _mapModelType;
	}

	/**
	 * This method sets the mapto 
	 * @param mapto
	 */
	public void setMapto(Mapto mapto){
		_mapto = mapto;
	}
   
	/**
	 * This method gets the mapto
	 */
	public Mapto getMapto(){
		return _mapto;
	}
	
	/**
	 * This method gets the parent model for this map model
	 * @return
	 */
	public IModelList get_gParentModel() {
		// This parent is independent of the one passed to the constructor (see
		// getEnclosingReadModel). It is null until set_gParentModel is called.
		return _gParentModel;
	}

	/**
	 * This method set the parent model for this map model
	 * @param parentModel
	 */
	public void set_gParentModel(IModelList parentModel) {
		_gParentModel = parentModel;
	}

	/**
	 * This method gets the parent map model for this map model
	 * @return
	 */
	public MapPictorialView get_enclosingMapView() {
		return _enclosingMapView;
	}

	/**
	 * This method sets the parent map model for this map model
	 * @param mapView
	 */
	public void set_enclosingMapView(MapPictorialView mapView) {
		// The constructor never sets this; it stays null unless set here.
		_enclosingMapView = mapView;
	}
}
