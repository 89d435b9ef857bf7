/*
 * Connector whose source side is a null source. It has a single data panel, no tables and no
 * generated names, and it fills the sub-model with fixed values: TCP, an empty access module and
 * connect string, and the connection name "Null_Source". The TYPES table pairs each data type with
 * a subtype object; setIndex selects a row by data type, and getHelpFileName and getTypeNames read
 * from that table. Construction sets the connector type and helper, then the mode, then visibility
 * defaults that depend on the mode. Showing the data panel replaces the parent's contents with
 * NullSourcePanel1, writes the fixed connection values and then clears the project's dirty flag.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.CommProtocol_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.IProject;
import com.elnetec.dfdm.originaldataconnector.helpers.INullSourceConnectorHelper;

import java.awt.BorderLayout;
import java.awt.Container;

public class NullSourceConnector extends ConnectorType
{
	/**
	 * Row order matters: getTypeNames returns the display names in this order, and idxSubtype is a
	 * row index into this table.
	 */
	private Object[][] TYPES = new Object[][]
	 	{   {DataType_ENUM.NULL_SOURCE, new NullSourceSubType()}, 
	 		{DataType_ENUM.DB_2_UDB, new DB2SubType()},
			{DataType_ENUM.DB_2_UDB8, new DB2UDB8SubType()},
			{DataType_ENUM.ORACLE, new OracleSubType()},
			{DataType_ENUM.MS_SQL_7, new MSSQL7SubType()},
			{DataType_ENUM.SYBASE, new SybaseSubType()},
		};
 	/**
 	 * -1 means no subtype is selected, and getHelpFileName then returns an empty string.
 	 */
 	int idxSubtype = -1;
 	private static Integer supportedModes[] = {1, 2};

    private INullSourceConnectorHelper helper;

	/**
	 * The panel sequence holds just the data panel in every mode.
	 */
	private static final int[] ANY_ANY = new int[] {CONNECTOR_DATA_PANEL};

	private NullSourceConnector(IMasterModel masterModel)
	{
		super(masterModel);
		setConnectorType(ConnectorType_ENUM.NULL_SOURCE);
		
        //call a method in the factory to get the correct helper instance
        helper =
            connectorTypeHelper.createNullSourceConnectorHelper(this);
	}
	public NullSourceConnector(IMasterModel masterModel, int whichMode)
	{
		this(masterModel);
		setMode(whichMode);
		setDefaultValues();
	}

	
	/**
	 * Get the supported modes of this connector
	 * @return the supported modes
	 */
	public static Integer[] getSupportedModes()
	{
		return supportedModes;
	}

	/**
	 * Get the data types supported by this connector in the given mode.
	 * @param whichMode the data connector mode
	 * @return the data types for that mode
	 */
	public static DataType_ENUM[] getSupportedTypes(
		int whichMode)
	{
		// Source mode offers only NULL_SOURCE and target mode offers the five database types. Any
		// other mode falls back to NULL_SOURCE, and each call returns a new array.
		switch (whichMode)
			{
				case DataConnector.SOURCE_MODE :
					{
						return new DataType_ENUM[] {DataType_ENUM.NULL_SOURCE};
					}
				case DataConnector.TARGET_MODE :
					{
						return new DataType_ENUM[] {
							DataType_ENUM.DB_2_UDB, 
							DataType_ENUM.DB_2_UDB8,
							DataType_ENUM.ORACLE, 
							DataType_ENUM.MS_SQL_7,
							DataType_ENUM.SYBASE};
					}
				default :
					{
						return new DataType_ENUM[] {DataType_ENUM.NULL_SOURCE};
					}
			}

	}
	
	/**
	 * Get the display names of the subtypes of this connector, in the
	 * same order as the subtypes are held.
	 * @return the subtype display names
	 */
	public String[] getTypeNames()
	{
		// For example, names[0] is the display name of NULL_SOURCE and names[1] is the display
		// name of DB_2_UDB.
		String[] names = new String[TYPES.length];
		for(int i=0;i<names.length;i++)
			names[i] = dataModelHelper.getDisplayName((DataType_ENUM)TYPES[i][0]);
 		return names;
	}


	public void buildExistingTables()
	{

	}

	public int getGeneratedNameCount()
	{
		return 0;
	}

	int[] getPanelSequence()
	{
		return ANY_ANY;
	}

	public void resetGeneratedNameCounts()
	{
		// ignore
	}

	public void setGeneratedNameCount(int newGeneratedNameCount)
	{
		// ignore
	}
 
	void showPanel(int panelId, Container parent)
	{
		switch (panelId)
		{
			case CONNECTOR_DATA_PANEL :
			{
				showFirstPanel(parent);
				break;
			}
			default :
			{
				break;
			}
		}
		
		// The current panel is recorded for any id, including ids that left the parent untouched.
		setCurrentPanel(panelId);
        navControl.updateProgressWindow();
    }
    
    private void showFirstPanel(Container parent)
	{
		
		subModel.setDataConnectorStatus("");
		// Sessions are closed and the old children removed before the new panel is added; validate
		// runs after the add so the layout reflects the new panel.
		closeSessions();
		parent.removeAll();
		parent.add(new  NullSourcePanel1(this), BorderLayout.CENTER);
 		getSubModel().setConnectionName("Null_Source");
		helper.onShowFirstPanel();
		parent.validate();
		buildNullSourceConnector(getProject());
		setCurrentPanel(CONNECTOR_DATA_PANEL);
		navControl.updateProgressWindow();
		buildSelectedTable();
		// Runs after the connection values are written, so those writes do not leave the project
		// marked as changed.
		getSubModel().clearDirtyProject();
	}
	
	void buildSelectedTable()
	{

	}

	void buildNullSourceConnector(IProject project)
	{
		getSubModel().setCommProtocol(CommProtocol_ENUM.TCP);
		getSubModel().setAccessModule("");
		getSubModel().setDataType(getType());
		getSubModel().setConnectString("");
	}
	
	boolean validatePanel(int panelId)
	{
		return true;
	}
	
	public String getHelpFileName()
	{
		return (idxSubtype > -1 ? ((ISubType)TYPES[idxSubtype][1]).getHelpFileName() : "");
	}
	
	public boolean setIndex(DataType_ENUM type)
	{
		// Both the index and the sub-model's data type are reset first, so a failed lookup leaves
		// no subtype and a null data type. The first matching row wins, and a null type throws
		// NullPointerException.
		idxSubtype = -1;
		getSubModel().setDataType(null);
		for(int i=0;i<TYPES.length;i++)
		{
			if(type.equals(TYPES[i][0]))
			{
				idxSubtype = i;
				getSubModel().setDataType((DataType_ENUM)TYPES[i][0]);
				return true;
			}
		}
		return false;
	}
 	
	public void setDefaultValues()
	{
		super.setDefaultValues();
		// Source mode hides the metadata and shows the target action. The lookup, metadata-table,
		// editor and DPManager lookup modes hide both. Any other mode keeps the base class
		// defaults.
		switch(getMode())
		{
			case DataConnector.SOURCE_MODE:
			{
				setMetadataVisible(false);
				setTargetActionVisible(true);
	 			break;
	 		}
	 		case DataConnector.LOOKUP_MODE:
			case DataConnector.METADATA_TABLE_MODE:
			case DataConnector.CONNECTOR_EDITOR_MODE:
			case DataConnector.DPMANAGER_LOOKUP_MODE:
			{
				setMetadataVisible(false);
				setTargetActionVisible(false);
				break;
			}
	 		default:
	 		{
	 			break;
	 		}
		}
	}
	
	public boolean gotMetadataForAllTables()
	{
		return true;
	}
	
	public void buildRecordDefs()
	{
		return;
	}

	public boolean doFinish(Container container)
	{
		// Returns true whatever the base class returns.
		super.doFinish(container);
        return true;
	}
	
	public boolean isNullSource()
    {
	    // Returns false when the sub-model has no connection.
	    return getSubModel().getConnection() == null ? false : getSubModel().getConnection().isNullSource();
    }
}
