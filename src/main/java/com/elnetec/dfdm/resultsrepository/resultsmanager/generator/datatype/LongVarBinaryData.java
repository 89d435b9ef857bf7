package com.elnetec.dfdm.resultsrepository.resultsmanager.generator.datatype;

import com.elnetec.dfdm.resultsrepository.resultsmanager.exceptions.ResultsException;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;

import org.hibernate.engine.jdbc.BlobProxy;

/**
 * Holds a long varbinary field value of a generated detail table; mapped as a component whose
 * <code>blobValue</code> property is of Hibernate type blob.
 */
public class LongVarBinaryData {

	private Blob blobValue;

	public LongVarBinaryData() {
	}

	/**
	 * Reads the stream to its end and keeps its bytes as a Blob.
	 */
	public LongVarBinaryData(InputStream value) {
		try {
			this.blobValue = BlobProxy.generateProxy(value.readAllBytes());
		} catch (IOException e) {
			throw new ResultsException("Unable to read binary data. " + e.getMessage(), e);
		}
	}

	public Blob getBlobValue() {
		return blobValue;
	}

	public void setBlobValue(Blob blobValue) {
		this.blobValue = blobValue;
	}
}
