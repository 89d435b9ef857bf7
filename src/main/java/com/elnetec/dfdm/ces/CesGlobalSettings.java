package com.elnetec.dfdm.ces;

import com.elnetec.dfdm.configurable.CesCustomerProfileInfo;
import com.elnetec.dfdm.configurable.CesHostServicesProperties;
import com.elnetec.dfdm.configurable.ConfigurableHelper;
import com.elnetec.dfdm.configurable.TopazIniInfo;
import com.elnetec.dfdm.managerapi.Globals;

/**
 * Contains constants for various global settings used by the current installation.  These
 * settings are for all usages of CES and are different than the very specific settings
 * used at each stage of directly interacting with the CES
 */
public class CesGlobalSettings
{
	/** The name of the property that has the CES URL in TED systems */
	public static final String CES_URL_PROPERTY = "hostservices.ces.url";
	/** The name of the property that has the CES URL in for the Manager installation*/
	public static final String CES_URL_PROPERTY_IN_TOPAZ_INI = "ces.url";
	/** The name of the property that has the CES CLOUD URL in all installations */
	public static final String CES_CLOUD_URL_PROPERTY = "ces.cloud.url";
	/** The name of the property that has the Customer Number (CESP) in all installations*/
	public static final String CES_CUSTOMER_NUMBER_PROPERTY = "customerinfo.customernumber";
	/** The name of the property that has the Site Id in all installations*/
	public static final String CES_SITE_ID_PROPERTY = "customerinfo.siteid";
	/** The name of the property indicating whether to use CES CLOUD or not */
	public static final String CES_USE_CLOUD_PROPERTY = "ces.usecloud";
	
	/** The URL to use for CES CLOUD connections */
	public static final String CES_CLOUD_URL							= getCesCloudUrl();

	/** The customer number to use for CES connections (CES+) */
	public static final String CES_CUSTOMER_NUMBER                      =  getCesCustomerNumber();
	
	/** The site Id to use for CES connections */
	public static final String CES_SITE_ID                               = getCesSiteId();
	
	/** Whether to use the CES CLOUD or not */
	public static final boolean CES_USE_CLOUD                           = getCesUseCloudPreference();
	
	/** The URL to use for CES connections */
	public static final String CES_URL                                  = getCesURLPreference();
	

	/* Logic to derive settings for all customers */
	
	/**
	 * Gets the CES Site Id to use in all installations, given it in system properties,
	 *    or (special for Topaz installations) taken from the CES customer profile info.
	 *       
	 * @return The CES Site Id to use for all installations    
	 */
	private static String getCesSiteId() {
		
		// A non-blank system property wins and is returned trimmed, so " 42 " gives "42". A blank
		// value is treated as unset.
		String cesSiteId = System.getProperty(CES_SITE_ID_PROPERTY);
		if (cesSiteId != null && (!cesSiteId.trim().isEmpty()) )
		{
			return cesSiteId.trim();
		}
		
		// With no property set, the result is null outside a Topaz installation. Inside one, the
		// profile value is returned as is, untrimmed.
		if (Globals.isTopazInstallation()) {
			CesCustomerProfileInfo cesCustomerProfileInfo =  ConfigurableHelper.instance().getCesCustomerProfileInfo();
			return cesCustomerProfileInfo.getSiteId();
		}
		
		return null;
	}


	/**
	 * Gets the CES CESP Customer Number to use in all installations, given it in
	 * system properties,
	 *    or (special for Topaz installations) taken from the CES customer profile info.
	 *       
	 * @return The CES Customer Number to use for all installations    
	 */
	private static String getCesCustomerNumber() 
	{	
		// Same order as the site id: the trimmed system property first, then the customer profile,
		// otherwise null.
		String cesCustomerNumber = System.getProperty(CES_CUSTOMER_NUMBER_PROPERTY);
		if (cesCustomerNumber != null && (!cesCustomerNumber.trim().isEmpty()) )
		{
			return cesCustomerNumber.trim();
		}
		
		if (Globals.isTopazInstallation()) {
			CesCustomerProfileInfo cesCustomerProfileInfo =  ConfigurableHelper.instance().getCesCustomerProfileInfo();
			return cesCustomerProfileInfo.getCustomerNumber();
		}
		
		return null;
	}

	
	/**
	 * Gets the CES CLOUD URL used in all installations, given it in system properties
	 * or (special for Topaz installations) taken from the Topaz ini info.
	 *       
	 * @return The CES Cloud URL to use for all installations    
	 */
	private static String getCesCloudUrl() {
		
		// Same order as the other settings, falling back to the Topaz ini info, otherwise null.
		String cesCloudUrl = System.getProperty(CES_CLOUD_URL_PROPERTY);
		if (cesCloudUrl != null && (!cesCloudUrl.trim().isEmpty()) )
		{
			return cesCloudUrl.trim();
		}

		if (Globals.isTopazInstallation())
		{
			// When running on a Topaz installation
			TopazIniInfo topazIniInfo = ConfigurableHelper.instance().getTopazIniInfo();
			return topazIniInfo.getCesCloudUrl();
		}
		
		return null;
	}


	/**
	 * Gets the preference indicating whether the CES CLOUD is used in all installations
	 * 
	 * @return true if the CES CLOUD should be used
	 */
	private static boolean getCesUseCloudPreference() 
	{
		String cesUseCloudStr = System.getProperty(CES_USE_CLOUD_PROPERTY);
		if (cesUseCloudStr != null && (!cesUseCloudStr.trim().isEmpty()) )
		{
			// parseBoolean returns true only for "true", ignoring case. The value is not trimmed
			// here, so " true" passes the blank check yet parses as false.
			return Boolean.parseBoolean(cesUseCloudStr);
		}
		
		if (Globals.isTopazInstallation())
		{
			// See if the host services properties enable cloud licensing
			CesHostServicesProperties cesHostServicesProperties = ConfigurableHelper.instance().getCesHostServicesProperties();
			// Consulted only when the system property is unset or blank. A missing or blank value
			// here falls through to false.
			cesUseCloudStr = cesHostServicesProperties.getProperty("hostservices.ces.cloud.licensing");
			
			if (cesUseCloudStr != null && (!cesUseCloudStr.trim().isEmpty()) )
			{
				return Boolean.parseBoolean(cesUseCloudStr);
			}
		}
		
		return false;

	}

	/**
	 * Gets the CES url preference for connecting to the CES for all installations, given it in 
	 * system properties,
	 * or (special for Topaz installations) taken from the host services properties or the Topaz ini info.
	 * 
	 * @return The url of the CES
	 */
	private static String getCesURLPreference()
	{
		// Unlike the other settings, on Topaz the host services property takes precedence. The
		// "ces.url" system property is only the second choice, followed by the ini info.
		String cesUrl = null;
		if (Globals.isTopazInstallation())
		{
			// On a Topaz installation we consult the host services properties first
			CesHostServicesProperties cesHostServicesProperties = ConfigurableHelper.instance().getCesHostServicesProperties();
			// Values found on the Topaz path are returned untrimmed. The ini value gets no blank
			// check at all.
			cesUrl = cesHostServicesProperties.getProperty("hostservices.ceservices.provider.uri");
			if (cesUrl == null || cesUrl.trim().isEmpty())
			{
				cesUrl = System.getProperty(CES_URL_PROPERTY_IN_TOPAZ_INI);
				if (cesUrl == null || cesUrl.trim().isEmpty())
				{
					cesUrl = ConfigurableHelper.instance().getTopazIniInfo().getCesUrl();
				}
			}
		}
		else {
			// When running in TED/ES we will consult for an URL via system properties	
			cesUrl = System.getProperty(CES_URL_PROPERTY);
			// Outside Topaz a blank "hostservices.ces.url" becomes null, so callers see either
			// null or a non-blank value. There is no ini fallback here.
			if (cesUrl == null || cesUrl.trim().isEmpty())
			{
				cesUrl = null;
			}
		}
		return cesUrl;
	}
}
