/*
 * Holds the counts for one dataset (read, written, updated, discarded, deleted, rejected,
 * inserted), along with the dataset's name, display name, type and a data-protection flag. Each
 * count has a long getter and setter and also a string pair (getXAsString/setXFromString). The
 * entry attribute table names that string pair, so each count is written and read back as text.
 * getEntryAttributes, getEntryChildren, getObsoleteValues and getElementTag return static tables
 * and a fixed tag shared by every instance. Together they describe an element that has attributes
 * but no child elements.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * The CProSummaryInfo keeps the summary counts for a single dataset.
 *
 */
public class CProSummaryInfo extends DataModelBaseWithXML
{
   public static final String SOURCE  = "SOURCE";
   public static final String TARGET  = "TARGET";
   public static final String LOOKUP  = "LOOKUP";
   public static final String DGLOOKUP  = "DGLOOKUP";

   private String  Name          = null; // name of the dataset
   private String  DisplayName   = null; // display name of the dataset
   /**
    * Free text: the two-argument constructor and setType store whatever is passed, including null.
    */
   private String  Type          = null;
   /**
    * All seven counters start at zero, so a freshly built object reports zero for every count
    * until the setters run.
    */
   private long    Read               = 0;
   private long    Written            = 0;
   private long    Updated            = 0;
   private long    Discarded          = 0;
   private long    Deleted            = 0;
   private long    Rejected           = 0;
   private long    Inserted           = 0;
   /**
    * Reachable only through the boolean and Boolean accessors below; the entry attribute table has
    * no DPapplied row.
    */
   private boolean DPapplied     = false; // data protection parameters applied



   /**
    * Leaves Name, DisplayName and Type null and every counter at zero until the setters fill them.
    */
   public CProSummaryInfo(){}

   /**
    * Sets only the name and the type; DisplayName stays null and the counters stay zero.
    */
   public CProSummaryInfo(String name , String type)
{
      this.Name = name;
      this.Type = type;
}

   public long getDeleted ()                    {              return Deleted;  }
   /**
    * String form named by the Deleted entry attribute; for example 1500 becomes "1500".
    */
   public String getDeletedAsString ()          {              return String.valueOf(Deleted);  }
   public void  setDeleted (long deleted)    {              Deleted = deleted;  }
   /**
    * Parses decimal text with Long.parseLong: "1500" gives 1500 and "-3" gives -3. A null, "",
    * "1.5" or a value outside the long range throws NumberFormatException and leaves Deleted
    * unchanged. The other FromString setters in this class follow the same rule.
    */
   public void  setDeletedFromString (String deleted)   {              Deleted = Long.parseLong( deleted );  }

   public long getDiscarded ()                  {              return Discarded;  }
   public String getDiscardedAsString ()        {              return String.valueOf(Discarded);  }
   public void  setDiscarded (long discarded)  {              Discarded = discarded;  }
   public void  setDiscardedFromString (String discarded) {           Discarded = Long.parseLong( discarded );  }

   public String getName ()                     {              return Name; }
   public void   setName (String name)          {              Name = name; }

   /**
    * Kept apart from Name; neither constructor sets it, so it is null until setDisplayName is
    * called.
    */
   public String getDisplayName ()              {              return DisplayName; }
   public void   setDisplayName (String name)   {              DisplayName = name; }

   public long getRead ()                         {             return Read; }
   public String getReadAsString ()               {             return String.valueOf(Read); }
   public void  setRead (long read)            {             Read = read;  }
   public void  setReadFromString (String read)   {             Read = Long.parseLong(read);  }

   public String getType ()                     {              return Type; }
   public void   setType (String type)          {              Type = type; }

   public long getUpdated ()                           {              return Updated; }
   public String getUpdatedAsString ()                 {              return String.valueOf(Updated);  }
   public void  setUpdated (long updated)           {              Updated = updated;  }
   public void  setUpdatedFromString ( String updated){              Updated = Long.parseLong(updated);  }

   public long getWritten ()                           {              return Written; }
   public String getWrittenAsString ()                 {              return String.valueOf(Written); }
   public void  setWritten (long written)           {              Written = written; }
   public void  setWrittenFromString (String written)  {              Written = Long.parseLong( written  ); }

   public boolean isDPapplied ()                      {              return DPapplied; }
   /**
    * Boxed form of the flag; it is never null because it wraps the primitive field.
    */
   public Boolean getDPappliedAsBoolean ()            {              return Boolean.valueOf(DPapplied); }
   public void  setDPapplied (boolean DPapplied)   {              this.DPapplied = DPapplied; }
   /**
    * Unboxes the argument, so passing null throws NullPointerException and leaves the flag
    * unchanged.
    */
   public void  setDPappliedFromBoolean (Boolean value) {         this.DPapplied = value;  }

   public long getInserted ()                           {              return Inserted; }
   public String getInsertedAsString()                 {             return String.valueOf( Inserted);}
   public void  setInserted (long inserted)          {              Inserted = inserted;  }
   public void  setInsertedFromString (String inserted){             Inserted = Long.parseLong(inserted);}

   public long getRejected ()                             {           return Rejected;  }
   public String getRejectedAsString ()                   {           return String.valueOf(Rejected);  }
   public void  setRejected (long rejected)            {           Rejected = rejected ; }
   public void  setRejectedFromString (String rejected)   {           Rejected = Long.parseLong(rejected);  }

   @Override
   public EntryAttribute[] getEntryAttributes()
   {
      // Returns the static array itself, which every instance shares, so writing into it would
      // change the table for every CProSummaryInfo.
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
      // Fixed tag for this object's element; the containing CProSummaryInfoSet uses its own,
      // different tag.
      return "CPRO_SUMMARY_INFO";
   }

   //  The entryHolder is required to access values from DataModel objects
   // Note: you can use the 'get' methods directly or you can use custom-made methods.
   //  The custom methods are required if you want to convert an attribute  from String to some other
   //  data type. You need to provide three methods; one that returns the value in
   //  the 'natural' data type (i.e. String, Integer, Long), one that gets the value in
   //  String format (for persistence), and one that converts from String to whatever.
   static final EntryAttribute entryAttributes[] =
         new EntryAttribute[]
         {
               new EntryAttribute("Name",true),
               new EntryAttribute("DisplayName",true),
               new EntryAttribute("Type",true),
               new EntryAttribute("Read", true, "getReadAsString", "setReadFromString"),
               new EntryAttribute("Written", true, "getWrittenAsString", "setWrittenFromString"),
               new EntryAttribute("Rejected", true, "getRejectedAsString", "setRejectedFromString"),
               new EntryAttribute("Discarded", true, "getDiscardedAsString", "setDiscardedFromString"),
               new EntryAttribute("Inserted", true, "getInsertedAsString", "setInsertedFromString"),
               new EntryAttribute("Deleted", true, "getDeletedAsString", "setDeletedFromString"),
               new EntryAttribute("Updated", true, "getUpdatedAsString", "setUpdatedFromString")
         };

   /**
    * Empty, so an element for this class carries only attribute values and nests no child objects.
    */
   static final EntryChild entryChildren[] =
         new EntryChild[]
         {
         };

   //  The obsoleteValues are used to transform older values to new, where the transformation is straight forward.
   static final ObsoleteValue obsoleteValues[] =
         new ObsoleteValue[]
         {
         };


   /**
    * @see com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder#getObsoleteValues()
    */
   public ObsoleteValue[] getObsoleteValues()
   {
      // Empty table, so no older attribute values are rewritten for this element.
      return obsoleteValues;
   }
}
