/*
 * Container contract: a children list, appending or indexed insertion, and insertDGModelAt
 * dispatch for generation read models.
 */
package com.elnetec.dfdm.taskgenerator.taskmodel;

import java.util.List;

public interface IModelList {

	List<IBaseModel> getChildrenModelList();

	void addToModelChildrenList(BaseModel child);
	
	void addToModelChildrenList(int index, BaseModel child);
	
	void insertDGModelAt(IModelList childModel, DGReadModel dgReadModel);

}
