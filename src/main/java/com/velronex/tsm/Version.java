package com.velronex.tsm;

/**
 * Class to allow application access to the version of the underlying TSM library.
 */
public class Version 
{
	/**
	 * Compile-time constant: callers embed this value when compiled and keep it until they are
	 * rebuilt.
	 */
	public static final String VERSION="7.5.0.285";
}
