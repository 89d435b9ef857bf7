/*
 * Checks two rule sets of the data connector. One is the JDBC URL each subtype's
 * createConnectString builds from the host, port and database of a sub-model; the other is the
 * lookups DataConnectorModesRegistry gives for connector types and source or target modes. Each
 * sub-model comes from a new WizardModel, so no setting carries over from one case to the next.
 */
package com.elnetec.dfdm.originaldataconnector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;

import org.junit.jupiter.api.Test;

/** The connect strings the JDBC subtypes build, and which connector serves which data type in a mode. */
class ConnectorRulesTest
{
	static IDataConnectorSubModel server(String host, String port, String database)
	{
		// A new WizardModel per call keeps sub-models independent, so the Oracle flag set below
		// cannot reach the other subtypes.
		IDataConnectorSubModel sub = WizardModel.create().getDataModelHelper().createDataConnectorSubModel();
		sub.buildNewConnection();
		sub.setIPAddress(host);
		sub.setPort(port);
		sub.setDatabaseInstance(database);
		return sub;
	}

	@Test
	void subtypesBuildTheirDriversUrls()
	{
		IDataConnectorSubModel ora = server("db1", "1521", "ORCL");
		// Without the service-name flag, Oracle gets the SID form host:port:SID; with it set on
		// the same sub-model, it gets //host:port/service.
		assertEquals("jdbc:oracle:thin:@db1:1521:ORCL", new OracleSubType().createConnectString(ora));
		ora.setUseOraServiceName(Boolean_ENUM.TRUE);
		assertEquals("jdbc:oracle:thin:@//db1:1521/ORCL", new OracleSubType().createConnectString(ora));

		// DB2SubType uses only the database name and leaves out host and port, while
		// DB2UDB8SubType puts all three into the URL.
		assertEquals("jdbc:db2:SAMPLE", new DB2SubType().createConnectString(server("h", "50000", "SAMPLE")));
		assertEquals("jdbc:db2://h:50000/SAMPLE", new DB2UDB8SubType().createConnectString(server("h", "50000", "SAMPLE")));
		assertEquals("jdbc:jtds:sybase://syb:5000/pubs", new SybaseSubType().createConnectString(server("syb", "5000", "pubs")));
	}

	@Test
	void sqlServerTakesItsInstanceFromTheHostAndMayOmitThePort()
	{
		assertEquals("jdbc:jtds:sqlserver://srv:1433/sales;TDS=4.2", new MSSQLSubType().createConnectString(server("srv", "1433", "sales")));
		// The Java literal is srv\EXPRESS: the part after the backslash becomes the instance
		// parameter, and the empty port drops the port from the URL.
		assertEquals("jdbc:jtds:sqlserver://srv/sales;instance=EXPRESS;TDS=4.2",
				new MSSQLSubType().createConnectString(server("srv\\EXPRESS", "", "sales")));
	}

	@Test
	void registryKnowsWhichConnectorServesAMode()
	{
		assertEquals(ConnectorType_ENUM.EXCEL, DataConnectorModesRegistry.getConnectorType(DataType_ENUM.MS_EXCEL));
		assertTrue(DataConnectorModesRegistry.isSupportedDataTypeForMode(DataType_ENUM.DATA_GENERATION, DataConnector.SOURCE_MODE));
		// The ConnectorType_ENUM.DG connector is not supported in target mode, while the
		// data-generation data type is supported in source mode.
		assertFalse(DataConnectorModesRegistry.isSupportedMode(ConnectorType_ENUM.DG, DataConnector.TARGET_MODE), "data generation is a source only");
		assertTrue(DataConnectorModesRegistry.getSupportedDataTypes(ConnectorType_ENUM.OS390, DataConnector.SOURCE_MODE).contains(DataType_ENUM.VSAM_KSDS));
	}
}
