/*
 * Asks DGWizardText for the help URL of a panel name that has no page, and expects a non-null URL
 * whose path ends in html/DescNotFound.htm.
 */
package com.elnetec.dfdm.uisupport.dgwizard;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnetec.dfdm.uisupport.dgwizard.messageresources.DGWizardText;

import java.net.URL;

import org.junit.jupiter.api.Test;

/** Help pages of the data generation wizard panels. */
class DGWizardTextTest
{
	@Test
	void aPanelWithoutAPageGetsTheNotFoundPage()
	{
		URL url = DGWizardText.getURL("NoSuchPanel");
		assertNotNull(url);
		// Only the end of the path is compared, so the location of the html folder does not
		// matter.
		assertTrue(url.getPath().endsWith("html/DescNotFound.htm"), url.toString());
	}
}
