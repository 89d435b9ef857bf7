package com.elnetec.dfdm.configurable;

import com.elnetec.dfdm.communication.secure.SecureStoreNotFoundException;

/**
 * Purpose:
 * <p>
 * This class represents the application properties associated with
 * File-AID/EX related security properties.
 *
 */
public interface ISecurityProperties
{
	
	/**
	 * Returns the String form name of the SSL store.
	 * @return String file name or path and file name for SSL store.
	 * @throws SecureStoreNotFoundException if the store cannot be found.
	 */
	public String getTrustStore()
		throws SecureStoreNotFoundException;
		
	/**
	 * Returns the String form password for the SSL store.
	 * @return String password for the SSL store.
	 */
	public String getTrustStorePw();
	
	/**
	 * Returns the String form seed for encrypting the password for the SSL store.
	 * @return String seed used to encrypt/decrypt the SSL store password.
	 */
	public String getTrustSeed();
	
	/**
	 * Returns the String form name of the SSL key store.
	 * @return String file name or path and file name for SSL key store.
	 * @throws SecureStoreNotFoundException if the store cannot be found.
	 */
	public String getKeyStore()
		throws SecureStoreNotFoundException;
		
	/**
	 * Returns the String form password for the SSL key store.
	 * @return String password for the SSL key store.
	 */
	public String getKeyStorePw();
	
	/**
	 * Returns the String form seed for encrypting the password for the SSL key store.
	 * @return String seed used to encrypt/decrypt the SSL key store password.
	 */
	public String getKeySeed();

}
