package com.elnetec.dfdm.comparedatamodel.results.schema.impl;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

import java.util.List;

/**
 * Stores a consolidated list of XML elements that represent a foreign key:<br>
 * its attributes and its key columns.<br>
 **/
public class ForeignKeyStructure extends AbstractCompositeKeyStructure		
{
	/**
	 *  No argument Constructor for Foreign Key Structure.
	 */
  public ForeignKeyStructure() { }

  /**
   *  Constructor for Foreign Key Structure. The arguments are ignored.
   */
  public ForeignKeyStructure( BaseMetaField field, int ordPos ) { }

	/**
	 * Constructor for Foreign Key Structure
	 * @param keyColumns   A list of the foreign key's columns
	 * @param attrs   A list of the foreign key's attributes
	 */
	public ForeignKeyStructure( List keyColumns, List attrs ) {
		super(keyColumns, attrs);}
	
	/**
	 * Add a new foreign key column.
	 * @param key   A foreign key column
	 */
	public void addKeyColumn( FKeyColStructure key ) {
		// Append order matters, because the column at a given index is paired with the column at
		// the same index in the other side's structure.
		getKeyColumns().add(key);
	}  // addKeyColumn()
	
	/**
	 * Add the next attribute of this foreign key. 
	 * @param attr   The next attribute of this foreign key
	 */ 
  public void addAttribute( ForeignKeyAttribute attr ) {
    // Attributes are paired with the other side's structure by position, so callers add them to
    // both sides in the same order.
    getAttributes().add(attr);
  } 
  
	/**************************************
	 * Methods for Save Project (Entry)
	 *************************************/
  static final EntryAttribute[] entryAttributes =
  {
  };
  
  public String getElementTag()
  {
    // This tag identifies a foreign key structure in the saved project.
    return "SFKS";
  }

  /**
   * The strings name this class's getters, setters and adders. Renaming addAttribute or
   * addKeyColumn requires updating them here.
   */
  static final EntryChild[] entryChildren =
  {
    new EntryChild(ForeignKeyAttribute.class, "getAttributes", "setAttributes", "addAttribute", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
    new EntryChild(FKeyColStructure.class, "getKeyColumns", "setKeyColumns", "addKeyColumn", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
  };

  static final ObsoleteValue[] obsoleteValues = { };


  public EntryAttribute[] getEntryAttributes()
  {
    return concat( super.getEntryAttributes(), entryAttributes );
  }
  
	public EntryChild[] getEntryChildren()
  {
    return concat( super.getEntryChildren(), entryChildren );
  }

	public ObsoleteValue[] getObsoleteValues()
  {
    return concat( super.getObsoleteValues(), obsoleteValues );
  }

} // ForeignKeyStructure
