package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.ParserException;

/**
 * This is the abstract class which must extend the Rule class.
 */
abstract class AbstractExpressionRule extends Rule
{

	protected IModel	_model;

	/**
	 * Constructor
	 */
	protected AbstractExpressionRule(IModel model)
	{
		_model = model;
	}


	/**
	 * Create the parameter model nodes from the phase tree nodes.
	 */
	protected void createParameters( IExprNode tree )
	{
		// Depth first over the whole tree; each ModelNode becomes a parameter, and its children
		// are still visited.
		if (tree instanceof ModelNode)
		{
			DMParam parameter = createParameter(tree);
			// The node is renamed after createParameter has seen it: qualified rule name "M.R1"
			// with parameter "amt" gives "M.R1.amt".
			tree.setName(this.getFullyQualifiedName() + "." + parameter.getName());
			_model.addNode(parameter);
		}
		for (int i = 0; i < tree.numChildren(); ++i)
		{
			createParameters((IExprNode)tree.getChild(i));
		}
	}


	/**
	 * Create a parameter of the correct DM type for the given tree node.
	 */
	protected abstract DMParam createParameter( IExprNode tree );


	/**
	 * Add a reference to a record.
	 */
	public abstract void addReference( IRecord record );


	/**
	 * Build a rule from an ExpressionModel tree that returns a Boolean result.
	 */
	protected void buildRule( IExprNode tree )
			throws ParserException
	{
		setReturnType("Boolean");

		// Create the parameters.
		createParameters(tree);
		DMLong returnCode = new DMLong();
		// This uses the short rule name, not the qualified one used for parameters: rule "R1"
		// gives "R1.rc".
		String retVariableName = this.getName() + ".rc";
		returnCode.setName(retVariableName);
		returnCode.setTrueName("");
		_model.addNode(returnCode);

		// Create children of this rule.
		IF ifStatement = new IF();

		// The tree is the IF test. A true result maps RETURN(true) into the result variable, and
		// the ELSE maps RETURN(false).
		ifStatement.setName("ifStatement");
		ifStatement.setTree(tree);
		this.addChild(ifStatement);

		Mapto ifMapTo = new Mapto();
		ifMapTo.setName("ifMapTo");
		ifStatement.addChild(ifMapTo);

		Mapping trueMapping = new Mapping();
		trueMapping.setName("trueMapping");
		Compiler compiler = new Compiler();
		trueMapping.setTree(compiler.parse(retVariableName + "=RETURN(true)"));
		ifMapTo.addChild(trueMapping);

		ELSE elseStatement = new ELSE(ifStatement);
		elseStatement.setName("elseStatement");
		ifStatement.setElse(elseStatement);
		ifStatement.addChild(elseStatement);

		Mapto elseMapTo = new Mapto();
		elseMapTo.setName("elseMapTo");
		elseStatement.addChild(elseMapTo);

		Mapping falseMapping = new Mapping();
		falseMapping.setName("falseMapping");
		falseMapping.setTree(compiler.parse(retVariableName + "=RETURN(false)"));
		elseMapTo.addChild(falseMapping);

		// Register this rule with the model unless it is already there.
		if (_model.getNode(this.getFullyQualifiedName()) == null)
		{
			// Only the rule is guarded here; the parameter and result nodes above are added on
			// every call.
			_model.addRule(this);
			_model.addNode(this);
		}
	}
}
