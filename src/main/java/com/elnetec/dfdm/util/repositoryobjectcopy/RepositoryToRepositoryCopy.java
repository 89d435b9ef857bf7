package com.elnetec.dfdm.util.repositoryobjectcopy;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.RepositoryObjectCopyAPI;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntrySet;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyListenerManager;

import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for copying the repository objects from one repository location
 * to another repository location.
 * 
 *
 */
public class RepositoryToRepositoryCopy extends RepositoryObjectCopy {

	public RepositoryToRepositoryCopy(String source, String target, CopyListenerManager lm, List entries) {
		super(source, target, lm, entries);
	}

	/**
	 * Initiates the Copy of the repository objects
	 * 
	 * @throws CWException
	 */
	protected void initiateCopy() throws CWException {
		// Copies the list into an entry set in order; an empty list sends an empty set. A
		// non-RepositoryObjectEntry element throws ClassCastException before any request is sent.
		RepositoryObjectEntrySet roes = new RepositoryObjectEntrySet();
		Iterator iter = entries.iterator();
		while(iter.hasNext()) {
			roes.addRepositoryObjectEntry((RepositoryObjectEntry)iter.next());
		}
		// The session ID links this copy to the status channel opened in run().
		RepositoryObjectCopyAPI.copyRepositoryToRepository(statusChannel.getSessionID(),source, target, roes);

	}
}
