package com.elnetec.dfdm.util;

/**
 * Utility for handling user names
 */
public class UserNameUtil
{
    private static final char DOMAIN_NAME_SEPARATOR = '\\';
    
    /**
     * Returns the domain user name by combining the domain name and user name
     * together with DOMAIN_NAME_SEPARATOR, or just the user name if the domain
     * name is missing
     * 
     * @param domain domain name
     * @param user user name
     * @return domain user name
     */
    public static final String getUserDomainName(String domain, String user)
    {
        if(domain != null && !domain.isEmpty())
        {
            // A null user with a non-empty domain gives "CORP\null", because StringBuilder appends
            // null as "null".
            return new StringBuilder(domain).append(DOMAIN_NAME_SEPARATOR).append(user).toString();
        }
        return user;
    }
    
    /**
     * Returns the domain name of a domain user name
     * The null value is returned if the string does not contain both the domain
     * name and user name separated by DOMAIN_NAME_SEPARATOR
     * 
     * @param domainUserName - the domain user name
     * @return the domain name, or null if userName is null or it does not contain both the domain
     * name and user name separated by DOMAIN_NAME_SEPARATOR
     * 
     */
    public static final String getDomain(String domainUserName)
    {
        if(domainUserName == null)
        {
            return null;
        }

        // Only the first separator splits, so "A\B\c" gives domain "A", and getUserName gives
        // "B\c".
        int sepIndex = domainUserName.indexOf(DOMAIN_NAME_SEPARATOR);
        if(sepIndex < 0)
        {
            return null;
        }
        // An empty domain part, as in "\jsmith", returns "" rather than null.
        return domainUserName.substring(0, sepIndex);
    }
    
    /**
     * Returns the user name of a domain user name: if the string contains both the
     * domain name and user name separated by DOMAIN_NAME_SEPARATOR, returns
     * the user name after " \ ", otherwise the full name passed is returned.
     * 
     * @param domainUserName - the domain user name 
     * @return the user name
     */
    public static final String getUserName(String domainUserName)
    {
        if(domainUserName == null)
        {
            return null;
        }
        int sepIndex = domainUserName.indexOf(DOMAIN_NAME_SEPARATOR);
        if(sepIndex < 0)
        {
            return domainUserName;
        }
        return domainUserName.substring(sepIndex + 1);
    }
}
