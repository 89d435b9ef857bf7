package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;

import java.util.List;

/**
 * Objects built from these mappings; the Facs_ID accessors share their name with the facs_ID key
 * written by DataTableMapping.
 */
public interface IGenerator 
{
	public abstract void setFacs_ID(long id) ;

	public abstract long getFacs_ID() ;
	
	public abstract void setFieldValues(List fields, boolean defaultNulls, boolean column) ;	
	
	public abstract void getFieldValue(BaseDataField field);
	

	/** Name equivalents of the Objects to be created in session pool*/
	public String getName() ;
	
	/** Name equivalents of the Objects to be created in session pool*/
	public void setName(String _name);
	
}
