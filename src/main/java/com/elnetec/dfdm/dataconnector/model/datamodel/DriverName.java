/*
 * Holds one driver jar name as a model element written under the tag DRIVER_NAME, with the single
 * attribute DriverName and no child entries or obsolete values. The static description tables are
 * shared by every instance and handed out unchanged by their getters.
 */
package com.elnetec.dfdm.dataconnector.model.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

/**
 * Container for a single jar driver name
 * 
 */
public class DriverName extends DataModelBaseWithXML
{
   // MODEL
   // ----------
   private String _DriverName = null;

   /**
    * Constructor
    */
   public DriverName()
   {
   }

   /**
    * Keeps the name exactly as given, including null.
    */
   public DriverName(String driverName)
   {
      _DriverName = driverName;
   }

   /**
    * Get the driver name.
    * 
    * @return
    */
   public String getDriverName()
   {
      return _DriverName;
   }

   /**
    * Set the driver name.
    * 
    * @param driverName
    */
   public void setDriverName(String driverName)
   {
      _DriverName = driverName;
   }

   @Override
   public String getElementTag()
   {
      return "DRIVER_NAME";
   }

   /**
    * Static and shared, so altering this array would change the attribute description for all
    * DriverName objects at once.
    */
   static final EntryAttribute[] entryAttributes = new EntryAttribute[]
   {
      new EntryAttribute("DriverName", true)
   };

   static final EntryChild[] entryChildren = new EntryChild[] {};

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
