/*
 * Holds the settings of a flat-file connection: the data-set path, the record, field and qualifier
 * separators, the code page, the byte order and the meta record name. Setting the data-set path
 * also derives a default meta record name from the file name, and any meta record name has its
 * dots turned into underscores. Subclasses supply createConnection and the isolated file
 * connection. gotRequiredFields lets the connector type decide whether the settings suffice; clear
 * nulls that type, so it must be set again afterwards.
 */
package com.elnetec.dfdm.dataconnector.model;

import com.elnetec.dfdm.comparedatamodel.specification.FileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.dataconnector.connectortype.BaseConnType;
import com.elnetec.dfdm.dataconnector.connectortype.FlatFileConnType;
import com.elnetec.dfdm.datamodel.Endian_ENUM;
import com.elnetec.dfdm.datamodel.concrete.DataServer;

import java.awt.event.ActionEvent;

public abstract class BaseASCIIFileConnModel extends ConnectorModel
{
	protected static final String DEFAULT_LAYOUT_NAME = "DelimitedLayout";

	protected String _MetaRecordName = "";
	protected String _RecordSeparator;
	/**
	 * Starts from the server's default code page; clear leaves this, the separators and the byte
	 * order unchanged.
	 */
	protected String _CodePage = DataServer.getDefaultCodePage();
	protected Endian_ENUM _Endian = Endian_ENUM.LITTLE;
	private String _FieldSeparator = null;
	private String _FieldQualifier = null;
	protected boolean createTarget = false;
	String dataSetName = null;
	private FlatFileConnType m_connectorType;

	public BaseASCIIFileConnModel()
	{
		super();
	}

	public void clear()
	{
		super.clear();

		_MetaRecordName = "";
		createTarget = false;
		dataSetName = null;

		m_connectorType = null;
	}

	public void btnConnect_actionPerformed(ActionEvent e)
	{
	}

	public boolean getTargetActionStatus()
	{
		return createTarget;
	}

	public void setTargetActionStatus(boolean targetActionStatus)
	{
		createTarget = targetActionStatus;
	}

	/**
	 * @return the data set name.
	 */
	public String getDatasetName()
	{
		return dataSetName;
	}

	/**
	 * @param text the data set name to set
	 */
	public void setDatasetName(String text)
	{
		dataSetName = text;
		// The path must not be null, because deriving the default name calls lastIndexOf on it.
		setDefaultMetaRecordName(dataSetName);
	}

	/**
	 * Given a fully qualified path it sets the meta record name to the name of
	 * the file in that path. Example: <code>
	 * C:\temp\b2brecordid\B2BEXTRACT.bin
	 * </code> gives <code>
	 * B2BEXTRACT
	 * </code>
	 * 
	 * @param dataSetName
	 */
	private void setDefaultMetaRecordName(String dataSetName)
	{
		// Falls back to DEFAULT_LAYOUT_NAME when the path has a dot but no backslash, when the dot
		// is at index 0, or when the last dot lies before the last backslash: data.csv and
		// C:\a.b\file both give DelimitedLayout.
		String metaRecName = DEFAULT_LAYOUT_NAME;
		int endIdx = dataSetName.lastIndexOf('.');
		// Only backslashes count as separators, so a dot-free path such as /tmp/data is kept whole
		// as the name.
		int startIdx = dataSetName.lastIndexOf('\\');

		if (endIdx == -1)
		{
			// With no dot, the name is everything after the last backslash, e.g. C:\temp\data
			// gives data.
			metaRecName = dataSetName.substring(startIdx + 1);
		}
		else if ((endIdx > 0) && (startIdx > -1) && (endIdx > startIdx))
		{
			String ext = dataSetName.substring(endIdx + 1);
			// A known extension is dropped, so C:\temp\data.csv gives data. An unknown one is
			// kept, and its dot later becomes an underscore, so C:\temp\data.log gives data_log.
			if (isValidFileExt(ext))
			{
				metaRecName = dataSetName.substring(startIdx + 1, endIdx);
			}
			else
			{
				metaRecName = dataSetName.substring(startIdx + 1);
			}
		}

		// Set it onto member
		set_MetaRecordName(metaRecName);
	}

	public void setConnectorType(FlatFileConnType connType)
	{
		m_connectorType = connType;
	}

	public BaseConnType getConnectorType()
	{
		return m_connectorType;
	}

	public Endian_ENUM getEndian()
	{
		return _Endian;
	}

	public void setEndian(Endian_ENUM endian)
	{
		this._Endian = endian;
	}

	public String getCodePage()
	{
		return _CodePage;
	}

	public void setCodePage(String codePage)
	{
		_CodePage = codePage;
	}

	public String get_RecordSeparator()
	{
		return _RecordSeparator;
	}

	public void set_RecordSeparator(String recordSeparator)
	{
		_RecordSeparator = recordSeparator;
	}

	public String get_FieldSeparator()
	{
		return _FieldSeparator;
	}

	public void set_FieldSeparator(String fieldSeparator)
	{
		_FieldSeparator = fieldSeparator;
	}

	public String get_FieldQualifier()
	{
		return _FieldQualifier;
	}

	public void set_FieldQualifier(String fieldQualifier)
	{
		_FieldQualifier = fieldQualifier;
	}

	public FileBasedDataConnection getFileBasedDataConnection()
	{
		// Casts whatever connection is stored, which must therefore be a FileBasedDataConnection.
		return (FileBasedDataConnection) getConnection();
	}

	public boolean gotRequiredFields()
	{
		// Fails if no connector type has been set since the last clear.
		if (getConnectorType().isEnoughDataToConnect(this))
		{
			return true;
		}

		return false;
	}

	public abstract IsolatedFileBasedDataConnection getIsolatedFileBaseDataConnection();

	/**
	 * @return Returns the meta record name.
	 */
	public String get_MetaRecordName()
	{
		return _MetaRecordName;
	}

	/**
	 * @param metaRecordName The meta record name to set; dots are replaced by underscores.
	 */
	public void set_MetaRecordName(String metaRecordName)
	{
		if (metaRecordName.indexOf(".") != -1)
		{
			metaRecordName = createValidRecordName(new StringBuffer(metaRecordName));
			this._MetaRecordName = metaRecordName;
		}
		else
		{
			this._MetaRecordName = metaRecordName;
		}
	}

	private String createValidRecordName(StringBuffer name)
	{
		// Swapping one char for one keeps the length, so len stays valid; for example, a.b.c
		// becomes a_b_c.
		int len = name.length();

		for (int i = 0; i < (len); i++)
		{
			char chr = name.charAt(i);
			if (chr == '.')
			{
				name.replace(i, i + 1, "_");
			}
		}
		return name.toString();
	}

	/**
	 * Only read and written through the two methods below; clear leaves it unchanged.
	 */
	boolean _bringUpFileChooser = false;
	public void setBringUpFileChooserAutomatically(boolean tf)
    {
		_bringUpFileChooser = tf;        
    }
	public boolean bringUpFileChooserAutomatically()
    {
		return _bringUpFileChooser;        
    }

}
