package com.velronex.tsm;

import android.content.Context;

/**
 * Client of the TSM system. Loads the TSM client library and hands each call on to it; every int
 * returned is an AM_STATUS code.
 */
public class VelronexMobile
{
	/**Whether the TSM client library could be loaded*/
	private static boolean m_bLoaded = false;

	static {
		try {
			System.loadLibrary("tsmclient");
			m_bLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			AuthLog.error("VelronexMobile", "cannot load the TSM client library: " + e.getMessage());
		}
	}

	/**The application ID that this application is installed and its secret kept under*/
	private String m_sAppID = null;

	public VelronexMobile(Context context)
	{
		this(context, null);
	}

	public VelronexMobile(Context context, String applicationId)
	{
		m_sAppID = applicationId;
	}

	public boolean AM2ClientLibraryLoaded()
	{
		return m_bLoaded;
	}

	/**
	 * Install the application with TSM
	 * @param icon icon to show for the application; null gives the sample icon
	 * @param friendlyName name to show, shorter than AMClient.AM_MAX_FRIENDLY_NAME_SIZE
	 * @param reserved not used
	 */
	public int AMInstallApplication(Icon icon, String friendlyName, Object reserved)
	{
		if(icon == null) icon = new Icon();
		return nativeInstallApplication(m_sAppID, icon.serialize(), friendlyName);
	}

	/**
	 * Store the first aucData_length bytes of the credential as this application's secret
	 */
	public int StoreSecret(Credential secret)
	{
		return nativeStoreSecret(m_sAppID, secret.aucData, secret.aucData_length);
	}

	/**
	 * Fetch this application's secret into the credential's aucData and aucData_length
	 */
	public int GetSecret(Credential secret)
	{
		return nativeGetSecret(m_sAppID, secret);
	}

	/**Request the sensor reader map*/
	public native int AMApplication_LAP_Get_Map();

	/**Run the first length bytes of a script with the given internal application*/
	public native int AMCallInternalApp(int iAppID, byte[] script, int length, AMContextInterface context);

	private native int nativeInstallApplication(String appId, byte[] icon, String friendlyName);
	private native int nativeStoreSecret(String appId, byte[] data, int length);
	private native int nativeGetSecret(String appId, Credential secret);
}
