package com.elnetec.dfdm.util.repositoryobjectcopy;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.RepositoryObjectCopyAPI;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyListenerManager;

import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for copying the repository objects from a Zip file to another Zip file.
 * 
 *
 */
public class ZipFileToZipFileCopy extends RepositoryObjectCopy {

	public ZipFileToZipFileCopy(String source, String target, CopyListenerManager lm, List entries) {
		super(source, target, lm, entries);
	}

	/**
	 * Initiates the Copy from a Zip file to another Zip file.
	 */
	protected void initiateCopy() throws CWException {
		// Builds the entry set in list order. An element that is not a RepositoryObjectEntry
		// throws ClassCastException before any request is sent.
		RepositoryObjectEntrySet roes = new RepositoryObjectEntrySet();
		Iterator iter = entries.iterator();
		while(iter.hasNext()) {
			roes.addRepositoryObjectEntry((RepositoryObjectEntry)iter.next());
		}
		// The session ID lets the manager report this copy's progress on the open status channel.
		RepositoryObjectCopyAPI.copyZipFileToZipFile(statusChannel.getSessionID(),source, target, roes);
	}
}
