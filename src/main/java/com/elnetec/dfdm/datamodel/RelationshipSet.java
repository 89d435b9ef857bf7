/*
 * Groups relationships into a named set with a comment and a driving table name, and describes
 * that shape through static attribute and child tables under the tag RELATIONSHIP_SET.
 * Relationships live in a DMList that starts empty. addRelationship appends through
 * getRELATIONSHIP, so it acts on whichever list is current after setRELATIONSHIP,
 * emptyRELATIONSHIP or deleteRELATIONSHIP.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class RelationshipSet extends DataModelListenerContainer {

	private String _Name;	//xs:String;
	private String _Comment;	//xs:String;
	private String _DrivingTableName;	//xs:String;
	/**
	 * Starts as an empty list so addRelationship works on a new set without calling a setter
	 * first.
	 */
	private DMList<Relationship> _RELATIONSHIP = new DMList<>();	//RelationshipType;

	/**
	 * @return String
	 */
	public String getName() {
		return _Name;
	}
	/**
	 * @param newName String
	 */
	public void setName( String newName ) {
		_Name = newName;
	}
	/**
	 * @return String
	 */
	@Override
	public String getComment() {
		return _Comment;
	}
	/**
	 * @param newComment String
	 */
	@Override
	public void setComment( String newComment ) {
		_Comment = newComment;
	}
		/**
	 * @return RelationshipType
	 */
	public DMList<Relationship> getRELATIONSHIP() {
		return _RELATIONSHIP;
	}
	/**
	 * Leaves the field null, so a later addRelationship throws NullPointerException until a list
	 * is set again; emptyRELATIONSHIP clears the set and keeps it usable.
	 */
	public void deleteRELATIONSHIP()  {
		_RELATIONSHIP = null;
	}
	public void emptyRELATIONSHIP()  {
		_RELATIONSHIP = new DMList<>();
	}
	/**
	 * @param newRELATIONSHIP RelationshipType
	 */
	public void setRELATIONSHIP( DMList<Relationship> newRELATIONSHIP ) {
		_RELATIONSHIP = newRELATIONSHIP;
	}
	/**
	 * @param entry Relationship
	 */
	public void addRelationship( Relationship entry ) {
		getRELATIONSHIP().add(entry);
	}

		/**
	 * @return String
	 */
	public String getDrivingTableName() {
		return _DrivingTableName;
	}
	/**
	 * @param newDrivingTableName String
	 */
	public void setDrivingTableName( String newDrivingTableName ) {
		_DrivingTableName = newDrivingTableName;
	}



	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute( "OID", true ),	
		new EntryAttribute( "Name", true ),	
		new EntryAttribute( "DrivingTableName" ),	
		new EntryAttribute( "Comment" )	
	};

	/**
	 * The getter, setter and add method names are plain strings matched to this class, so the
	 * compiler won't flag a rename of those methods.
	 */
	final static EntryChild[] entryChildren = {
		new EntryChild( Relationship.class, "getRELATIONSHIP", "setRELATIONSHIP", "addRelationship" )	
	};

	final static ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];

	@Override
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}
	@Override
	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}

	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	@Override
	public String getElementTag() {
		return "RELATIONSHIP_SET";
	}

}
