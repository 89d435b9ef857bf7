/*
 * Creates the concrete comparison operator for an operator type, choosing the class by both the
 * type and the operands the caller supplies. Each public overload passes its arguments straight to
 * the private buildOperator with the same parameters, and that method's if-chain picks the
 * implementation. A type that does not fit the operands given, such as BETWEEN with a single data
 * field or IN with no list, raises DatamodelException rather than returning null.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.dfdm.comparedatamodel.DatamodelException;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.messageresources.SharedClassesConstants;

import java.util.List;

/**
 * Factory for the creation of ComparisonOperator objects.
 */
public class ComparisonOperatorFactory
{
    /**
     * Private and empty because the class offers only static methods.
     */
    private ComparisonOperatorFactory()
    {
    }

    /**
     * Builds an operator from the meta field alone; list and range types are rejected by this
     * overload.
     */
    public static ComparisonOperator getComparisonOperatorInstance(ComparisonOperator_ENUM aType, BaseMetaField metaFld)
            throws DatamodelException
    {
        return buildOperator(aType, metaFld);
    }

    public static ComparisonOperator getComparisonOperatorInstance(ComparisonOperator_ENUM aType, BaseMetaField metaFld,
            BaseDataField dataFld) throws DatamodelException
    {
        return buildOperator(aType, metaFld, dataFld);
    }

    public static ComparisonOperator getComparisonOperatorInstance(ComparisonOperator_ENUM aType, BaseMetaField metaFld,
            List dataValueList) throws DatamodelException
    {
        return buildOperator(aType, metaFld, dataValueList);
    }

    public static ComparisonOperator getComparisonOperatorInstance(ComparisonOperator_ENUM aType, BaseMetaField metaFld,
            BaseDataField lowDataFld, BaseDataField highDataFld) throws DatamodelException
    {
        return buildOperator(aType, metaFld, lowDataFld, highDataFld);
    }

    /*
     * below are private helper functions that are used to create a
     * ComparisonOperator object based on the arguments passed in
     */
    private static ComparisonOperator buildOperator(ComparisonOperator_ENUM aType, BaseMetaField metaFld)
            throws DatamodelException
    {
        // The six binary types share one implementation that receives the type itself. A null
        // aType throws a NullPointerException at the first equals call. Because the enum class
        // does not override equals, each check is an identity test against the shared constants.
        if ((aType.equals(ComparisonOperator_ENUM.EQUAL_TO)) || (aType.equals(ComparisonOperator_ENUM.GREATER_THAN))
                || (aType.equals(ComparisonOperator_ENUM.GREATER_EQUAL_THAN))
                || (aType.equals(ComparisonOperator_ENUM.LESS_THAN)) || (aType.equals(ComparisonOperator_ENUM.LESS_EQUAL_THAN))
                || (aType.equals(ComparisonOperator_ENUM.NOT_EQUAL_TO)))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.BasicComparisonOperator(metaFld, aType));
        }
        else if (aType.equals(ComparisonOperator_ENUM.LIKE))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.LikeOperator(metaFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.NOT_LIKE))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.NotLikeOperator(metaFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.IS_NULL))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.IsNullOperator(metaFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.IS_NOT_NULL))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.NotIsNullOperator(metaFld));
        }
        else
        {
            // Reached by IN, NOT_IN, BETWEEN and NOT_BETWEEN, which need operands this overload
            // does not have.
            throw new DatamodelException(SharedClassesConstants.UNABLE_TO_CREATE_DATAMODEL_OBJECT);
        }
    }

    private static ComparisonOperator buildOperator(ComparisonOperator_ENUM aType, BaseMetaField metaFld,
            BaseDataField dataFld) throws DatamodelException
    {
        // Same dispatch as the meta-field-only builder, with dataFld passed to the binary and LIKE
        // operators.
        if ((aType.equals(ComparisonOperator_ENUM.EQUAL_TO)) || (aType.equals(ComparisonOperator_ENUM.GREATER_THAN))
                || (aType.equals(ComparisonOperator_ENUM.GREATER_EQUAL_THAN))
                || (aType.equals(ComparisonOperator_ENUM.LESS_THAN)) || (aType.equals(ComparisonOperator_ENUM.LESS_EQUAL_THAN))
                || (aType.equals(ComparisonOperator_ENUM.NOT_EQUAL_TO)))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.BasicComparisonOperator(metaFld, dataFld,
                    aType));
        }
        else if (aType.equals(ComparisonOperator_ENUM.LIKE))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.LikeOperator(metaFld, dataFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.NOT_LIKE))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.NotLikeOperator(metaFld, dataFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.IS_NULL))
        {
            // The null tests take no value, so dataFld is dropped for IS_NULL and IS_NOT_NULL.
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.IsNullOperator(metaFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.IS_NOT_NULL))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.NotIsNullOperator(metaFld));
        }
        else
        {
            throw new DatamodelException(SharedClassesConstants.UNABLE_TO_CREATE_DATAMODEL_OBJECT);
        }
    }

    private static ComparisonOperator buildOperator(ComparisonOperator_ENUM aType, BaseMetaField metaFld, List dataValueList)
            throws DatamodelException
    {
        // Only the set types accept a value list; any other type, for example EQUAL_TO with a
        // list, throws.
        if (aType.equals(ComparisonOperator_ENUM.IN))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.InOperator(metaFld, dataValueList));
        }
        else if (aType.equals(ComparisonOperator_ENUM.NOT_IN))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.NotInOperator(metaFld, dataValueList));
        }
        else
        {
            throw new DatamodelException(SharedClassesConstants.UNABLE_TO_CREATE_DATAMODEL_OBJECT);
        }
    }

    private static ComparisonOperator buildOperator(ComparisonOperator_ENUM aType, BaseMetaField metaFld,
            BaseDataField lowDataFld, BaseDataField highDataFld) throws DatamodelException
    {
        // Only the range types take a low and a high field, and the two fields are passed on in
        // that order.
        if (aType.equals(ComparisonOperator_ENUM.BETWEEN))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.BetweenOperator(metaFld, lowDataFld,
                    highDataFld));
        }
        else if (aType.equals(ComparisonOperator_ENUM.NOT_BETWEEN))
        {
            return (new com.elnetec.dfdm.comparedatamodel.specification.impl.NotBetweenOperator(metaFld, lowDataFld,
                    highDataFld));
        }
        else
        {
            throw new DatamodelException(SharedClassesConstants.UNABLE_TO_CREATE_DATAMODEL_OBJECT);
        }
    }

}
