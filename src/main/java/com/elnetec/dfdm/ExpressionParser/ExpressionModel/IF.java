/*
 * Statement node for an if with optional else-if branches and an optional else. setTypes types the
 * main statement first and then each else-if in the order it was added.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public class IF extends CompoundStatement {
	ArrayList<ELSEIF> _elseifs;
	ELSE _else;

	public IF() {
		// Starts with room for five else-ifs and grows as more are added. _else stays null until
		// setElse is called.
		_elseifs = new ArrayList<ELSEIF>(5);
	}

	public void setTypes(Compiler compiler, IModel model) throws CompilerException
	{
		super.setTypes(compiler, model);
		if (!_elseifs.isEmpty()) {
			ListIterator<ELSEIF> it = _elseifs.listIterator();
			ELSEIF e;
			while (it.hasNext()) {
				e = it.next();
				e.setTypes(compiler, model);
			}
		}
	}
	
	public void setElse(ELSE theElse) { _else = theElse; }
	public ELSE getElse() { return _else; }
	public void addElseIf(ELSEIF theElseIf) { _elseifs.add(theElseIf); }
	public Iterator<ELSEIF> getElseIfs() { return _elseifs.iterator(); }
}
