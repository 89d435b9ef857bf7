/*
 * Builds a right-click menu for a metadata view with save-as-template, a show-hex submenu with on
 * and off entries, and advanced properties, all bound to actions taken from a shared
 * MetadataCommonMenu. The constructor first adds the items, then stores the collaborators, then
 * binds the actions, and the handlers pass the user's choice to the MetadataPanelListener. Saving
 * strips rule names from each record definition, warns when a record carried one, and opens one
 * save dialog per record. The same items can be moved into another popup via addPopupMenuItems.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelListener;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.asciiparser.AdvancedPropertiesDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

@SuppressWarnings("unchecked")
public class MetadataPopupMenu extends JPopupMenu
{

    private static final long serialVersionUID = 1L;
    JMenuItemExtended saveAsTemplateItem = 
            new JMenuItemExtended();
    JMenu showHexItem = new JMenu(); 
    JMenuItemExtended showHexOnItem = 
            new JMenuItemExtended(); 
    JMenuItemExtended showHexOffItem = 
            new JMenuItemExtended();    
    JMenuItemExtended advancedPropertiesItem = 
            new JMenuItemExtended();
    Separator separator = new Separator();
    /**
     * Source of the shared actions that setActions binds to the items; it must be assigned before
     * setActions runs.
     */
    MetadataCommonMenu commonMenu;
    List recordDefList;
    MetadataPanelListener metadataListener;
    /**
     * Supplies the model, helper frame and connector that the advanced properties dialog and the
     * save dialog are built from.
     */
    ConnectorType connector;
    /**
     * Constructor
     *
     */
    public MetadataPopupMenu(MetadataCommonMenu commonMenu, ConnectorType ct,
            MetadataPanelListener metadataPanelListener) {

        init();
        this.commonMenu = commonMenu;
        connector = ct;
        metadataListener = metadataPanelListener;
        // Runs last because it dereferences commonMenu, which is only assigned above; calling it
        // before that assignment would throw a NullPointerException.
        setActions(); 
        
    }
    
    /**
     * Initialize this popup menu
     */
    void init() {
        this.add(saveAsTemplateItem);
        showHexItem.add(showHexOnItem);
        showHexItem.add(showHexOffItem);
        this.add(showHexItem);
        this.add(advancedPropertiesItem);
    }

    /**
     * Binds the menu items to the shared actions and sets their mnemonics
     */
    void setActions() {
        // The click handler is set on the action object returned by commonMenu rather than on the
        // item, so the cast to CWAction assumes the common menu hands out CWAction instances.
        saveAsTemplateItem.
                setAction(commonMenu.getSaveAsTemplateAction());
        ((CWAction)saveAsTemplateItem.getAction()).
            setActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                saveAsTemplate_actionPerformed(e);
                            }
                });
        showHexItem.    setAction(commonMenu.getShowHexAction());
        showHexOnItem.setAction(commonMenu.getShowHexOnAction());
        ((CWAction)showHexOnItem.getAction()).setActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showHexOn_actionPerformed(e);
            }
        });
        showHexOffItem.setAction(commonMenu.getShowHexOffAction());
        ((CWAction)showHexOffItem.getAction()).setActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                showHexOff_actionPerformed(e);
            }
        });
        
        // This item gets no listener here; advancedProperties_actionPerformed is public so it can
        // be invoked from elsewhere.
        advancedPropertiesItem.setAction(commonMenu.getAdvancedPropertiesAction());
        advancedPropertiesItem.setIcon(GIFConstants.getBlank());

        // Mnemonics are set after setAction so that they are not reset by the action's properties.
        saveAsTemplateItem.setMnemonic('S');
        showHexItem.setMnemonic('X');
        showHexOnItem.setMnemonic('Y');
        showHexOffItem.setMnemonic('N');
        advancedPropertiesItem.setMnemonic('P');
        
    }
    
    public void advancedProperties_actionPerformed() {
        AdvancedPropertiesDialog advPropDialog = null;
        // The dialog needs an owner window; if the root is neither a JDialog nor a JFrame, the
        // method returns without opening anything or firing an update.
        Component c = NavigationControl.getRoot();
        if(c instanceof JDialog) {
            advPropDialog = new AdvancedPropertiesDialog((JDialog)c
               ,connector);
        } else if (c instanceof JFrame) {
            advPropDialog = new AdvancedPropertiesDialog((JFrame)c
               ,connector);   
        } else {
            return;
        }
        advPropDialog.show();
        // Fired after show returns, so listeners refresh once the dialog has been dismissed if it
        // is modal.
        metadataListener.fireUpdateAdvancedProperties();
    }
    /**
     * ActionListener for showHexOffItem 
     * @param e
     */
    protected void showHexOff_actionPerformed(ActionEvent e){
        metadataListener.fireShowHexDisplay(false);
    }
    /**
     * Action for showHexOnItem
     * @param e
     */
    protected void showHexOn_actionPerformed(ActionEvent e){
        metadataListener.fireShowHexDisplay(true);
    }
    /**
     * Action for saveAsTemplateItem
     * @param e
     */
    protected void saveAsTemplate_actionPerformed(ActionEvent e) {
        saveAsTemplate();
    }
    /**
     * Try the save function
     */
    public void saveAsTemplate() {
        List recordDefList = metadataListener.fireGetRecordDefList();
        // An empty list ends the save without validating or opening any dialog.
        if(recordDefList.size() == 0) {
                return;
        }
        if (!metadataListener.fireValidateMetadata()) {
            return;
        }
        // Re-read after validation so the loop walks whatever list the listener returns once
        // validation has run.
        recordDefList = metadataListener.fireGetRecordDefList();
        Iterator itr = recordDefList.iterator();
        boolean hasRule = false;
        while(itr.hasNext()) {
            RecordDef recDef= (RecordDef)itr.next();
            // This call also clears the rule names on the record and its nested entries, so the
            // saved template carries none; the result is true only when the record itself had a
            // rule name, because results from the recursive calls are not combined.
            hasRule = checkForRuleNames(recDef);
            if (hasRule) {
                try {
                CWOptionPane.showMessageDialog(this, 
                            81050, null, 
                            2,
                            CWDataConnectorException.getResourceBundle());
                } catch (UISupportRuntimeException uire) {
                    CWDataConnectorException.showUISupportRuntimeException(connector.getDataModelHelper().
                            getUIHelper().getFrameInstance()
                            , uire);
                    
                }
            }
                // Runs for every record, whether or not a warning was shown; for a list of two
                // records, two save dialogs open one after the other.
                try {
                SaveDialog savedlg = new SaveDialog(connector.getMasterModel()
                        , connector.getDataModelHelper().getUIHelper().
                            getFrameInstance()
                        , 7
                        , recDef);
                savedlg.show();
                } catch (CWDataConnectorException ce) {
                    ExceptionDialog.showCWException(ce);
                }
        } // while()
    }
    /**
     * Check for rule names and clear them so that when we save them we won't have old names
     * @param obj RecordDef or Field
     */
    boolean checkForRuleNames(Object obj) {
        boolean hasRule = false;
        if (obj instanceof RecordDef) {
            if (((RecordDef)obj).getRuleName() != null) {
                hasRule = true;
                ((RecordDef)obj).setRuleName(null);
            }
            // Walks the record's entries recursively, so nested RecordDefs and their Fields are
            // cleared as well; entries of any other type are skipped.
            Iterator itr = ((RecordDef)obj).getDataDefEntryList().iterator();
            while(itr.hasNext()) {
                Object obj1 = itr.next();
                checkForRuleNames(obj1);
            }
        } else {
         if (obj instanceof Field) {
             if( ((Field)obj).getRuleName() != null) {
                hasRule = true;
                ((Field)obj).setRuleName(null);
             }   
         }
        }

        return hasRule;
    }
 
    /**
     * Adds the popup menu items to a given menu
     * @param menu
     */
     public void addPopupMenuItems(JPopupMenu menu) {
        // Swing allows a component only one parent, so adding these items to another menu removes
        // them from this popup.
        menu.add (separator);
        menu.add(saveAsTemplateItem);
        menu.add(showHexItem);
        menu.add(advancedPropertiesItem);
    }
    
     /**
      * Enable or disable the Hex Display menu
      */
     public void setHexDisplayEnabled(boolean showHex) {
         // Disabling the submenu also blocks its on and off entries, since they can only be
         // reached through it.
         showHexItem.setEnabled(showHex);

     }
}
