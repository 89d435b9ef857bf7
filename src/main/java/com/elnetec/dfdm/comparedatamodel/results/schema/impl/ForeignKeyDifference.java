package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.DiffType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.Association;
import com.elnetec.dfdm.datamodel.concrete.ForeignKeyBase;

import java.util.Iterator;

/**
 * Stores the information for a Foreign Key Difference<br>
 * To create a new ForeignKeyDifference the ForeignKeyDifference(fKey, DiffType)
 * constructor must be used<br>
 * if DiffType is INSERT a new ForeignKeyDifference will be created using the test information<br>
 * if DiffType is DELETE a new ForeignKeyDifference will be created using the base information<br>
 * if DiffType is UPDATE a ForeignKeyDifference contains both test and base information<br>
 **/
public class ForeignKeyDifference extends AbstractTableDifference
{
  /**
    *  Constructor for Foreign Key Difference
    **/

	public ForeignKeyDifference()	{
	}

  /**
   * Only INSERT and DELETE fill the structures here. For UPDATE, or any other type, both stay
   * empty until the caller adds entries through the add...Attr and add...Association methods.
   */
  public ForeignKeyDifference( ForeignKeyBase fKey, DiffType_ENUM type ) {
    super(type); 
		if (type == DiffType_ENUM.INSERT) {
			createTestInsert(fKey);
		} else if (type == DiffType_ENUM.DELETE) {
			createBaseDelete(fKey);
		} // if
	} // ForeignKeyDifference()

  /**
    *  Return the base structure of this ForeignKey
    **/
  public AbstractTableStructure getBaselineStructure() {
    return BaselineKey;
  } // getBaselineStructure()

  /**
    *  Return the test structure of this ForeignKey
    **/
  public AbstractTableStructure getTestStructure() {
    return TestKey; 
  }

	/**
	 * These are initialised at declaration, so they exist before the constructor body calls
	 * createTestInsert or createBaseDelete. If that were moved into the constructor after those
	 * calls, addAttribute would run on null.
	 */
	private ForeignKeyStructure BaselineKey = new ForeignKeyStructure(); // stores the information for the base 
		// Foreign Key being compared
	private ForeignKeyStructure TestKey = new ForeignKeyStructure(); // stores the information for the test 
		// Foreign Key being compared
	
  /**	
	 * @return   Returns the ForeignKey structure for the compared base element
	 **/
  public ForeignKeyStructure getBaselineKey() {
  	return BaselineKey;
  }

  public void setBaselineKey (ForeignKeyStructure field) {
  	BaselineKey = field;
  }

	/**	
	 * @return   Returns the ForeignKey structure for the compared test element
	 **/
  public ForeignKeyStructure getTestKey() {
  	return TestKey;
  }
	
  public void setTestKey (ForeignKeyStructure field) {
  	TestKey = field;
  }
	
	/**************************************
	 * Methods Used to Save Project (Entry)
	 *************************************/
  static final EntryAttribute[] entryAttributes =
  {
  };
  
  /**
   * The strings name this class's accessors. Renaming getBaselineKey, setBaselineKey, getTestKey
   * or setTestKey means updating them here as well.
   */
  static final EntryChild[] entryChildren =
  {
    new EntryChild(ForeignKeyStructure.class, "getBaselineKey", "setBaselineKey", true),
    new EntryChild(ForeignKeyStructure.class, "getTestKey", "setTestKey", true),
  };
 
  public EntryChild[] getEntryChildren()
  {
    // The superclass children come first, then the baseline and test keys.
    return concat( super.getEntryChildren(), entryChildren );
  }

  static final ObsoleteValue[] obsoleteValues = { };

	public ObsoleteValue[] getObsoleteValues()
  {
    return concat( super.getObsoleteValues(), obsoleteValues );
  }


  public String getElementTag()
  {
    // This tag identifies a foreign key difference in the saved project.
    return "SCHEMA_FOREIGNKEY_DIFFERENCE";
  }

	/*************************
	 * Methods used to add attributes to ForeignKey Difference
	 *************************/
	
	/**
	 * Add the name attribute for the base and test elements, respectively.
	 * @param base   The compared baseline element
	 * @param test   The compared test element
	 * @param updated   State of considered elements: insert, update or delete
	 */
	public void addNameAttr(ForeignKeyBase base, ForeignKeyBase test, DiffType_ENUM updated) {
	  // Each add...Attr method appends exactly one attribute to each side, with the same type and
	  // diff type. This keeps both attribute lists the same length and in the same order. Both
	  // base and test must be non-null.
	  ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.NAME, base.getRelName(), updated);
	  BaselineKey.addAttribute(fkattr);
	  fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.NAME, test.getRelName(), updated);
	  TestKey.addAttribute(fkattr);
	} // addNameAttr()
	
	/**
	 * Add the dependent table name attribute for the base and test elements, respectively.
	 * @param base   The compared baseline element
	 * @param test   The compared test element
	 * @param updated   The kind of difference between the two elements: update, insert or delete.
	 */
	public void addTableNameAttr(ForeignKeyBase base, ForeignKeyBase test, DiffType_ENUM updated) {
	  ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.TABLENAME, base.getDependent(), updated);
	  BaselineKey.addAttribute(fkattr);
	  fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.TABLENAME, test.getDependent(), updated);
	  TestKey.addAttribute(fkattr);
	}  // addTableNameAttr()
	
	/**
	 * Add the referenced table name attribute for the base and test elements, respectively.
	 * @param base   The compared baseline element
	 * @param test   The compared test element
	 * @param updated   The kind of difference between the two elements: update, insert or delete.
	 */
	public void addParentTableNameAttr(ForeignKeyBase base, ForeignKeyBase test, DiffType_ENUM updated) {
	  ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.PARENTTABLENAME, base.getRefTable(), updated);
	  BaselineKey.addAttribute(fkattr);
	  fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.PARENTTABLENAME, test.getRefTable(), updated);
	  TestKey.addAttribute(fkattr);
	}  // addParentTableNameAttr()
	
	/**
	 * Add the delete rule for the base and test elements, respectively, as attribute.
	 * @param base   The compared baseline element
	 * @param test   The compared test element
	 * @param updated   The kind of difference between the two elements: update, insert or delete.
	 */
	public void addDeleteAttr(ForeignKeyBase base, ForeignKeyBase test, DiffType_ENUM updated) {
	  // A null delete rule throws NullPointerException through toString(). The update rule below
	  // is passed as it is.
	  ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.DELETEACTION, base.getDeleteRule().toString(), updated);
	  BaselineKey.addAttribute(fkattr);
	  fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.DELETEACTION, test.getDeleteRule().toString(), updated);
	  TestKey.addAttribute(fkattr);
	}  // addDeleteAttr()
	
	/**
	 * Add the update rule for the base and test elements, respectively, as attribute.
	 * @param base   The compared baseline element
	 * @param test   The compared test element
	 * @param updated   The kind of difference between the two elements: update, insert or delete.
	 */
	public void addUpdateAttr(ForeignKeyBase base, ForeignKeyBase test, DiffType_ENUM updated) {
	  ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.UPDATEACTION, base.getUpdateRule(), updated);
	  BaselineKey.addAttribute(fkattr);
	  fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.UPDATEACTION, test.getUpdateRule(), updated);
	  TestKey.addAttribute(fkattr);
	}  // addUpdateAttr()
	
	/*************************
	 * Methods used to add Association to ForeignKey Difference
	 *************************/	
	/**
	 * Add a new association of the base model to the already existing associations.
	 * The corresponding test column entry is filled with empty attributes.
	 * @param baseAssoc   the compared baseline association
	 * @param updated   The kind of difference between the two elements: update, insert or delete.
	 */
	public void addBaseAssociation(Association baseAssoc, DiffType_ENUM updated) {
		// For every base attribute, one EMPTY attribute is appended to the test column. Both
		// columns then hold four entries in the order NAME, POSITION, PARENT_COL, DEPENDENT_COL.
		FKeyColStructure bkey = new FKeyColStructure();
		FKeyColStructure tkey = new FKeyColStructure();
		// This one instance fills all four test slots, so the slots share a single object.
		FKeyColAttribute emptyAttr = new FKeyColAttribute(FKeyColAttr_ENUM.EMPTY, "", updated);
		FKeyColAttribute attr = new FKeyColAttribute(FKeyColAttr_ENUM.NAME, baseAssoc.getDependentColumn(), updated);
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		attr = new FKeyColAttribute(FKeyColAttr_ENUM.POSITION, baseAssoc.getPositionAsString(), updated);
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		attr = new FKeyColAttribute(FKeyColAttr_ENUM.PARENT_COL, baseAssoc.getParentColumn(), updated);
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);		
		attr = new FKeyColAttribute(FKeyColAttr_ENUM.DEPENDENT_COL, baseAssoc.getDependentColumn(), updated);
		bkey.addAttribute(attr);
		tkey.addAttribute(emptyAttr);
		// The two columns are appended together, so key column i on the base side stays paired
		// with key column i on the test side.
		BaselineKey.addKeyColumn(bkey);		
		TestKey.addKeyColumn(tkey);
	} // addBaseAssociation()
	
	/**
	 * Add a new association of the test model to the already existing associations.
	 * The corresponding base column entry is filled with empty attributes.
	 * @param testAssoc   the compared test association
	 * @param updated   The kind of difference between the two elements: update, insert or delete.
	 */
	public void addTestAssociation(Association testAssoc, DiffType_ENUM updated) {
		// This mirrors addBaseAssociation, with the sides swapped: the test column is filled and
		// the base column is padded with EMPTY.
		FKeyColStructure tkey = new FKeyColStructure();
		FKeyColStructure bkey = new FKeyColStructure();
		FKeyColAttribute emptyAttr = new FKeyColAttribute(FKeyColAttr_ENUM.EMPTY, "", updated);
		FKeyColAttribute attr = new FKeyColAttribute(FKeyColAttr_ENUM.NAME, testAssoc.getDependentColumn(), updated);
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);
		attr = new FKeyColAttribute(FKeyColAttr_ENUM.POSITION, testAssoc.getPositionAsString(), updated);
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);
		attr = new FKeyColAttribute(FKeyColAttr_ENUM.PARENT_COL, testAssoc.getParentColumn(), updated);
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);		
		attr = new FKeyColAttribute(FKeyColAttr_ENUM.DEPENDENT_COL, testAssoc.getDependentColumn(), updated);
		tkey.addAttribute(attr);
		bkey.addAttribute(emptyAttr);
		TestKey.addKeyColumn(tkey);		
		BaselineKey.addKeyColumn(bkey);
	}  // addTestAssociation()
	
	/*************************
	 * Insert or delete foreign key determined by ForeignkeyBase
	 *************************/
	
	/**
	 * Insert a complete foreign difference structure by inserting the attributes of a foreign key from the base model
	 * into the structure and an empty entry into the test model.
	 * @param base   Foreign key of the base model
	 */
	private void createBaseDelete(ForeignKeyBase base) {
		// The attributes go in the same order the add...Attr methods use: NAME, TABLENAME,
		// PARENTTABLENAME, DELETEACTION, UPDATEACTION. The test side gets one EMPTY per attribute,
		// so each side ends with five.
		ForeignKeyAttribute emptyAttr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.EMPTY, "", DiffType_ENUM.DELETE);
		ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.NAME, base.getRelName(), DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(fkattr);
		TestKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.TABLENAME, base.getDependent(), DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(fkattr);
		TestKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.PARENTTABLENAME, base.getRefTable(), DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(fkattr);
		TestKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.DELETEACTION, base.getDeleteRule().toString(), DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(fkattr);
		TestKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.UPDATEACTION, base.getUpdateRule(), DiffType_ENUM.DELETE);
		BaselineKey.addAttribute(fkattr);
		TestKey.addAttribute(emptyAttr);
		// The association set must be non-null. An empty set leaves only the five attributes.
		// Every element is cast to Association, so any other type throws ClassCastException.
		Iterator itr = base.getASSOCIATIONSET().getASSOCIATION().iterator();
		while (itr.hasNext()) {
			Association assoc = (Association)itr.next();
			addBaseAssociation(assoc, DiffType_ENUM.DELETE);
		} // while 
	} // createBaseDelete()

	/**
	 * Insert a complete foreign difference structure by inserting the attributes of a foreign key from the test model
	 * into the structure and an empty entry into the base model.
	 * @param test   Foreign key of the test model
	 **/
	private void createTestInsert(ForeignKeyBase test) {
		// This mirrors createBaseDelete: the test side holds the values and the baseline side gets
		// one EMPTY per attribute and per association.
		ForeignKeyAttribute emptyAttr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.EMPTY, "", DiffType_ENUM.INSERT);
		ForeignKeyAttribute fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.NAME, test.getRelName(), DiffType_ENUM.INSERT);
		TestKey.addAttribute(fkattr);
		BaselineKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.TABLENAME, test.getDependent(), DiffType_ENUM.INSERT);
		TestKey.addAttribute(fkattr);
		BaselineKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.PARENTTABLENAME, test.getRefTable(), DiffType_ENUM.INSERT);
		TestKey.addAttribute(fkattr);
		BaselineKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.DELETEACTION, test.getDeleteRule().toString(), DiffType_ENUM.INSERT);
		TestKey.addAttribute(fkattr);
		BaselineKey.addAttribute(emptyAttr);
		fkattr = new ForeignKeyAttribute(ForeignKeyAttr_ENUM.UPDATEACTION, test.getUpdateRule(), DiffType_ENUM.INSERT);
		TestKey.addAttribute(fkattr);
		BaselineKey.addAttribute(emptyAttr);
		// The association set must be non-null, and every element must be an Association or the
		// cast fails.
		Iterator itr = test.getASSOCIATIONSET().getASSOCIATION().iterator();
		while (itr.hasNext()) {
			Association assoc = (Association)itr.next();
			addTestAssociation(assoc, DiffType_ENUM.INSERT);
		} // while 
	} // createTestInsert()

} // ForeignKeyDifference
