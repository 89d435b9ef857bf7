package com.elnetec.dfdm.util;

/**
 * The full user name joins the domain and the user name with a backslash, as in the examples
 * below.
 */
public interface IUserAuthentication
{
	/**
	 * Get the domain name
	 * @return the domain name (e.g. DOMAIN)
	 */
	public  String getDomainName();

	/**
	 * Get the username
	 * @return the user name (e.g. PMXXX)
	 */
	public  String getUserName();

	/**
	 * Get the Full user name
	 * @return the user name (e.g. DOMAIN\PMXXX)
	 */
	public  String getFullUserName();

}
