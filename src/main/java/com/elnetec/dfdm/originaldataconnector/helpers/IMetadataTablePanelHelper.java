/*
 * Extends the connector panel helper with hooks for a MetadataTablePanel: UI setup, refreshing
 * button and menu state, advanced properties and records, and replacing the current RecordDef.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.MetadataTablePanel;

public interface IMetadataTablePanelHelper extends IDataConnectorPanelHelper {

    public abstract void initializeUI(MetadataTablePanel metadataTablePanel);

    public abstract void checkButtonStatus();

    public abstract void checkMenuStatus();

    public abstract void updateAdvancedProperties();

    public abstract void updateRecords();

    public abstract void showAdvancedProperties();

    public abstract void updateCurectRecordDef(RecordDef mainRecord);
}
