// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoListPosition.
package com.nwoods.jgo;

import java.util.List;

/** An opaque position in an object list (a document's or an area's). */
public final class JGoListPosition
{
   final JGoObject obj;

   private JGoListPosition(JGoObject obj) { this.obj = obj; }

   static JGoListPosition at(List<JGoObject> list, int i)
   {
      return i >= 0 && i < list.size() ? new JGoListPosition(list.get(i)) : null;
   }

   static JGoListPosition next(List<JGoObject> list, JGoListPosition pos)
   {
      return pos == null ? null : at(list, list.indexOf(pos.obj) + 1);
   }

   static JGoObject get(JGoListPosition pos) { return pos == null ? null : pos.obj; }
}
