/*
 * Describes a connection that treats an XML data set as a table. The connect string is the data
 * set name taken from the held XMLTableConnModel, and the connection counts as ready once that
 * name is non-blank. The display name is taken from the connection type enum rather than a fixed
 * literal.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.dataconnector.model.XMLTableConnModel;

import javax.swing.JMenuBar;

public class XMLTableConnType extends BaseConnType {

    private static String HELPFILENAME = "Context_Sensitive\\Connection_Wizard_-_XML_As_Table"; //$NON-NLS-1$

    public String getConnectString() {
        // The cast fails with ClassCastException if the held model is not an XMLTableConnModel.
        XMLTableConnModel model = (XMLTableConnModel) this.getConnectorModel();

        StringBuffer connect = new StringBuffer();
        // The result is the bare data set name with no prefix, and a null name becomes the text
        // "null".
        connect.append(model.getDataSetName());
        return connect.toString();
    }

    public String getPanelDescriptionAt(int panelIndex) {
        return null;
    }

    public String getPanelToolTipTextAt(int paneIndex) {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getToolTipText() {
        return null;
    }

    protected String getAccessModule() {
        return null;
    }

    @Override
    public String getHelpFileName() {
        return XMLTableConnType.HELPFILENAME;
    }

    public JMenuBar getMenuBar() {
        return null;
    }

    @Override
    public void resetConntype() {
    }

    @Override
    public String toString() {
        // The display text follows the XML_AS_TABLE constant's toString, so it changes if the
        // enum's text changes.
        return this.getConnectionType().toString();
    }

    @Override
    public boolean isEnoughDataToConnect(ConnectorModel connModel) {
        XMLTableConnModel model = (XMLTableConnModel) connModel;
        // The null check comes first so the trim below cannot throw, and a whitespace-only name is
        // treated as missing.
        if (model.getDataSetName() == null)
            return false;
        if (model.getDataSetName().trim().length() > 0)
            return true;
        else
            return false;
    }

    @Override
    public CompareProConnectionType_ENUM getConnectionType() {
        return CompareProConnectionType_ENUM.XML_AS_TABLE;
    }
}
