// Stand-in for the ad SDK's sizes: no ad network is reached here.
package com.google.ads;

/** The size of a banner ad. */
public class AdSize {
	/**
	 * Holds no width or height, unlike the SDK's BANNER, which is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
