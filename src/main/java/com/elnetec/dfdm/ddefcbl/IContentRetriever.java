package com.elnetec.dfdm.ddefcbl;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.io.BufferedReader;

/**
 * Supplies the text of a layout file or COPY member by name, in place of the local file system.
 */
public interface IContentRetriever
{
	BufferedReader getContents(String name) throws CWException;
}
