package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 *  This class harvests information from the PanelGroup hierarchy and constructs
 *  ProgressGroupData objects.
 */
public class ProgressLoader
{
	private ProgressivePanelGroup rootPanelGroup = null;
	private ArrayList entryList = new ArrayList();
	
	public ProgressLoader(ProgressivePanelGroup rootPanelGroup)
	{
		if (rootPanelGroup == null)
			throw new IllegalArgumentException("Root PanelGroup cannot be null.");

		this.rootPanelGroup = rootPanelGroup;
	}

	/*
	 *  This method loads the ProgressGroupData information from the
	 *  root PanelGroup object.
	 */
	public void load()
	{
		entryList.clear();
		
		if (rootPanelGroup == null)
			return;

		// The root gets a null parent and nest level 0. Each child level adds 1.
		load(null, rootPanelGroup, 0);
	}

	/*
	 *  This method loads the ProgressGroupData information from the
	 *  specified PanelGroup object.
	 */
	private void load(ProgressGroupData parent, ProgressivePanelGroup panelGroup, int nestLevel)
	{
		// Entries are added depth-first with each parent before its children, so the list order
		// matches the tree order.
		ProgressGroupData newEntry = new ProgressGroupData(parent, panelGroup, nestLevel);
		entryList.add(newEntry);

		Iterator itr = panelGroup.getChildren();
		while (itr.hasNext())
		{
			PanelGroup child = (PanelGroup)itr.next();
			// A child that is not a ProgressivePanelGroup is skipped together with its whole
			// subtree.
			if (child instanceof ProgressivePanelGroup)
			{
				ProgressivePanelGroup childGroup = (ProgressivePanelGroup)child;
				load(newEntry, childGroup, nestLevel + 1);
			}
		}
	}

	/*
	 *  This method returns a list of the load ProgressGroupData objects.
	 */
	public List getEntryList()
	{
		return entryList;
	}
}
