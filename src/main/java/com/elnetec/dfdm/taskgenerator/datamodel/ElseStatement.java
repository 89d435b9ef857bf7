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
 * The <code>ElseStatement</code> class extends the 
 * <code>com.elnetec.dfdm.datamodel.concrete.ElseStatement</code> model 
 * object and adds elements to support else statement comparison functionality useful
 * for testing.
 */
public class ElseStatement extends com.elnetec.dfdm.datamodel.concrete.ElseStatement 
{	
	/**
	 * Compares the attributes of a testing <code>ElseStatement</code> object
	 * found in an RDML module with that of this object and collects differences
	 * if found.
	 * 
	 * @param testEntry		test else statement element whose attributes should 
	 * 						match that of this else statement element
	 * 
	 * @throws AttributeDifferenceException	thrown if an attribute value of a test 
	 * 										element does not match that of this object
	 */
	private void compareAttributes(ElseStatement testEntry)	throws AttributeDifferenceException
	{
	}
	
	/**
	 * Compares the attributes and child elements of a testing element found in a 
	 * the test RDML module with the attributes and child elements of this object.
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
	public void compare(ILogicEntry testEntry) throws ObjectComparisonException, 
		ComparisonFailureException, ElementMismatchException
    {
		// Starts at -1 and is set by the loop. After a child mismatch it holds the position of the
		// pair that differed, and that position goes into the difference entry.
		int index = -1;
		
		// Only an ElseStatement from this package can match. Any other type, and null, fails
		// instanceof and is reported as a mismatch of this element.
		if (testEntry instanceof ElseStatement)
		{
			// compare this else statement element with the test else statement element
			compareAttributes((ElseStatement) testEntry);
			
			// Attributes were compared before the try, so an attribute difference of this element
			// is thrown unwrapped and the children are not examined.
			List<? extends IDataModelEntry> testEntryList = testEntry.getLogicEntryList();
			List<? extends IDataModelEntry> baseEntryList = getLogicEntryList();
			
			ILogicEntry baseChildEntry = null;
			ILogicEntry testChildEntry = null;
	
			try
			{
				// Children are paired by position, so the same children in another order count as
				// a difference. The first differing pair ends the walk.
				for (index = 0; index < baseEntryList.size(); index++)
				{
					// Assigned before the nested compare so the catch below can name the child
					// being compared when the mismatch was thrown.
					baseChildEntry = (ILogicEntry) baseEntryList.get(index);
					if (index >= testEntryList.size())
					{
						// the test element has fewer child elements than this element
						throw new ElementMismatchException();
					}
					testChildEntry = (ILogicEntry) testEntryList.get(index);
	
					// The base child's type picks the compare method. That method checks the test
					// child's type and throws ElementMismatchException if they differ.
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
				
				if (testEntryList.size() > baseEntryList.size())
				{
					// the test element has more child elements than this element
					throw new ElementMismatchException();
				}
			}
			catch(ElementMismatchException ex)
			{
				// A type or count mismatch between children is reported as a child difference of this
				// element, carrying both child lists and the failing index.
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
