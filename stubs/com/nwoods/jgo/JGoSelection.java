// Stand-in for JGo (com.nwoods.jgo, a commercial diagram library not served by Maven Central): JGoSelection.
package com.nwoods.jgo;

import java.util.ArrayList;
import java.util.List;

/** The objects selected in a view; the first one is the primary selection. */
public class JGoSelection
{
   final List<JGoObject> objects = new ArrayList<>();

   public JGoObject getPrimarySelection() { return objects.isEmpty() ? null : objects.get(0); }
}
