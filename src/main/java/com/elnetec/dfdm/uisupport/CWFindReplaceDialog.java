package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.cwexception.CWRuntimeException;
import com.elnetec.dfdm.uisupport.navigationcontrol.AbstractNavigationDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class is the navigation dialog used to query for the 
 * search and replace text for the "Find or Replace" command.  It is driven by the 
 * <code>CWFindReplace</code> singleton.
 * 
 * @see CWFindReplace
 *
 */
public class CWFindReplaceDialog extends AbstractNavigationDialog 
{
	Logger logger = LogHelper.getRootLogger();
	CWFindReplace findReplace = null;
	JPanel pnlFindReplace = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JComboBox cbxSearchString = null;
	JComboBox cbxReplaceString = null;
	JLabel lblReplaceString = null;
	JLabel lblSearchString = null;
	JCheckBox ckbxMatchCase = null;
	JCheckBox ckbxMatchWord = null;
        JCheckBox ckbxStartsWith = null;
	
	/**
	 * Defaults to true, so constructors without the flag show the replace controls.
	 */
	boolean _replaceFunctionality = true;
	NavigationControl navControl = new NavigationControl(this);
	
	/**
	 * Constructor for CWFindReplaceDialog.  Uses the default implementation for replace functionality.
	 */
	public CWFindReplaceDialog()
	{
		this((Frame)null);
	}

	/**
	 * Constructor for CWFindReplaceDialog.  Uses the default implementation for replace functionality.
	 * @param	frame	the <code>Frame</code> that is the owner of this dialog.
	 */
	public CWFindReplaceDialog(Frame frame)
	{
		// Modal: initializeThis shows the dialog, so the constructor returns only after the user
		// closes it.
		super(frame,"",true);
		initializeThis();
	}

	/**
	 * Constructor for CWFindReplaceDialog.
	 *
*	@param	frame	the <code>Frame</code> that is the owner of this dialog.
	 * @param replaceFunctionality - true if Replace functionality is to be supported; 
	 * false otherwise.
	 */
	public CWFindReplaceDialog(Frame frame, boolean replaceFunctionality)
	{
		super(frame,"",true);
		_replaceFunctionality = replaceFunctionality;
		initializeThis();
	}

	/**
	 * Constructor for CWFindReplaceDialog.  Uses the default implementation for replace functionality.
	 * 
*         @param	dialog	the <code>JDialog</code> that is the owner of this dialog.
	 *
	 */
	public CWFindReplaceDialog(JDialog dialog)
	{
		super(dialog,"",true);
		initializeThis();
	}

	/**
	 * Constructor for CWFindReplaceDialog.
	 * 
         * @param	dialog	the <code>JDialog</code> that is the owner of this dialog.
	 * @param replaceFunctionality - true if Replace functionality is to be supported; 
	 * false otherwise.
	 */
	public CWFindReplaceDialog(JDialog dialog, boolean replaceFunctionality)
	{
		super(dialog,"",true);
		_replaceFunctionality = replaceFunctionality;
		initializeThis();
	}

	/**
	 * Private method to centralize the initialization for the contructors.
	 */
	private void initializeThis() 
	{
		// Dialog settings are written to the shared instance, which is where they are read after
		// the constructor returns.
		findReplace = CWFindReplace.instance();
		try 
		{
			jbInit();
		} 
		catch (Exception exp) 
		{  
			// Release the partly built window before rethrowing; only the message of the original
			// exception is kept.
			dispose();
			throw new CWRuntimeException(exp.getMessage());
		}
		// Escape closes without calling setFindReplace. Because setDefaultValues has already
		// cleared the search text, a later find then does nothing.
		this.makeDialogEscapable(this,
		new AbstractAction () {
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
	
		// Construct the naviation control
		navControl.setHelpFileName(getClass());
		// jbInit must run first, since it sets the panel's preferred size of 350 by 160 that is
		// copied here.
		navControl.setPreferredSize(pnlFindReplace.getPreferredSize());
		navControl.setWindowInstance(this);
		// Buttons 1 and 2 start hidden; addSearchControls shows button 2 again, and
		// addReplaceControls shows button 1 only for a replace dialog.
		navControl.setButtonVisible(NavigationControl.BACK_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
		addComponents();
		// The combo boxes were filled and given a selection in addComponents, before this clears
		// the search and replace text, so they still show the previous values.
		setDefaultValues();
		pack();
		// Add some room to the size calculated by pack()
		setSize(getSize().width + 5, getSize().height + 25); 
		centerDialog();
		// Blocks until the dialog is closed; the chosen settings are then in the shared
		// CWFindReplace instance.
		show();
		dispose();
	}

	/**
	 * Initializes all of the dialog's user interface
	 *
	 * @exception Exception occurred while initializing the UI
	 */
	void jbInit() throws Exception 
	{
		if (getReplaceFunctionality())
			setTitle(UISupportException.getFormattedMessage("FindReplace_Title", null));
		else
			setTitle(UISupportException.getFormattedMessage("Find_Title", null));
		
		pnlFindReplace.setLayout(gridBagLayout1);
		pnlFindReplace.setMinimumSize(new Dimension(237, 160));
		pnlFindReplace.setPreferredSize(new Dimension(350, 160));
		this.getContentPane().add(navControl);
	}
	
	private boolean getReplaceFunctionality() {
		return _replaceFunctionality;
	}

	/**
	 * Sets the navigation control for this dialog.
	 * 
	 * @param nc - the navigation control
	 */
	public void setNavigationControl(NavigationControl nc) 
	{
		navControl = nc;
		navControl.setCancelAction(1);
		navControl.setFinishAction(1);
		navControl.setButtonText(NavigationControl.BACK_BUTTON,"Find");

		navControl.setButtonVisible(NavigationControl.MORE_BUTTON, false);
		navControl.setButtonVisible(NavigationControl.FINISH_BUTTON, false);
	}
	
	/**
	 * Returns the navigation control
	 * 
	 * @return the navigation control
	 */
	public NavigationControl getNavigationControl() 
	{
	  return navControl;
	}
	
	/**
	 * Sets the default values to be displayed in the dialog;
	 */
	public void setDefaultValues()
	{
		// Clear the current search and replace text.
		findReplace.setSearch(null);
		findReplace.setReplace(null);
		getCkbxMatchCase().setSelected(findReplace.isMatchCase());
		getCkbxMatchWord().setSelected(findReplace.isFullWordMatch());
                getCkbxStartsWith().setSelected(findReplace.isStartsWith());
	}
	
	/**
	 * Scrolls to the next panel. In this case, it will set the search 
	 * variable of the CWFindReplace class.  This method returns a boolean
	 * value which indicates whether the Navigation Control can move to the
	 * next panel, meaning true means it can move forward, otherwise false.
	 * 
	 * @param topContainer - the insertion point for the next pane's components.
	 * @return boolean - false if the dialog was closed; true otherwise.
	 */
	public boolean showNextPanel(Container topContainer)
	{
		// The first call finds an empty container and only shows the panel; a later call made
		// while the panel is shown records a replace.
		Component componentToRemove = null;
		if (topContainer.getComponentCount() > 0)
			componentToRemove = topContainer.getComponent(0);
    
	    //if there is no currently displayed panel, 
	    //then display the first one in the wizard.
	    if (componentToRemove == null)
	    	showFirstPanel(topContainer); 
	    else 
	    {
	    	// Returning false keeps the navigation control from moving on after the dialog is
	    	// closed.
	    	if (componentToRemove.equals(pnlFindReplace))
			{
				// Set up the replace and close the dialog.
				setFindReplace(CWFindReplace.REPLACE);
                dispose();
				return false;
			}
			else
			// There are no subsequent panels, so go to the first one.
				showFirstPanel(topContainer);
		}
		// Force the container to change the way it lays out its components 
		// based on the work above.
		topContainer.validate();
		return true;
    }

	/**
	 * Sets up a find and closes the dialog.
	 * This method returns a boolean value which indicates whether the Navigation 
	 * Control can move to 'other' panels.
	 * meaning true means it can move forward, otherwise false.
	 * 
	 * @param topContainer - the insertion point for the next pane's components.
	 * @return boolean - false.
	 */
	public boolean showBackPanel(Container topContainer)
	{
		// This only records the options as a find; nothing here runs the search.
		setFindReplace(CWFindReplace.FIND);
		dispose();
		return false;
	}
	
	/**
	 * Displays the first panel in the dialog.
	 * 
	 * @param topContainer - the insertion point for the next pane's components.
	 */
	private void showFirstPanel(Container topContainer)
	{
		topContainer.removeAll();
		topContainer.add(pnlFindReplace, "Center");
	}

	/**
	 * Moves the naigation forward.  This implementation does nothing.
	 * 
	 * @param topContainer - the insertion point for the next pane's components.
	 * @return boolean - false.
	 */
	public boolean doMore(Container topContainer)
	{
		return false;
	}
	
	/**
	 * Moves the naigation the to the end.  This implementation does nothing.
	 * 
	 * @param topContainer - the insertion point for the next pane's components.
	 * @return boolean - false.
	 */
	public boolean doFinish(Container topContainer)
	{
		return false;
	} 

	/**
	 * Cancels the navigation.  This implementation does nothing.
	 * 
	 * @param topContainer - the insertion point for the next pane's components.
	 * @return boolean - false.
	 */
	public boolean doCancel(Container topContainer)
	{
		return false;
	}
	
	 /**
	  * Called when the panel is brought into the focus.  Do nothing in this case.
	  * 
	  * @return boolean - true.
	  */
	public boolean panelInFocus(Container topContainer)
	{
		return true;
	} 
	
	/**
	 * Handle the closing of the dialog.  Do nothing in this case.
	 * 
	 * @return boolean - true.
	 */
	public boolean processWindowClose(Container topContainer)
	{
		return true;
	}

	/**
	 * Sets the find or replace parameters in the CWFindReplace object
	 */
	private void setFindReplace(int mode)
	{
		// Blank combo text leaves the search empty, so a following find does nothing; non-blank
		// text goes to the front of the shared history.
		findReplace.setMode(mode);
		findReplace.setFullWordMatch(getCkbxMatchWord().isSelected());
                findReplace.setStartsWith(getCkbxStartsWith().isSelected());
		findReplace.setMatchCase(getCkbxMatchCase().isSelected());
		findReplace.setSearch((String)getCbxSearchString().getSelectedItem());
		findReplace.setReplace((String)getCbxReplaceString().getSelectedItem());
	}
	
	/**
	 * This method initializes lblSearchString	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblSearchString() {
		if (lblSearchString == null) {
			lblSearchString = new JLabel();
			lblSearchString.setText("Search: ");
		}
		return lblSearchString;
	}

	/**
	 * This method initializes lblReplaceString	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLblReplaceString() {
		if (lblReplaceString == null) {
			lblReplaceString = new JLabel();
			lblReplaceString.setText("Replace With: ");
		}
		return lblReplaceString;
	}

	/**
	 * This method initializes cbxSearchString	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
    private JComboBox getCbxSearchString() {
        if (cbxSearchString == null) {
            cbxSearchString = new JComboBox();
            cbxSearchString.setActionCommand("Search");
            cbxSearchString.setEditable(true);
            // Filled once per dialog from the shared history, most recent first.
            Iterator itr = findReplace.getPrevSearchs().iterator();
            while (itr.hasNext())
                cbxSearchString.addItem(itr.next());
            // An editable combo box shows this text even when it is not in the list.
            cbxSearchString.setSelectedItem(findReplace.getSearch());
        }
        return cbxSearchString;
    }

	/**
	 * This method initializes cbxReplaceString	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
    private JComboBox getCbxReplaceString() {
        if (cbxReplaceString == null) {
            cbxReplaceString = new JComboBox();
            cbxReplaceString.setActionCommand("Replace");
            cbxReplaceString.setEditable(true);
            Iterator itr = findReplace.getPrevReplaces().iterator();
            while (itr.hasNext())
                cbxReplaceString.addItem(itr.next().toString());
            cbxReplaceString.setSelectedItem(findReplace.getReplace());
        }
        return cbxReplaceString;
    }

	/**
	 * This method initializes ckbxMatchCase	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkbxMatchCase() {
		if (ckbxMatchCase == null) {
			ckbxMatchCase = new JCheckBox();
			ckbxMatchCase.setActionCommand("MatchCase");
			ckbxMatchCase.setHorizontalAlignment(SwingConstants.LEADING);
			ckbxMatchCase.setText("Match Case");
		}
		return ckbxMatchCase;
	}

	/**
	 * This method initializes ckbxMatchWord	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getCkbxMatchWord() {
		if (ckbxMatchWord == null) {
			ckbxMatchWord = new JCheckBox();
			ckbxMatchWord.setActionCommand("MatchWord");
			ckbxMatchWord.setHorizontalAlignment(SwingConstants.LEADING);
			ckbxMatchWord.setText("Match whole word");
		}
		return ckbxMatchWord;
	}
        
        private JCheckBox getCkbxStartsWith()
        {
            if (ckbxStartsWith == null) {
		ckbxStartsWith = new JCheckBox();
		ckbxStartsWith.setText("Starts With");
            }
            return ckbxStartsWith;
        }

	/**
	 * Creates and adds the user interface components to the find/replace panel.
	 */
	protected void addComponents() 
	{
		addSearchControls();
		addReplaceControls();
		addSearchModifiers();
	}

	protected void addSearchControls()
	{
		navControl.setButtonVisible(NavigationControl.BACK_BUTTON, true);
		navControl.setDefaultButton(NavigationControl.BACK_BUTTON);
		
		// Grid rows: 0 for search, 1 for replace, 2 to 4 for the option check boxes.
		pnlFindReplace.add(
			getLblSearchString(),
			new GridBagConstraints(0, 0, 1, 1, 0.25, 0.5, GridBagConstraints.SOUTHEAST, 
			GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		pnlFindReplace.add(
			getCbxSearchString(),
			new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTHWEST, 
			GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));

	}
	
	protected void addReplaceControls()
	{
		// Only show the replace controls and their button if this is a replace dialog.
		if (getReplaceFunctionality())
		{
			navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, true);
		
			pnlFindReplace.add(
				getLblReplaceString(),
				new GridBagConstraints(0, 1, 1, 1, 0.25, 0.1, GridBagConstraints.NORTHEAST, 
				GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
			pnlFindReplace.add(
				getCbxReplaceString(),
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, 
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		}
		else
		{
			navControl.setButtonVisible(NavigationControl.NEXT_BUTTON, false);
		}
	}
	
	protected void addSearchModifiers()
	{
		pnlFindReplace.add(
			getCkbxMatchCase(),
			new GridBagConstraints(1, 2, 1, 1, 0.0, 0.1, GridBagConstraints.NORTHWEST, 
			GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		pnlFindReplace.add(
			getCkbxMatchWord(),
			new GridBagConstraints(1, 3, 1, 1, 0.0, 0.1, GridBagConstraints.NORTHWEST, 
			GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
                // Only this last row takes extra vertical space (weighty 1.0), which keeps the
                // rows above packed at the top.
                pnlFindReplace.add(
			getCkbxStartsWith(),
			new GridBagConstraints(1, 4, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST, 
			GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
	}
}
