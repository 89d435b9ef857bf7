/*
 * Listener contract for DPM events; an implementation may report failure by throwing CWException
 * to its caller.
 */
package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.util.EventListener;

public abstract interface IDPMListener extends EventListener
{
  public abstract void dispatchDPMEvent(DPMEvent dpmEvent) throws CWException;

} /* -- IDPMListener -- */
