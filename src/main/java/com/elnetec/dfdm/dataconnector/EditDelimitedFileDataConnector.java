/*
 * Delimited-file connector for edit mode that also stores a current directory string. The value is
 * only held and returned here, and stays null until setCurrentDirectory is called.
 */
package com.elnetec.dfdm.dataconnector;

import com.elnetec.dfdm.uisupport.CWFileChooser;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

public class EditDelimitedFileDataConnector extends DelimitedFileDataConnector {

    private String _curDir;
    public EditDelimitedFileDataConnector(NavigationControl navControl, CWFileChooser fileChooser) {
        super(navControl, fileChooser);
    }

    public void setCurrentDirectory(String dir) {
    	_curDir = dir;
    }
    
    public String getCurrentDirectory() {
    	return _curDir;
    }

}
