// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.validation.DMVersionMonitor.
package com.elnetec.FDM.sharedClasses.entryholder.validation;

import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.FDM.sharedClasses.entryholder.IVersionableEntry;

import java.awt.Component;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps track of entries read with an older data model version than the current one, and upgrades
 * entries to the current version.
 */
public class DMVersionMonitor
{
    private static final Logger LOG = Logger.getLogger("com.elnetec.FDM.sharedClasses.entryholder.validation");

    /** Back-level entries seen since the last reset. */
    private static int backLevelCount = 0;

    private static boolean warningIssued = false;

    protected DMVersionMonitor()
    {
    }

    /** Starts a new round: no back-level entries seen, no warning given. */
    public static synchronized void resetBackLevelIndicator()
    {
        backLevelCount = 0;
        warningIssued = false;
    }

    /** Called while reading when an entry's version is older than its current one. */
    public static synchronized void reportBackLevel(IVersionableEntry entry)
    {
        backLevelCount++;
        LOG.log(Level.FINE, "Back-level entry " + entry.getName() + " version " + entry.getDMVersion()
                + " (current " + entry.getCurrentDMVersion() + ")");
    }

    public boolean isObjectBackLevel(IVersionableEntry entry)
    {
        if (entry == null)
            return false;
        Integer version = entry.getDMVersion();
        Integer current = entry.getCurrentDMVersion();
        if (current == null)
            return false;
        return version == null || version.intValue() < current.intValue();
    }

    /** Sets every versionable entry in the object's tree to its current version. */
    public void upgradeDMVersion(Object obj)
    {
        upgrade(obj, new IdentityHashMap<Object, Boolean>());
    }

    private void upgrade(Object obj, Map<Object, Boolean> done)
    {
        if (obj == null || done.put(obj, Boolean.TRUE) != null)
            return;
        if (obj instanceof Collection)
        {
            for (Object o : (Collection) obj)
                upgrade(o, done);
            return;
        }
        if (obj instanceof IVersionableEntry)
        {
            IVersionableEntry entry = (IVersionableEntry) obj;
            if (entry.getCurrentDMVersion() != null)
                entry.setDMVersion(entry.getCurrentDMVersion());
        }
        if (obj instanceof IEntryHolder)
        {
            EntryChild[] children = ((IEntryHolder) obj).getEntryChildren();
            if (children == null)
                return;
            for (EntryChild child : children)
            {
                try
                {
                    upgrade(child.getChildValue((IEntryHolder) obj), done);
                }
                catch (Exception e)
                {
                    LOG.log(Level.WARNING, "Cannot reach a child of " + obj, e);
                }
            }
        }
    }

    /**
     * True once per round when back-level entries were read: the caller then shows the warning
     * (message msgNumber of the bundle).
     */
    public boolean issueBackLevelWarning(Component comp, int msgNumber, ResourceBundle rb)
    {
        synchronized (DMVersionMonitor.class)
        {
            if (backLevelCount == 0 || warningIssued)
                return false;
            warningIssued = true;
            return true;
        }
    }
}
