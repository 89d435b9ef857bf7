package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * The Manager API class provides an interface into the DataFactory Manager
 * layer. The Manager API class exposes a set of methods that perform
 * repository-specific operations. The Manager API class uses a communications
 * Modem to perform these operations. The Modem used by the Manager API performs
 * synchronous read and write operations on its underlying socket connection.
 * Each Manager API operation is synchronized, so only one socket operation can
 * take place at a time while all other calling threads are blocked waiting for
 * access.
 */
public final class ManagerAPI implements MessageConst
{
	// member variables
	private static MODEM	_syncModem;
	
	/**
	 * Returns a RepositoryObjectEntrySet containing RepositoryObjectEntry objects representing the DataFactory objects
	 * specified by the search attributes given.
	 * 
	 * @param theObjTypes
	 * 		The set of DataFactory object types to search against such as "Business Function".
	 * @param theOwner 
	 * 		The owner of the object entries being retrieved.
	 * @param theObjTypesWithChildren
	 *      	The set of DataFactory object types that have children such as "Data Definition Domain".
	 * @param theBegDate 
	 * 		The start date of the date range to search for children by date.
	 * @param theEndDate 
	 * 		The end date of the date range to search for children by date.
	 * @return RepositoryObjectEntrySet - A set of repository objects that satisfy the specified search attributes.
	 * @throws CWException
	 */
	public static synchronized RepositoryObjectEntrySet getRepObjEntrySetMultipleTypesWithChildren(final Vector<String> theObjTypes, final String theOwner, 
			final Vector<String> theObjTypesWithChildren, final int theBegDate, final int theEndDate) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(393) {
			public void run() {
				// Stays null unless a 500 reply is parsed.
				RepositoryObjectEntrySet roes = null;
				try
				{
					// Discard any bytes still waiting on the modem's input before sending, so the
					// reply code read below belongs to this request and not to an earlier
					// exchange. Every command does this first.
					_syncModem.purgeInputStream();
					// This op code must equal the one passed to ManagerAPIRunnable above. The
					// manager layer reads the fields that follow in exactly this order, so
					// reordering, adding or dropping a write breaks the request.
					_syncModem.writeInt(393);
					_syncModem.writeStringVector(theObjTypes);
					_syncModem.writeString(theOwner);
					_syncModem.writeStringVector(theObjTypesWithChildren);
					_syncModem.writeInt(theBegDate);
					_syncModem.writeInt(theEndDate);
					int replyCode = _syncModem.readInt();
					// Only 500 (a success payload follows) and 501 (an XML-serialized CWException
					// follows) are handled. Any other code leaves the switch with no exception
					// recorded and a null result.
					switch (replyCode)
					{
					case 500:
						try {
							roes = (RepositoryObjectEntrySet) RepositoryObjectEntrySet.unmarshal(_syncModem.readString());
						} catch (IOException iex) {
							setResultCWException(new ManagerException(90083, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90083, saxEx));
						}
						break;
					case 501:
						// The error text is read in full before it is wrapped, so no part of this
						// reply is left on the stream for the next command.
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						// The requested object types go into the exception as its message
						// arguments.
						setResultCWException(new ManagerException(90083, theObjTypes.toArray(), cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90083, theObjTypes.toArray(), ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultRepositoryObjectEntrySet(roes);
			}
		};
		// run() stores either a result or an exception on the command. The getter below reads
		// whatever run() stored.
		instance().executeAPICommand(command);
		return command.getResultRepositoryObjectEntrySet();
	}
	
	/**
	 * Sends the specified roes object to the manager layer, which returns a new roes object containing only one
	 * RepositoryObjectEntry object per unique repObj id.
	 * 
	 * @param theRoes 
	 * 		- The RepositoryObjectEntrySet that contains RepositoryObjectEntry objects to be examined.
	 * @return RepositoryObjectEntrySet - Returns a RepositoryObjectEntrySet that contains only one RepositoryObjectEntry per unique repository object id
	 * 		in it.
	 * @throws CWException
	 */
	public static synchronized RepositoryObjectEntrySet checkDuplicateEntries(final RepositoryObjectEntrySet theRoes) throws CWException
	{
		// The manager layer answers with a set holding one entry per unique repository object id.
		ManagerAPIRunnable command = new ManagerAPIRunnable(398) {
			public void run() {
				RepositoryObjectEntrySet roes = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(398);
					StringBuffer sBuf = new StringBuffer();
					// The whole entry set is marshalled into one string and sent as a single
					// field.
					theRoes.marshal(sBuf);
					_syncModem.writeString(sBuf.toString());
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						try {
							roes = (RepositoryObjectEntrySet) RepositoryObjectEntrySet.unmarshal(_syncModem.readString());
						} catch (IOException iex) {
							setResultCWException(new ManagerException(90084, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90084, saxEx));
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90084, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90084, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultRepositoryObjectEntrySet(roes);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultRepositoryObjectEntrySet();
	}
	
	/**
	 * Retrieves the list of available drivers from the Execution Server.
	 * 
	 * @param theExecServer 
	 * 		The Execution Server that will return the drivers
	 * @param theDriverList
	 * 		The Vector that will populate with the drivers names.
	 * @return int The number of drivers retrieved.
	 * @throws CWException
	 */
	public static synchronized int getDriverList(final ExecutionServer theExecServer, final Vector<String> theDriverList) throws CWException
	{
		final ExecServerInfo execInfo = new ExecServerInfo();
		// Runs on the calling thread before the command is built, so host and port are settled
		// before anything is written to the modem.
		resolveExecutionServer(execInfo, theExecServer);
		ManagerAPIRunnable command = new ManagerAPIRunnable(438) {
			public void run() {
				// Stays 0 if the reply code is neither 500 nor 501.
				int driverCount = 0;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(438);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						driverCount = _syncModem.readInt();
						// Names are appended to the caller's vector, and entries already in it are
						// kept. The returned count is the value the server sent, not the vector's
						// size.
						theDriverList.addAll(_syncModem.readStringVector());
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						// A server-reported error uses a different message code (90012) from a
						// modem failure (90085).
						setResultCWException(new ManagerException(90012, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90085, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				// Reached only on a 500 reply or an unhandled reply code, because both error paths
				// return early.
				setResultInt(driverCount);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultInt();
	}
	
	/**
	 * Retrieves a ComparePro set from the specified repositories.
	 * 
	 * @param theSpecRep
	 * 		The specification repository that contains the specification from which to retrieve the set.
	 * @param theResultsRep
	 * 		The results repository whose contents are placed in the returned SetMetaData object.
	 * @param theObjId
	 * 		The ID of the CPSet object to retrieve from the spec repository.
	 * @return SetMetaData
	 * 		Returns the set read from the repositories.
	 * @throws CWException
	 */
	public static synchronized SetMetaData getCompareProSetFromRepository(final String theSpecRep, final String theResultsRep, final int theObjId) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(442) {
			public void run() {
				SetMetaData results = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(442);
					_syncModem.writeString(theSpecRep);
					_syncModem.writeString(theResultsRep);
					_syncModem.writeInt(theObjId);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						try {
							String ret = _syncModem.readString();
							results = (SetMetaData) SetMetaData.unmarshal(ret);
						} catch (IOException iex) {
							// A payload that fails to parse gets 90075, while a server error or
							// modem failure gets 90035.
							setResultCWException(new ManagerException(90075, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90075, saxEx));
						}			
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90035, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90035, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultSetMetaData(results);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultSetMetaData();
	}
	
	/**
	 * Retrieves a list of specific ComparePro set results from the specified repository.
	 * 
	 * @param theResultsRep
	 * 		The results repository that contains the saved results objects.
	 * @param theObjIdList
	 * 		The IDs of the CPSet Results objects to retrieve from the results repository.
	 * @return SetMetaData
	 * 		Returns the set results read from the repository.
	 * @throws CWException
	 */
	public static synchronized SetMetaData getCompareProSetResultsFromRep(final String theResultsRep, final Vector<Integer> theObjIdList) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(443) {
			public void run() {
				SetMetaData results = null;
				try {
					_syncModem.purgeInputStream();
					_syncModem.writeInt(443);
					_syncModem.writeString(theResultsRep);
					// The ids are sent as one integer vector field after the repository name.
					_syncModem.writeIntegerVector(theObjIdList);
					int replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						try {
							String ret = _syncModem.readString();
							results = (SetMetaData) SetMetaData.unmarshal(ret);
						} catch (IOException iex) {
							setResultCWException(new ManagerException(90075, iex));
						} catch (SAXException saxEx) {
							setResultCWException(new ManagerException(90075, saxEx));
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90035, cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90035, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultSetMetaData(results);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultSetMetaData();
	}

	/**
	 * Retrieves all ComparePro Set Result objects stored in the results repository for the given user.
	 * 
	 * @param theOwner
	 * 		The owner of the objects to be listed in the returned list
	 * @return ResultsObjectEntrySet
	 * 		Returns a list of the CPSet result objects stored in the results repository.  
	 * @throws CWException
	 */
	public static synchronized ResultsObjectEntrySet listCompareProSetResultsObjects(final String theOwner) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(444) {
			public void run() {
				ResultsObjectEntrySet roes = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(444);
					_syncModem.writeString(theOwner);
					// A fixed 0 is part of this request's layout even though no parameter feeds
					// it. Removing it would shift every field the manager layer reads after the
					// owner.
					_syncModem.writeInt(0);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						try {
							String ret = _syncModem.readString();
							roes = (ResultsObjectEntrySet) ResultsObjectEntrySet.unmarshal(ret);
						} catch (IOException e) {
							// Unlike the other commands, an unmarshal failure here is thrown
							// instead of recorded. Control never reaches the result setter below.
							throw new ManagerException(90079, e);
						} catch (SAXException e) {
							throw new ManagerException(90079, e);
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						// The exception's message argument is this fixed label rather than a
						// caller value.
						setResultCWException(new ManagerException(90022, new String[] {"ComparePro Set Results"}, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90022, new String[] {"ComparePro Set Results"}, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultObjectEntrySet(roes);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultObjectEntrySet();
	}
	
	/**
	 * Retrieves an ArrayList of RepositoryObjectType objects from the
	 * DataFactory Manager's layer.
	 * 
	 * @return List
	 * 		Returns an ArrayList of RepositoryObjectType objects.  
	 * @throws CWException
	 */
	public static synchronized List<RepositoryObjectType> listAllRepObjectTypes() throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(404) {
			public void run() {
				// The list is created before the exchange, so a success reply with a zero count
				// returns an empty list, not null.
				List<RepositoryObjectType> repObjectTypeList = new ArrayList<RepositoryObjectType>();
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(404);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The reply is count-prefixed, and each entry is read as its own XML
						// string.
						int repObjectTypeCount = _syncModem.readInt();
						for(int i=0; i<repObjectTypeCount; i++) {
							RepositoryObjectType repObjType = RepositoryObjectType.fromXMLString(_syncModem.readString());
							repObjectTypeList.add(repObjType);
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95189, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95189, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListRepositoryObjectType(repObjectTypeList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultListRepositoryObjectType();
	}

	/**
	 * Retrieves an ArrayList of discoverable RepositoryObjectType objects from the
	 * DataFactory Manager's layer.
	 * 
	 * @param discoverable
	 * 		The object type to list (e.g. "ALL" (any type) or "Business Function").
	 * @return List
	 * 		Returns an ArrayList of RepositoryObjectType objects.  
	 * @throws CWException
	 */
	public static synchronized List<RepositoryObjectType> listAllDiscoverableRepObjectTypes(final String discoverable) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(405) {
			public void run() {
				List<RepositoryObjectType> repObjectTypeList = new ArrayList<RepositoryObjectType>();
				try
				{
					_syncModem.purgeInputStream();
					// The type string is sent as given; per the method contract, "ALL" asks for
					// any type.
					_syncModem.writeInt(405);
					_syncModem.writeString(discoverable);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						int repObjectTypeCount = _syncModem.readInt();
						for(int i=0; i<repObjectTypeCount; i++) {
							RepositoryObjectType repObjType = RepositoryObjectType.fromXMLString(_syncModem.readString());
							repObjectTypeList.add(repObjType);
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95189, cwex));
						return;
					}
				} catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95189, ex));
					return;
				} catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListRepositoryObjectType(repObjectTypeList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultListRepositoryObjectType();
	}

	/**
	 * Retrieves an ArrayList of discoverable RepositoryObjectType objects for multiple object types from the
	 * DataFactory Manager's layer.
	 * 
	 * @param theObjTypes
	 * 		The object types to list.
	 * @return List
	 * 		Returns an ArrayList of RepositoryObjectType objects.  
	 * @throws CWException
	 */
	public static synchronized List<RepositoryObjectType> listMultipleTypesDiscoverableRepObjectTypes(final Vector<String> theObjTypes) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(409) {
			public void run() {
				List<RepositoryObjectType> repObjectTypeList = new ArrayList<RepositoryObjectType>();
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(409);
					// The whole type list is sent as one string vector field.
					_syncModem.writeStringVector(theObjTypes);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						int repObjectTypeCount = _syncModem.readInt();
						for(int i=0; i<repObjectTypeCount; i++) {
							RepositoryObjectType repObjType = RepositoryObjectType.fromXMLString(_syncModem.readString());
							repObjectTypeList.add(repObjType);
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95189, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95189, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListRepositoryObjectType(repObjectTypeList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultListRepositoryObjectType();
	}

	/**
	 * Retrieves a list of objects that are linked to the specified object. The returned
	 * list contains information about the objects that are linked to specified object, such
	 * as the name of the object, the DataFactory object type, and the object ID.
	 * The objects list returned will be of the type specified. 
	 * 
	 * @param theObjType
	 * 		The type of the object specified by the theObjName parameter.
	 * @param theObjName
	 * 		The name of the object to retrieve linked objects for
	 * @param theLinkedObjType
	 * 		The object linked to the object specified by the theObjName parameter must be
	 * 		of the type specified by this parameter in order to be included in the returned object list.
	 * @return ObjectList 
	 * 		The ObjectList object is returned and contains RepositoryObject objects. A 
	 * 		RepositoryObject contains the name of the repository object, the object ID, and the
	 * 		object type.
	 * @throws CWException
	 */
	public static synchronized ObjectList listLinkedObjectsOfType(final String theObjType, final String theObjName, final String theLinkedObjType) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(406) {
			public void run() {
				ObjectList objList = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(406);
					_syncModem.writeString(theObjType);
					_syncModem.writeString(theObjName);
					_syncModem.writeString(theLinkedObjType);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The reply is a single XML string that is turned directly into the object
						// list.
						objList = ObjectList.fromXMLString(_syncModem.readString());
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90022, new String[] {theLinkedObjType}, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90022, new String[] {theLinkedObjType}, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultObjectList(objList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultObjectList();
	}
	
	/**
	 * Returns a list of all the objects of the type given from the DataFactory Repository.
	 * 
	 * @return ObjectList 
	 * 		The ObjectList object is returned and contains RepositoryObject objects. A 
	 * 		RepositoryObject contains the
	 * 		name of the repository object, the object ID, and the object type.
	 * @param theObjType
	 * 		The type of objects to retrieve such as Business Function.
	 * @param theOwner
	 * 		The owner of the objects to be retrieved from the repository
	 * @param theOrderBy
	 * 		The order by of the object list.
	 * @throws CWException
	 */
	public static synchronized ObjectList listRepObjectsOfTypeId(final String theObjType, final String theOwner, final int theOrderBy) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(407) {
			public void run() {
				ObjectList objList = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(407);
					_syncModem.writeString(theObjType);
					_syncModem.writeString(theOwner);
					// The order-by value is passed through unchanged as an int field.
					_syncModem.writeInt(theOrderBy);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The reply is a single XML string that is turned directly into the object
						// list.
						objList = ObjectList.fromXMLString(_syncModem.readString());
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90022, new String[] {theObjType}, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90022, new String[] {theObjType}, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultObjectList(objList);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultObjectList();
	}
	
	/**
	 * Retrieves a repository object with all of its attribute name/value 
	 * pairs from the DataFactory Manager's layer.
	 * 
	 * @return RepositoryObject
	 * 		Returns a repository object with its ID, type, name, owner, create and
	 * 		update dates, description and its list of attributes.  
	 * @param theObjName
	 * 		The name of the object to retrieve from the repository
	 * @param theObjType
	 * 		The type of object being retrieved such as Business Function
	 * @throws CWException
	 */
	public static synchronized RepositoryObject getObjWithAttrsFromRep(final String theObjName, final String theObjType) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(408) {
			public void run() {
				RepositoryObject repObj = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(408);
					_syncModem.writeString(theObjName);
					_syncModem.writeString(theObjType);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The success payload is positional: id, type, name, owner, create date,
						// update date and description. After these come an attribute count and
						// that many name/value string pairs. The reads must stay in this order.
						repObj = new RepositoryObject();
						repObj.setRepObjectId(_syncModem.readInt());
						repObj.setRepObjectType(_syncModem.readString());
						repObj.setRepObjectName(_syncModem.readString());
						repObj.setOwner(_syncModem.readString());
						repObj.setCreateDate(_syncModem.readInt());
						repObj.setUpdateDate(_syncModem.readInt());
						repObj.setDescription(_syncModem.readString());
						// A count of zero or less reads no pairs and leaves the object without
						// attributes.
						int attrCount = _syncModem.readInt();
						for(int i=0; i<attrCount; i++) {
							String attrName = _syncModem.readString();
							String attrValue = _syncModem.readString();
							repObj.setAttribute(attrName, attrValue);
						}
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(90023, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(90023, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultRepositoryObject(repObj);
			}
		};
		instance().executeAPICommand(command);
		return command.getResultRepositoryObject();
	}
	
	/**
	 * Checks if the repository tables exist.
	 * 
	 * @param theConnString
	 * 		The database connection string for the repository.
	 * @return Vector
	 * 		The two strings returned by the manager layer.
	 * @throws CWException
	 */
	public static synchronized Vector<String> doRepositoryTablesExist(final String theConnString) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(550) {
			public void run() {
				Vector<String> repTables = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(550);
					_syncModem.writeString(theConnString);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The reply carries exactly two strings, so the returned vector always has
						// two entries on success.
						repTables = new Vector<String>();
						repTables.add(_syncModem.readString());
						repTables.add(_syncModem.readString());
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95190, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95190, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultVectorString(repTables);
			}	
		};
		instance().executeAPICommand(command);
		return command.getResultVectorString();
	}
	
	/**
	 * Gets the repository version.
	 * 
	 * @param theConnString
	 * 		The database connection string for the repository.
	 * @throws CWException
	 */
	public static synchronized String getRepositoryVersion(final String theConnString) throws CWException
	{
		ManagerAPIRunnable command = new ManagerAPIRunnable(551) {
			public void run() {
				String version = null;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt(551);
					_syncModem.writeString(theConnString);
					int replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The version is returned exactly as the string the server sent.
						version = _syncModem.readString();
						break;
					case 501:
						CWException cwex = CWException.fromXMLString(_syncModem.readString());
						setResultCWException(new ManagerException(95190, cwex));
						return;
					}
				}
				catch(ManagerModemException ex) {
					setResultCWException(new ManagerException(95190, ex));
					return;
				}
				catch(CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultString(version);
			}	
		};
		instance().executeAPICommand(command);
		return command.getResultString();
	}
}
