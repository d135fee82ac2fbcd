// Stand-in for the ad SDK's request: no ad network is reached here.
package com.google.ads;

/** A request for an ad; it carries nothing. */
public class AdRequest {
	/** Why an ad did not arrive. */
	public enum ErrorCode { NO_FILL, NETWORK_ERROR }
}
