package com.elnetec.dfdm.util.zip;

import com.elnetec.FDM.sharedClasses.serialization.XMLInput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;
import com.elnetec.dfdm.managerapi.RepositoryObject;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryObjectEntry;
import com.elnetec.dfdm.util.conversion.ConversionMethods;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * This class is a specialized version of the java.util.zip.ZipFile designed to read repository
 * objects and their entries.
 */
public class ZipFileReader extends ZipFile
{
   /**
    * This constructor opens the specified zip file as a read only file. If the zip file is corrupt an
    * exception will be thrown.
    * 
    * @param zipFileName
    *           the name of the zipfile that is to be opened.
    * @exception IOException
    *               An IO error occurs.
    */
   public ZipFileReader(String zipFileName) throws IOException
   {
      super(zipFileName);
   }
   
   /**
    * This constructor opens the specified zip file as a read only file. If the zip file is corrupt an
    * exception will be thrown.
    * 
    * @param f
    *           the zipfile that is to be opened.
    * @exception IOException
    *               An IO error occurs.
    */
   public ZipFileReader(File f)
    throws IOException
   {
      super(f);
   }
   
   public ZipFileReader(File f, int mode)
    throws IOException
   {
      super(f,mode);
   }

   /**
    * This method will extract the entry as a String and return the String.
    * 
    * @param name
    *           the name of the entry to be extracted.
    * @param type
    *           the type of entry to be extracted.
    * @exception IOException
    *               An IO error occurs.
    */
   public String getRawEntry(String name, String type) throws IOException
   {
      byte[] data = null;
      // Entries are stored as the name followed by the type in brackets: name "A" and type "B"
      // give entry "A[B]".
      String zipFileEntryName = name + "[" + type + "]";
      ZipEntry entry = getEntry(zipFileEntryName);
      data = readEntryData(this, entry);
      // Decoded with the platform default charset.
      return new String(data);
   }

   /**
    * Reads the complete uncompressed content of an entry from the stream itself.
    */
   private static byte[] readEntryData(ZipFile zipFile, ZipEntry entry) throws IOException
   {
      // The stream is closed even when reading fails.
      InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
      try
      {
         ByteArrayOutputStream bos = new ByteArrayOutputStream();
         byte[] buffer = new byte[8192];
         int len;
         // For a non-empty buffer, read returns at least one byte or -1, so the loop ends only at
         // end of stream.
         while ((len = is.read(buffer)) > 0)
            bos.write(buffer, 0, len);
         return bos.toByteArray();
      }
      finally
      {
         is.close();
      }
   }

   /**
    * This method will extract the entry as a RepositoryObject and return the RepositoryObject.
    * 
    * @param name
    *           the name of the RepositoryObject to be constructed.
    * @param type
    *           the type of RepositoryObject to be constructed.
    * @exception IOException
    *               An IO error occurs.
    */
   public RepositoryObject getRepositoryObject(String name, String type) throws XMLSerializationException,
                                                                               IOException
   {
      RepositoryObject ro = null;
      try
      {
         // Passwords in compare specifications are rewritten before the XML is parsed.
         XMLInput in = new XMLInput(replacePasswordValueInCompareSpec(getRawEntry(name, type)));
         // A registration exception propagates here, while the iterator ignores it as "already
         // registered".
         XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.RepositoryObject");
         ro = (RepositoryObject) in.get("RepositoryObject");

      }
      catch (XMLSerializationException e)
      {
         throw e;
      }

      return ro;
   }
   
   /**
    * If strCompareSpec is a compare specification xml string, then replace passwords with hex encoded values.
    * 
    */
   private String replacePasswordValueInCompareSpec( String strCompareSpec )
   {
	   // Only text containing "Compare Specification" is touched; everything else passes through
	   // unchanged.
	   if ( strCompareSpec.indexOf("Compare Specification") == -1 ) 
		   return strCompareSpec;
	   
	   // Both TESTPWD and BASEPWD must be found, and neither value may already contain "MgrAPI1".
	   // Otherwise the text is returned unchanged, which keeps converted values from being
	   // converted again.
	   String[] attrNameAndValue1 = getAttrNameAndValue(strCompareSpec, "TESTPWD");
	   if(attrNameAndValue1 != null)
	   {
		   if(attrNameAndValue1[1].indexOf("MgrAPI1") != -1 )
			   return strCompareSpec;
	   }
	   else 
		   return strCompareSpec;
	   
	   // Get the base password attribute
	   //
	   String[] attrNameAndValue2 = getAttrNameAndValue(strCompareSpec, "BASEPWD");
	   if(attrNameAndValue2 != null)
	   {
		   if(attrNameAndValue2[1].indexOf("MgrAPI1") != -1 )
			   return strCompareSpec;
	   }
	   else 
		   return strCompareSpec;
	   
	   // Replace the old password string in the original xml
	   // with hexidecimal string. Also the TESTPWD and
	   // and the BASEPWD may not be on consecutive lines, and
	   // so we have to processs each one of them separately.	  
	   
	   // Get test and base passwords in hexidecimal string
	   String hexAttrValue1 = getHexString(attrNameAndValue1[1]);
	   String hexAttrValue2 = getHexString(attrNameAndValue2[1]);
	   
	   String attrNameAndOrgValue1 = attrNameAndValue1[0] + "=\"" + attrNameAndValue1[1] + "\"";
	   String attrNameAndOrgValue2 = attrNameAndValue2[0] + "=\"" + attrNameAndValue2[1] + "\"";
	   
	   String attrNameAndNewValue1 = attrNameAndValue1[0] + "=\"" + hexAttrValue1 + "\"";
	   String attrNameAndNewValue2 = attrNameAndValue2[0] + "=\"" + hexAttrValue2 + "\"";
	   
	   
	  
	   // Each original name="value" pair is located by exact text, using its first occurrence.
	   int startOrg1 = strCompareSpec.indexOf(attrNameAndOrgValue1);
	   int endOrg1 = startOrg1 + attrNameAndOrgValue1.length();
	   
	   int startOrg2 = strCompareSpec.indexOf(attrNameAndOrgValue2);
	   int endOrg2 = startOrg2 + attrNameAndOrgValue2.length();
	   
	   
	   // Always replace current string with new string starting from
	   // the end working toward the beginning so the ordinal position 
	   // doesn't change.
	   StringBuffer sb = new StringBuffer(strCompareSpec);
	   // Replacing the later pair first keeps the earlier start index valid, because a replacement
	   // shifts every position after it.
	   if ( startOrg2 > startOrg1 ) {
		   sb.replace(startOrg2, endOrg2, attrNameAndNewValue2);
		   sb.replace(startOrg1, endOrg1, attrNameAndNewValue1);
	   } else {
		   sb.replace(startOrg1, endOrg1, attrNameAndNewValue1);
		   sb.replace(startOrg2, endOrg2, attrNameAndNewValue2);		   
	   }
	   
	   String newXml = sb.toString();
	   			
	   return newXml;
   }
   
   /**
    * Returns {"attrData_" + number, value}, or null when the label text is not found.
    */
   private String[] getAttrNameAndValue(String str, String attr){
	   	   
	   	// example: String<attrData_169 groupLabel="" label="TESTPWD:" labelLength="0" lineNumber="16" maxLength="8" minLength="0" required="0" tabStop="47" tabWidth="0" 
		// textDisplayed="0" textValue="xxxxxx" toolTip="TESTPWD (<TESTPWD>) " type="1"/>  
	   
	   //get the attribute number first, such as "169" in above example
	   //or get the attribute name, such as "attrData_169" in above example.
	   
	    String attrNumber = "";
		attrNumber = getAttrNumber(str, attr);
		
		if(attrNumber == null)
			return null;
		
		String attrValue = getAttrValue(str, attrNumber);
			
		String[] attrNameAndValue = new String[2];
		attrNameAndValue[0] = "attrData_"+attrNumber;
		attrNameAndValue[1] = attrValue;
		
		return attrNameAndValue;
   }

   /**
    * Takes the digits just before the ="attr match and drops a leading underscore. So "_7"
    * gives "7", "42" gives "42" and "_169" gives "169".
    */
   private String getAttrNumber(String str, String attr){
	   
	    String attrNumber = "";
	    
		int strtPos = str.indexOf("=\"" + attr);
				
		if(strtPos != -1){
			int numStart = strtPos;
			while (numStart > 0 && Character.isDigit(str.charAt(numStart - 1)))
				numStart--;
			attrNumber = str.substring(numStart, strtPos);
			if(attrNumber.startsWith("_", 0))
				attrNumber = attrNumber.substring(1);
			return attrNumber;
		}
		else{
			return null;
		}
	   
   }
   
   /**
    * The value runs from after attrData_N=" up to the next '" attrData'. If no such text follows,
    * substring throws StringIndexOutOfBoundsException.
    */
   private String getAttrValue(String str, String attrNumber){
	   
	   // str: String<attrData_169 groupLabel="" label="TESTPWD:" labelLength="0" lineNumber="16" maxLength="8" minLength="0" required="0" tabStop="47" tabWidth="0" 
			// textDisplayed="0" textValue="xxxxxx" toolTip="TESTPWD (<TESTPWD>) " type="1"/>
	   
		String searchAttrName = "attrData_" + attrNumber + "=\"";
		int ind = str.indexOf(searchAttrName);
		int startValue = ind + searchAttrName.length(); 
		
		int endValue = str.indexOf("\" attrData", startValue);
		
		return str.substring(startValue, endValue);
		
    }
   
   /**
    * Return HexString by given String 
    * 
    * @param str
    *           String value.
    * @return hex String     
    */
   private String getHexString(String str)
   {
	   // Uses the platform default charset.
	   return "MgrAPI1"+ConversionMethods.byteArrayToHexString(str.getBytes());
   }
   
   /**
    * This method will return an iterator of the items in the zip file.
    * 
    * @return Iterator containing the items in the zip file.
    * @exception IOException
    *               An IO error occurs.
    */

   public Iterator<RepositoryObject> getRepositoryObjectIterator() throws IOException
   {
      // Each entry is parsed as a RepositoryObject. Any read or parse failure, or calling next
      // past the end, becomes a NoSuchElementException without the cause.
      class ZipFileIterator implements Iterator<RepositoryObject>
      {
         private ZipFile zipFile = null;
         private Enumeration<? extends ZipEntry> enumX = null;

         public ZipFileIterator(ZipFile zipFile)
         {
            this.zipFile = zipFile;
            enumX = zipFile.entries();
         }

         @Override
         public boolean hasNext()
         {
            return enumX.hasMoreElements();
         }

         @Override
         public RepositoryObject next() throws NoSuchElementException
         {
            RepositoryObject ro = null;
            try
            {
               ZipEntry entry = enumX.nextElement();
               byte[] data = readEntryData(zipFile, entry);
               String tmpString = new String(data);
               // Password rewriting is not applied on this path.
               XMLInput in = new XMLInput(tmpString);
               try
               {
                  XMLInput.registerWithFactory("com.elnetec.dfdm.managerapi.RepositoryObject");
               }
               // ignore class already registered
               catch (XMLSerializationException e)
               {
               }
               ro = (RepositoryObject) in.get("RepositoryObject");
            }
            catch (Exception e)
            {
               throw new NoSuchElementException();
            }
			return ro;
         }

         @Override
         public void remove()
         {
            throw new UnsupportedOperationException();
         }
      }
      return (new ZipFileIterator(this));
   }

   /**
    * This method will copy a XML file entry out of the archive and place it in the file specified.
    * 
    * @param attrData
    *           path whose file name identifies the XML file entry in the archive.
    * @param attrFileName
    *           The file to which the entry is copied.
    * @param specName
    *           The name of the specification entry used when no XML file entry exists.
    * @param specType
    *           The type of the specification entry used when no XML file entry exists.
    * @exception IOException
    *               An IO error occurs.
    * @exception NoSuchElementException
    *               An entry does not exist in the archive.
    */
   public void copyXMLFiles(String attrData, String attrFileName, String specName, String specType)
    throws IOException
   {
      // first look for the XML file entry named after attrData
      String entryName = attrData.substring(attrData.lastIndexOf(File.separatorChar) + 1) + "[XML FILE]";
      ZipEntry entry = getEntry(entryName);

      if (entry == null)
      {
         // otherwise look for the specification entry
         entryName = specName + "[" + specType + "]";
         entry = getEntry(entryName);
      }

      // When neither the XML file entry nor the specification entry exists, NoSuchElementException
      // carries specName.
      if (entry != null)
      {
         InputStream in = getInputStream(entry);
         try
         {
            // An existing file at attrFileName is overwritten.
            OutputStream out = new BufferedOutputStream(new FileOutputStream(attrFileName));
            try
            {
               byte[] buffer = new byte[65536];
               int len;
               // A -1 result ends the copy.
               while ((len = in.read(buffer)) >= 0)
                  out.write(buffer, 0, len);
            }
            finally
            {
               out.close();
            }
         }
         finally
         {
            in.close();
         }
      }
      else
         throw new NoSuchElementException(specName);

   }

   /**
    * Extra data holds readUTF strings, beginning with the entry type. Objects then hold type,
    * owner, description and an optional older-version number; links hold the target entry name.
    * Entries without extra data make next() return null.
    */
   public Iterator<RepositoryObjectEntry> getRepositoryObjectEntryIterator() throws IOException
   {
      class ZipFileIterator implements Iterator<RepositoryObjectEntry>
      {
         private ZipFile zipFile = null;
         private Enumeration<? extends ZipEntry> enumX = null;
         /**
          * The last non-link entry seen. Links that follow it are added as its children, so
          * enumeration order matters.
          */
         private RepositoryObjectEntry parent = null;
         
         public ZipFileIterator(ZipFile zipFile)
         {
            this.zipFile = zipFile;
            enumX = zipFile.entries();
         }

         @Override
         public boolean hasNext()
         {
            boolean hasMore = enumX.hasMoreElements();
            if (!hasMore)
            {
               // Cleared once the enumeration is exhausted.
               parent = null;
            }
            return hasMore;
         }

         @Override
         public RepositoryObjectEntry next() throws NoSuchElementException
         {
            RepositoryObjectEntry re = null;
            try
            {
               
               ZipEntry entry = enumX.nextElement();
               if (entry.getExtra() != null)
               {
                  re = getRepositoryEntry(entry);
               }
               
            }
            catch (Exception e)
            {
               throw new NoSuchElementException();
            }
			return re;
         }

         @Override
         public void remove()
         {
            throw new UnsupportedOperationException();
         }
         
         private RepositoryObjectEntry getRepositoryEntry(ZipEntry entry) throws IOException
         {
            String entryType = null;
            String name = null;
            String type = null;
            String owner = null;
            String description = null;
            RepositoryObjectEntry re = null;

            ByteArrayInputStream bais = new ByteArrayInputStream(entry.getExtra());
            DataInputStream dis = new DataInputStream(bais);
            entryType = dis.readUTF();
            
            if (entryType.equalsIgnoreCase("link"))
            {                                                            
               String linkName = dis.readUTF();
               // A link that comes before any object gets a null parent. addChildren then fails,
               // the error is printed, and the unattached link is still returned.
               re = getRepositoryEntryLink(entry, parent, linkName);                                                         
            }
            else
            {
                  
               // The object name is the entry name up to '['. A name without '[' throws, and
               // next() reports it as NoSuchElementException.
               name = entry.getName().substring(0, entry.getName().indexOf('['));
               type = dis.readUTF();
               owner = dis.readUTF();
               description = dis.readUTF();
               // The version field is optional: reading past the end throws an IOException, which
               // is ignored. A non-numeric value throws NumberFormatException, which propagates to
               // next(). The number itself is discarded.
               try
               {
                  String olderVersionNum = dis.readUTF(); // older version number if previous version exists
                  Integer.parseInt(olderVersionNum);
               }
               catch (IOException ioe)
               {                  
               }
                  
               re = new RepositoryObjectEntry(name, type, owner, -1, 0, description);
               // Becomes the parent of the link entries that follow.
               parent = re;
               
            }
            
            return re;
         }
         
         private RepositoryObjectEntry getRepositoryEntryLink(ZipEntry entry, RepositoryObjectEntry parent, String linkName)
         {
            String name = null;
            String type = null;
            String owner = null;
            String description = null;
            RepositoryObjectEntry relink = null;
            try
            {
               // The link target is looked up by its full entry name; a missing target makes this
               // return null.
               ZipEntry refEntry = zipFile.getEntry(linkName);
               
               if (refEntry != null)
               {
                  ByteArrayInputStream bais = new ByteArrayInputStream(refEntry.getExtra());
                  DataInputStream dis = new DataInputStream(bais);
                  
   
                  name = refEntry.getName().substring(0, refEntry.getName().indexOf('['));
                  dis.readUTF(); // throw away entry type
                  type = dis.readUTF();
                  owner = dis.readUTF();
                  description = dis.readUTF();

                  relink = new RepositoryObjectEntry(name, type, owner, -1, 0, description);
                  parent.addChildren(relink);

               }
            }
            catch (Exception e)
            {
               // Errors are only printed. If attaching to the parent failed, relink is still
               // returned.
               e.printStackTrace();
            }
            
            return relink;
         }        
      }
      
      return (new ZipFileIterator(this));
      
   }

}
