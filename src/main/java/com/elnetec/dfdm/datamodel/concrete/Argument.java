/*
 * For KEY-subtype arguments, the value holds a key encrypted with Crypt, using the argument's name
 * as the cipher key. setKey encrypts and stores the key, and getKey decrypts it with the
 * remembered name. Renaming a KEY argument decrypts the value under the old name and re-encrypts
 * it under the new one, so the stored key survives the rename.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.ArgumentType_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.datamodel.UsageType_ENUM;
import com.elnetec.dfdm.encryption.Crypt;

public class Argument extends com.elnetec.dfdm.datamodel.Argument implements IDataModelEntry, IDataModelNamedEntry
{
	//	constants
	public static final String	DEFAULT_NAME		= "Argument";

	//	constructors
	public Argument()
	{
		//	the default name is suffixed with the OID ("ArgumentNNN")
		this.setName(DEFAULT_NAME + this.getOID());
		this.setUsage(UsageType_ENUM.IN);
		this.setType(null);
		this.setValue("");
	}
	public Argument(String name, UsageType_ENUM usageType, ArgumentType_ENUM type, ArgumentType_ENUM subType, String value)
	{
		this.setName(name);
        this.setUsage(usageType);
        this.setType(type);
        this.setSubType(subType);
        this.setValue(value);
        if ( ArgumentType_ENUM.KEY.equals(subType) )
        	encryptionKey = name;
	}
	/**
	 * Name the current value was encrypted with; it stays null until a KEY argument is named or a
	 * key is stored or read.
	 */
	private String encryptionKey = null;
	@Override
	public void setName(String name)
	{
		if ( ArgumentType_ENUM.KEY.equals(this.getSubType()) )
		{
			String key = null;
			if ( encryptionKey != null )
					key = this.getKey();
			String storedValue = this.getValue();
			super.setName(name);
			// Re-encrypts only when decryption gave a key or no value is stored, so a nonempty
			// value that decrypts to "" is left untouched; e.g. renaming A to B with a value that
			// decrypts to s stores encrypt(s, B).
			if ( encryptionKey != null && ( key.length() != 0 || storedValue == null || storedValue.length() == 0 ) )
			    this.setKey(key);
			encryptionKey = name;
		}
		else
			super.setName(name);
	}
	
	public void setKey(String key)
	{
		if ( key == null || key.length() == 0) { this.setValue(""); }
		else
		{
			encryptionKey = this.getName();
			key = Crypt.encrypt(key, encryptionKey);
			this.setValue(key);
		}
	}
	public String getKey()
	{
		String result = "";
		if ( this.getName() != null && this.getName().length() != 0)
		{
			try
			{
				if ( encryptionKey == null )
					encryptionKey = this.getName();
				String key = Crypt.decrypt(this.getValue(), encryptionKey);
				result = key;
			}
			catch ( Exception e)
			{
				e.printStackTrace();
			}
		}
		return result;
	}
}
