/*
 * Holds a named message with its text, an optional comparison result and a CProSummaryInfoSet. A
 * null name or text calls setValid(false), and setResults records whether the result it was given
 * is a SetResults. The child table lists Results and SetResults under the same
 * getResults/setResults pair, plus the summary set, so both kinds of result pass through the
 * single _results field.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;
import com.elnetec.dfdm.comparedatamodel.results.AbstractResults;
import com.elnetec.dfdm.comparedatamodel.results.Results;
import com.elnetec.dfdm.comparedatamodel.results.SetResults;

public class Message  extends DataModelBaseWithXML
{
	private String _Name;
	private String _MsgText;
	/**
	 * Declared as AbstractResults so that either a Results or a SetResults can be stored here.
	 */
	private AbstractResults _results;
	/**
	 * Only setResults raises this flag, and nothing here clears it. After a SetResults followed by
	 * a Results, it still reads true.
	 */
	private boolean _isSetResults = false;
	private CProSummaryInfoSet _CProSummaryInfoSet;
	
	public String getName() {
		return _Name;
	}
	public void setName(String Name) {
		this._Name = Name;
		// Only null triggers setValid(false); an empty string is stored without it. No setter
		// calls setValid(true), so a later non-null name does not undo the earlier call.
		if (Name == null) setValid(false);
	}
	public String getMsgText() {
		return _MsgText;
	}
	public void setMsgText(String MsgText) {
		this._MsgText = MsgText;
		if (_MsgText == null) setValid(false);
	}
	
	public AbstractResults getResults() {
		return _results;
	}

	public void setResults(AbstractResults results) {
		// instanceof is false for null, so setResults(null) clears the result but leaves the flag
		// as it was.
		if (results instanceof SetResults) _isSetResults = true;
		this._results = results;
	}

	public CProSummaryInfoSet getCProSummaryInfoSet() {
		return _CProSummaryInfoSet;
	}
	public void setCProSummaryInfoSet(CProSummaryInfoSet SummaryInfoSet) {
		this._CProSummaryInfoSet = SummaryInfoSet;
	}
	
	public boolean isSetResults() {
		return _isSetResults;
	}

	
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	static final EntryAttribute entryAttributes[] = new EntryAttribute[] {
		new EntryAttribute("OID", true),
		new EntryAttribute("Name", true),
		new EntryAttribute("MsgText")
	};
	static final EntryChild entryChildren[] = new EntryChild[] {
		new EntryChild(
			 		   Results.class,
			 		   "getResults",
			 		   "setResults"
					   ),
		new EntryChild(
		 		   SetResults.class,
		 		   "getResults",
		 		   "setResults"
				   ),
		new EntryChild(   
					   CProSummaryInfoSet.class,
					   "getCProSummaryInfoSet",
					   "setCProSummaryInfoSet"
					   )
	};
	
	static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[] {
	};
	/*--------------------------------------------------------------------------*/
	/*---------------------------- static BLOCK --------------------------------*/
	/*--------------------------------------------------------------------------*/
	public EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public EntryChild[] getEntryChildren() { return entryChildren; }
	public ObsoleteValue[] getObsoleteValues() {
		return obsoleteValues;
	}
	/**
	 * Fixed tag string for a message, used by no other class here.
	 */
	public String getElementTag() { return "MSG"; }
}
