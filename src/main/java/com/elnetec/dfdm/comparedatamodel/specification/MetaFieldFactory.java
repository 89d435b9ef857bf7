/*
 * Maps a FieldType_ENUM to a new meta field object. A second mapping builds the formatted variants
 * and covers only string and numeric types. The two ...For methods build a field of the requested
 * type and carry over the field name and size from an existing field, so a field's type can be
 * swapped while its name and size are kept. All four methods are static and keep no state.
 */
package com.elnetec.dfdm.comparedatamodel.specification;

import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedIntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedPackedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedStringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IFormattedMetaField;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;

public class MetaFieldFactory {
	/**
	 * Each test is independent, but the enum constants are distinct, so at most one branch
	 * assigns. A null type, or any type other than the ten checked here, returns null.
	 */
	public static BaseMetaField buildMetaField(FieldType_ENUM fieldType) {
		BaseMetaField metaField = null;
		if (FieldType_ENUM.STRING == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField();
		}
		if (FieldType_ENUM.BLOB == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.BlobMetaField();
		}
		if (FieldType_ENUM.BOOLEAN == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.BooleanMetaField();
		}
		if (FieldType_ENUM.INTEGER == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField();
		}
		if (FieldType_ENUM.DECIMAL == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.DecimalMetaField();
		}
		if (FieldType_ENUM.PACKED == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.PackedMetaField();
		}
		if (FieldType_ENUM.FLOAT == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.FloatMetaField();
		}
		if (FieldType_ENUM.DATE == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.DateMetaField();
		}
		if (FieldType_ENUM.TIME == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.TimeMetaField();
		}
		if (FieldType_ENUM.TIMESTAMP == fieldType) {
			metaField = new com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField();
		}
		return metaField;
	}

	/**
	 * Covers only STRING, INTEGER, DECIMAL, PACKED and FLOAT. BLOB, BOOLEAN, DATE, TIME,
	 * TIMESTAMP, null and any other type return null.
	 */
	public static IFormattedMetaField buildFormattedMetaField(FieldType_ENUM fieldType) {
		IFormattedMetaField metaField = null;
		if (FieldType_ENUM.STRING == fieldType) {
			metaField = new FormattedStringMetaField();
		}
		if (FieldType_ENUM.INTEGER == fieldType) {
			metaField = new FormattedIntegerMetaField();
		}
		if (FieldType_ENUM.DECIMAL == fieldType) {
			metaField = new FormattedDecimalMetaField();
		}
		if (FieldType_ENUM.PACKED == fieldType) {
			metaField = new FormattedPackedMetaField();
		}
		if (FieldType_ENUM.FLOAT == fieldType) {
			metaField = new FormattedFloatMetaField();
		}	
		return metaField;
	}

	/**
	 * The type must be one that buildMetaField maps; otherwise metaField is null and setFieldName
	 * throws NullPointerException. Only the name and size are copied from oldField, not its other
	 * settings.
	 */
	public static BaseMetaField buildMetaFieldFor(FieldType_ENUM fieldType,
			BaseMetaField oldField) {
		BaseMetaField metaField = buildMetaField(fieldType);
		metaField.setFieldName(oldField.getFieldName());
		metaField.setFieldSize(oldField.getFieldSize());
		return metaField;
	}
	
	public static BaseMetaField buildFormattedMetaFieldFor(FieldType_ENUM fieldType,
			BaseMetaField oldField) {
		// The cast needs the formatted class to also be a BaseMetaField subclass, or a
		// ClassCastException is thrown. A type without a formatted variant gives null, and the
		// next line then throws NullPointerException.
		BaseMetaField metaField = (BaseMetaField)buildFormattedMetaField(fieldType);
		metaField.setFieldName(oldField.getFieldName());
		metaField.setFieldSize(oldField.getFieldSize());
		return metaField;
	}
	
}
