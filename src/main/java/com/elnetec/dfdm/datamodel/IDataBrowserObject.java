/*
 * Marker interface with no methods, used only as a type.
 */
package com.elnetec.dfdm.datamodel;

public interface IDataBrowserObject 
{
}
