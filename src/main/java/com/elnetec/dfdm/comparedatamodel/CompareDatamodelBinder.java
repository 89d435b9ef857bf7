/*
 * Pairs each string element key of the compare data model with the Java class behind it, by
 * handing the pairs to the shared DataModelBinder_Registerer. The class cannot be instantiated,
 * and its one public member is the static registerDatamodel method. That method fetches the
 * registerer once, then makes one registerElement call per key in a fixed top-to-bottom order. The
 * keys cover specifications, meta records and fields, selection conditions, comparison pairs,
 * connections, data records and fields, results, reports, schema differences, XML documents,
 * compare sets and manager info entries. The classes come from the compare model packages and from
 * the datamodel and managerapi packages.
 */
package com.elnetec.dfdm.comparedatamodel;

import com.elnetec.dfdm.comparedatamodel.common.BaseDataRecord;
import com.elnetec.dfdm.comparedatamodel.common.BaselineXMLDocumentEntity;
import com.elnetec.dfdm.comparedatamodel.common.TestXMLDocumentEntity;
import com.elnetec.dfdm.comparedatamodel.common.XMLDocumentAttribute;
import com.elnetec.dfdm.comparedatamodel.common.XMLDocumentEntity;
import com.elnetec.dfdm.comparedatamodel.common.XMLDocumentNode;
import com.elnetec.dfdm.comparedatamodel.common.impl.BinaryDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.BlobDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.BooleanDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.ClobDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.DateDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.DecimalDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.FloatDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntegerDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntervalDSDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.IntervalYRDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.LongVarbinaryDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.LongVarcharDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.PackedDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.StringDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimeDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampLTZDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.TimestampTZDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.UnsupportedDataField;
import com.elnetec.dfdm.comparedatamodel.common.impl.XmlDataField;
import com.elnetec.dfdm.comparedatamodel.results.CompareSetReference;
import com.elnetec.dfdm.comparedatamodel.results.SetReport;
import com.elnetec.dfdm.comparedatamodel.results.SetReportMetaData;
import com.elnetec.dfdm.comparedatamodel.results.SetResults;
import com.elnetec.dfdm.comparedatamodel.results.SetResultsMetaData;
import com.elnetec.dfdm.comparedatamodel.results.SetResultsMetaDataSet;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResults;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.DataResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.data.impl.ResultsFieldPairing;
import com.elnetec.dfdm.comparedatamodel.results.impl.CompareReference;
import com.elnetec.dfdm.comparedatamodel.results.impl.DiffFilterSet;
import com.elnetec.dfdm.comparedatamodel.results.impl.HiddenColumns;
import com.elnetec.dfdm.comparedatamodel.results.impl.Report;
import com.elnetec.dfdm.comparedatamodel.results.impl.ReportMetaData;
import com.elnetec.dfdm.comparedatamodel.results.impl.ReportMetaDataSet;
import com.elnetec.dfdm.comparedatamodel.results.impl.ResultsMetaData;
import com.elnetec.dfdm.comparedatamodel.results.impl.ResultsMetaDataSet;
import com.elnetec.dfdm.comparedatamodel.results.impl.SetMetaData;
import com.elnetec.dfdm.comparedatamodel.results.impl.SpecificationMetaData;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.SPResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TableResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.TriggerResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.schema.ViewResultsPairingSet;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FKeyColAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FKeyColStructure;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.FieldStructure;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.ForeignKeyStructure;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.IndexStructure;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.KeyColAttribute;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.KeyColStructure;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.KeyDifference;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResults;
import com.elnetec.dfdm.comparedatamodel.results.schema.impl.SchemaResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.sp.SPResults;
import com.elnetec.dfdm.comparedatamodel.results.table.TableResults;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResults;
import com.elnetec.dfdm.comparedatamodel.results.text.impl.TextResultsPairing;
import com.elnetec.dfdm.comparedatamodel.results.trigger.TriggerResults;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDiffFilter;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLDifference;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLResults;
import com.elnetec.dfdm.comparedatamodel.results.xml.impl.XMLResultsPairing;
import com.elnetec.dfdm.comparedatamodel.specification.BaseCompareSpecification;
import com.elnetec.dfdm.comparedatamodel.specification.CompareSet;
import com.elnetec.dfdm.comparedatamodel.specification.CompareSpecRepositoryObject;
import com.elnetec.dfdm.comparedatamodel.specification.DataComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.DataProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.FileConnection;
import com.elnetec.dfdm.comparedatamodel.specification.ForeignKeyList;
import com.elnetec.dfdm.comparedatamodel.specification.GenericJDBCConnection;
import com.elnetec.dfdm.comparedatamodel.specification.HomebaseCompareSpecification;
import com.elnetec.dfdm.comparedatamodel.specification.IndexList;
import com.elnetec.dfdm.comparedatamodel.specification.Key;
import com.elnetec.dfdm.comparedatamodel.specification.KeyList;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaConnection;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructureContent;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSchemaStructureContentContainer;
import com.elnetec.dfdm.comparedatamodel.specification.RDBStoredProcedure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBStoredProcedureTrigger;
import com.elnetec.dfdm.comparedatamodel.specification.RDBSubSchemaStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTableStructure;
import com.elnetec.dfdm.comparedatamodel.specification.RDBTrigger;
import com.elnetec.dfdm.comparedatamodel.specification.RDBViewStructure;
import com.elnetec.dfdm.comparedatamodel.specification.SchemaComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.SchemaProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.SelectionCriteria;
import com.elnetec.dfdm.comparedatamodel.specification.StoredProcedureComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.StoredProcedureProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.StoredProcedureSelectionCriteria;
import com.elnetec.dfdm.comparedatamodel.specification.TableStructureComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.TableStructureProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.TableStructureSelectionCriteria;
import com.elnetec.dfdm.comparedatamodel.specification.TextComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.TextProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.TriggerComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.TriggerProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.TriggerSelectionCriteria;
import com.elnetec.dfdm.comparedatamodel.specification.ViewSelectionCriteria;
import com.elnetec.dfdm.comparedatamodel.specification.ViewStructureProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.XMLComparisonPair;
import com.elnetec.dfdm.comparedatamodel.specification.XMLProcessingOptions;
import com.elnetec.dfdm.comparedatamodel.specification.impl.AccessDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BaselineDataConnectionSet;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BasicComparisonOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BetweenOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BlobMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.BooleanMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ClobMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.CobolDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.CobolFloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.CobolPackedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.CompareSpecification;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ComparisonFieldPair;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ConditionGroup;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ConditionOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DateMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.DelimitedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.ExcelMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedDecimalMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFileMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedFloatMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedIntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedPackedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.FormattedStringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.HighDataValue;
import com.elnetec.dfdm.comparedatamodel.specification.impl.InOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.Index;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IndexField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntegerMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntervalDSMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IntervalYRMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsNullOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedAccessDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedFileBasedDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedJDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.IsolatedRDBDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.JDBCDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.KeyField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LeftNode;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LikeOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LongVarbinaryMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LongVarcharMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.LowDataValue;
import com.elnetec.dfdm.comparedatamodel.specification.impl.NotBetweenOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.NotInOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.NotIsNullOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.NotLikeOperator;
import com.elnetec.dfdm.comparedatamodel.specification.impl.PackedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RDBMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RelationshipContainer;
import com.elnetec.dfdm.comparedatamodel.specification.impl.RightNode;
import com.elnetec.dfdm.comparedatamodel.specification.impl.SortOrder;
import com.elnetec.dfdm.comparedatamodel.specification.impl.SortOrderField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.StringMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TestDataConnectionSet;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimeMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampLTZMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.TimestampTZMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.UnsupportedMetaField;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableDataConnection;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XMLTableMetaRecord;
import com.elnetec.dfdm.comparedatamodel.specification.impl.XmlMetaField;
import com.elnetec.dfdm.datamodel.DataModelBinder_Registerer;
import com.elnetec.dfdm.datamodel.concrete.Relationship;
import com.elnetec.dfdm.datamodel.concrete.RelationshipSet;
import com.elnetec.dfdm.managerapi.datamodel.ConnectionInfo;
import com.elnetec.dfdm.managerapi.datamodel.ExtendedInfoEntrySet;
import com.elnetec.dfdm.managerapi.datamodel.ManagerInfo;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntry;
import com.elnetec.dfdm.managerapi.datamodel.RepositoryInfoEntrySet;

/**
 * CompareDatamodelBinder is the reflective self-registration code for the
 * CompareDatamodel.
 */
public final class CompareDatamodelBinder {

    /**
     * Constructor for CompareDatamodelBinder.
     */
    private CompareDatamodelBinder() {
        // A private constructor stops code outside this class from creating instances. The class
        // is used only through its static method.
        super();
    }

    /**
     * This method performs the reflective self-registration of the
     * CompareDatamodel.
     */
    public static void registerDatamodel() {
        // The registerer is fetched once and kept in a local for all the calls below. The cast
        // lets registerElement be called on whatever type instance() declares. If the object were
        // not a DataModelBinder_Registerer, a ClassCastException would end the method before any
        // key was registered.
        DataModelBinder_Registerer db = (DataModelBinder_Registerer)DataModelBinder_Registerer.instance();
        // Each call hands over a string key and a class literal. Naming a class literal makes the
        // class loaded but does not run its static initializers. The calls run strictly in order,
        // so an exception from any one call leaves every later key unregistered.
        // COMPARE_SPECIFICATION, BASE_COMPARE_SPECIFICATION and HOMEBASE_COMPARE_SPEC further down
        // are three separate keys for three separate classes.
        db.registerElement("COMPARE_SPECIFICATION", CompareSpecification.class);
        db.registerElement("BASE_COMPARE_SPECIFICATION", BaseCompareSpecification.class);
        // Each of these five meta record keys has a data connection key with the same stem further
        // down. For example, DELIMITED_FILE_META_RECORD here matches
        // DELIMITED_FILE_DATA_CONNECTION there. The stems are written out in full in each key, so
        // renaming one side does not change the other.
        db.registerElement("RDB_META_RECORD", RDBMetaRecord.class);
        db.registerElement("EXCEL_META_RECORD", ExcelMetaRecord.class);
        db.registerElement("FORMATTED_FILE_META_RECORD", FormattedFileMetaRecord.class);
        db.registerElement("DELIMITED_FILE_META_RECORD", DelimitedFileMetaRecord.class);
        db.registerElement("XMLTABLE_META_RECORD", XMLTableMetaRecord.class);
        // The RDB schema keys cover the schema, its sub-schema, its content and content container,
        // and the stored procedure, trigger, table and view kinds. The key RDB_SPROC_TRIGGER is
        // paired with RDBStoredProcedureTrigger, so the key text and the class name differ. Code
        // that looks elements up must use the key exactly as spelled here.
        db.registerElement("RDB_SCHEMA_STRUCTURE", RDBSchemaStructure.class);
        db.registerElement("RDB_SUB_SCHEMA_STRUCTURE", RDBSubSchemaStructure.class);
        db.registerElement("RDB_SPROC_TRIGGER", RDBStoredProcedureTrigger.class);
        db.registerElement("RDB_SCHEMA_STRUCTURE_CONTENT", RDBSchemaStructureContent.class);
        db.registerElement("RDB_SCHEMA_STRUCTURE_CONTENT_CONTAINER", RDBSchemaStructureContentContainer.class);
        db.registerElement("RDB_STORED_PROC", RDBStoredProcedure.class);
        db.registerElement("RDB_TRIGGER", RDBTrigger.class);
        db.registerElement("RDB_TABLE_STRUCTURE", RDBTableStructure.class);
        db.registerElement("RDB_VIEW_STRUCTURE", RDBViewStructure.class);
        // Sort order, index and key are each registered as a small chain of keys. Index and key
        // each have a list key, an item key and a field key. The foreign key has only a list key
        // in this block.
        db.registerElement("CMP_SORT_ORDER", SortOrder.class);
        db.registerElement("CMP_SORT_ORDER_FIELD", SortOrderField.class);
        db.registerElement("CMP_INDEX_LIST", IndexList.class);
        db.registerElement("CMP_INDEX", Index.class);
        db.registerElement("CMP_INDEX_FIELD", IndexField.class);
        db.registerElement("CMP_KEY_LIST", KeyList.class);
        db.registerElement("CMP_KEY", Key.class);
        db.registerElement("CMP_KEY_FIELD", KeyField.class);
        db.registerElement("CMP_FOREIGN_KEY_LIST", ForeignKeyList.class);
        // One general selection criteria key comes first, then one per schema object kind: stored
        // procedure, table structure, view and trigger. All of them share the CMP_ prefix with the
        // sort, index and key entries above.
        db.registerElement("CMP_SELECTION_CRITERIA", SelectionCriteria.class);
        db.registerElement("CMP_STORED_PROCEDURE_SELECTION_CRITERIA", StoredProcedureSelectionCriteria.class);
        db.registerElement("CMP_TABLE_STRUCTURE_SELECTION_CRITERIA", TableStructureSelectionCriteria.class);
        db.registerElement("CMP_VIEW_SELECTION_CRITERIA", ViewSelectionCriteria.class);
        db.registerElement("CMP_TRIGGER_SELECTION_CRITERIA", TriggerSelectionCriteria.class);
        // From here to HIGH_DATA_VALUE the keys describe selection conditions. They cover a
        // generic operator, a grouping, eight specific operators in positive and NOT_ pairs, left
        // and right nodes, and low and high data values.
        db.registerElement("CONDITION_OPERATOR", ConditionOperator.class);
        // The key GROUPING is paired with ConditionGroup and breaks the _OPERATOR and _NODE naming
        // pattern around it. The registered string is GROUPING, not the class name.
        db.registerElement("GROUPING", ConditionGroup.class);
        db.registerElement("BASIC_COMPARISON_OPERATOR", BasicComparisonOperator.class);
        // BETWEEN, IN, LIKE and IS_NULL each appear twice, once plain and once with a NOT_ prefix.
        // Each of the eight keys names its own class.
        db.registerElement("BETWEEN_OPERATOR", BetweenOperator.class);
        db.registerElement("NOT_BETWEEN_OPERATOR", NotBetweenOperator.class);
        db.registerElement("IN_OPERATOR", InOperator.class);
        db.registerElement("NOT_IN_OPERATOR", NotInOperator.class);
        db.registerElement("LIKE_OPERATOR", LikeOperator.class);
        db.registerElement("NOT_LIKE_OPERATOR", NotLikeOperator.class);
        db.registerElement("IS_NULL_OPERATOR", IsNullOperator.class);
        db.registerElement("NOT_IS_NULL_OPERATOR", NotIsNullOperator.class);
        db.registerElement("LEFT_NODE", LeftNode.class);
        db.registerElement("RIGHT_NODE", RightNode.class);
        // LOW_DATA_VALUE and HIGH_DATA_VALUE are registered as a pair of separate keys, each with
        // its own class.
        db.registerElement("LOW_DATA_VALUE", LowDataValue.class);
        db.registerElement("HIGH_DATA_VALUE", HighDataValue.class);
        // Each of the twenty plain meta field keys here has a data field key with the same stem
        // further down, such as DATE_META_FIELD and DATE_DATA_FIELD. The FORMATTED and COBOL
        // kinds have no data field entry. Keep the stems matched when adding a field
        // type that has both.
        db.registerElement("BINARY_META_FIELD", BinaryMetaField.class);
        db.registerElement("BLOB_META_FIELD", BlobMetaField.class);
        db.registerElement("BOOLEAN_META_FIELD", BooleanMetaField.class);
        db.registerElement("CLOB_META_FIELD", ClobMetaField.class);
        db.registerElement("DATE_META_FIELD", DateMetaField.class);
        db.registerElement("DECIMAL_META_FIELD", DecimalMetaField.class);
        db.registerElement("FLOAT_META_FIELD", FloatMetaField.class);
        db.registerElement("INTEGER_META_FIELD", IntegerMetaField.class);
        db.registerElement("LONGVARCHAR_META_FIELD", LongVarcharMetaField.class);
        // The key uses the stem ORALONGRAW while the class is LongVarbinaryMetaField. The data
        // field entry further down uses the same ORALONGRAW stem with LongVarbinaryDataField, so
        // the two sides stay matched by key.
        db.registerElement("ORALONGRAW_META_FIELD", LongVarbinaryMetaField.class);
        db.registerElement("PACKED_META_FIELD", PackedMetaField.class);
        db.registerElement("STRING_META_FIELD", StringMetaField.class);
        db.registerElement("TIME_META_FIELD", TimeMetaField.class);
        db.registerElement("TIMESTAMP_META_FIELD", TimestampMetaField.class);
        db.registerElement("TIMESTAMP_LTZ_META_FIELD", TimestampLTZMetaField.class);
        db.registerElement("TIMESTAMP_TZ_META_FIELD", TimestampTZMetaField.class);
        db.registerElement("INTERVAL_DS_META_FIELD", IntervalDSMetaField.class);
        db.registerElement("INTERVAL_YR_META_FIELD", IntervalYRMetaField.class);
        db.registerElement("XML_META_FIELD", XmlMetaField.class);
        db.registerElement("UNSUPPORTED_META_FIELD", UnsupportedMetaField.class);
        // The five FORMATTED_ keys reuse the stems DECIMAL, FLOAT, INTEGER, PACKED and STRING from
        // the plain list above. Each one names a class distinct from its plain counterpart.
        db.registerElement("FORMATTED_DECIMAL_META_FIELD", FormattedDecimalMetaField.class);
        db.registerElement("FORMATTED_FLOAT_META_FIELD", FormattedFloatMetaField.class);
        db.registerElement("FORMATTED_INTEGER_META_FIELD", FormattedIntegerMetaField.class);
        db.registerElement("FORMATTED_PACKED_META_FIELD", FormattedPackedMetaField.class);
        db.registerElement("FORMATTED_STRING_META_FIELD", FormattedStringMetaField.class);
        // The three COBOL_ keys reuse the stems DECIMAL, FLOAT and PACKED. Like the FORMATTED_
        // keys, they name classes of their own.
        db.registerElement("COBOL_DECIMAL_META_FIELD", CobolDecimalMetaField.class);
        db.registerElement("COBOL_FLOAT_META_FIELD", CobolFloatMetaField.class);
        db.registerElement("COBOL_PACKED_META_FIELD", CobolPackedMetaField.class);
        // Comparison pairs and processing options are grouped by kind: DATA, TEXT, XMLDOC, SCHEMA,
        // TRIGGER, STOREDPROC and TABLE_STRUCT. Each of these seven stems has both a
        // _COMPARISON_PAIR key and a _PROCESSING_OPTIONS key in this block, though not always next
        // to each other.
        db.registerElement("DATA_COMPARISON_PAIR", DataComparisonPair.class);
        db.registerElement("TEXT_COMPARISON_PAIR", TextComparisonPair.class);
        db.registerElement("TEXT_PROCESSING_OPTIONS", TextProcessingOptions.class);
        // The key stem XMLDOC is used here, while the XML results and document keys below use
        // XML_. The two spellings are separate strings and do not match each other.
        db.registerElement("XMLDOC_COMPARISON_PAIR", XMLComparisonPair.class);
        db.registerElement("XMLDOC_PROCESSING_OPTIONS", XMLProcessingOptions.class);
        // COMPARISON_FIELD_PAIR has no matching processing options key. It is registered beside
        // the pair keys but is named at field level.
        db.registerElement("COMPARISON_FIELD_PAIR", ComparisonFieldPair.class);
        db.registerElement("SCHEMA_COMPARISON_PAIR", SchemaComparisonPair.class);
        db.registerElement("TRIGGER_COMPARISON_PAIR", TriggerComparisonPair.class);
        db.registerElement("STOREDPROC_COMPARISON_PAIR", StoredProcedureComparisonPair.class);
        db.registerElement("TABLE_STRUCT_COMPARISON_PAIR", TableStructureComparisonPair.class);
        db.registerElement("TABLE_STRUCT_PROCESSING_OPTIONS", TableStructureProcessingOptions.class);
        db.registerElement("STOREDPROC_PROCESSING_OPTIONS", StoredProcedureProcessingOptions.class);
        db.registerElement("SCHEMA_PROCESSING_OPTIONS", SchemaProcessingOptions.class);
        db.registerElement("TRIGGER_PROCESSING_OPTIONS", TriggerProcessingOptions.class);
        db.registerElement("DATA_PROCESSING_OPTIONS", DataProcessingOptions.class);
        // VIEW_STRUCT uses the same _PROCESSING_OPTIONS suffix as the other kinds and is
        // registered as its own key.
        db.registerElement("VIEW_STRUCT_PROCESSING_OPTIONS", ViewStructureProcessingOptions.class);
        // The baseline and test data source sets are registered as two separate keys and classes.
        // This mirrors BASELINE_XML_DOCUMENT_ENTITY and TEST_XML_DOCUMENT_ENTITY further down.
        db.registerElement("BASELINE_DATASOURCES", BaselineDataConnectionSet.class);
        db.registerElement("TEST_DATASOURCES", TestDataConnectionSet.class);
        // Connection keys follow. RDB, ACCESS and JDBC each have a plain entry and an ISOLATED_
        // entry, and the file kind has an ISOLATED_FILE entry. The key
        // ISOLATED_FILE_DATA_CONNECTION is paired with IsolatedFileBasedDataConnection, so the key
        // is shorter than the class name.
        db.registerElement("RDB_DATA_CONNECTION", RDBDataConnection.class);
        db.registerElement("ACCESS_DATA_CONNECTION", AccessDataConnection.class);
        db.registerElement("EXCEL_DATA_CONNECTION", ExcelDataConnection.class);
        db.registerElement("JDBC_DATA_CONNECTION", JDBCDataConnection.class);
        db.registerElement("FORMATTED_FILE_DATA_CONNECTION", FormattedFileDataConnection.class);
        db.registerElement("DELIMITED_FILE_DATA_CONNECTION", DelimitedFileDataConnection.class);
        db.registerElement("ISOLATED_RDB_DATA_CONNECTION", IsolatedRDBDataConnection.class);
        db.registerElement("ISOLATED_ACCESS_DATA_CONNECTION", IsolatedAccessDataConnection.class);
        db.registerElement("ISOLATED_FILE_DATA_CONNECTION", IsolatedFileBasedDataConnection.class);
        db.registerElement("ISOLATED_JDBC_DATA_CONNECTION", IsolatedJDBCDataConnection.class);
        db.registerElement("XMLTABLE_DATA_CONNECTION", XMLTableDataConnection.class);
        // FILE_CONNECTION, RDB_SCHEMA_CONNECTION and GENERIC_JDBC_DATA_CONNECTION come from the
        // specification package rather than its impl sub-package. GENERIC_JDBC_DATA_CONNECTION is
        // paired with GenericJDBCConnection, whose name lacks the Data part of the key.
        db.registerElement("FILE_CONNECTION", FileConnection.class);
        db.registerElement("RDB_SCHEMA_CONNECTION", RDBSchemaConnection.class);
        db.registerElement("GENERIC_JDBC_DATA_CONNECTION", GenericJDBCConnection.class);
        // BASE_DATA_RECORD comes before the data field keys. The data fields are listed in a
        // different order from the meta fields above; matching them depends on the stems, not on
        // their position in the list.
        db.registerElement("BASE_DATA_RECORD", BaseDataRecord.class);
        db.registerElement("BOOLEAN_DATA_FIELD", BooleanDataField.class);
        db.registerElement("DECIMAL_DATA_FIELD", DecimalDataField.class);
        db.registerElement("STRING_DATA_FIELD", StringDataField.class);
        db.registerElement("INTEGER_DATA_FIELD", IntegerDataField.class);
        db.registerElement("FLOAT_DATA_FIELD", FloatDataField.class);
        db.registerElement("CLOB_DATA_FIELD", ClobDataField.class);
        db.registerElement("BLOB_DATA_FIELD", BlobDataField.class);
        db.registerElement("TIME_DATA_FIELD", TimeDataField.class);
        db.registerElement("DATE_DATA_FIELD", DateDataField.class);
        db.registerElement("BINARY_DATA_FIELD", BinaryDataField.class);
        db.registerElement("LONGVARCHAR_DATA_FIELD", LongVarcharDataField.class);
        db.registerElement("ORALONGRAW_DATA_FIELD", LongVarbinaryDataField.class);
        db.registerElement("PACKED_DATA_FIELD", PackedDataField.class);
        db.registerElement("INTERVAL_DS_DATA_FIELD", IntervalDSDataField.class);
        db.registerElement("INTERVAL_YR_DATA_FIELD", IntervalYRDataField.class);
        db.registerElement("TIMESTAMP_DATA_FIELD", TimestampDataField.class);
        db.registerElement("TIMESTAMP_LTZ_DATA_FIELD", TimestampLTZDataField.class);
        db.registerElement("TIMESTAMP_TZ_DATA_FIELD", TimestampTZDataField.class);
        db.registerElement("XML_DATA_FIELD", XmlDataField.class);
        db.registerElement("UNSUPPORTED_DATA_FIELD", UnsupportedDataField.class);
        // The results and report metadata keys follow. The metadata kinds come as a _SET key plus
        // a single-item key, for both results and reports.
        db.registerElement("SPECIFICATION_METADATA", SpecificationMetaData.class);
        db.registerElement("RESULTS_METADATA_SET", ResultsMetaDataSet.class);
        db.registerElement("RESULTS_METADATA", ResultsMetaData.class);
        db.registerElement("REPORT_METADATA_SET", ReportMetaDataSet.class);
        db.registerElement("REPORT_METADATA", ReportMetaData.class);
        db.registerElement("SET_METADATA", SetMetaData.class);
        // COMPARE_REFERENCE, DIFF_FILTER_SET and HIDDEN_COLUMNS are results-level elements from
        // the results impl package. They are registered before the per-kind results below.
        db.registerElement("COMPARE_REFERENCE", CompareReference.class);
        db.registerElement("DIFF_FILTER_SET", DiffFilterSet.class);
        db.registerElement("HIDDEN_COLUMNS", HiddenColumns.class);
        // Data, text and XML results each get three keys with the same stem: _RESULTS,
        // _RESULTS_PAIRING and _DIFF_FILTER. XML adds a fourth, XML_DIFFERENCE.
        db.registerElement("DATA_RESULTS", DataResults.class);
        db.registerElement("DATA_RESULTS_PAIRING", DataResultsPairing.class);
        db.registerElement("DATA_DIFF_FILTER", DataDiffFilter.class);
        db.registerElement("TEXT_RESULTS", TextResults.class);
        db.registerElement("TEXT_RESULTS_PAIRING", TextResultsPairing.class);
        db.registerElement("TEXT_DIFF_FILTER", TextDiffFilter.class);
        db.registerElement("XML_RESULTS", XMLResults.class);
        db.registerElement("XML_RESULTS_PAIRING", XMLResultsPairing.class);
        db.registerElement("XML_DIFF_FILTER", XMLDiffFilter.class);
        db.registerElement("XML_DIFFERENCE", XMLDifference.class);
        // Schema results start with the same three-key pattern as data, text and XML. Pairing and
        // pairing-set keys for the four schema object kinds follow.
        db.registerElement("SCHEMA_RESULTS", SchemaResults.class);
        db.registerElement("SCHEMA_RESULTS_PAIRING", SchemaResultsPairing.class);
        db.registerElement("SCHEMA_DIFF_FILTER", SchemaDiffFilter.class);
        // The stored procedure pairing key spells STOREDPROCEDURE, while its set key spells SP.
        // The two keys are matched only by being registered here, not by a shared stem.
        db.registerElement("SCHEMA_STOREDPROCEDURE_RESULTS_PAIRING", SPResultsPairing.class);
        db.registerElement("SCHEMA_TABLE_RESULTS_PAIRING", TableResultsPairing.class);
        db.registerElement("SCHEMA_TRIGGER_RESULTS_PAIRING", TriggerResultsPairing.class);
        db.registerElement("SCHEMA_VIEW_RESULTS_PAIRING", ViewResultsPairing.class);
        db.registerElement("SCHEMA_SP_RESULTS_PAIRING_SET", SPResultsPairingSet.class);
        db.registerElement("SCHEMA_TABLE_RESULTS_PAIRING_SET", TableResultsPairingSet.class);
        db.registerElement("SCHEMA_TRIGGER_RESULTS_PAIRING_SET", TriggerResultsPairingSet.class);
        db.registerElement("SCHEMA_VIEW_RESULTS_PAIRING_SET", ViewResultsPairingSet.class);
        // Each schema difference kind is followed by a short structure key and a short attribute
        // key: field with SFS and SFA, foreign key with SFKS and SFKA, and index with SIS and SIA.
        // The short keys are registered exactly as written.
        db.registerElement("SCHEMA_FIELDSTRUCTURE_DIFF", FieldDifference.class);
        db.registerElement("SFS", FieldStructure.class);
        db.registerElement("SFA", FieldAttribute.class);
        db.registerElement("SCHEMA_FOREIGNKEY_DIFFERENCE", ForeignKeyDifference.class);
        db.registerElement("SFKS", ForeignKeyStructure.class);
        db.registerElement("SFKA", ForeignKeyAttribute.class);
        db.registerElement("SCHEMA_INDEX_DIFFERENCE", IndexDifference.class);
        db.registerElement("SIS", IndexStructure.class);
        db.registerElement("SIA", IndexAttribute.class);
        // RESULTS_FIELD_PAIRING comes from the data results impl package, beside
        // DATA_RESULTS_PAIRING. It is registered after the schema block, so registration order
        // does not follow package.
        db.registerElement("RESULTS_FIELD_PAIRING", ResultsFieldPairing.class);
        // The key COMPARE_REPORT is paired with the class Report, so the key and class name
        // differ.
        db.registerElement("COMPARE_REPORT", Report.class);
        // EXTENDED_INFO_ENTRY_SET comes from the managerapi datamodel package. It is registered in
        // the middle of the compare results keys rather than with the other managerapi entries at
        // the end.
        db.registerElement("EXTENDED_INFO_ENTRY_SET", ExtendedInfoEntrySet.class);
        // The stored procedure, trigger and table results keys each name a class from their own
        // results sub-package.
        db.registerElement("SP_RESULTS", SPResults.class);
        db.registerElement("TRIGGER_RESULTS", TriggerResults.class);
        db.registerElement("TABLE_RESULTS", TableResults.class);
        // KCS and KCA pair with the key column structure and attribute classes. FKCS and FKCA pair
        // with the foreign key column ones. SCHEMA_KEY_DIFFERENCE follows them, unlike the field,
        // foreign key and index groups above, where the difference key comes first.
        db.registerElement("KCS", KeyColStructure.class);
        db.registerElement("KCA", KeyColAttribute.class);
        db.registerElement("FKCS", FKeyColStructure.class);
        db.registerElement("FKCA", FKeyColAttribute.class);
        db.registerElement("SCHEMA_KEY_DIFFERENCE", KeyDifference.class);
        // RELATIONSHIP_CONTAINER comes from the specification impl package. RELATIONSHIP_SET and
        // RELATIONSHIP come from the datamodel concrete package, so these three related keys span
        // two packages.
        db.registerElement("RELATIONSHIP_CONTAINER", RelationshipContainer.class);
        db.registerElement("RELATIONSHIP_SET", RelationshipSet.class);
        db.registerElement("RELATIONSHIP", Relationship.class);
        // The XML document keys cover a base entity, baseline and test entities, an attribute and
        // a node. The XML_DOCUMENT_ATTR key abbreviates its class name, XMLDocumentAttribute.
        db.registerElement("XML_DOCUMENT_ENTITY", XMLDocumentEntity.class);
        db.registerElement("BASELINE_XML_DOCUMENT_ENTITY", BaselineXMLDocumentEntity.class);
        db.registerElement("TEST_XML_DOCUMENT_ENTITY", TestXMLDocumentEntity.class);
        db.registerElement("XML_DOCUMENT_ATTR", XMLDocumentAttribute.class);
        db.registerElement("XML_DOCUMENT_NODE", XMLDocumentNode.class);
        // The compare set keys follow. COMPAREPRO_SET is paired with CompareSet, so the key text
        // does not follow the class name. The set results, reports and reference keys come after
        // it.
        db.registerElement("COMPAREPRO_SET", CompareSet.class);
        db.registerElement("SET_RESULTS_METADATA", SetResultsMetaData.class);
        db.registerElement("SET_RESULTS", SetResults.class);
        db.registerElement("SET_REPORT_METADATA", SetReportMetaData.class);
        db.registerElement("SET_REPORT", SetReport.class);
        db.registerElement("COMPARE_SET_REFERENCE", CompareSetReference.class);
        // COMPARE_SPEC_REPOSITORY_OBJECT_ENTRY adds ENTRY to the key, but its class is
        // CompareSpecRepositoryObject.
        db.registerElement("COMPARE_SPEC_REPOSITORY_OBJECT_ENTRY", CompareSpecRepositoryObject.class);
        // SET_RESULTS_META_DATA_SET spells META_DATA as two words, while SET_RESULTS_METADATA
        // above spells it as one. Both spellings are registered as given.
        db.registerElement("SET_RESULTS_META_DATA_SET", SetResultsMetaDataSet.class);
        db.registerElement("HOMEBASE_COMPARE_SPEC", HomebaseCompareSpecification.class);
        // No import names SampledDataRecordsContainer, so the simple name is resolved from this
        // class's own package.
        db.registerElement("SAMPLED_DATA_RECORDS_CONTAINER", SampledDataRecordsContainer.class);
        // The managerapi info keys close the list. Any value registerElement returns is ignored
        // throughout the method, and the method itself returns nothing, so callers learn of a
        // failed registration only through a thrown exception.
        db.registerElement("REPOSITORY_INFO_ENTRY", RepositoryInfoEntry.class);
        db.registerElement("REPOSITORY_INFO_ENTRY_SET", RepositoryInfoEntrySet.class);
        db.registerElement("MANAGER_INFO", ManagerInfo.class);
        db.registerElement("CONNECTION_INFO", ConnectionInfo.class);
    }
}
