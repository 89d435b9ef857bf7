package com.elnetec.dfdm.batch;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes a Windows .bat and a Unix .sh command file in parallel. createBatch must run before any
 * append or close, because both writers are null until then.
 */
public class BatchWriter {
	private String specXmlPath = null;
	private PrintWriter pwBAT = null;
	private PrintWriter pwSHELL = null;
	public String getXmlFolder() { return specXmlPath; }
	
	/**
	 * prepares the XML folder and the command files in the given output folder
	 */
	public void createBatch(String outputFolderName)
	{
		// For output folder "out" the spec folder is "out" + File.separator + "XML".
		specXmlPath = outputFolderName + File.separator + "XML";

		//examine to be sure that our folder structure is in place
		createXmlBatchFolder();
		
		//create new command files
		openCommandFiles(outputFolderName);		
	}
	
	
	/**
	 *creates a run of the batchengine conversion spec
	 */
	public void appendConversionSpec(String specName)
	{
		// This path uses File.separator of the machine writing the file, while the .sh lines
		// always use "/".
		pwBAT.print("call batchEngine.bat \"%WORKING_DIRECTORY%");
		pwBAT.println(File.separator + "XML" + File.separator + specName + ".xml\"");
        // After each spec both scripts return to the engine folder, so the next relative engine
        // call is found there.
        pwBAT.print("cd /d %TED_BATCH_HOME%\\DME\n");
        pwBAT.flush();
        pwSHELL.print("./go.sh  \"$WORKING_DIR/XML/" + specName + ".xml\"\n");
        pwSHELL.print("cd $TED_BATCH_HOME/dme\n");
        pwSHELL.flush();
	}
	
	/**
	 * statement necessary to run before/after comparison
	 */
	public void appendCompareSpec(String specName, String sourceRepositoty, String resultRepository)
	{
		// Here the .bat XML path is always written with a backslash, independent of
		// File.separator.
		String execSTMT = "batchEngine -cb -spec "  		+ 
				  		  specName 							+ 
				  		  " \"" + sourceRepositoty 	+ "\" " + 
				  		  "\"" + resultRepository 	+ "\" " +	
				  		  "\"" + "-f%WORKING_DIRECTORY%\\XML\"" +		  		  		 		  		  
				  		  System.getProperty("line.separator", "\n");
		pwBAT.print(execSTMT);
		pwBAT.flush();
		
		execSTMT = "./go.sh -cb -spec "  				  + 
				   specName 							  + 
				   " \"" + sourceRepositoty 	  + "\" " + 
				   "\"" + resultRepository 		  + "\"" +
				   " -f$WORKING_DIR/XML\n"; 

        execSTMT += "cd $TED_BATCH_HOME/dme\n";
		pwSHELL.print(execSTMT);
		pwSHELL.flush();		
	}
	
	public void appendCompareSet(String setName, String sourceRepositoty, String resultRepository)
	{
		String execSTMT = "batchEngine -cb -set "  			+ 
				  		  setName 							+ 
				  		  " \"" + sourceRepositoty 		+ "\" " + 
				  		  "\"" + resultRepository	 	+ "\" " +				  				
				  		  "\"" + "-f%WORKING_DIRECTORY%\\XML\"" +		 				  		  
				  		  System.getProperty("line.separator", "\n");
		pwBAT.print(execSTMT);
		pwBAT.flush();
		
		execSTMT = "./go.sh -cb -set "  				  + 
				   setName 							  	  + 
				   " \"" + sourceRepositoty 	  		  + "\" " + 
				   "\"" + resultRepository 				  + "\"" +
				   " -f$WORKING_DIR/XML\n";
		
        execSTMT += "cd $TED_BATCH_HOME/dme\n";
		pwSHELL.print(execSTMT);
        pwSHELL.flush();		
	}	
	
	/**
	 * closes the open command files
	 */
	public void close()
	{

		pwBAT.close();
		pwSHELL.close();
	}
	
	/**
	 * Opens the command files and writes the first line(s) of output
	 */
	private void openCommandFiles(String commandFileName)
	{
		try
		{
			File path = new File(commandFileName);
			
			// Both files are named after the last component of the output folder. For example,
			// "out/run1" gives "out/run1/run1.bat" and "out/run1/run1.sh". Autoflush only acts on
			// println, so the print calls elsewhere flush explicitly.
			pwBAT= new PrintWriter(
					new FileWriter(
						new   File(commandFileName + File.separator + path.getName() + ".bat")),
								   true);
			String execSTMT;
			
			// %~dp0 is the folder of the running .bat. It is saved before the cd to DME so later
			// lines can find the XML folder in it.
			execSTMT = "set WORKING_DIRECTORY=%~dp0" +
						System.getProperty("line.separator", "\n");
			
			execSTMT += "cd /d %TED_BATCH_HOME%\\DME" + 
						System.getProperty("line.separator", "\n");
			
			pwBAT.print(execSTMT);
			
			pwSHELL= new PrintWriter(
					new FileWriter(
						new   File(commandFileName + File.separator + path.getName() + ".sh")),
								   true);
			// The shell script saves the current directory from pwd, not the script's own
			// location, before moving to dme.
			execSTMT = "WORKING_DIR=`pwd`\n";
	        execSTMT += "export WORKING_DIR\n";
	        execSTMT += "cd $TED_BATCH_HOME" + File.separator + "dme\n";
	        // Turns every backslash, including a Windows File.separator, into "/" for the shell.
	        execSTMT = execSTMT.replace('\\', '/');
			pwSHELL.print(execSTMT);
		}
		catch(IOException e)
		{
			// On IOException the failure is only printed, and any writer not yet opened stays
			// null.
			e.printStackTrace();
		}
	}
	
	/**
	 * examine target folder to determine if XML subfolder exists
	 * if no then create it
	 * if yes then delete the files it contains
	 */
	private void createXmlBatchFolder()
	{
		File XmlSpecFolder = new File(specXmlPath);
						
		if (!XmlSpecFolder.exists())
		{
			XmlSpecFolder.mkdirs();
		}
		else 			//if exists then empty it!
		{
			// Only direct entries are removed. delete returns false for a non-empty subfolder,
			// which then stays in place.
			File[] contents = XmlSpecFolder.listFiles();
			if (contents.length > 0)
				for (File current : contents)
				{
					current.delete();
				}
		}
	}


}
