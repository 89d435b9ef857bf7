/*
 * Groups Connection entries in a named set written under the element tag CONNECTION_SET, with OID,
 * Name and Comment as attributes and the connection list as its only child type.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.entryholder.EntryAttribute;
import com.elnetec.FDM.sharedClasses.entryholder.EntryChild;
import com.elnetec.FDM.sharedClasses.entryholder.ObsoleteValue;

import java.util.ArrayList;
import java.util.List;

abstract public class ConnectionSet extends DataModelListenerContainer
{
	private String _Name ;
	private String _Comment ;

	/**
	 * Starts empty; deleteCONNECTION makes it null, after which getCONNECTION returns null and
	 * addConnection throws NullPointerException until emptyCONNECTION or setCONNECTION supplies a
	 * list.
	 */
	private List<Connection> _CONNECTION = new ArrayList<Connection> ( );


	public String getName ( )
	{
		return _Name ;
	}

	public void setName ( String i_Name )
	{
		_Name = i_Name ;
	}

	@Override
	public String getComment()
	{
		return _Comment ;
	}

	@Override
	public void setComment ( String i_Comment )
	{
		_Comment = i_Comment ;
	}

	public List<Connection> getCONNECTION()
	{
		return _CONNECTION ;
	}

	public void deleteCONNECTION()
	{
		_CONNECTION = null ;
	}

	public void emptyCONNECTION()
	{
		_CONNECTION = new ArrayList<Connection> ( ) ;
	}

	static final EntryAttribute [] entryAttributes =
		{ new EntryAttribute ( "OID", true )
		, new EntryAttribute ( "Name", true )
		, new EntryAttribute ( "Comment" )
		} ;

	@Override
	public EntryAttribute[] getEntryAttributes()
	{
		return entryAttributes ;
	}

	/**
	 * These method-name strings must keep matching getCONNECTION, setCONNECTION and addConnection
	 * below.
	 */
	static final EntryChild [] entryChildren =
		{ new EntryChild ( Connection.class, "getCONNECTION", "setCONNECTION", "addConnection" )
		} ;

	@Override
	public EntryChild[] getEntryChildren()
	{
		return entryChildren ;
	}

	static final ObsoleteValue [] obsoleteValues =
		{
		} ;

	public ObsoleteValue [] getObsoleteValues()
	{
		return obsoleteValues ;
	}

	@Override
	public String getElementTag()
	{
		return "CONNECTION_SET" ;
	}

	/**
	 * Keeps the caller's list itself, not a copy; null becomes a new empty list, so this setter
	 * never leaves the field null.
	 */
	public void setCONNECTION ( List<Connection> cONNECTION )
	{
		if ( cONNECTION != null )
			{
				_CONNECTION = cONNECTION ;
			}
			else
			{
				emptyCONNECTION();
			}
		}

	public void addConnection ( Connection connection )
	{
		getCONNECTION().add( connection ) ;
	}

}
