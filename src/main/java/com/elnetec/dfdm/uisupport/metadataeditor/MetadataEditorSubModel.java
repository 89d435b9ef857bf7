package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.concrete.SubModelProjectManager;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelAddListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelDeleteListener;
import com.elnetec.dfdm.datamodel.eventmodel.IDataModelUpdateListener;

import java.util.Iterator;

/**
 * The sub model holds its own project, named after the master project and emptied of instances,
 * record definitions and rules.
 */
public class MetadataEditorSubModel extends SubModelProjectManager
{
	IProject project = null;
	Connection connection;

	public MetadataEditorSubModel(IMasterModel masterModel)
	{
		super(masterModel);

		// obtain a new concrete project object for this sub model
		project = dataModelHelper.createNewProject(this);

		//Create a DataModelListenerManager for this SubModel.
		setListenerManager(dataModelHelper.createDataModelListenerManager());

		// reset the project's name, record sets and rules
		init();

		//Add the project as a listener if it implements any of the listener interfaces
		if (project instanceof IDataModelAddListener)
		{
			getListenerManager().addDataModelAddListener((IDataModelAddListener) project);
		}
		if (project instanceof IDataModelUpdateListener)
		{
			getListenerManager().addDataModelUpdateListener((IDataModelUpdateListener) project);
		}
		if (project instanceof IDataModelDeleteListener)
		{
			getListenerManager().addDataModelDeleteListener((IDataModelDeleteListener) project);
		}

	}

	/**
	 * The record definition sets themselves are kept, and only their contents are removed. The
	 * inherited projectRecordDefList is cleared as well.
	 */
	void init()
	{
		// set name
		project.setName(dataModelHelper.getMasterModel().getProject().getName());

		// empty RECORDINSTANCESET
		project.emptyRECORDINSTANCESET();

		// empty the record defs of each RECORDDEFSET
		Iterator<RecordDefSet> recDefSetItr = project.getRECORDDEFSET().iterator();
		while (recDefSetItr.hasNext())
		{
			RecordDefSet recDefSet = recDefSetItr.next();
			recDefSet.getRECORDDEF().clear();
		}

		dataModelHelper.clearProjectRules(project);

		projectRecordDefList.clear();
	}

	public IProject getProject()
	{
		return project;
	}

	public void validateThis()
	{
	}

	public String id()
	{
		return project.getName();
	}

	public void addConnection(Connection connection)
	{
		// Only the last connection added is kept; addRecordDef attaches new record definitions to
		// it, and it is null until a connection has been added.
		this.connection = connection;
		super.addConnection(connection);
	}
	
	public void removeRecordDefsFromProject()
	{
	}

	public void addRecordDef(RecordDef recordDef)
	{
		super.addRecordDef(recordDef, connection);
	}
}
