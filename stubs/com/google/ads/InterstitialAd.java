// Stand-in for the ad SDK's full-screen ad: no ad network is reached here, so every load succeeds
// at once and showing only logs.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A full-screen ad that is ready as soon as it is loaded. */
public class InterstitialAd implements Ad {
	private final String adUnitId;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Tells the listener set by the time the main thread runs that the ad was received. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onReceiveAd(InterstitialAd.this);
				}
			}
		});
	}

	/**
	 * Never calls onPresentScreen, which the SDK fires when the full-screen ad appears.
	 */
	public void show() {
		Log.i("InterstitialAd", "showing interstitial " + adUnitId);
	}
}
