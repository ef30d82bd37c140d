/*
 * Plays levels through taps and drawn frames: the claw's throw and what it brings back, the clock
 * running out to the win or lose sheet, the sheet's buttons, and pausing when the activity leaves
 * the screen. Most tests replace the layout after play() with the layout helper, so each throw
 * meets known cells. throwDown throws only when the claw hangs straight down over column 6.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends GameTest {

	void startLevel() {
		openMarket();
		play();
	}

	/** Taps the end sheet's button drawn at this left edge, as Game_Play_Canvas places it. */
	void tapButton(float left, boolean win) {
		// Matches Game_Play_Touch.hit: the button's top is two thirds of its height above the
		// sheet's bottom edge, and the tap lands 5 pixels inside its corner.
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
		frames(10);
		// The clock starts at 45 and drops at the first frame.
		assertTrue(Mine_View.time < 45);
		throwDown();
		assertEquals(0, Mine_View.level_temp[5][6]);
		// A code 1 cell is worth 490, counted once the claw is back.
		assertEquals(490, Game_Play_Canvas.totalscore);
		assertFalse(Mine_View.chain_loop.isPlaying());
	}

	@Test
	public void theClawTurnsBackEmptyAtTheScreensEdge() {
		startLevel();
		layout(0);
		// With an empty layout and the animal at x -2000, the throw meets nothing and the claw
		// comes back from the screen's edge.
		view.obj_GamePlay.ran_x = -2000;
		throwDown();
		assertTrue(Mine_View.allow_rotate);
		assertEquals(0, Game_Play_Canvas.totalscore);
	}

	@Test
	public void catchingTheWalkingAnimalPays50000() {
		startLevel();
		layout(0);
		Game_Play_Canvas claw = view.obj_GamePlay;
		Game_Play_Canvas.ran_bool = false;
		while (Math.abs(claw.degrees) > 1) frames(1);
		tap(0.5, 0.5);
		for (int n = 0; !Mine_View.allow_rotate && n < 2000; n++) {
			// the animal walks under the claw's line
			claw.ran_x = (int) (Mine_View.screenW / 2) - Mine_View.animal_walk.getWidth() / 2;
			claw.ran_y = 300;
			frames(1);
		}
		// The catch alone pays 50000, since the layout is empty.
		assertTrue(Game_Play_Canvas.animal_catch);
		assertEquals(50000, Game_Play_Canvas.totalscore);
	}

	@Test
	public void bombClearsItsNeighboursAndPaysNothing() {
		startLevel();
		layout(1);
		// The cells above the bomb are cleared so the claw reaches it first; it then clears the 3
		// by 3 block around row 5, column 6, while row 7 below keeps its gold.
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
		launch();
		MainActivity.TempMoney = 100;
		startLevel();
		layout(10);
		int frames = 0;
		while (!Mine_View.isGameEnd && frames++ < 4000) {
			// Taps whenever the claw is free and within 30 degrees of straight down, so throws
			// keep reaching the gold until the clock ends, for at most 4000 frames.
			if (Mine_View.allow_rotate && Math.abs(view.obj_GamePlay.degrees) < 30) tap(0.5, 0.5);
			frames(1);
		}
		// 45 seconds of 60 frames each
		assertTrue(frames > 44 * 60 && frames < 45 * 60 + 30);
		assertEquals(0, Mine_View.time);
		int score = Game_Play_Canvas.totalscore;
		assertTrue(score >= Mine_View.targetScore[1]);
		frames(100);
		// level_win is set some frames after the clock ends, so 100 more frames are drawn first.
		assertTrue(Game_Play_Canvas.level_win);
		tapButton(Mine_View.screenW / 2.0f + Mine_View.bg_win.getWidth() / 5, true);
		assertEquals(2, Mine_View.level_count);
		// Next adds the score to the money: 100 + score, since nothing was bought.
		assertEquals(100 + score, MainActivity.TempMoney, 0);
		assertTrue(Mine_View.isMarket && Mine_View.shoppage != null);
		// Next lands in the market with the level's bitmaps freed.
		assertNull(Mine_View.map_day);
	}

	@Test
	public void nextAfterAWonLevel30PlaysLevel30Again() {
		MainActivity.startLvl = 30;
		startLevel();
		endLevel(true);
		tapButton(Mine_View.screenW / 2.0f + Mine_View.bg_win.getWidth() / 5, true);
		play();
		frames(70);
		// Next after level 30 still leads to a level whose clock runs and whose target is 50000.
		assertTrue(Mine_View.time < 45);
		assertEquals(50000, Mine_View.targetScore[Mine_View.level_count]);
	}

	@Test
	public void clockRunsOutToTheLoseSheet() {
		startLevel();
		// 44 * 60 + 1 frames reach 0: the first frame takes the clock to 44, then it drops once
		// every 60 frames.
		frames(44 * 60 + 1);
		assertTrue(Mine_View.isGameEnd);
		assertEquals(0, Mine_View.time);
		frames(1);
		// With the target unmet, the sheet is the losing one.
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
		play();
		endLevel(true);
		tapButton(mid - Mine_View.bg_win.getWidth() / 5 - Mine_View.win_retry.getWidth(), true);
		assertTrue(Mine_View.isMarket);
		play();
		endLevel(true);
		tapButton(mid - Mine_View.win_select.getWidth() / 2, true);
		assertTrue(Mine_View.isMenu);
		// Retry after a win keeps the level and adds no money, and Select goes to the menu, so the
		// game stays at level 1 with TempMoney 0.
		assertEquals(1, Mine_View.level_count);
		assertEquals(0, MainActivity.TempMoney, 0);
	}

	@Test
	public void leavingPausesAndATapContinuesWithTheMusic() {
		startLevel();
		frames(5);
		// Pausing the activity stops the music and holds the clock while frames are still drawn.
		controller.pause();
		assertFalse(Mine_View.bg_sound.isPlaying());
		int time = Mine_View.time;
		frames(200);
		assertEquals(time, Mine_View.time);
		controller.resume();
		assertTrue(Mine_View.bg_sound.isPlaying());
		// After resuming, the game waits for a tap, which ends the pause and lets the clock run
		// again.
		tap(0.5, 0.5);
		frames(200);
		assertTrue(Mine_View.time < time);
	}
}
