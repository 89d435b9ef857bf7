/*
 * Orders DMField nodes by their offset within each one's root record. Both arguments must be
 * DMFields whose parent is a Record, or the casts fail.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import java.util.Comparator;

public class FieldComparator implements Comparator<INode> {
	public int compare(INode lhs, INode rhs) {
		DMField leftField = (DMField)lhs;
		DMField rightField = (DMField)rhs;
		Record lParent = (Record)(((Record)leftField.getParent()).getRootRecord());
		Record rParent = (Record)(((Record)rightField.getParent()).getRootRecord());
		return Long.compare(Record.getFieldOffset(lParent, leftField), Record.getFieldOffset(rParent, rightField));
	}
}
