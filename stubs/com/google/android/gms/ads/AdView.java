/*
 * Stand-in for Google Mobile Ads' banner view: an empty view group that takes its unit id and size,
 * never loads an ad (no network) and takes no room while empty. Only what the app's activities call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/** No ad is ever fetched, so the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
