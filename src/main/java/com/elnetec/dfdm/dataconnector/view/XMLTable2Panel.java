/*
 * Second wizard page, where the user picks structures of the XML source to include, using the
 * two-table selector from CWMetaSelectorControlPanel. The left table is filled from the
 * connector's available structures and the right from its selected structures, with each TableInfo
 * serving as cell value, row user object and first-column renderer. Add and remove handlers run
 * the base behaviour and then bring the connector's selected-structure list back in line with the
 * right-hand table. Each of them ends by updating the navigation buttons.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.XMLTableDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.XMLTableConnType;
import com.elnetec.dfdm.dataconnector.model.TableInfo;
import com.elnetec.dfdm.dataconnector.model.XMLTableConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.CWTable;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;

public class XMLTable2Panel extends CWMetaSelectorControlPanel implements IConnectorPanel
{

    protected XMLTableConnType connectorType = null;

    protected XMLTableConnModel model = null;

    /**
     * The type and model are read from the connector before init(); setTitle fills the selection
     * label afterwards.
     */
    public XMLTable2Panel(XMLTableDataConnector ct)
    {
        super(ct);
        this.connector = ct;

        this.connectorType = (XMLTableConnType)ct.getConnectorType();
        this.model = (XMLTableConnModel)ct.getConnectorModel();
        init();

        setTitle();
    }

    protected Vector<String> getSelectedColumnNames()
    {
        return getXMLTableDataConnector().getSelectedColumnNames();
    }

    protected Vector<String> getExistingColumnNames()
    {
        return getXMLTableDataConnector().getExistingColumnNames();
    }

    /**
     * Empties the table and adds one row per available structure. The first row is selected when
     * any rows exist, and an empty source leaves no selection.
     */
    protected void buildExistingTable()
    {
        mdlExistingTables.getDataVector().clear();
        setFirstColumnCellRenderer(tblExistingTables);
        Iterator itr = getXMLTableDataConnector().getAvailableStructures().iterator();
        while (itr.hasNext())
        {
            TableInfo te = (TableInfo)itr.next();
            Object[] colData = new Object[] { te };

            mdlExistingTables.addRow(colData, te);
        }
        if (mdlExistingTables.getRowCount() > 0)
        {
            tblExistingTables.changeSelection(0, 0, false, false);
        }
    }

    /**
     * Clears before refilling so repeated calls do not duplicate rows; each row shows the
     * structure and its type display string.
     */
    @SuppressWarnings("unchecked")
    protected void buildSelectedTable()
    {
        setFirstColumnCellRenderer(tblSelectedTables);
        mdlSelectedTables.getDataVector().clear();
        Iterator<Object> itr = getXMLTableDataConnector().getSelectedStructures().iterator();
        while (itr.hasNext())
        {
            TableInfo te = (TableInfo)itr.next();
            Object[] colData = new Object[] { te, te.getTableTypeAsDisplayString() };
            mdlSelectedTables.addRow(colData, te);
        }
    }

    protected JButton getBtnMetadataEditor()
    {
        return null;
    }

    protected void setExistingColumnWidths()
    {
    }

    protected void setSelectedColumnWidths()
    {
    }

    /**
     * Rows from the two tables count as the same structure when their table names are equal,
     * regardless of object identity.
     */
    protected boolean areUserObjectsSame(Object existingTableUserObj, Object selectedTableUserObj)
    {
        TableInfo tblExistInfo = (TableInfo)existingTableUserObj;
        TableInfo tblSelectInfo = (TableInfo)selectedTableUserObj;
        return tblExistInfo.getTableName().equals(tblSelectInfo.getTableName());
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setTitle()
     */
    public void setTitle()
    {
        lblTableSelection.setText(Message.getFormattedMessage("Dataconnector_View_XMLTable2Panel_LblTableSelection",
                null));
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setIcon()
     */
    public void setIcon()
    {
    }

    /* (non-Javadoc)
     * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#getDescriptionText()
     */
    public String getDescriptionText()
    {
        return Message.getFormattedMessage("Dataconnector_View_XMLTable2Panel_DescriptionText", null);
    }

    /**
     * Button 1 is always disabled on this page and button 2 is enabled unless this is the start
     * panel. Only button 4 depends on whether the required fields are present.
     */
    public void checkNavigationButtonStatus()
    {
        if (gotRequiredFields())
        {
            this.connector.getNavigationControl().setBtnEnabled(
                    1, false);

            if (this.connector.getStartPanel() == this.connector.getCurrentPanel())
            {
                this.connector.getNavigationControl().setBtnEnabled(
                        2, false);
            }
            else
            {
                this.connector.getNavigationControl().setBtnEnabled(
                        2, true);
            }
            this.connector.getNavigationControl().setBtnEnabled(
                    4, true);
        }
        else
        {
            this.connector.getNavigationControl().setBtnEnabled(
                    1, false);
            if (this.connector.getStartPanel() == this.connector.getCurrentPanel())
            {
                this.connector.getNavigationControl().setBtnEnabled(
                        2, false);
            }
            else
            {
                this.connector.getNavigationControl().setBtnEnabled(
                        2, true);
            }
            this.connector.getNavigationControl().setBtnEnabled(
                    4, false);

        }
    }

    /**
     * A fresh TableInfo instance is installed as the first column's cell renderer on each call.
     */
    protected void setFirstColumnCellRenderer(CWTable table)
    {
        table.getColumnModel().getColumn(0).setCellRenderer(new TableInfo());
    }

    public void refreshPanel()
    {
        super.refreshPanel();
        this.checkNavigationButtonStatus();
    }

    /**
     * After the base add, appends each selected row's first-column value not already in the
     * connector's list. Existing entries keep their order, and duplicates are skipped by
     * contains().
     */
    protected void btnAdd_actionPerformed(ActionEvent e)
    {
        super.btnAdd_actionPerformed(e);

        if (mdlSelectedTables.getRowCount() > 0)
        {
            for (int i = 0; i < mdlSelectedTables.getRowCount(); i++)
            {
                if (!this.getXMLTableDataConnector()
                        .getSelectedStructures()
                        .contains(mdlSelectedTables.getValueAt(i, 0)))
                {
                    this.getXMLTableDataConnector()
                            .getSelectedStructures()
                            .add(mdlSelectedTables.getValueAt(i, 0));
                }
            }
        }
        checkNavigationButtonStatus();
        enableDisableRemoveBtn();
    }

    /**
     * After the base remove, the connector's list is rebuilt from the row user objects in table
     * order, so it mirrors the right-hand table exactly.
     */
    protected void btnRemove_actionPerformed(ActionEvent e)
    {
        super.btnRemove_actionPerformed(e);
        this.getXMLTableDataConnector().getSelectedStructures().clear();

        for (int i = 0; i < mdlSelectedTables.getRowCount(); i++)
        {
            this.getXMLTableDataConnector().getSelectedStructures().add(i,
                    mdlSelectedTables.getUserObjectAt(i));
        }

        checkNavigationButtonStatus();
        enableDisableRemoveBtn();
    }

    protected XMLTableDataConnector getXMLTableDataConnector()
    {
        return (XMLTableDataConnector)this.connector;
    }

    /**
     * Points context help at the fixed topic for the XML table selection page.
     */
    public void setHelpFileName(){
        HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_XML_Table_Selection");
    }

}
