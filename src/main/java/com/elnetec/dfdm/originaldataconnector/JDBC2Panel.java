/*
 * Shows the JDBC connector's filter step: two check boxes choose whether tables and views are
 * listed, and a text field holds a schema/owner.table wildcard filter. Each change is written
 * straight into the JDBCConnector. checkButtonStatus then enables Next only when a filter and at
 * least one object type are present, rebinds the shared edit menu and posts a status line. Text
 * edits in the filter are recorded in the sub model's undo manager, whose undo and redo menu items
 * are routed back to the connector. Every handler reads the connector field, which only the
 * ConnectorType constructor sets.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.uisupport.ICommonMenuActions;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;

public class JDBC2Panel extends JPanel {
	private static final long serialVersionUID = -3602030741599863606L;
	
	/**
	 * Set only by the ConnectorType constructor and null until then.
	 */
	JDBCConnector connector = null;
    IDataConnectorSubModel subModel = null;
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;
    Border border2;
    JLabel lblPanelHeader = new JLabel();
    JLabel lblFilter = new JLabel();
    JCheckBox chkShowViews = new JCheckBox();
    JCheckBox chkShowTables = new JCheckBox();
    JPanel pnlFilterSelection = new JPanel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    JLabel lblCaseSensitivity = new JLabel();
    /**
     * The tool tip is asked from the connector on each mouse event instead of being fixed text.
     */
    JTextField txtTableFilter = new JTextField() {

		private static final long serialVersionUID = 1L;

		/**  Return the tool tip to be used by the given MouseEvent
        *  (override superclass method).  Different tool tips can be
        *  shown here depending on which character being referenced.*/
       @Override
       public String getToolTipText (MouseEvent me) {
           return connector.textComponent_getToolTipText (this);
       }
   };
   
   /**
    * Builds the widgets; an exception from jbInit is printed and not rethrown.
    */
   public JDBC2Panel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument is cast to JDBCConnector, so any other ConnectorType throws ClassCastException.
     * Every listed mode ends in initSourceMode; a mode not listed gets no status message and no
     * undo listener.
     */
    public JDBC2Panel(ConnectorType ct) {
        this();

        connector = (JDBCConnector)ct;
        subModel = connector.getSubModel();
        lblPanelHeader.setForeground(connector.getTitleForeground());

        switch (connector.getMode()) {
            case DataConnector.SOURCE_MODE:
                initSourceMode();
                break;
            case DataConnector.TARGET_MODE:
                initTargetMode();
                break;
            case DataConnector.LOOKUP_MODE:
                initLookupMode();
                break;
            case DataConnector.METADATA_TABLE_MODE:
            	initMetadataMode();
            	break;
            case DataConnector.DGF_SOURCE_MODE:
            	initDGFSourceMode();
            	break;
            case DataConnector.DPMANAGER_LOOKUP_MODE:
            case DataConnector.TRANSLATE_HASHTOKEY_AND_KEY_MODE:
            	initLookupMode();
            	break;
        }

        // The undo history is emptied after the fields are filled from the connector.
        refreshPanel();
        // Filling the text field creates undoable edits through the listener that initSourceMode
        // attached; clearing them here keeps the loaded value from being undone.
        subModel.getUndoManager().discardAllEdits();
        checkMenuStatus();
    }

    /**
     * Registers the undo listener on the filter document; calling it a second time would add
     * another listener and record each edit twice.
     */
    void initSourceMode() {
        connector.getListeners().firePanelStatusListener(new PanelStatusEvent("Enter the desired filter value. Press <Next> to continue.", false, false));
    	
        txtTableFilter.getDocument().addUndoableEditListener(
    			new UndoableEditListener() {
    				public void undoableEditHappened(UndoableEditEvent e) {
    					txt_UndoableEditHappened(e);
    				}
    			}
    		);    	
    }

    void initTargetMode() {
        initSourceMode();
    }

    void initMetadataMode() {
       initSourceMode();
    }

    void initLookupMode() {
    	initSourceMode();
    }

    void initDGFSourceMode() {
    	initSourceMode();
    }

    /**
     * Copies the connector's state into the widgets. setSelected fires no action event, so the
     * toggle handlers do not flip the connector's flags here; setText can fire a caret update,
     * which writes the trimmed text back.
     */
    public void refreshPanel() {
 	   chkShowTables.setSelected(connector.getShowTables());
 	   chkShowViews.setSelected(connector.getShowViews());
 	   txtTableFilter.setText(connector.getTableFilter());
 	   checkButtonStatus();
    }

    /**
     * Header in row 0, filter group in rows 1 to 2 with vertical weight 1.0 so it takes the spare
     * height; inside the group the two check boxes share row 0, and the label, field and note span
     * both columns in rows 1 to 3.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createMatteBorder(4,4,4,4,SystemColor.controlText);
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),
				 						 " Selection Filter ");
        border2 = BorderFactory.createCompoundBorder(titledBorder1,BorderFactory.createEmptyBorder(4,4,4,4));

        setLayout(gridBagLayout1);
        setMinimumSize(new Dimension(500, 270));
        setPreferredSize(new Dimension(500, 300));
        lblPanelHeader.setFont(new Font("Dialog",Font.BOLD,16));
        lblPanelHeader.setHorizontalAlignment(SwingConstants.CENTER);
        lblPanelHeader.setText("Selection List Filter");
        lblFilter.setFont(new Font("Dialog", Font.ITALIC, 12));
        lblFilter.setText("Schema/Owner.Table Name Wild Cards");
        chkShowViews.setMaximumSize(new Dimension(100, 20));
        chkShowViews.setMinimumSize(new Dimension(100, 20));
        chkShowViews.setPreferredSize(new Dimension(100, 20));
        chkShowViews.setToolTipText("Check to show ALL views within a schema");
        chkShowViews.setText("Show Views");
        chkShowViews.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	chkShowViews_actionPerformed(e);
            }
        });
        chkShowTables.setMaximumSize(new Dimension(100, 20));
        chkShowTables.setMinimumSize(new Dimension(100, 20));
        chkShowTables.setPreferredSize(new Dimension(100, 20));
        chkShowTables.setToolTipText("Check to show ALL tables within a schema");
        chkShowTables.setActionCommand("ShowTables");
        chkShowTables.setText("Show Tables");
        chkShowTables.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	chkShowTables_actionPerformed(e);
            }
        });
        pnlFilterSelection.setLayout(gridBagLayout3);
        pnlFilterSelection.setBorder(titledBorder1);
        pnlFilterSelection.setOpaque(false);
        pnlFilterSelection.setPreferredSize(new Dimension(500, 147));
        txtTableFilter.setMaximumSize(new Dimension(200, 20));
        txtTableFilter.setMinimumSize(new Dimension(100, 20));
        txtTableFilter.setPreferredSize(new Dimension(100, 20));
        txtTableFilter.setToolTipText("Specify a filter selection of \"Schema.Table\"");
        txtTableFilter.setText("");
        txtTableFilter.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
            	txtTableFilter_caretUpdate(e);
            }
        });
        txtTableFilter.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
            	txtTableFilter_FocusGained(e);
            }
        });
        lblCaseSensitivity.setFont(new Font("Dialog", Font.BOLD, 12));
        lblCaseSensitivity.setHorizontalAlignment(SwingConstants.CENTER);
        lblCaseSensitivity.setText("NOTE: Database searches are generally case sensitive.");
        add(lblPanelHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        add(pnlFilterSelection, new GridBagConstraints(0, 1, 1, 2, 0.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
        pnlFilterSelection.add(chkShowTables, new GridBagConstraints(0 , 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 70, 0, 0), 0, 0));
        pnlFilterSelection.add(chkShowViews, new GridBagConstraints(1 , 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 70), 0, 0));
        pnlFilterSelection.add(lblFilter, new GridBagConstraints(0, 1, 2, 1, 0.5, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(25, 20, 0, 20), 0, 0));
        pnlFilterSelection.add(txtTableFilter, new GridBagConstraints(0, 2, 2, 1, 0.5, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 20, 0, 20), 0, 0));
        pnlFilterSelection.add(lblCaseSensitivity, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 20), 0, 0));
    }

    /**
     * Next follows gotRequiredFields, while Finish and launch segmenter stay disabled in both
     * branches. The status line is the message keyed "100022", filled with the connection's IP
     * address, name and database instance.
     */
    public void checkButtonStatus() {

        /* Button ids: 1 = next, 3 = finish, 4 = launch segmenter */
        if (gotRequiredFields()) {
        	  connector.getNavigationControl().setBtnEnabled(1, true);
        	  connector.getNavigationControl().setBtnEnabled(3, false);
        	  connector.getNavigationControl().setBtnEnabled(4, false);
        } else {
            connector.getNavigationControl().setBtnEnabled(1, false);
      	      connector.getNavigationControl().setBtnEnabled(3, false);
      	      connector.getNavigationControl().setBtnEnabled(4, false);
         
        }
        
        checkMenuStatus();
        connector.getNavigationControl().setHelpFileName(this.getClass());

        String server = connector.getSubModel().getConnection().getIPAddress();
        String dbmsType = connector.getSubModel().getConnection().getName();
        String dbms = connector.getSubModel().getConnection().getDatabaseInstance();
        Object[] args = {server, dbmsType, dbms};

        subModel.setDataConnectorStatus(connector.getNavigationControl().getFormattedMessage("100022", args));
    }
    
    /**
     * Needs a filter that is non-blank after trimming and at least one of tables or views; "  "
     * with tables checked fails, and "SCOTT.EMP" with views checked passes.
     */
    private boolean gotRequiredFields() {
        if (connector.getTableFilter().trim().length() > 0 
        	&& (connector.getShowTables() || connector.getShowViews())) {
            return true;
        } 
        return false;
    }

    /**
     * Copy, cut and paste are bound to the default Ctrl+C, Ctrl+X and Ctrl+V actions of a new
     * JTextField; those Swing text actions act on the focused text component, so the menu works on
     * the filter field. Clear, find, find next and replace get no listener. Undo and redo are
     * enabled from the undo manager and sent to the connector. Nothing happens without a menu bar.
     */
    void checkMenuStatus() {
        KeyStroke ctrl_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK);
        KeyStroke ctrl_X = KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_MASK);
        KeyStroke ctrl_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_MASK);
        JTextField tf = new JTextField();
        ICommonMenuActions menuBar = connector.getMenuBar();

        if (menuBar == null) {
        	return;
        }

        menuBar.getCopyAction().setActionListener(tf.getActionForKeyStroke(ctrl_C));
        menuBar.getCutAction().setActionListener(tf.getActionForKeyStroke(ctrl_X));
        menuBar.getPasteAction().setActionListener(tf.getActionForKeyStroke(ctrl_V));
        menuBar.getClearDeleteAction().setActionListener(null);
        menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
        menuBar.getUndoAction().setActionListener(
        		new ActionListener() {
        			public void actionPerformed(ActionEvent e) {
        				connector.mnuitmUndo_actionPerformed(e);
        			}
        		}
        	);
        menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
        menuBar.getRedoAction().setActionListener(
        		new ActionListener() {
        			public void actionPerformed(ActionEvent e) {
        				connector.mnuitmRedo_actionPerformed(e);
        			}
        		}
        	);
        menuBar.getFindAction().setActionListener(null);
        menuBar.getFindNextAction().setActionListener(null);
        menuBar.getReplaceAction().setActionListener(null);
    }

    /**
     * Flips the connector's flag rather than reading the box, so box and flag stay in step only
     * because refreshPanel set the box from the flag.
     */
    void chkShowTables_actionPerformed(ActionEvent e) {
        connector.setShowTables(!connector.getShowTables());
        checkButtonStatus();
    }

    void chkShowViews_actionPerformed(ActionEvent e) {
        connector.setShowViews(!connector.getShowViews());
        checkButtonStatus();
    }

    /**
     * Gives the connector the current selection range, which it uses to set cut, copy and paste.
     */
    void txtTableFilter_FocusGained(FocusEvent e) {
        connector.checkCutCopyPaste(txtTableFilter.getSelectionStart(), txtTableFilter.getSelectionEnd());
    }

    /**
     * Runs on every caret move. The text is trimmed before it is compared and stored, so " A.B "
     * is saved as "A.B"; a caret move alone stores nothing new but still rechecks the buttons.
     */
    void txtTableFilter_caretUpdate(CaretEvent e) {
    	connector.checkCutCopyPaste(e);
        String str = ((JTextField)e.getSource()).getText().trim();
        if (!str.equals(connector.getTableFilter())) {
        	connector.setTableFilter(str);
        }
        this.checkButtonStatus();
    }
    
    /**
     * Adds the edit to the sub model's shared undo manager and refreshes the undo and redo menu
     * states when a menu bar exists.
     */
    void txt_UndoableEditHappened(UndoableEditEvent e) {
    	subModel.getUndoManager().addEdit(e.getEdit());
    	
    	ICommonMenuActions menuBar = connector.getMenuBar();

    	if (menuBar != null) {
    		menuBar.getUndoAction().setEnabled(subModel.getUndoManager().canUndo());
    		menuBar.getRedoAction().setEnabled(subModel.getUndoManager().canRedo());
    	}
    }
}
