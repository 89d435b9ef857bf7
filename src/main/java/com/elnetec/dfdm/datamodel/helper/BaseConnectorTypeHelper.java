/*
 * Supplies the default connector-type behaviour behind IConnectorTypeHelper, and its main work is
 * buildDefinition. That method rebuilds a connector's record definitions, opens an
 * IsolatedConnection and then adds each selected table to the model, either as a metadata entry or
 * as a record definition with its rule set. The result is true only when the last add reports
 * ADDED or UPDATED. processNewSelectedTable is an empty hook called once per table before its
 * rules are rewritten. createPanelHelper picks a panel helper by the panel's runtime class, and
 * the remaining methods return fixed defaults.
 */
package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.IDataDefEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.datamodel.concrete.ConnectionSet;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.DataConnector;
import com.elnetec.dfdm.originaldataconnector.DataGenerationConnector;
import com.elnetec.dfdm.originaldataconnector.IsolatedConnection;
import com.elnetec.dfdm.originaldataconnector.JDBC1Panel;
import com.elnetec.dfdm.originaldataconnector.JDBC3Panel;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.originaldataconnector.MetadataTablePanel;
import com.elnetec.dfdm.originaldataconnector.NullSourceConnector;
import com.elnetec.dfdm.originaldataconnector.helpers.BaseJDBC1PanelHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.BaseJDBC3PanelHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.BaseMetadataTablePanelHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.IDataConnectorPanelHelper;
import com.elnetec.dfdm.originaldataconnector.helpers.INullSourceConnectorHelper;
import com.elnetec.dfdm.originaldataconnector.sqlquery.SQLQueryMetadataEntry;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.Container;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

public class BaseConnectorTypeHelper implements IConnectorTypeHelper
{
    /**
     * Kept for subclasses; buildDefinition takes the master model for the IsolatedConnection from
     * here, not from the connector type.
     */
    protected IDataModelHelper dataModelHelper;

    public BaseConnectorTypeHelper(IDataModelHelper dataModelHelper)
    {
        this.dataModelHelper = dataModelHelper;
    }

    @Override
    public boolean areProgressivePanelsVisible(ConnectorType connectorType)
    {
        // Default: no progressive panels for any connector type.
        return false;
    }

    @Override
    public boolean buildDefinition(ConnectorType connectorType, Container container, boolean rebuildTables)
    {
        // Runs before every early return, so the project's existing record defs are gone even when
        // this method returns false.
        connectorType.getSubModel().removeRecordDefsFromProject();

        int rc = -1;
        boolean keyexists = false;

        connectorType.buildRecordDefs();
        // In this mode the build stops with false, before any connection is made, when no selected
        // table has a key field.
        if(connectorType.getMode() == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE)
        {
            keyexists = findKeyExists(connectorType);
            if(!keyexists)
            {
                return false;
            }
        }
        // If the project's connection set already reports a data-generation connection, this
        // returns true at once and skips the metadata check, the connection and the table loop.
        if(connectorType instanceof DataGenerationConnector)
        {
            ConnectionSet connSet = (ConnectionSet)connectorType.getMasterModel().getProject().getCONNECTIONSET();
            boolean dgConnExists = connSet.checkForDataGeneration();
            if(dgConnExists)
            {
                return true;
            }
        }
        // Same shortcut for null-source connectors, using the connection set's null-source check.
        if(connectorType instanceof NullSourceConnector)
        {
            ConnectionSet connSet = (ConnectionSet)connectorType.getMasterModel().getProject().getCONNECTIONSET();
            boolean dgConnExists = connSet.checkForNullSource();
            if(dgConnExists)
            {
                return true;
            }
        }

        if(!connectorType.gotMetadataForAllTables())
        {
            return false;
        }
        // The same Connection object later supplies the qualified connection name stamped on each
        // record instance.
        Connection connection = connectorType.assignConnection();
        User user = connectorType.assignUser();
        DataServer dataServer = connectorType.assignDataServer();

        IsolatedConnection conn = new IsolatedConnection(connection, user, dataServer, dataModelHelper.getMasterModel(), connectorType.getUpdateListener(), connectorType.getInitialUpdate());
        rc = conn.addConnection();

        // Only cancellation stops the build here; any other code from addConnection goes on to the
        // table loop, and it becomes the result if no table is added.
        if(rc == DataConnector.CANCELLED)
            return false;

        connectorType.getSubModel().buildNewConnection();

        // loop through metadata entries adding to tree
        Iterator<MetadataEntry> itr = connectorType.getSelectedTables().iterator();
        while(itr.hasNext())
        {
            MetadataEntry me = itr.next();

            RecordInstance recordInstance = me.getRecordInstance();
            RecordDef recordDef = me.getRecordDef();

            // Entries missing either part are skipped silently and leave rc unchanged.
            if(recordDef == null || recordInstance == null)
                continue;

            recordInstance.setConnectionName(connectorType.getDataModelHelper().getQualifiedName(connection));

            //Platform specific pre-processing
            processNewSelectedTable(connectorType, connection, recordDef);

            // Add changed recordDef rule names
            if(me.getRuleSet() != null)
            {
                connectorType.changeQualifiedRuleNamesOfRecDef(me);
                // Re-read after the rename, so the later steps use whatever record def the entry
                // holds now.
                recordDef = me.getRecordDef();

                Iterator<Rule> merulesIterator = me.getRuleSet().getRULE().iterator();
                while(merulesIterator.hasNext())
                {
                    Rule rule = merulesIterator.next();

                    connectorType.changeQualifiedNames(rule.getRULEBODY().getLogicEntryList());

                    connectorType.setVariablesInVariableSet(rule);
                    connectorType.setPrototypeAttribute(rule);
                }
            }

            // Add the metadata entry as a record def or as metadata
            int mode = connectorType.getMode();
            // In these metadata-style modes the rule set is not passed to addRuleSet; only
            // addMetadataEntry is called.
            if(mode == DataConnector.METADATA_TABLE_MODE ||
               mode == DataConnector.METADATA_XML_MODE ||
               mode == DataConnector.LOOKUP_MODE ||
               mode == DataConnector.DPMANAGER_LOOKUP_MODE ||
               mode == DataConnector.DPMANAGER_UNIQUE_MODE ||
               mode == DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE)
                rc = connectorType.addMetadataEntry(me);
            else
            {
                if(mode == DataConnector.SQLQUERY_SOURCE_MODE)
                {
                    // In SQL query mode the entry is assumed to be an SQLQueryMetadataEntry, and
                    // its project record def supplies the record instance set name.
                    RecordDef projectRecDef = ((SQLQueryMetadataEntry)me).getProjectRecDef();

                    recordDef.setRecordInstanceSetName(projectRecDef.getRecordInstanceSetName());
                }
                rc = connectorType.addRecordDef(recordDef, recordInstance);
                // Add the rule(s)
                if(rc != DataConnector.CANCELLED && rc != DataConnector.FAILED)
                {
                    if( me.getRuleSet() != null )
                        connectorType.addRuleSet( me.getRuleSet() );
                }
            }

            // The first cancelled or failed add stops the loop, so later tables are not added and
            // the method returns false.
            if(rc == DataConnector.CANCELLED || rc == DataConnector.FAILED)
                break;
        }

        // Clearing happens after the loop, so the lists are emptied even when an add failed; the
        // first child of the container, if any, is then refreshed.
        if(rebuildTables)
        {
            connectorType.getExistingTables().clear();
            connectorType.getSelectedTables().clear();

            if (container != null)
            {
                if( container.getComponentCount() > 0 )
                {
                    Component usedToSet = null;
                    usedToSet = container.getComponent( 0 );
                    connectorType.refreshPanelData( usedToSet );
                }
            }
        }

        // A generated name is dropped once the wizard is left through buttons 3 or 4
        if(connectorType.isGeneratedName())
        {
            switch(connectorType.getNavigationControl().getLastButtonPressed())
            {
                case NavigationControl.MORE_BUTTON:
                case NavigationControl.FINISH_BUTTON:
                    connectorType.setGeneratedName(false);
                    break;
                default:
                    break;
            }
            // The counter goes up on every build while the name is still marked generated,
            // whichever button was pressed.
            connectorType.setGeneratedNameCount(connectorType.getGeneratedNameCount() + 1);
        }

        // Only the last rc counts: for example, ADDED for the first table and then FAILED for the
        // second gives false.
        if(rc != DataConnector.ADDED &&
           rc != DataConnector.UPDATED)
            return false;
        return true;
    }

    /**
     * Hook for subclasses; the base does nothing. It runs for each table that has both a record
     * def and an instance, after the connection name is set.
     */
    protected void processNewSelectedTable(ConnectorType connectorType, Connection connection, RecordDef recordDef)
    {
    }

    /**
     * ORs a per-table flag, so one key field in any selected table is enough; tables without a
     * record def are skipped.
     */
    private boolean findKeyExists(ConnectorType connectorType)
    {
        boolean keyexists = false;
        Iterator<MetadataEntry> itr = connectorType.getSelectedTables().iterator();
        while(itr.hasNext())
        {
            MetadataEntry me = itr.next();

            RecordDef recordDef = me.getRecordDef();
            
            if(recordDef == null)
                continue;

            boolean is_KeyExists = false; 
            List<IDataDefEntry> fieldList = recordDef.getDataDefEntryList();
            int size = fieldList.size();

            for(int index=0; index < size; index++)
            {
                IDataModelNamedEntry entry = fieldList.get(index);

                // Only Field entries are checked; other data-def entries never count as keys.
                if(entry instanceof Field)
                {
                    Field field = (Field)entry;
                    // A field counts as a key when its key value is the string "1"; the first such
                    // field ends the scan of that table.
                    if (field.getKey().equals("1")) 
                    {
                        is_KeyExists = true;
                        break;
                    }
                }

            }
            keyexists = keyexists || is_KeyExists;
        }

        return keyexists;
    }
    
    @Override
    public TargetTableAction[] getTargetActions( ConnectorType connector )
    {
        // Returns an empty array rather than null, so callers can iterate without a null check.
        return new TargetTableAction[] {};
    }

    @Override
    public INullSourceConnectorHelper createNullSourceConnectorHelper(ConnectorType nullSourceConnectorType)
    {
        // The base has no null-source helper and returns null.
        return null;
    }

    @Override
    public IDataConnectorPanelHelper createPanelHelper(JPanel panel)
    {
        // The checks run in this order, and any other panel type gets null.
        if (panel instanceof MetadataTablePanel) { return new BaseMetadataTablePanelHelper(); }
        if (panel instanceof JDBC1Panel) { return new BaseJDBC1PanelHelper(); }
        if (panel instanceof JDBC3Panel) { return new BaseJDBC3PanelHelper(); }

        return null;
    }
}
