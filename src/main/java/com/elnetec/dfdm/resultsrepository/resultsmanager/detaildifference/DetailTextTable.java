package com.elnetec.dfdm.resultsrepository.resultsmanager.detaildifference;

import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.TextTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.SessionConst;

/**
 * This class is a wrapper class use to create the XML mapping definition associated with 
 * the text difference detail at runtime...
 * 
 */

public class DetailTextTable implements SessionConst {

	private String XMLFile;

	public DetailTextTable() {
		super();	
	}

	/**
	 * This method is used to build the text difference XML mapping definition...
	 * @param pairingID to select the data to build
	 * @param dbms the repository database type for the mapping
	 */

	public void generateTheTables(Long pairingID, RepositoryDBMSType_ENUM dbms) {
        // A repeat call replaces XMLFile, so only the latest mapping file can be removed through
        // removeDetailClasses.
        XMLGenerator gen = new TextTableMapping(dbms);
        XMLFile = gen.getXML(pairingID, "FACS_CompareTextDiffs_");
    }

	public String getMappingFile() {
		return XMLFile;
	}

	/**
	 * Call this after generateTheTables. Before that, XMLFile is null and is passed on unchanged.
	 */
	public void removeDetailClasses() {
		XMLGenerator.destroyXMLFile(XMLFile);
	}
}
