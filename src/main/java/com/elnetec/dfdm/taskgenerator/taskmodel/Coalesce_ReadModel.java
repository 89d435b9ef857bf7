package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.XRefSegment;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p><code> Coalesce_ReadModel </code></p>
 * 
 * This class suits as a grouping factor for a group of ReadModels that are
 * coalescable back, indicating that they were coalesed back in read-model
 * building phase and having identifier as same.
 */
public class Coalesce_ReadModel extends BaseReadModel
{
	
	/**
	 * Holds reference to list of XRefSegment objects corresponding
	 * to this coalesce_ReadModel, derived out of various read_models and
	 * optimized as one RECORD_READ_MODEL.
	 */
	private List<XRefSegment> _xRefSegs;


	/**
	 * Holds reference to list of CustomizationModel objects corresponding
	 * to this coalesce_ReadModel, derived from same read_models (their
	 * customization models for all their pre-read, pre-write, 
	 * post-read, post-write logic).
	 */
	private List<CustomizationModel> _customizationModels;
	
	
	/**
	 *  Creates a Coalesce_RecordReadModel object, which purposed to hold
	 *  xrefsegs which were coalescable back, while building the readmodels.
	 * 
	 * @param taskModel  The taskModel for the entire datamodel.
	 * @param xRefSeg  The XRefSegment corresponding to this readModel.
	 * @param customizationModel  The customizationModel for this readModel.
	 *  
	 */
	protected Coalesce_ReadModel(TaskModel taskModel,
			com.elnetec.dfdm.datamodel.concrete.XRefSegment xRefSeg,
			CustomizationModel customizationModel)
	{
		/*
		 * Call to super class constructor. 
		 */
		super(taskModel);		
		
		// Seeds both lists with the first segment and model. Segments coalesced later are appended
		// through the add methods.
		add_xRefSegs(xRefSeg);
		
		// A null customization model is skipped, so this list can still be empty after
		// construction.
		add_customizationModels(customizationModel);
	}
	
	

	/**
	 * Associates the DG (data generator) read model with this coalesce
	 * Readmodel.
	 * 
	 * @param childModel The model under which the coalesce readmodel 
	 * was found.
	 * @param dgReadModel The DGReadModel instance to be added
	 */
	@Override
	public void insertDGModelAt(IModelList childModel, DGReadModel dgReadModel)
	{
		// The DG model performs the association itself; this model's child list is not changed
		// here.
		dgReadModel.associateThisModel_withCoalesceModel(childModel,this);
	}
	

	
	
	
	/**
	 * Gets the CustomizationModel objects associated with this
	 * Coalesce_ReadModel. These customization model objects are
	 * essentially generated out of all such PRE/POST read/write logics
	 * entries.
	 * 
	 * @return object of type <code>List<CustomizationModel></code> 
	 * 
	 * 
	 */	
	protected List<CustomizationModel> get_customizationModels()
	{
		// Created lazily so that this getter never returns null.
		if(_customizationModels == null)
			_customizationModels = new ArrayList<CustomizationModel>();
		
		return _customizationModels;
	}
	
	/**
	 * Adds the CustomizationModel instance to the list of customization
	 * models, if it is not null.
	 * 
	 * @param custmodel CustomizationModel object 
	 * 
	 */
	public void add_customizationModels(
			CustomizationModel custmodel)
	{
		if (custmodel != null)
		{
			get_customizationModels().add(custmodel);
		}
	}
	
	
	/**
	 * Returns list of XRefSegment objects corresponding to this
	 * Coalesce_RecordReadModel.
	 * 
	 *  @return List<XRefSegment> Returns list of XRefSegment objects 
	 */	
	protected List<XRefSegment> get_xRefSegs()
	{
		if(_xRefSegs == null)
			_xRefSegs =  new ArrayList<XRefSegment>();
		
		return _xRefSegs;
	}
	
	/**
	 * Adds the XRefSegment instance to the list of XRefSegments.
	 * 
	 * @param xRefSegs XRefSegment object 
	 * 
	 */
	public void add_xRefSegs(com.elnetec.dfdm.datamodel.concrete.XRefSegment xRefSegs)
	{
		// Segments are stored in arrival order without a duplicate check, and get_RecordDefs
		// follows that order.
		get_xRefSegs().add(xRefSegs);
	}

	
	
	
	/**
	 * Fetches the list of record instance names of the record defs
	 * linked to this coalesce readmodel object.
	 * 
	 * @return List<String> List of qualified names of each recordDef
	 */
	public List<String> getInstanceQualifiedRecDefNames()
	{
		List<String> instanceQualifiedRecDefNames = new ArrayList<String>();
		
		// Uses only record instance 0 of each definition. Segments whose definition cannot be
		// resolved are missing from the result, so it can be shorter than the segment list.
		Iterator<RecordDef> iter = get_RecordDefs().iterator();
		while (iter.hasNext())
		{
			com.elnetec.dfdm.datamodel.concrete.RecordDef recDef =
					(com.elnetec.dfdm.datamodel.concrete.RecordDef) iter.next();
			instanceQualifiedRecDefNames.add(recDef
					.getRecordInstanceName(0));
		}
		
		return instanceQualifiedRecDefNames;
		
	}
	
	/**
	 * Fetches the list of record def reference objects linked to this
	 * coalesce readmodel object.
	 * 
	 * 
	 * @return List<RecordDef> List of RecordDefs corresponding to 
	 * this coalesce readmodel.
	 */
	public List<RecordDef> get_RecordDefs()
	{

		List<RecordDef> recDefs = new ArrayList<RecordDef>();
		
		Iterator<XRefSegment> iter = get_xRefSegs().iterator();
		while (iter.hasNext())
		{
			// add_xRefSegs only accepts the concrete type, which is what makes this cast hold.
			com.elnetec.dfdm.datamodel.concrete.XRefSegment xrefSeg =
					(com.elnetec.dfdm.datamodel.concrete.XRefSegment) iter.next();
			
			String recDefName = xrefSeg.getRecordDefName();

			BaseDataModel baseDM = xrefSeg.getDataModel();
			// The name is looked up in the segment's own data model. Results that are null or not
			// RecordDefs are skipped.
			Object obj = baseDM.getObjectByQualifiedName(recDefName);

			if (obj != null && obj instanceof com.elnetec.dfdm.datamodel.concrete.RecordDef)
			{
				recDefs.add((RecordDef)obj);
			}
		}
		
		return recDefs;

	}

}
