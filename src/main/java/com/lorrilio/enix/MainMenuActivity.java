/*
 * Runs a settings menu screen that shows two banner ads, an animated background, and buttons that
 * open an image slider, edit two speed values through seek-bar dialogs and toggle a stored
 * boolean. Each setting is read from and written straight to the Preferences helper, so the screen
 * keeps no copy beyond each dialog's listener state. An interstitial ad is requested through
 * loadAds on creation, on every button press, on back and on restart, and is shown only when a
 * load has already finished.
 */
package com.lorrilio.enix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainMenuActivity extends Activity implements OnClickListener
{
	private TextView textView1;
	int progressChanged1;
	private SeekBar B_bar;
	Button Close,A_speed,Close1,B_speed,button;
	TextView txtPerc,clr_txt;
    String songname;
    Button background;
    /**
     * Created in onCreate before any loadAds call; loadAds dereferences it, so it must not be
     * called earlier.
     */
    InterstitialAd interstitialAds;
   
	@Override
	public void onClick(View v)
	{
	   // Only button1 is routed here; the other buttons use their own anonymous listeners.
	   switch(v.getId())
	    {
	       case R.id.button1:
	    	   // Flips the stored flag and makes the label and icon match the new value: a stored
	    	   // true becomes false and shows "Rotate Off" with the rotate_off icon.
	    	   if(Preferences.getSoundPref(mContext))
	    	   {
	    		   Preferences.setSoundPref(mContext, false);
	    		   button.setText("Rotate Off");
	    		   loadAds();
	    		   button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rotate_off,  0, 0, 0);
	    	   }else
	   		   {
	    		   Preferences.setSoundPref(mContext, true);
	    		   button.setText("Rotate On");
	    		   loadAds();
	    		   button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rotate_on,  0, 0, 0);
	    	   }
	    	
		break;
	    }
}
	
    private TextView textView;
    private SeekBar A_bar;
    int progressChanged;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.s);
        // Must exist before the loadAds call further down, which loads and shows through this
        // instance.
        interstitialAds = new InterstitialAd(this);
        interstitialAds.setAdUnitId(AdApplication.interid);
        
        AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(AdApplication.bannerid);
		mAdView.setAdSize(AdSize.BANNER);
		// Both banner containers must be RelativeLayouts, or these lookups throw.
		RelativeLayout layout = findViewById(R.id.mainLayout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
		
    	// A second banner with its own unit id goes into a second container.
    	AdView mAdView1 = new AdView(this);
		mAdView1.setAdUnitId(AdApplication.bannerid1);
		mAdView1.setAdSize(AdSize.BANNER);

		RelativeLayout layout1 = findViewById(R.id.mainLayout1);

		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView1, params1);

		AdRequest adRequest1 = new AdRequest.Builder()
		.build();

		mAdView1.loadAd(adRequest1);
		loadAds();
		// Reassigns the same activity the field initializer already set.
		mContext = this;
		main_layout_setting= findViewById(R.id.main_layout_setting);
		main_layout_setting.setBackgroundResource(R.drawable.frame_animation_list);
		// The drawable set just above is an animation list, so this cast holds and start runs its
		// frames.
		frameAnimation = (AnimationDrawable) main_layout_setting.getBackground();
		frameAnimation.start();
     
		background= findViewById(R.id.B_background);
		background.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MainMenuActivity.this,ImageSlideActivity.class);
				startActivity(intent);
				loadAds();
				
			}
		});
		
		A_speed= findViewById(R.id.A_speed);
		A_speed.setOnClickListener(new OnClickListener() {					
			@Override
			public void onClick(View v) {
				// A new dialog is built on each press, so the seek bar starts from the stored
				// value every time.
				final Dialog d = new Dialog(MainMenuActivity.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A transparent window background, so only the layout's own views show.
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				d.setContentView(R.layout.i);
				loadAds();
				textView= d.findViewById(R.id.txtPercentage);
				A_bar= d.findViewById(R.id.brightbar);
				// Shows the stored speed over the bar's max in tenths; with a max of 100 and a
				// stored 3 this reads "3/10".
				textView.setText(Preferences.getAspeed(mContext)+"/"+A_bar.getMax()/10);
				// Progress is the stored value times ten, so 3 maps to 30.
				A_bar.setProgress(Preferences.getAspeed(mContext)*10);
				A_bar .setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				    // Shadows the activity's progressChanged field; seeded with the current
				    // progress so releasing without moving saves the same value.
				    int progressChanged = A_bar.getProgress();
				    
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
				    	// Integer division drops the remainder: a release at 37 saves and shows 3.
				    	textView.setText(progressChanged/10+"/"+A_bar.getMax()/10);
				    	Preferences.setAspeed(mContext,progressChanged/10);		
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
					    // Records every move; only the release persists it.
					    progressChanged = progress;						
					}
				});
				
				Close= d.findViewById(R.id.close);
				Close.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
						
						    loadAds();
							d.dismiss();
						
																		
					}
				});

				// Back also dismisses the dialog, but without the loadAds call the close button
				// makes.
				d.setCancelable(true);
				d.show();
					
			}
		});		
		
		
		B_speed= findViewById(R.id.B_speed);
		B_speed.setOnClickListener(new OnClickListener() {					
			@Override
			public void onClick(View v) {
				// Same flow as the first speed dialog, with its own layout, views and the B speed
				// preference.
				final Dialog d = new Dialog(MainMenuActivity.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				d.setContentView(R.layout.e);
				loadAds();
				textView1= d.findViewById(R.id.txtPercentage1);
				B_bar= d.findViewById(R.id.brightbar1);
				textView1.setText(Preferences.getBspeed(mContext)+"/"+B_bar.getMax()/10);
				B_bar.setProgress(Preferences.getBspeed(mContext)*10);	
				
				B_bar .setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
				    // Holds the last reported progress, seeded from the stored value times ten.
				    int progressChanged1 = B_bar.getProgress();
				    
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
				    	textView1.setText(progressChanged1/10+"/"+B_bar.getMax()/10);
				    	// Saves tenths with integer division, as the first dialog does.
				    	Preferences.setBspeed(mContext,progressChanged1/10);
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
							boolean fromUser) {
					    progressChanged1 = progress;						
					}
				});
				
				Close1= d.findViewById(R.id.close1);
				Close1.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
							loadAds();
							d.dismiss();
					}
				});

				d.setCancelable(true);
				d.show();
					
			}
		});		  
		button= findViewById(R.id.button1);
		button.setOnClickListener(this);

		// Sets the initial label and icon from the stored flag; onClick keeps them in step
		// afterwards.
		if(Preferences.getSoundPref(mContext))
		{
			button.setText("Rotate On");
			loadAds();
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rotate_on,  0, 0, 0);
		}
	    else
	    {
			button.setText("Rotate Off");
			loadAds();
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rotate_off,  0, 0, 0);
	    }
		
	}
	LinearLayout main_layout_setting,L1,L2;
	/**
	 * The activity is its own Context for all Preferences calls.
	 */
	private Context mContext = this;

    /**
     * loadAd starts an asynchronous request, so isLoaded reports whether an earlier request has
     * finished; if so the interstitial is shown right away.
     */
    public void loadAds()
	{
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest1);
		if (interstitialAds.isLoaded())
		{
			interstitialAds.show();
		}
		
	}
	
	@Override
	public void onBackPressed()
	{
			// The ad request still runs after the activity starts finishing.
			super.onBackPressed();
			loadAds();

	}
	
	@Override
	protected void onRestart()
	{
		// Runs when the activity returns from being stopped, such as after coming back from the
		// image slider.
		super.onRestart();
		loadAds();

	}
	
	/**
	 * Parallel to arr_images: the same position gives a name and its picture, so both arrays must
	 * keep the same length.
	 */
	String[] backgroundNames = { "Dark Golden Apple" , "Light Yellow Golden Apple" , "Dark Yellow Golden Apple" , "Barclayn Golden Apple" , "Light Shade Golden Aplle"};	
	int arr_images[] = { R.drawable.main_bg0 , R.drawable.main_bg1, R.drawable.main_bg2, R.drawable.main_bg3, R.drawable.main_bg4};
		
	public class MyAdapter extends ArrayAdapter<String>
	{
		
		public MyAdapter(Context context, int textViewResourceId,String[] objects)
		{
			super(context, textViewResourceId, objects);
		}
		
		/**
		 * The dropdown and the closed view share one row layout.
		 */
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent)
		{
			return getCustomView(position, convertView, parent);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			return getCustomView(position, convertView, parent);
		}
		
		/**
		 * Inflates a new row for each call and fills its label and icon from the two arrays at
		 * position; a position past either array's end throws.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent)
		{
					
			View row=getLayoutInflater().inflate(R.layout.n, parent, false);
			TextView label= row.findViewById(R.id.name);
			label.setText(backgroundNames[position]);
		
			ImageView icon= row.findViewById(R.id.image);
			icon.setImageResource(arr_images[position]);

			return row;
		}
	}
	int progressStatus = 0;
	private AnimationDrawable frameAnimation;
}
