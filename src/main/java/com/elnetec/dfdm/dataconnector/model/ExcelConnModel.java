package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;

import java.io.File;

/**
 * Model class for Excel Data connection wizard
 * 
 * 
 */
public class ExcelConnModel extends AccessConnModel {
	private boolean headerVisible = false;
	private int rowsToSkip;
	private String dataSetName;
	private IsolatedFileBasedDataConnection m_isoFBDC = null;
	/**
	 * No setter exists in this class, so this stays true unless a subclass changes it. clear()
	 * restores true.
	 */
	private boolean bHeaderColumnVisible = true;

	/**
	 * Resets to the same defaults as the initializers. Dropping m_isoFBDC makes the next
	 * getIsolatedFileBaseDataConnection() read again from the connection.
	 */
	public void clear() {
		super.clear();
		headerVisible = false;
		rowsToSkip = 0;
		dataSetName = null;
		m_isoFBDC = null;
		bHeaderColumnVisible = true;
	}

	/**
	 * Reports the create target value.
	 */
	public boolean isCreateTarget() {
		return createTarget;
	}

	/**
	 * Sets the create target value.
	 * 
	 */
	public void setCreateTarget(boolean createTarget) {
		this.createTarget = createTarget;
	}

	/**
	 * Sets whether the User Id is visible.
	 */
	public void setUseridVisible(boolean bvisible) {
		// The stored value is not consulted by isUseridVisible(), which always returns false.
		showUserid = bvisible;
	}

	/**
	 * Sets whether the Password is visible.
	 */
	public void setPasswordVisible(boolean bvisible) {
		// The stored value is not consulted by isPasswordVisible(), which always returns false.
		showPassword = bvisible;

	}

	/**
	 * Reports the UserId visibility; always false for Excel.
	 */
	public boolean isUseridVisible() {
		return false;

	}

	/**
	 * Reports the Password visibility; always false for Excel.
	 */
	public boolean isPasswordVisible() {
		return false;

	}

	/**
	 * Reports the Show Radio Button Value.
	 */
	public boolean isShowRadioButtons() {
		return showRadioButtons;
	}

	/**
	 * Sets the Show Radio Button Value.
	 */
	public void setShowRadioButtons(boolean showRadioButtons) {
		this.showRadioButtons = showRadioButtons;
	}

	/**
	 * Reports if the Header is selected.
	 * 
	 * @return true if the header is selected; false otherwise.
	 */
	public boolean isHeaderVisible() {
		return headerVisible;
	}

	/**
	 * Sets the value for the Header.
	 * 
	 * @param headerVisible
	 * 
	 */
	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	/**
	 * Sets the rows to skip.
	 * 
	 * @param rowsToSkip
	 * @see #getRowsToskip()
	 */
	public void setRowsToSkip(int rowsToSkip) {
		this.rowsToSkip = rowsToSkip;
	}

	/**
	 * Gets the rows to skip.
	 * 
	 * @return rowsToskip value
	 * 
	 */
	public int getRowsToskip() {
		return rowsToSkip;
	}

	/**
	 * Gets the data set name.
	 * 
	 * @return the data set name.
	 * @see #setDatasetName(String)
	 */
	public String getDataSetName() {
		return dataSetName;
	}

	/**
	 * Sets the data set name.
	 * 
	 * @param text
	 *            the data set name.
	 * @see #getDataSetName()
	 */
	public void setDatasetName(String text) {
		dataSetName = text;
	}

	/**
	 * Returns true if it has required fields to create connection otherwise it
	 * will return false.
	 * 
	 */

	public boolean gotRequiredFields() {
		// A null or empty dataset name means a connection cannot be created.
		if (getDataSetName() != null && getDataSetName().length() > 0) {
			return true;
		} else
			return false;
	}

	/**
	 * Returns header visible value as String.
	 * 
	 * @return String value of header visible property.
	 */
	public String getHeaderVisibleAsString() {
		return YesNo_Enum.parseUsingBooleanValue(isHeaderVisible()).toString();
	}

	/**
	 * Builds the connection name.
	 * 
	 * 
	 */

	public void buildConnectionName() {
		StringBuffer name = new StringBuffer();

		if (getconnectionName() == null || getconnectionName().length() == 0) {
			// The connection must be an ExcelDataConnection, otherwise this cast throws
			// ClassCastException.
			name.append(((ExcelDataConnection) getConnection())
					.getConnectionType().toString());
		} else {
			name.append(getconnectionName());
		}
		name.append("_");
		String dbName = getDataSetName();
		// Keeps the file name between the last path separator and the last dot, e.g.
		// "sales.q1.xls" gives "sales.q1". The dataset name must be non-null and must contain a
		// dot after the last separator, otherwise substring throws.
		name.append(dbName.substring(dbName.lastIndexOf(File.separatorChar) + 1,
				dbName.lastIndexOf('.')));
		char chr;
		// Dots become underscores, so "sales.q1" turns into "sales_q1". The replacement has the
		// same length, so the index stays valid.
		for (int i = 0; i < name.length(); i++) {
			chr = name.charAt(i);
			if (chr == '.') {
				name.replace(i, i + 1, "_");
			}

		}
		// Stored in both the model and the connection so the two names agree.
		setconnectionName(name.toString());
		getConnection().setName(name.toString());

	}

	/**
	 * Checks if header column exists or not
	 * 
	 */
	public boolean isHeaderColumnVisible() {
		return bHeaderColumnVisible;
	}

	/**
	 * Returns the Isolated File Based Data Connection by populating isoFBD Data
	 * connection
	 * 
	 */

	public IsolatedFileBasedDataConnection getIsolatedFileBaseDataConnection() {
		// Cached on the first call. Later changes to the connection are not seen until clear()
		// resets the cache.
		if (m_isoFBDC == null) {
			m_isoFBDC = (IsolatedFileBasedDataConnection) getConnection()
					.getIsolatedDataConnection();
		}
		return m_isoFBDC;
	}

	/**
	 * This checks if the user input changed anything on the connections screen.
	 * We use the dataset name from the user input and compare it to the dataset
	 * name from the original connection.
	 * 
	 * @return true if the connection has been changed; false otherwise.
	 */
	public boolean hasExisitngConnChanged() {
		// Compares against the cached isolated connection. A null dataset name in the model counts
		// as changed.
		return !getIsolatedFileBaseDataConnection().getDatasetName().equals(
				getDataSetName());
	}

	/**
	 * This sets the current state of the connection in the excel connection
	 * model. This is used for Edit Connection functionality,to populate the
	 * wizard pages with the settings that were selected for this connection.
	 * 
	 * @param connection
	 */
	public void setConnectionValuesToModel(com.elnetec.dfdm.comparedatamodel.specification.ExcelDataConnection connection) {
		// Only the dataset name and the connection name are copied. The header and rows-to-skip
		// settings keep their current values.
		setDatasetName(connection.getDatasetName());
		setconnectionName(connection.getName());
		
	}
}
