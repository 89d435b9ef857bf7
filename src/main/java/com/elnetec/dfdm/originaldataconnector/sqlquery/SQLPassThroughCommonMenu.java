/*
 * Builds a "SQL Query" submenu whose four items are each bound to a CWAction. The template open
 * and save pair sits above a separator and the file open and save pair sits below it. The getters
 * hand out the actions, and enableAllMenuItems switches those four together. The show-tables
 * action is created here but never added to this menu, so it can only be reached through its
 * getter.
 */
package com.elnetec.dfdm.originaldataconnector.sqlquery;

import com.elnetec.dfdm.datamodel.SqlStatement;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;

import javax.swing.JMenu;
import javax.swing.JSeparator;

public class SQLPassThroughCommonMenu extends JMenu {
    private static final long serialVersionUID = 1L;
    /**
     * Holds the last SqlStatement passed to setData, and stays null until one arrives.
     */
    SqlStatement data = null;
    JMenuItemExtended mnuitmActionsSQLQueryOpenTemplate = new JMenuItemExtended();
    JMenuItemExtended mnuitmActionsSQLQueryOpenFile = new JMenuItemExtended();
    JMenuItemExtended mnuitmActionsSQLQuerySaveAsTemplate = new JMenuItemExtended();
    JMenuItemExtended mnuitmActionsSQLQuerySaveToFile = new JMenuItemExtended();
    CWAction sqlQueryOpenTemplateAction = new CWAction("Open Template...",
        GIFConstants.getOpen(), "Open Template...");
    CWAction sqlQueryOpenFileAction = new CWAction("Open File...",
        GIFConstants.getOpenSQL(), "Open File...");
    CWAction sqlQuerySaveAsTemplateAction = new CWAction(
        "Save as Template...", GIFConstants.getSave(), "Save as Template...");
    CWAction sqlQuerySaveToFileAction = new CWAction("Save to File...",
        GIFConstants.getSaveAsSQL(), "Save to File...");
    /**
     * Not added to this menu and not touched by enableAllMenuItems, so where it appears and
     * whether it is enabled is left to whoever takes it from getSQLQueryShowTablesAction.
     */
    CWAction sqlQueryShowTablesAction = new CWAction(
        "Show Tables/Columns...", GIFConstants.getDBTableSource(),
        "Show Tables/Columns...");
    JSeparator isSep = new JSeparator();

    public SQLPassThroughCommonMenu() {
        buildMenu();
    }

    private void buildMenu() {
        setText("SQL Query");
        setIcon(GIFConstants.getBlank());
        // Each mnemonic is set after setAction, because binding an action copies its properties
        // onto the item and would overwrite a mnemonic set earlier.
        mnuitmActionsSQLQueryOpenTemplate.setAction(sqlQueryOpenTemplateAction);
        mnuitmActionsSQLQueryOpenTemplate.setMnemonic('O');
        mnuitmActionsSQLQueryOpenFile.setAction(sqlQueryOpenFileAction);
        mnuitmActionsSQLQueryOpenFile.setMnemonic('F');
        mnuitmActionsSQLQuerySaveAsTemplate
            .setAction(sqlQuerySaveAsTemplateAction);
        mnuitmActionsSQLQuerySaveAsTemplate.setMnemonic('S');
        mnuitmActionsSQLQuerySaveToFile.setAction(sqlQuerySaveToFileAction);
        mnuitmActionsSQLQuerySaveToFile.setMnemonic('T');
        // From top to bottom the menu reads Open Template, Save as Template, a separator, Open
        // File, Save to File, with mnemonics O, S, F, T.
        add(mnuitmActionsSQLQueryOpenTemplate);
        add(mnuitmActionsSQLQuerySaveAsTemplate);
        addSeparator();
        add(mnuitmActionsSQLQueryOpenFile);
        add(mnuitmActionsSQLQuerySaveToFile);
    }

    public CWAction getSQLQueryOpenTemplateAction() {
        return sqlQueryOpenTemplateAction;
    }

    public CWAction getSQLQueryOpenFileAction() {
        return sqlQueryOpenFileAction;
    }

    public CWAction getSQLQuerySaveAsTemplateAction() {
        return sqlQuerySaveAsTemplateAction;
    }

    public CWAction getSQLQuerySaveToFileAction() {
        return sqlQuerySaveToFileAction;
    }

    public CWAction getSQLQueryShowTablesAction() {
        return sqlQueryShowTablesAction;
    }

    /**
     * Anything that is not a SqlStatement, null included, is ignored, and the statement stored
     * earlier is kept.
     */
    public void setData(Object obj) {
        if (obj instanceof SqlStatement) {
            data = (SqlStatement) obj;
        }
    }

    /**
     * Enabling is done on the actions rather than the items, so each bound item follows its
     * action's state.
     */
    public void enableAllMenuItems(boolean enabled) {
        sqlQueryOpenTemplateAction.setEnabled(enabled);
        sqlQueryOpenFileAction.setEnabled(enabled);
        sqlQuerySaveAsTemplateAction.setEnabled(enabled);
        sqlQuerySaveToFileAction.setEnabled(enabled);
    }
}
