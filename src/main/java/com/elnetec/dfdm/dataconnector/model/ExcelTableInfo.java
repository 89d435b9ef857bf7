package com.elnetec.dfdm.dataconnector.model;

/**
 * ExcelData Table Info
 * 
 */
public class ExcelTableInfo extends TableInfo
{
	/**
	 * Indicates whether this table uses a header record.
	 */
	private YesNo_Enum useHeaderRecord;
	
	/**
	 * The number of comment rows in this table.
	 */
	private int numberOfCommentRows;
	
	/**
	 * Leaves useHeaderRecord null and numberOfCommentRows 0.
	 */
	public ExcelTableInfo()
	{
		
	}
	
	/**
	 * Creates an Excel Table Info
	 * @param tableName 
	 * @param useHeaderRecord 
	 * @param numberOfCommentRows 
	 */
	public ExcelTableInfo(final String tableName, final YesNo_Enum useHeaderRecord, final int numberOfCommentRows)
	{
		// _tableName is inherited from TableInfo.
		this._tableName = tableName;
		this.useHeaderRecord = useHeaderRecord;
		this.numberOfCommentRows = numberOfCommentRows;
	}

	/**
	 * @return the useHeaderRecord
	 * @see #setUseHeaderRecord(YesNo_Enum)
	 */
	public YesNo_Enum getUseHeaderRecord()
	{
		return useHeaderRecord;
	}

	/**
	 * @param useHeaderRecord the useHeaderRecord to set
	 * @see #getUseHeaderRecord()
	 */
	public void setUseHeaderRecord(YesNo_Enum useHeaderRecord)
	{
		this.useHeaderRecord = useHeaderRecord;
	}

	/**
	 * @return the numberOfCommentRows
	 * @see #setNumberOfCommentRows(int)
	 */
	public int getNumberOfCommentRows()
	{
		return numberOfCommentRows;
	}

	/**
	 * @param numberOfCommentRows the numberOfCommentRows to set
	 * @see #getNumberOfCommentRows()
	 */
	public void setNumberOfCommentRows(int numberOfCommentRows)
	{
		this.numberOfCommentRows = numberOfCommentRows;
	}

	public void applyHeaderSettings()
	{
		// Each value is passed back through its own setter, so with the setters shown the state
		// does not change.
		setUseHeaderRecord(getUseHeaderRecord());
		setNumberOfCommentRows(getNumberOfCommentRows());
	}
}
