package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructureContentContainer;
import com.elnetec.dfdm.datamodel.ExecutionServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

/**
 * Every request below talks over the single shared _syncModem, and each public method is static
 * synchronized on this class, so only one caller at a time can be inside a request method. A new
 * request should follow the same pattern so its exchange on _syncModem cannot overlap another one.
 */
public final class ManagerAPI implements MessageConst
{

    // a MODEM session synchronized for Manager API request/reply pairs
    private static MODEM _syncModem;

    
 	/**
	 * This request returns the number of rows extracted by a specific
	 * extract job.
	 * This request is sent to the manager port of the Execution Server
	 * owning the extract.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: extract request command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: extract directory
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: extract request replycommand
	 * &lt;String&gt;: row counts for the extract job, in an XML String
	 * </pre>
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the extract
	 * @param theExtractDir
	 *            the extract directory containing the row counts of the
	 *            extract job
	 * @return the row counts of the extract job, in an XML String
	 * @throws CWException
	 *             if the extract row counts could not be determined
	 */
	public static synchronized String getExtractRowCounts( ExecutionServer theExecServer,
			String theExtractDir ) throws CWException
	{
		// This is a local class so run() can read the enclosing method's parameters, here
		// theExtractDir, directly. Each call builds a fresh instance that carries its own result
		// back.
		class GetExtractRowCounts extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public GetExtractRowCounts(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written first in run(). Change both
				// together.
				super( 351 );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				String rowCountXML = null;
				int replyCode = 0;
				CWException cwex;
				try
				{
					// Leftover input is purged before anything is written. This way the reply code
					// read below belongs to this request, and not to bytes left over from an
					// earlier exchange, such as the unread payload that follows an unexpected
					// reply code.
					_syncModem.purgeInputStream();
					// The write order (command code, host, port, extract directory) is the layout
					// given in the Javadoc above. The fields carry no names, so reordering, adding
					// or dropping one changes what the other side reads.
					_syncModem.writeInt( 351 );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeString( theExtractDir );

					replyCode = _syncModem.readInt();
					// Only 500 and 501 are handled. Any other reply code falls through with
					// rowCountXML still null, so the caller receives null rather than an
					// exception.
					switch (replyCode)
					{
					case 500:
						rowCountXML = _syncModem.readString();
						break;
					case 501:
						// A 501 reply carries a CWException serialized as XML. It is wrapped in a
						// ManagerException with 90056, so the caller can see which request failed.
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90056, cwex ));
						return;
					}

				} catch (ManagerModemException ex)
				{
					// Transport failures get the same 90056 wrapper. A CWException raised while
					// parsing the reply XML is caught below and passed on unwrapped.
					setResultCWException( new ManagerException( 90056, ex));
					return;
				} catch (CWException ex)
				{
					// This is not rewrapped, so the caller sees the original exception, not 90056.
					setResultCWException( ex );
					return;
				}
				setResultString( rowCountXML );
				return;
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		// execInfo must be filled by resolveExecutionServer before the runnable is built, because
		// run() reads the host and port from it.
		resolveExecutionServer( execInfo, theExecServer );
		GetExtractRowCounts command = new GetExtractRowCounts( execInfo );
		// The result is read from the same command object after executeAPICommand returns.
		instance().executeAPICommand( command );
		return command.getResultString();
	}

	/**
	 * This request opens a JDBC connection session from which database
	 * information (e.g. ready tables list) can be obtained.
	 * This will return the token identifying the established connection
	 * session.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: open connection session command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * This request is sent to the manager port of the Execution Server that
	 * should read the database information. 
	 * 
	 * @param theExecServer the Execution Server that should read the database
	 * information
	 * @param conn the <code>IsolatedJDBCDataConnection</code> used by
	 * the Execution Server or Compare Job
	 * @return a token identifying the established connection session
	 * @throws CWException if a connection session could not be established
	 * with the database server, or a session token could not be received
	 * from the Execution Server
	 */ 
	public static synchronized int openConnectionSession( ExecutionServer theExecServer,
			IsolatedJDBCDataConnection conn ) throws CWException
	{
		class OpenConnSession extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public OpenConnSession(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( 411 );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				int replyToken = 0;
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();

					StringBuffer buf = new StringBuffer();
					// The connection is marshalled before anything is written, so if marshal
					// throws, no partial request is left on the stream.
					conn.marshal( buf );

					_syncModem.writeInt( 411 );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeString( buf.toString() );

					replyCode = _syncModem.readInt();
					// Any reply code other than 500 or 501 leaves replyToken at 0, and 0 is then
					// returned as the session token.
					switch (replyCode)
					{
					case 500:
						replyToken = _syncModem.readInt();
						break;
					case 501:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90009, cwex ));
						return;
					}

				} catch (ManagerModemException ex)
				{
					setResultCWException( new ManagerException( 90009, ex));
					return;
				} catch (CWException ex)
				{
					setResultCWException( ex );
					return;
				}
				// This token is the theToken that closeConnectionSession and the list and content
				// requests expect.
				setResultInt( replyToken );
				return;
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer( execInfo, theExecServer );
		OpenConnSession command = new OpenConnSession( execInfo );
		instance().executeAPICommand( command );
		return command.getResultInt();
	}

	/**
	 * This request opens a file based connection session from which file information (e.g. ready tables list)
	 * can be obtained. This will return the token identifying the established connection session.
	 * <p>
	 * The layout of the command is defined below:
	 * </p>
	 * <pre>
	 * &lt;4 byte length&gt;: open connection session command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * <p>
	 * This request is sent to the manager port of the Execution Server that should read the file information.
	 * </p>
	 * 
	 * @param theExecServer the Execution Server where the information should be obtained from
	 * @param conn the <code>IsolatedFileBasedDataConnection</code> used by the Execution Job
	 * @return A token identifying the established connection session
	 * @throws CWException If a connection session could not be established
	 * 					   with the file server, or a session token 
	 * 					   could not be received from the Execution Server  
	 */
    public static synchronized int openConnectionSession(ExecutionServer theExecServer, 
            IsolatedFileBasedDataConnection conn) throws CWException
    {
        // This follows the same exchange as the JDBC overload but uses command 423. The overload
        // is chosen by the static type of conn, and both report failures under 90009.
        class OpenConnSession extends ManagerAPIRunnable
        {
            ExecServerInfo execInfo;
            
            public OpenConnSession(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( 423 );
                this.execInfo = execServerInfo;
            }
            
            public void run()
            {
                int replyToken = 0;
                int replyCode = 0;
                CWException cwex;
                try
                {
                    _syncModem.purgeInputStream();
                    
                    StringBuffer buf = new StringBuffer();
                    // The connection is marshalled before the first write, so a marshalling
                    // failure leaves nothing half-sent on the stream.
                    conn.marshal(buf);
                    
                    _syncModem.writeInt( 423 );
                    _syncModem.writeString( execInfo.getHost() );
                    _syncModem.writeInt( execInfo.getPort() );
                    _syncModem.writeString(buf.toString());

                    replyCode = _syncModem.readInt();
                    // Any reply code other than 500 or 501 leaves replyToken at 0, and 0 is then
                    // returned as the session token.
                    switch(replyCode)
                    {
                        case 500:
                            replyToken = _syncModem.readInt();
                            break;
                        case 501:
                            cwex = CWException.fromXMLString( _syncModem.readString() );
                            setResultCWException( new ManagerException( 90009, cwex ) );
                            return;
                    }
                }
                catch( ManagerModemException ex )
                {
                    setResultCWException( new ManagerException( 90009, ex) );
                    return;
                } 
                catch( CWException ex)
                {
                    setResultCWException( ex );
                    return;
                }
                setResultInt( replyToken );
                return;
            }
        }
        ExecServerInfo execInfo = new ExecServerInfo();
        resolveExecutionServer( execInfo, theExecServer );
        OpenConnSession command = new OpenConnSession( execInfo );
        instance().executeAPICommand( command );
        return command.getResultInt();
    }
	/**
	 * This request closes the given connection session at the
	 * Execution Server .
	 * This request should be called after performing any necessary functions
	 * with the connection token (e.g. retrieving table lists, etc.).
	 * This request is sent to the manager port of the Execution Server which
	 * is used by the client application.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: close connection session command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;int&gt;: connection session token
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: close connection session reply command
	 * </pre>
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server active for this connection session
	 * @param theToken
	 *            token identifying the connection session to be closed
	 * @throws CWException
	 *             if the connection session could not be closed
	 */
	public static synchronized void closeConnectionSession( ExecutionServer theExecServer,
			int theToken ) throws CWException
			{
		class CloseConnSession extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public CloseConnSession(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( 412 );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();

					_syncModem.writeInt( 412 );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					// This is the token returned by openConnectionSession for the session to be
					// closed.
					_syncModem.writeInt( theToken );

					replyCode = _syncModem.readInt();
					// Only 501 is treated as a failure. A 500 or any other reply code counts as a
					// successful close, and no payload is read.
					switch (replyCode)
					{
					case 501:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90010, cwex ));
						return;
					}

				} catch (ManagerModemException ex)
				{
					setResultCWException( new ManagerException( 90010, ex));
					return;
				} catch (CWException ex)
				{
					setResultCWException( ex );
					return;
				}
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer( execInfo, theExecServer );
		CloseConnSession command = new CloseConnSession( execInfo );
		instance().executeAPICommand( command );
	}

	/**
	 * This request verifies the given JDBC connection can be opened.
	 * This request is sent to the manager port of the Execution Server that
	 * will be used to read the database information.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: verify connection command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * The connection is valid if the reply code reports success.
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that is used for information regarding
	 *            this connection
	 * @param conn
	 *            a <code>IsolatedJDBCDataConnection</code> representing the
	 *            hypothetical connection to be verified
	 * @return true if the connection can be opened, or false if the connection
	 *         cannot be opened
	 * @throws CWException
	 *             if the connection can't be verified
	 */
	public static synchronized boolean verifyDataConnection( ExecutionServer theExecServer,
			IsolatedJDBCDataConnection conn ) throws CWException
			{
		class VerifyConn extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public VerifyConn(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( 410 );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				boolean isValid = false;
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();

					StringBuffer buf = new StringBuffer();
					// The connection is marshalled before the first write, so a marshalling
					// failure leaves nothing half-sent on the stream.
					conn.marshal( buf );

					_syncModem.writeInt( 410 );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeString( buf.toString() );

					replyCode = _syncModem.readInt();
					// isValid becomes true only for 500. Another unexpected code returns false. A
					// 501 or a transport failure sets an exception instead of returning false.
					switch (replyCode)
					{
					case 500:
						isValid = true;
						break;
					case 501:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90007, cwex ));
						return;
					}

				} catch( ManagerModemException ex )
				{
					setResultCWException( new ManagerException( 90007, ex));
					return;
				} catch( CWException ex )
				{
					setResultCWException( ex );
					return;
			}
				setResultBoolean( isValid );
				return;		}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer( examServerInfo, theExecServer );
		VerifyConn command = new VerifyConn( examServerInfo );
		instance().executeAPICommand( command );
		return command.getResultBoolean();
	}

	/**
	 * This request verifies the given file based connection can be opened.
	 * This request is sent to the manager port of the Execution Server that
	 * will be used to read the file information.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: verify connection command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;String&gt;: connection represented in XML
	 * </pre>
	 * The connection is valid if the reply code reports success.
     * This will return a CWException in any of the following cases:
     * <ol>
     * <li>This command could not be sent or a reply received</li>
     * </ol>
	 * @param theExecServer the Execution Server that is used for information regarding
	 * this connection
	 * @param conn a <code>IsolatedFileBasedDataConnection</code> representing the
	 * hypothetical connection to be verified
	 * @return true if the connection can be opened, or false if the connection
	 * cannot be opened
	 * @throws CWException if the connection can't be verified
	 */ 
    public static synchronized boolean verifyDataConnection( ExecutionServer theExecServer,
                                                        IsolatedFileBasedDataConnection conn ) throws CWException
    {
        // This follows the same exchange as the JDBC overload but uses command 421. The overload
        // is chosen by the static type of conn, and both report failures under 90007.
        class VerifyConn extends ManagerAPIRunnable
        {
            ExecServerInfo execInfo;
            
            public VerifyConn(ExecServerInfo execServerInfo)
			{
				// This is the same value as the command code written in run(). Change both
				// together.
				super( 421 );
                this.execInfo = execServerInfo;
            }
            
            public void run()
            {
                boolean isValid = false;
                int replyCode = 0;
                CWException cwex;
                try
                {
                    _syncModem.purgeInputStream();
                    
                    StringBuffer buf = new StringBuffer();
                    // The connection is marshalled before the first write, so a marshalling
                    // failure leaves nothing half-sent on the stream.
                    conn.marshal( buf );
                    
                    _syncModem.writeInt( 421 );
                    _syncModem.writeString( execInfo.getHost() );
                    _syncModem.writeInt( execInfo.getPort() );
                    _syncModem.writeString( buf.toString() );

                    replyCode = _syncModem.readInt();
                    // The same rule as the JDBC overload applies: true only on 500, false on any
                    // other code except 501, and an exception on 501 or a transport failure.
                    switch(replyCode)
                    {
                        case 500:
                            isValid = true;
                            break;
                        case 501:
                            cwex = CWException.fromXMLString( _syncModem.readString() );
                            setResultCWException( new ManagerException( 90007, cwex ) );
                            return;
                    }
                }
                catch( ManagerModemException ex )
                {
                    setResultCWException( new ManagerException( 90007, ex ) );
                    return;
                } 
                catch( CWException ex )
                {
                    setResultCWException( ex );
                    return;
                }
                setResultBoolean( isValid );
                return;
            }
        }
        ExecServerInfo examServerInfo = new ExecServerInfo();
        resolveExecutionServer( examServerInfo, theExecServer );
        VerifyConn command = new VerifyConn( examServerInfo );
        instance().executeAPICommand( command );
        return command.getResultBoolean();
    }
    
	/**
	 * This request returns the list of all schemas available in the data source 
	 * for comparison.
	 * This request is sent to the manager port of the Execution Server
	 * owning the job.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: compare datasouce command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;int&gt;: connection session token
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: list datasource reply command
	 * &lt;int&gt;: number of schemas
	 * &lt;String list&gt;: schema names
	 * </pre>
	 *  
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @return the schema names, in a String list
	 * @throws CWException
	 *             if the schemas could not be listed
	 */
	public static synchronized List<String> getCompareProSchemas( ExecutionServer theExecServer, int theToken)
	        throws CWException
	{
		class GetCompareDataSchemas extends ManagerAPIRunnable
		{
			ExecServerInfo execInfo;

			public GetCompareDataSchemas(ExecServerInfo execServerInfo)
			{
				super( 427 );
				this.execInfo = execServerInfo;
			}

			public void run()
			{
				List<String> schemaList = new ArrayList<String>();
				// Only 501 and transport failures set an exception. A 500 reply sets no exception,
				// and after it the method ends with the list.
				int replyCode = 0;
				CWException cwex;
				try
				{
					_syncModem.purgeInputStream();
					_syncModem.writeInt( 427 );
					_syncModem.writeString( execInfo.getHost() );
					_syncModem.writeInt( execInfo.getPort() );
					_syncModem.writeInt( theToken );
					
					replyCode = _syncModem.readInt();
					switch (replyCode)
					{
					case 500:
						// The count comes before the names and must be read first to keep the
						// stream aligned. It is stored as the int result, while this method
						// returns only the list.
						int schemaCount = _syncModem.readInt();
						// The names are copied into a fresh list. On an unexpected reply code, the
						// caller gets this list empty.
						schemaList.addAll( _syncModem.readStringVector() );
						setResultInt( schemaCount );
						break;
					case 501:
						cwex = CWException.fromXMLString( _syncModem.readString() );
						setResultCWException( new ManagerException( 90013, cwex ));
						return;
					}
				} 
				catch (ManagerModemException ex)
				{
					setResultCWException( new ManagerException( 90013, ex));
					return;
				} 
				catch (CWException ex)
				{
					setResultCWException( ex );
					return;
				}
				setResultListString( schemaList );
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer( execInfo, theExecServer );
		GetCompareDataSchemas command = new GetCompareDataSchemas( execInfo );
		instance().executeAPICommand( command );
		return command.getResultListString();
	}
	
	/**
	 * This request returns the list of all Tables for a given Schema filter.
	 * User needs to provide a connection session token.
	 * This request is sent to the manager port of the Execution Server
	 * owning the job.
	 * The layout of the command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: list table command
	 * &lt;String&gt;: execution server host
	 * &lt;int&gt;: execution server port
	 * &lt;int&gt;: connection session token
	 * &lt;String&gt;: schema filter
	 * &lt;String&gt;: table name filter
	 * &lt;String&gt;: table view flag
	 * </pre>
	 * The layout of the reply command is defined below:
	 * <pre>
	 * &lt;4 byte length&gt;: table listing reply command
	 * &lt;int&gt;: number of tables
	 * &lt;String list&gt;: table names
	 * </pre>
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 * 	 		  Schema name filter to use for search 
	 * @param theTableNameFilter
	 * 	 		  Table name filter to use for search
	 * @param theTableViewFlag
	 * 	 		  Table view flag, which indicates whether views are to be included 
	 * @return the list of all Tables for a given Schema filter, in a String list
	 * @throws CWException
	 *             if the tables could not be listed
	 */
	public static synchronized List<String> listTablesByType(ExecutionServer theExecServer, 
	            int theToken, 
	            String theSchemaFilter,
	            String theTableNameFilter, 
	            String theTableViewFlag) throws CWException
	{
		class ListTables extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public ListTables(ExecServerInfo execServerInfo) {
				super(413);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// On an unexpected reply code this stays empty, and an empty list is returned.
				List<String> tableList = new Vector<String>();
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(413);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					// The schema filter, table name filter and view flag are sent in this order,
					// after the token, as in the Javadoc layout.
					_syncModem.writeString(theSchemaFilter);
					_syncModem.writeString(theTableNameFilter);
					_syncModem.writeString(theTableViewFlag);

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						// The table count is read and dropped, but it must still be consumed so
						// that readStringVector starts at the names.
						_syncModem.readInt();
						tableList.addAll(_syncModem.readStringVector());
						break;
					case 501:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90013,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90013, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListString(tableList);
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		ListTables command = new ListTables(execInfo);
		instance().executeAPICommand(command);
		return command.getResultListString();
	}
	
	/**
	 * This request returns the list of all triggers for a given table in the
	 * source database.
	 * 
	 * The client request must supply the Execution Server that 
	 * owns the extract/compare job, the designated execution
	 * server port, the database connection token used by
	 * the job, the schema name, the table name, the object name and the
	 * object type - which, in this command, is set to TRIGGERS.
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare triggers command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name  <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare triggers reply command <br> 
     * <code>int</code> : number of objects <br> 
     * <code>String list</code> : object names <br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 * 	 		  Schema name filter to use for search 
	 * @param theTableNameFilter
	 * 	 		  Table name filter to use for search 
	 * @param theObjNameFilter
	 * 	 		  Object name filter to use for search 
	 * @return a list of all Triggers for a given Schema and Table filter
	 * @throws CWException
	 *             if the triggers could not be listed
	 */
	public static synchronized List<String> listCmpTriggers(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theTableNameFilter, 
            String theObjNameFilter) throws CWException
	{
		class ListTriggers extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public ListTriggers(ExecServerInfo execServerInfo) {
				super(431);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// On an unexpected reply code this stays empty, and an empty list is returned.
				List<String> triggerList = new Vector<String>();
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(431);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					_syncModem.writeString(theTableNameFilter);
					_syncModem.writeString(theObjNameFilter);
					// The object type is fixed for this request. Together with the command code,
					// it selects triggers rather than stored procedures.
					_syncModem.writeString("TRIGGERS");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						// The object count is consumed but not used, only to keep the stream
						// positioned at the name list.
						_syncModem.readInt();
						triggerList.addAll(_syncModem.readStringVector());
						break;
					case 501:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90082,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90082, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListString(triggerList);
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		ListTriggers command = new ListTriggers(execInfo);
		instance().executeAPICommand(command);
		return command.getResultListString();
	}
	
	/**
	 * This request returns the list of all Stored Procedures for a 
	 * given Schema filter.
	 * 
	 * The client request must supply the Execution Server that 
	 * owns the extract/compare job, the designated execution
	 * server port, the database connection token used by
	 * the job, the schema name, the object name and the
	 * object type - which, in this command, is set to
	 * STOREDPROC.
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare stored proc command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name (which, in this command, is always empty) <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare stored proc reply command <br> 
     * <code>int</code> : number of objects <br> 
     * <code>String list</code> : object names <br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 * 	 		  Schema name filter to use for search 
	 * @param theObjNameFilter
	 * 	 		  Object name filter to use for search 
	 * @return a list of all Stored Procedures for a given Schema filter
	 * @throws CWException
	 *             if the stored procedures could not be listed
	 */
	public static synchronized List<String> listCmpStoredProc(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theObjNameFilter) throws CWException
	{
		class ListStoredProcedures extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public ListStoredProcedures(ExecServerInfo execServerInfo) {
				super(432);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// On an unexpected reply code this stays empty, and an empty list is returned.
				List<String> sprocList = new Vector<String>();
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(432);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					// The empty table name keeps this request's field layout identical to the
					// trigger listing (431), which sends a table filter in this slot.
					_syncModem.writeString("");
					_syncModem.writeString(theObjNameFilter);
					// The object type is fixed for this request. Together with the command code,
					// it selects stored procedures rather than triggers.
					_syncModem.writeString("STOREDPROC");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						// The object count is consumed but not used, only to keep the stream
						// positioned at the name list.
						_syncModem.readInt();
						sprocList.addAll(_syncModem.readStringVector());
						break;
					case 501:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90081,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90081, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultListString(sprocList);
			}
		}
		ExecServerInfo execInfo = new ExecServerInfo();
		resolveExecutionServer(execInfo, theExecServer);
		ListStoredProcedures command = new ListStoredProcedures(execInfo);
		instance().executeAPICommand(command);
		return command.getResultListString();
	}
	
	/**
	 * This request returns the source of a given Trigger.
	 * 
	 * The client request must supply the Execution
	 * Server that owns the extract/compare job, the designated
	 * execution server port, the database connection 
	 * token used by the job, the schema name, the object 
	 * name and the object type - which, in this
	 * command, is set to TRIGGERS.
	 * 
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare trigger content command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name (which, in this command, is always empty) <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare trigger content reply command <br> 
     * <code>String</code> : content of object (in this command, the trigger code itself)<br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the
	 * following cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 *            the name of the schema to search
	 * @param theObjName
	 *            the name of the trigger
	 * @return the source of the trigger
	 * @throws CWException
	 *             if the trigger content could not be retrieved
	 */
	public static synchronized String getCmpTriggerContent(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theObjName) throws CWException
	{
		class CmpTableTriggers extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public CmpTableTriggers(ExecServerInfo execServerInfo) {
				super(433);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// This starts as "", so an unexpected reply code returns an empty string, not
				// null.
				String triggerContent = "";
				int replyCode = 0;
				// The trigger is looked up by schema and object name only. The table slot is still
				// sent, empty, to keep the shared request layout.
				String theTableNameFilter = "";
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(433);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					_syncModem.writeString(theTableNameFilter);
					_syncModem.writeString(theObjName);
					_syncModem.writeString("TRIGGERS");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						triggerContent = _syncModem.readString();
						break;
					case 501:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90084,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90084, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultString(triggerContent);
			}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer(examServerInfo, theExecServer);
		CmpTableTriggers command = new CmpTableTriggers(examServerInfo);
		instance().executeAPICommand(command);
		return command.getResultString();
	}
	
	/**
	 * This request returns the source of a given stored procedure.
	 * 
	 * The client request must supply the Execution
	 * Server that owns the extract/compare job, the designated
	 * execution server port, the database connection 
	 * token used by the job, the schema name, the object 
	 * name and the object type - which, in this
	 * command, is set to STOREDPROC.
	 * 
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * 
     * <pre>
     * <code>4 byte length</code> : compare stored proc command <br> 
     * <code>String</code> : execution server host <br>  
     * <code>int</code> : execution server port  <br>
     * <code>int</code> : connection session token  <br> 
     * <code>String</code> : schema name  <br> 
     * <code>String</code> : table name (which, in this command, is always empty) <br> 
     * <code>String</code> : object name <br> 
     * <code>String</code> : object type <br> 
     * </pre>
     * 
     * The reply format for this request is made up as follows:
     * <pre>
     * <code>4 byte length</code> : compare stored proc reply command <br> 
     * <code>String</code> : content of object (in this command, the stored proc code itself)<br> 
     * or the error message (if an exception is thrown) <br> 
     * </pre>
     * 
	 * This will return a <code>CWException</code> in any of the
	 * following cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theSchemaFilter
	 *            the name of the schema to search
	 * @param theObjName
	 *            the name of the stored procedure
	 * @return the source of the stored procedure
	 * @throws CWException
	 *             if the stored procedure content could not be retrieved
	 */
	public static synchronized String getCmpStoredProcContent(ExecutionServer theExecServer, 
            int theToken, 
            String theSchemaFilter,
            String theObjName) throws CWException
	{
		class CmpStoredProcedure extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public CmpStoredProcedure(ExecServerInfo execServerInfo) {
				super(434);
				this.execInfo = execServerInfo;
			}

			public void run() {
				// This starts as "", so an unexpected reply code returns an empty string, not
				// null.
				String procContent = "";
				int replyCode = 0;
				CWException cwex;
				try {
					_syncModem.purgeInputStream();

					_syncModem.writeInt(434);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					_syncModem.writeString(theSchemaFilter);
					// The table slot is sent empty so the fields keep the same positions as in the
					// other object requests.
					_syncModem.writeString("");
					_syncModem.writeString(theObjName);
					_syncModem.writeString("STOREDPROC");

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						procContent = _syncModem.readString();
						break;
					case 501:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90083,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90083, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				}
				setResultString(procContent);
			}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer(examServerInfo, theExecServer);
		CmpStoredProcedure command = new CmpStoredProcedure(examServerInfo);
		instance().executeAPICommand(command);
		return command.getResultString();
	}

	/**
	 * This request returns the schema definitions of all tables associated with a given schema connection.
	 * 
	 * The client request must supply the Execution
	 * Server that owns the extract/compare job, the designated
	 * execution server port, the database connection 
	 * token used by the job, and the connection descriptor.
	 * 
	 * The manager port of the designated execution server 
	 * is where this request is sent.  The request format follows:
	 * <pre>
	 * &lt;1st argument&gt; - server host
	 * &lt;2nd argument&gt; - server port
	 * &lt;3rd argument&gt; - token
	 * &lt;4th argument&gt; - connection descriptor in XML</pre>
	 *
	 * The reply holds the schema structure content in XML, which is
	 * unmarshalled into the returned container. If it cannot be parsed,
	 * null is returned.
	 *
	 * This will return a CWException in any of the following
	 * cases:
	 * <ol>
	 * <li>This command could not be sent or a reply received</li>
	 * </ol>
	 * 
	 * @param theExecServer
	 *            the Execution Server that owns the job
	 * @param theToken
	 * 	 		  connection session token    
	 * @param theConnx
	 *            the schema connection to read the definitions from
	 * @return the schema definitions of all tables associated with the given schema connection
	 * @throws CWException
	 *             if the schema content could not be retrieved
	 */
	public static synchronized RDBSchemaStructureContentContainer getCmpSchemaContent(ExecutionServer theExecServer, 
            int theToken, 
            RDBSchemaConnection theConnx) throws CWException
	{
		class CmpSchemaContent extends ManagerAPIRunnable {
			ExecServerInfo execInfo;

			public CmpSchemaContent(ExecServerInfo execServerInfo) {
				super(435);
				this.execInfo = execServerInfo;
			}

			public void run() {
				String schemaContent = "";
				int replyCode = 0;
				CWException cwex;
				// This stays null unless a 500 reply is parsed successfully.
				RDBSchemaStructureContentContainer structContent = null;
				try {
					_syncModem.purgeInputStream();
                    // The schema connection is marshalled before the first write, so a marshalling
                    // failure leaves nothing half-sent on the stream.
                    StringBuffer connSB = new StringBuffer();
                    theConnx.marshal(connSB);
                    
					_syncModem.writeInt(435);
					_syncModem.writeString(execInfo.getHost());
					_syncModem.writeInt(execInfo.getPort());
					_syncModem.writeInt(theToken);
					// The connection XML goes in the last slot. Unlike the object requests, there
					// are no schema, name or type fields here.
					_syncModem.writeString(connSB.toString());

					replyCode = _syncModem.readInt();
					switch (replyCode) {
					case 500:
						schemaContent = _syncModem.readString();
						structContent = (RDBSchemaStructureContentContainer)
						        RDBSchemaStructureContentContainer.unmarshal( schemaContent );
						break;
					case 501:
						cwex = CWException.fromXMLString(_syncModem
								.readString());
						setResultCWException(new ManagerException(90083,
								cwex));
						return;
					}
				} catch (ManagerModemException ex) {
					setResultCWException(new ManagerException(90083, ex));
					return;
				} catch (CWException ex) {
					setResultCWException(ex);
					return;
				} catch (IOException e) {
				    e.printStackTrace();
				} catch (SAXException e) {
				    e.printStackTrace();
				}
				// This line is reached on success, on an unexpected reply code, and after an
				// IOException or SAXException. In the last two cases structContent is null.
				setSampleSchemaContent(structContent);               
			}
		}
		ExecServerInfo examServerInfo = new ExecServerInfo();
		resolveExecutionServer(examServerInfo, theExecServer);
		CmpSchemaContent command = new CmpSchemaContent(examServerInfo);
		instance().executeAPICommand(command);
		return command.getSampleSchemaContent();
	}
}
