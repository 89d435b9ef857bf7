package com.elnetec.dfdm.originaldataconnector.asciiparser;

/**
 * Renders the hex rows of an ASCIIParserTable: the two-line hex dump of a record, drawn as the
 * util.asciiparser renderer draws it.
 */
public class HexCellRenderer extends com.elnetec.dfdm.util.asciiparser.HexCellRenderer
{
	private static final long serialVersionUID = 1L;
}
