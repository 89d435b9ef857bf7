/*
 * Groups DataServer entries under a named, commented set. As a DataModelListenerContainer, its
 * add, update and delete dispatch walks the DATASERVER list through the child descriptor below.
 * The list starts empty; emptyDATASERVER and a null argument to setDATASERVER reset it to a fresh
 * list, while deleteDATASERVER leaves it null.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

public abstract class DataServerSet extends DataModelListenerContainer
	{
		public String getName()
			{
				return _Name;
			}

		public void setName( String _Name )
			{
				this._Name = _Name;
			}

		public String getComment()
			{
				return _Comment;
			}

		public void setComment(String _Comment)
			{
				this._Comment = _Comment;
			}

		public List<DataServer> getDATASERVER()
			{
				return _DATASERVER;
			}

        public void deleteDATASERVER()
            {
                _DATASERVER = null;
            }
            
        public void emptyDATASERVER()
            {
                _DATASERVER = new ArrayList<DataServer>();
            }
            
        /**
         * A null argument is replaced by a new empty list, so this setter never stores null; only
         * deleteDATASERVER does.
         */
        public void setDATASERVER(List<DataServer> _DATASERVER)
            {
                if(_DATASERVER != null)
                {
                    this._DATASERVER = _DATASERVER;
                }
                else
                {
                    emptyDATASERVER();
                }
            }

		/**
		 * Appends through getDATASERVER, so it writes into whatever list is current, including one
		 * the caller handed to setDATASERVER.
		 */
		public void addDataServer(DataServer DATASERVER)
			{
				this.getDATASERVER().add(DATASERVER);
			}

		private String				_Name;
		private String				_Comment;
		private List<DataServer>	_DATASERVER = new ArrayList<DataServer>();

		static final EntryAttribute[] entryAttributes =
			{
				new EntryAttribute("OID", true),
				new EntryAttribute("Name", true),
				new EntryAttribute("Comment")
			};

		/**
		 * The single child descriptor; its getter, setter and adder names match the three list
		 * methods above, and renaming any of them requires changing the strings here.
		 */
		static final EntryChild[] entryChildren =
			{
			    new EntryChild(DataServer.class, "getDATASERVER", "setDATASERVER", "addDataServer" )
			};
            
        static final ObsoleteValue [] obsoleteValues = new ObsoleteValue[0];

		public EntryAttribute[] getEntryAttributes()
			{
				return entryAttributes;
			}


		public EntryChild[] getEntryChildren()
			{
				return entryChildren;
			}


		public ObsoleteValue [] getObsoleteValues()
			{
				return obsoleteValues;
			}
	

		public String getElementTag()
			{
				return "DATA_SERVER_SET";
			}
	}
