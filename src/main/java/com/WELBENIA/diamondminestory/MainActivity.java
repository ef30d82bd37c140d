/*
 * Runs the game as a fullscreen activity. On creation it restores the saved level and money from
 * private preferences and keeps the vibrator and audio services in static fields. It also fills
 * the static Ads fields with device and screen details and starts a timer that refreshes the
 * bottom banner. The pause and resume callbacks stop and restart the Mine_View background music
 * and the Ads timer, using soundPause and Adbool to track what was stopped. The back key opens a
 * dialog that either returns to the menu through call_menu or, after crediting a won level, saves
 * the level and money before exit finishes the activity.
 */
package com.WELBENIA.diamondminestory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	/**
	 * startLvl stays 1 until getState finds a saved level.
	 */
	static int startLvl = 1, endLvl = 0;
	/**
	 * Money is loaded by getCurrency, but saveCurrency writes TempMoney under the same key, so the
	 * next launch's Money is the last saved TempMoney.
	 */
	static double Money = 0, BankMoney = 0, TempMoney = 0;
	static Boolean soundPause = false;
	static Paint paint;
	public static Boolean bghold = false;
	public static String androidid = "";
	static Vibrator vibrate;
	static AudioManager audio;

	ImageView imgAdsTop, imgAdsBottom;
	Timer myTimer;

	/**
	 * Built during field initialisation with this activity as its context, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	Mine_View menu;
	String defaultUrl=Defaultdata.defaultUrl;
	WebView mwebView;
	/**
	 * Chooses the URL BottomAdsClick opens: true while an Ads bitmap is shown, false while the
	 * bundled placeholder is.
	 */
	boolean isDTopTarget = false, isDBottomTarget = false;
	
	private Handler handler = new Handler();
	private String UserAgent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

		// Window features must be requested before setContentView, so these calls come ahead of
		// the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		getState();
		getCurrency();
		vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);

		// The image view must be bound before loadFirstRunAds, which writes to it and starts the
		// timer whose first tick fires at once.
		imgAdsBottom = findViewById(R.id.ImgAdsBottom);
		loadFirstRunAds();
		
		Adbool = true;
		Ads.sPackegName = getApplicationContext().getPackageName();
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		Ads.IMEI = telephonyManager.getDeviceId();
		Ads.sImei = telephonyManager.getDeviceId();
		Ads.sImsi = telephonyManager.getSubscriberId();
		androidid = android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		Ads.sAndroidId = android.provider.Settings.Secure
				.getString(this.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo winfo = wifiManager.getConnectionInfo();
		Ads.sMac = winfo.getMacAddress();

		// A throwaway WebView is created only to read the default user agent string.
		Ads.sUa = new WebView(MainActivity.this).getSettings()
				.getUserAgentString();
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		Ads.sW = String.valueOf(width);
		int height = this.getWindowManager().getDefaultDisplay().getHeight();
		Ads.sH = String.valueOf(height);

		// menu is an instance field, so it is null on every new activity; the view is built from
		// Mine_View's own static ctx, not from this activity.
		if (menu == null) {
			menu = new Mine_View(Mine_View.ctx);
		}
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	public void getState() { // restore progress of level
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// The contains check keeps the default of 1 on first run; the level is stored as a string,
		// so "4" parses back to 4.
		if (settings.contains("currentLevel"))
			startLvl = Integer.parseInt(settings.getString("currentLevel", null));
	}

	public void saveState() {
		// Save user preferences.
		// We need an Editor object to make preference changes
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stores Mine_View.level_count, not startLvl, so the next getState resumes at the level
		// the view had reached.
		editor.putString("currentLevel",
				String.valueOf(Mine_View.level_count));
		editor.commit();
	}

	public void getCurrency() { // restore progress of Money
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// Without the key, Money stays 0; a stored "12.5" restores 12.5.
		if (settings.contains("currentCurrency"))
			Money = Double.parseDouble(settings.getString("currentCurrency",null));
	}

	public void saveCurrency() {
		// Save user preferences.
		// We need an Editor object to make preference changes
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// For example, TempMoney 100 with a score of 40 and a bill of 15 becomes 125 in the exit
		// dialog and is saved as "125.0".
		editor.putString("currentCurrency", String.valueOf(TempMoney));
		editor.commit();
	}


	@Override
	protected void onPause() {
		super.onPause();
		
		// The ad's onPause call sits inside the music check, so it runs only when background music
		// was playing.
		if (Mine_View.bg_sound.isPlaying()) {
			Mine_View.bg_sound.stop();
			startAppAd.onPause();
		}
		Game_Play_Canvas.pause = true; //set pause varible to true
		// soundPause tells onResume the music was stopped here, and Adbool false tells it the Ads
		// timer must be restarted.
		soundPause = true;
		objAds.stopTimer();
		Adbool = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music that onPause stopped comes back; a stopped MediaPlayer is prepared before it starts.
		if (soundPause && Mine_View.soundBool && !Mine_View.bg_sound.isPlaying()) {
			try { Mine_View.bg_sound.prepare(); } catch (Exception e) { }
			Mine_View.bg_sound.start();
		}
		soundPause = false;
		
		// After onCreate Adbool is already true, so the first resume does not start the Ads timer
		// a second time.
		if (!Adbool) {
			objAds.startTimer();
			Adbool = true;
		}
		startAppAd.onResume();
	}

	@Override
	protected void onDestroy() {
		// myTimer is created in onCreate through loadFirstRunAds; cancelling it stops further
		// banner posts to this activity.
		myTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onStart() {

		super.onStart();
		
		startAppAd.showAd();
		startAppAd.loadAd();
	}

	/**
	 * Resets the round to a 45-second timer with zero score and bill, loads the menu bitmaps and
	 * recycles the gameplay ones.
	 */
	public void call_menu() {
		Mine_View.isGameEnd = false;
		Mine_View.time = 45;
		Game_Play_Canvas.animal_catch = false;
		Game_Play_Canvas.animal_gone = false;
		Game_Play_Canvas.totalscore = 0;
		Market_Touch.bill = 0;
		Mine_View.isGamePlay = false;
		Mine_View.isMenu = true;
		Mine_View.tap_to_start = false;
		menu.Menu_Bitmap_Load();
		menu.GamePlay_Bitmap_Load_Recycle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press, including the volume keys, shows and reloads the interstitial before
		// the key is handled.
		startAppAd.showAd();
		startAppAd.loadAd();
		boolean ret = true;
		// The repeat-count check ignores auto-repeat while back is held, so only one dialog opens
		// per press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			Game_Play_Canvas.pause = true; //set pause varible to true

			 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			 alertbox.setCancelable(false);
			 	alertbox.setMessage("Do you want to Exit? \nAll Unsaved progress will be lost. ");
			 try{
			 // While a round is running and not yet over, the positive button returns to the menu
			 // without saving; otherwise it saves and closes.
			 if (!Mine_View.isGameEnd && Mine_View.isGamePlay){
					 alertbox.setPositiveButton("Main Menu", new DialogInterface.OnClickListener()
					 {
					 public void onClick(DialogInterface arg0, int arg1)
					 {
					 call_menu();
					 }
					 }); 
			 }else
			 {
				 alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
					 public void onClick(DialogInterface arg0, int arg1)
					 {
						 try{
							 // Only a finished, won level is credited, e.g. level_count 3 becomes
							 // 4 and the score minus the bill is added to TempMoney.
							 if (Game_Play_Canvas.level_win && Mine_View.isGamePlay && Mine_View.isGameEnd) 
							 {
								 Mine_View.level_count = Mine_View.level_count + 1;
								 MainActivity.TempMoney = MainActivity.TempMoney+ Game_Play_Canvas.totalscore	- Market_Touch.bill;
								 }
							  } catch (Exception e) {
							  }

						  // The saves run after the increment so that the advanced level and the
						  // new total are what get persisted.
						  saveState();
						  saveCurrency();
						  exit();			  
					 }
			  });
			}
			}catch (Exception e){
			 	
			}
			 alertbox.setNeutralButton("Rate App", new DialogInterface.OnClickListener()
			 { 
			 public void onClick(DialogInterface arg0, int arg1)
			 {
				 Intent viewIntent = new Intent("android.intent.action.VIEW",Uri.parse(Defaultdata.RateUrl));
				 startActivity(viewIntent);
			 } 
			 });
			  
			 // The dialog cannot be cancelled, so a button is the only way out, and No clears the
			 // pause flag set above.
			 alertbox.setNegativeButton("No", new DialogInterface.OnClickListener()
			 {
			 @Override
			 public void onClick(DialogInterface arg0, int arg1)
			 {
				 Game_Play_Canvas.pause = false; //resume the game
			 }
			 });
			 alertbox.show();

		}else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// ret stays true for both volume keys, consuming them after the music stream is
			// adjusted with the system volume UI shown.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	public void exit() {
		// These are static Mine_View flags, so resetting them puts the shared game state back to
		// the menu screen with nothing marked as loaded.
		Mine_View.isGamePlay = false;
		Mine_View.gpBitmapLoad = false;
		Mine_View.isMenu = true;
		Mine_View.mBitmapload = false;
		Mine_View.isMarket = false;
		Mine_View.marketBitmapLoad = false;
		objAds.stopTimer();
		startAppAd.showAd();
		startAppAd.loadAd();


		finish();
	}


	 /**
	  * True while the Ads timer is taken to be running; onPause clears it and onResume restarts
	  * the timer when it is false.
	  */
	 static Boolean Adbool = true;
	    public void loadFirstRunAds() {
			// Offline, the placeholder is shown and both flags are cleared, but the refresh timer
			// below starts in either case.
			if (checkInternetConnection()) {
					objAds.startTimer();
			}else{
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isDTopTarget=false;
				isDBottomTarget=false;
			}	
			runNewTimer();//start the timer
				// Later checks overwrite earlier ones, so bottomImage wins when set; when it is
				// null, the placeholder replaces any bcn or imp image and isDBottomTarget ends
				// false.
				if (Ads.bottomBcnImage != null) 
					{isDBottomTarget=true;imgAdsBottom.setImageBitmap(Ads.bottomBcnImage);}
				
				if (Ads.bottomImpImage != null) 
					{isDBottomTarget=true;imgAdsBottom.setImageBitmap(Ads.bottomImpImage);}
				
				if (Ads.bottomImage != null) 
					{isDBottomTarget=true;imgAdsBottom.setImageBitmap(Ads.bottomImage);}
				else { imgAdsBottom.setImageResource(R.drawable.addimagebottom); isDBottomTarget=false;}
	 }
	Ads objAds = new Ads();

	
	private boolean checkInternetConnection() {
	    ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // test for connection
        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
	}
	public void BottomAdsClick(View v){
		if (!isDBottomTarget) {
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(defaultUrl));
			startActivity(viewIntent);
		}	
		else{
			Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(Ads.bottomAdsClickUrl));
			startActivity(viewIntent);
		}
	}
	/**
	 * Timer callbacks run off the main thread and cannot touch views. Each tick starts a thread
	 * that posts doUpdateAds to handler. It fires immediately, then every 15000 ms
	 * until onDestroy cancels it.
	 */
	public void runNewTimer(){
		myTimer = new Timer();
		// refresh the bottom ad every 15 seconds
		myTimer.schedule(new TimerTask() {
	        @Override
	        public void run() {
	        	MainProcessing();
	        }
	    }, 0, 15000);
	}
	/**
	 * Each tick starts a new thread whose only work is handler.post; the handler was created with
	 * the activity on the main thread, so the view update runs there.
	 */
	private void MainProcessing() {
        Thread thread = new Thread(null, doBackGroundProcessing, "Background");
        thread.start();
    }
	  private Runnable doBackGroundProcessing = new Runnable() {
	        @Override
	        public void run() {
	        	backgroundThreadProcessing();
	        }
	    };
	    private void backgroundThreadProcessing() {
	        handler.post(doUpdateAds); 
	    }
	    private Runnable doUpdateAds = new Runnable() {
	        @Override
	        public void run() {
	        	
	        	// Unlike loadFirstRunAds, only bottomImage is checked here, so the bcn and imp
	        	// images are never shown after the first run.
	        	if (Ads.bottomImage != null)
				{isDBottomTarget=true; imgAdsBottom.setImageBitmap(Ads.bottomImage);}
	        	else{
	        		imgAdsBottom.setImageResource(R.drawable.addimagebottom);
	        		isDBottomTarget=false;
	        	}
	        }
	    };

}
