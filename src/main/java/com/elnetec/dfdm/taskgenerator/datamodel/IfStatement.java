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
 * The <code>IfStatement</code> class extends the 
 * <code>com.elnetec.dfdm.datamodel.concrete.IfStatement</code> model 
 * object and adds elements to support if statement comparison functionality useful
 * for testing.
 */
public class IfStatement	extends com.elnetec.dfdm.datamodel.concrete.IfStatement
{
	/**
	 * Compares the attributes of a testing <code>If</code> element
	 * found in an RDML module with that of this object and collects differences
	 * if found.
	 * 
	 * @param testEntry		test element whose attributes should match that of 
	 * 						this if statement element
	 * 
	 * @throws AttributeDifferenceException	thrown if an attribute value of a test 
	 * 										element does not match that of this object
	 */
	private void compareAttributes(IfStatement testEntry) throws AttributeDifferenceException
	{
		// Expression is checked before Section. The first differing attribute is thrown and the
		// rest are skipped, so each result names one attribute.
		if (getExpression().compareTo(testEntry.getExpression()) != 0)
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("Expression", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getExpression(), testEntry.getExpression());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
		// Section is compared with equals and reported on both sides through toString.
		if (!getSection().equals(testEntry.getSection()))
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("Section", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getSection().toString(), testEntry.getSection().toString());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
	}
	
	/**
	 * Compares the attributes and child elements of a testing element found in 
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
		// Stays -1 until the loop runs. After a child mismatch it holds the position of the
		// differing pair.
		int index = -1;
		
		// Only an IfStatement from this package matches. Any other type, and null, is reported as
		// a mismatch of this element.
		if (testEntry instanceof IfStatement)
		{
			// compare this if statement element with the test if statement element
			compareAttributes((IfStatement) testEntry);
	
			// Attributes were already compared outside the try, so an attribute difference
			// propagates as is and the child lists are never walked.
			List<? extends IDataModelEntry> testEntryList = testEntry.getLogicEntryList();
			List<? extends IDataModelEntry> baseEntryList = getLogicEntryList();
			
			ILogicEntry baseChildEntry = null;
			ILogicEntry testChildEntry = null;
	
			try
			{
				// The walk is positional and depth first. A nested If, While or Mapto is compared
				// fully before the next sibling, and the first difference stops everything.
				for (index = 0; index < Math.max(baseEntryList.size(), testEntryList.size()); index++)
				{
					if (index >= baseEntryList.size() || index >= testEntryList.size())
					{
						// one list has more children than the other
						baseChildEntry = (ILogicEntry) (index < baseEntryList.size()
								? baseEntryList.get(index) : testEntryList.get(index));
						throw new ElementMismatchException();
					}
					// Kept in a variable declared outside the try so the catch can report which
					// child was under comparison.
					baseChildEntry = (ILogicEntry) baseEntryList.get(index);
					testChildEntry = (ILogicEntry) testEntryList.get(index);
	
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
				// Wraps a child type or count mismatch as a difference of this If, with both lists and the
				// index of the failing pair.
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
