/*
 * Aging rule link that builds its own data model skeleton on construction. init creates data
 * server, user, connection, record definition and record instance sets as entry children, sets
 * this link as each one's parent and stores each in the matching property.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class AgingRuleLink extends com.elnetec.dfdm.datamodel.AgingRuleLink
{
	//	constants
	public static final String		currentVersion	= "3.3";				//	aging rule link property version

	//	defaults
	public static final String		DEFAULT_NAME		= "DefaulAgingLink";	//	default aging rule link name

	//	constructors
	public AgingRuleLink()
	{
		this.init();
	}
	public AgingRuleLink(String name, String comment)
	{
		this.init();
		
		// The fixed name that init applies is replaced here by the given name.
		this.setName(name);
		this.setComment(comment);
	}

	//	common code for all constructors
	private void init()
	{		
		this.setName("AgingRuleLink");
		this.setDMVersion(this.getCurrentDMVersion());

		// Each set is both created as an entry child and registered through its property setter,
		// so the two refer to the same object.
		DataServerSet dataServerSet = (DataServerSet)this.createEntryChild(DataServerSet.class);
		dataServerSet.setParent(this);
		this.setDATASERVERSET(dataServerSet);
		
		UserSet userSet = (UserSet)this.createEntryChild(UserSet.class);
		userSet.setParent(this);
		this.setUSERSET(userSet);
		
		ConnectionSet connectionSet = (ConnectionSet)this.createEntryChild(ConnectionSet.class);
		connectionSet.setParent(this);
		this.setCONNECTIONSET(connectionSet);
		
		RecordDefSet recDefSet = (RecordDefSet)this.createEntryChild(RecordDefSet.class);
		recDefSet.setParent(this);
		this.setRECORDDEFSET(recDefSet);
		
		RecordInstanceSet recInstSet = (RecordInstanceSet)this.createEntryChild(RecordInstanceSet.class);
		recInstSet.setParent(this);
		this.setRECORDINSTANCESET(recInstSet);
	}
}
