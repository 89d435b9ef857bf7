package com.elnetec.dfdm.uisupport.metadataeditor;

import com.elnetec.dfdm.uisupport.CWDocument.NumericDocument;

/**
 * Document of the identity increment field: digits with an optional sign, as NumericDocument
 * accepts. Any other character (such as the grouping commas a number format writes) is dropped.
 */
public class IncrementDocumentTextValidation extends NumericDocument
{
	private static final long serialVersionUID = 1L;
}
