/*
 * Table panel for delimited text in which fields may or may not be wrapped in start and end
 * delimiters. split breaks one line into field strings, wraps purely numeric undelimited fields in
 * double quotes, and clears numericFields, whose position/type entries buildRecordDef later
 * applies. updatePreview strips delimiters from the parsed fieldList into preview rows and column
 * names. buildRecordDef turns those column names, the delimiter settings and the numeric types
 * into a single RecordDef, which becomes the connector's only selected table.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A TablePanel designed for use with the Delimited Connector.
 */
public class VaryingDelimitersTablePanel extends DelimitedTablePanel
{

	private static final long serialVersionUID = -977540284173093970L;

	/**
   * Constructor requires a connector
   * 
   * @param ct
   */
  public VaryingDelimitersTablePanel (ConnectorType ct)
  {
    super(ct);
    // Switches the inherited panel into varying-delimiter mode right after the base setup.
    setVaryingDelimiters();

  }

  /** buildRecordDef method builds a RecordDef object with all of the Field objects represented in the table data */
  @Override
  public void buildRecordDef ()
  {

    Vector<String> columnNames = getColNames();
    RecordDef recordDef = getRecordDef();
    if (recordDef.getName().equals(getTxtName().getText()) == false)
    {
      // update if the user changes recordDef name
      getTxtName().setText(recordDef.getName());
    }
    // remove all previous Fields
    recordDef.getDataDefEntryList().clear();
    // Only fills a missing value; an existing fixed-length setting is kept.
    if (recordDef.getFixedLength() == null)
    {
      recordDef.setFixedLength(FixedLength_ENUM.FALSE);
    }

    recordDef.setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getRecordSeparator()));
    // Despite its name, recordSep holds the field separator in property form; it is appended to
    // the field end below.
    String recordSep = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldSeparator());
    String fieldStart = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter());
    String fieldEnd = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldPostDelimiter());
    if (fieldStart != null && fieldStart.length() != 0)
      recordDef.setFieldPreDelimiter(fieldStart);
    else
      recordDef.setFieldPreDelimiter(null);
    // Each field's post delimiter is the field end followed by the separator, e.g. end " and
    // separator , give ",. The last field is corrected below because no separator follows it.
    recordDef.setFieldPostDelimiter(new StringBuilder(String.valueOf(fieldEnd)).append(recordSep).toString());
    recordDef.setStripLeadingSpaces(getSubModel().getLeadingSpaces());
    recordDef.setStripTrailingSpaces(getSubModel().getTrailingSpaces());
    recordDef.setDelimitNumericFields(getSubModel().getDelimitNumericFields());
    setDuplicateCount(1);
    for (int i = 0; i < columnNames.size(); i++)
    {
      Field fld = getDefaultField();
      String colName = columnNames.get(i).toString();
      // The generated name replaces the column name in place, so after setColNames the table
      // header, the Field name and the true name all agree.
      columnNames.set(i, generateValidFieldName(colName));
      fld.setName(columnNames.get(i).toString());
      fld.setTrueName(columnNames.get(i).toString());

      recordDef.getDataDefEntryList().add(fld);

    }
    // Update the type of fields
    for (int i = 0; i < getNumericFields().size() && i < recordDef.getDataDefEntryList().size(); i++)
    {
      Vector<Object> item = getNumericFields().get(i);
      // Each numericFields entry is a pair: the field position as a String and the FieldType_ENUM
      // to assign. The loop runs at most as many times as there are fields.
      int position = Integer.parseInt((String) item.get(0));
      FieldType_ENUM type = (FieldType_ENUM) item.get(1);
      Field field = (Field) recordDef.getDataDefEntryList().get(position);
      field.setType(type);
    }
    setColNames(columnNames);
    // In this class this call does nothing, since discoverMaxStringSizes is overridden empty
    // below.
    discoverMaxStringSizes(recordDef);
    // Expects at least one column. The last Field keeps only the field end (null when empty) as
    // its post delimiter, e.g. " instead of ",.
    int last = recordDef.getDataDefEntryList().size() - 1;
    if (recordDef.getDataDefEntryList().get(last) instanceof Field)
    {
      if (DelimiterUtil.getPropertyCharactersFromDisplayCharacters(fieldEnd).length() == 0)
        ((Field) recordDef.getDataDefEntryList().get(last)).setFieldPostDelimiter(null);
      else
        ((Field) recordDef.getDataDefEntryList().get(last)).setFieldPostDelimiter(DelimiterUtil
            .getPropertyCharactersFromDisplayCharacters(fieldEnd));

    }
    // The rebuilt definition becomes the only entry in the list and the connector's only selected
    // table.
    getRecDefList().clear();
    getRecDefList().add(recordDef);
    me.setRecordDef(recordDef);
    getConnector().getSelectedTables().removeAllElements();
    getConnector().getSelectedTables().add(me);
    updateSubModel();

  }

  /**
   * split method breaks up the data using the parameters sent in
   * 
   * @param data
   * @param fieldStart
   * @param fieldSep
   * @param isHeaderRecord
   * @return A List object of Strings
   */
  public List<String> split (String data, String fieldStart, String fieldSep, boolean isHeaderRecord)
  {
    // Reads the field-end choice from the combo box on every call, so a changed selection applies
    // to the next split.
    setFieldPostDelimiter((String) getCbxFieldEnd().getSelectedItem());
    String fieldEnd = DelimiterUtil.getDelimiterFromDisplayCharacters(getFieldPostDelimiter());
    // Field end plus separator marks the end of a wrapped field, e.g. " and , give ",. It is empty
    // only when both are empty.
    String separator = new StringBuilder(String.valueOf(fieldEnd)).append(fieldSep).toString();
    // Cleared on each split so that position/type entries from an earlier line do not reach
    // buildRecordDef.
    numericFields.removeAllElements();
    if (separator != null && separator.length() != 0)
    {
      List<String> localFieldList = new ArrayList<String>();
      int fieldEndL = 0;
      if (fieldEnd.length() > 0)
        fieldEndL = fieldEnd.length();
      int start = 0;
      int count = 0;
      int end;
      // Example: with start and end " and separator , the line "a","b" matches ", at 2. The first
      // chunk is substring(0, 3) = "a", keeping the field end through fieldEndL, and start moves
      // to 4; "b" is left for the tail handling below.
      while ((end = data.indexOf(separator, start)) != -1)
      {
        String fieldData = data.substring(start, end + fieldEndL);

        if (fieldStart.length() > 0)
        {
          int idxStart = 0;
          int idxEnd;
          // A chunk that does not begin with the start delimiter holds undelimited fields ahead of
          // a wrapped one. They are peeled off at each bare separator, e.g. 1,"x" gives 1 and then
          // "x".
          while (!fieldData.startsWith(fieldStart) && (idxEnd = fieldData.indexOf(fieldSep, idxStart)) != -1)
          {
            String newField = fieldData.substring(idxStart, idxEnd);
            // In a header record, undelimited fields are checked only while DelimitNumericFields
            // is FALSE; otherwise they are added as they are.
            if (!isHeaderRecord || ((Object) (subModel.getDelimitNumericFields())).equals(Boolean_ENUM.FALSE))
            {
              // Check to see if text field is just a numeric value
              if (numericCheck(newField, count))
              {
                // A purely numeric undelimited field is wrapped in double quotes; count is passed
                // as its field position.
                localFieldList.add(new StringBuilder("\"").append(newField).append("\"").toString());
                // Set Delimit numeric fields to false to remove unneeded checks
                subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
              }
              else
              {
                // Add field to list if it is not just numerical.
                localFieldList.add(newField);
              }
            }
            else
            {
              localFieldList.add(newField);
            }
            idxStart = (idxEnd + fieldSep.length());
            fieldData = fieldData.substring(idxStart, fieldData.length());
            idxStart = 0;
            count++;
          }
          // What remains is the wrapped field, added with its delimiters.
          localFieldList.add(fieldData);
          start = end + separator.length();
        }
        else
        {
          localFieldList.add(fieldData);
          start = end + separator.length();
        }
        // count advances once per separator match, on top of the increments for peeled fields.
        count++;
      }
      // Get last field data.
      String subData = data.substring(start, data.length());
      if ((start < data.length()) && (fieldStart.length() > 0))
      {
        int idxStart = 0;
        int idxEnd;
        // Same peeling as above for the tail, but without the header-record condition, so the
        // numeric check always runs here.
        while (!subData.startsWith(fieldStart) && (idxEnd = subData.indexOf(fieldSep, idxStart)) != -1)
        {
          String newField = subData.substring(idxStart, idxEnd);
          // Check to see if text field is just a numeric value
          if (numericCheck(newField, count))
          {
            localFieldList.add(new StringBuilder("\"").append(newField).append("\"").toString());
            // Set Delimit numeric fields to false to remove unneeded checks
            subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
          }
          else
          {
            // Add field to list if it is not just numerical.
            localFieldList.add(newField);

          }
          idxStart = (idxEnd + fieldSep.length());
          subData = subData.substring(idxStart, subData.length());
          idxStart = 0;
          count++;
        }

      }
      if (subData.length() > 0)
      {
        // With an empty start delimiter startsWith is true, so the tail is added unchanged.
        if (!subData.startsWith(fieldStart))
        {
          if (numericCheck(subData, count))
          {
            localFieldList.add(new StringBuilder("\"").append(subData).append("\"").toString());
            subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
          }
          else
          {
            localFieldList.add(subData);
          }
        }
        else
        {
          localFieldList.add(subData);
        }
      }
      else if (data != null && data.length() > 0 && start != 0)
      {
        if (data.substring(start - 1, data.length()).equals(fieldSep))
          localFieldList.add(subData);
      }

      return localFieldList;
    }
    else
    {
      List<String> dataList = new ArrayList<String>();
      dataList.add(data);
      return dataList;
    }

  }

  /**
   * overridden discoverMaxStringSizes method in parent created to do nothing.
   * 
   * @param recDef -
   *          record definition
   */
  @Override
  public void discoverMaxStringSizes (RecordDef recDef)
  {
  }

  /** This updates the preview table with the current user selections */
  @Override
  public void updatePreview ()
  {
    if (getRawData() == null)
      return;

    // The preview is rebuilt from scratch on each call.
    tableData.removeAllElements();
    colNames.removeAllElements();
    int cols = 0;
    boolean wasDelimiter = true;
    String preDelimiter = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter);
    String postDelimiter = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldPostDelimiter);
    String fieldSep = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldSeparator);
    int predelimLength = preDelimiter.length();
    int postdelimLength = postDelimiter.length();
    // Only the first recordLimit() lines are shown.
    for (int record_count = 0; (record_count < fieldList.size() && record_count < recordLimit()); record_count++)
    {
      List<String> fieldData = fieldList.get(record_count);
      Vector<String> rowData = new Vector<String>();
      // Reset for each row, so a separator token at the start of a row yields an empty first cell.
      wasDelimiter = true;

      for (int field_count = 0; field_count < fieldData.size(); field_count++)
      {
        String fieldValue = fieldData.get(field_count);
        // A bare separator token adds an empty cell only after another separator or at row start.
        // For example, tokens a , , b give the cells a, empty, b.
        if (fieldValue.equals(fieldSep))
        {
          if (wasDelimiter)
          {
            rowData.add("");
          }
          wasDelimiter = true;
        }
        else
        {
          wasDelimiter = false;
          // Strips the configured delimiters. With both set, only a value that has both is
          // unwrapped, and a value no longer than the two delimiters becomes empty (a value of
          // just two quotes gives an empty cell). With one set, only that side is removed; any
          // other value is kept as it is.
          if ((predelimLength + postdelimLength) == 0)
            rowData.add(fieldValue);
          else if (predelimLength >= 1 && postdelimLength >= 1)
          {
            if (fieldValue.startsWith(preDelimiter) && fieldValue.endsWith(postDelimiter))
            {
              if (fieldValue.length() > (predelimLength + postdelimLength))
                rowData.add(fieldValue.substring(predelimLength, fieldValue.length() - postdelimLength));
              else
                rowData.add("");
            }
            else
              rowData.add(fieldValue);
          }
          else if (predelimLength >= 1 && postdelimLength == 0)
          {
            if (fieldValue.startsWith(preDelimiter))
              rowData.add(fieldValue.substring(predelimLength));
            else
              rowData.add(fieldValue);
          }
          else if (predelimLength == 0 && postdelimLength >= 1)
          {
            if (fieldValue.endsWith(postDelimiter))
              rowData.add(fieldValue.substring(0, fieldValue.length() - postdelimLength));
            else
              rowData.add(fieldValue);
          }
        }
      }
      // cols tracks the widest row, which is used for naming columns.
      if (cols < rowData.size())
        cols = rowData.size();
      tableData.add(rowData);
    }
    // Without a header record, columns are named Field1 through FieldN for the widest row, e.g.
    // cols 3 gives Field1, Field2, Field3.
    if (getCbxHeaderRecord().getSelectedItem() != "Yes")
    {
      for (int y = 0; y < cols; y++)
        colNames.add(new StringBuilder("Field").append(String.valueOf(y + 1)).toString());
    }
    else
    {
      if (tableData.size() > 0)
      {
        // The first row becomes the header and is removed from the data rows.
        colNames = tableData.get(0);
        tableData.remove(0);
      }
      // Headers shorter than the widest row are padded. For example, 2 headers and cols 4 give i
      // values 1 and 2, so Field3 and Field4, each passed through checkForDuplicates with its
      // position.
      if (colNames.size() < cols)
      {
        int headerSize = colNames.size();
        for (int i = 1; i < cols - headerSize + 1; i++)
        {
          String fieldName = checkForDuplicates(new StringBuilder("Field").append(String.valueOf(headerSize + i)).toString(),
              (headerSize + i));
          colNames.add(fieldName);
        }
      }
    }

  }
}
