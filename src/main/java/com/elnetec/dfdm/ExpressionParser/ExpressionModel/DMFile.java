package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.encryption.Crypt;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * First-class object that represents a <I>file</I> in DCL. In general, a
 * DMFile is used primarily as a container for other, more specific, objects.
 * The file may, optionally, have an associated <I>user</I> object and an
 * associated <I>system</I> object.
 */
public class DMFile extends Node implements IFile {
    public static String copyRight = "Sample Systems Ltd " + "100 Example Avenue "
            + "Sampletown, Region 00000 "
            + "This source code listing contains information that is proprietary to Sample Systems Ltd and "
            + "may not be copied duplicated, translated, transmitted, stored, retrieved or in any manner or "
            + "by any method conveyed or disclosed to a third party or parties without express written "
            + "permission from Sample Systems Ltd.";

    private static final String THIS_CLASS_NAME = DMFile.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);

    /**
     * This method will retrieve the value of a parameter. If no top node is
     * found, the name is looked up directly; otherwise a few names are looked
     * up under their current and then their older keys, and the rest are
     * mapped through the legacy name table.
     * 
     * @return The value of the parameter or null if the parameter is not found.
     */
    public String getParameter(String name) {
        // Without a top node only the exact name is looked up. The aliases and the legacy table
        // below apply only when a top node exists.
        INode topNode = getTopParent();
        String val = null;

        // 0) If we have no top (engine), look locally
        if (topNode == null) {
            val = getParameters().get(name);
            return val;
        }

        // 1) For user ID, look for DATASOURCE_USER_ID first
        // then HOST_USER_ID
        if (name.equals("UserID")) {
            // The newer key is tried first and the older key is the fallback. Password, dataset
            // name and connect string below follow the same order.
            val = getParameters().get("DATASOURCE_USER_ID");
            if (val == null)
                val = getParameters().get("HOST_USER_ID");
            return val;
        }

        // 2) For password, look for DATASOURCE_PASSWORD first
        // then HOST_PASSWORD
        if (name.equals("Password")) {
            val = getParameters().get("DATASOURCE_PASSWORD");
            if (val == null)
                val = getParameters().get("HOST_PASSWORD");
            return val;
        }

        // 3) For dataset name, look for DATASOURCE_NAME first
        // then DATASET_NAME
        if (name.equals("DatasetName")) {
            val = getParameters().get("DATASOURCE_NAME");
            if (val == null)
                val = getParameters().get("DATASET_NAME");
            return val;
        }

        // 4) For connect string, look for CONNECT_STRING first
        // then HOST_CONNECT_STRING
        if (name.equals("ConnectString")) {
            val = getParameters().get("CONNECT_STRING");
            if (val == null)
                val = getParameters().get("HOST_CONNECT_STRING");
            return val;
        }

        // 5) Generic hashtable lookup for all else
        String oldName = m_paramMap.get(name);
        if (oldName == null)
            oldName = name;
        val = getParameters().get(oldName);
        return val;
    }

    /**
     * This method will return the AccessModule type associated with this file.
     * 
     * @return The AccessModule type for this file or null if not found.
     */
    public String getAccessModuleType() {
        // Reads the AccessModule key directly. It skips the IO_PLUG_TYPE mapping that getParameter
        // applies to the same name.
        return getParameters().get("AccessModule");
    }

    public void setUser(DMUser theUser) {
        m_dmUser = theUser;
    }

    public DMUser getUser() {
        return m_dmUser;
    }

    public final String getPassword() throws UnsupportedEncodingException {
        String seed = "";
        String password = null;
        // Without a top node both the seed (the user's name) and the password come from the
        // associated user, and there is no password when there is no user. With a top node both
        // come from this file's parameters, and a missing seed becomes empty.
        INode topNode = getTopParent();

        // Get the password depending on whether or not there is an associated
        // user
        if (topNode == null) {
            if (m_dmUser == null)
                return null;
            else {
                seed = m_dmUser.getName();
                password = m_dmUser.getParameter(EngineMessage.formatMessage(40216));
            }
        } else {
            seed = getParameter(EngineMessage.formatMessage(40215));
            password = getParameter(EngineMessage.formatMessage(40216));
            if (seed == null)
                seed = "";
        }

        // Is there a password to decrypt ?
        if (password != null && !password.trim().equals("")) {
            try {
                password = Crypt.decrypt(password, seed);
            } catch (Exception e) {
                _javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "getPassword()", EngineMessage.formatMessage(40276));
                if (_javaLogger.isLoggable(Level.CONFIG)) {
                    _javaLogger.logp(Level.CONFIG, THIS_CLASS_NAME, "getPassword()", e.toString(), e);
                }
            }
        }

        return password;
    }

    public void setSystem(DMSystem theSystem) {
        m_dmSystem = theSystem;
    }

    public DMSystem getSystem() {
        return m_dmSystem;
    }

    // Storage needed for access to parameters
    private DMUser m_dmUser = null;
    private DMSystem m_dmSystem = null;
    // So legacy code can be used to get parameters
    static Hashtable<String, String> m_paramMap = new Hashtable<String, String>(10);
    static {
        // host
        m_paramMap.put("IPAddress", "HOST_IP_ADDRESS");
        m_paramMap.put("Port", "HOST_PORT");

        m_paramMap.put("AccessModule", "IO_PLUG_TYPE");

        // table
        m_paramMap.put("Name", "HOST_NAME");
        m_paramMap.put("BlockingFactor", "BLOCKING_FACTOR");
        m_paramMap.put("IMSScanCount", "IMS_SCAN_COUNT");
        m_paramMap.put("SelectionCriteria", "SELECTION_CRITERIA");
        m_paramMap.put("DataType", "DATATYPE");
    }

} // class DMFile
