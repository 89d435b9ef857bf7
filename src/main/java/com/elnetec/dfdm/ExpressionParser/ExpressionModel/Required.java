/*
 * Constraint that checks only fields whose REQUIRED parameter is exactly "TRUE", case sensitive. A
 * failure is logged as a warning naming the parent and the field.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

import java.util.logging.Level;
import java.util.logging.Logger;

// Required Constraint Class
//--------------------------
public class Required extends Constraint {
    /**
     * Java logger instance
     */
    private final static String THIS_CLASS_NAME = Required.class.getName();
    private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);	

  /**
   * Returns false, so each required field that is unmapped, or mapped but null, fails validation.
   */
  boolean setDefault(IField field) {
    return(false);
  }

  public boolean isValid(IField field) {
    String req;
    boolean ret       = true;
    // A missing parameter or any other value leaves the field valid.
    req = field.getParameter("REQUIRED");
    if (req!=null && req.equals("TRUE")) {
      if (!field.isMapped()) {
        ret = setDefault(field);
        // Keeps the field unmapped after setDefault, so the mapped-and-null check below is skipped
        // for it.
        field.setMapped(false);
      }
      boolean fieldIsNull = field.isNull();

      if (field.isMapped() && fieldIsNull) {
        ret = setDefault(field);
        field.setMapped(true);
      }
    }

    if (!ret) {
        // Builds the name from field.getParent(), so the field needs a parent when validation
        // fails.
        _javaLogger.logp(Level.WARNING, THIS_CLASS_NAME, "isValid(IField)",
        					EngineMessage.formatMessage(SharedEngineExceptionConstants.REQUIRED_CONSTRAINT_FAILED) + " " + 
				 			field.getParent().getName() + "." + field.getName());
    }

    return(ret);
  }
}
