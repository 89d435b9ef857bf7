/*
 * Bundles a description with one TargetTableFound_ENUM and one TargetTableNotFound_ENUM value. The
 * constructor stores all three through the setters, and any of them may be null.
 */
package com.elnetec.dfdm.datamodel;

public class TargetTableAction
{
	String description = null;
	TargetTableFound_ENUM enumFound = null;
	TargetTableNotFound_ENUM enumNotFound = null;

	public TargetTableAction (String description, TargetTableFound_ENUM enumFound, TargetTableNotFound_ENUM enumNotFound)
	{ setDescription (description);
	  setFoundEnum (enumFound);
	  setNotFoundEnum (enumNotFound); }

	public TargetTableFound_ENUM getFoundEnum()
	{ return enumFound; }
	public void setFoundEnum(TargetTableFound_ENUM enumFound)
	{ this.enumFound = enumFound; }

	public TargetTableNotFound_ENUM getNotFoundEnum()
	{ return enumNotFound; }
	public void setNotFoundEnum(TargetTableNotFound_ENUM enumNotFound)
	{ this.enumNotFound = enumNotFound; }

	public String getDescription()
	{ return description; }
	public void setDescription(String description)
	{ this.description = description; }

	/**
	 * Returns the description alone, so two actions with equal descriptions print the same, and a
	 * null description returns null.
	 */
	public String toString()
	{ return getDescription(); }
}
