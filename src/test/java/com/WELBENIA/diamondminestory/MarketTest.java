/*
 * Taps the market screen where Market_Canvas draws its parts, checking the confirm sheet,
 * purchases against Money less the bill, the limit of three power-up slots, and the ways out to
 * the level or the menu. pick and buy are static so PowerTest can buy power-ups the same way.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MarketTest extends GameTest {

	/** Taps power-up k (1-8) where Market_Canvas draws it. */
	static void pick(GameTest t, int k) {
		// Items 1 to 4 sit left of each tenth of the width, shifted by 0.9 of item1's width; items
		// 5 to 8 sit at tenths 6 to 9. With width 1000 and a 100-wide item1, item 3 lands at 300 -
		// 95 + 50 = 255.
		float x = k <= 4
				? (float) (Mine_View.screenW / 10 * k - (Mine_View.item1.getWidth() / 2) * 1.9 + Mine_View.item1.getWidth() / 2)
				: Mine_View.screenW / 10 * (k + 1);
		t.tapAt(x, Mine_View.screenH / 4 + 2);
	}

	static void buy(GameTest t) {
		// The tap lands a quarter of button_buy1's height above the bottom edge of the centred
		// confirm sheet.
		t.tapAt(Mine_View.screenW / 2, Mine_View.screenH / 2 + Mine_View.cnf_page.getHeight() / 2
				- Mine_View.button_buy1.getHeight() * 0.25f);
	}

	void cancel() {
		// Taps just inside the point three quarters across and 15% down, where the sheet's close
		// button is.
		tapAt(Mine_View.screenW * 0.75f + 5, Mine_View.screenH * 0.15f + 5);
	}

	@Test
	public void pickOpensTheConfirmSheetAndCancelReenablesTheItem() {
		openMarket();
		pick(this, 3);
		assertTrue(Market_Touch.cnf);
		assertEquals(3, Market_Touch.cnf_state);
		// The picked item stays disabled while its sheet is open.
		assertFalse(Market_Touch.i3);
		// other items wait while the sheet is open
		pick(this, 4);
		assertEquals(3, Market_Touch.cnf_state);
		cancel();
		assertFalse(Market_Touch.cnf);
		assertTrue(Market_Touch.i3);
		// Cancelling charges nothing, so newBill stays 0.
		assertEquals(0, Market_Touch.newBill, 0);
	}

	@Test
	public void buyNeedsTheMoneyLessTheBillToCoverThePrice() {
		MainActivity.Money = 20000;
		openMarket();
		pick(this, 2);
		buy(this);
		// Item 2 costs more than 20000, so the sheet stays open and nothing is bought.
		assertTrue(Market_Touch.cnf);
		assertEquals(0, Market_Touch.purchase_count);
		cancel();
		pick(this, 1);
		buy(this);
		assertFalse(Market_Touch.cnf);
		assertEquals(1, Market_Touch.purchase_count);
		assertNotNull(Mine_View.power_img[0]);
		// Slots fill in purchase order, each holding the number of the item bought.
		assertEquals(1, Mine_View.power_state[0]);
		assertEquals(12000, Market_Touch.bill, 0);
		pick(this, 3);
		buy(this);
		// After item 1's 12000 only 8000 is left, which doesn't cover item 3.
		assertEquals(1, Market_Touch.purchase_count);
		assertEquals(12000, Market_Touch.bill, 0);
	}

	@Test
	public void threeSlotsAtMostThenPlayLoadsTheLevel() {
		MainActivity.Money = 1000000;
		openMarket();
		for (int k : new int[] {5, 7, 8}) {
			pick(this, k);
			buy(this);
		}
		assertEquals(3, Market_Touch.purchase_count);
		// Items 5, 7 and 8 together bill 210000.
		assertEquals(210000, Market_Touch.bill, 0);
		pick(this, 1);
		// With three slots filled, a fourth pick opens no sheet.
		assertFalse(Market_Touch.cnf);
		play();
		// Play frees the market's bitmaps and loads the level's; slot 1 holds item 7, the second
		// one bought.
		assertNull(Mine_View.shoppage);
		assertNotNull(Mine_View.map_day);
		assertEquals(7, Mine_View.power_state[1]);
	}

	@Test
	public void backReturnsToTheMenu() {
		openMarket();
		tap(0.05, 0.93);
		assertTrue(Mine_View.isMenu);
		assertFalse(Mine_View.isMarket);
		assertNotNull(Mine_View.mainpage);
		assertNull(Mine_View.shoppage);
	}

	@Test
	public void backStillReturnsToTheMenuAfterThreePurchases() {
		MainActivity.Money = 1000000;
		openMarket();
		for (int k : new int[] {1, 2, 3}) {
			pick(this, k);
			buy(this);
		}
		assertEquals(3, Market_Touch.purchase_count);
		tap(0.05, 0.93);
		assertTrue(Mine_View.isMenu);
		assertFalse(Mine_View.isMarket);
	}
}
