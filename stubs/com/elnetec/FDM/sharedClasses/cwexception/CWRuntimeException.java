// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.CWRuntimeException.
package com.elnetec.FDM.sharedClasses.cwexception;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Unchecked coded exception: the same content and message formatting as CWException.
 */
public class CWRuntimeException extends RuntimeException implements ICWException, IXMLSerializable
{
    private static final long serialVersionUID = 1L;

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

    public CWRuntimeException()
    {
        super();
    }

    public CWRuntimeException(String msg)
    {
        super(msg);
        this.msg = msg;
    }

    public CWRuntimeException(String msg, Throwable cause)
    {
        super(msg, cause);
        this.msg = msg;
    }

    public CWRuntimeException(int errorCode, String bundleName)
    {
        this(errorCode, null, null, bundleName, (Object[]) null);
    }

    public CWRuntimeException(int errorCode, Object[] parms, String bundleName)
    {
        this(errorCode, parms, null, bundleName, (Object[]) null);
    }

    public CWRuntimeException(int errorCode, Object[] parms, String bundleName, Object[] objIDs)
    {
        this(errorCode, parms, null, bundleName, objIDs);
    }

    /** No bundle: the message is the text given by setMsg, or names the code. */
    public CWRuntimeException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs)
    {
        this(errorCode, parms, cause, null, objIDs);
    }

    public CWRuntimeException(int errorCode, Object[] parms, Throwable cause, String bundleName, Object[] objIDs)
    {
        super();
        if (cause != null)
            initCause(cause);
        this.errorCode = errorCode;
        this.parms = parms;
        this.bundleName = bundleName;
        this.objIDs = objIDs;
    }

    public CWRuntimeException(int errorCode, Object[] parms, Throwable cause, String bundleName, Object objID)
    {
        this(errorCode, parms, cause, bundleName, objID == null ? null : new Object[] {objID});
    }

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
        return detailedMessage != null ? detailedMessage : CWException.stackTraceToString(this);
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

    public List getChainedExceptions()
    {
        return CWMessages.chain(this);
    }

    public String toXMLString() throws XMLSerializationException
    {
        XMLOutput out = new XMLOutput();
        out.put("CWRuntimeException", this);
        return out.getXMLString();
    }

    public String getObjectType()
    {
        return "CWRUNTIMEEXCEPTION";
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
