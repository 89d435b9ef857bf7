package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.CompareProConnectionType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.util.List;

/**
 * This class serves to encapsulate all local data that is used inside this
 * plug-in. It also provides access methods to the instances of the objects
 * that are to be returned to CompareDataPro, namely, the data connection and
 * data sources that represent the connection 
 */
public class DelimitedConnModel extends BaseASCIIFileConnModel
{
	protected String				_FieldDelimiter;
	protected String				_FieldSeparator;
	
	protected DelimitedFileMetaRecord _DelimitedFileMetaRecord = null;

	protected boolean _DelimitNumericFields = false;
	protected boolean _UseHeaderRecord = false;
	/**
	 * Kept as a string because it is handed unchanged to the meta record's setRowsToSkip; clear()
	 * restores the same "0".
	 */
	protected String _CommentRows = "0";

	private  final static String DEFAULT_CONN_NAME = "Delimited_File_Connection";

	/**
	 * Restores the field initializer defaults and drops the meta record, so the next
	 * getDelimitedFileMetaRecord() builds and registers a new one. The delimiter and separator
	 * strings are left as they are.
	 */
	public void clear()
	{
		super.clear();
		_DelimitedFileMetaRecord = null;
		_DelimitNumericFields = false;
		_UseHeaderRecord = false;
		_CommentRows = "0";
	}

	/**
	 * Creates the delimited file connection from various input fields from the
	 * UI. This connection is the same one that is used inside CompareDataPro
	 */
	public void createConnection()
	{
		// When the required fields are missing, no connection is created and the current one is
		// kept.
		if (gotRequiredFields())
		{
			setConnection(new DelimitedFileDataConnection(getDatasetName()));
			if (_DelimitedFileMetaRecord != null)
			{
				getConnection().getMetaRecordList().add(_DelimitedFileMetaRecord);
			}
			// If the connection name is available use it otherwise set default name
			if(getconnectionName() != null && !getconnectionName().equals(""))
			{
				getConnection().setName(getconnectionName());			
			}
			else
			{
				// A null or empty connection name falls back to DEFAULT_CONN_NAME.
				getConnection().setName(DEFAULT_CONN_NAME);
			}
		}
	}

	/**
	 * Creates a new isolated delimited file connection for the data set name.
	 * 
	 * @return the isolated file based data connection.
	 */
	@Override
	public IsolatedFileBasedDataConnection getIsolatedFileBaseDataConnection() {
		// Builds a new instance on every call. The flat file model instead asks the connection.
		IsolatedFileBasedDataConnection isoFBD = new IsolatedFileBasedDataConnection(CompareProConnectionType_ENUM.DELIMITED_FILE, getDatasetName());
	
	return isoFBD;

	}

	
	/**
	 * @return Returns the fieldDelimiter.
	 */
	public String get_FieldDelimiter() {
		return _FieldDelimiter;
	}

	/**
	 * @param fieldDelimiter The fieldDelimiter to set.
	 */
	public void set_FieldDelimiter(String fieldDelimiter) {
		this._FieldDelimiter = fieldDelimiter;
	}

	/**
	 * @return Returns the fieldSeparator.
	 */
	public String get_FieldSeparator() {
		return _FieldSeparator;
	}

	/**
	 * @param fieldSeparator The fieldSeparator to set.
	 */
	public void set_FieldSeparator(String fieldSeparator) {
		this._FieldSeparator = fieldSeparator;
	}

	/**
	 * gets the delimit numeric fields setting
	 * @return true if numeric fields are delimited
	 */
	public boolean getDelimitNumericFields() {
		return _DelimitNumericFields;
	}

	/**
	 * sets the delimit numeric fields setting
	 * @param status
	 */
	public void setDelimitNumericFields(boolean status) {
		_DelimitNumericFields = status;

	}


	// Accessor methods for use header record
	public void setUseHeaderRecord(boolean useHdrRec){
		_UseHeaderRecord = useHdrRec;
		
	}
	
	public boolean isUseHeaderRecord()
	{
		return _UseHeaderRecord;
	}

	public String getCommentRows() {
		return _CommentRows;
	}

	public void setCommentRows(String commentRows) {
		this._CommentRows = commentRows;
	}

	/**
	 * @return Returns the _DelimitedFileMetaRecord.
	 */
	public DelimitedFileMetaRecord getDelimitedFileMetaRecord() 
	{
		// Lazy creation. The field is assigned before the refresh runs, so
		// refreshDelimitedFileMetaRecordValues() sees it as non-null and does not call back into
		// this getter. The record is added to the connection's meta record list on this first
		// call (and by createConnection() for a new connection), so a connection must already exist.
		if (_DelimitedFileMetaRecord == null)
		{
			_DelimitedFileMetaRecord = new DelimitedFileMetaRecord();
			refreshDelimitedFileMetaRecordValues();  // uses data from the model the data connector wizard is using to populate this meta record
			getConnection().getMetaRecordList().add(_DelimitedFileMetaRecord);		
		}
		return _DelimitedFileMetaRecord;
	}

	/**
	 * @param fieldList The meta field list to set.
	 */
	public void set_metaFieldList(List fieldList) 
	{
		// Goes through the getter so the record is created and registered with the connection if
		// needed.
		getDelimitedFileMetaRecord().setMetafieldList(fieldList);
	}
	
	public DelimitedFileDataConnection getDelimitedDataConnection()
    {
    	// Returns null when there is no connection. Any other connection type throws
    	// ClassCastException.
    	return (DelimitedFileDataConnection)getConnection();
    }
	
	
	/**
	 * Sometimes the _DelimitedFileMetaRecord is initialized before we have set all of 
	 * the attributes (like unicode, big vs little endian, etc).  
	 * This method, if called, will make sure the _DelimitedFileMetaRecord gets
	 * set with all the latest and greatest attribute values.
	 */
	public void refreshDelimitedFileMetaRecordValues()
	{
		// A null record is obtained through the getter, which creates, fills and registers it. The
		// values below are then applied a second time.
		if (_DelimitedFileMetaRecord == null)
		{
			_DelimitedFileMetaRecord = getDelimitedFileMetaRecord();
		}
		
		_DelimitedFileMetaRecord.setCodePage(getCodePage());
		_DelimitedFileMetaRecord.setEndian(getEndian());
		_DelimitedFileMetaRecord.setRowsToSkip(getCommentRows());
		_DelimitedFileMetaRecord.setUseHeaderRecord(isUseHeaderRecord());
        _DelimitedFileMetaRecord.setName(get_MetaRecordName());
        _DelimitedFileMetaRecord.setDelimitNumericFields(getDelimitNumericFields());
		// The UI holds separators as display characters, and the meta record stores property
		// characters.
		_DelimitedFileMetaRecord.setRecordSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(get_RecordSeparator()));
		_DelimitedFileMetaRecord.setFieldSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(get_FieldSeparator()));

		// An empty converted delimiter is stored as null rather than as an empty string.
		if(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(get_FieldDelimiter()).length() == 0)
		{
			_DelimitedFileMetaRecord.setFieldDelimiter(null);
		}
		else
		{
			_DelimitedFileMetaRecord.setFieldDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(get_FieldDelimiter()));
		}
		
		// Only a missing sort order is defaulted, so a chosen order survives a refresh.
		if(_DelimitedFileMetaRecord.getSortOrder() == null)
		{
			_DelimitedFileMetaRecord.setDefaultSortOrder();
		}
	}	
}
