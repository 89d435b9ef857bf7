/*
 * Command-line check of XML round trips for ApplicationRelationship. The constructor registers the
 * compare and relationship data models. main then reads an XML file, unmarshals it, marshals the
 * result again and prints it. Further methods build a sample tree in code, or marshal a given tree
 * and parse it back, printing success or failure to standard output.
 */
package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.dfdm.comparedatamodel.CompareDatamodelBinder;
import com.elnetec.dfdm.datamodel.concrete.Association;
import com.elnetec.dfdm.datamodel.concrete.AssociationSet;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.datamodel.concrete.RelationshipSet;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.xml.sax.SAXException;

public class testRelationships
{
	/**
	 * Registration runs in the constructor, ahead of every unmarshal call made by the methods
	 * below.
	 */
	public testRelationships()
	{
		registerDatamodel();
	}

	public static void main(String[] args)
	{
		testRelationships t = new testRelationships();
		// The first argument, if present, is the input file path; otherwise a fixed default path
		// is used.
		t.testARFromFile( args.length > 0 ? args[0] : "D:\\Testfiles\\AR_Test1.xml" );
		
	}
	private void registerDatamodel()
	{
		CompareDatamodelBinder.registerDatamodel();
		RelationshipDatamodelBinder.registerDatamodel();
	}
	
	/**
	 * Reads the whole file into one buffer. readLine drops line terminators and nothing adds them
	 * back, so the lines "<a>" and "</a>" become "<a></a>", and text that spans lines loses its
	 * line breaks. A missing or unreadable file prints a stack trace and returns whatever was read
	 * so far, which may be an empty buffer.
	 */
	private StringBuffer readFile( String filename )
	{
		StringBuffer contents = new StringBuffer();
		BufferedReader input = null;
		try
        {
            input = new BufferedReader(new FileReader(filename));
            String line = null;
            while (( line = input.readLine()) != null)
            {
                contents.append(line);
            }
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace();
        }
        catch (IOException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// Closing happens in finally so the reader is released on both success and failure; a
			// failure to close is only printed.
			try
			{
				if (input!= null)
				{
					input.close();
				}
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		return contents;
	}

	/**
	 * Round trip from text: unmarshal the file contents, then marshal the resulting object and
	 * print it for comparison by eye with the input. Either parsing exception prints "failure!"
	 * and leaves ar null.
	 */
	private void testARFromFile( String filename )
	{
		ApplicationRelationship ar = null;
		String fileContents = readFile( filename ).toString();
		try
		{
			ar = (ApplicationRelationship)ApplicationRelationship.unmarshal(fileContents);
			System.out.println( "success!" );
		}
		catch ( IOException e )
		{
			e.printStackTrace();
			System.out.println( "failure!" );
		}
		catch ( SAXException e )
		{
			e.printStackTrace();
			System.out.println( "failure!" );
		}
		// Stops here when parsing failed, since there is no object to marshal.
		if ( ar == null )
		{
			return;
		}
		StringBuffer strBuf = new StringBuffer();
		ar.marshal(strBuf);
		System.out.println( strBuf );
	}
	
	/**
	 * The opposite round trip: marshal an existing tree to text, print it, then parse that text
	 * back. Only the "success!" or "failure!" message reports the outcome; the parsed object is
	 * not compared with ar.
	 */
	private void testARWithDataBinder( ApplicationRelationship ar )
	{
		StringBuffer strBuf = new StringBuffer();
		ar.marshal(strBuf);
		System.out.println( strBuf );
		try
		{
			ApplicationRelationship relationship = (ApplicationRelationship)ApplicationRelationship.unmarshal(strBuf.toString());
			System.out.println( "success!" );
		}
		catch ( IOException e )
		{
			e.printStackTrace();
			System.out.println( "failure!" );
		}
		catch ( SAXException e )
		{
			e.printStackTrace();
			System.out.println( "failure!" );
		}
	}

	
	

	/**
	 * Builds a sample tree on a new ApplicationRelationship. It holds one RecordDef with two
	 * fields, one RecordInstance with two keys and two indexes, and one Relationship with two
	 * associations.
	 */
	private ApplicationRelationship buildAR()
	{
		ApplicationRelationship ar = new ApplicationRelationship( "MyAR", 6 );
		
		//Field_test for field set
		Field fld1 = new Field("myField", "My_Field", true, "somedefault", 2, 3, 4, true, 5, "VARCHAR2", 6, 7 );
		Field fld2 = new Field("otherField", "Other_Field", true, "somedefault", 2, 3, 4, true, 5, "VARCHAR2", 6, 7 );
		FieldSet fldSet = new FieldSet();
		fldSet.addField(fld1);
		fldSet.addField(fld2);
		
		
		
		//RecordDef structure
		RecordDef def = new RecordDef("MyRecDef","dbo","dbo.MyRecDef","Oracle","9.0.1");
		// The true name "dbo.MyRecDef" given to the constructor has already set this definition's
		// table name to "MyRecDef".
		def.setFieldSet( fldSet );
		RecordDefSet defSet = new RecordDefSet();
		defSet.addRecordDef( def );


		//Key test
		Key key1 = new Key("myKey","myConstName",true,true,2);
		// key1 was built with a column count of 2, matching the two columns set here.
		key1.setColumn0("col0");
		key1.setColumn1("col1");
		Key key2 = new Key("otherKey","otherConstName",true,true,3);
		key2.setColumn0("colA");
		key2.setColumn1("colB");
		key2.setColumn2("colC");
		key2.setColumn3("colD");
		KeySet keySet = new KeySet();
		keySet.addKey( key1 );
		keySet.addKey( key2 );

		//index test
		Index idx1 = new Index("myIndex","myDBIndexName","U",2);
		idx1.setColumn0("col0");
		idx1.setColumn0SortAscending(true);
		idx1.setColumn1("col1");
		idx1.setColumn1SortAscending(true);
		Index idx2 = new Index("myIndex","myDBIndexName","U",3);
		idx2.setColumn0("colA");
		idx2.setColumn0SortAscending(true);
		idx2.setColumn1("colB");
		idx2.setColumn1SortAscending(true);
		idx2.setColumn2("colC");
		idx2.setColumn2SortAscending(true);
		IndexSet idxSet = new IndexSet();
		idxSet.addIndex(idx1);
		idxSet.addIndex(idx2);
		
		

		//RecordInstance test
		RecordInstance recInst = new RecordInstance();
		// The instance gets only its key and index sets; its name, code page, byte order and
		// definition name stay null.
		recInst.setKeySet(keySet);
		recInst.setIndexSet(idxSet);
		
		RecordInstanceSet recInstSet = new RecordInstanceSet();
		recInstSet.addRecordInstance( recInst );


		//RelationshipSet
		//set of association test
		Association assoc1 = new Association("account_key","parent_account");
		Association assoc2 = new Association("card_trans_key","parent_cardtrans");
		
		AssociationSet assocSet = new AssociationSet();
		assocSet.addAssociation(assoc1);
		assocSet.addAssociation(assoc2);
		
		Relationship rel = new Relationship("false","0","dbo.account","dbo","false",
		                                     "false","Blah","false","false","dbo.CarTransactions","false","-1");
		rel.setASSOCIATIONSET(assocSet);
		RelationshipSet relSet = new RelationshipSet();
		relSet.addRelationship(rel);
		



		ar.setRecordDefSet( defSet );
		ar.setRecordInstanceSet( recInstSet );
		ar.setRelationshipSet( relSet );
		
		return ar;
	}
}
