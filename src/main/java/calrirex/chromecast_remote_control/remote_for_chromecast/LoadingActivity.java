/*
 * Shows a full-screen loading screen that starts the Unity Ads, Flurry and StartApp SDKs, then
 * fills a progress bar over about ten seconds while ticking four step checkboxes, and finally
 * shows an interstitial ad and reveals a start button that opens PilotMenuActivity. onCreate sets
 * up the SDKs and views, onResume starts a Timer whose task posts each tick to the UI thread, and
 * onPause cancels that timer. isUnityReady, set by the load listener once the Unity placement
 * loads, decides in showAds whether Unity or StartApp shows the ad. finishedProcess keeps later
 * resumes from restarting the count.
 */
package calrirex.chromecast_remote_control.remote_for_chromecast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgent.Builder;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAds.UnityAdsInitializationError;
import com.unity3d.ads.UnityAds.UnityAdsLoadError;
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState;
import com.unity3d.ads.UnityAds.UnityAdsShowError;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Timer;
import java.util.TimerTask;

public class LoadingActivity extends Activity {
	
	private ImageView start;
	private ProgressBar progress;
	private ImageView more;
	private TimerTask timerTask;
	private Timer timer;
	private Handler handler = new Handler();
	/**
	 * Stays false until the "Interstitial_Android" placement loads, and a failed init or load
	 * leaves it false, so showAds falls back to StartApp.
	 */
	private boolean isUnityReady = false;
	private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
		
		
		@Override
		public void onUnityAdsAdLoaded(String placementId) {
			isUnityReady = true;	
		}
		
		@Override
		public void onUnityAdsFailedToLoad(String placementId, UnityAdsLoadError error, String message) {
			
			
		}
		
	};
	
	/**
	 * Both ad paths run only once the current time passes the fixed cutoff, and before that
	 * nothing is shown. Inside it, the else belongs to the isUnityReady check, so StartApp shows
	 * its ad exactly when Unity has not loaded. An exception from the Unity show call is caught
	 * and ignored, and no StartApp ad is shown in that case.
	 */
	private void showAds(){
		// ads are only shown after a fixed point in time
		if(System.currentTimeMillis()>1653717600000L){
			if(isUnityReady)
			try{UnityAds.show(this, "Interstitial_Android" ,new UnityAdsShowOptions(), new IUnityAdsShowListener() {
				
				@Override
				public void onUnityAdsShowStart(String placementId) {}
				
				@Override
				public void onUnityAdsShowFailure(String placementId, UnityAdsShowError error, String message) {}
				
				@Override
				public void onUnityAdsShowComplete(String placementId, UnityAdsShowCompletionState state) {}
				
				@Override
				public void onUnityAdsShowClick(String placementId) {}
			});
		}catch(Exception e){
			
		}
			else
				
		StartAppAd.showAd(this);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Uses the same cutoff as showAds: after it, StartApp gets the back press first, then the
		// activity closes normally.
		if(System.currentTimeMillis()>1653717600000L)
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Initialization is asynchronous, so the placement is loaded only from
		// onInitializationComplete, after init has finished.
		UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
			
			
			@Override
			public void onInitializationComplete() {
				UnityAds.load("Interstitial_Android", loadListener);
				
			}
			
			@Override
			public void onInitializationFailed(UnityAdsInitializationError error, String message) {
				
			}
		});
		
	Builder builder = new FlurryAgent.Builder();
	// Turns on Flurry logging and has Flurry report uncaught exceptions.
	builder.withLogEnabled(true).withCaptureUncaughtExceptions(true);
	builder.build(this,"YOUR_FLURRY_API_KEY" );
		
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.disableSplash();
		// Records consent as granted, stamped with the current time.
		StartAppSDK.setUserConsent (this, 
                "pas", 
                System.currentTimeMillis(),
                true);
		setContentView(R.layout.otitelomvajgzktxmmcnizfz);
		start = findViewById(R.id.rnzqbujcyuvzcohbimm);
		more = findViewById(R.id.ryaztdyxofcfdla);
		// The start button stays hidden until progress reaches 100 in the timer task.
		start.setVisibility(View.INVISIBLE);
		start.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), PilotMenuActivity.class));
			}
		});
		more.setVisibility(View.GONE);
		progressCheckBox1 = findViewById(R.id.apanomzibarqpl);
		progressCheckBox2 = findViewById(R.id.hlrxheanybdfjrcerghguf);
		progressCheckBox3 = findViewById(R.id.ittvbqegfp);
		progressCheckBox4 = findViewById(R.id.vlzruruaqmfiodiplnavvuvrzmkm);
		// once checked, the step checkboxes cannot be unchecked
		progressCheckBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked)
					progressCheckBox1.setChecked(true);
				
			}
		});
		progressCheckBox2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked)
					progressCheckBox2.setChecked(true);
				
			}
		});
		progressCheckBox3.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked)
					progressCheckBox3.setChecked(true);
				
			}
		});
		progressCheckBox4.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(!isChecked)
					progressCheckBox4.setChecked(true);
				
			}
		});
		// Making them non-clickable stops a tap from toggling them, and the listeners above
		// re-check any programmatic uncheck.
		progressCheckBox1.setClickable(false);
		progressCheckBox2.setClickable(false);
		progressCheckBox3.setClickable(false);
		progressCheckBox4.setClickable(false);
		progress = findViewById(R.id.seexaeq);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// The try covers a timer that was never created because onResume did not start one.
			timer.cancel();
		} catch (Exception e) {
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// onResume starts the count again
		timer.cancel();
	}
	private boolean finishedProcess = false;
	private int progressX = 0;
	private CheckBox progressCheckBox1;
	private CheckBox progressCheckBox2;
	private CheckBox progressCheckBox3;
	private CheckBox progressCheckBox4;
	@Override
	protected void onResume() {
		if(!finishedProcess){
		try {
			// Each resume before completion restarts the bar from zero, while checkboxes ticked
			// earlier stay checked because nothing unchecks them.
			progressX = 0;
			// stop a timer left over from an earlier resume
			if(timer != null)
				timer.cancel();
			timer = new Timer();
			
			timerTask = new TimerTask() {
				
				@Override
				public void run() {
					// The Timer runs on its own thread, so the view updates and the progressX
					// changes are posted to the UI thread.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							progressX++;
							progress.setProgress(progressX);
							// With a 100 ms period, progressX reaches 100 after 100 ticks, which
							// is about ten seconds plus the 100 ms first delay.
							if(progressX >= 100)
							{
								// Set before the ad and the button so that a later onResume skips
								// restarting the count.
								finishedProcess = true;
								try {
									timer.cancel();
								} catch (Exception e) {
								}
								showAds();
								start.setVisibility(View.VISIBLE);
							}else {
								// The checkboxes tick at 25, 50, 75 and 99, which is roughly 2.5,
								// 5, 7.5 and 9.9 seconds in.
								if(progressX == 25)
								{
									progressCheckBox1.setChecked(true);
									progressCheckBox1.setEnabled(true);
								}else if(progressX == 50)
								{
									progressCheckBox2.setChecked(true);
									progressCheckBox2.setEnabled(true);
								}else if(progressX == 75)
								{
									progressCheckBox3.setChecked(true);
									progressCheckBox3.setEnabled(true);
								}else if(progressX == 99)
								{
									progressCheckBox4.setChecked(true);
									progressCheckBox4.setEnabled(true);
								}
							}
							
						}
					});
					
				}
			};
			// The first tick comes after 100 ms, then one every 100 ms.
			timer.schedule(timerTask, 100, 100);
		} catch (Exception e) {
		}
		}
		super.onResume();
	}
	
}
