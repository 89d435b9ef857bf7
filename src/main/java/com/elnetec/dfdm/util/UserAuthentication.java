package com.elnetec.dfdm.util;

import java.lang.reflect.Method;

/**
 * 
 * Class to handle call to 
 * com.sun.security.auth.module.NTSystem on Windows, 
 * com.sun.security.auth.module.UnixSystem on Linux, 
 * com.sun.security.auth.module.SolarisSystem on Solaris and
 * com.ibm.security.auth.module.AIXSystem on AIX.
 * 
 * Falls back to the user.name and user.domain system properties
 * when no such class is available.
 *
 */
public class UserAuthentication implements IUserAuthentication
{
    /**
     * Built eagerly during class initialisation, so the lookup runs once and every caller of
     * getInstance shares the same values.
     */
    private static IUserAuthentication instance = new UserAuthentication();
    
    private String domainName;
    private String userName;
    /**
     * Set last in the constructor on every path; for domain CORP and user jdoe it holds CORP\jdoe,
     * and with a null or empty domain just the user name.
     */
    private final String domainUserName;
    
    private static final String SYSPROP_USER_NAME = "user.name";
    private static final String SYSPROP_USER_DOMAIN = "user.domain";

    private UserAuthentication()
    {
        try
        {
            // Lower-casing lets values such as "Windows 10" match the substring tests; if os.name
            // is absent, the resulting NullPointerException is caught below and the properties are
            // used.
            String osName = System.getProperty("os.name").toLowerCase();
            
            String authClassName = null;
            String methodName = null;
            String methodDomain = null;
            
            // Only the Windows branch names a domain getter; the other platforms leave
            // methodDomain null, so their domain comes from the user.domain property.
            if(osName.contains("win"))
            {
                authClassName = "com.sun.security.auth.module.NTSystem";
                methodName = "getName";
                methodDomain = "getDomain";
            }
            else if(osName.contains("linux"))
            {
                authClassName = "com.sun.security.auth.module.UnixSystem"; 
                methodName = "getUsername";
            }
            else if(osName.contains("solaris") || osName.contains("sunos"))
            {
                authClassName = "com.sun.security.auth.module.SolarisSystem";
                methodName = "getUsername";
            }
            else if(osName.contains("aix"))
            {
                authClassName = "com.ibm.security.auth.module.AIXSystem";
                methodName = "getUsername";
            }
            
            if(authClassName != null)
            {
                // Throws if the module class is not present in this JVM, which sends control to
                // the property fallback in the catch block.
                Class<?> authClass = Class.forName(authClassName);

                Object authObject = authClass.newInstance();

                if(methodName != null)
                {
                    // getDeclaredMethod only finds methods declared on the module class itself,
                    // not inherited ones.
                    Method userNameMethod = authClass.getDeclaredMethod(methodName);
                    userName = (String) userNameMethod.invoke(authObject);
                }
                else
                {
                    userName = System.getProperty(SYSPROP_USER_NAME);
                }
                
                if(methodDomain != null)
                {
                    Method domainNameMethod = authClass.getDeclaredMethod(methodDomain);
                    domainName = (String) domainNameMethod.invoke(authObject);
                }
                else
                {
                    domainName = System.getProperty(SYSPROP_USER_DOMAIN);
                }
            }
            else
            {
                userName = System.getProperty(SYSPROP_USER_NAME);
                domainName = System.getProperty(SYSPROP_USER_DOMAIN);
            }
        }
        catch (Exception e) 
        {
            // Replaces both values even if one was already read reflectively before the failure,
            // so on this path name and domain come from the same source.
            userName = System.getProperty(SYSPROP_USER_NAME);
            domainName = System.getProperty(SYSPROP_USER_DOMAIN);
        }
        domainUserName = UserNameUtil.getUserDomainName(domainName, userName);
    }
    
    public static IUserAuthentication getInstance()
    {
        return instance;
    }
    
    @Override
    public String getDomainName()
    {
        return domainName;
    }
    
    @Override
    public String getUserName()
    {
        return userName;
    }
    
    @Override
    public String getFullUserName()
    {
        return domainUserName;
    }
    
    @Override
    public String toString()
    {
        return getFullUserName();
    }

}
