package com.elnetec.dfdm.cwexception;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;

/**
 * Class: ValidationException<br><br>
 * Processing: This class extends CWException class. It's basic purpose is to provide the ability
 * to group together, all validation type exceptions. Throughout the course of any given program trace
 * it may become necessary to only error validation type exceptions.
 */
public class ValidationException extends CWException {

    private static final long serialVersionUID = -7045412486577755383L;
    /**
     * The name is read once, when the class is initialised. A later change to the shared bundle
     * name is not seen here.
     */
    static final String _bundleName = AbstractSharedClassesException.getResourceBundleName();
    static final String _type = "ValidationException";

    /**
     * Instantiates an instance of this class.
     */
    public ValidationException() {
        // No bundle name is passed, unlike every other constructor here.
        super();
    }

    public ValidationException(int errorCode) {
        super(errorCode, _bundleName);
    }

    public ValidationException(int errorCode, Throwable cause) {
        // Null is passed for the replacement parameters and the located objects, so only the code,
        // cause and bundle are set.
        super(errorCode, null, cause, _bundleName, null);
    }

    /**
     * Instantiates an instance of this class and sets the class variables.
     *
     * @param errorKey - int representing the visual message
     * @param replacementText - Object[] representating the text to be replaced in the visual message thru errorKey
     */
    public ValidationException(int errorKey, Object[] replacementText) {
        super(errorKey, replacementText, _bundleName);
    }

    /**
     * Instantiates an instance of this class and sets the class variables.
     *
     * @param errorKey - int representing the visual message
     * @param replacementText - Object[] representating the text to be replaced in the visual message thru errorKey
     * @param objects - Object[] representing the objects to be location scanned.
     */
    public ValidationException(int errorKey, Object[] replacementText, Object[] objects) {
        super(errorKey, replacementText, _bundleName, objects);
    }

    /**
     * The argument order differs from the parent: CWException takes the bundle name between cause
     * and objects.
     */
    public ValidationException(int errorKey, Object[] replacementText, Throwable cause, Object[] objects) {
        super(errorKey, replacementText, cause, _bundleName, objects);
    }

}
