/*
 * Abstract base for one reported difference. It holds the base and test element infos and an
 * object type, which subclasses set through the protected setters, and subclasses supply
 * outputEntry and getFormattedResults. The fields are package-private, so classes in this package
 * may read them directly.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

public abstract class ResultsEntry
{
    DataModelElementInfo baseElementInfo;
    DataModelElementInfo testElementInfo;
    
    String objectType;

    public abstract void outputEntry();
    
    public abstract String getFormattedResults();

    protected DataModelElementInfo getBaseElementInfo()
    {
        return baseElementInfo;
    }

    protected void setBaseElementInfo(DataModelElementInfo baseElementInfo)
    {
        this.baseElementInfo = baseElementInfo;
    }

    protected String getObjectType()
    {
        return objectType;
    }

    protected void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    protected DataModelElementInfo getTestElementInfo()
    {
        return testElementInfo;
    }

    protected void setTestElementInfo(DataModelElementInfo testElementInfo)
    {
        this.testElementInfo = testElementInfo;
    }

    /**
     * Appends each element's summary followed by its stored XML, base first, with sections
     * separated by blank lines. Both infos must be set; an info built from a null entry
     * contributes the text "null" for its XML.
     */
    public String getBaseAndTestXML()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("\r\rBase XML beginning with ");
        buf.append(getBaseElementInfo().buildObjectInfoString());
        buf.append(":\r");
        buf.append(getBaseElementInfo().getObjectXML());
        
        buf.append("\r\rTest XML beginning with ");
        buf.append(getTestElementInfo().buildObjectInfoString());
        buf.append(":\r");
        buf.append(getTestElementInfo().getObjectXML());

        return buf.toString();
    }
}
