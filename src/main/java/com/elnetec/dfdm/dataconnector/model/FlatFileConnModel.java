package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFieldType_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IFormattedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.dataconnector.asciiparser.FlatFileDiscoverDelimiters;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.managerapi.ManagerAPI;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

/**
 * This class serves to encapsulate all local data that is used inside this
 * plug-in. It also provides access methods to the instances of the objects
 * that are to be returned to CompareDataPro, namely, the data connection and
 * data sources that represent the connection, along with the raw structure 
 */
public class FlatFileConnModel extends BaseASCIIFileConnModel
{

	protected  final static String DEFAULT_CONN_NAME = "Flat_File_Connection";
	private FormattedFileMetaRecord  _FormattedFileMetaRecord = null;
	/**
	 * Starts as an empty string, not null, and clear() restores "".
	 */
	private String _MetaDataFileName = "";
	/**
	 * Null means no separator has been discovered yet. clear() and resetRecordSeperator() return
	 * both fields to null.
	 */
	private String _recSepDisplay = null;
	private String _recSepString = null;

	public void clear()
	{
		super.clear();
		_FormattedFileMetaRecord = null;
		_MetaDataFileName = "";
		_recSepDisplay = null;
		_recSepString = null;
	}


	/**
	 * Retrieves the isolated data connection from the connection object
	 */
	@Override
	public IsolatedFileBasedDataConnection getIsolatedFileBaseDataConnection() {
		
		// Asked from the connection on every call with no caching, so a connection must already be
		// set.
		return (IsolatedFileBasedDataConnection)getConnection().getIsolatedDataConnection();
	}

	
	/**
	 * Creates the FlatFile connection from various input fields from the
	 * UI. This connection is the same one that is used inside CompareDataPro
	 */
	public void createConnection()
	{
		if (gotRequiredFields())
		{
			setConnection(new FormattedFileDataConnection(getDatasetName()));
			// If the connection name is available use it otherwise set default name
			if(getconnectionName() != null && !getconnectionName().equals(""))
			{
				getConnection().setName(getconnectionName());			
			}
			else
			{
				getConnection().setName(DEFAULT_CONN_NAME);
			}
		}
	}

	
	/**
	 * @return Returns the _FormattedFileMetaRecord.
	 */
	public FormattedFileMetaRecord getFormattedFileMetaRecord() 
	{
	    // Unlike the delimited model, the new record is not added to the connection's meta record
	    // list here.
	    if(_FormattedFileMetaRecord == null)
	    {
	        _FormattedFileMetaRecord = createFormattedFileMetaRecord();
	    }
	    
	    // Every call re-applies the name and code page, so this getter also updates the record.
	    _FormattedFileMetaRecord.setName(get_MetaRecordName());
		// The separator is only filled when absent, so a separator set earlier is not overwritten.
		if(_FormattedFileMetaRecord.getRecordSeparator() == null)
		{
			_FormattedFileMetaRecord.setRecordSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(get_RecordSeparator()));	
		}
		
		_FormattedFileMetaRecord.setCodePage(getCodePage());
	    
		return _FormattedFileMetaRecord;
	}    

	
	/**
	 * sets the new meta data record.
	 */
	public void setFormattedFileMetaRecord(FormattedFileMetaRecord ffMetaRecord)
	{
	    _FormattedFileMetaRecord = ffMetaRecord;
	}
	
    /**
     * @return Returns the _MetaDataFileName.
     */
    public String get_MetaDataFileName()
    {
        return _MetaDataFileName;
    } 
    
    /**
     * @param metaDataFileName The _MetaDataFileName to set.
     */
    public void set_MetaDataFileName(String metaDataFileName)
    {
        _MetaDataFileName = metaDataFileName;
    }
    
    /**
     * checks for a cobol file and tries to find the record delimiter
     * @param ffMetaRec
     * @return -1 if the data could not be read or the file is big endian, 1 otherwise
     */
    public int checkForCobolRecDelimiter(FormattedFileMetaRecord ffMetaRec)
    {
		if (ffMetaRec != null)
		{
	        // Big endian data returns -1 before any data is read.
	        if(getEndian().equals(Endian_ENUM.BIG))
	        {
	            return -1;
	        }
	              
	        StringBuffer encoding = new StringBuffer(getCodePage().toString());
	        
	        byte[] retData = null;
	        // With a record length of 0 or less the loop never runs, retData stays null and the
	        // method returns -1. Each pass replaces retData, so only the last read is parsed. For
	        // example, with a record length of 100, a read of 40 bytes leads to a further read
	        // against 60.
	        int recIdx = ffMetaRec.getRecordLength();
	        int dataLen = 0;
	        while (dataLen < recIdx)
	        {
	            recIdx -= dataLen;
	            
	            try 
	            {
	                retData = ManagerAPI.getCompareProFileData(getExecutionServer(),  
	                        (IsolatedFileBasedDataConnection)((FileBasedDataConnection)getConnection()).getIsolatedDataConnection(), 
	                        encoding);
	            } 
	            catch (CWException e) {
	                // Any read failure returns -1 and leaves the discovered separator unchanged.
	                return -1;                
	            }             
                dataLen = retData.length;
                if (dataLen == 0)
                {
                    return -1;
                }
	        }
	        
	        if(retData == null)
	        {
	            return -1;
	        }
	        
	        String stringData;
	        try
	        {
	            stringData = new String(retData, getCodePage().toString());
	        } 
	        catch (UnsupportedEncodingException e)
	        {
	          // An unsupported code page name falls back to the platform default charset.
	          stringData = new String(retData);
	        }
	        FlatFileDiscoverDelimiters dd = new FlatFileDiscoverDelimiters(this);
	        dd.setFileContents(stringData);
	        // The discovered separator is kept both as display text and, converted through its
	        // delimiter form, as property characters.
	        setRecordSeperatorDisplay(dd.lookForRecordSeparator());
	        String recSep = DelimiterUtil.getDelimiterFromDisplayCharacters(getRecordSeperatorDisplay());
	        setRecordSeperatorString(DelimiterUtil.getPropertyCharactersFromDelimiter(recSep));	        
        }
		// A null record skips discovery but still returns 1.
		return 1;
    }
 
    /**
     * @param recSepDisplay
     */
    private void setRecordSeperatorDisplay(String recSepDisplay)
    {
        _recSepDisplay = recSepDisplay;
    }
    
    /**
     * @return the record separator display string
     */
    public String getRecordSeperatorDisplay()
    {
        return _recSepDisplay;
    }

    /**
     * @param recSepString
     */
    private void setRecordSeperatorString(String recSepString)
    {
        _recSepString = recSepString;
    }

    /**
     * Clears the discovered record separator values
     */
    public void resetRecordSeperator()
    {
        _recSepString = null;
        _recSepDisplay = null;
    }

    /**
     * Calculates the length of the data from adding up the metafield length values
     * @return returns the total length of the metafields linked to the metarecord
     */
    public int getMetaRecordLength()
    {
        // Sums the field sizes, so sizes 10, 5 and 8 give 23. An empty list gives 0.
        int size = 0;
        
        BaseMetaField field = null;
        Iterator<BaseMetaField> iter = get_MetaFieldList().iterator();
        while (iter.hasNext())
        {
         field = iter.next();
         size += field.getFieldSize();
        }
        return size;
    }
    
/**
 * checks to see if strCompareTo is a duplicate of any of the names in the list
 * of metafields.
 * @param strCompareTo
 * @return false if there is a duplicate, true otherwise
 */
public boolean isDuplicateMetaFieldName(String strCompareTo)
{

	// Comparison ignores case. The return is inverted: false means the name is already used.
	for (Iterator itr = get_MetaFieldList().iterator(); itr.hasNext();)
	{
		BaseMetaField currEntry = (BaseMetaField) itr.next();
		String name = currEntry.getFieldName();
		if (name.equalsIgnoreCase(strCompareTo))
			return false;
	}

	return true;
}

/**
 * Checks the name against the list of names already created, if the name
 * matches either append _2 to it or increase the number by one if it exists
 * already.
 * 
 * @param name
 * @return the novel name
 */
public String generateUniqueName(String name)
{

	// Matches exactly, including case. After each rename the scan continues with the new name and
	// is repeated until a full pass finds no match. Examples: "AMT" becomes "AMT_2", "AMT_2"
	// becomes "AMT_3", "AMT_" becomes "AMT_2" and "AMT_X" becomes "AMT_X_2".
	boolean done = false;

	while (!done)
	{
		done = true;

		for (Iterator itr = get_MetaFieldList().iterator(); itr.hasNext();)
		{
			BaseMetaField currEntry = (BaseMetaField) itr.next();
			String nameInList = currEntry.getFieldName();
			if (name.compareTo(nameInList) == 0)
			{
				int idx = name.lastIndexOf("_");
				if (idx == -1)
				{
					name = name + "_2";
				} else
				{
					if (idx >= name.length() - 1)
					{
						name = name + "2";
					} else
					{
						String val = name.substring(idx + 1);
		                int cnt = 0;
		                try
		                {
		                	cnt = Integer.parseInt(val);
			                name = name.substring(0, idx);
		                	name = name + "_" + Integer.toString((cnt + 1));		                	
		                } catch (NumberFormatException e)
		                {
		                	name = name + "_2";
		                }
					}
				}
				// restart the loop
				done = false;
			}
		}
	}
	return name;
}  

/**
 * @return the recSep string
 */
public String getRecordSeperatorString()
{
    return _recSepString;
}

/**
 * recalculates the field offsets, to be used when the order of metafields changes
 */
public void updateFieldOffsets()
{
    // Offsets accumulate in list order, so sizes 10, 5 and 8 give offsets 0, 10 and 15. Every
    // field is also set to PARSED. Each element must implement IFormattedMetaField, otherwise the
    // cast throws.
    int fldOffset = 0;
    IFormattedMetaField fld = null;
	for (Iterator<BaseMetaField> iter = get_MetaFieldList().iterator(); iter.hasNext();)
	{
	    fld = (IFormattedMetaField)iter.next();
	    fld.setFieldOffset(fldOffset);
		fld.setFormatType(FormattedFieldType_ENUM.PARSED);
        fldOffset += fld.getFieldSize();        
	}
}

/**
 * @return a new, empty formatted file meta record
 */
private FormattedFileMetaRecord createFormattedFileMetaRecord()
{
    FormattedFileMetaRecord mr = new FormattedFileMetaRecord();
    return mr;
}


	/**
	 * @return Returns the _metaFieldList.
	 */
	public List<BaseMetaField> get_MetaFieldList()
	{
		// Goes through the getter, which creates the record on first use and re-applies the name,
		// separator and code page on each call.
		if(getFormattedFileMetaRecord() == null)
		{
			return createFormattedFileMetaRecord().getMetafieldList();
		}
	    return getFormattedFileMetaRecord().getMetafieldList();
	}
	
	public void setDefaultSortOrder()
    {
        getFormattedFileMetaRecord().setDefaultSortOrder();
    }
	
	public IsolatedFileBasedDataConnection getIsoFileBaseDCForMetaDataFile()
    {
        // The connection must be a FileBasedDataConnection. The isolated connection is built for
        // the metadata file name, not the dataset name.
        return (IsolatedFileBasedDataConnection)((FileBasedDataConnection)getConnection()).getIsolatedDataConnection(get_MetaDataFileName());
    }

    
	/**
	 * Sometimes the _FormattedFileMetaRecord is initialized before we have set all of 
	 * the attributes (like code page, record separator, etc).  
	 * This method, if called, will make sure the _FormattedFileMetaRecord gets
	 * set with all the latest and greatest attribute values.
	 */
	public void refreshFlatFileMetaRecordValues()
	{
		if (_FormattedFileMetaRecord == null)
		{
			_FormattedFileMetaRecord = getFormattedFileMetaRecord();
		}
        _FormattedFileMetaRecord.setName(get_MetaRecordName());
        if(_FormattedFileMetaRecord.getRecordSeparator() == null)
        {
        	_FormattedFileMetaRecord.setRecordSeparator(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(get_RecordSeparator()));
        }
      _FormattedFileMetaRecord.setCodePage(getCodePage());
        
		// The sort order is defaulted when either the order or its type is missing. An order set
		// earlier is kept.
		if(_FormattedFileMetaRecord.getSortOrder() == null || _FormattedFileMetaRecord.getSortOrder().getSortOrderType() == null)
		{
			_FormattedFileMetaRecord.setDefaultSortOrder();
		}
	}	
}
