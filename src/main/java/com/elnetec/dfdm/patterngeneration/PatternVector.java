/*
 * Turns a pattern string into an ordered list of pattern elements and generates strings from it,
 * either at random or as a sequence that counts like an odometer. A pattern is read one character
 * at a time: '#' or 'N' starts a numeric element, 'A' starts an uppercase element and 'a' a
 * lowercase one, and each may be followed by a value set in parentheses; a run in square brackets
 * becomes a constant element. A letter with no set gets its type's default values. validPattern
 * must accept a pattern before compilePattern or maxGeneratedLength sees it, because both throw on
 * anything it would reject. Sequential output depends on element positions, which setInitialValue
 * sets and nextValue advances, and both generators share one string buffer.
 */
package com.elnetec.dfdm.patterngeneration;

import com.elnetec.dfdm.cwexception.CWRuntimeException;

import java.util.Random;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings("nls")
public class PatternVector {
  private static final String THIS_CLASS_NAME = PatternVector.class.getName();
  private static Logger _javaLogger = Logger.getLogger(THIS_CLASS_NAME);
  /**
   * Compiled elements in pattern order; element 0 supplies the leftmost part of every generated
   * string. The vector stays empty when the constructor's pattern fails validation, and then the
   * generators return null.
   */
  private Vector<PatternElement> template = null;
  /**
   * Scratch buffer shared by nextValue, randomValue and buildSequentialString; each public
   * generator clears it before building, so no call sees another call's text.
   */
  private StringBuilder generatedString = new StringBuilder();
  /**
   * Value the sequence rewinds to when nextValue overflows with noWrap set; it is replaced only
   * when setInitialValue parses a new value successfully or is given null or empty.
   */
  private String initialValue = "";
  /**
   * Set once a no-wrap overflow happens; while it is true, nextValue returns an empty string
   * instead of advancing, until setInitialValue clears it.
   */
  private Boolean sequentialOverflow = false;
  
  /**
   * Forward cursor over the enclosing object's template. As an inner class it reads the live
   * vector, and next returns null rather than throwing once the end is passed.
   */
  class Iterator {
  private int next = 0;
  
    public Iterator() {
      super();
    }
    public void reset() {
      next = 0;
    }
    
    public boolean hasNext() {
      boolean result = false;
      
      def: if (next < template.size()) {
        result = true;
        break def;
      }
      
      return(result);
    }
    
    public PatternElement next() {
      PatternElement pe = null;
      
      peFound: if (next < template.size()) {
        pe = template.elementAt(next++);
        break peFound;
      }

      return(pe);
    }
  }
  
  public PatternVector() {
    super();
    template = new Vector<PatternElement>();
  }
  
  /**
   * An invalid pattern is ignored without an error and leaves the template empty, which callers
   * can detect through isEmpty.
   */
  public PatternVector(String pattern) {
    super();
    
    template = new Vector<PatternElement>();
    
    if (validPattern(pattern)) {
      compilePattern(pattern);
    }
  }
  
  public boolean isEmpty() {
    _javaLogger.log(java.util.logging.Level.FINE,
                        "Executing Class : " +
                        THIS_CLASS_NAME +
                        " Method : isEmpty()");
    return(template.isEmpty());
  }
  
  public boolean setInitialValue(String value) {
    boolean result = false;
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : setInitialValue(String)");
    // Null or empty clears the start point: every element is reset through resetPosition, the
    // overflow flag is cleared and the call always succeeds.
    if (null == value || 0 == value.length()) {
      initialValue = "";
      resetElements();
      sequentialOverflow = false;
      result = true;
    }
    else if (!template.isEmpty()) {
      result = initializeL2R(value, 0);
      if (result) {
        sequentialOverflow = false;
        initialValue = value.toString();
      }
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : setInitialValue(String)");
                      
    return(result);
  }
  
  public String nextValue(boolean noWrap) {
    String result = null;
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : nextValue(boolean)");
    
    // Null comes back only when the template is empty.
    overflowTest: if (!template.isEmpty()) {
      generatedString.setLength(0);
      if (!sequentialOverflow) {
        // buildSequentialString writes the current combination and returns true when the leftmost
        // element wrapped, meaning every combination has been produced. With noWrap the positions
        // are rewound to the initial value, the wrapped text is discarded and the flag latches, so
        // this call and all later ones return an empty string. Without noWrap the wrapped
        // combination is returned and counting goes on. The rewind's own result is not checked.
        if (buildSequentialString(0) && (noWrap)) {
          initializeL2R(initialValue, 0);
          generatedString.setLength(0);
          sequentialOverflow = true;
        }
      }
      
      result = generatedString.toString();
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : nextValue(boolean)");
    return(result);
  }

  public String randomValue() {
    String result = null;
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : randomValue()");
    
    if (!template.isEmpty()) {
      generatedString.setLength(0);
      // A fresh generator is seeded from the nanosecond clock on each call. Element positions are
      // neither read nor changed, so random calls leave a sequence in progress where it was.
      Random r = new Random(System.nanoTime());
      Iterator i = new Iterator();
      while(i.hasNext()) {
        PatternElement pe = i.next();
        // Each element contributes one of its values, chosen uniformly by index in 0 to
        // numberOfValues()-1; nextInt throws if an element reports zero values.
        generatedString.append(pe.getValueAt(r.nextInt(pe.numberOfValues())));
      }
      
      result = generatedString.toString();
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : randomValue()");
    return(result);
  }
  
  public void resetElements() {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : resetElements()");
    
    // Only element positions change here; the stored initial value and the overflow flag stay as
    // they are.
    Iterator i = new Iterator();
    while(i.hasNext()) {
      i.next().resetPosition();
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : resetElements()");
  }
  
  public boolean validPattern(String pattern) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : validPattern(String)");
    
    char targetCharacter;
    int idx;
    char patternType;
    int patternLength;
    int termCharLoc;
    
    // The pattern is walked once, and patternType holds the letter type still waiting for an
    // optional value set. '#' is recorded as 'N' because both mean numeric. Any character other
    // than # N A a [ ( rejects the pattern, and so does a '(' with no type letter before it, so a
    // set cannot follow a constant or another set.
    termCharLoc = 0;
    patternType = '\0';
    patternLength = pattern.length();
    
    idx = 0;
    while (idx < patternLength) {
      targetCharacter = pattern.charAt(idx);
      switch (targetCharacter) {
        case '#' : 
          patternType = 'N';
          break;
        case 'N' :
          patternType = 'N';
          break;
        case 'A' : 
          patternType = 'A';
          break;
        case 'a' : 
          patternType = 'a';
          break;
        // A constant needs at least one character before its unescaped ']'. For example "[]" fails
        // because findClosingBracket returns -1. idx is left on the ']' so that the shared
        // increment at the bottom of the loop steps past it.
        case '[' : 
          ++idx;
          termCharLoc = findClosingBracket(idx,
                                      pattern,
                                      patternLength);
          if ((termCharLoc - idx) < 1) {
            _javaLogger.log(java.util.logging.Level.FINE,
                              "Exiting Class : " +
                              THIS_CLASS_NAME +
                              " Method : validPattern(String)");
            return(false);
          }
          idx = termCharLoc;
          patternType = '\0';
          break;
        case '(' : 
          if (patternType == '\0') {
            _javaLogger.log(java.util.logging.Level.FINE,
                              "Exiting Class : " +
                              THIS_CLASS_NAME +
                              " Method : validPattern(String)");
            return(false);
          }
          
          ++idx;
          termCharLoc = findClosingParen(idx,
                                         pattern,
                                         patternLength);
          if ((termCharLoc - idx) < 1) {
            _javaLogger.log(java.util.logging.Level.FINE,
                              "Exiting Class : " +
                              THIS_CLASS_NAME +
                              " Method : validPattern(String)");
            return(false);
          }
          
          // The set text between the parentheses is checked against the pending type. For "A(XYZ)"
          // the type is 'A' and the text is "XYZ".
          if (!PatternElement.validValueSet(patternType, pattern.substring(idx,termCharLoc))) {
            _javaLogger.log(java.util.logging.Level.FINE,
                              "Exiting Class : " +
                              THIS_CLASS_NAME +
                              " Method : validPattern(String)");
            return(false);
          }
          
          idx = termCharLoc;
          patternType = '\0';
          break;
        default :
          _javaLogger.log(java.util.logging.Level.FINE,
                            "Exiting Class : " +
                            THIS_CLASS_NAME +
                            " Method : validPattern(String)");
          return(false);
      }
      ++idx;
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : validPattern(String)");
    // An empty pattern also gets here and passes, although it compiles to no elements.
    return(true);
  }
  
  public boolean validPattern(String pattern, String mask) {
    boolean result = false;
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : validPattern(String, String)");
    
    if (validPattern(pattern)) {
      int maskLength = mask.length();
      // Each 'Y' in the mask counts as one available output position. The pattern fits only if
      // that count is at least the longest string it can generate. maxGeneratedLength runs only
      // after validation because it throws on malformed patterns.
      int countY = 0;
      for (int i = 0; i < maskLength; ++i) {
        if (mask.charAt(i) == 'Y') {
          ++countY;
        }
      }
      if (countY >= maxGeneratedLength(pattern)) {
        result = true;
      }
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
        "Exiting Class : " +
        THIS_CLASS_NAME +
        " Method : validPattern(String, String)");
    
    return(result);
  }
  
  public Vector<String> getSampleData(String pattern) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String)");
    
    Vector<String> samples = new Vector<String>();
    
    if (!validPattern(pattern)) {
      return(samples);
    }

    // A separate PatternVector is compiled, so this object's template, positions and buffer are
    // untouched. An invalid or empty pattern yields an empty vector.
    PatternVector pv = new PatternVector();
    pv.compilePattern(pattern);
    
    if (pv.isEmpty()) {
      return(samples);
    }

    // Every non-empty pattern gives ten samples, drawn independently, so duplicates can occur.
    for (int i = 0; i < 10; ++i) {
      samples.add(pv.randomValue());
    }

    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String)");

    return(samples);
  }

  public Vector<String> getSampleData(String pattern, String value) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String, String)");

    Vector<String> samples = new Vector<String>();

    if (!validPattern(pattern)) {
      return(samples);
    }

    PatternVector pv = new PatternVector();
    pv.compilePattern(pattern);

    if (pv.isEmpty()) {
      return(samples);
    }
    
    // The result of setInitialValue is not checked; if the value does not parse, the sequence
    // starts from whatever positions the new elements hold after the attempt. Generation wraps, so
    // after the last combination the samples carry on from the first.
    pv.setInitialValue(value);
    for (int i = 0; i < 10; ++i) {
      // An exception stops collection early but keeps the samples gathered so far.
      try {
        samples.add(pv.nextValue(false));
      }
      catch (Exception e) {
        break;
      }
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String, String)");

    return(samples);
  }
  
  public static Vector<String> getSampleData(PatternVector pv) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String)");
    
    Vector<String> samples = new Vector<String>();
    
    // Works on the caller's object directly; randomValue leaves its positions alone but reuses its
    // string buffer.
    if (pv.isEmpty()) {
      return(samples);
    }

    for (int i = 0; i < 10; ++i) {
      samples.add(pv.randomValue());
    }

    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String)");

    return(samples);
  }

  public static Vector<String> getSampleData(PatternVector pv, String value) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String, String)");

    Vector<String> samples = new Vector<String>();

    if (pv.isEmpty()) {
      return(samples);
    }
    
    // Unlike the random variant, this changes the caller's object. When the parse succeeds its
    // initial value is replaced, and its element positions stay where the ten steps end, so a
    // later nextValue continues from there.
    pv.setInitialValue(value);
    for (int i = 0; i < 10; ++i) {
      try {
        samples.add(pv.nextValue(false));
      }
      catch (Exception e) {
        break;
      }
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : getSampleData(String, String)");

    return(samples);
  }

  private int maxGeneratedLength(String pattern) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : maxGeneratedLength(String)");
    
    char targetCharacter;
    int idx;
    char patternType;
    int patternLength;
    int maxLength;
    int termCharLoc;
    
    // Each letter that ends up without a value set counts one character. The count is added when
    // the next token shows that no set follows, or at the end of the pattern. A set adds
    // PatternElement.maxSetLength in place of that default, and a constant adds
    // ConstantElement.length. For "NN[-]A(XY)" the first N counts 1 when the second N arrives, the
    // second counts 1 at '[', the constant's length is added, and A contributes maxSetLength("XY")
    // instead of 1.
    maxLength = 0;
    termCharLoc = 0;
    patternType = '\0';
    targetCharacter = '\0';
    patternLength = pattern.length();

    idx = 0;
    while (idx < patternLength) {
      targetCharacter = pattern.charAt(idx);
      switch (targetCharacter) {
        case '#' : // intentional drop through 
        case 'N' : // intentional drop through 
        case 'a' : // intentional drop through 
        case 'A' : 
          if (patternType != '\0') {
            ++maxLength;
          }
          patternType = targetCharacter;
          break;
        case '[' :
          ++idx;
          termCharLoc = findClosingBracket(idx,
                                           pattern,
                                           patternLength);
          // These throws match validPattern's rejections, so they fire only for patterns that
          // would not validate.
          if ((termCharLoc - idx) < 1) {
            throw new CWRuntimeException("Impossible State Reached " +
                                           THIS_CLASS_NAME +
                                           " Method : maxGeneratedLength(String)");
          }
          if (patternType != '\0') {
            ++maxLength;
          }
          maxLength += ConstantElement.length(pattern.substring(idx,termCharLoc));
          patternType = '\0';
          idx = termCharLoc;
          break;
        case '(' :
          ++idx;
          termCharLoc = findClosingParen(idx,
                                         pattern,
                                         patternLength);
          if ((termCharLoc - idx) < 1) {
            throw new CWRuntimeException("Impossible State Reached " +
                                            THIS_CLASS_NAME +
                                            " Method : maxGeneratedLength(String)");
          }
          maxLength += PatternElement.maxSetLength(pattern.substring(idx,termCharLoc));
          patternType = '\0';
          idx = termCharLoc;
          break;
        default : throw new CWRuntimeException("Impossible State Reached " +
                                                  THIS_CLASS_NAME +
                                                  " Method : maxGeneratedLength(String)");
      }
      ++idx;
    }
    
    if (patternType != '\0') {
      ++maxLength;
    }
      
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : maxGeneratedLength(String)");
    return(maxLength);
  }

  private void compilePattern(String pattern) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : compilePattern(String)");
    
    char targetCharacter;
    int idx;
    char patternType;
    int patternLength;
    int termCharLoc;
    
    termCharLoc = 0;
    patternType = '\0';
    targetCharacter = '\0';
    
    // Earlier elements are dropped so that a compiled pattern fully replaces the template.
    if (!template.isEmpty()) {
      template.removeAllElements();
    }
    
    patternLength = pattern.length();

    idx = 0;
    while (idx < patternLength) {
      targetCharacter = pattern.charAt(idx);
      switch (targetCharacter) {
        case '#' : // intentional drop through
        case 'N' : { // intentional drop through
          
        }
        case 'a' : // intentional drop through
        case 'A' : {
          // A type letter is held in patternType rather than added at once, because a following
          // '(' supplies its values. When another letter or a '[' arrives instead, the held letter
          // gets its default values first. The empty 'N' block falls through into this code.
          if (patternType != '\0') {
            addDefaultValues(patternType);
          }
          patternType = targetCharacter;
          break;
        }
        case '[' : {
          if (patternType != '\0') {
            addDefaultValues(patternType);
          }
          ++idx;
          termCharLoc = findClosingBracket(idx,
                                           pattern,
                                           patternLength);
          if ((termCharLoc - idx) < 1) {
            throw new CWRuntimeException("Impossible State Reached " +
                                          THIS_CLASS_NAME +
                                          " Method : compilePattern(String)");
          }
          template.add(new ConstantElement(pattern.substring(idx,termCharLoc)));
          patternType = '\0';
          idx = termCharLoc;
          break;
        }
        case '(' : {
          ++idx;
          termCharLoc = findClosingParen(idx,
                                         pattern,
                                         patternLength);
          if ((termCharLoc - idx) < 1) {
            throw new CWRuntimeException("Impossible State Reached " +
                                            THIS_CLASS_NAME +
                                            " Method : compilePattern(String)");
          }
          
          // The pending letter picks the element class, and the set text becomes its values. A '('
          // with no pending letter reaches the default branch and throws, which validPattern rules
          // out beforehand.
          switch (patternType) {
            case '#' : // intentional drop through
            case 'N' : {
              template.add(new NumericElement(pattern.substring(idx, termCharLoc)));
              break;
            }
            case 'A' : {
              template.add(new UpperCaseAlpha(pattern.substring(idx, termCharLoc)));
              break;
            }
            case 'a' : {
              template.add(new LowerCaseAlpha(pattern.substring(idx, termCharLoc)));
              break;
            }
            default : {
              throw new CWRuntimeException("Impossible State Reached " +
                                              THIS_CLASS_NAME +
                                              " Method : compilePattern(String)");
            }
          }
          patternType = '\0';
          idx = termCharLoc;
          break;
        }
        default : {
          throw new CWRuntimeException("Impossible State Reached " +
                                          THIS_CLASS_NAME +
                                          " Method : compilePattern(String)");
        }
      }
      ++idx;
    }
    
    // A letter at the very end has no set, so it gets its defaults here. For example "[ID]N" ends
    // with one default numeric element.
    if (patternType != '\0') {
      addDefaultValues(patternType);
    }
      
    _javaLogger.log(java.util.logging.Level.FINE,
        "Exiting Class : " +
        THIS_CLASS_NAME +
        " Method : compilePattern(String)");
  }

  private void addDefaultValues(char type) {
    _javaLogger.log(java.util.logging.Level.FINE,
        "Entering Class : " +
        THIS_CLASS_NAME +
        " Method : addDefaultValues(char)");
    
    switch (type) {
      case '#' : // intentional drop through
      case 'N' : {
        template.add(new NumericElement());
        break;
      }
      case 'A' : {
        template.add(new UpperCaseAlpha());
        break;
      }
      case 'a' : {
        template.add(new LowerCaseAlpha());
        break;
      }
      default : {
        // compilePattern calls this only with a letter held in patternType, so this branch is not
        // reached from there.
        throw new CWRuntimeException("Impossible State Reached " +
                                        THIS_CLASS_NAME +
                                        " Method : addDefaultValues(char)");

      }
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
        "Exiting Class : " +
        THIS_CLASS_NAME +
        " Method : addDefaultValues(char)");
  }
  
  /******************************************************
   * Overflow Detection Method for the nextValue 
   * method
   *****************************************************/
  private boolean buildSequentialString(int index) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : buildSequentialString(int)");
    
    // Recursive odometer step. The call for an index first builds everything to its right and then
    // prefixes its own value, so the buffer fills right to left. The last element emits its
    // current value and then advances, and finds its end on a later call when getCurrentValue
    // returns null. Every other element moves on through getNextValue only when its right
    // neighbour reported overflow; otherwise it repeats its current value. A null from either
    // getter counts as exhaustion: the element is reset, emits its value after the reset and
    // passes the carry left. The template must be non-empty, since element 0 is read first.
    boolean overflow = false;
    PatternElement pe;
    pe = template.get(index);
    String peValue = null;
    
    if (index == template.size() - 1) {
      peValue = pe.getCurrentValue();
      if (peValue == null) {
        overflow = true;
        pe.resetPosition();
        peValue = pe.getCurrentValue();
      }
      generatedString.append(peValue);
      pe.advancePosition();
    }
    else {
      if (buildSequentialString(index + 1)) {
        peValue = pe.getNextValue();
        if (null == peValue) {
          overflow = true;
          pe.resetPosition();
          peValue = pe.getCurrentValue();
        }
      }
      else {
        peValue = pe.getCurrentValue();
      }
      generatedString.insert(0, peValue);
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Exiting Class : " +
                      THIS_CLASS_NAME +
                      " Method : buildSequentialString(int)");
    // True at index 0 means every element wrapped together. If each getter returns null just past
    // an element's last value, two elements with values {0,1} give 00, 01, 10, 11, then 00 with
    // true.
    return(overflow);
  }
    
  private boolean initializeL2R(String value, int index) {
    _javaLogger.log(java.util.logging.Level.FINE,
                      "Entering Class : " +
                      THIS_CLASS_NAME +
                      " Method : initializeL2R(String, int)");
    
    boolean result = false;
    
    // Backtracking parse: each element tries its values in index order. The first value that
    // prefixes the remaining text is fixed with setPosition before the rest is parsed, and if the
    // rest fails the next value is tried. Success needs the text and the elements to run out
    // together. For example, with element values "1" and "12" followed by "3", the text "123"
    // first takes "1" and leaves "23", which "3" cannot start; "12" is tried next, leaving "3" and
    // then "" at the end, so the result is true.
    if (value.length() == 0 && index == template.size()) {
      result = true;
    }
    else {
      if (index < template.size()) {
        PatternElement pe = template.get(index);
        int peValues = pe.numberOfValues();
        
        for (int peIdx = 0; peIdx < peValues && !result; ++peIdx) {
          String peValue = pe.getValueAt(peIdx);
          if (value.startsWith(peValue)) {
            pe.setPosition(peIdx);
            result = initializeL2R(value.substring(peValue.length()), 
                                        index + 1);
          }
        }
      }
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
        "Exiting Class : " +
        THIS_CLASS_NAME +
        " Method : initializeL2R(String, int)");
    
    return(result);
  }
  
  private int findClosingParen(int index,
                               String pattern,
                               int length) {
    _javaLogger.log(java.util.logging.Level.FINE,
        "Executing Class : " +
        THIS_CLASS_NAME +
        " Method : findClosingParen(int, String, int)");
    return(findTerminatingChar(index, pattern, length, ')'));
  }
  
  private int findClosingBracket(int index,
                                  String pattern,
                                  int length) {
    _javaLogger.log(java.util.logging.Level.FINE,
        "Executing Class : " +
        THIS_CLASS_NAME +
        " Method : findClosingBracket(int, String, int)");
    return(findTerminatingChar(index, pattern, length, ']'));
  }
  
  private int findTerminatingChar(int idx,
                                  String pattern,
                                  int patternLength,
                                  char terminal) {
    _javaLogger.log(java.util.logging.Level.FINE,
        "Entering Class : " +
        THIS_CLASS_NAME +
        " Method : findTerminal(int, String, int, char)");
    
    char targetCharacter = '\0';
    int terminalLoc = 0;
    boolean terminalFound = false;
    boolean escapeFlag = false;
    
    // A backslash marks the following character as escaped, so "\]" does not end the scan; the
    // flag is cleared by the next character that is not a backslash.
    for (terminalLoc = idx;
        terminalLoc < patternLength;
        ++terminalLoc) {
      targetCharacter = pattern.charAt(terminalLoc);
      if (targetCharacter == '\\') {
        escapeFlag = true;
      }
      else {
        if (targetCharacter == terminal) {
          if (!escapeFlag) {
              terminalFound = true;
              break;
          }
        }
        escapeFlag = false;
      }
    } 
    // The result is the index of the first unescaped terminal, or -1 when there is none or it sits
    // right at idx (empty contents). Callers turn -1 into a rejection or an exception through
    // their (termCharLoc - idx) < 1 test. For "[AB]" with idx 1 the result is 3.
    if (!terminalFound || (terminalLoc - idx) < 1) {
      terminalLoc = -1;
    }
    
    _javaLogger.log(java.util.logging.Level.FINE,
        "Exiting Class : " +
        THIS_CLASS_NAME +
        " Method : findTerminal(int, String, int, char)");
    
    return(terminalLoc);
  }

}
