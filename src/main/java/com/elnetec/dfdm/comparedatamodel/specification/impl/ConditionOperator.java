/*
 * Binary condition operator whose left and right functional nodes are held inside wrapper objects.
 * The accessors here reach through those wrappers, so callers work with the nodes directly. The
 * no-argument constructor must run first, because the node setters use the wrappers it installs.
 */
package com.elnetec.dfdm.comparedatamodel.specification.impl;

import com.elnetec.dfdm.comparedatamodel.specification.ConditionOperator_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.FunctionalNode;

public class ConditionOperator
       extends com.elnetec.dfdm.comparedatamodel.specification.ConditionOperator 
{
	public ConditionOperator()
	{
		//the left and right nodes are held in wrappers
		this.setLeftNodeWrapper(new LeftNode());
		this.setRightNodeWrapper(new RightNode());
	}
		
	public ConditionOperator(FunctionalNode left, FunctionalNode right, ConditionOperator_ENUM type)
	{
		// Installs both wrappers before the setters below store nodes in them.
		this();
		this.setLeftNode(left);
		this.setRightNode(right);
		this.setType(type);
	}

	public FunctionalNode getLeftNode()
	{
		com.elnetec.dfdm.comparedatamodel.specification.LeftNode node = getLeftNodeWrapper();
		
		// If no left wrapper is present, the result is a null node rather than an exception.
		if(node != null){
			return node.getNode();
		}
		return null;
	}

	public void setLeftNode(FunctionalNode lfn)
	{
		this.getLeftNodeWrapper().setNode(lfn);
	}

	public void setRightNode(FunctionalNode rfn)
	{
		this.getRightNodeWrapper().setNode(rfn);
	}

	public FunctionalNode getRightNode()
	{
		com.elnetec.dfdm.comparedatamodel.specification.RightNode node = getRightNodeWrapper();
		
		// As on the left side, a missing right wrapper yields a null node.
		if(node != null){
			return node.getNode();
		}
		return null;
	}
}
