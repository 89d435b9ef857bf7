/*
 * Builds and arranges a JGo diagram of progressive panel groups and their panels: each group
 * becomes a top-level group node, and each panel becomes a panel node nested inside the node of
 * its visible parent group. initGroupNodes must run first; it clears the document and both lookup
 * maps, then creates nodes and links from a ProgressLoader's entry list. layoutGroupNodes then
 * places the nodes left to right, using two rectangles as moving cursors and skipping any node
 * already placed. The maps keep one node per data object across these calls.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import com.nwoods.jgo.JGoArea;
import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoDocumentEvent;
import com.nwoods.jgo.JGoDocumentListener;
import com.nwoods.jgo.JGoLink;
import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;
import com.nwoods.jgo.JGoPen;
import com.nwoods.jgo.JGoPort;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The ProgressDocument displays progressive panel groups and their panels.
 */
public class ProgressDocument extends JGoDocument implements JGoDocumentListener
{
   /**
    * Maps each ProgressGroupData to its node; ProgressGroupData does not override equals or
    * hashCode, so lookups are by object identity.
    */
   private HashMap groupNodeMap = new HashMap();
   /**
    * Layout cursor for group nodes: x is the next free slot, and width is the size of the last
    * group placed.
    */
   private Rectangle rectGroup = new Rectangle(0, 0, 0, 0);

   private HashMap panelNodeMap = new HashMap();
   /**
    * Same cursor role for panel nodes, restarted for each group.
    */
   private Rectangle rectPanel = new Rectangle(0, 0, 0, 0);

   private int myHorizSeparation = 25;

   public ProgressDocument()
   {
      // Users can't edit the diagram through a view, and the document receives its own change
      // events.
      setModifiable(false);
      addDocumentListener(this);
   }

   public void initGroupNodes(ProgressLoader progressLoader)
   {
      ProgressGroupData groupData;
      ProgressGroupNode groupNode, leftNode;

      // clear the document
      this.deleteContents();

      // clear the hash maps
      groupNodeMap.clear();
      panelNodeMap.clear();

      leftNode = null;

      // leftNode tracks the last visible group, so hidden groups are skipped when chaining: with
      // visible A, hidden B and a linked visible C, the link runs from A's right port to C's left
      // port.
      for (Iterator itr = progressLoader.getEntryList().iterator(); itr.hasNext();)
      {
         // 1. add the group node
         groupData = (ProgressGroupData) itr.next();
         groupNode = getGroupNode(groupData);
         groupNode.setVisible(groupData.isVisible());

         if (groupNode.isVisible())
         {
            if (leftNode != null)
            {
               // 1.a create a link from the left node
               if (groupData.isLinked())
               {
                  // this is a JGoDocument, so the document overload of addLink is chosen.
                  addLink(this, leftNode.getRightPort(), groupNode.getLeftPort());
               }
            }

            leftNode = groupNode;
         }

         // 2. add the panel nodes
         if (groupData.arePanelsVisible())
         {
            // Panel nodes are built whenever the group's panels are visible, even if the group
            // itself is hidden; they attach to the visible parent's node.
            initPanelNodes(groupNode);
         }
      }
   }

   public void layoutGroupNodes()
   {
      ProgressGroupNode groupNode;
      JGoObject obj;
      JGoListPosition pos;

      // layout overlapping group nodes
      setSuspendUpdates(true);
      {
         // Groups start 25 units from the left and 5 from the top. With two unplaced visible
         // groups 100 and 80 wide, the first is placed at x=25 and the second at x=25+100+25=150.
         rectGroup.setLocation(myHorizSeparation, 5);

         pos = getFirstObjectPos();
         while (pos != null)
         {
            obj = getObjectAtPos(pos);

            // layout the top level groups
            if (obj instanceof ProgressGroupNode)
            {
               groupNode = (ProgressGroupNode) obj;

               // Panels are placed before the group itself, so the group's bounding rectangle read
               // in layoutGroupTree already covers its placed panel nodes.
               layoutPanelNodes(groupNode);

               // position the group on the next slot if it was positioned
               if (layoutGroupTree(groupNode))
               {
                  rectGroup.x += rectGroup.width + myHorizSeparation;
               }
            }

            // Only top-level objects are visited; panel nodes nested in groups are reached through
            // layoutPanelNodes.
            pos = getNextObjectPosAtTop(pos);
         }
      }
      setSuspendUpdates(false);
   }

   /**
    * Returns true only when it placed the node, which tells the caller to advance the cursor. Null
    * nodes, nodes without data, hidden groups and nodes already away from the origin stay where
    * they are.
    */
   private boolean layoutGroupTree(ProgressGroupNode groupNode)
   {
      if (groupNode == null)
      {
         return false;
      }

      if (groupNode.getProgressGroupData() == null)
      {
         return false;
      }

      if (!groupNode.getProgressGroupData().isVisible())
      {
         return false;
      }

      if (isPositioned(groupNode))
      {
         return false;
      }

      // The width is kept in the cursor so the caller can step past this group.
      rectGroup.setSize(groupNode.getBoundingRect().getSize());
      groupNode.setSpotLocation(1, rectGroup.x, rectGroup.y);

      return true;
   }

   /**
    * Returns the existing node for key, or creates one hidden at the origin, appends it to the
    * document and records it; a null key gives null. Sitting at (0,0) marks the new node as
    * unplaced for isPositioned.
    */
   public ProgressGroupNode getGroupNode(ProgressGroupData key)
   {
      ProgressGroupNode groupNode;

      if (key == null)
      {
         return null;
      }

      groupNode = findGroupNode(key);

      if (groupNode == null)
      {
         groupNode = new ProgressGroupNode(key);
         groupNode.setTopLeft(0, 0);
         groupNode.setVisible(false);
         this.addObjectAtTail(groupNode);

         groupNodeMap.put(key, groupNode);
      }

      return groupNode;
   }

   public ProgressGroupNode findGroupNode(ProgressGroupData key)
   {
      ProgressGroupNode groupNode = null;
      Object value;

      if (key == null)
      {
         return null;
      }

      value = groupNodeMap.get(key);

      if (value instanceof ProgressGroupNode)
      {
         groupNode = (ProgressGroupNode) value;
      }

      return groupNode;
   }

   /**
    * Chains a group's panels in iteration order; each link joins the previous panel's right port
    * to the next panel's left port and is added to the document itself.
    */
   private void initPanelNodes(ProgressGroupNode groupNode)
   {
      ProgressPanelData panelData;
      ProgressPanelNode panelNode, leftNode;

      leftNode = null;

      for (Iterator itr = groupNode.getPanels(); itr.hasNext();)
      {
         panelData = (ProgressPanelData) itr.next();
         panelNode = getPanelNode(panelData);

         if (leftNode != null)
         {
            // create the link on the VISIBLE parent
            ProgressGroupData visibleGroupData = panelData.getVisibleParent();
            ProgressGroupNode visibleGroupNode = (ProgressGroupNode) groupNodeMap.get(visibleGroupData);

            addLink(visibleGroupNode, leftNode.getRightPort(), panelNode.getLeftPort());
         }

         leftNode = panelNode;
      }
   }

   private void layoutPanelNodes(ProgressGroupNode groupNode)
   {
      JGoObject obj;
      ProgressPanelNode panelNode;
      JGoListPosition pos;

      // The panel cursor restarts at x=0 with y equal to the group node's height, so panels line
      // up in a row at that height, and x advances by width plus 25 for each placed panel.
      rectPanel.setLocation(0, groupNode.getHeight());

      pos = groupNode.getFirstObjectPos();
      while (pos != null)
      {
         obj = groupNode.getObjectAtPos(pos);
         if (obj instanceof ProgressPanelNode)
         {
            panelNode = (ProgressPanelNode) obj;

            // Each panel node in the group is made visible here, although getPanelNode creates it
            // hidden.
            panelNode.setVisible(true);

            if (layoutPanelTree(panelNode))
            {
               rectPanel.x += rectPanel.width + myHorizSeparation;
            }
         }

         pos = groupNode.getNextObjectPos(pos);
      }
   }

   private boolean layoutPanelTree(ProgressPanelNode panelNode)
   {
      if (panelNode == null)
      {
         return false;
      }

      if (panelNode.getProgressPanelData() == null)
      {
         return false;
      }

      if (isPositioned(panelNode))
      {
         return false;
      }

      rectPanel.setSize(panelNode.getBoundingRect().getSize());
      panelNode.setSpotLocation(7, rectPanel.x, rectPanel.y);

      return true;
   }

   /**
    * Creates a missing panel node hidden at the origin and nests it in the node of the key's
    * visible parent group, creating that group node if needed; this puts panels of a hidden group
    * under a visible ancestor.
    */
   private ProgressPanelNode getPanelNode(ProgressPanelData key)
   {
      ProgressPanelNode panelNode;

      if (key == null)
      {
         return null;
      }

      panelNode = findPanelNode(key);

      if (panelNode == null)
      {
         panelNode = new ProgressPanelNode(key);
         panelNode.setTopLeft(0, 0);
         panelNode.setVisible(false);

         panelNodeMap.put(key, panelNode);

         // the panel node is a child of its visible parent group node
         ProgressGroupNode parentNode = getGroupNode(key.getVisibleParent());
         parentNode.addObjectAtTail(panelNode);
      }

      return panelNode;
   }

   private ProgressPanelNode findPanelNode(ProgressPanelData key)
   {
      ProgressPanelNode panelNode = null;
      Object value;

      if (key == null)
      {
         return null;
      }

      value = panelNodeMap.get(key);

      if (value instanceof ProgressPanelNode)
      {
         panelNode = (ProgressPanelNode) value;
      }

      return panelNode;
   }

   /**
    * A node counts as placed when its left or top is above zero; a node at (0,0) or at negative
    * coordinates counts as unplaced and gets laid out.
    */
   boolean isPositioned(JGoArea node)
   {
      boolean ret = true;

      if (node.getLeft() > 0)
      {

      }
      else if (node.getTop() > 0)
      {

      }
      else
      {
         ret = false;
      }

      return ret;
   }

   /**
    * Adds a link to this document; the node argument is not used.
    */
   private void addLink(JGoArea node, JGoPort fromPort, JGoPort toPort)
   {
      addLink(this, fromPort, toPort);
   }

   private void addLink(JGoDocument doc, JGoPort fromPort, JGoPort toPort)
   {
      doc.addObjectAtTail(getLink(fromPort, toPort));
   }

   /**
    * Links are drawn with a black one-unit pen and can't be selected or dragged.
    */
   private JGoLink getLink(JGoPort fromPort, JGoPort toPort)
   {
      JGoLink link;

      link = new JGoLink(fromPort, toPort);
      link.setPen(JGoPen.make(65535, 1, Color.black));
      link.setSelectable(false);
      link.setDraggable(false);

      return link;
   }

   /**
    * Only hint 3 does anything, passing group or panel nodes to their handlers; a null event and
    * every other hint are ignored.
    */
   public void documentChanged(JGoDocumentEvent e)
   {
      if (e == null)
      {
         return;
      }

      JGoObject obj = e.getJGoObject();

      switch (e.getHint())
      {
      case 3:
         if (obj instanceof ProgressGroupNode)
         {
            groupNode_documentChanged((ProgressGroupNode) obj);
         }
         else if (e.getJGoObject() instanceof ProgressPanelNode)
         {
            panelNode_documentChanged((ProgressPanelNode) obj);
         }
         break;

      case 5:
         break;

      case ProgressWindow.NEW_DOCUMENT:
         break;

      default:
         break;
      }
   }

   private void groupNode_documentChanged(ProgressGroupNode groupNode)
   {
      // nothing
   }

   private void panelNode_documentChanged(ProgressPanelNode panelNode)
   {
      // nothing
   }
}
