/*
 * Produces random blobs of one fixed length by passing every operation to a variable-length blob
 * set whose minimum and maximum are both that length, so equality and hashing also come from that
 * inner set.
 */
package com.elnetec.dfdm.util.random;

public class BlobFixedLengthSet extends UniformlyDistributedValueSet {
	BlobVariableLengthSet _blobSet;

	public BlobFixedLengthSet(long length, String directoryName,
			String filePrefix, String fileSuffix) {
		_blobSet = new BlobVariableLengthSet(length, length, directoryName,
				filePrefix, fileSuffix);
	}

	public boolean equals(Object obj) {
		if (obj instanceof BlobFixedLengthSet
				&& _blobSet.equals(((BlobFixedLengthSet) obj)._blobSet)) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return _blobSet.hashCode();
	}

	Object getRandomValue() throws RandomException {
		return _blobSet.getRandomValue();
	}

	double getValueProbability() {
		return _blobSet.getValueProbability();
	}

	boolean contains(Object value) {
		return _blobSet.contains(value);
	}
}
