package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;

/**
 * Defaults for subtypes that have no connect string or prompt labels of their own.
 */
public abstract class SubTypeBase implements ISubType {

	/**
	 * Static, so all subtypes and instances share one counter. Setting or resetting it through any
	 * subtype affects all of them.
	 */
	private static int generatedNameCount = 0;

	/**
	 * return string to be used for the drivermanager connection<BR>
	 * should be implemented only with type-specific panels. returns an empty
	 * string by default
	 * 
	 * @param subModel
	 *            user entered data used to create the connect string
	 */
	public String createConnectString(IDataConnectorSubModel subModel) {
		return "";
	}

	/**
	 * the label for the connection panel for IPADDRESS prompt. should be
	 * implemented in type-specific panels only. default is an empty string
	 * 
	 * @return
	 */
	public String getIPAddressLabel() {
		return "";
	}

	/**
	 * the label for the connection panel for DATABASE prompt. should be
	 * implemented in type-specific panels only. default is an empty string
	 * 
	 * @return
	 */
	public String getDatabaseLabel() {
		return "";
	}

	/**
	 * the label for the connection panel for TRUSTED CONNECTION prompt. should be
	 * implemented in type-specific panels only. default is an empty string
	 * 
	 * @return
	 */
	public String getTrustedConnectionLabel() {
		return "";
	}

	public int getGeneratedNameCount() {
		return generatedNameCount;
	}

	public void setGeneratedNameCount(int generatedNameCount) {
		SubTypeBase.generatedNameCount = generatedNameCount;
		return;
	}

	public void resetGeneratedNameCount() {
		generatedNameCount = 0;
		return;
	}
}
