package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

/**********************************************************************
 * Name change event for a data model object; keeps the object's old name.
 * 
 *********************************************************************/

public class DMObjectNameChangeEvent extends DataModelNameChangeEvent
{
	/**
	 * Stored as given, with no check, so it may be null or equal to the current name.
	 */
	private String _oldDMObjName;

    /********************************************************************************
     * Constructor
     * 
     * @param source named data model entry that was renamed.
     * 
     * @param oldName name of the entry before the change.
     ********************************************************************************/
    public DMObjectNameChangeEvent(
        IDataModelNamedEntry source,
        String oldName)
    {
		super(source);
		_oldDMObjName = oldName;
    }

    @Override
    public Object getSource()
    {
        return source;
    }
    
	public String getOldDMObjName()
	{
		return _oldDMObjName;
	}

}
