package com.elnetec.dfdm.taskgenerator.datamodel;

import com.elnetec.dfdm.taskgenerator.tasktester.AttributeDifferenceEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.AttributeDifferenceException;
import com.elnetec.dfdm.taskgenerator.tasktester.ComparisonResults;
import com.elnetec.dfdm.taskgenerator.tasktester.DataModelElementInfo;
import com.elnetec.dfdm.taskgenerator.tasktester.ElementMismatchException;
import com.elnetec.dfdm.taskgenerator.tasktester.ObjectComparisonException;

/**
 * The <code>Mapping</code> class extends the 
 * <code>com.elnetec.dfdm.datamodel.concrete.Mapping</code> model 
 * object and adds elements to support comparison functionality useful
 * for testing.
 */
public class Mapping extends com.elnetec.dfdm.datamodel.concrete.Mapping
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
	private void compareAttributes(Mapping testEntry) throws AttributeDifferenceException
	{
		// Expression is the only attribute compared. A difference is reported as one Expression
		// entry holding both values.
		if (getExpression().compareTo(testEntry.getExpression()) != 0)
		{
			AttributeDifferenceEntry entry = new AttributeDifferenceEntry("Expression", 
					new DataModelElementInfo(this), new DataModelElementInfo(testEntry), 
					getExpression(), testEntry.getExpression());
			
			throw new AttributeDifferenceException(new ComparisonResults(entry));
		}
    }
		
	/**
	 * Compares the attributes of a testing element found in 
	 * a concrete RDML module with the attributes of this object.
	 * 
	 * @param testEntry			test element whose attributes 
	 * 							should match that of this element.
	 * 
	 * @throws ObjectComparisonException		thrown if an attribute of the test 
	 * 											element differs from this element
	 * @throws ComparisonFailureException		thrown if there was a problem attempting to 
	 * 											perform the comparison
	 * @throws ElementMismatchException		thrown if the test module entry does not 
	 * 											match this module entry
	 */
	public void compare(Mapping testEntry) throws ObjectComparisonException, 
		ComparisonFailureException, ElementMismatchException
    {
		// Takes a Mapping, not an ILogicEntry, so no type check happens here and no mismatch is
		// raised by this class. The caller casts the test child first. Only attributes are
		// compared.
		compareAttributes(testEntry);
    }
}
