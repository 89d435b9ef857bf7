/*
 * Callback that hands the implementer a CWDroppablePanel through setAdvancedOptionsComponet.
 */
package com.elnetec.dfdm.uisupport;

public interface ICWDroppableComponentListener
{
	void setAdvancedOptionsComponet(CWDroppablePanel comp);
}
