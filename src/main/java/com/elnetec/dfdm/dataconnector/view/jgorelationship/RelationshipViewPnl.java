/*
 * Shows a relationship diagram built from a container's record list and relationship set, with a
 * vertical zoom slider in a titled panel beside it, and serves as one of the connector panels. The
 * constructor builds the slider and side panel first. It then creates and prunes a status map if
 * none was passed, and creates the diagram from the container and that map. Only after that does
 * it give the slider its start value. Each released slider value becomes a scale applied to the
 * diagram, followed by an update on the diagram's document, while documentChanged forwards to the
 * listener given at construction.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.dataconnector.view.IConnectorPanel;
import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.util.HelpDispatcher;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class RelationshipViewPnl extends JPanel implements IConnectorPanel
{
	RelationshipView		_RelationshipView	= null;
	JSlider sldZoomChart = new JSlider();
	private JPanel pnlZoomChart = null;
	private IRelDataChangeListener _IRelDataChangeListener = null;
	/**
	 * Must be non-null: the constructor reads its record list and relationship set.
	 */
	private RelationshipContainer  _relContainer = null;
	/**
	 * Shared with the diagram; when the caller passes null, a fresh map is made and filled by the
	 * prune step.
	 */
	private TableStatusHashMap     _tableStatusMap = null; 

	// Builds the relationship view and the zoom slider
	public RelationshipViewPnl(  IRelDataChangeListener relDataChangeListener
							   , RelationshipContainer  relContainer
							   , TableStatusHashMap tableStatusMap)
	{
		super();
		_IRelDataChangeListener = relDataChangeListener;
		_relContainer = relContainer;
		_tableStatusMap = tableStatusMap;

		try
		{
			// Runs before the diagram exists, so it only prepares the slider and its side panel;
			// an exception is printed and construction continues.
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// A map handed in by the caller is used as it stands; only a missing map is created and
		// pruned against the container's records and relationships.
		if (_tableStatusMap == null)
		{
			_tableStatusMap = new TableStatusHashMap();			
			// Prune the relationship structure
			RelationshipHelper.getInstance().pruneRelationshipStructure(_relContainer.getMetaRecordList(),
																		_relContainer.getRelationshipSet(),
																		_tableStatusMap);
		}
		
		_RelationshipView = new RelationshipView( this,
												  _relContainer.getMetaRecordList(),
												  _relContainer.getRelationshipSet(),
												 _tableStatusMap);
		
		// jbInit already set a BorderLayout, so the diagram fills the centre while the zoom panel
		// holds the east edge.
		add(_RelationshipView, BorderLayout.CENTER);
		
		// zoom control label code
		Hashtable labelTable = new Hashtable();
	    labelTable.put( new Integer( 50 ), new JLabel("50%" ) );
	    labelTable.put( new Integer( 100 ), new JLabel("100" ) );
	    labelTable.put( new Integer( 150 ), new JLabel("150" ) );
	    labelTable.put( new Integer( 200 ), new JLabel("200%" ) );
	    sldZoomChart.setLabelTable( labelTable );
	    sldZoomChart.setPaintLabels(true);
	    // With the 50 to 200 range and tick spacing of 10 set in jbInit, released values snap to
	    // 50, 60, and so on up to 200.
	    sldZoomChart.setSnapToTicks(true);
		sldZoomChart.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				sldZoomChart_stateChanged(e);
			}
		});
		// Must follow the diagram's creation and the listener: the slider sits at 50 after jbInit,
		// so moving it to 100 fires a change that applies the start scale of 1.0 * .75 = 0.75.
		sldZoomChart.setValue(100);
	}

	// Initialize panel
	private void jbInit() throws Exception
	{
		this.setLayout(new BorderLayout());

		// Grid bag constraints are prepared but the panel lays out with BorderLayout
		GridBagConstraints consGridBagConstraints2 = new GridBagConstraints(1,2,1,1,0.5,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0);
		GridBagConstraints consGridBagConstraints1 = new GridBagConstraints(0,1,1,2,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0);
		GridBagConstraints consGridBagConstraints4 = new GridBagConstraints(0,1,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(5,5,5,5),0,0);
		GridBagConstraints consGridBagConstraints5 = new GridBagConstraints(1,0,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0);
		GridBagConstraints consGridBagConstraints11 = new GridBagConstraints();
		GridBagConstraints consGridBagConstraints21 = new GridBagConstraints(0,0,1,1,0.25,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0);
		GridBagConstraints consGridBagConstraints3 = new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0);
		consGridBagConstraints21.insets = new Insets(0,5,5,5);
		consGridBagConstraints3.insets = new Insets(0,5,5,5);
		consGridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
		consGridBagConstraints11.gridx = 0;
		consGridBagConstraints11.gridy = 2;
		consGridBagConstraints11.insets = new Insets(0,5,0,5);
		consGridBagConstraints4.gridx = 0;
		consGridBagConstraints4.gridy = 1;
		consGridBagConstraints5.gridx = 0;
		consGridBagConstraints5.gridy = 1;
		consGridBagConstraints2.gridx = 0;
		consGridBagConstraints2.gridy = 1;
		consGridBagConstraints2.weightx = 1.0;
		consGridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints2.anchor = GridBagConstraints.WEST;
		consGridBagConstraints2.insets = new Insets(0,5,5,5);
		consGridBagConstraints1.gridheight = 1;
		consGridBagConstraints1.gridy = 0;
		consGridBagConstraints1.anchor = GridBagConstraints.WEST;
		consGridBagConstraints1.weightx = 1.0;
		consGridBagConstraints1.insets = new Insets(0,5,5,5);
		consGridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		consGridBagConstraints1.weighty = 0.0;
		consGridBagConstraints2.weighty = 0.0;

		consGridBagConstraints11.weighty = 1.0;
		sldZoomChart.setMajorTickSpacing(10);
		sldZoomChart.setMaximum(200);
		sldZoomChart.setMinimum(50);
		sldZoomChart.setPaintTicks(true);
		sldZoomChart.setToolTipText("Zoom chart");
		sldZoomChart.setOrientation(JSlider.VERTICAL);
		// Set the vertical slider size
		sldZoomChart.setMinimumSize(new Dimension(60, 200));
		sldZoomChart.setPreferredSize(new Dimension(60, 175));
		sldZoomChart.setVisible(true);
		this.setLayout(new BorderLayout());
		this.add(getPnlZoomChart(), BorderLayout.EAST);		
	}
	
	/**
	 * Built on the first call and cached, so later calls return the same panel holding the same
	 * slider.
	 */
	private JPanel getPnlZoomChart() {
		if(pnlZoomChart == null) {
			pnlZoomChart = new JPanel();			
			pnlZoomChart.setLayout(new BorderLayout());
			pnlZoomChart.add(sldZoomChart, BorderLayout.CENTER);	
		
			pnlZoomChart.setBorder(BorderFactory.createTitledBorder(null, " Zoom ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		}
		return pnlZoomChart;
	}

	// Zoom the chart
	void setZoomScale( double d )
	{
        // The slider fraction is cut by a quarter before use, so 100% shows at scale 0.75 and 200%
        // at 1.5; a view without a document only gets its scale changed.
        _RelationshipView.setScale( d * .75 );

		// Notify the document that it has changed
		if (_RelationshipView.getDocument() != null)
			_RelationshipView.getDocument().fireUpdate(5,0,_RelationshipView,0,null);
	}

	public void sldZoomChart_stateChanged( ChangeEvent e )
	{
		JSlider slider = (JSlider) e.getSource();
		// Events during a drag are ignored, so the scale changes once, on release: releasing at
		// 150 gives 1.5 and then a view scale of 1.125.
		if( slider.getValueIsAdjusting() ) return;
		int i = slider.getValue();

		setZoomScale( i * 0.01 );
	}

	public void documentChanged()
	{
		// Passes this panel itself, so the listener can tell which panel raised the change.
		_IRelDataChangeListener.relDataChangeDispatched(this);
	}

	public void reloadData()
	{
		// Delegates the reload to the diagram view.
		_RelationshipView.refreshRelationshipDocument(); 		
	}

	
	public void setTitle()
	{
	}

	public void setIcon()
	{
	}

	public String getDescriptionText()
	{
		// Looked up by message key with no format arguments.
		return Message.getFormattedMessage("Dataconnector_View_Related4_RelationshipPanel_DescriptionText", null);
	}

	public void checkNavigationButtonStatus()
	{
	}

	public void setHelpFileName()
	{
		// Points the shared help dispatcher at this panel's context help topic.
		HelpDispatcher.getInstance().setHelpFileName("Context_Sensitive\\Connection_Wizard_Table_Relationships_Graphical_View");
	}
}
