package com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype;

/**
 * Holds a binary field value of a generated detail table; mapped as a component whose
 * <code>value</code> property is of Hibernate type binary.
 */
public class BinaryData {

	private byte[] value;

	public BinaryData() {
	}

	public BinaryData(byte[] value) {
		this.value = value;
	}

	public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}
}
