package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.DataBinder;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.CWMorphingNotSupportedException;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.datamodel.eventmodel.AttributeChangeEvent;
import com.elnetec.dfdm.datamodel.helper.ExpressionNameHelper;

import java.awt.event.MouseEvent;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * This is the base class for all DFDM data model classes. Please follow this order when adding member variables: 1. member variables 2. constructor 3. All
 * marshalling related methods 4. all data model base methods (meaning, all EntryAttribute and all EntryChild's getters and setters(i.e. setAccessName(), getAccessName() ). implied by IDataModelEntry. 5. all other methods
 */
public abstract class DataModelBase extends com.elnetec.FDM.sharedClasses.datamodel.DataModelBase implements IDataModelEntry
{
    
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry#prepareCellRenderer(javax.swing.JLabel, boolean, boolean)
     */
    @Override
    public void prepareCellRenderer(JLabel rendererLabel, 
                                       boolean  viewHidden, 
                                       boolean  hiddenIsRoot)
    {
    }
    
    /**
     * default implementation has no icon
     * @return ImageIcon
     */
    public ImageIcon getIcon()
    {
        return null;
    }
    
    /**
     * default implementation has no expanded icon
     * @return ImageIcon
     */
    public ImageIcon getExpandedIcon()
    {
    	return null;
    }
    
    /* (non-Javadoc)
     * @see com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry#getGuiName()
     */
    @Override
    public String getGuiName()
    {
        return null;
    }
    
    
    /**
     * Returns the tooltip text to display when the mouse is placed over the cell for the given model object.
     * Sub classes should override this to provide more complete information about the object if necessary.
     * default implementation returns the result of calling toString() on the data model 
     * @param me MouseEvent
     * @return String
     */
    public String getToolTipText(MouseEvent me)
    {
        return toString();
    }

    
    /**
     * @return whether the tool-tip text is always displayed
     */
    public boolean isToolTipAlwaysDisplayed()
    {
        // we do not always display the tool-tip text for a data model element
        return false;
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.FDM.sharedClasses.datamodel.DataModelBase#setParent(java.lang.Object)
     */
    @Override
    public void setParent(Object parent)
    {
        this.parent = parent;
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.FDM.sharedClasses.datamodel.DataModelBase#getParent()
     */
    @Override
    public Object getParent()
    {
        return this.parent;
    }

    /**
     * Make a deep copy of this DM element returning a Class morphed into a peer class of this DM.
     * @return a peer class deep-copy of this DM element
     * @throws CWMorphingNotSupportedException
     */
    public DataModelBase morph() throws CWMorphingNotSupportedException
    {
    	String elementName = getElementTag();
    	Class cls = DataBinder.instance().getClassForTag(elementName);
    	Object morphedObj = null;
    	try
    	{
			// The class needs an accessible no-arg constructor. The new instance must also be an
			// IEntryHolder and a DataModelBase, or the later casts throw ClassCastException.
			morphedObj = cls.newInstance();
		}
    	catch (InstantiationException e)
    	{
    		throw new CWMorphingNotSupportedException();
		}
    	catch (IllegalAccessException e)
    	{
    		throw new CWMorphingNotSupportedException();
		}

		//-------------------------------------
		// copy all the entry attributes
		//-------------------------------------
		morphEntryAttribute(morphedObj);
		
		//-------------------------------------
		// copy all the entry children
		//-------------------------------------
		morphEntryChildren(morphedObj);
		
		// Any children that morphEntryChildren re-parents point at this same new object.
		return (DataModelBase)morphedObj;
    }

    /**
     * Make a deep copy of this DM element returning a Class morphed into the supplied Class
     * @return a peer class deep-copy of this DM element
     * @throws CWMorphingNotSupportedException
     */
    public DataModelBase morph(Class cls) throws CWMorphingNotSupportedException
    {
    	Object morphedObj = null;
    	try
    	{
			morphedObj = cls.newInstance();
		}
    	catch (InstantiationException e)
    	{
    		throw new CWMorphingNotSupportedException();
		}
    	catch (IllegalAccessException e)
    	{
    		throw new CWMorphingNotSupportedException();
		}

		//-------------------------------------
		// copy all the entry attributes
		//-------------------------------------
		morphEntryAttribute(morphedObj);
		
		//-------------------------------------
		// copy all the entry children
		//-------------------------------------
		morphEntryChildren(morphedObj);
		
		return (DataModelBase)morphedObj;
    }

    /**
     * morph the entry children for a morphed peer/parent class containing this
     * @param morphedObj
     * @throws CWMorphingNotSupportedException
     */
    protected void morphEntryChildren(Object morphedObj) throws CWMorphingNotSupportedException
    {
		EntryChild[] children = getEntryChildren();
		if ( children != null )
		{
			for (int x = 0; x < children.length; x++) 
			{
				Object returnedChild = null;
				try 
				{
					returnedChild = children[x].getChildValue(this);
					
					//-------------------------------------
					// child object does in fact exist
					//-------------------------------------
					if (returnedChild instanceof DataModelBase) 
					{
						//-------------------------------------
						// morph the child and attach it
						// to the morphed parent
						//-------------------------------------
						DataModelBase childMorphedObj = ((DataModelBase)returnedChild).morph();
						// The child is rebuilt with morph(), which takes its class from the
						// child's own tag, even when the outer call was morph(Class). The copy is
						// then re-parented to the new object.
						children[x].setChildValue(childMorphedObj, (IEntryHolder)morphedObj); 
						childMorphedObj.setParent(morphedObj);
					} 
					else if (returnedChild instanceof java.util.List) 
					{
						List originalList = (List) returnedChild;
						List morphedList = null;
						
						// A DMList stays a DMList, and any other List becomes an ArrayList.
						// Elements that are not DataModelBase are left out of the new list.
						if (returnedChild instanceof DMList)
						{
							morphedList = new DMList();
						}
						else
						{
							morphedList = new ArrayList();
						}
						Iterator itr = originalList.iterator();
						while (itr.hasNext()) 
						{
							Object obj = itr.next();
							if (obj instanceof DataModelBase) 
							{
								DataModelBase childMorphedObj = ((DataModelBase)obj).morph();
								morphedList.add(childMorphedObj);
								childMorphedObj.setParent(morphedObj);
							}
						}
						children[x].setChildValue(morphedList, (IEntryHolder)morphedObj);
					} 
					else //is a plain Java object
					{
						// Values that are not model entries, including a null child, are handed to
						// the morphed object without being morphed.
						children[x].setChildValue(returnedChild, (IEntryHolder)morphedObj); // well, just set it
					}
				} 
				catch (IllegalArgumentException e) 
				{
					throw new CWMorphingNotSupportedException(); 
				} 
				catch (InvocationTargetException e) 
				{
					throw new CWMorphingNotSupportedException();
				} 
				catch (IllegalAccessException e) 
				{
					throw new CWMorphingNotSupportedException();
				} 
			}
		}
    }
    
    /**
     * morph the entry attributes for a morphed peer/parent class containing this
     * @param morphedObj
     */
    protected void morphEntryAttribute(Object morphedObj)
    {
		EntryAttribute[] attribs = getEntryAttributes();
		if ( attribs != null )
		{
			for (int x = 0; x < attribs.length; x++) 
			{
				Object returnedAttrib = null;
				try 
				{
					returnedAttrib = attribs[x].getAttributeValue(this);
					// The descriptors of this object are applied to morphedObj, so the target must
					// answer the same getters and setters. Any reflection failure becomes a
					// CWMorphingNotSupportedException without its cause.
					attribs[x].setAttributeValue(returnedAttrib, (IEntryHolder)morphedObj);
				} 
				catch (InvocationTargetException e) 
				{
					throw new CWMorphingNotSupportedException();
				} catch (NoSuchMethodException e) 
				{
					throw new CWMorphingNotSupportedException();
				} catch (IllegalAccessException e) 
				{
					throw new CWMorphingNotSupportedException();
				}
			}
		}
    }

	/**
	 * rename all qualified references from oldName to newName in the children, the expression
	 * and the string attributes of this entry
	 * @param oldName
	 * @param newName
	 * @throws CWRenameException
	 */
	public void renameQualifiedReferences(String oldName, String newName) throws CWRenameException 
	{
		EntryChild[] children = getEntryChildren();
		if ( children != null )
		{
			for (int x = 0; x < children.length; x++) 
			{
				Object returnedChild = null;
				try 
				{
					// The rename runs depth first: nested entries are renamed before this entry's
					// own expression and string attributes.
					returnedChild = children[x].getChildValue(this);
					
					//-------------------------------------
					// child object does in fact exist
					//-------------------------------------
					if (returnedChild instanceof DataModelBase) 
					{
						((DataModelBase)returnedChild).renameQualifiedReferences(oldName, newName);
					} 
					else if (returnedChild instanceof java.util.List) 
					{
						List originalList = (List) returnedChild;
						Iterator itr = originalList.iterator();
						
						while (itr.hasNext()) 
						{
							Object obj = itr.next();
							if (obj instanceof DataModelBase) 
							{
								((DataModelBase)obj).renameQualifiedReferences(oldName, newName);
							}
						}
					} 
				} 
				catch (IllegalArgumentException e) 
				{
					throw new CWRenameException(74050, new String[] {this.getClass().toString()}, e); 
				} 
				catch (InvocationTargetException e) 
				{
					throw new CWRenameException(74050, new String[] {this.getClass().toString()}, e);
				} 
				catch (IllegalAccessException e) 
				{
					throw new CWRenameException(74050, new String[] {this.getClass().toString()}, e);
				} 
			}
		}
		
		//-------------------------------------
		// see if any expression refers
		// to the oldName
		//-------------------------------------
		renameExpressionQualifiedReferences(oldName, newName);
		renameAttributeQualifiedReferences(oldName, newName);
	}
	
	
	/**
	 * accept a qualified name change (from the old name to the new name) then update any of the expression
	 * references of that oldName to the newName
	 * @param oldName
	 * @param newName
	 * @throws CWRenameException
	 */
	private void renameExpressionQualifiedReferences(String oldName, String newName) throws CWRenameException
	{
		ExpressionParser eParser = new ExpressionParser();

		// Only expression entries are parsed. The rebuilt expression is stored even when it holds
		// no reference to oldName.
		if ( this instanceof IDataModelExpressionEntry )
		{
	    	try
	    	{
				IExprNode root = eParser.ParseExpressionSyntax((IDataModelExpressionEntry)this);
				((IDataModelExpressionEntry)this).setExpression(ExpressionNameHelper.renameDataModelReferences(getDataModel(), 
																											   root, 
																											   oldName, 
																											   newName));
	    	}
	    	catch (CWException e)
	    	{
				throw new CWRenameException(74050, new String[] {this.getClass().toString()}, e);
			}
		}
	}
	
	/**
	 * optionally accept a qualified name change (from the old name to the new name) then update any of the attribute
	 * references of that oldName to the newName if the attribute value is a string
	 * @param oldName
	 * @param newName
	 * @throws CWRenameException
	 */
	private void renameAttributeQualifiedReferences(String oldName, String newName) throws CWRenameException
	{
		EntryAttribute[] attribs = getEntryAttributes();
		if ( attribs != null )
		{
			for (int x = 0; x < attribs.length; x++) 
			{
				Object returnedAttrib = null;
				try 
				{
					returnedAttrib = attribs[x].getAttributeValue(this);

					//-------------------------------------
					// do NOT do this if the attribute is marked as containing an "expression" attribute
					// since that is already handled in the method above (thus avoiding the overhead of parsing the 
					// expression string then rebuilding it back again)
					//-------------------------------------
					if ( (this instanceof IDataModelExpressionEntry) &&
						 ("getExpression".equals(attribs[x].getGetterMethod())) )
					{
						// The skip depends on the exact getter name "getExpression". An expression
						// kept under any other getter is treated here as a plain string.
						continue;
					}
					//-------------------------------------
					// check if the return value is a String (only do Strings)
					//-------------------------------------
					if ( returnedAttrib instanceof String )
					{
						// oldName and newName are taken literally, and only whole-name occurrences
						// are replaced: "A.BX", "A.B-X" and "X.A.B" are left alone when renaming "A.B".
						String newAttributeValue = ((String)returnedAttrib).replaceAll(
								"(?<![\\w.-])" + Pattern.quote(oldName) + "(?![\\w-])",
								Matcher.quoteReplacement(newName));
						// The value is written back even when nothing matched.
						attribs[x].setAttributeValue(newAttributeValue, this);
					}
				} 
				catch (InvocationTargetException e) 
				{
					throw new CWRenameException(74051, new String[] {this.getClass().toString()}, e);
				} 
				catch (NoSuchMethodException e) 
				{
					throw new CWRenameException(74051, new String[] {this.getClass().toString()}, e);
				} 
				catch (IllegalAccessException e) 
				{
					throw new CWRenameException(74051, new String[] {this.getClass().toString()}, e);
				} 
			}
		}
	}

    
    /**
     * Subclasses should override this method if they want to control if their name should be replaced with a new name or not.
     * The default implementation returns true only if the given name equals the GUI name of this entry.
     */
    public boolean shouldReplaceUserNameForDisplay(String name)
    {
        // name must not be null. With the default getGuiName(), which returns null, this returns
        // false for every name.
        if (!name.equals(getGuiName()))
        {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry#buildPropertyListForDisplay()
     */
    @Override
    public Vector buildPropertyListForDisplay()
    {
        Vector attributeList = new Vector();
        IEntryHolder entry = this;

		// Unlike the morph and rename walks, this method does not check for a null attribute or
		// child array and throws NullPointerException on one.
		EntryAttribute[] attributes = entry.getEntryAttributes();
		int ownerIndex = -1; // default
		for (int x = 0; x < attributes.length; x++)
		{
			EntryAttribute attribute = attributes[x];
			
			//-------------------------------------
			// ignore non displayable attributes
			//-------------------------------------
			if ( attribute.getEntryPropertyType().equals(EntryPropertyType_ENUM.NON_DISPLAYABLE) )
			{
				continue;
			}
			
			//-------------------------------------
			// now add this attribute
			//-------------------------------------
			attributeList.add(attribute);
			// The list is empty before the first displayable attribute is added, so ownerIndex is
			// always 0 and this entry is placed ahead of its own attributes. With attributes
			// [hidden, B, C] the result starts [this, B, C]. If no attribute is displayable, this
			// entry is not added at all.
			if (ownerIndex == -1)
				ownerIndex = attributeList.indexOf(attribute);
		} 
		if (ownerIndex > -1)
			attributeList.add(ownerIndex, this);
		
        EntryChild[] childAttribs = entry.getEntryChildren(); 

        // Each displayable child's list is appended after this entry's own block, and each child's
        // list begins with that child. The result is a depth-first flattening of the tree.
        for (int x = 0; x < childAttribs.length; x++)
        {
        	EntryChild entryChild = childAttribs[x];

			//-------------------------------------
			// ignore non displayable attributes
			//-------------------------------------
			if ( entryChild.getEntryPropertyType().equals(EntryPropertyType_ENUM.NON_DISPLAYABLE) )
			{
				continue;
			}
			
			   
            Object returnedChild = null;
            // A reflection failure is only printed. returnedChild stays null, so that child adds
            // nothing to the list.
            try
            {
                returnedChild = entryChild.getChildValue(entry);
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }

            if (returnedChild != null)
            {
	            if (returnedChild instanceof List)
	            {
	            	List objList = (List) returnedChild;
	                Iterator itr = objList.iterator();

                    while (itr.hasNext())
                    {
                        Object obj = itr.next();
                        if (obj instanceof IDataModelEntry)
                        {
	                        IDataModelEntry dmEntry = (IDataModelEntry) obj;
		                    // get the property list of the child

		                    Vector childVec = dmEntry.buildPropertyListForDisplay();
		                    attributeList.addAll(childVec);
                        }
                    }
	            }
	            else if (returnedChild instanceof IDataModelEntry)
	            {
	                IDataModelEntry dmEntry = (IDataModelEntry) returnedChild;
	                // get the property list of the child
	
	                Vector childVec = dmEntry.buildPropertyListForDisplay();
	                attributeList.addAll(childVec);
	            }
            }
        }

        return attributeList;
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see com.elnetec.FDM.sharedClasses.datamodel.DataModelBase#isSameContent(java.lang.Object)
     */
    @Override
    public boolean isSameContent(Object obj)
    {
        return super.equals(obj);
    }
    
    /**
     * @return the data model this entry belongs to, or null if it is not attached to one
     */
    public BaseDataModel getDataModel()
    {
    	IDataModelEntry currentEntry = this;
    	//-------------------------------------
    	// walk up parents till we reach one
    	// that has DataModel as parent
    	//-------------------------------------
    	while ( currentEntry != null )
    	{
    		if ( currentEntry.getParent() instanceof BaseDataModel )
    		{
    			return ((BaseDataModel)currentEntry.getParent());
    		}
    		// A parent that is neither a BaseDataModel nor an IDataModelEntry fails this cast with
    		// ClassCastException. A null parent ends the walk, and the method returns null.
    		currentEntry = (IDataModelEntry)currentEntry.getParent();
    	}
    	return null;
    }

    /**
     * fire an attribute change event to the listeners of the data model, if this entry belongs to one
     * @param attributeName
     * @param oldValue
     * @param newValue
     */
    void fireAttributeChange(String attributeName, Object oldValue, Object newValue)
    {
    	BaseDataModel dm = getDataModel();
    	// An entry not yet attached to a data model fires nothing, so changes made before it is
    	// attached are not reported.
    	if ( dm != null )
    	{
    		AbstractListenerManager lm = dm.getConcreteListenerManager();
    		AttributeChangeEvent e = new AttributeChangeEvent(this, attributeName, oldValue, newValue);
    		lm.fireAttributeChangeListener(e);
    	}
    }
    
    /**
     * return the qualified name for this all the way up to the data model
     * @return the qualified name, or an empty string if this is not attached to a data model
     */
    public String getQualifiedName()
    {
    	BaseDataModel dm = getDataModel();
    	return ( dm != null ? dm.getQualifiedName(this) : "" );
    }
    
    /**
     * return the path name for this entry up to the class name "clsName" (the highest class in parent hierarchy)
     * @param uptoClsName
     * @return the partly qualified name, or an empty string if this is not attached to a data model
     */
    public String getPartlyQualifiedName(String uptoClsName)
    {
    	BaseDataModel dm = getDataModel();
    	return ( dm != null ? dm.getPartlyQualifiedName(this, uptoClsName) : "" );
    }
    
    /**
     * create a new child entry of the given class (which needs an accessible no-arg constructor)
     * @param cls the class of the child entry
     * @return the new child entry
     */
    protected Object createEntryChild(Class cls)
    {
    	try
    	{
    		return cls.getDeclaredConstructor().newInstance();
    	}
    	catch (ReflectiveOperationException e)
    	{
    		throw new IllegalArgumentException(e);
    	}
    }

    /**
     * concatenate two arrays into a new array of the component type of the first one
     * @param array1
     * @param array2
     * @return the concatenated array
     */
	public static <T> T[] concat(T[] array1, T[] array2) 
	{
	    // The result takes array1's component type, so every element of array2 must fit it, or
	    // System.arraycopy throws ArrayStoreException. For example, String[]{"a"} with
	    // String[]{"b","c"} gives String[3] {"a","b","c"}. Neither array may be null.
	    Class componentTypeClass = array1.getClass().getComponentType();
	    T[] concatArray = 
		(T[])java.lang.reflect.Array.newInstance(componentTypeClass, array1.length+array2.length);
	    System.arraycopy(array1, 0, concatArray, 0, array1.length);
		System.arraycopy(array2, 0, concatArray, array1.length, array2.length);
		return concatArray;
	}

}
