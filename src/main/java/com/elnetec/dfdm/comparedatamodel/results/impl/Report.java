/*
 * Describes which sections a comparison report includes. The five booleans switch on sources,
 * field, advanced, high-level statistics and detailed statistics output, and the list supplies the
 * pairings to report on.
 */
package com.elnetec.dfdm.comparedatamodel.results.impl;

import java.util.List;

/**
 * This is the default implementation for the
 * com.elnetec.dfdm.comparedatamodel.results.Report interface
 * 
 */
public class Report extends
		com.elnetec.dfdm.comparedatamodel.results.Report
{

	public static final String DEFAULT_NAME = "DefaultReport";

	/**
	 * Both constructors stamp the current data-model version and leave name, owner and create date
	 * null for the caller to fill.
	 */
	public Report() {
		setDMVersion(getCurrentDMVersion());
		setName(null);
		setOwner(null);
		setCreateDate(null);
	}
	public Report(boolean bSources, boolean bFields,
			boolean bAdv, boolean bStats, boolean bAllStats, List pList) {
		setSourcesInfo(bSources);
		setFieldInfo(bFields);
		setAdvancedInfo(bAdv);
		setHighLevelStats(bStats);
		setDetailedStats(bAllStats);
        setPairings(pList);
        setDMVersion(getCurrentDMVersion());
    	setName(null);
    	setOwner(null);
    	setCreateDate(null);
    }
}
