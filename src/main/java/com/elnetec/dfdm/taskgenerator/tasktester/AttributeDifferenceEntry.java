/*
 * Records one attribute whose value differs between a base and a test data model element, and
 * renders it as a report logged at info level. The constructor stores the attribute name, both
 * element infos and both values, then fetches the logger. getFormattedResults builds the text from
 * the two DataModelElementInfo summaries and the two values, and outputEntry logs that same text.
 * Both element infos must be non-null before formatting, because buildObjectInfoString is called
 * on them directly.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

import java.util.logging.Logger;

public class AttributeDifferenceEntry extends ResultsEntry
{
    private Logger logger = null;

    private static final String THIS_CLASS_NAME = AttributeDifferenceEntry.class.getName();

    private String attributeName;
    private String baseAttributeValue;
    private String testAttributeValue;
    
    public AttributeDifferenceEntry(String
                                       attrName
                                       , DataModelElementInfo baseInfo
                                       , DataModelElementInfo testInfo
                                       , String baseAttrVal
                                       , String testAttrVal)
    {
        setAttributeName(attrName);
        setBaseElementInfo(baseInfo);
        setTestElementInfo(testInfo);
        setBaseAttributeValue(baseAttrVal);
        setTestAttributeValue(testAttrVal);
        
        // The logger is fetched last, so outputEntry works only after construction has finished.
        configureLogging();
    }

    public void outputEntry()
    {
        logger.info(getFormattedResults());
    }
    
    public String getFormattedResults()
    {
        String baseElementString = getBaseElementInfo().buildObjectInfoString();
        String testElementString = getTestElementInfo().buildObjectInfoString();

        StringBuffer buf = new StringBuffer();
        buf.append("The Test object ");
        buf.append(testElementString);
        buf.append(" has attribute values that differ from the Base element ");
        buf.append(baseElementString);
        // Lines are separated by bare carriage returns rather than newlines, and a doubled return
        // leaves a blank line between sections.
        buf.append(".\r\r");

        buf.append("Base attribute '");
        buf.append(getAttributeName());
        buf.append("' from element ");
        buf.append(baseElementString);
        buf.append(" that is in question:\r");
        // The same attribute name labels both values, so the base and test lines differ only in
        // the value shown.
        buf.append(outputAttribute(baseAttributeValue));
        buf.append("\r\r");
        
        buf.append("Test attribute '");
        buf.append(getAttributeName());
        buf.append("' from element ");
        buf.append(testElementString);
        buf.append(" that has differences from Base:\r");
        buf.append(outputAttribute(testAttributeValue));
        buf.append("\r\r");

        return buf.toString();
    }

    /**
     * Produces "name = value", for example "color = red" for attribute color with value red; a
     * null value appears as the text "null" through StringBuffer.append.
     */
    private String outputAttribute(String attrVal)
    {
        StringBuffer buf = new StringBuffer();
        buf.append(getAttributeName());
        buf.append(" = ");
        buf.append(attrVal);

        return buf.toString();
    }    
 
    private void configureLogging()
    {
        // The logger is looked up by this class's fully qualified name, so handlers and levels
        // configured for that name control where reports go.
        logger = Logger.getLogger(THIS_CLASS_NAME);
    }


    private void setAttributeName(String attributeName)
    {
        this.attributeName = attributeName;
    }
    
    private void setBaseAttributeValue(String baseAttributeValue)
    {
        this.baseAttributeValue = baseAttributeValue;
    }

    private void setTestAttributeValue(String testAttributeValue)
    {
        this.testAttributeValue = testAttributeValue;
    }

    private String getAttributeName()
    {
        return attributeName;
    }
}
