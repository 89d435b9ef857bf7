/*
 * Holds a named, commented list of Association entries and declares that list as the only entry
 * child, naming its getter, setter and add method. The list is never null: it starts empty, and
 * the setter replaces a null argument with a new empty list.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class AssociationSet extends DataModelListenerContainer
{
   static final EntryAttribute[] entryAttributes = new EntryAttribute[] {
      new EntryAttribute("OID", true),
      new EntryAttribute("Name", true),
      new EntryAttribute("Comment")};
   static final EntryChild[] entryChildren = new EntryChild[] {
      new EntryChild(Association.class, "getASSOCIATION", "setASSOCIATION", "addAssociation")};
   static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {};

   private String _Name;
   private String _Comment;
   private List<Association> _ASSOCIATION = new ArrayList<Association>();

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
      return "ASSOCIATION_SET";
   }

   public String getName()
   {
      return _Name;
   }

   public void setName(String _Name)
   {
      this._Name = _Name;
   }

   public String getComment()
   {
      return _Comment;
   }

   public void setComment(String _Comment)
   {
      this._Comment = _Comment;
   }

   public List<Association> getASSOCIATION()
   {
      return _ASSOCIATION;
   }

   /**
    * Stores the caller's list itself, not a copy, so later changes through either reference are
    * seen by both, and addAssociation appends to that same list.
    */
   public void setASSOCIATION(List<Association> list)
   {
      _ASSOCIATION = list == null ? new ArrayList<Association>() : list;
   }

   /**
    * Appends without checking for duplicates or null.
    */
   public void addAssociation(Association association)
   {
      getASSOCIATION().add(association);
   }
}
