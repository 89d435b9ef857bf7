package com.elnetec.dfdm.datamodel.eventmodel;

/**
 * Enumeration of a selection change status:
 *   DELETE: The selection was deleted
 *   NEW: A new selection was made
 *   UPDATE: The selection was updated
 */
public final class SelectionChangeStatus_ENUM
{
  private int _SelectionChangeStatus_ENUM;
  
  public static final SelectionChangeStatus_ENUM SelectionChangeStatus_DELETE = new SelectionChangeStatus_ENUM(0);
  public static final SelectionChangeStatus_ENUM SelectionChangeStatus_NEW    = new SelectionChangeStatus_ENUM(1);
  public static final SelectionChangeStatus_ENUM SelectionChangeStatus_UPDATE = new SelectionChangeStatus_ENUM(2);
  
  /**
   * Constructor using primitive numeric values
   * @param value
   */
  private SelectionChangeStatus_ENUM(int value)
  {
    // The constructor is private, so the three constants are the only instances and == comparison
    // between statuses is reliable.
    _SelectionChangeStatus_ENUM = value;
  }
  
  /**
   * Allows creation by primitive numeric value similar the original enums
   * @param value
   * @return
   */
  static public SelectionChangeStatus_ENUM parse (int value)
  {
    // Any value other than 0, 1 or 2 throws IllegalArgumentException.
    if(value == 0)
    {
      return SelectionChangeStatus_DELETE;
    }
    else if(value == 1)
    {
      return SelectionChangeStatus_NEW;
    }
    else if(value == 2)
    {
      return SelectionChangeStatus_UPDATE;
    }
    else
    {
      throw new IllegalArgumentException("  Value: \"" + value+ "\"" +
          " is not an accepted SelectionChangeStatus_ENUM value.");
    }
  }
  
  /**
   * @return A readable form of the enumerated value.  
   */
  public String toString()
  {
    if(_SelectionChangeStatus_ENUM == 0)
    {
      return new String("DELETE");
    }
    else if(_SelectionChangeStatus_ENUM == 1)
    {
      return new String("NEW");
    }
    else if(_SelectionChangeStatus_ENUM == 2)
    {
      return new String("UPDATE");
    } 
    else
    {
      // Reached only if a constant with another code is added without a matching branch here.
      return new String("UNKNOWN");
    }
    
  } /*-- toString() --*/
  
}
