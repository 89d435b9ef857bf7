/*
 * Type-safe enumeration of three date-aging actions that also acts as a list-renderer item. Each
 * constructor adds its instance to a shared registry. The display name and tooltip are looked up
 * as message keys built from the constant's label, so each label needs matching "Display_" and
 * "ToolTip_" message entries. No icons are supplied.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.dfdm.messageresources.Message;
import com.elnetec.dfdm.uisupport.IENUM_ListRenderer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public final class DPDateAgingActionType_ENUM implements IENUM_ListRenderer
{
   private String _DPDateAgingActionType_ENUM;
   
   /**
    * Placed before the constants so the list is already built when their constructors append to
    * it.
    */
   private static final ArrayList<DPDateAgingActionType_ENUM> actionTypes = new ArrayList<DPDateAgingActionType_ENUM>();
   
   public static final DPDateAgingActionType_ENUM ADD = new DPDateAgingActionType_ENUM("Add");
   public static final DPDateAgingActionType_ENUM SUBTRACT = new DPDateAgingActionType_ENUM("Subtract");
   public static final DPDateAgingActionType_ENUM REPLACE = new DPDateAgingActionType_ENUM("Replace");

   private DPDateAgingActionType_ENUM(String value)
   {
      _DPDateAgingActionType_ENUM = value;
      actionTypes.add(this);
   }
   
   /**
    * Returns the shared registry rather than a copy.
    */
   public static List<DPDateAgingActionType_ENUM> getActionTypes()
   {
      return actionTypes;
   }

   /**
    * New list on every call, in the same order as the registry.
    */
   public static List<DPDateAgingActionType_ENUM> getDateAgingActionTypes()
   {    
      final ArrayList<DPDateAgingActionType_ENUM> list = new ArrayList<DPDateAgingActionType_ENUM>(3);
      list.add(ADD);
      list.add(SUBTRACT);
      list.add(REPLACE);

      return list;
   }
   
    /**
     * Unlike the business-rule parsers, this match is case-sensitive: "add" throws
     * IllegalArgumentException, and only "Add" returns ADD.
     */
    public static DPDateAgingActionType_ENUM parse(final String value)
    {
       if (value.equals("Add"))
       {
          return ADD;
       }
       else if (value.equals("Subtract"))
       {
          return SUBTRACT;
       }
       else if (value.equals("Replace"))
       {
          return REPLACE;
       }
       else
       {
          throw new IllegalArgumentException("  Value: \"" + value + "\" is not an accepted DPDateAgingActionType_ENUM value.");
       }
    }


   /**
    * @see java.lang.Object#toString()
    */
   public String toString()
   {
      return _DPDateAgingActionType_ENUM;
   }


   /**
    * @see com.elnetec.dfdm.uisupport.IENUM_ListRenderer#getDisplayName()
    */
   public String getDisplayName()
   {
      // The key comes from the label, so SUBTRACT looks up "Display_Subtract" and the result
      // depends on that message entry.
      final String key = "Display_" + this.toString();
      return Message.getFormattedMessage(key, null);
   }


   /** 
    * Currently there are no images for this selection.
    * @see com.elnetec.dfdm.uisupport.IENUM_ListRenderer#getIcon()
    */
   public ImageIcon getIcon()
   {
      return null;
   }


   /**
    * @see com.elnetec.dfdm.uisupport.IENUM_ListRenderer#getToolTip()
    */
   public String getToolTip()
   {
      // Uses the same label-based scheme with a different prefix, so REPLACE looks up
      // "ToolTip_Replace".
      final String key = "ToolTip_" + this.toString();
      return Message.getFormattedMessage(key, null);
   }
}
