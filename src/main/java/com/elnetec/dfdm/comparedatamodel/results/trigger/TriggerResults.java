package com.elnetec.dfdm.comparedatamodel.results.trigger;

import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResults;

/**
 * Reuses the text results totals and changes only the element tag.
 */
public class TriggerResults extends TextResults
{
	/**
	 *  The default name of a TriggerResults object, i.e. DefaultTriggerResults.
	 *  @uml.property   name="DEFAULT_NAME"
	 */
	public static final String DEFAULT_NAME = "DefaultTriggerResults";

	@Override
	public String getElementTag() 
	{
		// This tag replaces the inherited one for trigger results.
		return "TRIGGER_RESULTS";
	}
}
