/*
 * Wraps one ProgressivePanelGroup with its parent entry and nesting depth, and answers display and
 * selection queries by delegating each to that panel group. The constructor rejects a null group
 * or a negative level, so the delegating getters always have a group to call.
 */
package com.elnetec.dfdm.uisupport.navigationcontrol;

import java.awt.Color;

/**
 * ProgressGroupData contains the hierarchical panel group and its title tab data.
 */
public class ProgressGroupData
{
   /**
    * Null for a top-level entry; isLinked then reports false.
    */
   ProgressGroupData parent = null;

   ProgressivePanelGroup panelGroup = null;

   int nestLevel = -1;

   public ProgressGroupData(ProgressGroupData parent, ProgressivePanelGroup panelGroup, int nestLevel)
   {
      if (panelGroup == null)
      {
         throw new IllegalArgumentException("PanelGroup cannot be null.");
      }

      if (nestLevel < 0)
      {
         throw new IllegalArgumentException("PanelGroup nest level must be zero, or greater.");
      }

      this.parent = parent;
      this.panelGroup = panelGroup;
      this.nestLevel = nestLevel;
   }

   public ProgressGroupData getParent()
   {
      return parent;
   }

   public ProgressivePanelGroup getPanelGroup()
   {
      return panelGroup;
   }

   public int getNestLevel()
   {
      return nestLevel;
   }

   public String getTitle()
   {
      return panelGroup.getTitle();
   }

   public String getToolTipText()
   {
      return panelGroup.getToolTipText();
   }

   public Color getForeground()
   {
      return panelGroup.getForeground();
   }

   public boolean isVisible()
   {
      return panelGroup.isPanelGroupVisible();
   }

   public boolean isSelected()
   {
      return panelGroup.isPanelGroupSelected();
   }

   public void setSelected()
   {
      panelGroup.setPanelGroupSelected();
   }

   public boolean arePanelsVisible()
   {
      return panelGroup.areProgressivePanelsVisible();
   }

   public int getPanelCount()
   {
      return panelGroup.getProgressivePanelCount();
   }

   public String getPanelDescriptionAt(int index)
   {
      return panelGroup.getPanelDescriptionAt(index);
   }

   public String getPanelToolTipTextAt(int index)
   {
      return panelGroup.getPanelToolTipTextAt(index);
   }

   public int getSelectedPanelIndex()
   {
      return panelGroup.getSelectedPanelIndex();
   }

   /**
    * Asks the parent's panel group whether this entry's group is linked to it; ProgressDocument
    * uses the answer to decide whether to draw a link from the previous visible group.
    */
   public boolean isLinked()
   {
      if (parent != null)
      {
         return parent.getPanelGroup().isChildLinked(this.getPanelGroup());
      }

      return false;
   }
}
