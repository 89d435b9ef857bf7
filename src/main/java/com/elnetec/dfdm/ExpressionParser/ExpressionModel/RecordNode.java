/*
 * Expression-tree node that names a record and holds the Record object given to it through
 * setRecord. Typing looks neither at children nor at the model: the type is always Record.class
 * and the field a new DMRecord.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

/**
 * Node in the expression tree that refers to a record.
 */
public  class RecordNode extends ExprNode {
	public static String	copyRight="Example Software Company "+
									  "100 Example Avenue "+
									  "Sampletown, Example State "+
									  "00000-0000 "+
									  "This source code listing contains "+
									  "information that is proprietary to "+
									  "Example Software Company and may not "+
									  "be copied duplicated, translated, "+
									  "transmitted, stored, retrieved or in any manner "+
									  "or by any method conveyed or disclosed to a third "+
									  "party or parties without express written permission "+
									  "from Example Software Company.";

	public RecordNode() { super(); }
	public RecordNode(String name) {
		super();
		setName(name);
	}

 	/**
 	 * Null until setRecord is called, so getData and getRecord return null before then.
 	 */
 	private Record _record;

 	//returns the underlying record
 	public IData getData() { return _record; }

	public String toString() { return getName(); }

	public void setRecord( Record  r) {  _record = r; }
 	public Record getRecord() { return(_record); }
	/**
	 * Every call replaces _field with a new DMRecord that is not linked to _record.
	 */
	public void setTypes(Compiler c,IModel theModel) throws CompilerException {
		_type = Record.class;
		_field = new DMRecord();
	}
}
