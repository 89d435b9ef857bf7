/*
 * Lets a caller ask an embedded editor panel to highlight the row tied to a given object.
 */
package com.elnetec.dfdm.uisupport;

public interface IEmbeddedFunctionEditorPnl
{
	void highlightInvalidRow(Object undoableObj);

}
