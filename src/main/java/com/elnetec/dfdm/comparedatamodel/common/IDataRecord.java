package com.elnetec.dfdm.comparedatamodel.common;

/**
 * This interface provides access to the data contained in a record instance
 * in a uniform manner across all data sources and extraction types.
 */
public interface IDataRecord
{

}
