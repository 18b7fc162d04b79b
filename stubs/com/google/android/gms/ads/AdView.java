/*
 * Stand-in for Google Mobile Ads' banner view: an empty View that takes its unit id and size and
 * never loads an ad (no network). Only what the app's activities call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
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
