package com.WELBENIA.diamondminestory;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/**
 * Handles taps during a level. On a touch down, in this order: the tap that starts the level,
 * the tap that ends a pause, the end sheet's buttons, and otherwise a throw of the swinging claw.
 */
public class Game_Play_Touch {
	static float dn_X, dn_Y;

	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dn_X = event.getX();
			dn_Y = event.getY();
			if (!Mine_View.tap_to_start) {
				Mine_View.tap_to_start = true;
			} else if (Game_Play_Canvas.pause) {
				Game_Play_Canvas.pause = false;
			} else if (Mine_View.isGameEnd) {
				endSheet();
			} else if (Mine_View.allow_rotate) {
				Mine_View.allow_rotate = false;
				if (Mine_View.soundBool) {
					Mine_View.chain_loop.start();
				}
			}
		}
		return true;
	}

	/**
	 * The buttons sit where Game_Play_Canvas draws them: Retry, Select, Next after a win, Select,
	 * Retry after a loss. Retry and Next go to the market, where a level is loaded; Select goes
	 * to the menu.
	 */
	private void endSheet() {
		float mid = Mine_View.screenW / 2.0f;
		if (Mine_View.targetScore[Mine_View.level_count] <= Game_Play_Canvas.totalscore) {
			Bitmap bg = Mine_View.bg_win;
			if (hit(Mine_View.win_retry, bg, mid - bg.getWidth() * 1/5 - Mine_View.win_retry.getWidth())) {
				leave(true);
			} else if (hit(Mine_View.win_select, bg, mid - Mine_View.win_select.getWidth()/2)) {
				leave(false);
			} else if (hit(Mine_View.win_next, bg, mid + bg.getWidth() * 1/5)) {
				// The won level advances and its money is kept, as the Back key's "Yes" does.
				Mine_View.level_count = Mine_View.level_count + 1;
				MainActivity.TempMoney = MainActivity.TempMoney + Game_Play_Canvas.totalscore - Market_Touch.bill;
				leave(true);
			}
		} else {
			Bitmap bg = Mine_View.bg_lose;
			if (hit(Mine_View.lose_select, bg, mid - bg.getWidth() * 1/7 - Mine_View.lose_select.getWidth())) {
				leave(false);
			} else if (hit(Mine_View.lose_retry, bg, mid + bg.getWidth() * 1/7)) {
				leave(true);
			}
		}
	}

	// A button's top is two thirds of its height above the sheet's bottom edge.
	private boolean hit(Bitmap button, Bitmap sheet, float left) {
		float top = Mine_View.screenH / 2.0f + sheet.getHeight()/2 - button.getHeight()*2/3;
		return dn_X > left && dn_X < left + button.getWidth() && dn_Y > top && dn_Y < top + button.getHeight();
	}

	// Mine_View's coming_from_gp branches then free the level's bitmaps and load the next screen's.
	private void leave(boolean toMarket) {
		Mine_View.isGamePlay = false;
		Mine_View.tap_to_start = false;
		Mine_View.coming_from_gp = true;
		if (toMarket) {
			Mine_View.isMarket = true;
			Mine_View.marketBitmapLoad = true;
		} else {
			Mine_View.isMenu = true;
			Mine_View.mBitmapload = true;
		}
		Mine_View.select();
	}

	/**
	 * Stops the chain sound once the claw is back. A stopped MediaPlayer is prepared again so the
	 * next throw can start it.
	 */
	public static void chain_stop() {
		try {
			if (Mine_View.chain_loop.isPlaying()) {
				Mine_View.chain_loop.stop();
				Mine_View.chain_loop.prepare();
			}
		} catch (Exception e) {
		}
	}
}
