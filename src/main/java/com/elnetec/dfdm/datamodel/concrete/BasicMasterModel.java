package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.BasicDataModelListenerManager;
import com.elnetec.dfdm.datamodel.helper.BaseDataModelHelper;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.events.CWValidationEventHandler;

/**
 * Concrete master model. It owns the listener manager, a lazily built data model helper and the
 * project, which is registered as an add, update and delete listener.
 */
public class BasicMasterModel extends BaseDataModel implements IMasterModel
{
	protected IDataModelHelper dataModelHelper = null;
	
	/**
	 * Constructor
	 */
	public BasicMasterModel()
	{
		// This runs an overridable factory from the constructor, so a subclass override executes
		// before that subclass's own fields are initialised.
		setListenerManager(createDataModelListenerManager());
	}

	/**
	 * Creates the appropriate datamodel listener manager subclass
	 * 
	 * @return the datamodel listener manager
	 */
	public AbstractListenerManager createDataModelListenerManager()
	{
		return new BasicDataModelListenerManager();
	}
	
	/**
	 * Returns the listener manager of the master model
	 */
	public AbstractListenerManager getMasterListenerManager() 
	{
		// The cast requires getConcreteListenerManager to hold an AbstractListenerManager, as
		// createDataModelListenerManager supplies.
		return getConcreteListenerManager();
	}
	
	/**
	 * @return Returns the dataModelHelper.
	 */
	public IDataModelHelper getDataModelHelper() {
		// The helper is built on first use and reused after that. initialize must run before the
		// handler is built, because the handler is given the helper.
		if (dataModelHelper == null) {
			dataModelHelper = createDataModelHelper();
			dataModelHelper.initialize(this);
			dataModelHelper.setValidationEventHandler(new CWValidationEventHandler(dataModelHelper));
		}
		return dataModelHelper;
	}
	
	/**
	 * Template method to create the datamodel helper object.  The subclasses can override this
	 * method for a custom helper
	 * 
	 * @return the created datamodel helper object
	 */
	protected IDataModelHelper createDataModelHelper()
	{
		return new BaseDataModelHelper();
	}
	
	/**
	 * Overriden to provide the concrete return type
	 */
	public IProject getProject()
	{
		return super.getConcreteProject();
	}
	
	/**
	 * The match is returned as the concrete Field type, so the underlying lookup must yield a
	 * Field or null.
	 */
	public Field findFieldFromRecordInstanceFieldName(String fieldName)
	{
		return findConcreteFieldFromRecordInstanceFieldName(fieldName);
	}
	
	/**
	 * Returns whether the record instance can be identified as a file instance.
	 * The master model treats no record instance as a flat file instance.
	 */
	public boolean isFlatFileInstance(com.elnetec.dfdm.datamodel.RecordInstance record)
	{
		return false;
	}
	
	/**
	 * Creates the appropriate project object
	 * 
	 * @return the project object
	 */
	public IProject createProject(AbstractBaseDataModel model)
	{
		// Building the project also forces creation of this model's helper if it does not exist
		// yet.
		Project project = new Project(getDataModelHelper());
		
		// Set the name of the project
		project.setName(getProjectName());
		
		// With a null model the project gets a name but no parent and no defaults. Defaults are
		// built only after the parent is set.
		if (model != null)
		{
			project.setParent(model);		
			project.buildProjectDefaults();					
		}		
		
		return project;
	}
	
	/**
	 * Overriden to provide the concrete type
	 * 
	 * @param project the master project
	 */
	public void setProject(IProject project)
	{
		// Remove the previous listener references
		IProject oldProject = getProject();
		// The old project is detached first so it stops receiving data model events once it is
		// replaced.
		if (oldProject != null) {
			removeProjectListeners((Project)oldProject);
		}
		
		// Both the old and new project must be concrete Project instances (or null) because of the
		// casts around this assignment.
		this.project = project;
		if (project != null) {
			// The project takes this model as its parent, as in BaseDataModel.setProject.
			project.setParent(this);
		}
		
		// Add new listeners (project acts as an add, deleter and updater for the datamodel)
		addProjectListeners((Project)project);		
	}
	
    /**
     * Gets the name of the project - a utility method used for UI display
     * 
     * @return the name of the master model
     */
    public String getProjectName()
    {
        IProject p = getProject();
        String projectName = null;
        // With no project set, the name falls back to the superclass value.
        if (p != null) {
            projectName = p.getName();            
        }
        else
            projectName = super.getProjectName();
        
        return projectName;
    }
	
	/**
	 * Adds the project as a listener to the datamodel for add, update and delete events 
	 * 
	 * @param project the project to add as a listener
	 */
	protected void addProjectListeners(Project project) {		
		this.getMasterListenerManager().addDataModelAddListener(project);
		this.getMasterListenerManager().addDataModelDeleteListener(project);
		this.getMasterListenerManager().addDataModelUpdateListener(project);		
	}
	
	/**
	 * Removes the project as a listener to the datamodel for add, update and delete events 
	 * 
	 * @param project the project to remove as a listener
	 */
	protected void removeProjectListeners(Project project) {		
		this.getMasterListenerManager().removeDataModelAddListener(project);
		this.getMasterListenerManager().removeDataModelDeleteListener(project);
		this.getMasterListenerManager().removeDataModelUpdateListener(project);		
	}
}
