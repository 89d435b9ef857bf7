package com.elnetec.dfdm.datatype.orderedlist;

import com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibilityBinary;
import com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibilityCharacter;
import com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibilityDisplay;
import com.elnetec.dfdm.datamodel.fadscompatibility.FADSCompatibilityPacked;
import com.elnetec.dfdm.util.log.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Ordered list factory
 */
public class OrderedListFactory
{
	/**
	 * All logging here goes to the root logger.
	 */
	private final static Logger logger = LogHelper.getRootLogger();

	// Data type categories, types, and implementation classes
	private static Object[][] categories = {
		{IOrderedList.CAT_FADS_COMPATIBILITY, IOrderedList.TYPE_FADS_CHARACTER, FADSCompatibilityCharacter.class},
		{IOrderedList.CAT_FADS_COMPATIBILITY, IOrderedList.TYPE_FADS_DISPLAY, FADSCompatibilityDisplay.class},
		{IOrderedList.CAT_FADS_COMPATIBILITY, IOrderedList.TYPE_FADS_BINARY, FADSCompatibilityBinary.class},
		{IOrderedList.CAT_FADS_COMPATIBILITY, IOrderedList.TYPE_FADS_PACKED, FADSCompatibilityPacked.class}
	};

	/**
	 * Private no-args constructor
	 */
	@SuppressWarnings("unused")
	private OrderedListFactory()
	{
		logger.addHandler(new ConsoleHandler());
		logger.setLevel(Level.ALL);
	}

	/**
	 * Create ordered list from a list expression
	 * 
	 * @param listExpression list expression
	 * @return IOrderedList object
	 */
	public static IOrderedList createOrderedList(String listExpression)
	{
		// Strip the enclosing first and last characters
		String inner = listExpression.substring(1, listExpression.length() -1);
		// Tokenize list by commas
		String[] values = inner.split(",");
		// Build list
		List<String> list = new ArrayList<String>(values.length);
		// The expression must be at least two characters long, since its first and last characters
		// are dropped unchecked. Each comma-separated token is trimmed and one pair of enclosing
		// double quotes removed, e.g. ("FADS Compatibility", Binary, x) gives [FADS Compatibility,
		// Binary, x].
		for(int x=0; x < values.length; x++)
		{
			String s = values[x].trim();
			if (s.startsWith("\"") && s.endsWith("\""))
				s = s.substring(1, s.length() -1);
			list.add(s);
		}
		return createOrderedList(list);
	}

	/**
	 * Create ordered list from a list of values
	 * 
	 * @param list list of values
	 * @return IOrderedList object
	 */
	public static IOrderedList createOrderedList(List<String> list)
	{
		IOrderedList orderedList = null;
		
		// Lists of two or fewer elements return null without any lookup.
		if (list.size() > 2)
		{
        	// The loop does not stop at a match, so a duplicate category/type pair in the table
        	// would make the last one win.
        	for (int x=0; x<categories.length; x++)
        	{
        		Object [] category = categories[x];
        		if (category[IOrderedList.INDEX_CATEGORY].equals(list.get(IOrderedList.INDEX_CATEGORY)) &&
        			category[IOrderedList.INDEX_TYPE].equals(list.get(IOrderedList.INDEX_TYPE)))
        		{
        			// Column 2 holds the implementation class, which needs a public no-argument
        			// constructor; fromList receives the whole list, category and type included.
        			Class<?> clazz = (Class<?>)category[2];
        			try
        			{
        				orderedList = (IOrderedList)clazz.newInstance();
        				orderedList.fromList(list);
        			}
        			catch(Exception ex)
        			{
        				// If fromList throws after newInstance succeeded, that instance is still
        				// returned.
        				logger.log(Level.SEVERE, "Unable to instaniate OrderedList", ex);
        				break;
        			}
        		}
        	}
        }

		// Null when nothing matched or creation failed.
		return orderedList;
	}
}
