// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.CWException.
package com.elnetec.FDM.sharedClasses.cwexception;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Checked coded exception. Its message is the text under the error code (as a decimal key) in the
 * named resource bundle, formatted with the parameters; it can be written to XML and read back
 * (the form the communication manager sends its errors in).
 */
public class CWException extends Exception implements ICWException, IXMLSerializable
{
    private static final long serialVersionUID = 1L;

    static final String OBJECT_TYPE = "CWEXCEPTION";

    private final CWMessages m;

    public CWException()
    {
        super();
        m = new CWMessages(0, null, null, null);
    }

    public CWException(String msg)
    {
        super(msg);
        m = new CWMessages(0, null, null, null);
        m.msg = msg;
    }

    public CWException(String msg, Throwable cause)
    {
        super(msg, cause);
        m = new CWMessages(0, null, null, null);
        m.msg = msg;
    }

    public CWException(int errorCode, String bundleName)
    {
        this(errorCode, null, null, bundleName, (Object[]) null);
    }

    public CWException(int errorCode, Object[] parms, String bundleName)
    {
        this(errorCode, parms, null, bundleName, (Object[]) null);
    }

    public CWException(int errorCode, Object[] parms, String bundleName, Object[] objIDs)
    {
        this(errorCode, parms, null, bundleName, objIDs);
    }

    public CWException(int errorCode, Object[] parms, Throwable cause, String bundleName, Object[] objIDs)
    {
        super();
        if (cause != null)
            initCause(cause);
        m = new CWMessages(errorCode, parms, bundleName, objIDs);
    }

    // ------------------------------------------------------------------ message

    /** The bundle text for the code formatted with the parameters; else the message given. */
    @Override
    public String getMessage()
    {
        return m.getMessage(super.getMessage());
    }

    @Override
    public String getLocalizedMessage()
    {
        return getMessage();
    }

    public int getErrorCode()
    {
        return m.errorCode;
    }

    /** The message text as set, or the formatted message. */
    public String getMsg()
    {
        return m.getMsg(this);
    }

    public void setMsg(String msg)
    {
        m.msg = msg;
    }

    public String getDetailedMessage()
    {
        return m.getDetailedMessage(this);
    }

    public void setDetailedMessage(String detailedMessage)
    {
        m.detailedMessage = detailedMessage;
    }

    public void setOriginalType(String originalType)
    {
        m.originalType = originalType;
    }

    public int getLevel()
    {
        return m.level;
    }

    public void setLevel(int level)
    {
        m.level = level;
    }

    public Object[] getParms()
    {
        return m.parms;
    }

    public void setParms(Object[] parms)
    {
        m.parms = parms;
    }

    public void addParms(Object[] more)
    {
        m.parms = CWMessages.append(m.parms, more);
    }

    public Iterator parmsIterator()
    {
        return m.parms == null ? Collections.emptyIterator() : Arrays.asList(m.parms).iterator();
    }

    public Object[] getObjIDs()
    {
        return m.objIDs;
    }

    public void setObjIDs(Object[] objIDs)
    {
        m.objIDs = objIDs;
    }

    /** This exception followed by its causes, outermost first. */
    public List getChainedExceptions()
    {
        return CWMessages.chain(this);
    }

    public static String stackTraceToString(Throwable t)
    {
        if (t == null)
            return "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    // ------------------------------------------------------------------ XML

    public String toXMLString() throws XMLSerializationException
    {
        XMLOutput out = new XMLOutput();
        out.put("CWException", this);
        return out.getXMLString();
    }

    /**
     * Rebuilds the exception written by toXMLString (or by a CWRuntimeException's toXMLString,
     * which comes back as a CWException with the same content).
     */
    public static CWException fromXMLString(String xml) throws XMLSerializationException
    {
        XMLInput in = new XMLInput(xml);
        for (String key : new String[] {"CWException", "CWRuntimeException"})
        {
            if (!in.containsKey(key))
                continue;
            Object o;
            try
            {
                o = in.get(key);
            }
            catch (XMLSerializationException e)
            {
                if (e.getErrorCode() != XMLSerializationException.NO_CLASS)
                    throw e;
                o = null;
            }
            if (o instanceof CWException)
                return (CWException) o;
            CWException ex = new CWException();
            ex.restoreGuts(key, in);
            return ex;
        }
        throw new XMLSerializationException(XMLSerializationException.KEY_NOT_FOUND, "No exception in the XML");
    }

    public String getObjectType()
    {
        return OBJECT_TYPE;
    }

    public void registerPackages()
    {
    }

    public void saveGuts(String id, XMLOutput out) throws XMLSerializationException
    {
        m.saveGuts(id, out, this);
    }

    public void updateGuts(String id, XMLOutput out) throws XMLSerializationException
    {
        saveGuts(id, out);
    }

    public void restoreGuts(String id, XMLInput in) throws XMLSerializationException
    {
        m.restoreGuts(id, in, this);
    }

    @Override
    public String toString()
    {
        return m.toString(this);
    }
}
