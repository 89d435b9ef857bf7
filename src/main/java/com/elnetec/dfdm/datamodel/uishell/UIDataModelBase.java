package com.elnetec.dfdm.datamodel.uishell;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.DataModelBase;

/**
 * Base class for UI shells around data model objects.
 */
public abstract class UIDataModelBase implements IDataModelEntry
{

	/**
	 * Ctor.
	 * 
	 * @param dmObj
	 *            Underlying data model object.
	 */
	public UIDataModelBase(DataModelBase dmObj)
	{
		// A null object is rejected here so that every delegating method below can use m_dmObj
		// without a check.
		if (dmObj == null)
		{
			throw new NullPointerException();
		}
		m_dmObj = dmObj;
	}

	public abstract String getGuiName();

	public abstract javax.swing.ImageIcon getIcon();

	public abstract javax.swing.ImageIcon getExpandedIcon();

	/**
	 * The mouse event is not used, so the tooltip is the wrapped object's toString wherever the
	 * pointer sits.
	 */
	public String getToolTipText(java.awt.event.MouseEvent me)
	{
		return m_dmObj.toString();
	}
	
	public boolean isToolTipAlwaysDisplayed()
	{
		return false;
	}

	public abstract void prepareCellRenderer(javax.swing.JLabel label,
			boolean expanded, boolean selected);

	/**
	 * IDataModelEntry interface method.
	 * 
	 * @return Java.util.Vector
	 */
	public java.util.Vector buildPropertyListForDisplay()
	{
		return m_dmObj.buildPropertyListForDisplay();
	}

	/**
	 * IDataModelEntry interface method.
	 */
	public void clearValid()
	{
		m_dmObj.clearValid();
	}

	/**
	 * IDataModelEntry interface method.
	 * 
	 * @return The comment for this object.
	 */
	public String getComment()
	{
		return m_dmObj.getComment();
	}

	/**
	 * IDataModelEntry interface method.
	 * 
	 * @return String
	 */
	public String getOID()
	{
		return m_dmObj.getOID();
	}

	/**
	 * IDataModelEntry interface method.
	 * 
	 * @return Object parent of this data model object
	 */
	public Object getParent()
	{
		return m_dmObj.getParent();
	}

	/**
	 * Compares the underlying objects used for the data model content, rather
	 * than just the data model objects themselves
	 * 
	 * @param dmObj
	 *            the data model object to compare content with
	 * @return the result of the underlying data model object's comparison
	 */
	public boolean isSameContent(Object dmObj)
	{
		return m_dmObj.isSameContent(dmObj);
	}

	/**
	 * IDataModelEntry interface method.
	 * 
	 * @return IsValid Status of this object in relation to its children
	 */
	public boolean isValid()
	{
		return m_dmObj.isValid();
	}

	/**
	 * Exceptions from the wrapped object's setter pass straight through to the caller.
	 */
	public void setAttributeValue(String attributeName, Object value)
			throws java.lang.reflect.InvocationTargetException,
			java.lang.NoSuchMethodException, java.lang.IllegalAccessException
	{
		m_dmObj.setAttributeValue(attributeName, value);
	}

	/**
	 * IDataModelEntry interface method. Sets the comment on this object.
	 * 
	 * @param _Comment
	 */
	public void setComment(String _Comment)
	{
		m_dmObj.setComment(_Comment);
	}

	/**
	 * IDataModelEntry interface method. Sets the OID for this data model object
	 * 
	 * @param _OID
	 */
	public void setOID(String _OID)
	{
		m_dmObj.setOID(_OID);
	}

	/**
	 * IDataModelEntry interface method.
	 * 
	 * @param parent
	 */
	public void setParent(Object parent)
	{
		m_dmObj.setParent(parent);
	}

	/**
	 * IDataModelEntry interface method. Sets the IsValid attribute for this
	 * object.
	 */
	public void setValid()
	{
		m_dmObj.setValid();
	}

	/**
	 * Returns the underlying data model object used to generate the data model.
	 * 
	 * @return DataModelBase
	 */
	public DataModelBase getDMObj()
	{
		return m_dmObj;
	}

	/**
	 * There is no null check here, unlike the constructor. After a null is set, every delegating
	 * method throws NullPointerException.
	 */
	public void setDMObj(DataModelBase obj)
	{
		m_dmObj = obj;
	}

	private DataModelBase m_dmObj = null;

	public boolean isValidShell()
	{
		return validShell;
	}
    
	public void setValidShell(boolean validShell)
	{
		this.validShell = validShell;
	}
	
	/**
	 * Does nothing and leaves validShell untouched. Subclasses override it, and the declared
	 * CWException lets them report a failed check.
	 */
	public void validateShell() throws com.elnetec.FDM.sharedClasses.cwexception.CWException 
	{
		
	}
	
	/**
	 * Starts true, so a shell counts as valid until setValidShell(false) is called.
	 */
	private boolean validShell = true;
}
