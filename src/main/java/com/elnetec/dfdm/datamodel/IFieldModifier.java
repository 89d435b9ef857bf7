/*
 * A getter and setter pair for a size held as a String.
 */
package com.elnetec.dfdm.datamodel;

public interface IFieldModifier
{
	public String getSize();

	public void setSize(String size);
}
