/*
 * Builds a data server description for the machine running the code. Both constructors go through
 * init, which names the server from its OID and fills code page, endian, OS version and type from
 * the JVM's os.name and os.version properties. An EBCDIC data type then overrides the code page
 * and endian.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class DataServer extends com.elnetec.dfdm.datamodel.DataServer implements IDataModelEntry, IDataModelNamedEntry
{
	public DataServer()
	{
		super();
		init(null);
	}

	public DataServer(DataType_ENUM datatype)
	{
		super();
		init(datatype);
	}

	/**
	 * A null datatype, as passed by the no-argument constructor, keeps the platform defaults.
	 */
	private void init(DataType_ENUM datatype)
	{
		setName("DataServer_" + getOID()); //$NON-NLS-1$
		setLocalPlatformDefaults();
		// This check runs after setLocalPlatformDefaults, so its values replace the platform's: on
		// Windows, US-ASCII and LITTLE become EBCDIC and BIG.
		if (datatype == DataType_ENUM.EBCDIC)
		{
			setCodePage("EBCDIC"); //$NON-NLS-1$
			setEndian(Endian_ENUM.BIG);
		}
	}
	
	private void setLocalPlatformDefaults()
	{
		// Only the listed OS families set the type. Any other OS gets the Unix code page, endian
		// and OS version.
		String SystemName = System.getProperty("os.name"); //$NON-NLS-1$
		// When os.name is absent, init still sets the name, but code page, endian, OS version and
		// type keep the superclass values.
		if (SystemName != null)
		{
			// Lower-casing makes the prefix checks case-insensitive, so "Windows 10" matches
			// "windows".
			SystemName = SystemName.toLowerCase();
			String version = System.getProperty("os.version"); //$NON-NLS-1$
			if (SystemName.startsWith("windows")) //$NON-NLS-1$
			{
				setCodePage(getDefaultCodePage());
				setEndian(Endian_ENUM.LITTLE);
				setOSVersion(version);
				setType(DataServer_ENUM.MS_WIN_32);
			}
			else if (SystemName.startsWith("solaris")) //$NON-NLS-1$
			{
				setCodePage(getDefaultCodePage());
				setEndian(Endian_ENUM.LITTLE);
				setOSVersion(version);
				setType(DataServer_ENUM.SUN_SOLARIS);
			}
			else if (SystemName.startsWith("aix")) //$NON-NLS-1$
			{
				setCodePage(getDefaultCodePage());
				setEndian(Endian_ENUM.LITTLE);
				setOSVersion(version);
				setType(DataServer_ENUM.IBM_AIX);
			}
			else if (SystemName.startsWith("hp-ux")) //$NON-NLS-1$
			{
				setCodePage(getDefaultCodePage());
				setEndian(Endian_ENUM.LITTLE);
				setOSVersion(version);
				setType(DataServer_ENUM.HP_UX);
			}
			else if (SystemName.startsWith("os/390") || SystemName.startsWith("z/os")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				setCodePage("EBCDIC"); //$NON-NLS-1$
				setEndian(Endian_ENUM.BIG);
				setOSVersion(version);
				setType(DataServer_ENUM.IBM_OS_390);
			}
			else
			{
				setCodePage(getDefaultCodePage());
				setEndian(Endian_ENUM.LITTLE);
				setOSVersion(version);
			}
		}
	}

	public static String getDefaultCodePage()
	{
		return "US-ASCII"; //$NON-NLS-1$
		
	}
	
}
