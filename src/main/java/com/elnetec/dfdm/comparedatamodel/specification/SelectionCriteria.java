/*
 * Holds one FunctionalNode tree used as a comparison's selection criteria and turns it into text.
 * translateNode walks the tree recursively: comparisons give their own text, condition operators
 * join their left and right sides with their type, and groups add parentheses. getInvalidFields
 * checks a comparison's field name against a list of BaseMetaField objects through
 * doesExistInMetaFieldList.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class SelectionCriteria extends DataModelBaseWithXML
{
	/**
	 * Root of the criteria tree; null until setCriteria is called.
	 */
	private FunctionalNode _Criteria;
	public SelectionCriteria()
	{
		
	}
	public FunctionalNode getCriteria() 
	{
		return _Criteria;
	}
	public void setCriteria(FunctionalNode node)
	{
		_Criteria = node;
	} 

	final static EntryAttribute[] entryAttributes = new EntryAttribute[] {
		new EntryAttribute("OID", true)
	};
	final static EntryChild[] entryChildren = new EntryChild[] {
		new EntryChild(FunctionalNode.class, "getCriteria", "setCriteria", true)
	};
	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};	
	public String getElementTag()
	{
		return "CMP_SELECTION_CRITERIA";
	}
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes;
	}
	public EntryChild[] getEntryChildren()
	{
		return entryChildren;
	}
	public ObsoleteValue[] getObsoleteValues()
	{
		return obsoleteValues;
	}
	
	/**
	 * Returns an empty string for null or any node that is not a comparison, condition operator or
	 * group. Example: a group holding A AND B gives "(A\n AND B)", with A and B each from
	 * getValueAsString.
	 */
	public String translateNode(FunctionalNode node){
		StringBuffer nodeSql = new StringBuffer();
		if (node instanceof ComparisonOperator) {
			nodeSql.append(translateComparisonOperator((ComparisonOperator) node));
		
		} else if (node instanceof ConditionOperator) {
			ConditionOperator realNode = (ConditionOperator) node;			
			nodeSql.append(translateNode(realNode.getLeftNodeWrapper().getNode()));
			nodeSql.append("\n");
			// The type is padded with spaces on both sides, and the newline before it splits each
			// condition onto its own line.
			nodeSql.append(" "+realNode.getType().toString()+" ");
			nodeSql.append(translateNode(realNode.getRightNodeWrapper()
				.getNode()));
		
			
		} else if (node instanceof ConditionGroup) {
			nodeSql.append("(");
			ConditionOperator realNode = ((ConditionGroup) node)
					.getConditionOperator();
			nodeSql.append(translateNode(realNode));
			nodeSql.append(")");
		} 
		return nodeSql.toString();
	}
	
	private String translateComparisonOperator(ComparisonOperator loNode){
		return loNode.getValueAsString();		
	}
	
	/**
	 * Checks at most one field: the root comparison itself, or the comparison reached at the end
	 * of the right-hand chain. Left-hand branches are not visited. Null criteria, or a chain
	 * ending in another node type, yields an empty Vector.
	 */
	public Vector getInvalidFields(List metaFieldList){		
		FunctionalNode fn = getCriteria();
		ComparisonOperator compOpt = null;
		Vector inValidFields = new Vector(); 
		if (fn instanceof ConditionOperator || fn instanceof ConditionGroup){								
				// follow the right-hand side down to the last comparison
				while(fn instanceof ConditionOperator || fn instanceof ConditionGroup){
					if (fn instanceof ConditionOperator){
						ConditionOperator realNode = (ConditionOperator) fn;
						fn = realNode.getRightNodeWrapper().getNode();						
					}
					else if (fn instanceof ConditionGroup){
						fn = ((ConditionGroup)fn).getConditionOperator();
					}
				}
				if (fn instanceof ComparisonOperator){
					compOpt = (ComparisonOperator)fn;
					if (!doesExistInMetaFieldList(compOpt.getMetaField().getFieldName(),metaFieldList)){
						inValidFields.add(compOpt.getMetaField().getFieldName());
					}
				}
		}
		else if (fn instanceof ComparisonOperator){
			compOpt = (ComparisonOperator)fn;
			if (!doesExistInMetaFieldList(compOpt.getMetaField().getFieldName(),metaFieldList)){
				inValidFields.add(compOpt.getMetaField().getFieldName());
			}
				
		}
		return inValidFields;
	}
		
	public boolean doesExistInMetaFieldList(String fieldName, List metaFieldList){
		// Linear search comparing field names with equals; an empty list gives false, and every
		// element must be a BaseMetaField or the cast throws ClassCastException.
		for (Iterator iter = metaFieldList.iterator();iter.hasNext();){
			BaseMetaField mfield = (BaseMetaField)iter.next();
			if (mfield.getFieldName().equals(fieldName))
				return true;
		}
		return false;
	}	
}
