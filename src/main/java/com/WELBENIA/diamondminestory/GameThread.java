package com.WELBENIA.diamondminestory;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws Mine_View's frames while running. Game_Play_Canvas counts its clock in frames, so the
 * loop paces itself to about 60 frames a second.
 */
public class GameThread extends Thread {
	private static final long FRAME_MS = 1000 / 60;
	private final SurfaceHolder surfaceHolder;
	private final Mine_View view;
	private volatile boolean running = false;

	public GameThread(SurfaceHolder surfaceHolder, Mine_View view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			Canvas c = surfaceHolder.lockCanvas();
			if (c != null) {
				try {
					view.onDraw(c);
				} finally {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
			long wait = FRAME_MS - (System.currentTimeMillis() - start);
			if (wait > 0) {
				try {
					sleep(wait);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
