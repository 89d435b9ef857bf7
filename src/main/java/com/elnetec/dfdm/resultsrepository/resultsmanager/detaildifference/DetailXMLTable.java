package com.elnetec.dfdm.resultsrepository.resultsmanager.detaildifference;

import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.SessionConst;

/**
 * This class is a wrapper class use to create the XML mapping definition associated 
 * with the xml difference detail...
 * 
 */

public class DetailXMLTable implements SessionConst {

	private String XMLFile;

	public DetailXMLTable() {
	}

	/**
	 * A repeat call replaces XMLFile, so only the latest mapping file stays removable here.
	 */
	public void generateTheTables(Long pairingID, RepositoryDBMSType_ENUM dbms) {
        XMLGenerator gen = new XMLTableMapping(dbms);
        XMLFile = gen.getXML(pairingID, "FACS_CompareXMLDiffs_");
    }

	public String getMappingFile() {
		return XMLFile;
	}

	/**
	 * Before generateTheTables, XMLFile is null and is passed on unchanged.
	 */
	public void removeDetailClasses() {
		XMLGenerator.destroyXMLFile(XMLFile);
	}
}
