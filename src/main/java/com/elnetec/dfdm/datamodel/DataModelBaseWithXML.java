package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.DataBinder;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderMarshal;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderUnmarshal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

import org.xml.sax.SAXException;

/**
 * Adds XML marshalling and unmarshalling through the shared DataBinder instance, with text encoded
 * as UTF-8.
 */
public abstract class DataModelBaseWithXML extends DataModelBase implements IDataBinderMarshal, IDataBinderUnmarshal
{

    /**
     * character encoding used when writing the XML
     */
    public static final String xmlEncoding = "UTF-8";

    
    /**
     * Marshal this object as XML (without the xml header) and append it to the given buffer
     *
     * @param sbuf final string buffer to place XML for this object into
     */
    @Override
    public void marshal(StringBuffer sbuf)
    {
        try
        {
			sbuf.append(getMarshalledAsXMLNoHeader());
        }
        catch (RuntimeException re)
        {
            // RuntimeExceptions pass through unchanged. Checked exceptions are wrapped, since this
            // method declares none.
            throw re;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Performs the necessary steps to retrieve/parse/unmarshall a single xml attribute tag and value
     * into it's appropriate object/value.
     * @param name name of (xml element attribute) tag to be recognized
     * @param obj value of the tag
     */
    public void unmarshalAttribute(String name, Object obj)
    {
        try
        {
            DataBinder.instance().unmarshalAttribute(name, obj, this);
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Performs the necessary steps to retrieve/parse/unmarshall a single xml element tag and value (a reference to some other object)
     * into it's appropriate object/value. A data model entry gets this object as its parent.
     * @param name name of (xml element) tag to be recognized
     * @param obj the unmarshalled child object
     */
    public void unmarshalObject(String name, Object obj)
    {
        try
        {
            DataBinder.instance().unmarshalObject(name, obj, this);
            // The parent is set only after the binder accepts the object, so a failed bind leaves
            // the child's parent as it was.
            if(obj instanceof IDataModelEntry)
            {
            	((IDataModelEntry)obj).setParent(this);
            }            
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * marshal this entry as XML, including the xml header, to the given writer
     * @param out
     * @throws IOException
     */
    public void marshal(OutputStreamWriter out) throws IOException
    {
        try
        {
            StringBuffer sbuf = new StringBuffer();
            // The header always declares xmlEncoding, but the bytes follow the charset of out.
            // Callers should pass a UTF-8 writer so the two agree.
            sbuf.append("<?xml version=\"1.0\" encoding=\"");
            sbuf.append(xmlEncoding);
            sbuf.append("\"?>");
            sbuf.append("\n\n");
            DataBinder.instance().marshal(sbuf, this);
            // out is neither flushed nor closed here; the caller owns it.
            out.write(sbuf.toString(), 0, sbuf.toString().length());
        }
        catch (IOException e1)
        {
            throw e1;
        }
        catch (Exception e)
        {
            // Unlike marshalNoHeader, a RuntimeException from the binder is caught here and
            // wrapped instead of being rethrown unchanged.
            throw new RuntimeException(e);
        }
    }

    /**
     * Get this entry marshalled as an XML string WITHOUT the xml header information (i.e. the xml encoding specification)
     * @return String a string representation of this file in XML
     * @throws IOException
     */
    public String getMarshalledAsXMLNoHeader() throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try
        {
            OutputStreamWriter theUTF8writer = new OutputStreamWriter(bos, "UTF-8");

            // marshal a single object self-describing itself to its class,
            // do NOT store the XML header information
            marshalNoHeader(theUTF8writer);
            // Closing flushes the writer's buffered characters into bos. Without it, the string
            // returned below could be short or empty.
            theUTF8writer.close();
        }
        catch(IOException e1)
        {
            // An IOException is only printed. The method then returns whatever reached bos.
            e1.printStackTrace();
        }
   
        // The bytes are decoded with the same UTF-8 the writer used, so non-ASCII characters come
        // back intact.
        return bos.toString(xmlEncoding);
    }
    
    /**
     * marshal this entry ONLY without the xml header information
     * @param out
     * @throws IOException
     */
    public void marshalNoHeader(OutputStreamWriter out) throws IOException
    {
        try
        {
            StringBuffer sbuf = new StringBuffer();

            // marshal a single object self-describing itself to its class,
            // do NOT store the XML header information
            DataBinder.instance().marshal(sbuf, this);
            // The whole buffer is written in a single call.
            out.write(sbuf.toString(), 0, sbuf.toString().length());
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (IOException e1)
        {
            throw e1;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get this entry marshalled as an XML string
     * @return String a string representation of this file in XML
     * @throws IOException
     */
    public String getMarshalledAsXML() throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try
        {
            OutputStreamWriter theUTF8writer = new OutputStreamWriter(bos, "UTF-8");

            // marshal a single object self-describing itself to its class,
            // and store it in XML
            marshal(theUTF8writer);
            theUTF8writer.close();
        }
        catch(IOException e1)
        {
            e1.printStackTrace();
        }
   
        return bos.toString(xmlEncoding);
    }
    
    /**
     * unmarshal an xml document given as the string "in" and transform it
     * into an object model of that document
     * @param in String the xml to be unmarshalled
     * @return Object the Common Datamodel object representing the unmarshalled document
     * @throws SAXException
     * @throws IOException
     */
    public static Object unmarshal(String in) throws IOException, SAXException
    {
        Object obj = DataBinder.instance().parse(in);
        // clearAll runs only when parse returns normally; an exception from parse skips it.
        DataBinder.instance().clearAll();

        return obj;
    }
    
    /**
     * unmarshal an xml document as represented by the input stream "in" and transform it
     * into an object model of that input
     * @param in InputStream the input stream to be unmarshalled
     * @return Object the Common Datamodel object representing the unmarshalled input stream
     * @throws SAXException
     * @throws IOException
     */
    public static Object unmarshal(InputStream in) throws IOException, SAXException
    {
        Object obj = DataBinder.instance().parse(in);
        DataBinder.instance().clearAll();

        return obj;
    }

    /**
     * unmarshal an xml document as represented by the reader "in" and transform it
     * into an object model of that input
     * @param in Reader the input to be unmarshalled
     * @return Object the Common Datamodel object representing the unmarshalled input
     * @throws SAXException
     * @throws IOException
     */
    public static Object unmarshal(Reader in) throws IOException, SAXException
    {
        Object obj = DataBinder.instance().parse(in);
        DataBinder.instance().clearAll();

        return obj;
    }
}
