package com.elnetec.dfdm.taskgenerator.taskmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * <code>CorruptTaskModelException</code> indicates that the task model can't be
 * used as a basis for generation.
 */
public class CorruptTaskModelException extends CWException
{
	/**
	 * A fixed value keeps serialized instances compatible as long as the class stays unchanged.
	 */
	private static final long serialVersionUID = -361430290062746495L;
}
