/*
 * Declares one no-argument callback, onShowFirstPanel, for implementations to supply.
 */
package com.elnetec.dfdm.originaldataconnector.helpers;

public interface INullSourceConnectorHelper {

    public abstract void onShowFirstPanel();
}
