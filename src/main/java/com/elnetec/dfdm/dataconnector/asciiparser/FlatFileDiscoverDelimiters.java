/*
 * Before delimiter discovery, fills any unset separator in the connection model with a default:
 * comma, CR-LF and None. It then copies all three values into the base class's preferred fields.
 * The defaults are written back into the model itself, so they persist after discovery.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.dataconnector.model.FlatFileConnModel;
import com.elnetec.dfdm.util.asciiparser.DiscoverDelimiters;

public class FlatFileDiscoverDelimiters extends DiscoverDelimiters
{
	private FlatFileConnModel _flatFileConnModel = null;
	
	public FlatFileDiscoverDelimiters(FlatFileConnModel ffConnModel)
	{
		_flatFileConnModel = ffConnModel;
	}
	
	protected void setPreferredDelimiters()
	{
        if (_flatFileConnModel.get_FieldSeparator() == null) 
        {
        	_flatFileConnModel.set_FieldSeparator(",");
        }
        
        if (_flatFileConnModel.get_RecordSeparator() == null) 
        {
        	_flatFileConnModel.set_RecordSeparator("CR-LF");
        }
        
        if (_flatFileConnModel.get_FieldQualifier() == null) 
        {
        	_flatFileConnModel.set_FieldQualifier("None");
        }
        
        prefRecordSeparator = _flatFileConnModel.get_RecordSeparator();
        prefFieldSeparator = _flatFileConnModel.get_FieldSeparator();
        prefFieldDelimiter = _flatFileConnModel.get_FieldQualifier();
	}
	
}
