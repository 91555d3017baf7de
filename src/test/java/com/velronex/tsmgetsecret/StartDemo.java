package com.velronex.tsmgetsecret;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the demo app under Robolectric, its host here (see README): types -Dsecret into the
 * field, presses Store Secret then Get Secret, and prints the app's log view.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDemo {

	@Test
	public void start() {
		TSMGetSecret app = Robolectric.setupActivity(TSMGetSecret.class);
		((EditText) app.findViewById(R.id.credential)).setText(System.getProperty("secret", ""));
		app.findViewById(R.id.btnStore).performClick();
		app.findViewById(R.id.btnGet).performClick();
		System.out.print(((TextView) app.findViewById(R.id.txtLog)).getText());
	}
}
