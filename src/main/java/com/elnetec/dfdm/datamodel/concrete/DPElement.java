/*
 * Builds a data privacy element that, once constructed, already holds an empty child set for data
 * servers, users, selection criteria, connections, record definitions, record instances and rules,
 * plus one rule of the data privacy category whose body holds a single map-to entry. Both
 * constructors run the same init first, so this whole child structure exists whichever constructor
 * is used. Each child is created through createEntryChild and linked to its container with
 * setParent before or after it is installed, so later lookups can walk up from any child to this
 * element.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.DPSubType_ENUM;
import com.elnetec.dfdm.datamodel.DPType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.RuleType_ENUM;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;

import java.util.Date;

/**
 * Represents a DPElement Project object
 */
public class DPElement extends com.elnetec.dfdm.datamodel.DPElement
                       implements IDataModelEntry, IDataModelNamedEntry,
                       IDataModelAddListener, IDataModelUpdateListener, IDataModelDeleteListener
{
	/**
	 * Default name of a DPElement 
	 */
	public static final String DEFAULT_NAME = "DPElement";  
	
	/**
	 * Default prefix of conditional parameter names.
	 */
	public static final String CONDITIONAL_PARAM_NAME = "ConditionalExpressionParam_";

	/**
	 * Stamped into every new element by init as its element version; it is separate from the data
	 * model version that setDMVersion records.
	 */
	public static final String currentVersion = "3.3";
	
	/**
	 * Constructor
	 */
	public DPElement()
	{
		init();
	}
	
	/**
	 * Runs init first so all child sets and the default rule exist, then overwrites the name,
	 * version, creation date and privacy type that init set; a null argument replaces the default
	 * with null.
	 */
	public DPElement(String name, String repositoryID, String version, String owner, String dateCreated, DPType_ENUM dpType, 
			String comment) 
	{
		init();
		
		setName(name);
		setRepositoryID(repositoryID);
		setVersion(version);
		setOwner(owner);
		setDateCreated(dateCreated);
		setDataPrivacyType(dpType);
		setComment(comment);
	}
	
	private void init()
	{
		setName(DEFAULT_NAME);		
		setDMVersion(getCurrentDMVersion());
		setVersion(currentVersion);
		// The creation date is kept as the text of Date.toString for the current moment, so it
		// follows the default time zone rather than a sortable format.
		setDateCreated(new Date().toString());
		setDataPrivacyType(null);
		setDPMappingSetName("");
		setDataPrivacySubType(DPSubType_ENUM.STANDARD);
		
        // Each child set below follows the same three steps: create it through createEntryChild,
        // point its parent at this element, then store it in its slot on this element.
        DataServerSet dataServerSet = (DataServerSet) createEntryChild(DataServerSet.class);		
        dataServerSet.setParent(this);
		this.setDATASERVERSET(dataServerSet);
		
		UserSet userSet = (UserSet) createEntryChild(UserSet.class);
		userSet.setParent(this);		
		this.setUSERSET(userSet);
		
		SelectionCriteriaSet selectionCriteriaSet = (SelectionCriteriaSet) createEntryChild(SelectionCriteriaSet.class);
		selectionCriteriaSet.setParent(this);		
		this.setSELECTIONCRITERIASET(selectionCriteriaSet);
		
		ConnectionSet connectionSet = (ConnectionSet) createEntryChild(ConnectionSet.class);
		connectionSet.setParent(this);		
		this.setCONNECTIONSET(connectionSet);
		
		RecordDefSet recDefSet = (RecordDefSet) createEntryChild(RecordDefSet.class);
		recDefSet.setParent(this);
		this.setRECORDDEFSET(recDefSet);
		
		RecordInstanceSet recInstSet = (RecordInstanceSet) createEntryChild(RecordInstanceSet.class);
		recInstSet.setParent(this);
		this.setRECORDINSTANCESET(recInstSet);
		
		RuleSet ruleSet = (RuleSet) createEntryChild(RuleSet.class);		
		ruleSet.setParent(this);		
		this.setRULESET(ruleSet);
		
		// The single default rule is added to the rule set, tagged with the DATA_PRIVACY category,
		// and given one Mapto entry in its body; this relies on createEntryChild giving the new
		// rule a body already.
		Rule rule = (Rule) createEntryChild(Rule.class);
		ruleSet.addRule(rule);
		rule.setParent(ruleSet);
		rule.setCategory(RuleType_ENUM.DATA_PRIVACY.toString());
		RuleBody ruleBody = (RuleBody) rule.getRULEBODY();
		Mapto mapTo = (Mapto) createEntryChild(Mapto.class);
		ruleBody.addLogicEntry(mapTo);
		mapTo.setParent(ruleBody);
	}
}
