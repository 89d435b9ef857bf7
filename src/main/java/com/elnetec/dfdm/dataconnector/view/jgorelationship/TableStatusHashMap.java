/*
 * Keeps a status for each key, holding reachability and an exclusion flag, in a raw HashMap.
 * Writes go through typed put overloads, which create a status or update the stored one in place.
 * The plain get and put return null and store nothing, so reads go through the query methods,
 * which answer false or null for a key with no status.
 */
package com.elnetec.dfdm.dataconnector.view.jgorelationship;

import java.util.HashMap;

@SuppressWarnings({ "unchecked", "rawtypes", "serial" })
public class TableStatusHashMap extends HashMap
{
	
	// True only when a status exists and its reachability is REACHABLE; a missing key or a null
	// reachability gives false.
	public boolean isReachable(Object key)
	{
		Object obj = super.get(key);
		if (obj != null && obj instanceof TableStatus)
		{
			TableStatus tblSt = (TableStatus)obj;
	
			return tblSt.isReachable();
		}
		else
			return false;
	}

	public boolean isExcluded(Object key)
	{
		Object obj = super.get(key);
		if (obj != null && obj instanceof TableStatus)
		{
			TableStatus tblSt = (TableStatus)obj;
	
			return tblSt.isExcluded();
		}
		else
			return false;
	}

	// Unlike put(key, boolean), a key with no status stays absent instead of being created.
	public void setExcluded(Object key, boolean value)
	{
		Object obj = super.get(key);
		if (obj != null && obj instanceof TableStatus)
		{
			TableStatus tblSt = (TableStatus)obj;
	
			tblSt.setExcluded(value);
		}
	}

	public AccessStatus_ENUM getReachable(Object key)
	{
		Object obj = super.get(key);
		if (obj != null && obj instanceof TableStatus)
		{
			TableStatus tblSt = (TableStatus)obj;	
			return tblSt.get_Reachable();
		}
		else
			return null;
	}

	// deny default get and put methods to disallow their use
	public Object get(Object key)
	{
		return null;
	}
	
	public Object put(Object key, Object value)
	{
		return null;
	}

	// specific put methods that should be used in place of the default put method
	// prevents wrong usage of this HashMap
	public Object put(Object key, TableStatus value)
	{
		// Overloads are picked by the argument's static type, so a TableStatus passed as a plain
		// Object reaches the discarding put above instead of this one.
		return super.put(key, value);
	}
	
	// An existing status keeps its exclusion flag and only its reachability changes; a new key
	// starts not excluded. Re-storing the same object returns that object as the previous value.
	public Object put(Object key, AccessStatus_ENUM value)
	{
		TableStatus tblstval = null;
		
		Object obj = super.get(key);
		if (obj != null && obj instanceof TableStatus)
		{
			tblstval = (TableStatus)obj;		
			tblstval.setReachable(value);
		}
		else
		{
			tblstval = new TableStatus(value);
		}
		
		return super.put(key, tblstval);
	}
	
	// Mirror of the reachability put: an existing reachability is kept, while a new key gets
	// REACHABLE together with the given flag.
	public Object put(Object key, boolean bExcluded)
	{
		TableStatus tblstval = null;
		
		Object obj = super.get(key);
		if (obj != null && obj instanceof TableStatus)
		{
			tblstval = (TableStatus)obj;		
			tblstval.setExcluded(bExcluded);
		}
		else
		{
			// We don't know at this time if it is reachable so assume reachable
			tblstval = new TableStatus(AccessStatus_ENUM.REACHABLE, bExcluded);
		}
		
		return super.put(key, tblstval);
	}
	
	public class TableStatus
	{
		private AccessStatus_ENUM _Reachable = null;
		private boolean bExcluded = false;
		
		public TableStatus(AccessStatus_ENUM bReachable)
		{
			_Reachable = bReachable;		
		}

		public TableStatus(AccessStatus_ENUM bReachable, boolean bExcluded)
		{
			_Reachable      = bReachable;
			this.bExcluded  = bExcluded;
		}

		public boolean isExcluded()
		{
			return bExcluded;
		}

		public void setExcluded(boolean excluded)
		{
			this.bExcluded = excluded;
		}

		public boolean isReachable()
		{
			if (_Reachable == AccessStatus_ENUM.REACHABLE)
				return true;
			else
				return false;
		}

		public void setReachable(AccessStatus_ENUM reachable)
		{
			_Reachable = reachable;
		}

		public AccessStatus_ENUM get_Reachable()
		{
			return _Reachable;
		}
	}
}
