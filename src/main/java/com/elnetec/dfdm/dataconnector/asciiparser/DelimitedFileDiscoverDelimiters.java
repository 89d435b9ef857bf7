package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.dataconnector.model.DelimitedConnModel;
import com.elnetec.dfdm.util.asciiparser.DiscoverDelimiters;

/**
 *
 * The Delimited File Connector specific implementation of the generic DiscoverDelimiters class.
 * 
 * @see com.elnetec.dfdm.util.asciiparser.DiscoverDelimiters
 *
 */
public class DelimitedFileDiscoverDelimiters extends DiscoverDelimiters{
	
	private DelimitedConnModel _delimitedConnModel=null;
	
	/**
	 * Constructs the DelimitedFileDiscoverDelimiters class.
     *
	 * @param fileContents
	 * @param model
	 */
	public DelimitedFileDiscoverDelimiters(String fileContents, DelimitedConnModel model) {
		super(fileContents);
		_delimitedConnModel = model;
	}
	
	/**
	 * Sets the preferred & defaults for the field separator, record separator & field qualifier.
     *
	 */
	@Override
	protected void setPreferredDelimiters(){
		// Defaults are written into the model itself, and only where a value is null. Existing
		// values, even empty strings, are kept.
		if (_delimitedConnModel.get_FieldSeparator()==null)
			_delimitedConnModel.set_FieldSeparator(",");
		if (_delimitedConnModel.get_RecordSeparator()==null)
			_delimitedConnModel.set_RecordSeparator("CR-LF");
		if (_delimitedConnModel.get_FieldQualifier()==null)
			_delimitedConnModel.set_FieldQualifier("None");
		// The preferred values are read back after defaulting, so they match what the model now
		// holds. The field qualifier goes into prefFieldDelimiter.
		prefRecordSeparator=_delimitedConnModel.get_RecordSeparator();
		prefFieldSeparator=_delimitedConnModel.get_FieldSeparator();
		prefFieldDelimiter=_delimitedConnModel.get_FieldQualifier();
		
	}
		
}
