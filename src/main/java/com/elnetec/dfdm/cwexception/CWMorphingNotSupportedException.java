package com.elnetec.dfdm.cwexception;

/**
 * CWMorphingNotSupportedException
 * This exception is a specialized CWRuntimeException for morphing
 * that cannot be done.
 */
public class CWMorphingNotSupportedException extends CWRuntimeException {
}
