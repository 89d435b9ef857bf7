/*
 * Records how a key constraint differs between a baseline and a test schema, reusing the paired
 * baseline and test structures of IndexDifference but filling them from Key and KeyField, with the
 * key type taken from getConstraintType. Inserts fill the test side and pad the baseline with
 * empty attributes, deletes do the reverse, and updates are built by callers through addNameAttr,
 * addTypeAttr, addBaseKey and addTestKey. Every builder appends to both sides together, so the two
 * structures keep the same number of attributes and key columns.
 */
package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.Key;
import com.elnetec.dfdm.comparedatamodel.specification.KeyField;

import java.util.Iterator;

public class KeyDifference extends IndexDifference
{

	public KeyDifference()
	{
		super();
	}

	/**
	 * Uses the type-only parent constructor, which leaves both structures empty, then fills them
	 * here; types other than INSERT or DELETE stay empty for the caller to fill.
	 */
	public KeyDifference( Key key, DiffType_ENUM type)
	{
		super(type);
		if ( type == DiffType_ENUM.INSERT )
		{
			createTestInsert(key);
		}
		else
		if ( type == DiffType_ENUM.DELETE )
		{
			createBaseDelete(key);
		}
	}

	static final EntryAttribute[] entryAttributes = new EntryAttribute[0];
	static final EntryChild[] entryChildren = new EntryChild[0];
	@Override public EntryChild[] getEntryChildren() { return concat(super.getEntryChildren(), entryChildren); }
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	@Override public ObsoleteValue[] getObsoleteValues() { return concat(super.getObsoleteValues(), obsoleteValues); }

	@Override public String getElementTag() { return "SCHEMA_KEY_DIFFERENCE"; }

	/**
	 * Overloads rather than overrides the Index version; both sides get a real name with the same
	 * diff type, as for a key present on both sides.
	 */
	public void addNameAttr( Key base, Key test, DiffType_ENUM updated )
	{
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.NAME,base.getName(),updated);
		BaselineKey.addAttribute(iattr);
		iattr = new IndexAttribute(IndexAttr_ENUM.NAME,test.getName(),updated);
		TestKey.addAttribute(iattr);
	}

	public void addTypeAttr( Key base, Key test, DiffType_ENUM updated )
	{
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,base.getConstraintType().toString(),updated);
		BaselineKey.addAttribute(iattr);
		iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,test.getConstraintType().toString(),updated);
		TestKey.addAttribute(iattr);
	}

	/**
	 * For a baseline-only column, e.g. field CUST_ID at position 1 sorting descending, the
	 * baseline gets Name CUST_ID, Ordinal Position 1 and Order DESC, while the test side gets one
	 * column of three EMPTY attributes, all the same object.
	 */
	public void addBaseKey( KeyField baseIdx, DiffType_ENUM updated  )
	{
		KeyColStructure bkey = new KeyColStructure();
		KeyColStructure tkey = new KeyColStructure();

		KeyColAttribute emptyAttr = new KeyColAttribute(KeyColAttr_ENUM.EMPTY, "", updated );
		KeyColAttribute attr = new KeyColAttribute(KeyColAttr_ENUM.NAME, baseIdx.getFieldName(), updated );
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		attr = new KeyColAttribute(KeyColAttr_ENUM.POSITION, baseIdx.getPositionAsString(), updated );
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		// Any sort flag that getBooleanValue does not report as true yields DESC.
		String basc = "ASC";
		if ( !Boolean_ENUM.getBooleanValue(baseIdx.getSortAscending()))
		{
			basc = "DESC";
		}
		attr = new KeyColAttribute(KeyColAttr_ENUM.ORDER,basc,updated);
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		BaselineKey.addKeyColumn(bkey);
		TestKey.addKeyColumn(tkey);

	}

	public void addTestKey( KeyField testIdx, DiffType_ENUM updated  )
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

	/**
	 * A key with two fields ends with baseline attributes NAME and KEYTYPE plus two filled
	 * columns, and test attributes EMPTY, EMPTY plus two all-empty columns.
	 */
	private void createBaseDelete( Key base )
	{
		IndexAttribute emptyAttr = new IndexAttribute(IndexAttr_ENUM.EMPTY,"",DiffType_ENUM.DELETE);
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.NAME,base.getName(),DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(iattr);
		TestKey.addAttribute(emptyAttr);
		iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,base.getConstraintType().toString(),DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(iattr);
		TestKey.addAttribute(emptyAttr);
		Iterator<KeyField> itr = base.getKeyFieldList().iterator();
		while ( itr.hasNext())
		{
			KeyField field = itr.next();
			addBaseKey(field,DiffType_ENUM.DELETE);
		}
	}

	/**
	 * Mirror of createBaseDelete: the test side holds the values and the baseline holds the
	 * padding.
	 */
	private void createTestInsert( Key test )
	{
		IndexAttribute emptyAttr = new IndexAttribute(IndexAttr_ENUM.EMPTY,"",DiffType_ENUM.INSERT);
		IndexAttribute iattr = new IndexAttribute(IndexAttr_ENUM.NAME,test.getName(),DiffType_ENUM.INSERT);
		TestKey.addAttribute(iattr);
		BaselineKey.addAttribute(emptyAttr);
		iattr = new IndexAttribute(IndexAttr_ENUM.KEYTYPE,test.getConstraintType().toString(),DiffType_ENUM.INSERT);
		TestKey.addAttribute(iattr);
		BaselineKey.addAttribute(emptyAttr);
		Iterator<KeyField> itr = test.getKeyFieldList().iterator();
		while ( itr.hasNext())
		{
			KeyField field = itr.next();
			addTestKey(field,DiffType_ENUM.INSERT);
		}
	}

}
