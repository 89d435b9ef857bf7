/*
 * Formats engine messages from the EngineDictionary resource bundle. The constructors and the
 * static formatMessage helpers all pass this bundle name to Message, and the helpers return the
 * formatted text without keeping an instance.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.messageresources.Message;

public class EngineMessage extends Message {
	
	static final String _bundleName = "com.elnetec.dfdm.messageresources.EngineDictionary";

	static final String   	_type 	= "EngineMessage";
	
	/** Default constructor */
	public EngineMessage() {
		super();
	}

	/** Constructor
	 */
	public EngineMessage(int msgCode, Object[] parms) {
		super(msgCode, parms, _bundleName);
	}

	/** Constructor
	 */
	public EngineMessage(int msgCode) {
		// Passes null parameters for messages that take no arguments.
		super(msgCode, null, _bundleName);
	}
	
	public static String formatMessage(int msgCode, Object[] parms) {
		Message msg = new Message(msgCode, parms, _bundleName);
		return msg.getMessage();
	}

	public static String formatMessage(int msgCode) {
		Message msg = new Message(msgCode, null, _bundleName);
		return msg.getMessage();
	}
}
