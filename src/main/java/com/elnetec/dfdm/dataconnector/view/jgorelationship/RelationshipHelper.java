/*
 * Works out which tables can be reached from the driving table by walking non-excluded
 * relationships, writing REACHABLE or UNREACHABLE for each table into a caller-supplied
 * TableStatusHashMap. A lazily created shared instance holds the relationship set and status map
 * in fields only while pruneRelationshipStructure runs; that method seeds the statuses and then
 * starts a recursive walk over a working copy of the relationships. Both refresh methods rerun the
 * full pruning from scratch. The static helpers select a table's relationships, one of them also
 * dropping excluded relationships and those touching the driving table.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.datamodel.RelationshipSet;
import com.elnetec.dfdm.datamodel.concrete.Relationship;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RelationshipHelper
{
    private static RelationshipHelper _RelationshipHelper = null;
    private RelationshipSet _relSet = null;
    private TableStatusHashMap _tableStatusMap=null;
    
    private RelationshipHelper()
    {
        // do nothing!
    }
    
    /**
     * Create and/or return the RelationshipHelper singleton.
     * 
     */
    public static RelationshipHelper getInstance()
    {
        if(_RelationshipHelper == null)
            _RelationshipHelper = new RelationshipHelper();
        return _RelationshipHelper;
    }

    public void pruneRelationshipStructure(List metaRecordList, RelationshipSet set, TableStatusHashMap tableStatusMap)
    {
        this._tableStatusMap = tableStatusMap;
        RDBMetaRecord activeRecord = null;
        // step through meta record list
        // starting with driving table
        // track reachable dependents and parents
        
        _relSet = set;
        
        Iterator iter = metaRecordList.iterator();
        while(iter.hasNext())
        {
            RDBMetaRecord mRec = (RDBMetaRecord) iter.next();
            String schemaQualifiedName = mRec.getSchemaQualifiedName();
            
            // Every listed table starts UNREACHABLE except the driving table, which starts
            // REACHABLE and becomes the start of the walk.
            if(schemaQualifiedName.equals(this._relSet.getDrivingTableName()))
            {
                tableStatusMap.put(schemaQualifiedName,AccessStatus_ENUM.REACHABLE);
                activeRecord = mRec;
            }
            else 
            {
                this._tableStatusMap.put(schemaQualifiedName,AccessStatus_ENUM.UNREACHABLE);
            }
                
        }
        
        // If no record matches the driving table name, the walk starts from the first record
        // without marking it REACHABLE; an empty list throws IndexOutOfBoundsException here.
        if(activeRecord==null){
            activeRecord = (RDBMetaRecord)metaRecordList.get(0);
        }

        // The walk removes relationships as it visits them, so it works on this copy and the set's
        // own list is left intact.
        List tmpRelSet = new ArrayList();
        tmpRelSet.addAll(this._relSet.getRELATIONSHIP());
        
        trackRelationships(activeRecord.getSchemaQualifiedName(),tmpRelSet);        
        // The fields are cleared after the walk; the results stay in the status map the caller
        // passed in.
        this._relSet = null;
        this._tableStatusMap = null;
    }
        
    
    private void trackRelationships(String activeRecordName,List relSet)
    {
        // A null name ends a branch, which is how excluded relationships and excluded tables stop
        // the walk.
        if (activeRecordName!= null){
            String reachableRecorName = "";
            List recRelList = getRelListForRecord(activeRecordName,relSet);
            // Removing this table's relationships from the shared working list before recursing
            // means each relationship is followed at most once, so cycles cannot recurse forever.
            relSet.removeAll(recRelList);
            
            Iterator iter = recRelList.iterator();
            while (iter.hasNext()){   
                Relationship relationship = (Relationship)iter.next();
                // Example: with driving table A and included relationships A to B and B to C, A's
                // walk marks B REACHABLE and recurses on B, which finds only B to C left and marks
                // C; C then finds nothing left and the walk returns.
                if(!relationship.isExcluded()){
                    // An excluded active table marks nothing through any of its relationships,
                    // although it may itself already be REACHABLE.
                    if(this._tableStatusMap.isExcluded(activeRecordName)){
                        reachableRecorName = null;                    
                    }
                    else {
						// Relationships are followed in both directions: from a parent to its
						// dependent or from a dependent to its parent.
						if (activeRecordName.equals(relationship.getParentRecord())){
                            reachableRecorName = relationship.getDependent();
                        }
						else{
							reachableRecorName = relationship.getParentRecord();
					}
					this._tableStatusMap.put(reachableRecorName,AccessStatus_ENUM.REACHABLE);
				}
                }
                else{
                    reachableRecorName = null;                    
                }
				trackRelationships(reachableRecorName,relSet);
			}
		}
    }
    
    /**
     * Matches the name exactly on either end; a self-referencing relationship is added only once.
     */
    public static List getRelListForRecord(String activeRecordName,List relList){
        List recRelList = new ArrayList();
        Iterator iter = relList.iterator();
        while (iter.hasNext()){
            Relationship relationship = (Relationship)iter.next();                
            if(activeRecordName.equals(relationship.getParentRecord()) || activeRecordName.equals(relationship.getDependent())){
                recRelList.add(relationship);
            }
        }
        return recRelList;
    }
    
    public static List getActiveRelListForRecord(String activeRecordName,RelationshipSet relationshipSet){
        List relList = relationshipSet.getRELATIONSHIP();
        List recRelList = new ArrayList();
        Iterator iter = relList.iterator();
        while (iter.hasNext()){
            Relationship relationship = (Relationship)iter.next();
            // Keeps only included relationships whose opposite end is not the driving table.
            if(!relationship.isExcluded() && 
		         ((activeRecordName.equals(relationship.getParentRecord()) && 
					!relationship.getDependent().equals(relationshipSet.getDrivingTableName())) ||
                    (activeRecordName.equals(relationship.getDependent())&& 
		         	!relationship.getParentRecord().equals(relationshipSet.getDrivingTableName()))))	{
			   recRelList.add(relationship);
		}
	}
		
		return recRelList;
	}
	


    /**
     * Rerunning the full pruning resets every listed table's status before walking again.
     */
    public void refreshPruningForTable(List metaRecordList,RelationshipSet relationshipSet, TableStatusHashMap tableStatusMap)
	{
		pruneRelationshipStructure(metaRecordList, relationshipSet,tableStatusMap);
    }

    public void refreshPruningForRelationship(List metaRecordList,RelationshipSet relationshipSet, TableStatusHashMap statusMap)
	{
        pruneRelationshipStructure(metaRecordList, relationshipSet,statusMap);
    }

}
