/*
 * Names the shared dictionary bundle and the integer keys of its messages; the message classes
 * look each key up as its decimal text.
 */
package com.elnetec.dfdm.messageresources;

public interface SharedClassesConstants
{
	/**
	 * The same bundle name that Message uses as its default for the static helpers.
	 */
	public final static String DICTIONARY = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";
	
	public final static int FUTURE_VERSION_UNSUPPORTED = 80409;
	public final static int AUTOMIGRATE_WARNING = 80410;
	public final static int OVERLAY_BACKLEVEL_WARNING = 80411;
	public final static int FUTURE_LISTEDOBJECTS_UNSUPPORTED = 80412;
	public final static int BACKLEVEL_VERSION_WARNING = 80413;
	public final static int FUTURE_EXCEPTION_TERMINATED = 80414;

	public final static int UNABLE_TO_CREATE_DATAMODEL_OBJECT = 72016;
	public final static int UNABLE_PARSE_INTO_ENUMERATION = 72017;
	public final static int UNSUPPORTED_DATA_TYPE_IN_METADATA = 72018;

	public final static int UNABLE_TO_REGISTER_APPEXCEPTION_CLASS = 74055;

	public final static int ORG_DATACONNECTOR_EXCEPTION_INVALID_PASSWORD = 80301;

	public final static int LOOK_UP_CONNECTION_EDITOR_CONNECTION = 203000;

}
