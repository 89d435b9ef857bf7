// Stand-in for the maker's shared library: message formatting and XML state shared by CWException and CWRuntimeException.
package com.elnetec.FDM.sharedClasses.cwexception;

import com.elnetec.FDM.sharedClasses.messageresources.Dictionary;
import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The content of a coded exception (CWException and CWRuntimeException both keep one) and its
 * message formatting and XML form.
 */
final class CWMessages implements Serializable
{
    private static final long serialVersionUID = 1L;

    private static final Map<String, Dictionary> dictionaries = new HashMap<String, Dictionary>();

    int errorCode;
    Object[] parms;
    Object[] objIDs;
    String bundleName;
    String msg;
    String detailedMessage;
    String originalType;
    int level;
    long timeStamp = System.currentTimeMillis();
    List<String> extraMessages = new ArrayList<String>();

    CWMessages(int errorCode, Object[] parms, String bundleName, Object[] objIDs)
    {
        this.errorCode = errorCode;
        this.parms = parms;
        this.bundleName = bundleName;
        this.objIDs = objIDs;
    }

    /** The bundle text for the code formatted with the parameters; else the message given. */
    String getMessage(String superMessage)
    {
        return format(errorCode, parms, bundleName, msg, superMessage);
    }

    /** The message text as set, or the formatted message. */
    String getMsg(Throwable owner)
    {
        return msg != null ? msg : owner.getMessage();
    }

    String getDetailedMessage(Throwable owner)
    {
        return detailedMessage != null ? detailedMessage : CWException.stackTraceToString(owner);
    }

    private String getOriginalType(Throwable owner)
    {
        return originalType != null ? originalType : owner.getClass().getName();
    }

    String toString(Throwable owner)
    {
        String text = owner.getMessage();
        String name = getOriginalType(owner);
        if (text != null && text.startsWith(name))
            return text;
        if (errorCode != 0)
            name = name + " " + errorCode;
        return text != null ? name + ": " + text : name;
    }

    void saveGuts(String id, XMLOutput out, Throwable owner) throws XMLSerializationException
    {
        out.put(id + ".originalType", getOriginalType(owner));
        out.put(id + ".level", level);
        out.put(id + ".errorCode", errorCode);
        out.put(id + ".parms", (Object) strings(parms));
        out.put(id + ".objIDs", (Object) strings(objIDs));
        out.put(id + ".dictionary", bundleName);
        out.put(id + ".locale", System.getProperty("user.language"));
        out.put(id + ".timeStamp", timeStamp);
        out.put(id + ".message", getMsg(owner));
        out.put(id + ".detailedMessage", getDetailedMessage(owner));
        out.put(id + ".extraMessages", (Object) extraMessages);
        saveCause(id, out, owner.getCause(), level);
    }

    /**
     * The bundle text under the decimal code, formatted with the parameters. Without it: the
     * message given, else the fallback, else a text naming code, bundle and parameters.
     */
    private static String format(int errorCode, Object[] parms, String bundleName, String msg, String fallback)
    {
        if (errorCode != 0 && bundleName != null)
        {
            Dictionary d;
            synchronized (dictionaries)
            {
                d = dictionaries.get(bundleName);
                if (d == null)
                {
                    d = new Dictionary(bundleName);
                    dictionaries.put(bundleName, d);
                }
            }
            String text = d.getMessage(Integer.toString(errorCode), parms);
            if (text != null)
                return text;
        }
        if (msg != null)
            return msg;
        if (fallback != null)
            return fallback;
        if (errorCode == 0)
            return null;
        StringBuilder sb = new StringBuilder("Message ").append(errorCode);
        if (bundleName != null)
            sb.append(" of ").append(bundleName);
        if (parms != null && parms.length > 0)
        {
            sb.append(" (");
            for (int i = 0; i < parms.length; i++)
                sb.append(i > 0 ? ", " : "").append(parms[i]);
            sb.append(')');
        }
        return sb.toString();
    }

    static Object[] append(Object[] parms, Object[] more)
    {
        if (more == null)
            return parms;
        if (parms == null)
            return more.clone();
        Object[] all = new Object[parms.length + more.length];
        System.arraycopy(parms, 0, all, 0, parms.length);
        System.arraycopy(more, 0, all, parms.length, more.length);
        return all;
    }

    /** The throwable and its causes, outermost first. */
    static List chain(Throwable t)
    {
        List<Throwable> list = new ArrayList<Throwable>();
        Map<Throwable, Boolean> seen = new IdentityHashMap<Throwable, Boolean>();
        for (Throwable c = t; c != null && seen.put(c, Boolean.TRUE) == null; c = c.getCause())
            list.add(c);
        return list;
    }

    /** Parameters and object identifiers travel as text. */
    private static String[] strings(Object[] values)
    {
        if (values == null)
            return null;
        String[] s = new String[values.length];
        for (int i = 0; i < values.length; i++)
            s[i] = values[i] == null ? null : values[i].toString();
        return s;
    }

    /** Writes the cause: a coded exception as it is, any other throwable as a CWException with its text and trace. */
    private static void saveCause(String id, XMLOutput out, Throwable cause, int level) throws XMLSerializationException
    {
        out.put(id + ".hasCause", cause != null);
        if (cause == null)
            return;
        if (cause instanceof CWException || cause instanceof CWRuntimeException)
        {
            out.put(id + ".cause", cause);
            return;
        }
        CWException wrapped = new CWException();
        wrapped.setMsg(cause.toString());
        wrapped.setDetailedMessage(CWException.stackTraceToString(cause));
        wrapped.setOriginalType(cause.getClass().getName());
        wrapped.setLevel(level + 1);
        out.put(id + ".cause", wrapped);
    }

    /** Reads back what saveGuts wrote; a cause read back becomes the owner's cause. */
    void restoreGuts(String id, XMLInput in, Throwable owner) throws XMLSerializationException
    {
        originalType = (String) optional(in, id + ".originalType");
        level = in.get(id + ".level", 0);
        errorCode = in.get(id + ".errorCode", 0);
        parms = array(optional(in, id + ".parms"));
        objIDs = array(optional(in, id + ".objIDs"));
        bundleName = (String) optional(in, id + ".dictionary");
        Object ts = optional(in, id + ".timeStamp");
        timeStamp = ts instanceof Number ? ((Number) ts).longValue() : System.currentTimeMillis();
        msg = (String) optional(in, id + ".message");
        detailedMessage = (String) optional(in, id + ".detailedMessage");
        extraMessages = new ArrayList<String>();
        Object extra = optional(in, id + ".extraMessages");
        if (extra instanceof Collection)
            for (Object o : (Collection) extra)
                extraMessages.add(o == null ? null : o.toString());
        if (Boolean.TRUE.equals(optional(in, id + ".hasCause")))
        {
            Object cause;
            try
            {
                cause = in.get(id + ".cause");
            }
            catch (XMLSerializationException e)
            {
                if (e.getErrorCode() != XMLSerializationException.NO_CLASS)
                    throw e;
                CWException plain = new CWException();
                plain.restoreGuts(id + ".cause", in);
                cause = plain;
            }
            if (cause instanceof Throwable && owner.getCause() == null)
                owner.initCause((Throwable) cause);
        }
    }

    private static Object optional(XMLInput in, String key) throws XMLSerializationException
    {
        return in.containsKey(key) ? in.get(key) : null;
    }

    private static Object[] array(Object o)
    {
        if (o instanceof Object[])
            return (Object[]) o;
        if (o instanceof Collection)
            return ((Collection) o).toArray();
        return null;
    }
}
