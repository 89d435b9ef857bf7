/*
 * Stored-procedure results that reuse the imported TextResults implementation unchanged and only
 * report SP_RESULTS as their element tag.
 */
package com.elnetec.dfdm.comparedatamodel.results.sp;

import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResults;

public class SPResults extends TextResults {
    public static final String DEFAULT_NAME = "DefaultSPResults"; //$NON-NLS-1$

    public SPResults() {
        super();
    }

    @Override
    public String getElementTag() {
        return "SP_RESULTS";
    }

}
