/*
 * Gives the datamodel classes their XML form by delegating writing and reading to the
 * RdxDatamodelBinder singleton, while the subclasses supply the attribute tables, children and
 * element tag. marshal and marshalNoHeader build text in a StringBuffer and hand it to a writer,
 * and the two getMarshalledAsXML methods wrap them in an in-memory UTF-8 buffer to return a
 * String. The static unmarshal overloads parse through the binder, and unmarshalObject links each
 * nested object back to this node as its parent.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.DataModelBase;
import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderMarshal;
import com.elnetec.FDM.sharedClasses.entryholder.databinder.sax.IDataBinderUnmarshal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

import org.xml.sax.SAXException;

public abstract class DataModelBaseWithXML extends DataModelBase implements
    IDataBinderMarshal, IDataBinderUnmarshal
{
	public static final String xmlEncoding = "UTF-8";

	public DataModelBaseWithXML()
	{
	}

	/**
	 * Appends this node without the XML declaration. Checked exceptions are wrapped in
	 * RuntimeException because this signature declares none, and unchecked ones pass through
	 * unchanged.
	 */
	public void marshal(StringBuffer sbuf)
	{
		try
		{
			sbuf.append(getMarshalledAsXMLNoHeader());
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

	public void unmarshalAttribute(String name, Object obj)
	{
		try
		{
			// use singleton's binder
			RdxDatamodelBinder.getInstance().unmarshalAttribute(name, obj, this);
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

	public void unmarshalObject(String name, Object obj)
	{
		try
		{
			RdxDatamodelBinder.getInstance().unmarshalObject(name, obj, this);
			// Parent linking runs only after the binder has handled the child. An object that is
			// neither IDataModelEntry nor DataModelBaseWithXML gets no parent.
			if (obj instanceof IDataModelEntry)
				((IDataModelEntry) obj).setParent(this);
			else if (obj instanceof DataModelBaseWithXML)
				((DataModelBase) obj).setParent(this);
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

	// Marshal to writer
	public void marshal(OutputStreamWriter out) throws IOException
	{

		// Unlike marshalNoHeader, there is no RuntimeException clause here, so an unchecked
		// failure from the binder reaches the caller wrapped in a new RuntimeException. An
		// IOException is rethrown as is. The writer is never flushed here, so the caller must
		// flush or close it.
		try
		{
			StringBuffer sbuf = new StringBuffer();

			// The output starts with the declaration <?xml version="1.0" encoding="UTF-8"?> and a
			// blank line, then the body.
			sbuf.append("<?xml version=\"1.0\" encoding=\"");
			sbuf.append(xmlEncoding);
			sbuf.append("\"?>");
			sbuf.append("\n\n");

			RdxDatamodelBinder.getInstance().marshal(sbuf, this);

			out.write(sbuf.toString(), 0, sbuf.toString().length());
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		catch (Exception e)
		{
			// wrap other failures as a RuntimeException
			throw new RuntimeException(e);
		}

	}
	
	public String getMarshalledAsXMLNoHeader() throws IOException{

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
		try
		{
			OutputStreamWriter theUTF8writer = new OutputStreamWriter(bos, "UTF-8");
	
			marshalNoHeader(theUTF8writer);
			
			// Closing flushes the writer's buffered characters into bos, and without it the
			// returned string could be empty or cut short. An IOException is printed rather than
			// thrown, so the caller then gets whatever had reached bos.
			theUTF8writer.close();
		}
		catch (IOException ioe)
		{
			 ioe.printStackTrace();
		}
		return (bos.toString("UTF-8"));
	}
	
	
	// Marshal to writer no xml header
	public void marshalNoHeader(OutputStreamWriter out) throws IOException
	{

		try
		{
			StringBuffer sbuf = new StringBuffer();

			RdxDatamodelBinder.getInstance().marshal(sbuf, this);

			out.write(sbuf.toString(), 0, sbuf.toString().length());
		}
		catch (RuntimeException re)
		{
			throw re;
		}
		catch (IOException ioe)
		{
			throw ioe;
		}
		catch (Exception e)
		{
			// wrap other failures as a RuntimeException
			throw new RuntimeException(e);
		}

	}

	public String getMarshalledAsXML() throws IOException{

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
		try
		{
			OutputStreamWriter theUTF8writer = new OutputStreamWriter(bos, "UTF-8");
	
			marshal(theUTF8writer);
			
			theUTF8writer.close();
		}
		catch (IOException ioe)
		{
			 ioe.printStackTrace();
		}
		return (bos.toString("UTF-8"));
	}	

	// Unmarshal from String
	static public Object unmarshal(String in) throws IOException, SAXException
	{

		// All three overloads call clearAll on the shared singleton after a parse returns and
		// before the result is handed back.
		Object obj = RdxDatamodelBinder.getInstance().parse(in);
		RdxDatamodelBinder.getInstance().clearAll();
		return obj;
	}

	// Unmarshal from InputStream
	static public Object unmarshal(InputStream in) throws IOException,
			SAXException
	{

		Object obj = RdxDatamodelBinder.getInstance().parse(in);
		RdxDatamodelBinder.getInstance().clearAll();
		return obj;
	}

	// Unmarshal from Reader
	static public Object unmarshal(Reader in) throws IOException, SAXException
	{

		Object obj = RdxDatamodelBinder.getInstance().parse(in);
		RdxDatamodelBinder.getInstance().clearAll();
		return obj;
	}

}
