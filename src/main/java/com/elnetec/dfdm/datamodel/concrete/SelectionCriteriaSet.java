/*
 * Concrete selection criteria set that starts out named DefaultSelectionCriteriaSet until a caller
 * renames it.
 */
package com.elnetec.dfdm.datamodel.concrete;

public class SelectionCriteriaSet extends com.elnetec.dfdm.datamodel.SelectionCriteriaSet
{
    public static final String DEFAULT_SELECTIONCRITERIA_SET = "DefaultSelectionCriteriaSet";

    public SelectionCriteriaSet()
    {
        super();

        setName(DEFAULT_SELECTIONCRITERIA_SET);
    }
}
