package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.managerapi.ManagerAPI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;

/**
 * This class contains a series of replacements for "showXXXX(...)" JOptionPane
 * dialogs. It allows a custom icon to be specified and centers the dialog on the screen
 * (somewhat non-standard). It also has the ability to set values for a checkbox
 *
 */

public class CWOptionPane extends JOptionPane
{
    // Static variables are used to manage communication with the dialogs that are created
    // for communication between the "CWOptionPane" class and the dialog class.
    // Set up checkbox and the method which handles the 'show again' message

    static final JCheckBox chkShowMessage = new JCheckBox();

    /**
     * Set to true only after a checkbox dialog closes with the box ticked. It stays true until
     * checkMessageDialog sees a different message number and clears it.
     */
    static boolean chkShowMessageSelected = false;

    /**
     * The number last shown through the checkbox-aware showMessageDialog. It is not updated when a
     * repeat is suppressed.
     */
    static int previousMessagenbr = 0;

    /**
     * One panel is shared by every dialog built through createDialog(Component, String) or
     * addPanelExtension. It stays in effect until setPanelExtension is called again. Adding it to
     * a new container removes it from the previous one, because an AWT component has only one
     * parent.
     */
    static JComponent pnlExt = null;

    /**
     * Passed unchanged as the layout constraint when the extension panel is added.
     */
    static String pnlExtLocation = "First"; // say on top

    /**
     * Creates and displays a new instance of CWOptionPane to communicate a message string.
     * 
     * @param parentComponent the parent of this dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of Strings to place individually within the message.
     * @param msgtype the type of message that is being sent.
     * @param resourceBundle the resource bundle to use.
     * @exception HeadlessException if that GUI parent component does not exist.
     */
    public CWOptionPane(Component parentComponent,
                        int msgnbr,
                        Object[] subArguments,
                        int msgtype,
                        ResourceBundle resourceBundle) throws HeadlessException
    {
        // This instance is never displayed. The static call below builds its own pane and blocks
        // until that dialog closes.
        super();

        showMessageDialog(parentComponent, msgnbr, subArguments, msgtype, resourceBundle);
    }

    /**
     * This is a layered method which pulls several fields (including buttons) to their default
     * settings.
     * 
     * @param parentComponent the parent of this dialog.
     * @param message the actual message itself.
     * @param messageType the type of message that is being sent.
     * @param optionType the type of options.
     * @param icon the icon that will display on the dialog.
     * @param options a vector of objects for display on the dialog.
     * @param initialValue the initial value of the dialog.
     */
    private CWOptionPane(Component parentComponent,
                         Object message,
                         int messageType,
                         int optionType,
                         Icon icon,
                         Object[] options,
                         Object initialValue)
    {
        // Calling super() rather than this() skips jbInit, so panes built here do not get the
        // fixed 80x90 size.
        super();
        this.message = message;
        this.options = options;
        this.initialValue = initialValue;
        this.icon = icon;
        setMessageType(messageType);
        setOptionType(optionType);
        // Both stay UNINITIALIZED_VALUE until a button is pressed or the window is closed. The
        // property listener in createDialog ignores this value.
        value = UNINITIALIZED_VALUE;
        inputValue = UNINITIALIZED_VALUE;
        // updateUI runs last, so the UI delegate builds the message, icon and buttons from the
        // final field values.
        updateUI();
    }

    /**
     * Creates and displays a new instance of CWOptionPane to communicate a message string from a
     * number and a set of arguments via the use of a resource bundle.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments a String array which to place individually within the message.
     * @param messageType the type of message that is being sent.
     * @param optionType the type of options.
     * @param icon the icon that will display on the dialog.
     * @param options a vector of objects for display on the dialog.
     * @param checkBox will there be a checkbox or not
     * @param resourceBundle the resource bundle to use.
     * @exception HeadlessException if that GUI parent component does not exist.
     */
    public CWOptionPane(Component parentComponent,
                        int msgnbr,
                        Object[] subArguments,
                        int messageType,
                        int optionType,
                        Icon icon,
                        Object[] options,
                        boolean checkBox,
                        ResourceBundle resourceBundle)
            throws HeadlessException
    {
        // The message field is left unset here. The dialog below is shown by a separate pane built
        // by showOptionDialog, not by this instance.
        super();

        this.options = options;
        this.initialValue = null;
        this.icon = icon;

        setMessageType(messageType);
        setOptionType(optionType);

        value = UNINITIALIZED_VALUE;
        inputValue = UNINITIALIZED_VALUE;
        updateUI();

        // set up an option box running with checkbox

        showOptionDialog(parentComponent,
                msgnbr,
                subArguments,
                optionType,
                messageType,
                options,
                null,
                icon,
                checkBox,
                resourceBundle);
    }

    /**
     * Displays a message string from a number and a set of arguments via the use of a resource
     * bundle.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param msgtype the type of message that is being sent.
     * @param resourceBundle the resource bundle to use.
     * @exception HeadlessException if that GUI parent component does not exist.
     */
    public static void showMessageDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         int msgtype,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        // A null icon lets JOptionPane pick the default icon for msgtype.
        Icon icon = null;
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        // A null message from the bundle lookup means no dialog is shown and nothing else happens.
        if (message != null)
        {
            // The title is the CWOptionPane_Title text followed by a space and the number, so
            // message 215 gets "<title> 215". Calls inside this class with an Icon in sixth place
            // resolve to this class's showOptionDialog, which hides JOptionPane's static method of
            // the same signature.
            showOptionDialog(parentComponent,
                    message,
                    getMessageFromBundle("CWOptionPane_Title", null,
                            UISupportException.getResourceBundle())
                            + " " + msgnbr, JOptionPane.DEFAULT_OPTION, msgtype, icon, null, null);
        }
    }

    /**
     * Displays a message string from a number and a set of arguments via the use of a resource
     * bundle.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param msgtype the type of message that is being sent.
     * @param showchkbox will there be a checkbox or not
     * @param resourceBundle the resource bundle to use.
     * @exception HeadlessException if that GUI parent component does not exist.
     */
    public static void showMessageDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         int msgtype,
                                         boolean showchkbox,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        Icon icon = null;
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            // A repeat of the same number is skipped once the user has ticked "Don't show this
            // message again".
            if (checkMessageDialog(msgnbr) == true)
            {
                // Recorded before showing, so the next call can compare against it even if this
                // dialog throws.
                setPrevisousMessagenbr(msgnbr);

                showOptionDialog(parentComponent,
                        message,
                        getMessageFromBundle("CWOptionPane_Title", null,
                                UISupportException.getResourceBundle())
                                + " " + msgnbr, JOptionPane.DEFAULT_OPTION, msgtype, icon, null,
                        null,
                        showchkbox);
            }
        }
    }

    /**
     * Displays a message string to the user. The message is looked up by its number in the given
     * resource bundle. Upon exiting the dialog the index of the button selected is returned. If no
     * button option is selected (user clicks X) -1 is returned.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments a String array which to place individually within the message.
     * @param optionType the type of options.
     * @param messageType the type of message that is being sent.
     * @param options a vector of objects for display on the dialog.
     * @param initialValue the initial value of the dialog.
     * @param icon the icon that will display on the dialog.
     * @param resourceBundle the resource bundle holding the localized values
     * @return the index of the button selected in the case of multiple buttons on the dialog.
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static int showOptionDialog(Component parentComponent,
                                       int msgnbr,
                                       Object[] subArguments,
                                       int optionType,
                                       int messageType,
                                       Object[] options,
                                       Object initialValue,
                                       Icon icon,
                                       ResourceBundle resourceBundle) throws HeadlessException
    {
        int answer = -1; // ensure some answer is returned, even if user presses 'X'
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            // Returns -1 when the window is closed or no option matches.
            answer = showOptionDialog(parentComponent,
                    message,
                    getMessageFromBundle("CWOptionPane_Title", null,
                            UISupportException.getResourceBundle())
                            + " " + msgnbr, optionType, messageType, icon, options, initialValue);
        }

        return answer;
    }

    /**
     * Displays a message string to the user. The message is looked up by its number in the given
     * resource bundle. Upon exiting the dialog the index of the button selected is returned. If no
     * button option is selected (user clicks X) -1 is returned.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments a String array which to place individually within the message.
     * @param optionType the type of options.
     * @param messageType the type of message that is being sent.
     * @param options a vector of objects for display on the dialog.
     * @param initialValue the initial value of the dialog.
     * @param icon the icon that will display on the dialog.
     * @param showchkbox will there be a checkbox or not
     * @param resourceBundle the resource bundle holding the localized values
     * @return the index of the button selected in the case of multiple buttons on the dialog.
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static int showOptionDialog(Component parentComponent,
                                       int msgnbr,
                                       Object[] subArguments,
                                       int optionType,
                                       int messageType,
                                       Object[] options,
                                       Object initialValue,
                                       Icon icon,
                                       boolean showchkbox,
                                       ResourceBundle resourceBundle) throws HeadlessException
    {
        int answer = -1; // ensure some answer is returned, even if user presses 'X'
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            answer = showOptionDialog(parentComponent,
                    message,
                    getMessageFromBundle("CWOptionPane_Title", null,
                            UISupportException.getResourceBundle())
                            + " " + msgnbr,
                    optionType,
                    messageType,
                    icon,
                    options,
                    initialValue,
                    showchkbox);
        }

        return answer;
    }

    /**
     * Brings up a dialog that displays a message using a default icon determined by the
     * <code>messageType</code> parameter.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param message the actual meessage itself
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static void showMessageDialog(Component parentComponent, Object message) throws HeadlessException
    {
        // The four-argument overload is inherited from JOptionPane. This dialog therefore goes
        // through JOptionPane's own display path, without this class's centering, button sizing or
        // checkbox.
        showMessageDialog(parentComponent, message, UIManager.getString("OptionPane.messageDialogTitle"),
                INFORMATION_MESSAGE);
    } // showMessageDialog

    /**
     * Brings up a dialog that displays a message using a default icon determined by the
     * <code>messageType</code> parameter.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param message the actual meessage itself
     * @param title the String in which to display as the title of the dialog
     * @param messageType the type of message that is being sent.
     * @param showchkbox will there be a checkbox or not
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static void showMessageDialog(Component parentComponent,
                                         Object message,
                                         String title,
                                         int messageType,
                                         boolean showchkbox) throws HeadlessException
    {
        // A null icon selects the default icon for messageType.
        showMessageDialog(parentComponent, message, title, messageType,
                null, showchkbox);
    } // showMessageDialog

    /**
     * Brings up a dialog displaying a message, specifying all parameters.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param message the actual meessage itself
     * @param title the String in which to display as the title of the dialog
     * @param messageType the type of message that is being sent.
     * @param icon the icon that will display on the dialog.
     * @param showchkbox will there be a checkbox or not
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static void showMessageDialog(Component parentComponent,
                                         Object message,
                                         String title,
                                         int messageType,
                                         Icon icon,
                                         boolean showchkbox) throws HeadlessException
    {
        showOptionDialog(parentComponent, message, title, JOptionPane.DEFAULT_OPTION, messageType,
                icon, null, null, showchkbox);
    } // showMessageDialog

    /**
     * Brings up a dialog with a specified icon, a title, and various options.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param message the actual meessage itself
     * @param title the String in which to display as the title of the dialog
     * @param optionType the type of options.
     * @param messageType the type of message that is being sent.
     * @param icon the icon that will display on the dialog.
     * @param options a vector of objects for display on the dialog.
     * @param initialValue the initial value of the dialog.
     * @param showchkbox will there be a checkbox or not
     * @return the index of the selected option, or -1 if nothing was selected
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static int showOptionDialog(Component parentComponent,
                                       Object message,
                                       String title,
                                       int optionType,
                                       int messageType,
                                       Icon icon,
                                       Object[] options,
                                       Object initialValue,
                                       boolean showchkbox) throws HeadlessException
    {
        // A new pane is built per call, so listeners added in createDialog never carry over to
        // another dialog.
        CWOptionPane pane = new CWOptionPane(parentComponent, message, messageType, optionType,
                icon, options, initialValue);

        // Set again through the setter so that property listeners see it; the constructor only
        // assigned the field.
        pane.setInitialValue(initialValue);

        // Orientation follows the parent, or the root frame when there is no parent, so
        // right-to-left layouts match the caller.
        pane.setComponentOrientation(((parentComponent == null) ? getRootFrame() : parentComponent)
                .getComponentOrientation());

        // The style only takes effect when the look and feel decorates dialogs itself.
        int style = styleFromMessageType(messageType);
        // Buttons are resized before createDialog packs the dialog, so the packed size allows for
        // 93x23 buttons.
        changeButtonDimensions(pane);
        // This private overload adds the checkbox when requested, but never the panel extension.
        JDialog dialog = pane.createDialog(parentComponent, title, style, showchkbox);
        // The checkbox is static and keeps its state between dialogs. Clearing it here stops a
        // tick from an earlier dialog being read at the check below when this dialog has no
        // checkbox.
        chkShowMessage.setSelected(false);
        pane.selectInitialValue();
        // This replaces the parent-relative position set in createDialog with the center of the
        // screen.
        centerDialog(dialog);
        // Switched off before the modal dialog blocks, and left off after it closes.
        ManagerAPI.setMultipleCommandMode(false);
        // The dialog is modal, so this blocks until the value listener hides it or the window is
        // closed.
        dialog.show();
        // The flag is only ever raised here. Unticking on a later dialog does not clear it; only
        // checkMessageDialog does.
        if (chkShowMessage.isSelected() == true)
        {
            setChkShowMessageSelected(true);
        }

        // The answer is held by the pane, not the dialog, so it can still be read after dispose.
        dialog.dispose();
        Object selectedValue = pane.getValue();

        // Null is the value set by windowClosing, meaning the user closed the window.
        if (selectedValue == null) { return -1; }

        if (options == null)
        {
            // Without custom options the value is the button's int code, for example OK_OPTION 0
            // or CANCEL_OPTION 2, and it is returned as is.
            if (selectedValue instanceof Integer) { return ((Integer)selectedValue).intValue(); }

            return -1;
        }

        // With custom options the index of the matching entry is returned. For options {"Rename",
        // "Update"}, clicking Update returns 1. A null entry in options throws
        // NullPointerException when it is reached.
        int maxCounter = options.length;

        for (int counter = 0; counter < maxCounter; counter++)
        {
            if (options[counter].equals(selectedValue)) { return counter; }
        }

        return -1;
    } // showOptionDialog

    /**
     * Prompts the user for input in a blocking dialog where the initial selection, possible
     * selections, and all other options can be specified. The user will able to choose from
     * <code>selectionValues</code>, where <code>null</code> implies the user can input whatever
     * they wish (the original dialog style was used). This method is intended as a helper for
     * delivering JOptionPane's input capabilities. This method is NOT intended to provide full
     * access to all of the capabilities of JOptionPane. The <code>message</code> arguments should
     * be a primitive type or String.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param title the String in which to display as the title of the dialog
     * @param messageType the type of message that is being sent.
     * @param icon the icon that will display on the dialog.
     * @param selectionValues used to construct a combobox, if the user is allowed to select more
     * than one value, or if the selection's values and names are not the same.
     * @param initialSelectionValue the value that is initially selected
     * @param resourceBundle the resource bundle holding the localized values
     * @return the value input by the user, or null
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static Object showInputDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         String title,
                                         int messageType,
                                         Icon icon,
                                         Object[] selectionValues,
                                         Object initialSelectionValue,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            // The seven-argument showInputDialog is inherited from JOptionPane, so this dialog is
            // neither centered nor given resized buttons.
            return showInputDialog(parentComponent, message,
                    getMessageFromBundle("CWOptionPane_Title", null,
                            UISupportException.getResourceBundle())
                            + " " + msgnbr, messageType, icon,
                    selectionValues, initialSelectionValue);
        } // if

        return null;
    } // showInputDialog

    /**
     * Prompts the user for input in a blocking dialog. The method will return the value that the
     * user has input.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param resourceBundle the resource bundle holding the localized values
     * @return Object
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static Object showInputDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            return showInputDialog(parentComponent, message,
                    getMessageFromBundle("CWOptionPane_Title", null,
                            UISupportException.getResourceBundle())
                            + " " + msgnbr, PLAIN_MESSAGE);
        } // if

        return null;
    } // showInputDialog

    /**
     * Prompts the user for input in a blocking dialog. The method will return the value input.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param initialSelectionValue the value that is initially selected
     * @param resourceBundle the resource bundle holding the localized values
     * @return String selection input string
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static String showInputDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         Object initialSelectionValue,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            // The cast holds because, without selection values, the inherited dialog returns the
            // text field's String, or null on cancel.
            return (String)showInputDialog(parentComponent, message,
                    getMessageFromBundle("CWOptionPane_Title", null,
                            UISupportException.getResourceBundle())
                            + " " + msgnbr, PLAIN_MESSAGE, null, null, initialSelectionValue);
        } // if

        return null;
    } // showInputDialog

    /**
     * Prompts the user for input in a blocking dialog. The method will return the value input.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param messageType the type of message that is being sent.
     * @param resourceBundle the resource bundle holding the localized values
     * @return String selection input string
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static String showInputDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         int messageType,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            // Here the title key is looked up in the caller's bundle rather than in
            // UISupportException's bundle.
            return (String)showInputDialog(parentComponent, message,
                    getMessageFromBundle("CWOptionPane_Title", null, resourceBundle)
                            + " "
                            + msgnbr, messageType, null, null, null);
        } // if

        return null;
    } // showInputDialog

    /**
     * Prompts the user for input in a blocking dialog. The method will return the value input.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param title the String in which to display as the title of the dialog
     * @param messageType the type of message that is being sent.
     * @param resourceBundle the resource bundle holding the localized values
     * @return String selection input string
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static String showInputDialog(Component parentComponent,
                                         int msgnbr,
                                         Object[] subArguments,
                                         String title,
                                         int messageType,
                                         ResourceBundle resourceBundle) throws HeadlessException
    {
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            // The caller's title is used as given, with no message number appended.
            return (String)showInputDialog(parentComponent, message, title, messageType, null, null,
                                           null);
        } // if

        return null;
    } // showInputDialog

    /**
     * Prompts the user for input in a blocking dialog where the initial selection, possible
     * selections, and all other options can be specified. The user will able to choose from
     * <code>selectionValues</code>, where <code>null</code> implies the user can input whatever
     * they wish (the original dialog style was used). This method is intended as a helper for
     * delivering JOptionPane's input capabilities. This method is NOT intended to provide full
     * access to all of the capabilities of JOptionPane. The <code>message</code> arguments should
     * be a primitive type or String.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param msgnbr the number to assign to the message.
     * @param subArguments an array of arguments to assign to "{0}", "{1}", etc... within the
     * message.
     * @param optionType the type of options.
     * @param messageType the type of message that is being sent.
     * @param icon the icon that will display on the dialog.
     * @param selectionValues used to construct a combobox, if the user is allowed to select more
     * than one value, or if the selection's values and names are not the same.
     * @param initialSelectionValue the value that is initially selected
     * @param resourceBundle the resource bundle holding the localized values
     * @return Object value selected
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static Object CWshowInputDialog(Component parentComponent,
                                           int msgnbr,
                                           Object[] subArguments,
                                           int optionType,
                                           int messageType,
                                           Icon icon,
                                           Object[] selectionValues,
                                           Object initialSelectionValue,
                                           ResourceBundle resourceBundle)
            throws HeadlessException
    {
        Object message = getMessageFromBundle(msgnbr, subArguments, resourceBundle);

        if (message != null)
        {
            String title = getMessageFromBundle("CWOptionPane_Title", null,
                    UISupportException.getResourceBundle()) + " " + msgnbr;
            // A plain JOptionPane is used here, so there is no 80-character wrapping and no panel
            // extension.
            JOptionPane pane = new JOptionPane(message, messageType, optionType, icon, null, null);
            pane.setWantsInput(true);

            pane.setSelectionValues(selectionValues);
            pane.setInitialSelectionValue(initialSelectionValue);
            pane.setComponentOrientation(((parentComponent == null) ? getRootFrame()
                    : parentComponent)
                    .getComponentOrientation());

            JDialog dialog = pane.createDialog(parentComponent, title);

            pane.selectInitialValue();

            changeButtonDimensions(pane);
            centerDialog(dialog);
            // Switched off before blocking and left off afterwards, as in showOptionDialog.
            ManagerAPI.setMultipleCommandMode(false);

            dialog.show();
            dialog.dispose();

            // The input value stays UNINITIALIZED_VALUE when no input was committed, for example
            // when the window is closed; that case is returned as null.
            Object value = pane.getInputValue();

            if (value == UNINITIALIZED_VALUE) { return null; }

            return value;
        } // if

        return null;
    } // CWshowInputDialog

    /**
     * This is a layered method which returns a maximum number of characters per line for this
     * option pane.
     * 
     * @return the maximum number of characters per line for this option pane.
     * @see javax.swing.JOptionPane#getMaxCharactersPerLineCount()
     */
    @Override
    public int getMaxCharactersPerLineCount()
    {
        // The wrapping width applies to every message that is not a String starting with "<html>",
        // including non-String messages.
        Object message = super.getMessage();

        if (message instanceof String)
        {
            String text = (String)message;

            // The prefix test is exact and case-sensitive; "<HTML>" still gets the 80-character
            // limit.
            if (text.startsWith("<html>"))
            {
                // html text is left to the superclass
                return super.getMaxCharactersPerLineCount();
            }
        }

        // get a wide dialog box
        return 80;
    }

    /**
     * This is a local helper method used to determine the style (decoration) of the associated
     * dialog.
     * 
     * @param messageType the type of message that is being sent.
     * @return the style of this window decoration when it is displayed.
     */
    private static int styleFromMessageType(int messageType)
    {
        // PLAIN_MESSAGE and any unknown value fall through to PLAIN_DIALOG.
        switch (messageType)
        {
            case ERROR_MESSAGE:
                return JRootPane.ERROR_DIALOG;
            case QUESTION_MESSAGE:
                return JRootPane.QUESTION_DIALOG;
            case WARNING_MESSAGE:
                return JRootPane.WARNING_DIALOG;
            case INFORMATION_MESSAGE:
                return JRootPane.INFORMATION_DIALOG;
        }

        return JRootPane.PLAIN_DIALOG;
    }

    /**
     * This is a layered method which creates and returns a new dialog wrapping this centered on the
     * <code>parentComponent</code> in the <code>parentComponent</code>'s frame.
     * 
     * @param parentComponent the parent component for the dialog.
     * @param title the title for the returned dialog.
     * @return a new modal dialog containing this instance.
     * @exception HeadlessException if GraphicsEvironment.isHeadless() returns true.
     * @see java.awt.GraphicsEnvironment#isHeadless
     */
    @Override
    public JDialog createDialog(Component parentComponent,
                                String title)
            throws HeadlessException
    {
        styleFromMessageType(getMessageType());
        // JOptionPane builds and packs the dialog. The extension panel is then added, and
        // addPanelExtension packs it again.
        JDialog dialog = super.createDialog(parentComponent, title);

        dialog.getContentPane();

        // add the 'newPanel'
        addPanelExtension(dialog);

        return dialog;
    }

    /**
     * Creates and returns a new dialog wrapping this centered on the <code>parentComponent</code>
     * in the <code>parentComponent</code>'s frame.
     * 
     * @param parentComponent the parent component for the dialog.
     * @param title the title for the returned dialog.
     * @param showchkbox see if have check box or not.
     * @return a new dialog containing this instance.
     * @exception HeadlessException if GraphicsEvironment.isHeadless() returns true.
     * @see java.awt.GraphicsEnvironment#isHeadless
     */
    public JDialog createDialog(Component parentComponent,
                                String title,
                                boolean showchkbox)
            throws HeadlessException
    {
        int style = styleFromMessageType(getMessageType());
        // This public form adds both the optional checkbox and the panel extension; the private
        // overload it calls adds only the checkbox.
        JDialog dialog = createDialog(parentComponent, title, style, showchkbox);

        // add the 'newPanel'
        addPanelExtension(dialog);

        return dialog;
    }

    /**
     * This is a local helper method used to create a returned dialog
     * 
     * @param parentComponent the parent of this dialog.
     * @param title the title of this dialog.
     * @param style the style (decoration) of this dialog.
     * @param showchkbox flag as to whether show check box.
     * @exception HeadlessException the head is missing.
     * @return a dialog.
     */
    private JDialog createDialog(Component parentComponent,
                                 String title,
                                 int style,
                                 boolean showchkbox)
            throws HeadlessException
    {
        final JDialog dialog;

        // The result is always a Frame or a Dialog, so exactly one of the casts below applies.
        Window window = getParentWindow(parentComponent);

        if (window instanceof Frame)
        {
            // Modal, so show() blocks the caller until the dialog is hidden.
            dialog = new JDialog((Frame)window, title, true);
        }
        else
        {
            dialog = new JDialog((Dialog)window, title, true);
        }

        Container contentPane = dialog.getContentPane();

        contentPane.setLayout(new GridBagLayout());
        // The pane sits in row 0, stretches horizontally, and has a 5-pixel margin on the left,
        // right and bottom.
        contentPane.add(this, new GridBagConstraints(0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(0,
                        5,
                        5,
                        5),
                0,
                0));
        if (showchkbox)
        {
            // The single static checkbox goes in row 1, indented 60 pixels. Adding it here takes
            // it out of any earlier dialog.
            contentPane.add(chkShowMessage, new GridBagConstraints(0,
                    1,
                    1,
                    1,
                    1.0,
                    0.0,
                    GridBagConstraints.SOUTHWEST,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0,
                            60,
                            0,
                            0),
                    0,
                    0));
            chkShowMessage.setText("Don't show this message again  ");
            chkShowMessage.setVisible(true);
            // Every checkbox dialog starts unticked.
            chkShowMessage.setSelected(false);
        }
        dialog.setResizable(false);

        if (JDialog.isDefaultLookAndFeelDecorated())
        {
            // setUndecorated must be called before pack makes the dialog displayable, or AWT
            // throws IllegalComponentStateException.
            boolean supportsWindowDecorations = UIManager.getLookAndFeel().getSupportsWindowDecorations();

            if (supportsWindowDecorations)
            {
                dialog.setUndecorated(true);
                // getRootPane() here is the dialog's root pane, because this pane was added to its
                // content pane above.
                getRootPane().setWindowDecorationStyle(style);
            }
        }

        dialog.pack();
        // Callers in this class then recenter the dialog on the screen with centerDialog.
        dialog.setLocationRelativeTo(parentComponent);

        WindowAdapter adapter = new WindowAdapter()
        {
            private boolean gotFocus = false;
            public void windowClosing(WindowEvent we)
            {
                // Null marks a close by the window button. The value listener ignores null, and
                // the dialog still hides through JDialog's default HIDE_ON_CLOSE.
                setValue(null);
            }

            public void windowGainedFocus(WindowEvent we)
            {
                // once window gets focus, set initial focus
                if (!gotFocus)
                {
                    selectInitialValue();
                    gotFocus = true;
                }
            }
        };

        dialog.addWindowListener(adapter);

        ComponentAdapter adapter2 = new ComponentAdapter()
        {
            public void componentShown(ComponentEvent ce)
            {
                // reset value to ensure closing works properly
                setValue(UNINITIALIZED_VALUE);
            }
        };

        dialog.addComponentListener(adapter2);

        PropertyChangeListener pcl = new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent ce)
            {
                // allow dialog close on message dialog as well as others
                if (dialog.isVisible() && ce.getSource() == CWOptionPane.this
                         && ce.getPropertyName().equals(VALUE_PROPERTY)
                        && ce.getNewValue() != null
                        && ce.getNewValue() != UNINITIALIZED_VALUE)
                {
                    dialog.setVisible(false);
                }
            }
        };

        addPropertyChangeListener(pcl);

        return dialog;
    }

    /**
     * This is a local helper method used to resolve this dialog's parent window.
     * 
     * @param parentComponent the parent of this dialog.
     * @exception HeadlessException if GraphicsEvironment.isHeadless() returns true.
     * @see java.awt.GraphicsEnvironment#isHeadless
     * @return the window representing this dialog.
     */
    static Window getParentWindow(Component parentComponent)
            throws HeadlessException
    {
        // A null parent, or a walk up the parent chain that runs out without finding a Frame or
        // Dialog, ends at the shared root frame. getRootFrame throws HeadlessException when there
        // is no display.
        if (parentComponent == null)
        {
            return getRootFrame();
        } // if...

        if (parentComponent instanceof Frame || parentComponent instanceof Dialog)
        {
            return (Window)parentComponent;
        } // if...

        // Other windows, such as a JWindow, are passed over, and the search continues with their
        // parent.
        return getParentWindow(parentComponent.getParent());
    }

    /**
     * This is a layered method which initializes this object along with its graphics.
     */
    public CWOptionPane()
    {
        try
        {
            // Only panes built with this constructor get the fixed 80x90 size. A failure is
            // printed and otherwise ignored.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    } // CWOptionPane

    /**
     * This is a layered method which lays the graphic outlines for this object.
     */
    private void jbInit() throws Exception
    {
        this.setMaximumSize(new Dimension(80,
                90));
        this.setMinimumSize(new Dimension(80,
                90));
        this.setPreferredSize(new Dimension(80,
                90));
    } // jbInit

    /**
     * This is a local helper method used to get the status of the showAgain checkbox to be
     * returned to the calling application.
     * 
     * @return the negation of the results of the 'show again' checkbox.
     */
    public static boolean getShowMessageAgain()
    {
        // This reports the state of the last dialog shown, since every dialog clears the box
        // before it opens. It returns true when the box is unticked.
        if (chkShowMessage.isSelected() == true)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Brings up a dialog with a specified icon, a title, and various options.
     * 
     * @param parentComponent the parent of the newly created dialog.
     * @param message the actual meessage itself
     * @param title the String in which to display as the title of the dialog
     * @param optionType the type of options.
     * @param messageType the type of message that is being sent.
     * @param icon the icon that will display on the dialog.
     * @param options the selection of options to display on the dialog.
     * @param initialValue the value that is initially selected
     * @return the index of the selected option, or -1 if nothing was selected
     * @exception HeadlessException if the GUI parent component does not exist.
     */
    public static int showOptionDialog(Component parentComponent,
                                       Object message,
                                       String title,
                                       int optionType,
                                       int messageType,
                                       Icon icon,
                                       Object[] options,
                                       Object initialValue)
            throws HeadlessException
    {
        JOptionPane pane = new CWOptionPane(parentComponent, message, messageType, optionType, icon,
                options, initialValue);

        pane.setInitialValue(initialValue);

        pane.setComponentOrientation(((parentComponent == null) ? getRootFrame()
                : parentComponent)
                .getComponentOrientation());

        // The overridden createDialog is used, so the panel extension is added but no checkbox is
        // shown.
        JDialog dialog = pane.createDialog(parentComponent, title);

        pane.selectInitialValue();

        // Here the buttons are resized after createDialog has already packed the dialog.
        changeButtonDimensions(pane);
        centerDialog(dialog);
        ManagerAPI.setMultipleCommandMode(false);

        dialog.show();
        dialog.dispose();

        Object selectedValue = pane.getValue();

        // Same answer rules as the checkbox variant: null gives -1, int codes are returned
        // directly, and options give an index or -1.
        if (selectedValue == null) { return -1; }

        if (options == null)
        {
            if (selectedValue instanceof Integer) { return ((Integer)selectedValue).intValue(); }

            return -1;
        }

        int maxCounter = options.length;

        for (int counter = 0; counter < maxCounter; counter++)
        {
            if (options[counter].equals(selectedValue)) { return counter; }
        }

        return -1;
    } // showOptionDialog

    /**
     * Returns the number/string that can be substituted into a resource bundle to display
     * descriptions of a certain error.
     * 
     * @param msgNbr the number to assign to the message.
     * @param args an array of arguments to assign to "{0}", "{1}", etc... within the message.
     * @param resourceBundle the resource bundle holding the localized values
     * @return the message.
     */
    public static Object getMessageFromBundle(int msgNbr,
                                              Object[] args,
                                              ResourceBundle resourceBundle)
    {
        // The number becomes the bundle key as decimal text, so 215 looks up "215".
        return getMessageFromBundle(msgNbr + "", args, resourceBundle);
    }

    /**
     * Returns the number/string that can be substituted into a resource bundle to display
     * descriptions of a certain error.
     * 
     * @param key the String which represents a number/string assigned to the message.
     * @param args an array of arguments to assign to "{0}", "{1}", etc... within the message.
     * @param resourceBundle the resource bundle holding the localized values
     * @return the message.
     */
    public static Object getMessageFromBundle(String key,
                                              Object[] args,
                                              ResourceBundle resourceBundle)
    {
        return UISupportException.getFormattedMessage(key, args, resourceBundle);
    }

    // methods added to support message dialogs across multiple uses of CWOptionPane

    public static boolean getChkShowMessageSelected()
    {
        return chkShowMessageSelected;
    }

    static void setChkShowMessageSelected(boolean flag)
    {
        chkShowMessageSelected = flag;
    }

    static void setPrevisousMessagenbr(int msgnbr)
    {
        previousMessagenbr = msgnbr;
    }

    static int getPreviousMessagenbr()
    {
        return previousMessagenbr;
    }

    /**
     * Example: show 215 and tick the box, and the flag becomes true. Another 215 returns false and
     * is skipped. A following 300 clears the flag and is shown. A later 215 is then shown again,
     * because the previous number is now 300.
     */
    static boolean checkMessageDialog(int msgnbr)
    {
        if (getPreviousMessagenbr() == msgnbr)
        {
            if (getChkShowMessageSelected() == true)
            { // msg# the same but asked not to show it again
                return false;
            }
            else
            { // msg# the same but user asked to see it again
                return true;
            }
        }
        else
        {
            // msg# different now asking for this see msg again
            // set back to false so that show this msg
            if (getChkShowMessageSelected() == true)
            {
                setChkShowMessageSelected(false);
            }
            return true;
        }
    }

    public void addPanelExtension(JDialog dialog)
    {
        Container contentPane = dialog.getContentPane();

        if (pnlExt != null)
        {
            // This relies on a CWOptionPane being the content pane's first child. Any other first
            // child throws ClassCastException.
            CWOptionPane optPane = (CWOptionPane)contentPane.getComponent(0);
            if (optPane != null
                     && (optionType == -1 || optionType == 0 || optionType == 1 || optionType == 2))
            {
                Component[] components = optPane.getComponents();
                if (components != null && components.length > 1)
                {
                    // The panel goes in just ahead of the pane's last child; with 3 children it is
                    // inserted at index 2.
                    optPane.add(pnlExt, pnlExtLocation, components.length - 1);
                }
                else
                {
                    // With zero or one child, the panel is appended.
                    optPane.add(pnlExt, pnlExtLocation);
                }
            }
            else
            {
                contentPane.add(pnlExt, pnlExtLocation);
            }
            // Repacked so that the dialog grows to fit the added panel.
            dialog.pack();
        }

    }

    public static void setPanelExtension(JComponent pnl, String loc)
    {
        // Passing null clears the extension for later dialogs. A null location keeps the previous
        // one.
        pnlExt = pnl;

        if (loc != null)
        {
            pnlExtLocation = loc;
        }
    }

    public static JComponent getPanelExtension()
    {
        return pnlExt;
    }

    /**
     * Gives every button in the container, searched recursively, a fixed preferred and maximum
     * size.
     * 
     * @param container the container for which all buttons will have their dimensions changed.
     */
    private static void changeButtonDimensions(Container container)
    {
        int size = container.getComponentCount();

        for (int i = 0; i < size; i++)
        {
            Component c = container.getComponent(i);

            // JButton is tested first, so a button's own children are never searched.
            if (c instanceof JButton)
            {
                JButton btn = (JButton)c;
                // Every button gets the same 93x23 preferred and maximum size, whatever its text.
                btn.setPreferredSize(new Dimension(93,
                        23));
                btn.setMaximumSize(new Dimension(93,
                        23));
            }
            else if (c instanceof Container)
            {
                changeButtonDimensions((Container)c);
            }
        }
    } // changeButtonDimensions

    public static void centerDialog(JDialog dialog)
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = dialog.getSize();

        // The size is clamped so that the location is never negative. Only the local copy is
        // changed; the dialog keeps its size.
        dialogSize.height = Math.min(dialogSize.height,
                screenSize.height);
        dialogSize.width = Math.min(dialogSize.width,
                screenSize.width);
        // Example: on a 1280x1024 screen a 400x150 dialog goes to (440, 437). A dialog 1500 wide
        // is placed at x 0.
        dialog.setLocation((screenSize.width - dialogSize.width) / 2,
                (screenSize.height - dialogSize.height) / 2);
    } // centerDialog

} // CWOptionPane
