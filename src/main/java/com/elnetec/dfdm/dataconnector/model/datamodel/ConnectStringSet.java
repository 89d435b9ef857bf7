package com.elnetec.dfdm.dataconnector.model.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for a set of connection string templates.
 * 
 */
public class ConnectStringSet extends DataModelBaseWithXML
{
   // MODEL
   // ----------
   private List _ConnStrTemplateList = new ArrayList();

   /**
    * Get the connection string template list.
    * 
    * @return
    */
   public List getConnStrTemplateList()
   {
      // Returns the live list, not a copy, so adding to the result changes this set.
      return _ConnStrTemplateList;
   }

   /**
    * Set the connection string template list.
    * 
    * @param connStrTemplateList
    */
   public void setConnStrTemplateList(List connStrTemplateList)
   {
      // Stores the reference as given. After a null here, addConnStrTemplate throws
      // NullPointerException.
      this._ConnStrTemplateList = connStrTemplateList;
   }

   /**
    * Add a connection string template to the the connection string template
    * list.
    * 
    * @param connectString
    */
   public void addConnStrTemplate(ConnectString connectString)
   {
      // The list is a raw List, so any object is accepted here, not only ConnectString.
      getConnStrTemplateList().add(connectString);
   }

   @Override
   public String getElementTag()
   {
      return "CONN_STR_TEMPLATE_SET";
   }

   static final EntryAttribute[] entryAttributes = new EntryAttribute[] {};

   /**
    * The getter, setter and adder are named by string, so renaming those methods will not update
    * these strings. Keep them spelled exactly as the method names below.
    */
   static final EntryChild[] entryChildren = new EntryChild[]
   {
      new EntryChild (
         ConnectString.class,
         "getConnStrTemplateList",
         "setConnStrTemplateList",
         "addConnStrTemplate"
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
