/*
 * Expression node that names a segment. Typing fixes its type as Segment and gives it a new
 * DMSegment field without consulting the compiler or model. getData returns whatever Segment was
 * attached through setSegment.
 */
package com.elnetec.dfdm.ExpressionParser.ExpressionModel;

import com.elnetec.dfdm.cwexception.CompilerException;

public class SegmentNode extends ExprNode
{
	public static String copyRight = "Sample Systems Inc. " +
    "100 Example Avenue Anytown, State 00000-0000 " +
    "This source code listing contains information that is proprietary to " +
    "Sample Systems Inc. and may not be copied duplicated, translated, " +
    "transmitted, stored, retrieved or in any manner or by any method " +
    "conveyed or disclosed to a third party or parties without express written " +
    "permission from Sample Systems Inc.";	

	private Segment	_segment;

	public SegmentNode()
	{
		super();
	}
	public SegmentNode(String s)
	{
		this();
		setName(s);
	}
	
	public IData getData()
	{
		return (IData) _segment;
	}
	
	public String toString()
	{
		return getName();
	}
	
	public void setSegment(Segment s) { _segment = s; }
	public Segment getSegment() { return _segment; }
	
	public void setTypes(Compiler c, IModel model)
	throws CompilerException
	{
		// Each call replaces any earlier field with a new DMSegment.
		_type = Segment.class;
		_field = new DMSegment();
	}

}
