/*
 * Defines integer message codes as interface constants, each computed as the base 99000 plus an
 * offset, so every class that implements or references the interface draws on one numeric space.
 * The offsets fall into bands: COBOL codes up to 100, conversion and validation codes from 101 to
 * 133, connection and field-access errors from 151 to 165, and two DDWIZ codes at 170 and 171. A
 * line separator taken from the system property is defined alongside the codes.
 */
package com.elnetec.dfdm.ddefcbl;

// This interface defines all of the variables for COBOL parsing error messages.
public interface DDefMessageConst {

  /** System line separator **/
  String SYSTEM_LINE_SEPARATOR = System.getProperty("line.separator", "\\n"); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * This is the base of the range, so changing it shifts every code at once. The fields are
   * compile-time constants and are inlined into callers, so classes compiled against an old value
   * keep that value until they are recompiled.
   */
  int DDef_MessageConst_Start                       = 99000;

  /*************************************************************/
  /*** COBOL ERRORS                                          ***/
  /*************************************************************/
  int DDEF_COBOL_ERROR_CC001   = DDef_MessageConst_Start + 1;
  /**
   * CC002 through CC034 run without gaps, so each code is 99000 plus its suffix; CC017, for
   * example, is 99017.
   */
  int DDEF_COBOL_ERROR_CC002   = DDef_MessageConst_Start + 2;
  int DDEF_COBOL_ERROR_CC003   = DDef_MessageConst_Start + 3;
  int DDEF_COBOL_ERROR_CC004   = DDef_MessageConst_Start + 4;
  int DDEF_COBOL_ERROR_CC005   = DDef_MessageConst_Start + 5;
  int DDEF_COBOL_ERROR_CC006   = DDef_MessageConst_Start + 6;
  int DDEF_COBOL_ERROR_CC007   = DDef_MessageConst_Start + 7;
  int DDEF_COBOL_ERROR_CC008   = DDef_MessageConst_Start + 8;
  int DDEF_COBOL_ERROR_CC009   = DDef_MessageConst_Start + 9;
  int DDEF_COBOL_ERROR_CC010   = DDef_MessageConst_Start + 10;
  int DDEF_COBOL_ERROR_CC011   = DDef_MessageConst_Start + 11;
  int DDEF_COBOL_ERROR_CC012   = DDef_MessageConst_Start + 12;
  int DDEF_COBOL_ERROR_CC013   = DDef_MessageConst_Start + 13;
  int DDEF_COBOL_ERROR_CC014   = DDef_MessageConst_Start + 14;
  int DDEF_COBOL_ERROR_CC015   = DDef_MessageConst_Start + 15;
  int DDEF_COBOL_ERROR_CC016   = DDef_MessageConst_Start + 16;
  int DDEF_COBOL_ERROR_CC017   = DDef_MessageConst_Start + 17;
  int DDEF_COBOL_ERROR_CC018   = DDef_MessageConst_Start + 18;
  int DDEF_COBOL_ERROR_CC019   = DDef_MessageConst_Start + 19;
  int DDEF_COBOL_ERROR_CC020   = DDef_MessageConst_Start + 20;
  int DDEF_COBOL_ERROR_CC021   = DDef_MessageConst_Start + 21;
  int DDEF_COBOL_ERROR_CC022   = DDef_MessageConst_Start + 22;
  int DDEF_COBOL_ERROR_CC023   = DDef_MessageConst_Start + 23;
  int DDEF_COBOL_ERROR_CC024   = DDef_MessageConst_Start + 24;
  int DDEF_COBOL_ERROR_CC025   = DDef_MessageConst_Start + 25;
  int DDEF_COBOL_ERROR_CC026   = DDef_MessageConst_Start + 26;
  int DDEF_COBOL_ERROR_CC027   = DDef_MessageConst_Start + 27;
  int DDEF_COBOL_ERROR_CC028   = DDef_MessageConst_Start + 28;
  int DDEF_COBOL_ERROR_CC029   = DDef_MessageConst_Start + 29;
  int DDEF_COBOL_ERROR_CC030   = DDef_MessageConst_Start + 30;
  int DDEF_COBOL_ERROR_CC031   = DDef_MessageConst_Start + 31;
  int DDEF_COBOL_ERROR_CC032   = DDef_MessageConst_Start + 32;
  int DDEF_COBOL_ERROR_CC033   = DDef_MessageConst_Start + 33;
  int DDEF_COBOL_ERROR_CC034   = DDef_MessageConst_Start + 34;
  /**
   * Offsets 35 to 49 are not assigned, so CC050 resolves to 99050 and the codes stay aligned with
   * their suffixes.
   */
  int DDEF_COBOL_ERROR_CC050   = DDef_MessageConst_Start + 50;
  int DDEF_COBOL_ERROR_CC051   = DDef_MessageConst_Start + 51;
  int DDEF_COBOL_ERROR_CC052   = DDef_MessageConst_Start + 52;
  /**
   * CC099 and CC100 take 99099 and 99100, which ends the COBOL band just below the next constant
   * at 99101.
   */
  int DDEF_COBOL_ERROR_CC099   = DDef_MessageConst_Start + 99;
  int DDEF_COBOL_ERROR_CC100   = DDef_MessageConst_Start + 100;

  /*************************************************************/
  /*** END OF COBOL ERRORS                                   ***/
  /*************************************************************/

  int DDEF_TRUNCATION_WARNING         = DDef_MessageConst_Start + 101;
  /**
   * Offsets 101 to 133 follow one another without gaps; DDEF_NO_STORAGE_LENGTH, for example, is
   * 99104.
   */
  int DDEF_STORAGE_BUFFER_EXCEP       = DDef_MessageConst_Start + 102;
  int DDEF_UNDEFINED_DATA_TYPE        = DDef_MessageConst_Start + 103;
  int DDEF_NO_STORAGE_LENGTH          = DDef_MessageConst_Start + 104;
  /*** Truncation error ************************************************/
  int DDEF_TRUNCATION_ERROR           = DDef_MessageConst_Start + 105;
  int DDEF_PADDING_ERROR              = DDef_MessageConst_Start + 106;
  int DDEF_PADDING_WARNING            = DDef_MessageConst_Start + 107;
  int DDEF_NUMBER_IS_SPACES           = DDef_MessageConst_Start + 108;
  int DDEF_TOO_MANY_SIGNS             = DDef_MessageConst_Start + 109;
  int DDEF_INVALID_DIGITS             = DDef_MessageConst_Start + 110;
  int DDEF_NO_SIGN_ALLOWED            = DDef_MessageConst_Start + 111;
  int DDEF_NUMERIC_SIZE_ERROR         = DDef_MessageConst_Start + 112;
  int DDEF_INVALID_HOUR               = DDef_MessageConst_Start + 113;
  int DDEF_INVALID_MINUTE             = DDef_MessageConst_Start + 114;
  int DDEF_INVALID_SECOND             = DDef_MessageConst_Start + 115;
  int DDEF_INVALID_THOUSAND           = DDef_MessageConst_Start + 116;
  int DDEF_INVALID_DAY                = DDef_MessageConst_Start + 117;
  int DDEF_INVALID_MONTH              = DDef_MessageConst_Start + 118;
  int DDEF_INVALID_YEAR               = DDef_MessageConst_Start + 119;
  int DDEF_INVALID_DATE_TIME_TOO_MANY = DDef_MessageConst_Start + 120;
  /**
   * The spacing here differs from the neighbouring lines, but the value is still 99121, the next
   * in sequence.
   */
  int DDEF_INVALID_DATE_TIME_NOT_ENOUGH =DDef_MessageConst_Start+121;
  int DDEF_DATETIME_SCALE_INVALID     = DDef_MessageConst_Start + 122;

  /**
   * The sign and precision codes fill offsets 123 to 130 in order, continuing directly after the
   * date and time codes.
   */
  int DDEF_INVALID_SIGN_TYPE          = DDef_MessageConst_Start + 123;
  int DDEF_INVALID_PRECISION          = DDef_MessageConst_Start + 124;
  int DDEF_SCALE_GT_PRECISION         = DDef_MessageConst_Start + 125;
  int DDEF_TOO_MANY_DECIMAL_POINTS    = DDef_MessageConst_Start + 126;
  int DDEF_TOO_MANY_DECIMAL_PLACES    = DDef_MessageConst_Start + 127;
  int DDEF_TOO_MANY_WHOLE_NUMBERS     = DDef_MessageConst_Start + 128;
  int DDEF_INVALID_SIGN               = DDef_MessageConst_Start + 129;
  int DDEF_DISPLAY_TOO_SMALL          = DDef_MessageConst_Start + 130;

  /**
   * These codes fill 99131 to 99133, and offsets 134 to 150 stay unassigned before the next band.
   */
  int DDEF_UNSUPPORTED_FOR_DATA_TYPE  = DDef_MessageConst_Start + 131;
  int DDEF_INVALID_STORAGE_LENGTH     = DDef_MessageConst_Start + 132;
  int DDEF_ILLFORMED_HEX_NUMBER       = DDef_MessageConst_Start + 133;

  /*************************************************************/
  /*** ERRORS                                                ***/
  /*************************************************************/
  int DDEF_INVALID_CX_TYPE            = DDef_MessageConst_Start + 151;
  /**
   * The error band runs from 151 to 165 without gaps, so DDEF_ERROR_CONNECT is 99155.
   */
  int DDEF_CANNOT_CREATE_IMPORT_CTL   = DDef_MessageConst_Start + 152;
  int DDEF_CANNOT_CREATE_TYPE_CTL     = DDef_MessageConst_Start + 153;
  int DDEF_ERROR_PUT_SPOKETYPENAME    = DDef_MessageConst_Start + 154;
  int DDEF_ERROR_CONNECT              = DDef_MessageConst_Start + 155;
  int DDEF_ERROR_PUT_FIELDPOS         = DDef_MessageConst_Start + 156;
  int DDEF_ERROR_GET_FIELDDATATYPENAME= DDef_MessageConst_Start + 157;
  int DDEF_ERROR_PUT_TYPENAME         = DDef_MessageConst_Start + 158;
  int DDEF_ERROR_GET_GENERICTYPE      = DDef_MessageConst_Start + 159;
  int DDEF_ERROR_GET_FIELDNAME        = DDef_MessageConst_Start + 160;
  int DDEF_ERROR_GET_FIELDDATALENGTH  = DDef_MessageConst_Start + 161;
  int DDEF_ERROR_GET_FIELDSTRING      = DDef_MessageConst_Start + 162;
  int DDEF_CX_SPOKE_DOES_NOT_SUPPORT  = DDef_MessageConst_Start + 163;
  int DDEF_CX_DID_NOT_TAKE_RECORD_NUM = DDef_MessageConst_Start + 164;
  int DDEF_CX_DID_NOT_INI_FILE_NAME   = DDef_MessageConst_Start + 165;


  /**
   * These two constants use a different prefix but share the same base, at 99170 and 99171;
   * offsets 166 to 169 are unused. No two constants in the interface share a value, so a new
   * constant needs an offset that is not yet taken.
   */
  int DDWIZ_TYPE_MISMATCH       = DDef_MessageConst_Start + 170;
  int DDWIZ_NO_RECORD_NUMBER    = DDef_MessageConst_Start + 171;

}
