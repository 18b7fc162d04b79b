/*
 * Full-screen slide of five background images with two banner ads and an interstitial. The slide
 * shown comes from the static SlidePosition.POSITION, so it carries over between openings of this
 * screen while the process lives. onCreate, right2left and left2right each turn POSITION into a
 * 1-based d, show the matching image and store d through Preferences.setBackground. The two slide
 * methods also animate the image layout in across the screen width measured in onCreate. loadAds
 * runs at creation, on OK, on back and on restart.
 */
package com.lorrilio.enix;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ImageSlideActivity extends Activity {
	 InterstitialAd interstitialAds;

	RelativeLayout rel_layout;
	int width, height;
	ImageView img;
	/**
	 * Number of slides; right2left stops once POSITION reaches MAX_COUNT - 1, so these methods
	 * keep POSITION in 0..4.
	 */
	int MAX_COUNT=5;
	/**
	 * Field initialisers run at construction, so this holds the activity itself and serves as the
	 * Preferences context.
	 */
	private Context mContext = this;
	RelativeLayout main_layout_setting;
	private AnimationDrawable frameAnimation;
	GridView gridview;
    String[] backgroundNames = { "Dark Golden Apple", "Light Yellow Golden Apple",
							 "Dark Yellow Golden Apple", "Barclayn Golden Apple","Light Shade Golden Aplle" };

	Button OK;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ad);
		// The interstitial needs its unit ID before loadAds is called after the banner setup.
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(AdApplication.interid);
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
		
		

 		 main_layout_setting = findViewById(R.id.main_layout_setting);
	        // setBackgroundResource must come before getBackground, and the cast below holds only
	        // when frame_animation_list is an animation list; otherwise it throws
	        // ClassCastException.
	        main_layout_setting.setBackgroundResource(R.drawable.frame_animation_list);

	   
	        frameAnimation = (AnimationDrawable) main_layout_setting.getBackground();

	        frameAnimation.start();
	        
	 		
	        
	
	        ButonclickListner();
	

		rel_layout = findViewById(R.id.rel_layout);
		img = findViewById(R.id.imageView1);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
		
		SwipeTouchListener swipe = new SwipeTouchListener(this);
		rel_layout.setOnTouchListener(swipe);
		// d = POSITION + 1; for example POSITION 2 gives d 3, which shows main_bg2 and stores 3.
		// Any d outside 1..5 shows dial_1 and stores 4.
		int d =SlidePosition.POSITION;
		d=d+1;
	
		if (d == 1){
			img.setImageResource(R.drawable.main_bg0);
			Preferences.setBackground(mContext,d);}
		else if (d == 2){
			img.setImageResource(R.drawable.main_bg1);
			Preferences.setBackground(mContext,d);}
		else if (d == 3){
			img.setImageResource(R.drawable.main_bg2);
			Preferences.setBackground(mContext,d);}
		else if (d == 4){
			img.setImageResource(R.drawable.main_bg3);
			Preferences.setBackground(mContext,d);}
		else if(d==5){
			img.setImageResource(R.drawable.main_bg4);
			Preferences.setBackground(mContext,d);}
		else {
			img.setImageResource(R.drawable.dial_1);
			Preferences.setBackground(mContext,4);}


					// right2left and left2right use width as their animation start offset, so they
					// rely on these values read here.
					Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
	}
	
	/**
	 * On OK, requests the interstitial and then finishes; POSITION keeps its value for the next
	 * opening.
	 */
	private void ButonclickListner() {
		OK= findViewById(R.id.btn_ok);
		OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadAds();

				finish();
			}
		});
		
	}

	public void right2left(View v) {
		// Advances only while POSITION < 4. The animation runs from x = width to 0, bringing the
		// layout in from the right; POSITION 3 becomes 4, so d is 5 and main_bg4 is shown.
		if (SlidePosition.POSITION<MAX_COUNT-1) {
			SlidePosition.POSITION++;
			
			TranslateAnimation anim = new TranslateAnimation(width, 0, 0, 0);
			anim.setDuration(500);
			rel_layout.startAnimation(anim);
			int d =SlidePosition.POSITION;
			d=d+1;
			
			if (d == 1){
				img.setImageResource(R.drawable.main_bg0);
				Preferences.setBackground(mContext,d);}
			else if (d == 2){
				img.setImageResource(R.drawable.main_bg1);
				Preferences.setBackground(mContext,d);}
			else if (d == 3){
				img.setImageResource(R.drawable.main_bg2);
				Preferences.setBackground(mContext,d);}
			else if (d == 4){
				img.setImageResource(R.drawable.main_bg3);
				Preferences.setBackground(mContext,d);}
			else if(d==5){
				img.setImageResource(R.drawable.main_bg4);
				Preferences.setBackground(mContext,d);}
			else {
				img.setImageResource(R.drawable.dial_1);
				Preferences.setBackground(mContext,4);}
				
			
			
		}
		
	}

	public void left2right(View v) {
		
		
		// Moves back only while POSITION > 0, with the layout entering from x = -width. POSITION 1
		// becomes 0, so d is 1 and main_bg0 is shown.
		if (SlidePosition.POSITION>0) {
			
			SlidePosition.POSITION--;
			TranslateAnimation anim = new TranslateAnimation(-width, 0, 0, 0);
			anim.setDuration(500);
			rel_layout.startAnimation(anim);
			int d =SlidePosition.POSITION;
			d=d+1;
		
			if (d == 1){
				img.setImageResource(R.drawable.main_bg0);
				Preferences.setBackground(mContext,d);}
			else if (d == 2){
				img.setImageResource(R.drawable.main_bg1);
				Preferences.setBackground(mContext,d);}
			else if (d == 3){
				img.setImageResource(R.drawable.main_bg2);
				Preferences.setBackground(mContext,d);}
			else if (d == 4){
				img.setImageResource(R.drawable.main_bg3);
				Preferences.setBackground(mContext,d);}
			else if(d==5){
				img.setImageResource(R.drawable.main_bg4);
				Preferences.setBackground(mContext,d);}
			else {
				img.setImageResource(R.drawable.dial_1);
				Preferences.setBackground(mContext,4);}
				
		}
		
		
		
	}
	
	/**
	 * Issues a fresh interstitial request on each call and shows an ad only when isLoaded reports
	 * true at the check made right after the request.
	 */
	public void loadAds() {
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	
	 @Override
	  public void onBackPressed() {
		 // super.onBackPressed runs first, so the activity is already finishing when loadAds makes
		 // its request.
		 super.onBackPressed();
		 loadAds();
	 }
	// when new activity called
	  @Override
	   protected void onRestart() {
	       // Requests the interstitial each time the activity comes back after being stopped.
	       super.onRestart();
	       loadAds();
	   }
}
