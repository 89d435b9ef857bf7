package com.elnetec.dfdm.uisupport.utilityapp;

import com.elnetec.dfdm.dataconnector.view.CWNameVerifier;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.originaldataconnector.USER1Panel;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This panel is used by the utility app to display the screen used by the user to connect to a datasource. 
 * 
 */
public class UtilityUserConnectPanel extends USER1Panel
{
	private static final long serialVersionUID = -2799275125763227838L;
	// The connectFlag is used to indicate that the user has successfully validated the connect information. It is set to
    // true when the user clicks the connect button, and that connection succeeds. It will be reset to false if the user
    // changes anything in the connect panel after having validated the connect.
    protected boolean connectValidatedFlag = false;

    /**
     * These hold the field values captured by the last successful Connect, and the document
     * listeners compare the live text against them. They stay null until then, and
     * equals(null) and equalsIgnoreCase(null) return false, so any edit before the first
     * validation clears connectValidatedFlag.
     */
    private String    validatedPassword        = null;
    private String    validatedUserid         = null;
    private String	  validatedConnectString  = null;
    /**
     * The button is created even when hasNextPanel is false. In that case it is never added to the
     * panel, so the null checks below always pass and only change a button that is not displayed.
     */
    private JButton btnNextAction = new JButton("Next >");
	private UtilityMainPanel parent;
	private boolean hasNextPanel =false;
	private GridBagConstraints navButtonGridBagConstraint = new GridBagConstraints();
    
	/**
	 * 
	 * Constructor
	 * 
	 * @param ct ConnectorType
	 * @param parent The parent reference to the utility main panel so the next button can be hooked
	 * @param hasNext indicates whether or not the connect dialog has a step following it
	 */
	public UtilityUserConnectPanel(ConnectorType ct, UtilityMainPanel parent, boolean hasNext)
	{
		super(ct);
		this.parent=parent;
		this.hasNextPanel=hasNext;
		// This must run after parent and hasNextPanel are assigned, because it reads hasNextPanel
		// and the Next listener calls parent.
		initializePanel();
		txtConnector.setInputVerifier(new CWNameVerifier());
	}

	/**
	 * 
	 * This method initialize the panel
	 * 
	 * 
	 */
	void initializePanel()
	{
		// This replaces the instance created by the field initializer. Insets are (top, left,
		// bottom, right), so Next sits in column 0, row 1, with 5 pixels of space on its left and
		// below it.
		navButtonGridBagConstraint = new GridBagConstraints();;
		
		navButtonGridBagConstraint.gridx = 0;
		navButtonGridBagConstraint.gridy = 1;
		navButtonGridBagConstraint.insets = new Insets(0, 5, 5, 0);
		
		// This block adds an listener to the password text box to track when the user changes it, so we can then
        // reset the flag that indicates that the connect operation was validated.
		txtPassword.getDocument().addDocumentListener(new DocumentListener()
        {
            /**
             * This method is called when a character is changed in text box. If the user changes the password
             * after entering it, then we need to perform validation again.
             */
            public void changedUpdate(DocumentEvent event)
            {
                // The comparison keeps case, so changing only the case of the password (for
                // example "abc" to "ABC") clears the connect validation. Once the flag is cleared,
                // typing the old value back does not set it again; only a successful Connect does.
                if(!new String(txtPassword.getPassword()).equals(validatedPassword))
                {
                    connectValidatedFlag = false;
                }
            }

            /**
             * This method is called when the initial password is displayed in the text box. If the user changes the password
             * after entering it, then we need to perform validation again.
             */
            public void insertUpdate(DocumentEvent event)
            {
                if(!new String(txtPassword.getPassword()).equals(validatedPassword))
                {
                    connectValidatedFlag = false;
                }
            }

            /**
             * This method is called when the initial password is removed from the text box. If the user changes the password
             * after entering it, then we need to perform validation again.
             */
            public void removeUpdate(DocumentEvent event)
            {
                if(!new String(txtPassword.getPassword()).equals(validatedPassword))
                {
                    connectValidatedFlag = false;
                }
            }
        });

		// The block of the code adds an listener to the userid text box to track when the user changes it, so we can then
        // reset the flag that indicates that the connect operation was validated.
		txtUserid.getDocument().addDocumentListener(new DocumentListener()
        {
            /**
             * This method is called when a character is changed in text box. If the user changes the userid
             * after entering it, then we need to perform validation again.
             */
            public void changedUpdate(DocumentEvent event)
            {
                // This check applies a case-insensitive rule, unlike the password listener, here
                // to the userid text.
                if(!txtUserid.getText().equalsIgnoreCase(validatedUserid))
                {
                    connectValidatedFlag = false;
                }
            }

            /**
             * This method is called when the initial userid is displayed in the text box. If the user changes the userid
             * after entering it, then we need to perform validation again.
             */
            public void insertUpdate(DocumentEvent event)
            {
                if(!txtUserid.getText().equalsIgnoreCase(validatedUserid))
                {
                    connectValidatedFlag = false;
                }
            }

            /**
             * This method is called when the initial userid is removed from the text box. If the user changes the userid
             * after entering it, then we need to perform validation again.
             */
            public void removeUpdate(DocumentEvent event)
            {
                if(!txtUserid.getText().equalsIgnoreCase(validatedUserid))
                {
                    connectValidatedFlag = false;
                }
            }
        });
        
		// The block of the code adds a listener to the connectString text box to track when the user changes it, so we can then
        // reset the flag that indicates that the connect operation was validated.
		txtConnectString.getDocument().addDocumentListener(new DocumentListener()
        {
            /**
             * This method is called when a character is changed in text box. If the user changes the connect String
             * after entering it, then we need to perform validation again.
             */
            public void changedUpdate(DocumentEvent event)
            {
                // This check applies the same case-insensitive rule to the connect string text.
                if(!txtConnectString.getText().equalsIgnoreCase(validatedConnectString))
                {
                    connectValidatedFlag = false;
                }
            }

            /**
             * This method is called when the initial connect String is displayed in the text box. If the user changes the connect String
             * after entering it, then we need to perform validation again.
             */
            public void insertUpdate(DocumentEvent event)
            {
                if(!txtConnectString.getText().equalsIgnoreCase(validatedConnectString))
                {
                    connectValidatedFlag = false;
                }
            }

            /**
             * This method is called when the initial connect String is removed from the text box. If the user changes the connect String
             * after entering it, then we need to perform validation again.
             */
            public void removeUpdate(DocumentEvent event)
            {
                if(!txtConnectString.getText().equalsIgnoreCase(validatedConnectString))
                {
                    connectValidatedFlag = false;
                }
            }
        });

        if(hasNextPanel)
		{
            // Minimum, maximum and preferred sizes are all set to 80x23, so the layout can neither
            // stretch nor shrink the button.
            btnNextAction.setMaximumSize(new Dimension(80, 23));
            btnNextAction.setMinimumSize(new Dimension(80, 23));
            btnNextAction.setPreferredSize(new Dimension(80, 23));
            btnNextAction.setMnemonic('N');
            
            // The next button isn't enabled until the Connect button has completed
            // successfully
            btnNextAction.setEnabled(false);
            
            btnNextAction.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Moving on from this panel is handed to the owning UtilityMainPanel.
                    parent.SetupActionPanel();
                }
            });
            // The button is placed with the constraint built above and returned by
            // getNavButtonGridBagConstraint.
            pnlConnectorSpecification.add(btnNextAction,navButtonGridBagConstraint);
		}
	}

    
    
    
    /**
     * This method is called when the user clicks the Connect button. The code validates the data on the panel.
     * If the validation succeeds then the connectFlag is set to true, the Next button is enabled, the validated
     * connect information is remembered and the user is told that the connection has been validated.
     * 
     * @param e - the ActionEvent that triggered the method call
     */
    protected void btnConnect_actionPerformed(ActionEvent e)
    {
        // Validate the connector data provided by the user.
    	if (validateConnectorData())
    	{
            // If the user had previously successfully connected, but then changed something, then the
            // connectFlag will be reset so we have to reenable the Next button.
            connectValidatedFlag = true;
            
            if(this.btnNextAction!=null)
            {
                // The button is enabled directly here; checkButtonStatus keeps it enabled only
                // while the required fields are present.
                btnNextAction.setEnabled(true);  
            }
            // These values come from subModel, not from the text fields. The listeners compare the
            // field text against them, so they only keep the flag set if the model matches what
            // the fields show.
            validatedConnectString = subModel.getConnectString();
            validatedUserid = subModel.getUserid();
            validatedPassword = new String(subModel.getPassword().getPassword());

            // No message is shown from this method when validation fails.
            CWOptionPane.showMessageDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
                    "Connection has been successfully validated", "Connection Validation", JOptionPane.INFORMATION_MESSAGE);
            
        }
        
        // If the user had enabled the name text field to alter the generated name, then we need to set the
        // generated name flag back to false so that the genName method is called to produce a unique
        // connection name.
        if(connector.isGeneratedName()){
        	// This runs whether or not validation succeeded.
        	connector.setGeneratedName(false);
        	subModel.setConnectionName("");
        }
    }
    
    /**
     * This method validates the connector data specified on the specific panel. It calls the
     * validateConnectorDataPanel method of the connector to perform the operation.
     * 
     * @return A boolean value indicating true if the connector data is valid, or false otherwise.
     */
    protected boolean validateConnectorData()
    {
        return connector.validateConnectorDataPanel();
    }

	/**
     * This method is used to enable or disable the Connect button, depending upon whether all mandatory data is
     * present on the panel. 
     */
    public void checkButtonStatus()
    {
        NavigationControl navControl = connector.getNavigationControl();
        boolean gotRequiredFields = gotRequiredFields();
        
        // The connect button is only enabled if all mandatory information is present.
        btnConnect.setEnabled(gotRequiredFields);
        // Next is enabled only when the required fields are present and the connect is validated,
        // which is the same as gotRequiredFields && connectValidatedFlag.
        if(this.btnNextAction!=null)
        {
            // The next button is enabled if all mandatory information is present, and the user has successfully
            // validated the connect information.
            btnNextAction.setEnabled(gotRequiredFields ? connectValidatedFlag : false);
        }
        // This runs on every status check, after the Connect and Next buttons have been updated.
        disableNavButtons(navControl);
    }

	/**
     * This method handles disabling the appropriate navigation buttons for this dialog, and then makes
     * the navigation button with index 5 visible again.
     * 
     * @param navControl - the <code>NavigationControl</code> instance to be modified.
     */
    protected void disableNavButtons(NavigationControl navControl)
    {
        super.disableNavButtons(navControl);

        // This call comes after the superclass call, so it is the last visibility setting applied
        // to navigation button 5.
        navControl.setButtonVisible(NavigationControl.CANCEL_BUTTON, true);    
    }
	public GridBagConstraints getNavButtonGridBagConstraint() {
		return navButtonGridBagConstraint;
	}
}
