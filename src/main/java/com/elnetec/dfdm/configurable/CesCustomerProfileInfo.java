/*
 * Reads the customer number and site ID once, at construction, from UserProfileInfo.xml in the CES
 * user profile directory, and exposes them through getters. Problems are logged rather than
 * thrown: a missing, empty or unparseable file leaves both values null.
 */
package com.elnetec.dfdm.configurable;

import com.elnetec.FDM.sharedClasses.util.XmlUtilsException;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.util.ReadXmlBufferedStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Container for the User Information XML Data.
 */
public class CesCustomerProfileInfo {

    // Fields
    public static final String CES_CUSTOMER_NUMBER = "Number";
    public static final String CES_SITE_ID = "SiteId";
    private static final String THIS_CLASS_NAME = CesCustomerProfileInfo.class.getName();
    private static final Logger JAVALOGGER = Logger.getLogger(THIS_CLASS_NAME);
    private static final String FILE_NAME = "UserProfileInfo.xml";
    /**
     * Both fields are written only by init and stay null unless a matching element is found.
     */
    private String customerNumber;
    private String siteId;

    /**
     * Constructor.
     */
    public CesCustomerProfileInfo() {
        init();
    }

    /**
     * Initialize all the fields with data.
     * 
     */
    private void init() {
        String fileLocation = ApplicationComponentLocator.getCesUserProfilePath();

        File userFile = new File(fileLocation, FILE_NAME);
        FileInputStream fis = null;

        try {
            if (!userFile.exists()) {
                JAVALOGGER.logp(Level.SEVERE, THIS_CLASS_NAME, "init()",
                        "Failed to find " + FILE_NAME + " in location: " + fileLocation);
                // Returning here still runs the finally block, which has nothing to close because
                // fis is still null.
                return;
            }
            fis = new FileInputStream(userFile);
            
            // available() sizes the buffer for a single read of the whole file; an empty file
            // skips parsing entirely.
            if (fis.available() != 0) {
                byte[] fileData = new byte[fis.available()];
                fis.read(fileData);
                fis.close();
                // Clearing fis after closing keeps the finally block from closing the stream a
                // second time.
                fis = null;
                Element root = ReadXmlBufferedStream.getRootFromXML(
                    new ByteArrayInputStream(fileData), false);
                
                // Only direct children of the root are examined and tag names match
                // case-insensitively, so number or NUMBER also count; if a tag repeats, the last
                // occurrence wins.
                NodeList children = root.getChildNodes();
                for (int i = 0; i < children.getLength(); ++i) {
                    Node child = children.item(i);
                    if ((child.getNodeType() == Node.ELEMENT_NODE)
                            && (child.getNodeName().equalsIgnoreCase(CES_CUSTOMER_NUMBER))) {
                        customerNumber = child.getTextContent();
                    }
                    if ((child.getNodeType() == Node.ELEMENT_NODE)
                            && (child.getNodeName().equalsIgnoreCase(CES_SITE_ID))) {
                        siteId = child.getTextContent();
                    }
                }
            }
        } catch (IOException | XmlUtilsException | SAXException e) {
            // Reading and parsing finish before any field is assigned, so a failure caught here
            // leaves both values null.
            JAVALOGGER.logp(Level.SEVERE, THIS_CLASS_NAME, "init()",
                    "CES CustomerProfile file is missing or invalid.");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    JAVALOGGER.logp(Level.WARNING, THIS_CLASS_NAME, "init()",
                            "Failed to close " + FILE_NAME);
                }
            }
        }
    }

    /**
     * Get the customer number
     * 
     */
    public String getCustomerNumber() {
        return customerNumber;
    }

    /**
     * Accessor for getting the site id.
     */
    public String getSiteId() {
        // Null when the file was missing, empty or invalid, or had no SiteId element.
        return siteId;
    }
}
