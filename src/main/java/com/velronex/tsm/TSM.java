package com.velronex.tsm;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * Class to compose server scripts for use over TSM.
 * With a mixture of partially complete scripts TSM provides a programatic interface to multi-authentication and modular
 * enrollment paradigms.
 * The necessary script elements are described in the relevant methods' descriptions.
 */
public class TSM
{
	/**Script, as built by the application which will be sent to the server unedited*/
	private ByteBuffer m_Script=null;
	/**Determines whether the invocation API is used*/
	private boolean m_bGetMap=false;
	/**The app ID to launch*/
	private int m_iAppID=0;
	private static final int eAM_APP_NONE=0;
	private static final int eAM_APP_LAP=1;
	private static final int eAM_APP_GENERIC=98;
	
	private VelronexMobile m_am = null;
	
	/**
	 * A missing client library is only logged; the object is still built, and later calls go to
	 * m_am regardless.
	 */
	private TSM(Context context, int appId)
	{
		m_am = new VelronexMobile(context);
		if( m_am.AM2ClientLibraryLoaded() == false )
			AuthLog.error("TSM", "error: the True Suite Mobile system is not properly installed!");
		
		m_iAppID=appId;
		
		// The script is fixed at 4096 bytes; writing past that makes ByteBuffer.put throw
		// BufferOverflowException.
		m_Script = ByteBuffer.allocate(4096);
	}
	
	/**
	 * Chain a function call to a TSM client object
	 * @param function function to be executed
	 * @return A reference to {@code this} (for chaining)
	 */
	public TSM addFunction(String function)
	{
		// Null or empty names add nothing; text is encoded with the platform default charset.
		if(function != null && function.length() != 0)
		{
			//have to add some sort of argument so the BES knows what function this is
			m_Script.put(function.getBytes());
			m_Script.put("();".getBytes());
		}		
		return this;
	}

	/**
	 * Chain a function call with an argument to a TSM client object
	 * @param function function to be executed
	 * @param argument ARGUMENT to be passed.  Ensure that the BES expects this format!
	 * @return A reference to {@code this} (for chaining)
	 */
	public TSM addFunction(String function, String argument)
	{
		if(function != null && function.length() != 0)
		{
			// A null argument is written as an empty argument list, e.g. "f();".
			if(argument == null) argument = "";
			m_Script.put(function.getBytes());
			m_Script.put("(".getBytes());
			m_Script.put(argument.getBytes());
			m_Script.put(");".getBytes());
		}		
		return this;
	}
	
	/**
	 * Execute the built script, or fetch the sensor map if GetMap() was requested
	 * @return Completion status of execution as returned by the underlying API
	 */
	public int exec()
	{
		// GetMap() takes precedence over any built script until verify() clears the flag.
		if(m_bGetMap)
			return m_am.AMApplication_LAP_Get_Map();
		else
			return m_am.AMCallInternalApp(m_iAppID, m_Script.array(), m_Script.position(), null);
	}
	
	/**
	 * Get the sensor reader map.  Useful for learning enrollment progress
	 * @return reference to {@code this} (for chaining)
	 */
	public TSM GetMap()
	{
		m_bGetMap=true;
		return this;
	}

	/***************************************************************************************
	 * Internal Script helpers
	 * Use addFunction to create fully custom scripts
	 ***************************************************************************************/
	
	/**Flags a GUI-based fingerprint verification*/
	private static final String VIA_GFX_SCREEN="_via_screen";
	/**Function to verify fingerprint after it has been properly set up*/
	private static final String DO_VERIFY="_verify();";

	/**Hexadecimal characters used for hexifying/dehexifying*/
	private static final String HEX="0123456789ABCDEF";

	/**
	 * Create a GUI-based fingerprint verification entry script
	 * At the end, verify() must be chained
	 * @param msgHeader the message to display on the enrollment screen
	 * @return reference to {@code this} (for chaining)
	 */
	public TSM viaGfxScreen(String msgHeader)
	{
		// Writes _via_screen(hex header); verify() must follow to finish the script.
		m_Script.put(VIA_GFX_SCREEN.getBytes());
		addEncodedPasscode(msgHeader);
		return this;
	}
	
	/**
	 * Append a (header) passcode, each char written as two hex digits
	 */
	private void addEncodedPasscode(String passcode)
	{
		m_Script.put("(".getBytes());
		if(passcode != null)
		{
			for(int i=0;i<passcode.length();++i)
			{
				// Each char is written as two uppercase hex digits; as in Hexify, bits above 8 are
				// dropped, e.g. 0x20AC gives "AC".
				int value = passcode.charAt(i);
				String hexvalue = String.format("%02X", value & 0xFF);
				m_Script.put(hexvalue.getBytes());
			}
		}
		m_Script.put(");".getBytes());
	}
	
	/**
	 * Add authentication handler call to the script
	 * @return reference to {@code this} (for chaining)
	 */
	public TSM verify()
	{
		m_Script.put(DO_VERIFY.getBytes());
		m_bGetMap = false;
		return this;
	}

	/***************************************************************************************
	 * Static Helpers
	 ***************************************************************************************/
	
	/**
	 * @param in hex string to decode; MUST contain an even number of characters
	 * @return The decoded string, or "&lt;invalid input&gt;" if the input is not valid hex
	 */
	public static String Dehexify(String in)
	{
		if(in==null) return null;
		if(in.length()==0) return "";
		// An odd length cannot form byte pairs, e.g. "ABC" is invalid.
		if((in.length()&1) == 1) return "<invalid input>";
		
		StringBuffer out = new StringBuffer();
		for(int i=0;i<in.length();i+=2)
		{
			char hi = in.charAt(i);
			char lo = in.charAt(i+1);
			// Only uppercase digits are accepted; lowercase "a" to "f" count as invalid.
			int a = HEX.indexOf(hi);
			if (a<0) return "<invalid input>";
			a <<= 4;
			// A bad low digit makes indexOf return -1, and OR with -1 yields -1, so the check
			// below catches it. Example: "4A" gives 0x4A.
			a |= HEX.indexOf(lo);
			if (a<0) return "<invalid input>";
			out.append((char)a);
		}
		return out.toString();
	}
	
	/**
	 * @param in string to translate into hex values
	 * @return The string encoded as hex values.  Only the low 8 bits of each char are encoded
	 */
	public static String Hexify(String in)
	{
		if(in==null) return null;
		if(in.length()==0) return "";
		
		StringBuffer out = new StringBuffer();
		for(int i=0;i<in.length();++i)
		{
			char value = in.charAt(i);
			// Writes the high nibble, then the low nibble. Bits above 8 are dropped, e.g. 0x0141
			// encodes as "41".
			out.append(HEX.charAt((value>>4)&0x0F));
			out.append(HEX.charAt((value)&0x0F));
		}
		return out.toString();
	}
	
	/***************************************************************************************
	 * Factory methods
	 ***************************************************************************************/
	
	/**
	 * @param context current context
	 * @return TSM object set up to talk to LAP
	 */
	public static TSM LAP(Context context)
	{
		return new TSM(context, eAM_APP_LAP);
	}
	
	/**
	 * @param context current context
	 * @return TSM object set up to use Internal API to talk to TSM
	 */
	public static TSM Internal(Context context)
	{
		return new TSM(context, eAM_APP_GENERIC);
	}
	
	/**
	 * @param context current context
	 * @param appId app ID to call
	 * @return TSM object set up to use Internal API to talk to TSM
	 */
	public static TSM Internal(Context context, int appId)
	{
		return new TSM(context, appId);
	}
}
