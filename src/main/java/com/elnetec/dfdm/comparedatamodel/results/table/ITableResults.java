/*
 * Marker type for table comparison results that adds nothing to IResults.
 */
package com.elnetec.dfdm.comparedatamodel.results.table;

import com.elnetec.dfdm.comparedatamodel.results.IResults;

public interface ITableResults extends IResults {

}
