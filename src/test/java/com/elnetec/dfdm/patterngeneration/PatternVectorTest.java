package com.elnetec.dfdm.patterngeneration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Pattern strings: # or N a digit, A an upper and a a lower case letter, (...) a value set or
 * range, [...] a constant.
 */
class PatternVectorTest
{
	@Test
	void makesValuesThatMatchThePatternAndRefusesAnInvalidOne()
	{
		PatternVector pv = new PatternVector("A#[-]N(10-12)a(x,y)");
		for (int i = 0; i < 20; i++)
			assertTrue(pv.randomValue().matches("[A-Z][0-9]-1[0-2][xy]"));

		// Counting runs from the right; past the last value every element wraps.
		assertTrue(pv.setInitialValue("Z9-12x"));
		assertEquals("Z9-12x", pv.nextValue(false));
		assertEquals("Z9-12y", pv.nextValue(false));
		assertEquals("A0-10x", pv.nextValue(false));

		assertFalse(pv.validPattern("Q"));
		assertNull(new PatternVector("Q").randomValue());
		assertTrue(pv.getSampleData("A(").isEmpty());
	}

	@Test
	void patternRules()
	{
		PatternVector pv = new PatternVector();
		assertTrue(pv.validPattern("##a[x]A(B-D,Q)N(1,5)"));
		assertFalse(pv.validPattern("[x](1)"));   // a value set needs a type letter
		assertFalse(pv.validPattern("N(a)"));     // digits only
		assertFalse(pv.validPattern("A(B-C-D)")); // one hyphen per range
		assertFalse(pv.validPattern("[]"));
		assertTrue(pv.validPattern("NA", "YY"));
		assertFalse(pv.validPattern("NA", "YN"));

		PatternVector once = new PatternVector("N(1,2)");
		once.setInitialValue("1");
		assertEquals("1", once.nextValue(true));
		assertEquals("2", once.nextValue(true));
		assertEquals("", once.nextValue(true));   // no wrap: overflow gives empty values
		assertTrue(once.setInitialValue(""));
		assertEquals("1", once.nextValue(true));  // an empty initial value starts over
		assertFalse(pv.validPattern("A[-]", "Y")); // the letter before a constant counts

		Vector<String> samples = pv.getSampleData("a(k-m)");
		assertEquals(10, samples.size());
		samples.forEach(s -> assertTrue(s.matches("[k-m]"), s));
	}
}
