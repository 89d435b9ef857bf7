package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.TargetTableAction;
import com.elnetec.dfdm.datamodel.TargetTableFound_ENUM;
import com.elnetec.dfdm.datamodel.TargetTableNotFound_ENUM;

import java.awt.FontMetrics;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Concrete representation of a Connection object
 */
public class Connection extends com.elnetec.dfdm.datamodel.Connection implements IDataModelNamedEntry
{
    /**
     * Default name
     */
    public static final String DEFAULT_NAME = "DefaultConnection";

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_NOACTION_NOACTION = new TargetTableAction(
                "No Action / No Action",
                TargetTableFound_ENUM.NO_ACTION,
                TargetTableNotFound_ENUM.NO_ACTION);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_NOACTION_CREATE = new TargetTableAction(
            "No Action / Create",
            TargetTableFound_ENUM.NO_ACTION,
            TargetTableNotFound_ENUM.CREATE);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_RECREATE_NOACTION = new TargetTableAction(
                "Recreate / No Action",
                TargetTableFound_ENUM.RECREATE,
                TargetTableNotFound_ENUM.NO_ACTION);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_RECREATE_CREATE = new TargetTableAction(
                "Recreate / Create",
                TargetTableFound_ENUM.RECREATE,
                TargetTableNotFound_ENUM.CREATE);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_CLEAR_NOACTION = new TargetTableAction(
                "Clear / No Action",
                TargetTableFound_ENUM.CLEAR_RECORDS,
                TargetTableNotFound_ENUM.NO_ACTION);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_CLEAR_CREATE = new TargetTableAction(
                "Clear / Create",
                TargetTableFound_ENUM.CLEAR_RECORDS,
                TargetTableNotFound_ENUM.CREATE);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_APPEND_CREATE = new TargetTableAction(
                "Append / Create",
                TargetTableFound_ENUM.APPEND,
                TargetTableNotFound_ENUM.CREATE);

    /**
     * Constant for target table action
     */
    protected static final TargetTableAction TABLE_PREPEND_CREATE = new TargetTableAction(
                "Prepend / Create",
                TargetTableFound_ENUM.PREPEND,
                TargetTableNotFound_ENUM.CREATE);

    /**
     * Flag to create a target file/path
     */
    private boolean createTargetFile = false;


    /** 
     * Default constructor 
     */
    public Connection()
    {
        // default
        setAccessModule(null);

        // default
        setCommProtocol(null);

        // default
        setDataType(null);

        // set default name
        setName(DEFAULT_NAME);

        // set version
        setDMVersion(getCurrentDMVersion());
    }

    /**
     * Returns false for anything that is not a concrete Connection. Otherwise the connect string
     * and dataset name must both match, ignoring case.
     */
    public boolean isSameContent(Object obj) {
          boolean equal = false;
          if (obj instanceof Connection) {
              Connection conn = (Connection)obj;
              equal = true;
              // Compare the Connect Strings; a null Connect String only matches a null one.
              if (this.getConnectString() == null) {
                  equal = equal & (this.getConnectString() == conn.getConnectString());
              } 
              else {
                  equal = equal & (this.getConnectString().equalsIgnoreCase(conn.getConnectString()));
              }
              // Check the Dataset Name
              if (this.getDatasetName() == null) {
                  equal = equal & (this.getDatasetName() == conn.getDatasetName());
              } 
              else {
                  // A null dataset name on the other connection fails equalsIgnoreCase when this
                  // one is non-null.
                  equal = equal & (this.getDatasetName().equalsIgnoreCase(conn.getDatasetName()));
              }
          }
          return equal;
      }

    /**
     * Retrieves the User id based off the specified user name
     * @param user the name of the User Object in the project
     * @return the associated User id
     */
    public String getUserId(String user)
    {
        // The name must resolve to a User object, because the result is cast and dereferenced with
        // no check.
        User userObj = (User)getDataModel().getObjectByQualifiedName(user);
        return userObj.getUserID();
    }

    /**
     * Determines if the password is required for this connection
     * @return true if is required, false if it is not required
     */
    public boolean isUidPasswordRequired()
    {
        // The password is always required except for
        // Flat File, MS Excel and all the XMLs
        if (!getDataType().equals(DataType_ENUM.FLATFILE) &&
                !getDataType().equals(DataType_ENUM.MS_EXCEL) &&
                !getDataType().equals(DataType_ENUM.XML) &&
                !getDataType().equals(DataType_ENUM.XML_DTD) &&
                !getDataType().equals(DataType_ENUM.XML_SCHEMA))
        {
            // The data type must be set before this call, since getDataType() is dereferenced on
            // every check.
            return true;
        }
        else return false;
    }

    /**
     * @return the createTargetFile
     */
    public boolean getCreateTargetFile()
    {
        return this.createTargetFile;
    }

    /**
     * @param createFile the createTargetFile to set
     */
    public void setCreateTargetFile(boolean createFile)
    {
        this.createTargetFile = createFile;
    }

    /**
     * Checks run in this order and the first match wins. OS390 and every unmatched type both get
     * No Action / No Action.
     */
    public TargetTableAction getDefaultTargetAction()
    {
        TargetTableAction action = null;

        if (isASCII())
        {
            action = TABLE_APPEND_CREATE;
        }
        else if (isEXCEL())
        {
            action = TABLE_RECREATE_CREATE;
        }
        else if (isXML())
        {
            action = TABLE_RECREATE_CREATE;
        }
        else if (isJDBC())
        {
            action = TABLE_NOACTION_CREATE;
        }
        else if (isOS390())
        {
            action =  getTABLE_NOACTION_NOACTION();
        }
        else
        {
            action =  getTABLE_NOACTION_NOACTION();
        }

        return action;
    }

     /**
     * @return the tABLENOACTIONNOACTION
     */
    public static TargetTableAction getTABLE_NOACTION_NOACTION() {
        return TABLE_NOACTION_NOACTION;
    }


    /**
     * Get the Table row width needed for the target actions
     */
    public static int getTargetActionsWidth()
    {
        // Width is the widest label measured in a default combo box font, plus that combo box's
        // left and right insets. For example, a widest label of 110 px with insets of 2 and 2
        // gives 114.
        int targetActionsWidth = 0;
        JComboBox<String> cbx = new JComboBox<String>();

        // Compute longest width
        FontMetrics fm = cbx.getFontMetrics(cbx.getFont());

        // Only these six labels are measured. Append / Create and Prepend / Create are not
        // included.
        int itemWidth = SwingUtilities.computeStringWidth(fm, TABLE_CLEAR_CREATE.toString());
        targetActionsWidth = Math.max(targetActionsWidth, itemWidth);

        itemWidth = SwingUtilities.computeStringWidth(fm, TABLE_CLEAR_NOACTION.toString());
        targetActionsWidth = Math.max(targetActionsWidth, itemWidth);

        itemWidth = SwingUtilities.computeStringWidth(fm, TABLE_NOACTION_CREATE.toString());
        targetActionsWidth = Math.max(targetActionsWidth, itemWidth);

        itemWidth = SwingUtilities.computeStringWidth(fm, getTABLE_NOACTION_NOACTION().toString());
        targetActionsWidth = Math.max(targetActionsWidth, itemWidth);

        itemWidth = SwingUtilities.computeStringWidth(fm, TABLE_RECREATE_CREATE.toString());
        targetActionsWidth = Math.max(targetActionsWidth, itemWidth);

        itemWidth = SwingUtilities.computeStringWidth(fm, TABLE_RECREATE_NOACTION.toString());
        targetActionsWidth = Math.max(targetActionsWidth, itemWidth);

        int insetWidth = cbx.getInsets().left + cbx.getInsets().right;

        targetActionsWidth += insetWidth;

        return targetActionsWidth;
    }

}
