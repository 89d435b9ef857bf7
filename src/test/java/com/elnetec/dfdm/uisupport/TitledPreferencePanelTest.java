package com.elnetec.dfdm.uisupport;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import org.junit.jupiter.api.Test;

/** The title line's grid width, set after the panel is built, reaches the layout. */
class TitledPreferencePanelTest
{
	@Test
	void aLineGridWidthSetLaterIsTheOneTheLayoutUses()
	{
		TitledPreferencePanel panel = new TitledPreferencePanel("Encodings");
		panel.setLineGridWidth(GridBagConstraints.REMAINDER);
		// Components: name label, line, icon.
		assertEquals(GridBagConstraints.REMAINDER, ((GridBagLayout) panel.getLayout()).getConstraints(panel.getComponent(1)).gridwidth);
	}
}
