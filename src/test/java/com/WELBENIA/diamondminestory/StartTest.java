/*
 * Checks start-up and the drawing thread: progress read back from the MainActivity preferences,
 * the fullscreen window, sound and vibration following the ringer mode, and GameThread's pacing at
 * about 60 frames a second.
 */
package com.WELBENIA.diamondminestory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

public class StartTest extends GameTest {

	@Test
	public void launchRestoresProgressAndShowsTheMenu() {
		RuntimeEnvironment.getApplication()
				.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit()
				.putString("currentLevel", "7").putString("currentCurrency", "1234.0").commit();
		launch();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(7, Mine_View.level_count);
		assertEquals(1234.0, MainActivity.TempMoney, 0);
		assertTrue(Mine_View.isMenu && Mine_View.mainpage != null);
		assertTrue(Mine_View.bg_sound.isPlaying());
	}

	@Test
	public void aSilentRingerStartsWithoutMusicOrVibration() {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		launch();
		// A silent ringer turns both sound and vibration off at launch.
		assertFalse(Mine_View.soundBool || Mine_View.vibe_bool);
		assertFalse(Mine_View.bg_sound.isPlaying());
	}

	@Test
	public void theSurfaceRunsTheDrawingThreadAtSixtyFramesASecond() throws Exception {
		openMarket();
		play();
		// The surface callbacks start and stop Mine_View.thread, which has ended by the time
		// surfaceDestroyed returns.
		view.surfaceCreated(view.getHolder());
		assertTrue(Mine_View.thread.isAlive());
		view.surfaceDestroyed(view.getHolder());
		assertFalse(Mine_View.thread.isAlive());

		// Robolectric's surface gives no canvas, so this holder hands out one per frame.
		AtomicInteger posted = new AtomicInteger();
		// Any call other than lockCanvas, unlockCanvasAndPost included, counts as a posted frame.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) return new Canvas();
					posted.incrementAndGet();
					return null;
				});
		GameThread thread = new GameThread(holder, view);
		thread.setRunning(true);
		long start = System.nanoTime();
		thread.start();
		Thread.sleep(500);
		thread.setRunning(false);
		thread.join();
		long ms = (System.nanoTime() - start) / 1000000;
		// FRAME_MS is 1000 / 60 = 16 in integer division, so each frame takes at least 16 ms: a
		// 520 ms run posts at most 32 frames, plus 2 for timing slack.
		assertTrue(posted.get() > 0 && posted.get() <= ms / 16 + 2);
		// the level's clock drops at its first frame, then every 60
		assertEquals(44, Mine_View.time);
	}
}
