/*
 * Checks that Icon.serialize returns Icon.size bytes, reverses each four-byte pixel of the input,
 * and keeps the sample icon's bytes where its pattern wraps.
 */
package com.velronex.tsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class IconTest {

	@Test
	public void msbFirstPixelsAreReversed() {
		byte[] pixels = new Icon(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9}).serialize();
		// The output is Icon.size long even though only nine bytes went in.
		assertEquals(Icon.size, pixels.length);
		// the trailing byte short of a pixel is skipped
		assertArrayEquals(new byte[] {4, 3, 2, 1, 8, 7, 6, 5, 0}, Arrays.copyOf(pixels, 9));
	}

	@Test
	public void sampleIconStaysOpaqueWhereItsBytesWrap() {
		byte[] pixels = new Icon().serialize();
		// (byte) 255 is -1, so the expected value matches the signed byte in the array.
		assertEquals((byte) 255, pixels[254]);
		assertEquals(1, pixels[255]);
	}
}
