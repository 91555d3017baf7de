/*
 * Checks that AuthLog, when android.util.Log cannot log, prints the message with its tag to
 * standard output.
 */
package com.velronex.tsm;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Runs off Android: android.util.Log cannot log here. */
public class AuthLogTest {

	@Test
	public void offAndroidTheMessageGoesToStandardOutput() {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// System.out is swapped for a capturing stream, and the finally block restores it even if
		// logging throws.
		System.setOut(new PrintStream(captured, true));
		try {
			AuthLog.warning("test", "sensor not found");
		} finally {
			System.setOut(out);
		}
		assertTrue(captured.toString(), captured.toString().contains("<test> sensor not found"));
	}
}
