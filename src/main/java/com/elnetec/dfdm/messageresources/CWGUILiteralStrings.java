/*
 * Holds a numeric message key, optional parameters and a bundle name, and resolves the display
 * text on demand through a Dictionary created from that bundle on first use. The plain-text
 * constructor stores only a detailed message and leaves the key at 0.
 */
package com.elnetec.dfdm.messageresources;

import com.elnetec.FDM.sharedClasses.serialization.serializablecollection.SerializableVector;

import java.util.Iterator;

public class CWGUILiteralStrings {
	
	private Dictionary _dict = null;
	private int _key = 0;
	private SerializableVector<Object> _parms = null;

	static final String bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	private String _bundleName = null;
	private String _detailedMsg = null;
	
	public static final String LITERAL_STRING_NOT_FOUND = "Literal not found!";
	
	public CWGUILiteralStrings() {
	}

	public CWGUILiteralStrings(int key, String bundleName) {		
		init(key, null, bundleName, null);
	}
	
	public CWGUILiteralStrings(int key, Object[] parms, String bundleName) {		
		init(key, parms, bundleName, null);
	}

	public CWGUILiteralStrings(String msg) {		
		_detailedMsg = msg;
	}
	
	public String getMessage()
	{
		return getMessage(_bundleName);
	}

	public String getMessage(String bundleName)
	{
		// The dictionary is created once and cached, so a bundle name passed on later calls, or
		// set afterwards, is ignored.
		if( getDictionary() == null )
		{
			setDictionary(new Dictionary(bundleName));
		}
		if( getParms() != null )
		{
			// The key is looked up as its decimal text, so key 80409 uses the entry "80409".
			return getDictionary().getMessage( Integer.toString(getKey()), getParms().toArray() );
		}
		else
		{
			return getDictionary().getMessage( Integer.toString(getKey()) );
		}
	}
	
	private void init(int key, Object[] parms, String bundleName, Object[] objIDs)
	{
		_key = key; 
		if( parms != null )
		{
			_parms = new SerializableVector();
			for(int idx=0; idx < parms.length; idx++)
			{
				// Parameters given at construction are stored as strings, with null becoming
				// "null", whereas addParm and addParms store the objects unchanged.
				if (parms[idx] == null)
					_parms.add("null");
				else
					_parms.add(parms[idx].toString());
			}				
		}
		if( bundleName != null )
			_bundleName = bundleName;		
	}

	public String getBundleName()
	{ 
		return _bundleName; 
	}

	public void setBundleName(String bundleName)
	{
		_bundleName = bundleName;
	}
	
	public int getKey()
	{
		return _key;
	}

	public void setKey(int key)
	{
		_key = key;
	}

	public String getDetailedMessage()
	{
		return _detailedMsg;
	}
	
	public void setDetailedMessage(String detailedMsg)
	{
		_detailedMsg = detailedMsg;
	}

	public Iterator<Object> parmsIterator()
	{
		// Needs parameters to exist; when none are set, _parms is null and this throws
		// NullPointerException.
		return _parms.iterator();
	}

	public void addParm(Object parm)
	{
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
	
	public void setParms(SerializableVector<Object> parms)
	{
		_parms = parms;
	}

	public SerializableVector<Object> getParms()
	{
		return _parms;
	}
	
	public void setDictionary(Dictionary dict)
	{
		this._dict = dict;
	}

	public Dictionary getDictionary()
	{
		return _dict;
	}
}
