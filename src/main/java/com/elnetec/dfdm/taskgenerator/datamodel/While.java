package com.elnetec.dfdm.taskgenerator.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.AttributeDifferenceEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.AttributeDifferenceException;
import com.elnetec.dfdm.taskgenerator.tasktester.ChildElementDifferenceEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.ChildElementDifferenceException;
import com.elnetec.dfdm.taskgenerator.tasktester.ComparisonResults;
import com.elnetec.dfdm.taskgenerator.tasktester.DataModelElementInfo;
import com.elnetec.dfdm.taskgenerator.tasktester.ElementMismatchException;
import com.elnetec.dfdm.taskgenerator.tasktester.ObjectComparisonException;

import java.util.List;

/**
 * The <code>While</code> class extends the 
 * <code>com.elnetec.dfdm.datamodel.concrete.While</code> model 
 * object and adds elements to support while loop comparison functionality 
 * useful for testing.
 */
public class While extends com.elnetec.dfdm.datamodel.concrete.While
{
	/**
	 * Compares the attributes of a testing <code>While</code> element found in 
	 * a MasterControl DE module with that of this object and collects 
	 * differences if found.
	 * 
	 * @param testEntry		test while element whose attributes should match 
	 * 						that of this while element
	 * 
	 * @throws AttributeDifferenceException	thrown if an attribute value of a test 
	 * 										element does not match that of this object
	 */
	private void compareAttributes(While testEntry) throws AttributeDifferenceException
	{
		// Expression is the only attribute compared. A difference is reported with both
		// expressions.
		if (getExpression().compareTo(testEntry.getExpression()) != 0)
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("Expression", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getExpression(), testEntry.getExpression());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
	}
	
	/**
	 * Compares the attributes and child elements of a testing element found in a 
	 * the test MasterControl DE module with the attributes and child elements of this 
	 * object.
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
		// Starts at -1. Once the loop runs it tracks the current pair, so after a mismatch it
		// names the pair that differed.
		int index = -1;
		
		// Only a While from this package matches. Any other type, and null, is reported as a
		// mismatch of this element.
		if (testEntry instanceof While)
		{
			// compare this while statement element with the test while statement element
			compareAttributes((While) testEntry);
			
			// Attributes were compared before the try, so an expression difference is thrown as it
			// is and the children are not compared.
			List<? extends IDataModelEntry> testEntryList = testEntry.getLogicEntryList();
			List<? extends IDataModelEntry> baseEntryList = getLogicEntryList();
			
			ILogicEntry baseChildEntry = null;
			ILogicEntry testChildEntry = null;
	
			try
			{
				// Children are paired by position, and the first differing pair ends the walk.
				// Nested elements are compared depth first.
				for (index = 0; index < Math.max(baseEntryList.size(), testEntryList.size()); index++)
				{
					// A child present in only one of the lists is a difference at this index.
					if (index >= baseEntryList.size() || index >= testEntryList.size())
					{
						baseChildEntry = (ILogicEntry) (index < baseEntryList.size()
								? baseEntryList.get(index) : testEntryList.get(index));
						throw new ElementMismatchException();
					}
					// Kept outside the try so the catch can report which child was being compared.
					baseChildEntry = (ILogicEntry) baseEntryList.get(index);
					testChildEntry = (ILogicEntry) testEntryList.get(index);
	
					// The base child's type selects the compare method, and that method rejects a
					// test child of another type.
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
			}
			catch(ElementMismatchException ex)
			{
				// Reports a child type or count mismatch as a difference of this While, with both child
				// lists and the failing index.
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
