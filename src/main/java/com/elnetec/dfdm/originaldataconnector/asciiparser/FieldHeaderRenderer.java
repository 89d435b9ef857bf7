package com.elnetec.dfdm.originaldataconnector.asciiparser;

/**
 * Header renderer for the field columns of the parser and preview tables, drawn as the
 * util.asciiparser renderer draws it.
 */
public class FieldHeaderRenderer extends com.elnetec.dfdm.util.asciiparser.FieldHeaderRenderer
{
	private static final long serialVersionUID = 1L;
}
