package com.elnetec.dfdm.taskgenerator.datamodel;

import com.elnetec.dfdm.datamodel.ILogicEntry;
import com.elnetec.dfdm.taskgenerator.tasktester.ElementMismatchException;
import com.elnetec.dfdm.taskgenerator.tasktester.ObjectComparisonException;

/**
 * The <code>IDateModelComparable</code> interface specifies the method
 * contract that must be upheld by model objects that support compare
 * functionality.
 */
public interface IDateModelComparable
{
    /**
     * Compares all of the fields of this model entry with the model entry
     * passed in and throws an exception describing how they differ if
     * they're not the same.
     * 
     * @param otherEntry	model entry
     * 
     * @throws ObjectComparisonException		exception thrown if the elements
     * 										can't be compared
     * @throws ElementMismatchException		exception thrown if the elements
     * 										are of different types
     * @throws ComparisonFailureException		exception thrown if the compare
     * 										operation fails for some reason
     */
    public void compare(ILogicEntry otherEntry)	throws ObjectComparisonException, 
    	ElementMismatchException, ComparisonFailureException;
}
