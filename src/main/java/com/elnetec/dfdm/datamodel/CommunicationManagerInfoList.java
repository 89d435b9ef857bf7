/*
 * Collects CommunicationManagerInfo entries in a HashSet, so two entries equal on all six fields
 * collapse into one. The child table exposes the set to the entry holder through its getter,
 * setter and adder method names. These entries go inside the element tagged
 * COMMUNICATION_MANAGER_INFO_LIST.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.HashSet;
import java.util.Set;

public class CommunicationManagerInfoList extends DataModelBaseWithXML
{
   /**
    * An entry's hash depends on all its fields, so changing an entry while it sits in the set can
    * make later lookups or removals miss it.
    */
   private Set<CommunicationManagerInfo> communicationManagers = new HashSet<>();

   /**
    * @return the Communication Managers
    */
   public Set<CommunicationManagerInfo> getCommunicationManagers()
   {
      return communicationManagers;
   }

   /**
    * @param communicationManagers the Communication Managers to set
    */
   public void setCommunicationManagers(Set<CommunicationManagerInfo> communicationManagers)
   {
      this.communicationManagers = communicationManagers;
   }

   /**
    * @param communicationManager the Communication Manager to add
    */
   public void addCommunicationManager(CommunicationManagerInfo communicationManager)
   {
      // Adding an entry equal to one already held leaves the set unchanged.
      getCommunicationManagers().add(communicationManager);
   }

   /**
    * set to null when entries have been deleted
    */
   public void deleteCommunicationManager()
   {
      // Afterwards getCommunicationManagers returns null and addCommunicationManager throws
      // NullPointerException, until emptyCommunicationManager or setCommunicationManagers installs
      // a set.
      communicationManagers = null;
   }

   /**
    * set up a new empty set of entries
    */
   public void emptyCommunicationManager()
   {
      // Installs a fresh set instead of clearing the old one, so a set obtained earlier from the
      // getter keeps its entries.
      communicationManagers = new HashSet<>();
   }

   static final EntryAttribute entryAttributes[] = new EntryAttribute[] { new EntryAttribute("OID", true), //$NON-NLS-1$
         new EntryAttribute("Name", true), //$NON-NLS-1$
         new EntryAttribute("Comment") }; //$NON-NLS-1$

   static final EntryChild entryChildren[] = new EntryChild[] {
         new EntryChild(CommunicationManagerInfo.class, "getCommunicationManagers", "setCommunicationManagers", //$NON-NLS-1$
               "addCommunicationManager") //$NON-NLS-1$
   };

   static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] { };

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

   @Override
   public String getElementTag()
   {
      return "COMMUNICATION_MANAGER_INFO_LIST"; //$NON-NLS-1$
   }
}
