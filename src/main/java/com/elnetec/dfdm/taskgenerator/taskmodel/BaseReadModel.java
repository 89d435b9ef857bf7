package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.dfdm.datamodel.concrete.GenerationOptions;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.XRefSegment;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 * <code> BaseReadModel </code>
 * </p>
 * 
 * BaseReadModel is the BASE class containing the framework for the read
 * model classes.
 * 
 */

public abstract class BaseReadModel extends BaseModel implements IModelList,
		IBaseModel
{
	/**
	 * Reference to the task model containing all the contents for Read Model
	 */
	private TaskModel _taskModel = null;

	/**
	 * List of all child models contained by this Parent Read model
	 */
	private List<IBaseModel> _childrenModelList = new ArrayList<IBaseModel>();

	/**
	 * Root level Read Model OR Container Type of Read Model OR Any XRefList
	 * based model
	 */
	public static final int RECORD_READ_MODEL = 0;

	/**
	 * Elementary Read Model OR Concrete read model based out of
	 * RecordDef/Subsegment of a RecordDef
	 */
	public static final int DG_READ_MODEL = 1;

	/**
	 * Occurs based Read Model OR Occurs RecordDef/Subsegment of a RecordDef or
	 * Container Record Def
	 */
	public static final int OCCUR_READ_MODEL = 2;

	/**
	 * protected construcor to be called only by sub-class constructors.
	 * 
	 * 
	 */
	protected BaseReadModel(TaskModel taskModel)
	{
		// This task model is the root from which getEnclosingParentModel starts its search.
		set_taskModel(taskModel);
	}

	/**
	 * Factory Method to get appropriate Concrete type of Read Model.
	 * 
	 * @return ReadModel
	 * 
	 * @param taskModel The task model the read model belongs to.
	 * @param xRefSeg concrete XRefSegment for which a Read Model needs to be
	 *              created.
	 * @param customizationModel The CustomizationModel which is
	 *                     associated to the created ReadModel.
	 */
	static ReadModel getConcreteReadModel(TaskModel taskModel,
			XRefSegment xRefSeg, CustomizationModel customizationModel)
	{
		ReadModel readModel = null;

		/*
		 * Determine the concrete type of Read Model by checking the
		 * RecordDef/GenerationOption with which this XRefSegment is associated.
		 */
		int mode = determineConcreteType(xRefSeg);

		switch (mode)
		{
			case RECORD_READ_MODEL:
				readModel = new RecordReadModel(taskModel, xRefSeg,
						customizationModel);
				break;

			case DG_READ_MODEL:
				readModel = new DGReadModel(taskModel, xRefSeg,
						customizationModel);
				break;
			case OCCUR_READ_MODEL:
				readModel = new OccursReadModel(taskModel, xRefSeg,
						customizationModel);
				break;
			// Reached when mode is -1: there is no RecordDef, or the RecordDef is neither source
			// nor target. Throwing here means callers never receive a null model.
			default:
				// Due to some internal error, we could not determine concrete
				// read model type to create
				throw new TaskGenerationException(
						TaskGenerationConstants.FAILED_TO_CREATE_READMODEL,
						new String[]
						{ xRefSeg.getRecordDefName() });
		}
		readModel.set_customizationModel(customizationModel);
		return readModel;

	}

	/**
	 * This method will determine the type of concrete read model that will need
	 * to be created, based on whether the associated RecordDef is a source or
	 * a target, whether it has occurs and on the generation options of the
	 * segment.
	 * 
	 * @param xrefSeg
	 * @return Concrete read model type, or -1 if it cannot be determined
	 */
	private static int determineConcreteType(XRefSegment xrefSeg)
	{
		int mode = -1;

		// Fetch the concrete RecordDef associated with this segment
		RecordDef recDef = xrefSeg.getConcrete_RecordDef();

		// Source is tested first, so a RecordDef that is both source and target becomes
		// RECORD_READ_MODEL.
		if (recDef != null && recDef.isSource())
		{
			// file based source segment
			mode = RECORD_READ_MODEL;
		}
		else if (recDef != null && recDef.isTarget())
		{
		    // The cast assumes the segment's options are either GenerationOptions or null.
		    GenerationOptions genOpts = (GenerationOptions) xrefSeg.getGENERATIONOPTIONS();
			// pure target segment
			if((recDef.getOccurs() != null) && (genOpts == null || genOpts.isOccurs()))
			{
			  mode = OCCUR_READ_MODEL;
			}
			else
			{
			  mode = DG_READ_MODEL;
			}
		}

		return mode;
	}

	/**
	 * 
	 * Creates a Coalesce_ReadModel object.
	 * 
	 * @param taskModel
	 *            The taskModel for the entire datamodel.
	 * @param xRefSeg
	 *            The XRefSegment corresponding to this readModel.
	 * @param customizationModel
	 *            The customizationModel for this readModel.
	 * @return Coalesce_ReadModel object
	 */
	public static Coalesce_ReadModel getInstance_Coalesce_ReadModel(
			TaskModel taskModel, XRefSegment xRefSeg,
			CustomizationModel customizationModel)
	{
		// determineConcreteType never yields a coalesce model; this method is the only way one is
		// made here.
		Coalesce_ReadModel coalesceRMObj = new Coalesce_ReadModel(taskModel,
				xRefSeg, customizationModel);

		return coalesceRMObj;

	}

	/**
	 * This method finds if this read model has a children readmodel which can
	 * generate a READ for the input file or not, hence further recursing down
	 * in-search of as explained above.
	 * 
	 * @return
	 *         <p>
	 *         <code>boolean</code> true or false
	 *         </p>
	 */
	protected boolean isReadModelNeeded()
	{
		// An empty child list returns false. A subtree made only of ReadModels also returns false.
		// The first non-ReadModel descendant returns true.
		Iterator<IBaseModel> iter = getChildrenModelList().iterator();
		while (iter.hasNext())
		{
			IBaseModel obj = iter.next();
			/*
			 * If we find any object apart from ReadModel type, then we will
			 * qualify this read model for generating a READ Statement
			 */
			if (obj instanceof ReadModel)
			{
				ReadModel readModel = (ReadModel) obj;
				/*
				 * Recursively traverse down till we find some object of type
				 * which is not of type ReadModel.
				 */
				if (readModel.isReadModelNeeded())
				{
					return true;
				}
			}
			else
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Method used to add to children model list for this Read Model.
	 * 
	 * @param modelObject The model to add.
	 */
	@Override
	public void addToModelChildrenList(BaseModel modelObject)
	{
		// Children are kept in insertion order with no duplicate check.
		_childrenModelList.add(modelObject);
	}

	/**
	 * Method used to add to children model list at a specified point.
	 * 
	 * @param index The position to insert at.
	 * @param modelObject The model to add.
	 */
	@Override
	public void addToModelChildrenList(int index, BaseModel modelObject)
	{
		// Follows List.add bounds: an index below 0 or above size() throws
		// IndexOutOfBoundsException.
		_childrenModelList.add(index, modelObject);
	}

	/**
	 * Get the list of children that this model contains.
	 * 
	 * @return List<IBaseModel>
	 */
	@Override
	public List<IBaseModel> getChildrenModelList()
	{
		// Returns the live list. Changes made by a caller alter this model's children directly.
		return _childrenModelList;
	}

	/**
	 * Simple set method for the list of children that this model contains.
	 * 
	 * @param list
	 *            List<IBaseModel>
	 */
	public void set_childrenModelList(List<IBaseModel> list)
	{
		// Adopts the given list itself, not a copy, so later adds go into it. It must not be null.
		_childrenModelList = list;
	}

	/**
	 * Simple get method to return the TaskModel for this Read Model object.
	 * 
	 * 
	 * @return TaskModel
	 */
	public TaskModel get_taskModel()
	{
		return _taskModel;
	}

	/**
	 * Simple set method to set the TaskModel for this Read Model object.
	 * 
	 * @param model TaskModel
	 */
	public void set_taskModel(TaskModel model)
	{
		_taskModel = model;
	}

	/**
	 * Enclosing parent model of current object
	 * 
	 * @return
	 * 
	 * @see
	 * com.elnetec.dfdm.taskgenerator.taskmodel.BaseModel#findEnclosingParentModel(com.elnetec.dfdm.taskgenerator.taskmodel.IModelList)
	 */
	public IModelList getEnclosingParentModel()
	{
		// Returns null when no task model is set or when this model is not found under it.
		return findEnclosingParentModel(get_taskModel());
	}

	/**
	 * Tells the tree building logic that a particular read model implements the
	 * <code>IModelList</code> interface and is allowed to have children.
	 * 
	 * @return false if this read model is for a repeat loop.
	 */
	public boolean isContainerType()
	{
		// Only a RecordReadModel acting as a repeat loop refuses children. Every other read model
		// reports true.
		if (this instanceof RecordReadModel)
		{
			RecordReadModel readM = (RecordReadModel) this;
			if (readM.isRepeatLoop())
			{
				return false;
			}
		}
		return true;
	}

}
