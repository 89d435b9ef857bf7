package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.taskmodel.LiteralMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.NonSourceMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TargetFieldMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.VariableMapModel;

/**
 * Builds the MapTo for mappings that have no source record: literals, variables and target fields.
 */
public class nonSource_MapView extends MapView {

    protected nonSource_MapView(MapModel mapModel) {
        super(mapModel);
    }

    public ILogicEntry buildLogicEntry(IParentView parent) {
        // The source name is null because these mappings read from no source record definition.
        Mapto mapto = createMapToWithMappings(this.getMaptoName(), null, this.getQualifiedTargetRecDefName());
        return mapto;
    }

    /**
     * for the non Source Mappings the MapTo Name is the partly qualified <br>
     * Target RecDef Name followed by _Literal, _Variable or _TargetField
     * 
     * @return Qualified MapTo Name
     */
    private String getMaptoName() {
        String maptoName = "";
        // Only the first model decides the name. The list must not be empty, and that element must
        // be a NonSourceMapModel or the cast throws.
        NonSourceMapModel mapModel = (NonSourceMapModel) get_MapModelList().get(0);

        // first test the most special cases
        if (mapModel instanceof LiteralMapModel) {
            maptoName = this.getPartlyQualifiedTargetRecDefName() + "_Literal";
        } else if (mapModel instanceof VariableMapModel) {
            maptoName = this.getPartlyQualifiedTargetRecDefName() + "_Variable";
        } else if (mapModel instanceof TargetFieldMapModel) {
            maptoName = this.getPartlyQualifiedTargetRecDefName() + "_TargetField";
        }

        // Stays "" when the model is none of the three subtypes.
        return maptoName;
    }
}
