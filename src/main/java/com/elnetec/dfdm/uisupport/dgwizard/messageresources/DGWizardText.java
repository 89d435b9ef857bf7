/*
 * Looks up wizard text in resource bundles that are loaded on first use and cached in static
 * fields. getString tries the app-specific bundle, then the common one, and wraps a key found in
 * neither in exclamation marks. getFormattedMessage reads only the common bundle, fills the
 * pattern with MessageFormat and returns null on any failure. getURL maps a panel name to an HTML
 * page on the system class path.
 */
package com.elnetec.dfdm.uisupport.dgwizard.messageresources;

import com.elnetec.dfdm.util.log.LogHelper;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

/**
 * This class retrieves the data generation wizard text from the
 * com.elnetec.dfdm.uisupport.dgwizard.messageresources.DGWizard resource bundle.
 * 
 * Keys are looked up in the application specific bundle first, then in the common bundle.
 * Missing keys are returned as !key!.
 */
public class DGWizardText
{
	private DGWizardText()
	{
	}

	private static final String BUNDLE_NAME_COMMON = "com.elnetec.dfdm.uisupport.dgwizard.messageresources.DGWizard";

	/**
	 * Holds the same name as BUNDLE_NAME_COMMON, so both getters load the same base name.
	 */
	private static String BUNDLE_NAME_APP_SPECIFIC = "com.elnetec.dfdm.uisupport.dgwizard.messageresources.DGWizard";
	
	/**
	 * Null until a load succeeds; a failed load leaves it null, so every later call tries again
	 * and logs again.
	 */
	private static ResourceBundle RESOURCE_BUNDLE_COMMON = null;
	
	private static ResourceBundle RESOURCE_BUNDLE_APP_SPECIFIC = null;

	/**
	 * If the app-specific bundle cannot be loaded, the common bundle is never consulted and the
	 * result is !key!. Example: a key found only in the common bundle throws
	 * MissingResourceException at the first lookup and is answered by the second; a key in neither
	 * gives "!key!". Only MissingResourceException is caught around the first lookup, so other
	 * exceptions there reach the caller.
	 */
	public static String getString(String key)
	{
		if (getResourceBundleApp_Specific() != null)
		{
			try
			{
				return RESOURCE_BUNDLE_APP_SPECIFIC.getString(key);
			}
			catch (MissingResourceException ex)
			{
				if (getResourceBundleCommon() != null)
				{
					try
					{
						return RESOURCE_BUNDLE_COMMON.getString(key);
					}
					catch (MissingResourceException e)
					{
						StringBuffer sbuf = new StringBuffer("Missing");
						sbuf.append(" message key(").append(key).append(")");
						sbuf.append(" in bundle(").append(BUNDLE_NAME_COMMON).append(")");
						LogHelper.getRootLogger().log(Level.SEVERE, sbuf.toString(), ex);
					}
					catch (Exception e)
					{
						LogHelper.getRootLogger().log(Level.SEVERE, "Error retrieving message", e);
					}
				}
			}
		}
		// A char plus a String concatenates, so key "Next" gives "!Next!".
		return '!' + key + '!';
	}

	/**
	 * The number becomes its decimal text, so 82099 looks up key "82099".
	 */
	public static String getFormattedMessage(int key, Object[] args)
	{
		return getFormattedMessage("" + key, args);
	}

	/**
	 * A value "Panel {0}" with args {"Start"} gives "Panel Start". Returns null when the bundle
	 * cannot be loaded, the key is missing or formatting throws, so callers must handle null.
	 */
	public static String getFormattedMessage(String key, Object[] args)
	{
		if (getResourceBundleCommon() != null)
		{
			try
			{
				MessageFormat fmt = new MessageFormat(RESOURCE_BUNDLE_COMMON.getString(key));
				return fmt.format(args);
			}
			catch (MissingResourceException ex)
			{
				StringBuffer sbuf = new StringBuffer("Missing");
				sbuf.append(" message key(").append(key).append(")");
				sbuf.append(" in bundle(").append(BUNDLE_NAME_COMMON).append(")");
				LogHelper.getRootLogger().log(Level.SEVERE, sbuf.toString(), ex);
				return null;
			}
			catch (Exception ex)
			{
				LogHelper.getRootLogger().log(Level.SEVERE, "Error retrieving message", ex);
				return null;
			}
		}
		else
		{
			return null;
		}
	}

	/**
	 * On failure the error is logged and null returned without caching, so the next call retries.
	 */
	private static ResourceBundle getResourceBundleCommon()
	{
		if (RESOURCE_BUNDLE_COMMON == null)
		{
			try
			{
				RESOURCE_BUNDLE_COMMON = ResourceBundle.getBundle(BUNDLE_NAME_COMMON);
			}
			catch (Exception e)
			{
				StringBuffer sbuf = new StringBuffer("Missing");
				sbuf.append(" resource bundle(").append(BUNDLE_NAME_COMMON).append(")");

				LogHelper.getRootLogger().log(Level.SEVERE, sbuf.toString(), e);
				return null;
			}
		}

		return RESOURCE_BUNDLE_COMMON;
	}
	
	private static ResourceBundle getResourceBundleApp_Specific()
	{
		if (RESOURCE_BUNDLE_APP_SPECIFIC == null)
		{
			try
			{
				RESOURCE_BUNDLE_APP_SPECIFIC = ResourceBundle.getBundle(BUNDLE_NAME_APP_SPECIFIC);
			}
			catch (Exception e)
			{
				StringBuffer sbuf = new StringBuffer("Missing");
				sbuf.append(" Application Specific resource bundle not found. Check that launching application has provided corrector parameter if needed (").append(BUNDLE_NAME_APP_SPECIFIC).append(")");

				LogHelper.getRootLogger().log(Level.SEVERE, sbuf.toString(), e);
				return null;
			}
		}

		return RESOURCE_BUNDLE_APP_SPECIFIC;
	}

	/**
	 * Get the URL (resource link) for the html page of the given panel
	 * 
	 * @param tabPanel
	 *            - the name of the currently chosen panel
	 * @return a url/resource link
	 */
	public static URL getURL(String tabPanel)
	{
		// getSystemResource returns null when the page does not exist; then, as when the call
		// throws, the fallback page is used.
		try
		{
			// A panel name such as START gives com/elnetec/dfdm/uisupport/dgwizard/html/START.htm.
			URL url = ClassLoader.getSystemResource("com/elnetec/dfdm/uisupport/dgwizard/html/" + tabPanel + ".htm");
			return url != null ? url : ClassLoader.getSystemResource("html/DescNotFound.htm");
		}
		catch (Exception e)
		{
			return ClassLoader.getSystemResource("html/DescNotFound.htm");
		}

	}
}
