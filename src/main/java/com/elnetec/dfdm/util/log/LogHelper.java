package com.elnetec.dfdm.util.log;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.cwexception.ICWException;
import com.elnetec.dfdm.locator.ApplicationComponentLocator;
import com.elnetec.dfdm.uisupport.CWOptionPane;
import com.elnetec.dfdm.uisupport.navigationcontrol.NavigationControl;

import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Class with method(s) that provide assistance with the various features around
 * the JDK logging features.
 */
public class LogHelper extends com.elnetec.FDM.sharedClasses.util.log.LogHelper
{
   /**
    * Flag that signals if the application logs have been setup to receive errors from the Derby DB Driver.
    */
   private static boolean didSetupDerbyLogFile = false;

   /**
    * Pop up an error dialog showing the last chained exception of the requested CWException.
    * 
    * @param cwe the CWException
    * @param title the title for the JDialog
    */
   public static void showUserErrorMessage( CWException cwe, String title )
   {
      StringBuffer message = new StringBuffer();
      
      // Only the last chained exception is shown. An empty chain throws IndexOutOfBoundsException.
      List exceptions    = cwe.getChainedExceptions();
      Throwable thrown   = (Throwable)exceptions.get(exceptions.size() - 1);
      
      if(thrown instanceof ICWException)
      {
         ICWException icwe = (ICWException) thrown;
         
         // An error code of 0 is left out. Otherwise the code and a space come before the message.
         if( icwe.getErrorCode() != 0 )
         {
            message.append( icwe.getErrorCode() );
            message.append( " " ); //$NON-NLS-1$
         }
         message.append( thrown.getMessage() );
      }
      else
      {
         message.append( thrown.getMessage() );
      }
      
      String trimmedMsg = message.toString();
      // Drops everything up to the first ':' plus one more character: "X: bad" becomes "bad". With
      // no colon, the message is shown whole.
      int colonIndex    = trimmedMsg.indexOf(':');
      if( colonIndex >= 0 )
      {
         trimmedMsg     = trimmedMsg.substring(Math.min(colonIndex + 2, trimmedMsg.length()));
      }
      
      if(title == null )
      {
         title = "An Error Has Occured";
      }
     
      // Message lines wrap at 60 characters.
      JOptionPane pane = getLineWrappedOptionPane( 60 );
      pane.setMessage( trimmedMsg );
      pane.setMessageType( JOptionPane.ERROR_MESSAGE );
      
      JDialog dialog;
      dialog = pane.createDialog(NavigationControl.getCurrentInstance().getWindowInstance(), title);
      CWOptionPane.centerDialog( dialog );
      // The dialog from createDialog is modal, so this blocks until the user closes it. It is
      // disposed afterwards.
      dialog.show();
      dialog.dispose();
   }
   
   /**
    * Returns a JOptionPane whose message has character line wrapping.
    * 
    * @param maxCharactersPerLineCount Maximum characters per line.
    * @return JOptionPane
    */
   private static JOptionPane getLineWrappedOptionPane( int maxCharactersPerLineCount )
   {
      // JOptionPane returns Integer.MAX_VALUE from getMaxCharactersPerLineCount by default, which
      // means no wrapping. This override supplies the limit.
      class LineWrapOptionPane extends JOptionPane
      {
         private static final long serialVersionUID = 1L;
         
         int maxCharactersPerLineCount;
         
         LineWrapOptionPane( int maxCharactersPerLineCount )
         {
            this.maxCharactersPerLineCount = maxCharactersPerLineCount;
         }
         
         @Override
         public int getMaxCharactersPerLineCount()
         {
            return this.maxCharactersPerLineCount;
         }
      }
      
      return new LineWrapOptionPane( maxCharactersPerLineCount );
   }
   
   /**
    * Write to the requested Logger the properties which give the locations
    * of various locations where components have been installed.
    * 
    * @param logger Where to log the properties.
    */
   public static void logApplicationComponentLocations( Logger logger )
   {
      logger.log( Level.CONFIG, ApplicationComponentLocator.logProperties() );
   }
   
   /**
    * This method will add the property needed to ensure that all internal Derby errors from the Embedded driver
    * will be written to a log file rather then System.err.
    * 
    * @param strComponentName - The name component that will have the DerbyLog file setup
    */
   public static void assureDerbyLogFileSetup( String strComponentName )
   {
      // Only the first call takes effect. Later component names are ignored and no other log file
      // is set.
      if( !LogHelper.didSetupDerbyLogFile )
      {
         LogHelper.didSetupDerbyLogFile = true;
         
         Properties p = System.getProperties();
         // Derby reads this property when the embedded engine boots, so this must run before the
         // first connection. The path is plain concatenation: component "X" gives the location
         // followed by "Derby_X.log".
         p.setProperty( "derby.stream.error.file", ApplicationComponentLocator.getDerbyLogLocation() + "Derby_" + strComponentName + ".log");  //$NON-NLS-1$
      }
   }
}
