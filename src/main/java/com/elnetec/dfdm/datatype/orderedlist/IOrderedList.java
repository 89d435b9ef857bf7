package com.elnetec.dfdm.datatype.orderedlist;

import java.util.List;

/**
 * Ordered list interface
 */
public interface IOrderedList
{
	/**
	 * Positions within the list given to fromList: OrderedListFactory matches element 0 against a
	 * category and element 1 against a type.
	 */
	public final int INDEX_CATEGORY = 0;
	public final int INDEX_TYPE = 1;
	
	/**
	 * Matching uses exact, case-sensitive String.equals on these values.
	 */
	public final String CAT_FADS_COMPATIBILITY  = "FADS Compatibility";

	public final String TYPE_FADS_CHARACTER = "Character";
	public final String TYPE_FADS_DISPLAY   = "Display";
	public final String TYPE_FADS_BINARY    = "Binary";
	public final String TYPE_FADS_PACKED    = "Packed";

	/**
	 * Convert to list expression
	 * 
	 * @return list expression
	 */
	public abstract String toListExpression();

	/**
	 * Convert from list
	 * 
	 * @param list list
	 */
	public abstract void fromList(List<String> list);
	
	/**
	 * Get the category
	 * 
	 * @return category
	 */
	public abstract String getCategory();
	
	/**
	 * Get the type
	 * 
	 * @return type
	 */
	public abstract String getType();
}
