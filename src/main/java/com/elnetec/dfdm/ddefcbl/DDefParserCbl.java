package com.elnetec.dfdm.ddefcbl;

import java.util.Iterator;
import java.util.Stack;
import java.util.Vector;

public class DDefParserCbl  {

	// This is Version 1;
	static int Version = 1;

	JNICobolParser	jniParser;
	
	String m_fileName;
	FormatOptions m_default_fmtOpts;
	int  m_parser_field_counter;
	int  m_field_count;
	int  m_current_depth;
	int	 m_aggregate_fldlength;
	Vector m_maphdrtbl;
	CBLMapHeader m_mapheader;
	Vector m_mapeletbl;
	CBLMapElement m_melcurrent;
	FieldDefCbl m_root_CBLFldDefn;
	FieldDefCbl m_parent_Fdef;
	FieldDefCbl m_savelevel_Fdef;
	FieldDefCbl m_lsibling_Fdef;
	CWReturnStatus m_occxError;

	StringBuffer	input_area = new StringBuffer(255);
	StringBuffer	layoutName = new StringBuffer(255);
	StringBuffer	mbr_path   = new StringBuffer(255);
	StringBuffer	mbr_qualifier = new StringBuffer(44);

	public static final int maptype = 0;
	public static final int mapfldsz = 1;
	public static final int datatype = 2;

	/**
	 * DDefParserCbl Constructor
	 * 
	 */
	public DDefParserCbl() {
		super();
	}

	/*
	 * Conversion table: { map type, map field size, data type }.
	 * The last entry (map type 0) terminates the lookup.
	 */
	int	cvtType[][] = {
			{ 10,	0,	1 },
			{ 11,	0,	1 },
			{ 19,	2,	1 },
			{ 20,	2,	1 },
			{ 5,	0,	11 },
			{ 18,	0,	4 },
			{ 17,	0,	4 },
			{ 8,	0,	17 },
			{ 3,	2,	3 },
			{ 3,	2,	7 },
			{ 3,	4,	4 },
			{ 3,	4,	8 },
			{ 3,	8,	5 },
			{ 3,	8,	9 },
			{ 6,	4,	18 },
			{ 6,	8,	18 },
			{ 7,	4,	18 },
			{ 7,	8,	18 },
			{ 9,	4,	18 },
			{ 9,	8,	18 },
			{ 0,	0,	0 }
	};


	/**
	 * DDefParserCbl Constructor
	 * 
	 * @param inputName			The string containing the fully qualified path of
	 * 							the layout file.
	 * 
	 * @throws DDefException	Thrown when the layout cannot be parsed.
	 */
	public DDefParserCbl(String inputName) throws DDefException {
		super();
		m_fileName = inputName;
		
		CBLparserStack firstStack = new CBLparserStack(m_fileName);
		Stack cbl_stack = new Stack();
		cbl_stack.push(firstStack);
		
		process(firstStack);
	}

	/**
	 * DDefParserCbl Constructor
	 * 
	 * @param inputName			The string containing the fully qualified path of
	 * 							the layout file.
	 * @param stk		        A CBLparserStack object that contains the parser stack.
	 * @throws DDefException	Thrown when the layout cannot be parsed.
	 */
	public DDefParserCbl(String inputName, CBLparserStack stk) throws DDefException {
		super();
		m_fileName = inputName;
		
		Stack cbl_stack = new Stack();
		cbl_stack.push(stk);
		
		process(stk);
	}

	private void process(CBLparserStack stk) throws DDefException {

		/*
		 *  Launch the JNI version of the parser 
		 */
		try {
			jniParser = new JNICobolParser();
		}
		catch (DDefException err) {
			throw err;
		}
		m_maphdrtbl = jniParser.compile(stk);
		
		// The parser stack's error is checked before the result vector is read.
		if(stk.getErrorHandled() != null) {
			throw stk.getErrorHandled();
		}

		/*
		 * Check to see if the parse produced an error or is empty
		 */
		if(m_maphdrtbl.size() == 1) {
			CWReturnStatus errStat = (CWReturnStatus) m_maphdrtbl.firstElement();
			Object[] prm = errStat.getParms();
			if(prm.length > 2) {
				if(prm[2].toString().startsWith("layout")) {
					prm[2] = stk.deriveLayoutFileName(stk.getFileName());
				}else {
					prm[2] = stk.deriveQualifiedMemberFileName(prm[2].toString());
				}
				errStat.setParm1(prm);
			}
			
			DDefException dterr = new DDefException(errStat);
			throw dterr;
		}

		// An empty result becomes error 99099 naming the input file.
		if(m_maphdrtbl.isEmpty()) {
			CWReturnStatus errStat = new CWReturnStatus();
			errStat.addMessage(DDefMessageConst.DDEF_COBOL_ERROR_CC099,"DDefParserCbl", m_fileName.toString());
			DDefException dterr = new DDefException(errStat);
			throw dterr;
		}
	}
	
	

	/**
	 * Returns the first Map Header element parsed from the layout file.
	 * 
	 * @return CBLMapHeader
	 * 			The first map header element of the Map Header.
	 * 
	 */
	CBLMapHeader GetFirstMapHeader() {

		m_mapheader = (CBLMapHeader)m_maphdrtbl.firstElement();
		
		// Headers sit at index seq and their element vector at seq + 1, so this pairing assumes
		// seq points at a header.
		m_mapeletbl = (Vector)m_maphdrtbl.elementAt(1);
		m_melcurrent = GetFirstMapElement();
		
		return m_mapheader;
	}
	
	/**
	 * Returns a specific Map Header element parsed from the layout file.
	 * 
	 * @return CBLMapHeader
	 * 			The specific map header element of the Map Header.
	 * 
	 */
	CBLMapHeader GetMapHeaderAt(int seq) {
		
		if(m_maphdrtbl.size() <= seq) {
			m_mapheader = null;
			m_melcurrent = null;
		}else {
			m_mapheader = (CBLMapHeader)m_maphdrtbl.elementAt(seq);
			m_mapeletbl = (Vector)m_maphdrtbl.elementAt(seq+1);
			m_melcurrent = GetFirstMapElement();
		}		
		return m_mapheader;
	}
	
	/**
	 * Returns the first Map Element parsed from the layout file.
	 * 
	 * @return CBLMapElement
	 * 			The first map element of the Map Header.
	 * 
	 */
	CBLMapElement GetFirstMapElement() {
		
		return (CBLMapElement)m_mapeletbl.firstElement();

	}
	
	/**
	 * Returns the Map Element at position parsed from the layout file.
	 * 
	 * @param		thisOne		The desired map entry (1-based).
	 * 
	 * @return CBLMapElement
	 * 			The map element at that position, or null.
	 * 
	 */
	CBLMapElement GetMapElementAt(int thisOne) {
		int realEntry = thisOne-1;
		if(m_mapeletbl == null) 
			return (CBLMapElement)null;
		
		// thisOne is 1-based. Null is returned past the end or before a header has selected a
		// table.
		if(m_mapeletbl.size() < (thisOne))
			return (CBLMapElement)null;
		
		return (CBLMapElement)m_mapeletbl.elementAt(realEntry);
	}
	
	/**
	 * Returns the first FieldDefinition, which is the base definition, of the Map Definition.
	 * 
	 * @param		fmtOpts	A FormatOptions object
	 * @param		cwStatus					(Not Used)
	 * 
	 * @return FieldDef
	 * 			A pointer to the first element of the FieldDefinition.
	 */
	FieldDef  GetFirstFldDefn(FormatOptions fmtOpts, CWReturnStatus cwStatus) {
		String fldname = new String("12345678901234567890123456789012"); /* MapElement name */
		String fldpicture = new String("GROUP(");             /* MapElement picture string */
		int fldlength   = 0;                /* MapElement length */
		int fldnumber   = 0;                /* Relative Field Number */
		int fldlevel    = 0;                /* Field Level within the MapElement */
		int fldalignment = 8;               /* Field Alignment Word/DoubleWord */
		int fldindicator_flag0 = 0;         /* status flag byte 0 */
		int fld_occx    = 0;                                    /* (=aggregate length) */
		Vector fldoadjust = null;
		FieldDefCbl first_CBLFldDefn;                /* pointer to root field definition */     
		
		m_default_fmtOpts = fmtOpts;
		m_parser_field_counter = 1;

		m_current_depth = 0;
		m_aggregate_fldlength = 0;

		CBLMapElement map_ptr;
		CBLMapHeader mhd_ptr;
		mhd_ptr = m_mapheader;
		map_ptr = m_melcurrent;
		// This bounds the number of GetNextFldDefn calls. Each call decrements it, and null is
		// returned once it drops below 1.
		m_field_count = mhd_ptr.nmap-3;
		fldname = new String(mhd_ptr.name);
		fldlength = map_ptr.length;
		fld_occx = fldlength;
		fldnumber = m_parser_field_counter ;
		// For example, length 120 gives the picture "GROUP(120 ) ".
		fldpicture = fldpicture + fldlength + " ) ";
		fldlevel = 1;
		// The root is always a group, and later group tests rely on flag0 0x80.
		fldindicator_flag0 = 0x80;

		// Test for ADJUSTABLE (Table lookups, etc.)
		if( (mhd_ptr.flag & 0x80) == 0x80 ) {
			fldindicator_flag0 |= 0x08;
			fldpicture = fldpicture + " ADJUSTABLE";
		}

		first_CBLFldDefn = new FieldDefCbl( DataType_Enum.FIXEDCHAR, m_default_fmtOpts,
											fldname, 
											fldpicture,
											0, 
											fldlength, 
											fldlength,  /* display length */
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
											0, fldoadjust, 0,
											0, 0,
											0, 0, fld_occx);

		m_parser_field_counter++;

		m_root_CBLFldDefn = first_CBLFldDefn;  // Hold until COMPLETE Tree is built!
		m_parent_Fdef = first_CBLFldDefn;
		m_savelevel_Fdef = first_CBLFldDefn;

		fldnumber++;
		// Field number n always refers to map element n (1-based), and the root is element 1. The
		// duplicate-name check depends on this.
		m_melcurrent = GetMapElementAt(fldnumber);
		
		return first_CBLFldDefn;
	}

	/**
	 * Builds the partial tree portion of  FieldDefinition for a specific Map Definition.
	 * The aggregate tree is not completed at this point and will be completed when
	 * ScanFDefTree is called.
	 * 
	 * @param		cwStatus					(Not Used)
	 * 
	 * @return FieldDef
	 * 			A point to the latest chunk of field definition definition data.
	 */
	FieldDef GetNextFldDefn(CWReturnStatus cwStatus) {
		int   i = 0;                           /* Map table index */
		int	  k = 0;
		String fldname = new String("12345678901234567890123456789012"); /* MapElement name */
		String fldpicture;
		int fldpescision = 0;                    /* Field precision */
		int fldscale = 0;                       /* Field scale */
		int fldlength = 0;                      /* MapElement length */
		int fldDisplaylength = 0;
		int fldnumber   = 0;                    /* Relative Field Number */
		int fldofst             = 0;            /* Field Offset with in the MapElement */
		int flddepth    = 0;                    /* Field Depth within the MapElement */
		int fldlevel    = 0;                    /* Field Level within the MapElement */
		int fldalignment = 0;   /* Field Alignment Word/DoubleWord */
		int fldndimension = 0;  /* Field dimension count */
		Signage_Enum fldsign = Signage_Enum.UNSIGNED;
		int	fldindicator_flag0 = 0; /* status flag */
		int	fldindicator_flag1 = 0; /* status flag */
		int	fldindicator_flag2 = 0; /* status flag */
		int fldindicator_flag3 = 0; /* status flag */
		int fldtype = 0;                        /* Field data type */
		int fld_occx    = 0;                    /* =aggregate length */
		CBLOccurArray ad_ptr;                   /* OCCURS Array map element */

		int	fld_occhibnd = 0;
		int	fld_occmax   = 0;
		int fld_occlobnd = 0;
		int fld_occmin   = 0;
		int fldidx = 0;
		Vector fldoadjust = null;

		CBLMapElement mel_ptr;                  /* map elements scanned for duplicate names */          
		CBLMapElement map_ptr;                  /* map element */ 
		int	rootindicator_flag0;


		FieldDefCbl next_CBLFldDefn;             /* pointer to new field definition */     
		FieldDefCbl bkw_chain;

		map_ptr = m_melcurrent;

		if( m_field_count < 1 ) {
			return (FieldDef)null;
		}

		fldname = new String(map_ptr.oname);
		fldlength = map_ptr.length;
		fldndimension = map_ptr.ndim;

		fldnumber = m_parser_field_counter;
		fldofst = map_ptr.offset;
		flddepth = map_ptr.depth;
		fldlevel = map_ptr.level;
		fldpescision = map_ptr.p;
		fldscale = map_ptr.q;
		fldalignment = map_ptr.alignment;

		/*
		 * Translate the map element flags into field indicator flags.
		 */

		if( (map_ptr.flag & 0x80) == 0x80 ) {
			fldindicator_flag0 |= 0x08;
		}

		if( (map_ptr.flag & 0x40) == 0x40 ) {
			fldindicator_flag0 |= 0x04;
		}


		// The adjustment list is kept only with flag3 0x80, which is the bit ScanFDefTree checks
		// before ScanForOccur walks that list.
		if( (map_ptr.flag & 0x20) == 0x20 ) {
			fldindicator_flag3 |= 0x80;
			fldoadjust = map_ptr.oadjust;
		}

		if( (map_ptr.flag & 0x10) == 0x10 ) {
			fldindicator_flag0 |= 0x80;
		}

		if( (map_ptr.flag & 0x08) == 0x08 ) {
			fldindicator_flag2 |= 0x80;
		}

		if( (map_ptr.flag & 0x04) == 0x04 ) {
			fldindicator_flag1 |= 0x80;
		}

		if( (map_ptr.flag & 0x02) == 0x02 ) {
			fldindicator_flag1 |= 0x10;
		}

		if( (map_ptr.flag & 0x01) == 0x01 ) {
			fldindicator_flag1 |= 0x02;
		}

		// Types 12 and 14 set the same flag0 bit as the ADJUSTABLE map flag.
		if ( map_ptr.type == 12   ||
				map_ptr.type == 14 ) {  
			fldindicator_flag0 |= 0x08;
		}
		/* Look up the data type for the map type */
		for (i=0; cvtType[i][maptype] > 0 && cvtType[i][maptype] != map_ptr.type; i++) ;

		// The lookup stops at the first row with a matching map type or at the terminating row, so
		// an unknown type yields data type 0.
		fldtype = cvtType[i][datatype];
		if (cvtType[i][maptype] == 0) {
			if (cwStatus == null) cwStatus = new CWReturnStatus();
			cwStatus.addMessage(DDefMessageConst.DDEF_COBOL_ERROR_CC099, "DDefParserCbl/GetNextFldDef", "Unidentified Data Type");

		}
		/* pick the entry by field length, then by signedness */
		if( cvtType[i][maptype] == 3 ) {
			// Map type 3 rows come in pairs ordered by size 2, 4, 8. The scan stops at the first
			// pair whose size is at least the field length. The first row of the pair is used only
			// when flag1 0x80 is set, the same bit that forces UNSIGNED below. For example, length
			// 4 gives data type 4 with that bit and 8 without it.
			for (; cvtType[i][mapfldsz] < fldlength; i++) ;
			if ( (fldindicator_flag1 & 0x80) != 0x80) {
				++i;
			}
			fldtype = cvtType[i][datatype];
		}

		fldpicture = map_ptr.ostringd;

		fldsign = Signage_Enum.parse(map_ptr.sign);
		if( (fldindicator_flag1 & 0x80) == 0x80) {
			fldsign = Signage_Enum.UNSIGNED;
		} else if(fldsign == Signage_Enum.UNSIGNED &&
				fldpicture.charAt(0) != 'X' && fldpicture.charAt(0) != 'P' && fldpicture.charAt(0) != 'I') {

			fldsign = Signage_Enum.SIGNIMBEDDED;
			int sep = fldpicture.indexOf("SEPARATE");
			int lead = fldpicture.indexOf("LEADING");

			if(sep != -1) {
				if(lead != -1) {
					fldsign = Signage_Enum.SIGNSEPARATELEADING;
				}else {
					fldsign = Signage_Enum.SIGNSEPARATETRAILING;
				}	
			}else {
				if(lead != -1) {
					fldsign = Signage_Enum.SIGNIMBEDDEDLEADING;
				}
			}
		}

		if (fldname.equals("FILLER")) fldindicator_flag0 |= 0x02;

		/*
		 * Look for another map element with the same name; if found the field
		 * (and the root) is flagged as needing a qualified name.
		 */
		k = 1;
		mel_ptr = GetMapElementAt(k);

		// The scan covers the table up to its end or up to the first element of type 2.
		while( mel_ptr  !=  null && mel_ptr.type  !=  2 ) {
			String melname = new String(mel_ptr.oname);
			// The test k != fldnumber skips the field's own element, which works because field
			// number and element position match.
			if(fldname.equals(melname) && k != fldnumber) {
				fldindicator_flag1 |= 0x01;
				rootindicator_flag0 = m_root_CBLFldDefn.GetFDefFlag0();
				rootindicator_flag0 |= 0x01;
				m_root_CBLFldDefn.SetFDefFlag0(rootindicator_flag0);
				break;
			}
			++k;
			mel_ptr = GetMapElementAt(k);
		}
		/*
		 * Copy the OCCURS bounds from the array descriptor.
		 */
		if((map_ptr.ndim) > 0) {
			ad_ptr = map_ptr.oarrayd;
			fld_occhibnd = ad_ptr.hbound;
			fld_occmax   = ad_ptr.hmax;
			fld_occlobnd = ad_ptr.lbound;
			fld_occmin   = ad_ptr.lmin;
			fld_occx     = ad_ptr.size;
			fldndimension   = ad_ptr.range;
			fldidx = 1;
			if (m_default_fmtOpts != null && m_default_fmtOpts.GetFormatAsXML()) {
				fldindicator_flag3 |= 0x10;
			} else {
				rootindicator_flag0 = m_root_CBLFldDefn.GetFDefFlag0();
				rootindicator_flag0 |= 0x10;
				m_root_CBLFldDefn.SetFDefFlag0(rootindicator_flag0);
			}

		}

		// A group (flag0 0x80) sets the aggregate length. Fields without OCCURS then carry the
		// enclosing group's length in OccX, so a child of a 40-byte group gets 40.
		if( (fldindicator_flag0 & 0x80) == 0x80 )  {
			m_aggregate_fldlength = fldlength;
		}

		/*
		 * For a GROUP move the total length to the element created 
		 */
		if( fldndimension==0 )  {
			fld_occx = m_aggregate_fldlength;
		}
		
		next_CBLFldDefn = new FieldDefCbl( DataType_Enum.parse(fldtype),
				m_default_fmtOpts,
				fldname.toString(),
				fldpicture.toString(),
				fldofst,         
				fldlength,                /* storage length */
				fldDisplaylength,         /* display length (set later can not be determined here) */
				fldpescision,
				fldscale, fldsign,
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
				fld_occx  );

		/*
		 * Link the new field into the partial tree.
		 */
		m_parser_field_counter++;

		// When the new field is shallower, climb one level per pass. The ancestor just left
		// becomes the left sibling of the new field, and the aggregate length goes back to that
		// ancestor's length.
		while(m_current_depth > flddepth) {
			m_parent_Fdef = m_savelevel_Fdef;

			if(m_parent_Fdef  ==  null) {
				i=0;
				m_lsibling_Fdef = null;
				i = m_current_depth/i;
			}
			m_current_depth = m_parent_Fdef.GetDepth();
			m_savelevel_Fdef = (FieldDefCbl) m_parent_Fdef.GetParent();
			m_lsibling_Fdef = m_parent_Fdef;
			m_aggregate_fldlength = m_parent_Fdef.GetStorageLength();
		}



		// A deeper field becomes the child of the previous field, even if it is more than one
		// level deeper. An equal-depth field becomes its right sibling. In both cases the new
		// field is kept as m_parent_Fdef, so a deeper field that follows hangs under it.
		if (m_current_depth < flddepth) {
			m_parent_Fdef.SetChild((FieldDef) next_CBLFldDefn);
			next_CBLFldDefn.SetParent((FieldDef) m_parent_Fdef);
			m_savelevel_Fdef = m_parent_Fdef;
			m_parent_Fdef = next_CBLFldDefn;
			m_lsibling_Fdef = next_CBLFldDefn;
		} else if (m_current_depth == flddepth) {
			if(m_lsibling_Fdef != null) {
				m_lsibling_Fdef.SetRightSibling((FieldDef) next_CBLFldDefn);
				next_CBLFldDefn.SetLeftSibling((FieldDef) m_lsibling_Fdef);
			}
			next_CBLFldDefn.SetParent((FieldDef) m_savelevel_Fdef);
			m_lsibling_Fdef = next_CBLFldDefn;
			m_parent_Fdef = next_CBLFldDefn;
		}

		/* Chain OCCURS fields backwards from the root */
		if( map_ptr.ndim > 0 && fld_occmax > 0) {
			bkw_chain = m_root_CBLFldDefn.GetOCCbwkChain();
			m_root_CBLFldDefn.SetOCCbwkChain(next_CBLFldDefn);
			next_CBLFldDefn.SetOCCbwkChain(bkw_chain);
		}

		// Flag2 0x10 is set after construction, so it is written back to the new field.
		// ScanForReDef resolves the name later.
		if( map_ptr.redefines != null) {
			next_CBLFldDefn.SetFDefReDefName(map_ptr.getRedefines());
			fldindicator_flag2 |= 0x10;
			next_CBLFldDefn.SetFDefFlag2(fldindicator_flag2);
		}

		fldnumber++;
		m_melcurrent = GetMapElementAt(fldnumber);
		m_current_depth = flddepth;
		m_field_count--;

		return next_CBLFldDefn;

	}


	/** 
	 * Scan the fully built out tree to 'resolve' the location of each
	 * FieldDefinition.
	 *
	 * @param	theNode	     Pointer to the root node of the Field Defintion tree.
	 * @param   cwStatus     A place to pass error status.
	 * 
	 * @return int  The field number of the last Field in the aggregate.
	 * @throws DDefException 
	 */
	public int ScanFDefTree(FieldDef theNode, CWReturnStatus cwStatus) throws DDefException {
	
		FieldDefCbl theFdef = (FieldDefCbl)theNode;
		boolean recalc_ofsts = false;
		boolean process_duplicate_name = false;

		// Root flag0 0x10 means OCCURS clauses were parsed. They are exploded only when flag3 0x10
		// is clear, since XML formatting sets that bit instead of the root bit.
		if( (theFdef.GetFDefFlag0() & 0x10) == 0x10 ) {
			if( (theFdef.GetFDefFlag3() & 0x10) != 0x10 ) {
				ExplodeOCCURS(theFdef);
			}
		}

		if( (theFdef.GetFDefFlag0() & 0x01) == 0x01 ) {
			process_duplicate_name = true;
		}
		
		// Root flag0 0x08 comes from an ADJUSTABLE header. The running sum below counts every
		// occurrence, so it runs only once the OCCURS are exploded (root flag0 0x10).
		recalc_ofsts = ( theFdef.GetFDefFlag0() & 0x18 ) == 0x18;

		int nxt_fld_ofst = 0;
		int end_fld_ofst = 0;
		int last_field_number = 0;

		while( theFdef != null ) {
			try {
				ScanForReDef(theFdef);
			} catch (DDefException cwe) {
				cwStatus = cwe.getStatus();
				throw cwe;
			}

			if( (theFdef.GetFDefFlag3() & 0x80) == 0x80 ) {
				ScanForOccur(theFdef);
				if (m_occxError != null) {
					CWReturnStatus occxError = m_occxError;
					m_occxError = null;
					throw new DDefException(occxError);
				}
			}

			// Offsets are rebuilt as a running sum of elementary lengths. For example, A of length
			// 4 at 0 puts B at 4, and B of length 6 puts the next field at 10. A redefined field
			// (flag2 0x40) keeps its own offset and resets the sum to it. Groups take the current
			// offset but never advance it. A field outside any redefinition (flag2 0x60 clear)
			// goes on from the furthest end reached, past a shorter redefining item.
			if(recalc_ofsts) {
				if( (theFdef.GetFDefFlag2() & 0x60) == 0 ) nxt_fld_ofst = Math.max(nxt_fld_ofst, end_fld_ofst);
				if( nxt_fld_ofst != theFdef.GetOffset()) {
					if((theFdef.GetFDefFlag2() & 0x40) == 0x40) {
						nxt_fld_ofst = theFdef.GetOffset();					// trust the object data
					}else {
						theFdef.SetOffset(nxt_fld_ofst);
					}
				}
				if( (theFdef.GetFDefFlag0() & 0x80) != 0x80 ) {
					/* 
					 * Only elementary fields advance the offset
					 */

					nxt_fld_ofst += theFdef.GetStorageLength();
				}
				end_fld_ofst = Math.max(end_fld_ofst, nxt_fld_ofst);
			}

			// Only fields marked in flag1 0x01 are requalified, and only when the root records
			// that duplicates exist.
			if( process_duplicate_name && ((theFdef.GetFDefFlag1() & 0x01) == 0x01) ) {	
				ScanForDupFDef(theFdef, 0);
			}
			last_field_number = theFdef.GetFldNumber();

			theFdef = (FieldDefCbl) theFdef.GetNextFDef();
		}
		return last_field_number;

	}

	/**
	 * Mark the children of a redefining group, link a redefining field to the
	 * field it redefines and mark children of redefined or redefining fields.
	 * @param		theFdef		The Field Definition node that will be updated to show the
	 * 							associated re-def objects.
	 * @throws DDefException 
	 */
	void ScanForReDef(FieldDef theFdef) throws DDefException {

		FieldDefCbl redef_children ;
		FieldDefCbl parent ;
		FieldDefCbl fDef = (FieldDefCbl)theFdef;

		int  fldindicator_flag0 = fDef.GetFDefFlag0();
		int  fldindicator_flag2 = fDef.GetFDefFlag2();

		if ( ( fldindicator_flag0 & 0x80 ) == 0x80
				&& ( fldindicator_flag2 & 0x80 ) == 0x80 ) {

			// Every node after a redefining group in GetNextFDef order, up to the group's right
			// sibling, gets flag2 0x02. A group with no right sibling marks through to the end.
			redef_children = (FieldDefCbl)fDef.GetNextFDef();
			while( redef_children != null ) {
				int flg2 = redef_children.GetFDefFlag2();
				flg2 |= 0x02;
				redef_children.SetFDefFlag2(flg2);
				redef_children = (FieldDefCbl)redef_children.GetNextFDef();
				if(redef_children == fDef.GetRightSibling()) redef_children = null;
			}
		}
		/* Resolve the field named in REDEFINES */
		if( ( fldindicator_flag2 & 0x10 ) == 0x10 ) {
			String redef_obj_fld_name = fDef.GetFDefReDefName();
			FieldDefCbl  redef_obj_fdef = (FieldDefCbl)ScanOnRedefiningFDef(redef_obj_fld_name,fDef);
			if(redef_obj_fdef == null) {
				CWReturnStatus rdefError = new CWReturnStatus();
				rdefError.addMessage(DDefMessageConst.DDEF_COBOL_ERROR_CC025, "DDefParserCbl/DDefParserCbl", fDef.GetName());
				throw new DDefException(rdefError);
			}
		}

		/*
		 * Is this a child of a redefined or redefining field?
		 */
		parent = (FieldDefCbl)fDef.GetParent();

		// A child of a redefined field (0x40) or of a marked parent gets 0x20. The mark spreads to
		// all descendants when parents are scanned first.
		if(parent != null && ( (((parent.GetFDefFlag2()) & 0x20) == 0x20)
				|| ( (((parent.GetFDefFlag2()) & 0x40)       == 0x40))) ) {

			fldindicator_flag2 |= 0x20;
			fDef.SetFDefFlag2(fldindicator_flag2);
		}
	}


	/**
	 * Process the OCCURS adjustment objects of a field, resolving its
	 * DEPENDING ON bounds.
	 * @param		theFdef		The Field Definition node that will be updated to show the
	 * 							associated OCCURS objects.
	 */
	void ScanForOccur(FieldDef  theFdef) {
		FieldDefCbl		fDef = (FieldDefCbl)theFdef;
		int fDef_fldindicator_flag3 = 0;
		int fldindicator_flag3 = 0;

		fDef_fldindicator_flag3 = fDef.GetFDefFlag3();
		if( fDef.getOadjust().isEmpty()) 
			return; 
	
		for (Iterator itr = fDef.getOadjust().iterator(); itr.hasNext(); ) {
			CBLRedefObject ro_ptr = (CBLRedefObject)itr.next();
			
			fldindicator_flag3 = 0;

			// Type 128 names the upper DEPENDING ON field and 64 the lower one. Any other entry
			// sets OccHi to the field number + 1.
			switch (ro_ptr.getType()) {
			case 128:
				fDef.SetDepNameHi(ro_ptr.getTarget());
				fldindicator_flag3 |= 0x04;
				ScanDependingOn(128, fDef);
				break;

			case 64:
				fDef.SetDepNameLo(ro_ptr.getTarget());
				fldindicator_flag3 |= 0x02;
				ScanDependingOn(64, fDef);
				break;

			default:
				fDef.SetOccHi(fDef.GetFldNumber() + 1);
				break;
			}  /* end switch */

			/*
			 * If either the upper bound or the lower bound is
			 * governed by a name, mark the bounds as specified.
			 */
			if ((fldindicator_flag3 & 0x04) == 0x04
					|| (fldindicator_flag3 & 0x02) == 0x02) {
				// Bit 0x08 marks the bounds as governed by a name. Bits from all entries are ORed
				// together into flag3.
				fldindicator_flag3 |= 0x08;
			}
			/*
			 * Logical OR all qualities on as you walk the list.
			 */
			fDef_fldindicator_flag3 |= fldindicator_flag3;
		}  /* end for */

		fDef.SetFDefFlag3(fDef_fldindicator_flag3);
		return;
	}

	/**
	 * Scan the right siblings of the current node and locate the redefined
	 * FieldDefinition for the current node. Also set up the link in the
	 * Redefines chain to the redefined node.
	 *
	 * @param 	theFldName 	The name of the redefined Field Definition.
	 * @param 	redef 		The node of the Field Definition of the current node.
	 * @return	FieldDef	The redefined Field Definition, or null.
	 */
	FieldDef ScanOnRedefiningFDef(String theFldName, FieldDef redef) {

		FieldDef fDef = null;
		int				flag1;
		// The redefined field is looked for only among the right siblings of the redefining field,
		// matching on base name.
		for (fDef = redef.GetRightSibling(); fDef != null && ! theFldName.equals(fDef.GetBaseFDefName());
			 fDef = fDef.GetRightSibling()) {
				;
			}
		if(fDef == null) return(fDef);
		FieldDefCbl redef_fDef = (FieldDefCbl) fDef;

		/* Mark the redefined field */
		flag1 =  redef_fDef.GetFDefFlag2();
		flag1 = redef_fDef.GetFDefFlag2();
		flag1 |= 0x40;
		redef_fDef.SetFDefFlag2(flag1);

		/* Link the redefined and the redefining fields */
		redef_fDef.SetLeftSibling(redef);
		((FieldDefCbl)redef).SetFDefReDef(redef_fDef);

		return(fDef);
	}

	/**
	 * Make a qualified name for every field with the same name by climbing
	 * the ancestors (parents) of each match.
	 * 
	 * @param		theFdef		The node whose name is searched for from here on.
	 * @param		dupCount	(Not Used)
	 */
	void ScanForDupFDef(FieldDef  theFdef, int dupCount) {
		FieldDefCbl fDef = (FieldDefCbl)theFdef;
		FieldDefCbl parent;

		String qName;
		String searchName = fDef.GetName();
		String qualifiedName = new String(searchName);

		if (fDef.GetOccMax() > 0) {
			qualifiedName = new String(qualifiedName + "_OCCURS." + qualifiedName);
		}

		// Every later node with the same name is requalified as well, so a later call recomputes
		// the same names.
		while (fDef != null) {
			qName = qualifiedName;

			/*
			 * Search for match on name
			 */

			if (searchName.equals(fDef.GetName())) {
				parent = (FieldDefCbl) fDef.GetParent();

				// The chain of parents' unique names is prefixed until the root, or until a parent
				// that is itself a duplicate, whose unique name is already qualified. The result
				// is like GRP.SUB.NAME, and with OCCURS NAME_OCCURS.NAME.
				while (parent != null && parent.GetFldNumber() > 1) {
					qName = new String(parent.GetUniqueName() + "." + qName);
					if (((parent.GetFDefFlag1()) & 0x01) == 0x01) {
						parent = null;
					} else {
						parent = (FieldDefCbl) parent.GetParent();
					}
				}

				fDef.SetUniqueName(qName);
			}

			fDef = (FieldDefCbl)fDef.GetNextFDef();
		}
		return;
	}

	/**
	 * Search the Field Definition Tree from 'node' onwards and locate
	 * the matching name.
	 *  
	 * @param		theFldName 	The name to be matched.
	 * @param		node		The node from which the search starts.
	 * 
	 * @return 	FieldDef	If null, no match was found, otherwise a pointer
	 * 						to the matching tree node.
	 */
	FieldDef ScanALLFDef(String theFldName, FieldDef node) {
		FieldDef fDef;

		for (fDef = node; fDef != null && !theFldName.equals(fDef.GetBaseFDefName()); fDef = fDef.GetNextFDef()) {
			;
		}

		return (fDef);
	}

	/**
	 * Resolves the DEPENDING ON names of a field to entries in the Field Definition Tree.
	 * 
	 * @param		bounds 		A flag indicating the high (128) or low (64) bound.
	 * @param		theFdef		The Field Definition whose DEPENDING ON is resolved.
	 */
	void ScanDependingOn(int bounds, FieldDef theFdef) {
		FieldDef fDefFWD = theFdef;
		FieldDefCbl fDef = (FieldDefCbl) theFdef;
		String theFldName;

		int depend_flag3;

		if( (bounds & 0x80) == 0x80 ) {
			theFldName = fDef.GetDepNameHi();
		} else if( (bounds & 0x40) == 0x40 ) {
			theFldName = fDef.GetDepNameLo();
		} else {
			return;
		}


		FieldDefCbl dependant_fdef;
		String dependant_fld_name = new String("12345678901234567890123456789012");
		boolean occurrences = true;
		int   dependancy = 0;

		dependant_fld_name = theFldName;
		while( occurrences ) {

			// The search starts at the field itself and then runs forward in GetNextFDef order.
			dependant_fdef = (FieldDefCbl) ScanALLFDef(dependant_fld_name, fDefFWD);

			if(dependant_fdef == null) {
				occurrences = false;
				continue;
			}
			depend_flag3 = dependant_fdef.GetFDefFlag3();
			depend_flag3 |= 0x40;
			dependant_fdef.SetFDefFlag3(depend_flag3);
			//
			//	 Set the high or low Dependent On point to a FieldDef object.
			//
			if(bounds == 128) {
				dependant_fdef.SetDepOnHiFDef(fDef);
				dependant_fdef.SetOccHi(dependant_fdef.GetOccMax());
			} else {
				dependant_fdef.SetDepOnLoFDef(fDef);
			}
			fDef.SetDependantFDef(dependant_fdef);
			dependancy++;

			FieldDefCbl dependant_next = fDef.GetDependantNext();
			if(dependant_next != null) {
				FieldDefCbl dependant_save = null;
				while(dependant_next != null) {
					dependant_save = dependant_next;
					dependant_next = dependant_next.GetDependantNext();
				}
				dependant_save.SetDependantNext(dependant_fdef);
			}else {
				fDef.SetDependantNext(dependant_fdef);
			}

			/*
			 * Resize the enclosing OCCURS groups of the dependant field.
			 * The search for the next dependant field restarts at the
			 * right sibling of the innermost enclosing OCCURS group.
			 */
			FieldDefCbl parental_FDef = (FieldDefCbl) dependant_fdef.GetParent();
			FieldDefCbl restart_FDef = null;
			int    parental_occx;
			int    parental_ndim;
			int    fDef_fldsize = 0;
			while(parental_FDef != null){
				parental_ndim = parental_FDef.GetNdim();
				if(parental_ndim > 0) {
					fDef_fldsize = dependant_fdef.GetStorageLength();
					parental_occx = parental_FDef.GetOccX();
					parental_occx -= fDef_fldsize;
					// One copy of the dependant is replaced by occmax copies in every enclosing
					// array. For example, length 2, occmax 5 and OccX 30 give 30 - 2 + 10 = 38.
					parental_occx += (fDef_fldsize * parental_FDef.GetOccMax());
					parental_FDef.SetOccX(parental_occx);
					if(restart_FDef == null)
						restart_FDef = (FieldDefCbl)parental_FDef.GetRightSibling();
				}
				parental_FDef = (FieldDefCbl)parental_FDef.GetParent();
			}

			/*
			 * Continue the search after the enclosing OCCURS group.
			 */

			if(restart_FDef != null) {
				// The next search starts past the innermost enclosing OCCURS group. A dependant
				// with no enclosing array ends the search after the first match.
				fDefFWD = restart_FDef;
			}else {
				occurrences = false;
			}
		}

		if(dependancy == 0) {
			dependant_fld_name = "Not Found?";
			CWReturnStatus occxError = new CWReturnStatus();
			occxError.addMessage(DDefMessageConst.DDEF_COBOL_ERROR_CC026, "DDefParserCbl/DDefParserCbl", fDef.GetName());
			m_occxError = occxError;
		}

		return;
	}

	/**
	 * Create a clone of this one node so its data can be manipulated to create another
	 * specific instance of the occurs definition. If the node is a group its children
	 * are cloned as well.
	 *  
	 * @param		theFdef		The root of the Field Definition to copy
	 * @param		occidx		Which occurrence this clone will represent.
	 * 
	 * @returns 	FieldDefCbl	A pointer to the cloned node. 
	 */
	FieldDefCbl cloneFDef(FieldDefCbl theFdef, int occidx) {
		FieldDefCbl theField = new FieldDefCbl(theFdef);
		int i_flag0 = theField.GetFDefFlag0();
		int i_idx = theField.GetIdx();

		// Bit 0x20 marks the source of a new occurrence, so the clone's index advances by one and
		// its children are cloned with that index.
		if( (i_flag0 & 0x20) == 0x20) {
			theField.SetIdx(i_idx+1);
		}
		if( (i_flag0 & 0x80) == 0x80) {
			if( (i_flag0 & 0x20) == 0x20 ) {
				cloneFDefGroup(theField, theField.GetEndOfLvl(), i_idx+1);
			} else {
				cloneFDefGroup(theField, theField.GetEndOfLvl(), occidx);
			}
		}

		return theField;
	}

	/**
	 * Clones the family tree under the node 'theFrom' up to the node 'theUntil'
	 * which is usually a sibling of 'theFrom'. 
	 * @param		theFrom		The root of the Field Definition to copy its family.
	 * @param		theUntil	The point in the Field Definition to stop cloning the family.
	 * @param		occidx		Which occurrence the clone will be cloned representing.
	 */
	void cloneFDefGroup(FieldDefCbl theFrom, FieldDef theUntil, int occidx) {
		FieldDefCbl theFprev = null;
		FieldDefCbl theParent;

		// The clone's child links are replaced with fresh clones. The first one becomes the new
		// child, and the rest are linked as siblings until theUntil.
		theParent = theFrom;
		for (FieldDefCbl theField = (FieldDefCbl)theFrom.GetChild();
			theField != null && theField !=  theUntil;
			theField = theField.GetEndOfLvl()) {
				FieldDefCbl theNext = cloneFDef(theField, occidx);

				/*
				 *  the first clone becomes the child of the parent
				 */
				if(theField == (FieldDefCbl) theFrom.GetChild() ) {
					theParent.SetChild((FieldDef) theNext);
				}
				theNext.SetParent((FieldDef)theParent);
				theNext.SetLeftSibling((FieldDef)theFprev);
				if(theFprev != null) {
					theFprev.SetRightSibling((FieldDef)theNext);
				}

				theFprev = theNext;
			}

		return;
	}
	

	/**
	 * Explode the OCCURS clauses into maximum count number of occurrences in their own
	 * right.
	 * @param   	theRoot 	A pointer to the root of the FieldDefinition created via
	 * 						the parser to explode the OCCURs into individual indexed fields.
	 */
	void ExplodeOCCURS(FieldDefCbl theRoot) {
		int occmax;
		int occidx;
		int adjustment;
		FieldDefCbl theField;
		FieldDefCbl theParent;
		FieldDefCbl bkwOCClist;
		FieldDefCbl theClone;
		FieldDefCbl myRightSibling;
		int i_flag0 = 0;
		int occx_adjust;
		int par_occmax;

		for (bkwOCClist = theRoot.GetOCCbwkChain(); bkwOCClist != null;
			bkwOCClist = bkwOCClist.GetOCCbwkChain()) {
				adjustment = 0 ;
				theField = bkwOCClist;
				occmax = theField.GetOccMax();

				// Save my current next
				myRightSibling = (FieldDefCbl)theField.GetRightSibling();

				// Fixed occurrence count: grow the containers by the added occurrences
				if(theField.GetOccHi() == theField.GetOccLo() ) {
					occx_adjust = theField.GetStorageLength();
					// A fixed count grows every container by the extra copies. For example, length
					// 10 with occmax 3 adds 20. Each enclosing array with a variable count adds
					// (its occmax - 1) * length more for the containers above it.
					adjustment = (occmax - 1) * occx_adjust;


					/*
					 * Adjust each container that is affected by the current OCCURS clause.
					 */

					for (theParent = (FieldDefCbl)theField.GetParent();
						theParent != null ;
						theParent =  (FieldDefCbl)theParent.GetParent() ) {
							theField.ReSetGroupSize(adjustment, theParent, theParent.GetEndOfLvl());	//	Reset all containers
							if(theParent.GetNdim() > 0 ) {  	// to manipulate counters based on the number of iterations of the container
								par_occmax = theParent.GetOccMax();
								if(theParent.GetOccHi() != theParent.GetOccLo() ) {
									adjustment += (par_occmax-1) * occx_adjust;
								}
							}
						} // end parent loop
				} // end adjuster

				/*
				 * Clone the field once for every further occurrence and chain the
				 * clones as right siblings.
				 */
				theField = bkwOCClist;
				// Bit 0x20 is set on the source only while it is cloned, so cloneFDef gives the
				// clone the next index. For occmax 3 the chain becomes field, clone 2, clone 3,
				// and then the field's saved right sibling.
				for(occidx = 2; occidx <= occmax; occidx++ ) {
					i_flag0 = theField.GetFDefFlag0();
					i_flag0 |= 0x20;
					theField.SetFDefFlag0(i_flag0);
					theClone = cloneFDef(theField, occidx);
					i_flag0 &= ~0x20;
					theField.SetFDefFlag0(i_flag0);
					
					theField.SetRightSibling(theClone);
					theClone.SetLeftSibling(theField);
					theField = theClone;
					i_flag0 &= ~0x20;
					theField.SetFDefFlag0(i_flag0);
				} // end clone loop

				theField.SetRightSibling(myRightSibling);

			} // end OCC backward loop

		// One last time around to renumber the tree
		m_parser_field_counter = 0;                                            
		ExplodeOCCURSrecurs(theRoot, (FieldDefCbl)null, 0);

		return;
	}

	/**
	 * Renumber the fields, fix their offsets and set their subscripts.
	 * @param   	theFrom 	A pointer to the first node in the FieldDefinition to process.
	 * @param   	theUntil	A pointer to the node in the FieldDefinition that will
	 * 						stop the walk.
	 * @param   	occursNumber	An occurrence index number.
	 */
	void ExplodeOCCURSrecurs(FieldDefCbl theFrom, FieldDefCbl theUntil, int occursNumber) {
		FieldDefCbl theField;
		int i_flag0 = 0;
		int idx = occursNumber;


		for (theField = theFrom;
			theField != null && theField != theUntil;
			theField = theField.GetEndOfLvl()) {

				theField.SetFldNumber(++m_parser_field_counter);             // Renumber
				// Offsets are taken from GetDerivedOffset, which follows the renumbered, exploded
				// tree.
				theField.SetOffset(theField.GetDerivedOffset());             // Fix Offset

				/*
				 * Indexed fields get their subscripts.
				 */
				idx = theField.GetIdx();
				if (idx  >  0) {
					String subscripts = theField.GetDerivedName();
					theField.SetSubScripts(subscripts);
				}


				i_flag0 = theField.GetFDefFlag0();

				// Groups recurse over their children up to their end of level and pass on their
				// index.
				if( (i_flag0 & 0x80) == 0x80) {
					ExplodeOCCURSrecurs((FieldDefCbl)theField.GetChild(), theField.GetEndOfLvl(), idx);
				}

			}

		return;
	}
	
	/**
	 * Retrieves the file name of the Cobol layout file.
	 * 
	 * @return String
	 * 			The file name of the current Cobol layout file.
	 */
	String GetLayoutFileName() {
		return m_fileName;
	}

}
