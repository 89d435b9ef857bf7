package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.uisupport.CWJGoView;
import com.elnetec.dfdm.uisupport.JMenuItemExtended;
import com.nwoods.jgo.JGoArea;
import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoLink;
import com.nwoods.jgo.JGoObject;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * A JGo view that shows the progress document for one ProgressWindow and offers a popup menu with
 * "Select" and "Hide Navigation Control". Only the constructor that takes a window builds the menu
 * and the document.
 */
public class ProgressView extends CWJGoView
{
	ProgressWindow progressWindow = null;
	ProgressDocument progressDocument = null;
	ProgressLoader progressLoader = null;
	private JGoArea selectedNode = null;

	JPopupMenu popProgressMenu = new JPopupMenu();
	JMenuItemExtended mnuitmHideProgressPanel = new JMenuItemExtended();
	JMenuItemExtended mnuitmSelect = new JMenuItemExtended();
	
	//******************************************************************************
	/**
	* Default ProgressView constructor
	*/
	//******************************************************************************
	public ProgressView()
	{
	}
	//******************************************************************************
	/**
	* Default ProgressView constructor with a progress window as a parameter
	* @param aProgressWindow The progress window to be installed
	*/
	//******************************************************************************
	public ProgressView(ProgressWindow aProgressWindow)
	{
		//First, set up the components of this frame
		try
		{
			// A failure while building the popup menu is only printed, and construction goes on,
			// so the menu can end up partly built.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// The window must be stored before the loader is first built, because getProgressLoader
		// reads the panel group from it.
		progressWindow = aProgressWindow;
		setHidingDisabledScrollbars(true);
		
		// Creates the document right away and installs it on the view, which fires NEW_DOCUMENT
		// through setDocument.
		getProgressDocument();
	}
	//******************************************************************************
	/**
	 * Component initialization
	 * @exception Exception
	 */
	//******************************************************************************
	private void jbInit() throws Exception
	{
		mnuitmHideProgressPanel.setActionCommand("Hide Navigation Control");
		mnuitmHideProgressPanel.setText("Hide Navigation Control");
		mnuitmHideProgressPanel.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					mnuitmHideProgressPanel_actionPerformed(e);
				}
			}
		);
		mnuitmSelect.setText("Select");
		mnuitmSelect.addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					mnuitmSelect_actionPerformed(e);
				}
			}
		);
		popProgressMenu.add(mnuitmSelect);
		popProgressMenu.add(mnuitmHideProgressPanel);
	}
	//******************************************************************************
	/**
	 * Initialize the view
	 */
	//******************************************************************************
	public void initView()
	{
		// Clearing the loader makes getProgressLoader build and load a new one from the window's
		// current panel group, so each refresh sees the current state. The window's panel group
		// must be set by now.
		setProgressLoader(null);
		// The nodes must be built before they can be laid out.
		getProgressDocument().initGroupNodes(getProgressLoader());
		getProgressDocument().layoutGroupNodes();
	}
	//******************************************************************************
	/**
	 * Refresh the view
	 */
	//******************************************************************************
	public void refreshView()
	{
		this.initView();
	}
	//******************************************************************************
	/**
	 * Overridden method to handle mouse-down events
	 */
	//******************************************************************************
	public boolean doMouseDown(int modifiers,
            				   java.awt.Point dc,
            				   java.awt.Point vc)
	{
		// Clicking a link clears the selection, like clicking empty space. Otherwise the parent
		// area of the picked part becomes the selection. The method returns false in every case.
		JGoObject obj = pickDocObject(dc, false);

		if (obj != null && (!(obj instanceof JGoLink)))
		{
			setSelectedNode(obj.getParent());
		}
		else
		{
			setSelectedNode(null);
		}
		
		return(false);
	}
	//******************************************************************************
	/**
	 * Overridden method to handle mouse-up events
	 */
	//******************************************************************************
	public boolean doMouseUp(int modifiers,
							 Point dc,
							 Point vc)
	{
		// The popup is shown on mouse-up. "Select" is enabled only when the matching mouse-down
		// picked a node.
		MouseEvent me = getCurrentMouseEvent();
		if (me != null)
		{
			if (me.isPopupTrigger())
			{
				mnuitmSelect.setEnabled(getSelectedNode() != null);
				popProgressMenu.show(this, me.getX(), me.getY());
				return(true);
			}
		}
		
		return(false);
	}
	//******************************************************************************
	/**
	 * Sets a new document and fires a new-document update on it.
	 */
	//******************************************************************************
	public void setDocument(JGoDocument newDoc)
	{
		super.setDocument(newDoc);
		if (getDocument() != null)
		{
			// The update is fired only after super has installed the document, and it is skipped
			// when the document is null.
			getDocument().fireUpdate(ProgressWindow.NEW_DOCUMENT,0,this,0,null);
		}
	}
	//******************************************************************************
	/**
	 * Get the document for this view
	 */
	//******************************************************************************
	public ProgressDocument getProgressDocument() 
	{
		if (progressDocument == null)
		{
			// Created only once, on first use. The paper takes the panel background colour, and
			// setDocument installs it on this view.
			progressDocument = new ProgressDocument();
			progressDocument.setPaperColor((Color) UIManager.get("Panel.background"));
			setDocument(progressDocument);
		}
		
		return progressDocument;
	}
	//******************************************************************************
	/**
	 * Sets the document for the view
	 */
	//******************************************************************************
	public void setProgressDocument(ProgressDocument aProgressDocument)
	{
		// Only the field is stored. The view keeps showing whichever document setDocument last
		// installed.
		progressDocument = aProgressDocument;
	}
	//******************************************************************************
	/**
	 * Get the progress loader for this view
	 */
	//******************************************************************************
	public ProgressLoader getProgressLoader() 
	{
		if (progressLoader == null)
		{
			// Built from the window's panel group and loaded at once. It is rebuilt only after
			// setProgressLoader(null).
			progressLoader = new ProgressLoader(progressWindow.getPanelGroup());
			progressLoader.load();
		}
		
		return progressLoader;
	}
	//******************************************************************************
	/**
	 * Sets the progress loader for the view
	 */
	//******************************************************************************
	public void setProgressLoader(ProgressLoader aProgressLoader)
	{
		progressLoader = aProgressLoader;
	}
	//******************************************************************************
	/**
	 * Returns the selected node
	 * @return The selected node
	 */
	//******************************************************************************
	public JGoArea getSelectedNode()
	{
		return selectedNode;
	}
	//******************************************************************************
	/**
	 * Set the selected node to the given node
	 * @param node The node to be selected
	 */
	//******************************************************************************
	public void setSelectedNode(JGoArea node)
	{
		selectedNode = node;
	}
	//******************************************************************************
	/**
	 * Method to handle hiding the progress panel
	 * @param e The action that brought us to be hidden
	 */
	//******************************************************************************
	void mnuitmHideProgressPanel_actionPerformed(ActionEvent e)
	{
		// Visibility is changed first so that the window update sees the hidden state.
		progressWindow.getNavigationControl().setProgressVisible(false);
		progressWindow.getNavigationControl().updateProgressWindow();
	}
	//******************************************************************************
	/**
	 * Method to handle selecting the node
	 * @param e The action that brought us to be selected
	 */
	//******************************************************************************
	void mnuitmSelect_actionPerformed(ActionEvent e)
	{
		JGoArea node = getSelectedNode();
		if (node != null)
		{
			// Simulates a left-button double-click at the node's own location, given in both
			// document and view coordinates, so that the node's double-click handling runs.
			Point dc = node.getLocation();
			Point vc = docToViewCoords(dc);

			node.doMouseDblClick(InputEvent.BUTTON1_MASK, dc, vc, this);
		}
	}
}
