/*
 * Checks NavSetting under Robolectric: values set through the setters come back after toXMLString
 * and fromXMLString, bad XML fails, and an unmapped raw value reads as index zero.
 */
package com.velronex.tsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.xml.sax.SAXException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavSettingTest {

	@Test
	public void settingsSurviveTheXmlRoundTrip() {
		NavSetting set = new NavSetting();
		set.setEnabled(1);
		set.setEmulation(2);
		set.setSensitivity(4);
		set.setRepeatRate(3);
		set.setRotation(90);

		NavSetting read = new NavSetting();
		// A fresh object reads the XML, so each getter's result can only come from the string.
		read.fromXMLString(set.toXMLString());

		assertEquals(1, read.getEnabled());
		assertEquals(2, read.getEmulation());
		assertEquals(4, read.getSensitivity());
		assertEquals(3, read.getRepeatRate());
		assertEquals(90, read.getRotation());
	}

	@Test
	public void malformedXmlThrowsTheParseError() {
		// An unclosed root element cannot parse; the parser's SAXException must be kept as the
		// cause of the RuntimeException thrown.
		RuntimeException e = assertThrows(RuntimeException.class, () -> new NavSetting().fromXMLString("<NavSetting>"));
		assertTrue(e.getCause() instanceof SAXException);
	}

	@Test
	public void rawValueInNoMapFallsBackToIndexZero() {
		// a fresh object's sensitivity is 0, which no map value equals
		assertEquals(0, new NavSetting().getSensitivity());
	}
}
