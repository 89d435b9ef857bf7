/*
 * Callback interface through which an implementer receives each ActiveProcessMessage passed to it.
 */
package com.elnetec.dfdm.managerapi;

public interface ActiveProcessListener {
    public void youGotNewActiveProcessMessage(ActiveProcessMessage message);
}
