package com.elnetec.dfdm.util.repositoryobjectcopy;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.RepositoryObjectCopyAPI;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyListenerManager;

import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for copying the repository objects from repository folder to a Zip file.
 * 
 *
 */
public class RepositoryToZipFileCopy extends RepositoryObjectCopy {

	public RepositoryToZipFileCopy(String source, String target, CopyListenerManager lm, List entries) {
		super(source, target, lm, entries);
	}

	/**
	 * Initiates the Copy of the repository objects to a Zip file.
	 */
	protected void initiateCopy() throws CWException {
		// Builds the entry set in list order. A wrong element type throws ClassCastException
		// before the manager is contacted.
		RepositoryObjectEntrySet roes = new RepositoryObjectEntrySet();
		Iterator iter = entries.iterator();
		while(iter.hasNext()) {
			roes.addRepositoryObjectEntry((RepositoryObjectEntry)iter.next());
		}
		// The session ID routes this copy's progress events to the open status channel.
		RepositoryObjectCopyAPI.copyRepositoryToZipFile(statusChannel.getSessionID(),source, target, roes);

	}
}
