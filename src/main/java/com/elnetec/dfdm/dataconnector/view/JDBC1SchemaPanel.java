package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.dataconnector.BaseRelationalConnector;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;

/**
 * Schema variant of the JDBC1 panel. Connection field edits are mirrored into both the model and
 * its RDBSchemaConnection.
 */
public class JDBC1SchemaPanel extends JDBC1Panel
{
	private static final long serialVersionUID = 1L;
	private final static String SHOW_ALL_BUTTON_TEXT = "Show All Schemas"; 
	private final static String SHOW_FILTER_BUTTON_TEXT = "Show Schema Filter";
	
	/**
	 * Standard constructor
	 * @param ct
	 */
	public JDBC1SchemaPanel(BaseRelationalConnector ct)
	{
		super(ct);
		// Runs only after super(ct) has completed.
		initialize();
	}

	/**
	 * Standard initialization.
	 */
	private void initialize()
	{
		super.setRBtnShowFilterText(SHOW_FILTER_BUTTON_TEXT); 
		super.setRBtnShowAllText(SHOW_ALL_BUTTON_TEXT);
	}

	/* (non-Javadoc)
	 * @see com.elnetec.dfdm.dataconnector.view.JDBC1Panel#setModelConnection()
	 */
	protected void setModelConnection()
	{
		// Creates the schema connection only once, so an existing one keeps its connection type.
		if(model.getRDBSchemaConnection() == null)
		{
			model.setRDBSchemaConnection(new RDBSchemaConnection());
			model.getRDBSchemaConnection().setConnectionType(connectorType.getConnectionType());
		}
	}
	
/**
	 * When any of the Database fields are updated, set each field
	 */
	protected void txtDatabase_caretUpdate(CaretEvent e)
	{	
		String text = ((JTextField)e.getSource()).getText();
		// Caret events also fire on plain cursor moves, so comparing first keeps the selection
		// from being cleared when the text hasn't changed. A missing schema connection throws
		// here.
		if(! text.equals(model.getRDBSchemaConnection().getDatabaseInstance()))
		{
			model.getRDBSchemaConnection().setDatabaseInstance(text); 
			model.setDatabaseInstance(text);
			// When isEdit() is false, a changed value invalidates the previously selected
			// structures.
			if(!connector.isEdit()){
				connector.getSelectedStructures().clear(); 
			}	
		}		
		checkNavigationButtonStatus();
	}

	/** 
	 * When any of the IP address fields are updated, set each field
	 */
	protected void txtIPAddress_caretUpdate(CaretEvent e)
	{
		String text = ((JTextField)e.getSource()).getText();
		// Unlike the database and port handlers, this one allows a missing schema connection: the
		// address goes on the model and the model creates the connection.
		if(model.getRDBSchemaConnection() != null)
		{
			if(! text.equals(model.getRDBSchemaConnection().getIPAddress()))
			{
				model.getRDBSchemaConnection().setIPAddress(text); 
				model.setIPAddress(text); 
				if(!connector.isEdit()){
					connector.getSelectedStructures().clear(); 
				}	
			}
		}
		else
		{
			model.setIPAddress(text); 
			model.createConnection();  
		}
		checkNavigationButtonStatus();
	}

	/**
	 * When any of the Port Address fields are updated, set each field
	 */
	protected void txtPort_caretUpdate(CaretEvent e)
	{
		String text = ((JTextField)e.getSource()).getText();
		if(! text.equals(model.getRDBSchemaConnection().getPort()))
		{
			model.getRDBSchemaConnection().setPort(text); 
			model.setPort(text);
			if(!connector.isEdit()){
				connector.getSelectedStructures().clear(); 
			}	
		}
		checkNavigationButtonStatus();
	}

	/**
	 * When any of the UserID fields are updated, set each field.
	 */	
	protected void txtUserid_caretUpdate(CaretEvent e)
	{
		String text = ((JTextField)e.getSource()).getText();
		// There is no change check here: every caret event rewrites the user ID, and the selection
		// is never cleared.
		model.setUserID(text); 
		model.getRDBSchemaConnection().setUserID(text); 
		checkNavigationButtonStatus();
	}

	/**
	 * When any of the Connector Name fields are updated, set each field.
	 */
	protected void txtConnector_caretUpdate(CaretEvent e)
	{
		String text = ((JTextField)e.getSource()).getText();
		if(model.getRDBSchemaConnection() != null)
		{
			// Compares against the model's name, not the schema connection's.
			if(! text.equals(model.getconnectionName()))
			{
				model.getRDBSchemaConnection().setName(text); 
				model.setconnectionName(text);  
			}
		}
		else
		{
			model.setconnectionName(text); 
			model.createConnection();
		}
		checkNavigationButtonStatus();
	}

	/**
	 * On caret updates of the password field, the field is
	 * passed to the model.
	 * 
	 * @param e
	 */
	protected void txtPassword_caretUpdate(CaretEvent e)
	{
		JPasswordField pswd;
		pswd = (JPasswordField) e.getSource();
		// The field itself, not its text, is handed to the model.
		model.setPassword(pswd);
		checkNavigationButtonStatus();
	}
}
