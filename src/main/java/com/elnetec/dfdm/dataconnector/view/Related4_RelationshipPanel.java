package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;
import com.elnetec.dfdm.dataconnector.RelatedDataConnector;
import com.elnetec.dfdm.dataconnector.connectortype.JDBCConnType;
import com.elnetec.dfdm.dataconnector.model.BaseRelatedConnModel;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.IRelDataChangeListener;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipViewPnl;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.TableStatusHashMap;
import com.elnetec.dfdm.uisupport.GradientPanel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Hosts three views (table list, relationship list, graphical) over one relationship container and
 * one status map. Radio buttons switch between them, and a change in one view triggers a reload of
 * the others.
 */
public class Related4_RelationshipPanel extends JPanel implements IConnectorPanel, IRelDataChangeListener
{
	protected BaseRelationalConnector connector = null;
	protected JDBCConnType connectorType = null;
	protected BaseRelatedConnModel model = null;
	
	//	Relationship views
	protected Related4_TableListPanel tableListPanel = null;
	protected Related4_RelListPanel relListPanel = null;
	protected RelationshipViewPnl graphicalViewPanel = null;

	protected JPanel pnlViewSelector = null;
	protected JRadioButton rbtnGraphical = null;
	protected JRadioButton rbtnTableLst = null;
	protected JRadioButton rbtnRelLst = null;
	protected ButtonGroup btngrpView = null;
    private Component currentViewCom = null;
    
    private TableStatusHashMap _tableStatusMap = null;

	private String descrTxt = null;
	
	/**
	 * Constructor
	 * 
	 * @param ct <code>RelatedDataConnector</code> Wizard containing the view
	 */
	public Related4_RelationshipPanel(RelatedDataConnector ct)
	{
		super();
		
		//assign wizard and connector
		this.connector = ct;
		// Both casts require the connector to supply a JDBCConnType and a BaseRelatedConnModel;
		// any other type throws ClassCastException here.
		this.connectorType = (JDBCConnType) ct.getConnectorType();
		this.model = (BaseRelatedConnModel) ct.getConnectorModel();
		
		// This single map is passed to every view, so pruning results stay consistent across them.
		this._tableStatusMap = model.getTableStatusMap();

		// A failure during layout is only printed, so construction finishes and the panel may be
		// partly built.
		try{
			init();
			
        } catch(Exception e){
        	e.printStackTrace();
        }

		checkNavigationButtonStatus();

	}
	
	/**
	 * initialization method for the Related4_RelationshipPanel class.
	 */
	private void init()
	{
		// Row 0 holds the current view, which stretches. Row 1 holds the view selector.
		setLayout(new GridBagLayout());
		
		//load the table list panel first
		setViewPanel(getTableListPanel());

		//now add the view selector panel
		add(getPnlViewSelector(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 2, 2, 0), 0, 0));
	}
	
   /*
	* (non-Javadoc)
	* @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#checkNavigationButtonStatus()
	*/
	public void checkNavigationButtonStatus()
	{			       

		NavigationControl navControl = connector.getNavigationControl();

		// Buttons 1 and 4 are set the same way in both modes. Only button 2 differs: disabled when
		// editing, enabled otherwise.
		if (connector.isEdit())
		{				
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, true);
			navControl.setBtnEnabled(2, false);
	    }
		else
	    {		
			navControl.setBtnEnabled(1, false);
			navControl.setBtnEnabled(4, true);
			navControl.setBtnEnabled(2, true);
	    }			
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#getDescriptionText()
	 */
	public String getDescriptionText()
	{
		// The text comes from whichever view is shown. If none of the three types matches, the
		// previous text (null at first) is returned.
		Component comp = getViewPanel();
        if(comp instanceof Related4_TableListPanel) 
		{
        	Related4_TableListPanel relatedTableListPnl = (Related4_TableListPanel) comp;
        	descrTxt = relatedTableListPnl.getDescriptionText();
		} 
		else if(comp instanceof Related4_RelListPanel) 
		{
 
			Related4_RelListPanel relatedRelListPnl = (Related4_RelListPanel) comp;
			descrTxt = relatedRelListPnl.getDescriptionText();
		} 
		else if(comp instanceof RelationshipViewPnl) 
		{
			RelationshipViewPnl relaiotnshipViewPnl = (RelationshipViewPnl) comp;
			descrTxt = relaiotnshipViewPnl.getDescriptionText();
		} 
		return descrTxt;		
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setIcon()
	 */
	public void setIcon()
	{
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setTitle()
	 */
	public void setTitle()
	{
	}

	/**
	 * getter method for the get Button Group for Graphical, Table, or Relationship List Views 
	 * 
	 * Initializes the button group
	 */
	public void buildBtngrpView()
	{
		// Grouping the three buttons makes selecting one deselect the others. The group is built
		// only once.
		if (btngrpView == null)
		{
			btngrpView = new ButtonGroup();
			btngrpView.add(getRbtnGraphical());
			btngrpView.add(getRbtnTableLst());
			btngrpView.add(getRbtnRelLst());
		}
	}

	/**
	 * getter for Panel for Section one
	 * 
	 * @return the Panel for View Selection 
	 */
	public JPanel getPnlViewSelector()
	{
		if (pnlViewSelector == null)
		{
	    	pnlViewSelector = new GradientPanel(Color.orange);
	    	pnlViewSelector.setLayout(new GridBagLayout());
	    	pnlViewSelector.setBorder(BorderFactory.createRaisedBevelBorder());
        
	    	pnlViewSelector.add(getRbtnGraphical(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 10, 2, 5), 0, 0));        
	    	pnlViewSelector.add(getRbtnTableLst(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 5, 2, 5), 0, 0));        
	    	pnlViewSelector.add(getRbtnRelLst(), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
						GridBagConstraints.NONE, new Insets(0, 5, 2, 10), 0, 0));
	    	
	    	// Runs after the buttons are added. The lazy getters return the same button instances
	    	// that were just placed in the panel.
	    	buildBtngrpView();
		}
		
	    return pnlViewSelector;		
	}
	
	/**
	 * Set the view panel to be displayed
	 * 
	 * @param comp The component to be displayed
	 */
	protected void setViewPanel(Component comp)
	{	
		// Only one view occupies cell (0,0), so the previous view is removed before the new one is
		// added.
		if (currentViewCom != null)
		{
			remove(currentViewCom);					
		}
		
		add(comp, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
										    GridBagConstraints.BOTH, new Insets(5, 2, 2, 0), 0, 0));		
		
    	currentViewCom = comp;
        
        //update the description
        Component cmp = currentViewCom.getParent();
        // The parent chain is walked to find the enclosing BaseConnectorView. During construction
        // this panel is not yet attached, so the chain stops early and the description is not
        // updated.
        if (cmp.getParent() != null)
        {
        	Container container = cmp.getParent().getParent();
        	if(container instanceof BaseConnectorView)
        	{
        		BaseConnectorView baseConnView = (BaseConnectorView) container;
        		baseConnView.getDescriptionPanel().setHTMLText(getDescriptionText());
        	}
        }
        
		// update UI from interplay of components and repaint
		revalidate();
		repaint();
    }    

    /**
     * Get the view panel
     * 
     * @return current view panel
     */
    private Component getViewPanel()
    {
    	return currentViewCom;
    }
    
	/**
	 * getter for Graphical Views radio button
	 * 
	 * @return the radio button for Graphical Views View 
	 */
	public JRadioButton getRbtnGraphical()
	{
		if (rbtnGraphical == null)
		{			
	    	rbtnGraphical = new JRadioButton();
	    	rbtnGraphical.setText("Graphical View");
	    	rbtnGraphical.setOpaque(false);
	    	rbtnGraphical.addActionListener(new ActionListener() {
			   										public void actionPerformed(ActionEvent e) 
													{
				   										// The action also fires when the button is already
				   										// selected, so the view is switched only while it is
				   										// selected.
				   										if (rbtnGraphical.isSelected())			   				  
				   										{
				   											//remove the old view and build the graphical view panel
															setViewPanel(getGraphicalViewPanel());
				   										}
													}
												});		    	
		}
		return rbtnGraphical;
	}
    
	/**
	 * getter for Relationship List radio button
	 * 
	 * @return the radio button for Relationship List view 
	 */
	public JRadioButton getRbtnRelLst()
	{
		if (rbtnRelLst == null)
		{
			rbtnRelLst = new JRadioButton();
			rbtnRelLst.setText("Relationship List View");			
			rbtnRelLst.setOpaque(false);
			rbtnRelLst.addActionListener(new ActionListener() {
											public void actionPerformed(ActionEvent e) 
											{
												if (rbtnRelLst.isSelected())			   				  
												{
													//remove the old view and build the relationship list panel
													setViewPanel(getRelListPanel());
												}
											}
										});		    	
		}
		
		return rbtnRelLst;		
	}

	/**
	 * getter for Table List radio button
	 * 
	 * @return the radio button for Table List view 
	 */	
	public JRadioButton getRbtnTableLst()
	{
		if (rbtnTableLst == null)
		{
			rbtnTableLst = new JRadioButton();
			rbtnTableLst.setText("Table List View");;
			rbtnTableLst.setOpaque(false);
			rbtnTableLst.addActionListener(new ActionListener() {
				   							public void actionPerformed(ActionEvent e) 
				   							{
				   								if (rbtnTableLst.isSelected())			   				  
				   								{
				   									//remove the old view and build the table list panel
				   									setViewPanel(getTableListPanel());
				   								}
				   							}
										});		    	

			// default the selected button to be Tables List
			rbtnTableLst.setSelected(true);
		}
		
		return rbtnTableLst;		
	}

	/**
	 * getter method to get the panel to display the relationship list
	 * 
	 * @return panel to display relationship list
	 */
	public Related4_RelListPanel getRelListPanel()
	{
		// Each view is created once and reused, so switching back keeps its state. The help file
		// name is reset on every fetch, so help follows the view being shown.
		if (relListPanel == null)
		{
			relListPanel = new Related4_RelListPanel(this, model.getRelContainer(), _tableStatusMap);
		}
		
		relListPanel.setHelpFileName();
		return relListPanel;
	}

	/**
	 * getter method to get the panel to display the table list
	 * 
	 * @return panel to display table list
	 */
	public Related4_TableListPanel getTableListPanel()
	{
		if (tableListPanel == null)
		{
			tableListPanel = new Related4_TableListPanel(this, model.getRelContainer(), _tableStatusMap);
		}
		
		tableListPanel.setHelpFileName();
		return tableListPanel;			
	}

	/**
	 * getter method to get the panel to display the graphical views
	 * 
	 * @return panel to display the graphical view
	 */
	public RelationshipViewPnl getGraphicalViewPanel()
	{
		if (graphicalViewPanel == null)
		{
			graphicalViewPanel = new RelationshipViewPnl(this, model.getRelContainer(), _tableStatusMap);
		}		
		
		graphicalViewPanel.setHelpFileName();
		return graphicalViewPanel;	
	}
	
	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.jgorelationship.IRelDataChangeListener#relDataChangeDispatched(java.lang.Object)
	 */
	public void relDataChangeDispatched(Object source)
	{
		//Reload data panels when one of the panels are updated
		if (source != relListPanel && relListPanel != null ) 
		{
			relListPanel.reloadData();
		}
		
		if (source != tableListPanel && tableListPanel != null) 
		{
			tableListPanel.reloadData();
		}
		
		if (source != graphicalViewPanel && graphicalViewPanel != null) 
		{
			graphicalViewPanel.reloadData();
		}		
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.IConnectorPanel#setHelpFileName()
	 */
	public void setHelpFileName() 
	{
		Component comp = getViewPanel();
        if(comp instanceof Related4_TableListPanel) 
		{
        	Related4_TableListPanel relatedTableListPnl = (Related4_TableListPanel) comp;
        	relatedTableListPnl.setHelpFileName();
		}
		else if(comp instanceof Related4_RelListPanel) 
		{
			Related4_RelListPanel relatedRelListPnl = (Related4_RelListPanel) comp;
			relatedRelListPnl.setHelpFileName();
		} 
		else if(comp instanceof RelationshipViewPnl) 
		{
			RelationshipViewPnl relaiotnshipViewPnl = (RelationshipViewPnl) comp;
			relaiotnshipViewPnl.setHelpFileName();
		} 
	}
}
