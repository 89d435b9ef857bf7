package com.elnetec.dfdm.datamodel;

/**
 * Adds redefines, source and target flags, and a true name that is kept apart from getName.
 */
public interface IDataDefEntry extends IDataModelNamedEntry
{
	public String getRedefines();

	public void setRedefines(String value);

	/**
	 * Whether this data def entry is a source def entry.
	 * 
	 * @return boolean
	 */
	public boolean isSource();

	/**
	 * Whether this data def entry is a target entry.
	 * 
	 * @return boolean
	 */
	public boolean isTarget();

	/**
	 * Whether this data def entry is a redefined entry.
	 * 
	 * @return boolean
	 */
	public boolean isRedefined();

	/**
	 * Sets the entry's true name.
	 * 
	 * @param name
	 */
	public void setTrueName(String name);

	/**
	 * Returns the entry's true name.
	 * 
	 * @return String
	 */
	public String getTrueName();
}
