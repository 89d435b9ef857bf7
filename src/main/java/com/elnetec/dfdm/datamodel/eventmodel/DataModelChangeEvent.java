package com.elnetec.dfdm.datamodel.eventmodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.DataModelListenerContainer;
import com.elnetec.dfdm.datamodel.IProject;

import java.util.EventObject;

/**
 * Base class for data model source change events.
 *  
 * Fields:
 *   type: Describes what type of change occurred: addition,
 *                                                                               deletion, or update 
 *                
 */
public class DataModelChangeEvent extends EventObject
{
	/**
	 * Changing this value makes previously serialized events of this class unreadable.
	 */
	private static final long serialVersionUID = 3603176406265837064L;
	
	/**
	 * Type of change event describing what type of modifications 
	 * that has been performed
	 * 
	 * ADD_EVENT: Describe an add modfication
	 */
	public static final int  ADD_EVENT          = 1;

	/**
	 * Type of change event describing what type of modifications 
	 * that has been performed
	 * 
	 * DELETE_EVENT: Describe a delete modification
	 */
	public static final int  DELETE_EVENT       = 2;

	/**
	 * Type of change event describing what type of modifications 
	 * that has been performed
	 * 
	 * UPDATE_EVENT: Describe a update modification
	 */
	public static final int  UPDATE_EVENT       = 3;

	/**
	 * PREIF_EVENT and POSTIF_EVENT are further type values, outside the 1 to 3 range of the add,
	 * delete and update types. Type values and modifier values (FAIL, IGNORE) are separate sets,
	 * so IGNORE being numerically equal to ADD_EVENT carries no meaning.
	 */
	public static final int  PREIF_EVENT       = 11;

	public static final int  POSTIF_EVENT       = 12;

	/**
	 * Indicates failure 
	 */
	public static final int  FAIL				= 0;
	/**
	 * Indicates that the modified element should be ignored
	 */
	public static final int  IGNORE				= 1;
	/**
	 * MAX_MODIFIER represents the maximum value that can be
	 * assigned to the modifier property
	 */
	public static final int		MAX_MODIFIER = IGNORE;
	
	/**
	 * Type of data model modification that occurired (i.e. ADD_EVENT, DELETE_EVENT, UPDATE_EVENT) 
	 */
	private int type = -1;
	/**
	 * Modifier property used to give listeners a means of informing the data model
	 * how the listener would like for the given modification to be processed.
	 * Valid modifier values and there implications follow:
	 * FAIL: This modifier indicates to the model that the requested data model
	 *       modification should NOT take take place and that the entire operation
	 *       should be abandoned,
	 * IGNORE: This modifier indicates that the make requested and being process by the data model
	 *         has already taken place, so there is no need to perform the modification in question,
	 *         however, any subsequent listeners of that modification should be notified.
	 * All listeners that want to communicate with the data model as to how they would like
	 * for the given event to be processed via the modifier property should respect the above 
	 * definitions.
	 */
	private int modifier = FAIL;
	/**
	 * Indicates that the event has been consumed by one of the listeners in specific listener
	 * interfaces that provide the ability to communicate with the caller of said listener 
	 * interface.  When a value of TRUE is assigned to the consumed property the intended
	 * behavior is that no other listeners interested in this event will process it.  This is different
	 * from modififing the value of the modifier property in that a modifier that is set to the IGNORE
	 * value will still be propagted to all listeners to the data model source.
	 */
	private boolean consumed = false;
	
	/**
	 * Points back to the current parent the source event represents 
	 */
	private DataModelListenerContainer parentContext = null;

	/**
	 * Indicates the the root for the source event
	 */
	private IDataModelEntry rootContext = null;

	/**
	 * Project to indicate the project of interest 
	 */
	IProject _project;
	
	/**
	 * Constructor for initializing two common fields of all data model events.
	 * The fields are the source of the original change and the project.
	 * 
	 * @param proj Reference to the dfdm project that is the context for this event
	 * @param source Reference to the element that the update took place in.
	 * 
	 */
	public DataModelChangeEvent(IProject proj, IDataModelEntry source)
	{
		// EventObject rejects a null source with IllegalArgumentException. A fresh Object is
		// passed up instead, and the inherited source field is cleared right after.
		super((source == null) ? new Object() : source);
		// After this, getSource() returns null for events created without a source, and handlers
		// have to allow for that.
		if(source ==  null)
			this.source = null;

		// The project may be null, and several subclass constructors pass null here.
		_project = proj;
		
	} /*-- DataModelChangeEvent() --*/

	/**
	 * Returns the source of this event
	 *
	 * @return the source of this event
	 */ 
	public Object getSource(){return source;}

	/**
	 * Gets the DataModel project
	 * @return The DataModel project
	 */
	public IProject getProject() {
		return _project;
	}

	/**
	 * Sets the DataModel project
	 * @param project The DataModel project
	 */
	public void setProject(IProject project) {
		_project = project;
	}

	/**
	 * Gets the type of modification represented by this event object 
	 * (ADD_EVENT or DELETE_EVENT or UPDATE_EVENT)
	 * @return Type of modification 
	 */
	public int getType(){return type;}

	/**
	 * Any int is stored. Until this is called, type is -1, which matches none of the type
	 * constants.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return Returns the modifier.
	 */
	public int getModifier()
	{
		return modifier;
	}
	/**
	 * @param modifier The modifier to set.
	 */
	public void setModifier(int modifier)
	{
		// Stored without checking against MAX_MODIFIER. The default is FAIL, so a listener that
		// never sets it leaves the event at FAIL.
		this.modifier = modifier;
	}

	/**
	 * parentContext and rootContext are not set by the constructor and stay null until their
	 * setters are called.
	 */
	public DataModelListenerContainer getParentContext() {
		return parentContext;
	}

	public void setParentContext(DataModelListenerContainer parentContext) {
		this.parentContext = parentContext;
	}

	/**
	 * @return Returns the consumed flag.
	 */
	public boolean isConsumed()
	{
		return consumed;
	}

	/**
	 * @param consumed The consumed flag to set.
	 */
	public void setConsumed(boolean consumed)
	{
		// This is only a flag; this class stops no dispatch, so whatever delivers the event has to
		// read it.
		this.consumed = consumed;
	}

	/**
	 * @return Returns the rootContext.
	 */
	public IDataModelEntry getRootContext()
	{
		return rootContext;
	}
	
	/**
	 * @param rootContext The rootContext to set.
	 */
	public void setRootContext(IDataModelEntry rootContext)
	{
		this.rootContext = rootContext;
	}

} /*-- DataModelChangeEvent --*/
