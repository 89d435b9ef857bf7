/*
 * Builds the Swing panel for a null source connector: a bold heading label over an etched inner
 * panel that holds localized description text. The ConnectorType constructor casts the argument to
 * NullSourceConnector, caches its sub-model, clears its undo history and then calls refreshPanel.
 * refreshPanel calls checkButtonStatus, which enables the navigation buttons, rebinds the
 * connector's menu bar actions, sets the help file and working server, and posts a status message.
 * The no-arg constructor only lays out the components, so refreshPanel needs connector and
 * subModel, which only the ConnectorType constructor sets.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.messageresources.Dictionary;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class NullSourcePanel1
	extends JPanel
{
	private static final long serialVersionUID = 115437019926771206L;
	/**
	 * Set only by the ConnectorType constructor; checkButtonStatus and checkMenuStatus dereference
	 * it without a null check.
	 */
	NullSourceConnector connector = null;
	IDataConnectorSubModel subModel = null;

	ButtonGroup btngrpShowTables = new ButtonGroup();

	public final static String _bundle = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	/**
	 * Backed by the shared bundle above and read only for the description label's text.
	 */
	private Dictionary      _NullSource= new Dictionary(_bundle);

	private JLabel lblType       = null;
	private JLabel lblDescription= null;
	private JPanel pnlNullSource = null;

    public NullSourcePanel1()
    {
        super();
        initialize();
    }

    public NullSourcePanel1(ConnectorType connectorType)
	{
		this();
		// Throws ClassCastException if the connector type is not a NullSourceConnector.
		connector = (NullSourceConnector) connectorType;

		subModel = connector.getSubModel();
		// Starts with an empty edit history, so the undo manager state that checkMenuStatus reads
		// does not come from earlier edits.
		subModel.getUndoManager().discardAllEdits();

		refreshPanel();
	}

	public void refreshPanel()
	{
		checkButtonStatus();
	}

	public void checkButtonStatus()
	{
		NavigationControl navControl = connector.getNavigationControl();

		/****************************************************/
		/* Enable next button if mandatory fields have data */
		/****************************************************/
		if (gotRequiredFields())
		{
			// True only when the panel sequence holds exactly one panel. With a length of 1,
			// buttons 3 and 4 are enabled; with a length of 2, only button 1 is.
			boolean finished = connector.getPanelSequence().length == 1;
			navControl.setBtnEnabled(1, true);
			navControl.setBtnEnabled(3, finished);
			navControl.setBtnEnabled(4, finished);

		} // if got required fields
		else
		{
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(3, false);
			navControl.setBtnEnabled(4, false);
		} // else not got required fields

		// Runs after the navigation buttons are set, so an early return for a missing menu bar
		// leaves them in place.
		checkMenuStatus();

		/********************/
		/* Set working name */
		/********************/
		navControl.setHelpFileName(connector.getHelpFileName());

		// The execution server's name is both shown as the working server and passed as the one
		// argument to message "100021" for the sub-model status line.
		String exName = connector.getExecutionServer().getName();
		Object[] args =
		{ exName };
		navControl.setWorkingServer(exName);

		subModel.setDataConnectorStatus(navControl.getFormattedMessage("100021", args));
	}

	/**
	 * Performs no checks and returns true, so checkButtonStatus takes its enabling branch.
	 */
	private boolean gotRequiredFields()
	{
		return true;
	}

	void checkMenuStatus()
	{
		ICommonMenuActions menuBar = connector.getMenuBar();

	    if(menuBar == null)
	    {
		    return;
	    }

	    // Points the shared edit actions at the connector's text handlers and replaces any
	    // listener set before.
	    menuBar.getCopyAction().setActionListener(connector.getTextCopyAction());
	    menuBar.getCutAction().setActionListener(connector.getTextCutAction());
	    menuBar.getPasteAction().setActionListener(connector.getTextPasteAction());
	    menuBar.getClearDeleteAction().setActionListener(connector.getTextClearAction());

	    // Undo and redo are enabled from the sub-model's undo manager, and their listeners forward
	    // to the connector.
	    menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
	    menuBar.getUndoAction().setActionListener(new ActionListener()
	    {
	      public void actionPerformed(ActionEvent e)
	      {
	        connector.mnuitmUndo_actionPerformed(e);
	      }
	    });

	    menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
	    menuBar.getRedoAction().setActionListener(new ActionListener()
	    {
	      public void actionPerformed(ActionEvent e)
	      {
	        connector.mnuitmRedo_actionPerformed(e);
	      }
	    });

	    // Clears the search action listeners, leaving no find or replace handler bound while this
	    // panel is shown.
	    menuBar.getFindAction().setActionListener(null);
	    menuBar.getFindNextAction().setActionListener(null);
	    menuBar.getReplaceAction().setActionListener(null);
	}

    /**
     * This method initializes this
     * 
     */
    private void initialize()
    {
        // Two-row grid: the heading sits in row 0, anchored north with a 5-pixel top inset. The
        // inner panel sits in row 1 with weighty 1.0 and takes all spare height, which keeps the
        // heading at the top.
        GridBagConstraints consGridBagConstraints4 = new GridBagConstraints();
        GridBagConstraints consGridBagConstraints3 = new GridBagConstraints();
    	consGridBagConstraints4.gridx = 0;
    	consGridBagConstraints4.gridy = 0;
    	consGridBagConstraints4.weighty = 0.0D;
    	consGridBagConstraints4.anchor = GridBagConstraints.NORTH;
    	consGridBagConstraints4.insets = new Insets(5, 0, 0, 0);
    	consGridBagConstraints3.gridx = 0;
    	consGridBagConstraints3.gridy = 1;
    	consGridBagConstraints3.anchor = GridBagConstraints.NORTH;
    	consGridBagConstraints3.insets = new Insets(5, 20, 20, 20);
    	consGridBagConstraints3.fill = GridBagConstraints.NONE;
    	consGridBagConstraints3.weighty = 1.0;
        this.setLayout(new GridBagLayout());
        // Adding the components in this order does not change placement, because gridy fixes each
        // row.
        this.add(getPnlNullSource(), consGridBagConstraints3);
        this.add(getLblType(), consGridBagConstraints4);
        this.setSize(294, 229);
        this.setMinimumSize(new Dimension(500, 250));
        this.setName("panelNullSource1");
        this.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    }

	/**
	 * Created on first call and reused afterwards.
	 */
	private JLabel getLblType()
	{
        if(lblType == null)
        {
        	lblType = new JLabel();
        	lblType.setText("Null Source");
        	lblType.setFont(new Font("Dialog", Font.BOLD, 16));
        	lblType.setForeground(Color.blue);
        	lblType.setIcon(GIFConstants.getDatageneration32());
        }

        return lblType;
	}

	private JLabel getLblDescription()
	{
        if(lblDescription == null)
        {
			// The text comes from the dictionary key, looked up once when the label is first
			// built.
			lblDescription = new JLabel();
			System.out.println(_NullSource.getMessage("NullSourceDescriptionMessage"));
			lblDescription.setText(_NullSource.getMessage("NullSourceDescriptionMessage"));
			lblDescription.setMinimumSize(new Dimension(100, 100));
			lblDescription.setMaximumSize(new Dimension(500, 400));
			lblDescription.setPreferredSize(new Dimension(100, 100));
			lblDescription.setVerticalAlignment(SwingConstants.TOP);
			lblDescription.setBorder(null);
			lblDescription.setAlignmentX(0.5F);
			lblDescription.setFont(new Font("MS Sans Serif", Font.PLAIN, 12));
			lblDescription.setHorizontalAlignment(SwingConstants.CENTER);
			lblDescription.setForeground(SystemColor.windowText);
			lblDescription.setIconTextGap(6);
        }

        return lblDescription;
	}

    private JPanel getPnlNullSource()
    {
        // Built once: the description sits in a single cell with fill BOTH and weights of 1.0, so
        // it stretches inside 10-pixel insets within the panel's 500x174 size.
        if(pnlNullSource == null)
        {
		    pnlNullSource = new JPanel();
	        GridBagConstraints consGridBagConstraints2 = new GridBagConstraints();
        	consGridBagConstraints2.gridx = 0;
        	consGridBagConstraints2.gridy = 1;
        	consGridBagConstraints2.weightx = 1.0;
        	consGridBagConstraints2.weighty = 1.0;
        	consGridBagConstraints2.anchor = GridBagConstraints.NORTH;
        	consGridBagConstraints2.fill = GridBagConstraints.BOTH;
        	consGridBagConstraints2.insets = new Insets(10, 10, 10, 10);
    		pnlNullSource.setLayout(new GridBagLayout());
    		pnlNullSource.add(getLblDescription(), consGridBagConstraints2);
    		pnlNullSource.setMinimumSize(new Dimension(500, 174));
    		pnlNullSource.setPreferredSize(new Dimension(500, 174));
    		pnlNullSource.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.LOWERED));
        }

        return pnlNullSource;
    }

}
