package com.velronex.tsm;

import java.lang.reflect.Method;

public class AuthLog 
{
	private static final String LOG_TAG = "AMJNI";
	
	/**
	 * Looks up android.util.Log by reflection, so this class also runs off Android. Any lookup or
	 * call failure is printed to standard output instead, followed by the message.
	 */
	static void Log(String method, String tag, String msg) {
		try {
		    Class clas = Class.forName("android.util.Log");
		    Method m = clas.getMethod(method, new Class[]{String.class, String.class});
		    m.invoke(null, new Object[]{LOG_TAG, " <" + tag + "> " + msg});
		} catch (Exception e) {
		    System.out.println("Load Class/Metheod exception" + e.getMessage());
		    System.out.println(LOG_TAG + " <" + tag + "> " + msg);
		}
	}
	
	public static void error(String tag, String msg) {
		Log("e", tag, msg);
	}
	
	public static void info(String tag, String msg) {
		// info logs at debug level ("d"), not at info level.
		Log("d", tag, msg);
	}
	
	public static void warning(String tag, String msg) {
		Log("w", tag, msg);
	}

}
