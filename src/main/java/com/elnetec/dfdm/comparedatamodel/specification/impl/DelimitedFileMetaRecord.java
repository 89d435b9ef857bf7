/*
 * Record layout for a delimited file. It holds the name, field delimiter and separator,
 * header-record use, rows to skip, record and header separators, code page, byte order, and
 * whether numerics are delimited. The constructor passes all of these unchanged to the inherited
 * init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.datamodel.Endian_ENUM;

public class DelimitedFileMetaRecord
       extends com.elnetec.dfdm.comparedatamodel.specification.DelimitedFileMetaRecord
{
	public DelimitedFileMetaRecord()
	{
	}
	
	public DelimitedFileMetaRecord(String name, String fieldDelim, String fieldSeparator, boolean useHeaderRec, int rowsToSkip, String recSeparator, String headerRecSeparator, String codePage, Endian_ENUM endian, boolean delimitNumerics)
	{
		this.init(name,
				  fieldDelim,
				  fieldSeparator,
				  useHeaderRec,
				  rowsToSkip,
				  recSeparator,
				  headerRecSeparator,
				  codePage,
				  endian,
				  delimitNumerics);
	}
}
