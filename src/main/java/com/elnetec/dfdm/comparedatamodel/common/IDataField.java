/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.elnetec.dfdm.comparedatamodel.common;

public interface IDataField
{
}
