package com.velronex.tsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TSMTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void builtScriptRunsThroughTheClientLibrary() {
		assertEquals(AM_STATUS.eAM_STATUS_OK, TSM.LAP(ctx).addFunction("enroll").addFunction("level", "2")
				.viaGfxScreen("Touch the sensor").verify().exec());
		// the client library refuses an empty script, so exec() must hand on what was built
		assertEquals(AM_STATUS.eAM_STATUS_INVALID_PARAMETER, TSM.Internal(ctx).addFunction("").exec());
	}

	@Test
	public void headerCharsEachTakeTwoHexDigits() throws Exception {
		TSM tsm = TSM.LAP(ctx).viaGfxScreen("\u20AC5");
		Field script = TSM.class.getDeclaredField("m_Script");
		script.setAccessible(true);
		ByteBuffer b = (ByteBuffer) script.get(tsm);
		// a char above 0xFF keeps its low 8 bits, as in Hexify, so the pairs stay aligned
		assertEquals("_via_screen(AC35);", new String(b.array(), 0, b.position()));
	}

	@Test
	public void getMapAsksForTheMapInsteadOfTheScript() {
		// the script is empty, which the client library would refuse
		assertEquals(AM_STATUS.eAM_STATUS_OK, TSM.Internal(ctx, 5).GetMap().exec());
	}

	@Test
	public void hexifyRoundTrip() {
		assertEquals("48692C20E9", TSM.Hexify("Hi, \u00e9"));
		assertEquals("Hi, \u00e9", TSM.Dehexify(TSM.Hexify("Hi, \u00e9")));
		assertEquals("41", TSM.Hexify("\u0141"));
		assertNull(TSM.Hexify(null));
		assertEquals("", TSM.Dehexify(""));
	}

	@Test
	public void dehexifyRejectsOddLengthAndNonHexDigits() {
		assertEquals("<invalid input>", TSM.Dehexify("ABC"));
		assertEquals("<invalid input>", TSM.Dehexify("G1"));
		assertEquals("<invalid input>", TSM.Dehexify("1G"));
	}
}
