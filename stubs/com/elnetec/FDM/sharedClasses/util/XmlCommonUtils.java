// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.util.XmlCommonUtils.
package com.elnetec.FDM.sharedClasses.util;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * XML parser set-up shared by the readers.
 */
public final class XmlCommonUtils
{
    private XmlCommonUtils()
    {
    }

    /** A namespace-aware DOM builder; validating against the document's DTD or schema if asked. */
    public static DocumentBuilder createDocumentBuilder(boolean validate) throws XmlUtilsException
    {
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setValidating(validate);
            return f.newDocumentBuilder();
        }
        catch (ParserConfigurationException e)
        {
            throw new XmlUtilsException("Cannot create an XML document builder", e);
        }
    }
}
