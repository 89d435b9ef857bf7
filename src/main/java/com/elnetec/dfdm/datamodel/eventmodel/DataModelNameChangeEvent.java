package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;

/**
 *                User class for representing DataModel Name Change Events 
 *                
 */

public class DataModelNameChangeEvent extends DataModelChangeEvent
{
	public DataModelNameChangeEvent(IDataModelEntry source)
	{
		// Name change events carry no project; getProject() returns null unless setProject is
		// called later.
		super(null, source);
		
	} 
	
	/**
	 * Returns the source of this event
	 *
	 * @return the source of this event
	 */ 
	public Object getSource(){return source;}
  
}
