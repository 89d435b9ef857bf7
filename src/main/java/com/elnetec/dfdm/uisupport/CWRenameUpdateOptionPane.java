package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A warning dialog with Rename, Update and Cancel buttons and a text field for a new name.
 */
public class CWRenameUpdateOptionPane extends JOptionPane
{
    public static final String RENAME = "Rename";

    public static final String UPDATE = "Update";

    public static final String CANCEL = "Cancel";

    /**
     * Created on first use and then reused by every caller, so settings made on it carry over
     * between dialogs.
     */
    private static CWRenameUpdateOptionPane optionPane = null;

    /**
     * This is the main constructor for this class.
     */

    public CWRenameUpdateOptionPane()
    {
        super();

        setMessageType(WARNING_MESSAGE);
        // Because custom options are set below, the buttons come from that array rather than from
        // this option type.
        setOptionType(OK_CANCEL_OPTION);
        // The order matters: the message text names options[0] as the rename button and options[1]
        // as the update button.
        setOptions(new String[]
        { RENAME, UPDATE, CANCEL });
        setInitialValue(UPDATE);
        setWantsInput(true);
    }

    /**
     * Gets an instance of the Rename/Update Option Pane
     * 
     * @return CWRenameUpdateOptionPane the instance of the rename for update
     */
    public static CWRenameUpdateOptionPane getInstance()
    {
        if (optionPane == null)
        {
            optionPane = new CWRenameUpdateOptionPane();
        }
        return optionPane;
    }

    public int showNewNameDialog(IDataModelNamedEntry pObject)
    {
        // The previous mode is saved so that the finally block can restore it, even when the
        // dialog throws.
        boolean multiCmdModeState =
                ManagerAPI.isMultipleCommandMode();

        try
        {
            // Multiple command mode is switched off while the dialog is shown
            ManagerAPI.setMultipleCommandMode(false);
            // Pre-fills the input field with the current name
            this.setInitialSelectionValue(pObject.getName());

            // Strips out the object name for the type of object without the package descriptor
            String objString = pObject.getClass().getName();

            // Example: "a.b.Table" becomes "Table". A name with no dot gives lastIndexOf -1 and is
            // kept whole.
            objString = objString.substring(objString.lastIndexOf('.') + 1);
            setMessage("A " + objString
                    + " by this name already exists in this conversion.\n"
                    + "Provide a new name and press <" + getOptions()[0].toString()
                    + ">.\n"
                    + "Or, press <" + getOptions()[1].toString()
                    + "> to update the existing object.");

            JDialog dialog = this.createDialog(NavigationControl.getCurrentInstance().getWindowInstance(),
                    "Duplicate name found - " + pObject.getName());
            // The dialog is modal, so this blocks until a button is pressed or the window is
            // closed.
            dialog.show();
            dialog.dispose();

            // Pressed RENAME button, so set the new name
            if (RENAME.equals(getValue()))
            {
                // The text entered in the input field is cast to String and becomes the object's
                // new name.
                pObject.setName((String)getInputValue());

                return 0;
            }
            else if (UPDATE.equals(getValue()))
            {
                return 1;
            }
            // Cancel, closing the window, or any other value all return 2.
            return 2;
        }
        finally
        {
            ManagerAPI.setMultipleCommandMode(multiCmdModeState);
        }
    }
}
