package com.elnetec.dfdm.ddefcbl;

import java.util.Vector;

/**
 *  CBL Map Element 
 */
public class CBLMapElement
{
	/**
	 * All fields are public, so code may bypass these accessors; they add no checking.
	 */
	public  int  sequenceNumber;               // symbol sequence number
	public  int  offset;                       // data offset (gross)
	public  int  length;                       // data length in bytes (net)
	public  int  displaylength;                // data display length (net)
	public  int  sign;                         // sign attribute
	public  int  depth;                        // Nestings depth
	public  int  level;                        // CBL level number
	/**
	 * parent, child, lsibling and rsibling link entries by int subscript, not by object reference.
	 */
	public  int  parent;                       // subscript of parent
	public  String oname;
	public  int  child;                        //subscript of first child
	public  int  lsibling;                     //left  sibling subscript
	public  int  rsibling;                     //right sibling subscript
	/**
	 * Holds one of the T_ codes; these are plain values, not bits, so compare with ==.
	 */
	public  int  type;                         //storage type
	public  int  ndim;                         //# dimensions in OADJUST
	/**
	 * A bit set of the F_ constants, each a single bit, combined with | and tested with &; e.g.
	 * F_AGGREGATE | F_REDEFINED = 0x18.
	 */
	public  int  flag;                         //see F_xx flags below
	public  int  alignment;                    //data alignment
	public  int  p;                            //precision (aggregate offset width)
	public  int  q;                            //scale (aggregate offset unit)
	public  String redefines;                  //name of redefined area
	/**
	 * Raw Vector; this class fixes no element type.
	 */
	public  Vector oadjust;                    //adjustment vector
	public  CBLOccurArray oarrayd;
	public  String ostringd;                   //name of area (name,qualifiers)

	public static final int T_TOP       =  1;                      //anchor entry (TOP)
	public static final int T_BOTTOM    =  2;                      //anchor entry (BOTTOM)
	public static final int T_COMP4     =  3;
	public static final int T_FIXBIN    =  4;
	public static final int T_FIXDEC    =  5;
	public static final int T_FLTBIN    =  6;
	public static final int T_FLTDEC    =  7;
	public static final int T_FIXPIC    =  8;
	public static final int T_FLTPIC    =  9;
	public static final int T_PIC       = 10;
	public static final int T_CHAR      = 11;
	public static final int T_CHARVAR   = 12;
	public static final int T_BIT       = 13;
	public static final int T_BITVAR    = 14;
	public static final int T_AREA      = 15;
	public static final int T_OFFSET    = 16;
	public static final int T_POINTER   = 17;
	public static final int T_INDEX     = 18;
	public static final int T_HEX       = 19;
	public static final int T_DBCS      = 20;
	public static final int T_BOOL      = 21;
	/**
	 * No constant here takes the codes 22 to 29.
	 */
	public static final int T_SHORT     = 30;
	public static final int F_ADJUSTABLE= 0x80;  //set for adjustable structures
	public static final int F_UNALIGNED = 0x40;  //data is byte aligned
	public static final int F_OBJECT    = 0x20;  //DEF point for OPREFER officer
	public static final int F_AGGREGATE = 0x10;  //aggregate layout-entry
	public static final int F_REDEFINED = 0x08;  //node is redefined
	public static final int F_UNSIGNED  = 0x04;  //node sign is "unsigned"
	public static final int F_COMPLEX   = 0x02;  //complex object
	public static final int F_JUSTRIGHT = 0x01;  //data should be J=R
	/**
	 * AL_ values are single bits too, but alignment is read and written as a whole int, with no
	 * masking.
	 */
	public static final int AL_BIT     =0x01;
	public static final int AL_BYTE    =0x08;
	public static final int AL_HALF    =0x10;
	public static final int AL_WORD    =0x20;
	public static final int AL_DOUBLE  =0x40;
	
	/**
	 * @return int
	 */
	public int getEntryNumber()
	{
		// The entry number is stored in sequenceNumber; no accessor is named after that field.
		return sequenceNumber;
	}

	/**
	 * @return int
	 */
	public int getAlignment()
	{
		return alignment;
	}

	/**
	 * @return int
	 */
	public int getChild()
	{
		return child;
	}

	/**
	 * @return int
	 */
	public int getDepth()
	{
		return depth;
	}

	/**
	 * @return int
	 */
	public int getFlag()
	{
		return flag;
	}

	/**
	 * @return int
	 */
	public int getLevel()
	{
		return level;
	}

	/**
	 * @return int
	 */
	public int getLsibling()
	{
		return lsibling;
	}

	/**
	 * @return int
	 */
	public int getNdim()
	{
		return ndim;
	}

	/**
	 * @return Vector
	 */
	public Vector getOadjust()
	{
		// Returns the stored Vector itself, so changes through it affect this element.
		return oadjust;
	}

	/**
	 * @return CBLOccurArray
	 */
	public CBLOccurArray getOarrayd()
	{
		// Returns the stored object itself, shared with the caller.
		return oarrayd;
	}

	/**
	 * @return int
	 */
	public int getOffset()
	{
		return offset;
	}

	/**
	 * @return String
	 */
	public String getOname()
	{
		return oname;
	}

	/**
	 * @return int
	 */
	public int getP()
	{
		return p;
	}

	/**
	 * @return int
	 */
	public int getParent()
	{
		return parent;
	}

	/**
	 * @return int
	 */
	public int getQ()
	{
		return q;
	}

	/**
	 * @return String
	 */
	public String getRedefines()
	{
		return redefines;
	}

	/**
	 * @return int
	 */
	public int getRsibling()
	{
		return rsibling;
	}

	/**
	 * @return int
	 */
	public int getType()
	{
		return type;
	}


	/**
	 * Sets the entryNumber.
	 * @param entryNumber The entryNumber to set
	 */
	public void setEntryNumber(int entryNumber)
	{
		this.sequenceNumber = entryNumber;
	}

	/**
	 * Sets the alignment.
	 * @param alignment The alignment to set
	 */
	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	/**
	 * Sets the child.
	 * @param child The child to set
	 */
	public void setChild(int child)
	{
		this.child = child;
	}

	/**
	 * Sets the depth.
	 * @param depth The depth to set
	 */
	public void setDepth(int depth)
	{
		this.depth = depth;
	}

	/**
	 * Sets the flag.
	 * @param flag The flag to set
	 */
	public void setFlag(int flag)
	{
		this.flag = flag;
	}

	/**
	 * Sets the level.
	 * @param level The level to set
	 */
	public void setLevel(int level)
	{
		this.level = level;
	}

	/**
	 * Sets the lsibling.
	 * @param lsibling The lsibling to set
	 */
	public void setLsibling(int lsibling)
	{
		this.lsibling = lsibling;
	}

	/**
	 * Sets the ndim.
	 * @param ndim The ndim to set
	 */
	public void setNdim(int ndim)
	{
		this.ndim = ndim;
	}

	/**
	 * Sets the oadjust.
	 * @param oadjust The oadjust to set
	 */
	public void setOadjust(Vector oadjust)
	{
		// Stores the reference as given; later changes by the caller show here.
		this.oadjust = oadjust;
	}

	/**
	 * Sets the oarrayd.
	 * @param oarrayd The oarrayd to set
	 */
	public void setOarrayd(CBLOccurArray oarrayd)
	{
		this.oarrayd = oarrayd;
	}

	/**
	 * Sets the offset.
	 * @param offset The offset to set
	 */
	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	/**
	 * Sets the oname.
	 * @param oname The oname to set
	 */
	public void setOname(String oname)
	{
		this.oname = oname;
	}

	/**
	 * Sets the ostring.
	 * @param ostring The ostring to set
	 */
	public void setOstring(String ostring)
	{
		// setOstring and setOstringd both assign ostringd; there is no getter, so read the public
		// field.
		this.ostringd = ostring;
	}

	/**
	 * Sets the p.
	 * @param p The p to set
	 */
	public void setP(int p)
	{
		this.p = p;
	}

	/**
	 * Sets the parent.
	 * @param parent The parent to set
	 */
	public void setParent(int parent)
	{
		this.parent = parent;
	}

	/**
	 * Sets the q.
	 * @param q The q to set
	 */
	public void setQ(int q)
	{
		this.q = q;
	}

	/**
	 * Sets the redefines.
	 * @param redefines The redefines to set
	 */
	public void setRedefines(String redefines)
	{
		this.redefines = redefines;
	}

	/**
	 * Sets the rsibling.
	 * @param rsibling The rsibling to set
	 */
	public void setRsibling(int rsibling)
	{
		this.rsibling = rsibling;
	}

	/**
	 * Sets the type.
	 * @param type The type to set
	 */
	public void setType(int type)
	{
		this.type = type;
	}

	/**
	 * @return Returns the displaylength.
	 */
	public int getDisplaylength() 
	{
		return displaylength;
	}

	/**
	 * @return Returns the length.
	 */
	public int getLength() 
	{
		return length;
	}

	/**
	 * @param displaylength The displaylength to set.
	 */
	public void setDisplaylength(int displaylength) 
	{
		this.displaylength = displaylength;
	}

	/**
	 * @param length The length to set.
	 */
	public void setLength(int length) 
	{
		this.length = length;
	}

	/**
	 * @param string
	 */
	public void setOstringd(String string) 
	{
		ostringd = string;
	}

	/**
	 * @return int sign value
	 */
	public int getSign() {
		return sign;
	}

	/**
	 * Sets the sign.
	 * @param sign The sign to set
	 */
	public void setSign(int sign) {
		this.sign = sign;
	}

}
