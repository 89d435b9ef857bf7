package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.Index;
import com.elnetec.dfdm.comparedatamodel.specification.IndexField;

import java.util.Iterator;

/** Changes between two versions of a logical Index
 * <p>
 * Holds the baseline and the test key structures side by side in a combined element;
 * the side without a counterpart is filled with empty attributes.
 */
public class IndexDifference extends AbstractTableDifference
{

	/** Column information in the keys for the base information */
	protected IndexStructure BaselineKey;

	/** Column information in the keys for the test information */
	protected IndexStructure TestKey;

	/** Creates an un-accessed Index Difference, ready for hydration
	 * 
	 */
	public IndexDifference ()
	{
		// The no-argument form is for hydration: both structures start empty so the entry setters
		// or add methods can fill them afterwards.
		super();
		BaselineKey = new IndexStructure();
		TestKey = new IndexStructure();
	}
	
	/** Creates an Index Difference for Inserts or Deletes; other types leave the structures empty
	 * 
	 * @param index The Insert is built from the Test Index, and the Delete from the Baseline
	 * @param type Insert or Delete DiffTypes are filled in
	 */
	public IndexDifference( Index index, DiffType_ENUM type )
	{
		super(type);
		BaselineKey = new IndexStructure();
		TestKey = new IndexStructure();
		// Any type other than INSERT or DELETE leaves both structures empty, the same as the
		// type-only constructor.
		if ( type == DiffType_ENUM.INSERT )
		{
			createTestInsert(index);
		}
		else
		if ( type == DiffType_ENUM.DELETE )
		{
			createBaseDelete(index);
		}
	}
	
	/** Creates an Index Difference of the given type with empty structures
	 * 
	 * @param type The diffType
	 */
	public IndexDifference( DiffType_ENUM type )
	{
		super(type);
		BaselineKey = new IndexStructure();
		TestKey = new IndexStructure();
	}

	/** Gets the Index Definition from the Baseline representation. */
	@Override
	public AbstractTableStructure getBaselineStructure()
	{
		return BaselineKey;
	}

	/** Gets the Index Definition from the Test representation. */
	@Override
	@SuppressWarnings({"unused"})
	public AbstractTableStructure getTestStructure()
	{
		return TestKey;
	}

	public IndexStructure getBaselineKey()
	{
		return BaselineKey;
	}
	public void setBaselineKey( IndexStructure field )
	{
		BaselineKey = field;
	}
	public IndexStructure getTestKey()
	{
		return TestKey;
	}
	public void setTestKey( IndexStructure field )
	{
		TestKey = field;
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[0];
	/**
	 * The child accessors are named by string here, so renaming getBaselineKey, setBaselineKey,
	 * getTestKey or setTestKey means updating these entries too.
	 */
	static final EntryChild[] entryChildren = new EntryChild[]
		{ new EntryChild(IndexStructure.class, "getBaselineKey", "setBaselineKey", true)
		, new EntryChild(IndexStructure.class, "getTestKey", "setTestKey", true)
		};
	/**
	 * Combines the inherited children with the two key structures; KeyDifference adds none of its
	 * own and inherits this set.
	 */
	@Override public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); }
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	@Override public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); }

	@Override public String getElementTag() { return "SCHEMA_INDEX_DIFFERENCE"; }

	/**
	 * Unlike the insert and delete builders, both sides get a real value with the same diff type,
	 * and no empty placeholder is added.
	 */
	public void addNameAttr( Index base, Index test, DiffType_ENUM updated )
	{
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.NAME,base.getName(),updated);
		BaselineKey.addAttribute(iattr);
		iattr = new IndexAttribute(IndexAttr_ENUM.NAME,test.getName(),updated);
		TestKey.addAttribute(iattr);
	}

	public void addTypeAttr( Index base, Index test, DiffType_ENUM updated )
	{
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,base.getIndexType().toString(),updated);
		BaselineKey.addAttribute(iattr);
		iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,test.getIndexType().toString(),updated);
		TestKey.addAttribute(iattr);
	}

	public void addBaseKey( IndexField baseIdx, DiffType_ENUM updated  )
	{
		KeyColStructure bkey = new KeyColStructure();
		KeyColStructure tkey = new KeyColStructure();

		// Every row added to one side is matched by an empty row on the other, so column i of the
		// baseline list lines up with column i of the test list. The same empty instance fills all
		// three slots, so changing it changes all three.
		KeyColAttribute emptyAttr = new KeyColAttribute(KeyColAttr_ENUM.EMPTY, "", updated );
		KeyColAttribute attr = new KeyColAttribute(KeyColAttr_ENUM.NAME, baseIdx.getFieldName(), updated );
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		attr = new KeyColAttribute(KeyColAttr_ENUM.POSITION, baseIdx.getPositionAsString(), updated );
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		String basc = "ASC";
		// Any sort flag that getBooleanValue does not read as true is shown as DESC.
		if ( !Boolean_ENUM.getBooleanValue(baseIdx.getSortAscending()))
		{
			basc = "DESC";
		}
		attr = new KeyColAttribute(KeyColAttr_ENUM.ORDER,basc,updated);
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		// Both columns are appended together so the two key-column lists always stay the same
		// length.
		BaselineKey.addKeyColumn(bkey);
		TestKey.addKeyColumn(tkey);

	}

	public void addTestKey( IndexField testIdx, DiffType_ENUM updated  )
	{
		KeyColStructure tkey = new KeyColStructure();
		KeyColStructure bkey = new KeyColStructure();
		KeyColAttribute emptyAttr = new KeyColAttribute(KeyColAttr_ENUM.EMPTY, "", updated );
		KeyColAttribute attr = new KeyColAttribute(KeyColAttr_ENUM.NAME, testIdx.getFieldName(), updated );
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);
		attr = new KeyColAttribute(KeyColAttr_ENUM.POSITION, testIdx.getPositionAsString(), updated );
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);
		String asc = "ASC";
		if ( !Boolean_ENUM.getBooleanValue(testIdx.getSortAscending()))
		{
			asc = "DESC";
		}
		attr = new KeyColAttribute(KeyColAttr_ENUM.ORDER,asc,updated);
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);
		TestKey.addKeyColumn(tkey);
		BaselineKey.addKeyColumn(bkey);
	}

	private void createBaseDelete( Index base )
	{
		// Order matters: name, then type, then one column per field, each mirrored by an empty
		// entry on the test side. An index with no fields yields only the two header rows.
		IndexAttribute emptyAttr = new IndexAttribute(IndexAttr_ENUM.EMPTY,"",DiffType_ENUM.DELETE);
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.NAME,base.getName(),DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(iattr);
		TestKey.addAttribute(emptyAttr);
		iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,base.getIndexType().toString(),DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(iattr);
		TestKey.addAttribute(emptyAttr);
		Iterator<IndexField> itr = base.getIndexFieldList().iterator();
		while ( itr.hasNext())
		{
			IndexField field = itr.next();
			addBaseKey(field,DiffType_ENUM.DELETE);
		}
	}

	/**
	 * Mirror of createBaseDelete with the two sides swapped: test gets the values and baseline
	 * gets the empty entries.
	 */
	private void createTestInsert( Index test )
	{
		IndexAttribute emptyAttr = new IndexAttribute(IndexAttr_ENUM.EMPTY,"",DiffType_ENUM.INSERT);
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.NAME,test.getName(),DiffType_ENUM.INSERT);
		TestKey.addAttribute(iattr);
		BaselineKey.addAttribute(emptyAttr);
		iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,test.getIndexType().toString(),DiffType_ENUM.INSERT);
		TestKey.addAttribute(iattr);
		BaselineKey.addAttribute(emptyAttr);
		Iterator<IndexField> itr = test.getIndexFieldList().iterator();
		while ( itr.hasNext())
		{
			IndexField field = itr.next();
			addTestKey(field,DiffType_ENUM.INSERT);
		}
	}

}
