package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.CommunicationManagerInfo;
import com.elnetec.dfdm.datamodel.CommunicationManagerInfoList;
import com.elnetec.dfdm.datamodel.DataModelBaseWithXML;
import com.elnetec.dfdm.managerapi.preferences.IWorkbenchPreferenceChangeListener;
import com.elnetec.dfdm.managerapi.preferences.WorkbenchPreferencesMonitor;

import java.io.IOException;
import java.util.Set;
import java.util.logging.Logger;

import org.xml.sax.SAXException;

/**
 * A central place to manage the current Communication Manager. 
 *
 */
public class CommunicationManagersRegistry implements IWorkbenchPreferenceChangeListener
{
	private static final String THIS_CLASS_NAME = CommunicationManagersRegistry.class.getName();
	/**
	 * The logger is declared before the instance, so it is initialized before the constructor's
	 * populate() can log.
	 */
	private static Logger logger = Logger.getLogger(THIS_CLASS_NAME);
	
	/** 
	 * The only instance allowed. 
	 */
	private static final CommunicationManagersRegistry instance = new CommunicationManagersRegistry();
	
	/** The communication manager list preference we're interested in. */
	private static final String COMMGR_PREF_NAME = "enterprise.data.communicationmanagers";
	
	/** 
	 * Identifies the Communication Manager we currently want the ManagerAPI code to use 
	 * (initially or after that the value the user changes it to via the preferences).
	 */
	private CommunicationManagerInfo currentComMgrInfo = null;

	/**
	 * Get the one and only instance of this class. 
	 */
	public static final CommunicationManagersRegistry getInstance()
	{
		return instance;
	}
	
	/**
	 * Registers for preference changes and reads the current Communication Manager.
	 */
	private CommunicationManagersRegistry()
	{
		// Only changes to COMMGR_PREF_NAME are delivered to this listener.
		WorkbenchPreferencesMonitor.getInstance().addListener(this, COMMGR_PREF_NAME);
		populate();
	}
	
	/**
	 * Set the current (default) Communication Manager to use as specified by user preferences.
	 */
	private synchronized void populate()
	{		
		// Cleared first so that an empty preference, a parse failure or a missing default all
		// leave null. The getter then falls back to the embedded manager.
		currentComMgrInfo = null;

		String comMgrInfoListXml = WorkbenchPreferencesMonitor.getInstance().getPreference(COMMGR_PREF_NAME);
		if (comMgrInfoListXml == null || comMgrInfoListXml.isEmpty())
		{
			/*
			 * Not an error. Will handle this as if the LOCAL Communication Manager is default.
			 */
			return;
		}
		else
		{
			try
			{
				CommunicationManagerInfoList comMgrInfoList = (CommunicationManagerInfoList)DataModelBaseWithXML.unmarshal(comMgrInfoListXml);
				if (comMgrInfoList != null)
				{
					Set<CommunicationManagerInfo> comMgrs = comMgrInfoList.getCommunicationManagers();
					/*
					 * Find the default one.
					 */
					for (CommunicationManagerInfo comMgr : comMgrs)
					{
						// The first entry flagged as default wins. Set iteration order decides
						// which one when several are flagged.
						if (comMgr.isDefault() == Boolean_ENUM.TRUE)
						{
							currentComMgrInfo = comMgr;
							break;
						}
					}
				}
			}
			catch (IOException | SAXException e)
			{
				// The failure is only logged, and the current manager stays null.
				logger.severe("Failed to parse the list of Communication Managers.");
			}
		}
		
	}
	
	/**
	 * Returns the default (or current) Communication Manager info. If there's no default specified by user,
	 * LOCAL manager will be assumed.
	 */
	public synchronized CommunicationManagerInfo getCurrentCommunicationManager()
	{
		if (currentComMgrInfo == null)
		{
			// The fallback is stored, so later calls return the same object until the preference
			// changes.
			setEmbeddedManagerAsCurrent();
		}
		return currentComMgrInfo;	
	}
	
	/**
	 * Sets the current Communication Manager to use and notifies the ManagerAPI of the change.
	 */
	public synchronized void setCurrentCommunicationManager(CommunicationManagerInfo commMgr)
	{
		
		// This stores a new concrete CommunicationManagerInfo built from the argument, not the
		// argument itself.
		currentComMgrInfo = new com.elnetec.dfdm.datamodel.concrete.CommunicationManagerInfo(commMgr);
		ManagerAPI.handleManagerPreferenceChanged();
		
	}
	
	/**
	 * Set the embedded Communication Manager as the current default. 
	 */
	private void setEmbeddedManagerAsCurrent()
	{
		currentComMgrInfo = new com.elnetec.dfdm.datamodel.concrete.CommunicationManagerInfo(true);
	}

	/*
	 * IWorkbenchPreferenceChangeListener
	 */
	@Override
	public void onPreferencesChange()
	{
		// Not synchronized: populate takes the lock itself, and ManagerAPI is notified after the
		// lock is released.
		populate();
		ManagerAPI.handleManagerPreferenceChanged();
	}
	
	/**
	 * Takes the given info as the new current Communication Manager and notifies the ManagerAPI
	 * of the change.
	 */
	public synchronized void onPreferencesChange(CommunicationManagerInfo newDefaultCommMgrInfo)
	{
		currentComMgrInfo = new com.elnetec.dfdm.datamodel.concrete.CommunicationManagerInfo(newDefaultCommMgrInfo);
		ManagerAPI.handleManagerPreferenceChanged();
	}
	
}
