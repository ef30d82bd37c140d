/*
 * Taps the main menu's buttons at fixed fractions of the screen: the sound and vibration toggles,
 * the about/help sheet, New game behind its warning, Continue and More games. While a sheet or
 * warning is open, it takes the taps meant for the buttons under it.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class MenuTest extends GameTest {

	@Test
	public void soundAndVibrationToggle() {
		launch();
		assertTrue(Mine_View.bg_sound.isPlaying());
		tap(0.05, 0.93);
		assertFalse(Mine_View.soundBool);
		assertFalse(Mine_View.bg_sound.isPlaying());
		tap(0.05, 0.93);
		assertTrue(Mine_View.soundBool);
		assertTrue(Mine_View.bg_sound.isPlaying());

		tap(0.19, 0.93);
		assertFalse(Mine_View.vibe_bool);
		// vibe reaches the system vibrator only while vibe_bool is on, which Robolectric's
		// vibrator shadow reports.
		Mine_View.vibe(10);
		assertFalse(shadowOf(MainActivity.vibrate).isVibrating());
		tap(0.19, 0.93);
		Mine_View.vibe(10);
		assertTrue(shadowOf(MainActivity.vibrate).isVibrating());
	}

	@Test
	public void aboutHelpOpensSwitchesPagesAndCloses() {
		launch();
		tap(0.33, 0.93);
		assertTrue(Mine_View.abt_help);
		// Taps on the sheet's right and left switch between its two pages, flag 1 and flag 0.
		tap(0.7, 0.8);
		assertEquals(1, Mine_View.abt_help_flag);
		tap(0.25, 0.8);
		assertEquals(0, Mine_View.abt_help_flag);
		// New game is covered by the sheet
		tap(0.15, 0.5);
		assertFalse(Mine_View.warnpage);
		// Taps just inside the point 80% across and 10% down, where the sheet closes.
		tapAt(Mine_View.screenW * 0.8f + 5, Mine_View.screenH * 0.1f + 5);
		assertFalse(Mine_View.abt_help);
		tap(0.33, 0.93);
		// Two taps on the icon open the sheet and then close it again.
		tap(0.33, 0.93);
		assertFalse(Mine_View.abt_help);
	}

	@Test
	public void newGameWarnsThenStartsOverAtLevelOneWithNoMoney() {
		MainActivity.startLvl = 9;
		MainActivity.Money = 5000;
		launch();
		tap(0.15, 0.5);
		assertTrue(Mine_View.warnpage);
		// Continue is covered by the warning
		tap(0.9, 0.55);
		assertTrue(Mine_View.isMenu);
		// The warning's right button backs out and keeps level 9; its left button, at 25%, starts
		// over at level 1 with TempMoney 0 and goes straight to the market.
		tap(0.75, 0.7);
		assertFalse(Mine_View.warnpage);
		assertEquals(9, Mine_View.level_count);
		tap(0.15, 0.5);
		tap(0.25, 0.7);
		assertFalse(Mine_View.warnpage);
		assertTrue(Mine_View.isMarket && Mine_View.shoppage != null);
		assertEquals(1, Mine_View.level_count);
		assertEquals(0, MainActivity.TempMoney, 0);
	}

	@Test
	public void continueKeepsTheSavedLevelAndMoney() {
		MainActivity.startLvl = 9;
		MainActivity.Money = 5000;
		launch();
		openMarket();
		// Continue carries the saved level and Money into level_count and TempMoney and swaps the
		// menu's bitmaps for the market's.
		assertEquals(9, Mine_View.level_count);
		assertEquals(5000, MainActivity.TempMoney, 0);
		assertTrue(Mine_View.shoppage != null && Mine_View.mainpage == null);
	}

	@Test
	public void moreGamesOpensThePublishersPage() {
		launch();
		// More games opens Defaultdata.defaultUrl with an ACTION_VIEW intent.
		tap(0.44, 0.52);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Defaultdata.defaultUrl, opened.getDataString());
	}
}
