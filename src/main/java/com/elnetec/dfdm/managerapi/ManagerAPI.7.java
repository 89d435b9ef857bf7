package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.RelationshipContainer;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 *
 * This class contains the interface to the manager. Clients can call the
 * methods in this class to query or cause the manager to perform certain
 * actions.
 *
 */
public final class ManagerAPI implements MessageConst {

    /**
     * All commands share the static fields below, and every public method is static synchronized,
     * so only one request and its reply use the shared modem at a time. Without synchronized, two
     * threads could interleave their writes and reads on _syncModem and each could read the
     * other's reply.
     */
    private static String _mgrHostName = null;

    private static int _mgrHostPort;

    private static MODEM _syncModem = null;

    /**
     * Sends command 425 and returns the parsed relationship container. Reply codes 0 and 4 both
     * count as success, and 501 carries a CWException as XML that is wrapped as error 90014.
     */
    public static synchronized RelationshipContainer getCompareProChaseResultByExtract(ExecutionServer theExecServer,
                                                                                               int theToken,
                                                                                               final String theSchema,
                                                                                               final String theTableName,
                                                                                               final boolean useRI,
                                                                                               final boolean useAR,
                                                                                               final String repositoryName,
                                                                                               final String strARsetname )
            throws CWException
    {
          ExecServerInfo execInfo = new ExecServerInfo();

        // The return value is ignored here, unlike in getTableMetadata and getQueryMetadata. The
        // caller's token is sent as given and no new data connection is opened.
        resolveExecutionServer(execInfo, theExecServer);

        // A final copy is kept so the anonymous runnable can capture it.
        final int sessionToken = theToken;
        ManagerAPIRunnable command =
                new ManagerAPIRunnable(425) {

                    RelationshipContainer relContainer;

                    public void run() {

                        try {
                            // The input is purged before anything is written, so the reply code
                            // read below is not taken from bytes left over from an earlier
                            // exchange.
                            _syncModem.purgeInputStream();

                            // The writes below are positional: each field must be sent in exactly
                            // this order and type. Adding, removing or reordering a write changes
                            // the request for every field after it.
                            int cmdSeq = 425;
                            _syncModem.writeInt(cmdSeq);

                            _syncModem.writeString(execInfo.getHost());
                            _syncModem.writeInt(execInfo.getPort());
                            _syncModem.writeInt(sessionToken);
                            // The empty string here and the four literal booleans below fill slots
                            // in this command's fixed layout. They must stay even though the
                            // caller cannot set them.
                            _syncModem.writeString("");
                            _syncModem.writeString(theSchema);
                            _syncModem.writeString(theTableName);
                            _syncModem.writeBoolean(useRI);
                            _syncModem.writeBoolean(useAR);
                            _syncModem.writeBoolean(true);
                            _syncModem.writeBoolean(true);
                            _syncModem.writeBoolean(false);
                            _syncModem.writeBoolean(true);
                            _syncModem.writeString(repositoryName);
                            _syncModem.writeString(strARsetname);
                            _syncModem.writeString("Application Relationship");
                            // Manager host and port come from the static fields, not from the
                            // execution server resolved above. This is the only command in this
                            // class that sends them.
                            _syncModem.writeString(_mgrHostName);
                            _syncModem.writeInt(_mgrHostPort);
                            int replyCode = _syncModem.readInt();
                            switch (replyCode) {
                            case 0:
                            case 4:
                                try {
                                    // The success payload is an XML string. A parse failure is
                                    // reported as error 90079, which is kept separate from the
                                    // 90014 used for failures the manager reports.
                                    relContainer =
                                            (RelationshipContainer)RelationshipContainer.unmarshal(_syncModem.readString());
                                } catch (IOException e) {
                                    throw new ManagerException(90079, e);
                                } catch (SAXException e) {
                                    throw new ManagerException(90079, e);
                                }
                                break;

                            case 501:
                                CWException cwex =
                                        CWException.fromXMLString(_syncModem.readString());
                                this.setResultCWException(new ManagerException(90014,
                                                                        cwex));
                                return;
                            }
                        } catch (ManagerModemException ex) {
                            // Modem failures are wrapped with the same error code as a 501 reply,
                            // so callers see one code for both kinds of failure. Other
                            // CWExceptions raised during the exchange are recorded unchanged by
                            // the next catch.
                            this.setResultCWException(new ManagerException(90014,
                                                                           ex));
                            return;
                        } catch (CWException ex) {
                            this.setResultCWException(ex);
                            return;
                        }

                        // This line also runs for any reply code other than 0, 4 or 501. In that
                        // case relContainer is still null and null is stored without an error.
                        setRelationshipContainer(relContainer);
                    }
                };

        instance().executeAPICommand(command);
        return command.getRelationshipContainer();
    }

    /**
     * Sends command 308 and appends the metadata strings to theMetadataRef, which is not cleared
     * first. theToken is an in/out holder: element 0 is read as the session token, so an empty
     * vector throws before anything is sent. Returns the reply code, which is 0 or 4 on success,
     * or any unrecognized code passed through unchanged.
     */
    public static synchronized int getTableMetadata(ExecutionServer theExecServer,
        String theConnName, String theConnXML, Vector<Integer> theToken, String theSchema, String theEnv, String theTable,
        List<String> theMetadataRef, boolean theIsIndexRequired) throws CWException {
        int sessionToken = theToken.get(0);

        ExecServerInfo execInfo = new ExecServerInfo();

        // When resolveExecutionServer returns true, a new data connection is opened. theToken is
        // then replaced by a single element holding the new token, so the caller's next call sends
        // that token.
        if (resolveExecutionServer(execInfo,theExecServer)) {
            sessionToken = openDataConnection(theExecServer,theConnName,theConnXML);
            theToken.removeAllElements();
            theToken.add(new Integer(sessionToken));
        }

        // sessionToken may be reassigned above, and an anonymous class can only capture
        // effectively final locals, so this copy is what gets sent.
        final int fsToken = sessionToken;
        ManagerAPIRunnable command = new ManagerAPIRunnable(
                308) {
            public void run() {
                int replyCode = 0;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 308;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(fsToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theEnv);
                    _syncModem.writeString(theTable);
                    _syncModem.writeBoolean(theIsIndexRequired);

                    replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 0:
                    case 4: {
                        // An int comes before the string vector in the reply. It must be read, and
                        // is discarded, so that the vector read starts at the right place.
                        _syncModem.readInt();
                        theMetadataRef.addAll(_syncModem.readStringVector());
                        break;
                    }
                    case 501:
                        CWException cwex_table =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90014,
                                                                cwex_table));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90014,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                // This is not reached on 501 or on a modem failure. Any other reply code,
                // including ones the switch does not handle, becomes the return value.
                setResultInt(replyCode);
            }
        };

        instance().executeAPICommand(command);
        return command.getResultInt();
    }

    /**
     * Token handling matches getTableMetadata. Success here is reply code 500, not 0 or 4, and
     * failures map to 90063. Metadata strings are appended to theMetadataRef without clearing it.
     */
    public static synchronized int getQueryMetadata( ExecutionServer theExecServer,
            String theConnName, String theConnXML, Vector<Integer> theToken,
            String theQueryName, String theQuery, String theEnv, List<String> theMetadataRef)
        throws CWException {
        int sessionToken = theToken.get(0);

        ExecServerInfo execInfo = new ExecServerInfo();

        if (resolveExecutionServer(execInfo,theExecServer)) {
            sessionToken = openDataConnection(theExecServer,theConnName,theConnXML);
            theToken.removeAllElements();
            theToken.add(new Integer(sessionToken));
        }
        
        final int fsToken = sessionToken;
        ManagerAPIRunnable command = new ManagerAPIRunnable(
                368) {
            public void run() {
                int replyCode = 0;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 368;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(fsToken);
                    _syncModem.writeString(theQueryName);
                    _syncModem.writeString(theQuery);
                    _syncModem.writeString(theEnv);

                    replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500: {
                        // As with command 308, a leading int is read and discarded before the
                        // string vector.
                        _syncModem.readInt();
                        theMetadataRef.addAll(_syncModem.readStringVector());
                        break;
                    }
                    case 501:
                        CWException cwex_query =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90063,
                                                                cwex_query));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90063,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                setResultInt(replyCode);
            }
        };
        
        instance().executeAPICommand(command);
        return command.getResultInt();
    }

    /**
     * Sends command 309 with all tables in one request and returns the metadata as one string.
     * Unlike getTableMetadata, the token is sent as given and never refreshed. A reply code other
     * than 500 or 501 returns the empty string set below.
     */
    public static synchronized String getTablesMetadata( ExecutionServer theExecServer,
                                                         final int theToken,
                                                         final String theSchema,
                                                         final String theEnv,
                                                         final Vector<String> theTables,
                                                         final boolean theIsIndexRequired )
            throws CWException {
        ExecServerInfo execInfo = new ExecServerInfo();

        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command = new ManagerAPIRunnable(309) {
            public void run() {
                String metadata = new String("");
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 309;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeInt(theToken);
                    _syncModem.writeString(theSchema);
                    _syncModem.writeString(theEnv);
                    _syncModem.writeStringVector(theTables);
                    _syncModem.writeBoolean(theIsIndexRequired);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        metadata = _syncModem.readString();
                        break;
                    case 501:
                        CWException cwex =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90015,
                                                                cwex));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90015,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultString(metadata);
            }
        };
        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Sends command 335 and returns the DDL statements. A reply code other than 500 or 501 returns
     * the empty list created below, not null.
     */
    public static synchronized List<String> getTableDDL(ExecutionServer theExecServer,
                                           final String theRecordXml, final String theDestType,
                                           final boolean addPrimKeys, final boolean addForeignKeys,
                                           final boolean addIndexes)
                throws CWException
    {
        ExecServerInfo execInfo = new ExecServerInfo();

        resolveExecutionServer(execInfo, theExecServer);
        
        ManagerAPIRunnable command = new ManagerAPIRunnable(335) {
            public void run() {

                List<String> ddlList = new Vector<String>();
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 335;

                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theRecordXml);
                    _syncModem.writeString(theDestType);
                    _syncModem.writeBoolean(addPrimKeys);
                    _syncModem.writeBoolean(addForeignKeys);
                    _syncModem.writeBoolean(addIndexes);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 500:
                            ddlList = _syncModem.readStringVector();
                            break;

                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90043,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90043,
                                                                   ex));

                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultListString(ddlList);
            }
        };

        instance().executeAPICommand(command);
        return command.getResultListString();
    }

    /**
     * Sends command 339 without any execution server, so only the path and options are sent. The
     * path is attached to error 90052 for both failure kinds. A reply code other than 500 or 501
     * returns null.
     */
    public static synchronized String importCobolMetadata( final String theCobolFilePath,
                                                                           final String theCobolOptions)
                throws CWException
    {

        ManagerAPIRunnable command = new ManagerAPIRunnable(339) {
            public void run() {
                String metadata = null;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 339;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(theCobolFilePath);
                    _syncModem.writeString(theCobolOptions);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 500:
                            metadata = _syncModem.readString();
                            break;

                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90052,
                                                                    new String[]{theCobolFilePath}, cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90052,
                                                                   new String[]{theCobolFilePath},
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                setResultString(metadata);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultString();
    }

    /**
     * Sends command 469 with the record XML and returns the reply string. A reply code other than
     * 500 or 501 returns null.
     */
    public static synchronized String resolveBusinessRuleLink(ExecutionServer theExecServer,
                                                   final String theRecAsXml)
            throws CWException {

        ExecServerInfo execInfo = new ExecServerInfo();

        resolveExecutionServer(execInfo, theExecServer);

        ManagerAPIRunnable command =
            new ManagerAPIRunnable(469) {
            public void run() {

                String businessRuleAsXml = null;

                try {

                    _syncModem.purgeInputStream();

                    int cmdSeq = 469;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(execInfo.getHost());
                    _syncModem.writeInt(execInfo.getPort());
                    _syncModem.writeString(theRecAsXml);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        businessRuleAsXml = new String(_syncModem.readString());
                        break;

                    case 501:
                        CWException cwex =
                                CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(new ManagerException(90039,
                                                                cwex));
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90039,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }

                setResultString(businessRuleAsXml);
            }

        };

        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Sends command 317. The count is read separately from the names and is returned as sent; the
     * code does not compare it with the number of names. Names are appended to
     * theRepositoryListRef, which is not cleared first.
     */
    public static synchronized int listKnownRepositories(List<String> theRepositoryListRef)
                throws CWException {

        ManagerAPIRunnable command = new ManagerAPIRunnable(317) {

            public void run() {
                int repCount = 0;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 317;
                    _syncModem.writeInt(cmdSeq);
                    int replyCode =
                        _syncModem.readInt();
                    switch (replyCode) {
                    case 500:
                        repCount =  _syncModem.readInt();
                        theRepositoryListRef.addAll(_syncModem.readStringVector());
                        break;

                    case 501:
                        CWException cwex =
                            CWException.fromXMLString(_syncModem.readString());
                        this.setResultCWException(
                            new ManagerException(
                                90016,
                                cwex
                            )
                        );
                        return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(
                        new ManagerException(
                            90016,
                            ex
                        )
                    );
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultInt(repCount);
            }
        };

        instance().executeAPICommand(command);

        return command.getResultInt();
    }

    /**
     * Returns null when the reply code is neither 500 nor 501.
     */
    public static synchronized String getDefaultRepository() throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(362) {
            public void run() {
                String defaultRep = null;
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 362;
                    _syncModem.writeInt(cmdSeq);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 500:
                            defaultRep = _syncModem.readString();
                            break;

                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90059,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90059,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
                setResultString(defaultRep);
            }
        };

        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Any reply code other than 501 counts as success, and nothing after the code is read. The
     * same rule applies to addRepository, updateRepository, removeRepository and
     * setWorkingRepository.
     */
    public static synchronized void setDefaultRepository(final String theDefaultRep)
                throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(363) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 363;
                    _syncModem.writeInt(cmdSeq);

                    _syncModem.writeString(theDefaultRep);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * Failures are reported as 90060, the same code used by setDefaultRepository, updateRepository
     * and removeRepository. The error code alone does not show which of these commands failed.
     */
    public static synchronized void addRepository(final String theRepo, final String jdbcConnInfo)
                            throws CWException
    {
        ManagerAPIRunnable command = new ManagerAPIRunnable(561) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 561;
                    _syncModem.writeInt(cmdSeq);

                    // write the repository name and jdbc info
                    _syncModem.writeString(theRepo);
                    _syncModem.writeString(jdbcConnInfo);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    public static synchronized void updateRepository(final String theRepo, final String jdbcConnInfo)
            throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(563) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 563;
                    _syncModem.writeInt(cmdSeq);

                    // write the repository name and jdbc info
                    _syncModem.writeString(theRepo);
                    _syncModem.writeString(jdbcConnInfo);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    public static synchronized void removeRepository(final String theRepo)
            throws CWException {
        ManagerAPIRunnable command = new ManagerAPIRunnable(560) {
            public void run() {
                try {
                    _syncModem.purgeInputStream();

                    int cmdSeq = 560;
                    _syncModem.writeInt(cmdSeq);

                    // write the repository name
                    _syncModem.writeString(theRepo);

                    int replyCode = _syncModem.readInt();
                    switch (replyCode) {
                        case 501:
                            CWException cwex =
                                    CWException.fromXMLString(_syncModem.readString());
                            this.setResultCWException(new ManagerException(90060,
                                                                    cwex));
                            return;
                    }
                } catch (ManagerModemException ex) {
                    this.setResultCWException(new ManagerException(90060,
                                                                   ex));
                    return;
                } catch (CWException ex) {
                    this.setResultCWException(ex);
                    return;
                }
            }
        };

        instance().executeAPICommand(command);
    }

    /**
     * Returns null when the reply code is neither 500 nor 501.
     */
    public static synchronized String getWorkingRepository() throws CWException {
        ManagerAPIRunnable command =
                new ManagerAPIRunnable(318) {
                    public void run() {

                        String workingRep = null;
                        try {
                            _syncModem.purgeInputStream();

                            int cmdSeq = 318;
                            _syncModem.writeInt(cmdSeq);
                            int replyCode = _syncModem.readInt();
                            switch (replyCode) {
                                case 500:
                                    workingRep = _syncModem.readString();
                                    break;

                                case 501:
                                    CWException cwex =
                                            CWException.fromXMLString(_syncModem.readString());
                                    this.setResultCWException(new ManagerException(90050,
                                                                            cwex));
                                    return;
                            }
                        } catch (ManagerModemException ex) {
                            this.setResultCWException(new ManagerException(90050,
                                                                           ex));
                            return;
                        } catch (CWException ex) {
                            this.setResultCWException(ex);
                            return;
                        }
                        setResultString(workingRep);
                    }
                };

        instance().executeAPICommand(command);
        return command.getResultString();
    }

    /**
     * Failures map to 90051, a code no other command in this class uses.
     */
    public static synchronized void setWorkingRepository(final String theWorkingRep)
            throws CWException {
        ManagerAPIRunnable command =
                new ManagerAPIRunnable(319) {
                    public void run() {
                        try {
                            _syncModem.purgeInputStream();

                            int cmdSeq = 319;
                            _syncModem.writeInt(cmdSeq);
                            _syncModem.writeString(theWorkingRep);

                            int replyCode = _syncModem.readInt();
                            switch (replyCode) {
                                case 501:
                                    CWException cwex =
                                            CWException.fromXMLString(_syncModem.readString());
                                    this.setResultCWException(new ManagerException(90051,
                                                                            cwex));
                                    return;
                            }
                        } catch (ManagerModemException ex) {
                            this.setResultCWException(new ManagerException(90051,
                                                                           ex));
                            return;
                        } catch (CWException ex) {
                            this.setResultCWException(ex);
                            return;
                        }
                    }
                };

        instance().executeAPICommand(command);
    }

}
