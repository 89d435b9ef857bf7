/*
 * Builds a tree of COBOL field definitions from a map header and its numbered map elements, one
 * element per call. GetFirstFldDefn must run first: it resets the shared counters, builds the root
 * group from the header and the current element, points the root, parent and save-level references
 * at it, and moves m_melcurrent to element 2. Each GetNextFldDefn call then converts m_melcurrent
 * into a CmpFieldDefCbl, links it into the tree by comparing its depth with m_current_depth, and
 * advances to the next element. It returns null once m_field_count is used up. cloneFDef copies a
 * definition and hands group entries to cloneFDefGroup.
 */
package com.elnetec.dfdm.ddefcbl;

import java.util.Vector;

public class CmpDDefParserCbl extends DDefParserCbl
{
	public CmpDDefParserCbl() {
		super();
	}
	public CmpDDefParserCbl(String inputName)
	throws DDefException
	{
		super (inputName);
	}

	public CmpDDefParserCbl(String inputName, CBLparserStack stk)
	throws DDefException
	{
		super(inputName, stk);
	}

	/**
	 * Root picture is "GROUP(" plus the length, so a length of 120 gives "GROUP(120 ) ". Root
	 * flag0 always starts at 0x80, and header flag bit 0x80 adds 8 plus " ADJUSTABLE".
	 */
	FieldDef GetFirstFldDefn(FormatOptions fmtOpts, 
			                        CWReturnStatus cwStatus)
	{
		int fldlength, fldnumber, fldlevel, fldindicator_flag0 = 0;
		int fldidx, fld_occx, fld_occhibnd, fld_occmax, fld_occlobnd, fld_occmin;
		Vector fldoadjust = null;
		int fldalignment;

		String fldname = new String("12345678901234567890123456789012");
		String fldpicture = new String("GROUP(");

		m_default_fmtOpts = fmtOpts;
		m_parser_field_counter = 1;
		m_current_depth = 0;
		m_aggregate_fldlength = 0;

		CBLMapHeader mhd_ptr = m_mapheader;
		CBLMapElement map_ptr = m_melcurrent;

		// Caps how many GetNextFldDefn calls yield a field: with nmap 10, seven calls return
		// fields before null.
		m_field_count = mhd_ptr.nmap-3; 
		fldname = new String(mhd_ptr.name);
		fldlength = map_ptr.length;
		fldnumber = m_parser_field_counter;
		fldpicture += fldlength+" ) ";
		fldlevel = 1;
		fldidx = 0;
		fldlevel = 1;
		fld_occhibnd = 0;
		fld_occmax = 0;
		fld_occlobnd = 0;
		fld_occmin = 0;
		fld_occx = fldlength;

		fldindicator_flag0 = 0;
		fldindicator_flag0 = 0x80;
		if ((mhd_ptr.flag & 0x80) == 0x80) {
			fldindicator_flag0 |= 8;
			fldpicture += " ADJUSTABLE";
		}

		fldalignment = 8;

		CmpFieldDefCbl first_CBLFldDefn = new CmpFieldDefCbl(DataType_Enum.FIXEDCHAR,
				m_default_fmtOpts, 
				fldname,
				fldpicture,
				0,
				fldlength,
				fldlength,
				0,
				0,
				Signage_Enum.UNSIGNED,
				SourceLanguage_Enum.DDEF_SOURCE_COBOL,
				0,
				m_parser_field_counter,
				fldlevel,
				fldindicator_flag0,
				0,
				0,
				0,
				fldalignment,
				0,
				0,
				fldoadjust,
				fldidx,
				fld_occhibnd,
				fld_occmax,
				fld_occlobnd,
				fld_occmin,
				fld_occx);
		m_parser_field_counter++;
		m_root_CBLFldDefn = first_CBLFldDefn;
		m_parent_Fdef = first_CBLFldDefn;
		m_savelevel_Fdef = first_CBLFldDefn; 
		// fldnumber was 1, so element 2 is read next, matching m_parser_field_counter, which is
		// now 2.
		fldnumber++;
		m_melcurrent = GetMapElementAt(fldnumber);
		return first_CBLFldDefn;



	}


	FieldDef GetNextFldDefn( CWReturnStatus cwStatus)
	{ 
		int i = 0;

		String fldname = new String("12345678901234567890123456789012");
		Signage_Enum fldsign;
		DataType_Enum fldtype;
		int fld_occhibnd, fld_occmax, fld_occlobnd, fld_occmin, fld_occx, fldidx;
		Vector fldoadjust = null;
		int rootindicator_flag0;

		CBLOccurArray ad_ptr;
		CBLMapElement map_ptr = m_melcurrent;
		FieldDefCbl next_CBLFldDefn = null;
		FieldDefCbl bkw_chain;

		// The count is decremented once per returned field, so this ends the iteration.
		if (m_field_count < 1) {
			return null;
		}

		fld_occhibnd = 0;
		fld_occmax = 0;
		fld_occlobnd = 0;
		fld_occmin = 0;
		fld_occx = 0;
		fldidx = 0;
		fldoadjust = null;

		fldname = new String(map_ptr.oname);
		fldsign = Signage_Enum.UNSIGNED;

		int fldlength = map_ptr.length;
		int fldDisplaylength = 0;
		int fldnumber = m_parser_field_counter;
		int fldofst = map_ptr.offset;
		int flddepth = map_ptr.depth;
		int fldlevel = map_ptr.level;
		int fldprecision = map_ptr.p;
		int fldscale = map_ptr.q;
		int fldalignment = map_ptr.alignment;
		int fldndimension = map_ptr.ndim;

		int fldindicator_flag0 = 0;
		int fldindicator_flag1 = 0;
		int fldindicator_flag2 = 0;
		int fldindicator_flag3 = 0;
		// Each map flag bit sets one indicator bit: 0x80 and 0x40 give flag0 8 and 4, 0x20 gives
		// flag3 0x80 and takes oadjust, 0x10 gives flag0 0x80, 8 gives flag2 0x80, 4, 2 and 1 give
		// flag1 0x80, 0x10 and 0x02.
		if ((map_ptr.flag & 0x80) == 0x80) {
			fldindicator_flag0 |= 8;
		}
		if ((map_ptr.flag & 0x40) == 0x40) {
			fldindicator_flag0 |= 4;
		}
		if ((map_ptr.flag & 0x20) == 0x20) {
			fldindicator_flag3 |= 0x80;
			fldoadjust = map_ptr.oadjust;
		}
		if ((map_ptr.flag & 0x10) == 0x10) {
			fldindicator_flag0 |= 0x80;
		}
		if ((map_ptr.flag & 8) == 0x8) {
			fldindicator_flag2 |= 0x80;
		}
		if ((map_ptr.flag & 4) == 0x4) {
			fldindicator_flag1 |= 0x80;
		}
		if ((map_ptr.flag & 2) == 0x2) {
			fldindicator_flag1 |= 0x10;
		}
		if ((map_ptr.flag & 1) == 0x1) {
			fldindicator_flag1 |= 0x02;
		}
		if (map_ptr.type == 12 || map_ptr.type == 14) {
			fldindicator_flag0 |= 8;
		}

		for (i = 0; cvtType[i][0] > 0 && cvtType[i][0] != map_ptr.type; i++)
			;  //find the conversion entry for this map type

		// When no row matches, i rests on the terminating row, which is still parsed before the
		// error message is added.
		fldtype = DataType_Enum.parse(cvtType[i][2]);

		if (cvtType[i][0] == 0) {
			if (cwStatus != null) {
				cwStatus.addMessage(DDefMessageConst.DDEF_COBOL_ERROR_CC099, "DDefParserCbl/GetNextFldDef",
				"Unidentified Data Type");
			}
		}
		// Steps forward while column 1 is below the length, e.g. rows with 2, 4 and 8 and length 4
		// stop at the 4 row. Then it steps one row further unless flag1 0x80 (map bit 4) is set.
		if (cvtType[i][0] == 3) {
			for (; cvtType[i][1] < fldlength; i++)
				;  //advance to the entry that fits the field length
			if ((fldindicator_flag1 & 0x80) != 0x80) {
				i++;
			}
			fldtype = DataType_Enum.parse(cvtType[i][2]);
		}


		String fldpicture = map_ptr.ostringd;
		fldsign = Signage_Enum.parse(map_ptr.sign);
		if ((fldindicator_flag1 & 0x80) == 0x80) {
			fldsign = Signage_Enum.UNSIGNED;
		}
		else {
			if (fldsign == Signage_Enum.UNSIGNED) {
				if (fldpicture.charAt(0) != 'X' && fldpicture.charAt(0) != 'P' && fldpicture.charAt(0) != 'I') {
					fldsign = Signage_Enum.SIGNIMBEDDED;
					int sep = fldpicture.indexOf("SEPARATE");
					int lead = fldpicture.indexOf("LEADING");
					if (sep != -1) {
						if (lead != -1) {
							fldsign = Signage_Enum.SIGNSEPARATELEADING;
						}
						else {
							fldsign = Signage_Enum.SIGNSEPARATETRAILING;
						}
					}
					else {
						if (lead != -1) {
							fldsign = Signage_Enum.SIGNIMBEDDEDLEADING;
						}
					}


				}
			}
		}


		if (fldname.equals("FILLER")) {
			fldindicator_flag0 |= 0x02;
		}
		// Scans from element 1 up to the first type-2 element, skipping this field's own index,
		// for the same name. A match marks this field (flag1 0x01) and the root (flag0 0x01).
		int scanNumber = 1;
		CBLMapElement mel_ptr = GetMapElementAt(scanNumber);
		while (mel_ptr != null) {
			if (mel_ptr.type == 2) {
				break;
			}
			String melname = new String(mel_ptr.oname);

			if (fldname.equals(melname) && scanNumber != fldnumber) {
				fldindicator_flag1 |= 0x01;
				rootindicator_flag0 = m_root_CBLFldDefn.GetFDefFlag0();
				rootindicator_flag0 |= 0x01;
				m_root_CBLFldDefn.SetFDefFlag0(rootindicator_flag0);
				break;
			}
			scanNumber++;
			mel_ptr = GetMapElementAt(scanNumber);
		}

		// OCCURS bounds come from oarrayd, and the dimension count is replaced by its range.
		if (map_ptr.ndim > 0) {
			ad_ptr = map_ptr.oarrayd;
			fld_occhibnd = ad_ptr.hbound;
			fld_occmax = ad_ptr.hmax;
			fld_occlobnd = ad_ptr.lbound;
			fld_occmin = ad_ptr.lmin;
			fld_occx = ad_ptr.size;
			fldndimension = ad_ptr.range;
			fldidx = 1;

			//Mark the root for array processing when formatting as XML.
			if (m_default_fmtOpts != null) {
				if (m_default_fmtOpts.GetFormatAsXML()) {
					rootindicator_flag0 = m_root_CBLFldDefn.GetFDefFlag0();
					rootindicator_flag0 |= 0x10;
					m_root_CBLFldDefn.SetFDefFlag0(rootindicator_flag0);
				}
			}
		}

		// A group-flagged field records its length. Non-array fields take the current aggregate as
		// their occurrence size.
		if ((fldindicator_flag0 & 0x80) == 0x80) {
			m_aggregate_fldlength = fldlength;
		}
		if (fldndimension == 0) {
			fld_occx = m_aggregate_fldlength;
		}
		next_CBLFldDefn = new CmpFieldDefCbl(fldtype,
				m_default_fmtOpts, 
				fldname.toString(),
				fldpicture.toString(),
				fldofst,
				fldlength,
				fldDisplaylength,
				fldprecision,
				fldscale,
				fldsign,
				SourceLanguage_Enum.DDEF_SOURCE_COBOL,
				0,
				fldnumber,
				fldlevel,
				fldindicator_flag0,
				fldindicator_flag1,
				fldindicator_flag2,
				fldindicator_flag3,
				fldalignment,
				flddepth,
				fldndimension,
				fldoadjust,
				fldidx,
				fld_occhibnd,
				fld_occmax,
				fld_occlobnd,
				fld_occmin,
				fld_occx);

		m_parser_field_counter++;

		//here the tree nodes are added.

		while (m_current_depth > flddepth) {
			// Each pass climbs one level: depth and aggregate length come from the saved ancestor,
			// which also becomes the left sibling for an equal-depth field.
			m_parent_Fdef = m_savelevel_Fdef;
			if (m_parent_Fdef == null) {
				i = 0;
					m_lsibling_Fdef = null;
					//deliberately divides by zero to abort on a broken tree
					i = m_current_depth / i;
			}
			m_current_depth = m_parent_Fdef.GetDepth();
			m_savelevel_Fdef = (FieldDefCbl) m_parent_Fdef.GetParent();
			m_lsibling_Fdef = m_parent_Fdef;

			m_aggregate_fldlength = m_parent_Fdef.GetStorageLength();

		}
		if (m_current_depth < flddepth) {
			// A deeper field becomes the child of the current parent and the next parent. For
			// depths 1 then 1 under the root (depth 0), the first becomes the root's child and the
			// second becomes its right sibling with the root as parent.
			m_parent_Fdef.SetChild(next_CBLFldDefn);
			next_CBLFldDefn.SetParent(m_parent_Fdef);
			m_savelevel_Fdef = m_parent_Fdef;
			m_parent_Fdef = next_CBLFldDefn;
			m_lsibling_Fdef = next_CBLFldDefn;

		} else if (m_current_depth == flddepth) {
			if (m_lsibling_Fdef != null) {
				m_lsibling_Fdef.SetRightSibling(next_CBLFldDefn);
				next_CBLFldDefn.SetLeftSibling(m_lsibling_Fdef);
			}
			next_CBLFldDefn.SetParent(m_savelevel_Fdef);
			m_lsibling_Fdef = next_CBLFldDefn;
			m_parent_Fdef = next_CBLFldDefn;

		}

		//Link arrays with a maximum into the root's OCCURS backward chain.
		if (map_ptr.ndim > 0 && fld_occmax > 0) {
			// Pushes onto the root's chain, so the chain runs from the newest such array to the
			// oldest.
			bkw_chain = m_root_CBLFldDefn.GetOCCbwkChain();
			m_root_CBLFldDefn.SetOCCbwkChain(next_CBLFldDefn);
			next_CBLFldDefn.SetOCCbwkChain(bkw_chain);
		}

		if (map_ptr.redefines != null) {
			next_CBLFldDefn.SetFDefReDefName(map_ptr.getRedefines());
			fldindicator_flag2 |= 0x10;
			next_CBLFldDefn.SetFDefFlag2(fldindicator_flag2);
		}

		// fldnumber equals the element index, so this reads the following element.
		fldnumber++;
		m_melcurrent = GetMapElementAt(fldnumber);
		m_current_depth = flddepth;
		m_field_count--;
		return next_CBLFldDefn;

	}

	/**
	 * The copy takes its settings from theFdef. With flag0 0x20 its index is raised by one, and
	 * with flag0 0x80 its group members are cloned up to its end-of-level, using that index or
	 * else occidx.
	 */
	FieldDefCbl cloneFDef(FieldDefCbl theFdef, int occidx)
	{
		int i_flag0;
		int i_idx;
		FieldDefCbl theField;

		theField = new CmpFieldDefCbl(theFdef);
		i_flag0 = theField.GetFDefFlag0();
		i_idx = theField.GetIdx();
		if ((i_flag0 & 0x20) == 0x20) {
			theField.SetIdx(i_idx + 1);
		}
		if ((i_flag0 & 0x80) == 0x80) {
			if ((i_flag0 & 0x20) == 0x20) {
				// Here I use FDef EndOfLvl for clone limit 
				cloneFDefGroup(theField, theField.GetEndOfLvl(), i_idx + 1);
			}
			else {
				cloneFDefGroup(theField, theField.GetEndOfLvl(), occidx);
			}
		}
		return theField;
	}

}
