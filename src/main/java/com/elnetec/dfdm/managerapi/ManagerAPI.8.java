package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.dfdm.managerapi.datamodel.ReportObjectEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * <p>
 * <pre>
 * This class contains static public methods for API commands that are sent to the Repository Manager.
 * 
 * Each method builds an anonymous subclass of ManagerAPIRunnable and passes it to executeAPICommand.
 * </pre>
 * </p>
 * 
 */
public final class ManagerAPI implements MessageConst
{
    /**
     * Every command below writes its request to this one modem and reads its reply from it. The
     * methods are static synchronized, so they all lock on ManagerAPI.class and no two of them
     * interleave requests or replies on it. run() uses it without a null check, so it must be set
     * before any command runs.
     */
    private static MODEM _syncModem = null;

    /**
     * 
     * Add an object to the repository
     * 
     * @param theObjectName
     *        a string containing the name of the object to add
     * @param theObjectType
     *        a string containing the type of the object to add
     * @return an integer representing the object ID of the added object
     * @throws CWException
     */
    public static synchronized int addObjectToRep(final String theObjectName, final String theObjectType) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(320)
        {
            @Override
            public void run()
            {
                int objectId = -1;

                try
                {
                    // Unread input is discarded first, so the reply code read after the request
                    // belongs to this request and not to an earlier exchange.
                    _syncModem.purgeInputStream();
                    // The number written here must match the one passed to the ManagerAPIRunnable
                    // constructor. The fields after it are read by position, so their order (name,
                    // then type) must stay as it is.
                    _syncModem.writeInt(320);
                    _syncModem.writeString(theObjectName);
                    _syncModem.writeString(theObjectType);

                    int replyCode = _syncModem.readInt();

                    // Reply 500 carries the new object ID, and 501 carries a CWException
                    // serialized as XML. Any other code falls out of the switch, and -1 is stored
                    // as the result.
                    switch (replyCode)
                    {
                    case 500:
                        objectId = _syncModem.readInt();
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90018, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    // A transport failure is wrapped in ManagerException 90018. A CWException
                    // raised while reading the reply is recorded unchanged. In both cases the
                    // error is stored on the command instead of being thrown from run().
                    setResultCWException(new ManagerException(90018, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // This is reached only when no error was recorded, because every error path above
                // returns first.
                setResultInt(objectId);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * 
     * Add an attribute to a repository object
     * 
     * @param theObjId
     *        an integer representing the object ID of the object
     * @param theObjType
     *        a string containing the type of the object
     * @param theAttrName
     *        a string containing the name of the attribute to add
     * @param theAttrData
     *        a string containing the value of the attribute to add
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void addAttributeToRep(final int theObjId, final String theObjType, final String theAttrName, final String theAttrData) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(321)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();

                    _syncModem.writeInt(321);
                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theAttrName);
                    _syncModem.writeString(theAttrData);

                    int replyCode = _syncModem.readInt();

                    // Command 321 returns no payload. Only 501 is handled, so any other reply code
                    // counts as success and nothing is recorded.
                    switch (replyCode)
                    {
                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90019, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90019, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * 
     * Add an object with attributes to the repository
     * 
     * @param theRepObject
     *        the input repository object that will be added to the repository
     * @return an integer representing the object ID of the added object
     * @throws CWException
     */
    public static synchronized int addObjWithAttrsToRep(final RepositoryObject theRepObject) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(322)
        {
            @Override
            public void run()
            {
                // -1 is what the caller gets when the reply is neither 500 nor 501.
                int objectId = -1;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(322);

                    _syncModem.writeString(theRepObject.getRepObjectType());
                    _syncModem.writeString(theRepObject.getRepObjectName());
                    _syncModem.writeString(theRepObject.getOwner());
                    // Command 322 is read by position: type, name, owner, create date,
                    // description, attribute count, then the name/value pairs.
                    _syncModem.writeInt(theRepObject.getCreateDate());

                    // a missing description is sent as a single space
                    try
                    {
                        String descr = (String) theRepObject.getNamedAttribute("Description");
                        if (descr != null)
                        {
                            _syncModem.writeString(descr);
                        }
                        else
                        {
                            _syncModem.writeString(" ");
                        }
                    }
                    catch (ManagerException e)
                    {
                        // A ManagerException from the lookup also falls back to the single space.
                        // The description slot is therefore always written, and the fields after
                        // it stay aligned.
                        _syncModem.writeString(" ");
                    }

                    // send the number of attribute pairs that are being added
                    Map<String, String> attrs = theRepObject.getAttributes();
                    int attrCount = attrs.size();
                    // The count must equal the number of pairs written below. An empty map sends 0
                    // and no pairs. Pairs go out in the map's iteration order.
                    _syncModem.writeInt(attrCount);

                    // loop through the map of attributes and send the
                    // attribute pairs
                    Iterator<String> mapIter = attrs.keySet().iterator();

                    while (mapIter.hasNext())
                    {
                        // get an attribute name and send it
                        String mapKey = (String) mapIter.next();
                        // get an attribute data value and send it
                        String mapData = attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);
                    }

                    // The reply is read only after every pair has been written.
                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        objectId = _syncModem.readInt();
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90020, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90020, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultInt(objectId);
            }
        };

        ManagerAPI.instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * 
     * Add an object with relationships to the repository
     * 
     * @param theRepObject
     *        the input repository object that will be added to the repository
     * @param theObjRelList
     *        a list of object relationships
     * @return an integer representing the object ID of the added object
     * @throws CWException
     */
    public static synchronized int addObjWithRelsToRep(final RepositoryObject theRepObject, final List<ObjectRelationship> theObjRelList) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(344)
        {
            @Override
            public void run()
            {
                // -1 is what the caller gets when the reply is neither 500 nor 501.
                int objectId = -1;

                try
                {
                    _syncModem.purgeInputStream();
                    // Command 344 uses the same layout as 322 up to the attribute pairs, then
                    // appends the relationships.
                    _syncModem.writeInt(344);

                    _syncModem.writeString(theRepObject.getRepObjectType());
                    _syncModem.writeString(theRepObject.getRepObjectName());
                    _syncModem.writeString(theRepObject.getOwner());
                    _syncModem.writeInt(theRepObject.getCreateDate());

                    // a missing description is sent as a single space
                    try
                    {
                        String descr = (String) theRepObject.getNamedAttribute("Description");
                        if (descr != null)
                        {
                            _syncModem.writeString(descr);
                        }
                        else
                        {
                            _syncModem.writeString(" ");
                        }
                    }
                    catch (ManagerException e)
                    {
                        _syncModem.writeString(" ");
                    }

                    // send the number of attribute pairs that are being added
                    Map<String, String> attrs = theRepObject.getAttributes();
                    int attrCount = attrs.size();
                    _syncModem.writeInt(attrCount);

                    // loop through the map of attributes and send the
                    // attribute pairs
                    Iterator<String> mapIter = attrs.keySet().iterator();

                    while (mapIter.hasNext())
                    {
                        // get an attribute name and send it
                        String mapKey = (String) mapIter.next();
                        // get an attribute data value and send it
                        String mapData = (String) attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);
                    }
                    // Now send the object relationships
                    _syncModem.writeInt(theObjRelList.size());
                    // Each relationship follows the count as one XML string. An empty list sends a
                    // count of 0 and nothing more.
                    Iterator<ObjectRelationship> itr = theObjRelList.iterator();
                    while (itr.hasNext())
                    {
                        ObjectRelationship relship = (ObjectRelationship) itr.next();
                        // A failure in toXMLString surfaces as XMLSerializationException. It is
                        // recorded below as ManagerException 90040, the same code used for
                        // transport and reply errors.
                        _syncModem.writeString(relship.toXMLString());
                    }

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        objectId = _syncModem.readInt();
                        // The new object ID follows reply 500 directly, as it does for command
                        // 322.
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90040, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90040, ex));
                    return;
                }
                catch (XMLSerializationException xex)
                {
                    setResultCWException(new ManagerException(90040, xex));
                    return;
                }

                setResultInt(objectId);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * 
     * Removes an object from the repository
     * 
     * @param theObjId
     *        an integer representing the object ID of the object to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeObjWithAttrsFromRep(final int theObjId) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(323)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(323);
                    _syncModem.writeInt(theObjId);
                    // false selects removal of an object. removeLogFromRep sends the same command
                    // 323 with true, and that flag is the only difference between the two
                    // requests.
                    _syncModem.writeBoolean(false);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        // A 501 reply and a transport failure are both reported as 90021, so the
                        // two cannot be told apart by code alone.
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * 
     * Removes a log from the repository
     * 
     * @param theObjId
     *        an integer representing the object ID of the Log to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeLogFromRep(final int theObjId) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(323)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(323);
                    _syncModem.writeInt(theObjId);
                    // true selects removal of a log. Otherwise this request, and its error code
                    // 90021, match removeObjWithAttrsFromRep.
                    _syncModem.writeBoolean(true);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * 
     * Removes a list of objects with their attributes from the repository
     * 
     * @param theObjIdList
     *        a list of Id's to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeObjListWithAttrsFromRep(final Vector<Integer> theObjIdList) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(387)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(387);
                    // The whole ID list goes out in one request, encoded by writeIntegerVector,
                    // and the flag follows it.
                    _syncModem.writeIntegerVector(theObjIdList);
                    // false selects object removal. removeLogListFromRep sends the same command
                    // 387 with true.
                    _syncModem.writeBoolean(false);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * 
     * Removes a list of logs with their attributes from the repository
     * 
     * @param theObjIdList
     *        a list of Id's to remove
     * @throws CWException
     *         when Repository Manager returns an error
     */
    public static synchronized void removeLogListFromRep(final Vector<Integer> theObjIdList) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(387)
        {
            @Override
            public void run()
            {
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(387);
                    _syncModem.writeIntegerVector(theObjIdList);
                    // true selects log removal. Otherwise this matches
                    // removeObjListWithAttrsFromRep, including error code 90021.
                    _syncModem.writeBoolean(true);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90021, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90021, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * 
     * List objects of a certain type currently stored in the repository
     * 
     * @param theObjType
     *        a string containing the type of objects to list
     * @param theOwner
     *        the owner of the objects to list
     * @return an ObjectList object
     * @throws CWException
     */
    public static synchronized ObjectList listRepObjectsOfType(final String theObjType, final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(326)
        {
            @Override
            public void run()
            {
                ObjectList objList = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(326);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theOwner);
                    // The request for command 326 ends with an int 0 after the owner. The reply is
                    // read only after it has been written.
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        // The whole list arrives as one XML string that follows reply 500.
                        objList = ObjectList.fromXMLString(_syncModem.readString());
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // The object type is passed as the message argument of error 90022, both
                        // here and for transport failures.
                        setResultCWException(new ManagerException(90022, new String[] { theObjType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { theObjType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // objList stays null when the reply code is neither 500 nor 501, so callers can
                // receive null.
                setResultObjectList(objList);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultObjectList();
    }

    /**
     * @param theObjType
     * @param theOwner
     * @return An ObjectList for the objects of the requested type and owner
     * @throws CWException
     */
    public static synchronized ObjectList listRepObjectsOfTypeIgnoringSubtype(final String theObjType, final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(580)
        {
            @Override
            public void run()
            {
                ObjectList objList = null;

                try
                {
                    _syncModem.purgeInputStream();
                    // The request layout and reply handling are the same as in
                    // listRepObjectsOfType. Only the command number 580 differs, and errors reuse
                    // code 90022.
                    _syncModem.writeInt(580);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theOwner);
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        objList = ObjectList.fromXMLString(_syncModem.readString());
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90022, new String[] { theObjType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { theObjType }, ex));
                    return;
                }
                catch (CWException ex)
                {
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
     * 
     * 
     * List the specifications together with a summary of their logs of the
     * requested type
     * 
     * @param specificationType
     *        spec type to show
     * @param logType
     *        log type to look for
     * @return a SpecificationList
     * @throws CWException
     */
    public static synchronized SpecificationList listSpecificationsAndLogSummary(final String specificationType, final String logType) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(570)
        {
            @Override
            public void run()
            {
                SpecificationList specList = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(570);
                    _syncModem.writeString(specificationType);
                    // Unlike commands 326 and 580, command 570 has no trailing int after the log
                    // type.
                    _syncModem.writeString(logType);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        // The specification list and its log summaries arrive as one XML string.
                        specList = SpecificationList.fromXMLString(_syncModem.readString());
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // Error 92019 carries the specification type as its argument, not the log
                        // type.
                        setResultCWException(new ManagerException(92019, new String[] { specificationType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(92019, new String[] { specificationType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultSpecificationList(specList);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultSpecificationList();
    }

    /**
     * 
     * 
     * Check to see if the requested object type exists in the repository
     * 
     * @param objectType
     *        object type to check for
     * @return Boolean
     * @throws CWException
     */
    public static synchronized Boolean verifyObjectTypeExistsInRepository(final String objectType) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(571)
        {
            @Override
            public void run()
            {
                Boolean specExists = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(571);
                    _syncModem.writeString(objectType);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        // The boolean read here is autoboxed. specExists stays null for a reply
                        // code other than 500 or 501, so the returned Boolean can be null, and
                        // unboxing it would then throw NullPointerException.
                        specExists = _syncModem.readBoolean();
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(92020, new String[] { objectType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(92020, new String[] { objectType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                setResultBoolean(specExists);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }

    /**
     * Lists the ComparePro results objects of an owner.
     * 
     * @param theOwner
     * @return the results object entry set
     * @throws CWException
     */
    public static synchronized ResultsObjectEntrySet listCompareProResultsObjects(final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(415)
        {
            @Override
            public void run()
            {
                ResultsObjectEntrySet roes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(415);
                    _syncModem.writeString(theOwner);
                    // As with command 416, this request ends with an int 0 after the owner.
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        try
                        {
                            String ret = _syncModem.readString();
                            // A reply that cannot be unmarshalled becomes ManagerException 90079,
                            // not the 90022 used for this command's other failures.
                            roes = (com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet) com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet.unmarshal(ret);
                        }
                        catch (IOException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        catch (SAXException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // No object type is sent with this command, so the fixed label "ComparePro
                        // Results" is the 90022 argument.
                        setResultCWException(new ManagerException(90022, new String[] { "ComparePro Results" }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { "ComparePro Results" }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // The result is set only when parsing succeeded and no error was recorded.
                setResultObjectEntrySet(roes);
            }
        };

        instance().executeAPICommand(command);

        com.elnetec.dfdm.managerapi.datamodel.ResultsObjectEntrySet ret = command.getResultObjectEntrySet();
        return (ResultsObjectEntrySet) ret;
    }

    /**
     * Lists the ComparePro report objects of an owner.
     * 
     * @param theOwner
     * @return the report object entry set
     * @throws CWException
     */
    public static synchronized ReportObjectEntrySet listCompareProReportObjects(final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(416)
        {
            @Override
            public void run()
            {
                ReportObjectEntrySet roes = null;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(416);
                    _syncModem.writeString(theOwner);
                    _syncModem.writeInt(0);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        try
                        {
                            // A reply that cannot be unmarshalled becomes ManagerException 90079,
                            // not the 90022 used for the other failures.
                            roes = (ReportObjectEntrySet) ReportObjectEntrySet.unmarshal(_syncModem.readString());
                        }
                        catch (IOException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        catch (SAXException e)
                        {
                            throw new ManagerException(90079, e);
                        }
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // The fixed label "ComparePro Report" is the 90022 argument, because no
                        // object type is part of the request.
                        setResultCWException(new ManagerException(90022, new String[] { "ComparePro Report" }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { "ComparePro Report" }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // The result is set only when parsing succeeded and no error was recorded.
                setReportObjectEntrySet(roes);
            }
        };

        instance().executeAPICommand(command);

        return command.getReportObjectEntrySet();
    }

    /**
     * Lists the compare objects of a type and owner as repository objects.
     * 
     * @param theObjType
     * @param theOwner
     * @return the list of repository objects
     * @throws CWException
     */
    public static synchronized List<RepositoryObject> listCompareObjects(final String theObjType, final String theOwner) throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(391)
        {
            @Override
            public void run()
            {
                int repObjectCount = 0;
                List<RepositoryObject> repObjectList = new ArrayList<RepositoryObject>();

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(391);
                    // Command 391 sends only the type and owner, with no trailing int.
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theOwner);

                    int replyCode = _syncModem.readInt();

                    switch (replyCode)
                    {
                    case 500:
                        // The count read first says how many XML strings follow, and the loop
                        // reads exactly that many, so the reply is consumed in full. For example,
                        // a count of 3 is followed by three objects, and a count of 0 leaves the
                        // list empty.
                        repObjectCount = _syncModem.readInt();
                        for (int i = 0; i < repObjectCount; i++)
                        {
                            // If any entry fails to parse, run() returns through a catch before
                            // the list is stored, so a partly filled list is never set as the
                            // result.
                            RepositoryObject repObj = RepositoryObject.fromXMLString(_syncModem.readString());
                            repObjectList.add(repObj);
                        }
                        break;

                    case 501:
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90022, new String[] { theObjType }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90022, new String[] { theObjType }, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }

                // On a reply code other than 500 or 501, the empty list is stored rather than
                // null, unlike the other listing commands.
                setResultListRepositoryObject(repObjectList);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultListRepositoryObject();
    }

}
