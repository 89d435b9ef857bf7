package com.elnetec.dfdm.dataconnector.model;

/**
 * Allows a model to be cleared through a common interface.
 */
public interface IConnectorModel
{
    /**
     * <b>Description</b>
     * Clear model, internal data
     * 
     */
    void clear();
}
