package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The CProSummaryInfoSet is a named set of CProSummaryInfo entries.
 */
public class CProSummaryInfoSet extends DataModelBaseWithXML
{
   /**
    * This stays null until it is set. getName hides that by reporting DEFAULT_NAME.
    */
   private String Name;
   private String SpecName = null;

   private List<CProSummaryInfo> CproInfoList = new ArrayList<CProSummaryInfo>();



   private static final String DEFAULT_NAME = /*NLS*/"SummarySet";

   /**
    * When no name is set this returns "SummarySet", so callers never see null here.
    */
   public String getName()
   {
      if ( Name == null)
         return DEFAULT_NAME;
      else
         return Name;
   }

   public void setName(String _Name)
   {
      Name = _Name;

      // A null name marks the set invalid. Setting a non-null name later does not mark it valid
      // again.
      if ( Name == null)
      {
         setValid( false );
      }
   }

   public String getSpecName ()                  { return SpecName; }
   public void   setSpecName (String SpecName)   { this.SpecName = SpecName ; }

   /**
    * This returns the live list, so changes made by the caller change this set. A null passed to
    * setCproInfoList makes add and clear throw NullPointerException.
    */
   public List<CProSummaryInfo> getCproInfoList ()                               { return CproInfoList; }
   public void setCproInfoList (List<CProSummaryInfo> CproInfoList)         { this.CproInfoList = CproInfoList; }
   public void addToCproInfoList ( CProSummaryInfo info)  {                          CproInfoList.add(info); }
   public void    clearCproInfoList ()                    {  CproInfoList.clear(); }

   //  The entryHolder is required to access values from DataModel objects
   // Note: you can use the 'get' methods directly or you can use custom-made methods.
   //  The custom methods are required if you want to convert an attribute  from String to some other
   //  data type. You need to provide three methods; one that returns the value in
   //  the 'natural' data type (i.e. String, Integer, Long), one that gets the value in
   //  String format (for persistence), and one that converts from String to whatever.
   static final EntryAttribute entryAttributes[] =
         new EntryAttribute[]
         {
               new EntryAttribute("Name", true),
               new EntryAttribute("SpecName", true),

         };

   /**
    * The child list is wired up by method name strings, which must match the accessors above.
    */
   static final EntryChild entryChildren[] =
         new EntryChild[]
         {
               new EntryChild(CProSummaryInfo.class, "getCproInfoList", "setCproInfoList", "addToCproInfoList")
         };

   //  The obsoleteValues are used to transform older values to new, where the transformation is straight forward.
   static final ObsoleteValue obsoleteValues[] =
         new ObsoleteValue[]
         {
         };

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

   @Override
   public String getElementTag()
   {
      return "CPRO_SUMMARY_INFO_SET";
   }

   /**
    * @see com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder#getObsoleteValues()
    */
   public ObsoleteValue[] getObsoleteValues()
   {
      return obsoleteValues;
   }
}
