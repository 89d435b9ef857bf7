package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.messageresources.SharedEngineExceptionConstants;

/** This class represents the possible Actions that can be taken
 *  on a Rule.  Instances of this class represent individual Actions.
 *  These are the only possible Actions that can be taken on a rule:
 *  	SKIP - Rule is skipped
 * 		WARN - Write an error
 *  	REJECT - Record is rejected
 *      ABORT - User desires program abort
 * 
 */
public final class RuleAction 
{
	/** enumerated values of RuleAction
	 */	
    public static final int SKIP = 1;
    /**
     * These numbers are what type() returns. Unknown (99) exists as an instance but createAction
     * never yields it.
     */
    public static final int WARN = 2;
    public static final int REJECT = 3;
    public static final int ABORT = 4;
    public static final int UNKNOWN = 99;

    /**
     * These are shared single instances and the constructor is private, so actions can be compared
     * by identity.
     */
    public static final RuleAction Skip = new RuleAction("Skip", SKIP);
    public static final RuleAction Warn = new RuleAction("Warn", WARN);
    public static final RuleAction Reject = new RuleAction("Reject", REJECT);
    public static final RuleAction Abort = new RuleAction("Abort", ABORT);
    public static final RuleAction Unknown = new RuleAction("Unknown", UNKNOWN);

	/** type of RuleAction 
	 */	
    private String m_type;
    private int m_enumValue;
    
	/** Create Rule Action based upon string representation.
	 *  @param String of Action Type.
	 *  @return Rule Action Class.
	 */	    
    public static RuleAction createAction(String theAction) 
    {
        // Matching ignores case. A null argument throws NullPointerException.
        if (theAction.equalsIgnoreCase("Skip")) 
        {
            return RuleAction.Skip;
        } 
        else if (theAction.equalsIgnoreCase("Warn")) 
        {
            return RuleAction.Warn;
        } 
        else if (theAction.equalsIgnoreCase("Reject")) 
        {
            return RuleAction.Reject;
        } 
        else if (theAction.equalsIgnoreCase("Abort")) 
        {
            return RuleAction.Abort;
        }
        else
        {
            // Any other text, including "Unknown", fails with message 32259 followed by the
            // rejected text.
            throw new IllegalArgumentException
			(EngineMessage.formatMessage
				(SharedEngineExceptionConstants.UNKNOWN_RULE_ACTION) + " " + theAction);
        }
    }
	/** Create a Rule Action Class based upon Action Type String and
	 *  Enumeration Value.
	 *  @param String type, the RuleAction String.
	 * 	@param int enumValue, the integer enumerated value.
	 */	    
    private RuleAction(String theType, int theEnumValue) 
    {
        super();
        m_type = theType;
        m_enumValue = theEnumValue;
    }
	/** Get the string representation of the Rule Action.
	 *  @return String representation of class
	 */	    
    public String toString() 
    {
        return m_type;
    }
	/** Get enumerated value or type
	 *  @return int value of type.
	 */	    
    public int type() 
    {
        return m_enumValue;
    }
}
