// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoDocumentListener.
package com.nwoods.jgo;

import java.util.EventListener;

public interface JGoDocumentListener extends EventListener
{
   void documentChanged(JGoDocumentEvent e);
}
