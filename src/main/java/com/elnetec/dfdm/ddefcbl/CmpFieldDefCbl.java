package com.elnetec.dfdm.ddefcbl;

import com.elnetec.dfdm.comparedatamodel.specification.Cobol_SignEncoding_ENUM;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFieldType_ENUM;

import java.util.Vector;

/**
 * class CmpFieldDefCbl: CmpFieldDefCbl is utilized in the construction of CWComparison Data Model Instances.
 */

public class CmpFieldDefCbl extends FieldDefCbl
{

/**
* CmpFieldDefCbl Default constructor.
*/
	public CmpFieldDefCbl()
	{
		super();
	}
	
	/**
	 * Passes every argument to the FieldDefCbl constructor unchanged, in the same order.
	 */
	public CmpFieldDefCbl(DataType_Enum type
				, FormatOptions fmtOpts
				, String name
				, String dataDescription
		      	, int offset
		      	, int storageLength
		      	, int displayLength
		      	, int precision
		      	, int qscale
		      	, Signage_Enum sign_val
		      	, SourceLanguage_Enum source_val
		      	, int bitPosition
		      	, int fldnumber
		      	, int lvlnumber
				, int indicatorflag0
				, int indicatorflag1
				, int indicatorflag2
				, int indicatorflag3
		      	, int alignment
		      	, int depth
		      	, int ndimension
		      	, Vector oadjust
		      	, int idx
		      	, int occhibnd
		      	, int occmax
		      	, int occlobnd
		      	, int occmin
		      	, int occx)
	{
		super(type,fmtOpts
			, name
			, dataDescription
			, offset
		    , storageLength
		    , displayLength
		    , precision
		    , qscale
		    , sign_val
		    , source_val
		    , bitPosition
		    , fldnumber
		    , lvlnumber
			, indicatorflag0
			, indicatorflag1
			, indicatorflag2
			, indicatorflag3
		    , alignment
		    , depth
		    , ndimension
		    , oadjust
		    , idx
		    , occhibnd
		    , occmax
		    , occlobnd
		    , occmin
		    , occx);
	}
	
	
/**
* CmpFieldDefCbl: This Constructor copies the Input Field Definition
*
* @param   src		-		Input DefCbl Object.<P>
*/
	public CmpFieldDefCbl(FieldDefCbl src)
	{
		super(src);
	}
	
/**
* addFillerSuffix: appends "_" and the field number to the name
*
* @param   name		-		Input DefCbl Object name.<P>
*/
	private void addFillerSuffix(StringBuffer name)
	{	
		// Example: a name of FILLER with m_fldNumber 7 becomes FILLER_7.
		name.append("_"+ m_fldNumber);
	}
	
	/**
	 * Replaces every "-", ".", "(" and ")" with "_", e.g. CUST-NAME(1) becomes CUST_NAME_1_. Each
	 * replacement keeps the length, so each loop rescans from the start and ends when no
	 * occurrence is left.
	 */
	private void underScoreName(StringBuffer theName)
	{
		int k;

		for (k = theName.indexOf("-"); k != -1; k = theName.indexOf("-"))
			theName.replace(k, k+1, "_");
		
		// can't have a "." in an xml name
		for (k = theName.indexOf("."); k != -1; k = theName.indexOf("."))
			theName.replace(k, k+1, "_");
		
		// can't have a "(" in an xml name
		for (k = theName.indexOf("("); k != -1; k = theName.indexOf("("))
			theName.replace(k, k+1, "_");
		
		// can't have a ")" in an xml name
		for (k = theName.indexOf(")"); k != -1; k = theName.indexOf(")"))
			theName.replace(k, k+1, "_");
	}
	
/**
*  FormatAsXML: Format the Cobol Field Definition as an XML File
*
* @param	cstr - String Buffer
* @param	pRecord - String Buffer
* @param	prtoptions - print options
* @param	ws - Utility class for gennerating the XML <P>
*/
	void FormatAsXML(StringBuffer cstr, StringBuffer pRecord, int prtoptions,GenXMLpersist ws)
	{
		int Pseudo_RecordDEF_Active = 0;
		int fmtoptions = 0;

		
		fmtoptions = 1; 
		fmtoptions = fmtoptions + 32;
		fmtoptions = fmtoptions + 128;
				
		StringBuffer newName = new StringBuffer(m_name);
		
		// The flag0 bit 2 suffix takes precedence over the unique name asked for by print option
		// bit 4.
		if((m_indicator_flag0 & 2) == 2)
		{
			addFillerSuffix(newName);
		}
		else if(((prtoptions & 4) == 4))
		{
			if((m_indicator_flag1 & 1) == 1)
			{
				newName = new StringBuffer(GetUniqueName());	// Make sure unique name
			}
		}
		
		// Runs after the suffix or unique name is chosen, so characters from those are converted
		// too.
		underScoreName(newName);	// underscore the name (replaces characters such as "-")
		
		if ((m_indicator_flag0 & 0x80) == 0x80)
		{
			// These conditions must match the check in ReqController that puts a record on the
			// skipped list. A record that fails them is given no opening tag when print option bit
			// 4 is set.
			if (((m_fldNumber == 1) || ((m_indicator_flag0 & 8) == 8) || 
					(m_occmax > 0) || ((m_indicator_flag2 & 0x80) == 0x80) || 
					((m_indicator_flag2 & 0x40) == 0x40) || 
					((m_indicator_flag2 & 0x20) == 0x20)))
				ws.firstEntry = 1;
			else if (((prtoptions & 4) == 4))
				return;

			// No closing tag is written here. ReqController closes records by depth.
			if (((m_indicator_flag2 & 0x80) == 0x80) || 
				((m_indicator_flag2 & 0x40) == 0x40) || 
				((m_indicator_flag2 & 0x20) == 0x20) || 
					(m_occmax > 0))
				return;		// return for Pseudo record - we want to bracket the children, not 'them' and children.
			else
				cstr.append("<FORMATTED_FILE_META_RECORD Name=\"" + newName + "\" >" );
		}
		else
		{
			if (((m_indicator_flag2 & 0x40) == 0x40) || 
				((m_indicator_flag2 & 0x80) == 0x80))
				Pseudo_RecordDEF_Active++;
		
			// For a non-record entry the parent must be a non-null FieldDefCbl.
			if((((FieldDefCbl)m_parent).GetFDefFlag2() & 0x40) == 0x40)
			{		
				if(((FieldDefCbl)m_parent).GetOccMax() > 0) 
						Pseudo_RecordDEF_Active++;
			}
			
			getFieldXML(cstr, newName);

			if(Pseudo_RecordDEF_Active > 0)
			{
				for(;Pseudo_RecordDEF_Active >0; Pseudo_RecordDEF_Active--)
				{
				}
				return;
			}
		}

	}

	/**
	 * Type codes 0-1 give a string field, 18 a float, 17 zoned decimal, 11 packed and 2-9 binary.
	 * Any other code appends nothing. Each element is written open and then closed at once.
	 */
	private void getFieldXML(StringBuffer cstr, StringBuffer newName) 
	{
		switch(m_type.getType()) 
		{
		case 0:
		case 1:
			{
				cstr.append("<FORMATTED_STRING_META_FIELD ");
				cstr.append(" RealDatatype=\"CHAR\"");
				getBaseMetaFieldData(cstr, newName);
				cstr.append(">" + " ");
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				cstr.append("</FORMATTED_STRING_META_FIELD>"+ DDefMessageConst.SYSTEM_LINE_SEPARATOR);
			}
			break;
		case 18:
			{	
				cstr.append("<COBOL_FLOAT_META_FIELD ");
				getBaseMetaFieldData(cstr, newName);
				
				// A storage length under 5 bytes is reported as COMPUTATIONAL-1, anything longer
				// as COMPUTATIONAL-2.
				if (m_storageLength < 5)
					cstr.append(" RealDatatype=\"COMPUTATIONAL-1\"");
				else
					cstr.append(" RealDatatype=\"COMPUTATIONAL-2\"");

				addNumericFieldMetadata(cstr);
				cstr.append(">" + " ");
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				cstr.append("</COBOL_FLOAT_META_FIELD>" + DDefMessageConst.SYSTEM_LINE_SEPARATOR);
			}
			break;
		case 17:
			{
				cstr.append("<COBOL_DECIMAL_META_FIELD ");
				cstr.append("RealDatatype=\"ZONED DECIMAL\"");
				getBaseMetaFieldData(cstr, newName);
				addNumericFieldMetadata(cstr);
				cstr.append(">" + " ");
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				cstr.append("</COBOL_DECIMAL_META_FIELD>"+ DDefMessageConst.SYSTEM_LINE_SEPARATOR);
			}
			break;
		case 11:
			{
				cstr.append("<COBOL_PACKED_META_FIELD ");
				cstr.append(" RealDatatype=\"COMPUTATIONAL-3\"");
				getBaseMetaFieldData(cstr, newName);
				addNumericFieldMetadata(cstr);
				cstr.append(">" + " ");
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				cstr.append("</COBOL_PACKED_META_FIELD>"+ DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				break;
			}
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			{
				cstr.append("<COBOL_DECIMAL_META_FIELD ");
				cstr.append(" RealDatatype=\"COMPUTATIONAL\"");
				getBaseMetaFieldData(cstr, newName);
				cstr.append(" Binary=\"True\"");
				addNumericFieldMetadata(cstr);
				cstr.append(">" + " ");
				cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				cstr.append("</COBOL_DECIMAL_META_FIELD>"+ DDefMessageConst.SYSTEM_LINE_SEPARATOR);
				break;
			}
		default:
			break;
		}
	}
	
	/**
	 * Builds the subscript suffix, outermost dimension first. For own idx 3 under a dimensioned
	 * parent with idx 2, "_3" becomes "L3" and then "_2L3". When no dimension is found the result
	 * is just "_".
	 */
	String GetDerivedName()
	{
		int dim_count = 0;
		FieldDefCbl parental_FDef = null;
			
		StringBuffer subscripts = new StringBuffer();
		int parental_ndim, parental_idx = 0;
	 
		if (m_ndimension > 0)
		{
			// The buffer is still empty here, so this gives "_" plus m_idx.
			subscripts = new StringBuffer("_" + m_idx + subscripts.toString());
			dim_count++;
		}

		for (parental_FDef = (FieldDefCbl) m_parent; parental_FDef != null; parental_FDef = (FieldDefCbl) parental_FDef.GetParent())
		{
			parental_ndim = parental_FDef.GetNdim();
			
			if (parental_ndim > 0)
			{
				parental_idx = parental_FDef.GetIdx();
					
				if (dim_count > 0)
					subscripts.replace(0, 1, "L");	// added in as L1	
				
				subscripts = new StringBuffer("_" + parental_idx + subscripts.toString()); 
				dim_count++;
			}
		}
		
		if (dim_count == 0)
			subscripts = new StringBuffer("_" + subscripts.toString());

		return(subscripts.toString());
	}	

	
	/**
	 * This appends to the caller's name buffer, so the subscripts stay on newName. They are added
	 * when m_subscripts is missing from the name or found only at position 0.
	 */
	private void getBaseMetaFieldData(StringBuffer buffer, StringBuffer name)
	{
		if(m_idx > 0)
			if (name.indexOf(m_subscripts) <= 0)
				name.append(m_subscripts);	// our index subscripts
		
		buffer.append(" FieldName=\"" +  name + "\"");
		
		// REDEFINES takes precedence over OCCURS, and OCCURS over COBOL. The OCCURS test reads the
		// parent, which must be non-null.
		if(((m_indicator_flag2 & 0x20) == 0x20) || 
		   ((m_indicator_flag2 & 0x40) == 0x40))
		{
			FormattedFieldType_ENUM formatType = FormattedFieldType_ENUM.REDEFINES;
			buffer.append(" FormatType=\"" + formatType.toString() +"\"");	
		}
		else if((m_occmax > 0) || (((FieldDefCbl)GetParent()).m_occmax > 0))
		{
			FormattedFieldType_ENUM formatType = FormattedFieldType_ENUM.OCCURS;
			buffer.append(" FormatType=\"" + formatType.toString() +"\"");	
		}
		else
		{
			FormattedFieldType_ENUM formatType = FormattedFieldType_ENUM.COBOL;
			buffer.append(" FormatType=\"" + formatType.toString() +"\"");	
		}
			
		buffer.append(" FieldOffset=\"" +  m_offset + "\"");
		buffer.append(" FieldSize=\"" +  m_storageLength + "\"");
	}
	
	private void addNumericFieldMetadata(StringBuffer buffer)
	{
		// The sign type's text must be a name that Cobol_SignEncoding_ENUM.parse accepts.
		Cobol_SignEncoding_ENUM sign = Cobol_SignEncoding_ENUM.parse(m_dataType.GetSignType().toString());
		
		buffer.append(" SignEncoding=\"" +  sign.toString() + "\"");
		buffer.append(" Sign=\"" +  sign.getSign() + "\"");
		buffer.append(" DecimalDigits=\"" +  m_dataType.GetScale() + "\"");
		buffer.append(" Precision=\"" +  m_dataType.GetPrecision() + "\"");
		
		// True only when scale is above 0 and the description contains a '.'. With scale 2 and no
		// '.', the result is False.
		if((m_dataType.GetScale() > 0) && (m_dataDescription.indexOf('.') != -1))
			buffer.append(" ExplicitDecimal=\"True\"");
		else		
			buffer.append(" ExplicitDecimal=\"False\"");	
	}


/**
*	ReqController:	driver method before dispatching request to Controller
*
* @param   theRequest - Request 
* @param	cstr - String Buffer
* @param	pRecord - String Buffer
* @param	prtoptions - print options
* @param	ws - Utility class for gennerating the XML <P>
* @exception		-		DDefException
*/
	void ReqController(int theRequest, StringBuffer cstr, StringBuffer pRecord, int prtoptions,GenXMLpersist ws) throws DDefException
	{
		// Only for the first field, with flag0 bit 8 and print option bit 2. Flag3 bit 0x20 is
		// cleared before ReAlignODO, and any DDefException it throws reaches the caller.
		if (((m_indicator_flag0 & 8) == 8) && ((prtoptions & 2) == 2) && (m_fldNumber == 1))
		{
			m_indicator_flag3 = (m_indicator_flag3 & ~0x20);
			try
			{
				ReAlignODO(this, pRecord);
			}
			catch (DDefException e)
			{
				throw e;
			}
		}

		
		switch (theRequest)
		{
			case 1:	// display request
			{	
				// The column header is written once, before field number 1. Its layout depends on
				// print option bit 2.
				if (m_fldNumber == 1)
				{
					cstr.append(DDefMessageConst.SYSTEM_LINE_SEPARATOR);
					
					if((prtoptions & 2) != 2)
						cstr.append("----Field Name----------------- Picture    Fld  Start    End  Length"
								+ DDefMessageConst.SYSTEM_LINE_SEPARATOR);
					else
						cstr.append("----Field Name----------------- Picture ----+----1----+----2----+----3----+----4"
								+ DDefMessageConst.SYSTEM_LINE_SEPARATOR);	
				}
				
				StringBuffer vstr = new StringBuffer();
				DisplayInfo(vstr, pRecord, prtoptions); 
				cstr.append(vstr.toString());
			}
			break;
			case 2:	// XML request
			{	
			    String blankstring = getSpaces(80);
		    	StringBuffer blanks = new StringBuffer(blankstring);

		    	int last_skipped_level = 0;

				// Unwinds one level per pass until the tracking depth reaches this entry's depth.
				// Example: with tracking_depth 3, m_depth 1 and an empty skipped list, closing
				// tags are written at indents 9 and 6, and tracking_depth ends at 1.
				if (m_depth < ws.tracking_depth)
				{	
					// adjust tracking level - since we could have multiple level adjustments
					do
					{
						if (!(ws.m_skipped_level_list.isEmpty()))// list is not empty 
						{
							Integer last_skipped_entry = ws.m_skipped_level_list.get(ws.m_skipped_level_list.size()-1);
							last_skipped_level = last_skipped_entry.intValue();
						}
						
						blanks = new StringBuffer(blankstring);
						// The indent is 3 blanks per level. The 80-blank source covers depths up
						// to 26.
						int indent = ws.tracking_depth * 3;
						blanks.setLength(indent);
			
						if ((ws.m_skipped_level_list.isEmpty()) || (last_skipped_level != ws.tracking_depth))
						{
							cstr.append(blanks + "</FORMATTED_FILE_META_RECORD>" + DDefMessageConst.SYSTEM_LINE_SEPARATOR);
							
						}
						else
							ws.m_skipped_level_list.remove(ws.m_skipped_level_list.size()-1);
						
						ws.tracking_depth--;	
										
					} while (m_depth < ws.tracking_depth);
				}
				
				if ((m_indicator_flag0 & 0x80) == 0x80)
				{
					// Every record entry raises the depth. A record that FormatAsXML leaves
					// without an opening tag is pushed on the skipped list; a condensed one is
					// also marked with flag0 bit 0x40.
					ws.tracking_depth++;

					if ((m_fldNumber == 1) || (m_occmax > 0) || 
						((m_indicator_flag0 & 8) == 8) || 
					    ((m_indicator_flag2 & 0x80) == 0x80) || 
					    ((m_indicator_flag2 & 0x40) == 0x40) || 
					    ((m_indicator_flag2 & 0x20) == 0x20) ||
					    ((prtoptions & 4) != 4))
					{
						// A pseudo record (OCCURS or REDEFINES) gets no opening tag.
						if ((m_occmax > 0) || ((m_indicator_flag2 & 0xE0) != 0))
							ws.m_skipped_level_list.add(new Integer(ws.tracking_depth));
					}
					else
					{
						m_skipped_entry = new Integer(ws.tracking_depth);
						ws.m_skipped_level_list.add(m_skipped_entry);
						
						m_indicator_flag0 = (m_indicator_flag0 | 0x40);
					}
				}
				
				FormatAsXML(cstr, pRecord, prtoptions, ws);

				// This entry ends a branch, so the depth is unwound to the next entry's depth, or
				// to 0 when there is none. Matching skipped levels are popped, and the other levels
				// are closed here, except the outermost, which is closed after the last entry.
				if ((m_child == null) && (m_rightSibling == null))
				{
					FieldDefCbl  nextfdef = (FieldDefCbl) GetNextFDef();						

					int next_depth = 0;
					if (nextfdef != null)
					{
						next_depth = nextfdef.GetDepth();
					}
	
			    	do {
			    		// Guards the do-while, which runs at least once, so the depth never drops
			    		// below 0.
			    		if (ws.tracking_depth > 0)
			    		{
							blanks = new StringBuffer(blankstring);
							int indent = ws.tracking_depth * 3;
							blanks.setLength(indent);
							
							last_skipped_level = 0;
							if (!(ws.m_skipped_level_list.isEmpty()))// list is not empty 
							{
								Integer last_skipped_entry = ws.m_skipped_level_list.get(ws.m_skipped_level_list.size()-1);
								last_skipped_level = last_skipped_entry.intValue();
							}

							
							if (ws.tracking_depth == last_skipped_level)
							{
								ws.m_skipped_level_list.remove(ws.m_skipped_level_list.size()-1);
							}
							else if ((nextfdef != null) || (ws.tracking_depth > 1))
							{
								cstr.append(blanks + "</FORMATTED_FILE_META_RECORD>" + DDefMessageConst.SYSTEM_LINE_SEPARATOR);
							}

				    		ws.tracking_depth--;
			    		}
			    		
			    	} while (next_depth < ws.tracking_depth);
			    	
			    	if (nextfdef == null)
					{
						// After the last entry, the outermost record is closed with no indent.
						cstr.append("</FORMATTED_FILE_META_RECORD>" + DDefMessageConst.SYSTEM_LINE_SEPARATOR);		
					}
				}
			}
			break;
			default:
				break;
		}
	}
}
