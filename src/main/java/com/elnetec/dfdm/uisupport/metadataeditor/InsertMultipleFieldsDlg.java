package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Encoding_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.IFieldModifier;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeEvent;
import com.elnetec.dfdm.datamodel.eventmodel.SelectionChangeStatus_ENUM;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.GradientDescriptionPanel;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.uisupport.plaf.CWPanelUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.RootPaneContainer;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A class that allows the user to insert multiple fields into metadata editor
 */

public class InsertMultipleFieldsDlg extends AbstractNavigationDialog
{
    
	/**
	 * inserting selects between inserting and adding fields; it drives the title, the count label,
	 * the description page and the success message, and it is passed on to insertField.
	 */
	private static final long serialVersionUID = -6221079599054468655L;

	private JSpinner spnrInsertCount = null;

    private JLabel lblInsertionCount = null;

    private BorderLayout borderLayout1 = new BorderLayout();

    private JPanel pnlInsertion = null;
    
    private GradientDescriptionPanel pnlDescription = null;

    private MetadataTreeTable metaDataTreeTable = null;
    
    private IMasterModel masterModel;

    private GlobalFieldModifySubModel subModel = null;

    private NavigationControl navControl = null;
    
    private FieldModifierProperties pnlProperties = null;

    private boolean inserting = false;
    
    private JLabel lblMaxInsertion = null;
    
    /**
     * InsertMultipleFieldsDlg constructor.
     * 
     * @param owner the parent dialog
     * @param title the title of the dialog
     * @param modal whether the dialog should be modal
     * @param metaDataTreeTable the metadata tree table
     * @param inserting boolean indicating whether this dialog is for inserting or adding
     * @param masterModel the master model
     */
    public InsertMultipleFieldsDlg(final JDialog owner,
                                   final String title,
                                   final boolean modal,
                                   final MetadataTreeTable metaDataTreeTable,
                                   final boolean inserting,
                                   final IMasterModel masterModel)
    {
        // init runs only after the superclass constructor, because it fills the content pane and
        // centers the dialog.
        super(owner, title, modal);
        init(metaDataTreeTable, inserting,masterModel);
    }
    
    /**
     * InsertMultipleFieldsDlg constructor.
     * 
     * @param owner the parent frame
     * @param title the title of the dialog
     * @param modal whether the dialog should be modal
     * @param metaDataTreeTable the metadata tree table
     * @param inserting boolean indicating whether this dialog is for inserting or adding
     * @param masterModel the master model
     */
    public InsertMultipleFieldsDlg(final JFrame owner,
                                   final String title,
                                   final boolean modal,
                                   final MetadataTreeTable metaDataTreeTable,
                                   final boolean inserting,
                                   final IMasterModel masterModel)
    {
        super(owner, title, modal);
        init(metaDataTreeTable, inserting, masterModel);
    }

    /**
     * Component initialization.
     */
    private void initialize()
    {
        // While the dialog is open it keeps pulling itself back in front of the other windows of
        // the application.
        addWindowListener(new WindowAdapter()
        {
            public void windowDeactivated(final WindowEvent e)
            {
                // Bring this dialog back to the front unless the focus moved to a
                // SizeDialog or to a window owned by this dialog
                if (!(e.getOppositeWindow() instanceof SizeDialog) &&
                    e.getOppositeWindow() != null &&
                    e.getOppositeWindow().getOwner() != InsertMultipleFieldsDlg.this)
                {
                    // Deferred so that toFront runs after the deactivation event has been fully
                    // handled.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        public void run()
                        {
                            toFront();
                        }
                    });
                }
            }

            public void windowClosing(final WindowEvent e)
            {
                // Make sure the glass pane is disabled when the dialog is closed
                disableGlassPane();
            }
        });

        // The title reads "Insert Multiple Fields" or "Add Multiple Fields", so inserting must be
        // set before initialize runs.
        StringBuffer titleBuffer = new StringBuffer();
        if (inserting)
        {
            titleBuffer.append("Insert");
        }
        else
        {
            titleBuffer.append("Add");
        }
        titleBuffer.append(" Multiple Fields");
        setTitle(titleBuffer.toString());
        setSize(440, 445);
        setResizable(false);
        getContentPane().setLayout(borderLayout1);
        // navControl must already exist here; init creates it before calling initialize.
        getContentPane().add(navControl, BorderLayout.CENTER);
        // The dialog is always modeless, whatever modal value was passed to the constructor.
        setModal(false);
    }

    /**
     * Initialize this user control with the passed in parameters.
     * 
     * @param metaDataTreeTable the metadata tree table
     * @param inserting whether this dialog is for inserting or adding
     * @param masterModel the master model
     */
    void init(final MetadataTreeTable metaDataTreeTable, final boolean inserting, final IMasterModel masterModel)
    {
    	// Order matters here. masterModel is needed by createDefaultField. subModel must hold the
    	// default field before the insertion panel is built, because getProperties and
    	// getInsertCount read and write it.
    	this.masterModel = masterModel;
        this.metaDataTreeTable = metaDataTreeTable;
        this.inserting = inserting;
        subModel = new GlobalFieldModifySubModel(masterModel);
        subModel.setFieldObj(createDefaultField());

        navControl = new NavigationControl(this);

        try
        {
            initialize();
        }
        catch (Exception e)
        {
            // A failure while building the window is only printed, and construction goes on.
            e.printStackTrace();
        }

        // Set up the NavigationControl
        navControl.setPreferredSize(pnlInsertion.getPreferredSize());
        navControl.setWindowInstance(this);
        navControl.setHelpFileName("Add_Insert_Multiple_Fields");
        
        centerDialog();

        refreshPanel();
    }

    private void disableGlassPane()
    {
        // Only an owner with a root pane has a glass pane to hide; any other owner is left alone.
        if (getOwner() instanceof RootPaneContainer)
        {
            final RootPaneContainer owner = (RootPaneContainer)getOwner();
            owner.getGlassPane().setVisible(false);
        }
    }

    /**
     * Called by the MetaDataToolBar to refresh the Metadata Editor Panel.
     */
    public void refreshPanel()
    {
        checkButtonStatus();
    }

    /**
     * This method is called when a button is pressed so the buttons status can be updated.
     *  
     */
    public void checkButtonStatus()
    {
        // Buttons 4, 5 and 6 are always enabled; 4 and 5 are the Apply and Close buttons set up in
        // setNavigationControl.
        boolean enable = true;
        navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, enable); 
        navControl.setBtnEnabled(NavigationControl.HELP_BUTTON, enable);
        navControl.setBtnEnabled(NavigationControl.CANCEL_BUTTON, enable);     
    }

    private IFieldModifier createDefaultField(){
    	// The cast assumes the helper's modifier is also a Field; if it is not, this throws
    	// ClassCastException.
    	IFieldModifier fieldModifier = masterModel.getDataModelHelper().createDefaultFieldModifier();
    	Field field = (Field) fieldModifier;
        // The default field is a nullable, optional STRING with DISPLAY encoding and no fixed
        // length.
        field.setType(FieldType_ENUM.STRING);
        field.setDataTypeEncoding(Encoding_ENUM.DISPLAY);
        field.setFixedLength(FixedLength_ENUM.FALSE);
        field.setNullable(Boolean_ENUM.TRUE);
        field.setPrecision(null);
        field.setRequired(Boolean_ENUM.FALSE);
        // Size "VAR" and length "-1" are set together with FixedLength FALSE.
        fieldModifier.setSize("VAR");
        field.setLength("-1");
        return fieldModifier;
    }
    
    /**
     * Returns the NavigationControl currently associated with this Dialog.
     * 
     * @return <code>navControl</code> the NavigationControl as defined for this
     *         specific implementation.
     */
    public NavigationControl getNavigationControl()
    {
        return navControl;
    }

    /**
     * Sets the attributes contained by the NavigationControl object.
     * 
     * @param nc
     *            NavigationControl object defined by the dialog.
     */
    public void setNavigationControl(final NavigationControl nc)
    {
        navControl = nc;
        // The cancel and finish actions are both set to 1. Buttons 1 to 3 are hidden, which leaves
        // Apply (4) and Close (5).
        navControl.setCancelAction(1);
        navControl.setFinishAction(1);

        navControl.setButtonText(NavigationControl.FINISH_BUTTON, "Apply");
        navControl.setButtonText(NavigationControl.CANCEL_BUTTON, "Close");
        navControl.setButtonVisible(NavigationControl.FINISH_BUTTON, true);
        navControl.setBtnEnabled(NavigationControl.FINISH_BUTTON, true);
        navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
        navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
    }
    
    /**
     * This function sets the default values of the panel.
     */
    public void setDefaultValues()
    {    	
    }

    /**
     * Shows the panel that should be shown when the Wizard initially comes up.
     * 
     * @param container
     */
    private void showPanel(final Container container)
    {
        // Clearing first makes repeated calls replace the insertion panel rather than add a second
        // copy.
        container.removeAll();
        container.add(getPnlInsertion(), BorderLayout.CENTER);
        container.validate();
        navControl.updateProgressWindow();
    }

    /**
     * Validates all of the fields contained within the Panel.
     * 
     * @return <code>true</code> if every field in the panel has valid data; otherwise
     *         false.
     */
    private boolean validatePanel()
    {
        return true;
    }

    /**
     * Shows the next panel in the sequence.
     * 
     * @return <code>true</code> if next panel is shown; otherwise false.
     */
    public boolean showNextPanel(final Container c)
    {
        Component activeComponent = null;
        if (c.getComponentCount() > 0)
        {
            activeComponent = c.getComponent(0);
        }

        // Both branches show the same single panel, because this dialog has only one page.
        if (activeComponent == null)
        {
            // show the first panel
            showPanel(c);
        }
        else
        {
            showPanel(c);
        }

        c.validate();
        return true;
    }

    public boolean showBackPanel(final Container c)
    {
        // There is no previous panel, so going back always fails.
        return false;
    }

    /**
     * refreshPanelDataMethod Refresh the data in the panel.
     * 
     * @param component
     *            java.awt.Component
     */
    protected void refreshPanelData(final Component component)
    {
        try
        {
            // Null parameter types and null arguments select a public refreshPanel with no
            // arguments. A component without one makes getMethod throw, and the empty catch
            // ignores that, as it does any exception thrown by refreshPanel itself.
            final java.lang.Class componentClass = component.getClass();
            final java.lang.Class[] paramType = null;
            final Method m1 = componentClass.getMethod("refreshPanel", paramType);
            if (m1 != null)
            {
                final Object[] parameters = null;
                m1.invoke(component, parameters);
            }
        }
        catch (final Exception e)
        {}
    }

    /**
     * Implementation of the method doMore. performs wizard task when user presses the More button.
     * 
     * @param c
     *            java.awt.Container
     * @return <code>true</code> if successful; otherwise false..
     */
    public boolean doMore(final Container c)
    {
        return false;
    }

    /**
     * Implementation of the method doFinish. Performs wizard task when user presses Finish button.
     * 
     * @param c
     *            java.awt.Container
     * @return <code>true</code> if finish is successful; otherwise false..
     */
    public boolean doFinish(final Container c)
    {
    	// insertionCount comes from the spinner, so it is between 1 and 99. Each pass inserts the
    	// field returned by getFieldObj, using that field's own size.
    	int insertionCount = subModel.getInsertionCount();
    	for(int index = 0; index < insertionCount; index++)
    	{
    		IFieldModifier fieldModifier = subModel.getFieldObj();
    		metaDataTreeTable.insertField((Field)fieldModifier, this.inserting, fieldModifier.getSize());
    	}
        //The added/inserted successfully message
        try
        {
        	// The message takes two arguments, the count and the word "inserted" or "added", e.g.
        	// "3" and "added".
        	String modificationTypeString = "inserted";
        	if(!this.inserting)
        	{
        		modificationTypeString = "added";
        	}
        	CWOptionPane.showMessageDialog(SwingUtilities.getRoot(this), 81065, new Object [] { Integer.toString(insertionCount), modificationTypeString }, 1, 
				false, CWDataConnectorException.getResourceBundle());
        }
        catch(UISupportRuntimeException uire)
        {
	        // If the message cannot be shown, the error is reported on the application frame. The
	        // fields are already inserted, and doFinish still returns true.
	        CWDataConnectorException.showUISupportRuntimeException(masterModel.getDataModelHelper().getUIHelper().getFrameInstance(),uire);
        }
        return true;
    }

    /**
     * The user pressed the cancel button Perform cancel.
     * 
     * @param c
     *            java.awt.Container
     * @return <code>true</code> if cancel is successful; otherwise false..
     */
    public boolean doCancel(final Container c)
    {
        // Cancelling hides the owner's glass pane, as closing the window does, and then returns
        // false.
        disableGlassPane();
        return false;
    }

    /**
     * panelInFocus is called when this panel is showing within the navigation control and becomes the active window.
     * 
     * @param parent
     *            java.awt.Container
     * @return <code>true</code> if function is successful; otherwise false..
     */
    public boolean panelInFocus(final Container parent)
    {

        return false;
    }

    /**
     * processWindowClose - called when the user clicks on the window's system menu close button.
     * 
     * @param parent
     *            java.awt.Container
     * @return <code>true</code> if function is successful; otherwise false..
     */
    public boolean processWindowClose(final Container parent)
    {
        return false;
    }

    /**
     * This method initializes pnlProperties  
     *  
     * @return the field modifier properties panel
     */    
    private FieldModifierProperties getProperties() {
        if (pnlProperties == null) 
        {
        	// The panel is built only once. The UPDATE event makes it show the sub model's default
        	// field, so subModel must be set first.
        	pnlProperties = new FieldModifierProperties(masterModel);
        	pnlProperties.dispatchSelectionChange(new SelectionChangeEvent(subModel.getFieldObj(), SelectionChangeStatus_ENUM.SelectionChangeStatus_UPDATE));
        }
        return pnlProperties;
    }

    /**
     * Gets the spinner used to select the number of fields to be inserted.
     * 
     * @return the spinner textfield the user inserts the number of fields to be inserted to.
     */
    private JSpinner getInsertCount()
    {
        if (this.spnrInsertCount == null)
        {
        	int minVal = 1;
            // The spinner starts at 1 with minimum 1, maximum 99 and step 1. The model holds
            // Integer values, which the cast in the listener relies on.
            final SpinnerNumberModel model = new SpinnerNumberModel(minVal, minVal, 99, minVal); 
            spnrInsertCount = new JSpinner(model);
            this.spnrInsertCount.setVisible(true);
            this.spnrInsertCount.setPreferredSize(new Dimension(75, 18));
            // Seeds the count so that Apply works even if the spinner is never touched.
            this.subModel.setInsertionCount(minVal);
            this.spnrInsertCount.addChangeListener(new ChangeListener() 
            {
                public void stateChanged(final ChangeEvent e) 
                {
                	// Keeps the sub model's count in step with every spinner change.
                	subModel.setInsertionCount((Integer)InsertMultipleFieldsDlg.this.spnrInsertCount.getValue());
                }
            }); 
        }
        return this.spnrInsertCount;
    }

    /**
     * Gets the label for the insert count spinner.
     * 
     * @return the insert count label
     */
    private JLabel getLblInsertionCount()
    {
        if (lblInsertionCount == null)
        {
            lblInsertionCount = new JLabel();
            StringBuffer titleBuffer = new StringBuffer();
            titleBuffer.append("Number to ");
            // The label reads "Number to Insert" or "Number to Add".
            if (inserting)
            {
                titleBuffer.append("Insert");
            }
            else
            {
                titleBuffer.append("Add");
            }
            lblInsertionCount.setText(titleBuffer.toString());
            lblInsertionCount.setVisible(true);
        }
        return lblInsertionCount;
    }

    /**
     * Gets the insertion panel - the panel that allows the user to enter the number of fields to be added and the properties of each.
     * 
     * @return the insertion panel
     */
    private JPanel getPnlInsertion()
    {
        if (pnlInsertion == null)
        {
            pnlInsertion = new JPanel();
            final GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
            final GridBagConstraints consGridBagConstraints1 = new GridBagConstraints();
            final GridBagConstraints consGridBagConstraints21 = new GridBagConstraints();
            final GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
            final GridBagConstraints consGridBagConstraints22 = new GridBagConstraints();
            // The grid has three rows. Row 0 holds the description across three columns. Row 1
            // holds the count label, the spinner and the maximum label in columns 0 to 2. Row 2
            // holds the properties panel across three columns and takes all spare space.
            pnlInsertion.setLayout(new GridBagLayout());
            consGridBagConstraints1.anchor = GridBagConstraints.WEST;
            consGridBagConstraints1.gridx = 0;
            consGridBagConstraints1.gridy = 1;
            consGridBagConstraints1.insets = new Insets(10, 10, 0, 0);
            consGridBagConstraints1.weighty = 0.0;
            consGridBagConstraints21.gridx = 1;
            consGridBagConstraints21.gridy = 1;
            consGridBagConstraints21.anchor = GridBagConstraints.WEST;
            consGridBagConstraints21.insets = new Insets(10, 10, 0, 0);
            consGridBagConstraints21.weighty = 0.0;
            consGridBagConstraints3.gridx = 0;
            consGridBagConstraints3.gridy = 2;
            consGridBagConstraints3.gridwidth = 3;
            consGridBagConstraints3.weighty = 1.0;
            consGridBagConstraints3.weightx = 1.0;
            consGridBagConstraints3.anchor = GridBagConstraints.NORTH;
            consGridBagConstraints3.insets = new Insets(20, 10, 10, 10);
            consGridBagConstraints3.fill = GridBagConstraints.BOTH;
            consGridBagConstraints22.gridx = 0;
            consGridBagConstraints22.gridy = 0;
            consGridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
            consGridBagConstraints22.gridwidth = 3;
            consGridBagConstraints22.insets = new Insets(0, 0, 10, 0);
            pnlInsertion.setPreferredSize(new Dimension(180, 240));
            consGridBagConstraints11.insets = new Insets(10, 10, 0, 0);
            consGridBagConstraints11.gridx = 2;
            consGridBagConstraints11.gridy = 1;
            consGridBagConstraints11.anchor = GridBagConstraints.WEST;
            pnlInsertion.add(getPnlDescription(), consGridBagConstraints22);
            pnlInsertion.add(getProperties(), consGridBagConstraints3);
            pnlInsertion.add(getLblInsertionCount(), consGridBagConstraints1);
            pnlInsertion.add(getInsertCount(), consGridBagConstraints21);
            pnlInsertion.add(getLblMaxInsertion(), consGridBagConstraints11);
        }
        return pnlInsertion;
    }

    /**
     * Gets the description panel. 
     * 
     * @return the pnlDescription the description panel contained in the dialog.
     */
    private GradientDescriptionPanel getPnlDescription()
    {
        if (pnlDescription == null)
        {
        	pnlDescription = new GradientDescriptionPanel();
           	if(this.inserting)
           	{
                // The description page loaded depends on whether the dialog inserts or adds.
                pnlDescription.setPage(ClassLoader.getSystemResource("html/guide/InsertMultipleFieldsDlg.htm"));
           	}
           	else
           	{
                pnlDescription.setPage(ClassLoader.getSystemResource("html/guide/AddMultipleFieldsDlg.htm"));
           	}
        	
            pnlDescription.setPreferredSize(new Dimension(300, 90));
            pnlDescription.setUI(new CWPanelUI());
        }

        return pnlDescription;
    }

	private JLabel getLblMaxInsertion() {
		if (lblMaxInsertion == null) {
			lblMaxInsertion = new JLabel();
            // The exception is never thrown; it is created only to fetch the text of message 81066
            // for the label.
            CWDataConnectorException excep = new CWDataConnectorException(81066);
			lblMaxInsertion.setText(excep.getMessage());
		}
		return lblMaxInsertion;
	}
}
