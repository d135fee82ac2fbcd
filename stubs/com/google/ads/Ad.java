// Stand-in for the ad SDK's Ad type: no ad network is reached here.
package com.google.ads;

/** An ad that an AdListener hears about. */
public interface Ad {
}
