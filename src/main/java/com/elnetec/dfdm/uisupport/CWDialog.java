package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;
import com.elnetec.dfdm.util.log.LogHelper;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Common dialog panel.
 */
public class CWDialog
    extends CWCenterableDialog
    implements ITitleChangeListener
{
   private static Logger _javaLogger = LogHelper.getRootLogger();

   /**
    * Constructor for CWDialog.
    */
   public CWDialog()
   {
      super();
   }

   /**
    * Constructor for CWDialog.
    *
    * @param owner         Dialog that owns this dialog
    */
   public CWDialog(Dialog owner)
   {
      // Constructors given only an owner use an empty title and are not modal.
      this(owner, "", false);
   }

   /**
    * Constructor for CWDialog.
    *
    * @param owner   Dialog that owns this dialog
    * @param title   String containing the title for this dialog
    */
   public CWDialog(Dialog owner, String title)
   {
      this(owner, title, false);
   }

   /**
    * Constructor for CWDialog.
    *
    * @param owner    Dialog that owns this dialog
    * @param title    String containing the title for this dialog
    * @param modal    flag indicating if this dialog is modal
    */
   public CWDialog(Dialog owner, String title, boolean modal)
   {
      super(owner, title, modal);

      // initDialog runs after the superclass is built, so every owned dialog is disposed when
      // closed. The no-argument constructor does not call it and keeps the superclass close
      // operation.
      initDialog();
   }

   /**
    * Constructor for CWDialog.
    *
    * @param owner         Frame that owns this dialog
    */
   public CWDialog(Frame owner)
   {
      this(owner, "", false);
   }

   /**
    * Constructor for CWDialog.
    *
    * @param owner   Frame that owns this dialog
    * @param title   String containing the title for this dialog
    */
   public CWDialog(Frame owner, String title)
   {
      this(owner, title, false);
   }

   /**
    * Constructor for CWDialog.
    *
    * @param owner    Frame that owns this dialog
    * @param title    String containing the title for this dialog
    * @param modal    flag indicating if this dialog is modal
    */
   public CWDialog(Frame owner, String title, boolean modal)
   {
      super(owner, title, modal);

      initDialog();
   }

   /**
    * Set up the dialog
    */
   void initDialog()
   {
      // Listen for window close events and dispose of resources

      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
   }

   /**
    * Register an action to be triggered in response to the esc key being
    * pressed.
    *
    * An escape key action will be mapped to the specified action for the
    * given dialog.
    *
    * @param dlog           dialog to make escapable
    * @param escapeAction   action to perform in response to esc key.
    */
   public static void makeDialogEscapable(JDialog dlog, Action escapeAction)
   {
      // The false argument makes the stroke fire on key press rather than release.
      KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(
         KeyEvent.VK_ESCAPE, 0, false);

      // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child of the dialog has focus. The key
      // name is shared, so a second call replaces the earlier action.
      dlog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
         escapeKeyStroke, NavigationControl.ESCAPE_KeyPressCmd);

      dlog.getRootPane().getActionMap().put(NavigationControl.ESCAPE_KeyPressCmd,
          escapeAction);
   }

   /**
    * Implements the ITitleChangeListener interface
    *
    * Updates the dialog title based on information in the event object.
    *
    * @param titleChangeEvent    TitleChangeEvent object
    */
   public void dispatchTitleChange(TitleChangeEvent titleChangeEvent)
   {
      boolean append = titleChangeEvent.getAppend();
      // The event source carries the new title text. A null source is treated as an empty title.
      String newTitle = (String)titleChangeEvent.getSource();
      if(newTitle == null)
      {
         newTitle = "";
      }

      //
      // Change title if not appending the specified title to base
      //
      if(append == false)
      {
         setTitle(newTitle);
      }
      else
      {
         //
         // Add title to the existing base title if appending text to title
         //
         StringBuffer titleBuffer = new StringBuffer();

         // By default the base is the current title. So appending "A" to "Edit" gives "Edit - A",
         // and a later append of "B" gives "Edit - A - B".
         titleBuffer.append(getBaseTitle());

         // Appending an empty title leaves the base title as it is, without a trailing separator.
         if (newTitle.length() > 0)
         {
             titleBuffer.append(" - ");
             titleBuffer.append(newTitle);
         }

         setTitle(titleBuffer.toString());
      }
   }

   /**
    * Returns the base title for this dialog.
    *
    * @return  base title string
    */
   public String getBaseTitle()
   {
      return getTitle();
   }

   /* (non-Javadoc)
    * @see java.awt.Window#show()
    */
   public void show()
   {
      // The current mode is saved so it can be restored once the dialog is no longer showing.
      boolean multipleCommandState = ManagerAPI.isMultipleCommandMode();

      try
      {
         // Multiple command mode is off while the dialog is shown; for a modal dialog that lasts
         // until it closes.
         ManagerAPI.setMultipleCommandMode(false);
         super.show();
      }
      finally
      {
         // The mode is restored in finally, so it is reset even when showing the dialog throws.
         ManagerAPI.setMultipleCommandMode(multipleCommandState);
      }
   }

}
