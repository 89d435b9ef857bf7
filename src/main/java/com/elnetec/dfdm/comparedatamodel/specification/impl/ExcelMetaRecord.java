/*
 * Excel record layout built from a name, a header-row flag and a count of rows to skip.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class ExcelMetaRecord
       extends com.elnetec.dfdm.comparedatamodel.specification.ExcelMetaRecord
{
	public ExcelMetaRecord()
	{
	}
	
	public ExcelMetaRecord(String name, boolean useHeaderRec, int rowsToSkip)
	{
		this.init(name, useHeaderRec, rowsToSkip);
	}
}
