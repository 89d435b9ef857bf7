// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoDocumentEvent.
package com.nwoods.jgo;

import java.util.EventObject;

/** A change in a document: a hint code and the object concerned. */
public class JGoDocumentEvent extends EventObject
{
   private final int hint, flags;
   private final Object object;

   JGoDocumentEvent(JGoDocument source, int hint, int flags, Object object)
   {
      super(source);
      this.hint = hint;
      this.flags = flags;
      this.object = object;
   }

   public int getHint() { return hint; }
   public int getFlags() { return flags; }
   public Object getObject() { return object; }
   public JGoObject getJGoObject() { return object instanceof JGoObject ? (JGoObject) object : null; }
}
