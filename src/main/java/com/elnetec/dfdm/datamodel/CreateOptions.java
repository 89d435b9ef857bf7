/*
 * Abstract data-model node written as a CREATE_OPTIONS element. It holds two table-handling enum
 * options, a comment and a list of SqlStatement children. The static attribute and child tables
 * describe these properties to the base class by name: enum attributes name their class and its
 * static "parse" method, and the child entry names the getter, setter and adder below as strings.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class CreateOptions extends DataModelBaseWithXML
{
   private TargetTableFound_ENUM     _TargetTableFound;
   private TargetTableNotFound_ENUM  _TargetTableNotFound;
   private String                    _Comment;
   /**
    * Starts as an empty list, so addSQLStatement works on a new instance without any setup.
    */
   private List<SqlStatement>        _SQLSTATEMENT = new ArrayList<SqlStatement>();

   public TargetTableFound_ENUM getTargetTableFound()
   {
      return _TargetTableFound;
   }

   public void setTargetTableFound(final TargetTableFound_ENUM _TargetTableFound)
   {
      this._TargetTableFound = _TargetTableFound;
   }

   public TargetTableNotFound_ENUM getTargetTableNotFound()
   {
      return _TargetTableNotFound;
   }

   public void setTargetTableNotFound(final TargetTableNotFound_ENUM _TargetTableNotFound)
   {
      this._TargetTableNotFound = _TargetTableNotFound;
   }

   public String getComment()
   {
      return _Comment;
   }

   public void setComment(final String _Comment)
   {
      this._Comment = _Comment;
   }

   public List<SqlStatement> getSQLSTATEMENT()
   {
      return _SQLSTATEMENT;
   }

   /**
    * Leaves the field null, so getSQLSTATEMENT then returns null and addSQLStatement throws
    * NullPointerException until emptySQLSTATEMENT or setSQLSTATEMENT supplies a list again.
    */
   public void deleteSQLSTATEMENT()
   {
      this._SQLSTATEMENT = null;
   }

   /**
    * Assigns a new list instead of clearing, so a list a caller got earlier from getSQLSTATEMENT
    * keeps its entries.
    */
   public void emptySQLSTATEMENT()
   {
      this._SQLSTATEMENT = new ArrayList<SqlStatement>();
   }

   static final EntryAttribute entryAttributes[] = {new EntryAttribute("OID", true),
         new EntryAttribute("TargetTableFound", false, TargetTableFound_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
         new EntryAttribute("TargetTableNotFound", false, TargetTableNotFound_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
         new EntryAttribute("Comment")};

   /**
    * The three strings must match the method names in this class exactly, so renaming one of those
    * methods means updating the string here too.
    */
   static final EntryChild    entryChildren[]   = {new EntryChild(SqlStatement.class, "getSQLSTATEMENT", "setSQLSTATEMENT", "addSQLStatement")};

   static final ObsoleteValue obsoleteValues[]  = {};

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
      return "CREATE_OPTIONS";
   }

   /**
    * Keeps the caller's list itself rather than a copy, so the caller's later changes show up
    * here.
    */
   public void setSQLSTATEMENT(final List<SqlStatement> list)
   {
      _SQLSTATEMENT = list;
   }

   public void addSQLStatement(final com.elnetec.dfdm.datamodel.SqlStatement sqlStatement)
   {
      getSQLSTATEMENT().add(sqlStatement);
   }
}
