/*
 * Holds a credential ID and up to 4096 data bytes in a fixed buffer, of which only the first
 * aucData_length bytes count; the constructors copy input in, IsEqual compares the counted bytes
 * and Print logs them one per line.
 */
package com.velronex.tsm;

public class Credential
{
	  public int                         iCredentialID;       ///< Credential ID
	  public int                         aucData_length ;     ///< Credential data length
	  public byte[]                      aucData;
	  
	  public Credential () {
		  iCredentialID = 0;
		  aucData_length = 0;
		  aucData = new byte[AMClient.AM_MAX_CREDENTIAL_SIZE];
	  }

	  public Credential(String str)
	  {
		  // Encodes with the platform default charset; a null string throws before the byte check
		  // is reached.
		  this(str.getBytes());
	  }
	  
	  public Credential(byte[] input)
	  {
		  aucData = new byte[AMClient.AM_MAX_CREDENTIAL_SIZE];
		  
		  iCredentialID = 0;
		  // Null or oversized input leaves an empty credential instead of throwing, e.g. 4097
		  // bytes gives length 0.
		  if (input != null && input.length <= AMClient.AM_MAX_CREDENTIAL_SIZE) {
			  System.arraycopy(input, 0, aucData, 0, input.length);
			  aucData_length = input.length;
		  }
		  else {
			  AuthLog.error("am2app", "Credential: invalid credential");
			  aucData_length = 0;
		  }
	  }

	  public boolean IsEqual(Credential input)
	  {
		if(input == null || input.aucData == null) {
			AuthLog.error("am2app", "Credential.IsEqual: invalid credentail");
			return false;
		}
		
		if(aucData_length != input.aucData_length) {
			AuthLog.error("am2app", "Credential.IsEqual: length is different");
			return false;	
		}
		
		// Only the counted prefix is compared; iCredentialID and bytes past the length are
		// ignored.
		for(int i=0;i<aucData_length;i++) {
			if(aucData[i] != input.aucData[i]) {
				AuthLog.error("am2app", "Credential.IsEqual: find different at index: " + i);
				return false;
			}
		}
		
		return true;
	  }

	  public void Print()
	  {
		if(aucData == null) {
			AuthLog.error("am2app", "Credential.Print: aucData is null");
		}
		else {
			AuthLog.info("am2app", "Credential.Print: iCredentialID: " + iCredentialID);
			AuthLog.info("am2app", "Credential.Print: aucData_length: " + aucData_length);
			for(int i=0;i<aucData_length;i++) {
				AuthLog.info("am2app", "Credential.Print: aucData[" + i + "]: " + aucData[i]);
			}
		}
	  }	  	  	    
}
