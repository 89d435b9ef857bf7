/*
 * Holds the shared settings and objects for one tree table so that other code can pass them around
 * as a single object: record definitions, an undo manager, a data-model listener manager, rules,
 * metadata entries, the editing actions, an update flag, two size strings and a size listener.
 * Each setter stores the reference it is given, and each getter returns the stored reference, so a
 * list handed in or taken out is the same object that other holders see and change. getCurrentNode
 * and getTreeTableModel read from the JCWTreeTable, so setTreeTable must be called before either
 * of them.
 */
package com.elnetec.dfdm.uisupport.treetable;

import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.datamodel.Rule;
import com.elnetec.dfdm.datamodel.eventmodel.AbstractListenerManager;
import com.elnetec.dfdm.originaldataconnector.MetadataEntry;
import com.elnetec.dfdm.uisupport.CWAction;
import com.elnetec.dfdm.uisupport.events.SizeChangeListener;

import java.util.List;
import java.util.Vector;

import javax.swing.undo.UndoManager;

public class TreeTableParms
{
	//Need to intialize a recordList....
	List<RecordDef> recordDefList = new Vector<RecordDef>();
	
	/**
	 * Each instance starts with its own UndoManager. setUndoManager replaces it, so anything
	 * holding the old manager no longer shares history with this object.
	 */
	UndoManager undoManager = new UndoManager();
	
	/**
	 * Null after the no-argument constructor until setDataModelListenerManager is called; the
	 * two-argument constructor sets it.
	 */
	AbstractListenerManager dataModelListenerManager;

	Vector<Rule> rulesList = new Vector<Rule>();
	
	/**
	 * Null until setTreeTable is called, and getCurrentNode and getTreeTableModel dereference it.
	 */
	JCWTreeTable treeTable;
	
	//This specifies a list of metadata items to be displayed in the tree table when the metadata toggle button is selected.
	private Vector<MetadataEntry> metadataEntries = new Vector<MetadataEntry>();
	
	/**
	 * Each action stays null until its own setter is called; nothing here creates them.
	 */
	CWAction undoAction, redoAction, cutAction, copyAction, pasteAction, findNextAction, findAction, replaceAction;
	
	/**
	 * Starts false and is only stored and reported here; setTreeTableUpdate and isTreeTableUpdated
	 * are its only writer and reader.
	 */
	private boolean treeTableUpdated = false;
	
	/**
	 * Both size values are kept as plain strings and are not parsed or checked in this class.
	 */
	String treeTableSize;
	String fieldSize;
	/**
	 * Holds one listener only; setSizeListener replaces any previous one instead of adding to it.
	 */
	SizeChangeListener sizeListener;

	public TreeTableParms()
	{
		super();

	}

	/**
	 * The given list replaces the empty default Vector by reference, so later changes the caller
	 * makes show up through getRecordDefList.
	 */
	public TreeTableParms(List<RecordDef> recordDefFile, AbstractListenerManager listener)
	{
		super();
		recordDefList = recordDefFile;
		dataModelListenerManager= listener;
		
	}
	
	
	/**
	 * Stores the caller's list itself, with no copy; passing null leaves getRecordDefList
	 * returning null.
	 */
	public void setRecordDefList(List<RecordDef> recordDefFile)
	{
		recordDefList = recordDefFile;
	}
	
	public List<RecordDef> getRecordDefList()
	{
		return recordDefList;
	}
	
	public UndoManager getUndoManager() {
		return undoManager;
	}

	public void setUndoManager(UndoManager undoManager) {
		this.undoManager = undoManager;
	}

	public void setDataModelListenerManager(AbstractListenerManager listener)
	{
		dataModelListenerManager = listener;
	}

	public AbstractListenerManager getDataModelListenerManager()
	{
		return  dataModelListenerManager;
	}

	public CWAction getUndoAction() {
		return undoAction;
	}

	public void setUndoAction(CWAction undoAction) {
		this.undoAction = undoAction;
	}

	public CWAction getRedoAction() {
		return redoAction;
	}

	public void setRedoAction(CWAction redoAction) {
		this.redoAction = redoAction;
	}

	public CWAction getCutAction() {
		return cutAction;
	}

	public void setCutAction(CWAction cutAction) {
		this.cutAction = cutAction;
	}

	public CWAction getCopyAction() {
		return copyAction;
	}

	public void setCopyAction(CWAction copyAction) {
		this.copyAction = copyAction;
	}

	public CWAction getPasteAction() {
		return pasteAction;
	}

	public void setPasteAction(CWAction pasteAction) {
		this.pasteAction = pasteAction;
	}


	public CWAction getFindNextAction() {
		return findNextAction;
	}

	public void setFindNextAction(CWAction findNextAction) {
		this.findNextAction = findNextAction;
	}

	public CWAction getFindAction() {
		return findAction;
	}

	public void setFindAction(CWAction findAction) {
		this.findAction = findAction;
	}

	public CWAction getReplaceAction() {
		return replaceAction;
	}

	public void setReplaceAction(CWAction replaceAction) {
		this.replaceAction = replaceAction;
	}

	/**
	 * The setter name differs from the getter isTreeTableUpdated, but both work on
	 * treeTableUpdated.
	 */
	public void setTreeTableUpdate(boolean update)
	{
		this.treeTableUpdated = update;
	}

	public boolean isTreeTableUpdated()
	{
		return treeTableUpdated;
	}

	/**
	 * Returns the stored Vector itself, so adding to the result changes the rules this object
	 * holds.
	 */
	public Vector<Rule> getRulesList() {
		return rulesList;
	}

	public void setRulesList(Vector<Rule> rulesList) {
		this.rulesList = rulesList;
	}
	
	public String getSizeFromTreeTable()
	{
		return treeTableSize;
	}
	
	public void setSizeFromTreeTable(String size)
	{
		treeTableSize = size;
	}
	
	public String getFieldSize()
	{
		return fieldSize;
	}
	
	public void setFieldSize(String size)
	{
		fieldSize = size;
	}
	
	public SizeChangeListener getSizeListener()
	{
		return sizeListener;
	}
	
	public void setSizeListener(SizeChangeListener listeners)
	{
		sizeListener = listeners;
	}

	/**
	 * Takes the last element of the path the table reports as the clicked row and casts it, so the
	 * table's nodes must be DefaultTreeTableNode instances and setTreeTable must have been called.
	 */
	public DefaultTreeTableNode getCurrentNode()
	{
		return (DefaultTreeTableNode)treeTable.getclickedRowPath().getLastPathComponent();
	}
	
	public void setTreeTable(JCWTreeTable treeTable)
	{
		this.treeTable = treeTable;
	}

	/**
	 * Not cached: each call asks the current table for its model, so a model swapped on the table
	 * is seen right away.
	 */
	public DefaultTreeTableModel getTreeTableModel()
	{
		return treeTable.getTreeTableModel();
	}
	
	/**
	 * Returns the live Vector that backs the metadata shown when the metadata toggle is selected;
	 * setMetadataEntries swaps in a new one by reference.
	 */
	public Vector<MetadataEntry> getMetadataEntries() {
		return metadataEntries;
	}

	public void setMetadataEntries(Vector<MetadataEntry> entries) {
		metadataEntries = entries;
	}

}
