package com.elnetec.dfdm.comparedatamodel.specification.relationships;

import com.elnetec.dfdm.comparedatamodel.DatamodelException;
import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.datamodel.concrete.RelationshipSet;

/**
 * This class serves as the root element of a relationship model. It contains attributes that define details of the model, but
 * most of the data is contained in sub elements.
 * <BR> <h3>DTD Definition</h3>
 * <PRE>&lt;!ELEMENT APPLICATION_RELATIONSHIP (RECORD_DEF_SET, RECORD_INSTANCE_SET, RELATIONSHIP_SET)&gt;
 *  &lt;!ATTLIST APPLICATION_RELATIONSHIP
 *  Name   CDATA   #REQUIRED
 *  DBMSType   CDATA   #REQUIRED
 * &gt;</PRE>
 *
 *
 */
public class ApplicationRelationship extends com.elnetec.dfdm.datamodel.DataModelBaseWithXML {
    private String _Name;
    private RecordDefSet _RecordDefSet;
    private RecordInstanceSet _RecordInstanceSet;
    private RelationshipSet _RelationshipSet;
    /**
     * -1 means no type was given or it could not be parsed. getDBMSType throws for it.
     */
    private int _legacyDBMSType = -1;

    public ApplicationRelationship() {
        // Default name when none is given. The DBMS type stays -1, so getDBMSType throws until a
        // type is set.
        setName("ApplicationRelationship"); //$NON-NLS-1$
    }

    /**
     * The code is stored as given. It is only checked when getDBMSType is called.
     */
    public ApplicationRelationship(String name, int legacyDBMSType) {
        setName(name);
        setLegacyDBMSType(legacyDBMSType);

    }

    /**
     * 
     * @return DBMSType database management system identification number as a string.
     */

    public String getLegacyDBMSTypeAsString() {
        // Gives "-1" when the type is unset or could not be parsed.
        return String.valueOf(_legacyDBMSType);
    }

    /**
     * 
     * @param val database management system identification number.
     */

    public void setLegacyDBMSType(int val) {
        _legacyDBMSType = val;
    }

    /**
     * Used by the DBMSType attribute entry. Text that is null or not a whole number, such as
     * "abc", becomes -1 instead of failing. The bad value then only shows up later, when
     * getDBMSType throws.
     */
    public void setLegacyDBMSType(String val) {
        try {
            _legacyDBMSType = Integer.parseInt(val);
        } catch (NumberFormatException ex)
        {
        	_legacyDBMSType = -1;
        }
    }

    /**
     * Maps the stored code to a connection type. Codes 0, 1 and 7 all give DB2UDB, 2 gives ORACLE,
     * 4 gives SYBASE and 6 gives SQLSERVER. Any other code, including -1, 3 and 5, throws
     * DatamodelException, so this never returns null.
     */
    public CompareProConnectionType_ENUM getDBMSType() throws DatamodelException{
    	CompareProConnectionType_ENUM type = null;
    	
    	switch(_legacyDBMSType){
	    	case 7 :type = CompareProConnectionType_ENUM.DB2UDB;
	    		 break;
	    	case 1 :type = CompareProConnectionType_ENUM.DB2UDB;
		    	 break;
	    	case 0 :type = CompareProConnectionType_ENUM.DB2UDB;
	    	 	 break;
	    	case 4 :type = CompareProConnectionType_ENUM.SYBASE;
	    	 	     break;
	    	case 6 :type = CompareProConnectionType_ENUM.SQLSERVER;
	    		break;
	    	case 2 :type = CompareProConnectionType_ENUM.ORACLE;
		    	 break;
	    	default:throw new DatamodelException();
    	}

    	
		return type;
    };

    /**
     * 
     * @return Name application relationship model name.
     */

    public String getName() {
        return _Name;
    }

    /**
     * 
     * @param name application relationship model name.
     */

    public void setName(String name) {
        _Name = name;
    }

    /**
     * 
     * @return RecordDefSet A collection of Table (s).
     */

    public RecordDefSet getRecordDefSet() {
        return _RecordDefSet;
    }

    /**
     * 
     * @param recordDefSet A collection of Table (s).
     */

    public void setRecordDefSet(RecordDefSet recordDefSet) {
        _RecordDefSet = recordDefSet;
    }

    /**
     * 
     * @return RecordInstanceSet A collection of the Fields of a Table
     */

    public RecordInstanceSet getRecordInstanceSet() {
        return _RecordInstanceSet;
    }

    /**
     * 
     * @param recordInstanceSet A collection of the Fields of a Table
     */

    public void setRecordInstanceSet(RecordInstanceSet recordInstanceSet) {
        _RecordInstanceSet = recordInstanceSet;
    }

    /**
     * 
     * @return RelationshipSet A collection of relationships between Tables
     */

    public RelationshipSet getRelationshipSet() {
        return _RelationshipSet;
    }

    /**
     * 
     * @param relationshipSet A collection of relationships between Tables
     */

    public void setRelationshipSet(RelationshipSet relationshipSet) {
        _RelationshipSet = relationshipSet;
    }
    /**
     * Method names are given as strings, so renaming getLegacyDBMSTypeAsString or
     * setLegacyDBMSType breaks this entry without a compile error.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute entryAttributes[] = {
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("Name", true), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute("DBMSType", true, "getLegacyDBMSTypeAsString", "setLegacyDBMSType") //$NON-NLS-1$
    };
    /**
     * Listed in the same order as the DTD sequence: record definitions, record instances,
     * relationships.
     */
    static final com.elnetec.FDM.sharedClasses.entryholder.EntryChild entryChildren[] = {
        new com.elnetec.FDM.sharedClasses.entryholder.EntryChild(RecordDefSet.class, "getRecordDefSet", "setRecordDefSet", false), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryChild(RecordInstanceSet.class, "getRecordInstanceSet", "setRecordInstanceSet", false), //$NON-NLS-1$
        new com.elnetec.FDM.sharedClasses.entryholder.EntryChild(RelationshipSet.class, "getRelationshipSet", "setRelationshipSet", false) //$NON-NLS-1$
    };
    static final com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue obsoleteValues[] = {};

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute[] getEntryAttributes() {
        return entryAttributes;
    }

    @Override
    public com.elnetec.FDM.sharedClasses.entryholder.EntryChild[] getEntryChildren() {
        return entryChildren;
    }

    public com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue[] getObsoleteValues() {
        return obsoleteValues;
    }

    @Override
    public String getElementTag() {
        return "APPLICATION_RELATIONSHIP"; //$NON-NLS-1$
    }
}
