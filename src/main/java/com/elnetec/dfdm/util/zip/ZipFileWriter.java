package com.elnetec.dfdm.util.zip;

import com.elnetec.dfdm.util.log.LogHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/*******************************************************************************
* Name:     ZipFileWriter
*
* Class Description: 
*      <p> Provides APIs to add roots, links and XML files to a ZIP file. </p>
*******************************************************************************/
public class ZipFileWriter extends ZipOutputStream
{
    private static Logger _javaLogger      = LogHelper.getRootLogger();
    
    String                zipFileName      = null;

    public ZipFileWriter( String zipFileName) throws IOException
    {
        // The target file is opened, and created or truncated, as soon as the writer is built.
        // Output is buffered until the stream is flushed or closed.
        super(new BufferedOutputStream(new FileOutputStream( zipFileName ) ));
        this.zipFileName = zipFileName;
    }

    public String getName()
    {
        return zipFileName;
    }

    /**
     * The EXTRA field holds four writeUTF strings, each with a two-byte length prefix: "root",
     * type, owner, description. A null in any of them, or one over 65535 encoded bytes, surfaces
     * as ZipFileException code 1. The entry is left open; the next putNextEntry or close ends it.
     */
    public void addRoot(String name, String type, String owner, String description, String xml) throws ZipFileException
    {
        ZipEntry zipEntryRoot = null;
        try
        {
            // Entry has format of: <entryName>[<type>]
            String entryName = name + "[" + type + "]";
            zipEntryRoot = new ZipEntry(entryName);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            // make the TYPE identifiable as a "ZipEntry.root"
            dos.writeUTF("root");
            // ensure actual type is in the EXTRA field
            dos.writeUTF( type );
            // put the owner in the EXTRA field
            dos.writeUTF( owner );
            // put the user description in the EXTRA field
            dos.writeUTF( description );

            // attach the EXTRA field to the entry
            zipEntryRoot.setExtra(baos.toByteArray());

            // write ZipEntry -- ready to be populated
            putNextEntry(zipEntryRoot);

            // populate ZipEntry with the actual data starting with the XML content
            write(xml.getBytes());

        }
        catch (Exception e)
        {
            throw new ZipFileException(1, new Object[]
                                        { name, type, zipFileName }, e);
        }
    }

    /**
     * Adds an entry with no data, named parent\child[type]. For example, "P", "C", "T" gives
     * "P\C[T]". The backslash is fixed, not the platform separator. Adding the same link twice
     * fails on the duplicate entry name.
     */
    public void addLink(String parentName, String childName, String childType) throws ZipFileException
    {
        ByteArrayOutputStream linkBaos;
        try
        {
            // create EXTRA field for ZipEntry to create a LINK
            linkBaos = new ByteArrayOutputStream();
            DataOutputStream linkDos = new DataOutputStream(linkBaos);

            // Entry has format of: <childName>[<childType>]
            String childEntryName = childName + "[" + childType + "]";

            // Entry name is based on the parent's embedded folder within the ZIP
            ZipEntry childZipEntry = new ZipEntry(parentName + "\\" + childEntryName);

            // make the TYPE identifiable as a "ZipEntry.link"
            linkDos.writeUTF("link");

            // write LINK attributes in the EXTRA field
            linkDos.writeUTF(childEntryName);

            // attach the EXTRA field to the entry
            childZipEntry.setExtra(linkBaos.toByteArray());
            // write the LINK -- ZipEntry only, no data to write
            putNextEntry(childZipEntry);

        }
        catch (Exception e)
        {
            throw new ZipFileException(2, new Object[]
                                        { childName, childType, zipFileName }, e);
        }
    }

    public void addXMLFile(String fullPath) throws ZipFileException
    {
        ZipEntry zipEntryChild = null;
        try
        {
            byte[] buffer = new byte[65536];
            String entryName;
            // Only the part after the last platform separator names the entry. With no separator,
            // i is -1 and the whole path is kept. For example, "dir/a.xml" on Unix becomes
            // "a.xml[XML FILE]".
            int i = fullPath.lastIndexOf( File.separatorChar );
            entryName = fullPath.substring( i + 1 );
            // Entry has format of: <entryName>[<type>]
            entryName = entryName + "[XML FILE]";
            zipEntryChild = new ZipEntry(entryName);
            // write ZipEntry -- ready to be populated
            putNextEntry(zipEntryChild);
            FileInputStream in = new FileInputStream( fullPath );
            try
            {
                int len;
                while ((len = in.read(buffer)) > 0)
                {
                    write(buffer, 0, len);
                }
            }
            finally
            {
                in.close();
            }

            // The source file is removed once its contents are copied, so the same path can be
            // added only once.
            File f = new File( fullPath );
            // delete the file from the file system
            f.delete();


        }
        catch (Exception e)
        {
            // Failures share error code 1 with addRoot.
            throw new ZipFileException(1, new Object[]
                                        { fullPath, "XML File", zipFileName }, e);
        }
    }

}
