// Stand-in for JGo (com.nwoods.jgo.layout, a commercial diagram library not served by Maven Central): JGoLayeredDigraphAutoLayout.
package com.nwoods.jgo.layout;

import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoLink;
import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layered layout of a document's top-level nodes along its links. A node's layer is the longest
 * path to it from a node with no incoming links (cycles are cut at the node count). Layer 0 is at
 * the bottom and each following layer above it, as links leave the top of a node and arrive at
 * the bottom of the next.
 */
public class JGoLayeredDigraphAutoLayout
{
   private static final int MARGIN = 20, XGAP = 40, YGAP = 60;
   private final JGoDocument document;

   public JGoLayeredDigraphAutoLayout(JGoDocument document) { this.document = document; }

   public void performLayout()
   {
      List<JGoObject> nodes = new ArrayList<>();
      List<JGoObject[]> edges = new ArrayList<>();
      for (JGoListPosition p = document.getFirstObjectPos(); p != null; p = document.getNextObjectPosAtTop(p))
      {
         JGoObject o = document.getObjectAtPos(p);
         if (o instanceof JGoLink)
            edges.add(new JGoObject[] {top(((JGoLink) o).getFromPort()), top(((JGoLink) o).getToPort())});
         else if (o.isVisible())
            nodes.add(o);
      }
      Map<JGoObject, Integer> layer = new HashMap<>();
      nodes.forEach(n -> layer.put(n, 0));
      for (int pass = 0; pass < nodes.size(); pass++)
         for (JGoObject[] e : edges)
            if (e[0] != e[1] && layer.containsKey(e[0]) && layer.containsKey(e[1])
               && layer.get(e[1]) <= layer.get(e[0]) && layer.get(e[0]) + 1 < nodes.size())
               layer.put(e[1], layer.get(e[0]) + 1);
      int layers = layer.values().stream().max(Integer::compare).orElse(-1) + 1;
      int[] height = new int[layers], width = new int[layers];
      for (JGoObject n : nodes)
      {
         int l = layer.get(n);
         height[l] = Math.max(height[l], n.getHeight());
         width[l] += n.getWidth() + XGAP;
      }
      int widest = 0;
      for (int w : width)
         widest = Math.max(widest, w);
      int[] x = new int[layers], y = new int[layers];
      for (int l = layers - 1, top = MARGIN; l >= 0; top += height[l] + YGAP, l--)
      {
         y[l] = top;
         x[l] = MARGIN + (widest - width[l]) / 2;
      }
      for (JGoObject n : nodes)
      {
         int l = layer.get(n);
         n.setTopLeft(x[l], y[l] + (height[l] - n.getHeight()) / 2);
         x[l] += n.getWidth() + XGAP;
      }
   }

   private static JGoObject top(JGoObject o)
   {
      while (o != null && o.getParent() != null)
         o = o.getParent();
      return o;
   }
}
