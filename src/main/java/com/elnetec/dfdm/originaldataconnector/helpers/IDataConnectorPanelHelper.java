/*
 * Marker interface with no methods, which IJDBC1PanelHelper extends.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

public interface IDataConnectorPanelHelper
{
}
