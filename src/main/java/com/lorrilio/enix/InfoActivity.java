/*
 * Information screen that shows two banner ads, requests an interstitial and runs an animated
 * background behind nineteen text views filled from string resources. onCreate builds the ads and
 * calls loadAds before any text is set. loadAds runs again on restart and after back is pressed.
 */
package com.lorrilio.enix;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class InfoActivity extends Activity {

	 InterstitialAd interstitialAds;

	RelativeLayout main_layout;
	private AnimationDrawable frameAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		// The layout must contain mainLayout, mainLayout1, relative, textView1 to textView18 and
		// hading; the lookups below depend on them.
		setContentView(R.layout.av);

		// The interstitial needs its unit ID set before loadAds is called at the end of the ad
		// setup.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(AdApplication.interid);

		// Create the adView.
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(AdApplication.bannerid);
		mAdView.setAdSize(AdSize.BANNER);
		// Each banner goes into its own container, mainLayout or mainLayout1, at full width and
		// content height, and loads with a plain request.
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
		
		// The relative layout takes the animation list as its background. The cast to
		// AnimationDrawable holds only when that drawable is an animation list, and start then
		// begins its frames.
		main_layout = findViewById(R.id.relative);
        main_layout.setBackgroundResource(R.drawable.frame_animation_list);

   
        frameAnimation = (AnimationDrawable) main_layout.getBackground();

        frameAnimation.start();
        
        // textView1 to textView10 get the strings one to ten, textView11 to textView18 get ele and
        // ele1 to ele7, and hading gets head.
        TextView t1 = findViewById(R.id.textView1);
        TextView t2 = findViewById(R.id.textView2);
        TextView t3 = findViewById(R.id.textView3);
        TextView t4 = findViewById(R.id.textView4);
        TextView t5 = findViewById(R.id.textView5);
		
        TextView t6 = findViewById(R.id.textView6);
		
        TextView t7 = findViewById(R.id.textView7);
        TextView t8 = findViewById(R.id.textView8);
        TextView t9 = findViewById(R.id.textView9);
        TextView t10 = findViewById(R.id.textView10);
      
        TextView t11 = findViewById(R.id.textView11);
        TextView t12 = findViewById(R.id.textView12);
        TextView t13 = findViewById(R.id.textView13);
        TextView t14 = findViewById(R.id.textView14);
        

        TextView t15 = findViewById(R.id.textView15);
        TextView t16 = findViewById(R.id.textView16);
        TextView t17 = findViewById(R.id.textView17);
        TextView t18 = findViewById(R.id.textView18);
        TextView headd = findViewById(R.id.hading);
        
      t1.setText(getResources().getString(R.string.one));
      t2.setText(getResources().getString(R.string.two));
      t3.setText(getResources().getString(R.string.three));
      t4.setText(getResources().getString(R.string.four));
      t5.setText(getResources().getString(R.string.five));
      t6.setText(getResources().getString(R.string.six));
      t7.setText(getResources().getString(R.string.seven));
      t8.setText(getResources().getString(R.string.eight));
      t9.setText(getResources().getString(R.string.nine));
      t10.setText(getResources().getString(R.string.ten));
      t11.setText(getResources().getString(R.string.ele));
      t12.setText(getResources().getString(R.string.ele1));
      t13.setText(getResources().getString(R.string.ele2));
      t14.setText(getResources().getString(R.string.ele3));
      t15.setText(getResources().getString(R.string.ele4));
      // The heading is set among the text views, but each setText targets its own view, so this
      // order does not change the result.
      headd.setText(getResources().getString(R.string.head));
      t16.setText(getResources().getString(R.string.ele5));
      t17.setText(getResources().getString(R.string.ele6));
      t18.setText(getResources().getString(R.string.ele7));
	}

	
	/**
	 * Issues a new interstitial request on each call and shows an ad only if isLoaded is true at
	 * the check made right after the request is sent.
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
		       // Runs loadAds each time the activity comes back after being stopped.
		       super.onRestart();
		       loadAds();
		   }
		  @Override
		  public void onBackPressed() {
			 
			 // The activity starts finishing in super.onBackPressed before loadAds makes its
			 // request.
			 super.onBackPressed();
			 loadAds();
		 }
}
