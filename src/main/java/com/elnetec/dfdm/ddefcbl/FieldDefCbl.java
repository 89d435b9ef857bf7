/*
 * Models one item of a COBOL record layout as a node in a tree of parent, child and sibling links.
 * Each node carries its picture text, offsets, four bit-flag words and its OCCURS, REDEFINES and
 * DEPENDING ON links. ReqController handles one node per call: for an adjustable record root
 * printed with data it first runs ReAlignODO, which reads each DEPENDING ON count from the record,
 * disables surplus occurrences, resizes parent groups and recomputes offsets. It then builds a
 * column-aligned text line through DisplayInfo, or XML through FormatAsXML. The XML closing tags
 * depend on depth and skipped-level state kept in the shared GenXMLpersist object, so nodes must
 * arrive in the pre-order that GetNextFDef yields.
 */
package com.elnetec.dfdm.ddefcbl;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Vector;

/**
 * Each instance is one layout item; the four m_indicator_flag words hold the CB0_ to CB3_ masks
 * below and decide most branches: whether the node is a group, is hidden, is part of a
 * redefinition or is an ODO table occurrence.
 */
public class FieldDefCbl extends FieldDef {

	/**
	 * Offset given at construction; GetDerivedOffset starts from it, while m_offset itself may be
	 * rewritten by ReAlignODO.
	 */
	int 	m_anchor_offset;
	/**
	 * Field number captured at construction and returned by GetEleNumber; nothing shown here
	 * changes it afterwards.
	 */
	int 	m_anchor_elenumber;
	/**
	 * Text that GetName appends to the base name when m_idx is above zero, such as the subscript
	 * strings GetDerivedName builds.
	 */
	String	m_subscripts;
	/**
	 * Starts as the plain name and is replaced through SetUniqueName; FormatAsXML uses it for
	 * duplicate names under condensed groups and GetFullyQualifiedName uses it for every qualifier
	 * prefix.
	 */
	String  m_uniqueQualifierForCX;
	/**
	 * Picture text without the PIC keyword; GetDataDescription adds "PIC " or "GROUP " in front,
	 * and DisplayInfo prints it as is.
	 */
	String	m_dataDescription;
	int		m_alignment;
	/**
	 * Nesting depth: XML indentation is depth times 3 spaces, and ReqController compares it with
	 * ws.tracking_depth to decide how many RECORD_DEF elements to close.
	 */
	int		m_depth;
	String	m_redefine_name;
	/**
	 * On a REDEFINED item, the item that redefines it; when this link is null DisplayInfo falls
	 * back to m_redefine_name followed by "(??)".
	 */
	FieldDefCbl	m_redefine_fdef;
	int 	m_indicator_flag0;
	int 	m_indicator_flag1;
	int 	m_indicator_flag2;
	/**
	 * Flag words 0 to 3 hold the CB0_, CB1_, CB2_ and CB3_ masks respectively; every test is (flag
	 * & MASK) == MASK. ReqController, ReAlignODO and DisableField change bits at run time, so a
	 * node's flags can differ from one call to the next.
	 */
	int 	m_indicator_flag3;
	//
	public final static int CB0_AGGREGATE   = 0x80;	// Aggregate item
	/**
	 * CB0_DISABLED is both layout state and run-time state: ReAlignODO sets it on occurrences
	 * beyond the count read, ReqController on skipped XML groups. Disabled nodes are then left out
	 * of offset recalculation, data display and condensed qualified names.
	 */
	public final static int CB0_DISABLED    = 0x40;	// Skip if inactive
	public final static int CB0_EXPANDING   = 0x20;	// Expanding from size of occurrence
	public final static int CB0_FOUNDOCCUR  = 0x10;	// Found OCCURS 
	public final static int CB0_ADJUSTABLE  = 0x08;	// Adjustable launching point
	public final static int CB0_UNALIGNED   = 0x04;	// Item is unaligned
	public final static int CB0_FILLER      = 0x02; // FILLER as name/displayed as name_fld#
	public final static int CB0_FOUNDDUPS   = 0x01;	// possible duplicates
	//
	public final static int CB1_UNSIGNED    = 0x80;	// Field declared unsigned
	/**
	 * Of the flag-1 masks, this class tests only CB1_DUPLNAME, which makes FormatAsXML use the
	 * unique name instead of the plain name when groups are condensed.
	 */
	public final static int CB1_COMPLEX     = 0x10;	// Item is complex interior-type
	public final static int CB1_GENDPIC     = 0x08;	// Internally Generated PICTURE
	public final static int CB1_TRAILSGN    = 0x04;	// Sign directed after item
	public final static int CB1_JUSTRIGHT   = 0x02;	// Justify item Right
	public final static int CB1_DUPLNAME    = 0x01;	// Duplicate name reference in parms
	//
	public final static int CB2_REDEFINED   = 0x80;	// Item is redefined
	public final static int CB2_REDEFINES   = 0x40;	// Item is a "REDEFINES" definition
	public final static int CB2_INREDEFGRP  = 0x20;	// Item is part of REDEFINE group
	public final static int CB2_SETRDEFREL  = 0x10;	// Rel. item redefined at right sib.s
	public final static int CB2_SKIPREDEF   = 0x08;	// Item can wait until next LEVEL
	public final static int CB2_INREDEFINE  = 0x02;	// item is a REDEFINED
	public final static int CB2_PARTIAL     = 0x01;	// Item is partial declaration
	//
	public final static int CB3_OBJECT      = 0x80;	// Item is OBJECT REFERENCE
	public final static int CB3_DEPENDSON   = 0x40;	// Item has DEPENDING ON clause
	public final static int CB3_ODOREALIGNED= 0x20;	// ReAlignd'ODO fields so the indicator bits displays are credible.
	public final static int CB3_OCCURSXPOFF = 0x10;	// Item has an expanding group item in the parental line (expanding indicator in the parent may not always be set!!!!)
	public final static int CB3_OCCURSVARY  = 0x08;	// Item has OCCURS DEPENDING ON
	public final static int CB3_OCCURDEPSHI = 0x04;	// Item is TOP ODO Object of Reference
	public final static int CB3_OCCURDEPSLO = 0x02;	// Item is UPPER ODO RANGE
	public final static int CB3_OCCURSZERO  = 0x01;	// Item is ODO and can count down to 0
	
	/**
	 * Values for the theRequest argument of ReqController: plain column display or XML output.
	 */
	public static final int APPLY_FDEF_INFO_DISPLAY = 0x01;
	public static final int APPLY_FDEF_INFO_AS_XML  =  0x02;
	//
	public final static int PERFORMNONL     = 0x01;
	public final static int PERFORMFPRINT   = 0x02;
	public final static int PERFORM_CONDENSE_GROUPS    = 0x04;	// if On, omit Elementary fields under inferior groups.
	public final static int SHOWFLDNUMBER   = 0x08;
	public final static int SHOWFLDOFFSET   = 0x10;
	public final static int SHOWFLDPICTURE  = 0x20;
	public final static int XMLCOMPAT       = 0x80; 	// Apply XML compatabilities
	//
	public final static int COLUMN_PIC      = 32;
	public final static int COLUMN_DATA     = 40;
	public final static int PRINT_DATA     =  0x28;
	//
	int 	m_ndimension;
	Vector	m_oadjust;
	/**
	 * 1-based occurrence number, 0 for an unindexed item; only occurrence 1 prints the OCCURS
	 * clause.
	 */
	int 	m_idx;
	/**
	 * Per-occurrence stride in GetDerivedOffset; on a group, ReSetGroupSize keeps the adjusted
	 * group size here and copies it into the storage length.
	 */
	int 	m_occx;
	int 	m_occlobnd;
	/**
	 * Current high bound; ReAlignODO replaces it with the count read from the record when the
	 * table size changes.
	 */
	int 	m_occhibnd;
	int 	m_occmax;				// max#ofTimes stored in Occurs clause
	int 	m_occmin;
	int 	m_occnewx;
	int 	m_occnewlo;
	int 	m_occnewhi;
	String 	m_depending_name_lo;
	String 	m_depending_name_hi;
	//
	FieldDefCbl	m_depending_FDef_lo;	// if X'directly points to Y then X is the dependant and Y is the dependancy
	FieldDefCbl	m_depending_FDef_hi;	// if X'directly points to Y then X is the dependant and Y is the dependancy
	FieldDefCbl	m_dependant_FDef;		// if Y'is depended on by X then X is linked to the Y-Chain
	FieldDefCbl	m_dependant_FDef_next;	// the Next "dependant" field definition
	/**
	 * Next link of a chain that starts at the record root and that ReAlignODO walks; the copy
	 * constructor resets it to null.
	 */
	FieldDefCbl	m_occur_bwk_list;		// for ODO's
	
	int Version = 1;
	/**
	 * Set by ReqController to the depth it pushes onto ws.m_skipped_level_list.
	 */
	Integer m_skipped_entry = null;		// if not null, indicates that this record is skipped in the XML, but contains embedded fields

	/**
	 * Clears only the dependency and chain links; every other field keeps its Java default or what
	 * the superclass constructor sets.
	 */
	FieldDefCbl()
	{
		m_depending_FDef_lo = null;
		m_depending_FDef_hi = null;
		m_dependant_FDef = null;
		m_dependant_FDef_next = null;
		m_occur_bwk_list = null;
	}

	FieldDefCbl(DataType_Enum type,
			FormatOptions			fmtOptions,
			String					name,
			String					dataDescription,
			int						offset,
			int						storageLength,
			int						displayLength,
			int						precision,
			int						qscale,
			Signage_Enum			sign_val,
			SourceLanguage_Enum		source_val,
			int						bitPosition,
			int						fldnumber,
			int						lvlnumber,
			int						indicatorflag0,
			int						indicatorflag1,
			int						indicatorflag2,
			int						indicatorflag3,
			int						alignment,
			int						depth,
			int						ndimension,
			Vector					oadjust,
			int						idx,
			int						occhibnd,
			int						occmax,
			int						occlobnd,
			int						occmin,
			int						occx
	)
	{
		// The anchor assignment below reads m_offset, so it relies on this call having stored the
		// offset first.
		super(type, fmtOptions, name, offset, storageLength, displayLength, precision, qscale, sign_val, source_val, bitPosition);
		//
		m_anchor_offset = m_offset; // Anchor offset is the starting offset saved prior to adjustment for REDEFINES/OCCURS
		m_fldNumber = fldnumber;
		m_fldLevelNumber = lvlnumber;
		m_anchor_elenumber = m_fldNumber;
		m_subscripts     = "";
		m_dataDescription = dataDescription;
		// The unique qualifier starts equal to the plain name until SetUniqueName replaces it.
		m_uniqueQualifierForCX = "";
		m_uniqueQualifierForCX = name;
		m_indicator_flag0 = indicatorflag0;
		m_indicator_flag1 = indicatorflag1;
		m_indicator_flag2 = indicatorflag2;
		m_indicator_flag3 = indicatorflag3;
		m_alignment = alignment;
		m_depth = depth;
		m_ndimension = ndimension;
		m_idx = idx;
		m_oadjust = oadjust;
		m_redefine_fdef = null;
		m_occhibnd = occhibnd;
		m_occlobnd = occlobnd;
		m_occmax = occmax;
		m_occmin = occmin;
		m_occx = occx;
		// The new-bound fields start at zero and nothing shown here writes them later.
		m_occnewlo = 0;
		m_occnewhi = 0;
		m_occnewx = 0;
		m_depending_FDef_lo = null;
		m_depending_FDef_hi = null;
		m_dependant_FDef = null;
		m_dependant_FDef_next = null;
		m_occur_bwk_list = null;
	}

	/**
	 * A shallow copy: tree, redefine and dependency links are shared references, so the copy
	 * reports the source's position while no other node links to it.
	 */
	FieldDefCbl(FieldDefCbl src)
	{
    	m_type = src.m_type;
    	m_name = src.m_name;
    	m_offset = src.m_offset;
    	m_storageLength = src.m_storageLength;
    	m_anchor_offset = src.m_anchor_offset;
    	m_anchor_elenumber = src.m_anchor_elenumber;
    	m_subscripts = src.m_subscripts;
    	m_uniqueQualifierForCX = src.m_uniqueQualifierForCX;
    	m_dataDescription = src.m_dataDescription;
    	m_indicator_flag0 = src.m_indicator_flag0;
    	m_indicator_flag1 = src.m_indicator_flag1;
    	m_indicator_flag2 = src.m_indicator_flag2;
    	m_indicator_flag3 = src.m_indicator_flag3;
    	m_alignment = src.m_alignment;
    	m_depth = src.m_depth;
    	m_fldLevelNumber = src.m_fldLevelNumber;
    	m_ndimension = src.m_ndimension;
    	m_redefine_name = src.m_redefine_name;
    	m_redefine_fdef = src.m_redefine_fdef;
    	m_occhibnd = src.m_occhibnd;
    	m_occlobnd = src.m_occlobnd;
    	m_occmax = src.m_occmax;
    	m_occmin = src.m_occmin;
    	m_occx = src.m_occx;
    	m_idx = src.m_idx;
    	m_occnewlo = src.m_occnewlo;
    	m_occnewhi = src.m_occnewhi;
    	m_occnewx = src.m_occnewx;
    	m_depending_name_lo = src.m_depending_name_lo;
    	m_depending_name_hi = src.m_depending_name_hi;
    	m_depending_FDef_lo = src.m_depending_FDef_lo;
    	m_depending_FDef_hi = src.m_depending_FDef_hi;
    	m_dependant_FDef = src.m_dependant_FDef;
    	m_dependant_FDef_next = src.m_dependant_FDef_next;
    	m_dataType = src.m_dataType;
		m_parent = src.m_parent;
		m_child = src.m_child;
		m_leftSibling = src.m_leftSibling;
		m_rightSibling = src.m_rightSibling;
		m_occur_bwk_list = null;	// these chains must not be copied.
	} // Copy Constructor

	/*
	 * ----------------------------------------------------------------------------------------
	 * A structure Does-Not-Map-Data when FieldDef is a Group item, is disabled,
	 * is a "REDEFINES" field or is part of a REDEFINES group.
	 * 
	 * Derived class may choose a different scenario.
	 * ----------------------------------------------------------------------------------------
	 */
	@Override
	boolean DoesFldDefMapData()
	{
		// Any one of the four bits yields false; the flags are read live, so an occurrence
		// disabled by ReAlignODO stops mapping data after realignment.
		if ( (m_indicator_flag0 & CB0_AGGREGATE) == CB0_AGGREGATE
			|| (m_indicator_flag0 & CB0_DISABLED) == CB0_DISABLED 
			|| (m_indicator_flag2 & CB2_REDEFINES) == CB2_REDEFINES
			|| (m_indicator_flag2 & CB2_INREDEFGRP) == CB2_INREDEFGRP ) {
			return false;
			}
		return true;
	}
	
	/*
	 * ----------------------------------------------------------------------------------------
	 * True unless the FieldDef is a Group item or is disabled.
	 * 
	 * Derived class may choose a different scenario.
	 * ----------------------------------------------------------------------------------------
	 */
	@Override
	boolean DoWeHaveGroup()
	{
		// Unlike DoesFldDefMapData, the REDEFINES bits are not consulted here, so a redefining
		// elementary item still returns true.
		if ( (m_indicator_flag0 & CB0_AGGREGATE) == CB0_AGGREGATE
			|| (m_indicator_flag0 & CB0_DISABLED) == CB0_DISABLED ) {
			return false;
			}
		return true;
	}

	boolean SkipIfInactive()
	{
		// True exactly when CB0_DISABLED is set, whether from the layout or from ReAlignODO or
		// ReqController.
		if ((m_indicator_flag0 & CB0_DISABLED) == CB0_DISABLED) return true;
		return false;
	}
	
	/*
	 * ----------------------------------------------------------------------------------------
	 * Set storage length in a derived class.
	 * 
	 * ----------------------------------------------------------------------------------------
	 */
	@Override
	public void SetStorageLength(int storageLength)
	{
		// Only groups keep display length equal to storage length; when ReSetGroupSize shrinks a
		// group to 44 bytes, its display width also becomes 44, while elementary display lengths
		// stay unchanged.
		m_storageLength = storageLength;
		m_dataType.SetStorageLength(storageLength);
		if ( (m_indicator_flag0 & CB0_AGGREGATE) == CB0_AGGREGATE) {
			m_dataType.SetDisplayLength(storageLength);
		}
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * NEXT Sibling field definition in the current group level.
	 * 
	 * ----------------------------------------------------------------------------------------
	 */
	public FieldDefCbl GetEndOfLvl()
	{
		// Returns the first node after this subtree: the right sibling, else the nearest
		// ancestor's right sibling, else null in the last branch; other methods use it as the stop
		// marker for subtree walks.
		FieldDefCbl theNext = (FieldDefCbl) m_rightSibling;
		if ( theNext == null) {
			FieldDefCbl theScan = this;
			while ( theNext == null && theScan != null) {
				theScan = (FieldDefCbl) theScan.GetParent();
				if (theScan != null) {
					theNext = (FieldDefCbl) theScan.GetRightSibling();
				}
			}
		}
		return theNext;
	}

	@Override
	public FieldDef GetNextFDef(boolean skipGroup)
	{
		// The recursive call also passes skipGroup, so a run of consecutive groups is skipped
		// until an elementary item or the end is reached.
		FieldDefCbl theNext = (FieldDefCbl) GetNextFDef();
		if ( skipGroup && theNext != null && ((theNext.GetFDefFlag0() & CB0_AGGREGATE) == CB0_AGGREGATE ) ) theNext = (FieldDefCbl) theNext.GetNextFDef(skipGroup);
		return theNext;
	}
	
	/*
	 * ----------------------------------------------------------------------------------------
	 * Search at the next level INTERIOR to the current field.
	 * 
	 * ----------------------------------------------------------------------------------------
	 */
	@Override
	public FieldDef GetNextFDef()
	{
		// Pre-order step: child first, then right sibling, then the right sibling of the nearest
		// ancestor that has one. For ROOT{A{A1,A2},B} the walk is ROOT, A, A1, A2, B, then null.
		FieldDefCbl theNext = (FieldDefCbl) m_child;
		if ( theNext == null) theNext = (FieldDefCbl) m_rightSibling;
		if ( theNext == null) {
			FieldDefCbl theScan = this;
			while ( theNext == null && theScan != null) {
				theScan = (FieldDefCbl) theScan.GetParent();
				if (theScan != null) {
					theNext = (FieldDefCbl) theScan.GetRightSibling();
				}
			}
		}
		return theNext;
	}

	/*
	 * ---------------------------------------------------------------------------
	 * Re-align OCCURS DEPENDING ON fields to the occurrence counts found in the
	 * current record: occurrences beyond the count are disabled, the parent
	 * group sizes are adjusted and the field offsets are recalculated.
	 * ---------------------------------------------------------------------------
	 */
	void ReAlignODO(FieldDefCbl theRoot, StringBuffer Record)  throws DDefException
	{
		// Set once any table size changes, so the full offset pass below runs only when needed.
		boolean odo_rcalc_ofsts = false;
		//
		while ( theRoot.GetFldNumber() > 1) theRoot = (FieldDefCbl) theRoot.GetParent();
		//
		int i_flag3 = theRoot.GetFDefFlag3();
		// Guard bit: a second call in the same pass returns at once. ReqController clears the bit
		// before each call it makes.
		if ( (i_flag3 & CB3_ODOREALIGNED) == CB3_ODOREALIGNED) return;
		//
		i_flag3 = i_flag3 | CB3_ODOREALIGNED;
		theRoot.SetFDefFlag3(i_flag3);
		//
		FieldDefCbl bkwOCClist = theRoot.GetOCCbwkChain();
		while ( bkwOCClist != null) {
			i_flag3 = 0;
			FieldDefCbl theField = bkwOCClist;
			FieldDefCbl cbl = (FieldDefCbl) theField.GetRightSibling(); // sanity check cbl for debugging
			i_flag3 = theField.GetFDefFlag3();
			//
			if ( (i_flag3 & CB3_DEPENDSON) == CB3_DEPENDSON) {
				//
				int occmax = theField.GetOccMax();
				int oldbnd_hi = theField.GetOccHi();
				int newbnd_hi = 0;
				FieldDefCbl odo_hi_bnds = theField.GetDepOnHiFDef();
				if ( odo_hi_bnds != null) {
					//
					CWReturnStatus cwStat = new CWReturnStatus();
					// The buffer is one character wider than the display length and filled with
					// spaces, so trim() recovers the digits after conversion.
					int dsp_size = 1 + odo_hi_bnds.GetDisplayLength();
					StringBuffer odo_amount = new StringBuffer(getSpaces(dsp_size));
					odo_hi_bnds.ConvertDataToDisplay(Record, odo_amount, cwStat);
					//
					if (cwStat.getSeverity() == 0) {
						// Integer.parseInt throws NumberFormatException when the trimmed text is
						// not a plain optionally signed integer, such as an empty result.
						int odo_value = Integer.parseInt(odo_amount.toString().trim());
						// A count above the declared maximum aborts the whole realignment with
						// message CC051, carrying the raw count, field name, subscripts and
						// count-field name; the root's guard bit is already set at this point.
						if ( odo_value > occmax ) {
							Object[] odo_err = new Object[4];
							odo_err[0] = odo_amount;
							odo_err[1] = theField.GetName();
							odo_err[2] = theField.GetSubScripts();
							odo_err[3] = odo_hi_bnds.GetName();
							CWReturnStatus status = new CWReturnStatus();
							status.addMessage(DDefMessageConst.DDEF_COBOL_ERROR_CC051, "FieldDefCbl/ReAlignODO", Arrays.toString(odo_err));
							DDefException odoerrExcp = new DDefException(status);
							throw odoerrExcp;
						}
						newbnd_hi = odo_value;
					}
				}
				//
				int occ_adjust_fldsz = theField.GetStorageLength();
				int occsz_is = newbnd_hi * occ_adjust_fldsz;
				int occsz_was = oldbnd_hi * occ_adjust_fldsz;
				int adjustment = 0;
				if ( occsz_is != occsz_was) {
					adjustment = occsz_is - occsz_was;
					theField.SetOccHi(newbnd_hi);
				}
				//
				if ( adjustment != 0) {
					odo_rcalc_ofsts = true;
					// The parent is captured here because the loop below moves theField past the
					// last occurrence.
					FieldDefCbl theParent = (FieldDefCbl) theField.GetParent();
					for ( int occidx=1; occidx <= occmax; occidx++) {
						theField.DisableField(theField, newbnd_hi, occidx);
						theField = (FieldDefCbl) theField.GetRightSibling();
					}
					// -----------------------------------------------------
					// Move UP the chain of parent groups and increase their
					// size to accomodate the supplied newbnd_hi
					// -----------------------------------------------------
					while ( theParent != null) {
						// Resize this ancestor and push its new size into its undimensioned
						// descendants, stopping at the first node after its subtree.
						theParent.ReSetGroupSize(adjustment, theParent, theParent.GetEndOfLvl());
						// Above a dimensioned parent that is not itself ODO, the adjustment
						// carried upward grows by (par_occmax - 1) times the element length; for
						// par_occmax 4 and length 8 that adds 24.
						if ( theParent.GetNdim() > 0) {
							int par_occmax = theParent.GetOccMax();	
							if ((theParent.GetFDefFlag3() & CB3_DEPENDSON) != CB3_DEPENDSON) adjustment = adjustment + ((par_occmax - 1) * occ_adjust_fldsz);
						}
						theParent = (FieldDefCbl) theParent.GetParent(); // check group above
					}
				}
			}
			// Advance along the chain from the saved node; theField no longer points at the chain
			// entry.
			bkwOCClist = bkwOCClist.GetOCCbwkChain();	// check next OCC field
		}
		//
		if ( odo_rcalc_ofsts) {
			// Offsets are rebuilt by a pre-order walk from the root with a running byte position.
			int nxt_fld_ofst = 0;
			FieldDefCbl theField = theRoot;
			while ( theField != null) {
				//
				if ( nxt_fld_ofst != theField.GetOffset()) {
					if ( ( theField.GetFDefFlag2() & CB2_REDEFINES) == CB2_REDEFINES) {
						nxt_fld_ofst = theField.GetOffset();	// a REDEFINES keeps its own offset and
						// the following fields continue from it
					}
					else {
						// E.g. two elementary fields of 4 and 6 bytes after the root get offsets 0
						// and 4, and the running position becomes 10.
						theField.SetOffset(nxt_fld_ofst);
					}
				}
				// -----------------------------------------------------
				// Collect field sequentially.
				// -----------------------------------------------------
				if ( (theField.GetFDefFlag0() & CB0_AGGREGATE) != CB0_AGGREGATE) {
					// Only elementary items advance the position; a group's bytes are counted
					// through its children.
					nxt_fld_ofst = nxt_fld_ofst + (theField.GetStorageLength());
				}
				// Disabled nodes are stepped over, and their disabled children with them, so
				// surplus occurrences take no space.
				do {
					theField =	(FieldDefCbl) theField.GetNextFDef();
				} while (theField != null && (theField.GetFDefFlag0() & CB0_DISABLED) == CB0_DISABLED);     
			} // wend
			//
		}
	}
	
	/*
	 * ----------------------------------------------------------------------------------------
	 * GROUP item size must account for the OCCURrence induced overlapp of the expanded fields.
	 * ----------------------------------------------------------------------------------------
	 */
	void ReSetGroupSize(int adjust, FieldDefCbl theFrom, FieldDefCbl theUntil)
	{
		//
		FieldDefCbl theField = theFrom;
		// The group's m_occx is shifted by the adjustment and becomes its storage length: 100 with
		// an adjustment of -56 gives 44.
		int occx = theField.GetOccX();
		occx = occx + adjust;
		theField.SetOccX(occx);
		theField.SetStorageLength(occx);
		//
		theField = (FieldDefCbl) theField.GetChild();
		while (theField != null) {
			// Only undimensioned descendants receive the new group size; table occurrences keep
			// their own stride.
			if ( theField.GetNdim() == 0) theField.SetOccX(occx);
			theField = (FieldDefCbl) theField.GetNextFDef();
			// theUntil is the group's end-of-level node; when it is null the walk runs to the end
			// of the record.
			if ( theField == theUntil) theField = null;
		}
	}
	
	/*
	 * ---------------------------------------------------------------------------
	 * Set current OCCURS field to -DISABLED- for each occurrence > newmax_hi.
	 * ---------------------------------------------------------------------------
	 */
	void DisableField(FieldDefCbl theField, int newmax_hi, int occidx)
	{
		// Occurrence numbers above the new count are disabled and the rest enabled again, so a
		// later larger count restores them.
		int i_flag0 = theField.GetFDefFlag0();
		int i_flag3 = theField.GetFDefFlag3();
		//
		if ( occidx > newmax_hi ){
			i_flag0 = i_flag0  | CB0_DISABLED;
			// Only occurrence 1 touches CB3_OCCURSZERO, and it is set only when the count is 0
			// because then 1 > 0.
			if ( occidx == 1) i_flag3 = i_flag3 | CB3_OCCURSZERO;
		}
		else{
			i_flag0 = (i_flag0 & (~CB0_DISABLED));
			if ( occidx == 1) i_flag3 = i_flag3 & (~CB3_OCCURSZERO);
		}
		//
		theField.SetFDefFlag0(i_flag0);
		theField.SetFDefFlag3(i_flag3);
		// A group passes the same occurrence number to its whole subtree, so members of a surplus
		// occurrence are disabled with it.
		if ( (i_flag0 & CB0_AGGREGATE ) == CB0_AGGREGATE) {
			DisableFieldrecurs(theField, theField.GetEndOfLvl(), newmax_hi, occidx);
		}
	}
	
	/*
	 * ---------------------------------------------------------------------------
	 * Set Fields to -DISABLED- for each occurrence > newmax_hi.
	 * 
	 * From a Group FieldDef, Go through the level and disable each entry
	 * From the End of Level.
	 * ---------------------------------------------------------------------------
	 */
	void DisableFieldrecurs(FieldDefCbl theField, FieldDefCbl theUntil, int newmax_hi, int occidx)
	{
		// Visits direct children only; stepping with GetEndOfLvl skips each child's subtree, which
		// DisableField handles through its own recursion.
		theField = (FieldDefCbl) theField.GetChild();
		//
		while (theField != null && theField != theUntil) {
			DisableField(theField, newmax_hi, occidx);
			//
			theField = theField.GetEndOfLvl();
		}
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * This assumes that this class is aware of:
	 * 
	 * 1) its parent layer
	 * 2) its current index
	 * 3) an increment value
	 * ----------------------------------------------------------------------------------------
	 */
	int GetDerivedOffset() {
		// The anchor offset plus one stride per earlier occurrence, at every dimensioned level.
		int parental_idx = 0;
		//
		int accum_ofst = m_anchor_offset;
		// E.g. anchor 10, stride 5, index 3 gives 20; a dimensioned parent with stride 50 and
		// index 2 then adds 50, giving 70.
		if ( m_ndimension > 0) accum_ofst = m_anchor_offset + (m_occx * (m_idx - 1));
		//
		FieldDefCbl parental_FDef = (FieldDefCbl) m_parent;
		while ( parental_FDef != null) {
			int parental_ndim = parental_FDef.GetNdim();
			if ( parental_ndim > 0 ) {
				int parental_occx = parental_FDef.GetOccX();
				parental_idx = parental_FDef.GetIdx();
				accum_ofst = accum_ofst + (parental_occx * (parental_idx - 1));
			}
			//
			parental_FDef = (FieldDefCbl) parental_FDef.GetParent();
		}
		//
		return accum_ofst;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * FILLER fields are named by their field number; indexed fields carry their subscripts.
	 * ----------------------------------------------------------------------------------------
	 */
	@Override
	public String GetName()
	{
		String newname = m_name;
		// A FILLER item is named by its stored name, an underscore and its field number, e.g.
		// field 12 gives m_name + "_12"; subscripts are not added then.
		if ( (m_indicator_flag0 & CB0_FILLER ) == CB0_FILLER) return new StringBuilder(String.valueOf(newname)).append("_").append(m_fldNumber).toString();
		if ( m_idx > 0) newname = new StringBuilder(String.valueOf(newname)).append(m_subscripts).toString();
		return newname;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * in-line the fully qualifying name, if need and allowed to do so.
	 * ----------------------------------------------------------------------------------------
	 */
	String GetFullyQualifiedName(String inName, FieldDefCbl fldFdef, int prtoptions)
	{
		String qualName = inName;
		// In condensed mode a non-indexed item gets a prefix for each ancestor up to and including
		// field number 1, leaving out disabled ones; otherwise every ancestor up to the top is
		// prefixed. Both give forms such as ROOT.GRP.FIELD, with '-' and '.' in names turned to
		// '_'.
		if ( (prtoptions & PERFORM_CONDENSE_GROUPS) == PERFORM_CONDENSE_GROUPS && (fldFdef.GetIdx() == 0) ) {
			//
			while ( fldFdef.GetFldNumber() > 1 ) {
				fldFdef = (FieldDefCbl) fldFdef.GetParent();
				if ( (fldFdef.GetFDefFlag0() & CB0_DISABLED) != CB0_DISABLED)
					qualName = new StringBuilder(String.valueOf(UnderScoreName(fldFdef.GetUniqueName()))).append(".").append(qualName).toString();
			}
		}
		else {
			fldFdef = (FieldDefCbl) fldFdef.GetParent();
			while ( fldFdef != null ) {
				qualName = new StringBuilder(String.valueOf(UnderScoreName(fldFdef.GetUniqueName()))).append(".").append(qualName).toString();
				fldFdef = (FieldDefCbl) fldFdef.GetParent();
			}
		}
		//
		return qualName;
	}
	
	/*
	 * ----------------------------------------------------------------------------------------
	 * This assumes that this class is aware of:
	 * 
	 * 1) its parent layer
	 * 2) its current index
	 * 3) an increment value
	 * ----------------------------------------------------------------------------------------
	 */
	String GetDerivedName() {
		// Builds subscripts innermost-last: own index 3 gives "(3)", then a dimensioned parent
		// with index 2 turns the leading '(' into ',' and prepends "(2", giving "(2,3)". With no
		// dimension at any level the result is "()".
		StringBuffer subscripts = new StringBuffer(")");
		int parental_idx = 0;
		int dim_count = 0;
		//
		if ( m_ndimension > 0) {
			subscripts = new StringBuffer(new StringBuilder("(").append(m_idx).append(subscripts.toString()).toString());
			dim_count = 1;
		}
		//
		FieldDefCbl parental_FDef = (FieldDefCbl) m_parent;
		while ( parental_FDef != null) {
			int parental_ndim = parental_FDef.GetNdim();
			if ( parental_ndim > 0 ) {
				parental_idx = parental_FDef.GetIdx();
				if ( dim_count > 0 ) subscripts.replace(0, 1, ",");
				subscripts = new StringBuffer(new StringBuilder("(").append(parental_idx).append(subscripts).toString());
				dim_count++;
			}
			//
			parental_FDef = (FieldDefCbl) parental_FDef.GetParent();
		}
		//
		if ( dim_count == 0 ) subscripts = new StringBuffer(new StringBuilder("(").append(subscripts.toString()).toString());
		//
		return subscripts.toString();
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * Fully-qualified name (non essential)
	 * ----------------------------------------------------------------------------------------
	 */
	@Override
	public String GetUniqueName()
	{
		// Returns the qualifier set at construction or by SetUniqueName.
		return m_uniqueQualifierForCX;
	} 

	/*
	 * -----------------------------------------------------------------------------------------------------
	 * Apply the requested display or XML formatting to this field. When condensing groups in XML,
	 * an internal group level is skipped: it is flagged DISABLED and its depth is recorded so the
	 * closing RECORD_DEF tags stay balanced.
	 * -----------------------------------------------------------------------------------------------------
	 */
	void ReqController(int theRequest, StringBuffer cstr, StringBuffer pRecord, int prtoptions, GenXMLpersist ws) throws DDefException
	{
		//------------------------------------------------------------------------------------------------
		// Re-align the OCCURS DEPENDING ON fields to the current record before formatting.
		//-------------------------------------------------------------------------------------------------
		if ((m_indicator_flag0 & CB0_ADJUSTABLE ) == CB0_ADJUSTABLE && (prtoptions & PERFORMFPRINT) == PERFORMFPRINT && (m_fldNumber == 1) ) {
			m_indicator_flag3 = m_indicator_flag3 & (~CB3_ODOREALIGNED);	// this field can be scanned more than once, so init the
			try {																// booby trap if the flag is selected again.
			// Realignment runs only when processing the record root with data printing and an
			// adjustable layout, so the rest of the record is formatted against the adjusted
			// offsets and disabled occurrences.
			ReAlignODO(this, pRecord);
			}
		    catch (DDefException e)
		    {
		    	throw e;
		    
		    }
		}
		//
		switch (theRequest) {
			case APPLY_FDEF_INFO_DISPLAY:
				// Field number 1 starts a record, so the column header is written once, before the
				// root's own line.
				if (m_fldNumber == 1) {
					cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
					// Without data printing the header matches DisplayInfo's number, start, end
					// and length columns; with it, a ruler marks the data area.
					if ((prtoptions & PERFORMFPRINT) != PERFORMFPRINT) {
				cstr.append("----Field Name----------------- Picture    Fld  Start    End  Length");
					}
					else {
						cstr.append("----Field Name----------------- Picture ----+----1----+----2----+----3----+----4");
					}
					cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				}
				StringBuffer vstr = new StringBuffer();
				DisplayInfo(vstr, pRecord, prtoptions);
				cstr.append(vstr.toString());
				//
				break;

			case APPLY_FDEF_INFO_AS_XML:
				String blankstring = getSpaces(80);
				StringBuffer blanks = new StringBuffer(blankstring);
				int last_skipped_level=0;
				// When depth falls, one level is closed per step: with tracking_depth 3 and
				// m_depth 1, levels 3 and 2 are closed and tracking_depth ends at 1.
				if (m_depth < ws.tracking_depth) {
					do {
						if (!ws.m_skipped_level_list.isEmpty()) {
							Integer last_skipped_entry = ws.m_skipped_level_list.get((ws.m_skipped_level_list.size()-1));
							last_skipped_level = last_skipped_entry.intValue();
						}
						blanks = new StringBuffer(blankstring);
						int indent = ws.tracking_depth * 3; 
						blanks.setLength(indent);
						// A level on top of the skipped stack never got an opening RECORD_DEF, so
						// it is popped instead of closed.
						if ( ws.m_skipped_level_list.isEmpty() || (last_skipped_level != ws.tracking_depth) ) {
							cstr.append(new StringBuilder().append(blanks).append("</RECORD_DEF>").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
						}
						else {
								ws.m_skipped_level_list.remove((ws.m_skipped_level_list.size()-1));
						}
						ws.tracking_depth--;
					} while ( m_depth < ws.tracking_depth );
				}
				//
				if ((m_indicator_flag0 & CB0_AGGREGATE ) == CB0_AGGREGATE ) {
					// Every group opens a level, whether or not an element is written for it.
					ws.tracking_depth++;
					//
					if ( !(m_fldNumber == 1 || m_occmax > 0 || (m_indicator_flag0 & CB0_ADJUSTABLE) == CB0_ADJUSTABLE || (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED || (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES
							|| (m_indicator_flag2 & CB2_INREDEFGRP) == CB2_INREDEFGRP) && ((prtoptions & PERFORM_CONDENSE_GROUPS) == PERFORM_CONDENSE_GROUPS) ) {
						//
						m_skipped_entry = Integer.valueOf(ws.tracking_depth);
						// An internal group in condensed mode gets no RECORD_DEF (FormatAsXML
						// returns early on the same test), so its depth is pushed for the closing
						// loops to pop. The DISABLED bit stays set on the node and drops it from
						// condensed qualified names.
						ws.m_skipped_level_list.add(m_skipped_entry);
						//
						m_indicator_flag0 = m_indicator_flag0 | CB0_DISABLED;
					}
				}
				//
				FormatAsXML(cstr, pRecord, prtoptions, ws);
				// 
				// ----------------------------------------------------------------
				// Delimite XML Record Set with data from last field in the Record.
				//      <RECORD_DEF_SET ~>
				// 		<RECORD_DEF ~>
				//                    </RECORD_DEF>
				//                  </RECORD_DEF_SET>
				// ----------------------------------------------------------------
				//
				if ( m_child == null && m_rightSibling == null ) {
					// A node with no child and no right sibling is the last in its branch, so
					// levels are closed down to the depth of the next node in pre-order.
					FieldDefCbl nextfdef = (FieldDefCbl) GetNextFDef();
					int next_depth = 0;
					if ( nextfdef != null ) next_depth = nextfdef.GetDepth();
					// The loop runs at least once, closing this leaf's own level even when the
					// next node is at the same depth.
					do {
						if ( ws.tracking_depth > 0 ) {
							blanks = new StringBuffer(blankstring);
							int indent = ws.tracking_depth * 3; 
							blanks.setLength(indent);
							last_skipped_level=0;
							if ( !ws.m_skipped_level_list.isEmpty() ) {
								Integer last_skipped_entry = ws.m_skipped_level_list.get((ws.m_skipped_level_list.size()-1));
								last_skipped_level = last_skipped_entry.intValue();
							}
							if ( ws.tracking_depth == last_skipped_level ) {
								ws.m_skipped_level_list.remove((ws.m_skipped_level_list.size()-1));
							}
							else {
								cstr.append(new StringBuilder().append(blanks).append("</RECORD_DEF>").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
							}
							ws.tracking_depth--;
						}
					} while ( next_depth < ws.tracking_depth );
					// With no next node the record is finished: the set element is closed and ws
					// is reset, so the next record starts a new RECORD_DEF_SET.
					if ( nextfdef == null ) {
						cstr.append(new StringBuilder().append(blanks).append("</RECORD_DEF_SET>").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
						ws.firstEntry = 0;
						ws.m_skipped_level_list.clear();
					}
				}
				break;
		}
	}

	/*
	 * ---------------------------------------------------------------------------------------------
	 * Format the field definition as XML: groups become RECORD_DEF entries, elementary items
	 * FIELD entries; REDEFINES and OCCURS items are wrapped in additional RECORD_DEF entries.
	 * --------------------------------------------------------------------------------------------- 
	 */
	void FormatAsXML(StringBuffer cstr, StringBuffer pRecord, int prtoptions, GenXMLpersist ws)
	{
		//
		int indent  = m_depth * 3; 
		String blankstring = getSpaces(80);
		StringBuffer blanks = new StringBuffer(blankstring);
		blanks.setLength(indent);
		int Pseudo_RecordDEF_Active=0;
		//
		int fmtoptions = 0;
		// These three options make DisplayInfo write a one-line description with the PICTURE
		// keyword and XML spacing.
		fmtoptions = PERFORMNONL;
		fmtoptions = fmtoptions + SHOWFLDPICTURE;
		fmtoptions = fmtoptions + XMLCOMPAT;
		//
		StringBuffer vstr = new StringBuffer(80);
		// Only text before the first line separator is kept, then prefixed with field number and
		// offset, e.g. "#5(+12): " followed by the description.
		DisplayInfo(vstr, pRecord, fmtoptions);		
		//
		if ( vstr.indexOf(DDefMessageConst.SYSTEM_LINE_SEPARATOR) > 0 )
			vstr = new StringBuffer(vstr.substring(0, vstr.indexOf(DDefMessageConst.SYSTEM_LINE_SEPARATOR)));
		//
		StringBuffer fmted_pic = new StringBuffer(new StringBuilder("#").append(m_fldNumber).append("(+").append(m_offset).append("): ").append(vstr.toString()).toString()); 
		//
		String newName = m_name;
		// A FILLER item takes its numbered name; in condensed mode a duplicate name takes the
		// unique qualifier.
		if ( (m_indicator_flag0 & CB0_FILLER ) == CB0_FILLER) {
			newName = GetName();
		}else if ( (prtoptions & PERFORM_CONDENSE_GROUPS) == PERFORM_CONDENSE_GROUPS && (m_indicator_flag1 & CB1_DUPLNAME) == CB1_DUPLNAME)	{
			newName = GetUniqueName();
		}
		// '-' and '.' become '_', e.g. CUST-NAME gives CUST_NAME, which also serves as TrueName.
		newName     = UnderScoreName(newName);
		String trueName   = newName;
		String occursName = " ";
		//
		if ( (m_indicator_flag3 & CB3_DEPENDSON) == CB3_DEPENDSON && ( m_depending_FDef_hi != null ) ) {
			// The DEPENDING ON target is written as a qualified name for OccursDependingOn;
			// otherwise occursName stays a single space.
			occursName = UnderScoreName(m_depending_FDef_hi.GetUniqueName());
			occursName = GetFullyQualifiedName(occursName, m_depending_FDef_hi, prtoptions);
		}
		//
		String redefSimpleName = " ";
		String redefName = " ";
		if ( (m_indicator_flag2 & CB2_REDEFINES) == CB2_REDEFINES ) {
			// LEFT-MOST FIELD IN GROUP BECOMES A REDFINED
			FieldDefCbl redef = (FieldDefCbl) m_leftSibling;
			// Walk left from the nearest left sibling to the item carrying CB2_REDEFINED, as
			// MakeREDEFINESClause does; the walk also stops at a sibling whose flag-2 word is 0.
			if ( redef != null ) {
				redefSimpleName = redef.GetName();
				redefName = UnderScoreName(redef.GetName());
				int redef_flag2 = redef.GetFDefFlag2();
				while ( (redef_flag2 & CB2_REDEFINED) != CB2_REDEFINED && redef_flag2 > 0 ) {
					redef = (FieldDefCbl) redef.GetLeftSibling();
					if ( redef != null ) {
						redef_flag2 = redef.GetFDefFlag2();
					}
					else {
						redef_flag2 = 0;   // this should never happen
					}
				}
				if ( redef != null ) {
					redefSimpleName = redef.GetName();
					redefName = UnderScoreName(redef.GetName());
				}
				
				if ( (prtoptions & PERFORM_CONDENSE_GROUPS) == PERFORM_CONDENSE_GROUPS && (m_indicator_flag1 & CB1_DUPLNAME) == CB1_DUPLNAME) {
					// In condensed mode with a duplicate name, the target's unique qualifier
					// replaces its plain name.
					redefName = UnderScoreName(redef.GetUniqueName());
				}
				//
				redefName = GetFullyQualifiedName(redefName, redef, prtoptions); 
			}
			// DisplayInfo wrote the REDEFINES clause with a "(#n) " field number; cutting at the
			// last '(' leaves " REDEFINES NAME" in the comment text.
			int idx = fmted_pic.indexOf("REDEFINES");
			if ( idx > 0 ) {
				idx = fmted_pic.lastIndexOf("(");
				fmted_pic.setLength(idx);
			}
		}
		else if ( (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED ) {
			// The REDEFINED side names the redefining item through its stored link instead of a
			// sibling walk.
			FieldDefCbl redef = m_redefine_fdef;
			if ( redef != null ) {
				redefName = UnderScoreName(redef.GetName());
				//
				if ( (prtoptions & PERFORM_CONDENSE_GROUPS) == PERFORM_CONDENSE_GROUPS && (m_indicator_flag1 & CB1_DUPLNAME) == CB1_DUPLNAME) {
					redefName = UnderScoreName(redef.GetUniqueName());
				}
				redefName = GetFullyQualifiedName(redefName, redef, prtoptions); 
			}
		}
		//
		if ( (m_indicator_flag0 & CB0_AGGREGATE ) == CB0_AGGREGATE ) {
			//
			if ( ws.firstEntry == 0 ) {		// display RECORD_DEF_SET Name and and Comment
				// first entry in the RECORD_DEF_SET!!!!
				cstr.append(new StringBuilder().append(blanks).append("<RECORD_DEF_SET ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				// ws.firstEntry is 0 only before the first group of a set; ReqController resets it
				// when the record's last node is reached.
				cstr.append(new StringBuilder().append(blanks).append("Name=").append('\"').append("Source").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("Comment=\"").append("COBOL layouts").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("> ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				ws.firstEntry = 1;
			}
			//
			if ( m_fldNumber == 1 || (m_indicator_flag0 & CB0_ADJUSTABLE) == CB0_ADJUSTABLE || m_occmax > 0 || (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED
					|| (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES
					|| (m_indicator_flag2 & CB2_INREDEFGRP) == CB2_INREDEFGRP  )  {
				// Same test as the skip in ReqController: only the root, adjustable, OCCURS and
				// REDEFINES-related groups get an element in condensed mode; other groups return
				// here and write nothing.
				ws.firstEntry = 1;
			}
			else if ( (prtoptions & PERFORM_CONDENSE_GROUPS) == PERFORM_CONDENSE_GROUPS ) {
				//
				// ----------------------------
				// Skip, we are a internal GROUP
				// ----------------------------
				//
				return;
			}
			// If the REDEFINES text was not in the one-line description, it is appended so the
			// comment still names the redefined item.
			if ( (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES ) {
			// write out RECORD_DEF_TEXT for ALL PICTURES of members of REDEFINE GROUP
				int idx = fmted_pic.indexOf("REDEFINES");
				if ( idx < 0 ) fmted_pic.append(new StringBuilder(" REDEFINES ").append(redefSimpleName).toString());
			}
			
			// Attributes of the group's RECORD_DEF; its closing tag is written later by
			// ReqController when depth falls.
			cstr.append(new StringBuilder().append(blanks).append("<RECORD_DEF ").append("DMVersion=\"").append(DataDefCbl.get_DMVersion().toString()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("OriginDBMS=\"").append("COBOL").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("Comment=\"").append(fmted_pic).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("Name=").append('\"').append(newName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("TrueName=").append('\"').append(trueName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("FieldOffset=").append('\"').append(m_offset).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			
			if ( (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES  ) {
				cstr.append(new StringBuilder().append(blanks).append("Redefines=").append('\"').append(redefName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			}
			else if ( (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED  ) {
				cstr.append(new StringBuilder().append(blanks).append("Redefined=").append('\"').append(redefName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			}
			if ( (m_indicator_flag2 & CB2_INREDEFGRP) == CB2_INREDEFGRP  || (m_indicator_flag2 & CB2_INREDEFINE) == CB2_INREDEFINE )
				cstr.append(new StringBuilder().append(blanks).append("RedefinesInherited=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			//
			if ( m_occmax > 0 ) {
				// A group that both REDEFINES and OCCURS gets two elements: an outer one with
				// Occurs 1, then an inner _OCCURS element carrying the table size.
				if ( (m_indicator_flag2 & CB2_REDEFINES) == CB2_REDEFINES ) {
					cstr.append(new StringBuilder().append(blanks).append("Occurs=").append('\"').append("1").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("> ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					xmlRecordForOCCURS(cstr, blanks, newName, trueName, occursName);
					cstr.append(new StringBuilder().append(blanks).append("RedefinesInherited=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				}
				else	{	// This Group has Occurs values..
					// A plain OCCURS group carries its Occurs and OccursDependingOn attributes
					// itself.
					xmlRecordSetOCCURENCES(cstr, blanks, occursName);
				}
			}
			else if ( m_fldNumber == 1 ) { // the very first entry
				// The record root is written with Occurs -1 and FixedLength False; other groups
				// get Occurs 1.
				cstr.append(new StringBuilder().append(blanks).append("Occurs=").append('\"').append("-1").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("False").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			}
			else {
				cstr.append(new StringBuilder().append(blanks).append("Occurs=").append('\"').append("1").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			}
			cstr.append(new StringBuilder().append(blanks).append("> ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		}
		else	{
			// A redefining or redefined elementary item is wrapped in its own RECORD_DEF, and the
			// FIELD inside it gets the name suffix _R.
			if ((m_indicator_flag2 & CB2_REDEFINES) == CB2_REDEFINES || (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED) {
				Pseudo_RecordDEF_Active++;
				//
				StringBuffer redfComment = new StringBuffer(fmted_pic.toString());
				// The wrapper's comment keeps only the part before " PIC", plus a REDEFINES clause
				// when absent.
				int idx = redfComment.indexOf(" PIC");
				int jdx;
				if ( idx > 0 ) {
					redfComment.setLength(idx);
					if ( (m_indicator_flag2 & CB2_REDEFINES) == CB2_REDEFINES ) {
						idx = redfComment.indexOf("REDEFINES");
						if ( idx < 0 ) redfComment.append(new StringBuilder(" REDEFINES ").append(redefSimpleName).toString());
					}
				}
				cstr.append(new StringBuilder().append(blanks).append("<RECORD_DEF ").append("DMVersion=\"").append(DataDefCbl.get_DMVersion().toString()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("OriginDBMS=\"").append("COBOL").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("Comment=\"").append(redfComment).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("Name=").append('\"').append(newName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("TrueName=").append('\"').append(trueName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("FieldOffset=").append('\"').append(m_offset).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());				
				cstr.append(new StringBuilder().append(blanks).append("Occurs=").append('\"').append("1").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		
				if ( (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES  ) {
					cstr.append(new StringBuilder().append(blanks).append("Redefines=").append('\"').append(redefName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				}
				else if ( (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED  ) {
					cstr.append(new StringBuilder().append(blanks).append("Redefined=").append('\"').append(redefName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				}
				//
				cstr.append(new StringBuilder().append(blanks).append("> ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
				//
				idx = fmted_pic.indexOf(" PIC");
				// The field's comment has its text before " PIC" replaced by as many spaces as the
				// name's position in the wrapper comment, leaving the picture where it was.
				if ( idx > 0 ) {
					jdx = redfComment.indexOf(m_name);
					fmted_pic.replace(0, idx, blankstring.substring(0,jdx));
				}
				idx = fmted_pic.indexOf("REDEFINES");
				if ( idx > 0 ) fmted_pic.setLength(idx);

				// E.g. AMT becomes AMT_R so the FIELD's name differs from its wrapper's.
				newName = new StringBuilder(String.valueOf(newName)).append("_R").toString();
				trueName = new StringBuilder(String.valueOf(trueName)).append("_R").toString();
			}
			// if field is an OCCURS we need to create a RECORD_DEF for the Occurs.
			if ( m_occmax > 0 ) {
				// Each wrapper opened for this field is counted, so the same number of
				// </RECORD_DEF> lines follow the FIELD; the last child of a REDEFINES OCCURS
				// parent is also counted, closing that parent's inner _OCCURS element.
				Pseudo_RecordDEF_Active++;
				//
				xmlRecordForOCCURS(cstr, blanks, newName, trueName, occursName);
				cstr.append(new StringBuilder().append(blanks).append("> ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			}
			else if ( ( ((FieldDefCbl)m_parent).GetFDefFlag2() & CB2_REDEFINES) == CB2_REDEFINES
					&& ((FieldDefCbl)m_parent).GetOccMax() > 0 && m_rightSibling == null ) {
				// a simple element is under a REDEFINES group so let's turn that group into a RECORD_DEF! //
				Pseudo_RecordDEF_Active++;
			}
			//
			cstr.append(new StringBuilder().append(blanks).append("<FIELD ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			// FIELD attributes: the comment, names, offset and the storage length, written both as
			// Length and MaxSize.
			cstr.append(new StringBuilder().append(blanks).append("Comment=\"").append(fmted_pic).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("Name=").append('\"').append(newName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("TrueName=").append('\"').append(trueName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			
			if ( (m_indicator_flag2 & CB2_INREDEFGRP) == CB2_INREDEFGRP  || (m_indicator_flag2 & CB2_INREDEFINE) == CB2_INREDEFINE )
				cstr.append(new StringBuilder().append(blanks).append("RedefinesInherited=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			//
			StringBuffer sign = new StringBuffer();
			StringBuffer signEncoding = new StringBuffer();
			//
			cstr.append(new StringBuilder().append(blanks).append("FieldOffset=").append('\"').append(m_offset).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("Length=").append('\"').append(m_storageLength).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("MaxSize=").append('\"').append(m_storageLength).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			// Type codes not listed below write no Type, encoding or sign attributes.
			switch (m_type.getType()) {
				case 0:		// character types
				case 1:
					cstr.append(new StringBuilder().append(blanks).append("Type=").append('\"').append("String").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("DataTypeEncoding=").append('\"').append("Display").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("OriginType=").append('\"').append("CHAR").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Justification=").append('\"').append("Left").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					break;

				case 2:		// binary types
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					cstr.append(new StringBuilder().append(blanks).append("Binary=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Type=").append('\"').append("Decimal").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("DataTypeEncoding=").append('\"').append("Binary").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("OriginType=").append('\"').append("COMPUTATIONAL").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					//
					m_dataType.DecodeDTsignType(sign, signEncoding);
					// SignEncoding is written only when DecodeDTsignType filled it; Sign is always
					// written.
					if ( signEncoding.length() > 0 ) cstr.append(new StringBuilder().append(blanks).append("SignEncoding=").append('\"').append(signEncoding).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Sign=").append('\"').append(sign).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Scale=").append('\"').append(m_dataType.GetScale()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Precision=").append('\"').append(m_dataType.GetPrecision()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Justification=").append('\"').append("Right").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					break;
				case 11:	// packed decimal
					cstr.append(new StringBuilder().append(blanks).append("Type=").append('\"').append("Packed").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("DataTypeEncoding=").append('\"').append("Numeric").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("OriginType=").append('\"').append("COMPUTATIONAL-3").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					//
					m_dataType.DecodeDTsignType(sign, signEncoding);
					if ( signEncoding.length() > 0 ) cstr.append(new StringBuilder().append(blanks).append("SignEncoding=").append('\"').append(signEncoding).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Sign=").append('\"').append(sign).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Scale=").append('\"').append(m_dataType.GetScale()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Precision=").append('\"').append(m_dataType.GetPrecision()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Justification=").append('\"').append("Right").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					break;
				case 17:	// zoned decimal
					cstr.append(new StringBuilder().append(blanks).append("Type=").append('\"').append("Decimal").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("DataTypeEncoding=").append('\"').append("Numeric").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("OriginType=").append('\"').append("ZONED DECIMAL").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					m_dataType.DecodeDTsignType(sign, signEncoding);
					if ( signEncoding.length() > 0 ) cstr.append(new StringBuilder().append(blanks).append("SignEncoding=").append('\"').append(signEncoding).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					//
					cstr.append(new StringBuilder().append(blanks).append("Sign=").append('\"').append(sign).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Scale=").append('\"').append(m_dataType.GetScale()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Precision=").append('\"').append(m_dataType.GetPrecision()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					// An explicit decimal point is reported only when scale is above 0 and the
					// picture text contains '.'.
					if (m_dataType.GetScale() > 0 && (m_dataDescription.indexOf('.') != -1)) 
						cstr.append(new StringBuilder().append(blanks).append("DecimalPoint=").append('\"').append("Explicit").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Justification=").append('\"').append("Right").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					break;
				case 18:	// floating point
					cstr.append(new StringBuilder().append(blanks).append("Type=").append('\"').append("Float").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("DataTypeEncoding=").append('\"').append("Numeric").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					// The origin type follows storage length: 4 bytes gives COMPUTATIONAL-1 and 8
					// bytes COMPUTATIONAL-2.
					if ( m_storageLength < 5 )cstr.append(new StringBuilder().append(blanks).append("OriginType=").append('\"').append("COMPUTATIONAL-1").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					else cstr.append(new StringBuilder().append(blanks).append("OriginType=").append('\"').append("COMPUTATIONAL-2").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					//
					m_dataType.DecodeDTsignType(sign, signEncoding);
					if ( signEncoding.length() > 0 ) cstr.append(new StringBuilder().append(blanks).append("SignEncoding=").append('\"').append(signEncoding).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Sign=").append('\"').append(sign).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Scale=").append('\"').append(m_dataType.GetScale()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Precision=").append('\"').append(m_dataType.GetPrecision()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
					cstr.append(new StringBuilder().append(blanks).append("Justification=").append('\"').append("Right").append('\"').toString());
					break;
			}

			cstr.append(new StringBuilder().append(blanks).append("> ").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("</FIELD>").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			// One closing tag for each wrapper counted above.
			if (Pseudo_RecordDEF_Active > 0) {
				for ( ; Pseudo_RecordDEF_Active > 0 ; Pseudo_RecordDEF_Active--)
					cstr.append(new StringBuilder().append(blanks).append("</RECORD_DEF>").append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			}
		}
	}

	/**
	 * Opens an _OCCURS RECORD_DEF without its closing '>'; callers append "> " or more attributes
	 * afterwards, e.g. name AMT gives AMT_OCCURS.
	 */
	private void xmlRecordForOCCURS(StringBuffer cstr, StringBuffer blanks, String newName, String trueName, String occursName) {
		cstr.append(new StringBuilder().append(blanks).append("<RECORD_DEF ").append("DMVersion=\"").append(DataDefCbl.get_DMVersion().toString()).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		cstr.append(new StringBuilder().append(blanks).append("OriginDBMS=\"").append("COBOL").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		cstr.append(new StringBuilder().append(blanks).append("Name=").append('\"').append(newName).append("_OCCURS").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		xmlRecordSetOCCURENCES(cstr, blanks, occursName);
		cstr.append(new StringBuilder().append(blanks).append("TrueName=").append('\"').append(trueName).append("_OCCURS").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		cstr.append(new StringBuilder().append(blanks).append("FieldOffset=").append('\"').append(m_offset).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
	}

	/**
	 * Occurs is the declared maximum; OccursDependingOn is added for ODO tables, and FixedLength
	 * is True in both branches.
	 */
	private void xmlRecordSetOCCURENCES(StringBuffer cstr, StringBuffer blanks, String occursName) {
		cstr.append(new StringBuilder().append(blanks).append("Occurs=").append('\"').append(m_occmax).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		if ( (m_indicator_flag3 & CB3_DEPENDSON) == CB3_DEPENDSON ) {
			cstr.append(new StringBuilder().append(blanks).append("OccursDependingOn=").append('\"').append(occursName).append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
			cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		}
		else {
			cstr.append(new StringBuilder().append(blanks).append("FixedLength=").append('\"').append("True").append('\"').append(DDefMessageConst.SYSTEM_LINE_SEPARATOR).toString());
		}
	}

	/*
	 * -----------------------------------------------------------------
	 * Display an output line of information from the field definition.
	 * -----------------------------------------------------------------
	 */
	void DisplayInfo(StringBuffer cstr, StringBuffer pRecord, int prtoptions)
	{
		int     i  = 0;
		int     dgts  = 0;
		int     indent   = 0;
		int     column_position = 1;
		boolean start_with_nl = false;
		String  derived_name=" ";
		//
		DecimalFormat myFmt2 = new DecimalFormat("00");
		DecimalFormat myFmt3 = new DecimalFormat("000");
		DecimalFormat myFmt4 = new DecimalFormat("0000");
		DecimalFormat myFmt5 = new DecimalFormat("00000");
		DecimalFormat myFmt6 = new DecimalFormat("000000");
		DecimalFormat myFmt7 = new DecimalFormat("0000000");
		DecimalFormat myFmt8 = new DecimalFormat("00000000");
		// picStr starts as the raw picture text; groups and the option bits replace or prefix it
		// below.
		String picStr = m_dataDescription;
		if ( ! DoesFldDefMapData() ) derived_name = " ";
		String outFmt3;
		String outFmt6;
		String outFmt7;
		String outFmt5;
		String stSize;
		StringBuffer occPic = null; 
		//
		if ( (m_indicator_flag0 & CB0_FILLER) == CB0_FILLER ) {
			// DisplayInfo shows the literal FILLER rather than the numbered name GetName returns;
			// the leading space in derived_name separates the name from the level number.
			derived_name = new StringBuilder(String.valueOf(derived_name)).append("FILLER").toString();
		}
		else {
			derived_name = new StringBuilder(String.valueOf(derived_name)).append(GetName()).toString();
		}
		//
		indent = ((m_depth) * 3) ;
		//
		if (m_depth < 1) {							// 2-level case
			// Indentation is depth times 3, trimmed per level case: depth 2 and level 5 give 6,
			// then 5 in the branch below, then 4 from the final step.
			column_position = column_position + 1;
		}
		else if (m_fldLevelNumber < 10 && m_depth > 1) {		// 3-level case
			indent = indent-1; column_position--;
		}
		else if (m_fldLevelNumber < 100 && m_depth > 1) {		// 3-level case
			indent = indent-1; column_position--;
		}
		else if (m_fldLevelNumber > 999) {			// 5-level case
			indent = indent-1; column_position--;
			indent = indent-1; column_position--;
		}
		if ( indent > 1) {
			indent = indent - 1;
			column_position--;
		}

		// Indent spaces start the line; getSpaces throws NegativeArraySizeException for a negative
		// width.
		cstr.append(getSpaces(indent));	
		//		
		//	Level number position.
		//
		outFmt3 = myFmt3.format(m_fldLevelNumber);
		// With SHOWFLDNUMBER the field number replaces the level number in the first column.
		if ( (prtoptions & SHOWFLDNUMBER) == SHOWFLDNUMBER ) {
			outFmt3 = myFmt3.format(m_fldNumber);
		}
		//
		cstr.append(zCompress(outFmt3));
	    // dgts counts the compressed digits, e.g. level 5 gives "5" and 1 digit.
	    dgts = zCompress(outFmt3).length();
		column_position = column_position + dgts;
		// Spaces needed to reach column 32: indent 4, one digit and " AMOUNT" of 7 characters
		// leave 20 spaces of fill.
		int column_fillsz = COLUMN_PIC - indent - dgts - derived_name.length();
		String column_fill = "";
		if ( column_fillsz > 0 ) {
			column_fill = getSpaces(column_fillsz);
		}
		else {
			column_position = COLUMN_PIC;
			column_fillsz = 0;
		}
		// NAME
		cstr.append(derived_name);
		column_position = column_position + derived_name.length();
		if ( column_position < COLUMN_PIC && column_fill.length() > 0 ) { 
			cstr.append(column_fill);
			column_position = column_position + column_fill.length();
			column_position = COLUMN_PIC; 
		}
		// A name reaching past column 32 moves the picture to a new line indented 32 spaces,
		// unless line breaks are suppressed.
		if ( column_position > COLUMN_PIC ) {				// Name e-e-exceeds allocated space
			if ( (prtoptions & PERFORMNONL) != PERFORMNONL ) {
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR+getSpaces(COLUMN_PIC));			// drop down 1 newline byte if newlines are allowed
			}
			column_position = COLUMN_PIC;
		}
		// Groups show "Group" or nothing, and with data printing the size in three digits, e.g.
		// "Group(044)".
		if ( (m_indicator_flag0 & CB0_AGGREGATE) == CB0_AGGREGATE ) {
			if ( (prtoptions & PERFORMNONL) == PERFORMNONL ) {
				picStr = "";
			}
			else	{
				picStr = "Group"; 
			}
			//  Group Short Format
			if ( (prtoptions & PERFORMFPRINT) == PERFORMFPRINT ) {
				stSize = myFmt3.format(m_storageLength);
				picStr = new StringBuilder(String.valueOf(picStr)).append("(").append(stSize).append(")").toString();
				cstr.append(picStr);
				column_position = column_position + picStr.length();
				if ( (column_position > COLUMN_DATA) && ((prtoptions & PERFORMNONL) != PERFORMNONL) ) start_with_nl=true;
				else column_position = COLUMN_DATA; 
			}
			else	{
				cstr.append(picStr);
				column_position = column_position + picStr.length();
				//
				if ( column_position < COLUMN_DATA ) {
					int occRemain = COLUMN_DATA - column_position;
					cstr.append(getSpaces(occRemain));
					column_position = COLUMN_DATA;
				}
				if ( column_position > COLUMN_DATA && ((prtoptions & PERFORMNONL) != PERFORMNONL) ) 
				{
					start_with_nl=true;
				}
				else column_position = COLUMN_DATA;
			}
		}
		else	{
			// ---------------------------------------------
			// Picture prefix: PICTURE keyword or the field offset
			// ---------------------------------------------
			if ( (prtoptions & PERFORMFPRINT) == PERFORMFPRINT ) {
				// With data printing the prefix is the PICTURE keyword (except for type code 18)
				// or the offset, e.g. offset 12 gives "(+12)" before the picture.
				if ( (prtoptions & SHOWFLDPICTURE) == SHOWFLDPICTURE ) {
					if ( m_type.getType() != 18 ) picStr = new StringBuilder("PICTURE ").append(picStr).toString();
				}
				else if ( (prtoptions & SHOWFLDOFFSET) == SHOWFLDOFFSET ) {
					outFmt5 = myFmt5.format(m_offset);
					picStr = new StringBuilder("(+").append(zCompress(outFmt5)).append(")").append(picStr).toString();
				}
			}
			else if ( (prtoptions & SHOWFLDPICTURE) == SHOWFLDPICTURE ) {
				if ( m_type.getType() != 18 ) picStr = new StringBuilder("PICTURE ").append(picStr).toString();
				// XML output guarantees a space between the name and the picture keyword.
				if ( (prtoptions & XMLCOMPAT) == XMLCOMPAT && ( cstr.charAt(cstr.length()-1) != ' ') )
					cstr.append(getSpaces(1));
			}
			//
			if ( start_with_nl ) {
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR+getSpaces(COLUMN_PIC));				// drop down 1 newline byte
				column_position = COLUMN_PIC;
			}
			// ---------------------------------------------
			// PICTURE
			// ---------------------------------------------
			start_with_nl = false;
			// The picture never starts before column 32, even when the name left the position
			// short of it.
			if ( column_position < COLUMN_PIC ) column_position = COLUMN_PIC;	// picture starts at column 32
			cstr.append(picStr);
			column_position = column_position + picStr.length();
			// A picture running past column 40 pushes the data to a new line; a shorter one is
			// padded to column 40.
			if 	( ( column_position > COLUMN_DATA ) && ((prtoptions & PERFORMNONL) != PERFORMNONL ) ) {
				start_with_nl=true;
			}
			else if (column_position < COLUMN_DATA ) {					// Name is less than 40 chars along
				cstr.append(getSpaces(COLUMN_DATA-column_position));
				column_position = COLUMN_DATA;
			}
			// XML mode adds one more space after the picture.
			if ( (prtoptions & XMLCOMPAT) == XMLCOMPAT ) {
				cstr.append(getSpaces(1));
			}
			// ---------------------------------------------
			// Data starts at column 40
			// ---------------------------------------------
			if ( ((prtoptions & PERFORMFPRINT) == PERFORMFPRINT)
			     && ( (m_indicator_flag0 & CB0_DISABLED) != CB0_DISABLED ) ) 
		 	{
				// Data is taken from the record only with data printing and only for items that
				// are not disabled.
				CWReturnStatus cwStat = new CWReturnStatus();
				int numlines=1;
				int position=0;
				int segment=0;
				boolean invalid = false;
				//
				int remaining = m_dataType.GetDisplayLength();
				StringBuffer display_field = new StringBuffer(getSpaces(remaining));
				StringBuffer display_segment;
				StringBuffer invalid_err = new StringBuffer("+< DATA INVALID >>>");
				//
				int Ret = m_dataType.ConvertDataToDisplay(pRecord, display_field, cwStat);
				// When conversion returns 0, the storage bytes are shown as hex between x' and ',
				// and an extra final line carries the invalid-data marker.
				if (Ret == 0) {
					// data could not be displayed: show the storage as hex instead
					remaining = 2 + m_storageLength * 3;
					display_field.setLength(remaining);
					m_dataType.ConvertStorageToHex(pRecord, display_field, cwStat);
					display_field = new StringBuffer(new StringBuilder("x'").append(display_field).toString());
					display_field.replace(remaining-1, remaining, "'");
					invalid = true;
				}
				// Data over 40 characters is split into 40-column lines: 100 characters give 3
				// lines of 40, 40 and 20, plus one more when the data is invalid.
				if ( remaining > COLUMN_DATA ) numlines = numlines + remaining/COLUMN_DATA;	// Calc number of nl required
				if ( invalid ) numlines = numlines + 1;
				//
				for (i=1; i<=numlines; i++) {
					display_segment = new StringBuffer(getSpaces(COLUMN_DATA));
					int occRemain=0;
					// Continuation lines start at column 32 with the segment's offset, such as
					// "(+40)" padded to 8 characters, so the data resumes at column 40.
					if ( i > 1 || start_with_nl ) {
						if ( invalid && i == numlines ) {
							column_position = COLUMN_DATA;
							cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR+getSpaces(COLUMN_PIC));		// drop down to allow display of the data as x'NN'
						}
						else	{
							cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR+getSpaces(COLUMN_PIC));		// drop down 1 newline byte
							picStr = new StringBuilder("(+").append(position).append(")").toString();
							if ( picStr.length() > 7 )
								 cstr.append(picStr);
							else cstr.append(new StringBuilder(String.valueOf(picStr)).append(getSpaces(8-picStr.length())).toString());
							column_position = COLUMN_DATA;
						}
					}
					if ( invalid && i == numlines ) remaining = invalid_err.length();
					if ( remaining > COLUMN_DATA) segment = COLUMN_DATA;
					else segment = remaining;
					if ( invalid && i == numlines ) {
						display_segment = invalid_err;
					}
					else {
						display_segment = new StringBuffer(display_field.substring(position,position+segment));
					}
					// Each segment is right-aligned in a 40-character field by padding spaces in
					// front.
					occRemain = COLUMN_DATA - display_segment.length();
					cstr.append(getSpaces(occRemain));	
					cstr.append(display_segment);
					position = position + COLUMN_DATA;
					remaining = remaining - COLUMN_DATA;
				}
			} // endif
		}
		// Without data printing or picture display the line ends with field number, 1-based start,
		// end and length columns.
		if ( (prtoptions & PERFORMFPRINT) != PERFORMFPRINT && (prtoptions & SHOWFLDPICTURE) != SHOWFLDPICTURE ) {
			if ( start_with_nl ) {
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR+getSpaces(COLUMN_DATA));			// drop down 1 newline byte
				column_position = COLUMN_DATA;
			}
			if ( column_position < COLUMN_DATA ) {
				int occRemain = COLUMN_DATA - column_position + 1;
				cstr.append(getSpaces(occRemain));
				column_position = COLUMN_DATA;
			}
			//  Correlator column
			outFmt6 = myFmt6.format(m_fldNumber);
			// E.g. offset 12 and length 4 give start "    13", end "    16" and length "      4",
			// matching the header's Start, End and Length.
			cstr.append(zSuppress(outFmt6));
			cstr.append(getSpaces(1));
			//
			//  Offset of target field.
			outFmt6 = myFmt6.format(m_offset+1);
			cstr.append(zSuppress(outFmt6));
			cstr.append(getSpaces(1));
			//
			outFmt6 = myFmt6.format(m_offset+m_storageLength);
			cstr.append(zSuppress(outFmt6));
			cstr.append(getSpaces(1));	
			//
			outFmt7 = myFmt7.format(m_storageLength);
			cstr.append(zSuppress(outFmt7));
		}
		//
		// ----------------------------------------------
		// Move to start carriage-return further onto PIC
		// ----------------------------------------------
		start_with_nl = false;
		// The OCCURS clause goes on its own line, only for the first occurrence of a table.
		if ( m_ndimension > 0 && m_occmax > 0 && 
			( m_idx == 1 ) ) {
			//
			// ---------------
			// Display OCCURS
			// ---------------
			if ( (prtoptions & PERFORMNONL) != PERFORMNONL ) {
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
			}
			// The clause is indented to start under the name, one column before where the name's
			// text begins.
			occPic = new StringBuffer(getSpaces(indent+dgts-1));
			cstr.append(occPic);
			if ( (prtoptions & XMLCOMPAT) == XMLCOMPAT )
				cstr.append(getSpaces(1));
			//
			// Occurs clause
			cstr.append(MakeOCCURSClause());
		}

		// ---------------------------
		// Display REDEFINED BY clause
		// ---------------------------
		if ( (m_indicator_flag2 & CB2_REDEFINED) == CB2_REDEFINED ) {

			// This line break is written even when PERFORMNONL is set, so FormatAsXML, which keeps
			// only text before the first separator, drops the REDEFINED BY clause.
			cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);

			occPic = new StringBuffer(getSpaces(indent+dgts-1));
			cstr.append(occPic);
			if ( (prtoptions & XMLCOMPAT) == XMLCOMPAT )
				cstr.append(getSpaces(1));
			//
			// Redefined by clause
			cstr.append(" REDEFINED BY ");
			String rdefname;
			// The redefining item is shown with its field number, e.g. "NEWREC(#14) ".
			if ( m_redefine_fdef != null ) {
				rdefname = AssignNameNumber(m_redefine_fdef);
			}
			else	{
				rdefname = new StringBuilder(String.valueOf(m_redefine_name)).append("(??)").toString();
			}
			cstr.append(rdefname);
			if ( rdefname.length() < COLUMN_DATA )
				cstr.append(getSpaces(COLUMN_DATA-rdefname.length()));
		}

		// --------------------
		// Display REDEFINES clause
		// --------------------
		if ( (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES  ) {
			// Send CR-LF-SPACE to print field
			if ( (prtoptions & PERFORMNONL) != PERFORMNONL ) {
				// The REDEFINES clause follows on a new line unless line breaks are suppressed.
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
			}
			//
			occPic = new StringBuffer(getSpaces(indent+dgts-1));
			cstr.append(occPic);
			
			if ( (prtoptions & XMLCOMPAT) == XMLCOMPAT )
				cstr.append(getSpaces(1));
            //
			int includefnumb = 1;
			// includefnumb 1 makes the clause include the field number, e.g. " REDEFINES
			// OLDREC(#9) ".
			String rdefClause = MakeREDEFINESClause(includefnumb);
			cstr.append(rdefClause);
		}
		// 
		// -----------------------------
		// Display Object Reference info
		// -----------------------------
		if ( (m_indicator_flag3 & CB3_OBJECT) == CB3_OBJECT && (m_dependant_FDef_next != null) ) {
			//
			FieldDefCbl dependant_FDef = m_dependant_FDef_next;
			// Each dependant in the chain starting at this field's next-dependant link gets its
			// own DEPENDANCY line.
			while ( dependant_FDef != null ) {
				// Send CR-LF-SPACE ahead of next reference
				//
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				cstr.append(getSpaces(indent));
				cstr.append(" DEPENDANCY From ");
				//
				derived_name = AssignNameNumber(dependant_FDef);
				cstr.append(derived_name);
				if ( derived_name.length() < COLUMN_DATA )
					cstr.append(getSpaces(COLUMN_DATA-derived_name.length()));
				dependant_FDef = dependant_FDef.GetDependantNext();	// next link in the DEPENDANCY chain
				
			} // wend
		}
		//
		cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);

	} // end DisplayInfo

	String MakeOCCURSClause()
	{
		// E.g. minimum 1, maximum 10 and a count field CNT give " OCCURS 1 TO 10 TIMES  DEPENDING
		// ON CNT"; with equal bounds the TO part is omitted.
		String xdesc = "";
		String Pconvert = new String("");

		if ( m_ndimension > 0 && m_occmax > 0 && 
			( m_idx == 1 ) ) {
			//
			xdesc = new StringBuilder(String.valueOf(xdesc)).append(" OCCURS ").toString();
			if ( m_occmin < m_occmax ) {
				Pconvert = new StringBuilder().append(m_occmin).toString();
				xdesc = new StringBuilder(String.valueOf(xdesc)).append(Pconvert).append(" TO ").toString();
			}
			Pconvert = new StringBuilder().append(m_occmax).toString();
			xdesc = new StringBuilder(String.valueOf(xdesc)).append(Pconvert).toString();
			xdesc = new StringBuilder(String.valueOf(xdesc)).append(" TIMES ").toString();

			if (m_depending_FDef_hi != null) {
				xdesc =  new StringBuilder(String.valueOf(xdesc)).append(" DEPENDING ON ").toString();
				xdesc =  new StringBuilder(String.valueOf(xdesc)).append(m_depending_FDef_hi.GetName()).toString();
			} // endif
		}
		return xdesc;
	}
	
	String MakeREDEFINESClause(int includenumber)
	{
		// Always begins with " REDEFINES " for a REDEFINES item; the name is appended only when
		// the left-sibling walk finds a node, and is empty otherwise.
		String xdesc = "";
		if ( (m_indicator_flag2 & CB2_REDEFINES ) == CB2_REDEFINES  ) {
			// LEFT-MOST FIELD IN GROUP BECOMES A REDFINED
			FieldDefCbl redef = (FieldDefCbl) m_leftSibling;
			//
			xdesc = new StringBuilder(String.valueOf(xdesc)).append(" REDEFINES ").toString();
			if ( redef != null ) {
				int redef_flag2 = redef.GetFDefFlag2();
				while ( (redef_flag2 & CB2_REDEFINED) != CB2_REDEFINED && redef_flag2 > 0 ) {
					redef = (FieldDefCbl) redef.GetLeftSibling();
					if ( redef != null ) {
						redef_flag2 = redef.GetFDefFlag2();
					}
					else {
						redef_flag2 = 0;   // this should never happen
					}
				}
				if ( redef != null ) {
					if ( includenumber == 0 ) {
						xdesc = new StringBuilder(String.valueOf(xdesc)).append(redef.GetName()).toString();
					}
					else	{
						xdesc = new StringBuilder(String.valueOf(xdesc)).append(AssignNameNumber(redef)).toString();
					}
				}
			}
		}
		return xdesc;
	}
	
	/**
	 * Builds the name, or FILLER, followed by the field number, e.g. AMT with field number 7 gives
	 * "AMT(#7) " including the trailing space.
	 */
	String AssignNameNumber(FieldDefCbl theFdef)
	{
		String numname = "12345678901234567890123456789012(#54321)";	
		//
		if ( (theFdef.GetFDefFlag0() & CB0_FILLER ) == CB0_FILLER ) numname = "FILLER"; // for this field item, revert to default name
		else                                                         numname = theFdef.GetName();
		//
		int fldnumber = theFdef.GetFldNumber();
		//
		numname = new StringBuilder(String.valueOf(numname)).append("(#").append(fldnumber).append(") ").toString();
		return numname;
	}

	/**
	 * Replaces every '-' and '.' with '_', e.g. CUST-REC.X becomes CUST_REC_X; the search restarts
	 * from the front after each replacement.
	 */
	String UnderScoreName(String theName) {
		StringBuffer myName = new StringBuffer(theName);
		int k;
		
		for ( k = myName.indexOf("-"); k != -1; k=myName.indexOf("-") ) {
			 myName.replace(k, k+1, "_"); 
		}
		//
		for ( k = myName.indexOf("."); k != -1; k=myName.indexOf(".") ) {
			 myName.replace(k, k+1, "_"); 
		}
		return myName.toString();
	}
	
	/*
	 * -------------------------------------------------------------------------
	 * Determine if field bears the identity of an original element within a
	 * REDEFINES or OCCURS group -or if it is expanding
	 * -------------------------------------------------------------------------
	 */
	int GetEleNumber()
	{
		// Returns the field number taken at construction, which setters shown here never change.
		return m_anchor_elenumber;
	}
	
	/**
	 * Replaces the qualifier that FormatAsXML and GetFullyQualifiedName use.
	 */
	public void SetUniqueName(String qname)
	{
		m_uniqueQualifierForCX = qname;
	}

	/*
	 * -------------------------------------------------------------------------
	 * retrieve datatype format identifier from layout object
	 * -------------------------------------------------------------------------
	 */
	@Override
	public String GetDataDescription() {
		// E.g. a group gives "GROUP " plus its text and an elementary item "PIC 9(5)V99".
		String picture = "PIC ";
		if ((m_indicator_flag0 & CB0_AGGREGATE) == CB0_AGGREGATE) {
			picture = "GROUP ";
		}
		picture = new StringBuilder(String.valueOf(picture)).append(m_dataDescription).toString();
		return picture;
	}

	/*
	 * ----------------------------------------------------------------------------
	 * set value of data type description string
	 * ----------------------------------------------------------------------------
	 */
	public void SetDataDescription(String data_description) {
		m_dataDescription = data_description;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * return subscript string (appended to base name)
	 * ----------------------------------------------------------------------------------------
	 */
	String GetSubScripts() {
		return m_subscripts;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * set subscript value
	 * ----------------------------------------------------------------------------------------
	 */
	public void SetSubScripts(String subscripts) {
		// Only read back through GetName when m_idx is above zero.
		m_subscripts = subscripts;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * get nest level
	 * ----------------------------------------------------------------------------------------
	 */
	public int GetDepth() {
		return m_depth;
	}

	/*
	 * ---------------------------------------------------------------------------
	 * Field Definition status indicator flags
	 * ---------------------------------------------------------------------------
	 */
	public int GetFDefFlag0() {
		return m_indicator_flag0;
	}
	
	public int GetFDefFlag1() {
		return m_indicator_flag1;
	}

	public int GetFDefFlag2() {
		return m_indicator_flag2;
	}

	public int GetFDefFlag3() {
		return m_indicator_flag3;
	}

	/**
	 * Setters replace the whole flag word; callers combine bits themselves, as DisableField does.
	 */
	public void SetFDefFlag0(int f0) {
		m_indicator_flag0 = f0;
	}
	
	public void SetFDefFlag1(int f1) {
			m_indicator_flag1 = f1;
	}

	public void SetFDefFlag2(int f2) {
		m_indicator_flag2 = f2;
	}

	public void SetFDefFlag3(int f3) {
		m_indicator_flag3 = f3;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * Occurrence Index Statistics
	 * ----------------------------------------------------------------------------------------
	 */
	public int GetNdim() {
		return m_ndimension;
	}

	public int GetOccHi() {
		return m_occhibnd;
	}

	public int GetOccLo() {
		return m_occlobnd;
	}

	public int GetOccMax() {
		return m_occmax;
	}

	public int GetOccMin() {
		return m_occmin;
	}

	public int GetOccX() {
		return m_occx;
	}

	public Vector getOadjust() {
		return m_oadjust;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * Indexing status
	 * ----------------------------------------------------------------------------------------
	 */
	public int GetIdx() {
		return m_idx;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * Occurrence statistics setters
	 * ----------------------------------------------------------------------------------------
	 */
	public void SetNdim(int ndim) {
		m_ndimension = ndim;
	}

	/**
	 * ReAlignODO writes the count read from the record here when a table size changes.
	 */
	public void SetOccHi(int occhibnd) {
		m_occhibnd = occhibnd;
	}

	public void SetOccLo(int occlobnd) {
		m_occlobnd = occlobnd;
	}

	public void SetOccMax(int occmax) {
		m_occmax = occmax;
	}

	public void SetOccMin(int occmin) {
		m_occmin = occmin;
	}

	public void SetOccX(int occx) {
		m_occx = occx;
	}

	public void setOadjust(Vector vector) {
		m_oadjust = vector;
	}

	/**
	 * Setting an index above zero makes GetName append m_subscripts.
	 */
	public void SetIdx(int idx) {
		m_idx = idx;
	}

	/*
	 * ----------------------------------------------------------------------------------------
	 * OCCURS DEPENDING ON and dependency links
	 * ----------------------------------------------------------------------------------------
	 */
	public String GetDepNameHi() {
		return m_depending_name_hi;
	}

	public String GetDepNameLo() {
		return m_depending_name_lo;
	}

	public void SetDepNameHi(String depending_name_hi) {
		m_depending_name_hi = depending_name_hi;
	}

	public void SetDepNameLo(String depending_name_lo) {
		m_depending_name_lo = depending_name_lo;
	}

	public FieldDefCbl GetDepOnLoFDef() {
		return m_depending_FDef_lo;
	}

	public FieldDefCbl GetDepOnHiFDef() {
		return m_depending_FDef_hi;
	}

	public FieldDefCbl GetDependantFDef() {
		return m_dependant_FDef;
	}

	public FieldDefCbl GetDependantNext() {
		return m_dependant_FDef_next;
	}
	
	public void SetDepOnLoFDef(FieldDefCbl depending_lo) {
		m_depending_FDef_lo = depending_lo;
	}

	/**
	 * The high-bound link read by ReAlignODO for the count and by the OCCURS clause and XML for
	 * the DEPENDING ON name.
	 */
	public void SetDepOnHiFDef(FieldDefCbl depending_hi) {
		m_depending_FDef_hi = depending_hi;
	}

	public void SetDependantFDef(FieldDefCbl dependant) {
		m_dependant_FDef = dependant;
	}
	
	/**
	 * Link followed by DisplayInfo when listing DEPENDANCY lines.
	 */
	public void SetDependantNext(FieldDefCbl nextdependant) {
		m_dependant_FDef_next = nextdependant;
	}

	public FieldDefCbl GetFDefReDef() {
		return m_redefine_fdef;
	}

	public void SetFDefReDef(FieldDefCbl redef) {
		m_redefine_fdef = redef;
	}

	public String GetFDefReDefName() {
		return m_redefine_name;
	}

	public void SetFDefReDefName(String redefname) {
		m_redefine_name = redefname;
	}

	public FieldDefCbl GetOCCbwkChain() {
		return m_occur_bwk_list;
	}

	/**
	 * Sets the link ReAlignODO follows from the record root.
	 */
	public void SetOCCbwkChain(FieldDefCbl bkw) {
		m_occur_bwk_list = bkw;
	}

	/*
	 * -------------------------------------------------------------------------------------
	 * Help Methods
	 * -------------------------------------------------------------------------------------
	 */
	public String getSpaces(int w) 
	{
	   // Returns w spaces; w of 0 gives an empty string.
	   char[] str = new char[w];
	   for (int i = 0; i < w; ++i)
	   {
	        str[i] = ' ';
	   }
	   String Spaces = new String(str);
	   return Spaces;
	}

	public String zSuppress(String n)
	{
		// Turns leading zeros into spaces while keeping the width: "000012" becomes "    12" and
		// "000000" becomes six spaces.
		StringBuffer w = new StringBuffer(n);
		boolean zing = true;
		for (int i=0; i < w.length(); i++) {
			if ( zing && w.charAt(i) == '0' ) {
				w.replace(i, i+1, " ");
			}
			else
			{
				zing = false;
				i = w.length();     // exit loop
			}
		}
		return w.toString();
	}
	
	public String zCompress(String n)
	{
		// Drops leading zeros instead of blanking them, shortening the string.
		StringBuffer w = new StringBuffer(n);
		boolean zing = true;
		int k=0;
		int i=0;
		for (i=0; i < w.length(); i++) {
			if ( zing && w.charAt(i) == '0' ) {
				// skip leading zeros
			}
			else {
				zing = false;
				k=i;
				i = w.length();     // exit loop
			}
		}
		// After the early exit, i has run one past the length, so i-1 is the length: "012" gives k
		// 1 and substring(1, 3), which is "12".
		w = new StringBuffer(w.substring(k, i-1));
		return w.toString();
	}
	
} // FieldDefCbl
