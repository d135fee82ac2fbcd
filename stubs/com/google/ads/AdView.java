// Stand-in for the ad SDK's banner view: a plain, empty view, since no ad network is reached here.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A banner slot that stays empty. */
public class AdView extends View {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/** Does nothing: there is no ad to load. */
	public void loadAd(AdRequest request) {
	}
}
