/*
 * Declares hooks that an implementation supplies for a JDBC3Panel, beyond the general connector
 * panel helper: UI setup, initializing a table column from a Connection, handling clicks on
 * existing tables, and handling added metadata entries.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.originaldataconnector.JDBC3Panel;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;

import javax.swing.table.TableColumn;

public interface IJDBC3PanelHelper extends IDataConnectorPanelHelper {

    public abstract void initializeUI(JDBC3Panel jdbc3Panel);

    public abstract void initColumn2(TableColumn tableColumn,
            Connection connectionData);

    public abstract boolean onExistingTablesMouseClick();

    public abstract void onAddMetadataEntry(MetadataEntry metadataEntry);
}
