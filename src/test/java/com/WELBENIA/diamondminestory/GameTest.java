package com.WELBENIA.diamondminestory;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

/**
 * Launches MainActivity as Android does and drives its Mine_View with touches and frames. The
 * game keeps its state in static fields, which outlive one test, so each test starts them as a
 * fresh process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	Mine_View view;

	@Before
	public void freshProcess() {
		// Host set-up: Robolectric's MediaPlayer opens no file until told the media exists.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		MainActivity.startLvl = 1;
		MainActivity.Money = 0;
		MainActivity.TempMoney = 0;
		MainActivity.soundPause = false;
		Mine_View.isMenu = true;
		Mine_View.isGamePlay = Mine_View.gpBitmapLoad = Mine_View.mBitmapload = false;
		Mine_View.isMarket = Mine_View.marketBitmapLoad = false;
		Mine_View.coming_from_gp = Mine_View.coming_from_menu = Mine_View.coming_from_market = false;
		Mine_View.warnpage = Mine_View.abt_help = Mine_View.isGameEnd = false;
		Mine_View.tap_to_start = false;
		Mine_View.allow_rotate = true;
		Arrays.fill(Mine_View.power_state, 0);
		Game_Play_Canvas.level_win = null;
		Game_Play_Canvas.pause = false;
		Market_Touch.cnf = false;
		Market_Touch.Reset();
	}

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = (Mine_View) ((ViewGroup) activity.findViewById(R.id.ImgAdsBottom).getParent()).getChildAt(0);
	}

	/** A tap at fractions of the game's screen (Mine_View.screenW by screenH). */
	void tap(double fx, double fy) {
		tapAt((float) (Mine_View.screenW * fx), (float) (Mine_View.screenH * fy));
	}

	void tapAt(float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw(new Canvas());
		}
	}
}
