// Stand-in for the maker's shared library class com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.DataBinder.
package com.elnetec.FDM.sharedClasses.entryholder.databinder.sax;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Binds IEntryHolder object graphs to XML and back, driven by their EntryAttribute and EntryChild
 * descriptors. Each element is one entry, named by its getElementTag(); each non-null attribute
 * value is an XML attribute; each child is a nested element. Reading maps element tags to classes
 * through this binder's own tag table.
 */
public class DataBinder
{
    private static final Logger LOG = Logger.getLogger("com.elnetec.FDM.sharedClasses.entryholder.databinder.sax");

    /**
     * Binder class that owns the shared instance and its tag table (when it is on the class path),
     * created by instance() before the first use.
     */
    private static final String REGISTERER = "com.elnetec.dfdm.datamodel.DataModelBinder_Registerer";

    protected static DataBinder _instance;

    private static boolean registererLoaded = false;

    /** XML tag to class, per binder. */
    protected Map<String, Class> tagMap = new HashMap<String, Class>();

    private final Map<Class, String> classMap = new HashMap<Class, String>();

    /** The objects read by the last parse, until clearAll(). */
    private Object lastRoot;

    /**
     * During a parse on this thread: per parent, the indexes of its single-valued child slots
     * already filled, so two children of one class go to the slots in declaration order.
     */
    private static final ThreadLocal<Map<Object, Set<Integer>>> filledSlots = new ThreadLocal<Map<Object, Set<Integer>>>();

    public DataBinder()
    {
    }

    /**
     * The shared binder. On the first call the registerer class (when present) is asked to create
     * the instance and register its tags, so parsing works before any explicit registration; an
     * instance that already has tags keeps them.
     */
    public static synchronized DataBinder instance()
    {
        if (!registererLoaded)
        {
            registererLoaded = true;
            try
            {
                Class<?> reg = Class.forName(REGISTERER);
                // a registerer that already holds its table (and tags callers have put over it) is left alone
                if (_instance == null || (reg.isInstance(_instance) && _instance.tagMap.isEmpty()))
                {
                    Method fill = findStatic(reg, "registerDataModelClasses");
                    if (fill != null)
                        fill.invoke(null);
                    else if (_instance == null && findStatic(reg, "instance") != null)
                        findStatic(reg, "instance").invoke(null);
                }
            }
            catch (ClassNotFoundException e)
            {
                LOG.log(Level.FINE, "No binder registerer " + REGISTERER);
            }
            catch (InvocationTargetException e)
            {
                LOG.log(Level.SEVERE, "Registering the data model tags failed", e.getCause());
            }
            catch (IllegalAccessException e)
            {
                LOG.log(Level.SEVERE, "Registering the data model tags failed", e);
            }
        }
        if (_instance == null)
            _instance = new DataBinder();
        return _instance;
    }

    private static Method findStatic(Class<?> cls, String name)
    {
        try
        {
            return cls.getMethod(name);
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
    }

    public void registerElement(String tagName, Class javaClass)
    {
        tagMap.put(tagName, javaClass);
        if (!classMap.containsKey(javaClass))
            classMap.put(javaClass, tagName);
    }

    public Class getClassForTag(String tagName)
    {
        return tagMap.get(tagName);
    }

    public String getTagForClass(Class javaClass)
    {
        return classMap.get(javaClass);
    }

    /** Forgets the state of the last parse. The tag table stays. */
    public void clearAll()
    {
        lastRoot = null;
    }

    // ------------------------------------------------------------------ writing

    /** Appends the XML element of the entry (with its children) to the buffer. */
    public void marshal(StringBuffer sbuf, Object obj)
    {
        if (obj instanceof IEntryHolder)
            writeEntry(sbuf, (IEntryHolder) obj, 0);
        else if (obj instanceof IDataBinderMarshal)
            ((IDataBinderMarshal) obj).marshal(sbuf);
        else if (obj != null)
            throw new IllegalArgumentException("Cannot marshal " + obj.getClass().getName());
    }

    private void writeEntry(StringBuffer sbuf, IEntryHolder entry, int depth)
    {
        String tag = entry.getElementTag();
        indent(sbuf, depth);
        sbuf.append('<').append(tag);
        Set<String> written = new HashSet<String>();
        EntryAttribute[] attributes = entry.getEntryAttributes();
        if (attributes != null)
        {
            for (EntryAttribute attribute : attributes)
            {
                if (attribute == null || !written.add(attribute.getXMLName()))
                    continue;
                Object value;
                try
                {
                    value = attribute.getAttributeValue(entry);
                }
                catch (InvocationTargetException e)
                {
                    if (!(e.getCause() instanceof NullPointerException))
                        throw new IllegalStateException("Reading " + tag + "." + attribute.getXMLName() + " failed", e.getCause());
                    // a getter that dereferences an unset field: the attribute has no value
                    LOG.log(Level.FINE, "No value for " + tag + "." + attribute.getXMLName(), e.getCause());
                    value = null;
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException("Reading " + tag + "." + attribute.getXMLName() + " failed", e);
                }
                if (value == null)
                    continue;
                sbuf.append(' ').append(attribute.getXMLName()).append("=\"");
                escape(sbuf, value instanceof Boolean ? (((Boolean) value).booleanValue() ? "True" : "False") : value.toString());
                sbuf.append('"');
            }
        }
        StringBuffer inner = new StringBuffer();
        EntryChild[] children = entry.getEntryChildren();
        if (children != null)
        {
            for (EntryChild child : children)
            {
                if (child == null)
                    continue;
                Object value;
                try
                {
                    value = child.getChildValue(entry);
                }
                catch (InvocationTargetException e)
                {
                    throw new IllegalStateException("Reading a child of " + tag + " failed", e.getCause());
                }
                catch (IllegalAccessException e)
                {
                    throw new IllegalStateException("Reading a child of " + tag + " failed", e);
                }
                if (value instanceof Collection)
                {
                    for (Object element : (Collection) value)
                        writeChild(inner, element, depth + 1);
                }
                else if (value instanceof Object[])
                {
                    for (Object element : (Object[]) value)
                        writeChild(inner, element, depth + 1);
                }
                else
                    writeChild(inner, value, depth + 1);
            }
        }
        if (inner.length() == 0)
            sbuf.append("/>\n");
        else
        {
            sbuf.append(">\n").append(inner);
            indent(sbuf, depth);
            sbuf.append("</").append(tag).append(">\n");
        }
    }

    private void writeChild(StringBuffer sbuf, Object child, int depth)
    {
        if (child instanceof IEntryHolder)
            writeEntry(sbuf, (IEntryHolder) child, depth);
        else if (child instanceof IDataBinderMarshal)
            ((IDataBinderMarshal) child).marshal(sbuf);
        else if (child != null)
            LOG.log(Level.WARNING, "Child of type " + child.getClass().getName() + " cannot be written as XML; skipped");
    }

    private static void indent(StringBuffer sbuf, int depth)
    {
        for (int i = 0; i < depth; i++)
            sbuf.append("  ");
    }

    private static void escape(StringBuffer sbuf, String s)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
            case '&': sbuf.append("&amp;"); break;
            case '<': sbuf.append("&lt;"); break;
            case '>': sbuf.append("&gt;"); break;
            case '"': sbuf.append("&quot;"); break;
            case '\n': sbuf.append("&#10;"); break;
            case '\r': sbuf.append("&#13;"); break;
            case '\t': sbuf.append("&#9;"); break;
            default:
                if (c >= 0x20 || c == 0x9)
                    sbuf.append(c);
                // other control characters cannot appear in XML 1.0 and are dropped
            }
        }
    }

    // ------------------------------------------------------------------ reading

    /** Reads the XML document held in the string; returns the root entry. */
    public Object parse(String xml) throws IOException, SAXException
    {
        return parse(new InputSource(new StringReader(xml)));
    }

    public Object parse(InputStream in) throws IOException, SAXException
    {
        return parse(new InputSource(in));
    }

    public Object parse(Reader in) throws IOException, SAXException
    {
        return parse(new InputSource(in));
    }

    private Object parse(InputSource source) throws IOException, SAXException
    {
        Handler handler = new Handler();
        Map<Object, Set<Integer>> outerSlots = filledSlots.get();
        filledSlots.set(new IdentityHashMap<Object, Set<Integer>>());
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            SAXParser parser = factory.newSAXParser();
            try
            {
                parser.getXMLReader().setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            }
            catch (SAXException e)
            {
                // parser without that feature: DTDs stay as the parser handles them
            }
            parser.parse(source, handler);
        }
        catch (ParserConfigurationException e)
        {
            throw new SAXException(e);
        }
        catch (RuntimeException e)
        {
            // a SAXException raised inside an entry's own unmarshal method comes back wrapped
            if (e.getCause() instanceof SAXException && e.getClass() == RuntimeException.class)
                throw (SAXException) e.getCause();
            throw e;
        }
        finally
        {
            filledSlots.set(outerSlots);
        }
        lastRoot = handler.root;
        return handler.root;
    }

    /**
     * Sets the named attribute of the entry from its XML text (or an already converted value).
     * Obsolete attributes are skipped; unknown names and missing accessors are logged.
     */
    public void unmarshalAttribute(String name, Object value, Object entry) throws SAXException
    {
        if (!(entry instanceof IEntryHolder))
        {
            LOG.log(Level.WARNING, "Attribute " + name + " given to a non-entry " + entry);
            return;
        }
        IEntryHolder holder = (IEntryHolder) entry;
        EntryAttribute attribute = findAttribute(holder, name);
        if (attribute == null)
        {
            if (isObsolete(holder, name))
                LOG.log(Level.FINE, "Obsolete attribute " + name + " of " + holder.getElementTag() + " skipped");
            else if (!name.startsWith("xmlns") && !name.startsWith("xsi:"))
                LOG.log(Level.WARNING, "Unknown attribute " + name + " of " + holder.getElementTag() + " skipped");
            return;
        }
        try
        {
            attribute.setAttributeValue(value, holder);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new SAXException("Attribute " + name + "=\"" + value + "\" of " + holder.getElementTag()
                    + ": " + cause, cause instanceof Exception ? (Exception) cause : null);
        }
        catch (NoSuchMethodException e)
        {
            LOG.log(Level.WARNING, "No accessor for attribute " + name + " of " + holder.getElementTag(), e);
        }
        catch (IllegalAccessException e)
        {
            throw new SAXException("Attribute " + name + " of " + holder.getElementTag() + ": " + e, e);
        }
    }

    /** Attaches a child object read from a nested element to its parent entry. */
    public void unmarshalObject(String tag, Object child, Object parent) throws SAXException
    {
        if (!(parent instanceof IEntryHolder))
        {
            LOG.log(Level.WARNING, "Element " + tag + " inside a non-entry " + parent + " skipped");
            return;
        }
        IEntryHolder holder = (IEntryHolder) parent;
        EntryChild match = null;
        int matchIndex = -1;
        EntryChild[] children = holder.getEntryChildren();
        if (children != null)
        {
            for (int i = 0; i < children.length; i++)
            {
                EntryChild c = children[i];
                if (c == null || c.getJavaClass() == null || !c.getJavaClass().isInstance(child))
                    continue;
                if (match == null || match.getJavaClass().isAssignableFrom(c.getJavaClass()))
                {
                    match = c;
                    matchIndex = i;
                }
            }
        }
        // slots of the same class (baseline, test): the first one this parse has not yet filled
        Map<Object, Set<Integer>> slots = filledSlots.get();
        Set<Integer> filled = slots == null ? null : slots.get(parent);
        for (int i = 0; match != null && slots != null && i < matchIndex; i++)
        {
            if (children[i] != null && children[i].getJavaClass() == match.getJavaClass() && (filled == null || !filled.contains(i)))
            {
                match = children[i];
                matchIndex = i;
                break;
            }
        }
        if (match == null)
        {
            LOG.log(Level.WARNING, "Element " + tag + " is not a child of " + holder.getElementTag() + "; skipped");
            return;
        }
        try
        {
            match.addChildValue(child, holder);
            // a single-valued slot now holds the child itself (a list slot returns its list)
            if (slots != null && match.getChildValue(holder) == child)
            {
                if (filled == null)
                    slots.put(parent, filled = new HashSet<Integer>());
                filled.add(matchIndex);
            }
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new SAXException("Adding " + tag + " to " + holder.getElementTag() + ": " + cause,
                    cause instanceof Exception ? (Exception) cause : null);
        }
        catch (IllegalAccessException e)
        {
            throw new SAXException("Adding " + tag + " to " + holder.getElementTag() + ": " + e, e);
        }
    }

    private static EntryAttribute findAttribute(IEntryHolder holder, String name)
    {
        EntryAttribute[] attributes = holder.getEntryAttributes();
        if (attributes != null)
        {
            for (EntryAttribute a : attributes)
                if (a != null && name.equals(a.getXMLName()))
                    return a;
        }
        return null;
    }

    private static boolean isObsolete(IEntryHolder holder, String name)
    {
        ObsoleteValue[] obsolete = holder.getObsoleteValues();
        if (obsolete != null)
        {
            for (ObsoleteValue o : obsolete)
                if (o != null && name.equals(o.getXMLName()))
                    return true;
        }
        return false;
    }

    private Object newEntry(String tag) throws SAXException
    {
        Class cls = getClassForTag(tag);
        if (cls == null)
            return null;
        try
        {
            return instantiate(cls);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            throw new SAXException("Creating " + cls.getName() + " for <" + tag + ">: " + cause,
                    cause instanceof Exception ? (Exception) cause : null);
        }
        catch (ReflectiveOperationException e)
        {
            throw new SAXException("Creating " + cls.getName() + " for <" + tag + ">: " + e, e);
        }
    }

    /**
     * A new instance through the no-argument constructor; a class without one (a model class
     * whose only constructor takes its helper) gets null for each object parameter of its
     * shortest constructor.
     */
    private static Object instantiate(Class cls) throws ReflectiveOperationException
    {
        try
        {
            Constructor ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        }
        catch (NoSuchMethodException e)
        {
            Constructor best = null;
            for (Constructor c : cls.getDeclaredConstructors())
            {
                boolean objectsOnly = true;
                for (Class p : c.getParameterTypes())
                    objectsOnly &= !p.isPrimitive();
                if (objectsOnly && (best == null || c.getParameterCount() < best.getParameterCount()))
                    best = c;
            }
            if (best == null)
                throw e;
            best.setAccessible(true);
            return best.newInstance(new Object[best.getParameterCount()]);
        }
    }

    /** One parse: a stack of the open entries. */
    private final class Handler extends DefaultHandler
    {
        private final Deque<Object> stack = new ArrayDeque<Object>();
        private final Deque<String> tags = new ArrayDeque<String>();
        private int skipDepth = 0;
        Object root;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException
        {
            String tag = qName != null && qName.length() > 0 ? qName : localName;
            if (skipDepth > 0)
            {
                skipDepth++;
                return;
            }
            Object obj = newEntry(tag);
            if (obj == null)
            {
                LOG.log(Level.WARNING, "Unknown element <" + tag + "> skipped");
                skipDepth = 1;
                return;
            }
            for (int i = 0; i < attrs.getLength(); i++)
            {
                String name = attrs.getQName(i);
                String value = attrs.getValue(i);
                if (obj instanceof IDataBinderUnmarshal)
                    ((IDataBinderUnmarshal) obj).unmarshalAttribute(name, value);
                else
                    unmarshalAttribute(name, value, obj);
            }
            stack.push(obj);
            tags.push(tag);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException
        {
            if (skipDepth > 0)
            {
                skipDepth--;
                return;
            }
            Object obj = stack.pop();
            String tag = tags.pop();
            Object parent = stack.peek();
            if (parent == null)
            {
                root = obj;
                return;
            }
            if (parent instanceof IDataBinderUnmarshal)
                ((IDataBinderUnmarshal) parent).unmarshalObject(tag, obj);
            else
            {
                unmarshalObject(tag, obj, parent);
                if (obj instanceof IDataModelEntry)
                    ((IDataModelEntry) obj).setParent(parent);
            }
        }
    }
}
