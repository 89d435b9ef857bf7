package com.elnetec.dfdm.ddefcbl;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Stack;

/**
 *  CBL Parser.java -  This is a class to manage the loading of the file contents via the push down stack
 * 	  This stack will manage access to the various file members.  A different file may be opened with a
 *	  nested 'copy' command. The buffer contents would be changed to reflect the 'new' current file.
 *
 *	The filename/member will allow us to traverse a 'copy' member chain
 *	The LineNumber will allow for simple appended position validation 
 *	 
 */

public class CBLparserStack 
{
	/**
	 * The first fcOpen parses the full name into fileName, member and qualifier; each later call
	 * treats its argument as a nested member and pushes the current state.
	 */
	boolean initialOpen = true;
	IContentRetriever ioCaller;
	StringBuffer fileContents;
	int bufferLocation = 0;
	int lineNumber;
	String fileName;
	String member;
	String qualifier;
	File inputFile;
	FileReader inputRdr;
	BufferedReader inputBuffered;
	Stack<CBLconnectionStack> pushDownStack;
	DDefException errorHandled;
	int completionValidated;


	/**
	 * Constructor 
	 */
	public CBLparserStack() 
	{
		ioCaller = null;
		fileContents = null;
		lineNumber = 0;
		member=null;
		qualifier=null;
		fileName=null;
		inputFile=null;
		pushDownStack=new Stack<CBLconnectionStack>();
		errorHandled = null;
		// completionValidated starts at -1 and is only read and set through its accessors here.
		completionValidated = -1;
	}
	
	/**
	 * Constructor - initialize the object
	 * 
	 * @param ioClient App supplied read parsing interface 
	 * @param fname Name of DDL file 
	 * 
	 */
	public CBLparserStack(IContentRetriever ioClient,String fname) 
	{
		ioCaller = ioClient;
		fileContents = null;
		lineNumber = 0;
		member=null;
		qualifier=null;
		fileName=fname;
		inputFile=null;
		pushDownStack=new Stack<CBLconnectionStack>();
		errorHandled = null;
		completionValidated = -1;
	}

	/**
	 * Constructor - initialize the object with a file name only
	 * 
	 * @param fname Name of DDL file
	 * 
	 */
	public CBLparserStack(String fname) 
	{
		// Leaves ioCaller null, so fcOpen reads from the file system; member and qualifier stay
		// null until the first fcOpen sets them.
		fileName=fname;
		pushDownStack=new Stack<CBLconnectionStack>();
		fileContents = null;
		lineNumber = 0;
		errorHandled = null;
		completionValidated = -1;
	}
	/**
	 * @param input - member/file name
	 */
	public void parseFileName(String input)
	{
		// Assessing file name format - Note we are assuming that
		// the file is resolved to the end
		int i = input.lastIndexOf('('); 						// ZOS PDS 
		int j = input.lastIndexOf(':');							// Unix PDS
		// Taken when there is no '(' or there is a colon after the first character; otherwise the
		// name is split as a PDS member.
		if(i==-1||j>0)
		{
			String ttfName;										//(z/OS) starts as absolute name
			if(j==-1)
			{
				File testf=new File(input);							// But not always does the member name have a colon  (Windows)
				if(testf.exists())
					ttfName=testf.getAbsolutePath();
				else
					ttfName=input;	
				// A relative name that exists is made absolute, so on Windows j now finds the
				// drive colon and the backslash branch below is used.
				j = ttfName.lastIndexOf(':');							// (Windows) (relative)
			}
			else
				ttfName=input;
			
			// The qualifier runs from the last dot to the end, dot included; with no dot it keeps
			// its prior value, which fcOpen sets to "".
			int k=ttfName.lastIndexOf('.');
			if(k!=-1)
			{	qualifier=ttfName.substring(k);
				ttfName=ttfName.substring(0,k);
			}
			if(j==-1)
			{
				// E.g. "/u/src/a.cpy" gives member "a", fileName "/u/src/" and qualifier ".cpy";
				// with no slash fileName is "".
				i=ttfName.lastIndexOf('/');					// (Unix)
				member=ttfName.substring(i+1);				// get the member
				fileName=ttfName.substring(0,i+1);			// get the file absolute name
			}
			else
			{
				// E.g. "C:\dir\a.cpy" gives member "a" and fileName "C:\dir\"; with no backslash
				// the split falls after the colon.
				i=ttfName.lastIndexOf('\\');				// (Windows)
				if(i==-1)
				{
					member=ttfName.substring(j+1);				// get the member
					fileName=ttfName.substring(0,j+1);			// get the file absolute name
				}
				else
				{
					member=ttfName.substring(i+1);				// get the member
					fileName=ttfName.substring(0,i+1);			// get the file absolute name
				}
			}

		}
		else
		{
			// Node is PDS
			int endLoc = input.lastIndexOf(')');
			// E.g. "HLQ.LIB(MEM)" gives fileName "HLQ.LIB(", member "MEM" and qualifier ")", so
			// fileName+member+qualifier rebuilds it. A ')' must follow the '('.
			fileName=input.substring(0,i+1);			// get the PDS absolute name
			member=input.substring(i+1,endLoc);			// get the member,drop off the )
			qualifier=")";								// make sure we don't change the parenthesis indicator
		}

	}
	/**
	 * @param input member/file name
	 * @return Fully derived member/file name
	 */
	public String deriveLayoutFileName(String input)
	{
		String lName;
		// Tests member, not input, for a colon. When member has none after its first character,
		// input is ignored and the name is rebuilt from fileName, member and qualifier, without
		// adding the qualifier twice. member and qualifier must be non-null.
		int j = member.indexOf(':');						
		if(j>0)
			if(input.endsWith(qualifier))
				lName=input;
			else
				lName=input+qualifier;
		else 
		{
			if(member.endsWith(qualifier))
				lName=fileName+member;
			else
				lName=fileName+member+qualifier;
		}
		return lName;
	}
	/**
	 * @param mbr - member to append to the current filename
	 * @return Full name of member mbr in the current file
	 */
	public String deriveQualifiedMemberFileName(String mbr)
	{
		String lName;
		String m = mbr.trim();
		// With a colon in fileName the member ends at the first space of the trimmed mbr;
		// otherwise the trimmed name is cut to 8 characters, e.g. "LONGMEMBERX" gives "LONGMEMB".
		if(fileName.indexOf(':')>0)	
		{
				int l = m.indexOf(' ');					// Looking for the first white space
				if(l<1) l=m.length();						// treat as the name if not found
				m=m.substring(0,l);
			
		} 
		else
		{
			if(m.length()>8) m=m.substring(0,8).trim();		// Last ditch, check to see if it is normal
		}
		// The qualifier is always appended here, even if m already ends with it.
		lName=fileName+m+qualifier;
		return lName;
	}
	/**
	 * Opens a file, pushes changes to connection stack
	 * 
	 * @param name initial name, allows for action to dig down the nested 'copy' calls
	 */
	public boolean fcOpen(String name) 
	{
		if(this.initialOpen == true)
		{
			// member and qualifier are reset first so parseFileName and deriveLayoutFileName see
			// "" rather than null.
			initialOpen = false;
			qualifier="";
			member="";
			// Assessing file name format - Note we are assuming that
			// the file is resolved to the end
			parseFileName(name);
		}
		else
		{
			// Push the stack
			CBLconnectionStack IOstack = new CBLconnectionStack(fileContents,bufferLocation,lineNumber,fileName,member);
			// The open readers move into the stacked entry and are nulled here, so only one place
			// holds them; fcClose restores them.
			IOstack.setFile(inputFile,inputRdr,inputBuffered);
			inputFile=null;		// The stacked entry keeps the open objects
			inputRdr=null;
			inputBuffered=null;
			pushDownStack.push(IOstack);
			// clear the work objects
			fileContents=null;
			bufferLocation=0;
			lineNumber=0;
			// Nested names reuse the outer fileName and qualifier, e.g. "B" opened inside
			// "C:\dir\a.cpy" resolves to "C:\dir\B.cpy".
			member = name;
		}
		String srcFile=deriveLayoutFileName(name);		// delegate
		// With no ioCaller the file system is read; otherwise ioCaller supplies the reader.
		if(ioCaller==null)
		{
			// Initialize the buffer reader objects to the input source 
			inputFile = new File(srcFile);
			try
			{   inputRdr = new FileReader(inputFile);
				inputBuffered = new BufferedReader(inputRdr);
				return(inputFile.canRead());
			} 
			catch (FileNotFoundException ioErr) 
			{
				String[] parmFilename = {"Open", srcFile};
				// Failure does not throw: error 99155 with "Open" and the path is kept in
				// errorHandled and false is returned. A nested open has already pushed the outer
				// state by then.
				errorHandled = new DDefException(DDefMessageConst.DDEF_ERROR_CONNECT, parmFilename, ioErr);
				return false;
			}
		}
		else
		{
			try {
				inputBuffered=ioCaller.getContents(srcFile);
				return true;
			} catch (CWException ioErr) 
			{
				String[] parmFilename = {"Open", srcFile};
				errorHandled = new DDefException(DDefMessageConst.DDEF_ERROR_CONNECT, parmFilename, ioErr);
				return false;
			}
		}
		
	}
	/**
	 * Close a file
	 * 
	 */
	public void fcClose() 
	{
		String srcFile="";
		try 
		{
			// A close failure is recorded as 99155 with "Close" rather than thrown, and the outer
			// file is still restored.
			inputBuffered.close();
		} 
		catch (IOException ioErr) 
		{
			srcFile=deriveLayoutFileName(member);		// the file being closed
			String[] parmFilename = {"Close",srcFile};
			errorHandled = new DDefException(DDefMessageConst.DDEF_ERROR_CONNECT, parmFilename, ioErr);
		}
		// inputBuffered is replaced only when an entry is popped.
		inputRdr = null;
		inputFile = null;
		if(pushDownStack.isEmpty()==false)
		{
			// Restores the outer file's state so reading resumes where it stopped before the
			// nested open.
			CBLconnectionStack IOstack = pushDownStack.pop();
			// return the work elements
			fileContents=IOstack.getFileContents();
			bufferLocation=IOstack.getBufferLocation();
			lineNumber=IOstack.getLineNumber();
			fileName=IOstack.getFileName();
			member=IOstack.getMember();
			inputFile=IOstack.getFile();
			inputRdr=IOstack.getRdr();
			inputBuffered=IOstack.getBuffered();
		}
	}
	/**
	 * @return  String one full source record
	 */
	public String fcRead()
	{
		String newRecord = null;
		try 
		{
			// An IOException is printed and leaves null, the same result as end of input.
			newRecord = inputBuffered.readLine();
		} 
		catch (IOException ioErr) 
		{
			ioErr.printStackTrace();
		}
		// Incremented even when null is returned at end of input.
		lineNumber++;
		if(newRecord!=null)
		{
			// Windows, Unix, and  IFS can be tab delimited, we don't want to mess with the length position
			// Lets expand the tabs out.
			// We assume tab stops for  8
			newRecord = expandTabs(newRecord, 8);

			// An empty line becomes a comment line, with the asterisk in column 7 of fixed-format
			// COBOL.
			if(newRecord.length()==0)
				newRecord= new String("      *   ");
		}
		return newRecord;
	}
	/**
	 * This method keeps track of the tab spacing through each line, making certain
	 * the offsets are kept true to form to the originating file content
	 * @param srcLine			Source string
	 * @param stopNumber		Tab stop spacing needed for the string scan
	 * @return					Expanded string
	 */
	public String expandTabs(String srcLine,int stopNumber)
	{
		int loc=srcLine.indexOf('\t');
		if(loc==-1)
			return srcLine;
		StringBuffer copy=new StringBuffer(srcLine);
		// Pads to the next multiple of stopNumber, e.g. with stops of 8 a tab at index 3 becomes 5
		// spaces and one at index 8 becomes 8. stopNumber must be positive.
		int j = stopNumber - (loc%stopNumber);
		copy.deleteCharAt(loc);						// Remove the tab
		for(int i=0;i<j;i++)
			copy.insert(loc," ");					// Put in the appropriate spaces
		// Each call expands the first remaining tab, so later positions include earlier
		// expansions.
		return expandTabs(copy.toString(),stopNumber);
	}
	/**
	 * returns - StringBuffer
	 */
	public StringBuffer getFileContents() {
		return fileContents;
	}

	/**
	 * @return int
	 */
	public int getLineNumber() 
	{
		return lineNumber;
	}

	/**
	 * @return
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @return
	 */
	public String getMember() {
		return member;
	}

	/**
	 * @param buffer
	 */
	public void setFileContents(StringBuffer buffer) {
		fileContents = buffer;
	}

	/**
	 * @param i
	 */
	public void setLineNumber(int i) {
		lineNumber = i;
	}

	/**
	 * @param string
	 */
	public void setFileName(String string) {
		fileName = string;
	}

	/**
	 * @param string
	 */
	public void setMember(String string) {
		member = string;
	}

	/**
	 * @return a DDefException object (not yet thrown, just died in its tracks) 
	 */
	public DDefException getErrorHandled() 
	{
		// Holds only the latest error; later failures overwrite it and a successful open does not
		// clear it.
		return errorHandled;
	}

	/**
	 * Sets a DDefException.
	 * @param errorHandled - DDefException to set
	 */
	public void setErrorHandled(DDefException errorHandled) 
	{
		this.errorHandled = errorHandled;
	}

	/**
	 * @return the completionValidated
	 */
	public int getCompletionValidated() {
		return completionValidated;
	}

	/**
	 * Sets the completionValidated
	 * @param completionValidated the completionValidated to set
	 */
	public void setCompletionValidated(int completionValidated) {
		this.completionValidated = completionValidated;
	}

}
