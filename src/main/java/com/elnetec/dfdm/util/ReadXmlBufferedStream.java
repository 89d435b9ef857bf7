package com.elnetec.dfdm.util;

import com.elnetec.FDM.sharedClasses.util.XmlCommonUtils;
import com.elnetec.FDM.sharedClasses.util.XmlUtilsException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * 
 * Contains methods to read XML from an input stream and return 
 * the document root as an Element object
 * Supports read from a file or a String object
 *
 */

public class ReadXmlBufferedStream
{

    /** 
     * Parses the XML of a File object and returns the root Element
     * of the parsed DOM representation of the XML
     * @param infile
     * @param validate true if validation of XML should be made
     * @return Element
     * @throws XmlUtilsException
     * @throws SAXException
     * @throws IOException
     */
    public static Element getXmlRootFromBufferedStream(File infile, boolean validate)
                                                                          throws XmlUtilsException,
                                                                          SAXException, IOException
    {
        // The stream is closed once parsing returns. The DOM is fully built by then, so the
        // returned root remains usable.
        FileInputStream fIn = new FileInputStream(infile);
        Element root;
        try
        {
            root = getRootFromXML(fIn, validate);
        }
        finally
        {
            fIn.close();
        }
        return root;

    }

    /** 
     * Parses an XML string and returns the root Element
     * of the parsed DOM representation of the XML
     * @param buffer
     * @param validate true if validation of XML should be made
     * @return Element
     * @throws XmlUtilsException
     * @throws SAXException
     * @throws IOException
     */
    public static Element getXmlRootFromBufferedStream(String buffer, boolean validate)
                                                                          throws XmlUtilsException,
                                                                          SAXException, IOException
    {
        // The string is encoded as UTF-8 bytes so the parser reads the same characters. Closing a
        // ByteArrayInputStream has no effect.
        ByteArrayInputStream fIn = new ByteArrayInputStream(buffer.getBytes("UTF-8"));
        Element root = getRootFromXML(fIn, validate);
        
        fIn.close();
        return root;

    }


    /**
     * 
     * Puts contents of the file in to a string buffer
     * @param infile
     * @return the file contents
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String getXmlStringFromFile(File infile) throws FileNotFoundException,
                                                           IOException
    {
        StringBuffer xmlBuffer;
        FileReader fread;
        char[] buff;
        int charRead;
        
        xmlBuffer =  new StringBuffer();
        
        // FileReader decodes with the platform default charset, not the UTF-8 used for strings
        // above.
        fread = new FileReader(infile);
        buff = new char[1024];
        charRead = 0;
        
        while(true)
        {
            // Each call reads up to 1024 characters, and only the count actually read is appended.
            // A return of -1 marks the end of the file.
            charRead = fread.read(buff, 0, 1024);
            if(charRead == -1)
            {
                break;
            }
            xmlBuffer.append(buff, 0, charRead);
        }
        fread.close();
        
        return xmlBuffer.toString();
    }



    /**
     * Parses the XML of the stream and returns the document root.
     * 
     * @param xml
     * @param validate
     * @return Element
     * @throws XmlUtilsException
     * @throws SAXException
     * @throws IOException
     */
    public static Element getRootFromXML(InputStream xml, boolean validate)
            throws XmlUtilsException, SAXException, IOException
    {
        DocumentBuilder db = XmlCommonUtils.createDocumentBuilder(validate);
        // A new handler is used per parse, so no state carries over between parses. Because it
        // rethrows errors, validation errors surface as SAXParseException, while warnings do not
        // stop the parse.
        db.setErrorHandler(new MyErrorHandler());
        Document doc = null;
        doc = db.parse(xml);
        return doc.getDocumentElement();
    }

}
