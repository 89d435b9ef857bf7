/*
 * Keeps a sorted index from dotted qualified names to named model entries, and builds, queries and
 * prunes it. Names come from walking an entry's parent chain; a field directly under a variable
 * set gets its bare name, and param sets are left out of a param's name. The index is filled
 * either by a reflective walk from a project over underscore fields and their getters, or by a
 * walk over public no-argument getters that return model entries or lists. Removing a name also
 * drops every name nested under it, which relies on the sorted keys.
 */
package com.elnetec.dfdm.datamodel;

import com.elnetec.FDM.sharedClasses.datamodel.IDataModelEntry;
import com.elnetec.dfdm.ExpressionParser.ExpressionModel.IModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class AbstractBaseDataModel implements IModel{
	/**
	 * Sorted keys put a name before the names nested under it, e.g. "A" before "A.B", so removal
	 * can start its scan at the name with tailMap.
	 */
	private TreeMap<String,Object> nameObjRefMap = new TreeMap<String,Object>();
	public AbstractBaseDataModel(){
	}

	public void clearNameObjRefMap(){
		nameObjRefMap.clear();
	}

	public Set<String> getNameMapKeySet(){
		return nameObjRefMap.keySet();
	}
	public Map<String, Object> getNameObjRefMap(){
		// Returns the live index, not a copy, so changes made by a caller show up in later
		// lookups.
		return nameObjRefMap;
	}
	
	public void reset() {
		clearNameObjRefMap();
	}
	/** return the IDataModelNamedEntry Object registered under the
	 * fully qualified name of the given entry.
	 */
	public IDataModelNamedEntry getObjectByQualifiedName(IDataModelNamedEntry dataModelEntry) {
		// A null entry gives null; otherwise the lookup finds whatever is registered under the
		// entry's name, which need not be the same instance.
		if(dataModelEntry != null) {
			String strQualifiedName = getQualifiedName(dataModelEntry);
			return getObjectByQualifiedName(strQualifiedName);
		}
		return null;
	}
	
	/** return IDataModelNamedEntry Object when its fully qualified name
	 * is passed.
	 */
	public IDataModelNamedEntry getObjectByQualifiedName(String strFullyQualifiedName) {
		if(strFullyQualifiedName != null) {
			return (IDataModelNamedEntry)nameObjRefMap.get(strFullyQualifiedName);
		}
		return null;
	}
	
	public void putInNameObjRefMap(IDataModelNamedEntry dataModelEntry){
			String strFullyQualifiedName = getQualifiedName(dataModelEntry);
			// The first entry registered under a name wins and later ones are ignored, unlike the
			// overwriting puts used by the map builders.
			if(!nameObjRefMap.containsKey(strFullyQualifiedName)) {
					nameObjRefMap.put(strFullyQualifiedName,dataModelEntry);
					
			}
	}
	
	public void removeFromNameObjRefMap(IDataModelNamedEntry dataModelEntry){
			String strQualifiedName = getQualifiedName(dataModelEntry);
			removeFromNameObjRefMap(strQualifiedName);
	}
	
	
	/**
	 * Drops the exact name and any key starting with the name plus a dot: removing "A.B" drops
	 * "A.B" and "A.B.C" but keeps "A.BX". Keys are copied to an array first so the map can be
	 * changed inside the loop.
	 */
	public void removeFromNameObjRefMap(String strFullyQualifiedName){
		Map<String, Object> sortedMap = nameObjRefMap.tailMap(strFullyQualifiedName);
		String strTerminatedName = strFullyQualifiedName.concat(".");
		Object keyList[] = sortedMap.keySet().toArray();
		for(int x = 0; x < keyList.length; x++) {
			String key = keyList[x].toString();
			if(key.equals(strFullyQualifiedName) || key.startsWith(strTerminatedName)) {
				nameObjRefMap.remove(key);
			}
		}
	}
	
	public static String getQualifiedName(Object obj){
		String qualifiedName = "";
		IDataModelNamedEntry currEntry = null;
		// Null, or an object that is not a named entry, yields the empty string.
		if (obj != null){
			qualifiedName = "";
			if(obj instanceof IDataModelNamedEntry){
				currEntry = (IDataModelNamedEntry) obj;
				//if obj is Field and has Parent as
				//VariableSet, then we dont need to encode
				//the parent name to create fully qualified name
				if(currEntry instanceof Field && currEntry.getParent() instanceof VariableSet) {
					return currEntry.getName();
				}
				boolean first = true;
				// Prepends each ancestor's name with a dot and stops at the first parent that is
				// not a named entry: C under B under A gives "A.B.C". For a Param, ParamSet
				// ancestors are skipped, so param p in set S under Q gives "Q.p".
				while (currEntry != null){
					String name = currEntry.getName();
					boolean skip = false;
					if(obj instanceof Param){
						if(currEntry instanceof ParamSet){
							skip = true;
						}
					}
					if(!skip){
						if(first){
							qualifiedName = name + qualifiedName;
						} else {
							qualifiedName = name + "." + qualifiedName;
						}
						first = false;
					}
					if(currEntry.getParent() instanceof IDataModelNamedEntry){
						currEntry = (IDataModelNamedEntry)currEntry.getParent();
					} else {
						currEntry = null;
					}
				}
				qualifiedName = qualifiedName.trim();
			}
		}
		return qualifiedName;
	}

	protected boolean isDataModelSubclass(@SuppressWarnings("rawtypes") Class cls) {
		return AbstractBaseDataModel.class.getPackage().equals(cls.getPackage());
	}
	
	@SuppressWarnings("unchecked")
	public Class<? extends Object> getJAXBClass(Object obj) {
		if(obj == null) {
			return null;
		}
		Class<? extends Object> retClass = obj.getClass();
		// Walks up from the runtime class and returns the first class in this package, so a
		// subclass declared elsewhere is handled as its model superclass; if none qualifies, the
		// runtime class is returned.
		for(Class cls = retClass; cls != null; cls = cls.getSuperclass()) {
			if(isDataModelSubclass(cls)) {
				retClass = cls;
				break;
			}
		}
		return retClass;
	}
	
	@SuppressWarnings("unchecked")
	public void buildQualifiedNameMap(IProject project) {
		class NamedEntry{
			/**
			 * Recursion continues only through named entries. Each is stored under its qualified
			 * name, replacing any earlier value. Every field declared on its package class whose
			 * name starts with an underscore is then read through the matching getter, e.g. _FIELD
			 * through getFIELD. Lists are walked element by element, and a field with no such
			 * getter, or one that fails, is skipped.
			 */
			void buildQualifiedNameMap(Object obj){
				
				if(!(obj instanceof IDataModelNamedEntry)) {
					return; // not a named object
				}
				nameObjRefMap.put(getQualifiedName(obj), (IDataModelNamedEntry)obj);
				Class cls = getJAXBClass(obj);

				java.lang.reflect.Field fld[] = cls.getDeclaredFields();
				for(int i=0; i < fld.length; i++ ) {
					String propName = new String(fld[i].getName());
					if( propName.startsWith("_")) {
						propName = propName.substring(1);
					} else {
						continue; // skip
					}
					Object ret = null;
				
					try {
						// getDeclaredMethod finds only getters declared on that class itself, not
						// inherited ones.
						Method m1 = cls.getDeclaredMethod("get"+propName,null);
						ret = m1.invoke(obj, null);
					} catch (NoSuchMethodException e) {
						continue;
					} catch (IllegalAccessException e) {
						continue;
					} catch (InvocationTargetException e) {
						continue;
					}
					
					if(ret instanceof List){
						List<?> list = (List<?>)ret;
						Iterator<?> itr = list.iterator();
						while (itr.hasNext()){
							Object elem = itr.next();
							buildQualifiedNameMap(elem);
						}
					} else if(ret != null){
						buildQualifiedNameMap(ret);
					}
				}
			}
		}
		(new NamedEntry()).buildQualifiedNameMap(project);
	}
	
	private void initializeNameObjRefHashMap(IDataModelNamedEntry dataModelEntry, 
			Map<String, Object> map)
	{	
		if(map.size() == 0 && 
				!(dataModelEntry.getParent() instanceof IProject) &&
				!(dataModelEntry.getParent() instanceof AbstractBaseDataModel)) {
			// start from the parent entry so that the map also holds
			// the entries of the parent's other children
			dataModelEntry = (IDataModelNamedEntry)dataModelEntry.getParent();
		}
		String qualifiedName = getQualifiedName(dataModelEntry);
		// The start entry is stored under its full qualified name; entries reached below it are
		// stored through hashMap.
		map.put(qualifiedName,dataModelEntry);
		buildNameObjRefHashMap(dataModelEntry, map,"");
	}
	
	private void initializeNameObjRefHashMap(List<? extends IDataModelNamedEntry> dataModelEntryList, 
			Map<String, Object> map)
	{	
		IDataModelNamedEntry dataModelEntry = null;
		String dataModelEntryQualifiedName = null;
			
		for (int i = 0; i < dataModelEntryList.size(); i++){
			dataModelEntry = (IDataModelNamedEntry) dataModelEntryList.get(i);
			dataModelEntryQualifiedName = getQualifiedName(dataModelEntry);
			map.put(dataModelEntryQualifiedName, dataModelEntry);
			buildNameObjRefHashMap(dataModelEntry, map,"");
		}	
	}

	public void buildNameHashMap(IDataModelNamedEntry dataModelEntry){
		// A variable set is indexed through its fields, each named bare by getQualifiedName,
		// instead of through the set itself.
		if(dataModelEntry instanceof VariableSet){
			VariableSet variableSet = (VariableSet) dataModelEntry;	
			List<Field> fieldList = variableSet.getFIELD();
			initializeNameObjRefHashMap(fieldList, nameObjRefMap);
		} else {
				initializeNameObjRefHashMap(dataModelEntry, nameObjRefMap);
		}
	}

	public Object buildNameObjRefHashMap(Object dataModelEntry,Map<String, Object> map, String strFrom)
	{
		Class<? extends Object> cls = getJAXBClass(dataModelEntry);
		// getMethods returns every public method, inherited ones included, in no set order; only
		// no-argument getters whose return type is a model entry or a List are invoked, and ones
		// that throw count as returning null.
		Method method[] = cls.getMethods();
		Object ret = null;
		for (int idx = 0; idx < method.length; idx++){
			ret = null;
			String str = method[idx].getName();
			if(str.startsWith("get")){
				if(method[idx].getParameterTypes().length > 0) {
					continue;
				}
				
				@SuppressWarnings({ "rawtypes" })
				Class retClass = method[idx].getReturnType();
				if(IDataModelEntry.class.isAssignableFrom(retClass) ||
					List.class.isAssignableFrom(retClass))
				{
					try {
						ret = method[idx].invoke(dataModelEntry);
					} catch (InvocationTargetException e) {
					} catch (IllegalAccessException e) {
					}
				}
				if(ret != null) {
					hashMap(ret, map, strFrom);
				}
			}
		}
		// ret holds only the result for the last method in the array, so that result is returned
		// when non-null and the entry itself otherwise.
		if(ret != null) {
			return ret;
		}
		return dataModelEntry;
	}
	
	private void hashMap(Object object, Map<String, Object> map, String strFrom) {
		Object obj = null;
		// Lists are flattened, so each element, including those of nested lists, is handled on its
		// own.
		if(object instanceof List){
			List<?> list = (List<?>)object;
			ListIterator<?> itr = list.listIterator();
			while (itr.hasNext()){
				obj = itr.next();
				hashMap(obj, map, strFrom);
			}
			return;
		}
		if (object != null){
			// Children are indexed before the object itself. An object whose partly qualified name
			// is empty, such as a non-named one, is walked but not stored. A stored name replaces
			// any earlier value.
			String strQualifiedName = getPartlyQualifiedName(object, strFrom);
				if(strQualifiedName.equals("")){
					buildNameObjRefHashMap(object, map, strFrom);
				} else {
					buildNameObjRefHashMap(object, map, strFrom);
					map.put(strQualifiedName, object);
				}
		}
		
	}
	
	public static String getPartlyQualifiedName(Object obj, String uptoClsName){
		// The object must be non-null, since its class is read at once.
		Class<? extends Object> cls = obj.getClass();
		String qualifiedName = "";
		IDataModelNamedEntry currEntry = null;
		if(obj instanceof IDataModelNamedEntry){
			currEntry = (IDataModelNamedEntry) obj;
			//if obj is Field and has Parent as
			//VariableSet, then we dont need to encode
			//the parent name to create fully qualified name
			if(currEntry instanceof Field && currEntry.getParent() instanceof VariableSet) {
				return currEntry.getName();
			}
			boolean first = true;
			String clsName = cls.getName();
			while (currEntry != null){
				// Stops before adding the first entry whose runtime class name equals uptoClsName.
				// hashMap passes the empty string, which no class name matches, so the full name
				// is built there. If parent B of entry C has that class name, the result is just
				// "C".
				if(clsName.equals(uptoClsName)) {
					break;
				}
				String name = currEntry.getName();
				boolean skip = false;
				if(obj instanceof Param){
					if(currEntry instanceof ParamSet){
						skip = true;
					}
				}
				if(!skip){
					if(first){
						qualifiedName = name + qualifiedName;
					} else {
						qualifiedName = name + "." + qualifiedName;
					}
					first = false;
				}
				if(currEntry.getParent() instanceof IDataModelNamedEntry){
					currEntry = (IDataModelNamedEntry)currEntry.getParent();
					cls = currEntry.getClass();
					clsName = cls.getName();
				} else {
					currEntry = null;
				}
			}
			qualifiedName = qualifiedName.trim();
		}
		return qualifiedName;
	}
	
	public static String getPartlyQualifiedName(Object obj, Class<?> uptoClass){
		Class<? extends Object> cls = obj.getClass();
		String qualifiedName = "";
		IDataModelNamedEntry currEntry = null;
		if(obj instanceof IDataModelNamedEntry){
			currEntry = (IDataModelNamedEntry) obj;
			//if obj is Field and has Parent as
			//VariableSet, then we dont need to encode
			//the parent name to create fully qualified name
			if(currEntry instanceof Field && currEntry.getParent() instanceof VariableSet) {
				return currEntry.getName();
			}
			boolean first = true;
			while (currEntry != null){
				// Stops at the first entry whose class is uptoClass or a subtype of it; if obj
				// itself matches, the result is empty, and a null uptoClass builds the full name.
				if(uptoClass != null && uptoClass.isAssignableFrom(cls)){
					break;
				}
				String name = currEntry.getName();
				boolean skip = false;
				if(obj instanceof Param){
					if(currEntry instanceof ParamSet){
						skip = true;
					}
				}
				if(!skip){
					if(first){
						qualifiedName = name + qualifiedName;
					} else {
						qualifiedName = name + "." + qualifiedName;
					}
					first = false;
				}
				if(currEntry.getParent() instanceof IDataModelNamedEntry){
					currEntry = (IDataModelNamedEntry)currEntry.getParent();
					cls = currEntry.getClass();
				} else {
					currEntry = null;
				}
			}
			qualifiedName = qualifiedName.trim();
		}
		return qualifiedName;
	}	
}
