package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class PlayTest extends GameTest {

	/** Menu, Continue, then the market's Play: the only way into a level. Then a tap starts it. */
	void startLevel() {
		if (activity == null) launch();
		tap(0.9, 0.55);
		tap(0.8, 0.5);
		assertTrue(Mine_View.isGamePlay);
		frames(1);
		tap(0.5, 0.5);
		assertTrue(Mine_View.tap_to_start);
	}

	void layout(int code) {
		for (int[] row : Mine_View.level_temp) Arrays.fill(row, 0);
		for (int i = 3; i < 10; i++) Arrays.fill(Mine_View.level_temp[i], code);
	}

	/** Waits for the claw to hang straight down, throws it and draws until it is back. */
	void throwDown() {
		while (Math.abs(view.obj_GamePlay.degrees) > 1) frames(1);
		tap(0.5, 0.5);
		assertFalse(Mine_View.allow_rotate);
		for (int n = 0; !Mine_View.allow_rotate && n < 2000; n++) frames(1);
	}

	/** Ends the level at its next clock tick, with or without its target met. */
	void endLevel(boolean win) {
		Game_Play_Canvas.totalscore = win ? Mine_View.targetScore[Mine_View.level_count] : 0;
		Mine_View.time = 1;
		frames(200);
		assertTrue(Mine_View.isGameEnd);
	}

	/** Taps the end sheet's button drawn at this left edge, as Game_Play_Canvas places it. */
	void tapButton(float left, boolean win) {
		float top = Mine_View.screenH / 2.0f + (win ? Mine_View.bg_win : Mine_View.bg_lose).getHeight() / 2
				- Mine_View.win_retry.getHeight() * 2 / 3;
		tapAt(left + 5, top + 5);
		assertFalse(Mine_View.isGamePlay);
	}

	@Test
	public void throwGrabsGoldAndScoresWhenTheClawIsBack() {
		startLevel();
		layout(0);
		Mine_View.level_temp[5][6] = 1;
		while (Math.abs(view.obj_GamePlay.degrees) > 1) frames(1);
		tap(0.5, 0.5);
		assertTrue(Mine_View.chain_loop.isPlaying());
		throwDown();
		assertEquals(0, Mine_View.level_temp[5][6]);
		assertEquals(490, Game_Play_Canvas.totalscore);
		assertFalse(Mine_View.chain_loop.isPlaying());
	}

	@Test
	public void bombClearsItsNeighboursAndPaysNothing() {
		startLevel();
		layout(1);
		Mine_View.level_temp[3][6] = Mine_View.level_temp[4][6] = 0;
		Mine_View.level_temp[5][6] = 15;
		throwDown();
		for (int i = 4; i <= 6; i++)
			for (int j = 5; j <= 7; j++)
				assertEquals(0, Mine_View.level_temp[i][j]);
		assertEquals(1, Mine_View.level_temp[7][6]);
		assertEquals(0, Game_Play_Canvas.totalscore);
	}

	@Test
	public void clockRunsOutToTheWinSheetAndNextKeepsTheMoney() {
		MainActivity.startLvl = 1;
		launch();
		MainActivity.TempMoney = 100;
		startLevel();
		layout(10);
		int frames = 0;
		while (!Mine_View.isGameEnd && frames++ < 4000) {
			if (Mine_View.allow_rotate && Math.abs(view.obj_GamePlay.degrees) < 30) tap(0.5, 0.5);
			frames(1);
		}
		// 45 seconds of 60 frames each
		assertTrue(frames > 44 * 60 && frames < 45 * 60 + 30);
		assertEquals(0, Mine_View.time);
		int score = Game_Play_Canvas.totalscore;
		assertTrue(score >= Mine_View.targetScore[1]);
		frames(100);
		assertTrue(Game_Play_Canvas.level_win);
		tapButton(Mine_View.screenW / 2.0f + Mine_View.bg_win.getWidth() / 5, true);
		assertEquals(2, Mine_View.level_count);
		assertEquals(100 + score, MainActivity.TempMoney, 0);
		assertTrue(Mine_View.isMarket && Mine_View.shoppage != null);
		assertNull(Mine_View.map_day);
	}

	@Test
	public void clockRunsOutToTheLoseSheet() {
		startLevel();
		frames(44 * 60 + 1);
		assertTrue(Mine_View.isGameEnd);
		assertEquals(0, Mine_View.time);
		frames(1);
		assertFalse(Game_Play_Canvas.level_win);
	}

	@Test
	public void endSheetButtonsLeadToTheMarketOrTheMenu() {
		float mid = Mine_View.screenW / 2.0f;
		startLevel();
		endLevel(false);
		tapButton(mid - Mine_View.bg_lose.getWidth() / 7 - Mine_View.lose_select.getWidth(), false);
		assertTrue(Mine_View.isMenu && Mine_View.mainpage != null);
		assertFalse(Mine_View.tap_to_start);
		startLevel();
		endLevel(false);
		tapButton(mid + Mine_View.bg_lose.getWidth() / 7, false);
		assertTrue(Mine_View.isMarket);
		tap(0.8, 0.5);
		frames(1);
		tap(0.5, 0.5);
		endLevel(true);
		tapButton(mid - Mine_View.bg_win.getWidth() / 5 - Mine_View.win_retry.getWidth(), true);
		assertTrue(Mine_View.isMarket);
		tap(0.8, 0.5);
		frames(1);
		tap(0.5, 0.5);
		endLevel(true);
		tapButton(mid - Mine_View.win_select.getWidth() / 2, true);
		assertTrue(Mine_View.isMenu);
		assertEquals(1, Mine_View.level_count);
		assertEquals(0, MainActivity.TempMoney, 0);
	}

	@Test
	public void leavingPausesAndATapContinuesWithTheMusic() {
		startLevel();
		frames(5);
		controller.pause();
		assertFalse(Mine_View.bg_sound.isPlaying());
		int time = Mine_View.time;
		frames(200);
		assertEquals(time, Mine_View.time);
		controller.resume();
		assertTrue(Mine_View.bg_sound.isPlaying());
		tap(0.5, 0.5);
		frames(200);
		assertTrue(Mine_View.time < time);
	}
}
