package com.elnetec.dfdm.ddefcbl;

/**
 *	Class CBLMapHeader - This file contains the legacy storage descriptor
 *	interface to the CBL map manager. This header is
 *  provided for back-end customer involvement in 
 *  analytical activities. Front end layout actions
 *  should invoke cbl_map_get().
 */

public class CBLMapHeader 
{
	/**
	 * Fields are package-private; other packages go through the accessors.
	 */
	int sequenceNumber;
	int version;
	int rsize;
	int flag;  
	/**
	 * H_ values are single bits for flag, visible only within this package.
	 */
	static final int H_ADJUSTABLE	=0x0080;     // adjustable layout descriptor
	static final int H_NOREMAP		=0x0040;     // cbl_map_remap() called on ddef
	
	String name;
	int msize;
	int nmap;
	int omap;

	/**
	 * @return int
	 */
	public int getFlag() 
	{
		return flag;
	}

	/**
	 * @return int
	 */
	public int getMsize() 
	{
		return msize;
	}

	/**
	 * @return String
	 */
	public String getName() 
	{
		return name;
	}

	/**
	 * @return int
	 */
	public int getNmap() 
	{
		return nmap;
	}

	/**
	 * @return int
	 */
	
	public int getOmap() 
	{
		return omap;
	}

	/**
	 * @return int
	 */
	public int getRsize() 
	{
		return rsize;
	}

	/**
	 * @return int
	 */
	public int getVersion() 
	{
		return version;
	}

	/**
	 * @param i
	 */
	public void setFlag(int i) 
	{
		flag = i;
	}

	/**
	 * @param i
	 */
	public void setMsize(int i) 
	{
		msize = i;
	}

	/**
	 * @param string
	 */
	public void setName(String string) 
	{
		name = string;
	}

	/**
	 * @param i
	 */
	public void setNmap(int i) 
	{
		nmap = i;
	}

	/**
	 * @param i
	 */
	public void setOmap(int i) 
	{
		omap = i;
	}

	/**
	 * @param i
	 */
	public void setRsize(int i) 
	{
		rsize = i;
	}

	/**
	 * @param c
	 */
	public void setVersion(char c) 
	{
		// The char is widened to its numeric code, e.g. setVersion('1') makes getVersion() return
		// 49.
		version = c; 
	}

	/**
	 * @return int
	 */
	public int getEntryNumber()
	{
		// The entry number is stored in sequenceNumber.
		return sequenceNumber;
	}

	/**
	 * Sets the entryNumber.
	 * @param entryNumber The entryNumber to set
	 */
	public void setEntryNumber(int entryNumber)
	{
		this.sequenceNumber = entryNumber;
	}

}
