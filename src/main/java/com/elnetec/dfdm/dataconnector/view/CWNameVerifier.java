package com.elnetec.dfdm.dataconnector.view;

import com.elnetec.dfdm.cwexception.CWDataConnectorException;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.UISupportRuntimeException;

import java.awt.Component;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * This class extends InputVerifier and verifies entity names
 *
 */
public class CWNameVerifier extends InputVerifier {
    /**
     * This boolean determined whether we may have blank names
     */
    private boolean allowsblanks = true;
    /**
     * This boolean determined whether we may have empty names
     */
    private boolean allowsEmpty = true;
    /**
     * This is a reference to the parent window
     */
    Component _parentComponent = null;

    /**
     * Constructor
     */
    public CWNameVerifier() {
        super();
    }

    /**
     * This constructor takes the parent component as the parameter
     *
     * @param parentComponent the parent component
     */
    public CWNameVerifier(Component parentComponent) {
        super();
        _parentComponent = parentComponent;
    }

    /**
     * This constructor takes the flag, allowsblanks, and the parent component as parameters
     *
     * @param allowsblanks - determined whether we may have blank names
     * @param parentComponent - a reference to the parent component
     */
    public CWNameVerifier(boolean allowsblanks, Component parentComponent) {
        super();
        this.allowsblanks = allowsblanks;
        _parentComponent = parentComponent;
    }

    /**
     * This constructor takes the flags, allowsblanks and allowsempty, and the parent component as parameters
     *
     * @param allowsblanks - determined whether we may have blank names
     * @param allowsempty - determined if we may have empty names
     * @param parentComponent - a reference to the parent component
     */
    public CWNameVerifier(boolean allowsblanks,boolean allowsempty,Component parentComponent) {
        super();
        this.allowsblanks = allowsblanks;
        this.allowsEmpty = allowsempty;
        _parentComponent = parentComponent;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.InputVerifier#verify(javax.swing.JComponent)
     */
    public boolean verify(JComponent input) {
        // Only JTextField inputs are accepted; any other component fails the cast.
        JTextField tf = (JTextField)input;
        String value = tf.getText();
        
        // The allowsEmpty check is reached only when allowsblanks is false. A blank here means
        // exactly one space, so "  " (two spaces) is rejected.
        if (isValidName(value)) {
         	return true;
         }
         else if (allowsblanks) {
             if (value.equals("") || value.equals(" ")) {
                 return true;
             }
          }
         else if (allowsEmpty) {
     		if (value.equals("")) {
     			return true;
     		}
     	}
         return(false);
    }

	/**
	 * A valid name is non-empty, starts with a letter and continues with letters, digits or '_'.
	 * For example, "a_1" passes, while "1a", "_a" and "a-b" fail. Character.isLetter also accepts
	 * non-ASCII letters.
	 */
	public boolean isValidName(String name) {
        if (name.length() == 0)
            return false;
        for (int idx = 0; idx < name.length(); idx++)
        {
        	char chr = name.charAt(idx);
        	if (idx == 0)
        	{
        		if (!Character.isLetter(chr))
        	 		return false;
        	}
            if (!Character.isLetterOrDigit(chr)  && (chr != '_'))
                return false;
        }
        return true;
	}    
    /*
     * (non-Javadoc)
     * @see javax.swing.InputVerifier#shouldYieldFocus(javax.swing.JComponent)
     */
    public boolean shouldYieldFocus(JComponent input) {
        boolean yield;
        if(verify(input)) {
            yield = true;
        } else {
            JTextField tf = (JTextField)input;
            Object[] args = new Object[] {tf.getText()};
            // The verifier is removed while the message dialog is up, so the focus change caused
            // by the dialog does not call back into this method. It is reinstalled afterwards.
            input.setInputVerifier(null);
            try {
                CWOptionPane.showMessageDialog(_parentComponent, 100007, args, 0,
                        CWDataConnectorException.getResourceBundle());
            } catch (UISupportRuntimeException e) {
                input.requestFocus(
                    false);
                return true;
            }
            input.setInputVerifier(this);
            input.requestFocus(
                true);
            yield = false;
        }
        return yield;
    }
}
