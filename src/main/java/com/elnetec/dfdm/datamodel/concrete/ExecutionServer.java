/*
 * Describes a server that runs work, locally or remotely. The no-argument constructor makes a
 * local entry named and addressed "LOCAL". The host/port constructor derives locality from the
 * port. The copy constructor takes its fields from another execution server. The first two
 * constructors fill OS version and type from the running JVM through setLocalPlatformDefaults.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.DataServer_ENUM;
import com.elnetec.dfdm.datamodel.DefaultExecutionServer_ENUM;

public class ExecutionServer extends com.elnetec.dfdm.datamodel.ExecutionServer
{
	public ExecutionServer()
	{
		super();
		setName("LOCAL");
		setDefault(DefaultExecutionServer_ENUM.FALSE);
		setCommProtocol("TCP");
		setIPAddress("LOCAL");
		setPort("");
		setLocal(Boolean_ENUM.TRUE);
		setLocalPlatformDefaults();
		setDMVersion(getCurrentDMVersion());
	}

	public ExecutionServer (String host, String port)
	{
		super();
		setIPAddress(host);
		setPort(port);
		// A null, empty or "0" port marks the server local, while any other value, such as "8080",
		// marks it remote.
		setLocal((port == null) || port.isEmpty() || port.equals("0") ? Boolean_ENUM.TRUE : Boolean_ENUM.FALSE);
		setName(host);
		setDefault(DefaultExecutionServer_ENUM.FALSE);
		setCommProtocol("TCP");
		setLocalPlatformDefaults();
		setDMVersion(getCurrentDMVersion());
	}
	
	public ExecutionServer (
		com.elnetec.dfdm.datamodel.ExecutionServer executionServer)
	{
		super();
		setName(executionServer.getName());
		setCommProtocol(executionServer.getCommProtocol());
		setIPAddress(executionServer.getIPAddress());
		setPort(executionServer.getPort());
		setLocal(executionServer.isLocal());
		setOSVersion(executionServer.getOSVersion());
		setType(executionServer.getType());
		// The copy takes the source's fields except the DM version, which is set to the current
		// one instead.
		setDMVersion(getCurrentDMVersion());
		setRepositoryID(executionServer.getRepositoryID());
		setComment(executionServer.getComment());
		setDefault(executionServer.getDefault());
	}
	
	/**
	 * Unlike the DataServer method, this sets only OS version and type, and an unrecognized OS or
	 * a missing os.name leaves both untouched.
	 */
	protected void setLocalPlatformDefaults()
	{
		String SystemName = System.getProperty("os.name");
		if (SystemName != null)
		{
			SystemName = SystemName.toLowerCase();
			String version = System.getProperty("os.version");
			if (SystemName.startsWith("windows"))
			{
				setOSVersion(version);
				setType(DataServer_ENUM.MS_WIN_32);
			}
			else if (SystemName.startsWith("solaris"))
			{
				setOSVersion(version);
				setType(DataServer_ENUM.SUN_SOLARIS);
			}
			else if (SystemName.startsWith("aix"))
			{
				setOSVersion(version);
				setType(DataServer_ENUM.IBM_AIX);
			}
			else if (SystemName.startsWith("hp-ux"))
			{
				setOSVersion(version);
				setType(DataServer_ENUM.HP_UX);
			}
			else if (SystemName.startsWith("os/390") || SystemName.startsWith("z/os"))
			{
				setOSVersion(version);
				setType(DataServer_ENUM.IBM_OS_390);
			}
		}
	}

  @Override
  public String toString()
  {
    return getName();
  }
	
}
