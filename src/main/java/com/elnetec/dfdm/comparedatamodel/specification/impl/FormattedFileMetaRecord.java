/*
 * Record layout for a formatted file. It holds the name, record length, header-record use, rows to
 * skip, record and header separators, code page and byte order. The constructor passes all of
 * these unchanged to the inherited init.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.datamodel.Endian_ENUM;

public class FormattedFileMetaRecord
       extends com.elnetec.dfdm.comparedatamodel.specification.FormattedFileMetaRecord
{
	public FormattedFileMetaRecord()
	{
	}
	
	public FormattedFileMetaRecord(String name, int recLength, boolean useHeaderRec, int rowsToSkip, String recSeparator, String headerRecSeparator, String codePage, Endian_ENUM endian)
	{
		this.init(name,
				  recLength,
				  useHeaderRec,
				  rowsToSkip,
				  recSeparator,
				  headerRecSeparator,
				  codePage,
				  endian);
	}
}
