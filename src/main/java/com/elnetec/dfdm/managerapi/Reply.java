package com.elnetec.dfdm.managerapi;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.FDM.sharedClasses.serialization.XMLSerializationException;

import java.util.Vector;

/**
 * Class for encapsulating reply data.
 */
public class Reply implements MessageConst
{
	/**
	 * -1 means no reply code was set, and getReplyCode throws for it. Keys and data are parallel
	 * vectors matched by index.
	 */
	private int _replyCode = -1;
	private Vector<Object> _replyKey = new Vector<Object>();
	private Vector<Object> _replyData = new Vector<Object>();

	/**
	 * Clear reply data.
	 */
	public void clear()
	{
		// Resets the code to 0, not -1, so getReplyCode returns 0 after clear instead of throwing.
		_replyData.clear();
		_replyKey.clear();
		_replyCode = 0;
	}

	/**
	 * Add reply data object.
	 * @param theKey value identifying reply data object
	 * @param theData reply data
	 */
	public void addReplyData (String theKey, Object theData)
	{
		// Key and data are appended together so their indexes stay aligned; duplicate keys are
		// kept.
		_replyKey.addElement (theKey);
		_replyData.addElement (theData);
	}

	/**
	 * Set reply code for this reply.
	 * @param theReplyCode reply code to set for this reply
	 */
	public void setReplyCode (int theReplyCode)
	{
		_replyCode = theReplyCode;
	}

	/**
	 * Return reply code stored in this reply.
	 * @return reply code stored in this reply
	 * @exception ReplyKeyException reply does not contain reply code
	 */
	public int getReplyCode () throws ReplyKeyException
	{
		if (_replyCode == -1)
			throw new ReplyKeyException (90068);
		
		return _replyCode;
	}

	/**
	 * Return reply data associated with specified key.
	 * @param theKey value identifying reply data object
	 * @return reply data associated with specified key
	 * @exception ReplyKeyException unrecognized key
	 */
	public Object getReplyData(String theKey) throws ReplyKeyException
	{
		int vIndex = -1;
		
		// indexOf finds the first match, so with duplicate keys the earliest data added is
		// returned.
		vIndex = _replyKey.indexOf (theKey);
		if (vIndex != -1)
			return (_replyData.get(vIndex));	
		else
			throw new ReplyKeyException (90069, new String[] {theKey});
	}

	/**
	 * Return complete set of reply data.
	 * @return complete set of reply data
	 */
	public Vector<Object> getReplyData()
	{
		return _replyData;
	}

	/**
	 * Return complete set of reply keys.
	 * @return complete set of reply keys
	 */
	public Vector<Object> getReplyKeys()
	{
		return _replyKey;
	}

	/**
	 * Set complete list of reply keys to provided key list.
	 * @param keys key list to set as complete key list
	 */
	public void setReplyKeys(Vector<Object>keys)
	{
		// Replaces the key vector alone; the caller must supply data of the same length through
		// setReplyData.
		_replyKey = keys;
	}
	
	/**
	 * Set complete reply data list to provided reply data list.
	 * @param data reply data list to set as complete reply data list
	 */
	public void setReplyData(Vector<Object> data)
	{
		_replyData = data;
	}
	
	/**
	 * Create embedded XML string representation of the provided CWException and
	 * use it to populate the reply.
	 * @param ex the CWException used to populate the reply
	 */
	public void errorHandler (CWException ex)
	{
		try
		{
			// If serialization fails the code becomes 505 and only the serializer's message is
			// stored.
			String exXML = ex.toXMLString();
			this.setReplyCode (RP_ERROR);
			this.addReplyData ("exception", exXML);
		}
		catch (XMLSerializationException xex)	// XML problem
		{
			this.setReplyCode (RP_XML_ERROR);
			this.addReplyData ("xmlException", xex.getMessage());
		}
	}
	
	/**
	 * Create embedded XML string representation of the provided Exception and
	 * use it to populate the reply.
	 * @param ex the Exception used to populate the reply
	 */
	public void errorHandler (Exception ex)
	{
		try
		{
			// create a CWException from the incoming Exception
			CWException cwEx = new CWException (ex.toString());
			String exXML = cwEx.toXMLString();
			this.setReplyCode (RP_ERROR);
			this.addReplyData ("exception", exXML);
		}
		catch (XMLSerializationException xex)	// XML problem
		{
			this.setReplyCode (RP_XML_ERROR);
			this.addReplyData ("xmlException", xex.getMessage());
		}
	}
}
