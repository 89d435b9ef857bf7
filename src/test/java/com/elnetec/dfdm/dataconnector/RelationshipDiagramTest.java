package com.elnetec.dfdm.dataconnector;

import static com.elnetec.dfdm.uisupport.GuiTestSupport.find;
import static com.elnetec.dfdm.uisupport.GuiTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.comparedatamodel.BaseConnectorType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.connectortype.UDB2ConnType;
import com.elnetec.dfdm.dataconnector.view.Related4_RelationshipPanel;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipLink;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipNode;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipView;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.RelationshipViewPnl;
import com.elnetec.dfdm.dataconnector.view.jgorelationship.TableStatusHashMap;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.datamodel.concrete.RelationshipSet;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.nwoods.jgo.JGoDocument;
import com.nwoods.jgo.JGoListPosition;
import com.nwoods.jgo.JGoObject;

import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/** Job 18: the related connector shows the tables of a chase and their relationships as a diagram. */
class RelationshipDiagramTest
{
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
		for (String t : new String[] { "CUSTOMER", "ORDERS", "ITEMS", "AUDIT" })
			tables.add(new RDBMetaRecord("APP", t, TableView_ENUM.TABLE));
		RelationshipSet rels = new RelationshipSet();
		rels.setDrivingTableName("APP.CUSTOMER");
		rels.addRelationship(new Relationship("false", "1", "APP.CUSTOMER", "DB", "false", "false", "FK_ORD", "false", "false", "APP.ORDERS", "false", "*"));
		rels.addRelationship(new Relationship("false", "0", "APP.ORDERS", "USER", "false", "false", "AR_ITEM", "false", "false", "APP.ITEMS", "false", "*"));
		rels.addRelationship(new Relationship("false", "1", "APP.AUDIT", "DB", "false", "false", "FK_AUD", "true", "false", "APP.AUDIT", "false", "*"));
		related.getRelatedConnectorModel().setRelationshipInfo(tables, rels);

		Related4_RelationshipPanel panel = onEdt(() -> {
			Related4_RelationshipPanel p = new Related4_RelationshipPanel(related);
			frame.getContentPane().add(p);
			frame.setSize(900, 650);
			frame.setVisible(true);
			p.getRbtnGraphical().doClick(0);
			return p;
		});
		JGoDocument doc = onEdt(() -> find(find(panel, RelationshipViewPnl.class), RelationshipView.class).getDocument());
		int nodes = 0, links = 0;
		for (JGoListPosition pos = doc.getFirstObjectPos(); pos != null; pos = doc.getNextObjectPosAtTop(pos))
		{
			JGoObject o = doc.getObjectAtPos(pos);
			nodes += o instanceof RelationshipNode ? 1 : 0;
			links += o instanceof RelationshipLink ? 1 : 0;
		}
		assertEquals(4, nodes);
		assertEquals(3, links);

		TableStatusHashMap status = related.getRelatedConnectorModel().getTableStatusMap();
		assertTrue(status.isReachable("APP.CUSTOMER"));
		assertTrue(status.isReachable("APP.ORDERS"));
		assertTrue(status.isReachable("APP.ITEMS"), "reached through the application relationship");
		assertFalse(status.isReachable("APP.AUDIT"));
		assertTrue(related.validatePanel(4));
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}
}
