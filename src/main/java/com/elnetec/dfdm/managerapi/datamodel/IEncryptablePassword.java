package com.elnetec.dfdm.managerapi.datamodel;

/**
 * Implemented by classes that contain user passwords.
 */
public interface IEncryptablePassword 
{    
    // getEncryptionKey - returns the encryption key
    public String getEncryptionKey();
    
    // getUserPassword - returns the user password
    public String getUserPassword();
    
    // setUserPassword - sets the user password
    public void setUserPassword(String newPassword);
}
