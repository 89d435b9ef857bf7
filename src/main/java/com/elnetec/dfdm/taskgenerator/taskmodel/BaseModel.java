package com.elnetec.dfdm.taskgenerator.taskmodel;

import java.util.Iterator;

/**
 * <p><code> BaseModel </code></p>
 * 
 * BaseModel is base class for all the Model classes
 * 
 */
public class BaseModel implements IBaseModel
{
	/**
	 * Get the parent model i.e. the IModelList, that has this
	 * BaseModel object in its _childrenModelList by traversing through
	 * out the tree of IModelList/BaseModel's objects hierarchy.
	 * 
	 * @param parent The IModelList to traverse.
	 * 
	 * @return The parent model.
	 */
	protected IModelList findEnclosingParentModel(IModelList parent)
	{
		//It is very important that the continuation of recursion must
		//be based on Model objects which are only and only IModelList kind.
		
		//reason being that Model hierarchy might not share the same hierarchy of 
		//related helper entities.

		//eg. Coalesce objects will not exist in the references list by default
		//    it will be always associated with the concrete read object
		//    associated with this Coalesce object, as they share the same
		//    qualified name. So only way to find this parent is in the helper
		//    objects list, which will each hold a refererence to concrete
		//    read model but will not find match of hierarchy relationships 
		
		//TODO: Clean up this confusion
		
		
		
		//check if this BaseModel object is found in parent's children container
		if (parent.getChildrenModelList().indexOf(this) > -1)
		{
			// List.indexOf compares with equals, so a distinct child that is equal to this model
			// also counts as a match.
			return parent;
		}
		
		// Depth-first search that descends only into IModelList children. The first subtree in
		// list order that holds this model decides the result.
		Iterator<IBaseModel> iter = parent.getChildrenModelList().iterator();
		while (iter.hasNext())
		{
			IBaseModel obj = iter.next();
			
			if (obj instanceof IModelList)
			{
				Object parentObj = findEnclosingParentModel((IModelList) obj);
				if(parentObj == null)
					continue;
				else if(parentObj instanceof IModelList)
					return (IModelList)parentObj;
				else
					continue;		
			}
		}
		
		// Returned when this model is not found anywhere under parent.
		return null;
	}
}
