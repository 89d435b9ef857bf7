/*
 * Abstract base for COBOL metadata readers that turns the connector's metadata output into
 * MetadataEntry objects. The constructor keeps the master model and its data model helper and
 * stores the navigation control. A connector must be set with setConnector before
 * addMetadataEntries runs. That method validates the connector panel, asks the connector for
 * metadata strings, adding a condense option when isCondenseSelected is true, and unmarshals each
 * string through the helper. It then appends the entries and closes the connector's sessions in
 * finally.
 */
package com.elnetec.dfdm.originaldataconnector;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.datamodel.IMasterModel;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.RecordDefSet;
import com.elnetec.dfdm.datamodel.RecordInstance;
import com.elnetec.dfdm.datamodel.RuleSet;
import com.elnetec.dfdm.datamodel.helper.IDataConnectorSubModel;
import com.elnetec.dfdm.datamodel.helper.IDataModelHelper;
import com.elnetec.dfdm.uisupport.ExceptionDialog;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.xml.sax.SAXException;

public abstract class CobolMetadataBase implements ICobolMetadata
{
	protected IDataModelHelper dataModelHelper = null;
	protected NavigationControl navControl = null;
	protected IMasterModel masterModel = null;
	/**
	 * Set only through setSubModel; the constructor leaves it null.
	 */
	protected IDataConnectorSubModel subModel = null;
	/**
	 * addMetadataEntries dereferences this both before the try and in finally, so it must be set
	 * first.
	 */
	protected ConnectorType connector = null;
	
	public CobolMetadataBase(IMasterModel masterModel, NavigationControl navControl)
	{
		this.masterModel = masterModel;
		this.dataModelHelper = masterModel.getDataModelHelper();
		init( navControl );
	}
	
	private void init(NavigationControl navControl)
	{
		setNavigationControl( navControl );
	}        

	@Override
	public void addMetadataEntries(List<MetadataEntry> entryList)
	{
		// Returns before the try, so no metadata is fetched and closeSessions is not called on
		// this path.
		if (!connector.validateConnectorDataPanel())
		{
			return;
		}

		try
		{
			String options = null;

			// options stays null unless condense is selected, and is passed as the third argument
			// of getMetaData.
			if (isCondenseSelected())
			{
				options = new String( "CONDENSE=YES;" );    //$NON-NLS-1$
			}

			Vector<String> results = connector.getMetaData( "", "" , options );    //$NON-NLS-1$ //$NON-NLS-2$
			
			// One entry collects the RecordDef, RuleSet and RecordInstance found across all
			// results; a later item of the same kind replaces an earlier one.
			MetadataEntry me = new MetadataEntry( );	
			
			Iterator<String> itr = results.iterator();
			while ( itr.hasNext() )
			{
				String result = itr.next();
			
				Object item = dataModelHelper.unmarshalDataModelEntry( result );
				
				if ( item instanceof RecordDef )
				{
					RecordDef recordDef = (RecordDef) item;
					me.setRecordDef( recordDef );
					me.setSource( 1 );
				}
				else if ( item instanceof RecordDefSet )
				{
					RecordDefSet recordDefSet = (RecordDefSet) item;
					addMetadataEntries( entryList, recordDefSet );
				}
				else if ( item instanceof RuleSet )
				{
					RuleSet ruleSet = (RuleSet) item;
					me.setRuleSet( ruleSet );
				}
				else if ( item instanceof RecordInstance )
				{
					RecordInstance recordInstance = (RecordInstance) item;
					me.setRecordInstance( recordInstance );
				}
			}
			
			// The combined entry is added only if a RecordDef arrived, so a RuleSet or
			// RecordInstance without one is dropped. Set members are added first: a RecordDefSet
			// of 2 defs followed by a RecordDef yields 3 entries, with the combined one last.
			if (me.getRecordDef() != null)
			{
				entryList.add( me );
			}
		}
		catch (CWException e)
		{
			// Errors are shown in a dialog, not rethrown; entries already appended from a
			// RecordDefSet stay in entryList.
			ExceptionDialog.showCWException(e);
		}
		catch (IOException e)
		{
			// IOException and SAXException are both wrapped in a CWDataConnectorException with
			// code 100000.
			ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
		}
		catch (SAXException e)
		{
			ExceptionDialog.showCWException(new CWDataConnectorException(100000, e));
		}
		finally
		{
			// Runs after success or any of the caught failures.
			this.connector.closeSessions();
		}
	}

	private void addMetadataEntries(List<MetadataEntry> entryList, RecordDefSet recordDefSet)
		{
		// Each RecordDef in the set becomes its own entry, holding only that definition with no
		// rule set, instance or source value.
		List<RecordDef> recordDefs = recordDefSet.getRECORDDEF();
		Iterator<RecordDef> itr = recordDefs.iterator();
			while (itr.hasNext())
			{
			RecordDef recordDef = itr.next();
			MetadataEntry me = new MetadataEntry();
			me.setRecordDef(recordDef);
			entryList.add(me);
			}
		}
		
	public ConnectorType getConnector()
		{
		return this.connector;
		}

	public void setConnector(ConnectorType type)
	{
	this.connector = type;
	}

	public NavigationControl getNavigationControl()
	{
		return navControl;
	}

	public void setNavigationControl( NavigationControl control )
	{
		navControl = control;
	}

	public IDataConnectorSubModel getSubModel( )
	{
		return subModel;
	}
	
	public void setSubModel( IDataConnectorSubModel model )
	{
		subModel = model;
	}


}
