/*
 * Describes one Communication Manager by name, description, host, port and two Boolean_ENUM flags
 * that mark it as the default and as local. The constructors either start from the LOCAL marker or
 * copy another instance field by field. equals and hashCode both use all six fields, which lets
 * instances deduplicate correctly in the HashSet held by CommunicationManagerInfoList. The static
 * entry tables list the six properties as attributes of an element with no children and no
 * obsolete values.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.Objects;

/**
 * CommunicationManagerInfo
 * 
 * A data model object which contains Communication Manager properties.
 */
public class CommunicationManagerInfo extends DataModelBaseWithXML
{
   /**
    * Name and host used for the local Communication Manager.
    */
   public static final String LOCAL = "__internalLocalCommunicationManagerName__";

   /**
    * For the local manager, name and host both hold LOCAL; the port is kept as text rather than as
    * a number.
    */
   private String name;
   private String description;
   private String host;
   private String port;
   /**
    * hashCode calls equals on both flags directly, so both must be non-null whenever an instance
    * is hashed.
    */
   private Boolean_ENUM isDefault;
   private Boolean_ENUM isLocal;

   /**
    * Constructor
    */
   public CommunicationManagerInfo()
   {
      // Delegates with false, giving a local manager that is not the default.
      this(false);
   }

   /**
    * Constructor
    */
   public CommunicationManagerInfo(boolean isDefault)
   {
      // Name and host both take the LOCAL marker and the port is the empty string; the description
      // stays null.
      setName(LOCAL);
      setHost(LOCAL);
      setPort(""); //$NON-NLS-1$
      // Maps the primitive flag to an enum value, so on this path neither flag is ever null when
      // hashCode runs.
      setDefault(isDefault ? Boolean_ENUM.TRUE : Boolean_ENUM.FALSE);
      setLocal(Boolean_ENUM.TRUE);
   }

   /**
    * Constructor
    */
   public CommunicationManagerInfo(CommunicationManagerInfo serverInfo)
   {
      // Copies field references one by one; a null serverInfo throws NullPointerException at the
      // first getter. The flags are copied as they are, including null.
      setName(serverInfo.getName());
      setDescription(serverInfo.getDescription());
      setHost(serverInfo.getHost());
      setPort(serverInfo.getPort());
      setDefault(serverInfo.isDefault());
      setLocal(serverInfo.isLocal());
   }

   /**
    * @return name
    */
   public String getName()
   {
      return name;
   }

   /**
    * @param name name to set
    */
   public void setName(String name)
   {
      this.name = name;
   }

   /**
    * @return description
    */
   public String getDescription()
   {
      return description;
   }

   /**
    * @param description description to set
    */
   public void setDescription(String description)
   {
      this.description = description;
   }

   /**
    * @return hostname
    */
   public String getHost()
   {
      return host;
   }

   /**
    * @param host host to set
    */
   public void setHost(String host)
   {
      this.host = host;
   }

   /**
    * @return port
    */
   public String getPort()
   {
      return port;
   }

   /**
    * @param port port to set
    */
   public void setPort(String port)
   {
      this.port = port;
   }

   /**
    * @return TRUE if this configuration is for the default Communication Manager, else FALSE.
    */
   public Boolean_ENUM isDefault()
   {
      return this.isDefault;
   }

   /**
    * @param isDefault boolean
    */
   public void setDefault(Boolean_ENUM isDefault)
   {
      this.isDefault = isDefault;
   }

   /**
    * @param isDefault string
    */
   public void setDefault(String isDefault)
   {
      // Converts the text with Boolean_ENUM.parse, so the stored flag is whatever that method
      // returns for the string.
      this.isDefault = Boolean_ENUM.parse(isDefault);
   }

   /**
    * @return TRUE if this configuration is for the local host, else FALSE.
    */
   public Boolean_ENUM isLocal()
   {
      return this.isLocal;
   }

   /**
    * @param isLocal boolean
    */
   public void setLocal(Boolean_ENUM isLocal)
   {
      this.isLocal = isLocal;
   }

   /**
    * @param isLocal string
    */
   public void setLocal(String isLocal)
   {
      this.isLocal = Boolean_ENUM.parse(isLocal);
   }

   @Override
   public String toString()
   {
      // Null fields print as the word null, because appending a null reference to a StringBuffer
      // writes "null".
      StringBuffer sb = new StringBuffer();
      sb.append("CommunicationManager: name='");
      sb.append(getName());
      sb.append("', host=");
      sb.append(getHost());
      sb.append("', port=");
      sb.append(getPort());
      sb.append("', description=");
      sb.append(getDescription());
      sb.append("', isDefault=");
      sb.append(isDefault());
      sb.append("', isLocal=");
      sb.append(isLocal());
      return sb.toString();
   }

   @Override
   public int hashCode()
   {
      // Each non-null string field is folded in as result = 31 * result + field.hashCode(); a null
      // field is skipped instead of adding a zero term. With all four strings null and both flags
      // TRUE the result is 17*31+1 = 528, then 528*31+1 = 16369.
      int result = 17;

      if (getHost() != null)
      {
         result = 31 * result + getHost().hashCode();
      }
      if (getPort() != null)
      {
         result = 31 * result + getPort().hashCode();
      }
      if (getName() != null)
      {
         result = 31 * result + getName().hashCode();
      }
      if (getDescription() != null)
      {
         result = 31 * result + getDescription().hashCode();
      }

      // A flag adds 1 when it is TRUE and 0 otherwise; because equals is called on the field
      // itself, a null flag throws NullPointerException here.
      result = 31 * result + (isDefault.equals(Boolean_ENUM.TRUE) ? 1 : 0);
      result = 31 * result + (isLocal.equals(Boolean_ENUM.TRUE) ? 1 : 0);

      return result;
   }

   @Override
   public boolean equals(Object o)
   {
      // The instanceof check also rejects null, so equals(null) returns false.
      if (!(o instanceof CommunicationManagerInfo))
      {
         return false;
      }

      CommunicationManagerInfo cs = (CommunicationManagerInfo)o;

      // Objects.equals treats two nulls as equal, so an unset field matches an unset field. All
      // six fields must match, the same fields hashCode reads.
      if (!Objects.equals(getName(), cs.getName()))
      {
         return false;
      }
      if (!Objects.equals(getHost(), cs.getHost()))
      {
         return false;
      }
      if (!Objects.equals(getPort(), cs.getPort()))
      {
         return false;
      }
      if (!Objects.equals(getDescription(), cs.getDescription()))
      {
         return false;
      }
      if (!Objects.equals(isDefault(), cs.isDefault()))
      {
         return false;
      }
      if (!Objects.equals(isLocal(), cs.isLocal()))
      {
         return false;
      }

      return true;
   }

   /**
    * One attribute per field; Default and Local correspond to setDefault and setLocal, each of
    * which also has an overload that takes a String.
    */
   static final EntryAttribute entryAttributes[] = new EntryAttribute[] { new EntryAttribute("Name", true), //$NON-NLS-1$
         new EntryAttribute("Description", true), //$NON-NLS-1$
         new EntryAttribute("Host", true), //$NON-NLS-1$
         new EntryAttribute("Port", true), //$NON-NLS-1$
         new EntryAttribute("Default", true), //$NON-NLS-1$
         new EntryAttribute("Local", true) }; //$NON-NLS-1$

   /**
    * No child elements and no rewriting of obsolete values for this element.
    */
   static final EntryChild entryChildren[] = new EntryChild[] { };

   static final ObsoleteValue obsoleteValues[] = new ObsoleteValue[] { };

   /**
    * @see com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder#getEntryAttributes()
    */
   @Override
   public EntryAttribute[] getEntryAttributes()
   {
      return entryAttributes;
   }

   /**
    * @see com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder#getEntryChildren()
    */
   @Override
   public EntryChild[] getEntryChildren()
   {
      return entryChildren;
   }

   /**
    * @see com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder#getObsoleteValues()
    */
   public ObsoleteValue[] getObsoleteValues()
   {
      return obsoleteValues;
   }

   /**
    * @see com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder#getElementTag()
    */
   @Override
   public String getElementTag()
   {
      return "COMMUNICATION_MANAGER_INFO"; //$NON-NLS-1$
   }
}
