package com.elnetec.dfdm.managerapi;

/**
 * This class is used to send messages to UI elements that display the current
 * status of converters, or other process which is running on the Manager.
 */

public class ActiveProcessMessage {

	/**
	 * This is -1 until set. ActiveProcessChannel sets 210 when reading a message fails.
	 */
	private int _messageType = -1; /* command known by protocol */

	/**
	 * This stays null until setMessageBody is called.
	 */
	private String _messageBody = null; /* message text string */

	/**
	 * This method is used to get the message type.
	 * 
	 * @return (int) Message type integer value
	 */
	public int getMessageType() {
		return _messageType;
	}

	/**
	 * This method is used to get the message text.
	 * 
	 * @return (String) Text of converter message.
	 */
	public String getMessageBody() {
		return _messageBody;
	}

	public void setMessageType(int theMessageType) {
		_messageType = theMessageType;
	}

	public void setMessageBody(String theMessageBody) {
		_messageBody = theMessageBody;
	}
}
