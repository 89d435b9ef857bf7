package com.elnetec.dfdm.datamodel.concrete;

/**
 * CreateOptions Class represents the Option for handling TargetTable Create/Reload.
 */
public class CreateOptions extends com.elnetec.dfdm.datamodel.CreateOptions {

	/**
	 * Default Constructor
	 */
	public CreateOptions()
	{
		// By default the target-table-found option is left unset (null).
		super();
		
		// default
        setTargetTableFound(null);
        
        // default
        setTargetTableFound(null);  
	}

}
