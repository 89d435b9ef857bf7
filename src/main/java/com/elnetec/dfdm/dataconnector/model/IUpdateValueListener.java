/*
 * Declares one void callback with no arguments, so calls carry no data.
 */
package com.elnetec.dfdm.dataconnector.model;

public interface IUpdateValueListener
{
    public void valueUpdated();
}
