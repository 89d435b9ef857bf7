/*
 * Contract for a connector subtype: it supplies a panel name and help file name, several label
 * texts, and a connect string built from a sub model. It also keeps a generated-name counter that
 * can be read, set and reset. DataGenerationConnector calls only getHelpFileName.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;

public interface ISubType {
	public String getPanelName (ConnectorType connector);
	public String getIPAddressLabel ();
	public String getDatabaseLabel ();
	public String getHelpFileName();
	public String createConnectString(IDataConnectorSubModel subModel);
	public int getGeneratedNameCount ();
	public void setGeneratedNameCount (int count);
	public void resetGeneratedNameCount ();
	public String getTrustedConnectionLabel ();
}
