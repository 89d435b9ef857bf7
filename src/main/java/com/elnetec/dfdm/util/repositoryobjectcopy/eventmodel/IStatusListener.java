/*
 * Callback that receives each status event and may fail with CWException.
 */
package com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

public interface IStatusListener
{
	public void dispatchStatus(IStatusEvent copyEvent) throws CWException;
}
