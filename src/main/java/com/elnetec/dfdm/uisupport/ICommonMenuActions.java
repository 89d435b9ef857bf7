package com.elnetec.dfdm.uisupport;

/**
 * Common Menu Interface that is used for common actions like
 * Cut, Paste, Copy ...
 *
 */
public interface ICommonMenuActions
{
	/**
	 * Implementations may return null for actions they do not offer, as MenuBar does for all of
	 * them.
	 */
	CWAction getCutAction();
	CWAction getCopyAction();
	CWAction getPasteAction();
	CWAction getRedoAction();
	CWAction getUndoAction();
	CWAction getClearDeleteAction();
	CWAction getFindAction();
	CWAction getFindNextAction();
	CWAction getReplaceAction();
}
