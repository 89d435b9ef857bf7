/*
 * Ties a shared-classes exception to a project, so handlers can read it back through getProject.
 * Each constructor hands code, parameters, cause and object IDs to the superclass before storing
 * the project.
 */
package com.elnetec.dfdm.cwexception;

import com.elnetec.dfdm.datamodel.IProject;

public class DataModelException extends AbstractSharedClassesException {
	/** Generated serial version UID */
	private static final long serialVersionUID = -3740521965730921894L;

	static final String _type = "DataModelException";

	/**
	 * Null until set, and stays null if a constructor is given null.
	 */
	private IProject project = null;

	public DataModelException(int errorCode, Object[] parms, IProject project) {
		super(errorCode, parms);
		setProject(project);
	}

	public DataModelException(int errorCode, Object[] parms, Object[] objIDs, IProject project) {
		super(errorCode, parms, objIDs);
		setProject(project);
	}

	public DataModelException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs, IProject project) {
		super(errorCode, parms, cause, objIDs);
		setProject(project);
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
