/*
 * Concrete, instantiable form of the baseline connection set that adds no members of its own.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

public class BaselineDataConnectionSet
		extends
		com.elnetec.dfdm.comparedatamodel.specification.BaselineDataConnectionSet
{
}
