/*
 * Holds the state the connection types share: the ConnectorModel, the current session token and
 * the tokens opened but not yet closed. setConnectionModel must run before the XML and session
 * methods, because they all read the model. openSession sends the marshalled connection to
 * ManagerAPI and records the token it returns, while closeSession and closeSessions hand tokens
 * back and prune that list.
 */
package com.elnetec.dfdm.dataconnector.connectortype;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.dataconnector.model.ConnectorModel;
import com.elnetec.dfdm.managerapi.ManagerAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseConnType
{
	private ConnectorModel connectorModel = null;
	protected int sessionToken = -1;
	protected ArrayList<Integer> activeSessions = new ArrayList<Integer>();
		
	public BaseConnType()
	{
	}
	
	protected ConnectorModel getConnectorModel()
	{
		return connectorModel;
	}

	public void setConnectionModel(ConnectorModel connectorModel)
	{
		this.connectorModel = connectorModel;
	}
	
	public String getQualifiedConnectorName()
	{
		return connectorModel.getConnection().getQualifiedName();
	}
	
	public String getConnectorXML()
	{
		// validate() runs before marshalling; an IOException is printed and yields null, which
		// openSession passes on unchanged.
		connectorModel.getConnection().validate();
		String theResult = null;
		
		try
		{
			theResult = connectorModel.getConnection().getMarshalledAsXML();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
			return null;
		}
		return theResult;		
	}
	
	public int openSession() throws CWException
	{
		// Reset first so that if openDataConnection throws, the field reads -1 and no token is
		// added to activeSessions.
		sessionToken = -1;
		sessionToken = ManagerAPI.openDataConnection(connectorModel.getExecutionServer(), getQualifiedConnectorName(), getConnectorXML());
		activeSessions.add(new Integer(sessionToken));
		return sessionToken;
	}
	
	public void closeSessions()
	{
		// Passes false so the list is not changed while this loop iterates over it; the list is
		// emptied in one step afterwards.
		for(int sessionToken : activeSessions)
			closeSession(sessionToken, false);
		
		activeSessions.clear();
	}
	
	public void closeSession(int sessionToken)
	{
		closeSession(sessionToken, true);
	}
	
	public void closeSession(int sessionToken, boolean clearFromList)
	{
		// A failed close is only printed, so the list entry and the current token are still
		// cleared below.
		try {
			ManagerAPI.closeDataConnection(connectorModel.getExecutionServer(), sessionToken);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		if(clearFromList)
		{
			// only the first matching entry is removed
			for (Iterator<Integer> itr = activeSessions.iterator(); itr.hasNext();) {
				if (itr.next().equals(new Integer(sessionToken)))
				{
					itr.remove();
					break;
				}
			}		
		}
		if(getSessionToken() == sessionToken)
			this.sessionToken = -1;
	}
	
	public int getSessionToken()
	{
		return sessionToken;
	}
	
	public boolean equals(BaseConnType connType)
	{		
		// Equality rests only on getConnectionType, so FlatFileConnType and
		// Formatted_COBOLFlatFileConnType, which both report FORMATTED_FILE, compare equal.
		return (connType != null && getConnectionType().equals(connType.getConnectionType()));
	}
	
	public abstract boolean isEnoughDataToConnect(ConnectorModel connModel);
	public abstract void resetConntype();
	public abstract String toString();
	public abstract String getHelpFileName();	
	
	public abstract CompareProConnectionType_ENUM getConnectionType();
}
