package com.elnetec.dfdm.uisupport;

import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
import com.elnetec.dfdm.uisupport.treetable.JCWTreeTable;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

/**
 * This class stores the parameters and methods needed to find or replace text in
 * any JTable.  This allows for the maintenance of the search and replace parameters
 * between the calls to <code>CWFindReplaceDialog</code> and specific calls to 
 * find, findNext, or replace.
 * 
 * This class is a Singleton.  It is created by calling the <code>instance</code> static
 * method.
 * 
 * @see CWFindReplaceDialog
 * @see UndoableEdit
 */
public class CWFindReplace 
{
	/**
	 * Used to denote "find" mode when set with <code>setMode</code>
	 */
	public static final int FIND = 1;
	/**
	 * Used to denote "find next" mode when set with <code>setMode</code>
	 */
	public static final int FIND_NEXT = 2;
	/**
	 * Used to denote "replace" mode when set with <code>setMode</code>
	 */
	public static final int REPLACE = 3;
	
	private static final String YES="Yes";
	private static final String NO="No";
	private static final String ALL="All";
	private static final String DONE="Done";
	/**
	 * Integer wrappers so they can be compared with JOptionPane.getValue(), which returns the
	 * chosen standard option as an Integer.
	 */
	private static final Integer OK = new Integer(JOptionPane.OK_OPTION);
	private static final Integer CANCEL = new Integer(JOptionPane.CANCEL_OPTION);
	
	/**
	 * Created on the first call to instance() and never reset, so options, history and the resume
	 * position carry over between dialogs.
	 */
	private static CWFindReplace _instance = null;
	private int mode = FIND;
	private boolean replaceAll=false;
	private boolean replaceDone=false;
	private boolean StartsWith = false;
	/**
	 * Resume position for FIND_NEXT: the criteria entry, the row, and an index into that entry's
	 * columns array (not a table column).
	 */
	private int startCriteriaIndex = 0;
	private int startRow = 0;
	private int startColumnIndex = 0;
	private String search="";
	private String replace="";
	/**
	 * Most recent first, with no duplicates; filled by setSearch and setReplace.
	 */
	private ArrayList prevSearchs = new ArrayList();
	private ArrayList prevReplaces = new ArrayList();
	private ArrayList searchCriteria = new ArrayList();
	private boolean fullWordMatch = false;
	private boolean matchCase = false;
	private boolean found = false;
	private UndoableEdit undoableEdit = null;
	/**
	 * Collects one undo edit per replaced tree-table cell; it is ended and published through
	 * setUndoableEdit when a find or replace call returns.
	 */
	private CompoundEdit ce = new CompoundEdit();
	
	/**
	 * Constructor for CWFindReplace
	 */
	private CWFindReplace()
	{
	}
	
	/**
	 * Get the text to search for.
	 * 
	 * @return the text to search for
	 */
	public String getSearch() {
		return search;
	}

	/**
	 * Set the text to search for.
	 * 
	 * @param search - the text to search for
	 */
	public void setSearch(String search) {
		// Null becomes the empty string, and blank text is kept as the current search but not
		// recorded in history. A repeated value moves to the front: history [b, a] plus "a" gives
		// [a, b].
		this.search = (search == null)? "" : search;
		if (this.search.trim().length() == 0)
		 	return;
		this.prevSearchs.remove(search);
		this.prevSearchs.add(0, search);
	}

	/**
	 * Get the text to be used with the replace function
	 * 
	 * @return the text to be used with the replace function
	 */
	public String getReplace() {
		return replace;
	}

	/**
	 * Set the text to be used with the replace function.
	 * 
	 * @param replace - the text to be used with the replace function
	 */
	public void setReplace(String replace) {
		this.replace = (replace == null)? "" : replace;
		if (this.replace.trim().length() == 0)
			return;
		this.prevReplaces.remove(replace);
		this.prevReplaces.add(0, replace);
	}

	/**
	 * Set the table and columns to be used by the Find or Replace methods.
	 * 
	 * @param table - a <code>JTable</code> in which to find of replace the search text
	 * @param columns - an array of columns within the table in which to find or replace the search text
	 */
	public void addSearchCriteria(JTable table, int[] columns)
	{
		if (table == null || columns == null)
			throw new IllegalArgumentException("Null values are not allowed");
		
		// Each criterion is a two-element list, table then column array; findNext reads them back
		// by position. Columns are view indices, as passed to JTable.getValueAt.
		ArrayList data = new ArrayList(2);
		data.add(table);
		data.add(columns);
		searchCriteria.add(data);
	}
	
	/**
	 * Get a <code>List</code> containing all of the search criteria (<code>JTable</code> and
	 * columns).
	 * 
	 * @return a <code>List</code> containing all of the search criteria
	 */
	public List getSearchCriteria()
	{
		// Returns the live list; find(JTable, int[]) clears it, and callers can add to it
		// directly.
		return searchCriteria;
	}
	
	/**
	 * Get the <code>List</code> of previous Search values.
	 * 
	 * @return the <code>List</code> of previous Search values.
	 */
	public List getPrevSearchs() {
		return prevSearchs;
	}
	
	/**
	 * Get the <code>List</code> of previous Replace values.
	 * 
	 * @return the <code>List</code> of previous Replace values.
	 */
	public List getPrevReplaces() {
		return prevReplaces;
	}
	/**
	 * Returns true if the search text must match a whole word; flase otherwise.
	 * 
	 * @return a boolean indicating if the search/replace text must match a whole word.
	 */
	public boolean isFullWordMatch() {
		return fullWordMatch;
	}

	/**
	 * Sets whether or not the search text must match a whole word
	 * 
	 * @param fullWordMatch - a boolean indicating if the search/replace text must match a whole word
	 */
	public void setFullWordMatch(boolean fullWordMatch) {
		this.fullWordMatch = fullWordMatch;
	}

	/**
	 * Returns if a match should be case sensitive
	 * 
	 * @return a boolean indicating if a match is case sensitive.
	 */
	public boolean isMatchCase() {
		return matchCase;
	}

	/**
	 * Set if a search/replace match should be case sensitive
	 * 
	 * @param matchCase - a boolean indicating if a match should be case sensitive.
	 */
	public void setMatchCase(boolean matchCase) {
		this.matchCase = matchCase;
	}

	/**
	 * Get the value to indicate if the search/replace text must be at the beginning of a value
	 * 
	 * @return a boolean indicating if the search/replace text must be at the beginning of a value
	 */
	public boolean isStartsWith() {
		return StartsWith;
	}

	/**
	 * Set the value to indicate if the search/replace text must be at the beginning of a value
	 * 
	 * @param StartsWith - a boolean to indicate if the search/replace text must be at the beginning of a value
	 */
	public void setStartsWith(boolean StartsWith) {
		this.StartsWith = StartsWith;
	}

	/**
	 * Returns an indication if all values should be "Replace All".
	 * 
	 * @return a boolean indicating if all values should be replaced
	 */
	public boolean isReplaceAll() {
		return replaceAll;
	}

	/**
	 * Sets a value to "Replace All" and prevent the user from being asked if the change
	 * should be made.
	 * 
	 * @param replaceAll - a boolean indicating if all values should be replaced
	 */
	public void setReplaceAll(boolean replaceAll) {
		this.replaceAll = replaceAll;
	}

	/**
	 * Returns an indication of whether the replace has been ended
	 * 
	 * @return a boolean indicating if the replace is completed
	 */
	public boolean isReplaceDone() {
		return replaceDone;
	}

	/**
	 * Set the indication that a replace is complete
	 * 
	 * @param replaceDone - a boolean indicating that the replace is complete
	 */
	public void setReplaceDone(boolean replaceDone) {
		this.replaceDone = replaceDone;
	}

	/**
	 * Returns whether a search was successful
	 * 
	 * @return the boolean indication of a successful search
	 */
	public boolean isFound() {
		return this.found;
	}
	
	public void setFound(boolean found)
	{
		this.found = found;
	}
	
	/**
	 * Get the mode in which the search is to be conducted.  Value can be methods can be
	 * declared CWFindReplace.FIND, CWFindReplace.FIND_NEXT, or CWFindReplace.REPLACE.
	 * 
	 * @return the mode in which the search is to be conducted.
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Set the mode in which the search is to be conducted.  Value can be methods can be
	 * declared CWFindReplace.FIND, CWFindReplace.FIND_NEXT, or CWFindReplace.REPLACE.
	 * 
	 * @param mode - the mode in which the search is to be conducted.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getStartCriteriaIndex() {
		return startCriteriaIndex;
	}

	public void setStartCriteriaIndex(int startCriteriaIndex) {
		this.startCriteriaIndex = startCriteriaIndex;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getStartColumnIndex() {
		return startColumnIndex;
	}

	public void setStartColumnIndex(int startColumnIndex) {
		this.startColumnIndex = startColumnIndex;
	}

	/**
	 * Search for text by using the current criteria set in the tables and columns defined
	 * in the <code>searchCriteria</code> property by calling <code>addSearchCriteria.</code>
	 */
	public void find()
	{
		// FIND and REPLACE start from the first cell of the first table; FIND_NEXT keeps the
		// stored resume position.
		if (getMode() == CWFindReplace.FIND || getMode() == CWFindReplace.REPLACE)
		{
			setStartCriteriaIndex(0);
			setStartRow(0);
			setStartColumnIndex(0);
		}
		findNext();
		// If there are undoable edits, add them in the end for the whole find and replace.
		if (ce.isInProgress())
		{
			ce.end();
			setUndoableEdit(ce);
			ce = new CompoundEdit();
		}
	}

	/**
	 * Search for text in the supplied table using all columns in the table.
	 * 
	 * @param table - the <code>JTable<code> to search
	 */
	public void find(JTable table)
	{
		// Covers every view column, from 0 to getColumnCount() - 1.
		int[] columns = new int[table.getColumnCount()];
		for (int x=0; x < columns.length; x++)
			columns[x] = x;
		find(table, columns);
	}
	
	/**
	 * Search for text in the supplied table and columns.
	 * 
	 * @param table - the <code>JTable<code> to search
	 * @param columns - the columns to search
	 */
	public void find(JTable table, int[] columns)
	{
		if (getMode() == CWFindReplace.FIND || getMode() == CWFindReplace.REPLACE)
		{
			setStartCriteriaIndex(0);
			setStartRow(0);
			setStartColumnIndex(0);
		}
		// Replaces, rather than adds to, any criteria set earlier.
		getSearchCriteria().clear();
		addSearchCriteria(table, columns);
		findNext();
		// If there are undoable edits, add them in the end for the whole find and replace.
		if (ce.isInProgress())
		{
			ce.end();
			setUndoableEdit(ce);
			ce = new CompoundEdit();
		}
	}
	
	/**
	 * Replace text by using the current criteria set in the tables and columns defined
	 * in the <code>searchCriteria</code> property by calling <code>addSearchCriteria.</code>
	 */
	public void replace()
	{
		// The replace logic is handled by the find logic.
		find();
	}

	/**
	 * Replace text in the supplied table using all columns in the table.
	 * 
	 * @param table - the <code>JTable<code> to search
	 */
	public void replace(JTable table)
	{
		// The replace logic is handled by the find logic.
		find(table);
	}
	
	/**
	 * Replace text in the supplied table and columns.
	 * 
	 * @param table - the <code>JTable<code> to search
	 * @param columns - the columns to search
	 */
	public void replace(JTable table, int[] columns)
	{
		// The replace logic is handled by the find logic.
		find(table, columns);
	}
	
	/**
	 * Continue with the "Find" or "Replace" that was already invoked.
	 */
	public void findNext()
	{
		// A blank search does nothing: no scan and no not-found message.
		if (getSearch() == null || (getSearch() != null && getSearch().trim().length() == 0))
			return;
		
		// Clears any All or Done answer left from an earlier call, so each call prompts again.
		setReplaceAll(false);
		setReplaceDone(false);
		
		// Only the first table, row and cell range resume mid-way; the resets after each loop make
		// every later one start at its beginning.
		for (int critIndex = getStartCriteriaIndex(); critIndex < getSearchCriteria().size(); critIndex ++)
		{
			List critList = (List)getSearchCriteria().get(critIndex);
			JTable table = (JTable)critList.get(0);
			int[] columns = (int[])critList.get(1);
			for (int row = getStartRow(); row < table.getRowCount(); row++)
			{
				for (int col = getStartColumnIndex(); col < columns.length; col++)
				{
					// Column indices past the table's current column count are skipped rather than
					// read.
					if (table.getColumnCount() > columns[col])
					{
						Object obj = table.getValueAt(row, columns[col]);
                                                
						if (obj != null)
						{
							int fromIndex = findSearchString(obj.toString());
							setFound(fromIndex > -1);
	                        // If this was a successful search, then scroll to the row in the
	                        // table.  For a find or find next, this method just returns.
	                        if (isFound())
	                        {
	                        	// Set the start search parameters in the event that the
	                        	// user invokes a continued search.
	                        	setStartCriteriaIndex(critIndex);
	                        	setStartRow(row);
	                        	// col + 1 so that a following FIND_NEXT starts at the next cell
	                        	// instead of matching this one again.
	                        	setStartColumnIndex(col+1);
	                        	
	                            // While replacing all, the view is not moved for each match.
	                            if (!this.isReplaceAll())
									scrollToRow(table, row, columns[col]);
	                           	
	                        	switch (getMode())
	                        	{
	                        		// Find stops at the first match, keeping the resume position
	                        		// set above.
	                        		case FIND : case FIND_NEXT :
	                        			return;
	                        		case REPLACE :
                                                        // Replaces each occurrence in this cell in turn and
                                                        // re-reads the cell value after every change. x is
                                                        // where the next occurrence starts, searched from
                                                        // fromIndex.
                                                        for (int x=fromIndex; x > -1; x = findSearchString(obj.toString(), fromIndex))
                                                        {
                                                                if (replaceValueAt(table, row, columns[col], x))
	                                			{
	                                                                    // Skip past the inserted text so a replacement that
	                                                                    // contains the search text is not matched again. In
	                                                                    // "cat" with search "a" and replace "aa", x = 1
	                                                                    // gives "caat", and the next search starts at 3.
	                                                                    fromIndex = x + getReplace().length();
	                                			}
	                                			else
	                                			{
                                                                    // The occurrence was left in place (No, or a
                                                                    // non-editable or non-text cell), so move over it.
                                                                    fromIndex = x + getSearch().length();
	                                			}
                                                                // Done or Cancel ends the whole scan here, with the
                                                                // resume position still pointing just after this
                                                                // cell.
                                                                if (isReplaceDone())
	                                				return;
						
                                                                obj = table.getValueAt(row, columns[col]);
                                                                if(obj == null)
                                                                 break;
                                                       	
                                                                // Starts-with and whole-word matches always report
                                                                // index 0, so searching again would find the same
                                                                // spot; only one replacement is made per cell in
                                                                // those modes.
                                                                if(StartsWith || isFullWordMatch())
                                                                    break;
                                                        }
	                        	}
	                        }
						}
					}
				}
				// Reset the column index after the first iteration is complete.
				setStartColumnIndex(0);
			}
			// Reset the start row after the first iteration is complete.
			setStartRow(0);
		}
			
		// If a message should be shown for failure to find, show this message
		// at this point.
		if (!isReplaceAll())
		{
			// Reached when the scan passes the last cell without returning; for a find this means
			// no further match. After an All answer no message is shown.
			String dialogTitle;
			if (getMode() == FIND || getMode() == FIND_NEXT)
				dialogTitle = UISupportException.getFormattedMessage("Find_Title", null);
			else    
				dialogTitle = UISupportException.getFormattedMessage("FindReplace_Title", null);
				
			JOptionPane.showMessageDialog(getOwner(), UISupportException.getFormattedMessage(70030, new String[]{getSearch()}), dialogTitle, JOptionPane.INFORMATION_MESSAGE);
		}
        // Reset the start search criteria and use this as a "find next" controller.
		setStartCriteriaIndex(0);
		// A find next after the end therefore wraps around to the first cell of the first table.
		setStartRow(0);
		setStartColumnIndex(0);
	}
	
	
	/**
	 * Finds the first occurence of the search text in a string.  Based on case sensitivity.
	 * 
	 * @param str - a string is which to find the next occurence of a substring
	 * @return int - the index to the sub-string, or -1 if it is not found.
	 */
	private int findSearchString(String str)
	{
		return findSearchString(str, 0);
	}
	
	/**
	 * Finds the next occurence of the search text in a string.  Based on case sensitivity.
	 * 
	 * @param str - a string is which to find the next occurence of a substring
	 * @param fromIndex - the integer index at which to begin the search
	 * @return int - the index to the sub-string, 0 for a starts with or full word match that is found, or -1 if it is not found.
	 */
	private int findSearchString(String str, int fromIndex)
	{
		// Null or blank cell text never matches.
		if (str == null || (str != null && str.trim().length() == 0))
			return -1;
		
                String wkSource, wkSearch;
                
                if (isMatchCase())
                {
                    wkSource = new String(str);
                    wkSearch = new String(getSearch());
                }
                else
                {
                    // Case-insensitive matching lowercases both sides with the default locale.
                    wkSource = str.toLowerCase();
                    wkSearch = getSearch().toLowerCase();
                }
                
                // Starts-with takes precedence over whole-word. Both return 0 or -1 and ignore
                // fromIndex. Whole word compares the entire value: search "id" matches "id" but
                // not "id name".
                if(StartsWith)
                    return (wkSource.startsWith(wkSearch, 0) ? 0 : -1);
                else if (isFullWordMatch())                               
                    return (wkSource.equals(wkSearch) ? 0 : -1);
                else                
                    return wkSource.indexOf(wkSearch, fromIndex);                
	}
	
	/**
	 * Performs the scrolling to a particular row in a particular <code>JTable</code>.
	 * 
	 * @param table - the table in which to scroll to a particular row
	 * @param row - the row number to which to scroll
	 * @param col - the column to select and scroll to
	 */
	public void scrollToRow(JTable table, int row, int col)
	{
		// Setting the interval replaces any earlier row selection.
		table.setRowSelectionInterval(row, row);
		
		// For tables where cells can be selected (other
		// than just rows), use the cell selection to highlight the row/columns
		// being searched.
		if (table.getCellSelectionEnabled())
			table.setColumnSelectionInterval(col, col);
		
		table.scrollRectToVisible(table.getCellRect(row, col, true));
		// Make sure the selection becomes visible
		table.repaint();
	}
	
	/**
	 * Show an error message and indicate if the replace function should be continued.
	 * 
	 * @param msgID - the message ID from <code>UISupportException</code> to be displayed.
	 * @param table - the <code>JTable</code> next to whose selected cell the message is shown
	 */
	private void showErrorMessage(int msgID, JTable table)
	{
		// Shown as a modal prompt above the selected cell, which scrollToRow set to the match.
		JOptionPane pane = new JOptionPane(UISupportException.getFormattedMessage(msgID, new String[]{getSearch()}), JOptionPane.INFORMATION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
		JDialog dialog = pane.createDialog(getOwner(), UISupportException.getFormattedMessage("FindReplace_Title", null));
		pane.setInitialValue(OK);
		showDialogAtCellLocation(dialog, table, table.getSelectedRow(), table.getSelectedColumn());
		// OK lets the replace go on; Cancel or closing the window sets replaceDone, which stops
		// the scan.
		setReplaceDone(!OK.equals(pane.getValue()));
	}
	
	/**
	 * Replaces a particular string in a value and replaces it with the replace text.
	 * 
	 * @param table - the <code>JTable</code> in which to replace values.
	 * @param row - the row in the <code>JTable</code> in which to replace the value.
	 * @param column - the column in the <code>JTable</code> in which to replace the value.
	 * @param stringIndex - the index of where the text to be replaced begins in the value.
	 * @return true if the value was replaced; false otherwise
	 * @throws UISupportRuntimeException
	 */
	private boolean replaceValueAt(JTable table, int row, int column, int stringIndex) throws UISupportRuntimeException
	{
		// Non-editable cells are reported and left unchanged; the caller then moves past the
		// occurrence.
		if (!table.isCellEditable(row, column))
		{
			showErrorMessage(70032, table);
			return false;
		}
		
		Object obj = table.getValueAt(row, column);
		boolean isString = false;
		boolean isIDataModelNamedEntry = false;
		// Only String values and named entries can be rewritten; anything else is reported and
		// skipped.
		if (obj instanceof String)
			isString = true;
		else if (obj instanceof IDataModelNamedEntry)
			isIDataModelNamedEntry = true;
		else
		{
			showErrorMessage(70033, table);
			return false;
		}
		
		// Ask the user if the replace should be done.
		String[] options = {YES, NO, ALL, DONE};
		String response = options[0];

		// After an All answer, every later occurrence is replaced without asking.
		if (this.isReplaceAll())
			response = ALL;
		else
		{
			JOptionPane pane = new JOptionPane(UISupportException.getFormattedMessage(70031, new String[]{getSearch()}), JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, null, options);
			pane.setInitialValue(response);
			String dialogTitle;
			if (getMode() == FIND || getMode() == FIND_NEXT)
				dialogTitle = UISupportException.getFormattedMessage("Find_Title", null);
			else    
				dialogTitle = UISupportException.getFormattedMessage("FindReplace_Title", null);
			JDialog dialog = pane.createDialog(getOwner(), dialogTitle);
			pane.selectInitialValue();
			showDialogAtCellLocation(dialog, table, row, column);
			// Closing the prompt gives a non-String value, which counts as Done.
			if (pane.getValue() instanceof String)
				response = (String)pane.getValue();
			else
				response = DONE;
		}

		if (response.equals(NO))
			return false;
		if (response.equals(DONE))
		{
			this.setReplaceDone(true);
			return false;
		}
		// All also replaces the current occurrence before falling through.
		if (response.equals(ALL))
			this.setReplaceAll(true);
		
		// Actually replace
		if (isString)
                {                    
                    // A String is replaced by a new value; a named entry is renamed in place, so
                    // obj stays the same entry.
                    obj = replaceValue((String)obj, stringIndex);
                }
		else if (isIDataModelNamedEntry)
                {                    
                    replaceValue((IDataModelNamedEntry)obj, stringIndex);
                }
		
		// Tree tables get the new value and an undo edit in the compound edit; other tables get an
		// UPDATE event for this one cell and no undo edit.
		if (table instanceof JCWTreeTable)
		{
			JCWTreeTable treeTable = (JCWTreeTable)table;
			treeTable.setValueAt(obj, row, column);
			ce.addEdit(new CWReplaceUndoableEdit(treeTable, getSearch(), obj, row, column));
		}
		else
		{
			if (isString)
				table.setValueAt(obj, row, column);
			table.tableChanged(new TableModelEvent(table.getModel(), row, row, column, TableModelEvent.UPDATE));
		}
		return true;
	}
	
	/**
	 * Replace the occurrence of the search text at or after the given index with the
	 * replace text in the supplied string.

	 * @param str - the <code>String</code> in which to do the replace
	 * @param stringIndex - the index in the string to look for the text to replace
	 * @return a <code>String</code> with the text replaced in it
	 * */
	private String replaceValue(String str, int stringIndex)
	{
                return transformString(str, stringIndex);
	}
	
	/**
	 * Replace the occurrence of the search text at or after the given index with the
	 * replace text in the name of the supplied <code>IDataModelNamedEntry</code>.
	 * 
	 * @param entry - the <code>IDataModelNamedEntry<code> in which to do the replace 
         * @param stringIndex - the index in the string to look for the text to repalce
	 */
	private void replaceValue(IDataModelNamedEntry entry, int stringIndex)
	{
		String newName = transformString(entry.getName(), stringIndex);
		entry.setName(newName);
	}
        
        private String transformString(String str, int stringIndex )
        {
            StringBuffer sbuf = new StringBuffer(str);
            
            int x = 0;
            // A negative index replaces every occurrence; otherwise only the first
            // occurrence at or after the index is replaced.
            if (stringIndex < 0)
            {  
               // fromIndex moves past each inserted replacement, so the loop ends even when the
               // replacement contains the search text.
               for (int fromIndex = 0; (x = findSearchString(sbuf.toString(), fromIndex)) > -1; fromIndex = x + getReplace().length())
                               sbuf.replace(x, x + getSearch().length(), getReplace());
            }
            else
            {  
                // Example: "a-b-a", search "a", replace "x" and index 2 find position 4 and give
                // "a-b-x".
                x = findSearchString(sbuf.toString(), stringIndex);
                if(x > -1) 
                    sbuf.replace(x, x + getSearch().length(), getReplace());
            }
            return sbuf.toString();
            
        }
        
	/**
	 * Displays the dialog at a position just above the upper left corner of the 
	 * cell holding the error or question.
	 * 
	 * @param dialog - the <code>JDialog</code> to position
	 * @param table - the <code>JTable</code> to position adjacent to
	 * @param row - the row of the cell to position adjacent to
	 * @param column - the column of the cell to position adjacent to
	 */
	private void showDialogAtCellLocation(JDialog dialog, JTable table, int row, int column)
	{
		// The cell rectangle is adjusted to where it is displayed.
		Point tablePoint = table.getLocationOnScreen();
		Rectangle cellRect = table.getCellRect(row, column, true);
		int x = tablePoint.x + cellRect.x;
		// The bottom of the dialog lines up with the top of the cell. getLocationOnScreen requires
		// the table to be showing.
		int y = tablePoint.y + cellRect.y - dialog.getHeight();
		dialog.setBounds(x, y, dialog.getWidth(), dialog.getHeight());
		// The dialog from JOptionPane.createDialog is modal, so this blocks until it is answered;
		// callers read the pane's value right after.
		dialog.show();
		dialog.dispose();
	}
	
	/**
	 * Returns the last <code>UndoableEdit</code> used.
	 * 
	 * @return the last <code>UndoableEdit</code> used.
	 */
	public UndoableEdit getUndoableEdit()
	{
		return undoableEdit;
	}
	
	/**
	 * Sets the last <code>UndoableEdit</code> used.
	 * 
	 * @param undoableEdit - the <code>UndoableEdit</code> to set
	 */
	public void setUndoableEdit(UndoableEdit undoableEdit)
	{
		this.undoableEdit = undoableEdit;
	}

	/**
	 * Creates or returns an instance of a <code>CWFindReplace</code>.  This is done this way to
	 * create a Singleton of this class.
	 * 
	 * @return an instance of a <code>CWFindReplace</code>.
	 */
	public static CWFindReplace instance() {
		if (_instance == null)
		{
			_instance = new CWFindReplace();
		}
		return _instance;
	}
	
	/**
	 * Returns the <code>Component</code> that serves as the owner of this find/replace
	 * method.
	 * 
	 * @return the <code>Component</code> that serves as the owner of this find/replace method.
	 */
	private Component getOwner()
	{
		if (!getSearchCriteria().isEmpty())
		{
			// The owner is the window holding the first criteria table; with no criteria it is
			// null, and JOptionPane then uses its default frame.
			List list = (List)getSearchCriteria().get(0);
			JTable table = (JTable)list.get(0);
			return SwingUtilities.getRoot(table);
		}
		return null;
	}
}
