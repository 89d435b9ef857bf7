// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.cwexception.CWRuntimeException.
package com.elnetec.FDM.sharedClasses.cwexception;

import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.util.List;

/**
 * Unchecked coded exception: the same content and message formatting as CWException.
 */
public class CWRuntimeException extends RuntimeException implements ICWException, IXMLSerializable
{
    private static final long serialVersionUID = 1L;

    private final CWMessages m;

    public CWRuntimeException()
    {
        super();
        m = new CWMessages(0, null, null, null);
    }

    public CWRuntimeException(String msg)
    {
        super(msg);
        m = new CWMessages(0, null, null, null);
        m.msg = msg;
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
        m = new CWMessages(errorCode, parms, bundleName, objIDs);
    }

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

    public String getMsg()
    {
        return m.getMsg(this);
    }

    public String getDetailedMessage()
    {
        return m.getDetailedMessage(this);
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

    public Object[] getObjIDs()
    {
        return m.objIDs;
    }

    public String getBundleName()
    {
        return m.bundleName;
    }

    public long getTimeStamp()
    {
        return m.timeStamp;
    }

    public List<String> getExtraMessages()
    {
        return m.extraMessages;
    }

    public List getChainedExceptions()
    {
        return CWMessages.chain(this);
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
