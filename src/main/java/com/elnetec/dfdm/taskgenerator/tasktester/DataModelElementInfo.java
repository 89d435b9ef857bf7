/*
 * Holds the id, type, name and XML text of a data model element, either given directly or derived
 * from a named entry. It formats the one-line summary that the difference reports use to identify
 * elements.
 */
package com.elnetec.dfdm.taskgenerator.tasktester;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.taskgenerator.datamodel.ElseStatement;
import com.elnetec.dfdm.taskgenerator.datamodel.IfStatement;
import com.elnetec.dfdm.taskgenerator.datamodel.Mapping;
import com.elnetec.dfdm.taskgenerator.datamodel.Mapto;
import com.elnetec.dfdm.taskgenerator.datamodel.Task;
import com.elnetec.dfdm.taskgenerator.datamodel.While;

public class DataModelElementInfo
{
    private String objectId = null;
    private String objectType = null;
    private String objectName = null;
    
    private String objectXML = null;
    
    public DataModelElementInfo(String oid, String oType, String oName, String oXML)
    {
        setObjectId(oid);
        setObjectName(oName);
        setObjectType(oType);
        setObjectXML(oXML);
    }
    
    /**
     * A null entry leaves every field null. Otherwise the first matching type check, in the order
     * Task, While, IfStatement, ElseStatement, Mapto, Mapping, sets the type and marshals the XML.
     * An entry matching none of them gets a null type and empty XML, but still receives its id and
     * name.
     */
    public DataModelElementInfo(IDataModelNamedEntry entry)
    {
        if(entry != null)
        {        
            StringBuffer xml = new StringBuffer();
        
            if(entry instanceof Task)
            {
                ((Task) entry).marshal(xml);
                setObjectType("Task");
            }
            else
            if(entry instanceof While)
            {
                ((While) entry).marshal(xml);
                setObjectType("While");
            }
            else
            if(entry instanceof IfStatement)
            {
                ((IfStatement) entry).marshal(xml);
                setObjectType("IfStatement");
            }
            else
            if(entry instanceof ElseStatement)
            {
                ((ElseStatement) entry).marshal(xml);
                setObjectType("ElseStatement");
            }
            else
            if(entry instanceof Mapto)
            {
                ((Mapto) entry).marshal(xml);
                setObjectType("Mapto");
            }
            else
            if(entry instanceof Mapping)
            {
                ((Mapping) entry).marshal(xml);
                setObjectType("Mapping");
            }

            setObjectId(entry.getOID());
            setObjectName(entry.getName());
            setObjectXML(xml.toString());
        }
    }
    
    private void setObjectId(String objectId)
    {
        this.objectId = objectId;
    }
    private void setObjectName(String objectName)
    {
        this.objectName = objectName;
    }
    private void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    public String getObjectId()
    {
        return objectId;
    }
    public String getObjectName()
    {
        return objectName;
    }
    public String getObjectType()
    {
        return objectType;
    }

    public String getObjectXML()
    {
        return objectXML;
    }
    
    private void setObjectXML(String objectXML)
    {
        this.objectXML = objectXML;
    }
    
    /**
     * For example, type "Task", id "42" and name "load" give "Task( objId = 42 ; objName = load
     * )"; null fields print as "null".
     */
    public String buildObjectInfoString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(getObjectType());
        buf.append("( objId = ");
        buf.append(getObjectId());
        buf.append(" ; objName = ");
        buf.append(getObjectName());
        buf.append(" )");
    
        return buf.toString();
    }
}
