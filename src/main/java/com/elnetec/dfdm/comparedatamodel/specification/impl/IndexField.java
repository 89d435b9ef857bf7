package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;

public class IndexField extends com.elnetec.dfdm.comparedatamodel.specification.IndexField
{
	/**
	 * IndexField
	 * Default Constructor
	 */
	public IndexField (){}
	
	/**
	 * IndexField
	 * Constructor that initializes all member variables
	 * @param name
	 * @param isSortAscending
	 * @param ordinalPosition
	 */
	public IndexField(String name,
					  boolean isSortAscending,
					  int ordinalPosition){
		
		// The boolean is mapped to Boolean_ENUM TRUE or FALSE, so sort order is always set by this
		// constructor.
		setFieldName(name);
		if(isSortAscending){
			setSortAscending(Boolean_ENUM.TRUE);
		}
		else{
			setSortAscending(Boolean_ENUM.FALSE);
		}
		
		setPosition(ordinalPosition);
	}
}
