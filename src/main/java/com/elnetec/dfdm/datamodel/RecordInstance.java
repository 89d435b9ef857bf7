/*
 * Holds the settings of one record instance: text and enum attributes, and up to eight optional
 * single-valued child elements (order-by, create, insert, update, alter, delete, SQL statement,
 * foreign keys), all stored and read through plain accessors. Only setNumberOfHeaderRecords does
 * more than store its value: it also sets UseHeaderRecord and NumberOfCommentRows. Calling
 * setUseHeaderRecord or setNumberOfCommentRows after it therefore overwrites what it derived.
 * Static tables describe the attributes, the child element types and the (empty) obsolete values,
 * and the element tag is RECORD_INSTANCE.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class RecordInstance extends DataModelBaseWithXML {
    /*
     * Attributes
     */
	private String _CodePage;
    private Endian_ENUM _Endian;
	private OptionType_ENUM _RowActionOption;
	private RejectProcessing_ENUM _RejectProcessing;
    private String _Occurs;
    private String _Name;
    private String _RecordDefName;
    private String _Schema;
    private String _ConnectionName;
    private String _SelectionCriteriaName;
    private String _DBMS;
    private String _DBMSVersion;
    /**
     * Counts are kept as text; only setNumberOfHeaderRecords reads one as an integer, and then
     * only to derive the two header-related fields.
     */
    private String _NumberOfHeaderRecords;
    private String _HeaderRecordDelimiter;
    private String _Comment;
    private Boolean_ENUM _UtilizeRefIntegrity;
    private String _NumberOfCommentRows;
    private Boolean_ENUM _UseHeaderRecord;
    /*
	 * Elements
	 */
    private OrderBy _ORDERBY;
    private CreateOptions _CREATEOPTIONS;
    private InsertOptions _INSERTOPTIONS;
    private UpdateOptions _UPDATEOPTIONS;
    private AlterOptions _ALTEROPTIONS;
    private DeleteOptions _DELETEOPTIONS;
    private SqlStatement _SQLSTATEMENT;
	private ForeignKeySet _FOREIGNKEYSET;
    /*
	 * Getter/Setter Methods 
	 */
    public String getCodePage() {
        return _CodePage;
    }
    
    public void setCodePage(String codePage) {
        _CodePage = codePage;
    }

    public Endian_ENUM getEndian() {
        return _Endian;
    }

    public void setEndian(Endian_ENUM endian) {
        _Endian = endian;
    }

    public OptionType_ENUM getRowActionOption() {
		return _RowActionOption;
	}

	public void setRowActionOption(OptionType_ENUM rowActionOption) {
		_RowActionOption = rowActionOption;
	}

	public RejectProcessing_ENUM getRejectProcessing() {
        return _RejectProcessing;
    }
    
    public void setRejectProcessing(RejectProcessing_ENUM rejectProcessing) {
        _RejectProcessing = rejectProcessing;
    }
    
    public String getOccurs() {
        return _Occurs;
    }
    
    public void setOccurs(String occurs) {
        _Occurs = occurs;
    }


	public Boolean_ENUM getUtilizeRefIntegrity() {
		return _UtilizeRefIntegrity;
	}

    public void setUtilizeRefIntegrity(Boolean_ENUM utilizeRefIntegrity) {
    	_UtilizeRefIntegrity = utilizeRefIntegrity;
    }
    
    public String getName() {
        return _Name;
    }
    
    public void setName(String name) {
        _Name = name;
    }
    
    public String getRecordDefName() {
        return _RecordDefName;
    }
    
    public void setRecordDefName(String recordDefName) {
        _RecordDefName = recordDefName;
    }
    
    public String getSchema() {
        return _Schema;
    }
    
    public void setSchema(String schema) {
        _Schema = schema;
    }
    
    public String getConnectionName() {
        return _ConnectionName;
    }
    
    public void setConnectionName(String connectionName) {
        _ConnectionName = connectionName;
    }
    
    public String getSelectionCriteriaName() {
        return _SelectionCriteriaName;
    }
    
    public void setSelectionCriteriaName(String selectionCriteriaName) {
        _SelectionCriteriaName = selectionCriteriaName;
    }
    
    public String getDBMS() {
        return _DBMS;
    }
    
    public void setDBMS(String dBMS) {
        _DBMS = dBMS;
    }
    
    public String getDBMSVersion() {
        return _DBMSVersion;
    }
    
    public void setDBMSVersion(String dBMSVersion) {
        _DBMSVersion = dBMSVersion;
    }
    
    public String getNumberOfHeaderRecords() {
        return _NumberOfHeaderRecords;
    }
    
    /**
     * Stores the text as given, then derives the header fields from it. With "3", UseHeaderRecord
     * becomes TRUE and NumberOfCommentRows becomes "2". With "1", UseHeaderRecord becomes TRUE and
     * the comment rows are left alone. With "0", a negative number, null or non-numeric text, only
     * the stored text changes, so an earlier TRUE in UseHeaderRecord and the old comment row count
     * both remain.
     */
    public void setNumberOfHeaderRecords(String numberOfHeaderRecords) {
        _NumberOfHeaderRecords = numberOfHeaderRecords;
        
        // also update the other attributes
        int numberOfHeaders = 0;
        try {
			// Integer.parseInt throws NumberFormatException for null as well as for bad text, so
			// both cases fall back to zero headers.
			numberOfHeaders = Integer.parseInt(_NumberOfHeaderRecords);
		} catch (NumberFormatException e) {
			numberOfHeaders = 0;
		}
        if (numberOfHeaders > 0) {
        	setUseHeaderRecord(Boolean_ENUM.TRUE);
        	// are there comment records ?
        	if ((numberOfHeaders - 1) > 0) {
        		// Parsing the old count only decides whether the try or the catch path runs; both
        		// assign the same value, so a null or non-numeric old count is replaced as well.
        		String oldCommentRows = getNumberOfCommentRows();
        		int oldRows = 0;
        		try {
        			// The extra rows are assigned, not added to the current count. Calling again
        			// with 3 headers keeps 2.
        			oldRows = Integer.parseInt(oldCommentRows);	
        			setNumberOfCommentRows(String.valueOf(numberOfHeaders - 1));
        		} catch (NumberFormatException e) {
    				setNumberOfCommentRows(String.valueOf(numberOfHeaders - 1));
    			}
        		
        	}
        	
        }
    }

    public String getHeaderRecordDelimiter() {
        return _HeaderRecordDelimiter;
    }
    
    public void setHeaderRecordDelimiter(String headerRecordDelimiter) {
        _HeaderRecordDelimiter = headerRecordDelimiter;
    }
    
    public String getComment() {
        return _Comment;
    }
    
    public void setComment(String comment) {
        _Comment = comment;
    }

	public OrderBy getORDERBY() {
		return _ORDERBY;
	}

    public void setORDERBY(OrderBy orderBy) {
		_ORDERBY = orderBy;
	}

	public CreateOptions getCREATEOPTIONS() {
		return _CREATEOPTIONS;
	}

	public void setCREATEOPTIONS(CreateOptions createUtilityOptions) {
		_CREATEOPTIONS = createUtilityOptions;
	}
    
    public InsertOptions getINSERTOPTIONS() {
		return _INSERTOPTIONS;
	}

	public void setINSERTOPTIONS(InsertOptions insertUtilityOptions) {
		_INSERTOPTIONS = insertUtilityOptions;
	}

	public UpdateOptions getUPDATEOPTIONS() {
		return _UPDATEOPTIONS;
	}

	public void setUPDATEOPTIONS(UpdateOptions updateUtilityOptions) {
    	_UPDATEOPTIONS = updateUtilityOptions;
    }

	public AlterOptions getALTEROPTIONS() {
		return _ALTEROPTIONS;
	}

	public void setALTEROPTIONS(AlterOptions alterUtilityOptions) {
		_ALTEROPTIONS = alterUtilityOptions;
	}

	public DeleteOptions getDELETEOPTIONS() {
		return _DELETEOPTIONS;
	}

	public void setDELETEOPTIONS(DeleteOptions deleteUtilityOptions) {
		_DELETEOPTIONS = deleteUtilityOptions;
	}

    public SqlStatement getSQLSTATEMENT() {
		return _SQLSTATEMENT;
	}

	public void setSQLSTATEMENT(SqlStatement sQLSTATEMENT) {
		_SQLSTATEMENT = sQLSTATEMENT;
	}

	public String getNumberOfCommentRows() {
		return _NumberOfCommentRows;
	}

	/**
	 * Also written by setNumberOfHeaderRecords whenever it is given more than one header row.
	 */
	public void setNumberOfCommentRows(String numberOfCommentRows) {
		_NumberOfCommentRows = numberOfCommentRows;
	}

	public Boolean_ENUM getUseHeaderRecord() {
		return _UseHeaderRecord;
	}

	/**
	 * Also called with TRUE by setNumberOfHeaderRecords; nothing in this class sets it back to
	 * FALSE.
	 */
	public void setUseHeaderRecord(Boolean_ENUM useHeaderRecord) {
		_UseHeaderRecord = useHeaderRecord;
	}

	public ForeignKeySet getFOREIGNKEYSET() {
		return _FOREIGNKEYSET;
	}

	public void setFOREIGNKEYSET(ForeignKeySet foreignKeyset) {
		_FOREIGNKEYSET = foreignKeyset;
	}
	/*
	 * EntryHolder Methods
	 */
	final static EntryAttribute[] entryAttributes = {
		new EntryAttribute("OID", true),
		new EntryAttribute("CodePage", true, java.lang.String.class, "parse", EntryPropertyType_ENUM.EDITABLE),
		new EntryAttribute("Endian", true, Endian_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE),
		new EntryAttribute("RowActionOption", false, OptionType_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("RejectProcessing", false, RejectProcessing_ENUM.class, "parse", EntryPropertyType_ENUM.EDITABLE),
		new EntryAttribute("Occurs", true),
		new EntryAttribute("Name", true, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("RecordDefName", true, EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryAttribute("Schema", false, EntryPropertyType_ENUM.EDITABLE),
		new EntryAttribute("ConnectionName", false, EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryAttribute("SelectionCriteriaName", false, EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryAttribute("DBMS"),
		new EntryAttribute("DBMSVersion"),
		new EntryAttribute("NumberOfHeaderRecords", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("HeaderRecordDelimiter", false, EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("UtilizeRefIntegrity", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_DISPLAYABLE),
		new EntryAttribute("NumberOfCommentRows", false, EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryAttribute("UseHeaderRecord", false, Boolean_ENUM.class, "parse", EntryPropertyType_ENUM.NON_EDITABLE),
		new EntryAttribute("Comment", false, EntryPropertyType_ENUM.EDITABLE)
	};
	
	/**
	 * Children are given by class only, one per single-valued element field, whereas the set
	 * classes also name list accessor methods.
	 */
	final static EntryChild[] entryChildren = {
		new EntryChild(OrderBy.class),
		new EntryChild(CreateOptions.class),
		new EntryChild(InsertOptions.class),
		new EntryChild(UpdateOptions.class),
		new EntryChild(AlterOptions.class),
		new EntryChild(DeleteOptions.class),
		new EntryChild(SqlStatement.class),
		new EntryChild(ForeignKeySet.class)
	};
	
	final static ObsoleteValue[] obsoleteValues = {};
	
	/**
	 * Returns the one static array shared by all instances. It lists nineteen attributes. The
	 * enum-typed ones pair their class with the method name "parse", which the _ENUM classes
	 * provide as a static parse(String). Most entries also carry a display mode: editable,
	 * non-editable or non-displayable.
	 */
	public EntryAttribute[] getEntryAttributes() {
		return entryAttributes;
	}

	public EntryChild[] getEntryChildren() {
		return entryChildren;
	}
	
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	
	/**
	 * Fixed tag, distinct from RECORD_INSTANCE_SET, which RecordInstanceSet reports for the list
	 * that holds these entries.
	 */
	public String getElementTag() {
		return "RECORD_INSTANCE";
	}

}
