/*
 * Buys one power-up with ample money, starts the level with it and checks its effect in play;
 * items are numbered as MarketTest.pick numbers them.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PowerTest extends GameTest {

	void playWith(int item) {
		MainActivity.Money = 1000000;
		openMarket();
		MarketTest.pick(this, item);
		MarketTest.buy(this);
		play();
	}

	@Test
	public void extraTimeRunsTheClockPastZero() {
		playWith(1);
		frames(45 * 60 + 1);
		assertFalse(Mine_View.isGameEnd);
		// With item 1 the clock goes below 0, and the level ends 15 seconds later, at -15.
		assertTrue(Mine_View.time < 0);
		frames(15 * 60);
		assertTrue(Mine_View.isGameEnd);
		assertEquals(-15, Mine_View.time);
	}

	@Test
	public void bombProofPassesABomb() {
		playWith(2);
		layout(0);
		Mine_View.level_temp[5][6] = 15;
		Mine_View.level_temp[5][7] = 1;
		Mine_View.level_temp[7][6] = 2;
		throwDown();
		// With item 2 the claw passes the bomb and leaves it and its neighbour, then brings up the
		// code 2 gold below it, worth 392.
		assertEquals(15, Mine_View.level_temp[5][6]);
		assertEquals(1, Mine_View.level_temp[5][7]);
		assertEquals(392, Game_Play_Canvas.totalscore);
	}

	@Test
	public void musclePullsFiveTimesFaster() {
		playWith(5);
		layout(0);
		Mine_View.level_temp[9][6] = 1;
		frames(1);
		// Item 5 sets allSF to 5, which makes the pull speed five times 0.009375 of the screen's
		// height.
		assertEquals(5, view.obj_GamePlay.allSF, 0);
		throwDown();
		assertEquals(490, Game_Play_Canvas.totalscore);
		assertEquals(Mine_View.screenH * 0.009375 * 5, view.obj_GamePlay.speed_cable, 1e-9);
	}
}
