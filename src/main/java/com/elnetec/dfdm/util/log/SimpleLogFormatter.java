/*
 * Makes the shared simple log formatter available in this package, inheriting all its behavior
 * unchanged.
 */
package com.elnetec.dfdm.util.log;

public class SimpleLogFormatter extends com.elnetec.FDM.sharedClasses.util.log.SimpleLogFormatter
{
}
