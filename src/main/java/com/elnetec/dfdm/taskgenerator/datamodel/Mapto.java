package com.elnetec.dfdm.taskgenerator.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;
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
 * The <code>Mapto</code> class extends the 
 * <code>com.elnetec.dfdm.datamodel.concrete.Mapto</code> model 
 * object and adds elements to support comparison functionality useful
 * for testing.
 */
public class Mapto extends com.elnetec.dfdm.datamodel.concrete.Mapto
{
	/**
	 * Compares the attributes of a testing element found in
	 * a concrete RDML module with that of this object and collects 
	 * differences if found.
	 * 
	 * @param testEntry		test element whose attributes should match that of 
	 * 						this element
	 * 
	 * @throws AttributeDifferenceException	thrown if an attribute value of a test 
	 * 										element does not match that of this object
	 */
	private void compareAttributes(Mapto testEntry) throws AttributeDifferenceException
	{
		// Section is compared first, then the source record name, then the target record name. The
		// first difference found is thrown and the rest are skipped.
		if (!getSection().equals(testEntry.getSection()))
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("Section", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getSection().toString(), testEntry.getSection().toString());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
		// Both names null counts as equal. A null base name with a non-null test name is reported
		// as a difference.
		if (getSourceRecordDefName() != null)
		{
			if (getSourceRecordDefName().compareTo(testEntry.getSourceRecordDefName()) != 0)
			{
				AttributeDifferenceEntry entry = new AttributeDifferenceEntry("SourceRecordDefName", 
						new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
						getSourceRecordDefName(), testEntry.getSourceRecordDefName());
				
				throw new AttributeDifferenceException(new ComparisonResults(entry));
			}
		}
		else if (testEntry.getSourceRecordDefName() != null)
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("SourceRecordDefName", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getSourceRecordDefName(), testEntry.getSourceRecordDefName());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
		// Same null handling as the source record name.
		if (getTargetRecordDefName() != null)
		{
			if (getTargetRecordDefName().compareTo(testEntry.getTargetRecordDefName()) != 0)
			{
				AttributeDifferenceEntry entry = new AttributeDifferenceEntry("TargetRecordDefName", 
						new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
						getTargetRecordDefName(), testEntry.getTargetRecordDefName());
				
				throw new AttributeDifferenceException(new ComparisonResults(entry));
			}
		}
		else if (testEntry.getTargetRecordDefName() != null)
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("TargetRecordDefName", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getTargetRecordDefName(), testEntry.getTargetRecordDefName());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
	}
		
	/**
	 * Compares the attributes and child elements of a testing element found in 
	 * the a concrete RDML module with the attributes and child elements of this 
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
		// Unlike the other compare methods, this index is not passed to the difference entry
		// below.
		int index = -1;
		
		// Only a Mapto from this package matches. Any other type, and null, is reported as a
		// mismatch of this element.
		if (testEntry instanceof Mapto)
		{
			// compare this mapto element with the test mapto element
			compareAttributes((Mapto) testEntry);
			
			List<? extends IDataModelEntry> testEntryList = testEntry.getLogicEntryList();
			List<? extends IDataModelEntry> baseEntryList = getLogicEntryList();
			
			IDataModelNamedEntry baseChildEntry = null;
			IDataModelNamedEntry testChildEntry = null;
			
			// The count check sits inside the try, so unequal numbers of mappings are caught below
			// and reported as a child difference of this Mapto, not as a mismatch of the Mapto
			// itself.
			try
			{
				// figure out if we have the same number of mapped elements
				if (baseEntryList.size() == testEntryList.size())
				{
					// traverse the lists and compare the elements
					for (index = 0; index < baseEntryList.size(); index++)
					{
						// A Mapto's children are handled as named entries, and only Mapping
						// children can be compared.
						baseChildEntry = (IDataModelNamedEntry) baseEntryList.get(index);
						testChildEntry = (IDataModelNamedEntry) testEntryList.get(index);
						
						// Any base child that is not a Mapping stops the comparison with
						// ComparisonFailureException, which is not caught here.
						if (baseChildEntry instanceof Mapping)
						{
							// compare the mapping elements
							((Mapping) baseChildEntry).compare((Mapping) testChildEntry);
						}
						else
						{
							// for some reason the elements are not a type we know how to compare
							throw new ComparisonFailureException("The base child element is not a comparable type of object.");
						}
					}
				}	// end if-equal number of mapped elements
				else
				{
					// there is no match -- throw a mismatch exception
					throw new ElementMismatchException();
				}
			}
			catch(ElementMismatchException ex)
			{
				// On a count mismatch no child has been visited yet, so baseChildEntry is still
				// null here. The full lists carry the detail instead.
				ChildElementDifferenceEntry resultsEntry = 
					new ChildElementDifferenceEntry(new DataModelElementInfo(baseChildEntry), 
													new DataModelElementInfo(this),
													new DataModelElementInfo(testEntry),  
													baseEntryList, 
													testEntryList);
				throw new ChildElementDifferenceException(new ComparisonResults(resultsEntry));
			}	// end catch
		}
		else
		{
			throw new ElementMismatchException();
		}
	}
}
