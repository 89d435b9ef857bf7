package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData;
import com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData;
import com.elnetec.dfdm.configurable.ClientSecurityProperties;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import org.xml.sax.SAXException;

/**
 * Static entry point for request/reply commands sent to the manager over one shared MODEM. Every
 * command method is static synchronized, so they all lock ManagerAPI.class and only one exchange
 * uses _syncModem at a time. cancelCurrentCommand is the exception: it takes no lock and opens its
 * own connection.
 */
public final class ManagerAPI
    implements MessageConst
{
    private static final Logger logger;

    private static final String _userID;

    /**
     * The hostname:port of the current manager
     */
    private static String _mgrHostIP;
    private static int _mgrHostPort;

    /**
     * Shared by every command method. An exchange interleaved with another would mix the fields of
     * two requests on the wire, so it is only used while the class lock is held.
     */
    private static MODEM _syncModem;

    /**
     * Session of the last executed command. cancelCurrentCommand sends this value so the manager
     * drops that session.
     */
    private static int _sessionID;

    /**
     * Indicates if the current command has been canceled. 
     * This is set by a call to cancelCurrentCommand().
     */
    private static boolean _isCanceled;

    /**
     * Indicates if multiple commands are to be sent over the
     * same MODEM connection.
     */
    private static boolean _isMultipleCommandMode;

    /**
     * get SpecificationMetaData information about compare results in a RepositoryObject, given an
     * array of dataXMLRecord ObjIds.
     * 
     * @see com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData
     * @param String The fully qualified name of the results repository object.
     * @param Vector The list of ObjIds of dataXMLRecords that have been compared.
     */
    public static synchronized SpecificationMetaData getCompareProReportsFromRep(final String theResultsRep, final Vector<Integer> theObjIdList)
        throws CWException
    {

        // The code passed here is also the command code written first in run(). Keep the two equal
        // when copying this pattern.
        ManagerAPIRunnable command = new ManagerAPIRunnable(440)
        {
            public void run()
            {

                SpecificationMetaData results = null;

                try
                {

                    // Discards unread bytes left by an earlier exchange, so that the readInt below
                    // sees this command's reply code and not leftovers.
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(440);
                    // Field order is the wire format: the results name, then the ObjId vector. The
                    // manager reads fields by position, so reordering or skipping one misaligns
                    // every field after it.
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeIntegerVector(theObjIdList);

                    int replyCode = _syncModem.readInt();
                    // 500 means success and carries a payload. 501 carries a CWException as an XML
                    // string. Any other code matches no case, leaves results null, and null is
                    // stored as the result.
                    switch(replyCode)
                    {

                    case 500:
                    {
                        try
                        {
                            String ret = _syncModem.readString();
                            results = (SpecificationMetaData) com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData.unmarshal(ret);
                        }
                        catch (java.io.IOException iex)
                        {
                            // On a read or parse failure the exception is recorded, and the break
                            // below still reaches setResultSpecificationMetaData with results
                            // null.
                            setResultCWException(new ManagerException(90075, iex));
                        }
                        catch (SAXException saxEx)
                        {
                            setResultCWException(new ManagerException(90075, saxEx));
                        }
                        
                        break;
                    }

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        // A manager-side failure and a modem failure are both reported as 90035.
                        setResultCWException(new ManagerException(90035, cwex));
                        return;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
                    // Already a CWException, so it is recorded as is rather than wrapped.
                    setResultCWException(ex);
                    return;

                }

                // Reached on 500, including after a parse failure, and on any unrecognised reply
                // code.
                setResultSpecificationMetaData(results);
            }

        };

        instance().executeAPICommand(command);

        // Read after executeAPICommand returns. By then the runnable has stored either a result or
        // an exception.
        return command.getResultSpecificationMetaData();
    }

    /**
     * get SetMetaData information about set compare results in a RepositoryObject, given an
     * array of dataXMLSet ObjIds.
     *
     * @see com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData
     * @param String The fully qualified name of the results repository object.
     * @param Vector The list of ObjIds of dataXMLSets that have been compared.
     */
    public static synchronized SetMetaData getCompareProSetReportsFromRep(final String theResultsRep, final Vector<Integer> theObjIdList)
        throws CWException
    {

        // Same exchange as getCompareProReportsFromRep, but with command 445 and SetMetaData in
        // place of SpecificationMetaData.
        ManagerAPIRunnable command = new ManagerAPIRunnable(445)
        {
            public void run()
            {

                SetMetaData results = null;

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(445);
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeIntegerVector(theObjIdList);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                    {
                        try
                        {
                            String ret = _syncModem.readString();
                            results = (SetMetaData) com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData.unmarshal(ret);
                        }
                        catch (java.io.IOException iex)
                        {
                            setResultCWException(new ManagerException(90075, iex));
                        }
                        catch (SAXException saxEx)
                        {
                            setResultCWException(new ManagerException(90075, saxEx));
                        }
                        
                        break;
                    }

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90035, cwex));
                        return;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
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
     * get SpecificationMetaData from a repository object, given the ObjId of the
     * dataXMLRecord.
     *
     * @see com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData
     * @param String The fully qualified name of the specification repository object.
     * @param String The fully qualified name of the results repository object.
     * @param int    The ObjId of the dataXMLRecord.
     * @return com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData.
     */
    public static synchronized SpecificationMetaData getCompareProSpecFromRep(final String theSpecRep, final String theResultsRep, final int theObjId)
        throws CWException
    {

        // Command 420 sends the spec name, the results name and a single ObjId, in that order.
        ManagerAPIRunnable command = new ManagerAPIRunnable(420)
        {
            public void run()
            {

                SpecificationMetaData results = null;

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(420);
                    _syncModem.writeString(theSpecRep);
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeInt(theObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                    {
                        try
                        {
                            String ret = _syncModem.readString();
                            results = (SpecificationMetaData) com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData.unmarshal(ret);
                        }
                        catch (java.io.IOException iex)
                        {
                            setResultCWException(new ManagerException(90075, iex));
                        }
                        catch (SAXException saxEx)
                        {
                            setResultCWException(new ManagerException(90075, saxEx));
                        }
                        
                        break;
                    }

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90035, cwex));
                        return;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;

                }

                setResultSpecificationMetaData(results);
            }

        };

        instance().executeAPICommand(command);

        return command.getResultSpecificationMetaData();

    }

    /**
     * Removes the ObjId's report of a RepositoryObject
     *
     * @param String The fully qualified name of the results repository object.
     * @param int    The ObjId of the SpecificationObject and DataXMLRecord.
     * @return boolean
     */
    public static synchronized boolean removeCompareProResultsFromRep(final String theResultsRep, final int theObjId)
        throws CWException
    {

        ManagerAPIRunnable command = new ManagerAPIRunnable(429)
        {

            public void run()
            {

                // Stays false for any reply other than 500. An unrecognised code therefore returns
                // false to the caller instead of raising an exception.
                boolean completed = false;

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(429);
                    _syncModem.writeString(theResultsRep);
                    _syncModem.writeInt(theObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                        completed = true;
                        break;
                    case 501:
                    {
                        completed = false;
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90035, cwex));
                        return;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90035, ex));
                    return;

                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;

                }

                setResultBoolean(completed);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }

    /**
     * Renames an object in the repository
     *
     * @param String The current name of the object to rename
     * @param String The type of the obj being renamed
     * @param String The new name for the object
     */
    public static synchronized void renameRepositoryObject(final String theCurrObjName, final String theObjType, final String theNewObjName)
        throws CWException
    {

        ManagerAPIRunnable command = new ManagerAPIRunnable(401)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(401);
                    _syncModem.writeString(theCurrObjName);
                    _syncModem.writeString(theObjType);
                    _syncModem.writeString(theNewObjName);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                        break;

                    case 501:
                    {

                        // Here a 501 breaks instead of returning. No statement follows the switch,
                        // so the effect is the same.
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90080, cwex));
                        break;
                    }
                    }

                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90080, ex));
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
     * Updates a repository object
     *
     * @param RepositoryObject the repository object to update
     */
    public static synchronized void updateObjAndAttrs(final RepositoryObject theRepObj) throws CWException
    {

        // Wire order for command 328: type, name, owner, create date, description, attribute
        // count, then the key/value pairs.
        ManagerAPIRunnable command = new ManagerAPIRunnable(328)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(328);

                    //update main RepObject props
                    _syncModem.writeString(theRepObj.getRepObjectType());
                    _syncModem.writeString(theRepObj.getRepObjectName());
                    _syncModem.writeString(theRepObj.getOwner());
                    _syncModem.writeInt(theRepObj.getCreateDate());

                    try
                    {
                        // The description is always sent as one string field. When the attribute
                        // is null or its lookup throws ManagerException, a single space is sent in
                        // its place, so the manager still receives the field count it expects.
                        String descr = (String) theRepObj.getNamedAttribute("Description");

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

                    //write old attr scheme
                    java.util.Map<String,String> attrs = theRepObj.getAttributes();

                    // The count is written before the pairs and must equal the number of pairs
                    // that follow, so the map must not change between size() and the loop. For
                    // example, {"a"="1","b"="2"} is sent as 2, "a", "1", "b", "2", with pair order
                    // following keySet iteration.
                    int attrCount = attrs.size();

                    _syncModem.writeInt(attrCount);

                    Iterator<String> mapIter = attrs.keySet().iterator();
                    String mapKey;
                    String mapData;

                    while (mapIter.hasNext())
                    {
                        mapKey = (String) mapIter.next();
                        mapData = (String) attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);
                    }

                    //read reply
                    int replyCode = _syncModem.readInt();
                    // A 500 reply carries no payload. Any other code besides 501 is ignored and no
                    // exception is recorded.
                    switch(replyCode)
                    {

                    case 500:
                        break;

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90026, cwex));
                        return;
                    }
                    }

                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90026, ex));
                    return;
                }
                catch (com.elnetec.FDM.sharedClasses.cwexception.CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
            }

        };

        instance().executeAPICommand(command);
    }

    /**
     * Updates a repository object and also updates all of the object's known
     * relationships
     *
     * @param RepositoryObject the repository object to update
     * @param List list of all the object's relationships by type
     */
    public static synchronized void updateObjAndRels(final RepositoryObject theRepObj, final List<ObjectRelationship> theObjRelList) throws CWException
    {
        // Same layout as updateObjAndAttrs, with command 345, followed by the relationship count
        // and one XML string per relationship.
        ManagerAPIRunnable command = new ManagerAPIRunnable(345)
        {

            public void run()
            {

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(345);

                    //update main RepObject props
                    _syncModem.writeString(theRepObj.getRepObjectType());
                    _syncModem.writeString(theRepObj.getRepObjectName());
                    _syncModem.writeString(theRepObj.getOwner());
                    _syncModem.writeInt(theRepObj.getCreateDate());

                    try
                    {
                        String descr = (String) theRepObj.getNamedAttribute("Description");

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

                    //write old attr scheme
                    java.util.Map<String,String> attrs = theRepObj.getAttributes();
                    String mapKey;
                    String mapData;

                    int attrCount = attrs.size();
                    _syncModem.writeInt(attrCount);

                    Iterator<String> mapIter = attrs.keySet().iterator();
                    while (mapIter.hasNext())
                    {
                        mapKey = mapIter.next();
                        mapData = (String) attrs.get(mapKey);
                        _syncModem.writeString(mapKey);
                        _syncModem.writeString(mapData);

                    }

                    //write new object rels
                    _syncModem.writeInt(theObjRelList.size());

                    // Writes one string per list entry, to match the count written just above. A
                    // null element throws NullPointerException at toXMLString, and neither catch
                    // below handles it.
                    Iterator<ObjectRelationship> itr = theObjRelList.iterator();
                    while (itr.hasNext())
                    {
                        _syncModem.writeString(itr.next().toXMLString());
                    }

                    //read reply
                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                        break;

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90041, cwex));
                        return;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90041, ex));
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
     * Remove the relationship between the two objects
     *
     * @param int the ID of the one object
     * @param int the ID of the other object
     */
    public static synchronized void removeRelationshipFromRep(final int theToObjId, final int theFromObjId) throws CWException
    {
        // Command 330 and addRelationshipToRep's 329 share the same payload: two ints.
        ManagerAPIRunnable command = new ManagerAPIRunnable(330)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(330);
                    // The to-object ID is written first, then the from-object ID. Swapping the
                    // arguments swaps their wire positions.
                    _syncModem.writeInt(theToObjId);
                    _syncModem.writeInt(theFromObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                        break;

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90027, cwex));
                        break;

                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90027, ex));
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
     * Make a relationship between the two objects
     *
     * @param int the ID of the one object
     * @param int the ID of the other object
     */
    public static synchronized void addRelationshipToRep(final int theToObjId, final int theFromObjId) throws CWException
    {
        // Mirror of removeRelationshipFromRep, using command 329 and error code 90028.
        ManagerAPIRunnable command = new ManagerAPIRunnable(329)
        {

            public void run()
            {

                try
                {

                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(329);
                    _syncModem.writeInt(theToObjId);
                    _syncModem.writeInt(theFromObjId);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {

                    case 500:
                        break;

                    case 501:
                    {

                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90028, cwex));
                        break;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90028, ex));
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
     * Cancels the current command execution. A new connection to the
     * manager is opened, the user logs in again and the original
     * session is dropped. After this call <code>isCanceled()</code>
     * returns true.
     * <br/>
     * <br/>
     *
     * <code>isCanceled</code> will not be reset until a call to
     * <code>setMultipleCommandMode(false)</code> is received.
     * @throws CWException
     *
     */
    public static boolean cancelCurrentCommand() throws CWException
    {

        // While the flag is set, repeat calls return at once without opening another connection.
        if (_isCanceled)
        {
            return true;
        }

        // Set before any network step, so it stays true even when the cancel below throws.
        // setMultipleCommandMode(false) is the only place it is cleared.
        _isCanceled = true;

        /* Must open another modem to force the Manager
           to drop the client. */
        MODEM cancelModem = null;

        try
        {

            int newSessionID = -1;

            // Not synchronized, and never touches _syncModem. Each command method holds the class
            // lock for its whole exchange, so a synchronized cancel would wait until the command
            // it means to cancel had finished.
            cancelModem = connect(ClientSecurityProperties.getInstance(), _mgrHostIP, _mgrHostPort, true);

            cancelModem.purgeInputStream();
            //send console user signon id
            cancelModem.writeInt(300);
            // Signs on again as the same user over the new connection. A 501 reply ends the cancel
            // with 90066 before any drop request is sent.
            cancelModem.writeString(_userID);

            int replyCode = cancelModem.readInt();
            switch(replyCode)
            {

            case 500:
            {
                //obtain the new session ID
                newSessionID = cancelModem.readInt();
                // The new session ID is only logged. The session being dropped is _sessionID.
                logger.info("cancelCurrentCommand() for user \"" + _userID + "\": " + "The orig session ID is " + _sessionID + " The new session ID is " + newSessionID);
                break;
            }
            case 501:
            {

                CWException cwex = CWException.fromXMLString(cancelModem.readString());
                throw new ManagerException(90066, cwex);
            }
            }

            /*  Drop the original session */
            try
            {
                cancelModem.purgeInputStream();
                cancelModem.writeInt(371);
                // Asks the manager to drop the original session, the one the running command uses.
                cancelModem.writeInt(_sessionID);

                /***************************************************
                 Get the reply code to ensure that the new session
                 was used to drop the original session.
                 ****************************************************/
                replyCode = cancelModem.readInt();
                switch(replyCode)
                {

                case 500:
                    // The boolean in a 500 reply is read only to consume it; its value is not
                    // checked.
                    cancelModem.readBoolean();
                    break;

                case 501:

                    CWException cwex = CWException.fromXMLString(cancelModem.readString());
                    // ManagerException is itself a CWException, so the catch below wraps this one
                    // in a second 90066.
                    throw new ManagerException(90066, cwex);
                }

            }
            catch (ManagerModemException ex)
            {
                throw new ManagerException(90066, ex);
            }
            catch (CWException cwex)
            {
                throw new ManagerException(90066, cwex);
            }

            /*
             * Tell the manager that this connection is done; any failure
             * here is ignored.
             */
            try
            {
                cancelModem.purgeInputStream();
                // Command 302 ends this connection. The reply code is read and ignored, and modem
                // failures here are swallowed, so a cancel that already dropped the session still
                // returns true.
                cancelModem.writeInt(302);

                replyCode = cancelModem.readInt();
                switch(replyCode)
                {

                case 500:
                case 501:{}
                }
            }
            catch (ManagerModemException ex)
            {

            }

        }
        catch (ManagerModemException ex)
        {
            // The underlying cause is printed before it is wrapped as 90066 and rethrown. A
            // ManagerException thrown above is not caught here and reaches the caller directly.
            Throwable cause = ex.getCause();
            if (cause != null)
            {
                cause.printStackTrace();
            }
            throw new ManagerException(90066, ex);
        }

        // Reached only when no exception escaped the steps above.
        if (cancelModem != null)
        {
            ((MODEM) cancelModem).close();
        }

        // Always true here; every failure surfaces as an exception instead.
        return true;

    }

    /**
     * Gets the session ID from the last executed command.
     * @return int The session ID
     */
    public static int getSessionID()
    {
        return _sessionID;
    }

    /**
     * This will expose the current modem to external classes. 
     * This must be used very carefully by external objects. Must protect 
     * it from simultaneous access.
     */
    static MODEM getMODEM()
    {
        // The command methods lock ManagerAPI.class. External code that uses this modem while
        // holding that same monitor cannot interleave with a running command.
        return _syncModem;
    }

    /**
     * Returns true if the current command has been canceled.
     * This is reset to false when multiple command mode is turned off. <br/>
     * Calling this does not mark the session as canceled. Use
     * cancelCurrentCommand() for this.
     * <br/>
     * <br/>
     * <b>Warning:</b> cancelling a command will kill the current 
     * session with the manager.
     */
    public static boolean isCanceled()
    {
        return _isCanceled;
    }

    public static boolean isMultipleCommandMode()
    {
        return _isMultipleCommandMode;
    }

    /**
     * The flag is set before the UI is notified. Turning the mode off is the only place the
     * canceled flag is cleared, so a cancel stays in force until then.
     */
    public static void setMultipleCommandMode(boolean inMode)
    {
        _isMultipleCommandMode = inMode;
        BasicUI apiUI = ManagerAPI.instance().getAPIUI();
        if (!inMode)
        {
            apiUI.apiMultipleCommandModeOff();

            //clear canceled flag if it's set
            if (_isCanceled)
            {
                _isCanceled = false;
            }
        }
        else
        {
            apiUI.apiMultipleCommandModeOn();
        }
    }

    /**
     * Verify a target table exists
     * @param theExecServer the com.elnetec.dfdm.datamodel.ExecutionServer object representing
     * the execution server to host the DFM session.
     *
     * @return boolean which is true if the table exists, false otherwise.
     */
    public static synchronized boolean verifyTableExists(ExecutionServer theExecServer, final int theToken, final String theSchema, final String theTableName)
        throws CWException
    {
        // Resolved before the command is built and outside run(), so the host and port are fixed
        // for the exchange. If resolution throws, nothing is sent on the modem.
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(354)
        {
            public void run()
            {
                // Stays false for any reply other than a 500 carrying true.
                boolean ret = false;

                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(354);
                    // Host and port of the resolved execution server go first, then the token,
                    // schema and table name.
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theTableName);

                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {
                    case 500:
                    {
                        ret = _syncModem.readBoolean();
                        break;
                    }
                    case 501:
                    {
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90039, cwex));
                        return;
                    }
                    }
               }
               catch (ManagerModemException ex)
               {
                   setResultCWException(new ManagerException(90039, ex));
                   return;
               }
               catch (CWException ex)
               {
                   setResultCWException(ex);
                   return;
               }
               setResultBoolean(ret);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultBoolean();
    }
    
    /**
     * Verifies an object specified in XML exists presently
     * 
     * @param theExecServer
     * @param theToken
     * @param theFQRecName
     * @param theRecAsXml
     * @return boolean which is true if exists, false otherwise.
     * @throws CWException
     */
    public static synchronized boolean verifyDataObjectExists(ExecutionServer theExecServer, final int theToken, final String theFQRecName, final String theRecAsXml)
    throws CWException
    {
        // Same exchange as verifyTableExists, with command 355, and the record's name and XML in
        // place of schema and table.
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(355)
        {
            public void run()
            {
                // Stays false for any reply other than a 500 carrying true. A 501 or modem failure
                // is recorded as 90039, the same code as verifyTableExists.
                boolean ret = false;
                
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(355);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theFQRecName);
                    _syncModem.writeString(theRecAsXml);
                    
                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {
                    case 500:
                    {
                        ret = _syncModem.readBoolean();
                        break;
                    }
                    case 501:
                    {
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90039, cwex));
                        return;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90039, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
                setResultBoolean(ret);
            }
        };
       
        instance().executeAPICommand(command);
       
        return command.getResultBoolean();
    }
    
    /**
     * Verifies an object specified in XML exists and is readable
     * 
     * @param theExecServer
     * @param theToken
     * @param theFQRecName
     * @param theRecAsXml
     * @return boolean which is true if readable, false otherwise.
     * @throws CWException
     */
    public static synchronized boolean verifyDataObjectReadable(ExecutionServer theExecServer, final int theToken, final String theFQRecName, final String theRecAsXml)
    throws CWException
    {
        // Same exchange as verifyDataObjectExists, but with command 356, which asks whether the
        // record is readable rather than whether it exists.
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(356)
        {
            public void run()
            {
                boolean ret = false;
                
                try
                {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(356);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theFQRecName);
                    _syncModem.writeString(theRecAsXml);
                    
                    int replyCode = _syncModem.readInt();
                    switch(replyCode)
                    {
                    case 500:
                    {
                        ret = _syncModem.readBoolean();
                        break;
                    }
                    case 501:
                    {
                        CWException cwex = CWException.fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(90039, cwex));
                        return;
                    }
                    }
                }
                catch (ManagerModemException ex)
                {
                    setResultCWException(new ManagerException(90039, ex));
                    return;
                }
                catch (CWException ex)
                {
                    setResultCWException(ex);
                    return;
                }
                setResultBoolean(ret);
            }
        };
       
        instance().executeAPICommand(command);
       
        return command.getResultBoolean();
    }
}
