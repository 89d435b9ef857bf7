/*
 * Describes a FlatFileConnType variant for files that must be parsed; it changes only the help
 * topic, display name, connection type enum and file-filter codes, and inherits all other
 * behaviour.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;

public class Unformatted_ParsedFileConnType extends FlatFileConnType {
    private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_Record_Layout_Selection";

    @Override
    public String getHelpFileName() {
        return HELPFILENAME;
    }

    @Override
    public String toString() {
        return "Parse Flat File";
    }

    @Override
    public int getFileFilter() {
        // The same code is returned by getEditFileOnlyFileFilter, so the two filters match; keep
        // both in step when changing either.
        return 24;
    }

    @Override
    public CompareProConnectionType_ENUM getConnectionType() {
        return CompareProConnectionType_ENUM.UNFORMATTED_FILE;
    }
    @Override
    public int getEditFileOnlyFileFilter(){
        // same as this.getFileFilter()
        return 24;
    }
}
