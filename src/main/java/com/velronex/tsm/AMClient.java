package com.velronex.tsm;

public class AMClient
{
	/**
	 * Credential buffers are always allocated at this size, and Credential rejects longer input.
	 */
	static final int AM_MAX_CREDENTIAL_SIZE = 4096;  ///< maximum size for a credential
	static final int AM_MAX_FRIENDLY_NAME_SIZE = 32;  ///< has to be less than this and EOS
	
	/** AMRequest flags */
	static final int AM_FLAG_DEFAULT_OPTIONS		  = 0x0000;  /** < 0x0000  // No options at this time */
	/**
	 * Each flag is a single bit, so flags can be combined with bitwise OR.
	 */
	static final int AM_FLAG_PROHIBIT_EXTRA_STORE	  = 0x0001;  /** < 0x0001  // For user-based; do not store anything not known; for credential ops, do not store the Credential; for application-based sensors only; delete must be on otherwise, and is not supported without storing the Credential. */
	static final int AM_FLAG_USE_UNIFIED_CREDENTIAL	  = 0x0002;  /** < 0x0002  // For application-based pop-up UI; Application option for AM_FLAG_PROHIBIT_EXTRA_STORE. */

}
