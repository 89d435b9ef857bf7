package com.elnetec.dfdm.comparedatamodel.results;

import java.util.List;

/**
 * A raw List, so its element type is not fixed here.
 */
public interface IMetaData {

	/**
	 * Get the ObjIDList
	 * 
	 * @return List
	 */
	public abstract List getObjIDList();

}
