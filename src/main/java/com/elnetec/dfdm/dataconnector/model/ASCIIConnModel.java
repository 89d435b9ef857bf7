package com.elnetec.dfdm.dataconnector.model;

public class ASCIIConnModel implements IConnectorModel
{

	private boolean createTarget = false;

	public ASCIIConnModel()
	{
		super();
	}

	public void clear()
	{
		createTarget = false;
	}

	/**
	 * @return Returns the createTarget.
	 */
	protected boolean isCreateTarget()
	{
		return createTarget;
	}

	/**
	 * @param createTarget
	 *            The createTarget to set.
	 */
	protected void setCreateTarget(boolean createTarget)
	{
		this.createTarget = createTarget;
	}
}
