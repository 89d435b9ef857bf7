package com.elnetec.dfdm.util.repositoryobjectcopy.messageresources;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class RepObjCopyException extends CWException implements IDataModelEntry
{
    /**
     * Every constructor passes this bundle name, which differs from the DICTIONARY constant in
     * this package's MessageConstants.
     */
    final static String _bundleName = "com.elnetec.dfdm.copyapi.messageresources.CopyAPIDictionary"; //$NON-NLS-1$
    /**
     * The first successful getResourceBundle call fills this, and later calls reuse the cached
     * bundle.
     */
    static ResourceBundle resourceBundle = null;
    static ResourceBundle currentAppResourceBundle = null;
    static final String _type = "CopyAPIException";

    /**
     * Starts true; only setValid and clearValid change it.
     */
    private boolean valid = true;


    /**
     * Default constructor
     */
    public RepObjCopyException()
    {
        super();
    }

    /**
     * Constructor
     * 
     * @param errorCode
     *            error code
     */
    public RepObjCopyException(int errorCode)
    {
        super(errorCode, _bundleName);
    }

    /**
     * Constructor
     * 
     * @param errorCode
     *            error code
     * @param cause
     *            java.lang.Throwable
     */
    public RepObjCopyException(int errorCode, Throwable cause)
    {
        super(errorCode, null, cause, _bundleName, null);
    }

    /**
     * Constructor
     * 
     * @param errorCode
     *            error code
     * @param parms
     *            message parameters
     */
    public RepObjCopyException(int errorCode, Object[] parms)
    {
        super(errorCode, parms, _bundleName);
    }

    public RepObjCopyException(int errorCode, Object[] parms, Object[] objID)
    {
        super(errorCode, parms, _bundleName, objID);
    }
    
    /**
     * Constructor
     * 
     * @param errorCode
     *            error code
     * @param parms
     *            message parameters
     * @param cause
     *            java.lang.Throwable
     */
    public RepObjCopyException(int errorCode, Object[] parms, Throwable cause, Object[] objID)
    {
        super(errorCode, parms, cause, _bundleName, objID);
    }
    
    /**
     * Returns the name of the resource bundle file that contains the dictionary
     * that defines the messages for this exception
     * 
     * @return the name of the resource bundle file that contains the dictionary
     *         that defines the messages for this exception
     */
    public static String getResourceBundleName()
    {
        return _bundleName;
    }

    /**
     * Returns the resource bundle for this package
     * 
     * @return the resource bundle for this package
     * @throws UISupportRuntimeException
     *             for resource bundle not found
     */
    public static ResourceBundle getResourceBundle() throws UISupportRuntimeException
    {
        // A failed load leaves the field null, so the next call tries the lookup again.
        if (resourceBundle == null)
        {
            try
            {
                resourceBundle = ResourceBundle.getBundle(_bundleName);
            }
            catch (MissingResourceException mre)
            {
                // Replaces the MissingResourceException with a UISupportRuntimeException that
                // names the bundle.
                throw new UISupportRuntimeException("Resource Bundle " + _bundleName + " not found"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        return resourceBundle;
    }

    /**
     * Returns the formatted message for this bundle using a key value (integer)
     * 
     * 
     * @param key
     *            bundle key
     * 
     * @return String formatted message
     * @throws UISupportRuntimeException
     *             when the resource bundle for this package cannot be found
     */
    public static String getFormattedMessage(int key, Object[] errorParms) throws UISupportRuntimeException
    {
        // Example: key 130601 is looked up as the string "130601".
        return getFormattedMessage(Integer.toString(key), errorParms);
    }

    /**
     * Returns the formatted message for this bundle using a key value (String)
     * 
     * 
     * @param key
     *            bundle key
     * 
     * @return String formatted message
     * @throws UISupportRuntimeException
     *             when the resource bundle for this package cannot be found
     */
    public static String getFormattedMessage(String key, Object[] errorParms) throws UISupportRuntimeException
    {
        // getResourceBundle either returns a bundle or throws, so lookup failures surface as
        // exceptions rather than as the empty string below.
        if (getResourceBundle() != null)
        {
            try
            {
                // A missing key or a malformed pattern is rethrown carrying only the original
                // exception's message.
                MessageFormat fmt = new MessageFormat(getResourceBundle().getString(key));
                return fmt.format(errorParms);
            }
            catch (Exception e)
            {
                throw new UISupportRuntimeException(e.getMessage());
            }
        }
        return ""; //$NON-NLS-1$
    }
    
    /**
     * Return a formatted message for a key value.
     * 
     * @param key
     *            key value
     * @param parms
     *            message format parameters
     * @param resBundle
     *            resource bundle to return message text
     * @return the final message string
     */
    public static String getFormattedMessage(String key, Object[] parms, ResourceBundle resBundle)
    {
        // Unlike the two-argument form, this one never throws. A null bundle, a missing key or a
        // bad pattern all give an empty string.
        if (resBundle != null)
        {
            try
            {
                MessageFormat fmt = new MessageFormat(resBundle.getString(key));
                return fmt.format(parms);
            }
            catch (Exception e)
            {
               return ""; //$NON-NLS-1$
            }
        }

        return ""; //$NON-NLS-1$
    }
    
    /**
     * This method returns an Icon for this type of object.
     * 
     * @return javax.swing.ImageIcon
     */
    public ImageIcon getIcon()
    {
        // Exceptions have no icon, so prepareCellRenderer sets a null icon either way.
        ImageIcon icon = null;
        return icon;
    }

    /**
     * This method returns an "expanded" (small) Icon used in a tree structure
     * for this type of object.
     * 
     * @return javax.swing.ImageIcon
     */
    public ImageIcon getExpandedIcon()
    {
        ImageIcon icon = null;
        return icon;
    }

    /**
     * @see com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry
     */
    public Object getParent()
    {
        // The tree-model members carry no state: parent, OID, GUI name and comment are always
        // null, and their setters ignore the value.
        return null;
    }
    
    /**
     * @see com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry
     */
    public void setParent(Object parent)
    {
    }

    /**
     * @see com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry
     */
     public String getGuiName()
    {
        return null;
    }

    /**
     * This method adds an Icon to the JLabel for this type of object.
     * 
     * @param label
     *            javax.swing.JLabel
     */    
    public void prepareCellRenderer(JLabel label, boolean isSelected, boolean isExpanded)
    {
        // Falls back to the normal icon when there is no expanded icon.
        if (isExpanded)
        {
            ImageIcon icon = getExpandedIcon();
            if (icon != null)
            {
                label.setIcon(icon);
            }
            else
            {
                label.setIcon(getIcon()); 
            }                
        }
        else
        {
            label.setIcon(getIcon()); 
        }
    }
    
    public String getOID()
    {
        return null;
    }
    
    public void setOID(String _OID)
    {
    }
    
    public boolean isValid()
    {
        return this.valid;
    }

    public void clearValid()
    {
        this.setValid(false);
    }

    /**
     * Sets the valid.
     * 
     * @param valid The valid to set
     */
    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    public void setValid()
    {
        this.valid = true;
    }


    /**
     * Returns null, not an empty Vector, so callers must check.
     */
    public Vector buildPropertyListForDisplay()
    {
        return null;
    }

    /**
     * This method sets the internal value of a given attribute name.
     * 
     * @param attributeName
     *            The name of the attribute to set
     * @param value
     *            The value to set
     * @exception java.lang.reflect.InvocationTargetException
     *                The exception description.
     * @exception java.lang.NoSuchMethodException
     *                The exception description.
     * @exception java.lang.IllegalAccessException
     *                The exception description.
     */
	public void setAttributeValue(String attributeName, Object value)
			throws InvocationTargetException, NoSuchMethodException,
			IllegalAccessException {
	}

	/**
	 * Delegates to the superclass equals; this class compares no fields of its own.
	 */
	@Override
	public boolean isSameContent(Object obj) {
		return super.equals(obj);
	}

	@Override
	public String getComment() {
		return null;
	}

	@Override
	public void setComment(String comment) {
		
	}    
    
}
