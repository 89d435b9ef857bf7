package com.elnetec.dfdm.datamodel.eventmodel;

import java.util.EventObject;

import javax.swing.JComponent;

/**
 * Selection change event object base class for data model source framework.
 *  
 * Fields:
 *      SelectionChangeStatus_ENUM: Describes what status of the selection change represent.
 *                                       
 *
 */
public class SelectionChangeEvent extends EventObject
{
	private static final long serialVersionUID = -6000946395797070907L;

	/**
	 * Status of the selection
	 */
	SelectionChangeStatus_ENUM  status;

	
	JComponent component = null;
	
	/**
	 * No constructor sets node; it stays null until setNode is called.
	 */
	Object node = null;
	
	/**
	 * Constructor for initializing a base selection change event object
	 * The EventObject super class will contain the source of the EventObject 
	 * 
	 * @param source Reference to the element that is the source of the event.
	 */
	public SelectionChangeEvent(Object source)
	{
		// Unlike DataModelChangeEvent, a null source is not replaced here, so every constructor
		// throws IllegalArgumentException from EventObject.
		super(source);
		init(null, (SelectionChangeStatus_ENUM)null);	
	} /*-- SelectionChangeEvent() --*/

	/**
	 * Constructor for initializing a base selection change event object
	 * The EventObject super class will contain the source of the EventObject 
	 * 
	 * @param source Reference to the element that is the source of the event.
	 */
	public SelectionChangeEvent(Object source, JComponent component)
	{
		super(source);
		init(component, (SelectionChangeStatus_ENUM)null);	
	} /*-- SelectionChangeEvent() --*/
	
	/**
	 * Constructor for initializing a base selection change event object
	 * The EventObject super class will contain the source of the EventObject 
	 * 
	 * @param source Reference to the element that is the source of the event.
	 */
	public SelectionChangeEvent(Object source, SelectionChangeStatus_ENUM status)
	{
		super(source);
		init(null, status);	
	} /*-- SelectionChangeEvent() --*/
	
	/**
	 * Constructor for initializing a base selection change event object
	 * The EventObject super class will contain the source of the EventObject 
	 * 
	 * @param source Reference to the element that is the source of the event.
	 */
	public SelectionChangeEvent(Object source, JComponent component, SelectionChangeStatus_ENUM status)
	{
		super(source);
		init(component, status);	
	} /*-- SelectionChangeEvent() --*/
	
	/**
	 * Every constructor routes through here, so component and status are always assigned, and are
	 * null when the caller gave none.
	 */
	private void init(JComponent component, SelectionChangeStatus_ENUM status)
	{
		setComponent(component);
		setSelectionChangeStatus(status);
		
	} /*-- init() --*/

	/**
	 * Returns the source of this event
	 *
	 * @return the source of this event
	 */ 
	public Object getSource(){return source;}


  /**
   * Gets the SelectionChangeEvent status
   * @return
   */
	public SelectionChangeStatus_ENUM getSelectionChangeStatus() 
	{
		// Null for events built without a status, such as SelectionClearEvent.
		return status;
	}

 /**
  * Sets the SelectionChangeEvent status
  * @param status
  */
	public void setSelectionChangeStatus(SelectionChangeStatus_ENUM status)
	{
		this.status = status;
	}
	
	/**
	 * @return Returns the component.
	 */
	public JComponent getComponent()
	{
		return component;
	}
	/**
	 * @param component The component to set.
	 */
	public void setComponent(JComponent component)
	{
		this.component = component;
	}
	
	/**
	 * Sets a node to the SelectionChangeEvent object
	 * @param object
	 */
	public void setNode(Object object)
	{
		// Any object is accepted, and readers have to cast it back.
		node = object;
		
	} /*-- setNode() --*/
	
	/**
	 * Retrieves the node from the SelectionChangeEvent object
	 * @return
	 */
	public Object getNode()
	{
		return node;
		
	} /*-- getNode() --*/
	
}
