package com.elnetec.dfdm.util.repositoryobjectcopy;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.util.repositoryobjectcopy.eventmodel.CopyListenerManager;

import java.util.List;

/**
 * This is a Factory class which creates the appropriate object that does the actual copying of file objects
 * from source to target.
 * The types of file copy operations supported are : 
 * 1. Repository to Repository copy
 * 2. Repository to Zip file copy
 * 3. Zip file to Repository copy
 * 4. Zip file to Zip file copy
 * 
 *
 */
public class RepositoryObjectCopyFactory {
	private static RepositoryObjectCopyFactory _instance = null;
	
	private RepositoryObjectCopyFactory(){
	}
	
	/**
	 * If instance already exists returns the same else creates and returns a new instance.
	 * 
	 * @return - The singleton instance of RepositoryObjectCopyFactory 
	 */
	public static RepositoryObjectCopyFactory getInstance(){
		if(_instance==null){
			_instance = new RepositoryObjectCopyFactory();
		}
		return _instance;
	}
	
	/**
	 * Chooses the copy type by whether ".zip" appears anywhere in each path, case-sensitive. For
	 * example, "a.zip" to "repo/dir" gives ZipFileToRepositoryCopy. The four branches cover every
	 * combination. A null path throws NullPointerException.
	 */
	public RepositoryObjectCopy createCopyObject(String srcpath, String tgtpath, CopyListenerManager lm, List entries) throws CWException {
		
		if(srcpath.indexOf(".zip") > -1 && tgtpath.indexOf(".zip") == -1) {
			return new ZipFileToRepositoryCopy(srcpath, tgtpath, lm, entries);
		}
		else if(srcpath.indexOf(".zip") > -1 && tgtpath.indexOf(".zip") > -1) {
			return new ZipFileToZipFileCopy(srcpath, tgtpath, lm, entries);
		}
		else if(srcpath.indexOf(".zip") == -1 && tgtpath.indexOf(".zip") == -1) {
			return new RepositoryToRepositoryCopy(srcpath, tgtpath, lm, entries);
		}
		else if(srcpath.indexOf(".zip") == -1 && tgtpath.indexOf(".zip") > -1) {
			return new RepositoryToZipFileCopy(srcpath, tgtpath, lm, entries);
		}
		return null;
	}
	

}
