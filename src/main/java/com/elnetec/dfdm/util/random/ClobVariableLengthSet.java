/*
 * Generates random Clob values whose length is drawn uniformly between a minimum and a maximum,
 * with each character drawn from a character set built from a pattern string. Clobs shorter than
 * 65536 characters are built in memory. Longer ones are written to a new temporary file in the
 * configured directory and wrapped around its path. Membership checks only the length.
 */
package com.elnetec.dfdm.util.random;

import com.elnetec.FDM.sharedClasses.cwexception.CWException;
import com.elnetec.dfdm.datatype.FClob;
import com.elnetec.dfdm.datatype.MClob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobVariableLengthSet extends UniformlyDistributedValueSet {
	private long _minLength;
	private long _maxLength;
	private String _directoryName;
	private String _filePrefix;
	private String _fileSuffix;

	private IRandomValueGenerator _lengthGenerator;
	private double _valueProbability;
	private IRandomValueGenerator _charGenerator;
	/**
	 * Every generated clob takes its characters from this set, and its per-character probability
	 * also feeds the value probability.
	 */
	private CharacterFiniteSet _charSet;

	public ClobVariableLengthSet(String charValues, long minLength,
			long maxLength, String directoryName, String filePrefix,
			String fileSuffix) {

		_minLength = minLength;
		_maxLength = maxLength;
		_directoryName = directoryName;
		_filePrefix = filePrefix;
		_fileSuffix = fileSuffix;
		
		_charSet = new CharacterFiniteSet(charValues);

		_lengthGenerator = RandomValueGeneratorCreator
				.createRandomValueGenerator(new LongInterval(_minLength,
						_maxLength), false);
		_charGenerator = RandomValueGeneratorCreator
				.createRandomValueGenerator(_charSet, false);

		for (long length = _minLength; length <= _maxLength; ++length) {
			// Adds the chance of one specific clob of each length, p to the power length; with
			// four characters (p = 0.25) and lengths 1 to 2 this is 0.25 + 0.0625 = 0.3125.
			_valueProbability += Math.pow(_charSet
					.getValueProbability(), length);
		}
	}

	/**
	 * The directory and file name parts play no part in equality.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ClobVariableLengthSet
				&& _minLength == ((ClobVariableLengthSet) obj)._minLength
				&& _maxLength == ((ClobVariableLengthSet) obj)._maxLength
				&& _charSet.equals(((ClobVariableLengthSet) obj)._charSet)) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		return (int) (_minLength + _maxLength + _charSet.hashCode());
	}

	Object getRandomValue() throws RandomException {
		Clob theClob = null;
		long length = ((Long) _lengthGenerator.getRandomValue()).longValue();

		if (length < 0x10000) {
			char[] chars = new char[(int) length];

			for (int i = 0; i < length; i++) {
				chars[i] = ((Character) _charGenerator.getRandomValue())
						.charValue();
			}

			theClob = new MClob(chars);
		} else {
			File clobFile = null;

			try {
				File tmpDir = new File(_directoryName);

				if (!tmpDir.exists()) {
					tmpDir.mkdir();
				}

				clobFile = File.createTempFile(_filePrefix, _fileSuffix, tmpDir);

				FileOutputStream fos = new FileOutputStream(clobFile);
				try {
				char[] buffer = new char[8192];
				int numOfCharsToGenerate = 0;

				// Generates text in chunks of at most 8192 characters, so a length of 20000 gives
				// chunks of 8192, 8192 and 3616.
				for (int i = 0; i < length; i += numOfCharsToGenerate) {
					if ((i + buffer.length) <= length) {
						numOfCharsToGenerate = buffer.length;
					} else {
						numOfCharsToGenerate = (int) (length - i);
					}

					for (int j = 0; j < numOfCharsToGenerate; ++j) {
						buffer[j] = ((Character) _charGenerator
								.getRandomValue()).charValue();
					}

					String text = new String(buffer, 0, numOfCharsToGenerate);
					// getBytes uses the platform default charset, so the file's byte count can
					// differ from the character count when a character needs more than one byte.
					byte[] bytes = text.getBytes();

					fos.write(bytes, 0, bytes.length);
				}

				fos.flush();
				} finally {
					// Closing in finally releases the file handle even if writing fails.
					fos.close();
				}
			} catch (IOException ioe) {
				// File errors become a RandomException with code 3.
				throw new RandomException((short) 3, null,
						new CWException(ioe.toString()));
			}

			String fileName = clobFile.getAbsolutePath();

			theClob = new FClob(fileName, true);
		}

		return theClob;
	}

	double getValueProbability() {
		return _valueProbability;
	}

	boolean contains(Object value) {
		boolean ret = false;

		try {
			// If reading the length throws SQLException, the result stays false.
			if (value instanceof Clob
					&& _minLength <= ((Clob) value).length()
					&& (value instanceof Clob && ((Clob) value).length() <= _maxLength)) {
				ret = true;
			}
		} catch (SQLException e) {
		}

		return ret;
	}
}
