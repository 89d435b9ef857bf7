/*
 * Builds a wizard page that narrows a JDBC selection list: two checkboxes toggle whether tables
 * and views are shown, and a text field holds a wildcard name filter. The constructor takes the
 * connector's type and model, lays out the controls in jbInit, clears the model's undo history and
 * copies the model's values into the controls through refreshPanel. Each control change writes
 * straight to the JDBCConnModel and then calls checkNavigationButtonStatus, which sets the
 * connector's navigation buttons from gotRequiredFields. Subclasses relabel the filter and may
 * hide the checkboxes through setCoverupLabelForTablesAndViews.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.JDBCConnModel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class JDBC2Panel extends JPanel implements IConnectorPanel
{
	/**
	 * connector, connectorType and model are set once by the constructor; the type and model are
	 * the connector's own objects cast to their JDBC classes.
	 */
	protected BaseRelationalConnector connector = null;
	protected JDBCConnType connectorType = null;
	protected JDBCConnModel model = null;
	
	protected GridBagLayout gridBagLayout1 = new GridBagLayout();
	protected Border border1;
	protected TitledBorder titledBorder1;
	protected Border border2;
	protected JLabel lblPanelHeader = new JLabel();
	protected JLabel lblFilter = new JLabel();
	protected JCheckBox chkShowViews = new JCheckBox();
	protected JCheckBox chkShowTables = new JCheckBox();
	protected JPanel pnlFilterSelection = new JPanel();
	protected GridBagLayout gridBagLayout3 = new GridBagLayout();
	protected JLabel lblCaseSensitivity = new JLabel();
	protected JLabel lblCoverupLabel = new JLabel();
	/**
	 * Answers mouse-over tool tip requests through textComponent_getToolTipText, so a subclass can
	 * change the tip by overriding that method rather than the field.
	 */
	protected JTextField txtTableFilter = new JTextField ()
    {
        public String getToolTipText(MouseEvent me)
        {
            return textComponent_getToolTipText(this);
        }
    };
    
    protected String textComponent_getToolTipText(JTextField field)
    {
        return ConnectionViewHelper.getToolTipText(field);
    }
    
	protected void setForeground()
	{
		
	}
	
	protected void checkMenuStatus()
	{
		
	}
	
	/**
	 * The casts throw ClassCastException when the connector's type or model is not the JDBC class.
	 * A failure in jbInit is only printed and construction carries on. Undo history is cleared
	 * before refreshPanel loads the model, and subclass constructors do their own setup only after
	 * all of this.
	 */
	public JDBC2Panel(BaseRelationalConnector ct)
	{
		this.connector = ct;
		this.connectorType = (JDBCConnType) ct.getConnectorType();
		this.model = (JDBCConnModel) ct.getConnectorModel();
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		setForeground();
		model.getUndoManager().discardAllEdits();
		refreshPanel();		
	}
	
	/**
	 * Copies showTables, showViews and the table filter from the model into the controls, then
	 * recomputes the navigation buttons; can be called again to resync the page with the model.
	 */
	public void refreshPanel()
	{
		chkShowTables.setSelected(model.isShowTables());
		chkShowViews.setSelected(model.isShowViews());
		txtTableFilter.setText(model.getTableFilter());
		checkNavigationButtonStatus();
	}
	
	/**
	 * Puts the header in row 0 and the titled filter panel in row 1, where weighty 1.0 takes spare
	 * height and the NORTH anchor keeps it at the top. Inside, the checkboxes share row 0, inset
	 * 70 pixels from the outer edges, and the label, text field and case note each span both
	 * columns in rows 1 to 3.
	 */
	protected void jbInit() throws Exception
	{
		border1 = BorderFactory.createMatteBorder(4, 4, 4, 4, SystemColor.controlText);
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " Selection Filter ");
		border2 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(4,4,4,4));
		this.setLayout(gridBagLayout1);
		this.setMinimumSize(new Dimension(500, 270));
		this.setPreferredSize(new Dimension(500, 300));
		lblPanelHeader.setFont(new java.awt.Font("Dialog", 1, 16));
		lblPanelHeader.setHorizontalAlignment(SwingConstants.CENTER);
		lblPanelHeader.setText("Selection List Filter");
		lblFilter.setFont(new java.awt.Font("Dialog", 2, 12));

		lblFilter.setText("Schema/Owner.Table Name Wild Cards");
		chkShowViews.setMaximumSize(new Dimension(100, 20));
		chkShowViews.setMinimumSize(new Dimension(100, 20));
		chkShowViews.setPreferredSize(new Dimension(100, 20));
		chkShowViews.setToolTipText("Check to show ALL views within a schema");
		chkShowViews.setText("Show Views");
		chkShowViews.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				chkShowViews_actionPerformed(e);
			}
		});
		chkShowTables.setMaximumSize(new Dimension(100, 20));
		chkShowTables.setMinimumSize(new Dimension(100, 20));
		chkShowTables.setPreferredSize(new Dimension(100, 20));
		chkShowTables.setToolTipText("Check to show ALL tables within a schema");
		chkShowTables.setActionCommand("ShowTables");
		chkShowTables.setText("Show Tables");
		chkShowTables.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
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
		txtTableFilter.addCaretListener(new CaretListener()
		{
			public void caretUpdate(CaretEvent e)
			{
				txtTableFilter_caretUpdate(e);
			}
		});
		txtTableFilter.addFocusListener(new FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				txtTableFilter_FocusGained(e);
			}
		});
		lblCaseSensitivity.setFont(new java.awt.Font("Dialog", 1, 12));
		lblCaseSensitivity.setHorizontalAlignment(SwingConstants.CENTER);
		lblCaseSensitivity.setText("NOTE: Database searches are generally case sensitive.");
		this.add(lblPanelHeader, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		this.add(pnlFilterSelection, new GridBagConstraints(0, 1, 1, 2, 0.0, 1.0
				,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		pnlFilterSelection.add(chkShowTables, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 70, 0, 0), 0, 0));
		pnlFilterSelection.add(chkShowViews, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 70), 0, 0));
		pnlFilterSelection.add(lblFilter, new GridBagConstraints(0, 1, 2, 1, 0.5, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(25, 20, 0, 20), 0, 0));
		pnlFilterSelection.add(txtTableFilter, new GridBagConstraints(0, 2, 2, 1, 0.5, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 20, 0, 20), 0, 0));
		pnlFilterSelection.add(lblCaseSensitivity, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 20), 0, 0));
	}
	
	/**
	 * Takes both checkboxes out of the filter panel and puts lblCoverupLabel into their row; the
	 * model's showTables and showViews values are left as they are.
	 */
	protected void setCoverupLabelForTablesAndViews()
	{
		pnlFilterSelection.remove(chkShowViews);
		pnlFilterSelection.remove(chkShowTables);
		pnlFilterSelection.add(lblCoverupLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 70, 0, 0), 0, 0));
		pnlFilterSelection.add(lblCoverupLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 70), 0, 0));
	}
	
	/**
	 * Button 1 is enabled only when gotRequiredFields returns true, button 4 is always disabled
	 * and button 2 always enabled. The help file is chosen from the runtime class, so a
	 * JDBC2TriggerPanel passes JDBC2TriggerPanel.class rather than JDBC2Panel.class.
	 */
	public void checkNavigationButtonStatus()
	{
		if (gotRequiredFields())
		{
			connector.getNavigationControl().setBtnEnabled(1, true);
			connector.getNavigationControl().setBtnEnabled(4, false);
		}
		else
		{
			connector.getNavigationControl().setBtnEnabled(1, false);
			connector.getNavigationControl().setBtnEnabled(4, false);
		}
		connector.getNavigationControl().setBtnEnabled(2, true);
		connector.getNavigationControl().setHelpFileName(this.getClass());
	}

	/**
	 * Always true here, so button 1 stays enabled unless a subclass overrides this check.
	 */
	protected boolean gotRequiredFields()
	{
		return true;
	}

	/**
	 * Flips the model flag instead of reading the checkbox, so the two stay matched only because
	 * refreshPanel first set the checkbox from the model.
	 */
	protected void chkShowTables_actionPerformed(ActionEvent e)
	{
		model.setShowTables(!model.isShowTables());
		checkNavigationButtonStatus();
	}

	protected void chkShowViews_actionPerformed(ActionEvent e)
	{
		model.setShowViews(!model.isShowViews());
		checkNavigationButtonStatus();
	}
	
	protected void txtTableFilter_FocusGained(FocusEvent e)
	{
		
	}
	
	/**
	 * Caret events also fire on plain cursor moves, so the trimmed text is written only when it
	 * differs from the stored filter; typing "  HR.EMP " stores "HR.EMP".
	 */
	protected void txtTableFilter_caretUpdate(CaretEvent e)
	{
		String text = ((JTextField) e.getSource()).getText().trim();
		if(!text.equals(model.getTableFilter()))
		{
			model.setTableFilter(text);
		}
		checkNavigationButtonStatus();
	}
	
	protected void txt_UndoableEditHappened(javax.swing.event.UndoableEditEvent e)
	{

	}
		
	/**
	 * Looks up the page description in the message resources by key, with no format arguments.
	 */
	public String getDescriptionText()
	{
		return Message.getFormattedMessage("Dataconnector_View_JDBC1Pane2_DescriptionText", null);
	}
	
	public void setIcon()
	{
		
	}
	
	public void setTitle()
	{
		
	}
	
	/**
	 * Uses one fixed help topic for this class and every subclass that does not override it,
	 * unlike checkNavigationButtonStatus, which passes the runtime class.
	 */
	public void setHelpFileName()
	{
		HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Selection_List_Filter");			
	}	
}
