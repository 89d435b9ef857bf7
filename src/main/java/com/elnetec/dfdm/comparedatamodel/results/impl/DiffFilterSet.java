/*
 * Finds the difference filter that applies to a given result pairing.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import com.elnetec.dfdm.comparedatamodel.results.DiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResultsPairing;

import java.util.Iterator;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.DiffFilterSet interface
 * 
 */
public class DiffFilterSet extends
		com.elnetec.dfdm.comparedatamodel.results.DiffFilterSet
{
	/**
	 * Scans the filters in list order and returns the first one whose baseline and test names both
	 * equal the pairing's, compared case-sensitively with String.equals. If none match it returns
	 * null, so callers must handle the case where no filter is found.
	 */
	public DiffFilter getDiffFilterFor(DataResultsPairing drPairing) {
		Iterator iter = this.getFilterList().iterator();
		
		while (iter.hasNext()) {
			DiffFilter dFilter = (DiffFilter)iter.next();
			if (dFilter.getBaselineName().equals(drPairing.getBaselineName()) && dFilter.getTestName().equals(drPairing.getTestName())) {
				return dFilter;
			}
		}
			
		return null;
	}
	
}
