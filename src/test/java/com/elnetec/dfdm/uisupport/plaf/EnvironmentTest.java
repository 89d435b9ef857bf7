/*
 * Checks how JavaVersion orders version strings: number by number, an update suffix above its
 * base, a qualifier below the plain release, and qualifiers against each other. Environment is
 * also checked against the running Java, and its main method's output is captured by redirecting
 * System.out to a buffer.
 */
package com.elnetec.dfdm.uisupport.plaf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.elnetec.dfdm.uisupport.plaf.Environment.JavaVersion;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Java version comparison. */
class EnvironmentTest
{
	@Test
	void versionsCompareNumberByNumberAndAQualifierRanksBelowTheRelease()
	{
		JavaVersion v150 = new JavaVersion("1.5.0");
		JavaVersion beta = new JavaVersion("1.5.0-beta");
		assertTrue(v150.compareTo(new JavaVersion("1.4.2")) > 0);
		assertTrue(new JavaVersion("1.4.2").compareTo(v150) < 0);
		assertTrue(v150.compareTo(beta) > 0);
		assertTrue(beta.compareTo(v150) < 0);
		assertEquals(0, beta.compareTo(new JavaVersion("1.5.0-beta")));
		// Between two qualifiers, beta ranks below rc, and the result is exactly -1 or 1 rather
		// than any sign-bearing value.
		assertEquals(-1, beta.compareTo(new JavaVersion("1.5.0-rc")));
		assertEquals(1, new JavaVersion("1.5.0-rc").compareTo(beta));
		// an update release ranks above its base release
		assertTrue(new JavaVersion("1.4.2_05").compareTo(new JavaVersion("1.4.2")) > 0);
	}

	@Test
	void mainChecksTheRunningJavaAndPrintsBothQualifierComparisons()
	{
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (run under xvfb-run)");
		Environment env = new Environment();
		assertTrue(env.isJavaVersionAtLeast("1.5.0"));
		assertFalse(env.isJavaVersionLessThan("1.5.0"));
		// "999" sorts above any running version, so the check must report less-than.
		assertTrue(env.isJavaVersionLessThan("999"));

		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes everything main prints reach the buffer before it is read.
		System.setOut(new PrintStream(buf, true));
		try
		{
			Environment.main(new String[0]);
		}
		finally
		{
			// Restored in finally so a throwing main cannot leave System.out redirected for later
			// tests.
			System.setOut(out);
		}
		String printed = buf.toString();
		assertTrue(printed.contains("[1.5.0].compareTo( [1.5.0-beta] ) = 1"), printed);
		assertTrue(printed.contains("[1.5.0-beta].compareTo( [1.5.0] ) = -1"), printed);
	}
}
