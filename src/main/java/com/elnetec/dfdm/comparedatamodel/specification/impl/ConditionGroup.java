/*
 * Concrete condition group that adds only a no-argument constructor to its superclass.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class ConditionGroup
       extends com.elnetec.dfdm.comparedatamodel.specification.ConditionGroup 
{
	public ConditionGroup()
	{
	}
}
