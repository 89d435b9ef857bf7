package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.cwexception.ICWException;
import com.elnetec.FDM.sharedClasses.serialization.IXMLSerializable;
import com.elnetec.FDM.sharedClasses.serialization.XMLOutput;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * CWRuntimeException
 * A runtime exception that can be written out as XML.
 *
 */
public class CWRuntimeException extends com.elnetec.FDM.sharedClasses.cwexception.CWRuntimeException
	implements ICWException, IXMLSerializable {

	/** Generated serial version UID */
	private static final long serialVersionUID = -8292507276078247902L;

	// the resource bundle from which we will do message formatting
	static final String bundleName = "com.elnetec.dfdm.messageresources.SharedClassesDictionary";

	// text used when an error message can't be found in the resource bundle
	public static final String ERROR_MSG_NOT_FOUND = "Could not find message!";

	public CWRuntimeException() {
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param bundleName resource bundle name
	 */
	public CWRuntimeException(int errorCode, String bundleName) {
		// Passes null parms and null objIDs.
		super(errorCode, null, bundleName, null);
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 * @param cause Cause
	 */
	public CWRuntimeException(int errorCode, Object[] parms, Throwable cause) {
		// Uses this class's bundleName, not one supplied by the caller.
		super(errorCode, parms, cause, bundleName, null);
		// Nesting depth is one more than the cause, e.g. a cause at level 2 gives level 3. Only
		// causes of this package's CWRuntimeException are counted.
		if (cause instanceof CWRuntimeException) {
			setLevel(((CWRuntimeException) cause).getLevel() + 1);
		}
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 */
	public CWRuntimeException(int errorCode, Object[] parms) {
		super(errorCode, parms, bundleName, null);
	}
	
	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 * @param bundleName resource bundle name
	 */
	public CWRuntimeException(int errorCode, Object[] parms, String bundleName) {
		super(errorCode, parms, bundleName, null);
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 * @param bundleName resource bundle name
	 * @param objIDs ObjectIdentifiers
	 */
	public CWRuntimeException(int errorCode, Object[] parms, String bundleName, Object[] objIDs) {
		super(errorCode, parms, bundleName, objIDs);
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 * @param cause Cause
	 * @param bundleName resource bundle name
	 * @param objIDs ObjectIdentifiers
	 */
	public CWRuntimeException(int errorCode, Object[] parms, Throwable cause, String bundleName, Object[] objIDs) {
		super(errorCode, parms, cause, bundleName, objIDs);
		if (cause instanceof CWRuntimeException) {
			setLevel(((CWRuntimeException) cause).getLevel() + 1);
		}
	}

	/**
	 * Message-only form, with no error code or dictionary.
	 */
	public CWRuntimeException(String msg) {
		super(msg);
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 * @param cause Cause
	 * @param objIDs ObjectIdentifiers
	 */
	public CWRuntimeException(int errorCode, Object[] parms, Throwable cause, Object[] objIDs) {
		// Passes no bundle name, unlike the other cause constructors.
		super(errorCode, parms, cause, objIDs);
		if (cause instanceof CWRuntimeException) {
			setLevel(((CWRuntimeException) cause).getLevel() + 1);
		}
	}

	/** Creates the exception
	 * @param errorCode Message Compendium key
	 * @param parms Values to specialize the message
	 * @param objIDs ObjectIdentifiers
	 */
	public CWRuntimeException(int errorCode, Object[] parms, Object[] objIDs) {
		super(errorCode, parms, bundleName, objIDs);
	}

	/**
	 * @return xml string representation of this exception stack
	 * @throws XMLSerializationException
	 */
	public String toXMLString() throws XMLSerializationException {
		// Root element "CWRuntimeException". The fields come from saveGuts.
		XMLOutput ostrm = new XMLOutput();
		ostrm.put("CWRuntimeException", this);
		return ostrm.getXMLString();
	}

	/** Persist this object.
	 * @param id Object identifier
	 * @param out Output stream
	 */
	public void saveGuts(String id, XMLOutput out) throws XMLSerializationException {
		//need the name of the orig exception subclass to re-instantiate
		out.put(id + ".originalType", this.getClass().getName());
		//but we need the level of this exception 
		out.put(id + ".level", getLevel());
		//need the error code to be unique
		out.put(id + ".errorCode", getErrorCode());
		//need the parms in case of a second retrieve/reformat in another locale
		out.put(id + ".parms", (Object) getParms());
		//need object IDs
		out.put(id + ".objIDs", (Object) getObjIDs());
		//then key fields from base class
		out.put(id + ".dictionary", getBundleName());
		// but dictionary has to be re-instantiated with Locale
		String code = System.getProperty("user.language");
		//put language code so that we know which locale the reinstatiation should be done in
		out.put(id + ".locale", code);
		// The language code is the JVM's user.language property at save time, not a value held by
		// the exception.
		out.put(id + ".timeStamp", getTimeStamp());
		out.put(id + ".message", getMsg());
		out.put(id + ".detailedMessage", getDetailedMessage());

		// Extra messages and parms are kept so the text can be rebuilt in another locale.
		out.put(id + ".extraMessages", (Object) getExtraMessages());
		//if there is a cause exception, grab it
		Throwable cause = super.getCause();
		out.put(id + ".hasCause", true);
		if (cause != null) {
			// CWException causes are written as they are. Any other Throwable is flattened into a
			// plain CWException so that it can be serialized.
			if (cause instanceof com.elnetec.FDM.sharedClasses.cwexception.CWException)
				out.put(id + ".cause", cause);
			else {
				//package up the cause
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				// The cause's stack trace is captured as text for the detailed message.
				cause.printStackTrace(pw);
				//a cause that is not a CWException is wrapped in a new CWException
				CWException newExcep = new CWException();
				//need to set the initial error message
				newExcep.setMsg(cause.toString());
				//need to set the stack trace
				newExcep.setDetailedMessage(sw.toString());
				//need to set the original type
				newExcep.setOriginalType(newExcep.getClass().getName());
				// The wrapped cause sits one level below this exception.
				newExcep.setLevel(getLevel() + 1);
				out.put(id + ".cause", newExcep);
			}
		}
		else
			out.put(id + ".hasCause", false);
	}
}
