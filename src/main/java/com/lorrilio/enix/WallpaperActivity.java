/*
 * Launcher screen that shows two banner ads, requests an interstitial, and wires a set-wallpaper
 * button and a back button. onCreate registers this activity with ResourceUtils.init first, which
 * lets FinishClickListener close it, since that listener finishes the context init received.
 * Static helpers build the intent that opens a live wallpaper preview or chooser, and check
 * whether any activity handles a given action.
 */
package com.lorrilio.enix;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class WallpaperActivity extends Activity {

	protected String wallpaperPackage;

	private Object TextView;

	ResourcesClickListener resourceListener;

	Context baseContext;

	protected boolean flag;

	FinishClickListener backListener;

	WallpaperClickListener listener;

	/**
	 * From API 16 this opens the preview for one live wallpaper component. Its class name is
	 * packageName followed by serviceClassName. Older versions only open the general chooser.
	 */
	public static void setLiveWallpaper(Context context,
			String packageName, String serviceClassName, String text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ComponentName componentName = new ComponentName(packageName, packageName + serviceClassName);
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
			// FLAG_ACTIVITY_NEW_TASK allows the start from a non-activity context. For example,
			// package com.lorrilio.enix with getServiceClassName names
			// com.lorrilio.enix.ClockWallpaperService.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public static boolean isIntentAvailable(Context context, String action) {
		final Intent intent = new Intent(action);
		// MATCH_DEFAULT_ONLY limits results to activities that accept the default category; the
		// method returns true when at least one matches.
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	/**
	 * The value starts with a dot, so appending it to a package name, as setLiveWallpaper does,
	 * gives a full class name.
	 */
	public String getServiceClassName() {
		return ".ClockWallpaperService";
	}

	 InterstitialAd interstitialAds;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.launcher);
		// Must come before the back listener is wired, since FinishClickListener calls
		// ResourceUtils.finish, which finishes the context stored here.
		ResourceUtils.init(this);

		// The interstitial gets its unit ID before the loadAds call that follows the banner setup.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(AdApplication.interid);
		

		// Create the adView.
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(AdApplication.bannerid);
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout layout = findViewById(R.id.mainLayout);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, adParams);

		mAdView.loadAd(new AdRequest.Builder().build());

		// Banner Advertise 2

		AdView mAdView1 = new AdView(this);
		mAdView1.setAdUnitId(AdApplication.bannerid1);
		mAdView1.setAdSize(AdSize.BANNER);
		RelativeLayout layout1 = findViewById(R.id.mainLayout1);
		RelativeLayout.LayoutParams adParams1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView1, adParams1);

		mAdView1.loadAd(new AdRequest.Builder().build());
		loadAds();

		getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER);
		if (isIntentAvailable(this, WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)) {
		}

		baseContext = getBaseContext();
		// Both buttons are found by ID in the launcher layout, which must contain set_wallpaper
		// and back as well as the two banner containers.
		listener = new WallpaperClickListener(this);
		findViewById(R.id.set_wallpaper).setOnClickListener(listener);
		backListener = new FinishClickListener(this);
		findViewById(R.id.back).setOnClickListener(backListener);
	}

	/**
	 * Requests a new interstitial on each call and shows one only when isLoaded is already true at
	 * the check right after the request.
	 */
	public void loadAds() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	// when new activity called
		  @Override
		   protected void onRestart() {
		       // Requests the interstitial again whenever this screen returns after being stopped.
		       super.onRestart();
		       loadAds();
		   }
}
