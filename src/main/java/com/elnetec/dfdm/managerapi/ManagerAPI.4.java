package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * This class is a wrapper for calls to execution server. All the API entry
 * points are in this class.
 */
public final class ManagerAPI implements MessageConst
{
    /**
     * Every entry point in this class is static synchronized, so each call holds the ManagerAPI
     * class lock for its whole request and reply on this shared connection. One request finishes
     * before another can start writing. A long execute call also holds back quiesceExecution and
     * purgeActiveProcess until it returns.
     */
    private static MODEM _syncModem;

    /**
     * Sends opcode 242 with a new address and port for the server behind theExecServer. A 500
     * reply returns normally. A 501 reply or a modem failure is recorded under code 92015.
     */
    public static synchronized void updateWBServerProperties(
            final ExecutionServer theExecServer, final String serverIP,
            final String serverPort) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        // execInfo is resolved before the command exists. The runnable only reads the stored host
        // and port and never resolves the server itself.
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(242)
        {
            public void run()
            {
                try {
                    // The purge comes before the opcode is written, so the readInt below starts on
                    // the reply to this request rather than on input left over from an earlier
                    // exchange.
                    _syncModem.purgeInputStream();
                    // This opcode must equal the number given to the ManagerAPIRunnable
                    // constructor above. It is followed by the execution server host as a string
                    // and its port as an int, then the request payload. The order of these writes
                    // is the request layout for opcode 242, so adding, removing or reordering one
                    // changes what is sent.
                    _syncModem.writeInt(242);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    // The new server address and port both go out as strings, unlike the execution
                    // server's own port just before, which is sent as an int.
                    _syncModem.writeString(serverIP);
                    _syncModem.writeString(serverPort);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    // A 500 reply is treated as success with no payload. A 501 reply is followed
                    // by a CWException serialized as an XML string, which is rebuilt and wrapped
                    // with message code 92015.
                    switch (replyCode) {
                    case 500:
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                92015, cwex));
                        break;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            92015, ex));
                }
                catch (CWException ex) {
                    // A CWException raised during the exchange is recorded unwrapped. Modem
                    // failures, by contrast, are wrapped with this call's code 92015.
                    setResultCWException(ex);
                }

            } // end run
        }; // end command

        // the command executes synchronously
        instance().executeAPICommand(command);
    }

    /**
     * Sends opcode 243 for the given execution server and returns the string list from a 500
     * reply. Failures are recorded under code 92016.
     */
    public static synchronized List<String> getWBServerProperties(
            final ExecutionServer theExecServer) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(243)
        {
            public void run()
            {
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(243);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        // On success the reply is a string vector, stored as the list result that
                        // this method returns once the command completes.
                        setResultListString(_syncModem.readStringVector());
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                92016, cwex));
                        break;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            92016, ex));
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                }

            }
        };
        instance().executeAPICommand(command);
        // This is read only after executeAPICommand returns. The same runnable object carries the
        // outcome back.
        return command.getResultListString();
    }

    /**
     * Sends the candidate paths with opcode 583 and returns the single string the server answers
     * with on 500. Failures are recorded under code 95198.
     */
    public static synchronized String getPathAccessibleByExecutionServer(
            final ExecutionServer theExecServer, final List<String> pathEntries)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                583)
        {
            public void run()
            {
                String filePathFromServer = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(583);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    // The Vector copy keeps the list order and is the type writeStringVector
                    // takes. A null pathEntries makes the copy constructor throw
                    // NullPointerException, which neither catch block below handles.
                    _syncModem.writeStringVector(new Vector<String>(
                            pathEntries));

                    int replyCode = _syncModem.readInt();

                    switch (replyCode) {
                    case 500:
                        filePathFromServer = _syncModem.readString();
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                95198, cwex));
                        // Because of these early returns, setResultString is reached only after a
                        // 500 reply. A failed exchange therefore never also records a path.
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            95198, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultString(filePathFromServer);
            }
        };
        instance().executeAPICommand(command);

        return command.getResultString();
    }

    /**
     * Asks the execution server to execute a process with the given object id
     * and with the given task name, using the given arguments.
     * 
     * @param theObjId
     *            the object id
     * 
     * @param theTaskName
     *            the task name
     * 
     * @param theArgs
     *            arguments to execution
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> execute(
            final ExecutionServer theExecServer, final int theObjId,
            final String theTaskName, final String theArgs) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(313)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(313);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // The object id, task name and arguments follow the host and port in exactly
                    // this order.
                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(theArgs);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        // A success reply carries exactly four fields in this order, and callers
                        // index the returned Vector by position. Index 0 is the server run id, 1
                        // the start time and 2 the user, all Strings. Index 3 is the return code,
                        // boxed as an Integer.
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        // execute, executeWithDependents, the three XML execute variants and
                        // executeWithDependentsFromXml all report failures under message code
                        // 90008. That code alone does not tell which entry point failed.
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                // The response is recorded only after all four reply fields were read, so a
                // failure part way through records no partial Vector.
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

    /**
     * Asks the execution server to execute a process with the given object id
     * and its dependents, with the given task name.
     * 
     * @param theObjId
     *            the object id
     * 
     * @param theTaskName
     *            the task name
     * 
     * @param resultsRepositoryName
     *            name of the results repository
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> executeWithDependents(
            final ExecutionServer theExecServer, final int theObjId,
            final String theTaskName, final String resultsRepositoryName)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                505)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    // Opcode 505 has the same payload shape as 313: object id, task name and a
                    // string. Here the string is the results repository name rather than
                    // arguments.
                    _syncModem.writeInt(505);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(resultsRepositoryName);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

    /**
     * Asks the execution server to execute a process defined using the given
     * xml string.
     * 
     * @param theXmlSpec
     *            the specification in xml
     * 
     * @param theTaskName
     *            the task name
     * 
     * @param theProjectName
     *            the name of the project whose objects are referred to in
     *            theXmlSpec
     * 
     * @param theArgs
     *            arguments to execution
     * 
     * @param theObjectId
     *            object id
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> executeFromXml(
            final ExecutionServer theExecServer, final String theXmlSpec,
            final String theExecType, final String theTaskName,
            final String theProjectName, final String theArgs,
            final int theObjectId, final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                331)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(331);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theXmlSpec);
                    // executeFromXml sends the exec type between the spec and the task name.
                    // executeCompareProFromXml has no exec type or task name field, so the two
                    // layouts are not interchangeable.
                    _syncModem.writeString(theExecType);
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(theProjectName);
                    _syncModem.writeString(theArgs);
                    _syncModem.writeInt(theObjectId);
                    _syncModem.writeString(guiMode);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();

    }

    /**
     * Executes a ComparePro task, using a spec dumped in the xml form
     * 
     * @param theXmlSpec
     *            task spec in the xml form
     * @param theProjectName
     *            name of the project to execute task in
     * @return response array which contains the following fileds: runId,
     *         startTime, user, exitValue
     * @throws CWException
     */
    public static synchronized Vector<Object> executeCompareProFromXml(
            final ExecutionServer theExecServer, final String theXmlSpec,
            final String theProjectName, final String theArgs,
            final int theObjectId, final String theResultsRepName,
            final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                417)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    // Opcodes 417 and 439 send the identical field list. Only the opcode tells the
                    // single-spec request from the spec-set request.
                    _syncModem.writeInt(417);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theXmlSpec);
                    _syncModem.writeString(theProjectName);
                    _syncModem.writeString(theArgs);
                    _syncModem.writeInt(theObjectId);
                    _syncModem.writeString(theResultsRepName);
                    _syncModem.writeString(guiMode);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();

    }

    /**
     * Executes a ComparePro task, using a set of spec files dumped in the xml
     * form
     * 
     * @param theXmlSpec
     *            set of task specs in the xml form
     * @throws CWException
     */
    public static synchronized Vector<Object> executeCompareProSetFromXml(
            final ExecutionServer theExecServer, final String theXmlSpec,
            final String theProjectName, final String theArgs,
            final int theObjectId, final String theResultsRepName,
            final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                439)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(439);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theXmlSpec);
                    _syncModem.writeString(theProjectName);
                    _syncModem.writeString(theArgs);
                    _syncModem.writeInt(theObjectId);
                    _syncModem.writeString(theResultsRepName);
                    _syncModem.writeString(guiMode);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();

    }

    /**
     * Asks the execution server to execute the job with the given object id.
     * 
     * @param theObjId
     *            the object id of the job
     * @param guiMode
     *            the GUI mode passed to the execution server
     * 
     * @exception CWException
     *                thrown if there were problems sending the request to the
     *                execution server
     */
    public static synchronized Vector<Object> executeMultiple(
            final ExecutionServer theExecServer, final int theObjId,
            final String guiMode) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(332)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(332);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // Unlike the other execute calls, the job request carries only the object id
                    // and the GUI mode. Its failures use message code 90045.
                    _syncModem.writeInt(theObjId);
                    _syncModem.writeString(guiMode);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90045, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90045, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }

    /**
     * 
     * quiesceExecution - Causes a specified execution to quiesce.
     * 
     * @param theExecId
     *            <code>java.lang.String</code> -The server Run Id of the
     *            execution session.
     * @exception CWException
     *                Thrown on error
     */
    public static synchronized void quiesceExecution(
            final ExecutionServer theExecServer, final String theExecId)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(341)
        {
            public void run()
            {
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(341);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // This is the server run id, the first field of a success reply from the
                    // execute calls.
                    _syncModem.writeString(theExecId);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        // quiesceExecution and purgeActiveProcess both report failures under
                        // message code 90038.
                        setResultCWException(new ManagerException(
                                90038, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90038, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
            }
        };
        // end defining command

        // the command executes synchronously
        instance().executeAPICommand(command);

    }

    /**
     * 
     * purgeActiveProcess - Asks the server to purge the active process with
     * the given run id.
     * 
     * @param theExecId
     *            <code>java.lang.String</code> -The server Run Id of the
     *            execution session.
     * @exception CWException
     *                Thrown on error
     */
    public static synchronized void purgeActiveProcess(final String theExecId)
            throws CWException
    {
        // No execution server is resolved here. The request is opcode 507 followed only by the run
        // id, with no host or port fields.
        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                507)
        {
            public void run()
            {
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(507);
                    _syncModem.writeString(theExecId);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90038, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90038, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
            }
        };
        // end defining command

        // the command executes synchronously
        instance().executeAPICommand(command);

    }

    /**
     * Fetches the named log as one string with opcode 338. Failures carry code 90031 with
     * theLogName as the message argument.
     */
    public static synchronized String getDetailedExecLog(
            final ExecutionServer theExecServer, final String theLogName)
            throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                338)
        {
            public void run()
            {
                String execLog = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(338);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    _syncModem.writeString(theLogName);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        execLog = _syncModem.readString();
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        // The log name is passed as the message argument, so the reported error
                        // names the requested log. The modem failure below does the same.
                        setResultCWException(new ManagerException(
                                90031,
                                new String[] { theLogName }, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90031,
                            new String[] { theLogName }, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultString(execLog);

            } // end command run
        }; // end define command

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultString();
    }

    /**
     * Opcode 506 executes from an inline spec XML for a root object and its child artefacts. It
     * returns the same four-field Vector as the other execute calls: run id, start time, user and
     * an Integer return code.
     */
    public static synchronized Vector<Object> executeWithDependentsFromXml(
            final ExecutionServer theExecServer, final String theTaskName,
            final String theSpecName, final String theSpecType,
            final String theDesc, final String modelVersion,
            final String theSpecXml, final int rootObjId,
            final Set<Integer> childArtefactIds,
            final String resultsRepositoryName) throws CWException
    {
        final ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer(execInfo, theExecServer);

        final ManagerAPIRunnable command = new ManagerAPIRunnable(
                506)
        {
            public void run()
            {
                Vector<Object> response = null;
                try {
                    _syncModem.purgeInputStream();
                    _syncModem.writeInt(506);
                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());

                    // Nine payload fields follow the host and port. The first five are strings
                    // describing the task and spec, followed by the spec XML, the root object id,
                    // the child ids and the results repository name.
                    _syncModem.writeString(theTaskName);
                    _syncModem.writeString(theSpecName);
                    _syncModem.writeString(theSpecType);
                    _syncModem.writeString(theDesc);
                    _syncModem.writeString(modelVersion);

                    _syncModem.writeString(theSpecXml);
                    _syncModem.writeInt(rootObjId);
                    // A null childArtefactIds makes the Vector copy throw NullPointerException,
                    // which neither catch block below handles. The ids go out in the set's
                    // iteration order, so with an unordered set that order is not fixed. An empty
                    // set yields an empty Vector.
                    _syncModem.writeIntegerVector(new Vector<Integer>(
                            childArtefactIds));
                    _syncModem.writeString(resultsRepositoryName);

                    // read reply
                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        response = new Vector<Object>();
                        response.add(_syncModem.readString()); // server run id
                        response.add(_syncModem.readString()); // start time
                        response.add(_syncModem.readString()); // user
                        response.add(new Integer(_syncModem.readInt())); // return
                                                                         // code
                        break;
                    case 501:
                        CWException cwex = CWException
                                .fromXMLString(_syncModem.readString());
                        setResultCWException(new ManagerException(
                                90008, cwex));
                        return;
                    }
                }
                catch (ManagerModemException ex) {
                    setResultCWException(new ManagerException(
                            90008, ex));
                    return;
                }
                catch (CWException ex) {
                    setResultCWException(ex);
                    return;
                }
                setResultVectorObject(response);
            }
        };

        // the command executes synchronously
        instance().executeAPICommand(command);

        return command.getResultVectorObject();
    }
}
