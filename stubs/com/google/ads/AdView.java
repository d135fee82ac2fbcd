// Stand-in for the ad SDK's banner view: a plain, empty view, since no ad network is reached here.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A banner slot that stays empty. */
public class AdView extends View {
	/**
	 * Ignores the size and ad unit id, which the SDK uses to build the banner.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	/** Takes no room: with no ad, wrap_content would otherwise fill the whole layout. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/** Does nothing: there is no ad to load. */
	public void loadAd(AdRequest request) {
	}
}
