/*
 * Drives the TSMGetSecret activity under Robolectric by clicking its Store Secret and Get Secret
 * buttons, then reads the log view and the credential field to check what the client library
 * returned.
 */
package com.velronex.tsmgetsecret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The client library keeps secrets for the life of the process, under the app's one application
 * ID, so the test that needs nothing stored runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TSMGetSecretTest {

	/**
	 * Returns the whole log view as one string, which the assertions also pass as their message so
	 * a failure shows the full log.
	 */
	private static String log(TSMGetSecret app) {
		return ((TextView) app.findViewById(R.id.txtLog)).getText().toString();
	}

	@Test
	public void a_getWithNothingStoredFailsThenEmptyFieldStoresDefault() {
		TSMGetSecret app = Robolectric.setupActivity(TSMGetSecret.class);
		EditText field = app.findViewById(R.id.credential);

		// Get before any Store must log the no-stored-credential status by its name.
		app.findViewById(R.id.btnGet).performClick();
		assertTrue(log(app), log(app).contains("GetSecret() failed: eAM_STATUS_NO_STORED_CREDENTIAL\n"));

		// With the field left as setup made it, Store then Get must leave the default_credential
		// string in the field.
		app.findViewById(R.id.btnStore).performClick();
		app.findViewById(R.id.btnGet).performClick();
		assertEquals(app.getString(R.string.default_credential), field.getText().toString());
	}

	@Test
	public void b_typedSecretIsStoredAndComesBack() {
		TSMGetSecret app = Robolectric.setupActivity(TSMGetSecret.class);
		EditText field = app.findViewById(R.id.credential);

		field.setText("open sesame");
		app.findViewById(R.id.btnStore).performClick();
		app.findViewById(R.id.btnGet).performClick();

		// Get writes the secret it fetched back into the field, so this shows the typed text came
		// back unchanged.
		assertEquals("open sesame", field.getText().toString());
		// The log must hold exactly these three lines in this order, so nothing else may be
		// written between setup, Store and Get.
		assertEquals("InstallApplication returned successfully\n"
				+ "StoreSecret() return successfully.\n"
				+ "GetSecret() succeeded, returned: 'open sesame'\n", log(app));
	}
}
