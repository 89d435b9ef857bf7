package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;
import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.util.Enumeration;
import java.util.Vector;

public class Mapto extends Executable {
	Vector<Where> _wheres;

	Rule m_parentRule = null;	

	boolean _emitAsMethod = false;	

	public Mapto() {
		super();
		_wheres = new Vector<Where>();
	}

	public Enumeration<Where> getWheres() {
		return _wheres.elements();
	}

	public void addWhere(Where w) {
		_wheres.addElement(w);
	}

	public Where getWhere(int i) {
		return _wheres.elementAt(i);
	}
	
	
	/**
	 * A one-way flag; nothing here clears it.
	 */
	public void emitAsMethod() {
		_emitAsMethod = true;
	}
	
	@Override
	public void setTypes(Compiler c, IModel model) throws CompilerException {

		int i, nc;
		nc = this.numChildren();
		// Child executables are typed before any WHERE clause is examined.
		for (i = 0; i < nc; i++) {

			IExecutable ch = (IExecutable) this.getChild(i);
			ch.setTypes(c, model);
		}

		nc = this._wheres.size();
		for (i = 0; i < nc; i++) {
			Where wh = this.getWhere(i);

			String tableName = wh.getTable();
			IRecord rc = (IRecord) model.getNode(tableName);
			// An unknown table name is not an error here; the Where just keeps no record.
			if (rc != null)
				wh.setRecord(rc);

			IExprNode ex = wh.getTree();

			// The first WHERE expression tree is a boolean condition, but
			// all following
			// expression trees are actually forcing expressions and need to be
			// seen as such.
			if (i > 0) {
				// An already-wrapped tree is not wrapped again. Wrapping happens before typing, so
				// the RawNode itself is what gets typed and checked.
				if (!(ex instanceof RawNode)) {
					ex = new RawNode(ex); // Wrap the expression in a RawNode
											// because that's a forcing
											// expression.
					wh.setTree(ex);
				}
			}
			try {
				ex.setTypes(c, model);
			} catch (CompilerException ce1) {
				// Both WHERE errors carry the WHERE name, this component's colon name and the
				// expression text.
				Object[] msgParms = { (wh.getName()), getColonName(),ex.toString()};

				throw new CompilerException(
						SharedEngineExceptionConstants.ERROR_IN_WHERE_CLAUSE, msgParms, ce1, new Object[] { getOID() });
			}
			// Each WHERE expression must be boolean, or a forcing
			// expression wrapping a boolean.
			if (ex.Type() != boolean.class && !(ex.Type() == IExpression.class && ((ExprNode)ex.getChild(0)).Type() == boolean.class)) {
				Object[] msgParms = { (wh.getName()), getColonName(),ex.toString()};

				throw new CompilerException(
						SharedEngineExceptionConstants.ERROR_IN_WHERE_CLAUSE_BOOLEAN, msgParms, new Object[] { getOID() });
			}
		}

		// If this Mapto is within a Rule, maintain a reference to the parent
		// rule.
		INode o = this.getParent();
		// The nearest enclosing Rule wins. With no Rule ancestor, m_parentRule stays null.
		while (o != null) {
			if (o instanceof Rule) {
				m_parentRule = (Rule) o;
				break;
			}
			o = o.getParent();
		}

	}

}
