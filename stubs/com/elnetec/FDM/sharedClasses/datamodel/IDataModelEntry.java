// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry.
package com.elnetec.FDM.sharedClasses.datamodel;

import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * An element of a data model tree: identity (OID), parent, comment, validity flag and what the
 * tree views show.
 */
public interface IDataModelEntry
{
    ImageIcon getIcon();

    ImageIcon getExpandedIcon();

    Object getParent();

    void setParent(Object parent);

    String getGuiName();

    void prepareCellRenderer(JLabel rendererLabel, boolean viewHidden, boolean hiddenIsRoot);

    String getOID();

    void setOID(String oid);

    boolean isValid();

    void setValid();

    void clearValid();

    Vector buildPropertyListForDisplay();

    void setAttributeValue(String attributeName, Object value)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException;

    boolean isSameContent(Object obj);

    String getComment();

    void setComment(String comment);
}
