/*
 * Builds the read-only table model shown on the meta info tab for a set of baseline data
 * connections, choosing one of three nested models from the kind of connection found first in the
 * set. Each nested model stores the set, sets its column headers and then fills one row per
 * matching meta record or structure, passing the record with the row. Each model also pins its
 * column widths through adjustColumnWidths once a JTable is showing it. Every connection in the
 * set is cast to the type the chosen model expects, so the set must hold a single kind of
 * connection.
 */
package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.AbstractDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.AbstractMetaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.DataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBStoredProcedure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTableStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTrigger;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BaselineDataConnectionSet;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.dataconnector.messageresources.DataConnectorGUILiteralStrings;
import com.elnetec.dfdm.datamodel.TableView_ENUM;
import com.elnetec.dfdm.uisupport.CWTableModel;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Factory to manufacture the necessary table model used to display in the meta
 * info tab.
 * 
 */
public class MetaInfoTableModelFactory
{

	/**
	 * Returns the model for the first connection that is a JDBC, file-based or schema connection,
	 * tested in that order; for example, a set whose list starts with a file-based connection
	 * yields a FileMetaInfoModel.
	 */
	public static CWTableModel buildMetaInfoTableModel(BaselineDataConnectionSet dataConnSet)
	{
		List<AbstractDataConnection> connList = dataConnSet.getDataConnectionList();
		// Only the first connection of a known kind decides; the chosen model then reads every
		// connection in the set on its own.
		for (AbstractDataConnection dataConn : connList)
		{
			if (dataConn instanceof JDBCDataConnection)
			{
				return new RDBMetaInfoModel(dataConnSet);
			}
			else if (dataConn instanceof FileBasedDataConnection)
			{
				return new FileMetaInfoModel(dataConnSet);
			}
			else if (dataConn instanceof RDBSchemaConnection)
			{
				return new SchemaMetaInfoModel(dataConnSet);
			}
		}
		// Reached when the list is empty or holds none of the three kinds, so callers must handle
		// a null model.
		return null;
	}

	/**
	 * Used to model the meta info of a RDB connection
	 */
	static class RDBMetaInfoModel extends CWTableModel implements IAdjustColumnModelWidth
	{
		private static final long serialVersionUID = -96547844190693697L;

		/**
		 * Set whose connections are read by createRow, which the constructor calls.
		 */
		private BaselineDataConnectionSet _dConnSet = null;

		/**
		 * Headers must be set before createRow so each added row lines up with the two columns.
		 */
		public RDBMetaInfoModel(BaselineDataConnectionSet dConnSet)
		{
			super();
			_dConnSet = dConnSet;
			setColumnIdentifiers(getColumnNames());
			createRow();
		}

		private Vector<String> getColumnNames()
		{
			Vector<String> vec = new Vector<String>();
			vec.add(DataConnectorGUILiteralStrings.getFormattedMessage(
					"Dataconnector_View_MetaInfoTableModelFactory_TableOrView", null)); //$NON-NLS-1$
			vec.add(DataConnectorGUILiteralStrings.getFormattedMessage("Dataconnector_View_MetaInfoTableModelFactory_Type", //$NON-NLS-1$
					null));
			return vec;
		}

		/**
		 * Walks every meta record of every connection and builds one row per record: the display
		 * name, then the table-or-view label.
		 */
		private void createRow()
		{
			List<AbstractDataConnection> dataConnLst = _dConnSet.getDataConnectionList();
			Iterator<AbstractDataConnection> itr = dataConnLst.iterator();
			while (itr.hasNext())
			{
				DataConnection dataConn = (DataConnection) itr.next();
				List<BaseMetaRecord> metaRecLst = dataConn.getMetaRecordList();
				Iterator<BaseMetaRecord> metaRecItr = metaRecLst.iterator();
				while (metaRecItr.hasNext())
				{
					BaseMetaRecord item = metaRecItr.next();
					Vector<String> rowData = new Vector<String>();
					RDBMetaRecord mRec = null;
					if (item instanceof RDBMetaRecord)
					{
						mRec = (RDBMetaRecord) item;
						StringBuffer strbuff = new StringBuffer();
						// A record with a schema shows its schema-qualified name; a record without
						// one shows only its bare name.
						if (mRec.getSchema() != null)
						{
							strbuff.append(mRec.getSchemaQualifiedName());
						}
						else
						{
							strbuff.append(mRec.getName());
						}
						rowData.addElement(strbuff.toString());
						rowData.addElement(getTableTypeAsDisplayString(mRec));
						setColumnIdentifiers(getColumnNames());
					}

					// The record goes in with the row so the row can later be traced back to its
					// meta record.
					addRow(rowData, mRec);
				}
			}
		}

		/**
		 * Any value other than TableView_ENUM.TABLE is shown as "View".
		 */
		private String getTableTypeAsDisplayString(RDBMetaRecord mRec)
		{
			if (mRec.getTableOrView().equals(TableView_ENUM.TABLE))
				return "Table"; //$NON-NLS-1$
			return "View"; //$NON-NLS-1$
		}

		/**
		 * Equal preferred, minimum and maximum widths fix the columns at 275 and 100 pixels so the
		 * user cannot resize them; the table needs at least two columns.
		 */
		public void adjustColumnWidths(JTable table)
		{
			int[] colWidths = new int[] { 275, 100 };
			TableColumnModel tcModel = table.getColumnModel();
			for (int i = 0; i < colWidths.length; i++)
			{
				TableColumn column = tcModel.getColumn(i);
				column.setPreferredWidth(colWidths[i]);
				column.setMaxWidth(colWidths[i]);
				column.setMinWidth(colWidths[i]);
			}

		}
	}

	/**
	 * Used to model the meta info of a File connection
	 */
	public static class FileMetaInfoModel extends CWTableModel implements IAdjustColumnModelWidth
	{

		private BaselineDataConnectionSet _dConnSet = null;

		/**
		 * Single "Name" column; rows come from createRow after the header is in place.
		 */
		public FileMetaInfoModel(BaselineDataConnectionSet dConnSet)
		{
			super();
			_dConnSet = dConnSet;
			setColumnIdentifiers(getColumnNames());
			createRow();
		}

		private Vector<String> getColumnNames()
		{
			Vector<String> vec = new Vector<String>();
			vec.add(DataConnectorGUILiteralStrings.getFormattedMessage("Dataconnector_View_MetaInfoTableModelFactory_Name", //$NON-NLS-1$
					null));
			return vec;
		}

		/**
		 * Only FileBasedMetaRecord entries add a row, each holding the file name with the record
		 * passed alongside; other records are passed over.
		 */
		private void createRow()
		{
			List<AbstractDataConnection> dataConnLst = _dConnSet.getDataConnectionList();
			Iterator<AbstractDataConnection> itr = dataConnLst.iterator();
			while (itr.hasNext())
			{
				DataConnection dataConn = (DataConnection) itr.next();
				List<BaseMetaRecord> metaRecLst = dataConn.getMetaRecordList();
				Iterator<BaseMetaRecord> metaRecItr = metaRecLst.iterator();
				while (metaRecItr.hasNext())
				{
					BaseMetaRecord item = metaRecItr.next();
					Vector rowData = new Vector();
					if (item instanceof FileBasedMetaRecord)
					{
						FileBasedMetaRecord mRec = (FileBasedMetaRecord) item;
						rowData.addElement(mRec.getName());
						addRow(rowData, mRec);
					}
				}
			}
		}

		/**
		 * Fixes the single column at 375 pixels by making preferred, minimum and maximum widths
		 * equal.
		 */
		public void adjustColumnWidths(JTable table)
		{
			TableColumnModel tcModel = table.getColumnModel();
			TableColumn column = tcModel.getColumn(0);
			column.setPreferredWidth(375);
			column.setMaxWidth(375);
			column.setMinWidth(375);
		}

	}

	/**
	 * Used to model the meta info of a Schema connection
	 */
	public static class SchemaMetaInfoModel extends CWTableModel implements IAdjustColumnModelWidth
	{
		private static final long serialVersionUID = -2632348590448791024L;
		private BaselineDataConnectionSet _dConnSet = null;

		/**
		 * getColumnNames reads the same set as createRow, so the field must be assigned before
		 * either call.
		 */
		public SchemaMetaInfoModel(BaselineDataConnectionSet dConnSet)
		{
			super();
			_dConnSet = dConnSet;
			setColumnIdentifiers(getColumnNames());
			createRow();
		}

		/**
		 * Reads meta structures rather than meta records; schemas, stored procedures, triggers and
		 * table structures each add a one-cell row with the structure's name, and other structure
		 * types are passed over.
		 */
		private void createRow()
		{
			List<AbstractDataConnection> dataConnLst = _dConnSet.getDataConnectionList();
			Iterator<AbstractDataConnection> itr = dataConnLst.iterator();
			while (itr.hasNext())
			{
				RDBSchemaConnection dataConn = (RDBSchemaConnection) itr.next();
				List<AbstractMetaStructure> metaRecLst = dataConn.getMetaStructureList();
				Iterator<AbstractMetaStructure> metaRecItr = metaRecLst.iterator();
				while (metaRecItr.hasNext())
				{
					AbstractMetaStructure item = metaRecItr.next();
					Vector rowData = new Vector();
					if (item instanceof RDBSchemaStructure)
					{
						RDBSchemaStructure mRec = (RDBSchemaStructure) item;
						rowData.addElement(mRec.getName());
						addRow(rowData, mRec);
					}
					else if (item instanceof RDBStoredProcedure)
					{
						RDBStoredProcedure mRec = (RDBStoredProcedure) item;
						rowData.addElement(mRec.getName());
						addRow(rowData, mRec);
					}
					else if (item instanceof RDBTrigger)
					{
						RDBTrigger mRec = (RDBTrigger) item;
						rowData.addElement(mRec.getName());
						addRow(rowData, mRec);
					}
					else if (item instanceof RDBTableStructure)
					{
						RDBTableStructure mRec = (RDBTableStructure) item;
						rowData.addElement(mRec.getName());
						addRow(rowData, mRec);
					}
				}
			}
		}

		/**
		 * The header is the label for the kind of structure found last; when no structure sets a
		 * label, for example when every list is empty, it falls back to "Name".
		 */
		private Vector<String> getColumnNames()
		{
			Vector<String> vec = new Vector<String>();
			getStructureColumnNames(vec);
			if (vec.isEmpty())
			{
				vec.addElement(DataConnectorGUILiteralStrings.getFormattedMessage("Dataconnector_View_MetaInfoTableModelFactory_Name", //$NON-NLS-1$
						null));
			}
			return vec;
		}

		public void adjustColumnWidths(JTable table)
		{
			TableColumnModel tcModel = table.getColumnModel();
			TableColumn column = tcModel.getColumn(0);
			column.setPreferredWidth(375);
			column.setMaxWidth(375);
			column.setMinWidth(375);
		}

		/**
		 * Fills vec with a single header label for the kind of the last structure across all
		 * connections.
		 */
		private void getStructureColumnNames(Vector<String> vec)
		{
			List<AbstractDataConnection> dataConnLst = _dConnSet.getDataConnectionList();
			Iterator<AbstractDataConnection> itr = dataConnLst.iterator();
			while (itr.hasNext())
			{
				RDBSchemaConnection dataConn = (RDBSchemaConnection) itr.next();
				List<AbstractMetaStructure> metaRecLst = dataConn.getMetaStructureList();
				Iterator<AbstractMetaStructure> metaRecItr = metaRecLst.iterator();
				while (metaRecItr.hasNext())
				{
					AbstractMetaStructure item = metaRecItr.next();
					// Clearing before each structure keeps at most one label, so the last
					// structure decides; if it is of none of the four kinds, vec is left empty and
					// the caller uses its fallback.
					vec.clear();
					if (item instanceof RDBSchemaStructure)
					{
						vec.addElement(DataConnectorGUILiteralStrings
								.getFormattedMessage("Dataconnector_View_MetaInfoTableModelFactory_Schema", //$NON-NLS-1$
										null));
					}
					else if (item instanceof RDBStoredProcedure)
					{
						vec
								.addElement(DataConnectorGUILiteralStrings
										.getFormattedMessage(
												"Dataconnector_View_MetaInfoTableModelFactory_StoredProcedure", //$NON-NLS-1$
												null));
					}
					else if (item instanceof RDBTableStructure)
					{
						vec
								.addElement(DataConnectorGUILiteralStrings
										.getFormattedMessage(
												"Dataconnector_View_MetaInfoTableModelFactory_TableStructure", //$NON-NLS-1$
												null));
					}
					else if (item instanceof RDBTrigger)
					{
						vec.addElement(DataConnectorGUILiteralStrings.getFormattedMessage(
								"Dataconnector_View_MetaInfoTableModelFactory_Trigger", //$NON-NLS-1$
								null));
					}
				}
			}
		}
	}
}
