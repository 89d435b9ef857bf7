package com.elnetec.dfdm.dataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.dataconnector.asciiparser.FileParserPanel;
import com.elnetec.dfdm.dataconnector.connectortype.Formatted_COBOLFlatFileConnType;
import com.elnetec.dfdm.dataconnector.connectortype.Unformatted_ParsedFileConnType;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.dataconnector.view.ASCII1Panel;
import com.elnetec.dfdm.dataconnector.view.ASCIILayoutSelectionPanel;
import com.elnetec.dfdm.dataconnector.view.CobolMetaDataPanel;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Wizard connector for flat files. Panels run connector data (0), metadata selector, then
 * metadata. The metadata panel is the record parser for Unformatted_ParsedFileConnType and the
 * COBOL metadata table for all other types.
 */
public class FlatFileDataConnector extends BaseFlatFileDataConnector
{
    /**
     * Panel IDs used in getShowPanel and both validatePanel switches. They must differ from 0 and
     * from each other.
     */
    private static final int METADATA_SELECTOR_PANEL = 1;
    private static final int METADATA_PANEL = 2;

    /**
     * FlatFileDataConnector constructor.
     *
     * @param navControl
     *            NavigationControl
     * @param fileChooser
     *            file chooser component for user interface
     *<!--Sect-End-->
     */
    public FlatFileDataConnector(NavigationControl navControl, CWFileChooser fileChooser)
    {
	super(navControl, fileChooser);
    }

    @Override
    protected ConnectorModel buildConnectorModel()
    {
	return new FlatFileConnModel();
    }

    /**
     * getFlatFileConnModel
     *
     * @return the flat file connector model
     *<!--Sect-End-->
     **/
    protected FlatFileConnModel getFlatFileConnModel()
    {
	return ((FlatFileConnModel) getConnectorModel());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.elnetec.dfdm.dataconnector.IConnector#getPanelSequence()
     */
    @Override
    public int[] getPanelSequence()
    {
	return ANY_FLATFILE;
    }

    // connector data panel (0), metadata selector, metadata
    private static final int[] ANY_FLATFILE =
	{
	0,
	METADATA_SELECTOR_PANEL,
	METADATA_PANEL
	};

    @Override
    protected Component getShowPanel(int panelID, Container container)
    {
	Component comp = null;

	switch (panelID)
	{
	case CONNECTOR_DATA_PANEL:
	comp = getConnectorDataPanel(this);
	break;
	case METADATA_SELECTOR_PANEL:
	comp = getMetaDataSelectorPanel(this);
	break;
	case METADATA_PANEL:
	comp = getMetaDataPanel(this);
	break;
	default:
	;
	}
	// An unknown panel ID returns null but still becomes the current panel.
	setCurrentPanel(panelID);
	return comp;
    }

    private Component getMetaDataPanel(FlatFileDataConnector connector)
    {
	Component comp = null;
	if (this.getConnectorType() instanceof Unformatted_ParsedFileConnType)
	{
	    comp = getRecordParserPanel(this);
	}
	else
	{
	    comp = getMetaDataTablePanel(this);
	}

	return comp;
    }

    private Component getMetaDataTablePanel(FlatFileDataConnector connector)
    {
	return new CobolMetaDataPanel(this);
    }

    private Component getRecordParserPanel(FlatFileDataConnector connector)
    {
	return new FileParserPanel(connector);
    }

    private Component getMetaDataSelectorPanel(FlatFileDataConnector connector)
    {
	return new ASCIILayoutSelectionPanel(connector);
    }

    private Component getConnectorDataPanel(FlatFileDataConnector connector)
    {
	return new ASCII1Panel(connector);
    }

    /**
     * validatePanel
     * @param currentPanel
     * @return valid
     *<!--Sect-End-->
     **/
    @Override
    protected boolean validatePanel(int currentPanel)
    {

	// Forward validation. An unknown panel ID passes.
	boolean bValid = true;
	switch (currentPanel)
	{
	case CONNECTOR_DATA_PANEL:
	bValid = validateConnectorDataPanel();
	break;
	case METADATA_SELECTOR_PANEL:
	bValid = validateMetaDataSelectorPanel();
	break;
	case METADATA_PANEL:
	bValid = validateMetaDataPanel();
	break;
	default:
	;
	}

	return bValid;
    }

    /**
     * @see com.elnetec.dfdm.dataconnector.BaseFlatFileDataConnector#validatePanel(int, int)
     * @param currentPanel
     * @param backPanel
     * @return valid
     *<!--Sect-End-->
     */
    @Override
    boolean validatePanel(int currentPanel, int backPanel)
    {
	// Backward validation. Only leaving the metadata panel does any work: it clears the stored
	// record so that the selector step produces a fresh one.
	boolean bValid = true;
	switch (currentPanel)
	{
	case CONNECTOR_DATA_PANEL:
	bValid = true;
	break;
	case METADATA_SELECTOR_PANEL:
	bValid = true;
	break;
	case METADATA_PANEL:
	// If going back to the metadata selection panel
	// reset the metadata panel
	bValid = resetMetaDataPanel();
	break;
	default:
	;
	}

	return bValid;
    }

    /**
     * If going back to the metadata selection panel
     * reset the metadata panel
     * @return valid
     *<!--Sect-End-->
     **/
    private boolean resetMetaDataPanel()
    {
	// With no record, both metadata panel validations return false until a new record is set.
	getFlatFileConnModel().setFormattedFileMetaRecord(null);
	return true;
    }

    /**
     * validateMetaDataPanel
     * @return valid
     *<!--Sect-End-->
     **/
    private boolean validateMetaDataPanel()
    {
	boolean bValid = false;
	if (this.getConnectorType() instanceof Unformatted_ParsedFileConnType)
	{
	    bValid = validateRecordParserPanel();
	}
	else
	{
	    bValid = validateMetaDataTablePanel();
	}

	return bValid;
    }

    private boolean validateMetaDataTablePanel()
    {
	// The record is added to the connection each time this validation passes.
	if (getFlatFileConnModel().getFormattedFileMetaRecord() != null)
	{
	    getConnectorModel().getConnection().addMetaRecord(getFlatFileConnModel().getFormattedFileMetaRecord());
	    return true;
	}
	else
	{
	    return false;
	}
    }

    private boolean validateRecordParserPanel()
    {
	if (getFlatFileConnModel().getFormattedFileMetaRecord() != null)
	{
	    // Offsets and sort order are updated before the record is added, so the connection
	    // receives the adjusted record.
	    getFlatFileConnModel().updateFieldOffsets();
	    getFlatFileConnModel().setDefaultSortOrder();
	    getFlatFileConnModel().getConnection().addMetaRecord(getFlatFileConnModel().getFormattedFileMetaRecord());
	    return true;
	}
	else
	{
	    return false;
	}
    }

    /**
     * validateMetaDataSelectorPanel
     * @return valid
     *<!--Sect-End-->
     **/
    private boolean validateMetaDataSelectorPanel()
    {
	// Only the COBOL type loads metadata at this step. For that type the panel passes only when
	// a metadata record is obtained.
	if (this.getConnectorType() instanceof Formatted_COBOLFlatFileConnType)
	{
	    return validateFormatted_COBOLFlatFileMetaData();
	}
	return true;
    }

    /**
     * validateFormatted_COBOLFlatFileMetaData
     * @return valid
     *<!--Sect-End-->
     **/
    private boolean validateFormatted_COBOLFlatFileMetaData()
    {
	// Returns false only when no metadata record is obtained. Once a record exists the result is
	// true, whatever the user chooses about the delimiter.
	FormattedFileMetaRecord ffMetaRec = null;
	// get CFG file metadata
	// name of CFG file should be in connectorModel._MetaDataFileName
	ffMetaRec = getFormatedFileMetaData(getFlatFileConnModel().get_MetaDataFileName());
	if (ffMetaRec != null)
	{
	    // set flat file meta rec
	    ((FlatFileConnModel) getConnectorModel()).setFormattedFileMetaRecord(ffMetaRec);
	    // check for separator string
	    int sepCheck = ((FlatFileConnModel) getConnectorModel()).checkForCobolRecDelimiter(ffMetaRec);

	    // A -1 from checkForCobolRecDelimiter ends validation without asking the user.
	    if(sepCheck == -1)
	    {
		return true;
	    }
	    else
	    {
		// ask user if they want to use separator string value as record delimiter?
		if (((FlatFileConnModel) getConnectorModel()).getRecordSeperatorString() != null
			&& ((FlatFileConnModel) getConnectorModel()).getRecordSeperatorString().length() > 0)
		{
		    boolean response =
			showDialogToSetRecordDelimiter(((FlatFileConnModel) getConnectorModel())
				.getRecordSeperatorString());
		    // The separator is converted from display characters to property characters before it
		    // goes into the record. This is the reverse of the conversion used for the dialog.
		    if (response)
		    {
			//set meta rec record delimiter to separator string value
			ffMetaRec.setRecordSeparator(
				DelimiterUtil.getPropertyCharactersFromDisplayCharacters((
					((FlatFileConnModel) getConnectorModel())
					.getRecordSeperatorString())));
		    }
		    else
		    {
			//reset model-parsedRecord data
			((FlatFileConnModel) getConnectorModel()).resetRecordSeperator();
		    }
		}
		else
		{
		    // set model record separator string to empty
		    ((FlatFileConnModel) getConnectorModel()).resetRecordSeperator();
		}
		return true;
	    }
	}
	return false;
    }

    // asks the user whether the separator should be used as record delimiter
    private boolean showDialogToSetRecordDelimiter(String separator)
    {
	// "Yes" is the default. Only a reply equal to YES_OPTION returns true.
	Object[] options = { "Yes", "No" };
	String delimiterdisplay =
	    DelimiterUtil.getDisplayCharactersFromDelimiter(separator);
	Object[] args = { delimiterdisplay };
	int reply =
	    CWOptionPane
	    .showOptionDialog(
	    SwingUtilities.getRoot(getNavigationControl()
		    .getPnlNavigation()),
		    100006, args,
		    JOptionPane.YES_NO_OPTION,
		    JOptionPane.QUESTION_MESSAGE, options, options[0],
		    null, true, CWDataConnectorException.getResourceBundle());
	if (reply == JOptionPane.YES_OPTION)
	{
	    return true;
	}
	return false;
    }

    /**
     * Returns null after showing the error dialog when the fetch fails.
     */
    @SuppressWarnings("unchecked")
    private FormattedFileMetaRecord getFormatedFileMetaData(String metaDataFileName)
    {
	FormattedFileMetaRecord returnedMetaRec = null;

	try
	{
	    Vector vec = new Vector();
	    vec.addElement(new Integer(getSessionToken()));

	    // The isolated connection is built for the given metadata file name.
	    returnedMetaRec = ManagerAPI.getCompareProCobolMetadataData(getConnectorModel().getExecutionServer(),
			    (IsolatedFileBasedDataConnection)((FileBasedDataConnection) getConnectorModel().getConnection()).getIsolatedDataConnection(metaDataFileName));
	}
	catch (CWException cwe)
	{
	    ExceptionDialog.showCWException(getNavigationControl().getWindowInstance(), cwe);
	}

	return returnedMetaRec;
    }

    /**
     * The connector panel needs no validation for flat files.
     * @return valid
     *<!--Sect-End-->
     **/
    public boolean validateConnectorDataPanel()
    {
	return true;
    }

    /**
     * Always returns an empty Vector. The arguments are ignored.
     */
    public Vector getMetaData(String schema, String table, String options) throws CWException
    {

	return new Vector();
    }

    /**
     * Sets the allowable connector types that can be handled by this wizard.
     */
    @Override
    protected void set_SupportedConnTypes()
    {
	m_SupportedConnTypes = new String[]
	    {
		"com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType"
	    };
    }

    /*
     * (non-Javadoc)
     *
     * @see com.elnetec.dfdm.dataconnector.BaseDataConnector#
     * setDefaultValues ()
     */
    @Override
    protected void setDefaultValues()
    {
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
	// Values are refreshed only after the current panel validates.
	FlatFileConnModel model = (FlatFileConnModel)getConnectorModel();
	model.refreshFlatFileMetaRecordValues();

	return true;
    }

}
