package com.elnetec.dfdm.taskgenerator.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.AttributeDifferenceException;
import com.elnetec.dfdm.taskgenerator.tasktester.ChildElementDifferenceEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.ChildElementDifferenceException;
import com.elnetec.dfdm.taskgenerator.tasktester.ComparisonResults;
import com.elnetec.dfdm.taskgenerator.tasktester.DataModelElementInfo;
import com.elnetec.dfdm.taskgenerator.tasktester.ElementMismatchException;
import com.elnetec.dfdm.taskgenerator.tasktester.ObjectComparisonException;

import java.util.List;

/**
 * The <code>Task</code> class extends the 
 * <code>com.elnetec.dfdm.datamodel.concrete.Task</code> model 
 * object and adds elements to support performing task comparison functionality
 * from test cases.
 */
public class Task	extends com.elnetec.dfdm.datamodel.concrete.Task implements IDateModelComparable
{
	/**
	 * Compares the attributes of a testing task element found in
	 * a MasterControl DE module with that of this object and collects differences
	 * if found.
	 * 
	 * @param testEntry		test task element whose attributes should match 
	 * 						that of this task element
	 * 
	 * @throws AttributeDifferenceException	thrown if an attribute value of a test 
	 * 										element does not match that of this object
	 */
	private void compareAttributes(Task testEntry) throws AttributeDifferenceException
	{
	}
	
	/**
	 * Compares the attributes and child elements of a testing element found in 
	 * a MasterControl DE module with the attributes and child elements of this object.
	 * 
	 * @param testEntry			test element whose attributes and child elements 
	 * 							should match that of this element.
	 * 
	 * @throws ObjectComparisonException		thrown if an attribute or child element 
	 * 											of the test element differs from this element
	 * @throws ComparisonFailureException		thrown if there was a problem attempting to 
	 * 											perform the comparison
	 * @throws ElementMismatchException		thrown if the test module entry does not 
	 * 											match this module entry
     */
    @Override
    public void compare(ILogicEntry testEntry) 
	    throws ObjectComparisonException, ComparisonFailureException, 
	    	ElementMismatchException
    {
		// Set by the loop. After a child mismatch it is the position reported in the difference
		// entry.
		int index = -1;
		
		// Task is the only class here that implements IDateModelComparable. Only a Task from this
		// package matches, and anything else, including null, is a mismatch.
		if (testEntry instanceof Task)
		{
			// compare this task with the test task
			compareAttributes((Task) testEntry);
			
			// Attributes were compared before the try, so an attribute difference is not turned
			// into a child difference and the children are not walked.
			List<? extends IDataModelEntry> testEntryList = testEntry.getLogicEntryList();
			List<? extends IDataModelEntry> baseEntryList = getLogicEntryList();
			
			ILogicEntry baseChildEntry = null;
			ILogicEntry testChildEntry = null;

			try
			{
				// Top-level logic entries are compared in order, pair by pair. Each While, If,
				// Else or Mapto recurses into its own children before the next sibling is visited.
				for (index = 0; index < baseEntryList.size(); index++)
				{
					// Assigned before the nested compare so the catch can name the child that
					// failed.
					baseChildEntry = (ILogicEntry) baseEntryList.get(index);
					if (index >= testEntryList.size())
					{
						// the test task has fewer top-level logic entries than this task
						throw new ElementMismatchException();
					}
					testChildEntry = (ILogicEntry) testEntryList.get(index);

					// The base child's type decides which compare runs. The test child's type is
					// checked inside that call.
					if (baseChildEntry instanceof While)
					{
						// compare the while elements
						((While) baseChildEntry).compare(testChildEntry);
					}
					else if (baseChildEntry instanceof IfStatement)
					{
						// compare the if statement elements
						((IfStatement) baseChildEntry).compare(testChildEntry);
					}
					else if (baseChildEntry instanceof ElseStatement)
					{
						// compare the else statement elements
						((ElseStatement) baseChildEntry).compare(testChildEntry);
					}
					else if (baseChildEntry instanceof Mapto)
					{
						// compare the mapto elements
						((Mapto) baseChildEntry).compare(testChildEntry);
					}
					else
					{
						// for some reason the elements are not a type we know how to compare
						throw new ComparisonFailureException("The base child element is not a comparable type of object.");
					}
				}
				
				if (testEntryList.size() != baseEntryList.size())
				{
					// the test task has more top-level logic entries than this task
					throw new ElementMismatchException();
				}
			}
			catch(ElementMismatchException ex)
			{
				// A child type or count mismatch becomes a child difference of this Task, carrying both
				// lists and the index of the failing pair.
				ChildElementDifferenceEntry resultsEntry = 
					new ChildElementDifferenceEntry(new DataModelElementInfo(baseChildEntry), 
													new DataModelElementInfo(this),
													new DataModelElementInfo(testEntry),  
													baseEntryList, 
													testEntryList, index);
				throw new ChildElementDifferenceException(new ComparisonResults(resultsEntry));
			}	// end catch
			
		}
		else
		{
			throw new ElementMismatchException();
		}
    }
}
