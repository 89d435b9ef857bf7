package com.elnetec.dfdm.cwexception;

/** Class: ParserException
 * Processing: This class extends EngineException class. It is used to provide
 * the application appropriate business logic message output.
 */
public class ParserException extends EngineException {
    static final String _type = "ParserException";
    /** <i>copyRight</i>  --  String representing the copyright disclaimer. */
    public static String copyRight = "Example Software Corporation " + "100 Example Avenue Sampletown, Nowhere 00000-0000 "
            + "This source code listing contains information that is proprietary to "
            + "Example Software Corporation and may not be copied duplicated, translated, transmitted, "
            + "stored, retrieved or in any manner or by any method conveyed or disclosed to a third party or "
            + "parties without express written permission from Example Software Corporation.";

    /**
     * Instantiates an instance of this class.
     */
    public ParserException() {
        // Every constructor passes its arguments unchanged to EngineException and adds no state,
        // so behaviour is the parent's. Only the exception type differs for catch clauses.
        super();
    }

    /**
     * Instantiates an instance of this class.
     *
     * @param errorMessage - String representing the visual message
     */
    public ParserException(String errorMessage) {
        super(errorMessage);
    }

    public ParserException(int errorKey) {
        super(errorKey);
    }

    public ParserException(int errorKey, Throwable cause) {
        super(errorKey, cause);
    }

    /**
     * The arguments are handed to the parent in the same order they are received.
     */
    public ParserException(int errorKey, Object[] replacementText, Throwable cause) {
        super(errorKey, replacementText, cause);
    }

}
