// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.CWException.
package com.elnetec.FDM.sharedClasses.cwexception;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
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

    private int errorCode;
    private Object[] parms;
    private Object[] objIDs;
    private String bundleName;
    private String msg;
    private String detailedMessage;
    private String originalType;
    private int level;
    private long timeStamp = System.currentTimeMillis();
    private List<String> extraMessages = new ArrayList<String>();

    public CWException()
    {
        super();
    }

    public CWException(String msg)
    {
        super(msg);
        this.msg = msg;
    }

    public CWException(String msg, Throwable cause)
    {
        super(msg, cause);
        this.msg = msg;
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
        this.errorCode = errorCode;
        this.parms = parms;
        this.bundleName = bundleName;
        this.objIDs = objIDs;
    }

    /** One object identifier. */
    public CWException(int errorCode, Object[] parms, Throwable cause, String bundleName, Object objID)
    {
        this(errorCode, parms, cause, bundleName, objID == null ? null : new Object[] {objID});
    }

    // ------------------------------------------------------------------ message

    /** The bundle text for the code formatted with the parameters; else the message given. */
    @Override
    public String getMessage()
    {
        return CWMessages.format(errorCode, parms, bundleName, msg, super.getMessage());
    }

    @Override
    public String getLocalizedMessage()
    {
        return getMessage();
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    /** The message text as set, or the formatted message. */
    public String getMsg()
    {
        return msg != null ? msg : getMessage();
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public String getDetailedMessage()
    {
        return detailedMessage != null ? detailedMessage : stackTraceToString(this);
    }

    public void setDetailedMessage(String detailedMessage)
    {
        this.detailedMessage = detailedMessage;
    }

    private String getOriginalType()
    {
        return originalType != null ? originalType : getClass().getName();
    }

    public void setOriginalType(String originalType)
    {
        this.originalType = originalType;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public Object[] getParms()
    {
        return parms;
    }

    public void setParms(Object[] parms)
    {
        this.parms = parms;
    }

    public void addParms(Object[] more)
    {
        parms = CWMessages.append(parms, more);
    }

    public Iterator parmsIterator()
    {
        return parms == null ? Collections.emptyIterator() : Arrays.asList(parms).iterator();
    }

    public Object[] getObjIDs()
    {
        return objIDs;
    }

    public void setObjIDs(Object[] objIDs)
    {
        this.objIDs = objIDs;
    }

    public String getBundleName()
    {
        return bundleName;
    }

    public long getTimeStamp()
    {
        return timeStamp;
    }

    public List<String> getExtraMessages()
    {
        return extraMessages;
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
        out.put(id + ".originalType", getOriginalType());
        out.put(id + ".level", level);
        out.put(id + ".errorCode", errorCode);
        out.put(id + ".parms", (Object) CWMessages.strings(parms));
        out.put(id + ".objIDs", (Object) CWMessages.strings(objIDs));
        out.put(id + ".dictionary", bundleName);
        out.put(id + ".locale", System.getProperty("user.language"));
        out.put(id + ".timeStamp", timeStamp);
        out.put(id + ".message", getMsg());
        out.put(id + ".detailedMessage", getDetailedMessage());
        out.put(id + ".extraMessages", (Object) extraMessages);
        CWMessages.saveCause(id, out, getCause(), level);
    }

    public void updateGuts(String id, XMLOutput out) throws XMLSerializationException
    {
        saveGuts(id, out);
    }

    public void restoreGuts(String id, XMLInput in) throws XMLSerializationException
    {
        CWMessages.Restored r = CWMessages.restore(id, in);
        originalType = r.originalType;
        level = r.level;
        errorCode = r.errorCode;
        parms = r.parms;
        objIDs = r.objIDs;
        bundleName = r.bundleName;
        timeStamp = r.timeStamp;
        msg = r.msg;
        detailedMessage = r.detailedMessage;
        extraMessages = r.extraMessages;
        if (r.cause != null && getCause() == null)
            initCause(r.cause);
    }

    @Override
    public String toString()
    {
        String text = getMessage();
        String name = getOriginalType();
        if (text != null && text.startsWith(name))
            return text;
        if (errorCode != 0)
            name = name + " " + errorCode;
        return text != null ? name + ": " + text : name;
    }
}
