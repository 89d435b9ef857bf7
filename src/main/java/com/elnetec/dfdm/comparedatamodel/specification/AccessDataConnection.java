package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.datamodel.concrete.Connection;

	/**
	 *      This class is used to hold information about a Access connection.
	 */

	public abstract class AccessDataConnection extends JDBCDataConnection
	{
		// Database connection information
		private String _DatasetName;

		/**
		 * Begins the initialization process for JDBC related information.
		 * 
		 * @param dataset The dataset name to connect to.
		 * @param user The username to use when connecting to the database.
		 * @param password The password associated with the user to connect as.
		 * @param connStr The connection string to use when connecting to the database.
		 */
		protected void init(String dataset, 
							String user, 
							String password,
							String connStr)
			{
			// The three-argument init sets the shared JDBC values. The dataset is the only value
			// this class adds, and it is set after them.
			init(user, password, connStr);
			
			setDatasetName(dataset);
			}

		/**
		 * Returns the dataset of this connection.
		 */
		public String getDatasetName()
			{
			return _DatasetName;
			}

		/**
		 * Updates the database value with this information.
		 */
		public void setDatasetName(String datasetName)
			{
			_DatasetName = datasetName;
			}

		public String getElementTag()
			{
			return "ACCESS_DATA_CONNECTION";
			}
		
		/**
		 * Returns a thread isolated version of this object.
		 */
		public IsolatedDataConnection getIsolatedDataConnection() 
			{
			// The dataset, user ID, password and connect string are read at call time. Later
			// setter calls on this object replace its own fields only and do not reach the
			// returned object.
			return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedAccessDataConnection(_DatasetName, 
													getUserID(), 
													getPassword(), 
													getConnectString()
													);
			}

		/**
		 * Returns a thread isolated version of the base object.
		 */
		public IsolatedJDBCDataConnection getIsolatedJDBCDataConnection()
			{
			return new com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection(getConnectionType(), 
												  getUserID(), 
												  getUserName(), 
												  getPassword(),
												  getConnectString() 
												  );
			}
		
		/** 
		 * Updates this object from the thread isolated version.
		 */
		public void updateDataConnection(IsolatedAccessDataConnection conn)
			{
		    // Only the connect string, user ID, password and dataset are copied back from the
		    // isolated connection. No other value on this object changes.
		    setConnectString(conn.getConnectString());
		    setUserID(conn.getUserID());
		    setPassword(conn.getPassword());
		    
			setDatasetName(conn.getDatasetName());
			}
		
		public CompareProConnectionType_ENUM getConnectionType()
			{
			// This always returns ACCESS, whatever the connect string holds.
			return CompareProConnectionType_ENUM.ACCESS;
			}

		/**
		 * Builds the connection type specific information for the 
		 * connection provider.
		 */
		protected void buildSpecificConnectionItems(Connection conn)
			{
			// A null connection is skipped without error, leaving nothing to set.
			if ( conn != null )
				conn.setDatasetName(_DatasetName);
			}

	//
	//// Serialization Helpers
	//
		//// member variables
		static final EntryAttribute[] entryAttributes =
		new EntryAttribute[] {
			new EntryAttribute("DatasetName", true), // getter,setter
			};

		//// Child - Entities
		static final EntryChild[] entryChildren = 
			new EntryChild[] { 
			};

		//// Obsolete Values
		static final ObsoleteValue[] obsoleteValues =
			new ObsoleteValue[] { 
			};

		
		/////
		///// Serialization Methods
		/////
		// Each method appends this class's entries to those of the parent.
		
		public EntryAttribute[] getEntryAttributes()
		{
			return
				concat(super.getEntryAttributes(),entryAttributes);
		}
	
		public EntryChild[] getEntryChildren()
		{
			return
			    concat(super.getEntryChildren(), entryChildren);
		}
	
		public ObsoleteValue[] getObsoleteValues()
		{
			return concat(super.getObsoleteValues(), obsoleteValues);
		}
	/////
	///// End Serialization Methods
	/////

	}
