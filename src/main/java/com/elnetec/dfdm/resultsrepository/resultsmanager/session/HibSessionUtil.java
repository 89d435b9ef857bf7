/*
 * Builds and holds one process-wide Hibernate SessionFactory for a results repository, choosing
 * the JDBC driver, the dialect and the set of packaged hbm.xml mappings from the DBMS type.
 * buildSessionFactory must run first: it sets the shared DBMS type and the MetadataSources that
 * later rebuilds extend with generated mapping files. Each build or rebuild replaces the global
 * factory and queues the old one, if still open, for shutdown. Callers queue create and drop
 * mapping files through addCreateXML and addDropXML; createTheTables and deleteTables run that DDL
 * through a separate configuration and then empty those lists. One lock object guards every swap
 * of the factory.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.session;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryDBMSType_ENUM;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.ClassGenerator;
import com.elnetec.dfdm.resultsrepository.resultsmanager.generator.DropTableMapping;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.BootstrapServiceRegistryBuilder;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.stat.Statistics;
import org.hibernate.tool.hbm2ddl.SchemaExport;
import org.hibernate.tool.schema.TargetType;

/*
 * This class manages the Hibernate session factory used to persist statistics 
 * comparison information.
 */
public class HibSessionUtil implements SessionConst {

	// logging
	private static Logger _javaLogger = Logger.getLogger(HibSessionUtil.class.getName());
	
	// single meta data object used to create session facotry
	private static MetadataSources metadatSources;
	
	// store a static instance of session factory, using a lock
	// for accessing it's instance
	private static SessionFactory sessionFactory;
	/**
	 * Monitor for every read or swap of sessionFactory, for changes to metadatSources and for the
	 * cleanup list. The public rebuild methods also hold the class monitor. Java monitors are
	 * reentrant, so nested calls that take this lock again, such as getSessionFactory inside
	 * shutdown, do not block the owning thread.
	 */
	private static Object sessionFactoryLock = new Object();

	// used to determine what tables are created an drop table xmls to use...
	private static RepositoryDBMSType_ENUM dbms;

	/**
	 * Paths of generated create-table mapping files queued by addCreateXML. createTheTables needs
	 * at least one and empties the list in its finally block, whether or not it succeeds.
	 */
	private static List<String> createXMLList = new ArrayList<String>();
	/**
	 * Paths of generated drop-table mapping files queued by addDropXML. deleteTables acts only
	 * when the list is non-empty and always empties it afterwards.
	 */
	private static List<String> dropXMLList = new ArrayList<String>();
	
	/**
	 * Factories replaced while still open. Nothing here closes them, so the list grows by one with
	 * each rebuild of an open factory until shutdown closes them all and clears it.
	 */
	private static List<SessionFactory> factoriesToCleanup = new ArrayList<SessionFactory>();
	
	/**
	 * Mapping files already added to metadatSources; adding one again would map its entity twice.
	 */
	private static Set<String> addedMappings = new HashSet<String>();
	
	/**
	 * Parses the name into the same static type that buildSessionFactory sets. The Oracle NChar
	 * setting in buildMetadataSources reads that field, and so does the DBMS type deleteTables
	 * uses, so creating an instance changes them for every caller.
	 */
	public HibSessionUtil(String dbms)
	{
		this.dbms = RepositoryDBMSType_ENUM.parse(dbms);
	}
	
	/**
	 * Build a new global session factory for the given DBMS and connection.
	 * The previous one, if still open, is kept for closing at shutdown.
	 */
	public static SessionFactory buildSessionFactory(String dbms, ConnectionInfo conn) throws ResultsException {
		
		// The old factory is queued and the new one assigned under the lock. While the build runs,
		// getSessionFactory blocks, then sees either the new factory or, if the build failed, the
		// previous one.
		synchronized (sessionFactoryLock) {
			
			// A closed factory needs no cleanup, so only an open one is queued.
			if (sessionFactory != null && !sessionFactory.isClosed()) {
				factoriesToCleanup.add(sessionFactory);
			}
			
	        try {
	        	
				// Must be set before the sources are built. buildMetadataSourcesForSession chooses
				// the Oracle or the standard mapping set from this static field, and
				// buildMetadataSources chooses the Oracle NChar setting from it, not from the
				// argument.
				HibSessionUtil.dbms = RepositoryDBMSType_ENUM.parse(dbms);
				
				metadatSources = buildMetadataSourcesForSession(dbms, conn);
				// The new sources hold none of the generated files that earlier rebuilds added.
				// The record is emptied so those files can be added again to these sources by a
				// later rebuild.
				addedMappings.clear();
				
				// If this build throws, metadatSources already refers to the new sources, while
				// sessionFactory still refers to the previous factory, which has been queued for
				// cleanup as well.
				sessionFactory = metadatSources.buildMetadata().buildSessionFactory();
	        	
	        } catch (Throwable ex) {
	        	// Any Throwable, including errors and runtime exceptions, reaches the caller
	        	// wrapped in a ResultsException.
	        	throw new ResultsException(ex);
	        }
		}
		
		// return the newly loaded SessionFactory
		return sessionFactory;
	}
	
    /**
     * Create the meta data sources from the connection settings and the packaged mapping resources
     * 
     * @throws HibernateException
     */
    private static MetadataSources buildMetadataSourcesForSession(String dbmsType, ConnectionInfo conn) throws HibernateException 
    {
        MetadataSources metadatSources = null;
        
        // set the base configuration and connection settings
        try {
            // Only the base configuration and connection settings are applied. With no mapping
            // list and a create flag of false, no extra mapping files and no hbm2ddl setting are
            // added here.
            metadatSources = buildMetadataSources(dbmsType, conn, null, false);
        } catch (HibernateException he) {      	
            // Only the message of the Hibernate exception is carried into the ResultsException.
            throw new ResultsException(he.getMessage());
        }
        
        try {
            // append the hbm class resources - used for creation of the hibernate SessionFactory  
        	if (dbms.equals(RepositoryDBMSType_ENUM.ORACLE))
        	{
        		// Oracle takes its own complete set of oracle-prefixed mappings. Every other DBMS
        		// takes the standard set, which swaps in DB2 versions of six key, index and
        		// foreign-key files.
        		addOracleStatResources(metadatSources);
        	}
        	else
        	{
        		addStatResources(metadatSources);
        	}
            
        } catch (MappingException me) {
            // As above, only the message is kept when rethrowing.
            throw new ResultsException(me.getMessage());
        }
        
    	return metadatSources;    	
    }
    
    /**
     * Add the default packaged resources to the hibernate meta data sources collection
     * 
     * @param mdSources
     * @throws MappingException
     */
    private static void addStatResources(MetadataSources mdSources) throws MappingException
    {
        // Each path is a classpath resource packaged with the application. The generated files
        // added later go through addFile and are file-system paths instead.
        String resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/dataresults.hbm.xml";
        mdSources.addResource(resource);

        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/datapairings.hbm.xml";
        mdSources.addResource(resource);
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/datafieldpairings.hbm.xml";
        mdSources.addResource(resource);

        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/datadifferences.hbm.xml";
        mdSources.addResource(resource);
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/xmlresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/xmlpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/textresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/textpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        //schema General
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemaresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemapairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemastoredprocpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematriggerpairings.hbm.xml";
        mdSources.addResource(resource); 
    
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematablepairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemaviewpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableFielddiffs.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schemaviewFielddiffs.hbm.xml";
        mdSources.addResource(resource); 

        // DB2 uses its own Key, Index and FK mappings
        if (dbms.equals(RepositoryDBMSType_ENUM.DB2))
        {
        	// For DB2 the three key, index and foreign-key diff mappings come from the db2 folder
        	// and not from the general folder. Every other entry in this method is the same for
        	// all non-Oracle types.
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/schematableKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        	
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/schematableIndexdiffs.hbm.xml";
        	mdSources.addResource(resource); 
            
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/schematableFKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        }
        else
        {
        	// Every non-Oracle type except DB2 takes the general versions. Oracle never reaches
        	// this method.
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        	
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableIndexdiffs.hbm.xml";
        	mdSources.addResource(resource); 
            
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/general/schematableFKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        }

        // schema
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/spresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/storedprocpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/triggerresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/triggerpairings.hbm.xml";
        mdSources.addResource(resource); 
    
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tablepairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableFielddiffs.hbm.xml";
        mdSources.addResource(resource); 
        
        // DB2 uses its own Key, Index and FK mappings
        if (dbms.equals(RepositoryDBMSType_ENUM.DB2))
        {
        	// The second group of DB2 swaps follows the same rule as the first: key, index and
        	// foreign-key mappings from the db2 folder.
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/tableKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        	
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/tableIndexdiffs.hbm.xml";
        	mdSources.addResource(resource); 
            
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/db2/tableFKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        }
        else
        {
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        	
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableIndexdiffs.hbm.xml";
        	mdSources.addResource(resource); 
            
        	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/tableFKeydiffs.hbm.xml";
        	mdSources.addResource(resource); 
        }
        
        // set
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/set/setresults.hbm.xml";
        mdSources.addResource(resource); 
    }
    
    /**
     * Add the Oracle packaged resources to the hibernate meta data sources collection
     * 
     * @param mdSources
     * @throws MappingException
     */
    private static void addOracleStatResources(MetadataSources mdSources) throws MappingException
    {
        // Counterpart of addStatResources: the same groups of data, xml, text, schema and set
        // mappings, read from oracle-prefixed files. It has no DB2 branch, and its key, index and
        // foreign-key files always come from the oracle folders.
        String resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledataresults.hbm.xml";
        mdSources.addResource(resource);

        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledatapairings.hbm.xml";
        mdSources.addResource(resource);
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledatafieldpairings.hbm.xml";
        mdSources.addResource(resource);

        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/data/oracledatadifferences.hbm.xml";
        mdSources.addResource(resource);
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/oraclexmlresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/xml/oraclexmlpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/oracletextresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/text/oracletextpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        //schema General
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemaresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemapairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemasppairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematriggerpairings.hbm.xml";
        mdSources.addResource(resource); 
    
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematablepairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemaviewpairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableFielddiffs.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableKeydiffs.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableIndexdiffs.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschematableFKeydiffs.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/general/oracleschemaviewFielddiffs.hbm.xml";
        mdSources.addResource(resource); 

        // schema
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oraclespresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oraclesppairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletriggerresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletriggerpairings.hbm.xml";
        mdSources.addResource(resource); 
    
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableresults.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletablepairings.hbm.xml";
        mdSources.addResource(resource); 
        
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableFielddiffs.hbm.xml";
        mdSources.addResource(resource); 
  
    	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableKeydiffs.hbm.xml";
    	mdSources.addResource(resource); 
    	
    	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableIndexdiffs.hbm.xml";
    	mdSources.addResource(resource); 
        
    	resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/schema/oracle/oracletableFKeydiffs.hbm.xml";
    	mdSources.addResource(resource); 
        
        // set
        resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/set/oraclesetresults.hbm.xml";
        mdSources.addResource(resource); 
    }
    
    /**
     * Get the Java driver class name for the provided DBMS
     * 
     * @param dbms
     * @return java driver class name
     */
    private static String getDriverClass(String dbms)
    {
    	// The type is parsed again from the argument, so the driver follows the dbmsType passed
    	// in. The Oracle checks in the build methods read the static field instead.
    	RepositoryDBMSType_ENUM type = RepositoryDBMSType_ENUM.parse(dbms);
    	
    	if (type.equals(RepositoryDBMSType_ENUM.MS_SQL_SERVER))
    	{
    		// SQL Server and Sybase share the jTDS driver class; only their dialects differ.
    		return "net.sourceforge.jtds.jdbc.Driver";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.ORACLE))
    	{
    		return "oracle.jdbc.OracleDriver";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.DB2))
    	{
    		return "com.ibm.db2.jcc.DB2Driver";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.SYBASE))
    	{
    		return "net.sourceforge.jtds.jdbc.Driver";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.DERBY))
    	{
    		// Derby uses the network client driver, so the JDBC URL must address a Derby network
    		// server.
    		return "org.apache.derby.jdbc.ClientDriver";
    	}
    	else
    	{
    		// An unrecognised type yields the literal text Unknown, and buildMetadataSources
    		// applies that text as the driver class setting.
    		return "Unknown";
    	}
    	
    }
    
    /**
     * Get the dialect for the provided DBMS
     * 
     * @param dbms
     * @return dialect driver value
     */
    private static String getDriverDialect(String dbms)
    {
    	// The default for an unrecognised type is the four-letter string null, not a null
    	// reference, and it is applied unchanged as the dialect setting.
    	String driver = "null";
    	RepositoryDBMSType_ENUM type = RepositoryDBMSType_ENUM.parse(dbms);
    	
    	if (type.equals(RepositoryDBMSType_ENUM.MS_SQL_SERVER))
    	{
    		// The SQL Server, Oracle, DB2 and Sybase dialects are classes in this package. Derby
    		// alone uses Hibernate's own dialect.
    		return "com.elnetec.dfdm.resultsrepository.resultsmanager.session.UnicodeSQLServerDialect";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.ORACLE))
    	{
    		return "com.elnetec.dfdm.resultsrepository.resultsmanager.session.UnicodeOracleDialect";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.DB2))
    	{
    		return "com.elnetec.dfdm.resultsrepository.resultsmanager.session.CWDB2Dialect";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.SYBASE))
    	{
    		return "com.elnetec.dfdm.resultsrepository.resultsmanager.session.UnicodeSybaseDialect";
    	}
    	else if (type.equals(RepositoryDBMSType_ENUM.DERBY))
    	{
    		return "org.hibernate.dialect.DerbyDialect";
    	}

    	return driver;
    }
    
	/**
	 * Rebuilds the global factory from the current metadatSources. By then these hold the packaged
	 * mappings plus every generated file added since the last buildSessionFactory.
	 */
	private static SessionFactory rebuildSessionFactory() 
    {
    	// The static type is null until buildSessionFactory or the constructor has set it, and a
    	// rebuild is refused then.
    	if (dbms == null)
    	{
    		throw new ResultsException("No database connection!");
    	}

		synchronized (sessionFactoryLock) {
			
			// As in buildSessionFactory, the replaced factory is queued, not closed, so it stays
			// open until shutdown.
			if (sessionFactory != null && !sessionFactory.isClosed()) {
				factoriesToCleanup.add(sessionFactory);
			}
			
			// Metadata is built afresh from all sources added so far. If this throws,
			// sessionFactory still refers to the old factory, which is already queued for cleanup.
			sessionFactory = metadatSources.buildMetadata().buildSessionFactory();

		}
		
		return sessionFactory;
	}
    /**
     * Add the given mapping files and rebuild the global session factory
     * 
     * @param mappings - list of mapping file to look for
     */
	synchronized public static void rebuildSessionFactory(List<String> mappings) 
    {
		synchronized (sessionFactoryLock) {
		// Iterates the caller's list directly, so a null list throws before any file is added.
		// createTheTables passes its own create list here.
		Iterator<String> itr = mappings.iterator();
		
		while(itr.hasNext())
		{
			String xmlFile = itr.next();

			try
			{
				// A file that fails to map is logged at FINE and skipped; the rest are still added
				// and the rebuild still runs. A file added before is not added again.
				if (addedMappings.add(xmlFile)) metadatSources.addFile(xmlFile);
			}
			catch(MappingException me)
			{
				// A file that fails is logged only at FINE, which the default logging level does
				// not show. Its name went into addedMappings before addFile ran, so later calls
				// will not try that file again.
				_javaLogger.log(Level.FINE, CWException.stackTraceToString(me));
			}
		}
		
		try
		{
			// Runs once after the whole batch, so a list of files costs one factory build, not one
			// per file.
			rebuildSessionFactory();
		}
		catch(HibernateException me)
		{
			// A failed rebuild is only logged. The caller cannot tell, and getSessionFactory keeps
			// returning the previous factory.
			_javaLogger.log(Level.FINE, CWException.stackTraceToString(me));
		}
		}
    }
	
	/**
	 * Single-file form of the batch rebuild, with the same rule of adding a file only once and the
	 * same log-only failure handling.
	 */
	synchronized public static void rebuildSessionFactory(String mapping) 
    {
		synchronized (sessionFactoryLock) {
		try
		{
			// A name added before skips addFile, but the factory is still rebuilt below.
			if (addedMappings.add(mapping)) metadatSources.addFile(mapping);
		}
		catch(MappingException me)
		{
			_javaLogger.log(Level.FINE, CWException.stackTraceToString(me));
		}
		
		try
		{
			rebuildSessionFactory();
		}
		catch(HibernateException me)
		{
			_javaLogger.log(Level.FINE, CWException.stackTraceToString(me));
		}
		}
    }

	/**
	 * 
	 * Returns the DBMS Session Factory context 
	 * 
	 * @return Session Factory object
	 */
	public static SessionFactory getSessionFactory()
	{
		// Null before the first successful build and after shutdown, so callers must check the
		// result.
		SessionFactory curSessionFactory = null;
		
		// get temporary reference to the session factory
		// there is a chance we don't have it created yet... ie. if not connected To DB
		synchronized (sessionFactoryLock) {
			// Only the reference is read under the lock, and the factory may be replaced right
			// after. Rebuilds queue old factories instead of closing them, so a returned factory
			// stays open until shutdown.
			curSessionFactory = sessionFactory;
		}

		return curSessionFactory;
	}
	
    /**
     * Create the system tables for the new Statistics DB
     * 
     * @param rie
     */
	public static void createTheTables(RepositoryInfoEntry rie)
	{
		// Callers must queue create mappings with addCreateXML first. This check comes before the
		// try, so an empty list fails at once without reaching the finally block.
		if (createXMLList.size() == 0)
		{
			throw new ResultsException("Missing create table XML");
		}
		
		MetadataSources config 	= null;
		SchemaExport schemaExport 		= null;
		
		try {
			// The type and connection come from the repository entry, but the Oracle NChar choice
			// inside still follows the static type of the last build. The create flag adds
			// hbm2ddl.auto=create to this temporary configuration only.
			config = buildMetadataSources(rie.getDbms_Type().toString(), rie.getConnectionInfo(), createXMLList, true);
			schemaExport = new SchemaExport();
			
			// execute the create table ddl with a temporary session factory
            Metadata metadata = config.buildMetadata();
			// With hbm2ddl.auto set to create, Hibernate drops and creates the mapped tables when
			// this factory is built. The factory is not used for anything else.
			SessionFactory sessionFactoryTmp = metadata.buildSessionFactory();
			
			// Runs the create DDL for the same metadata straight against the database, without a
			// drop step.
			schemaExport.createOnly(EnumSet.of(TargetType.DATABASE), metadata);
			
			// The temporary factory is needed only for the DDL above and is closed at once.
			sessionFactoryTmp.close();

			// re-build the global session factory using the new createXMLList
			rebuildSessionFactory(createXMLList);
			
		} catch(HibernateException he) {
			// Only the message is carried into the ResultsException. Errors from the global
			// rebuild never reach here, because that method logs them itself. The finally block
			// still empties the create list.
			throw new ResultsException(he.getMessage());
		} finally {
			schemaExport = null;
			config = null;
			
			// clear the list so the next database gets its own create table xmls
			createXMLList.clear();
		}	
	}
	
	  /**
     * Build the hibernate meta data sources from the base configuration, the connection
     * settings and the optional mapping files
     * 
     * @param dbmsType
     * @param conn
     * @param mappingFiles
     * @param isCreate
     * @throws HibernateException
     */
    private static MetadataSources buildMetadataSources(String dbmsType, ConnectionInfo conn, List<String> mappingFiles, boolean isCreate) throws HibernateException 
    {   
        String resource = "com/elnetec/dfdm/resultsrepository/resultsmanager/resources/base_config.cfg.xml";
    	// Settings from the packaged base configuration load first; the applySetting calls below
    	// override any of the same keys.
    	// Hibernate is given the loader of the generated detail table classes.
    	StandardServiceRegistryBuilder  serviceRegBuilder = new StandardServiceRegistryBuilder(new BootstrapServiceRegistryBuilder()
    			.applyClassLoader(ClassGenerator.getClassLoader()).enableAutoClose().build()).configure(resource);
    	

    	/** building options for this Service Registry  **/    	
		// dbms driver class
    	serviceRegBuilder.applySetting("hibernate.connection.driver_class", getDriverClass(dbmsType));
    	
		// dbms schema
    	serviceRegBuilder.applySetting("hibernate.default_schema", conn.getDbmsSchema());

		// dbms jdbc string
    	serviceRegBuilder.applySetting("hibernate.connection.url", conn.getJdbcConnectionString());
    	
		// dbms dialect to use?
    	serviceRegBuilder.applySetting("hibernate.dialect", getDriverDialect(dbmsType));
                	
		// Only the table-creation path passes true. The session path passes false, so normal
		// connecting adds no hbm2ddl setting of its own.
		if (isCreate)
		{
			// create tables when building
			serviceRegBuilder.applySetting("hibernate.hbm2ddl.auto", "create");
		}

    	// add credentials when a user ID is given
    	if (conn.getUserId() != null)
    	{
    		// The password is applied only together with a non-null user ID. With a null user ID
    		// neither setting is added here, and any credentials in the base configuration stay in
    		// effect.
    		serviceRegBuilder.applySetting("hibernate.connection.username", conn.getUserId());
    		serviceRegBuilder.applySetting("hibernate.connection.password", conn.getUserPassword());
    	}
  	   	
    	// oracle default
    	if (dbms.equals(RepositoryDBMSType_ENUM.ORACLE))
    	{
        	// Chosen by the static type from the last build, not by dbmsType.
        	serviceRegBuilder.applySetting("hibernate.connection.defaultNChar", "true");
    	}

    	// create the meta data sources with a built service registry
    	MetadataSources metadata = new MetadataSources(serviceRegBuilder.build());

    	// look for additional mapping files (including .hbm.xml)
    	if (mappingFiles != null)
    	{
    		// Each entry is treated as a file-system path. A file that cannot be read or mapped
    		// throws from addFile, and no sources are returned.
    		Iterator<String> itr = mappingFiles.iterator();
    		
    		while(itr.hasNext())
    		{
    			metadata.addFile(itr.next());
    		}

    		return metadata;
    	}
    	else
    	{
    		return metadata;
    	}
    	
    }
    
    /**
     * Drop tables based on the dropXMLList mapping files
     * 
     * @param conn
     */
	public static void deleteTables(ConnectionInfo conn)
	{
		MetadataSources dropConfig = null;
		SchemaExport schemaExport = null;
		
		try {

			// With an empty list nothing happens and no connection is made. Otherwise the static
			// type must already be set by a build or the constructor.
			if (dropXMLList.size() > 0)
			{
				// Uses the static type as the DBMS. The create flag is false, so building the
				// metadata runs no DDL by itself.
				dropConfig = buildMetadataSources(dbms.toString(), conn, dropXMLList, false);

				schemaExport = new SchemaExport();
				
				// drop table in db; no session factory is built, since the drop mappings name no
				// class with a DiffID property
				Metadata metadata = dropConfig.buildMetadata();
				
				schemaExport.drop(EnumSet.of(TargetType.DATABASE), metadata);
				
				// need to delete this file
				Iterator<String> itr = dropXMLList.iterator();
				
				while(itr.hasNext())
				{
					// Files are deleted only after a successful drop. If the drop throws, they
					// stay on disk, but the finally block still clears the list.
					DropTableMapping.destroyXMLFile(itr.next());
				}
			}
			
		} catch(HibernateException he) {
			// only log this, the tables may not exist yet
			_javaLogger.log(Level.FINE, CWException.stackTraceToString(he));
		} finally {
			schemaExport = null;
			// Destroying the registry built for the drop releases the services it started,
			// including its connection provider. The session path keeps its registry for the life
			// of its factory.
			if (dropConfig != null) StandardServiceRegistryBuilder.destroy(dropConfig.getServiceRegistry());
			dropConfig = null;
			
			// clear the list so the next database gets its own drop table xmls
			dropXMLList.clear();
		}
	}
	
	/**
	 * Dump the session factory statistics to standard output
	 */
	public static void getStatistics()
	{	 
		// Holding the lock stops the factory from being swapped or closed while its counters are
		// printed.
		synchronized (sessionFactoryLock) {
			
			if (sessionFactory == null) {
				return;
			}
			
			Statistics stats = sessionFactory.getStatistics();
			
			// No statistics object means nothing to print, so the method returns quietly.
			if (stats == null) {
				return;
			}
			
			// Each line queries the statistics again, so under concurrent use the counters can
			// change between lines and the dump is not a single snapshot. The values stay at zero
			// unless statistics collection is enabled in the configuration.
			System.out.println("delete count "+sessionFactory.getStatistics().getEntityDeleteCount());
			System.out.println("EntityInsert count "+sessionFactory.getStatistics().getEntityInsertCount());
			System.out.println("EntityLoad count "+sessionFactory.getStatistics().getEntityLoadCount());
			System.out.println("EntityFetch count "+sessionFactory.getStatistics().getEntityFetchCount());
			System.out.println("EntityUpdate count "+sessionFactory.getStatistics().getEntityUpdateCount());
			System.out.println("QueryExecution count "+sessionFactory.getStatistics().getQueryExecutionCount());
			System.out.println("QueryExecutionMaxTime "+sessionFactory.getStatistics().getQueryExecutionMaxTime());
			System.out.println("QueryExecutionMaxTimeQueryString()) "+sessionFactory.getStatistics().getQueryExecutionMaxTimeQueryString());
			System.out.println("QueryCacheHit count "+sessionFactory.getStatistics().getQueryCacheHitCount());
			System.out.println("QueryCacheMiss count "+sessionFactory.getStatistics().getQueryCacheMissCount());
			System.out.println("QueryCachePut count "+sessionFactory.getStatistics().getQueryCachePutCount());
			System.out.println("Flush count "+sessionFactory.getStatistics().getFlushCount());
			System.out.println("Connect count "+sessionFactory.getStatistics().getConnectCount());
			System.out.println("SecondLevelCacheHit count "+sessionFactory.getStatistics().getSecondLevelCacheHitCount());
			System.out.println("SecondLevelCacheMiss count "+sessionFactory.getStatistics().getSecondLevelCacheMissCount());
			System.out.println("SecondLevelCachePute count "+sessionFactory.getStatistics().getSecondLevelCachePutCount());
			System.out.println("SessionClose count "+sessionFactory.getStatistics().getSessionCloseCount());
			System.out.println("SessionOpen count "+sessionFactory.getStatistics().getSessionOpenCount());
			System.out.println("CollectionLoad count "+sessionFactory.getStatistics().getCollectionLoadCount());
			System.out.println("CollectionFetch count "+sessionFactory.getStatistics().getCollectionFetchCount());
			System.out.println("CollectionUpdate count "+sessionFactory.getStatistics().getCollectionUpdateCount());
			System.out.println("CollectionRemove count "+sessionFactory.getStatistics().getCollectionRemoveCount());
			System.out.println("CollectionRecreate count "+sessionFactory.getStatistics().getCollectionRecreateCount());
			System.out.println("SuccessfulTransaction count "+sessionFactory.getStatistics().getSuccessfulTransactionCount());
			System.out.println("Transaction count "+sessionFactory.getStatistics().getTransactionCount());
			System.out.println("PrepareStatement count "+sessionFactory.getStatistics().getPrepareStatementCount());
			System.out.println("CloseStatement count "+sessionFactory.getStatistics().getCloseStatementCount());
			System.out.println("OptimisticFailure count "+sessionFactory.getStatistics().getOptimisticFailureCount());
		}
	}

	/**
	 * Cleanup - close the current Hibernate Session Factory and all factories replaced
	 * by earlier rebuilds.
	 */
	public static void shutdown() 
	{
		try 
		{
			synchronized (sessionFactoryLock) {

				// getSessionFactory takes the same lock again, which the owning thread is allowed
				// to do.
				if (getSessionFactory() != null) {
					getSessionFactory().close();
					// The reference is cleared only after a successful close. If close throws a
					// HibernateException, control jumps to the outer handler, and the queued
					// factories are left unclosed and still queued.
					sessionFactory = null;
				}
				
				// close the factories replaced by earlier builds
				for (SessionFactory sf : factoriesToCleanup) {
					try {
						// Each queued factory is closed inside its own try, so one failure is
						// logged as a warning and the rest are still closed.
						sf.close();
					} catch (Exception ex) {
						// do nothing more than log this
						_javaLogger.log(Level.WARNING, CWException.stackTraceToString(ex));						
					}
				}
				
				// Emptied even when some closes failed, so a later shutdown does not try those
				// factories again.
				factoriesToCleanup.clear();
			}

		} catch(HibernateException he) {
			_javaLogger.log(Level.FINE, CWException.stackTraceToString(he));
		}
	}
	
	public static void addCreateXML(String xml)
	{
		// The list is shared and not synchronized. Whichever createTheTables call runs next takes
		// every queued path.
		createXMLList.add(xml);
	}
	
	public static void addDropXML(String xml)
	{
		// The path is dropped and its file deleted by the next deleteTables call, which clears the
		// list whether or not the drop succeeded.
		dropXMLList.add(xml);
	}
}
