package com.elnetec.dfdm.ddefcbl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 *  
 *  This is a class to manage the push down 'open connection' stack. This stack will manage access
*	to the various open file connections.  A different file may be opened with a nested 'copy' command.
 */
public class CBLconnectionStack 
{
	/**
	 * One saved entry, not a stack: CBLparserStack.fcOpen pushes one per nested open, holding the
	 * outer file's buffer, position, names and open readers, and fcClose restores it.
	 */
	StringBuffer fileContents;
	int bufferLocation = 0;
	int lineNumber;
	String fileName;
	String member;
	File activeFile;
	FileReader activeRdr;
	BufferedReader activeBuffered;
	
	/**
	 * Constructor 
	 */
	public CBLconnectionStack()
	{
		fileContents = null;
		bufferLocation = 0;
		lineNumber=0;
		fileName=null;
		member=null;
	}
	
	
	/**
	 * Constructor for CBLconnectionStack.
	 */
	public CBLconnectionStack(StringBuffer FileContents, int BufferLocation, int LineNumber,String FileName,String Member)
	{
		super();
		// This constructor sets no file objects; setFile supplies them separately, as fcOpen does.
		this.fileContents = FileContents;
		this.bufferLocation = BufferLocation;
		this.lineNumber = LineNumber;
		this.fileName=FileName;
		this.member=Member;
	}


	/**
	 * @return int
	 */
	public int getBufferLocation() {
		return bufferLocation;
	}

	/**
	 * @return StringBuffer
	 */
	public StringBuffer getFileContents() {
		return fileContents;
	}

	/**
	 * @return String
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @return int
	 */
	public int getLineNumber() {
		return lineNumber;
	}

	/**
	 * @return String
	 */
	public String getMember() {
		return member;
	}

	/**
	 * @return File
	 */
	public File getFile() {
		return activeFile;
	}
	/**
	 * @return FileReader
	 */
	public FileReader getRdr() {
		return activeRdr;
	}
	/**
	 * @return BufferedReader
	 */
	public BufferedReader getBuffered() {
		return activeBuffered;
	}
	/**
	 * @param aFile File
	 * @param aRdr FileReader
	 * @param aBuff BufferedReader
	 */
	public void setFile(File aFile, FileReader aRdr, BufferedReader aBuff) {
		// The three objects are set together; while this entry is stacked it is their only holder,
		// since fcOpen nulls its own copies.
		activeFile=aFile;
		activeRdr=aRdr;
		activeBuffered=aBuff;
	}
	/**
	 * @param i
	 */
	public void setBufferLocation(int i) {
		bufferLocation = i;
	}

	/**
	 * @param buffer
	 */
	public void setFileContents(StringBuffer buffer) {
		fileContents = buffer;
	}

	/**
	 * @param string
	 */
	public void setFileName(String string) {
		fileName = string;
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
	public void setMember(String string) {
		member = string;
	}

}
