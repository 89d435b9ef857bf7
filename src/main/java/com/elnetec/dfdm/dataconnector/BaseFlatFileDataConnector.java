/*
 * Base for flat-file connectors, which open no session: callOpenSession returns 0 and stores no
 * token. The file chooser comes from the constructor or, when null, from the command handler.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.dataconnector.model.BaseASCIIFileConnModel;
import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

/**
 * This is the base class for all flat file data connectors
 */
public abstract class BaseFlatFileDataConnector extends BaseConnector {

    CWFileChooser _fileChooser = null;

    public BaseFlatFileDataConnector(NavigationControl navControl, CWFileChooser fileChooser) {
        super(navControl);
        _fileChooser = fileChooser;
    }

    public BaseASCIIFileConnModel getFlatFileConnectorModel() {
        return (BaseASCIIFileConnModel)getConnectorModel();
    }

    public int callOpenSession() {
        return 0;
    }

    public CWFileChooser get_fileChooser() {
        if (_fileChooser == null) {
            // Fetched on first use and kept, so the handler is asked again only while it returns
            // null.
            _fileChooser = get_DCCommandHandler().getFileChooser();
        }
        return _fileChooser;
    }
}
