package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

/**
 * This class directly holds FieldName abstract data
 */
public abstract class FieldName extends DataModelBaseWithXML {
    /**
     * No default. getName returns null until a name is set.
     */
    private String _Name;
    private String _Comment;
    

//  ******************************************
//   ******************************************
//
//    Attribute Management methods
//
//   ******************************************
//   ******************************************



/**
 *   Accessor of FieldName Name attribute
 *   @return Name
 */
public String getName() {
    return this._Name;
}


/**
 *   Modifier of FieldName Name attribute
 *   @param _Name String
 */
public void setName( final String _Name ) {
    this._Name = _Name;
}


/**
 *   Accessor of FieldName Comment attribute
 *   @return Comment
 */
@Override
public String getComment() {
    return this._Comment;
}


/**
 *   Modifier of FieldName Comment attribute
 *   @param _Comment String
 */
@Override
public void setComment( final String _Comment ) {
    this._Comment = _Comment;
}




//  ******************************************
//   ******************************************
//
//    static Cross Model Reference Management
//
//   ******************************************
//   ******************************************


static final EntryAttribute[] entryAttributes =   {
new EntryAttribute( "OID", true ),
new EntryAttribute( "Name", true ),
new EntryAttribute( "Comment" )
};

/**
 * A FieldName has no child entries, and below, no obsolete values.
 */
static final EntryChild[] entryChildren =  {
};

static final ObsoleteValue[] obsoleteValues = {
};

/**
 *   Method that satisfies the superClassMethod
 *   @return        FieldName's entryAttributes[]
 */
@Override
public EntryAttribute[] getEntryAttributes() {
    // Returns the shared static array itself, so changes to its elements affect every FieldName.
    return FieldName.entryAttributes;
}

/**
 *   Method that satisfies the superClassMethod
 *   @return        FieldName's entryChildren[]
 */
@Override
public EntryChild[] getEntryChildren() {
    return FieldName.entryChildren;
}

/**
 *   Returns the obsolete values of this entry
 *   @return        FieldName's obsoleteValues[]
 */
public ObsoleteValue[] getObsoleteValues() {
    return FieldName.obsoleteValues;
}


/**
 *   Returns the XML element tag of this entry
 *   @return       String - FieldName xml tag
 */
@Override
public String getElementTag() {
    // Differs from the "FIELD" tag used by Field.
    return "FIELD_NAME";
}

} // end of FieldName class ----------------------------------------------------------
