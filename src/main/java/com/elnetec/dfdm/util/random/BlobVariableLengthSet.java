/*
 * Generates random Blob values whose length is drawn uniformly between a minimum and a maximum and
 * whose bytes are each drawn uniformly from 0 to 255. Blobs shorter than 65536 bytes are built in
 * memory. Longer ones are written to a new temporary file in the configured directory and wrapped
 * around that file's absolute path. Membership checks only the blob length against the bounds.
 */
package com.elnetec.dfdm.util.random;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datatype.FBlob;
import com.elnetec.dfdm.datatype.MBlob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobVariableLengthSet extends UniformlyDistributedValueSet {
	private long _minLength;
	private long _maxLength;
	private String _directoryName;
	private String _filePrefix;
	private String _fileSuffix;

	private IRandomValueGenerator _lengthGenerator;
	private double _valueProbability;
	private IRandomValueGenerator _byteGenerator;

	public BlobVariableLengthSet(long minLength, long maxLength,
			String directoryName, String filePrefix, String fileSuffix) {
		_minLength = minLength;
		_maxLength = maxLength;
		_directoryName = directoryName;
		_filePrefix = filePrefix;
		_fileSuffix = fileSuffix;

		_lengthGenerator = RandomValueGeneratorCreator
				.createRandomValueGenerator(new LongInterval(_minLength,
						_maxLength), false);
		_byteGenerator = RandomValueGeneratorCreator
				.createRandomValueGenerator(new LongInterval(0, 255), false);

		for (long length = _minLength; length <= _maxLength; ++length) {
			// Sums the chance of one specific blob of each length, which is 256 to the minus
			// length; for lengths 0 to 1 this is 1 + 1/256.
			_valueProbability += 1.0 / Math.pow(256, length);
		}
	}

	/**
	 * Equality and hashing use only the length bounds, so the directory and file name parts play
	 * no part.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof BlobVariableLengthSet
				&& _minLength == ((BlobVariableLengthSet) obj)._minLength
				&& _maxLength == ((BlobVariableLengthSet) obj)._maxLength) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return (int) (_minLength + _maxLength);
	}

	Object getRandomValue() throws RandomException {
		Blob theBlob = null;
		long length = ((Long) _lengthGenerator.getRandomValue()).longValue();

		if (length < 0x10000) {
			byte[] bytes = new byte[(int) length];

			for (int i = 0; i < length; i++) {
				// Each draw is a long from 0 to 255, and byteValue maps 128 to 255 onto -128 to
				// -1.
				bytes[i] = ((Long) _byteGenerator.getRandomValue()).byteValue();
			}

			theBlob = new MBlob(bytes);
		} else {
			File blobFile = null;

			try {
				File tmpDir = new File(_directoryName);

				if (!tmpDir.exists()) {
					tmpDir.mkdir();
				}

				blobFile = File.createTempFile(_filePrefix, _fileSuffix, tmpDir);

				FileOutputStream fos = new FileOutputStream(blobFile);
				try {
				byte[] buffer = new byte[8192];
				int numOfBytesToGenerate = 0;

				// Fills and writes the buffer in chunks of at most 8192 bytes, so a length of
				// 20000 is written as 8192, 8192 and 3616.
				for (long i = 0; i < length; i += numOfBytesToGenerate) {
					if ((i + buffer.length) <= length) {
						numOfBytesToGenerate = buffer.length;
					} else {
						numOfBytesToGenerate = (int) (length - i);
					}

					for (int j = 0; j < numOfBytesToGenerate; ++j) {
						buffer[j] = ((Long) _byteGenerator.getRandomValue())
								.byteValue();
					}

					fos.write(buffer, 0, numOfBytesToGenerate);
				}

				fos.flush();
				} finally {
					// Closing in finally releases the file handle even when a write fails.
					fos.close();
				}
			} catch (IOException ioe) {
				// Any file error is reported as a RandomException with code 3 that carries the
				// IOException text.
				throw new RandomException((short) 3, null,
						new CWException(ioe.toString()));
			}

			String fileName = blobFile.getAbsolutePath();

			theBlob = new FBlob(fileName, true);
		}

		return theBlob;
	}

	double getValueProbability() {
		return _valueProbability;
	}

	boolean contains(Object value) {
		boolean ret = false;

		try {
			// If reading the length throws SQLException, the result stays false.
			if (value instanceof Blob
					&& _minLength <= ((Blob) value).length()
					&& (value instanceof Blob && ((Blob) value).length() <= _maxLength)) {
				ret = true;
			}
		} catch (SQLException e) {
		}

		return ret;
	}
}
