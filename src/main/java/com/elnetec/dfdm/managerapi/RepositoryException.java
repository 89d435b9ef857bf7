package com.elnetec.dfdm.managerapi;

// ----------------------------------------------------------
//
// Filename [RepositoryException.java]
//
// This class is a repository-specific subclass of
// ManagerException.
//
// -----------------------------------------------------------

public class RepositoryException extends ManagerException
{
	 /**
	  * Repository-specific error. Every constructor passes its arguments unchanged to
	  * ManagerException.
	  */
	 static final String _bundleName = "com.elnetec.dfdm.managerapi.messageresources.MgrAPIDictionary";
	 static final String _type = "RepositoryException";
     /**
      * Error id for a name that already exists. Pass it to the int constructors like any other
      * error id.
      */
     public static final int NAME_EXISTS_ERROR = 95125;
	// ------------------------------------------------
	//
	// Default constructor
	//
	// ------------------------------------------------
	public RepositoryException()
	{
		super();
	}


	// ------------------------------------------------
	//
	// Constructor for response with a specific error id
	//
	// ------------------------------------------------
	public RepositoryException(int errorIDParameter)
	{
		super(errorIDParameter);
	}


	// ------------------------------------------------
	//
	// Constructor for response with a specific error id
	// and parameters
	//
	// ------------------------------------------------
	public RepositoryException(int errorIDParameter, Object[] parmsParameter)
	{
		super(errorIDParameter, parmsParameter);
	}


	// ------------------------------------------------
	//
	// Constructor for response with a specific error id
	// and Throwable object
	//
	// ------------------------------------------------
	public RepositoryException(int errorIDParameter, Throwable t)
	{
		super(errorIDParameter, t);
	}


	// ------------------------------------------------
	//
	// Constructor for response with a specific error id,
	// parameters and Throwable object
	//
	// ------------------------------------------------
	public RepositoryException(int errorIDParameter, Object[] parmsParameter,
			Throwable t)
	{
		super(errorIDParameter, parmsParameter, t);
	}
}
