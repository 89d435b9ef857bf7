/*
 * Records a single insert or removal of a child node at a known position under a parent, and
 * replays it on undo and redo by editing the parent's children list directly. undo and redo first
 * call the AbstractUndoableEdit versions, which check and flip the can-undo/can-redo state and
 * throw when the call is out of turn. Undoing an insert removes the child at index, undoing a
 * removal puts node back at index, and redo does the reverse. Because the lists are changed by
 * position, edits have to be replayed in the reverse order of how they happened, so that each
 * index still points at the right slot.
 */
package com.elnetec.dfdm.uisupport.treetable;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class TreeTableUndoableEdit extends AbstractUndoableEdit
{
	/**
	 * Only these two modifier values change the tree; any other value turns undo and redo into
	 * state changes only.
	 */
	public static final int INSERT_NODE = 1;
	public static final int REMOVE_NODE = 2;

	/**
	 * All four fields start at placeholder values, and the constructor overwrites them through the
	 * setters.
	 */
	int modifier = -1;
	int index = -1;
	DefaultTreeTableNode parent = null;
	DefaultTreeTableNode node = null;

	public TreeTableUndoableEdit(int modifier, int index, DefaultTreeTableNode parent, DefaultTreeTableNode node)
	{
		super();
		setModifier(modifier);
		setIndex(index);
		setParent(parent);
		setNode(node);
	}

	public int getModifier() {
		return modifier;
	}

	public void setModifier(int modifier) {
		this.modifier = modifier;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public DefaultTreeTableNode getParent() {
		return parent;
	}

	public void setParent(DefaultTreeTableNode parent) {
		this.parent = parent;
	}

	public DefaultTreeTableNode getNode() {
		return node;
	}

	public void setNode(DefaultTreeTableNode node) {
		this.node = node;
	}


	/**
	 * AbstractUndoableEdit builds its undo and redo labels from this name, so every tree-table
	 * edit shows the same text.
	 */
	public String getPresentationName()
	{
		return "TreeTableEdit";
	}

	public void undo() throws CannotUndoException
	{
		super.undo();
		
		// With no parent, the base class has still marked the edit as undone, so the UndoManager
		// moves past it without changing the tree.
		if (parent == null)
		{
			return;
		}
		
		switch (modifier)
		{
			// Removes by position rather than by identity, so the child at index must still be the
			// inserted node when this runs.
			case INSERT_NODE:
			{
				//In this case, we need to delete a node
				parent.getChildrenList().remove(index);
				break;
			}
			// For a removal, node must hold the removed child so it can be put back at its
			// original position.
			case REMOVE_NODE:
			{
				//In this case, we need to add a node
				parent.getChildrenList().add(index, node);
				break;
			}
			default:
				break;

		}
	}

	public void redo() throws CannotRedoException
	{
		super.redo();
		
		if (parent == null)
		{
			return;
		}
		
		switch (modifier)
		{
			// Reapplies the insert at the same position; the list must have the same shape as when
			// the edit was recorded.
			case INSERT_NODE:
			{
				//In this case, we need to add a node
				parent.getChildrenList().add(index, node);
				break;
			}
			case REMOVE_NODE:
			{
				//In this case, we need to remove a node
				parent.getChildrenList().remove(index);
				break;
			}
			default:
				break;

		}
	}

}
