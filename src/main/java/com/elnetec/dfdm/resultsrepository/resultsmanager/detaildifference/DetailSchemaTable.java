package com.elnetec.dfdm.resultsrepository.resultsmanager.detaildifference;

import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.TextTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.SessionConst;

/**
 * This class is a wrapper class use to create the XML mapping definition associated 
 * with the schema difference detail, using the text difference table mapping...
 * 
 */

public class DetailSchemaTable implements SessionConst {

	private String XMLFile;

	public DetailSchemaTable() {
	}

	/**
	 * Uses the same generator and prefix as DetailTextTable.
	 */
	public void generateTheTables(Long pairingID, String tableName, RepositoryDBMSType_ENUM dbms) {
        XMLGenerator gen = new TextTableMapping(dbms);
        XMLFile = gen.getXML(pairingID, "FACS_CompareTextDiffs_");
    }

	public String getMappingFile() {
		return XMLFile;
	}

	/**
	 * XMLFile is null until generateTheTables runs, and it is passed on unchanged.
	 */
	public void removeDetailClasses() {
		XMLGenerator.destroyXMLFile(XMLFile);
	}
}
