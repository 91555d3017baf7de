/*
 * Reads a requested number of bytes and writes a buffer back.
 */
package com.velronex.tsm;

public interface AMContextInterface {
	public byte[] AMREAD(int length);
	public int  AMWRITE(byte[] buffer);
}
