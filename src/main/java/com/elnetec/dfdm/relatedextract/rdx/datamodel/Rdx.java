/*
 * Root RDX element: it has no attributes of its own and holds only a list of Database children,
 * added one at a time through add_DATABASEITEMS. The empty attribute table and the single-entry
 * child table describe this shape to the base class.
 */
package com.elnetec.dfdm.relatedextract.rdx.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.EntryPropertyType_ENUM;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public class Rdx extends DataModelBaseWithXML
{
	public static String CLASS_XML_TAG = "RDX";
    /**
     * Starts empty, so adding works at once. set_DATABASEITEMS replaces the list, and passing null
     * makes a later add fail.
     */
    private List		_DATABASEITEMS = new ArrayList();

    public List get_DATABASEITEMS(){
    	return _DATABASEITEMS;
    }
    public void set_DATABASEITEMS(List _databaseitems){
    	_DATABASEITEMS = _databaseitems;
    }
    public void add_DATABASEITEMS(Database db){
    	_DATABASEITEMS.add(db);
    }

	/**
	 * Empty, because the root element carries no attributes.
	 */
	static final EntryAttribute entryAttributes[] = { 
      	};
	static final EntryChild entryChildren[] = { 
		new EntryChild( Database.class, "get_DATABASEITEMS",
										"set_DATABASEITEMS",
										"add_DATABASEITEMS", true, EntryPropertyType_ENUM.NON_DISPLAYABLE ),
	};

	static final ObsoleteValue	obsoleteValues[] = {} ;

	public	EntryAttribute[] getEntryAttributes() { return entryAttributes; }
	public	EntryChild[] getEntryChildren() { return entryChildren; }
	public	ObsoleteValue[] getObsoleteValues() { return obsoleteValues; }

	public String getElementTag()
	{
		return CLASS_XML_TAG;
	}
}
