package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.originaldataconnector.DataConnector;

/**
 * <p>
 * Title: IClientPanelGroup
 * </p>
 * <p>
 * Description: The Panel Group interface for panel groups with data targets.
 * </p>
 */
public interface IClientPanelGroup
{
   /**
    * Gets the data target associated with the client panel group.
    * 
    * @return A data connector object.
    */
   DataConnector getDataTarget();
}
