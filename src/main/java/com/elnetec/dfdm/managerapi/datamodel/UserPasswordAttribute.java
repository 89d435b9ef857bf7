/*
 * Converts a password property between an entry holder and its XML form. On output it reads the
 * owner's password and key through IEncryptablePassword and encrypts them with Crypt. On input it
 * decrypts the XML text before the inherited setter stores it. Both directions cast the owner, so
 * the owner must implement IEncryptablePassword.
 */
package com.elnetec.dfdm.managerapi.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.IEntryHolder;
import com.elnetec.dfdm.encryption.Crypt;

import java.lang.reflect.InvocationTargetException;

//
// This class is used so that passwords in the xml are encrypted.
//
public class UserPasswordAttribute extends EntryAttribute
{
	public UserPasswordAttribute(String xmlName, EntryPropertyType_ENUM type)
	{
		super(xmlName, true, String.class, "parse", type);
	}

	@Override
	public Object getAttributeValue(IEntryHolder owner) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
	{
		IEncryptablePassword iep = (IEncryptablePassword)owner;
		return encryptPassword(iep.getUserPassword(), iep.getEncryptionKey());
	}

	@Override
	public void setAttributeValue(Object value, IEntryHolder owner) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException
	{
		IEncryptablePassword iep = (IEncryptablePassword)owner;
		String encPwd = value.toString();

		super.setAttributeValue(decryptPassword(encPwd, iep.getEncryptionKey()), owner);
	}

	private String encryptPassword(String pwd, String key)
	{
		// A null key falls back to the same fixed key that decryptPassword uses, so a value
		// written without a key can be read back without one.
		return Crypt.encrypt(pwd, key == null ? "=" : key);
	}
	private String decryptPassword(String pwd, String key)
	{
		return Crypt.decrypt(pwd, key == null ? "=" : key);
	}
}
