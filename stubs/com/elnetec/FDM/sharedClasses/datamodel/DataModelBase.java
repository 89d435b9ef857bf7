// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.DataModelBase.
package com.elnetec.FDM.sharedClasses.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.FDM.sharedClasses.entryholder.validation.DataValidator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Base of the data model entries: OID, parent, comment and validity, descriptor-driven attribute
 * setting and validation, and a deep clone that copies every child entry.
 */
public abstract class DataModelBase implements IEntryHolder, IDataModelEntry, Cloneable
{
    private static final EntryAttribute[] NO_ATTRIBUTES = new EntryAttribute[0];
    private static final EntryChild[] NO_CHILDREN = new EntryChild[0];
    private static final ObsoleteValue[] NO_OBSOLETE_VALUES = new ObsoleteValue[0];

    /** Highest numeric OID handed out or seen. */
    private static long maxOID = 0;

    protected Object parent;

    protected boolean valid;

    private String oid;

    private String comment;

    /** A new entry takes the next OID; an OID read from XML replaces it through setOID. */
    protected DataModelBase()
    {
        oid = getNextOID();
    }

    public EntryAttribute[] getEntryAttributes()
    {
        return NO_ATTRIBUTES;
    }

    public EntryChild[] getEntryChildren()
    {
        return NO_CHILDREN;
    }

    public ObsoleteValue[] getObsoleteValues()
    {
        return NO_OBSOLETE_VALUES;
    }

    public abstract String getElementTag();

    public ImageIcon getIcon()
    {
        return null;
    }

    public ImageIcon getExpandedIcon()
    {
        return null;
    }

    public Object getParent()
    {
        return parent;
    }

    public void setParent(Object parent)
    {
        this.parent = parent;
    }

    public String getGuiName()
    {
        return getName();
    }

    /** The entry's name; entries with a name override this. */
    public String getName()
    {
        return null;
    }

    public void prepareCellRenderer(JLabel rendererLabel, boolean viewHidden, boolean hiddenIsRoot)
    {
        rendererLabel.setText(getGuiName());
        rendererLabel.setIcon(getIcon());
    }

    public String getOID()
    {
        return oid;
    }

    /** Sets the OID; a numeric OID above the highest one so far raises getMaxOID(). */
    public void setOID(String oid)
    {
        this.oid = oid;
        noteOID(oid);
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public boolean isValid()
    {
        return valid;
    }

    public void setValid()
    {
        valid = true;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    public void clearValid()
    {
        valid = false;
    }

    /** The displayable attributes of this entry and its children, each entry ahead of its attributes. */
    public Vector buildPropertyListForDisplay()
    {
        Vector list = new Vector();
        list.add(this);
        for (EntryAttribute a : getEntryAttributes())
        {
            if (!com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM.NON_DISPLAYABLE.equals(a.getEntryPropertyType()))
                list.add(a);
        }
        return list;
    }

    /** Sets the attribute with that XML name through its descriptor. */
    public void setAttributeValue(String attributeName, Object value)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
    {
        EntryAttribute[] attributes = getEntryAttributes();
        if (attributes != null)
        {
            for (EntryAttribute a : attributes)
            {
                if (a != null && a.getXMLName().equals(attributeName))
                {
                    a.setAttributeValue(value, this);
                    return;
                }
            }
        }
        throw new NoSuchMethodException("No attribute " + attributeName + " in " + getElementTag());
    }

    public boolean isSameContent(Object obj)
    {
        return equals(obj);
    }

    /**
     * Checks the required attributes and children of this entry and its descendants; every one
     * missing is reported to the DataValidator. The entry is marked valid (and true returned) when
     * nothing is missing.
     */
    public boolean validate()
    {
        boolean ok = true;
        EntryAttribute[] attributes = getEntryAttributes();
        if (attributes != null)
        {
            for (EntryAttribute a : attributes)
            {
                if (a == null || !a.isRequired())
                    continue;
                try
                {
                    Object v = a.getAttributeValue(this);
                    if (v == null || v.toString().length() == 0)
                    {
                        ok = false;
                        DataValidator.instance().fireValidationEvent(
                                "Required attribute " + a.getXMLName() + " of " + getElementTag() + " is missing", this, null);
                    }
                }
                catch (Exception e)
                {
                    ok = false;
                    DataValidator.instance().fireValidationEvent(
                            "Attribute " + a.getXMLName() + " of " + getElementTag() + " cannot be read", this, e);
                }
            }
        }
        EntryChild[] children = getEntryChildren();
        if (children != null)
        {
            for (EntryChild c : children)
            {
                Object v;
                try
                {
                    v = c.getChildValue(this);
                }
                catch (Exception e)
                {
                    ok = false;
                    DataValidator.instance().fireValidationEvent("A child of " + getElementTag() + " cannot be read", this, e);
                    continue;
                }
                boolean empty = v == null || (v instanceof Collection && ((Collection) v).isEmpty());
                if (empty && c.isRequired())
                {
                    ok = false;
                    DataValidator.instance().fireValidationEvent("Required child " + c + " of " + getElementTag()
                            + " is missing", this, null);
                }
                if (v instanceof DataModelBase)
                    ok &= ((DataModelBase) v).validate();
                else if (v instanceof Collection)
                {
                    for (Object o : (Collection) v)
                        if (o instanceof DataModelBase)
                            ok &= ((DataModelBase) o).validate();
                }
            }
        }
        valid = ok;
        return ok;
    }

    /**
     * Deep copy: the attributes are copied as they are, every child entry (single or in a list) is
     * cloned and re-parented to the copy.
     */
    @Override
    public Object clone()
    {
        DataModelBase copy;
        try
        {
            copy = (DataModelBase) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        EntryChild[] children = getEntryChildren();
        if (children == null)
            return copy;
        for (EntryChild c : children)
        {
            try
            {
                Object v = c.getChildValue(this);
                if (v instanceof DataModelBase)
                {
                    DataModelBase child = (DataModelBase) ((DataModelBase) v).clone();
                    child.setParent(copy);
                    c.setChildValue(child, copy);
                }
                else if (v instanceof List)
                {
                    List list = newList((List) v);
                    for (Object o : (List) v)
                    {
                        if (o instanceof DataModelBase)
                        {
                            DataModelBase child = (DataModelBase) ((DataModelBase) o).clone();
                            child.setParent(copy);
                            list.add(child);
                        }
                        else
                            list.add(o);
                    }
                    c.setChildValue(list, copy);
                }
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException("Cloning " + getElementTag() + " failed", e);
            }
            catch (InvocationTargetException e)
            {
                throw new IllegalStateException("Cloning " + getElementTag() + " failed", e.getCause());
            }
        }
        return copy;
    }

    private static List newList(List original)
    {
        try
        {
            return (List) original.getClass().getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
            return new ArrayList();
        }
    }

    // ------------------------------------------------------------------ OIDs

    public static synchronized String getNextOID()
    {
        return Long.toString(++maxOID);
    }

    public static synchronized long getMaxOID()
    {
        return maxOID;
    }

    public static synchronized void setMaxOID(long max)
    {
        maxOID = max;
    }

    public static synchronized void resetOID()
    {
        maxOID = 0;
    }

    private static void noteOID(String oid)
    {
        if (oid == null || oid.length() == 0 || oid.length() > 18)
            return;
        for (int i = 0; i < oid.length(); i++)
            if (!Character.isDigit(oid.charAt(i)))
                return;
        long n = Long.parseLong(oid);
        synchronized (DataModelBase.class)
        {
            if (n > maxOID)
                maxOID = n;
        }
    }
}
