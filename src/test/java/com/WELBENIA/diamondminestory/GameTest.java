package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		Ads.bottomImage = null;
	}

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = (Mine_View) ((ViewGroup) activity.findViewById(R.id.ImgAdsBottom).getParent()).getChildAt(0);
	}

	/** A tap (down, then up) at fractions of the game's screen, Mine_View.screenW by screenH. */
	void tap(double fx, double fy) {
		tapAt((float) (Mine_View.screenW * fx), (float) (Mine_View.screenH * fy));
	}

	void tapAt(float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			view.onDraw(new Canvas());
		}
	}

	/** From the menu, Continue opens the market. */
	void openMarket() {
		if (activity == null) launch();
		tap(0.9, 0.55);
		assertTrue(Mine_View.isMarket);
	}

	/** The market's Play loads the level; a tap then starts it. */
	void play() {
		tap(0.8, 0.5);
		assertTrue(Mine_View.isGamePlay);
		frames(1);
		tap(0.5, 0.5);
		assertTrue(Mine_View.tap_to_start);
	}

	/** Rows 3 to 9 filled with one cell code, the rest empty. */
	void layout(int code) {
		for (int[] row : Mine_View.level_temp) Arrays.fill(row, 0);
		for (int i = 3; i < 10; i++) Arrays.fill(Mine_View.level_temp[i], code);
	}

	/**
	 * Waits for the claw to hang straight down (column 6), throws it, with the chain sound while
	 * sound is on, and draws until it is back.
	 */
	void throwDown() {
		while (Math.abs(view.obj_GamePlay.degrees) > 1) frames(1);
		tap(0.5, 0.5);
		assertFalse(Mine_View.allow_rotate);
		assertEquals(Mine_View.soundBool, Mine_View.chain_loop.isPlaying());
		for (int n = 0; !Mine_View.allow_rotate && n < 2000; n++) frames(1);
	}

	/** Ends the level at its next clock tick, with or without its target met. */
	void endLevel(boolean win) {
		Game_Play_Canvas.totalscore = win ? Mine_View.targetScore[Mine_View.level_count] : 0;
		Mine_View.time = 1;
		frames(200);
		assertTrue(Mine_View.isGameEnd);
	}
}
