/*
 * Receives change notices; the dialog's fire method calls only the no-argument form.
 */
package com.elnetec.dfdm.dataconnector.asciiparser;

import com.elnetec.dfdm.comparedatamodel.specification.BaseMetaField;

public interface AdvancedPropertiesListener {
	public void valueChanged();
	public void valueChanged(BaseMetaField value);
}
