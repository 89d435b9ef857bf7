/*
 * Concrete rule entry that builds text forms of a rule from its return type, ordered parameter set
 * and body: a call expression with argument values, a typed signature, a placeholder signature and
 * HTML tooltips. The constructor creates the ParamSet and RuleBody children, and most methods then
 * walk getPARAMSET().getPARAM() in list order. Checks on the function type decide how argument
 * values are quoted for data-generation rules. Renaming and template creation hand the body
 * rewriting to an IDataModelHelper and rethrow its ExpressionValidationException as
 * DataModelException. The return type can also be inferred by typing every return statement in the
 * body.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.DMParam;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.INode;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.TypeHelper;
import com.elnetec.dfdm.ExpressionParser.ExpressionParser;
import com.elnetec.dfdm.cwexception.DataModelException;
import com.elnetec.dfdm.cwexception.ExpressionValidationException;
import com.elnetec.dfdm.datamodel.AbstractBaseDataModel;
import com.elnetec.dfdm.datamodel.FunctionType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.ParamType_ENUM;
import com.elnetec.dfdm.datamodel.RuleReturnType_ENUM;
import com.elnetec.dfdm.datamodel.helper.BaseDataModelHelper;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;

import lombok.SneakyThrows;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Rule extends com.elnetec.dfdm.datamodel.Rule implements IDataModelNamedEntry{
	
	public static final String DEFAULT_CATEGORY = "General";
	public static final String DEFAULT_NAME="DefaultRule";
	
	/**
	 * HTML fragments used to build the tooltips; endFont closes both the bold tag and the font tag
	 * that these open.
	 */
	private final String blueBoldHTML = "<B><font color=blue>";
	private final String blackBoldHTML = "<B><font color=black>";
	private static final String endFont = "</B></font>";
	
	public Rule(){
		// The return type is set to VOID here because getFunctionSignature and toEngineModelNode
		// call toString on it. The ParamSet and RuleBody children are created up front because the
		// signature, tooltip and invocation builders iterate getPARAMSET() and getRULEBODY()
		// without null checks.
		this.setDMVersion(getCurrentDMVersion());
		this.setName(DEFAULT_NAME);
		
		//Default return type
		this.setReturnType(RuleReturnType_ENUM.VOID);

		ParamSet paramSet = (ParamSet)createEntryChild(ParamSet.class);
		paramSet.setParent(this);
		setPARAMSET(paramSet);

		RuleBody ruleBody = (RuleBody)createEntryChild(RuleBody.class);
		ruleBody.setParent(this);
		setRULEBODY(ruleBody);
	}

	/**
	 * Joins the parameter values with commas, in PARAMSET order. A null value becomes the text
	 * null. For data-generation rules, STRING values may be wrapped in double quotes.
	 */
	protected String getParamValInvocationString(){
		StringBuffer exp = new StringBuffer();
		// This flag turns on only when the Function_Identifier parameter's value starts with a
		// quote. From then on, STRING values are appended unchanged; parameters that come before
		// it still use the unquoted rules.
		boolean quotedParamStrings = false;
		if( isDataGenerationFunction()){
			for(Iterator<com.elnetec.dfdm.datamodel.Param> itr = getPARAMSET().getPARAM().iterator(); itr.hasNext();){
				Param param = (Param) itr.next();
				if(exp.length() != 0){
					exp.append(",");
				}
				// The identifier parameter's stored value is replaced by
				// getFunctionCacheIdentifierValue(), quoted if the old value was quoted. In the
				// expression it is always appended in quotes. Example: value "\"x\"" with
				// identifier id stores "\"id\"" and appends "\"id\"".
				if(param.getName().equals("Function_Identifier")){
					if(param.getValue().substring(0, 1).equals("\"")){
						if(!quotedParamStrings){
							quotedParamStrings = true;
						}
					}
					String identifier = getFunctionCacheIdentifierValue();
					if(quotedParamStrings){
						param.setValue("\"" + identifier + "\"");
					}else{
						param.setValue(identifier);
					}
					exp.append("\"").append(identifier).append("\"");
				}else{
					if(param.getValue() != null){
						if(param.getType().equals(ParamType_ENUM.STRING)){
							// This branch is taken when the literal flag is set and is not FALSE.
							// A value is wrapped in quotes unless quoting is already on or the
							// value contains a quote. Example: abc gives "abc" when the flag is
							// off and abc when it is on.
							if(param.isLiteralString() != null && !param.isLiteralString().equals(Boolean_ENUM.FALSE)){
								if(quotedParamStrings){
									exp.append(param.getValue());
								}else{
									if(param.getValue().indexOf("\"") < 0){
										exp.append("\"").append(param.getValue()).append("\"");
									}else{
										exp.append(param.getValue());
									}
								}
							}else{
								// An explicit FALSE literal flag keeps the value raw. A null flag
								// falls through to the same quoting rules as a literal string.
								if(param.isLiteralString() != null){
									exp.append(param.getValue());
								}else{
									if(quotedParamStrings){
										exp.append(param.getValue());
									}else{
										if(param.getValue().indexOf("\"") < 0){
											exp.append("\"").append(param.getValue()).append("\"");
										}else{
											exp.append(param.getValue());
										}
									}
								}	
							}
						}else{
							exp.append(param.getValue());
						}
					}else{
						exp.append("null");
					}
				}
			}
		}else{
			// For rules that do not generate data, the values are joined as they are, e.g. 1,2 for
			// two parameters, with no quoting at all.
			for(Iterator<com.elnetec.dfdm.datamodel.Param> itr = getPARAMSET().getPARAM().iterator(); itr.hasNext();){
				Param param = (Param) itr.next();
				if(exp.length() != 0){
					exp.append(",");
				}
				if(param.getValue() != null){
					exp.append(param.getValue());
				}else{
					exp.append("null");
				}
			}
		}
		return exp.toString();
	}

	/**
	 * Builds the call text. A rule with no parent gets the RULE. prefix, e.g. a parentless rule
	 * Sum with values 1 and 2 gives RULE.Sum(1,2); a rule with a parent gives Sum(1,2).
	 */
	public String getDfltFuncInvokationExpression() {
		StringBuffer strBuf = null;
		if (this.getParent() == null){			
			strBuf = new StringBuffer("RULE."+getName());
		} 
		else 
		{
			strBuf = new StringBuffer(getName());
		}
		
		strBuf.append("(");
		strBuf.append(getParamValInvocationString());
		strBuf.append(")");
		
		return strBuf.toString();
	}

	public ExpressionParser getParser(){
		return null;
	}

	public BaseDataModel getMasterModel(){
		return null;
	}

	/**
	 * True for all six data-generation function types. These are the union of the user types
	 * checked below and the predefined types. A null function type gives false here and in the
	 * three checks that follow.
	 */
	public boolean isDataGenerationFunction(){
		if( this.getFunctionType() != null &&
				(
				(this.getFunctionType().equals(FunctionType_ENUM.CW_DATA_GENERATION)) ||
				(this.getFunctionType().equals(FunctionType_ENUM.WRAPPER_CW_DATA_GENERATION)) ||
				(this.getFunctionType().equals(FunctionType_ENUM.INNER_CW_DATA_GENERATION)) ||
				(this.getFunctionType().equals(FunctionType_ENUM.USER_DATA_GENERATION)) ||
				(this.getFunctionType().equals(FunctionType_ENUM.WRAPPER_USER_DATA_GENERATION)) ||
				(this.getFunctionType().equals(FunctionType_ENUM.INNER_USER_DATA_GENERATION)) 
				)){
			return true;
		}else{
			return false;
		}
	}

	public boolean isUserDataGenerationFunction(){
		if( this.getFunctionType() != null &&
				(
						(this.getFunctionType().equals(FunctionType_ENUM.USER_DATA_GENERATION)) ||
						(this.getFunctionType().equals(FunctionType_ENUM.WRAPPER_USER_DATA_GENERATION)) ||
						(this.getFunctionType().equals(FunctionType_ENUM.INNER_USER_DATA_GENERATION)) 
						)){
			return true;
		}else{
			return false;
		}
	}

	public boolean isPredefinedDataGenerationFunction(){
		if( this.getFunctionType() != null &&
				(
						(this.getFunctionType().equals(FunctionType_ENUM.CW_DATA_GENERATION)) ||
						(this.getFunctionType().equals(FunctionType_ENUM.WRAPPER_CW_DATA_GENERATION)) ||
						(this.getFunctionType().equals(FunctionType_ENUM.INNER_CW_DATA_GENERATION)) 
						)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Only the INNER variants of the user and predefined data-generation types count as inner
	 * rules; the WRAPPER variants are checked separately below.
	 */
	public boolean isInnerRule(){
		if( this.getFunctionType() != null &&
				(
						(this.getFunctionType().equals(FunctionType_ENUM.INNER_CW_DATA_GENERATION)) ||
						(this.getFunctionType().equals(FunctionType_ENUM.INNER_USER_DATA_GENERATION)) 
						)){
			return true;
		}else{
			return false;
		}
		
	}
	
	public boolean isWrapperRule(){
		if( this.getFunctionType() != null &&
				(
						(this.getFunctionType().equals(FunctionType_ENUM.WRAPPER_CW_DATA_GENERATION)) ||
						(this.getFunctionType().equals(FunctionType_ENUM.WRAPPER_USER_DATA_GENERATION)) 
						)){
			return true;
		}else{
			return false;
		}
		
	}	

	@Override
	public String getFunctionCacheIdentifierValue(){
		return null;
	}

	/**
	 * Builds an engine Rule node that carries the return type's text, plus one DMParam per
	 * parameter in list order. Each DMParam is built from the parameter's type name and the engine
	 * rule, then named. The node's name and OID are copied from this rule.
	 */
	public INode toEngineModelNode() {
		INode node=null;
		com.elnetec.dfdm.ExpressionParser.ExpressionModel.Rule engineRule=new com.elnetec.dfdm.ExpressionParser.ExpressionModel.Rule();
		
		RuleReturnType_ENUM returnType=this.getReturnType();
		engineRule.setReturnType(returnType.toString());
				
		ParamSet paramSet = (ParamSet)this.getPARAMSET();
		List<com.elnetec.dfdm.datamodel.Param> paramList = paramSet.getPARAM();

		Param param=null;
		ParamType_ENUM paramType=null;
		String paramName=null;
		DMParam engineParam=null;
					
		for(int i=0; i<paramList.size(); i++){			
			param=(Param)paramList.get(i);
			paramName=param.getName();
			paramType=param.getType();		
			engineParam=new DMParam(paramType.toString(),engineRule);
					
			engineParam.setName(paramName);
		}
		node=(INode)engineRule;
		
		node.setName(this.getName());
		node.setOID(this.getOID());
		
		return node;
	}
		
	/**
	 * get a ReferencedRuleName object by its name
	 *
	 * @param oldName
	 * @return
	 */
	public ReferencedRuleName getReferencedRuleNameByName(String oldName)
	{
		// The search compares only the text after the last dot of each stored rule name and
		// returns the first match. Example: a stored name RuleSet1.Calc matches oldName Calc. If
		// nothing matches, it returns null; null entries are skipped.
		int idx = -1;
		String strName = "";
		for (Iterator<com.elnetec.dfdm.datamodel.ReferencedRuleName> iter=this.getREFERENCEDRULENAME().iterator(); iter.hasNext();)
		{
			ReferencedRuleName refName = (ReferencedRuleName) iter.next();
			if (refName != null)
			{
				strName = refName.getRuleName();
				idx = strName.lastIndexOf(".");
				if (idx > -1)
				{
					strName = strName.substring(idx + 1);
				}
				if (strName.equals(oldName))
				{
					return refName;
				}
			}
		}
		return null;
	}

	/**
	 * add sub-rule name to the rule being saved
	 *
	 * @param name
	 */
	public void addReferencedRuleName(String name)
	{
		// Each added reference gets a fresh OID from BaseDataModelHelper. The list is created
		// lazily. The reference's parent is set to the list itself, not to this rule.
		ReferencedRuleName refRuleName = new ReferencedRuleName();
		refRuleName.setOID(BaseDataModelHelper.getNextOID());
		refRuleName.setRuleName(name);
		if (this.getREFERENCEDRULENAME() == null)
		{
			this.setREFERENCEDRULENAME(new ArrayList<>());
		}
		this.getREFERENCEDRULENAME().add(refRuleName);
		refRuleName.setParent(this.getREFERENCEDRULENAME());
	}

	/**
	 * The order of steps matters. The body is rewritten first, while getName() still returns the
	 * old name. The prototype is then rebuilt from the new name, and variables are requalified
	 * under the new name.
	 */
	public void rename_Rule(IDataModelHelper dataModelHelper,String ruleNameSaveAs) throws DataModelException{
		try{
			dataModelHelper.metaRuleRename(this.getRULEBODY(), true, ruleNameSaveAs,this.getName());// throws ExpressionValidationException
			this.setName(ruleNameSaveAs);
			this.setProtoType(getFunctionSignature());
			qualifyVarFieldsFromRuleName();		
		}catch(ExpressionValidationException ex){
			// The parser's error code, cause, parameters and object IDs are carried into a
			// DataModelException tied to the master model's project.
			DataModelException dm_ex=new DataModelException(ex.getErrorCode(),null,ex.getCause(),null,(Project)dataModelHelper.getMasterModel().getProject());
			dm_ex.setParms(ex.getParms());
			dm_ex.setObjIDs(ex.getObjIDs());
			throw dm_ex;
		}
	}

	/**
	 * Produces text such as R Sum( T a, T b  ). Each parameter adds "type name, ", and then only
	 * the last comma is deleted. With no parameters there is no comma to delete, so the result is
	 * R Sum(  ).
	 */
	public String getFunctionSignature(){
		StringBuffer strBuf = null;
		strBuf = new StringBuffer(this.getReturnType().toString()+" ");
		strBuf.append(this.getName()+"( ");

		Param param = null;
		for(Iterator<com.elnetec.dfdm.datamodel.Param> itr = getPARAMSET().getPARAM().iterator(); itr.hasNext();){
			param = (Param)  itr.next();
			strBuf.append(param.getType().toString()+" "+param.getName()+", ");
		}
		int idx = strBuf.lastIndexOf(",");
		if(idx > -1){
			strBuf.deleteCharAt(strBuf.lastIndexOf(","));
		}
		strBuf.append(" )");
		return strBuf.toString();
	}


	/**
	 * Renames the body's variables to the qualified form. Fields whose name already starts with
	 * the rule's current name are skipped. Any other name, for example Old.count or count, becomes
	 * the name built by getPartlyQualifiedName for the variable set, up to RuleSet, followed by
	 * .count. If the body has no variable set, nothing changes.
	 */
	public void qualifyVarFieldsFromRuleName(){
		VariableSet varSet= (VariableSet)this.getRULEBODY().getVARIABLESET();
		if(varSet==null){
			return;
		}
		for(Iterator<com.elnetec.dfdm.datamodel.Field> itr = varSet.getFIELD().iterator(); itr.hasNext();) {
			Field fld = (Field) itr.next();
			if (fld.getName().startsWith(this.getName()))
			{
				continue;
			}
			
			String varName=AbstractBaseDataModel.getPartlyQualifiedName(varSet,com.elnetec.dfdm.datamodel.RuleSet.class);
			int idx = fld.getName().lastIndexOf(".");
			if (idx > -1)
			{
				varName+=fld.getName().substring(idx);
			}
			else
			{
				varName+="."+fld.getName();
			}
			fld.setName(varName);
		}
	}
	
    @Override
	public String getToolTipText(MouseEvent evt) {
        // The short tooltip shows the rule name in blue bold, then the rule comment.
        StringBuffer tooltip = new StringBuffer("<html>");
        tooltip.append(blueBoldHTML + getName() + endFont + "<br>");
        tooltip.append(getComment() + "<br>");
        return tooltip.toString();
    }
	
	/**
	 * The full tooltip shows the signature, the description, and one line per parameter with its
	 * name in black bold and its comment, if it has one.
	 */
	public String getToolTipText() {
		
		
		Param param = null;
        StringBuffer tooltip = new StringBuffer("<html>");
        tooltip.append(blueBoldHTML + getFunctionSignature() + endFont + "<br>");
        tooltip.append(blueBoldHTML + "Description:" + endFont + "<br>");
        tooltip.append(getComment() + "<br>");
        tooltip.append(blueBoldHTML + "Parameters:" + endFont + "<br>");
		for(Iterator<com.elnetec.dfdm.datamodel.Param> itr = getPARAMSET().getPARAM().iterator(); itr.hasNext();){
			param = (Param)  itr.next();
		  	tooltip.append(blackBoldHTML + param.getName()+": " + endFont);
		  	if (param.getComment() != null) tooltip.append(param.getComment());
		  	tooltip.append("<br>");
        }
        return tooltip.toString();
    }	
	
	/**
	 * @param abs - current active data model
	 * @throws DataModelException 
	 * @return
	 */	
	public RuleReturnType_ENUM determineReturnTypeFromRuleBody(BaseDataModel abs) throws DataModelException{
		
		// Every return expression in the body is typed in turn. The first one sets the type, and
		// each later one must match it. Example: an INT return followed by a STRING return throws
		// error 80707 with the STRING and INT names. A body with no return statements gives VOID.
		RuleReturnType_ENUM ruleReturnType = RuleReturnType_ENUM.VOID;
		int count = 0;
		List<String> returnExpressions = ((RuleBody)this.getRULEBODY()).getReturnStatementList();
		
		for(Iterator<String> itr = returnExpressions.iterator(); itr.hasNext();){
		    String expression = itr.next();
		    RuleReturnType_ENUM currentType = getReturnTypeForExpression(expression, abs);
		    if (count > 0 && !currentType.equals(ruleReturnType)){
		    	// return statements yield inconsistent types
		    	throw new DataModelException(80707, 
												new Object[]{ currentType.toString(), ruleReturnType.toString() },
												abs.getConcreteProject()); 
		    }
		    else{
		       ruleReturnType = currentType;
		    }
		    count ++;
		}
		return ruleReturnType;
	}
		
	/**
	 * @param expression - the expression 
	 * @param abs - current active data model
	 * @return returnType - the expression return type
	 */		    
    protected RuleReturnType_ENUM getReturnTypeForExpression(String expression, BaseDataModel abs) {
        // A null expression, meaning a return with no value, gives VOID.
        RuleReturnType_ENUM returnType = RuleReturnType_ENUM.VOID;
        Object expressionObject = null;
		
		// Check for case when no value is returned.
		if (expression != null) {
		    // If the expression resolves to a Field or Param, that entry's declared type is used.
		    // Otherwise the expression is parsed and typed through TypeHelper, and a parse failure
		    // leaves the result as VOID.
		    expressionObject = abs.getObjectByQualifiedName(expression);
		
			String type = null;
			if (expressionObject instanceof Field) {
				Field fld = (Field)expressionObject;
				type =  fld.getType().toString();
				if (type != null)
			    	returnType = RuleReturnType_ENUM.parse(type);
			} else if (expressionObject instanceof Param) {
				Param param = (Param)expressionObject;
				type =  param.getType().toString();
				if (type != null)
			    	returnType = RuleReturnType_ENUM.parse(type); 
			}
			else {
				ExpressionParser eParser = abs.get_ExpressionParser();
				com.elnetec.dfdm.ExpressionParser.ExpressionModel.IExprNode root = null;
				try{
					root = eParser.ParseExpression(expression,abs);
					String typeString=TypeHelper.determineGUIType(root);
					returnType = RuleReturnType_ENUM.parse(typeString);
				}catch(ExpressionValidationException e){
					// unparseable expression: keep VOID
				}
			}
		}	
        return returnType;
    }
    
	/**
	 * Creates a template copy of this rule by cloning it, converting
	 * the expression names for template substitution and renaming
	 * the variables for the template.
	 *
	 * @param dataModelHelper
	 * @throws DataModelException
	 * @return
	 */
	@SneakyThrows
	public Rule getRuleTemplate(IDataModelHelper dataModelHelper) throws DataModelException{
		// The template is a clone of this rule. Its body names are converted to the rule-qualified
		// form and its variables are renamed to the partly qualified form, so this rule itself is
		// left unchanged. Parser failures are rethrown in the same way as in rename_Rule.
		Rule tmplRule = null;
		try{
			tmplRule = (Rule)this.clone();
			dataModelHelper.convertExpressionNames(tmplRule.getRULEBODY(), 
					IDataModelHelper.EXP_RULE_QUALIFIED, true);// throws ExpressionValidationException
			dataModelHelper.renameVariablesForTemplate(tmplRule, IDataModelHelper.EXP_PART_QUALIFIED);
		}catch(ExpressionValidationException ex){
			DataModelException cpro_ex=new DataModelException(ex.getErrorCode(),null,ex.getCause(),null,dataModelHelper.getMasterModel().getProject());
			cpro_ex.setParms(ex.getParms());
			cpro_ex.setObjIDs(ex.getObjIDs());
			throw cpro_ex;
		}		
		return(tmplRule);
	}	
	
	/**
	 * Returns the rule name followed by its parameter names as placeholders.
	 */
	public String getFunctionSignatureExpression(){
		
		// Example: parameters a and b give Sum(  <a>,  <b>  ). Each parameter adds " <name>, " and
		// only the final comma is removed.
		StringBuffer strBuf = new StringBuffer(this.getName()+"( ");

		Param param = null;
		for(Iterator<com.elnetec.dfdm.datamodel.Param> itr = getPARAMSET().getPARAM().iterator(); itr.hasNext();){
			param = (Param)  itr.next();
			strBuf.append(" <"+param.getName()+">, ");
		}
		int idx = strBuf.lastIndexOf(",");
		if(idx > -1){
			strBuf.deleteCharAt(strBuf.lastIndexOf(","));
		}
		strBuf.append(" )");
		return strBuf.toString();
	}
}
