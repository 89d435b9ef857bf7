// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoDocumentEvent.
package com.nwoods.jgo;

import java.util.EventObject;

/** A change in a document: a hint code and the object concerned. */
public class JGoDocumentEvent extends EventObject
{
   private final int hint;
   private final Object object;

   JGoDocumentEvent(JGoDocument source, int hint, Object object)
   {
      super(source);
      this.hint = hint;
      this.object = object;
   }

   public int getHint() { return hint; }
   public JGoObject getJGoObject() { return object instanceof JGoObject ? (JGoObject) object : null; }
}
