package com.elnetec.dfdm.ddefcbl;

import java.util.ArrayList;
import java.util.List;

/**
 * State kept while a field tree is written as XML: whether the set header is written, the
 * depth of the open records and the levels of the groups left out.
 */
public class GenXMLpersist
{
	public int firstEntry = 0;
	public int tracking_depth = 0;
	public List<Integer> m_skipped_level_list = new ArrayList<Integer>();
}
