/*
 * Checks Credential under Robolectric: its 4096-byte limit, equality by both content and length,
 * and that Print logs through AuthLog under the AMJNI tag.
 */
package com.velronex.tsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CredentialTest {

	@Test
	public void inputOverTheMaximumGivesAnEmptyCredential() {
		// Exactly 4096 bytes is kept whole, while one byte more gives length 0 rather than a
		// cut-down copy.
		assertEquals(4096, new Credential(new byte[4096]).aucData_length);
		assertEquals(0, new Credential(new byte[4097]).aucData_length);
	}

	@Test
	public void isEqualComparesTheDataUpToItsLength() {
		Credential secret = new Credential("secret");
		assertTrue(secret.IsEqual(new Credential("secret")));
		assertFalse(secret.IsEqual(new Credential("secreT")));
		// Same leading bytes but one byte longer must not match, so the length counts too.
		assertFalse(secret.IsEqual(new Credential("secrets")));
		assertFalse(secret.IsEqual(null));
	}

	@Test
	public void printLogsThroughAuthLog() {
		new Credential("ab").Print();
		// Index 3 is the fourth AMJNI entry logged here; it holds the second byte, 'b', which is
		// 98.
		ShadowLog.LogItem last = ShadowLog.getLogsForTag("AMJNI").get(3);
		assertEquals(Log.DEBUG, last.type);
		assertEquals(" <am2app> Credential.Print: aucData[1]: 98", last.msg);
	}
}
