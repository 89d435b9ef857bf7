/*
 * Splits and previews delimited ASCII data in which a field may carry a start qualifier, an end
 * qualifier and a separator, and turns the result into a record definition. At the record level
 * the post-delimiter is stored as end qualifier plus separator, and the last Field keeps only the
 * end qualifier. split breaks one line into fields, treating that combined pair as a separator.
 * updatePreview turns the inherited fieldList into table rows and column names. buildRecordDef
 * turns those column names into Fields and registers the record definition as the only selected
 * table. initUpperPanel and checkForDelimitersFromSource recover the separator by removing the
 * last field's end qualifier from the front of the combined value, and setRecordDefProperties
 * writes that combined value back.
 */
package com.elnetec.dfdm.originaldataconnector.asciiparser;

import com.elnetec.FDM.sharedClasses.datamodel.enumerators.Boolean_ENUM;
import com.elnetec.FDM.sharedClasses.datamodel.enumerators.DataType_ENUM;
import com.elnetec.dfdm.datamodel.Field;
import com.elnetec.dfdm.datamodel.FieldType_ENUM;
import com.elnetec.dfdm.datamodel.FixedLength_ENUM;
import com.elnetec.dfdm.datamodel.RecordDef;
import com.elnetec.dfdm.originaldataconnector.ConnectorType;
import com.elnetec.dfdm.uisupport.preferences.PreferencesManager;
import com.elnetec.dfdm.util.asciiparser.DelimiterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.prefs.Preferences;

public class VaryingDelimitersTreeTablePanel extends DelimitedTreeTablePanel {

    private static final long serialVersionUID = 1720087515203072037L;

    public VaryingDelimitersTreeTablePanel(ConnectorType ct) {
        super(ct);
        setVaryingDelimiters();
    }

    /**
	 *  This function splits a line of ascii data into fields determined by the settings 
	 *  for delimiters and separators
	 */
	public List<String> split(String data, String fieldStart, String fieldSep, boolean isHeaderRecord) {

	    // The end qualifier is re-read from its combo box on every call, so each split uses the
	    // current selection. With end qualifier " and separator , the combined separator is ",
	    setFieldPostDelimiter( (String)getCbxFieldEnd().getSelectedItem() );
		String fieldEnd = DelimiterUtil.getDelimiterFromDisplayCharacters(getFieldPostDelimiter());
		String separator = fieldEnd + fieldSep;
		// numericFields is cleared here, so it reflects only the line being split.
		numericFields.removeAllElements();
		// When both the end qualifier and the separator are empty, the whole line is returned as a
		// single field.
		if (separator == null || separator.length() == 0) {
			List<String> dataList = new ArrayList<String>();
			dataList.add(data);
			return dataList;
		}

		String fieldData;
		List<String> localFieldList = new ArrayList<String>();
		int start = 0;
		int count = 0;
		int end;
		int idxEnd;
		// fieldEndL lets the substring below keep the end qualifier inside the field but drop the
		// separator. Tracing "a",b,"c",d with start and end qualifier " and separator , gives the
		// fields "a", b, "c" and d.
		int fieldEndL = 0;
		if (fieldEnd.length() > 0) {
			fieldEndL = fieldEnd.length();
		}

		// Each match cuts a chunk ending just before the combined separator. In the example, the
		// second chunk is b,"c" because the bare b sits before the next qualified field.
		while ((end = data.indexOf(separator, start)) != -1) {
			fieldData = data.substring(start, end + fieldEndL);
			if (fieldStart.length() > 0) {
				int idxStart = 0;
				// Text before the start qualifier is made of unqualified fields joined by the
				// plain separator. Each pass peels off one such field until the rest of the chunk
				// begins with the qualifier or no separator is left.
				while (!fieldData.startsWith(fieldStart)) {
					if ((idxEnd = fieldData.indexOf(fieldSep, idxStart)) != -1) {
						String newField = fieldData.substring(idxStart, idxEnd);

						// For a header record, unqualified fields skip the numeric check while
						// delimitNumericFields is not FALSE. Once a numeric field is found and
						// quoted, the flag is set to FALSE, and later fields are checked too.
						if (isHeaderRecord && !subModel.getDelimitNumericFields().equals(Boolean_ENUM.FALSE)) {
							localFieldList.add(newField);
						}
						else {
							if (numericCheck(newField, count)) {
								localFieldList.add("\"" + newField + "\"");
								subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
							} else {
								localFieldList.add(newField);
							}
						}

						idxStart = idxEnd + fieldSep.length();
						// The remainder is cut rather than searched further along, so idxStart
						// always restarts at 0. count advances for each peeled field so that
						// numericCheck receives the field's position; b in the example is checked
						// as position 1.
						fieldData = fieldData.substring(idxStart, fieldData.length());
						idxStart = 0;
						count++;
					} else {
						break;
					}
				}
				localFieldList.add(fieldData);

				start = end + separator.length();
			} else {
				// Without a start qualifier, the whole chunk is one field, end qualifier included.
				localFieldList.add(fieldData);
				start = end + separator.length();
			}
			count++;
		}

		// subData is the text after the last combined separator; for the example it is d.
		String subData = data;
		subData = subData.substring(start, data.length());

		// Trailing unqualified fields joined by the plain separator are peeled off the same way.
		// Here the numeric check is applied whatever isHeaderRecord is.
		if (start < data.length() && fieldStart.length() > 0) {
			int idxStart = 0;
			while (!subData.startsWith(fieldStart)) {
				if ((idxEnd = subData.indexOf(fieldSep, idxStart)) != -1) {
					String newField = subData.substring(idxStart, idxEnd);

					if (numericCheck(newField, count)) {
						localFieldList.add("\"" + newField + "\"");
						subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
					} else {
						localFieldList.add(newField);
					}

					idxStart = idxEnd + fieldSep.length();
					subData = subData.substring(idxStart, subData.length());
					idxStart = 0;
					count++;
				} else {
					break;
				}
			}
		}

		if (subData.length() > 0) {
			// An empty fieldStart matches every string, so with no start qualifier the last piece
			// is added unchanged without a numeric check.
			if (!subData.startsWith(fieldStart)) {
				if (numericCheck(subData, count)) {
					localFieldList.add("\"" + subData + "\"");
					subModel.setDelimitNumericFields(Boolean_ENUM.FALSE);
				} else {
					localFieldList.add(subData);
				}
			} else {
				localFieldList.add(subData);
			}
		} else {

			if ((data != null) && (data.length() > 0)) {
				// A line that ends in the separator yields a trailing empty field. For a", with
				// end qualifier " and separator , start is 3, the text from index 2 is , and an
				// empty string is added.
				if ((start != 0) && (data.substring(start - 1, data.length())).equals(fieldSep)) {
					localFieldList.add(subData);
				}
			}
		}
		return localFieldList;
	}
	
	@Override
	public void buildRecordDef() {
		// Update the ColNames vector - validate each field name

		Vector<String> columnNames = getColNames();

		// For a parsed delimited file, the fields are rebuilt from scratch and the name comes from
		// the text box. Otherwise the text box shows the existing record name.
		if (getSubModel().getMetadataType() == DataType_ENUM.PARSE_DELIMITED_FILE) {
			// Clear the existing field list and take the name from the table name field
			getRecordDef().getDataDefEntryList().clear();

			getRecordDef().setName(getTxtName().getText());
			getRecordDef().setTrueName(getTxtName().getText());
		} else {
			getTxtName().setText(getRecordDef().getName());
		}

		// An unset fixed-length flag defaults to FALSE.
		if (getRecordDef().getFixedLength() == null) {
			getRecordDef().setFixedLength(FixedLength_ENUM.FALSE);
		}

		// Setup the delimiters for the Record Def
		getRecordDef().setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getRecordSeparator()));

		// For types other than FLATFILE and EBCDIC, the record-level post-delimiter is stored as
		// end qualifier plus separator, the same combined form split uses. An empty start
		// qualifier is stored as null.
		if (!connector.getType().equals(DataType_ENUM.FLATFILE) && !connector.getType().equals(DataType_ENUM.EBCDIC)) {
			String fieldSep = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldSeparator());

			if (DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter()).length() == 0) {
				getRecordDef().setFieldPreDelimiter(null);
			}
			else {
				getRecordDef().setFieldPreDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter()));
			}
			String fieldEnd = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldPostDelimiter());
			getRecordDef().setFieldPostDelimiter(fieldEnd + fieldSep);
			getRecordDef().setStripLeadingSpaces(getSubModel().getLeadingSpaces());
			getRecordDef().setStripTrailingSpaces(getSubModel().getTrailingSpaces());
			getRecordDef().setDelimitNumericFields(getSubModel().getDelimitNumericFields());
		}

		// Setup a duplicate count - used to create unique field names
		setDuplicateCount(1);

		for (int i = 0; i < columnNames.size(); i++) {
			Field fld = getDefaultField();
			// Each column name is replaced in place by its validated form, so the column names
			// written back by setColNames match the Field names.
			columnNames.set(i, generateValidFieldName(columnNames.get(i).toString()));
			fld.setName(columnNames.get(i).toString());
			fld.setTrueName(columnNames.get(i).toString());
			getRecordDef().getDataDefEntryList().add(fld);
		}

		// Element 0 of each numericFields entry is the field position as a String and element 1 is
		// its FieldType_ENUM; the type is applied to the Field at that position.
		for (int i = 0; i < getNumericFields().size() && i < getRecordDef().getDataDefEntryList().size(); i++) {
			Vector<Object> item = getNumericFields().get(i);
			int position = Integer.parseInt((String) item.get(0));
			FieldType_ENUM type = (FieldType_ENUM) item.get(1);
			Field field = (Field) getRecordDef().getDataDefEntryList().get(position);
			field.setType(type);
		}

		setColNames(columnNames);
		// discoverMaxStringSizes is overridden in this class to do nothing, so field sizes are
		// left as they are.
		if (getSubModel().getMetadataType() == DataType_ENUM.PARSE_DELIMITED_FILE) {
			discoverMaxStringSizes(getRecordDef());
		}
		// Set the last field's post-delimiter; null it out if it is zero-length
		int last = recordDef.getDataDefEntryList().size() - 1;
		if (last >= 0 && recordDef.getDataDefEntryList().get(last) instanceof Field) {
			if (DelimiterUtil.getPropertyCharactersFromDisplayCharacters(fieldPostDelimiter).length() == 0) {
				((Field) recordDef.getDataDefEntryList().get(last)).setFieldPostDelimiter(null);
			}
			else {
				((Field) recordDef.getDataDefEntryList().get(last)).setFieldPostDelimiter(DelimiterUtil
						.getPropertyCharactersFromDisplayCharacters(fieldPostDelimiter));
			}
		}

		// The record definition becomes the only entry in both the record list and the connector's
		// selected tables before the sub-model is updated.
		getRecDefList().clear();
		getRecDefList().add(getRecordDef());
		me.setRecordDef(getRecordDef());
		getConnector().getSelectedTables().removeAllElements();
		getConnector().getSelectedTables().add(me);
		updateSubModel();
		
	}
	
	/**
	 * Sets the delimiters for the VaryingDelimitersTreeTablePanel
	 */
	@Override
	void setDelimitedFileAttributes(RecordDef recordDef) {
		// The delimiter attributes are set by a DelimiterUtil call rather than in this panel.
		DelimiterUtil.setComplexDelimitedFileAttributes(recordDef);
	}
	
	/**
	 * 
	 * Updates the data in the preview tree table panel
	 * 
	 */
	@Override
	public void updatePreview() {
		// Without raw data there is nothing to preview, and the existing rows and column names are
		// kept.
		if (getRawData() == null) {
			return;
		}
		tableData.removeAllElements();
		colNames.removeAllElements();

		int cols = 0;
		// wasDelimiter records whether the previous item was a bare separator. Items a , , b give
		// the row a, "", b, and a leading separator gives an empty first cell.
		boolean wasDelimiter = true;
		String preDelimiter = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldDelimiter);
		String postDelimiter = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldPostDelimiter);
		String fieldSep = DelimiterUtil.getDelimiterFromDisplayCharacters(fieldSeparator);
		int predelimLength = preDelimiter.length();
		int postdelimLength = postDelimiter.length();

		// The preview shows at most recordLimit() rows.
		for (int record_count = 0; record_count < fieldList.size() && record_count < recordLimit(); record_count++) {
			List<String> fieldData = fieldList.get(record_count);
			Vector<String> rowData = new Vector<String>();
			wasDelimiter = true;

			for (int field_count = 0; field_count < fieldData.size(); field_count++) {
				String fieldValue = fieldData.get(field_count);
				if (fieldValue.equals(fieldSep)) {
					if (wasDelimiter) {
						rowData.add("");
					}
					wasDelimiter = true;
				} else {
					wasDelimiter = false;
					// strip field delimiters if present
					if ((predelimLength + postdelimLength) == 0) {
						rowData.add(fieldValue);
					} else if (predelimLength >= 1 && postdelimLength >= 1) {
						// start and end specified - strip only if both are present
						if (fieldValue.startsWith(preDelimiter) && fieldValue.endsWith(postDelimiter)) {
							// A value made only of qualifiers, such as "" or a single " when both
							// qualifiers are ", becomes an empty cell.
							if (fieldValue.length() > predelimLength + postdelimLength) {
								rowData.add(fieldValue.substring(predelimLength, fieldValue.length() - postdelimLength));
							} else {
								rowData.add("");
							}
						} else {
							rowData.add(fieldValue);
						}
					} else if (predelimLength >= 1 && postdelimLength == 0) {
						// only prefix specified - strip if present
						if (fieldValue.startsWith(preDelimiter)) {
							rowData.add(fieldValue.substring(predelimLength));
						} else {
							rowData.add(fieldValue);
						}
					} else if (predelimLength == 0 && postdelimLength >= 1) {
						// only suffix specified - strip if present
						if (fieldValue.endsWith(postDelimiter)) {
							rowData.add(fieldValue.substring(0, fieldValue.length() - postdelimLength));
						} else {
							rowData.add(fieldValue);
						}
					}
				}
			}
			// cols tracks the widest row, so the column names cover every row.
			if (cols < rowData.size()) {
				cols = rowData.size();
			}

			tableData.add(rowData);
		}

		/*
		 * Update colNames with reasonable values.
		 */

		if (getCbxHeaderRecord().getSelectedItem() != "Yes") {
			for (int y = 0; y < cols; y++) {
				colNames.add("Field" + (y + 1));
			}
		} else {
			if (tableData.size() > 0) {
				// The first row becomes the column names and is removed from the preview data.
				colNames = tableData.get(0);
				tableData.remove(0);
			}

			// A header shorter than the widest row is padded. With 3 header names and 5 columns,
			// Field4 and Field5 are added, each passed through checkForDuplicates.
			if (colNames.size() < cols) {
				int base = colNames.size();
				for (int i = 1; i < (cols - base) + 1; i++) {
					String fieldName = "Field" + (base + i);
					fieldName = checkForDuplicates(fieldName, base + i);
					colNames.add(fieldName);
				}
			}
		}

	}
	
	/**
	 * 
	 * Override the Delimited Tree Table Panel so we do not adjust field sizes
	 * 
	 *
	 */
	@Override
	public void discoverMaxStringSizes(RecordDef recDef) {
		
	}
	

	/**
	 * 
	 * Initialize the upper panel. If we have delimiters stored with the recordDef then display them
	 * if we have no stored value then use the stored preference settings
	 * 
	 */
	@Override
	protected void initUpperPanel(String name) {
		setTableName(name);

		// The preferences node is used only when the record definition holds no delimiters.
		Preferences prefs = PreferencesManager.getPreferences().node("settings");

		// Stored values are used only when both the record delimiter and the combined
		// post-delimiter are non-empty.
		if (recordDef.getRecordDelimiter() != null && recordDef.getRecordDelimiter().length() > 0
				&& recordDef.getFieldPostDelimiter() != null && recordDef.getFieldPostDelimiter().length() > 0) {

			recordSeparator = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getRecordDelimiter());

			String fieldEnd = null;
			String fieldSep = null;

			int last = recordDef.getDataDefEntryList().size() - 1;
			Object obj = null;

			if (last >= 0) {
				obj = recordDef.getDataDefEntryList().get(last);
			}

			// The separator is what follows the last field's end qualifier in the combined value.
			// If the qualifier is not found, the current fieldSeparator is kept. If the last field
			// has no qualifier, the whole combined value is the separator.
			if (obj instanceof Field) {
				if (((Field) obj).getFieldPostDelimiter() != null) {
					fieldEnd = ((Field) obj).getFieldPostDelimiter();
					int idx = recordDef.getFieldPostDelimiter().indexOf(fieldEnd);
					if (idx >= 0) {
						fieldSep = recordDef.getFieldPostDelimiter().substring(fieldEnd.length());
					} else {
						fieldSep = fieldSeparator;
					}
				} else {
					fieldSep = recordDef.getFieldPostDelimiter();
				}
			} 
			
				fieldSeparator = DelimiterUtil.getDisplayCharactersFromDelimiter(fieldSep);
				if (recordDef.getFieldPreDelimiter() != null && recordDef.getFieldPreDelimiter().length() > 0) {
					fieldDelimiter = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldPreDelimiter());
				} else {
					// An absent start qualifier is shown as "None", and the same applies to the
					// end qualifier below.
					fieldDelimiter = "None";
				}
				if (fieldEnd != null && fieldEnd.length() > 0) {
					fieldPostDelimiter = DelimiterUtil.getDisplayCharactersFromDelimiter(fieldEnd);
				} else {
					fieldPostDelimiter = "None";
				}
			} else {
				// Both the start and the end qualifier are read from the same
				// curdelimfieldqualifier key.
				recordSeparator = prefs.get("curdelimrecordseparator", recordSeparator);
				fieldSeparator = prefs.get("curdelimfieldseparator", fieldSeparator);
				fieldDelimiter = prefs.get("curdelimfieldqualifier", fieldDelimiter);
				fieldPostDelimiter = prefs.get("curdelimfieldqualifier", fieldDelimiter);
	
			}

			// The combo boxes are set in both branches, from stored values or from preferences.
			getCbxRecordSeparator().setSelectedItem(recordSeparator);
			getCbxFieldSeparator().setSelectedItem(fieldSeparator);
			getCbxFieldDelimiter().setSelectedItem(fieldDelimiter);
			getCbxFieldEnd().setSelectedItem(fieldPostDelimiter);
	}

	/**
	 * Check for Delimiters from Source
	 * 
	 */
	@Override
	public void checkForDelimitersFromSource(RecordDef recordDef) {

		// Assign a default value to each of our working variables
		String recordSep = null;
		// The checks below use the record's stored delimiters, and only fieldSep is carried
		// through to the display call.
		String fieldSep = null;
		String fieldPreDelim = null;
		String fieldPostDelim = null;

		int last = recordDef.getDataDefEntryList().size() - 1;
		Object obj = null;

		if (last >= 0) {
			obj = recordDef.getDataDefEntryList().get(last);
		}

		// When nothing is stored, preference defaults fill in the record delimiter, the combined
		// qualifier-plus-separator value and the last field's qualifier, in the same layout
		// buildRecordDef writes.
		if (recordDef.getRecordDelimiter() == null && recordDef.getFieldPostDelimiter() == null) {
			// Just set to prefs values
			recordDef.setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(DelimiterUtil.getPrefRecordSeparator()));
			fieldSep = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(DelimiterUtil.getPrefFieldSeparator());
			recordDef.setFieldPostDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(DelimiterUtil.getPrefFieldQualifier()) + fieldSep);

			if (getFieldDelimiter() != null && getFieldDelimiter().length() != 0) {
				recordDef.setFieldPreDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter()));
			} else {
				recordDef.setFieldPreDelimiter(null);
			}

			if (obj instanceof Field) {
				((Field) obj).setFieldPostDelimiter(DelimiterUtil.getPrefFieldQualifier());
			}
		} else {
			// The separator is recovered as in initUpperPanel. When the qualifier is missing or
			// not found, the whole combined value is used as the separator.
			if (obj instanceof Field) {
				fieldPostDelim = ((Field) obj).getFieldPostDelimiter();
			}

			if (fieldPostDelim != null) {
				int idx = recordDef.getFieldPostDelimiter().indexOf(fieldPostDelim);
				if (idx >= 0) {
					fieldSep = recordDef.getFieldPostDelimiter().substring(fieldPostDelim.length());
				} else {
					fieldSep = recordDef.getFieldPostDelimiter();
				}
			} else {
				fieldSep = recordDef.getFieldPostDelimiter();
			}

		}

		// Assign values so we can display them in the combo boxes
		recordSep = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getRecordDelimiter());

		// fieldPreDelim is shown as "None" when the record holds no start qualifier.
		if (recordDef.getFieldPreDelimiter() != null) {
			fieldPreDelim = DelimiterUtil.getDisplayCharactersFromDelimiter(recordDef.getFieldPreDelimiter());
		} else {
			fieldPreDelim = "None";
		}

		fieldSep = DelimiterUtil.getDisplayCharactersFromDelimiter(fieldSep);

		// Only the record separator, field separator and start qualifier are passed on, so the end
		// qualifier is not shown by this call.
		fireComboBoxChanges(recordSep, fieldSep, fieldPreDelim);
	}

	/**
	 * Set Record Definition properties
	 * 
	 * @param recordDef
	 */
	@Override
	protected void setRecordDefProperties(RecordDef recordDef) {

		// recordSep holds the field separator here. It is joined after the end qualifier into the
		// same combined post-delimiter that buildRecordDef stores, and an empty start qualifier
		// becomes null.
		recordDef.setRecordDelimiter(DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getRecordSeparator()));
		String recordSep = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldSeparator());
		String fieldStart = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldDelimiter());
		String fieldEnd = DelimiterUtil.getPropertyCharactersFromDisplayCharacters(getFieldPostDelimiter());

		if (fieldStart == null || fieldStart.length() == 0) {
			recordDef.setFieldPreDelimiter(null);
		} else {
			recordDef.setFieldPreDelimiter(fieldStart);
		}

		recordDef.setFieldPostDelimiter(fieldEnd + recordSep);
		
		recordDef.setStripLeadingSpaces(getSubModel().getLeadingSpaces());
		recordDef.setStripTrailingSpaces(getSubModel().getTrailingSpaces());
		recordDef.setDelimitNumericFields(getSubModel().getDelimitNumericFields());
		
	}
	
}
