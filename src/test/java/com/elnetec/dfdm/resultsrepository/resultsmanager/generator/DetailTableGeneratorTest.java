/*
 * Tests three parts of detail-table generation without a database. The first covers classes built
 * by ClassGenerator and the loader it hands out, the second reads and writes Oracle zoned
 * timestamps through DataFieldHelper, and the third removes mapping files through XMLGenerator.
 * The class-building test is skipped without FAEX_HOME. It clears the static
 * AbstractDataDiffsTable data and the generated class in a finally block, so the FIELD0 entry does
 * not carry over into other tests.
 */
package com.elnetec.dfdm.resultsrepository.resultsmanager.generator;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampLTZDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampTZDataField;
import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.resultsrepository.resultsmanager.session.propertyaccess.GenTablePropertyAccessor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

import org.hibernate.property.access.spi.PropertyAccess;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DetailTableGeneratorTest {

	private static final String TABLE = "FACS_CompareBaseDiffs_424242";

	@Test
	void generatedClassesAreFoundByNameAndReadThroughTheInstanceClass() throws Exception {
		assumeTrue(System.getenv("FAEX_HOME") != null, "FAEX_HOME names the scratch folder for generated classes");
		BaseMetaField name = new StringMetaField("NAME", "VARCHAR", 20, null, true, 1);
		List<BaseMetaField> meta = Arrays.asList(name);
		try {
			Class<?> first = new ClassGenerator(TABLE, meta).buildBaseClass();
			// Loading the name through the generator's class loader, without initializing it,
			// returns the very class that was just built.
			assertSame(first, Class.forName(TABLE, false, ClassGenerator.getClassLoader()));

			// A name generated again is defined in a new loader; the loader Hibernate gets finds the latest.
			Class<?> again = new ClassGenerator(TABLE, meta).buildBaseClass();
			assertNotSame(first, again);
			assertSame(again, ClassGenerator.getClassLoader().loadClass(TABLE));

			// Access built for the first class serves an instance of the second, and fills its data record.
			AbstractDataDiffsTable.baseMetadata.put("FIELD0", name);
			AbstractBaseTable row = (AbstractBaseTable) again.getDeclaredConstructor().newInstance();
			// The accessor is built from the first class but used on an instance of the second.
			// The setter stores the value so that both the getter and the row's base data record
			// under key FIELD0 return it.
			PropertyAccess access = new GenTablePropertyAccessor().buildPropertyAccess(first, "FIELD0");
			access.getSetter().set(row, "Ann", null);
			assertEquals("Ann", access.getGetter().get(row));
			assertEquals("Ann", ((BaseDataField) row.getBaseDataRecord().get("FIELD0")).getValueAsString());
		} finally {
			AbstractDataDiffsTable.clearData();
			// Runs even when an assertion fails, so the same table name can be generated again in
			// a later run.
			ClassGenerator.cleanUp(TABLE);
		}
	}

	@Test
	void zonedTimestampsAreStoredAndReadBackByteForByte() {
		// 2024-01-01 12:00:00.5 UTC: the nanosecond bytes go above 127.
		byte[] tzBytes = { 120, 124, 1, 1, 13, 1, 1, 0x1D, (byte) 0xCD, 0x65, 0x00, 20, 60 };
		TimestampTZDataField tz = new TimestampTZDataField("TZ");
		tz.setValue(new TIMESTAMPTZ(tzBytes));
		TimestampTZDataField readTz = new TimestampTZDataField("TZ");
		// The value goes out through getValueFromInstance and comes back through
		// setValueFromInstance into a new field, and the bytes must come back unchanged.
		DataFieldHelper.setValueFromInstance(readTz, DataFieldHelper.getValueFromInstance(tz));
		assertArrayEquals(tzBytes, readTz.getValue().toBytes());

		// The local-zone value is built from the first eleven of those bytes and then takes the
		// same round trip.
		byte[] ltzBytes = Arrays.copyOf(tzBytes, 11);
		TimestampLTZDataField ltz = new TimestampLTZDataField("LTZ");
		ltz.setValue(new TIMESTAMPLTZ(ltzBytes));
		TimestampLTZDataField readLtz = new TimestampLTZDataField("LTZ");
		DataFieldHelper.setValueFromInstance(readLtz, DataFieldHelper.getValueFromInstance(ltz));
		assertArrayEquals(ltzBytes, readLtz.getValue().toBytes());
	}

	@Test
	void destroyXMLFileDeletesTheMappingInTheFolderThePathNames(@TempDir Path dir) throws Exception {
		// The first call passes the path without the .hbm.xml suffix, and the second passes the
		// full file name; in both cases the file in dir must be gone afterwards.
		Path mapping = Files.createFile(dir.resolve("FACS_CompareTextDiffs_7.hbm.xml"));
		XMLGenerator.destroyXMLFile(dir.resolve("FACS_CompareTextDiffs_7").toString());
		assertFalse(Files.exists(mapping));

		Path named = Files.createFile(dir.resolve("FACS_CompareXMLDiffs_7.hbm.xml"));
		XMLGenerator.destroyXMLFile(named.toString());
		assertFalse(Files.exists(named));
	}
}
