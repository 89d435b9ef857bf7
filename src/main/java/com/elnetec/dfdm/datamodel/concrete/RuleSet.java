/*
 * Concrete rule set whose constructor gives every new instance the name RULE, which callers may
 * later replace.
 */
package com.elnetec.dfdm.datamodel.concrete;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.datamodel.IDataModelNamedEntry;

public class RuleSet extends com.elnetec.dfdm.datamodel.RuleSet implements IDataModelEntry, IDataModelNamedEntry
{
    public static final String DEFAULT_RULE_SET = "RULE";

    public RuleSet()
    {
        super();

        setName(DEFAULT_RULE_SET);
    }
}
