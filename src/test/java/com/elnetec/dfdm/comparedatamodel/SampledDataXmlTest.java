/*
 * Fills one record with a field for each of twenty type codes, plus three fields built from meta
 * fields with values, and stores it in a sample container. After an XML round trip it checks the
 * text, the total count, each field's class and each value. The binder is registered once before
 * the test.
 */
package com.elnetec.dfdm.comparedatamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataField;
import com.elnetec.dfdm.comparedatamodel.common.BaseDataRecord;
import com.elnetec.dfdm.comparedatamodel.common.DataFieldFactory;
import com.elnetec.dfdm.comparedatamodel.common.IBaseFieldInfo;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Sample data: a record holding one field of every data-field type survives the XML round trip.
 */
class SampledDataXmlTest
{
    /**
     * Twenty type codes, including the unsupported one, which must also produce a field that
     * survives the round trip.
     */
    static final byte[] TYPES = {
        IBaseFieldInfo.STRING_DATATYPE, IBaseFieldInfo.FLOAT_DATATYPE, IBaseFieldInfo.INTEGER_DATATYPE,
        IBaseFieldInfo.BOOLEAN_DATATYPE, IBaseFieldInfo.PACKED_DATATYPE, IBaseFieldInfo.DATE_DATATYPE,
        IBaseFieldInfo.TIME_DATATYPE, IBaseFieldInfo.TIMESTAMP_DATATYPE, IBaseFieldInfo.DECIMAL_DATATYPE,
        IBaseFieldInfo.BLOB_DATATYPE, IBaseFieldInfo.CLOB_DATATYPE, IBaseFieldInfo.BINARY_DATATYPE,
        IBaseFieldInfo.LONGVARCHAR_DATATYPE, IBaseFieldInfo.LONGVARBINARY_DATATYPE, IBaseFieldInfo.XML_DATATYPE,
        IBaseFieldInfo.TIMESTAMP_WITH_TIMEZONE, IBaseFieldInfo.TIMESTAMP_WITH_LOCAL_TIMEZONE,
        IBaseFieldInfo.INTERVAL_YEAR, IBaseFieldInfo.INTERVAL_DAY_TO_SECOND, IBaseFieldInfo.UNSUPPORTED_DATATYPE };

    @BeforeAll
    static void register()
    {
        CompareDatamodelBinder.registerDatamodel();
    }

    @Test
    void everyFieldTypeRoundTrips() throws Exception
    {
        BaseDataRecord record = new BaseDataRecord();
        for (byte type : TYPES)
        {
            // Each field is named F followed by its code, because a byte concatenated to a String
            // prints as a number.
            record.addDataField(DataFieldFactory.getDataFieldInstance(type, "F" + type));
        }
        // These three use the factory overload that takes a meta field and a value, so they carry
        // real data: Smith, 42 and 99.125.
        record.addDataField(DataFieldFactory.getDataFieldInstance(new StringMetaField("NAME", "VARCHAR", 20, null, true, 1), "Smith"));
        record.addDataField(DataFieldFactory.getDataFieldInstance(new IntegerMetaField("QTY", "INTEGER", 10, null, false, 2), "42"));
        record.addDataField(DataFieldFactory.getDataFieldInstance(new DecimalMetaField("PRICE", "DECIMAL", 9, 3, null, true, 3), "99.125"));
        SampledDataRecordsContainer container = new SampledDataRecordsContainer();
        // The total count is set apart from the single record held, so reading back 1250 shows it
        // is stored and not taken from the list size.
        container.setTotalRecordsCount(1250L);
        container.addDataRecord(record);

        String xml = container.getMarshalledAsXML();
        SampledDataRecordsContainer read = (SampledDataRecordsContainer) SampledDataRecordsContainer.unmarshal(xml);
        assertEquals(xml, read.getMarshalledAsXML());
        assertEquals(1250L, read.getTotalRecordsCount());

        List<BaseDataField> fields = read.getDataRecordList().get(0).getDatafieldList();
        // The 20 type fields plus the 3 valued fields give 23.
        assertEquals(TYPES.length + 3, fields.size());
        for (int i = 0; i < fields.size(); i++)
        {
            // The field name is the failure message, so a mismatch points at the type that broke.
            assertEquals(record.getDatafieldList().get(i).getClass(), fields.get(i).getClass(), fields.get(i).getFieldName());
            assertEquals(record.getDatafieldList().get(i).getValueAsString(), fields.get(i).getValueAsString());
        }
        // Index 20 is NAME and index 22 is PRICE, and the decimal keeps all three fraction digits.
        assertEquals("Smith", fields.get(TYPES.length).getValueAsString());
        assertEquals("99.125", fields.get(TYPES.length + 2).getValueAsString());
    }
}
