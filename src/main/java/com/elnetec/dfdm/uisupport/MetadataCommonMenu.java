/*
 * Builds the "Record Layout" menu with three entries: save as template, a "Show Hex" submenu
 * holding on and off items, and advanced properties. Each item is driven by a CWAction that
 * callers fetch through getters to attach behaviour. Only the advanced-properties action is wired
 * here; it forwards to a MetadataPanelListener that must be supplied through
 * setAdvancedPropertiesListener before the item is chosen. setHexDisplayEnabled toggles the
 * submenu and, when disabling, also informs the main toolbar, which it reaches through the data
 * model helper.
 */
package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.eventmodel.MetadataPanelListener;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;

public class MetadataCommonMenu extends JMenu
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null when the no-argument constructor is used, in which case setHexDisplayEnabled fails with
	 * a NullPointerException when it dereferences this field.
	 */
	protected IDataModelHelper dataModelHelper;
	
	JMenuItemExtended saveAsTemplateItem = new JMenuItemExtended();
	JMenu showHexItem = new JMenu();
	JMenuItemExtended showHexOnItem = new JMenuItemExtended();
	JMenuItemExtended showHexOffItem = new JMenuItemExtended();
	JMenuItemExtended advancedPropertiesItem = new JMenuItemExtended();

	CWAction saveAsTemplateAction = new CWAction("Save as Template", GIFConstants.getBlank());
	CWAction showHexAction = new CWAction("Show Hex", GIFConstants.getBlank());
	CWAction showHexOnAction = new CWAction("Hex Display On", GIFConstants.getBlank());
	CWAction showHexOffAction = new CWAction("Hex Display Off", GIFConstants.getBlank());
	CWAction advancedPropertiesAction = new CWAction("Advanced Properties");

	/**
	 * Stays null until setAdvancedPropertiesListener is called, so choosing Advanced Properties
	 * before then throws a NullPointerException in advancedProperties_actionPerformed.
	 */
	MetadataPanelListener mdl;

	/**
	 * Constructs the Metadata menu with all actions and items formatted.
	 */
	public MetadataCommonMenu()
	{
		super();
		this.buildMenu();
	}

	public MetadataCommonMenu(IDataModelHelper dataModelHelper)
	{
		super();
        this.dataModelHelper = dataModelHelper;
		this.buildMenu();
	}
	
	private void buildMenu()
	{
		setText("Record Layout");
		setIcon(GIFConstants.getBlank());

		// setAction copies each action's name and icon onto its item, so the labels come from the
		// CWAction constructors above.
		saveAsTemplateItem.setAction(saveAsTemplateAction);
		showHexItem.setAction(showHexAction);
		showHexOnItem.setAction(showHexOnAction);
		showHexOffItem.setAction(showHexOffAction);
		advancedPropertiesItem.setAction(advancedPropertiesAction);
		
		// Set after setAction, which would otherwise replace it with the action's icon; the
		// advanced-properties action is created without an icon.
		advancedPropertiesItem.setIcon(GIFConstants.getBlank());
		
        advancedPropertiesAction.setActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent e)
			{
				advancedProperties_actionPerformed(e);
			}
        })
        ;

		// mnemonics for the menu items
        saveAsTemplateItem.setMnemonic('S');
		// Mnemonics are applied after setAction because setAction resets an item's mnemonic from
		// its action.
		showHexItem.setMnemonic('X');
		showHexOnItem.setMnemonic('Y');
		showHexOffItem.setMnemonic('N');
		advancedPropertiesItem.setMnemonic('P');
		
		// widen the items a little
		Dimension dmMenu = saveAsTemplateItem.getPreferredSize();
		// Only these two items get 30 px of extra preferred width, e.g. 110 becomes 140, and the
		// width is fixed from that point on.
		dmMenu.width += 30;
		saveAsTemplateItem.setPreferredSize(dmMenu);
		
		dmMenu = showHexOnItem.getPreferredSize();
		dmMenu.width += 30;
		showHexOnItem.setPreferredSize(dmMenu);
		
		add(saveAsTemplateItem);
		add(showHexItem);
		// showHexItem is a JMenu, so the on and off items form a cascading submenu rather than
		// top-level entries.
		showHexItem.add(showHexOnItem);
		showHexItem.add(showHexOffItem);
		add(advancedPropertiesItem);
	}
	
	protected void advancedProperties_actionPerformed(ActionEvent e) {
		mdl.fireAdvancedProperties();
	}

	public void setHexDisplayEnabled(boolean enable) {
		showHexItem.setEnabled(enable);
        // Disabling also informs the main toolbar; enabling does not. A null toolbar ends the call
        // after the menu item has already been updated.
        IToolBar toolbar = dataModelHelper.getUIHelper().getMainToolBar();
        if (toolbar == null)
            return;
		if (!enable)
            toolbar.disableCommonMenuItem(showHexItem);
	}
	
	public CWAction getSaveAsTemplateAction()
	{
		return saveAsTemplateAction;
	}

	public CWAction getShowHexAction()
	{
		return showHexAction;
	}


	public CWAction getShowHexOnAction()
	{
		return showHexOnAction;
	}


	public CWAction getShowHexOffAction()
	{
		return showHexOffAction;
	}

    public CWAction getAdvancedPropertiesAction() {
        return advancedPropertiesAction;
    }

    public void setAdvancedPropertiesListener(MetadataPanelListener mdl) {
        this.mdl = mdl;
    }
}
