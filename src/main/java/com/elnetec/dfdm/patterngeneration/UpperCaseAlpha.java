/*
 * Uppercase alphabetic pattern element: the default constructor holds the 26 one-letter strings A
 * to Z in order, and the other constructor passes its value set to addAlphaSet with 'A'.
 */
package com.elnetec.dfdm.patterngeneration;

class UpperCaseAlpha  extends  AlphaElement {
  private static final char lowOrder = 'A';
  private static final char highOrder = 'Z';
  UpperCaseAlpha() {
    super();
    
    for (Character c = Character.valueOf(lowOrder);
         c <= highOrder;
         c = (char)(c + 1)) {
      values.add(c.toString());
    }
    
  }
  
  UpperCaseAlpha(String valueSet) {
    super();
    addAlphaSet(valueSet, lowOrder);
  }
  
  /**
   * Right-to-left A–Z odometer: '\0' becomes 'A', and 'Z' wraps with a carry, e.g. "AZ" becomes
   * "BA".
   */
  static void increment(char[] value, int length) {
    for (int idx = length - 1; idx >= 0; --idx) {
      if (value[idx] == '\0') {
        value[idx] = lowOrder;
        break;
      }
      if (value[idx] < highOrder) {
        ++value[idx];
        break;
      }
      value[idx] = lowOrder;
    }
  }

}
