/*
 * Insert options entry whose constructor sets defaults: terminate when the target key is found, a
 * batch count of 20000, and null fields not moved to the target.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.dfdm.datamodel.MoveNullFieldsToTarget_ENUM;
import com.elnetec.dfdm.datamodel.TargetKeyFound_ENUM;

@SuppressWarnings("serial")
public class InsertOptions extends com.elnetec.dfdm.datamodel.InsertOptions
{
    public static final String DEFAULT_NAME             = "InsertOptions";
    /**
     * Held as a string, matching the text form that setBatchCount receives.
     */
    protected static final String    DEFAULT_BATCH_COUNT    = "20000";
    
    public InsertOptions()
    {
        setTargetKeyFound (TargetKeyFound_ENUM.TERMINATE);
        setBatchCount     (DEFAULT_BATCH_COUNT);
        setMoveNullFieldsToTarget (MoveNullFieldsToTarget_ENUM.NO);
        setName(DEFAULT_NAME);
    }
}
