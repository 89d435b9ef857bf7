/*
 * Rebuilds expression text from a parsed expression tree by a recursive walk, and can rewrite
 * model-reference names on the way according to an integer mode. getNewExpression handles a node
 * in a fixed order: it opens the node's wrapper (method name and "(", list "{", or a grouping
 * bracket), recurses into the first child, emits the node's own text, visits every further
 * sibling, and then closes what it opened. One StringBuffer is threaded through all calls and
 * returned at the end. For ModelNode names the mode picks a name-mapping helper, and the result is
 * written back with setName, so the tree is changed as well as printed. renameDataModelReferences
 * and getExpressionFromTree start the walk with a fresh buffer.
 */
package com.elnetec.dfdm.datamodel.helper;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BinaryNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.BreakNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ContinueNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ListNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.LiteralNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.MethodNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ModelNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.RawNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.ReturnNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.StringNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.UBitNotNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.UMinusNode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.UNotNode;
import com.elnetec.dfdm.datamodel.CWRenameException;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.VariableSet;
import com.elnetec.dfdm.datamodel.concrete.BaseDataModel;
import com.elnetec.dfdm.datamodel.concrete.DPProject;
import com.elnetec.dfdm.datamodel.concrete.Field;
import com.elnetec.dfdm.datamodel.concrete.Project;
import com.elnetec.dfdm.datamodel.concrete.RecordDef;
import com.elnetec.dfdm.datamodel.concrete.RuleBody;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class has convenience methods for querying or manipulating information about an expression tree
 * ({@link INode <code>INode</code>}) and a
 * {@link com.elnetec.dfdm.datamodel.concrete.BaseDataModel <code>BaseDataModel</code>}.
 */
public class ExpressionNameHelper {

   /**
    * Mode values for the qualificationLevel argument of getNewExpression; each one picks how
    * method names and ModelNode names are rewritten. A value not listed here, such as the 0 passed
    * by getExpressionFromTree, reproduces every name unchanged.
    */
   public static final int EXP_PROJ_QUALIFIED = 1;
   public static final int EXP_PART_QUALIFIED = 2;
   public static final int EXP_PROJ_RENAME = 3;
   public static final int EXP_PROJ_QUALIFIED_RULE = 4;
   public static final int EXP_META_RENAME = 5;
   public static final int EXP_CONNECTOR_RENAME = 6;
   public static final int EXP_RULE_QUALIFIED = 7;
   public static final int EXP_CONSTRAINT_PROJ_QUALIFIED = 8;
   public static final int EXP_REF_FUNC_RENAME = 9;
   public static final int EXP_OBJECT_REPLACE = 10;
   public static final int EXP_PARTLY_QUALIFY_BY_DATAMODEL_OBJECT = 11;
   public static final int EXP_QUALIFY_BY_DATAMODEL_OBJECT = 12;

   /**
    * Renames the data model references in the expression tree: names starting with the old name followed by a dot
    * get the old name replaced by the new name.
    * 
    * @param dataModel
    *                DataModel in scope for the rule expression
    * @param node
    *                to be renamed
    * @param oldName:
    *                the old name of the data model reference
    * @param newName:
    *                the new name of the data model reference
    * @return the updated expression with the renamed references.
    * @throws CWRenameException if the data model is <code>null</code>.
    */
   public static String renameDataModelReferences(BaseDataModel dataModel,
                                         INode node,
                                         String oldName,
                                         String newName) throws CWRenameException {

      // A null model is rejected up front with a fixed error code, although the rename mode itself
      // only does string replacement on node names.
      if (dataModel == null) {
         throw new CWRenameException(74053, null);
      }
      // Example with oldName "P1" and newName "P2": "P1.Rec.Fld" becomes "P2.Rec.Fld", while
      // "P10.Rec" is kept because the test needs "P1." including the dot. The names are also
      // changed in the tree itself.
      return ExpressionNameHelper.getNewExpression(node, new StringBuffer(), ExpressionNameHelper.EXP_PROJ_RENAME, newName,
         oldName, dataModel, null, null, null).toString();

   }

   /**
    * Builds a string representation of an expression starting with this node, including all children and sub-children of this node
    *
    * @param node the {@code INode} to start at
    * @return {@code String} representation of an expression
    */
   public static String getExpressionFromTree(INode node) {

      StringBuffer exp = new StringBuffer();
      // Mode 0 matches none of the constants, so method and model names come out as they are;
      // ModelNodes still go through setName, but with their own name.
      return getNewExpression(node, exp, 0, null, null, null, null, null, null).toString();
   }

   /**
    * Overloads the getNewExpression method with newName and oldName parameters are passed as empty strings.
    */
   private static StringBuffer getNewExpression(INode currentNode,
                                             StringBuffer subExpression,
                                             int specifier,
                                             BaseDataModel abs,
                                             Map objectSwapMap,
                                             IDataModelNamedEntry qualObj,
                                             String projectName) {

      // Used for the modes that need no old and new name; both are passed as empty strings.
      return ExpressionNameHelper.getNewExpression(currentNode, subExpression, specifier, "", "", abs, objectSwapMap,
         qualObj, projectName);
   }

   /**
    * Generates the new expression with the required fully qualified or partially qualified DM objects.
    */
   public static StringBuffer getNewExpression(INode currNode,
                                             StringBuffer subExpression,
                                             int qualificationLevel,
                                             String newName,
                                             String oldName,
                                             BaseDataModel dataModel,
                                             Map objectSwapMap,
                                             IDataModelNamedEntry qualObj,
                                             String projectName) {

      // meth records that an opening "(" was written and that children are comma-separated;
      // listPar does the same for "{" and "}"; paren records a grouping bracket around a binary
      // operator, which is closed but gets no commas. childNum is the index of the child being
      // visited.
      boolean meth = false;
      boolean listPar = false;
      boolean paren = false;
      int childNum = 0;

      // A null node adds nothing and returns the buffer, which ends the recursion at a missing
      // child.
      if (currNode == null) {
         return subExpression;
      }

      // A break is written as its name plus "()" and returns at once, so its children, if any, are
      // never visited.
      if (currNode instanceof BreakNode) {
         subExpression.append(currNode.getName());
         subExpression.append("()");
         return subExpression;
      }

      if (currNode instanceof MethodNode) {
         MethodNode methodNode = (MethodNode) currNode;

         if (qualificationLevel == EXP_PART_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_PARTLY_QUALIFY_BY_DATAMODEL_OBJECT) {
            // Partial qualification strips everything up to the first dot from lookup and rule
            // calls that start with projectName; with projectName "Proj", "Proj.RULE.calc" becomes
            // "RULE.calc".
            if (ExpressionNameHelper.isModelMethod(methodNode) && currNode.getName().startsWith(projectName)) {
               int index = methodNode.getName().indexOf(".");
               subExpression.append(methodNode.getName().substring(index + 1));
            }
            else {
               subExpression.append(methodNode.getName());
            }
            subExpression.append("(");
         }
         else if (qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED_RULE
               || qualificationLevel == ExpressionNameHelper.EXP_CONSTRAINT_PROJ_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_QUALIFY_BY_DATAMODEL_OBJECT) {
            String str;
            // The reverse of the partial case: a lookup or rule call gets projectName and a dot
            // put in front unless it already starts with it, so "RULE.calc" becomes
            // "Proj.RULE.calc".
            if (ExpressionNameHelper.isModelMethod(methodNode) && !(currNode.getName().startsWith(projectName))) {
               str = projectName + "." + currNode.getName();
               subExpression.append(str);
            }
            else {
               subExpression.append(currNode.getName());
            }
            subExpression.append("(");

         }
         else if (qualificationLevel == ExpressionNameHelper.EXP_RULE_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_OBJECT_REPLACE) {
            subExpression.append(currNode.getName());
            subExpression.append("(");
         }
         else if (qualificationLevel == EXP_PROJ_RENAME) {
            // The same dotted-prefix test as for ModelNodes; the method name is updated in the
            // tree before it is printed.
            if (currNode.getName().startsWith(oldName + ".")) {
               currNode.setName(currNode.getName().replaceFirst(oldName, newName));
            }
            subExpression.append(currNode.getName());
            subExpression.append("(");
         }
         else if (qualificationLevel == ExpressionNameHelper.EXP_META_RENAME
               || qualificationLevel == ExpressionNameHelper.EXP_CONNECTOR_RENAME) {
            subExpression.append(currNode.getName());
            subExpression.append("(");
         }
         else if (qualificationLevel == ExpressionNameHelper.EXP_REF_FUNC_RENAME) {
            // The whole method name is swapped for newName when its last dotted segment equals
            // that of oldName.
            subExpression.append(ExpressionNameHelper.getRefFunRenamedRule(currNode.getName(), newName, oldName));
            subExpression.append("(");
         }
         else {

            // send the original expression over.
            subExpression.append(currNode.getName());
            subExpression.append("(");
         }
         // Every MethodNode branch ends here, so the arguments of any method are comma-separated
         // and closed with ")".
         meth = true;
      }
      else if (currNode instanceof RawNode) {
         // A raw node is written as an EXPR(...) call, with its children as comma-separated
         // arguments.
         subExpression.append("EXPR(");
         meth = true;
      }
      else if (currNode instanceof ReturnNode) {
         subExpression.append("RETURN(");
         meth = true;
      }
      else if (currNode instanceof ListNode) {
         subExpression.append("{");
         listPar = true;
      }
      else if (currNode instanceof UNotNode || currNode instanceof UBitNotNode) {
         // Both unary operators print their own name and then wrap the operand in parentheses;
         // their name is not appended again after the first child, because the catch-all branch
         // below excludes them.
         subExpression.append(currNode.getName()).append("(");
         meth = true;
      }
      else if (currNode instanceof UMinusNode) {
         // Unary minus opens no parenthesis; a binary operand brackets itself below.
         subExpression.append("-");
         meth = false;
      }
      else if (currNode instanceof ContinueNode) {
         subExpression.append("CONTINUE(");
         meth = true;
      }
      else if (currNode instanceof BinaryNode && (currNode.getParent() != null)) {
         // Directly inside a RawNode no grouping bracket is added, because the EXPR( wrapper
         // already encloses the operands.
         if (!(currNode.getParent() instanceof RawNode)) {
            int currentPriority = ExpressionNameHelper.get_priority(currNode.getName());
            int parentPriority = ExpressionNameHelper.get_priority(currNode.getParent().getName());
            String parentName = currNode.getParent().getName();
            if (parentPriority > currentPriority || currNode.getParent() instanceof UMinusNode
                  || (parentPriority == currentPriority && !currNode.isFirstChild()
                        && (parentName == "-" || parentName == "/" || parentName == "%"))) {
               subExpression.append("(");
               paren = true;
            }
         }
      }
      else if (currNode instanceof ModelNode) {
         final ModelNode mNode = (ModelNode) currNode;
         // A ModelNode flagged to be emitted as an object is wrapped in OBJ(...), and meth makes
         // it close like a call.
         if (mNode.shouldEmitAsObject()) {
            subExpression.append("OBJ(");
            meth = true;
         }
      }

      // The first child is visited here, before the node's own text, which is what puts a binary
      // operator between its operands. The first group of modes goes through the overload that
      // blanks newName and oldName; the other two branches make the same call.
      if (qualificationLevel == EXP_PART_QUALIFIED || qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED
            || qualificationLevel == ExpressionNameHelper.EXP_OBJECT_REPLACE
            || qualificationLevel == ExpressionNameHelper.EXP_PARTLY_QUALIFY_BY_DATAMODEL_OBJECT
            || qualificationLevel == ExpressionNameHelper.EXP_QUALIFY_BY_DATAMODEL_OBJECT) {
         subExpression = ExpressionNameHelper.getNewExpression(currNode.getChild(childNum), subExpression,
            qualificationLevel, dataModel, objectSwapMap, qualObj, projectName);
      }
      else if (qualificationLevel == ExpressionNameHelper.EXP_PROJ_RENAME
            || qualificationLevel == ExpressionNameHelper.EXP_META_RENAME
            || qualificationLevel == ExpressionNameHelper.EXP_CONNECTOR_RENAME
            || qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED_RULE
            || qualificationLevel == ExpressionNameHelper.EXP_CONSTRAINT_PROJ_QUALIFIED
            || qualificationLevel == ExpressionNameHelper.EXP_REF_FUNC_RENAME
            || qualificationLevel == ExpressionNameHelper.EXP_RULE_QUALIFIED) {

         subExpression = ExpressionNameHelper.getNewExpression(currNode.getChild(childNum), subExpression,
            qualificationLevel, newName, oldName, dataModel, objectSwapMap, qualObj, projectName);
      }
      else {
         subExpression = ExpressionNameHelper.getNewExpression(currNode.getChild(childNum), subExpression,
            qualificationLevel, newName, oldName, dataModel, objectSwapMap, qualObj, projectName);
      }

      // A ModelNode's name is mapped and printed only after its first child, so any child text
      // comes before the name.
      if (currNode instanceof ModelNode) {
         if (currNode != null) {
            // Every branch below assigns this; it only stays empty when a helper returns "", as
            // replaceNodeName does for names not found in the model.
            String newNodeName = "";
            if (qualificationLevel == ExpressionNameHelper.EXP_PART_QUALIFIED) {
               newNodeName = ExpressionNameHelper.getRecDefPartlyQualifiedExpression(currNode.getName(), dataModel);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED) {
               newNodeName = ExpressionNameHelper.getRecDefQualifiedExpression(currNode.getName(), dataModel);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_PROJ_RENAME) {
               if (currNode.getName().startsWith(oldName + ".")) {
                  newNodeName = currNode.getName().replaceFirst(oldName, newName);
               }
               else {
                  newNodeName = currNode.getName();
               }
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_META_RENAME) {
               newNodeName = ExpressionNameHelper.getRenamedRuleExpression(currNode.getName(), oldName, newName);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_CONNECTOR_RENAME) {
               newNodeName = ExpressionNameHelper.getConnectRenamedRule(currNode.getName(), newName, oldName, dataModel);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED_RULE) {
               // In this mode oldName carries the rule qualification.
               newNodeName = ExpressionNameHelper.getFullyQualifiedExpressionForRule(currNode.getName(), oldName,
                  dataModel);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_RULE_QUALIFIED) {
               // Names already starting with the concrete project name and a dot lose that first
               // segment ("Proj.Rec.Fld" becomes "Rec.Fld"); all other names are qualified against
               // the rule qualification passed in oldName.
               if (currNode.getName().startsWith(dataModel.getConcreteProject().getName() + ".")) {

                  newNodeName = currNode.getName().substring(currNode.getName().indexOf(".") + 1);
               }
               else {
                  newNodeName = ExpressionNameHelper.getFullyQualifiedExpressionForRule(currNode.getName(), oldName,
                     dataModel);
               }
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_CONSTRAINT_PROJ_QUALIFIED) {
               // In this mode newName carries the qualification prefix for the constraint.
               newNodeName = ExpressionNameHelper.getQualifiedConstraintExp(currNode.getName(), newName, dataModel);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_REF_FUNC_RENAME) {
               // Reference-function renames change only method names, so model names are kept.
               newNodeName = currNode.getName();
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_OBJECT_REPLACE) {
               newNodeName = ExpressionNameHelper.replaceNodeName(currNode.getName(), objectSwapMap, dataModel);
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_PARTLY_QUALIFY_BY_DATAMODEL_OBJECT) {
               // The entry found for the node's qualified name and the runtime class name of
               // qualObj are passed to getPartlyQualifiedName.
               final IDataModelNamedEntry modelNode = dataModel.getObjectByQualifiedName(currNode.getName());
               newNodeName = BaseDataModel.getPartlyQualifiedName(modelNode, qualObj.getClass().getName());
            }
            else if (qualificationLevel == ExpressionNameHelper.EXP_QUALIFY_BY_DATAMODEL_OBJECT) {
               newNodeName = ExpressionNameHelper.qualifyByDataModelObject(currNode, qualObj, dataModel);
            }
            else {
               newNodeName = currNode.getName();
            }
            // The mapped name is stored back into the tree, so a later walk over the same tree
            // starts from the renamed names.
            currNode.setName(newNodeName);
         }
         subExpression.append(currNode.getName());

         // If this is a atomic element get the corresponding string value

      }
      else if (currNode instanceof LiteralNode || currNode instanceof StringNode) {
         // Literals and strings are printed through toString rather than getName.
         subExpression.append(currNode.toString());

         // append the name of all other nodes as they are
      }
      else if (!(currNode instanceof MethodNode) && !(currNode instanceof RawNode) && !(currNode instanceof ReturnNode)
            && !(currNode instanceof ListNode) && !(currNode instanceof UNotNode) && !(currNode instanceof UBitNotNode)
            && !(currNode instanceof UMinusNode) && !(currNode instanceof ContinueNode)) {
         subExpression.append(currNode.getName());
      }

      // recursively call this function with other children nodes
      while ((currNode.getChild(childNum) != null) && (currNode.getChild(childNum).getNextSibling() != null)) {
         childNum++;
         // separate arguments of method calls and items in list nodes by commas
         if ((meth || listPar) && (currNode.getChild(childNum) != null)) {
            subExpression.append(", ");
         }
         if (qualificationLevel == ExpressionNameHelper.EXP_PART_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_OBJECT_REPLACE
               || qualificationLevel == ExpressionNameHelper.EXP_PARTLY_QUALIFY_BY_DATAMODEL_OBJECT
               || qualificationLevel == ExpressionNameHelper.EXP_QUALIFY_BY_DATAMODEL_OBJECT) {
            subExpression = ExpressionNameHelper.getNewExpression(currNode.getChild(childNum), subExpression,
               qualificationLevel, dataModel, objectSwapMap, qualObj, projectName);
         }
         else if (qualificationLevel == ExpressionNameHelper.EXP_PROJ_RENAME
               || qualificationLevel == ExpressionNameHelper.EXP_META_RENAME
               || qualificationLevel == ExpressionNameHelper.EXP_CONNECTOR_RENAME
               || qualificationLevel == ExpressionNameHelper.EXP_PROJ_QUALIFIED_RULE
               || qualificationLevel == ExpressionNameHelper.EXP_CONSTRAINT_PROJ_QUALIFIED
               || qualificationLevel == ExpressionNameHelper.EXP_REF_FUNC_RENAME
               || qualificationLevel == ExpressionNameHelper.EXP_RULE_QUALIFIED) {

            // In these modes the second and later children get a null qualObj, while the first
            // child received the caller's value.
            subExpression = ExpressionNameHelper.getNewExpression(currNode.getChild(childNum), subExpression,
               qualificationLevel, newName, oldName, dataModel, objectSwapMap, null, projectName);
         }
         else {
            subExpression = ExpressionNameHelper.getNewExpression(currNode.getChild(childNum), subExpression,
               qualificationLevel, newName, oldName, dataModel, objectSwapMap, qualObj, projectName);
         }
      }

      // close all opening brace/parentheses depending on what nodes were entered
      if (meth || paren) {
         subExpression.append(")");
      }

      if (listPar) {
         subExpression.append("}");
      }

      return subExpression;
   }

   /**
    * True when the parser marks the call as a lookup or a rule, or when the name contains
    * "LOOKUP." or "RULE." anywhere, as in "Proj.RULE.calc".
    */
   public static boolean isModelMethod(MethodNode methodNode) {
      if (methodNode.isLookup() || methodNode.isRule()) {
         return true;
      }
      else {
         final String lookup = "LOOKUP.";
         final String rule = "RULE.";

         if (methodNode.getName().indexOf(lookup) > -1 || methodNode.getName().indexOf(rule) > -1) {
            return true;
         }
         else {
            return false;
         }
      }
   }

   /**
    * Returns the priority associated with the operator symbol; a higher value binds tighter.
    * 
    * @param c
    *                the operator symbol
    * @return int The priority value.
    */
   protected static int get_priority(String c) {

      // Higher numbers bind tighter; "=" and every symbol not listed share 0, the loosest level.
      // For example "+" gets 9 and "*" gets 10, so "+" under "*" is bracketed by getNewExpression.
      int p = 0; // default priority for all other symbols

      if (c == "=") {
         p = 0;
      }
      else if (c == "||") {
         p = 1;
      }
      else if (c == "&&") {
         p = 2;
      }
      else if (c == "|") {
         p = 3;
      }
      else if (c == "^") {
         p = 4;
      }
      else if (c == "&") {
         p = 5;
      }
      else if (c == "==" || c == "!=") {
         p = 6;
      }
      else if (c == ">" || c == "<" || c == ">=" || c == "<=") {
         p = 7;
      }
      else if (c == ">>" || c == "<<" || c == ">>>") {
         p = 8;
      }
      else if (c == "+" || c == "-") {
         p = 9;
      }
      else if (c == "*" || c == "/" || c == "%") {
         p = 10;
      }
      return p;
   }

   /**
    * Will rename the reference functions in the expression if the correspoding Data Object is renamed.
    * 
    * @param nodeName
    *                The method node name
    * @param newName
    *                should be the new entity name that is passed in.
    * @param oldName
    *                should be the old entity name that is passed in.
    * @return the new name if the last segment of the node name matches the old name, otherwise the node name
    */
   protected static String getRefFunRenamedRule(String nodeName, String newName, String oldName) {
      // Only the last dotted segments are compared, but a match replaces the whole name. Example:
      // nodeName "A.B.Old" with oldName "X.Old" and newName "New" returns "New", while "A.Old2" is
      // returned unchanged.
      String name = nodeName;
      String oldDataObjName = oldName;

      int index = name.lastIndexOf(".");
      if (index > -1) {
         name = name.substring(index + 1);
      }

      int idxOldName = oldDataObjName.lastIndexOf(".");
      if (idxOldName > -1) {
         oldDataObjName = oldDataObjName.substring(idxOldName + 1);
      }
      if (name.equals(oldDataObjName)) {
         return newName;
      }
      return nodeName;
   }

   /**
    * Names not found in the model are kept. A field in a variable set under a RuleBody becomes
    * "VAR." plus its last segment; other fields and record definitions lose their first segment
    * ("Proj.Rec.Fld" becomes "Rec.Fld"); an entry of any other type yields "".
    */
   public static String getRecDefPartlyQualifiedExpression(String modelNodeName, BaseDataModel abs) {
      String newName = "";

      IDataModelNamedEntry entry = abs.getObjectByQualifiedName(modelNodeName);

      if (entry == null) {
         newName = modelNodeName;
      }
      if (entry != null) {
         if (entry instanceof Field) {
            Field fld = (Field) entry;
            if (fld.getParent() instanceof VariableSet) {
               if (((VariableSet) fld.getParent()).getParent() instanceof RuleBody) {
                  newName = "VAR." + modelNodeName.substring(modelNodeName.lastIndexOf(".") + 1);
               }
               else {
                  newName = modelNodeName.substring(modelNodeName.indexOf(".") + 1);
               }
            }
            else {
               newName = modelNodeName.substring(modelNodeName.indexOf(".") + 1);
            }
         }
         else if (entry instanceof RecordDef) {
            newName = modelNodeName.substring(modelNodeName.indexOf(".") + 1);
         }
      }
      return newName;
   }

   /**
    * Returns the Fully Qualified name for the expression node
    * 
    * @param modelNodeName
    *                Name of the expression node
    * @param dataModel
    *                Data Model for the MetaModel
    * @return {@code String} Fully Qualified name
    */
   public static String getRecDefQualifiedExpression(String modelNodeName, BaseDataModel dataModel) {
      // Dotted names get the project name put in front unless they already start with it
      // ("Rec.Fld" becomes "Proj.Rec.Fld"); a name with no dot is treated as a variable, so "x"
      // becomes "Proj.VAR.x".
      String projName = dataModel.getProjectName();
      if (!(modelNodeName.indexOf(".") < 0)) {
         if (!(modelNodeName.startsWith(projName))) {
            modelNodeName = projName + "." + modelNodeName;
         }
      }
      else {
         projName = projName + ".VAR";
         modelNodeName = projName + "." + modelNodeName;
      }

      return modelNodeName;
   }

   /**
    * Get the renamed rule expression.
    */
   public static String getRenamedRuleExpression(String name, String oldDataObjName, String newDataObjName) {
      // s is where copying resumes and e is the next match. A match is replaced only when both
      // neighbours are delimiters, where the start and end of the string count as a space. Example
      // with old "Old" and new "New": "Proj.Old.Fld" becomes "Proj.New.Fld", while "Proj.OldX" is
      // kept because 'X' follows the match.
      int s = 0;
      int e = 0;
      int patternLength;
      char chStart;
      char chEnd;

      StringBuffer result = new StringBuffer();
      while ((e = name.indexOf(oldDataObjName, s)) >= 0) {
         chStart = ' ';
         chEnd = ' ';

         if (e != 0) {
            chStart = (name.substring(e - 1, e)).charAt(0);
         }
         patternLength = e + oldDataObjName.length();
         if (patternLength < name.length()) {
            chEnd = (name.substring(patternLength, patternLength + 1)).charAt(0);
         }

         if ((chStart == '.' && (chEnd == '.' || chEnd == ')' || chEnd == '(' || chEnd == ' '))
               || (chStart == ')' && (chEnd == '.' || chEnd == ')' || chEnd == '('))
               || (chStart == '(' && (chEnd == '.' || chEnd == ')' || chEnd == '('))
               || (chStart == ' ' && (chEnd == '.' || chEnd == ')' || chEnd == '(')) || chStart == ' ' && chEnd == ' ') {
            result.append(name.substring(s, e));
            result.append(newDataObjName);
            s = e + oldDataObjName.length();
         }
         else {

            result.append(name.substring(s, e));
            result.append(oldDataObjName);
            s = e + oldDataObjName.length();
         }
      }
      result.append(name.substring(s));
      return result.toString();
   }

   /**
    * Update the Rule Qualification with the ruleQualification string.
    */
   private static String getConnectRenamedRule(String name, String recDefSetName, String ruleQualification,
      BaseDataModel dataModel) {

      // ruleQualification arrives as the walk's oldName and recDefSetName as its newName. If the
      // first segment is not the project name, it is replaced by the qualification:
      // "Other.Rec.Fld" with "Q.R" gives "Q.R.Rec.Fld". Names without a dot are returned
      // unchanged.
      final String projName = dataModel.getConcreteProject().getName();
      final int idx = name.indexOf(".");

      if (idx > -1) {
         if (!(name.substring(0, idx).equals(projName))) {
            name = ruleQualification + name.substring(idx);

         }
         else if (recDefSetName != null) {
            // For a project-qualified name, a DPProject replaces every "DefaultRecordDefSet"; a
            // Project replaces "Source", and it replaces "Target" only when no "Source" was found.
            if (dataModel.getConcreteProject() instanceof DPProject) {
               name = ExpressionNameHelper.findReplace(name, "DefaultRecordDefSet", recDefSetName);
            }
            else if (dataModel.getConcreteProject() instanceof Project) {
               final String oldName = name;
               name = ExpressionNameHelper.findReplace(name, "Source", recDefSetName);
               if (oldName.equals(name)) {
                  name = ExpressionNameHelper.findReplace(name, "Target", recDefSetName);
               }
            }
         }
      }
      return name;
   }

   /**
    * Find String - replace string implementation
    */
   private static String findReplace(String source, String find, String replace) {
      // Scans left to right and replaces every non-overlapping occurrence; with no match the
      // result equals the source.
      StringBuffer destination = new StringBuffer();
      int last_index = 0;
      boolean finished = false;
      while (finished == false) {
         int index = source.indexOf(find, last_index);
         if (index >= 0) {
            /* Found one: */
            destination.append(source.substring(last_index, index));
            destination.append(replace);
            last_index = index + find.length();
         }
         else {
            destination.append(source.substring(last_index, source.length()));
            finished = true;
         }
      }
      return destination.toString();
   }

   /**
    * Gets the fully qualified expression if the Meta Model is a Model Meta.
    */
   public static String getFullyQualifiedExpressionForRule(String modelNodeName, String ruleQualification,
      BaseDataModel abs) {

      // If the node name already starts with the rule qualification, return it unchanged
      if (modelNodeName.startsWith(ruleQualification)) {
         return modelNodeName;
      }

      // if the model node starts with the rule qualification - the correct combination will get
      // build and exists
      // else replace the rule qualification with the metamodel.
      // else replace the data object in modelnode name with rule qualification.

      String newName = ruleQualification + "." + modelNodeName;

      // Candidates are tried in order, and the first one that the model resolves is returned. With
      // qualification "Proj.Meta", "Rec.Fld" is tried as "Proj.Meta.Rec.Fld" and then as
      // "Proj.Rec.Fld".
      IDataModelNamedEntry entry = abs.getObjectByQualifiedName(newName);
      if (entry != null) {
         return newName;
      }

      // For a variable path the first segment is swapped for the qualification: "X.VAR.v" becomes
      // "Proj.Meta.VAR.v".
      if (modelNodeName.indexOf(".VAR.") != -1) {
         newName = ruleQualification + modelNodeName.substring(modelNodeName.indexOf('.'), modelNodeName.length());
         entry = abs.getObjectByQualifiedName(newName);
         if (entry != null) {
            return newName;
         }
      }
      else {
         // The last segment of the qualification is dropped before the node name is appended; on
         // this path the qualification must contain a dot, otherwise substring gets -1 and throws.
         newName = ruleQualification.substring(0, ruleQualification.lastIndexOf(".")) + "." + modelNodeName;
         entry = abs.getObjectByQualifiedName(newName);
         if (entry != null) {
            return newName;
         }
      }

      // When no candidate resolves, the last one built is returned anyway.
      return newName;
   }

   /**
    * Prefixes the subexpression name with newStr, dropping the first two segments if it starts with the project name.
    * 
    * @param subExp
    *                The is existing subexpression node name
    * @param newStr
    *                the new qualification prefix
    * @return The new qualified name
    */
   private static String getQualifiedConstraintExp(String subExp, String newStr, BaseDataModel dataModel) {
      // Names that start with the project name lose their first two segments before the prefix is
      // added: with newStr "C", "Proj.Set.Rec.Fld" becomes "C.Rec.Fld", while "Rec.Fld" simply
      // becomes "C.Rec.Fld".
      final String projName = dataModel.getConcreteProject().getName();

      if (subExp.startsWith(projName)) {
         subExp = subExp.substring(subExp.indexOf(".") + 1);
         subExp = subExp.substring(subExp.indexOf(".") + 1);
      }
      subExp = newStr + "." + subExp;
      return subExp;
   }

   /**
    * Builds the fully qualified expression name by prefixing the node name with the qualified name of qualObj.
    */
   public static String qualifyByDataModelObject(INode node, IDataModelNamedEntry qualObj, BaseDataModel abs) {

      // The qualified name of qualObj, a dot and the node's own name, as in "Proj.Rec" plus "Fld"
      // giving "Proj.Rec.Fld"; abs is not consulted.
      StringBuffer fullyQualName = new StringBuffer(BaseDataModel.getQualifiedName(qualObj));
      fullyQualName.append(".");
      fullyQualName.append(node.getName());

      return fullyQualName.toString();
   }

   /**
    * The name is resolved to its model entry, which is then used as the key in replaceMap; the
    * result is the qualified name of the mapped value.
    */
   private static String replaceNodeName(String currNodeName, Map replaceMap, BaseDataModel abs) {
      String newNodeName = "";
      final Object rep = abs.getObjectByQualifiedName(currNodeName);

      // objects not found in the data model yield an empty name
      if (rep != null) {
         final Object val = replaceMap.get(rep);

         newNodeName = BaseDataModel.getQualifiedName(val);
      }

      return newNodeName;
   }

   /**
    * Scan the list and return the object.
    * 
    * @param dmentryLst
    *                DataModel's entry list.
    * @param name
    *                name of the object to be searched.
    * @return the matching entry, or <code>null</code> if none matches
    */
   public static IDataModelNamedEntry findInListUsingName(List<? extends IDataModelEntry> dmentryLst, String name) {
      // Only the last dotted segment is compared, so "Proj.Rec.Fld" is looked up as "Fld". The
      // first matching entry is returned, or null for an empty list or no match; each element must
      // implement IDataModelNamedEntry for the cast to succeed.
      if (name.indexOf('.') > -1) {
         name = name.substring(name.lastIndexOf('.') + 1);
      }
      IDataModelNamedEntry dmEntry = null;
      final Iterator<? extends IDataModelEntry> itr = dmentryLst.iterator();
      while (itr.hasNext()) {
         dmEntry = (IDataModelNamedEntry) itr.next();
         if (name.equals(dmEntry.getName())) {
            break;
         }
         else {
            dmEntry = null;
         }
      }
      return dmEntry;
   }
}
