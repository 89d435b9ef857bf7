/*
 * Drives the Excel branch of the connector wizard: a connector data panel, then a worksheet
 * selection panel, each built on demand and checked before moving on. Validating the first panel
 * fills in a connection name if missing, verifies the execution server and the data connection,
 * and reopens the server session when the existing connection has changed. The session token
 * stored by callOpenSession is sent with every worksheet metadata request. doFinish fetches one
 * ExcelMetaRecord per selected worksheet and, only if all fetches succeed, replaces the
 * connection's meta record list with them in selection order.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.ExcelMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelDataConnection;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.ExcelConnModel;
import com.elnetec.dfdm.dataconnector.model.ExcelTableInfo;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.dataconnector.view.MSExcel1Panel;
import com.elnetec.dfdm.dataconnector.view.MSExcel2Panel;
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

public class ExcelDataConnector extends BaseRelationalConnector
{
    /**
     * Panel id for worksheet selection; getShowPanel and validatePanel switch on it, so it must
     * match the entry in MSEXCEL_ANY.
     */
    static final int WORKSHEET_SELECTION_PANEL = 11;

    // connector data panel (0), then worksheet selection
    protected static final int[] MSEXCEL_ANY = {
	0,
	WORKSHEET_SELECTION_PANEL
	};


    /**
     * Constructor
     * 
     * @param navControl
     * @param bConnectorEnum
     */
    public ExcelDataConnector(NavigationControl navControl, BaseConnectorType_ENUM bConnectorEnum)
    {
	super(navControl, bConnectorEnum);
    }

    /**
     * Sets the allowable connector types that can be handled by this wizard.
     */
    @Override
    protected void set_SupportedConnTypes()
    {
	// Only the Excel connector type class is accepted by this wizard.
	m_SupportedConnTypes = new String[]
	    {
		"com.elnetec.dfdm.dataconnector.connectortype.ExcelConnType"
	    };
    }

    /*
     * (non-Javadoc)
     *
     * @see com.elnetec.dfdm.dataconnector.BaseRelationalConnector#
     * convertEngineResultToMetaRecord
     * (java.util.List)
     */
    @Override
    protected void convertEngineResultToMetaRecord(List<String> engineResult)
    {
	// Each engine result string becomes one TABLE entry in the available structures; the buffer is
	// reset per item and an empty list adds nothing. For results "Sheet1", "Sheet2", two TableInfo
	// entries are appended in that order.
	StringBuffer qualifiedName = new StringBuffer();
	for (Iterator<String> itr = engineResult.iterator(); itr.hasNext();)
	{
	    qualifiedName.setLength(0);
	    qualifiedName.append(itr.next());
	    getAvailableStructures().add(
		    new TableInfo(qualifiedName.toString(), TableView_ENUM.TABLE));
	}

    }

    @Override
    public int callOpenSession()
    {
	// -1 marks a failed open; it is stored as the session token even on failure, and
	// validateConnectorDataPanel treats a -1 return as a stop.
	int sessionToken = -1;

	try
	{
	    sessionToken = ManagerAPI.openConnectionSession(getConnectorModel().getExecutionServer(),
		    getIsolatedFileBasedDataConnection());
	}
	catch (CWException cwe)
	{
	    // The error is shown to the user here, so callers only need to check for -1.
	    ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), cwe);
	}

	setSessionToken(sessionToken);
	return sessionToken;
    }

    @Override
    protected ConnectorModel buildConnectorModel()
    {
	ExcelConnModel connModel = new ExcelConnModel();
	return connModel;
    }

    public ExcelConnModel getExcelConnModel()
    {
	return (ExcelConnModel) getConnectorModel();
    }

    @Override
    protected Component getShowPanel(int panelID, Container container)
    {
	Component comp = null;

	// An unknown panel id yields null, yet it is still recorded as the current panel.
	switch (panelID)
	{
	case CONNECTOR_DATA_PANEL:
	comp = getConnectorDataPanel();
	break;
	case WORKSHEET_SELECTION_PANEL:
	comp = getWorksheetSelectionPanel();
	break;
	default:
	;
	}
	setCurrentPanel(panelID);
	return comp;
    }

    private Component getWorksheetSelectionPanel()
    {
	// The available structures are loaded before the panel is built so the panel can list the
	// worksheets.
	buildAvailableStructures();

	return new MSExcel2Panel(this);
    }

    private Component getConnectorDataPanel()
    {
	return new MSExcel1Panel(this);
    }

    /*
     * (non-Javadoc)
     *
     * @seecom.elnetec.dfdm.dataconnector.BaseRelationalConnector#
     * setDefaultValues ()
     */
    @Override
    protected void setDefaultValues()
    {
	ExcelConnModel model = (ExcelConnModel) getConnectorModel();
	// Excel offers no filter or SQL query panel; tables and views are shown and the filter matches
	// every name.
	model.setShowFilterPanel(false);
	model.setShowSQLQueryPanel(false);
	model.setShowTables(true);
	model.setShowViews(true);
	model.setTableFilter("*.*");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.elnetec.dfdm.dataconnector.BaseDataConnector#validatePanel
     * (int)
     */
    @Override
    protected boolean validatePanel(int currentPanel)
    {
	boolean bValid = false;

	switch (currentPanel)
	{
	case CONNECTOR_DATA_PANEL:
	bValid = validateConnectorDataPanel();
	break;
	case WORKSHEET_SELECTION_PANEL:
	// Worksheet selection is checked by the base class's shared table-selection rules; any other
	// panel id is invalid.
	bValid = super.validateTableSelectionPanel();
	break;
	default:
	;
	}

	return bValid;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.elnetec.dfdm.dataconnector.BaseDataConnector#doFinish(java
     * .awt.Container)
     */
    @Override
    public boolean doFinish(Container c)
    {
	// validate the currently selected panel
	if (!validatePanel(getCurrentPanel()))
	{
	    return false;
	}

	ConnectorModel model = getConnectorModel();
	ExcelDataConnection rdbConn = (ExcelDataConnection) model.getConnection();
	int selectedStructuresSize = getSelectedStructures().size();

	ArrayList updatedMrList = new ArrayList();

	ExcelMetaRecord returnedMetaRec = null;

	// Builds the new list in selection order, so index i lines up with the i-th selected
	// worksheet.
	for (int i = 0; i < getSelectedStructures().size(); i++)
	{
	    ExcelTableInfo ti = (ExcelTableInfo) getSelectedStructures().get(i);
	    // As written in this class, getMetaRecord returns null, so each worksheet takes the fetch
	    // branch unless a subclass overrides it.
	    if (getMetaRecord(ti) == null)
	    {
		if (isEdit())
		{
		    updateMetaRecNameAndActionHashMap(ti.getTableName(), "New");
		}

		// A failed fetch shows a dialog and ends the finish, leaving the old list untouched.
		returnedMetaRec = getTableMetaRecordFromManagerAPI(ti);
		if (returnedMetaRec == null)
		{
		    return false;
		}
	    }
	    else
	    {
		// For a worksheet that already has a record, a fresh metadata call confirms it still
		// exists; on failure an edit error naming the worksheet and the connection is shown.
		if (!verifyRecordExists(ti))
		{
		    showEditConnectionError(ti.getTableName(), rdbConn.getName());
		    return false;
		}

		updateMetaRecNameAndActionHashMap(ti.getTableName(), "Same");

		returnedMetaRec = (ExcelMetaRecord) getMetaRecord(ti);
	    }
	    updatedMrList.add(i, returnedMetaRec);
	}

	// The old list object is emptied before the new one is set, so any holder of the old reference
	// sees it cleared.
	List mrList = rdbConn.getMetaRecordList();
	mrList.clear();
	rdbConn.setMetaRecordList(updatedMrList);

	return true;
    }

    private boolean verifyRecordExists(ExcelTableInfo ti)
    {
	try
	{
	    Vector vec = new Vector();
	    // The Vector carries the current session token as its only element; the metadata result is
	    // discarded, and only whether the call throws matters.
	    vec.addElement(new Integer(getSessionToken()));

	    ManagerAPI.getFileBasedMetadata(getConnectorModel().getExecutionServer(),
		    "MS Excel", "", vec, ti.getTableName(), ti.getUseHeaderRecord().toBoolean(), ti.getNumberOfCommentRows());
	}
	catch (CWException e)
	{

	    // A failure is reported as false without a dialog; doFinish shows the error instead.
	    return false;

	}

	return true;
    }


    // no-op for Excel connections
    public void updateMetaRecNameAndActionHashMap(
	    String schemaQualifiedName, String action)
    {
	return;
    }

    protected BaseMetaRecord getMetaRecord(TableInfo ti)
    {
	return null;
    }


    private ExcelMetaRecord getTableMetaRecordFromManagerAPI(ExcelTableInfo ti)
    {
	ExcelMetaRecord returnedMetaRec = null;

	try
	{
	    Vector vec = new Vector();
	    vec.addElement(new Integer(getSessionToken()));

	    // Same request as verifyRecordExists, but the result is kept; a CWException shows a dialog
	    // and leaves null, which doFinish treats as a failed finish.
	    returnedMetaRec  = (ExcelMetaRecord) ManagerAPI.getFileBasedMetadata(getConnectorModel().getExecutionServer(),
		    "MS Excel", "", vec, ti.getTableName(), ti.getUseHeaderRecord().toBoolean(), ti.getNumberOfCommentRows());
	}
	catch (CWException cwe)
	{
	    ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), cwe);
	}

	return returnedMetaRec;
    }


    /**
     * This method validates the data entered by the user in the connector panel.
     * If the data is sufficient, it verifies the execution server and
     * the connection to the Excel data set.
     * @return valid
     *<!--Sect-End-->
     **/
    @Override
    public boolean validateConnectorDataPanel()
    {
	ExcelConnModel model = (ExcelConnModel) getConnectorModel();
	com.elnetec.dfdm.comparedatamodel.specification.ExcelDataConnection conn =
	    (com.elnetec.dfdm.comparedatamodel.specification.ExcelDataConnection) model.getConnection();
	// A missing or empty name is replaced by one the model builds, so the name is set before any
	// server check.
	if (model.getconnectionName() == null || model.getconnectionName().length() == 0)
	{
	    // user has not entered a connection name
	    model.buildConnectionName();
	}

	JDBCConnType jdbcConnType = (JDBCConnType) getConnectorType();
	// Without enough data nothing is contacted and the panel is invalid.
	if (jdbcConnType.isEnoughDataToConnect(model))
	{
	    // The dataset name is taken from the connector type's connect string before any
	    // verification.
	    conn.setDatasetName(jdbcConnType.getConnectString());

	    boolean booleanRtn;
	    try
	    {
		ExecutionServer exsrvr = model.getExecutionServer();
		ManagerAPI.verifyExecServer(exsrvr);
		// booleanRtn starts false, so a failed data-connection check below returns false.
		booleanRtn = false;
	    }
	    catch (CWException cwe)
	    {
		ExceptionDialog.showCWException(cwe);
		return false;
	    }
	    catch (Exception e)
	    {
		// Failures that are not CWExceptions are wrapped as data connector error 100001, with the
		// execution server as the message argument.
		ExceptionDialog.showCWException(new CWDataConnectorException(
			100001,
			new Object[]
				{
				model.getExecutionServer()
				}, e, null));
		return false;
	    }

	    try
	    {
		IsolatedFileBasedDataConnection isoFBDC =
		    (IsolatedFileBasedDataConnection) conn.getIsolatedDataConnection();

		// Only a changed connection reopens the session; otherwise the existing token is reused.
		if (model.hasExisitngConnChanged())
		{
		    // Session token no longer valid
		    isoFBDC.setDatasetName(model.getDataSetName());
		    // A failed open has shown its error; validation stops there.
		    if (callOpenSession() == -1)
		    {
			return false;
		    }
		}

		// The result of the server's data-connection check becomes the panel's validity.
		booleanRtn = ManagerAPI.verifyDataConnection(model.getExecutionServer(), isoFBDC);
		return booleanRtn;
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
    }



    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.IConnector#getPanelSequence()
     */
    @Override
    public int[] getPanelSequence()
    {
	return MSEXCEL_ANY;
    }

    @Override
    public Vector<String> getExistingColumnNames()
    {
	Vector<String> columnNames = new Vector<String>();
	columnNames.add(Message.getFormattedMessage("Dataconnector_ExcelDataConnector_ExistingColumnNames", null));
	return columnNames;
    }

    @Override
    public Vector<String> getSelectedColumnNames()
    {
	Vector<String> columnNames = new Vector<String>();
	// With the header column visible, two column headings are returned; otherwise only the first.
	if (getExcelConnModel().isHeaderColumnVisible())
	{
	    columnNames.add(Message.getFormattedMessage("Dataconnector_ExcelDataConnector_SelectedColumnName1", null));
	    columnNames.add(Message.getFormattedMessage("Dataconnector_ExcelDataConnector_SelectedColumnName2", null));
	}
	else
	{
	    columnNames.add(Message.getFormattedMessage("Dataconnector_ExcelDataConnector_SelectedColumnName1", null));
	}
	return columnNames;
    }

    /**
     * Returns file based connection information for Excel
     *
     * @return IsolatedFileBasedDataConnection
     */
    protected IsolatedFileBasedDataConnection getIsolatedFileBasedDataConnection()
    {
	// A new isolated connection is built on each call from the connector type's connection type
	// and connect string; the connector type must be a JDBCConnType or the cast fails.
	IsolatedFileBasedDataConnection isofileBasedDataConnection =
	    new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection(
		    ((JDBCConnType) getConnectorType()).getConnectionType(),
		    ((JDBCConnType) getConnectorType()).getConnectString());

	return isofileBasedDataConnection;
    }
}
