package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.XMLTableDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableMetaRecord;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.connectortype.XMLTableConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.dataconnector.model.XMLTableConnModel;
import com.elnetec.dfdm.dataconnector.view.XMLTable1Panel;
import com.elnetec.dfdm.dataconnector.view.XMLTable2Panel;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.datamodel.concrete.ExecutionServer;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class XMLTableDataConnector extends TableConnector
{

	/**
	 * Panel IDs in display order. They must match the cases in getShowPanel and validatePanel.
	 */
	protected static final int XMLTABLE_ANY[] = { 0, 1
	};

	public XMLTableDataConnector(NavigationControl navControl,
		BaseConnectorType_ENUM bConnectorEnum)
	{
		super(navControl, bConnectorEnum);
	}

	/**
	 * Build the list of ConnectorTypes that this connector supports
	 */
	@Override
	protected void set_SupportedConnTypes()
	{
		m_SupportedConnTypes = new String[] {"com.elnetec.dfdm.dataconnector.connectortype.XMLTableConnType"
		};
	}

	/*
	 * Return the panel sequence for a XML Table
	 */
	@Override
	public int[] getPanelSequence()
	{
		return XMLTABLE_ANY;
	}

	/*
	 * Return the Panel to be displayed in the center portion of the UI
	 * @param panelID identifies which panel to be returned
	 * 
	 * @param container parent container, used to send status info back to the
	 * container
	 */
	@Override
	protected Component getShowPanel(int panelID, Container container)
	{
		Component comp = null;
		switch (panelID)
		{
		case CONNECTOR_DATA_PANEL:
			comp = this.getConnectorDataPanel();
			break;
		case TABLE_SELECTION_PANEL:
			comp = this.getTableSelectionPanel();
			break;
		}
		// An unknown panelID still becomes the current panel, and null is returned.
		setCurrentPanel(panelID);
		return comp;
	}

	/**
	 * get the panel to be used to edit the connection specific data
	 **/
	private Component getConnectorDataPanel()
	{
		return new XMLTable1Panel(this);
	}

	public Component getTableSelectionPanel()
	{
		// Structures are rebuilt before the panel is constructed, so the panel sees the current
		// list.
		buildAvailableStructures();

		return new XMLTable2Panel(this);
	}

	/**
	 * Validates the connection data: verifies the execution server and then
	 * the data connection.
	 */
	public boolean validateConnectorDataPanel()
	{
		boolean booleanRtn;

		XMLTableConnModel model = (XMLTableConnModel) getConnectorModel();
		XMLTableDataConnection conn = (XMLTableDataConnection) model.getConnection();

		// default name if user didn't put one in
		if (model.getconnectionName() == null
			|| model.getconnectionName().length() == 0)
		{
			model.buildConnectionName();
		}

		XMLTableConnType xmlConnType = (XMLTableConnType) getConnectorType();

		// check to see if we have enough Data to for a ConnectString
		boolean datasetSelected = xmlConnType.isEnoughDataToConnect(model);

		// Without enough data for a connect string, validation fails with no dialog.
		if (datasetSelected)
		{
			conn.setDatasetName(xmlConnType.getConnectString());

			// run the verify
			try
			{
				// The execution server is checked before the data connection, and a failure ends
				// validation with false.
				ExecutionServer exsrvr = model.getExecutionServer();
				ManagerAPI.verifyExecServer(exsrvr);
				booleanRtn = false;
			}
			catch (CWException cwe)
			{
				ExceptionDialog.showCWException(cwe);
				return false;
			}
			catch (Exception e)
			{
				ExceptionDialog.showCWException(new CWDataConnectorException(100001, 
					new Object[] { model.getExecutionServer() }, e, null));
				return false;
			}

			try
			{
				IsolatedFileBasedDataConnection isoFBDC = model.getIsolatedFileBaseDataConnection();

				// A changed existing connection gets the new dataset name and a fresh session
				// before it is verified.
				if (model.hasExisitngConnChanged())
				{
					isoFBDC.setDatasetName(model.getDataSetName());
					if (callOpenSession() == -1)
					{
						return false;
					}
				}

				booleanRtn = ManagerAPI.verifyDataConnection(
					model.getExecutionServer(), isoFBDC);
			}
			catch (CWException cwe)
			{
				ExceptionDialog.showCWException(cwe);
				return booleanRtn;
			}

		}
		else
		{
			return false;
		}

		return booleanRtn;
	}

	/**
	 * Call ConnectorModel base class override
	 * @return an instance of a XMLTableConnModel
	 */
	@Override
	protected ConnectorModel buildConnectorModel()
	{
		XMLTableConnModel connModel = new XMLTableConnModel();
		return connModel;
	}

	public XMLTableConnModel getXMLConnModel()
	{
		return (XMLTableConnModel) getConnectorModel();
	}

	/**
	 * Method get Col headings
	 */
	@Override
	public Vector<String> getExistingColumnNames()
	{
		Vector<String> names = new Vector<>();
		names.add(Message.getFormattedMessage("Dataconnector_XMLTableDataConnector_ExistingColumnNames", null));

		return names;
	}

	/**
	 * Method get Col headings
	 */
	@Override
	public Vector<String> getSelectedColumnNames()
	{
		Vector<String> names = new Vector<>();
		names.add(Message.getFormattedMessage("Dataconnector_XMLTableDataConnector_SelectedColumnNames", null));
		return names;
	}

	/**
	 * buildAvailableStructures this method builds a list of Structures available for
	 * selection
	 */
	@Override
	protected void buildAvailableStructures()
	{
		// delete any previous AvailableStructures
		getAvailableStructures().clear();

		// The list was cleared above, so with no execution server it stays empty.
		if (getConnectorModel().getExecutionServer() == null)
		{
			return;
		}

		List<String> engineResult = new Vector<>();
		try
		{
			engineResult = ManagerAPI.listTablesByType(
				getConnectorModel().getExecutionServer(), getSessionToken(),
				getSchemaMask(), getTableMask(), getTableViewFlag());
		}
		catch (CWException e)
		{
			// After the dialog, the empty result still runs through the conversion, leaving no
			// structures.
			ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), e);
		}
		convertEngineResultToMetaRecord(engineResult);
	}

	@Override
	protected void convertEngineResultToMetaRecord(List<String> engineResult)
	{
		String name;

		StringBuffer qualifiedName = new StringBuffer();

		// convert returned string (engine result) and create our
		// "available structures collection"
		for (Iterator<String> itr = engineResult.iterator(); itr.hasNext();)
		{
			// The buffer is reused across entries, so it must be reset before each append.
			qualifiedName.setLength(0); // initialize buffer
			qualifiedName.append(itr.next());
			// Text after the last dot is dropped: "orders.xml" becomes "orders" and "a.b.xml"
			// becomes "a.b". A name with no dot, or whose only dot is at index 0 (".xml"), is kept
			// whole. Every entry is listed as a TABLE.
			int nameEnd = qualifiedName.lastIndexOf(".");
			if (nameEnd > 0)
			{
				name = qualifiedName.substring(0, nameEnd);
			}
			else
			{
				name = qualifiedName.toString();
			}
			getAvailableStructures().add(new TableInfo(name, TableView_ENUM.TABLE));
		}
	}

	@Override
	protected String getSchemaMask()
	{
		XMLTableConnModel model = (XMLTableConnModel) getConnectorModel();

		String schemaMask = model.getTableFilter();

		// The table filter must not be null, since the StringBuffer constructor throws on null.
		// Only the first dot splits it: "SALES.ORD*" gives schema "SALES". A filter with no dot is
		// used whole as the schema mask.
		StringBuffer sbuf = new StringBuffer(model.getTableFilter());
		int firstDot = model.getTableFilter().indexOf(".");

		if (firstDot > -1)
		{
			schemaMask = sbuf.substring(0, firstDot);
		}

		return schemaMask;
	}

	@Override
	protected String getTableMask()
	{
		XMLTableConnModel model = (XMLTableConnModel) getConnectorModel();
		String tableMask = "*";

		StringBuffer sbuf = new StringBuffer(model.getTableFilter());
		int firstDot = model.getTableFilter().indexOf(".");

		// "SALES.ORD*" gives "ORD*" and "*.*" gives "*". With no dot the table mask stays "*".
		if (firstDot > -1)
		{
			tableMask = sbuf.substring(firstDot + 1);
		}
		return tableMask;
	}

	@Override
	protected String getTableViewFlag()
	{
		XMLTableConnModel model = (XMLTableConnModel) getConnectorModel();
		String tableFlag = "";
		// "T" means tables only and "V" means views only. When both or neither are set, the flag
		// is "".
		if ((model.isShowTables()) && !(model.isShowViews()))
		{
			tableFlag = "T";
		}
		else if ((model.isShowViews()) && !(model.isShowTables()))
		{
			tableFlag = "V";
		}
		return tableFlag;
	}

	@Override
	protected void setDefaultValues()
	{
		XMLTableConnModel model = (XMLTableConnModel) getConnectorModel();
		model.setShowTables(true);
		model.setShowViews(true);
		// "*.*" splits into schema mask "*" and table mask "*".
		model.setTableFilter("*.*");
	}

	@Override
	public int callOpenSession()
	{
		int sessionToken = -1;

		try
		{
			sessionToken = ManagerAPI.openConnectionSession(
				getConnectorModel().getExecutionServer(),
				getIsolatedFileBasedDataConnection());
		}
		catch (CWException e1)
		{
			ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), e1);
		}

		// On failure the token stays -1 and is still stored, so later calls carry -1.
		setSessionToken(sessionToken);
		return sessionToken;
	}

	protected IsolatedFileBasedDataConnection getIsolatedFileBasedDataConnection()
	{
		// A new connection is built on every call from the connector type's current connection
		// type and connect string.
		IsolatedFileBasedDataConnection isofileBasedDataConnection =
			new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection(((XMLTableConnType) getConnectorType()).getConnectionType(),
				((XMLTableConnType) getConnectorType()).getConnectString());
		return isofileBasedDataConnection;
	}

	@Override
	public boolean doFinish(Container c)
	{
		if (!validatePanel(getCurrentPanel()))
		{
			return false;
		}

		BaseMetaRecord metaRec;
		XMLTableMetaRecord returnedMetaRec = null;
		ConnectorModel model = getConnectorModel();
		com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection xmlTblConn =
			(com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection) (model.getConnection());

		getSelectedStructures().size();

		ArrayList<BaseMetaRecord> updatedMrList = new ArrayList<>();

		// Indexes match getSelectedStructures(), so updatedMrList keeps the selection order. For a
		// new selection, a failed manager call stops the finish.
		for (int i = 0; i < getSelectedStructures().size(); i++)
		{
			TableInfo ti = (TableInfo) getSelectedStructures().get(i);
			metaRec = this.getMetaRecord(ti);

			if (metaRec == null)
			{
				// This is a new selection
				if (isEdit())
				{
					updateMetaRecNameAndActionHashMap(ti.getTableName(), "New");
				}
				// We need to perform a getMetaData call to the manager to obtain the XMLTableMetaRecord
				returnedMetaRec = getTableMetaRecordFromManagerAPI(ti);
				if (returnedMetaRec == null)
				{
					return false;
				}
			}
			else
			{
				// An existing record is kept only if its file can still be read through the
				// current session. One missing file aborts the whole finish.
				if (verifyFileExists(ti) == false)
				{
					// Then we should not continue on
					showEditConnectionError(ti.getTableName(), xmlTblConn.getName());
					return false;
				}

				updateMetaRecNameAndActionHashMap(ti.getTableName(), "Same");
				returnedMetaRec = (XMLTableMetaRecord) getMetaRecord(ti);

			}
			// update MetaRecordList of Xml Table connection with the metaRecord
			// selected in the panel.
			updatedMrList.add(i, returnedMetaRec);
		}
		// The old list is replaced only after every selection has been handled, so an early return
		// above leaves it untouched. The old list object is emptied here, so anyone still holding
		// it sees no records.
		List<BaseMetaRecord> mrList = xmlTblConn.getMetaRecordList();
		mrList.clear();
		xmlTblConn.setMetaRecordList(updatedMrList);

		return true;
	}

	/**
	 * Any CWException counts as the file being absent. The returned metadata is not used.
	 */
	private boolean verifyFileExists(TableInfo ti)
	{
		try
		{
			Vector<Integer> vec = new Vector<>();
			vec.addElement(new Integer(getSessionToken()));
			ManagerAPI.getFileBasedMetadata(getConnectorModel().getExecutionServer(),
				CompareProConnectionType_ENUM.XML_AS_TABLE.toString(),
				"", vec, ti.getTableName(), true, 0);
		}
		catch (CWException e)
		{
			return false;
		}
		return true;
	}

	public void updateMetaRecNameAndActionHashMap(String schemaQualifiedName, String action)
	{ 
// this method needs to be overriden in the inherited class.
	}
	/**
	 * Searches the meta record list for the specified structure
	 * 
	 * @param ti
	 * @return the matching meta record, or null if none
	 */
	protected BaseMetaRecord getMetaRecord(TableInfo ti)
	{
		// this method needs to be overriden in the inherited class
		return null;
	}

	/**
	 * get the metaRecord object based on selected table name
	 * 
	 * @param ti
	 * @return returnedMetaRec
	 */
	private XMLTableMetaRecord getTableMetaRecordFromManagerAPI(TableInfo ti)
	{
		XMLTableMetaRecord returnedMetaRec = null;
		try
		{
			Vector<Integer> vec = new Vector<>();
			vec.addElement(new Integer(getSessionToken()));

			// get the meta record
			returnedMetaRec = (XMLTableMetaRecord) ManagerAPI.getFileBasedMetadata(
				getConnectorModel().getExecutionServer(),
				CompareProConnectionType_ENUM.XML_AS_TABLE.toString(), "", vec, 
					ti.getTableName(),true, 0);
		}
		catch (CWException cwe)
		{
			ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), cwe);

		}
		return returnedMetaRec;
	}

	/**
	 * Called by navigation control when next/finish is clicked
	 * 
	 * @param currentPanel
	 * @return whether the panel is valid
	 */
	@Override
	protected boolean validatePanel(int currentPanel)
	{
		boolean bValid = true;
		switch (currentPanel)
		{
		// Any other panel ID counts as valid.
		case CONNECTOR_DATA_PANEL:
			bValid = validateConnectorDataPanel();
			break;
		case TABLE_SELECTION_PANEL:
			bValid = validateTableSelectionPanel();
			break;
		}
		return bValid;

	}
}
