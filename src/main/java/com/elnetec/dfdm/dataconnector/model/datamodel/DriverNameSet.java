/*
 * Groups DriverName elements in a list under the tag DRIVER_NAME_SET and has no attributes of its
 * own. Its one EntryChild entry names DriverName as the child type and refers to
 * getDriverNameList, setDriverNameList and addDriverName only as strings, so those three methods
 * must keep their names and signatures. addDriverName appends through the getter, so it always
 * works on whatever list was set last.
 */
package com.elnetec.dfdm.dataconnector.model.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for a set of jars driver names.
 * 
 */
public class DriverNameSet extends DataModelBaseWithXML
{
   // MODEL
   // ----------
   private List _DriverNameList = new ArrayList();

   /**
    * @return Returns the DriverNameList.
    */
   public List getDriverNameList()
   {
      return _DriverNameList;
   }

   /**
    * @param driverNameList The DriverNameList to set.
    */
   public void setDriverNameList(List driverNameList)
   {
      // Replaces the list reference itself; passing null makes later addDriverName calls throw
      // NullPointerException.
      this._DriverNameList = driverNameList;
   }

   /**
    * Add a driver name to the driver name list.
    * 
    * @param driverName
    */
   public void addDriverName(DriverName driverName)
   {
      // Appends to the current list; duplicates are kept and order follows the order of calls.
      getDriverNameList().add(driverName);
   }

   @Override
   public String getElementTag()
   {
      return "DRIVER_NAME_SET";
   }

   static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

   /**
    * The method names here are plain strings, so a renamed method is not caught by the compiler.
    */
   static final EntryChild[] entryChildren = new EntryChild[]
   {
      new EntryChild (
         DriverName.class,
         "getDriverNameList",
         "setDriverNameList",
         "addDriverName"
      )
   };

   static final ObsoleteValue[] obsoleteValues = new ObsoleteValue [] {};

   @Override
   public EntryAttribute[] getEntryAttributes()
   {
      return entryAttributes;
   }

   @Override
   public EntryChild[] getEntryChildren()
   {
      return entryChildren;
   }

   public ObsoleteValue[] getObsoleteValues()
   {
      return obsoleteValues;
   }

}
