package com.elnetec.dfdm.uisupport;

import javax.swing.ImageIcon;

/**
 * Lazily loaded icon accessors for data model items (rules, selection criteria, tasks, users,
 * variables, XML nodes and cross references), including their expanded and invalid variants.
 */
@SuppressWarnings("nls")
public class GIFConstants
    {
      /**
       * Every icon field starts null and is filled on the first call to its getter. All reads and
       * writes of these fields inside the getters happen while holding the GIFConstants.class
       * monitor. Each getter has its own field, so an expanded or invalid variant never replaces
       * the plain icon.
       */
      private static ImageIcon recordinstance_target_invalid               = null;
      private static ImageIcon recordinstanceset                           = null;
      private static ImageIcon recordinstanceset_expanded                  = null;
      private static ImageIcon recordinstanceset_invalid                   = null;
      private static ImageIcon rule                                        = null;
      private static ImageIcon rule_expanded                               = null;
      private static ImageIcon rule_invalid                                = null;
      private static ImageIcon rulebody                                    = null;
      private static ImageIcon rulebody_expanded                           = null;
      private static ImageIcon rulebody_invalid                            = null;
      private static ImageIcon ruleset                                     = null;
      private static ImageIcon ruleset_expanded                            = null;
      private static ImageIcon ruleset_invalid                             = null;
      private static ImageIcon selectioncriteria                           = null;
      private static ImageIcon selectioncriteria_expanded                  = null;
      private static ImageIcon selectioncriteria_invalid                   = null;
      private static ImageIcon selectioncriteriaset                        = null;
      private static ImageIcon selectioncriteriaset_expanded               = null;
      private static ImageIcon selectioncriteriaset_invalid                = null;
      private static ImageIcon smalllock                                   = null;
      private static ImageIcon smalllockfiltered                           = null;
      private static ImageIcon sqlstatement                                = null;
      private static ImageIcon sqlstatement_expanded                       = null;
      private static ImageIcon sqlstatement_invalid                        = null;
      private static ImageIcon task                                        = null;
      private static ImageIcon task_expanded                               = null;
      private static ImageIcon task_invalid                                = null;
      private static ImageIcon taskset                                     = null;
      private static ImageIcon taskset_expanded                            = null;
      private static ImageIcon taskset_invalid                             = null;
      private static ImageIcon updateoptions                               = null;
      private static ImageIcon updateoptions_expanded                      = null;
      private static ImageIcon updateoptions_invalid                       = null;
      private static ImageIcon user                                        = null;
      private static ImageIcon user_expanded                               = null;
      private static ImageIcon user_invalid                                = null;
      private static ImageIcon userset                                     = null;
      private static ImageIcon userset_expanded                            = null;
      private static ImageIcon userset_invalid                             = null;
      private static ImageIcon variablefield                               = null;
      private static ImageIcon variablefield_expanded                      = null;
      private static ImageIcon variablefield_invalid                       = null;
      private static ImageIcon variableset                                 = null;
      private static ImageIcon variableset_expanded                        = null;
      private static ImageIcon variableset_invalid                         = null;
      private static ImageIcon warning                                     = null;
      private static ImageIcon where                                       = null;
      private static ImageIcon where_expanded                              = null;
      private static ImageIcon where_invalid                               = null;
      /**
       * Named while_icon because "while" is a reserved word in Java and cannot be a field name.
       * The getter is still getWhile.
       */
      private static ImageIcon while_icon                                  = null;
      private static ImageIcon while_expanded                              = null;
      private static ImageIcon while_invalid                               = null;
      private static ImageIcon xmlgroup                                    = null;
      private static ImageIcon protectedxmlgroup                           = null;
      private static ImageIcon xmlmixed                                    = null;
      private static ImageIcon protectedxmlmixed                           = null;
      private static ImageIcon xmloccurs                                   = null;
      private static ImageIcon protectedxmloccurs                          = null;
      private static ImageIcon xref                                        = null;
      private static ImageIcon xref_expanded                               = null;
      private static ImageIcon xref_invalid                                = null;
      private static ImageIcon xrefexpression                              = null;
      private static ImageIcon xrefexpression_expanded                     = null;
      private static ImageIcon xrefexpression_invalid                      = null;
      private static ImageIcon xrefexpression_warning                      = null;
      private static ImageIcon xrefsegment                                 = null;
      private static ImageIcon xrefsegment_expanded                        = null;

      /**
       * Builds the invalid form of the record instance target icon from
       * getRecordInstance_Target(). That base icon is loaded and cached first if no earlier call
       * has done so.
       */
      public static ImageIcon getRecordInstance_Target_Invalid()
      {
        // All getters lock the same monitor, GIFConstants.class. So at most one icon is loaded at
        // a time, and a slow first load makes every other getter wait until it finishes. Any other
        // code that synchronizes on GIFConstants.class also contends with these getters.
        synchronized (GIFConstants.class)
        {
          // The check is only for null, so a load or derivation that yields null is not
          // remembered. It is attempted again on the next call, and that call returns null again
          // if the load fails again.
          if (GIFConstants.recordinstance_target_invalid == null)
          {
            // Calling another getter here while already holding the class monitor does not
            // deadlock, because Java monitors are reentrant for the thread that owns them.
            GIFConstants.recordinstance_target_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRecordInstance_Target());
          }
        }
        // The field is read after the lock is released. The getters only ever move a field from
        // null to an icon, never back to null. So a non-null value seen here stays the same on
        // later calls.
        return GIFConstants.recordinstance_target_invalid;
      }

      /**
       * The plain set icon is loaded from the datamodelicons folder. The _Invalid getter for the
       * same item type derives its icon from this one.
       */
      public static ImageIcon getRecordInstanceSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstanceset == null)
          {
            // The resource path is passed unchanged to loadImageIcon. Renaming or moving the GIF
            // means changing this string, and no compiler check catches a mismatch.
            GIFConstants.recordinstanceset = GIFConstants.loadImageIcon("datamodelicons/recordinstanceset.gif");
          }
        }
        return GIFConstants.recordinstanceset;
      }

      public static ImageIcon getRecordInstanceSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstanceset_expanded == null)
          {
            GIFConstants.recordinstanceset_expanded = GIFConstants.loadImageIcon("datamodelicons/recordinstanceset_expanded.gif");
          }
        }
        return GIFConstants.recordinstanceset_expanded;
      }

      public static ImageIcon getRecordInstanceSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.recordinstanceset_invalid == null)
          {
            // The invalid variant is always built from the plain (collapsed) icon, never from the
            // expanded one. So an invalid node looks the same whether or not it is expanded.
            GIFConstants.recordinstanceset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRecordInstanceSet());
          }
        }
        return GIFConstants.recordinstanceset_invalid;
      }

      /**
       * Same lazy pattern as the set icons. The plain, expanded and invalid rule icons are three
       * separate cached fields.
       */
      public static ImageIcon getRule()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rule == null)
          {
            GIFConstants.rule = GIFConstants.loadImageIcon("datamodelicons/rule.gif");
          }
        }
        return GIFConstants.rule;
      }

      public static ImageIcon getRule_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rule_expanded == null)
          {
            GIFConstants.rule_expanded = GIFConstants.loadImageIcon("datamodelicons/rule_expanded.gif");
          }
        }
        return GIFConstants.rule_expanded;
      }

      public static ImageIcon getRule_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rule_invalid == null)
          {
            // getRule() runs under the lock already held. On a first call, both rule and
            // rule_invalid are filled in this one step.
            GIFConstants.rule_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRule());
          }
        }
        return GIFConstants.rule_invalid;
      }

      public static ImageIcon getRuleBody()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rulebody == null)
          {
            GIFConstants.rulebody = GIFConstants.loadImageIcon("datamodelicons/rulebody.gif");
          }
        }
        return GIFConstants.rulebody;
      }

      public static ImageIcon getRuleBody_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rulebody_expanded == null)
          {
            GIFConstants.rulebody_expanded = GIFConstants.loadImageIcon("datamodelicons/rulebody_expanded.gif");
          }
        }
        return GIFConstants.rulebody_expanded;
      }

      public static ImageIcon getRuleBody_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.rulebody_invalid == null)
          {
            GIFConstants.rulebody_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRuleBody());
          }
        }
        return GIFConstants.rulebody_invalid;
      }

      public static ImageIcon getRuleSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.ruleset == null)
          {
            GIFConstants.ruleset = GIFConstants.loadImageIcon("datamodelicons/ruleset.gif");
          }
        }
        return GIFConstants.ruleset;
      }

      public static ImageIcon getRuleSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.ruleset_expanded == null)
          {
            GIFConstants.ruleset_expanded = GIFConstants.loadImageIcon("datamodelicons/ruleset_expanded.gif");
          }
        }
        return GIFConstants.ruleset_expanded;
      }

      public static ImageIcon getRuleSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.ruleset_invalid == null)
          {
            GIFConstants.ruleset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getRuleSet());
          }
        }
        return GIFConstants.ruleset_invalid;
      }

      public static ImageIcon getSelCriAppIcon()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria == null)
          {
            // selcri.png is a PNG at the root of the icon location, not under datamodelicons.
            GIFConstants.selectioncriteria = GIFConstants.loadImageIcon("selcri.png");
          }
        }
        return GIFConstants.selectioncriteria;
      }

      public static ImageIcon getSelectionCriteria()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria == null)
          {
            GIFConstants.selectioncriteria = GIFConstants.loadImageIcon("datamodelicons/selectioncriteria.gif");
          }
        }
        return GIFConstants.selectioncriteria;
      }

      public static ImageIcon getSelectionCriteria_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria_expanded == null)
          {
            GIFConstants.selectioncriteria_expanded = GIFConstants.loadImageIcon("datamodelicons/selectioncriteria_expanded.gif");
          }
        }
        return GIFConstants.selectioncriteria_expanded;
      }

      public static ImageIcon getSelectionCriteria_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteria_invalid == null)
          {
            GIFConstants.selectioncriteria_invalid = GIFConstants.getInvalidIcon(GIFConstants.getSelectionCriteria());
          }
        }
        return GIFConstants.selectioncriteria_invalid;
      }

      public static ImageIcon getSelectionCriteriaSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteriaset == null)
          {
            GIFConstants.selectioncriteriaset = GIFConstants.loadImageIcon("datamodelicons/selectioncriteriaset.gif");
          }
        }
        return GIFConstants.selectioncriteriaset;
      }

      public static ImageIcon getSelectionCriteriaSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteriaset_expanded == null)
          {
            GIFConstants.selectioncriteriaset_expanded = GIFConstants.loadImageIcon("datamodelicons/selectioncriteriaset_expanded.gif");
          }
        }
        return GIFConstants.selectioncriteriaset_expanded;
      }

      public static ImageIcon getSelectionCriteriaSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.selectioncriteriaset_invalid == null)
          {
            GIFConstants.selectioncriteriaset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getSelectionCriteriaSet());
          }
        }
        return GIFConstants.selectioncriteriaset_invalid;
      }

      /**
       * smalllock.gif lives at the root of the icon location, outside datamodelicons.
       */
      public static ImageIcon getSmallLock()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.smalllock == null)
          {
            GIFConstants.smalllock = GIFConstants.loadImageIcon("smalllock.gif");
          }
        }
        return GIFConstants.smalllock;
      }

      /**
       * The lowercase method name is part of the public API. Callers must use this exact spelling,
       * and renaming it breaks them.
       */
      public static ImageIcon getsmalllockfiltered()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.smalllockfiltered == null)
          {
            GIFConstants.smalllockfiltered = GIFConstants.loadImageIcon("smalllockfiltered.gif");
          }
        }
        return GIFConstants.smalllockfiltered;
      }

      public static ImageIcon getSQLStatement()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.sqlstatement == null)
          {
            // The SQL statement icons are PNG files, unlike the GIFs used for most other data
            // model items.
            GIFConstants.sqlstatement = GIFConstants.loadImageIcon("datamodelicons/sqlstatement.png");
          }
        }
        return GIFConstants.sqlstatement;
      }

      public static ImageIcon getSQLStatement_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.sqlstatement_expanded == null)
          {
            // Uses the same resource path as getSQLStatement, so the expanded SQL statement shows
            // the same image as the collapsed one. It is still cached in its own field.
            GIFConstants.sqlstatement_expanded = GIFConstants.loadImageIcon("datamodelicons/sqlstatement.png");
          }
        }
        return GIFConstants.sqlstatement_expanded;
      }

      public static ImageIcon getSQLStatement_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.sqlstatement_invalid == null)
          {
            // Built from the collapsed SQL statement icon, like the other invalid variants.
            GIFConstants.sqlstatement_invalid = GIFConstants.getInvalidIcon(GIFConstants.getSQLStatement());
          }
        }
        return GIFConstants.sqlstatement_invalid;
      }

      public static ImageIcon getTask()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.task == null)
          {
            GIFConstants.task = GIFConstants.loadImageIcon("datamodelicons/task.gif");
          }
        }
        return GIFConstants.task;
      }

      public static ImageIcon getTask_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.task_expanded == null)
          {
            GIFConstants.task_expanded = GIFConstants.loadImageIcon("datamodelicons/task_expanded.gif");
          }
        }
        return GIFConstants.task_expanded;
      }

      public static ImageIcon getTask_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.task_invalid == null)
          {
            GIFConstants.task_invalid = GIFConstants.getInvalidIcon(GIFConstants.getTask());
          }
        }
        return GIFConstants.task_invalid;
      }

      public static ImageIcon getTaskSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.taskset == null)
          {
            GIFConstants.taskset = GIFConstants.loadImageIcon("datamodelicons/taskset.gif");
          }
        }
        return GIFConstants.taskset;
      }

      public static ImageIcon getTaskSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.taskset_expanded == null)
          {
            GIFConstants.taskset_expanded = GIFConstants.loadImageIcon("datamodelicons/taskset_expanded.gif");
          }
        }
        return GIFConstants.taskset_expanded;
      }

      public static ImageIcon getTaskSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.taskset_invalid == null)
          {
            GIFConstants.taskset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getTaskSet());
          }
        }
        return GIFConstants.taskset_invalid;
      }

      /**
       * The update options icons follow the plain, expanded and invalid triple used for most item
       * types.
       */
      public static ImageIcon getUpdateOptions()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.updateoptions == null)
          {
            GIFConstants.updateoptions = GIFConstants.loadImageIcon("datamodelicons/updateoptions.gif");
          }
        }
        return GIFConstants.updateoptions;
      }

      public static ImageIcon getUpdateOptions_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.updateoptions_expanded == null)
          {
            GIFConstants.updateoptions_expanded = GIFConstants.loadImageIcon("datamodelicons/updateoptions_expanded.gif");
          }
        }
        return GIFConstants.updateoptions_expanded;
      }

      public static ImageIcon getUpdateOptions_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.updateoptions_invalid == null)
          {
            GIFConstants.updateoptions_invalid = GIFConstants.getInvalidIcon(GIFConstants.getUpdateOptions());
          }
        }
        return GIFConstants.updateoptions_invalid;
      }

      public static ImageIcon getUser()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.user == null)
          {
            GIFConstants.user = GIFConstants.loadImageIcon("datamodelicons/user.gif");
          }
        }
        return GIFConstants.user;
      }

      public static ImageIcon getUser_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.user_expanded == null)
          {
            GIFConstants.user_expanded = GIFConstants.loadImageIcon("datamodelicons/user_expanded.gif");
          }
        }
        return GIFConstants.user_expanded;
      }

      public static ImageIcon getUser_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.user_invalid == null)
          {
            // As with every invalid getter, asking for the invalid icon first also loads and
            // caches the plain user icon.
            GIFConstants.user_invalid = GIFConstants.getInvalidIcon(GIFConstants.getUser());
          }
        }
        return GIFConstants.user_invalid;
      }

      public static ImageIcon getUserSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.userset == null)
          {
            GIFConstants.userset = GIFConstants.loadImageIcon("datamodelicons/userset.gif");
          }
        }
        return GIFConstants.userset;
      }

      public static ImageIcon getUserSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.userset_expanded == null)
          {
            GIFConstants.userset_expanded = GIFConstants.loadImageIcon("datamodelicons/userset_expanded.gif");
          }
        }
        return GIFConstants.userset_expanded;
      }

      public static ImageIcon getUserSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.userset_invalid == null)
          {
            GIFConstants.userset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getUserSet());
          }
        }
        return GIFConstants.userset_invalid;
      }

      public static ImageIcon getVariableField()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variablefield == null)
          {
            GIFConstants.variablefield = GIFConstants.loadImageIcon("datamodelicons/variablefield.gif");
          }
        }
        return GIFConstants.variablefield;
      }

      public static ImageIcon getVariableField_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variablefield_expanded == null)
          {
            GIFConstants.variablefield_expanded = GIFConstants.loadImageIcon("datamodelicons/variablefield_expanded.gif");
          }
        }
        return GIFConstants.variablefield_expanded;
      }

      public static ImageIcon getVariableField_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variablefield_invalid == null)
          {
            GIFConstants.variablefield_invalid = GIFConstants.getInvalidIcon(GIFConstants.getVariableField());
          }
        }
        return GIFConstants.variablefield_invalid;
      }

      public static ImageIcon getVariableSet()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variableset == null)
          {
            GIFConstants.variableset = GIFConstants.loadImageIcon("datamodelicons/variableset.gif");
          }
        }
        return GIFConstants.variableset;
      }

      public static ImageIcon getVariableSet_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variableset_expanded == null)
          {
            GIFConstants.variableset_expanded = GIFConstants.loadImageIcon("datamodelicons/variableset_expanded.gif");
          }
        }
        return GIFConstants.variableset_expanded;
      }

      public static ImageIcon getVariableSet_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.variableset_invalid == null)
          {
            GIFConstants.variableset_invalid = GIFConstants.getInvalidIcon(GIFConstants.getVariableSet());
          }
        }
        return GIFConstants.variableset_invalid;
      }

      /**
       * warning.gif is loaded from the root of the icon location. This is a standalone icon and
       * does not share a field with getXRefExpression_Warning.
       */
      public static ImageIcon getWarning()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.warning == null)
          {
            GIFConstants.warning = GIFConstants.loadImageIcon("warning.gif");
          }
        }
        return GIFConstants.warning;
      }

      public static ImageIcon getWhere()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.where == null)
          {
            GIFConstants.where = GIFConstants.loadImageIcon("datamodelicons/where.gif");
          }
        }
        return GIFConstants.where;
      }

      public static ImageIcon getWhere_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.where_expanded == null)
          {
            GIFConstants.where_expanded = GIFConstants.loadImageIcon("datamodelicons/where_expanded.gif");
          }
        }
        return GIFConstants.where_expanded;
      }

      public static ImageIcon getWhere_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.where_invalid == null)
          {
            GIFConstants.where_invalid = GIFConstants.getInvalidIcon(GIFConstants.getWhere());
          }
        }
        return GIFConstants.where_invalid;
      }

      /**
       * Returns the while_icon field. Only the field name differs from the getter name.
       */
      public static ImageIcon getWhile()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.while_icon == null)
          {
            GIFConstants.while_icon = GIFConstants.loadImageIcon("datamodelicons/while.gif");
          }
        }
        return GIFConstants.while_icon;
      }

      public static ImageIcon getWhile_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.while_expanded == null)
          {
            GIFConstants.while_expanded = GIFConstants.loadImageIcon("datamodelicons/while_expanded.gif");
          }
        }
        return GIFConstants.while_expanded;
      }

      public static ImageIcon getWhile_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.while_invalid == null)
          {
            // getWhile() rather than the field is used here, so the base icon is loaded if it is
            // still null.
            GIFConstants.while_invalid = GIFConstants.getInvalidIcon(GIFConstants.getWhile());
          }
        }
        return GIFConstants.while_invalid;
      }

      public static ImageIcon getXmlGroup()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xmlgroup == null)
          {
            GIFConstants.xmlgroup = GIFConstants.loadImageIcon("datamodelicons/xmlgroup.gif");
          }
        }
        return GIFConstants.xmlgroup;
      }

      /**
       * The protected XML icons are PNGs at the root of the icon location, while the unprotected
       * XML icons are GIFs under datamodelicons. Each protected icon has its own field and is not
       * derived from the matching unprotected icon.
       */
      public static ImageIcon getProtectedXmlGroup()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.protectedxmlgroup == null)
          {
            // A protected group icon and a plain group icon are cached independently, so loading
            // one never loads the other.
            GIFConstants.protectedxmlgroup = GIFConstants.loadImageIcon("protectedxml_group.png");
          }
        }
        return GIFConstants.protectedxmlgroup;
      }

      public static ImageIcon getXmlMixed()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xmlmixed == null)
          {
            GIFConstants.xmlmixed = GIFConstants.loadImageIcon("datamodelicons/xmlmixed.gif");
          }
        }
        return GIFConstants.xmlmixed;
      }

      public static ImageIcon getProtectedXmlMixed()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.protectedxmlmixed == null)
          {
            GIFConstants.protectedxmlmixed = GIFConstants.loadImageIcon("protectedxml_mixed.png");
          }
        }
        return GIFConstants.protectedxmlmixed;
      }

      /**
       * The XML group, mixed and occurs icons have no expanded or invalid getters here. Each has
       * only a plain form and a protected form.
       */
      public static ImageIcon getXmlOccurs()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xmloccurs == null)
          {
            GIFConstants.xmloccurs = GIFConstants.loadImageIcon("datamodelicons/xmloccurs.gif");
          }
        }
        return GIFConstants.xmloccurs;
      }

      public static ImageIcon getProtectedXmlOccurs()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.protectedxmloccurs == null)
          {
            GIFConstants.protectedxmloccurs = GIFConstants.loadImageIcon("protectedxml_occurs.png");
          }
        }
        return GIFConstants.protectedxmloccurs;
      }

      public static ImageIcon getXRef()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xref == null)
          {
            GIFConstants.xref = GIFConstants.loadImageIcon("datamodelicons/xref.gif");
          }
        }
        return GIFConstants.xref;
      }

      public static ImageIcon getXRef_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xref_expanded == null)
          {
            GIFConstants.xref_expanded = GIFConstants.loadImageIcon("datamodelicons/xref_expanded.gif");
          }
        }
        return GIFConstants.xref_expanded;
      }

      public static ImageIcon getXRef_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xref_invalid == null)
          {
            GIFConstants.xref_invalid = GIFConstants.getInvalidIcon(GIFConstants.getXRef());
          }
        }
        return GIFConstants.xref_invalid;
      }

      public static ImageIcon getXRefExpression()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression == null)
          {
            GIFConstants.xrefexpression = GIFConstants.loadImageIcon("datamodelicons/xrefexpression.gif");
          }
        }
        return GIFConstants.xrefexpression;
      }

      public static ImageIcon getXRefExpression_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression_expanded == null)
          {
            GIFConstants.xrefexpression_expanded = GIFConstants.loadImageIcon("datamodelicons/xrefexpression_expanded.gif");
          }
        }
        return GIFConstants.xrefexpression_expanded;
      }

      public static ImageIcon getXRefExpression_Invalid()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression_invalid == null)
          {
            GIFConstants.xrefexpression_invalid = GIFConstants.getInvalidIcon(GIFConstants.getXRefExpression());
          }
        }
        return GIFConstants.xrefexpression_invalid;
      }

      /**
       * This is the only derived variant here built with getWarningIcon instead of getInvalidIcon.
       * It is cached separately from xrefexpression_invalid, so both can exist side by side for
       * the same base icon.
       */
      public static ImageIcon getXRefExpression_Warning()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefexpression_warning == null)
          {
            // Like the invalid variants, it decorates the collapsed cross reference expression
            // icon. On a first call this also loads that base icon under the held lock.
            GIFConstants.xrefexpression_warning = GIFConstants.getWarningIcon(GIFConstants.getXRefExpression());
          }
        }
        return GIFConstants.xrefexpression_warning;
      }

      /**
       * The cross reference segment has plain and expanded getters only. Both are GIFs under
       * datamodelicons.
       */
      public static ImageIcon getXRefSegment()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefsegment == null)
          {
            GIFConstants.xrefsegment = GIFConstants.loadImageIcon("datamodelicons/xrefsegment.gif");
          }
        }
        return GIFConstants.xrefsegment;
      }

      public static ImageIcon getXRefSegment_Expanded()
      {
        synchronized (GIFConstants.class)
        {
          if (GIFConstants.xrefsegment_expanded == null)
          {
            GIFConstants.xrefsegment_expanded = GIFConstants.loadImageIcon("datamodelicons/xrefsegment_expanded.gif");
          }
        }
        return GIFConstants.xrefsegment_expanded;
      }
    }
