/*
 * Represents a localizable message by integer key and parameters. The message is resolved through
 * a Dictionary for its own bundle and is written to or read from XML under keys prefixed with a
 * name the caller supplies. Separately, static helpers load the default ResourceBundle once and
 * format its entries with MessageFormat; when the bundle or key is missing they log the problem
 * and return null.
 */
package com.elnetec.dfdm.messageresources;

import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector;
import com.elnetec.dfdm.util.log.LogHelper;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Message extends com.elnetec.FDM.sharedClasses.messageresources.Message {
	private static final Logger logger = LogHelper.getRootLogger();
	private Dictionary _dict = null;
	int _key = 0;
	SerializableVector _parms = null;
	/**
	 * The bundle of the static getResourceBundle and getFormattedMessage.
	 */
	private static final String DEFAULT_BUNDLE_NAME = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	/**
	 * Per message: a bundleName given to init or read by restoreGuts changes only this message.
	 */
	private String _bundleName = DEFAULT_BUNDLE_NAME;
	/**
	 * Cached after the first successful load.
	 */
	private static ResourceBundle resourceBundle = null;

	public Message() {
	}

	public Message(int key, Object parm, String bundleName) {
		Object[] parms = new Object[1];
		parms[0] = parm;
		init(key, parms, bundleName);
	}

	public Message(int key, Object parm1, Object parm2, String bundleName) {
		Object[] parms = new Object[2];
		parms[0] = parm1;
		parms[1] = parm2;
		init(key, parms, bundleName);
	}
	
	public static String getString(String key) {
		// Passes no arguments, so MessageFormat outputs any placeholder such as {0} as written.
		return Message.getFormattedMessage(key, null);
	}

	public Message(int key, Object[] parms, String bundleName) {		
		init(key, parms, bundleName);
	}

	public String getMessage()
	{
		if( _dict == null )
		{
			// The dictionary is built on the first call and cached, so changing the bundle through
			// restoreGuts afterwards does not affect later calls.
			_dict = new Dictionary(_bundleName);
		}
		if( _parms != null )
		{
			// Key 80410 is looked up as "80410", with the stored parameters as arguments.
			return _dict.getMessage( Integer.toString(_key), _parms.toArray() );
		}
		else
		{
			return _dict.getMessage( Integer.toString(_key) );
		}
	}
	
	public int getKey()
	{
		return _key;
	}

	public void setKey(int key)
	{
		_key = key;
	}

	public Iterator parmsIterator()
	{
		return _parms.iterator();
	}

	public void addParm(Object parm)
	{
		// Creates the parameter vector if a constructor or restoreGuts did not set it.
		if( _parms == null )
			_parms = new SerializableVector();
		_parms.add(parm);
	}

	public void addParms(Object[] parms)
	{
		if( _parms == null )
			_parms = new SerializableVector();
		for(int idx=0; idx < parms.length; idx++)
			_parms.add( parms[idx] );
	}

	public String getObjectType()
	{
		return "MESSAGE";
	}
	
	public void registerPackages()
	{

	}

	public void saveGuts(String name, XMLOutput out) throws XMLSerializationException
	{		
		// With name "m", the entries are written as m.key, m.parms, m.locale and m.dictionary.
		out.put(name+".key", _key );
		out.put(name+".parms", _parms );

		// Records the JVM's user.language property; restoreGuts does not read it back.
		String code = System.getProperty("user.language");
		out.put(name+".locale", code );
				
		out.put(name+".dictionary", _bundleName);
	}

	public void updateGuts(String name, XMLOutput out) throws XMLSerializationException
	{
	}

	public void restoreGuts(String name, XMLInput in) throws XMLSerializationException
	{
		// The current key serves as the default when the entry is absent; parameters and bundle
		// name are taken as read.
		_key = in.get(name+".key", _key);
		_parms = (SerializableVector)in.get(name+".parms");
		_bundleName = (String)in.get(name+".dictionary");
	}

	private void init(int key, Object[] parms, String bundleName)
	{
		_key = key; 
		if( parms != null )
		{
			_parms = new SerializableVector();
			for(int idx=0; idx < parms.length; idx++)
				_parms.add( String.valueOf(parms[idx]) );
		}
		if( bundleName != null )
			_bundleName = bundleName;		
	}

	// Static methods for retrieving formatted string from bundle file
    public static ResourceBundle getResourceBundle()
    {
        // Caches only a successful load; after a missing bundle, each call retries and logs again.
        if (resourceBundle == null)
        {
			try
			{
				resourceBundle = ResourceBundle.getBundle(DEFAULT_BUNDLE_NAME);
			}
			catch (MissingResourceException e)
			{
				StringBuffer sbuf = new StringBuffer("Missing");
				sbuf.append(" resource bundle(").append(DEFAULT_BUNDLE_NAME).append(")");
				logger.log(Level.SEVERE, sbuf.toString());
			}                    
        }
        
        return resourceBundle;
    }

    public static String getFormattedMessage(int key, Object[] args)
    {
   		// Converts the key to decimal text, so 80409 becomes "80409".
   		return getFormattedMessage(""+key, args);
    }

    public static String getFormattedMessage(String key, Object[] args)
    {       
        if (getResourceBundle() != null)
        {
			try
			{
				// Other failures, such as a pattern that MessageFormat rejects, are caught below
				// and also return null.
				MessageFormat fmt = new MessageFormat(getResourceBundle().getString(key));
				return fmt.format(args);
			}
			catch (MissingResourceException ex)
			{
				StringBuffer sbuf = new StringBuffer("Missing");
				sbuf.append(" message key(").append(key).append(")");
				sbuf.append(" in bundle(").append(DEFAULT_BUNDLE_NAME).append(")");
				logger.log(Level.SEVERE, sbuf.toString(), ex);
				return null;
			}
			catch (Exception ex)
			{
				logger.log(Level.SEVERE, "Error retrieving message", ex);
				return null;
			}
        }
        else
        {
        	return null;
        }
    }
}
