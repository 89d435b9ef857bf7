package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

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

	public void resolve(Class<?> clz) {
		resolveClass(clz);
	}

	/**
	 * A null name makes defineClass take the class name from the bytes themselves.
	 */
	public Class<?> define(byte[] b, int off, int len) {
		return defineClass(null, b, off, len);
	}

	/**
	 * Every name lookup goes to the system class loader, so a class defined here can only link
	 * against system-visible classes.
	 */
	protected Class<?> loadClass(String name, boolean resolve)
			throws ClassNotFoundException {
		Class<?> c = findSystemClass(name);
		if (resolve) {
			resolveClass(c);
		}
		return c;
	}
}
