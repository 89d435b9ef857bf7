/*
 * Shows the progressive panel group hierarchy as a Swing tree and lets a single left click move to
 * a panel or select a group. refreshView rebuilds every node from the group set with
 * setPanelGroup, and each node carries a ProgressTreeData label. A group that is not visible gets
 * no node of its own: its panels and subgroups hang under the nearest visible ancestor node. The
 * tree allows no row selection; clicks go straight to the node's data, which drives the
 * NavigationControl.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.elnetec.dfdm.uisupport.CWTree;
import com.elnetec.dfdm.uisupport.DataModelCellRenderer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ProgressTree extends CWTree
{
    private static final long serialVersionUID = 522765462053130809L;

    private NavigationControl navigationControl = null;
    private ProgressivePanelGroup panelGroup = null;
    /**
     * Tracks whether the tree is attached to a displayed component hierarchy; set in addNotify and
     * cleared in removeNotify.
     */
    private boolean visible = false;
    
    private DataModelCellRenderer renderer = new DataModelCellRenderer();

    
    /**
     * Placeholder user object for the root while no visible group owns it.
     */
    public static final String ROOT = "root";
    
    public ProgressTree()
    {
        super();
        initialize();
    }
    
    public ProgressTree(NavigationControl navigationControl)
    {
        setNavigationControl(navigationControl);
        initialize();
    }
    
    private void initialize()
    {
        final DefaultMutableTreeNode root = new DefaultMutableTreeNode(ROOT, true);
        setModel(new DefaultTreeModel(root));
        setShowsRootHandles(false);
        setRootVisible(false);
        
        setCellRenderer(renderer);
        // A null selection model makes JTree allow no selection, so rows never highlight and the
        // mouse listener does all the work.
        setSelectionModel(null);
        setFocusable(false);
        addMouseListener (new MouseAdapter ()
        {
        	public void mousePressed (MouseEvent e)
        	{
        		// Only a single left press acts; the second press of a double click has a count of
        		// 2 and is ignored, so one action fires.
        		if (e.getClickCount() == 1 && (e.getModifiers() & MouseEvent.BUTTON1_MASK) == MouseEvent.BUTTON1_MASK)
        		{
        			TreePath treePath = getPathForLocation(e.getX(), e.getY());
        			// Clicks outside of any row have no path.
        			if (treePath == null)
        				return;
        			DefaultMutableTreeNode node = (DefaultMutableTreeNode)treePath.getLastPathComponent();
        			Object obj = node.getUserObject();
        			// The root may still hold the ROOT string, which is skipped.
        			if (obj instanceof ProgressTreeData)
        			{
        				ProgressTreeData progressTreeData = (ProgressTreeData)obj;
        				progressTreeData.setSelectedPanel();
        			}
        		}
        	}
        });
    }
    
    public NavigationControl getNavigationControl()
    {
        return navigationControl;
    }
    
    public void setNavigationControl(NavigationControl navigationControl)
    {
        this.navigationControl = navigationControl;
    }
    
    public ProgressivePanelGroup getPanelGroup()
    {
        return panelGroup;
    }
    
    public void setPanelGroup(ProgressivePanelGroup panelGroup)
    {
        this.panelGroup = panelGroup;
    }
    
    public void refreshView()
    {	
        ProgressivePanelGroup parentPanelGroup = getPanelGroup();
        // Nothing happens until a panel group has been set.
        if (parentPanelGroup != null)
        {
        	DefaultMutableTreeNode root = (DefaultMutableTreeNode)getModel().getRoot();
        	
        	// Get rid of all of the current nodes.
        	root.setUserObject(ROOT);
        	root.removeAllChildren();
        	
        	// A visible top group becomes the shown root; a hidden one leaves the root as a hidden
        	// placeholder whose children appear as the top rows.
        	if (parentPanelGroup.isPanelGroupVisible())
            {
            	root.setUserObject(new ProgressTreeData(parentPanelGroup));
            	setRootVisible(true);
            }
            else
        		setRootVisible(false);
            	
        	// The children are changed on the nodes directly, not through the model, so the model
        	// is told the structure changed before the rows are expanded.
        	loadLeaves(root, parentPanelGroup);
        	
        	((DefaultTreeModel)getModel()).nodeStructureChanged(root);
        	expandNodes();
        }
    }
        
    private void loadLeaves(DefaultMutableTreeNode parent, ProgressivePanelGroup group)
    {
        // Panels are added before subgroups, so they are listed first under their group.
        if (group.areProgressivePanelsVisible())
        {
            for (int i = 0; i < group.getProgressivePanelCount(); i++)
            {
            	// Panel nodes are leaves, since they do not allow children.
            	DefaultMutableTreeNode panelGroupNode = new DefaultMutableTreeNode(new ProgressTreeData(group, i), false);
                parent.add(panelGroupNode);
            }
        }
        
        // Children that are not ProgressivePanelGroup are skipped.
        Iterator itr = group.getChildren();
        while(itr.hasNext())
        {
            Object obj = itr.next();
            if (obj instanceof ProgressivePanelGroup)
            {
                ProgressivePanelGroup currentGroup = (ProgressivePanelGroup)obj;
                // Example: a hidden group H with two panels under a visible root R puts both panel
                // rows directly under R, and H's subgroups are flattened the same way.
                if (currentGroup.isPanelGroupVisible())
                {
                	DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(new ProgressTreeData(currentGroup), true);
                    parent.add(groupNode);
                    loadLeaves(groupNode, currentGroup);
                }
                else
                	loadLeaves(parent, currentGroup);
            }
        }
    }
        
    /**
     * Reports whether the tree is currently attached, not the component's visible flag.
     */
    public boolean isVisible()
    {
        return visible;
    }
    
    public void addNotify()
    {
        // Set before super so the flag already reads true while super.addNotify runs.
        visible = true;
        super.addNotify();
    }
    
    public void removeNotify()
    {
        visible = false;
        super.removeNotify();
    }
    
    public void expandNodes()
    {
        // getRowCount is read on every pass, so rows revealed by an expansion are reached later in
        // the same loop and the whole tree ends up expanded.
        for (int i=0; i<getRowCount(); i++)
            expandRow(i);
    }
}
