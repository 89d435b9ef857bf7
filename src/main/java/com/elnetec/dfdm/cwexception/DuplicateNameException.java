/*
 * A DataModelException whose constructors take a concrete Project rather than an IProject and
 * forward every argument unchanged, so callers can catch this type on its own and still read the
 * project.
 */
package com.elnetec.dfdm.cwexception;

import com.elnetec.dfdm.datamodel.Project;

public class DuplicateNameException extends DataModelException {
	/** Generated serial version UID */
	private static final long serialVersionUID = -4673414822199578097L;
	
	static final String _type = "DuplicateNameException";

	public DuplicateNameException(int errorCode, Object[] parms, Project project) {
		super(errorCode, parms, project);
	}

	public DuplicateNameException(int errorCode, Object[] parms, Object[] objIDs, Project project) {
		super(errorCode, parms, objIDs, project);
	}

	public DuplicateNameException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs, Project project) {
		super(errorCode, parms, cause, objIDs, project);
	}

}
