/*
 * Abstract data model entry holding only a name and a free-text comment, described to its base
 * class through static metadata arrays: three attributes, no child entries and no obsolete values,
 * under the element tag "RECORD_DEF_NAME".
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

public abstract class RecordDefName extends DataModelBaseWithXML {
	  public String getName() {
			return _Name;
		}


		public void setName(String _Name) {
			this._Name = _Name;
		}
		private String _Name;
	  public String getComment() {
			return _Comment;
		}


		public void setComment(String _Comment) {
			this._Comment = _Comment;
		}
		private String _Comment;
		
		static final EntryAttribute[] entryAttributes = {
			  new EntryAttribute("OID",
					  true),

			  new EntryAttribute("Name",
					  true)
				   ,
			  new EntryAttribute("Comment")
				   	};

	  public EntryAttribute[] getEntryAttributes() {
		    return entryAttributes;
		  }
		/**
		 * Empty, so no nested entries are declared for this type.
		 */
		static final EntryChild[] entryChildren = {
			  };

	 public EntryChild[] getEntryChildren() {
		    return entryChildren;
		  }
		/**
		 * Shared zero-length array, so callers get an empty result rather than null.
		 */
		static final ObsoleteValue[] obsoleteValues = new ObsoleteValue[0];
	  public ObsoleteValue[] getObsoleteValues() {
		    return obsoleteValues;
		  }

	public String getElementTag() {
		return "RECORD_DEF_NAME";
	}

}
