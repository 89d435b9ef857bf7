package com.elnetec.dfdm.uisupport;

import java.util.Comparator;

/**
 * Orders table cell values: nulls first, then by natural order when both values are Comparable of
 * the same class, otherwise by their text ignoring case. Descending reverses it.
 */
public class Sorter implements Comparator<Object>
{
	private final boolean ascending;

	public Sorter(boolean ascending)
	{
		this.ascending = ascending;
	}

	@SuppressWarnings("unchecked")
	public int compare(Object a, Object b)
	{
		int result;
		if (a == null || b == null)
			result = a == b ? 0 : a == null ? -1 : 1;
		else if (a instanceof Comparable && a.getClass() == b.getClass())
			result = ((Comparable<Object>) a).compareTo(b);
		else
			result = a.toString().compareToIgnoreCase(b.toString());
		return ascending ? result : -result;
	}
}
