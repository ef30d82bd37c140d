/*
 * Drives MainActivity's keys: Back pauses play and opens a dialog whose buttons lead on, and the
 * volume keys step the music stream. Yes returns to the menu in mid-level and closes the activity
 * after a won level. Rate App and the banner open store pages, and No resumes play. Each test
 * launches the activity and reads the result from the game's static state, the intent it started
 * or the audio service.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.TimerTask;

public class KeysTest extends GameTest {

	void press(int keyCode) {
		// Calls onKeyDown directly, so no view or dispatch step sits between the key and the
		// activity.
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	/** Back, then one of the dialog's buttons. */
	void back(int button) {
		press(KeyEvent.KEYCODE_BACK);
		// Every Back is expected to set the pause flag before any button of the dialog is clicked.
		assertTrue(Game_Play_Canvas.pause);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Running the main looper's queue lets any work the click posted finish before the
		// assertions look at the state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	String opened() {
		// Returns the URL of the next activity the game started, as Robolectric recorded it.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void backMidLevelOffersTheMainMenu() {
		openMarket();
		play();
		back(AlertDialog.BUTTON_POSITIVE);
		assertTrue(Mine_View.isMenu);
		assertFalse(Mine_View.isGamePlay || Mine_View.tap_to_start);
		assertFalse(activity.isFinishing());
		openMarket();
		play();
		assertFalse(Mine_View.isGameEnd);
	}

	@Test
	public void yesAfterAWonLevelSavesTheNextLevelAndTheMoney() {
		MainActivity.Money = 100;
		openMarket();
		play();
		endLevel(true);
		frames(100);
		back(AlertDialog.BUTTON_POSITIVE);
		// With a won level on the end sheet, Yes closes the activity instead of going to the menu.
		assertTrue(activity.isFinishing());
		// the finished activity's banner timer is cancelled and can take no more ticks
		controller.pause().stop().destroy();
		// Scheduling on a cancelled java.util.Timer throws IllegalStateException, which is how the
		// cancel is observed.
		assertThrows(IllegalStateException.class, () -> activity.myTimer.schedule(new TimerTask() {
			public void run() {}
		}, 0));

		// A new process reads the progress back, so it must have been saved: level 1 won gives
		// level 2, and Money 100 with level 1's target as score gives 100 + targetScore[1].
		freshProcess();
		launch();
		assertEquals(2, Mine_View.level_count);
		assertEquals(100 + Mine_View.targetScore[1], MainActivity.TempMoney, 0);
	}

	@Test
	public void rateAppOpensTheStorePageAndNoResumes() {
		launch();
		// At the menu the neutral button is Rate App, which opens Defaultdata.RateUrl.
		back(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Defaultdata.RateUrl, opened());
		back(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(Game_Play_Canvas.pause);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void volumeKeysRaiseAndLowerTheMusic() {
		launch();
		// Each volume key moves the music stream one step: 5 goes down to 4, then up twice to 6.
		MainActivity.audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		press(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, MainActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		press(KeyEvent.KEYCODE_VOLUME_UP);
		press(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, MainActivity.audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void bannerOpensThePublishersPageOrTheAdsOwn() {
		launch();
		activity.findViewById(R.id.ImgAdsBottom).performClick();
		assertEquals(Defaultdata.defaultUrl, opened());

		// Once an ad image exists, a newly launched activity uses it, and a tap opens the ad's
		// click URL instead of the publisher's page.
		Ads.bottomImage = Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888);
		Ads.bottomAdsClickUrl = "https://ads.example/click";
		launch();
		activity.findViewById(R.id.ImgAdsBottom).performClick();
		assertEquals(Ads.bottomAdsClickUrl, opened());
	}
}
