package com.velronex.tsmgetsecret;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velronex.tsm.AM_STATUS;
import com.velronex.tsm.VelronexMobile;
import com.velronex.tsm.Credential;

/**
 * Demo activity: one button stores the typed credential and another fetches it back through
 * VelronexMobile, logging each status on screen.
 */
public class TSMGetSecret extends Activity {
	private ScrollView mLogScroller = null;
	private TextView mScreenLog = null;
	private EditText mCredential = null;
	private VelronexMobile am = null;
	private String msCredential;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// NOTE: Replace with your service-specific application ID
		am = new VelronexMobile(this, "TSM-00000000-00000000-00000000-00000000");
		
		Button btn = findViewById(R.id.btnGet);
	    if(btn!= null){
		    btn.setOnClickListener(new View.OnClickListener() {	    	
		    	public void onClick(View v) {
		    		GetSecret();		    	
		    	}
		   });
	    }
	
	    btn = findViewById(R.id.btnStore);
	    if(btn!= null){
		    btn.setOnClickListener(new View.OnClickListener() {	    	
		    	public void onClick(View v) {
		    		StoreSecret();		    	
		    	}
		   });
	    }
 
	    msCredential = getString(R.string.default_credential);

	    // Install the application with TSM
	    InstallApplication();
	}
	
	
	public boolean InstallApplication()
	{
		boolean retValue = false;
	    // This runs on every onCreate, and any non-zero status counts as failure.
	    int iStatus = am.AMInstallApplication(null,  "Demo: TSM Get Secret", null);
	    if (iStatus != AM_STATUS.eAM_STATUS_OK)
	    {
	    	LogToScreen("Install failed: " + GetTSMErrorString(iStatus));
	    }
	    else
	    {
	    	retValue = true;
	    	LogToScreen("InstallApplication returned successfully");	    	
	    }
	    return retValue;
	}
	
  
	  /**
	   * Function to illustrate how to store a secret 
	   */
	  public void StoreSecret() {
		  // create the credential to be stored
		  if(mCredential == null)
		  {
			  mCredential = findViewById(R.id.credential);
		  }
		  // An empty field keeps the previous value, so the default credential or the last stored
		  // one is stored again.
		  if(mCredential.getText().toString().length() > 0)
		  {
			  msCredential = mCredential.getText().toString();
		  }
		  Credential cSecret = new Credential(msCredential);
		  
	      int iStatus = am.StoreSecret(cSecret);
	      if (iStatus != AM_STATUS.eAM_STATUS_OK)
	      {
	        LogToScreen("StoreSecret() failed: " + GetTSMErrorString(iStatus));
	      }
	      else
	      {
	        LogToScreen("StoreSecret() return successfully.");	    	  
	      }
	  }	  
	  /**
	   * Function to illustrate how to get a secret 
	   */
	  public void GetSecret()
	  {
		  
		  if(mCredential == null)
		  {
			  mCredential = findViewById(R.id.credential);
		  }
		  if(mCredential != null)
		  {
			  // The field is cleared before the request so a failed call leaves it empty rather
			  // than showing an older secret.
			  mCredential.setText("");
		  }

		  // create the credential to be populated
		  Credential cSecret = new Credential();

		  int iStatus = am.GetSecret(cSecret);
	      if (iStatus != AM_STATUS.eAM_STATUS_OK)
	      {
	        LogToScreen("GetSecret() failed: " + GetTSMErrorString(iStatus));
	      }
	      else
	      {
	    	  // Only the first aucData_length bytes are valid and aucData may be a larger buffer,
	    	  // so any trailing bytes are dropped. The String is decoded with the platform default
	    	  // charset.
	    	  byte[] baCredential = new byte[cSecret.aucData_length];
	    	  System.arraycopy(cSecret.aucData, 0, baCredential, 0, baCredential.length);
	    	  LogToScreen("GetSecret() succeeded, returned: '" + new String(baCredential) + "'");

	    	  if(mCredential != null)
	    	  {
				  mCredential.setText(new String(baCredential));
	    	  }
	      }
	  }
  
	/**
	 * Function that writes an event to the log text view. If the view is not available, the event is written to the
	 * Android log (use LogCat to examine this log)
	 * @param sEntry - text to be logged
	 */
	public void LogToScreen(String sEntry)
	{
		if(mScreenLog == null)
		{
			mScreenLog = findViewById(R.id.txtLog);
		}
		if(mLogScroller == null)
		{
			mLogScroller = findViewById(R.id.txtScroll);
		}
		// Both views must exist to write on screen; otherwise the entry goes to LogCat.
		if(mScreenLog != null && mLogScroller != null)
		{
			mScreenLog.append(sEntry + "\n");
			if(mLogScroller != null)
			{
				// Scrolling past the combined heights lands at the bottom, because ScrollView
				// clamps the offset, so the newest entry stays in view.
				mLogScroller.scrollTo(0, mLogScroller.getHeight() + mScreenLog.getHeight());
			}
		}
		else
		{
			Log.e("TSMGetSecret", sEntry);
		}
	}
	
	
	/**
	 * Function that returns the name of the status code
	 * @param iStatus Status code
	 * @return String containing the status name, or null for an unknown code
	 */
	private String GetTSMErrorString(int iStatus)
	{
		// Unlisted codes fall through as null, so a log line then reads "failed: null".
		String rStatus= null;
		switch(iStatus)
		{
		case AM_STATUS.eAM_STATUS_OK:
			 rStatus = "eAM_STATUS_OK";
			break;		
		case AM_STATUS.eAM_STATUS_UNKNOWN_COMMAND:
			rStatus = "eAM_STATUS_UNKNOWN_COMMAND";
			break;		
		case AM_STATUS.eAM_STATUS_NO_STORED_CREDENTIAL:
			rStatus = "eAM_STATUS_NO_STORED_CREDENTIAL";
			break;		
		case AM_STATUS.eAM_STATUS_CREDENTIAL_LOCKED:
			rStatus = "eAM_STATUS_CREDENTIAL_LOCKED";
			break;		
		
		case AM_STATUS.eAM_STATUS_INVALID_PARAMETER:
			rStatus = "eAM_STATUS_INVALID_PARAMETER";
			break;		
		case AM_STATUS.eAM_STATUS_CREDENTIAL_TOO_LARGE:
			rStatus = "eAM_STATUS_CREDENTIAL_TOO_LARGE";
			break;
			
		case AM_STATUS.eAM_STATUS_ACCESS_ERROR:
			rStatus = "eAM_STATUS_ACCESS_ERROR";
			break;
			
		case AM_STATUS.eAM_STATUS_DATABASE_FULL:
			rStatus = "eAM_STATUS_DATABASE_FULL";
			break;	
		case AM_STATUS.eAM_STATUS_FOREIGN_DATABASE:
			rStatus = "eAM_STATUS_FOREIGN_DATABASE";
			break;
			
		case AM_STATUS.eAM_STATUS_USER_CANCELED:
			rStatus = "eAM_STATUS_USER_CANCELED";
			break;
			
		case AM_STATUS.eAM_STATUS_INVALID_APP_CONTEXT:
			rStatus = "eAM_STATUS_INVALID_APP_CONTEXT";
			break;	
		case AM_STATUS.eAM_STATUS_APPLICATION_IO_ERROR:
			rStatus = "eAM_STATUS_APPLICATION_IO_ERROR";
			break;
			
		case AM_STATUS.eAM_STATUS_TIMEOUT:
			rStatus = "eAM_STATUS_TIMEOUT";
			break;
		case AM_STATUS.eAM_STATUS_USURP_FAILURE:
			rStatus = "eAM_STATUS_USURP_FAILURE";
			break;	
		case AM_STATUS.eAM_STATUS_UNKNOWN_ERROR:
			rStatus = "eAM_STATUS_UNKNOWN_ERROR";
			break;
		}
		return rStatus;
	}
}
