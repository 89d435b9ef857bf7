package com.elnetec.dfdm.util.repositoryobjectcopy;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.ManagerException;
import com.elnetec.dfdm.managerapi.RepositoryObjectCopyAPI;
import com.elnetec.dfdm.util.log.LogHelper;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyCompleteEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyListenerManager;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyTerminateEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.IStatusEvent;
import com.elnetec.dfdm.util.repositoryobjectcopy.messageresources.MessageConstants;
import com.elnetec.dfdm.util.repositoryobjectcopy.messageresources.RepObjCopyException;

import java.util.List;
import java.util.logging.Logger;

/**
 * This class is responsible for copying the repository objects from source location to target location.
 * 
 *
 */
public abstract class RepositoryObjectCopy extends Thread {
	private static Logger _javaLogger = LogHelper.getRootLogger();
	
	String source = null;
	String target = null;
	CopyListenerManager lm = null;
	List entries = null;
	StatusChannel statusChannel = null;
	
	/**
	 * Each item in entries must be a RepositoryObjectEntry, because the subclasses cast every
	 * element.
	 */
	public RepositoryObjectCopy(String src, String tgt, CopyListenerManager lm, List entries) {
		this.source = src;
		this.target = tgt;
		this.lm = lm;
		this.entries = entries;

	}
	
	/**
	 * Cancels the Copy operation
	 */
	public void cancel() {
		// Cancels the manager's current command. This thread is not interrupted; the status thread
		// ends when the manager reports a complete or terminate event.
		terminateCmdChannel();
	}
	
	/**
	 * Initiate Copy of the repository objects
	 * 
	 * @throws CWException
	 */
	protected abstract void initiateCopy() throws CWException;

	/**
	 * @see java.lang.Thread#run()
	 */
	public void run() {
		// Order matters: the status channel must be open first, because initiateCopy passes its
		// session ID with the copy request. Failures are logged and not rethrown; the status
		// channel is then closed, so the status thread ends and gives listeners a terminate event.
		boolean initiated = false;
		try {
			String host = RepositoryObjectCopyAPI.getHostIP();
			int port = RepositoryObjectCopyAPI.getHostPort();
			String uid = RepositoryObjectCopyAPI.getUserID();
			ManagerConnectionInfo mci = new ManagerConnectionInfo(host, port, uid);
			launchStatusThread(mci);			
			initiateCopy();
			initiated = true;
		}
		catch(CWException ex) {
			LogHelper.logChainedExceptionMessages(ex);
		}
		catch(Exception ex) {
			ex.printStackTrace();
		} finally {
			if (!initiated && statusChannel != null) {
				try {
					statusChannel.close();
				} catch (ManagerException e) {
					LogHelper.logChainedExceptionMessages(e);
				}
			}
		}
	}

	private void terminateCmdChannel() {
		try {
			ManagerAPI.cancelCurrentCommand();	        
		}
		catch(CWException e){
			e.printStackTrace();
		}
	}

	/**
	 * openStatusChannel runs on the calling thread, so the session ID is set before initiateCopy
	 * reads it. The reader thread then loops until a complete or terminate event arrives, or until
	 * a read fails, which it reports as a terminate event. Null events are skipped and do not end
	 * the loop.
	 */
	private void launchStatusThread(final ManagerConnectionInfo mci) throws CWException {
		statusChannel = new StatusChannel(mci);
		boolean opened = false;
		try {
			statusChannel.openStatusChannel();
			opened = true;
		} finally {
			if (!opened) {
				try {
					statusChannel.close();
				} catch (ManagerException e) {
					LogHelper.logChainedExceptionMessages(e);
				}
			}
		}

		Thread copyStatusThread = new Thread("CopyStatusThread"){
			public void run(){
				try {

					IStatusEvent event=null;
					boolean done=false;

					while(done==false){
						event = statusChannel.getStatus();
						if(event!=null) {
							lm.fireStatus(event);
						}
						if(event instanceof CopyCompleteEvent || event instanceof CopyTerminateEvent) {
							done=true;
						}
					}
				}
				catch(Exception ex){
					// Any read or parse failure ends the loop, and listeners get a terminate event. The
					// finally block below still runs.
					LogHelper.logChainedExceptionMessages(new RepObjCopyException(0,ex));
					try {
						lm.fireStatus(new CopyTerminateEvent(MessageConstants.ERROR_RETRIEVING_STATUS));
					} catch (CWException e) {
						LogHelper.logChainedExceptionMessages(e);
					}
					return;
				} finally {
					// The channel is closed whether the loop ended on a final event or on an
					// exception.
					try { 
						statusChannel.close();
					} catch (ManagerException e) {
						LogHelper.logChainedExceptionMessages(e);
					}
				}
			}
		};
		
		copyStatusThread.start();
	}

    /**
     * Writes one multi-line info record with lines joined by CRLF. size is the number of entries
     * to be copied.
     */
    protected static void logCopySpecifications(String copyType, String source, String target, int size) {
    	StringBuffer msgBuf = new StringBuffer();
    	msgBuf.append("Copy Specification (");
    	msgBuf.append(copyType);
    	msgBuf.append("):\r\n");
    	msgBuf.append("\tSource Name: ");
    	msgBuf.append(source);
    	msgBuf.append("\r\n");
    	msgBuf.append("\tTarget Name: ");
    	msgBuf.append(target);
    	msgBuf.append("\r\n");
    	msgBuf.append("\tTotal Objects to be Copied: ");
    	msgBuf.append(Integer.toString(size));
    	_javaLogger.info(msgBuf.toString());
    }

    /**
     * Records the JVM's view of the host and user, to help read copy logs from other machines.
     */
    protected static void logSystemInformation() {
    	StringBuffer msgBuf = new StringBuffer();
    	msgBuf.append("System Information:\r\n");
    	msgBuf.append("\tCPU: ");
    	msgBuf.append(System.getProperty("os.arch"));
    	msgBuf.append("\r\n");
    	msgBuf.append("\tOperating System: ");
    	msgBuf.append(System.getProperty("os.name"));
    	msgBuf.append("\r\n");
    	msgBuf.append("\tOperating System Version: ");
    	msgBuf.append(System.getProperty("os.version"));
    	msgBuf.append("\r\n");
    	msgBuf.append("\tUser ID: ");
    	msgBuf.append(System.getProperty("user.name"));
    	msgBuf.append("\r\n");
    	_javaLogger.info(msgBuf.toString());
    }
    
}
