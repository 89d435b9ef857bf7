/*
 * Offers static entry points for copying repository objects between repositories and zip files.
 * Most of them delegate to ManagerAPI's shared state: its working repository, its session and its
 * MODEM connection. A caller logs in to get a session id, gathers and checks an entry set, then
 * passes both to one of the four copy methods. Each copy method sends a single request over the
 * MODEM and throws only when the reply code is RP_ERROR. Login, logout and the copy methods are
 * static synchronized, so they lock on the class and never overlap one another.
 */
package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.util.UserAuthentication;
import com.elnetec.dfdm.util.repositoryobjectcopy.ManagerConnectionInfo;
import com.elnetec.dfdm.util.repositoryobjectcopy.messageresources.MessageConstants;
import com.elnetec.dfdm.util.repositoryobjectcopy.messageresources.RepObjCopyException;

import java.util.List;
import java.util.Vector;

public class RepositoryObjectCopyAPI
{
	public RepositoryObjectCopyAPI()
	{
	}

	public static String getHostIP()
	{
		return ManagerAPI.getMgrHostIP();
	}
	
	public static int getHostPort()
	{
		return ManagerAPI.getMgrHostPort();
	}

	public static String getUserID()
	{
		return UserAuthentication.getInstance().getUserName();
	}

	// login by client
    public synchronized static int login(ManagerConnectionInfo connectionInfo) throws CWException
	{
		// Client login has to finish before the session id is read, because the id comes from
		// ManagerAPI's state and not from this call.
		ManagerAPI.loginByClient();

		return ManagerAPI.getSessionID();
	}

	// logout by client
    public synchronized static void logout()
    {
   		ManagerAPI.logoutByClient();
	}

	public static RepositoryObjectEntrySet checkDuplicateEntries(
		RepositoryObjectEntrySet roes, String repository) throws CWException
	{
		// Changes ManagerAPI's working repository before the duplicate check, which has an effect
		// beyond this method.
		ManagerAPI.setWorkingRepository(repository);
		roes = ManagerAPI.checkDuplicateEntries(roes);
		return roes;
	}
	
	public static List<RepositoryObjectEntry> getZipFileObjectEntrySet(String zipFileName) throws CWException
	{
		List<RepositoryObjectEntry> zipFileObjectList = null;
		// A null set becomes a RepObjCopyException with NULL_OBJECTLIST, and the zip file name
		// goes in the first message parameter.
		RepositoryObjectEntrySet roes = ManagerAPI.getZipFileObjectEntrySet(zipFileName); 
		if(roes == null)
		{
			Object[] obj = new Object[2];
			obj[0] = zipFileName;
			throw new RepObjCopyException(MessageConstants.NULL_OBJECTLIST, obj);
		}
		zipFileObjectList  = roes.getRepositoryObjectEntry(); 
		return zipFileObjectList;	
	}
	
	public static RepositoryObjectEntrySet getRepositoryObjects(String sourceRepository, Vector<String> objTypes, Vector<String> objTypesWithChildren)throws CWException
	{
		RepositoryObjectEntrySet roes = null;
		// The working repository is switched to the source first, and the query then uses the "*"
		// name pattern across all the given types.
		ManagerAPI.setWorkingRepository(sourceRepository);
		roes = ManagerAPI.getRepObjEntrySetMultipleTypesWithChildren(objTypes, "*", objTypesWithChildren, 0, 0);
		if(roes == null)
		{
			Object[] obj = new Object[2];
			obj[0] = sourceRepository;
			throw new RepObjCopyException(MessageConstants.NULL_OBJECTLIST, obj);
		}	
		return roes;
	}
	
	public static RepositoryObjectEntrySet getRepositoryObjects(String sourceRepository) throws CWException
	{
		RepositoryObjectEntrySet roes = null;
		// Builds the default type lists fresh on every call, so callers never share a Vector.
		Vector<String> objTypes =  createObjectTypesVector();
		Vector<String> objTypesWithChildren = createObjectTypesWithChildrenVector();
		
		roes = getRepositoryObjects(sourceRepository, objTypes, objTypesWithChildren );
		return roes;
	}
	
	private static Vector<String> createObjectTypesVector()
	{
		Vector<String> objectTypes = new Vector<String>();
		
		// Each name here is passed unchanged to ManagerAPI as an object type to fetch.
		objectTypes.add("ConverterPro Specification");
		objectTypes.add("ConverterPro Set Specification"); 
		objectTypes.add("Execution Server Template");
		objectTypes.add("Record Layout Template");
		objectTypes.add("Function Template");
		objectTypes.add("Connection Template");
		objectTypes.add("SQL Query Template");
		objectTypes.add("Data Generation Function Template");
		objectTypes.add("Application Relationship");
		objectTypes.add("Selection Criteria");
		objectTypes.add("Nav Selection Criteria");
		objectTypes.add("Function Template");
		objectTypes.add("Extract Specification"); 
		objectTypes.add("Load Specification"); 
		objectTypes.add("Record Layout Template");
		objectTypes.add("Compare Specification");
		objectTypes.add("Group Compare Specification");
		objectTypes.add("Relationship Editor");
		objectTypes.add("Data Privacy Field Template");
		objectTypes.add("Data Privacy Project Template");
		objectTypes.add("Data Privacy Record Template");
		
		objectTypes.add("ComparePro Specification");
		objectTypes.add("ComparePro Set");
		objectTypes.add("Date Aging Business Rule");
		return objectTypes;
	}

	private static Vector<String> createObjectTypesWithChildrenVector()
	{
		Vector<String> objectTypesWithChildren = new Vector<String>();
		// include children of this repository object
		objectTypesWithChildren.add("Group Compare Specification");
		objectTypesWithChildren.add("ConverterPro Set Specification"); 
		objectTypesWithChildren.add("Extract Specification"); 
		objectTypesWithChildren.add("ComparePro Set");
		return objectTypesWithChildren;
	}
	
	/**
	 * Not synchronized, so another thread can call it while a synchronized copy call still holds
	 * the class lock.
	 */
	public static boolean cancelCurrentCommand() throws CWException
	{
		return ManagerAPI.cancelCurrentCommand();
	}

	public synchronized static void copyRepositoryToRepository(int theSessionID, String theSourceName, String theTargetName, RepositoryObjectEntrySet roes) throws CWException
    {
        MODEM syncModem = ManagerAPI.getMODEM();

        // Clears any unread input so that the readInt below sees this request's reply and not
        // leftover bytes from an earlier exchange.
        syncModem.purgeInputStream();

        // The order of writes is request code, session id, source, target, then the marshalled
        // entry set as one string.
        syncModem.writeInt(MessageConst.RQ_COPY_REPOSITORY_TO_REPOSITORY);
        syncModem.writeInt(theSessionID);
        syncModem.writeString(theSourceName);
        syncModem.writeString(theTargetName);

        StringBuffer sBuf = new StringBuffer();
        // The entry set is marshalled into a buffer and sent as a single string after the two
        // names.
        roes.marshal(sBuf);
        syncModem.writeString(sBuf.toString());

        int replyCode = syncModem.readInt();
        switch (replyCode)
        {
            case MessageConst.RP_ERROR:
                // On RP_ERROR the server sends an XML string, which is rebuilt into a CWException
                // and thrown to the caller.
                CWException ex = CWException.fromXMLString(syncModem.readString());
                throw ex;

            // Any other reply code counts as success, and nothing more is read from the stream.
            default:
                break;
        }
    }

	public synchronized static void copyRepositoryToZipFile(int theSessionID, String theSourceName, String theTargetName, RepositoryObjectEntrySet roes) throws CWException
    {
        // Same exchange as the repository-to-repository copy, but with the repository-to-zip-file
        // request code.
        MODEM syncModem = ManagerAPI.getMODEM();

        syncModem.purgeInputStream();

        syncModem.writeInt(MessageConst.RQ_COPY_REPOSITORY_TO_ZIP_FILE);
        syncModem.writeInt(theSessionID);
        syncModem.writeString(theSourceName);
        syncModem.writeString(theTargetName);

        StringBuffer sBuf = new StringBuffer();
        roes.marshal(sBuf);
        syncModem.writeString(sBuf.toString());

        int replyCode = syncModem.readInt();
        switch (replyCode)
        {
            case MessageConst.RP_ERROR:
                CWException ex = CWException.fromXMLString(syncModem.readString());
                throw ex;

            default:
                break;
        }
    }

	public synchronized static void copyZipFileToRepository(int theSessionID, String theSourceName, String theTargetName, RepositoryObjectEntrySet roes) throws CWException
    {
        // Same exchange pattern, sending the zip-file-to-repository request code.
        MODEM syncModem = ManagerAPI.getMODEM();

        syncModem.purgeInputStream();

        syncModem.writeInt(MessageConst.RQ_COPY_ZIP_FILE_TO_REPOSITORY);
        syncModem.writeInt(theSessionID);
        syncModem.writeString(theSourceName);
        syncModem.writeString(theTargetName);

        StringBuffer sBuf = new StringBuffer();
        roes.marshal(sBuf);
        syncModem.writeString(sBuf.toString());

        int replyCode = syncModem.readInt();
        switch (replyCode)
        {
            case MessageConst.RP_ERROR:
                CWException ex = CWException.fromXMLString(syncModem.readString());
                throw ex;

            default:
                break;
        }
    }
	
	public synchronized static void copyZipFileToZipFile(int theSessionID, String theSourceName, String theTargetName, RepositoryObjectEntrySet roes) throws CWException
    {
        // Same exchange pattern, sending the zip-file-to-zip-file request code.
        MODEM syncModem = ManagerAPI.getMODEM();

        syncModem.purgeInputStream();

        syncModem.writeInt(MessageConst.RQ_COPY_ZIP_FILE_TO_ZIP_FILE);
        syncModem.writeInt(theSessionID);
        syncModem.writeString(theSourceName);
        syncModem.writeString(theTargetName);

        StringBuffer sBuf = new StringBuffer();
        roes.marshal(sBuf);
        syncModem.writeString(sBuf.toString());

        int replyCode = syncModem.readInt();
        switch (replyCode)
        {
            case MessageConst.RP_ERROR:
                CWException ex = CWException.fromXMLString(syncModem.readString());
                throw ex;

            default:
                break;
        }
    }
}
