// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.serialization.XMLOutput.
package com.elnetec.FDM.sharedClasses.serialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes keyed values as one flat XML document: each put adds an element named after the value's
 * kind (string, int, long, boolean, double, null, object, vector, array, serialized) with its key
 * in a key attribute. An IXMLSerializable value adds an object element naming its class, then
 * whatever its saveGuts puts (under keys it prefixes with its own key). The strings of a vector or
 * array are attributes of its element named &lt;last key part&gt;_&lt;index&gt;; its other
 * elements are entries under key[index]. XMLInput reads the document back.
 */
public class XMLOutput
{
    static final String ROOT = "xmlSerialization";

    /** key -> element text, in put order; a later put under the same key replaces the earlier one. */
    private final Map<String, String> entries = new LinkedHashMap<String, String>();

    public XMLOutput()
    {
    }

    public void put(String key, int value) throws XMLSerializationException
    {
        simple(key, "int", Integer.toString(value));
    }

    public void put(String key, long value) throws XMLSerializationException
    {
        simple(key, "long", Long.toString(value));
    }

    public void put(String key, boolean value) throws XMLSerializationException
    {
        simple(key, "boolean", Boolean.toString(value));
    }

    public void put(String key, Object value) throws XMLSerializationException
    {
        if (key == null)
            throw new XMLSerializationException(XMLSerializationException.BAD_VALUE, "null key");
        if (value == null)
            entries.put(key, "<null key=\"" + attr(key) + "\"/>");
        else if (value instanceof String)
            simple(key, "string", (String) value);
        else if (value instanceof Integer || value instanceof Short || value instanceof Byte)
            simple(key, value instanceof Integer ? "int" : value instanceof Short ? "short" : "byte", value.toString());
        else if (value instanceof Long)
            simple(key, "long", value.toString());
        else if (value instanceof Boolean)
            simple(key, "boolean", value.toString());
        else if (value instanceof Double || value instanceof Float)
            simple(key, value instanceof Double ? "double" : "float", value.toString());
        else if (value instanceof Character)
            simple(key, "char", value.toString());
        else if (value instanceof IXMLSerializable)
        {
            IXMLSerializable obj = (IXMLSerializable) value;
            obj.registerPackages();
            entries.put(key, "<object key=\"" + attr(key) + "\" class=\"" + attr(value.getClass().getName()) + "\" type=\""
                    + attr(String.valueOf(obj.getObjectType())) + "\"/>");
            obj.saveGuts(key, this);
        }
        else if (value instanceof Collection)
            sequence(key, "vector", null, ((Collection) value).iterator(), ((Collection) value).size());
        else if (value.getClass().isArray())
        {
            final Object array = value;
            final int n = Array.getLength(array);
            Iterator it = new Iterator()
            {
                int i = 0;

                public boolean hasNext()
                {
                    return i < n;
                }

                public Object next()
                {
                    return Array.get(array, i++);
                }
            };
            sequence(key, "array", value.getClass().getComponentType().getName(), it, n);
        }
        else if (value instanceof Serializable)
        {
            try
            {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                entries.put(key, "<serialized key=\"" + attr(key) + "\" class=\"" + attr(value.getClass().getName()) + "\">"
                        + Base64.getEncoder().encodeToString(bytes.toByteArray()) + "</serialized>");
            }
            catch (IOException e)
            {
                simple(key, "string", value.toString());
            }
        }
        else
            simple(key, "string", value.toString());
    }

    private void sequence(String key, String kind, String componentType, Iterator it, int size)
            throws XMLSerializationException
    {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append(kind).append(" key=\"").append(attr(key)).append('"');
        if (componentType != null)
            sb.append(" class=\"").append(attr(componentType)).append('"');
        sb.append(" size=\"").append(size).append('"');
        String prefix = attributePrefix(key);
        entries.put(key, "");
        for (int i = 0; it.hasNext(); i++)
        {
            Object element = it.next();
            if (element instanceof String)
                sb.append(' ').append(prefix).append(i).append("=\"").append(attr((String) element)).append('"');
            else
                put(key + "[" + i + "]", element);
        }
        sb.append("/>");
        entries.put(key, sb.toString());
    }

    private void simple(String key, String kind, String text)
    {
        entries.put(key, "<" + kind + " key=\"" + attr(key) + "\">" + text(text) + "</" + kind + ">");
    }

    /** The attribute name stem for the strings of a sequence: the last key part, as an XML name. */
    static String attributePrefix(String key)
    {
        String last = key.substring(key.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < last.length(); i++)
        {
            char c = last.charAt(i);
            sb.append(Character.isLetterOrDigit(c) || c == '_' || c == '-' ? c : '_');
        }
        if (sb.length() == 0 || !Character.isLetter(sb.charAt(0)))
            sb.insert(0, 'v');
        return sb.append('_').toString();
    }

    private static String attr(String s)
    {
        return escape(s, true);
    }

    private static String text(String s)
    {
        return escape(s, false);
    }

    private static String escape(String s, boolean attribute)
    {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '\r': sb.append("&#13;"); break;
            case '"': sb.append(attribute ? "&quot;" : "\""); break;
            case '\n': sb.append(attribute ? "&#10;" : "\n"); break;
            case '\t': sb.append(attribute ? "&#9;" : "\t"); break;
            default:
                // other control characters cannot appear in XML 1.0
                sb.append(c >= 0x20 && c != 0xFFFE && c != 0xFFFF ? c : '?');
            }
        }
        return sb.toString();
    }

    /** The whole document. */
    public String getXMLString()
    {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?>\n<" + ROOT + ">\n");
        for (String element : entries.values())
            sb.append(element).append('\n');
        return sb.append("</").append(ROOT).append(">\n").toString();
    }

    @Override
    public String toString()
    {
        return getXMLString();
    }
}
