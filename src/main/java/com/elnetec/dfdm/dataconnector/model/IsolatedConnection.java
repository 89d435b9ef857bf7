package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.Connection;
import com.elnetec.dfdm.datamodel.DataServer;
import com.elnetec.dfdm.datamodel.User;
import com.elnetec.dfdm.encryption.Crypt;
import com.elnetec.dfdm.uisupport.ExceptionDialog;

import javax.swing.JPasswordField;

/**
 * IsolatedConnection holds a Connection together with its User and DataServer.
 */
public class IsolatedConnection
{
    private Connection   connection  = null;
    private User         user        = null;
    private DataServer   dataServer  = null;
    private boolean      fromTemplate = false;
    private String 		segmentName;
    
    public IsolatedConnection( Connection p_connection, User p_user, DataServer p_dataServer)
    {
        setConnection(p_connection);
        setUser(p_user);
        setDataServer(p_dataServer);
    }
    
    
    public Connection getConnection()
    {
        return this.connection;
    }

    public void setConnection(Connection connection)
    {
        this.connection = connection;
    }

    public User getUser()
    {
        return this.user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public DataServer getDataServer()
    {
        return this.dataServer;
    }

    public void setDataServer(DataServer dataServer)
    {
        this.dataServer = dataServer;
    }

    public boolean isFromTemplate()
    {
        return this.fromTemplate;
    }

    public void setFromTemplate(boolean fromTemplate)
    {
        this.fromTemplate = fromTemplate;
    }

    /**
     * Returns the  name of the user object associated with this isolated connection.
     * @return the Server Tree User Name.
     */
    public String getUserName()
    {
        // user must be non-null. A null name reads as "".
        return (user.getName() == null) ? "" : user.getName();
    }

    /**
     * Sets the  name of the user object associated with this isolated connection
     * @param p_name The name to associate with this isolated connection
     */
    public void setUserName(String p_name)
    {
        // The password is encrypted with the user name as key. It must be decrypted under the old
        // name before renaming and re-encrypted under the new one; in any other order it becomes
        // unreadable.
        JPasswordField pswd = getPassword();
        user.setName(p_name);
        // If the old name was empty or decryption failed, pswd is null and the stored password
        // becomes "".
        setPassword(pswd);
        connection.setUserName(user.getQualifiedName()); 
    }

    /*
     * Encrypts the password specified by p_password prior to setting the passwords on the user object
     */
    void setPassword(JPasswordField p_password)
    {
        // A null or empty password is stored as "" unencrypted. Anything else is encrypted keyed
        // on the current user name.
        if (p_password == null || p_password.getPassword().length == 0)
        {
            user.setPassword("");
        }
        else
        {
            user.setPassword(Crypt.encrypt(new String(p_password.getPassword()), getUserName()));
        }
    }

    /*
     * Decrypts the password of the user object and returns it in a JPasswordField
     */
    JPasswordField getPassword()
    {
        // Without a user name there is no key, so null is returned.
        if (getUserName() == null || getUserName().length() == 0)
            return null;
        try
        {
            return new JPasswordField(Crypt.decrypt(user.getPassword(), getUserName()));
        }
        catch (Exception e)
        {
            // Decryption failures are shown in a dialog and yield null instead of propagating.
            ExceptionDialog.showCWException(new CWDataConnectorException(80301, e));
            return null;
        }
    }

    /**
     * Returns the name of the DataServer object associated with this isolated connection.
     * @return the Server Tree DataServer Name.
     */
    public String getDataServerName()
    {
        return (dataServer.getName() == null) ? "" : dataServer.getName();
    }

    /**
     * Sets the DataServer name associated with this isolated connection.
     * @param p_name The name to associate with the DataServer object.
     */
    public void setDataServerName(String p_name)
    {
        // dataServer must be non-null. The qualified name is read after setName, so the connection
        // and user pick up the new name.
        dataServer.setName(p_name);
        if (connection != null)
        {
            connection.setDataServerName(dataServer.getQualifiedName());
        }
        if (user != null)
        {
            user.setDataServerName(dataServer.getQualifiedName());
        }
    }
    
    public String toString()
    {
        // Requires a non-null connection.
        return connection.getName();
    }

	public void setSegmentName(String segmentName) {
		this.segmentName = segmentName;
	}

	public String getSegmentName() {
		return segmentName;
	}
    
    
    

}
