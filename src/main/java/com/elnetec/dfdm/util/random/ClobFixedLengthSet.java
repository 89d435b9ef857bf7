/*
 * Produces random clobs of one fixed length by passing every operation to a variable-length clob
 * set whose minimum and maximum are both that length, so equality and hashing also come from it.
 */
package com.elnetec.dfdm.util.random;

public class ClobFixedLengthSet extends UniformlyDistributedValueSet {
	ClobVariableLengthSet _clobSet;

	public ClobFixedLengthSet(String charValues, long length,
			String directoryName, String filePrefix, String fileSuffix) {
		_clobSet = new ClobVariableLengthSet(charValues, length, length,
				directoryName, filePrefix, fileSuffix);
	}

	public boolean equals(Object obj) {
		if (obj instanceof ClobFixedLengthSet
				&& _clobSet.equals(((ClobFixedLengthSet) obj)._clobSet)) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return _clobSet.hashCode();
	}

	Object getRandomValue() throws RandomException {
		return _clobSet.getRandomValue();
	}

	double getValueProbability() {
		return _clobSet.getValueProbability();
	}

	boolean contains(Object value) {
		return _clobSet.contains(value);
	}
}
