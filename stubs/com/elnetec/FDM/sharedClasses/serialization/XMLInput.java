// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.serialization.XMLInput.
package com.elnetec.FDM.sharedClasses.serialization;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Reads the keyed values of a document written by XMLOutput. Objects are rebuilt with their
 * no-argument constructor and restoreGuts; their class comes from the document, or from the
 * classes registered by object type when it cannot be loaded.
 */
public class XMLInput
{
    /** object type -> class, filled by registerWithFactory. */
    private static final Map<String, Class<?>> factory = new HashMap<String, Class<?>>();

    private final Map<String, Element> entries = new HashMap<String, Element>();

    /** objects already rebuilt, by key */
    private final Map<String, Object> restored = new HashMap<String, Object>();

    public XMLInput(String xml) throws XMLSerializationException
    {
        if (xml == null)
            throw new XMLSerializationException(XMLSerializationException.MALFORMED, "No XML to read");
        Document doc;
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setExpandEntityReferences(false);
            javax.xml.parsers.DocumentBuilder builder = f.newDocumentBuilder();
            builder.setErrorHandler(new org.xml.sax.helpers.DefaultHandler()
            {
                @Override
                public void fatalError(org.xml.sax.SAXParseException e) throws org.xml.sax.SAXException
                {
                    throw e;
                }
            });
            doc = builder.parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e)
        {
            throw new XMLSerializationException(XMLSerializationException.MALFORMED, "Malformed serialized XML: " + e.getMessage(), e);
        }
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && ((Element) n).hasAttribute("key"))
                entries.put(((Element) n).getAttribute("key"), (Element) n);
        }
    }

    /**
     * Makes the class known by its object type, so documents naming that type can be read even
     * where the written class name does not load. Registering again is harmless.
     */
    public static void registerWithFactory(String className) throws XMLSerializationException
    {
        try
        {
            Class<?> cls = Class.forName(className);
            Object probe = newInstance(cls);
            String type = probe instanceof IXMLSerializable ? ((IXMLSerializable) probe).getObjectType() : null;
            synchronized (factory)
            {
                factory.put(className, cls);
                if (type != null)
                    factory.put(type, cls);
            }
        }
        catch (XMLSerializationException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new XMLSerializationException(XMLSerializationException.NO_CLASS, "Cannot register " + className, e);
        }
    }

    /** true if the document holds a value under the key. */
    public boolean containsKey(String key)
    {
        return entries.containsKey(key);
    }

    /** The int under the key, or the given value when the key is absent. */
    public int get(String key, int value) throws XMLSerializationException
    {
        if (!entries.containsKey(key))
            return value;
        Object v = get(key);
        if (v instanceof Number)
            return ((Number) v).intValue();
        try
        {
            return Integer.parseInt(String.valueOf(v).trim());
        }
        catch (NumberFormatException e)
        {
            throw new XMLSerializationException(XMLSerializationException.BAD_VALUE, "Not an int under " + key + ": " + v, e);
        }
    }

    /** The value under the key; XMLSerializationException with code 2 when there is none. */
    public Object get(String key) throws XMLSerializationException
    {
        Element e = entries.get(key);
        if (e == null)
            throw new XMLSerializationException(XMLSerializationException.KEY_NOT_FOUND, "No value under key " + key);
        if (restored.containsKey(key))
            return restored.get(key);
        String kind = e.getTagName();
        String text = e.getTextContent();
        try
        {
            if (kind.equals("null"))
                return null;
            if (kind.equals("string"))
                return text;
            if (kind.equals("int"))
                return Integer.valueOf(text.trim());
            if (kind.equals("long"))
                return Long.valueOf(text.trim());
            if (kind.equals("short"))
                return Short.valueOf(text.trim());
            if (kind.equals("byte"))
                return Byte.valueOf(text.trim());
            if (kind.equals("boolean"))
                return Boolean.valueOf(text.trim());
            if (kind.equals("double"))
                return Double.valueOf(text.trim());
            if (kind.equals("float"))
                return Float.valueOf(text.trim());
            if (kind.equals("char"))
                return Character.valueOf(text.charAt(0));
        }
        catch (RuntimeException ex)
        {
            throw new XMLSerializationException(XMLSerializationException.BAD_VALUE, "Bad " + kind + " under " + key + ": " + text, ex);
        }
        if (kind.equals("object"))
        {
            Class<?> cls = classFor(e.getAttribute("class"), e.getAttribute("type"));
            Object obj = newInstance(cls);
            if (!(obj instanceof IXMLSerializable))
                throw new XMLSerializationException(XMLSerializationException.NO_CLASS, cls.getName() + " is not XML serializable");
            restored.put(key, obj);
            ((IXMLSerializable) obj).restoreGuts(key, this);
            return obj;
        }
        if (kind.equals("vector") || kind.equals("array"))
        {
            int size = Integer.parseInt(e.getAttribute("size"));
            String prefix = XMLOutput.attributePrefix(key);
            Object[] elements = new Object[size];
            for (int i = 0; i < size; i++)
                elements[i] = e.hasAttribute(prefix + i) ? e.getAttribute(prefix + i) : get(key + "[" + i + "]");
            if (kind.equals("vector"))
            {
                com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector<Object> v =
                        new com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector<Object>();
                for (Object o : elements)
                    v.add(o);
                return v;
            }
            Class<?> component = classFor(e.getAttribute("class"), null);
            Object array = Array.newInstance(component, size);
            for (int i = 0; i < size; i++)
                Array.set(array, i, elements[i]);
            return array;
        }
        if (kind.equals("serialized"))
        {
            try
            {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text.trim())));
                return in.readObject();
            }
            catch (Exception ex)
            {
                throw new XMLSerializationException(XMLSerializationException.BAD_VALUE, "Cannot read the value under " + key, ex);
            }
        }
        throw new XMLSerializationException(XMLSerializationException.BAD_VALUE, "Unknown kind " + kind + " under " + key);
    }

    private static Class<?> classFor(String className, String type) throws XMLSerializationException
    {
        if (className != null && className.length() > 0)
        {
            switch (className)
            {
            case "int": return int.class;
            case "long": return long.class;
            case "boolean": return boolean.class;
            case "double": return double.class;
            case "float": return float.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default:
            }
            synchronized (factory)
            {
                if (factory.containsKey(className))
                    return factory.get(className);
            }
            try
            {
                return Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                // fall back to the object type
            }
        }
        synchronized (factory)
        {
            if (type != null && factory.containsKey(type))
                return factory.get(type);
        }
        throw new XMLSerializationException(XMLSerializationException.NO_CLASS, "Unknown class " + className + " (type " + type + ")");
    }

    private static Object newInstance(Class<?> cls) throws XMLSerializationException
    {
        try
        {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        }
        catch (Exception e)
        {
            throw new XMLSerializationException(XMLSerializationException.NO_CLASS, "Cannot create " + cls.getName(), e);
        }
    }
}
