/*
 * Checks that AM_STATUS.StatusString gives a known code its name and reports an unknown code with
 * its number.
 */
package com.velronex.tsm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AMStatusTest {

	@Test
	public void statusStringNamesKnownCodesAndKeepsUnknownNumbers() {
		assertEquals("eAM_STATUS_NO_STORED_CREDENTIAL", AM_STATUS.StatusString(2));
		assertEquals("Unknown status code: 20", AM_STATUS.StatusString(20));
	}
}
