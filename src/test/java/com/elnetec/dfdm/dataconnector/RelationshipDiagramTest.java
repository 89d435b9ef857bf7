/*
 * Tests how the related connector works out which tables a chase reaches from a driving table, and
 * how it draws them. Each Relationship names a parent table in its third argument and a child
 * table in its tenth. RelationshipHelper prunes these into a TableStatusHashMap of reachable
 * tables, and RelationshipDocument turns the tables and links into RelationshipNode and
 * RelationshipLink objects of a JGo document. drawn() counts those objects as the relationship
 * panel shows them. Three tests build their tables and relationships by hand, and the last one
 * builds a real Derby chain plus an application relationship stored in the repository, then lets
 * the model extract the chase itself.
 */
package com.elnetec.dfdm.dataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.relationships.ApplicationRelationship;
import com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType;
import com.elnetec.dfdm.dataconnector.model.BaseRelatedConnModel;
import com.elnetec.dfdm.dataconnector.view.Related3_BaselineSelectorPanel;
import com.elnetec.dfdm.dataconnector.view.Related4_RelationshipPanel;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.AccessStatus_ENUM;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipDocument;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipHelper;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipLink;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipNode;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipView;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipViewPnl;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.TableStatusHashMap;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.datamodel.concrete.RelationshipSet;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.managerapi.StandInProcess;
import com.elnetec.dfdm.uisupport.CWTableModel;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;

import java.awt.GraphicsEnvironment;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The related connector shows the tables of a chase and their relationships as a diagram. */
class RelationshipDiagramTest
{
	/** The nodes and links that the relationship panel of the connector draws in its graphical view. */
	static List<Integer> drawn(JFrame frame, RelatedDataConnector related) throws Exception
	{
		// Builds the panel on the event thread and shows it in the given frame; clicking the
		// graphical radio button switches it to the diagram view.
		Related4_RelationshipPanel panel = onEdt(() -> {
			Related4_RelationshipPanel p = new Related4_RelationshipPanel(related);
			frame.getContentPane().add(p);
			frame.setSize(900, 650);
			frame.setVisible(true);
			p.getRbtnGraphical().doClick(0);
			return p;
		});
		// Two nested finds: first the view panel inside the relationship panel, then the view
		// inside that, whose document holds the drawn objects.
		JGoDocument doc = onEdt(() -> find(find(panel, RelationshipViewPnl.class), RelationshipView.class).getDocument());
		int nodes = 0, links = 0;
		// Walks only the document's top-level objects; nodes and links are counted by type, and
		// anything else is skipped.
		for (JGoListPosition pos = doc.getFirstObjectPos(); pos != null; pos = doc.getNextObjectPosAtTop(pos))
		{
			JGoObject o = doc.getObjectAtPos(pos);
			nodes += o instanceof RelationshipNode ? 1 : 0;
			links += o instanceof RelationshipLink ? 1 : 0;
		}
		// Returned as [nodes, links], so a test can compare it with List.of(4, 3).
		return List.of(nodes, links);
	}

	@Test
	void relatedConnectorDrawsTheChasedTablesAndTheirLinks() throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		JFrame frame = onEdt(() -> new JFrame("related"));
		RelatedDataConnector related = onEdt(() -> {
			NavigationControl nc = new NavigationControl();
			nc.setWindowInstance(frame);
			return new RelatedDataConnector(nc, BaseConnectorType_ENUM.BASELINE);
		});
		related.setConnectorType(new UDB2ConnType());
		// a chase from CUSTOMER: a foreign key to ORDERS, an application relationship on to ITEMS,
		// and an excluded self reference on AUDIT, which nothing reaches
		List<BaseMetaRecord> tables = new ArrayList<>();
		// Each of the four names becomes an APP-schema table record.
		for (String t : new String[] { "CUSTOMER", "ORDERS", "ITEMS", "AUDIT" })
			tables.add(new RDBMetaRecord("APP", t, TableView_ENUM.TABLE));
		RelationshipSet rels = new RelationshipSet();
		rels.setDrivingTableName("APP.CUSTOMER");
		// CUSTOMER is the parent and ORDERS the child, so the walk from the driving table reaches
		// ORDERS.
		rels.addRelationship(new Relationship("false", "1", "APP.CUSTOMER", "DB", "false", "false", "FK_ORD", "false", "false", "APP.ORDERS", "false", "*"));
		rels.addRelationship(new Relationship("false", "0", "APP.ORDERS", "USER", "false", "false", "AR_ITEM", "false", "false", "APP.ITEMS", "false", "*"));
		rels.addRelationship(new Relationship("false", "1", "APP.AUDIT", "DB", "false", "false", "FK_AUD", "true", "false", "APP.AUDIT", "false", "*"));
		// The model takes the tables and relationships; the status map read below belongs to this
		// model.
		related.getRelatedConnectorModel().setRelationshipInfo(tables, rels);

		// Every table gets a node, AUDIT included, and every relationship gets a link, even though
		// AUDIT is not reachable.
		assertEquals(List.of(4, 3), drawn(frame, related), "nodes and links");

		TableStatusHashMap status = related.getRelatedConnectorModel().getTableStatusMap();
		assertTrue(status.isReachable("APP.CUSTOMER"));
		assertTrue(status.isReachable("APP.ORDERS"));
		assertTrue(status.isReachable("APP.ITEMS"), "reached through the application relationship");
		// AUDIT's only relationship points back at AUDIT, so the walk from CUSTOMER never arrives
		// there.
		assertFalse(status.isReachable("APP.AUDIT"));
		assertTrue(related.validatePanel(4));
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}

	@Test
	void pruningStopsAtAnExcludedTable()
	{
		// CUSTOMER -> ORDERS -> ITEMS with ORDERS excluded: the walk reaches ORDERS and ends there
		List<BaseMetaRecord> tables = new ArrayList<>();
		// The same parent-child shape as the first test, one level deeper and with no application
		// relationship.
		for (String t : new String[] { "CUSTOMER", "ORDERS", "ITEMS" })
			tables.add(new RDBMetaRecord("APP", t, TableView_ENUM.TABLE));
		RelationshipSet rels = new RelationshipSet();
		rels.setDrivingTableName("APP.CUSTOMER");
		rels.addRelationship(new Relationship("false", "1", "APP.CUSTOMER", "DB", "false", "false", "FK_ORD", "false", "false", "APP.ORDERS", "false", "*"));
		rels.addRelationship(new Relationship("false", "1", "APP.ORDERS", "DB", "false", "false", "FK_ITEM", "false", "false", "APP.ITEMS", "false", "*"));
		TableStatusHashMap status = new TableStatusHashMap();
		// An entry set before pruning; pruneRelationshipStructure fills in entries for the other
		// tables.
		status.put("APP.ORDERS", true);
		RelationshipHelper.getInstance().pruneRelationshipStructure(tables, rels, status);
		// Each table ends with exactly one entry, the one set beforehand included, so the map
		// holds 3.
		assertEquals(3, status.size(), "one entry a table");
		assertTrue(status.isReachable("APP.ORDERS"));
		// ITEMS hangs only under ORDERS, so it stays unreached.
		assertFalse(status.isReachable("APP.ITEMS"));
	}

	@Test
	void documentRebuildsInPlaceAndHidesUnreachableLinks()
	{
		List<BaseMetaRecord> tables = new ArrayList<>();
		TableStatusHashMap status = new TableStatusHashMap();
		// Both tables are marked REACHABLE up front, so none of their objects need hiding.
		for (String t : new String[] { "CUSTOMER", "ORDERS" })
		{
			tables.add(new RDBMetaRecord("APP", t, TableView_ENUM.TABLE));
			status.put("APP." + t, AccessStatus_ENUM.REACHABLE);
		}
		RelationshipSet rels = new RelationshipSet();
		rels.setDrivingTableName("APP.CUSTOMER");
		rels.addRelationship(new Relationship("false", "1", "APP.CUSTOMER", "DB", "false", "false", "FK_ORD", "false", "false", "APP.ORDERS", "false", "*"));
		RelationshipDocument doc = new RelationshipDocument(tables, rels, status, 2);
		// A refresh with the same inputs must replace the objects rather than add to them; a
		// doubled document would count 4 nodes and 2 links.
		doc.refreshDocument(tables, rels, status);
		int nodes = 0, links = 0;
		for (JGoListPosition pos = doc.getFirstObjectPos(); pos != null; pos = doc.getNextObjectPosAtTop(pos))
		{
			nodes += doc.getObjectAtPos(pos) instanceof RelationshipNode ? 1 : 0;
			links += doc.getObjectAtPos(pos) instanceof RelationshipLink ? 1 : 0;
		}
		assertEquals(List.of(2, 1), List.of(nodes, links), "a refresh replaces the nodes and links");

		// built showing all, then switched to hide what is excluded or unreachable: a link from
		// an unreachable parent goes with it
		tables.add(new RDBMetaRecord("APP", "AUDIT", TableView_ENUM.TABLE));
		// AUDIT is marked UNREACHABLE yet is the parent of a link into ORDERS.
		status.put("APP.AUDIT", AccessStatus_ENUM.UNREACHABLE);
		rels.addRelationship(new Relationship("false", "1", "APP.AUDIT", "DB", "false", "false", "FK_AUD", "false", "false", "APP.ORDERS", "false", "*"));
		doc = new RelationshipDocument(tables, rels, status, 2);
		// After this, the link whose parent is AUDIT must be hidden and the CUSTOMER-to-ORDERS
		// link must stay visible; the parent name is the failure message.
		doc.showHideLinks(3);
		for (JGoListPosition pos = doc.getFirstObjectPos(); pos != null; pos = doc.getNextObjectPosAtTop(pos))
			if (doc.getObjectAtPos(pos) instanceof RelationshipLink l)
				assertEquals(!l.getRelationship().getParentRecord().equals("APP.AUDIT"), l.isVisible(), l.getRelationship().getParentRecord());
	}

	@Test
	void chaseFromTheDrivingTableFollowsForeignKeysAndAnApplicationRelationship(@TempDir Path dir) throws Exception
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		StandInProcess.start();
		// a database of files, which the stand-in (a JVM of its own) opens once this one lets go
		String db = dir.resolve("chase").toString();
		try (java.sql.Connection c = DriverManager.getConnection("jdbc:derby:" + db + ";create=true"))
		{
			Statement s = c.createStatement();
			// ORDERS references CUSTOMER and ITEMS references ORDERS, giving two foreign-key
			// steps. NOTES has an ORDER_ID with no constraint, so only the application
			// relationship joins it, and AUDIT has no link at all.
			s.execute("create table CUSTOMER (ID int primary key)");
			s.execute("create table ORDERS (ID int primary key, CUST_ID int references CUSTOMER)");
			s.execute("create table ITEMS (ID int primary key, ORDER_ID int references ORDERS)");
			s.execute("create table NOTES (ID int primary key, ORDER_ID int)");
			s.execute("create table AUDIT (ID int primary key)");
		}
		try
		{
			// Releases the database files; the SQLException is Derby's normal answer to a
			// shutdown.
			DriverManager.getConnection("jdbc:derby:" + db + ";shutdown=true");
		}
		catch (SQLException closed)
		{
			// Derby reports a shut down database this way
		}
		// an application relationship in the repository joins NOTES to ORDERS
		ApplicationRelationship ar = new ApplicationRelationship("CHASE_AR", 0);
		ar.setRelationshipSet(new RelationshipSet());
		// ORDERS is the parent and NOTES the child, so the chase can go on from ORDERS to NOTES.
		ar.getRelationshipSet().addRelationship(new Relationship("false", "0", "APP.ORDERS", "USER", "false", "false", "AR_NOTE", "false", "false", "APP.NOTES", "false", "*"));
		StringBuffer xml = new StringBuffer();
		// marshal appends the relationship's XML to the buffer, and the buffer's text becomes the
		// XML_String attribute of a repository object named CHASE_AR with owner tester.
		ar.marshal(xml);
		RepositoryObject ro = new RepositoryObject("Application Relationship", "CHASE_AR", "tester");
		ro.setAttribute("XML_String", xml.toString());
		// The login comes before the object is added to the repository.
		ManagerAPI.loginByClient();
		ManagerAPI.addObjWithAttrsToRep(ro);

		JFrame frame = onEdt(() -> new JFrame("chase"));
		RelatedDataConnector related = onEdt(() -> {
			NavigationControl nc = new NavigationControl();
			nc.setWindowInstance(frame);
			return new RelatedDataConnector(nc, BaseConnectorType_ENUM.BASELINE);
		});
		BaseRelatedConnModel model = related.getRelatedConnectorModel();
		model.setConnector(related); // as its connector data panel does
		// A generic JDBC connection with user app and the same Derby connect string as the
		// file-backed database.
		model.setConnection(new RDBDataConnection(CompareProConnectionType_ENUM.JDBC_GENERIC, "", "", "", "app", "", "jdbc:derby:" + db + ";user=APP"));
		model.setDrivingTable("APP.CUSTOMER");
		// Both the foreign-key chase and the application-relationship chase are switched on; the
		// latter reads CHASE_AR from the working repository.
		model.setUseRI(true);
		model.setUseAR(true);
		model.setAR_Repository(ManagerAPI.getWorkingRepository());
		model.setARSpecName("CHASE_AR");
		List<String> tables = new ArrayList<>();
		// Running the extract returns the chased tables as meta records, collected here by
		// schema-qualified name.
		for (BaseMetaRecord r : model.getCompareProChaseResultByExtract().getMetaRecordList())
			tables.add(((RDBMetaRecord) r).getSchemaQualifiedName());
		// The expected order puts the driving table first, then the foreign-key tables, then the
		// table reached through the application relationship.
		assertEquals(List.of("APP.CUSTOMER", "APP.ORDERS", "APP.ITEMS", "APP.NOTES"), tables, "AUDIT is not related");
		// Four nodes and three links: two foreign keys plus the application relationship.
		assertEquals(List.of(4, 3), drawn(frame, related), "nodes and links");
		assertTrue(model.getTableStatusMap().isReachable("APP.ITEMS"), "over two foreign keys");
		assertTrue(model.getTableStatusMap().isReachable("APP.NOTES"), "through the application relationship");
		// the source step lists the application relationship with its owner beside the name
		CWTableModel ars = onEdt(() -> new Related3_BaselineSelectorPanel(related).getmdlAR());
		// Row 0 holds the name in column 0 and the owner in column 1.
		assertEquals(List.of("CHASE_AR", "tester"), List.of(ars.getValueAt(0, 0), ars.getValueAt(0, 1)));
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}
}
