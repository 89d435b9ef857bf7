/*
 * Runtime exception for task generation, whose constructors other than the no-argument one pass
 * the error ID, optional parameters, cause and key objects to CWRuntimeException together with the
 * fixed bundle name. The static helpers load that bundle lazily and turn an error ID into text
 * with MessageFormat.
 */
package com.elnetec.dfdm.taskgenerator;

import com.elnetec.dfdm.cwexception.CWRuntimeException;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class TaskGenerationException extends CWRuntimeException
{
	static final String _bundleName = "com.elnetec.dfdm.taskgeneration.messageresources.TaskGenerationDictionary";
	/**
	 * Cached on the first getResourceBundle call and reused afterwards.
	 */
	static ResourceBundle resourceBundle = null;

	public TaskGenerationException()
	{
		super();
	}

	public TaskGenerationException(int errorID)
	{
		super(errorID, _bundleName);
	}

	public TaskGenerationException(int errorID, Throwable cause)
	{
		super(errorID, null, cause, _bundleName, null);
	}

	public TaskGenerationException(int errorID, Object[] parms)
	{
		super(errorID, parms, _bundleName);
	}

	public TaskGenerationException(int errorID, Object[] parms, Object[] mostImportantObjs)
	{
		super(errorID, parms, _bundleName, mostImportantObjs);
	}

	public TaskGenerationException(int errorID, Object[] parms, Throwable cause, Object[] mostImportantObjs)
	{
		super(errorID, parms, cause, _bundleName, mostImportantObjs);
	}
	public static String getResourceBundleName()
	{
		return _bundleName;
	}
	
	public static ResourceBundle getResourceBundle()
	{
		if (resourceBundle == null)
		{
			resourceBundle = ResourceBundle.getBundle(getResourceBundleName());
		}
		return resourceBundle;
	}
	public static String getFormattedMessage(int errorID, Object[] parms)
	{
		// The int key becomes its decimal text, so errorID 42 looks up the bundle key "42".
		return getFormattedMessage((new Integer(errorID)).toString(), parms);
	}

	public static String getFormattedMessage(String errorID, Object[] parms)
	{
		if (getResourceBundle() != null)
		{
			// The bundle entry is a MessageFormat pattern; parms fill its {0}, {1}, ...
			// placeholders in order.
			MessageFormat formatter = new MessageFormat(getResourceBundle().getString(errorID));
			return formatter.format(parms);
		}

		return "";
	}
}
