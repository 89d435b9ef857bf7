package com.elnetec.dfdm.ddefcbl;

/**
 * Record selection criteria of a layout; DataDef.SetXrefSelc returns none.
 */
public class SelectCriteria
{
}
