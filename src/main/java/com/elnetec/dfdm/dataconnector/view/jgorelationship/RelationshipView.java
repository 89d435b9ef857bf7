/*
 * Shows a RelationshipDocument built from the meta record list, the RelationshipSet and the
 * TableStatusHashMap, and handles its right-click menus. Mouse down and mouse up first check for a
 * popup trigger: a click on empty space opens the view menu (Exclude All, Reset, Show Excluded,
 * the Show filter, Autolayout, Print), and a click on a node or link selects it and opens a menu
 * with one Exclude/Include item. Each exclusion action changes the flags on Relationship objects
 * or the status map in place, has RelationshipHelper redo the pruning, then calls
 * refreshRelationshipDocument, which builds a new document and notifies the panel. visibleLinkType
 * is shared state: the Show items write it and each new document reads it. Menu items are created
 * lazily by their getters, which init calls before any document exists.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import com.elnetec.dfdm.datamodel.RelationshipSet;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.uisupport.GIFConstants;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoObject;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import lombok.SneakyThrows;

/**
 * This class extends CWJGoView, and displays the relationship view.
 *
 */
public class RelationshipView extends CWJGoView 
{
	private static final long serialVersionUID = 8114076573422654374L;
	
	/**
	 * Link filter codes passed to the RelationshipDocument constructor and to showHideLinks; RI,
	 * AR and ALL come from the Show submenu, INCLUDE_LINK from unticking Show Excluded.
	 */
	static final int RI_LINK = 0;
	static final int AR_LINK = 1;
	static final int ALL_LINK = 2;
	static final int INCLUDE_LINK = 3;
	/**
	 * Starts at ALL_LINK, and each rebuilt document reads it, so a rebuild keeps the last filter
	 * chosen.
	 */
	private int visibleLinkType = ALL_LINK;
	
	/**
	 * Each menu field stays null until its getter first runs, and that getter creates it and
	 * attaches its listener.
	 */
	JMenuItemExtended mnuExclude = null;
	JMenuItemExtended mnuExcludeAll = null;
	JMenuItemExtended mnuReset = null;
	JMenuItemExtended mnuAutoLayout = null;
	JCheckBoxMenuItem mnuShowExcluded = null;
	
	JMenu submnuShow = null;
	JCheckBoxMenuItem mnuRI = null;
	JCheckBoxMenuItem mnuAR = null;
	JCheckBoxMenuItem mnuAll = null;
	
	/**
	 * One popup is for the background and the other is for a picked node or link.
	 */
	JPopupMenu popViewPopup = new JPopupMenu();
	JPopupMenu popNodePopup = new JPopupMenu();
	JMenuItemExtended mnuPrint = null;
	
	RelationshipViewPnl _RelationshipViewPnl = null;
	RelationshipDocument _RelationshipDocument = null;
	/**
	 * The exclude actions change this set and the status map in place and then rebuild the
	 * document from them.
	 */
	RelationshipSet _RelationshipSet;
	List _metaRecordList = null;
	protected TableStatusHashMap _tableStatusMap;

	/**
	 * Constructor for RelationshipView
	 * @param pnl
	 * @param metaRecordList
	 * @param set
	 * @param statusMap
	 */
	public RelationshipView(RelationshipViewPnl pnl, List metaRecordList, RelationshipSet set, TableStatusHashMap statusMap)
	{
		// These fields must be set before init and before the document is created, because
		// getRelationshipDocument and the listeners read them.
		_RelationshipViewPnl = pnl;
		_RelationshipSet = set;
		_metaRecordList = metaRecordList;
		_tableStatusMap = statusMap;
		
		// If init fails, the error is printed and construction goes on, leaving the popups with
		// whatever items were added before the failure.
		try
		{
			init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Layout runs only after the document is attached to the view.
		RelationshipDocument relDoc = getRelationshipDocument(statusMap);
		setDocument(relDoc);
		relDoc.autoLayoutNodes();
	}

	/**
	 * Returns the relationship document, creating it on first use.
	 * 
	 */
	private RelationshipDocument getRelationshipDocument(TableStatusHashMap statusMap) 
	{
		// Created only once here; refreshRelationshipDocument replaces it directly and does not go
		// through this check.
		if (_RelationshipDocument == null)
			_RelationshipDocument = new RelationshipDocument(_metaRecordList, _RelationshipSet, statusMap, visibleLinkType);

		return _RelationshipDocument;
	}
	
	public void refreshRelationshipDocument()
	{
		// Builds a new document from the current set, map and filter instead of updating the old
		// one, then lays it out and only then tells the panel.
		_RelationshipDocument = new RelationshipDocument(_metaRecordList, _RelationshipSet, _tableStatusMap, visibleLinkType);
		setDocument(_RelationshipDocument);
		_RelationshipDocument.autoLayoutNodes();
		_RelationshipViewPnl.documentChanged();
	}

	/**
	 * 
	 * @throws Exception
	 */
	private void init() throws Exception 
	{
		// Start populating the view popup menu
		
		popViewPopup.add(getMnuExcludeAll());
		// The calls here set the order of items in the view menu.
		popViewPopup.add(getMnuReset());
		popViewPopup.addSeparator();
		popViewPopup.add(getMnuShowExcluded());
		popViewPopup.add(getSubmnuShow());
		popViewPopup.addSeparator();
		popViewPopup.add(getMnuAutoLayout());
		popViewPopup.addSeparator();
		popViewPopup.add(getMnuPrint());
		
		// Start populating the node popup menu
		popNodePopup.add(getMnuExclude());
	}

	/**
	 * The zoom handlers only set the panel's zoom slider to the given percentage; none of them
	 * calls setScale.
	 */
	void mnuZoom50_actionPerformed(ActionEvent e)
	{
		_RelationshipViewPnl.sldZoomChart.setValue(50);
	}

	void mnuZoom100_actionPerformed(ActionEvent e)
	{
		_RelationshipViewPnl.sldZoomChart.setValue(100);
	}

	void mnuZoom150_actionPerformed(ActionEvent e)
	{
		_RelationshipViewPnl.sldZoomChart.setValue(150);
	}

	void mnuZoom200_actionPerformed(ActionEvent e)
	{
		_RelationshipViewPnl.sldZoomChart.setValue(200);
	}
    
    /**
     * The empty body means a drag gesture on the view starts no drag-and-drop.
     */
    public void dragGestureRecognized(DragGestureEvent event)
	{
	}
	
	/**
	 * This method is used because we need to deal with popup clicks and hits first.
	 */
	public boolean doMouseDown(int modifiers, Point dc, Point vc)
	{
		// The popup trigger is checked on both press and release because in Swing the trigger
		// event is the press on some platforms and the release on others.
		if(getCurrentMouseEvent() != null && getCurrentMouseEvent().isPopupTrigger()
				&& doPopupMenu(modifiers, dc, vc))
		{
			return true;
		}
		else
			return super.doMouseDown(modifiers, dc, vc);
	}
	
	public boolean doMouseUp(int modifiers, Point dc, Point vc)
	{
		if(getCurrentMouseEvent() != null && getCurrentMouseEvent().isPopupTrigger()
				&& doPopupMenu(modifiers, dc, vc))
		{
			return true;
		}
		else
			return super.doMouseUp(modifiers, dc, vc);
	}
	
	/**
	 * Always returns true, so the caller treats the click as handled; only selectable objects are
	 * picked.
	 */
	public boolean doPopupMenu(int modifiers, Point dc, Point vc)
	{
    	JGoObject docobj = pickDocObject(dc, true /*selectableOnly*/);
    	if (docobj == null)
        {
    		initViewPopup(dc, vc);
        }
    	else
    	{
            // The object is selected before the menu opens because the Exclude action reads it
            // back through getPrimarySelection.
            selectObject(docobj);
            initNodePopup(docobj, dc, vc);
    	}
        return true;
	}
	
    /**
     * This method initializes the node/link popup menu
     * @param docobj
     * @param dc
     * @param vc
     */
    void initNodePopup(JGoObject docobj, Point dc, Point vc)
    {
    	// bExclude starts true, so the item offers Exclude; it becomes false, and the item reads
    	// Include, for an unreachable or already excluded table, or for an already excluded link.
    	boolean bExclude = true;
    	if (docobj instanceof RelationshipNode)
    	{
    		RelationshipNode node = (RelationshipNode)docobj;
    		RelationshipData rsd = node.getRelationshipData();
    		if(!rsd.isReachable() || _tableStatusMap.isExcluded(rsd.getName()))
    			bExclude = false;
    	}
    	else if (docobj instanceof RelationshipLink)
    	{
    		RelationshipLink link = (RelationshipLink)docobj;
    		Relationship rel = link.getRelationship();
    		if (rel.isExcluded())
    			bExclude = false;
    	}

    	// The label is more than display text, because the action listener compares it with
    	// "Include" to choose which way to switch.
    	if (bExclude != true)
    		getMnuExclude().setText("Include");
    	else
    		getMnuExclude().setText("Exclude");

    	
		// The menu is placed at the view coordinates vc because show() positions it relative to
		// this component.
		popNodePopup.show(this, vc.x, vc.y);
    }
    
    void initViewPopup(Point dc, Point vc)
    {
		popViewPopup.show(this, vc.x, vc.y);
    }

	/**
	 * This method overrides setDocument() and delegates to the superclass.
	 * 
	 */
	public void setDocument(JGoDocument document) 
	{
	    // Delegates to the superclass with no extra work.
	    super.setDocument(document);		
	}
	/**
	 * This method sets the scaling for the zoom.
	 * If the zoom factor is less than 1, then use it - else - set the zooming to 100%.
	 */
	void zoomToFit()
	{
        // The scale is the smaller of the extent-to-document ratios times the current scale,
        // capped at 1. For example, an extent of 400x300 and a document of 800x400 give 0.5 and
        // 0.75, so the scale is 0.5 at a current scale of 1. A 200x100 document gives 2.0, which
        // the cap reduces to 1.0. An empty document keeps 1.0 times the current scale.
        double newscale = 1.0f;
        if (!getDocument().isEmpty())
        {
            double tmpscale;
            
            tmpscale = getExtentSize().width / (double) getPrintDocumentSize().width;
            newscale = tmpscale;
            tmpscale = getExtentSize().height / (double) getPrintDocumentSize().height;
            newscale = Math.min(newscale, tmpscale);
        }
        
        // the scale is relative to the current scale
        newscale = newscale * (double) getScale();
        
        // if the scaling ended up too large, set it to 100%
        if (newscale > 1.0f)
            newscale = 1.0f;
        setScale(newscale);
        // Scrolls back to the origin so the scaled diagram starts at the top left.
        setViewPosition(0,0);
	}

	/**
	 * All, AR and RI act as one exclusive group by hand: selecting one deselects the other two.
	 * Only SELECTED events act, so unticking an item leaves the filter as it was.
	 */
	public JCheckBoxMenuItem getMnuAll()
	{
		if(mnuAll == null)
		{
			mnuAll = new JCheckBoxMenuItem();
			mnuAll.setText("All");
			mnuAll.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					if(e.getStateChange() == ItemEvent.SELECTED)
					{
						visibleLinkType = ALL_LINK;
						_RelationshipDocument.showHideLinks(visibleLinkType);
						// Deselecting the other items fires DESELECTED events, which the other
						// listeners ignore, so this does not loop.
						getMnuAR().setSelected(false);
						getMnuRI().setSelected(false);
					}
				}
			});
		}
		return mnuAll;
	}

	public JCheckBoxMenuItem getMnuAR()
	{
		if(mnuAR == null)
		{
			mnuAR = new JCheckBoxMenuItem();
			mnuAR.setText("Application Relationship");
			mnuAR.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					if(e.getStateChange() == ItemEvent.SELECTED)
					{
						visibleLinkType = AR_LINK;
						_RelationshipDocument.showHideLinks(visibleLinkType);
						getMnuAll().setSelected(false);
						getMnuRI().setSelected(false);
					}
				}
			});
		}
		return mnuAR;
	}

	public JCheckBoxMenuItem getMnuRI()
	{
		if(mnuRI == null)
		{
			mnuRI = new JCheckBoxMenuItem();
			mnuRI.setText("Referrential Integrity");
			mnuRI.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					if(e.getStateChange() == ItemEvent.SELECTED)
					{
						visibleLinkType = RI_LINK;
						_RelationshipDocument.showHideLinks(visibleLinkType);
						getMnuAll().setSelected(false);
						getMnuAR().setSelected(false);
					}
				}
			});
		}
		return mnuRI;
	}


	public JCheckBoxMenuItem getMnuShowExcluded()
	{
		if(mnuShowExcluded ==null)
		{
			mnuShowExcluded = new JCheckBoxMenuItem();
			mnuShowExcluded.setText("Show Excluded");
			// Starts ticked, which matches the initial ALL_LINK filter.
			mnuShowExcluded.setSelected(true);
			mnuShowExcluded.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					// Ticking always sets ALL_LINK, even if RI or AR was chosen in the Show
					// submenu; unticking sets INCLUDE_LINK.
					if(e.getStateChange() == ItemEvent.SELECTED)
					{
						visibleLinkType = ALL_LINK;
						_RelationshipDocument.showHideLinks(visibleLinkType);
					}
					else
					{
						visibleLinkType = INCLUDE_LINK;
						_RelationshipDocument.showHideLinks(visibleLinkType);
					}
				}
			});
		}
		return mnuShowExcluded;
	}

	public JMenuItemExtended getMnuExclude()
	{
		if(mnuExclude == null)
		{
			mnuExclude = new JMenuItemExtended();
			mnuExclude.setText("Exclude");
			mnuExclude.setIcon(GIFConstants.getBlank());
			mnuExclude.addActionListener(new ActionListener()
			{
				@SneakyThrows
				public void actionPerformed(ActionEvent e)
				{
					// Works on the object that doPopupMenu selected before opening the menu.
					JGoObject obj = getSelection().getPrimarySelection();
					boolean bExclude = true;
	
					// The direction comes from the label that initNodePopup set.
					if(mnuExclude.getText().equals("Include"))
						bExclude = false;

					if (obj instanceof RelationshipLink)
					{
						RelationshipLink link = (RelationshipLink)obj;
						Relationship rel = link.getRelationship();
						rel.setExcluded(bExclude);
						
						// For a link, the flag changes on the live Relationship, pruning is
						// recomputed on the live set and map, and then the document is rebuilt.
						RelationshipHelper.getInstance().refreshPruningForRelationship(_metaRecordList, _RelationshipSet, _tableStatusMap);
						refreshRelationshipDocument();
					}
					else if (obj instanceof RelationshipNode)
					{
						RelationshipNode rNode = (RelationshipNode)obj;
						// The node's table name is the key into the status map.
						String tblName = ((RelationshipData)rNode.getObject()).getName();
						_tableStatusMap.setExcluded(tblName, bExclude );
						
						// The table path passes the result of _RelationshipSet.clone() to the
						// helper, while the status map it passes is the live one.
						RelationshipHelper.getInstance().refreshPruningForTable(_metaRecordList, (RelationshipSet) _RelationshipSet.clone(), _tableStatusMap );
						refreshRelationshipDocument();
					}
				}
			});

		}		
		return mnuExclude;
	}
	
	public JMenuItemExtended getMnuExcludeAll()
	{
		if(mnuExcludeAll == null)
		{
			mnuExcludeAll = new JMenuItemExtended();
			mnuExcludeAll.setText("Exclude All");
			mnuExcludeAll.setIcon(GIFConstants.getBlank());
			mnuExcludeAll.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// A null set skips the flag loop, but pruning and the rebuild still run.
					if (_RelationshipSet != null)
					{
						Iterator iter = _RelationshipSet.getRELATIONSHIP().iterator();
						while (iter.hasNext())
						{
							Relationship rel = (Relationship)iter.next();
							rel.setExcluded(true);
						}
					}

					RelationshipHelper.getInstance().pruneRelationshipStructure(_metaRecordList, _RelationshipSet, _tableStatusMap);
					refreshRelationshipDocument();
				}
			});

		}		
		return mnuExcludeAll;
	}
	
	public JMenuItemExtended getMnuReset()
	{
		if(mnuReset == null)
		{
			mnuReset = new JMenuItemExtended();
			mnuReset.setText("Reset (Include All)");
			mnuReset.setIcon(GIFConstants.getBlank());
			mnuReset.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (_RelationshipSet != null)
					{
						Iterator iter = _RelationshipSet.getRELATIONSHIP().iterator();
						while (iter.hasNext())
						{
							Relationship rel = (Relationship)iter.next();
							rel.setExcluded(false);
						}
					}

					// Reset also clears the per-table exclusions, so after it runs no table or
					// relationship is marked excluded.
					_tableStatusMap.clear();
					RelationshipHelper.getInstance().pruneRelationshipStructure(_metaRecordList, _RelationshipSet, _tableStatusMap);
					refreshRelationshipDocument();
				}
			});

		}		
		return mnuReset;
	}
	
	public JMenuItemExtended getMnuAutoLayout()
	{
		if(mnuAutoLayout == null)
		{
			mnuAutoLayout = new JMenuItemExtended();
			mnuAutoLayout.setText("Autolayout");
			mnuAutoLayout.setIcon(GIFConstants.getBlank());
			mnuAutoLayout.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Rearranges the current document without rebuilding it.
					_RelationshipDocument.performAutoLayout();
				}
			});

		}		
		return mnuAutoLayout;
	}
	
	private Component getMnuPrint() 
	{
		if (mnuPrint == null)
		{
			mnuPrint = new JMenuItemExtended();
			mnuPrint.setText("Print...");
			mnuPrint.setIcon(GIFConstants.getPrint());
			mnuPrint.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e)
				{
					export_actionPerformed();
				}
			});
		}
		return mnuPrint;
	}
	
	/*
	 * Prints the relationship diagram
	 */
	protected void export_actionPerformed()
	{
		// The inherited print() does the printing.
		print();
	}
    /**
     * Initialize a "Show" popup submenu.
     * @return JMenu
     */
    public JMenu getSubmnuShow()
    {
        // Adds the same check items that the getters return, so their cross-deselection works
        // inside this submenu.
        if (submnuShow == null)
        {
            submnuShow = new JMenu();
            submnuShow.setText("Show");
            submnuShow.setIcon(GIFConstants.getBlank());
            submnuShow.add(getMnuRI());
            submnuShow.add(getMnuAR());
            submnuShow.add(getMnuAll());            
        }

        return submnuShow;
    }
}
