package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {

	@Test
	public void launchRestoresProgressAndShowsTheMenu() {
		RuntimeEnvironment.getApplication()
				.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
				.putString("currentLevel", "7").putString("currentCurrency", "1234.0").commit();
		launch();
		assertEquals(7, Mine_View.level_count);
		assertEquals(1234.0, MainActivity.TempMoney, 0);
		assertTrue(Mine_View.isMenu);
		assertTrue(Mine_View.mainpage != null && Mine_View.bg_sound.isPlaying());
	}
}
