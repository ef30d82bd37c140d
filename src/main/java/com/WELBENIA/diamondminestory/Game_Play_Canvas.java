/*
 * Runs one frame of the mining level. Each call to Draw_GamePage paints the background, then
 * either the start overlay or the live scene: the swinging claw, a grid of gold, stone and bomb
 * cells, a wandering animal, the score line and the end-of-level panel. The claw moves in a cycle:
 * degreeCal swings the angle while Mine_View.allow_rotate is true. Once it is false, check_object
 * extends the cable, tests the tip against Mine_View.level_temp and the animal, and on return
 * calls ScoreUpdate and sets allow_rotate again. draw_Retreat and actor_rotate animate the carried
 * item and the miner from the same forward, temp_stone and animal flags. Frame counters, not clock
 * time, drive the countdown, sprite swaps and explosion, and several flags are static, so every
 * instance shares them.
 */
package com.WELBENIA.diamondminestory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.text.DecimalFormat;
import java.util.Random;

public class Game_Play_Canvas {

	/**
	 * Set on every frame the end panel shows: true when totalscore reached the level target, false
	 * otherwise; being static, it outlives this object.
	 */
	static Boolean level_win;
	double X2;
	/**
	 * True while degreeCal moves the angle toward -90, false while it moves toward 90.
	 */
	Boolean dgr_bool = true;
	/**
	 * Claw angle in degrees, applied clockwise by Canvas.rotate around the pivot at half the width
	 * and 0.18 of the height; 0 hangs straight down and 90 points left.
	 */
	double degrees = -90;
	Paint paint = new Paint();
	/**
	 * Running draw position of the current grid cell, advanced inside the cell loops and brought
	 * back to 0 after each pass.
	 */
	double x = 0, y = 0;
	double lineX = (int) (Mine_View.screenW / 2.0f), lineY = (int) (Mine_View.screenH * 0.22);
	/**
	 * Cable length from the pivot. It starts at 0.0625 of the screen height and grows or shrinks
	 * by speed_cable together with lineY; shrinking back to that start length ends a throw.
	 */
	double radius = Mine_View.screenH * 0.0625;
	/**
	 * Tip of the cable in screen coordinates, recomputed after each draw from degrees and radius;
	 * check_object reads it on the next frame to find the grid cell under the claw.
	 */
	double tempX = Mine_View.screenW / 2, tempY = (float) (Mine_View.screenH * 0.22);
	/**
	 * True while the cable extends, false while it is pulled back; draw_Retreat and actor_rotate
	 * also read it.
	 */
	Boolean forward = true;		
	int gold_light_count = 0;
	Bitmap goldlight = Mine_View.goldlight1;
	/**
	 * Pixels per frame the cable moves. It starts at the base forward speed; fwdSF and allSF only
	 * apply once check_object resets it after a return, and draw_Retreat replaces it with a
	 * weight-based value while pulling back.
	 */
	double speed_cable = Mine_View.screenH * 0.009375;
	int timeKeeper_goldlite = 0;
	Bitmap actor = Mine_View.actor;
	Bitmap exp = Mine_View.exp1;
	Matrix matrix = new Matrix();
	Random r = new Random();
	int finaltime = 0;
	int targetScore = 100;	
	/**
	 * Displayed sum on the win panel, climbing toward totalscore by 100 per frame.
	 */
	int tempScore = 0;
	/**
	 * Alpha of the floating +score text, dropping 5 per frame from 255, so it fades out in 51
	 * frames.
	 */
	int alphaC = 255;
	/**
	 * Downward drift of that floating text, 0.5 pixels per frame.
	 */
	double decend = 0;
	Boolean counted = false;
	Boolean optionVisible = false;
	//clock 
	int timeKeeper_clk = 0;
	/**
	 * Chooses between the two fire images beside the clock; updateSec flips it every 20 frames.
	 */
	Boolean fire = true;	
	//animal
	int ran_x = 0, ran_turn, ran_y;
	/**
	 * While true, animal_Walk picks a fresh row for the animal on its next call and then clears
	 * it; it is static and only cleared in this class.
	 */
	static Boolean ran_bool = true;
	//explosion count
	int timeKeeper_exp = 0, exp_count;
	/**
	 * Turned on by a bomb hit in check_object and off by Explosion after 20 steps.
	 */
	Boolean exp_show = false;
	float exp_X, exp_Y;
	//actor animation
	int timeKeeper_actor = 0;
	/**
	 * Step of the miner's four-image animation, read and advanced by actor_rotate.
	 */
	int actor_counter = 1;
	//animation function condition
	static Boolean ani_run = true;
	/**
	 * animal_catch means the claw has hooked the animal, and animal_gone means that catch still
	 * counts; both must be true for the animal to ride the claw and for the 50000 bonus.
	 */
	static Boolean animal_catch = false, animal_gone = true;	
	//Variables for claw speed 1 = 100%
	double fwdSF = 1, revSF = 1, allSF = 1;
	/**
	 * Grid code of the item on the claw: 1 to 10 gold, 11 to 14 stone, 0 when empty. It picks the
	 * image, pull speed and score.
	 */
	int temp_stone;
	/**
	 * Chance out of 1000, on each off-screen frame, that the animal turns round; powerDetect
	 * resets it each frame.
	 */
	static int probab;
	/**
	 * With bombproof or stoneproof set, the claw passes through bomb or stone cells without a hit;
	 * powerDetect sets them.
	 */
	boolean bombproof = false;
	boolean stoneproof = false;
	boolean extratime = false;
	/**
	 * Score for the level, static so every instance shares it; ScoreUpdate adds to it and the end
	 * panel compares it with the target.
	 */
	static int totalscore = 0;
	/**
	 * While true, the frame ends with the pause overlay instead of updateSec, so the clock and
	 * fire stop.
	 */
	static Boolean pause = false;
	
	/**
	 * Draws one whole frame and advances all frame-based state, so it is meant to run once per
	 * frame. The order matters: powerDetect runs before any speed or chance is used, and the claw
	 * is moved before it is drawn in the rotated canvas. The cable tip is recomputed only after
	 * the rotation is undone, so check_object works on the tip from the previous frame. The grid,
	 * explosion, animal and text are then drawn in plain screen coordinates.
	 */
	public void Draw_GamePage(Canvas c, Context context) {		
		c.save();
		
		c.drawBitmap(Mine_View.map_day, 0, 0, null);	
		Mine_View.paint.setColor(Color.BLACK);		
		//start page
		if (!Mine_View.tap_to_start) {			
			// Before the first tap, a dimmed panel shows the level number, the prompt and this
			// level's target, each centred by subtracting half its measured text width.
			Mine_View.loadPaint.setAlpha(200);
			c.drawRect(0, 0, Mine_View.screenW, Mine_View.screenH, Mine_View.loadPaint);
			Mine_View.loadPaint.setAlpha(255);
			c.drawText("Level" + Mine_View.level_count, Mine_View.screenW/2.0f - Mine_View.last_level_paint2.measureText("Level" + Mine_View.level_count)/2.0f, (float) (Mine_View.screenH *.2), Mine_View.last_level_paint2);
			c.drawText("TAP to Start", Mine_View.screenW/2.0f - Mine_View.last_level_paint2.measureText("TAP to Start")/2.0f, Mine_View.screenH/2.0f, Mine_View.last_level_paint2);
			c.drawText("Target", Mine_View.screenW/2.0f - Mine_View.last_level_paint2.measureText("Target")/2.0f, (float) (Mine_View.screenH *.8), Mine_View.last_level_paint2);
			c.drawText("" + Mine_View.targetScore[Mine_View.level_count], Mine_View.screenW/2.0f - Mine_View.last_level_paint2.measureText("" + Mine_View.targetScore[Mine_View.level_count])/2.0f, (float) (Mine_View.screenH *.9), Mine_View.last_level_paint2);
			
			
		} else {
			paint.setColor(Color.RED);		
			paint.setStrokeWidth(10);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			// Each of the three power slots has its own icon box between 0.75 and 0.9 of the width
			// and 0.12 and 0.22 of the height, slot 2 leftmost, then 0, then 1; a slot with no
			// image is skipped.
			if(Mine_View.power_img[0] != null) {
				Rect src = new Rect(0, 0, Mine_View.power_img[0].getWidth(), Mine_View.power_img[0].getHeight());
				Rect dst = new Rect((int)(Mine_View.screenW*.8),(int)(Mine_View.screenH*.12),(int)(Mine_View.screenW*.85),(int)(Mine_View.screenH*.22));
				c.drawBitmap(Mine_View.power_img[0], src, dst, paint);
			}			
			if(Mine_View.power_img[1] != null) {
				Rect src = new Rect(0, 0, Mine_View.power_img[1].getWidth(), Mine_View.power_img[1].getHeight());				
				Rect dst = new Rect((int)(Mine_View.screenW*.85),(int)(Mine_View.screenH*.12),(int)(Mine_View.screenW*.9),(int)(Mine_View.screenH*.22));
				c.drawBitmap(Mine_View.power_img[1], src, dst, paint);
			}
			if(Mine_View.power_img[2] != null) {
				Rect src = new Rect(0, 0, Mine_View.power_img[2].getWidth(), Mine_View.power_img[2].getHeight());				
				Rect dst = new Rect((int)(Mine_View.screenW*.75),(int)(Mine_View.screenH*.12),(int)(Mine_View.screenW*.8),(int)(Mine_View.screenH*.22));
				c.drawBitmap(Mine_View.power_img[2], src, dst, paint);
			}
			
			powerDetect();//apply active power ups
			//Draw Actor
			if (Mine_View.allow_rotate == false) {
				// The figure beside the miner shows actorb while the cable is out and actorf while
				// it swings, placed to the left of the miner so its lower edge sits near 0.22 of
				// the height.
				c.drawBitmap(Mine_View.actorb, (int) (Mine_View.screenW / 2.0f) - actor.getWidth() / 2 - Mine_View.actorf.getWidth(),
						(int) (Mine_View.screenH * 0.22) - Mine_View.actorf.getHeight(), paint);
			} else {
				c.drawBitmap(Mine_View.actorf, (int) (Mine_View.screenW / 2.0f) - actor.getWidth() / 2 - Mine_View.actorb.getWidth(),
						(int) (Mine_View.screenH * 0.22) - Mine_View.actorb.getHeight(), paint);
			}
			c.drawBitmap(actor, (int) (Mine_View.screenW / 2.0f) - actor.getWidth() / 2, (int) (Mine_View.screenH * 0.22) - actor.getHeight(), paint);
			// Advances the miner animation after drawing, so a new image shows on the next frame.
			actor_rotate();
			//Rotation of cable
			if (Mine_View.allow_rotate) {// if not allowed for cable way will remain constant;
				degreeCal();			
			} else {
				// Only one of swing and cable movement runs per frame, so the angle stays fixed
				// for the whole throw; check_object also sets allow_rotate again when the claw is
				// back.
				check_object(c);//detect object found and increase score
			}
			//Draw Cable-way 
			paint.setStrokeWidth(1);
			// The claw and its load are drawn in a frame rotated by degrees around the pivot, so
			// lineY alone positions them along the cable.
			c.rotate((float) degrees, Mine_View.screenW / 2.0f, (float) (Mine_View.screenH * 0.18));
			c.drawBitmap(Mine_View.claw, Mine_View.screenW / 2.0f - Mine_View.claw.getWidth() / 2, (float) lineY, paint);
			//Draw Retreat from found object
			draw_Retreat(c);// draw the object before retreat
			// Undoes the rotation so the rest of the frame draws unrotated.
			c.restore();
			//Draw Background line for cable-way
			c.save();
			// Subtracting 270 lines this up with the canvas rotation: degrees 0 gives -270, where
			// cos is 0 and sin is 1, so the tip lies radius straight below the pivot; degrees 90
			// gives -180 and the tip lies radius to the left.
			double temp_deg = degrees - 270;
			double theta = (Math.PI * temp_deg) / 180;
			tempX = (float) ((Mine_View.screenW / 2.0f) + (radius * Math.cos(theta)));
			tempY = (float) ((Mine_View.screenH * 0.18) + (radius * Math.sin(theta)));		
			paint.setColor(0xFF330000);
			c.drawLine(Mine_View.screenW/2.0f, (float) (Mine_View.screenH * 0.18), (float) tempX, (float) tempY, paint);
			//Draw Gold
			 for (int i = 0; i < 11; i++) {
				 // Walks the 11 by 13 grid row by row; each code from 1 to 17 draws its image
				 // centred in its cell, and 0 or any other value draws nothing.
				 for (int j = 0; j < 13; j++) {
					 if (Mine_View.level_temp[i][j] == 1) {
						 c.drawBitmap(Mine_View.gold1, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold1.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold1.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 2) {
						 c.drawBitmap(Mine_View.gold2, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold2.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold2.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 3) {
						 c.drawBitmap(Mine_View.gold3, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold3.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold3.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 4) {
						 c.drawBitmap(Mine_View.gold4, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold4.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold4.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 5) {
						 c.drawBitmap(Mine_View.gold5, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold5.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold5.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 6) {
						 c.drawBitmap(Mine_View.gold6, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold6.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold6.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 7) {
						 c.drawBitmap(Mine_View.gold7, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold7.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold7.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 8) {
						 c.drawBitmap(Mine_View.gold8, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold8.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold8.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 9) {
						 c.drawBitmap(Mine_View.gold9, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold9.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold9.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 10) {
						 c.drawBitmap(Mine_View.gold10, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.gold10.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.gold10.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 11) {
						 c.drawBitmap(Mine_View.stone1, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.stone1.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.stone1.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 12) {
						 c.drawBitmap(Mine_View.stone2, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.stone2.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.stone2.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 13) {
						 c.drawBitmap(Mine_View.stone3, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.stone3.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.stone3.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 14) {
						 c.drawBitmap(Mine_View.stone4, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.stone4.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.stone4.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 15) {
						 c.drawBitmap(Mine_View.bomb1, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.bomb1.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.bomb1.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 16) {
						 c.drawBitmap(Mine_View.bomb2, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.bomb2.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.bomb2.getHeight() / 2, paint);	                		 
					 }
					 if (Mine_View.level_temp[i][j] == 17) {
						 c.drawBitmap(Mine_View.bomb3, (float) x + (Mine_View.screenW / 13.0f) / 2.0f - Mine_View.bomb3.getWidth() / 2, (float) y + (Mine_View.screenH / 11.0f) / 2.0f - Mine_View.bomb3.getHeight() / 2, paint);	                		 
					 }
		      		// Steps one cell right. The int cast drops the fraction of the running sum: a
		      		// width of 1280 gives cells of 98.46 and positions 98, 196, 294.
		      		x = (int) (x + Mine_View.screenW / 13.0f);           
				 }
		      	y = (int) (y + (Mine_View.screenH / 11.0f));
		      	x = 0;
			 }
			// y must be back at 0 so the next frame starts the grid at the top.
			y = 0.0;
	      	paint.setTextSize(25);
			//explosion on bomb
		  	if (exp_show) {
		  		// Explosion advances the step counter first; the image is drawn only on even
		  		// steps, so the blast shows for 3 frames and hides for 3.
		  		Explosion();
		  		if (exp_count % 2 == 0) {
		  			c.drawBitmap(exp, exp_X + (Mine_View.screenW / 13.0f) / 2.0f - exp.getWidth() / 2, exp_Y + (Mine_View.screenH / 11.0f) / 2.0f - exp.getHeight() / 2, paint);
		  		}
		  	}
		  	//Animal animation
		  	if (!animal_catch) {
			 	// The walking animal is hidden once caught; while on the claw, draw_Retreat draws
			 	// it instead.
			 	animal_Walk(c);
		  	}
			//Score, target and level
			c.drawText("" + totalscore, (float) (Mine_View.screenW * .58), (float) (Mine_View.screenH * .99), Mine_View.paint);
			// Target, level and score sit at fixed fractions of the width, all at 0.99 of the
			// height.
			c.drawText("" + Mine_View.targetScore[Mine_View.level_count], (float) (Mine_View.screenW * .26), (float) (Mine_View.screenH * .99), Mine_View.paint);
			c.drawText("" + Mine_View.level_count, (float) (Mine_View.screenW * .1 - paint.measureText("" + Mine_View.level_count)), (float) (Mine_View.screenH * .99), Mine_View.paint);
			// updateSec sets isGameEnd when the clock runs out; the panel is then drawn over the
			// scene on each frame.
			if (Mine_View.isGameEnd) {
				paint.setColor(Color.BLACK);
				paint.setAlpha(100);
				c.drawRect(0, 0, Mine_View.screenW, Mine_View.screenH, paint);
				paint.setAlpha(255);
				
				// for success
				if (Mine_View.targetScore[Mine_View.level_count] <= totalscore) {				
					// A win when totalscore equals or exceeds the target. The retry, select and
					// next buttons and the money line appear only once optionVisible is set by the
					// count-up below.
					c.drawBitmap(Mine_View.bg_win, (Mine_View.screenW/2.0f - Mine_View.bg_win.getWidth()/2), (Mine_View.screenH/2.0f - Mine_View.bg_win.getHeight()/2), paint);
					if(optionVisible) {
					c.drawBitmap(Mine_View.win_retry, (Mine_View.screenW / 2.0f - Mine_View.bg_win.getWidth() * 1/5 - Mine_View.win_retry.getWidth()), (Mine_View.screenH / 2.0f + Mine_View.bg_win.getHeight()/2 - Mine_View.win_retry.getHeight()*2/3), paint);
					c.drawBitmap(Mine_View.win_select, (Mine_View.screenW / 2.0f - Mine_View.win_select.getWidth()/2), (Mine_View.screenH / 2.0f + Mine_View.bg_win.getHeight()/2 - Mine_View.win_select.getHeight()*2/3), paint);
					c.drawBitmap(Mine_View.win_next, (Mine_View.screenW / 2.0f + Mine_View.bg_win.getWidth() * 1/5), (Mine_View.screenH / 2.0f + Mine_View.bg_win.getHeight()/2 - Mine_View.win_next.getHeight()*2/3), paint);					
					c.drawText("   Total money          +" + new DecimalFormat("##").format(totalscore + MainActivity.TempMoney - Market_Touch.bill), Mine_View.screenW/2.0f - Mine_View.bg_win.getWidth()/2, (float) (Mine_View.screenH*.6), Mine_View.paint);
					}
					level_win = true;
					// Counts tempScore up by 100 per frame and clamps it at totalscore. For a
					// total of 1250 it goes 100, 200, up to 1200, then 1300 is clamped to 1250,
					// and the frame after that sets counted.
					if (tempScore < totalscore) {
						tempScore += 100;
						if (tempScore > totalscore) {
							tempScore = totalscore;
						}
					} else {
						counted = true;
					}
					// Once counted, a copy of the sum drifts down and fades. optionVisible is
					// tested earlier in the frame, so the buttons appear one frame later.
					if (counted) {
						Mine_View.paint.setAlpha(alphaC);
						c.drawText("                              +" + tempScore, Mine_View.screenW/2.0f - Mine_View.bg_win.getWidth()/2, (float) (Mine_View.screenH/2.0f + decend), Mine_View.paint);
						decend+=.5;
						alphaC-=5;
						if(alphaC < 0)alphaC = 0;
						optionVisible = true;				
					} 
					// Restores full alpha so only the floating copy fades and the fixed worth line
					// stays solid.
					Mine_View.paint.setAlpha(255);
					c.drawText("   Daimonds worth    +"+tempScore, Mine_View.screenW/2.0f - Mine_View.bg_win.getWidth()/2, Mine_View.screenH/2.0f, Mine_View.paint);
					// Mine_View.win is called on every end-panel frame while Mine_View.endSound is
					// true.
					if(Mine_View.endSound)
					Mine_View.win();
				} else {// for fail
					// A loss shows its select and retry buttons at once, with no count-up.
					c.drawBitmap(Mine_View.bg_lose, (Mine_View.screenW/2.0f - Mine_View.bg_lose.getWidth()/2), (Mine_View.screenH/2.0f - Mine_View.bg_lose.getHeight()/2), paint);
					c.drawBitmap(Mine_View.lose_select, (Mine_View.screenW / 2.0f - Mine_View.bg_lose.getWidth() * 1/7 - Mine_View.lose_select.getWidth()), (Mine_View.screenH / 2.0f + Mine_View.bg_lose.getHeight()/2 - Mine_View.lose_select.getHeight()*2/3), paint);
					c.drawBitmap(Mine_View.lose_retry, (Mine_View.screenW / 2.0f + Mine_View.bg_lose.getWidth() * 1/7), (Mine_View.screenH / 2.0f + Mine_View.bg_lose.getHeight()/2 - Mine_View.lose_retry.getHeight()*2/3), paint);
					level_win = false;
					c.drawText("   Daimonds worth    +" + totalscore, Mine_View.screenW/2.0f - Mine_View.bg_win.getWidth()/2, (float) (Mine_View.screenH * .55), Mine_View.paint);
					if(Mine_View.endSound)
					Mine_View.lose();
				}
			}
			// Within this method, pause only skips updateSec; the claw, swing, animal and
			// explosion steps above run either way.
			if (!pause) {
				updateSec(c);
			} else {
				Mine_View.loadPaint.setAlpha(200);
				c.drawRect(0, 0, Mine_View.screenW, Mine_View.screenH, Mine_View.loadPaint);
				Mine_View.loadPaint.setAlpha(255);
				c.drawText("TAP to Continue", Mine_View.screenW/2.0f - Mine_View.last_level_paint2.measureText("TAP to Continue")/2.0f, Mine_View.screenH/2.0f, Mine_View.last_level_paint2);
			}	
		}
	}
	
	//update the time every 60 frames and the fire animation
	private void updateSec(Canvas clock_c) {
		// The test comes before the increment, so the first call after a reset ticks at once;
		// after that, one unit leaves Mine_View.time every 60 calls.
		if (timeKeeper_clk % 60 == 0) {
			Mine_View.time--;
			// Clamps at finaltime, which is 0 or -15 with the extra-time power, and ends the level
			// there, also clearing the carried item and both animal flags.
			if	(Mine_View.time <= finaltime) {
				Mine_View.time = finaltime;
			}
			if (Mine_View.time == finaltime) {
				Mine_View.isGameEnd=true;
				temp_stone = 0;
				animal_catch = false;
				animal_gone = false;
			}
		}
		timeKeeper_clk++;		
		// Wraps at 10000, which is not a multiple of 60: the tick at 9960 is followed by the tick
		// at 0 only 40 frames later.
		if (timeKeeper_clk == 10000) {
			timeKeeper_clk = 0;
		}
		//fire animation
		if (fire) {
			// The fire image sits near the right edge at 0.9 of the height, with the clock number
			// centred below it.
			clock_c.drawBitmap(Mine_View.fire0, (float) (Mine_View.screenW - Mine_View.fire0.getWidth() * 0.9), (float) (Mine_View.screenH * 0.9), paint);
		} else {
			clock_c.drawBitmap(Mine_View.fire1, (float) (Mine_View.screenW - Mine_View.fire1.getWidth() * 0.9), (float) (Mine_View.screenH * 0.9), paint);
		}
		if ((timeKeeper_clk % 20 == 0)) {
			if(fire) {
				fire = false;
			} else {
				fire = true;
			}
		}
		// Shows Mine_View.time as it is, so with finaltime at -15 the count goes below zero.
		clock_c.drawText("" + Mine_View.time, (float) (Mine_View.screenW - Mine_View.fire1.getWidth() / 2 * 0.9 - Mine_View.paint.measureText("" + Mine_View.time) / 2.0f), (float) (Mine_View.screenH * 0.99), Mine_View.paint);
	}
	
	/**
	 * Moves the animal 1% of the screen width per frame along a random row between 4/11 of the
	 * height and one cell above the bottom, going back and forth between the sides. A fresh
	 * ran_turn in [0, 1000) is drawn each call and compared with probab. A new row is picked on
	 * each frame spent off-screen, so the animal comes back at a random height.
	 */
	private void animal_Walk(Canvas animal_c) {
		int max = (int) (Mine_View.screenH - Mine_View.screenH / 11.0f);
		int min = (int) (4.0f * (Mine_View.screenH / 11.0f));
		ran_turn = (int) (Math.random() * 1000);
		if (ran_bool) {
			ran_y =  (int) (min + (Math.random() * (max - min)));
			ran_bool = false;
		}
		animal_c.drawBitmap(Mine_View.animal_walk, ran_x, ran_y, paint);
		// While waiting off-screen, the animal keeps moving outward, so after N frames out it
		// needs about N more frames to walk back into view.
		if (ani_run) {
			ran_x = (int) (ran_x + (Mine_View.screenW * 0.01));
			if (ran_x >= Mine_View.screenW) {
				// ran_turn is redrawn in [0, 1000) every frame, so each off-screen frame reverses with
				// chance probab/1000. That is 0.1% normally, giving about 1000 frames off-screen
				// on average, or 1.5% with power 8.
				if (ran_turn < probab) {
					ani_run = false;
				}
				ran_y =  (int) (min + Math.random() * (max - min));
				ran_turn = (int) (Math.random() * 2000);
			}
		} else {
			ran_x = (int) (ran_x - (Mine_View.screenW * 0.01));
			// The left exit waits until the whole image width has passed the left edge.
			if (ran_x <= (-Mine_View.animal_walk.getWidth())) {
				if (ran_turn < probab) {
					ani_run = true;
				}
				ran_y = (int) (min + Math.random() * (max - min));
				ran_turn = (int) (Math.random() * 2000);
			}
		}
	}
			
	/**
	 * Advances the blast one step every 3 frames. Steps 1, 3 and on to 19 swap the image from exp1
	 * up to exp6 and back down through exp5 and exp4 to exp1, passing Mine_View.vibe 5, 10 or 15,
	 * highest in the middle. At step 20, about 60 frames, it resets and clears exp_show.
	 * timeKeeper_exp carries over between blasts, so the first step of a new blast comes within 1
	 * to 3 frames.
	 */
	private void Explosion() {		
		if (timeKeeper_exp % 3 == 0) {
			if (exp_count == 1) {
				exp = Mine_View.exp1;
				Mine_View.vibe(5);
			}
			if (exp_count == 3) {
				exp = Mine_View.exp2;
				Mine_View.vibe(5);
			} 
			if (exp_count == 5) {
				exp = Mine_View.exp3;
				Mine_View.vibe(5);
			} 
			if (exp_count == 7) {
				exp = Mine_View.exp4;
				Mine_View.vibe(10);
			} 
			if (exp_count == 9) {
				exp = Mine_View.exp5;
				Mine_View.vibe(10);
			} 
			if (exp_count == 11) {
				exp = Mine_View.exp6;
				Mine_View.vibe(15);
			} 
			if (exp_count == 13) {
				exp = Mine_View.exp5;
				Mine_View.vibe(15);
			} 
			if (exp_count == 15) {
				exp = Mine_View.exp4;
				Mine_View.vibe(10);
			}
			if (exp_count == 17) {
				exp = Mine_View.exp1;
				Mine_View.vibe(10);
			}
			if (exp_count == 19) {
				exp = Mine_View.exp1;
				Mine_View.vibe(10);
			}
			exp_count++;
		}
		timeKeeper_exp++;
		// 1000 is not a multiple of 3, so calls at 999 and then at 0 both advance a step, two
		// frames in a row.
		if (timeKeeper_exp == 1000) {
			timeKeeper_exp = 0;
		}		
		if (exp_count == 20) {
			exp_count = 0;
			exp_show = false;	
		}
	}	
	/**
	 * While the cable is out, swaps the miner image every 5 frames: going out uses actor, actor1,
	 * actor2, actor3, and coming back runs them in reverse. The counter is set to 1 and then
	 * incremented, so after the first pass it cycles 2, 3, 4. Going out then repeats actor1 to
	 * actor3, and coming back repeats actor2, actor1, actor. While swinging, the image is held at
	 * actor.
	 */
	private void actor_rotate() {
		if (!Mine_View.allow_rotate) {
			if (timeKeeper_actor % 5 == 0) {
				if (forward) {//pick and place
					if (actor_counter == 1) {
						actor = Mine_View.actor;
					} else if (actor_counter == 2) {
						actor = Mine_View.actor1;
					} else if (actor_counter == 3) {
						actor = Mine_View.actor2;
					} else if (actor_counter == 4) {
						actor = Mine_View.actor3;
					}
				} else {//to store the gold 
					if (actor_counter == 1) {
						actor = Mine_View.actor3;
					} else if (actor_counter == 2) {
						actor = Mine_View.actor2;
					} else if (actor_counter == 3) {
						actor = Mine_View.actor1;
					} else if (actor_counter == 4) {
						actor = Mine_View.actor;
					}
				}
				if (actor_counter == 4) {
					actor_counter = 1;
				}
				actor_counter++;
			} 
			timeKeeper_actor++;
		} else {
			actor = Mine_View.actor;
		}		
	}
	
	/**
	 * Runs inside the rotated canvas and only on the way back. It draws the carried item at lineY
	 * plus half the claw height, puts a glow behind gold and the animal, and sets the pull speed
	 * by item: 0.003125, 0.00625 or 0.009375 of the screen height, times revSF and allSF. On an
	 * 800-pixel screen that is 2.5, 5 or 7.5 pixels per frame, and a slow item with revSF 5
	 * returns at 12.5. An empty return keeps the outgoing speed.
	 */
	private void draw_Retreat(Canvas retreat_c) {
		if (!forward) {
			//Gold light
	        if (timeKeeper_goldlite % 2 == 0 && ((temp_stone > 0 && temp_stone < 11) || (animal_catch && animal_gone))) {
	        	// The glow advances on even values of timeKeeper_goldlite, every second frame,
	        	// cycling goldlight1 to goldlight4.
	        	if(gold_light_count == 0) {
	        		goldlight = Mine_View.goldlight1;
	        		gold_light_count++;
	        	} else if(gold_light_count == 1) {
	        		goldlight = Mine_View.goldlight2;
	        		gold_light_count++;
	        	} else if(gold_light_count == 2) {
	        		goldlight = Mine_View.goldlight3;
	        		gold_light_count++;
	        	} else if(gold_light_count == 3) {
	        		goldlight = Mine_View.goldlight4;
	        		gold_light_count = 0;
	        	}
	        }
			timeKeeper_goldlite++;
			if (timeKeeper_goldlite >= 100) {
				timeKeeper_goldlite = 0;
			}
			//Start Drawing on canvas
			if (animal_catch && animal_gone) {
				// The glow is centred on the middle of the item, hence the offsets by half of each
				// image's height.
				retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.animal_walk.getHeight() / 2, paint);
				retreat_c.drawBitmap(Mine_View.animal_walk, (Mine_View.screenW / 2.0f - Mine_View.animal_walk.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
				speed_cable = Mine_View.screenH * 0.003125 * revSF * allSF;//reverse speed
			} else if(temp_stone != 0) {
				if(temp_stone == 1) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold1.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold1, (Mine_View.screenW / 2.0f - Mine_View.gold1.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.003125 * revSF * allSF;
				} else if(temp_stone == 2) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold2.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold2, (Mine_View.screenW / 2.0f - Mine_View.gold2.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.00625 * revSF * allSF;
				} else if(temp_stone == 3) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold3.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold3, (Mine_View.screenW / 2.0f - Mine_View.gold3.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.009375 * revSF * allSF;
				} else if(temp_stone == 4) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold4.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold4, (Mine_View.screenW / 2.0f - Mine_View.gold4.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.009375 * revSF * allSF;
				} else if(temp_stone == 5) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold5.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold5, (Mine_View.screenW / 2.0f - Mine_View.gold5.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.003125 * revSF * allSF;
				} else if(temp_stone == 6) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold6.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold6, (Mine_View.screenW / 2.0f - Mine_View.gold6.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.00625 * revSF * allSF;
				} else if(temp_stone == 7) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold7.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold7, (Mine_View.screenW / 2.0f - Mine_View.gold7.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.009375 * revSF * allSF;
				} else if(temp_stone == 8) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold8.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold8, (Mine_View.screenW / 2.0f - Mine_View.gold8.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.009375 * revSF * allSF;
				} else if(temp_stone == 9) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold9.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold9, (Mine_View.screenW / 2.0f - Mine_View.gold9.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.003125 * revSF * allSF;
				} else if(temp_stone == 10) {
					retreat_c.drawBitmap(goldlight, (Mine_View.screenW / 2.0f - goldlight.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2 - goldlight.getHeight() / 2 + Mine_View.gold10.getHeight() / 2, paint);
					retreat_c.drawBitmap(Mine_View.gold10, (Mine_View.screenW / 2.0f - Mine_View.gold10.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.00625 * revSF * allSF;
				} else if(temp_stone == 11) {
					// Stones 11 to 14 get no glow.
					retreat_c.drawBitmap(Mine_View.stone1, (Mine_View.screenW / 2.0f - Mine_View.stone1.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.003125 * revSF * allSF;
				} else if(temp_stone == 12) {
					retreat_c.drawBitmap(Mine_View.stone2, (Mine_View.screenW / 2.0f - Mine_View.stone2.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.00625 * revSF * allSF;
				} else if(temp_stone == 13) {
					retreat_c.drawBitmap(Mine_View.stone3, (Mine_View.screenW / 2.0f - Mine_View.stone3.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.009375 * revSF * allSF;
				} else if(temp_stone == 14) {
					retreat_c.drawBitmap(Mine_View.stone4, (Mine_View.screenW / 2.0f - Mine_View.stone4.getWidth() / 2), (float) lineY + Mine_View.claw.getHeight() / 2, paint);
					speed_cable = Mine_View.screenH * 0.009375 * revSF * allSF;
				}
			}
		}		
	}

	/**
	 * Swings the angle each frame by 0.003125 of the screen height, read as degrees, which is 2.5
	 * degrees on an 800-pixel screen. The direction flips once the angle reaches or passes -90 or
	 * 90, so it can go beyond them by up to one step: starting at -90 with dgr_bool true, the
	 * first call goes to -92.5 and turns round.
	 */
	private void degreeCal() {
		if (dgr_bool) {
			degrees -= Mine_View.screenH * 0.003125;
			if (degrees <= -90) {
				dgr_bool = false;
			}
		} else {
			degrees += Mine_View.screenH * 0.003125;
			if (degrees >= 90) {
				dgr_bool = true;
			}
		}
	}

	/**
	 * Moves the cable one step, then tests the tip. Going out, it adds speed_cable to lineY and
	 * radius; coming back, it subtracts, and a radius back at its start length ends the throw. The
	 * hit test runs only while going out and takes the first match among gold, stone, bomb and
	 * animal. A tip past the left, right or bottom edge also turns the cable back.
	 */
	private void check_object(Canvas canvas) {
		if (forward) {
			lineY += speed_cable;
			radius += speed_cable;
		} else {
			lineY -= speed_cable;
			radius -= speed_cable;
			// ScoreUpdate must run before temp_stone is cleared, and animal_gone is cleared after
			// it, so the animal bonus is added only on this return.
			if (radius <= Mine_View.screenH * 0.0625) {
				Mine_View.allow_rotate = true;
				lineY = (int) (Mine_View.screenH * 0.22);
				radius = Mine_View.screenH * 0.0625;
				forward = true;
				ScoreUpdate();//add score to the total score
				temp_stone = 0;
				// The outgoing speed is rebuilt with fwdSF and allSF, so a forward-speed power
				// takes effect from the next throw.
				speed_cable = Mine_View.screenH * 0.009375 * fwdSF * allSF;
				actor = Mine_View.actor;//reset the actor if not reset
				if (animal_catch) {					
					animal_gone = false;
				}
				Game_Play_Touch.chain_stop();
			}
		}
		// Maps the tip to a grid cell by dividing by the cell size: on 1280 by 800, a tip at (700,
		// 500) gives column 700/98.46 = 7 and row 500/72.7 = 6.
		int check_Y = (int) (tempY / (Mine_View.screenH / 11.0f));
		int check_X = (int) (tempX / (Mine_View.screenW / 13.0f));
		if (forward) {
			// A row outside 0 to 10 or a column outside 0 to 12, such as row 11 at the bottom
			// edge, throws, and the empty catch skips the hit tests for that frame; the edge test
			// below still runs.
			try {
				// Gold, codes 1 to 10, is grabbed and removed from the grid whatever powers are
				// on.
				if (Mine_View.level_temp[check_Y][check_X] > 0 && Mine_View.level_temp[check_Y][check_X] < 11) {
					temp_stone = Mine_View.level_temp[check_Y][check_X];
					Mine_View.level_temp[check_Y][check_X] = 0;
					forward = false;
					play_hit();
				} else if(!stoneproof && Mine_View.level_temp[check_Y][check_X] >= 11 && Mine_View.level_temp[check_Y][check_X] < 15) {
					temp_stone = Mine_View.level_temp[check_Y][check_X];
					Mine_View.level_temp[check_Y][check_X] = 0;
					forward = false;
					play_hit();
				} else if(!bombproof && Mine_View.level_temp[check_Y][check_X] >= 15 && Mine_View.level_temp[check_Y][check_X] < 18){
					// A bomb clears its own cell and its neighbours but leaves temp_stone at 0. The
					// claw returns empty and ScoreUpdate adds nothing. On the grid's edge the
					// indices are held inside the grid, so only the neighbours that exist clear.
					Mine_View.level_temp[check_Y][check_X] = 0;
					int up = Math.max(check_Y - 1, 0), down = Math.min(check_Y + 1, 10);
					int left = Math.max(check_X - 1, 0), right = Math.min(check_X + 1, 12);
					//Destroy y-1 row data
					Mine_View.level_temp[up][left] = 0;
					Mine_View.level_temp[up][check_X] = 0;
					Mine_View.level_temp[up][right] = 0;
					//Destroy y row data
					Mine_View.level_temp[check_Y][left] = 0;
					Mine_View.level_temp[check_Y][right] = 0;
					//Destroy y+1 row data
					Mine_View.level_temp[down][left] = 0;
					Mine_View.level_temp[down][check_X] = 0;
					Mine_View.level_temp[down][right] = 0;
					
					// The blast is placed at the struck cell's top-left corner; Draw_GamePage
					// centres it in that cell.
					exp_show = true;						
					exp_X = check_X * (Mine_View.screenW / 13.0f);
					exp_Y = check_Y * (Mine_View.screenH / 11.0f);
					forward = false;
					play_hit();
					exp();
				} else if (tempX > ran_x && tempX < (ran_x + Mine_View.animal_walk.getWidth()) && tempY > ran_y && tempY < (ran_y + Mine_View.animal_walk.getHeight()) && !animal_catch && forward) {						
					// The animal is hooked when the tip lies strictly inside its image rectangle;
					// it is only tested when no earlier branch matched the cell.
					animal_catch = true;
					forward = false;
					play_hit();
				}
			} catch (Exception e) {
				
			}
		}
		// A tip that leaves the screen turns the cable back empty: temp_stone is still 0, so
		// ScoreUpdate adds nothing.
		if ((tempX >= Mine_View.screenW || tempX <= 0) || tempY >= Mine_View.screenH) {
			forward = false;
			play_end();
		}
	}
		
	/**
	 * Adds the value of what came back: 50000 for the animal while both animal flags are true,
	 * otherwise a fixed amount per grid code. Gold ranges from 100 for code 4 to 760 for code 10,
	 * and stone from 11 to 67. Code 0, an empty claw or a bomb, adds nothing.
	 */
	private void ScoreUpdate() {
		if (animal_catch && animal_gone) {
			totalscore += 50000;
		} else {
			if (temp_stone != 0) {
				if (temp_stone == 1) {
					totalscore += 490;
				} else if (temp_stone == 2) {
					totalscore += 392;
				} else if (temp_stone == 3) {
					totalscore += 269;
				} else if (temp_stone == 4) {
					totalscore += 100;
				} else if (temp_stone == 5) {
					totalscore += 550;
				} else if (temp_stone == 6) {
					totalscore += 460;
				} else if (temp_stone == 7) {
					totalscore += 370;
				} else if (temp_stone == 8) {
					totalscore += 572;
				} else if (temp_stone == 9) {
					totalscore += 420;
				} else if (temp_stone == 10) {
					totalscore += 760;
				} else if (temp_stone == 11) {
					totalscore += 67;
				} else if (temp_stone == 12) {
					totalscore += 53;
				} else if (temp_stone == 13) {
					totalscore += 22;
				} else if (temp_stone == 14) {
					totalscore += 11;
				}
			}
		}
	}
	/**
	 * Reads the three power slots every frame and applies their codes: 1 moves the clock's end to
	 * -15, 2 sets bombproof, 3, 4 and 5 give five-fold forward, return or overall cable speed, 6
	 * sets stoneproof, 7 sets both, and 8 raises the turn chance to 15. Codes 3 and 5 together
	 * multiply the forward speed by 25. Only probab is reset on each call, and nothing in this
	 * class turns the others back off.
	 */
	public void powerDetect() {
		probab = 1;
		for(int i = 0;i < 3; i++) {
			if(Mine_View.power_state[i] == 3) {
				fwdSF = 5;
			}
			if(Mine_View.power_state[i] == 4) {
				revSF = 5;
			}
			if(Mine_View.power_state[i] == 5) {
				allSF = 5;
			}
			if(Mine_View.power_state[i] == 2) {
				bombproof = true;
				}
			if(Mine_View.power_state[i] == 7) {
				bombproof = true;
				stoneproof = true;
			}
			if(Mine_View.power_state[i] == 6) {
				stoneproof = true;
				}
			if(Mine_View.power_state[i] == 1) {
				finaltime = -15;
			}
			if(Mine_View.power_state[i] == 8) {
				probab = 15;
			}
		
		} 
	}
	
	/**
	 * Index of the next of the three hit sounds, from 0 to 2.
	 */
	public int next_hit = 0;
	/**
	 * Plays metal_hit, metal_hit1 and metal_hit2 in turn on successive hits, so three quick hits
	 * use three different players; with sound off nothing plays and the index stays where it is.
	 */
	public void play_hit() {
		
		if(Mine_View.soundBool) {
		
		if(next_hit == 0) {
			Mine_View.metal_hit.start();
			next_hit++;}
		else if (next_hit == 1) {
			Mine_View.metal_hit1.start();
			next_hit++;
		}
		else if (next_hit == 2) {
			Mine_View.metal_hit2.start();
			next_hit = 0;
		}
		}
	}
	
	/**
	 * A sound still playing is stopped and prepared again before the start below, so each call
	 * starts it over; a failing prepare is ignored. The vibration runs whether or not sound is on.
	 */
	public void play_end() {
		if(Mine_View.soundBool) {
		if(Mine_View.end_hit.isPlaying()) {
			Mine_View.end_hit.stop();
			try{
				Mine_View.end_hit.prepare();}
				catch(Exception e) {}
		}
		if(!Mine_View.end_hit.isPlaying()){
			Mine_View.end_hit.start();}
		}
		Mine_View.vibe(10);
	}
	/**
	 * Chooses explo over explo1 when exp plays the blast sound; nothing in this class changes it.
	 */
	public Boolean first_explo = true;
	
	public void exp() {
		if(Mine_View.soundBool) {
			if(first_explo) {
				Mine_View.explo.start();
			} else {
				Mine_View.explo1.start();
			}
		}
	}
}
