package com.elnetec.dfdm.datamodel.eventmodel;

/**
 *                User class for processing selection clear events within the data model
 *                
 */
public class SelectionClearEvent extends SelectionChangeEvent
{
	private static final long serialVersionUID = -6877797642904091942L;
	private static final String CLEAR  = "Clear";
  
	/**
	 * Default constructor
	 */
  public SelectionClearEvent()
  {
    // EventObject rejects a null source, so the CLEAR string is the source, and getSource()
    // returns "Clear".
    super(CLEAR);
  }
  
  
  
}
