package com.elnetec.dfdm.datamodel;

/**
 * IMasterModel.java
 * 
 * Allows communication between internals of the data model and objects
 * external to the data model.
 */
public interface IMasterModel
{
	public com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager getMasterListenerManager();

	public com.elnetec.dfdm.datamodel.helper.IDataModelHelper getDataModelHelper();

	public IProject getProject();

	/**
	 * Nothing here says createProject also installs its result as the current project.
	 */
	public void setProject(IProject project);

	public String getProjectName();

	/**
	 * The result is typed IDataModelNamedEntry, so name accessors need no cast.
	 */
	public IDataModelNamedEntry getObjectByQualifiedName(String qualifiedName);

	public com.elnetec.dfdm.datamodel.concrete.Field findFieldFromRecordInstanceFieldName(String name);

	public boolean isFlatFileInstance(RecordInstance instance);

	public java.util.Map<String, Object> getNameObjRefMap();

	public IProject createProject(AbstractBaseDataModel model);
}
