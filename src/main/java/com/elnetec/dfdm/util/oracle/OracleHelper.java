package com.elnetec.dfdm.util.oracle;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Find various Oracle information.
 */
public class OracleHelper
{
   private static final String THIS_CLASS_NAME = OracleHelper.class.getName();

   private static Logger logger = Logger.getLogger(THIS_CLASS_NAME);

   /**
    * Read once at class load. It decides both case-insensitive name matching and the PATH
    * separator.
    */
   private final static boolean isWindows = System.getProperty("os.name").toLowerCase().startsWith("windows");

   /**
    * Look for the configuration file in the network/admin and net80/admin
    * directories below the given Oracle home path.
    * 
    * @param oracleHome Home path for Oracle.
    * @param configFileName Name of configuration file which we care about.
    * @return null if we could not find the configuration file we desire.
    */
   private static String findFullPath(String oracleHome, String configFileName)
   {
      // "network" is checked before "net80". The first existing file wins.
      final String[] OracleNetworkPaths = { "network", "net80" };

      for(String networkPath : OracleNetworkPaths)
      {
         StringBuilder fullPath = new StringBuilder(oracleHome);
         fullPath.append(File.separatorChar);
         fullPath.append(networkPath);
         fullPath.append(File.separatorChar);
         fullPath.append("admin");
         fullPath.append(File.separatorChar);
         fullPath.append(configFileName);

         File file = new File(fullPath.toString());
         // exists() is also true for a directory with the configuration file's name.
         if(file.exists())
         {
            return  fullPath.toString();
         }
      }

      return null;
   }

   /**
    * If the MS Windows operating system is running this program, then do a
    * case insensitive match to determine if the end of the base portion of a
    * string matches.  If running a OS other then MS Windows, then do a normal
    * comparison.
    * <br>For example, given a base of "C:/TNSNAMES.ORA" and an end of "tnsnames.ora",
    * return true.
    * 
    * @param base String to check against.
    * @param end Will check to see if this matches what base ends with.
    * @return True of the matching is as described above; otherwise, false.
    */
   private static boolean stringEndsMatch(String base, String end)
   {
      // "C:/TNSNAMES.ORA" ends with "tnsnames.ora" on Windows but not elsewhere.
      if (isWindows)
      {
         return base.toLowerCase().endsWith(end.toLowerCase());
      }
      else
      {
         return base.endsWith(end);
      }
   }

   /**
    * Do common steps to determine where the Oracle configuration file is located.
    * If the operation system running this program is MS Windows, then perform a case
    * insensitive compare.
    * <ol>
    *  <li>Check the TNS_ADMIN environment variable.  If this variable is set and
    *   ends with the configFileName value, then it is assumed to be the full path
    *   to the configuration file.</li>
    *  <li>Using the TNS_ADMIN environment variable, add in the separator and then 
    *   configFileName and see if this maps to an existing file.</li>
    *  <li>Check further with the ORACLE_HOME environment variable.  Again,
    *   determine if there is a network/admin/configFileName or
    *   net80/admin/configFileName file.</li>
    *  <li>If we have not found the configuration file yet, then check the
    *   PATH environment variable.  For each path found, check to see the last
    *   component of the path is the bin directory.  If it is, then trim it off
    *   and repeat the logic just described.  If it is not, then still
    *   see if will map to an existing path and file.</li>
    * </ol>
    * 
    * @param configFileName Name of Oracle configuration file on which to search for.
    * @return Null if the desired configuration file can not be found.
    */
   public static String getOracleConfigFilePath(String configFileName)
   {
      String configFilePath = null;

      try
      {
         // TNS_ADMIN is tried first as the full file path, then as the directory holding the file.
         String TNS_ADMIN = System.getenv("TNS_ADMIN");
         if (TNS_ADMIN != null)
         {
            // Check to see if full path is specified.
            if (stringEndsMatch(TNS_ADMIN, configFileName))
            {
               File file = new File(TNS_ADMIN);
               if(file.exists())
               {
                  configFilePath = TNS_ADMIN;
               }
            }
            // Reached only when TNS_ADMIN did not name the file itself.
            if (configFilePath == null)
            {
               // Assume last portion of TNS_ADMIN is a directory and try to
               // resolve full path to configuration file.
               String fullPath = TNS_ADMIN + File.separatorChar + configFileName;

               File file = new File(fullPath);
               if (file.exists())
               {
                  configFilePath = fullPath;
               }
            }
         }

         // ORACLE_HOME, then PATH, are searched only when earlier steps found nothing.
         if (configFilePath == null)
         {
            String OracleHome = System.getenv("ORACLE_HOME");
            if (OracleHome != null)
            {
               // Find the configuration file.
               configFilePath = findFullPath(OracleHome,
                  configFileName);
            }
            if (configFilePath == null)
            {
               String envPaths = System.getenv("PATH");
               if (envPaths != null)
               {
                  // Entries are split on ';' on Windows and ':' elsewhere. An empty entry builds a
                  // path that starts at the separator.
                  String[] paths = envPaths.split(isWindows ? ";" : ":");
                  for (String path : paths)
                  {
                     // Extract the directory and see if a configuration file exists.
                     String pathToCheck = path;
                     // On Windows a trailing "\BIN" also matches.
                     if (stringEndsMatch(path, File.separatorChar + "bin"))
                     {
                        // 4 is the separator plus "bin": "/u01/oracle/bin" becomes "/u01/oracle".
                        pathToCheck = path.substring(0, path.length() - 4);
                     }

                     // Find the configuration file.
                     configFilePath = findFullPath(pathToCheck,
                        configFileName);
                     // The first PATH entry that yields the file wins.
                     if (configFilePath != null)
                     {
                        break;
                     }
                  }
               }
            }
         }
      }
      catch(Exception e)
      {
         // Any failure, such as a SecurityException from getenv, is only logged. The method then
         // returns whatever was found so far, possibly null.
         logger.logp(Level.WARNING, THIS_CLASS_NAME, "getOracleConfigFilePath",
            "Error looking for " + configFileName, e);
      }
      return configFilePath;
   }
}
