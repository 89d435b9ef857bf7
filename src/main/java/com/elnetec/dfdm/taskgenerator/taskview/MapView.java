/*
 * Turns one or more map models into a Mapto logic entry and attaches it to a parent view.
 * buildConcreteMapView picks the concrete view class from the model's type. More models can be
 * collected with addMapModelToList, and createMapToWithMappings turns the collected list into one
 * Mapto whose mappings are ordered by the target fields they use. The record definition names are
 * read from the first model in the list, which the constructor always fills.
 */
package com.elnetec.dfdm.taskgenerator.taskview;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.datamodel.SectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Mapping;
import com.elnetec.dfdm.datamodel.concrete.Mapto;
import com.elnetec.dfdm.taskgenerator.TaskGenerationException;
import com.elnetec.dfdm.taskgenerator.messageresources.TaskGenerationConstants;
import com.elnetec.dfdm.taskgenerator.taskmodel.LiteralMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.MapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.SourceMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.TargetFieldMapModel;
import com.elnetec.dfdm.taskgenerator.taskmodel.VariableMapModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MapView extends BaseDMTaskView implements ITaskLogicEntry
{
protected MapView(MapModel mapModel)
{
    addMapModelToList(mapModel);
}

/**
 * This method is used to build the corresponding Concrete View for the given map model
 * @param mapModel - The map model for which a view is needed
 * @return - The view for the map model 
 */
public static MapView buildConcreteMapView(MapModel mapModel)
{
    MapView mapView = null;

    // determineConcreteType returns -1 for a model of none of the four kinds, and that value falls
    // to the default branch and throws.
    int mode = MapView.determineConcreteType(mapModel);

    switch (mode)
    {
        case MapView.SOURCE_MAP:
	        mapView = new Source_MapView(mapModel);
	        break;
        case MapView.TARGET_MAP:
            // Target, literal and variable models all share nonSource_MapView; only source models
            // get Source_MapView.
            mapView = new nonSource_MapView(mapModel);
            break;
        case MapView.LITERAL_MAP:
            mapView = new nonSource_MapView(mapModel);
            break;
        case MapView.VARIABLE_MAP:
            mapView = new nonSource_MapView(mapModel);
            break;
    
        default:
	        throw new TaskGenerationException(TaskGenerationConstants.FAILED_TO_CREATE_MAPVIEW, new String[] { mapModel.get_fieldMapping().get_mappingExpression() });
    }
    return mapView;
}

public static final int SOURCE_MAP = 0;
public static final int TARGET_MAP = 1;
public static final int LITERAL_MAP = 2;
public static final int VARIABLE_MAP = 3;

private static int determineConcreteType(MapModel mapModel)
{
    // The checks run source, literal, target, variable, so the first match decides; -1 is left
    // when none match.
    int mode = -1;
    if (mapModel instanceof SourceMapModel)
        mode = SOURCE_MAP;
    else if (mapModel instanceof LiteralMapModel)
        mode = LITERAL_MAP;
    else if (mapModel instanceof TargetFieldMapModel)
        mode = TARGET_MAP;
    else if (mapModel instanceof VariableMapModel)
        mode = VARIABLE_MAP;
    return mode;
}

public void addMapModelToList(MapModel mapModel)
{
    get_MapModelList().add(mapModel);
}

/**
 * Returns null when no models are held; otherwise each model adds one Mapping, built from its
 * mapping expression and carrying its display text, whose parent is the new Mapto.
 */
protected Mapto createMapToWithMappings(String name, String srcName, String tgtName) {
    if(get_MapModelList().size() <= 0)
        return null;
    Mapto mapto = new Mapto(name, srcName,tgtName ,SectionType_ENUM.GENERATED);
    Iterator iter = get_MapModelList().iterator();
    while(iter.hasNext()){
        MapModel mapModel = (MapModel)iter.next();
        
        String expr = mapModel.get_fieldMapping().get_mappingExpression();
        Mapping mapping = new Mapping(expr);
        mapping.setUserDisplayExp(mapModel.get_fieldMapping().getDisplayText());
        
        if(!mapto.getMAPPING().isEmpty()){
            // insert before the first mapping whose right side uses this target field
            Iterator itr2 = mapto.getMAPPING().iterator();
            // The contains check ends the scan as soon as the new mapping has been inserted, so
            // next() is never called on the changed list.
            while(itr2.hasNext()&& !mapto.getMAPPING().contains(mapping)){
                Mapping map = (Mapping)itr2.next();
                // The right side is the text after the first "="; with no "=", indexOf gives -1
                // and the whole expression is searched. For example, with "a=b+T1" already held
                // and a new model whose target field instance name is "T1", the new mapping is
                // placed ahead of "a=b+T1".
                String rightMapExpr = map.getExpression().substring(map.getExpression().indexOf("=")+1);
                if(rightMapExpr.indexOf(mapModel.get_fieldMapping().getTargetField().getFieldInstanceName())!= -1){
                    mapto.getMAPPING().add(mapto.getMAPPING().indexOf(map), mapping);
                }
            }
            
            
        }
        // The mapping is appended when the list was empty or no held mapping uses its target
        // field.
        if(!mapto.getMAPPING().contains(mapping)){
             mapto.getMAPPING().add(mapping);
        }
            
        mapping.setParent(mapto);
    }
    return mapto;
}

public void doLogicEntryAssociation(IParentView parent)
{
    ILogicEntry logicEntry = get_logicEntry();
    // The Mapto is built on the first call and cached, but each call still appends it to the
    // parent at index -1.
    if (logicEntry == null)
    {
        logicEntry = buildLogicEntry(parent);
        set_logicEntry(logicEntry);
    }
    parent.addChildLogicEntry(-1,logicEntry);
}

private List _MapModelList = null;


/**
 * Created lazily on first access, so callers never get null.
 */
public List get_MapModelList() {
     if (_MapModelList == null){
         _MapModelList = new ArrayList();
     }
    return _MapModelList;
}


public String getPartlyQualifiedSourceRecDefName() {
    String name = getQualifiedSourceRecDefName();
    // Drops everything up to the first '.', e.g. "pkg.Rec.Sub" becomes "Rec.Sub"; a name with no
    // '.' comes back whole.
    name = name.substring(name.indexOf('.') +1);
    return name;
        }

public String getQualifiedSourceRecDefName() {
    MapModel mapModel = (MapModel)get_MapModelList().get(0);
    return  mapModel.get_EnclosingSourceRecDefName();
}
public String getPartlyQualifiedTargetRecDefName() {
    String recDefName = getQualifiedTargetRecDefName();
    // Same trimming as the source name: only the text after the first '.' is kept.
    recDefName = recDefName.substring(recDefName.indexOf(".") + 1);
    return recDefName;
}

public String getQualifiedTargetRecDefName() {
    MapModel mapModel = (MapModel)get_MapModelList().get(0);
    return  mapModel.getQualifiedTargetRecordDefName();
}

}
