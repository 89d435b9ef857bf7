package com.elnetec.dfdm.comparedatamodel.results.xml.impl;

/**
 * Implementation version of the XML diff filter.
 */
public class XMLDiffFilter extends com.elnetec.dfdm.comparedatamodel.results.xml.XMLDiffFilter
{
}
