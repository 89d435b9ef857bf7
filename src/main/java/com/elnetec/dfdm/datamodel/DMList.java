package com.elnetec.dfdm.datamodel;

import com.elnetec.dfdm.datamodel.eventmodel.DataModelAddEvent;
import com.elnetec.dfdm.uisupport.CWRenameUpdateOptionPane;
import com.elnetec.dfdm.util.log.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.logging.Logger;

/**
 * This class supports logic to locate a named object in a list and also handles duplicate named entries on add.
 *
 * @param <E> the list type
 */
public class DMList<E> extends ArrayList<E>
{
   /** Unique identifier for Serialized version.  **/
   private static final long   serialVersionUID    = 3019044353659863400L;

   /** The logger.   **/
   protected static final Logger logger = LogHelper.getRootLogger();

   /**
    * A value of -1 means add performs no duplicate handling. Both add and remove reset the
    * modifier to this value in a finally block, so a setModifier call affects only the next add or
    * remove.
    */
   private static final int    DEFAULT_MODIFIER    = -1;

   /** Used to figure out how to handle finding duplicate entries.  **/
   private int                 modifier            = DEFAULT_MODIFIER;


   /**
    * Compares only by name, and only against elements that implement IDataModelNamedEntry. Other
    * elements are skipped. A null entry name throws NullPointerException.
    */
   public boolean isDuplicateEntry(final IDataModelNamedEntry entry)
   {
      final int len = size();

      for (int i = 0; i < len; i++)
      {
         final Object obj = get(i);

         if (obj instanceof IDataModelNamedEntry)
         {
            if (entry.getName().equals(((IDataModelNamedEntry) obj).getName()))
            {
               return true;
            }
         }
      }

      return false;
   }


   /**
    * @param name the name
    * @return the index if the item was found; -1 otherwise
    */
   @SuppressWarnings ("unchecked")
   public int findObjectByName(final String name)
   {
      final ListIterator iterator = listIterator();

      while (iterator.hasNext())
      {
         final E currObj = (E) iterator.next();

         if (currObj instanceof IDataModelNamedEntry)
         {
            final IDataModelNamedEntry currEntry = (IDataModelNamedEntry) currObj;

            if (name.equals(currEntry.getName()))
            {
               // After next(), nextIndex() is one past the element just returned, so subtract one
               // to get that element's index.
               return iterator.nextIndex() - 1;
            }
         }
      }

      return -1;
   }


   /**
    * This function iterates over the list and compares names to the passed value, if a conflict occurs the name is given
    * a numeric suffix that increments till a unique value is found.
    *
    * @param name the name to check against all names in the list.
    *
    * @return the unique name.
    */
   public String generateUniqueName(final String name)
   {
      boolean rescan = false;
      String unique = name;

      do
      {
         // start by saying we have accurately scanned the whole list
         // if we encounter a name conflict then we will need to start the
         // scan all over again.
         rescan = false;

         final Iterator<E> iter = this.iterator();
         while (iter.hasNext())
         {
            // Unlike the other scans, this casts every element, so every element must implement
            // IDataModelNamedEntry.
            final String nameInList = ((IDataModelNamedEntry) iter.next()).getName();

            if (unique.compareTo(nameInList) == 0)
            {
               // Examples: "camp" becomes "camp_2"; "camp_" becomes "camp_2"; "camp_9" becomes
               // "camp_10"; "camp_xyz" becomes "camp_xyz_2".
               final int idx = unique.lastIndexOf("_");

               // check to see if the name contains an underscore
               if (idx == -1)
               {
                  // was not found, so add one
                  unique = unique + "_2";
               }
               else if (idx >= (unique.length() - 1))
               {
                  // we have a scenario like "camp_", so we simply add another number
                  unique = unique + "2";
               }
               else
               {
                  // we have a scenario like "camp_9" or maybe "camp_xyz"
                  // we take the text after the last underscore '_' and use it as a counter
                  // if we cannot parse the value then we assume something like "camp_xyz" and append _2
                  final String val = unique.substring(idx + 1);
                  int cnt = 0;
                  try
                  {
                     cnt = Integer.parseInt(val);
                     unique = unique.substring(0, idx);
                     unique = unique + "_" + Integer.toString(cnt + 1);
                  }
                  catch (final NumberFormatException e)
                  {
                     unique = unique + "_2";
                  }
               }

               // the name changed, so restart the scan
               rescan = true;
               // The new name may collide with an entry already passed, so the scan restarts from
               // the beginning.
               break;
            }
         }
      }
      while (rescan);

      return unique;
   }


   /**
    * @see java.util.ArrayList#remove(java.lang.Object)
    */
   @Override
   public boolean remove(final Object o)
   {
      final boolean retVal = super.remove(o);
      try
      {
         if (!retVal)
         {
            // Only modifier 0 logs a failed remove. Every other value fails silently.
            switch (modifier)
            {
               case 0 :
                  logger.severe("Unable to remove " + o.toString());
                  break;
               default :
                  break;
            }
         }
      }
      finally
      {
         modifier = DEFAULT_MODIFIER;
      }

      return retVal;
   }


   /**
    * @see java.util.ArrayList#add(java.lang.Object)
    */
   @Override
   public boolean add(final E o)
   {
      try
      {
         // first determine if this is a named entry, since we only care about those objects
         if ((o instanceof IDataModelNamedEntry) && (modifier > DEFAULT_MODIFIER))
         {
            final IDataModelNamedEntry entry = (IDataModelNamedEntry) o;
            if (isDuplicateEntry(entry))
            {
               int rc, idx;
               // Modes: 0 rejects the entry, 2 renames it, 3 asks the user, 4 replaces the
               // existing entry. Mode 1 and unknown values fall to default and add the duplicate
               // unchanged.
               switch (modifier)
               {
                  // fail on duplicate
                  case 0 :
                     logger.severe("");
                     return false;
                  // rename the new entry
                  case DataModelAddEvent.AUTO_RENAME :
                     entry.setName(generateUniqueName(entry.getName()));
                     break;

                  // ask the user
                  case DataModelAddEvent.MANUAL_RENAME :
                     rc = CWRenameUpdateOptionPane.getInstance().showNewNameDialog(entry);

                     // Dialog result 2 rejects the entry, and 1 removes the existing entry with
                     // the same name. Any other result adds the entry under whatever name it has
                     // after the dialog.
                     if (rc == 2)
                     {
                        return false;
                     }
                     else if (rc == 1)
                     {
                        idx = findObjectByName(entry.getName());
                        if (idx != -1)
                        {
                           // This is remove by index, not the overridden remove(Object), so the
                           // modifier stays set until this add's finally block.
                           remove(idx);
                        }
                     }
                     break;

                  // replace the existing entry
                  case DataModelAddEvent.UPDATE :
                     idx = findObjectByName(entry.getName());
                     if (idx != -1)
                     {
                        remove(idx);
                     }
                     break;

                  default :
                     break;
               }
            }
         }

         // Calls super.add so the duplicate logic is not repeated. Once this line is reached, the
         // method returns true.
         super.add(o);
      }
      finally
      {
         modifier = DEFAULT_MODIFIER;
      }

      return true;
   }


   /**
    * @param modifier the modifier to set
    */
   public void setModifier(final int modifier)
   {
      this.modifier = modifier;
   }
}
