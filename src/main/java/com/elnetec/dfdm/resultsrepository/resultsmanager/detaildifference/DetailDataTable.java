package com.elnetec.dfdm.resultsrepository.resultsmanager.detaildifference;

import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.ClassGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DataTableMapping;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.IGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.XMLGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.SessionConst;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a wrapper class use to create the classes associated with the difference detail and their
 * corresponding XML mapping definitions at runtime...
 * 
 */

public class DetailDataTable implements SessionConst {

	/**
	 * The lists start empty, so the getters and cleanup work before generateTheClasses. That call
	 * replaces them with the caller's own lists.
	 */
	private List baseMetadata, testMetadata;
	private IGenerator baseClass, testClass;
	private String baseXMLFile, testXMLFile;

	public DetailDataTable() {
		baseMetadata = new ArrayList();
		testMetadata = new ArrayList();
	}

	/**
	 * This method is used to build the base and test difference class along with the
	 * XML mapping definition...
	 * @param pairingID to select the data to build
	 * @param baseMetadata to build representing the base data
	 * @param testMetadata to build representing the test data
	 * @param dbms the repository database type for the mapping
	 */
	

	public void generateTheClasses(Long pairingID, List baseMetadata, List testMetadata, RepositoryDBMSType_ENUM dbms) {
        this.baseMetadata = baseMetadata;
        this.testMetadata = testMetadata;
        // Names are the prefix plus the pairing ID, e.g. pairing 42 gives
        // "FACS_CompareBaseDiffs_42". pairingID must not be null.
        String baseName ="FACS_CompareBaseDiffs_" + String.valueOf(pairingID.longValue());
        DataTableMapping gen = new DataTableMapping(baseMetadata, dbms);
        // The mapping is built from the same prefix and pairing ID as the class name above.
        baseXMLFile = gen.getXML(pairingID, "FACS_CompareBaseDiffs_");
        ClassGenerator base = new ClassGenerator(baseName, baseMetadata);
        Class clazz = base.buildBaseClass();
        // Reset first, so a failed instantiation leaves null instead of the previous pairing's
        // instance.
        baseClass = null;
        try {
            baseClass = (IGenerator)clazz.newInstance();
            baseClass.setName(baseName);           
        } catch (IllegalAccessException ae) {
            ae.printStackTrace();
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        }
        
        // The test side repeats the base steps with the test metadata and buildTestClass.
        String testName = "FACS_CompareTestDiffs_" + String.valueOf(pairingID.longValue());
        gen = new DataTableMapping(testMetadata, dbms);
        testXMLFile = gen.getXML(pairingID, "FACS_CompareTestDiffs_");
        ClassGenerator test = new ClassGenerator(testName, testMetadata);
        clazz = test.buildTestClass();
        testClass = null;
        try {
            testClass = (IGenerator)clazz.newInstance();
            testClass.setName(testName);           
        } catch (IllegalAccessException ae) {
            ae.printStackTrace();
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        }
	}

	public String getBaseMapping() {
		return baseXMLFile;
	}

	/**
	 * This method is used to retrieve the difference XML mapping test definition...
	 * @return testXMLFile to return to the caller
	 */

	public String getTestMapping() {
		return testXMLFile;
	}

	/**
	 * This method is used to retrieve the resulting metadata to provide to the persister...
	 * @return baseMetadata to return to the caller
	 */

	public List getBaseMetadata() {
		return baseMetadata;
	}

	/**
	 * This method is used to retrieve the resulting metadata to provide to the persister...
	 * @return testMetadata to return to the caller
	 */

	public List getTestMetadata() {
		return testMetadata;
	}

	/**
	 * This method is used to retrieve the resulting difference table class to provide to the persister...
	 * @return baseClass to return to the caller
	 */

	public IGenerator getBaseClass() {
		return baseClass;
	}

	/**
	 * This method is used to retrieve the resulting difference table class to provide to the persister...
	 * @return testClass to return to the caller
	 */

	public IGenerator getTestClass() {
		return testClass;
	}

	/**
	 * This method is used to remove the detail classes and their XML mapping files...
	 */

	public void removeDetailClasses() {
		// Classes are cleaned up only when both sides were instantiated. If either failed, neither
		// is cleaned here. The mapping files follow the same rule.
		if ((baseClass != null) && (testClass != null)) {
			ClassGenerator.cleanUp(baseClass.getName());
			ClassGenerator.cleanUp(testClass.getName());
		}
		if ((baseXMLFile != null) && (testXMLFile != null)) {
			XMLGenerator.destroyXMLFile(baseXMLFile);
			XMLGenerator.destroyXMLFile(testXMLFile);
		}
	}

	/**
	 * Call removeDetailClasses first, because this clears the names and files it needs. This also
	 * empties the caller's lists, since only references were stored.
	 */
	public void cleanup() {
		baseMetadata.clear();
		testMetadata.clear();
		baseClass = null;
		testClass = null;
		baseXMLFile = null;
		testXMLFile = null;
	}
}
