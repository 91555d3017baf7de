package com.velronex.tsm;

/**
 * Status codes are plain int constants. The values run 0 to 19 and then jump to 99, so they are
 * not a dense range and cannot index an array.
 */
public class AM_STATUS {
		  /**
		    * This status is returned when a function has been successful.
		    */
		  public static final int eAM_STATUS_OK                       =  0;
		  
		  /**
		   * This function is not supported by the current execution mode.
		   */
		  public static final int eAM_STATUS_UNKNOWN_COMMAND          =  1;
		  
		  /**
		   * This status is returned when a credential with the specified credential identifier cannot be found.
		   */
		  public static final int eAM_STATUS_NO_STORED_CREDENTIAL     =  2;
		  
		  /**
		    * This status is returned when a credential operation failed because the specified credential is locked.
		    * \note Only applicable for TrueSuite security level.
		    */
		  public static final int eAM_STATUS_CREDENTIAL_LOCKED        =  3;
		  
		 /**
		   * This status is returned when a function was supplied with an invalid parameter.
		   */
		  public static final int eAM_STATUS_INVALID_PARAMETER        =  4;
		  
		  /**
		   * This status is returned when the credential size is larger than the maximum permitted (4096 bytes).
		   */
		  public static final int eAM_STATUS_CREDENTIAL_TOO_LARGE     =  5;

		 /**
		   * This status is returned when there is any OS permission issue.
		   */
		  public static final int eAM_STATUS_ACCESS_ERROR             =  6;

		 /**
		   * This status is returned when the database for the specified Client ID has reached maximum capacity.
		   */
		  public static final int eAM_STATUS_DATABASE_FULL            =  7;
		  
		 /**
		   * This status is returned when the subject database was encrypted with another client's keys.
		   */
		  public static final int eAM_STATUS_FOREIGN_DATABASE         =  8;
		  
		  /**
		   * This status is returned when the user fails to successfully perform a verify action within the allotted time period.
		   */
		  public static final int eAM_STATUS_USER_CANCELED            =  9;

		 /**
		   * This status is returned when an invalid application context is detected.
		   */
		  public static final int eAM_STATUS_INVALID_APP_CONTEXT      = 10;

		 /**
		   * This status is returned when an I/O error occurs.
		   */
		  public static final int eAM_STATUS_APPLICATION_IO_ERROR     = 11;
		  
		 /**
		   * This status is returned when the requested operation was not completed in the given time period.
		   */
		  public static final int eAM_STATUS_TIMEOUT                  = 12;

		 /**
		   * This status is returned if Usurp failed for an unspecified reason.
		   */
		  public static final int eAM_STATUS_USURP_FAILURE            = 13;

		 /**
		   * This status is returned when the required sensor library for ACCMT or Spinner execution mode is not available.
		   */
		  public static final int eAM_STATUS_LIBRARY_NOT_AVAILABLE    = 14;

		 /**
		   * This status is returned when the GUI-based Verify or Enrollment operation aborted for an unspecified reason.
		   */
		  public static final int eAM_STATUS_CAPTURE_FAILED           = 15;

		 /**
		   * This status is returned if a GUI-based Verify or Enrollment session exceeded the session time limit.
		   */
		  public static final int eAM_STATUS_UI_TIMEOUT               = 16;

		 /**
		   * This status is returned when a function or operation has been aborted via the cancel mechanism.
		   */
		  public static final int eAM_STATUS_CLIENT_CANCELED          = 17;

		 /**
		   * This status is returned when a function or operation cannot be performed in the specified execution mode.
		   */
		  public static final int eAM_STATUS_CLIENT_NOT_PERMITTED     = 18;

		 /**
		   * This status is returned when at a requested operation cannot commence because no fingers are provisioned.
		   */
		  public static final int eAM_STATUS_FINGERS_NOT_PROVISIONED  = 19;

		 /**
		   * This status represents any non-specific modes of failure.
		   */
		  public static final int eAM_STATUS_UNKNOWN_ERROR            = 99;
		  
		  /**
		   * Returns the constant's own name for a known code, for use in logs. A new status
		   * constant needs a matching case here, or it prints as unknown.
		   */
		  public static String StatusString(int status) {
				// Left unassigned here; every case and the default assign it before the return,
				// which the compiler checks.
				String s;
				// Case order does not matter; each code has its own case and break, with no
				// fall-through.
				switch (status) {
				  case eAM_STATUS_CAPTURE_FAILED:
				    s= "eAM_STATUS_CAPTURE_FAILED";
				    break;

				  case eAM_STATUS_CLIENT_CANCELED:
				    s= "eAM_STATUS_CLIENT_CANCELED";
				    break;

				  case eAM_STATUS_UI_TIMEOUT:
				    s= "eAM_STATUS_UI_TIMEOUT";
				    break;

				  case eAM_STATUS_ACCESS_ERROR:
				    s= "eAM_STATUS_ACCESS_ERROR";
				    break;

				  case eAM_STATUS_CLIENT_NOT_PERMITTED:
				    s= "eAM_STATUS_CLIENT_NOT_PERMITTED";
				    break;

				  case eAM_STATUS_CREDENTIAL_LOCKED:
				    s= "eAM_STATUS_CREDENTIAL_LOCKED";
				    break;

				  case eAM_STATUS_CREDENTIAL_TOO_LARGE:
				    s= "eAM_STATUS_CREDENTIAL_TOO_LARGE";
				    break;

				  case eAM_STATUS_DATABASE_FULL:
				    s= "eAM_STATUS_DATABASE_FULL";
				    break;

				  case eAM_STATUS_FINGERS_NOT_PROVISIONED:
				    s= "eAM_STATUS_FINGERS_NOT_PROVISIONED";
				    break;

				  case eAM_STATUS_FOREIGN_DATABASE:
				    s= "eAM_STATUS_FOREIGN_DATABASE";
				    break;

				  case eAM_STATUS_INVALID_APP_CONTEXT:
				    s= "eAM_STATUS_INVALID_APP_CONTEXT";
				    break;

				  case eAM_STATUS_INVALID_PARAMETER:
				    s= "eAM_STATUS_INVALID_PARAMETER";
				    break;

				  case eAM_STATUS_LIBRARY_NOT_AVAILABLE:
				    s= "eAM_STATUS_LIBRARY_NOT_AVAILABLE";
				    break;

				  case eAM_STATUS_NO_STORED_CREDENTIAL:
				    s= "eAM_STATUS_NO_STORED_CREDENTIAL";
				    break;

				  // Success also maps to a name, so callers may log every result without checking
				  // for zero first.
				  case eAM_STATUS_OK:
				    s= "eAM_STATUS_OK";
				    break;

				  case eAM_STATUS_APPLICATION_IO_ERROR:
				    s= "eAM_STATUS_APPLICATION_IO_ERROR";
				    break;

				  case eAM_STATUS_TIMEOUT:
				    s= "eAM_STATUS_TIMEOUT";
				    break;

				  case eAM_STATUS_UNKNOWN_COMMAND:
				    s= "eAM_STATUS_UNKNOWN_COMMAND";
				    break;

				  // 99 is the catch-all failure code, kept apart from the 0 to 19 block.
				  case eAM_STATUS_UNKNOWN_ERROR:
				    s= "eAM_STATUS_UNKNOWN_ERROR";
				    break;

				  case eAM_STATUS_USER_CANCELED:
				    s= "eAM_STATUS_USER_CANCELED";
				    break;

				  case eAM_STATUS_USURP_FAILURE:
				    s= "eAM_STATUS_USURP_FAILURE";
				    break;

				  // Never returns null: a code without a case, such as 20, gives "Unknown status
				  // code: 20" with the number kept.
				  default:
				    s = String.format("Unknown status code: %d", status);
				    break;
				}

				return s;
				
			}
		
}
