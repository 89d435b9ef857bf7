package com.elnetec.dfdm.taskgenerator.messageresources;

/**
 *
 * This interface holds the constants that reference the Dictionary and
 * messageID's that are used for message logging
 */
public interface TaskGenerationConstants
{

	// Dictionary File
	public static final String DICTIONARY = "com.elnetec.dfdm.taskgeneration.messageresources.TaskGenerationDictionary"; //$NON-NLS-1$

	// messageID's
    public static final int MESSAGE_NOT_FOUND	                    = 110010;	    // %1

    // Unmarshalling error
    public static final int PROJECT_UNMARSHALL_FAILURE              = 110015;       // %1

	// No Mappings Data found in Source data
	public static final int	NO_MAPPINGS_FOUND			            = 110020;	    // %1

	//Failed to generate WriteModel
	public static final int	FAILED_TO_CREATE_WRITEMODEL		        = 110030;	    // %1

	//Failed to generate ReadModel
	public static final int	FAILED_TO_CREATE_READMODEL	            = 110031;	    // %1
	
	//Failed to generate MapModel
	public static final int FAILED_TO_CREATE_MAPMODEL	 	        = 110032;	    // %1
	
	//Failed to generate WriteView
	public static final int	FAILED_TO_CREATE_WRITEVIEW		        = 110033;	    // %1

	//Failed to generate ReadView
	public static final int	FAILED_TO_CREATE_READVIEW	            = 110034;	    // %1
	
	//Failed to generate MapView
	public static final int FAILED_TO_CREATE_MAPVIEW	 	        = 110035;	    // %1
}
