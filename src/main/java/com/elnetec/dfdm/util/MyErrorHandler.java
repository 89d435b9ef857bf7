/*
 * Records the latest SAX parse problem and formats it for reporting. Warnings are only stored,
 * while errors and fatal errors are stored, set errorFlag and are rethrown, so parsing stops at
 * the first error. getParseExceptionInfo reads the stored exception, so one of these callbacks
 * must have run before it is called.
 */
package com.elnetec.dfdm.util;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * SAX error handler which remembers the last parse exception and rethrows errors.
 * 
 */

class MyErrorHandler implements ErrorHandler
{

    private SAXParseException _spe;
    boolean         errorFlag = false;

    public String getParseExceptionInfo()
    {
        String systemId = _spe.getSystemId();

        if (systemId == null)
        {
            systemId = "null";
        }

        StringBuffer info = new StringBuffer("URI=").append(systemId);

        // A missing system id gives, for example, "URI=null Line=3: message".
        info.append(" Line=").append(_spe.getLineNumber()).append(": ")
            .append(_spe.getMessage());
        return info.toString();
    }

    public void warning(SAXParseException spe) throws SAXException
    {
        _spe = spe;
    }


    public void error(SAXParseException spe) throws SAXException
    {
        _spe = spe;
        errorFlag = true;
        throw spe;
    }


    public void fatalError(SAXParseException spe) throws SAXException
    {
        _spe = spe;
        errorFlag = true;
        throw spe;
    }
}
