package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * We subclass the class loader by making its
 * defineClass and resolveClass publicly available
 *
 *
 */
class MyLoader extends ClassLoader {

	public static String copyRight = "Example Software Inc. Sampleville, Exampleland " 
		+ "This source code listing contains information that is proprietary to Example Software " 
		+ "Inc. and may not be copied duplicated, translated, transmitted, stored, " 
		+ "retrieved or in any manner or by any method conveyed or disclosed to a third party " 
		+ "or parties without express written permission from Example Software Inc.";

	/**
	 * Every class defined by any MyLoader, by name; a name defined again maps to its latest class.
	 * It lets each loader, and Hibernate through any of them, find all generated classes.
	 */
	private static Map<String, Class<?>> definedClasses = new ConcurrentHashMap<String, Class<?>>();

	public void resolve(Class<?> clz) {
		resolveClass(clz);
	}

	/**
	 * A null name makes defineClass take the class name from the bytes themselves.
	 */
	public Class<?> define(byte[] b, int off, int len) {
		Class<?> c = defineClass(null, b, off, len);
		definedClasses.put(c.getName(), c);
		return c;
	}

	/**
	 * A class defined here comes first, then any other generated class; every other name goes to
	 * the system class loader, so a class defined here can only link against system-visible
	 * classes.
	 */
	protected Class<?> loadClass(String name, boolean resolve)
			throws ClassNotFoundException {
		Class<?> c = findLoadedClass(name);
		if (c == null) {
			c = definedClasses.get(name);
		}
		if (c == null) {
			c = findSystemClass(name);
		}
		if (resolve) {
			resolveClass(c);
		}
		return c;
	}
}
