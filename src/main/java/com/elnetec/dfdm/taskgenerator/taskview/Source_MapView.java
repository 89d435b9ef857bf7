/*
 * Builds the Mapto for field mappings from a source record definition to a target one, naming it
 * by joining the partly qualified target and source names with an underscore.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;

public class Source_MapView extends MapView {

	
	public Source_MapView(MapModel mapModel) {
		super(mapModel);
	}
	
	public ILogicEntry buildLogicEntry(IParentView parent) {
		String maptoName = getPartlyQualifiedTargetRecDefName() + "_" + getPartlyQualifiedSourceRecDefName();
		Mapto mapto = createMapToWithMappings(maptoName, getQualifiedSourceRecDefName(), getQualifiedTargetRecDefName());
		return mapto;
	}
}
