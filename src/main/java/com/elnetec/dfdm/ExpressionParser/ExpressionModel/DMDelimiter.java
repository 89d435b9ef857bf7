package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

/**
 * A delimiter field. It derives from DMQString.
 */
public class DMDelimiter extends DMQString
{

}
