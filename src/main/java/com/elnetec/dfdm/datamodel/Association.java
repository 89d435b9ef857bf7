/*
 * Holds one named association between a dependent column and a parent column, with an optional
 * comment and an integer sequence, and supplies the XML entry attributes and the element tag for
 * it. The sequence is available both as an int and as text, and the Sequence entry names the text
 * pair, getPositionAsString and setPosition.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class Association extends DataModelBaseWithXML
{
   static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
      new EntryAttribute("OID", true),
      new EntryAttribute("DependentColumn", true),
      new EntryAttribute("Name", true),
      new EntryAttribute("ParentColumn", true),
      new EntryAttribute("Comment"),
      new EntryAttribute("Sequence", false, "getPositionAsString", "setPosition")};
   static final EntryChild[] entryChildren = new EntryChild[] {};
   static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

   private String _DependentColumn;
   private String _Name;
   private String _ParentColumn;
   private String _Comment;
   private int _Sequence;

   public EntryAttribute[] getEntryAttributes()
   {
      return entryAttributes;
   }

   public EntryChild[] getEntryChildren()
   {
      return entryChildren;
   }

   public ObsoleteValue[] getObsoleteValues()
   {
      return obsoleteValues;
   }

   public String getElementTag()
   {
      return "ASSOCIATION";
   }

   public String getDependentColumn()
   {
      return _DependentColumn;
   }

   public void setDependentColumn(String dependentColumn)
   {
      _DependentColumn = dependentColumn;
   }

   public String getName()
   {
      return _Name;
   }

   public void setName(String name)
   {
      _Name = name;
   }

   public String getParentColumn()
   {
      return _ParentColumn;
   }

   public void setParentColumn(String _ParentColumn)
   {
      this._ParentColumn = _ParentColumn;
   }

   public String getComment()
   {
      return _Comment;
   }

   public void setComment(String comment)
   {
   	_Comment = comment;
   }
   
   /**
    * Turns text into the sequence. Any text parseInt rejects, such as "abc", " 3", an empty string
    * or null, sets the sequence to 0 instead of raising an error, so bad input cannot be told
    * apart from an explicit "0".
    */
   public void setPosition(String pos)
   {
	   try
	   {
      setSequence(Integer.parseInt(pos));
	   }
	   catch (Exception e)
	   {
		   setSequence(0);
	   }
   }
   
   /**
    * Text form of the sequence; a new Association yields "0" because the int field defaults to 0.
    */
   public String getPositionAsString()
   {
	   return String.valueOf(_Sequence);
   }

   public int getSequence()
   {
      return _Sequence;
   }

   public void setSequence(int sequence)
   {
      _Sequence = sequence;
   }
}
