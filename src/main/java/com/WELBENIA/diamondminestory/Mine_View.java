/*
 * Mine_View is a SurfaceView that holds the game's shared static state (screen size, bitmaps,
 * paints, media players and the level grid) and sends drawing and touches to one of three screens,
 * chosen by the isMenu, isGamePlay and isMarket flags checked in that order. The constructor
 * measures the display, builds the paints, loads the menu artwork and creates the sound players,
 * then registers itself so that surfaceCreated starts a GameThread and surfaceDestroyed stops it.
 * After each touch it reads the transition flags that the screen handlers may set. It frees the
 * bitmaps of the screen being left before loading those of the next one and creating a fresh
 * canvas object for it. count_level picks the active layout and copies it into level_temp, and the
 * static helpers at the end play sounds or vibrate only when the ringer-mode settings allow it.
 */
package com.WELBENIA.diamondminestory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Implements SurfaceHolder.Callback so the drawing thread is created and stopped together with the
 * surface.
 */
class Mine_View extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set only in the two-argument constructor from display metrics. Every bitmap size and text
	 * size in this class is a fraction of these two values.
	 */
	public static float screenW, screenH;
	static Bitmap actor, actor1, actor2, actor3, actorf, actorb, claw, map_day, bomb1,
	bomb2,bomb3, goldlight1, goldlight2, goldlight3, goldlight4, animal_walk, fire0, fire1,
	bg_lose, bg_win, lose_retry, lose_select, win_retry, win_select, win_next, cancel, item1,
	item2, item3, item4, item5, item6, item7, item8, item11, item22, item33, item44, item55, item66,
	item77, item88, price, pow, play, mainpage, shoppage, button_buy1, button_buy2, cnf_page, cross, 
	abouthelp, loading, warnPage;
	static Bitmap exp1, exp2, exp3, exp4, exp5, exp6, market_home, market_hand, market_play, select_play; 
	static Bitmap stone1, stone2, stone3, stone4, gold1, gold2, gold3, gold4,gold5, gold6, gold7, gold8,gold9, gold10;
	/**
	 * Only its level_1 grid is read, by the constructor; count_level takes its layouts from
	 * level_list instead.
	 */
	Mine_list stones = new Mine_list();
	/**
	 * These screen objects are replaced with new instances on each screen change in onTouchEvent,
	 * so a revisited screen starts from fresh object state.
	 */
	Game_Play_Canvas obj_GamePlay = new Game_Play_Canvas();
	Game_Play_Touch obj_Game_Touch = new Game_Play_Touch();
	Menu_Canvas obj_Menu  = new Menu_Canvas();
	Menu_Touch obj_Menu_Touch = new Menu_Touch();
	Market_Canvas obj_Market  = new Market_Canvas();
	Market_Touch obj_Market_Touch = new Market_Touch();
	
	/**
	 * Static and replaced by a new GameThread each time surfaceCreated runs.
	 */
	public static GameThread thread;
	public static boolean allow_rotate = true;

	/**
	 * Indexed as 11 rows by 13 columns in every loop here. After count_level it refers to one of
	 * level_list's arrays rather than holding a copy.
	 */
	public static int[][] level = new int[11][13];
	/**
	 * Holds 31 entries, so indexes 0 through 30 are valid, with index 0 holding 0.
	 */
	public static int[] targetScore = { 0, 1300,1700, 2300,3000,3500,4000,4000,4500,6500,7000 , 1500, 1900, 2500, 3200, 3700, 4200, 4200, 4700, 6700, 7200 , 1700,2100,2600,3400,3900,4500,4800, 5000,9000,50000};
	/**
	 * Always its own array, refilled cell by cell by count_level, so changes to it leave the
	 * layouts in level_list untouched.
	 */
	public static int[][] level_temp = new int[11][13];
	/**
	 * Three slots each; Market_Bitmap_Load clears all three to 0 and null on every market entry.
	 */
	public static int[] power_state = new int[3];

	public static Bitmap[] power_img = new Bitmap[3];
	public static Boolean isGameEnd = false;
	/**
	 * The constructor overwrites this with MainActivity.startLvl, and count_level lowers any value
	 * above 30 to 30.
	 */
	static int level_count = 1;
	/**
	 * Checked after every touch event; count_level sets it back to false once the layout has been
	 * copied.
	 */
	static Boolean updateLevel = false;
	/**
	 * BitmapLoad sets this back to 45 at each gameplay load.
	 */
	static int time=45;
	
	
	static boolean tap_to_start=false;

	// Screen state flags
	static Boolean isGamePlay=false, gpBitmapLoad=false, isMenu = true, mBitmapload=false;
	static Boolean isMarket = false, marketBitmapLoad = false;
	static Boolean soundBool = true;
	/**
	 * Tell onTouchEvent which screen's bitmaps to recycle when entering another screen; each is
	 * cleared in the branch that handles it.
	 */
	static Boolean coming_from_gp = false, coming_from_menu=false,coming_from_market=false;
	static Boolean abt_help=false;
	static int abt_help_flag=0;
	static Boolean warnpage=false;

	static Paint paint, loadPaint, last_level_paint1, last_level_paint2, moneypaint, ratepaint, writeHeadPaint, writePaint;
	Rect srcl, dstl;
	static Context ctx;

	//Sound Objects
	static MediaPlayer chain_loop, chain_loop1, chain_loop2, end_hit, end_hit1, metal_hit, metal_hit1,
	metal_hit2,  explo, explo1, lose, win, bg_sound, sel;
	/**
	 * Cleared by lose and win only when their sound actually starts; BitmapLoad sets it back to
	 * true.
	 */
	static Boolean endSound=true;
	static Boolean vibe_bool = true;
	Bitmap mainmenu;
	LoadPage load;
	
	Mine_list level_list;

	/**
	 * Pixel width of the loading strip that draw_Loading reveals; it grows by 10 per call and is
	 * never reset here.
	 */
	int frame = 0;

	/**
	 * Only calls the superclass. It registers no surface callback and loads nothing, so no thread
	 * starts and the static resources stay unset.
	 */
	public Mine_View(Context context)
	{
		super(context);
	}

	/**
	 * The attribute set is not passed on to the superclass.
	 */
	public Mine_View(Context context, AttributeSet attr)
	{
		super(context);
		// ctx must be assigned before MinePaint, which reads fonts through ctx's assets.
		ctx = getContext();
		level_list = new Mine_list();
		// The starting level comes from MainActivity, and the money counter shown in play starts
		// as a copy of the saved amount.
		level_count = MainActivity.startLvl;
		MainActivity.TempMoney = MainActivity.Money;

		// Runs before the screen is measured, because count_level only touches the level arrays.
		count_level();
		getHolder().addCallback(this);
		setFocusable(true);
		requestFocus();
		setFocusableInTouchMode(false);
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		screenW = metrics.widthPixels;
		screenH = metrics.heightPixels;
		// The width is reduced by 45 pixels before any scaling, so everything sized from screenW
		// is narrower than the display; a 1280-pixel-wide display gives screenW 1235.
		screenW -= 45;
		
		// Called only after screenW is known, because every text size in MinePaint is a fraction
		// of it.
		MinePaint();

		loading = BitmapFactory.decodeResource(getResources(), R.drawable.load);
		// The loading strip spans the reduced width and 5% of the height, e.g. 1235 by 36 on a
		// 720-pixel-tall display.
		loading = Bitmap.createScaledBitmap(loading, (int) screenW, (int) (screenH * 0.05), true);
		load = new LoadPage();		

		// isMenu starts true, so on a first construction the menu artwork is always loaded here.
		if (isMenu)
		{
			mainmenu = BitmapFactory.decodeResource(getResources(), R.drawable.mainmenu);
			mainmenu = Bitmap.createScaledBitmap(mainmenu, (int) screenW, (int) screenH, true);
			Menu_Bitmap_Load();
		}

		level = stones.level_1;

		// Copies level_1 into level, which at this point is the same array as stones.level_1.
		for (int i = 0; i < 11; i++)
		{
			for (int j = 0; j < 13; j++)
			{
				level[i][j] = stones.level_1[i][j];
			}
		}

		//Sound
		bg_sound = MediaPlayer.create(ctx, R.raw.bg_sound_loop);
		// Three separate players for the same chain sound so that more than one can play at once;
		// only chain_loop is set to loop.
		chain_loop = MediaPlayer.create(ctx, R.raw.chainloop);
		chain_loop1 = MediaPlayer.create(ctx, R.raw.chainloop);
		chain_loop2 = MediaPlayer.create(ctx, R.raw.chainloop);
		end_hit = MediaPlayer.create(ctx, R.raw.endhit);
		metal_hit = MediaPlayer.create(ctx, R.raw.metalhit);
		lose = MediaPlayer.create(ctx, R.raw.lose);
		win = MediaPlayer.create(ctx, R.raw.win);
		bg_sound.setLooping(true);
		chain_loop.setLooping(true);

		metal_hit2 = MediaPlayer.create(ctx, R.raw.metalhit);
		metal_hit1 = MediaPlayer.create(ctx, R.raw.metalhit);
		explo = MediaPlayer.create(ctx, R.raw.exp);
		explo1 = MediaPlayer.create(ctx, R.raw.exp);
		end_hit1 = MediaPlayer.create(ctx, R.raw.endhit);
		
		sel=MediaPlayer.create(ctx, R.raw.waterdrop);
		
		// Must run before the soundBool check below, because it can switch sound off for silent
		// and vibrate modes.
		sound_ini();

		if (soundBool)
		{
			bg_sound.start();
		}
		Game_Play_Canvas.pause=false;
	}

	// Derives sound and vibration settings from the device ringer mode
	private void sound_ini()
	{
		// The three checks are independent. A ringer mode other than these three leaves both flags
		// as they were, which is true for both unless set earlier.
		if(MainActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_SILENT)
		{
			vibe_bool=false;
			soundBool=false;
		}
		if(MainActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_VIBRATE)
		{
			vibe_bool=true;
			soundBool=false;
		}
		if(MainActivity.audio.getRingerMode()==AudioManager.RINGER_MODE_NORMAL)
		{
			vibe_bool=true;
			soundBool=true;
		}
		
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		try
		{
			// Only the first true flag in the order menu, game, market is drawn. Any exception
			// from a drawer is swallowed, so a frame that throws simply skips the rest of that
			// drawing.
			if(isMenu)
			{
		    	obj_Menu.Draw_Menu(canvas, ctx);
			}
			
			else if(isGamePlay)
			{
				 	obj_GamePlay.Draw_GamePage(canvas, ctx);
			}
			
			else if(isMarket)
			{
		    	obj_Market.Draw_Market(canvas, ctx);
			}
		} catch (Exception e)
		{
		}
	}

	private void draw_Loading(Canvas c)
	{
		// The source rectangle takes the left frame pixels of the top half of the strip. Setting
		// left and right again repeats what the constructor already set.
		srcl = new Rect(0, 0, frame, loading.getHeight()/2);
		srcl.left = 0;
		srcl.right = frame;
		// The destination is the bottom 10% of screenH, so the half-strip is stretched vertically.
		// With screenH 720 the strip is 36 tall, the source is 18 tall and the destination runs
		// from y 648 to 720, 72 pixels.
		dstl = new Rect(0, (int) (screenH - screenH * 0.10), frame, (int) (screenH));
		c.drawBitmap(loading, srcl, dstl, paint);
		// Each call widens the revealed part by 10 pixels, so after 30 calls frame is 300.
		frame += 10;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// The touch goes only to the screen whose flag comes first in the order menu, game,
		// market, matching onDraw.
		if(isMenu)
		{
			obj_Menu_Touch.onTouchEvent(event, ctx);
		}
		
		else if(isGamePlay)
		{
			obj_Game_Touch.onTouchEvent(event);
		}
		else if (isMarket)
		{
			obj_Market_Touch.onTouchEvent(event);
		}
	
		// Lets a handler request a new layout just by setting updateLevel; count_level runs here
		// on the same touch.
		if (updateLevel)
		{
			count_level();
		}
		
		// The branches are exclusive, so at most one screen change is processed per touch event.
		if (gpBitmapLoad && isGamePlay)
		{
			// This recycles every market bitmap without null checks, so this path needs the market
			// artwork to be loaded; a null field throws NullPointerException here.
			Market_Bitmap_Load_Recycle();
			// Gameplay artwork is loaded before the new Game_Play_Canvas is created, and
			// count_level runs last so the new round gets a fresh level_temp.
			GamePlay_Bitmap_Load();
			obj_GamePlay  = new Game_Play_Canvas();
			allow_rotate=true;
			gpBitmapLoad = false;
			count_level();
		}
		
		else if (mBitmapload && isMenu)
		{
			// With neither origin flag set, no bitmaps change, but mBitmapload is still cleared
			// below.
			if (coming_from_gp)
			{
				GamePlay_Bitmap_Load_Recycle();
				Menu_Bitmap_Load();
				obj_Menu  = new Menu_Canvas();
				coming_from_gp = false;
			}
			else if(coming_from_market)
			{
				Market_Bitmap_Load_Recycle();
				Menu_Bitmap_Load();
				obj_Menu  = new Menu_Canvas();
				coming_from_market = false;
		
			}
			mBitmapload = false;
		}
		else if (marketBitmapLoad && isMarket)
		{
			if (coming_from_gp)
			{
				GamePlay_Bitmap_Load_Recycle();
				Market_Bitmap_Load();
				obj_Market  = new Market_Canvas();
				// Market_Touch.Reset is called after the new canvas exists, so touch state and
				// drawing state start together.
				Market_Touch.Reset();
				coming_from_gp = false;
			}
			else if(coming_from_menu)
			{
				Menu_Bitmap_Load_Recycle();
				Market_Bitmap_Load();
				obj_Market  = new Market_Canvas();
				Market_Touch.Reset();
				
				// In this branch both the load flag and the origin flag are cleared.
				marketBitmapLoad=false;
				coming_from_menu = false;
			}
		}
		
		// Returning true claims every touch, so the view keeps receiving the following move and up
		// events.
		return true;
	}

	public void surfaceChanged (SurfaceHolder holder, int format, int width, int height) { }

	public void surfaceCreated(SurfaceHolder holder)
	{
		// A new thread is built for every surface creation, because a Java thread cannot be
		// started twice.
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder){
		boolean retry = true;
		// The running flag is cleared first so that the thread's loop can end; join is then
		// retried after each interruption until the thread has actually stopped, so nothing draws
		// to the surface after this returns.
		thread.setRunning(false);
		while (retry)
		{
			try
			{
				thread.join();
				retry = false;
			}
			catch (InterruptedException e){ }
		}
	}

	private void GamePlay_Bitmap_Load()
	{
		try
		{
			// doInBackground is called directly, so the decoding runs on the calling thread and is
			// finished before onTouchEvent creates the new Game_Play_Canvas. Any exception during
			// loading is swallowed, which leaves whichever bitmaps were already assigned.
			new BitmapLoad().doInBackground();
		}catch(Exception e)
		 {

		 }
	}
	
	/**
	 * recycle frees each bitmap's pixel memory at once, and the fields are then nulled. Every
	 * listed field must hold a loaded bitmap, because a null field throws on its recycle call.
	 */
	public void GamePlay_Bitmap_Load_Recycle()
	{
		
		actor.recycle();
		actor1.recycle();
		actor2.recycle();
		actor3.recycle();
		claw.recycle();
		gold1.recycle();
		gold2.recycle();
		gold3.recycle();
		gold4.recycle();
		stone1.recycle();
		stone2.recycle();
		stone3.recycle();
		stone4.recycle();
		goldlight1.recycle();
		goldlight2.recycle();
		goldlight3.recycle();
		goldlight4.recycle();
		bomb1.recycle();
		bomb2.recycle();
		bomb3.recycle();
		exp1.recycle();
		exp2.recycle();
		exp3.recycle();
		exp4.recycle();
		exp5.recycle();
		exp6.recycle();
		fire0.recycle();
		fire1.recycle();
		animal_walk.recycle();
		map_day.recycle();
		bg_lose.recycle();
		bg_win.recycle();
		lose_retry.recycle();
		lose_select.recycle();
		win_retry.recycle();
		win_select.recycle();
		win_next.recycle();
		
		
		map_day = null;
		actor = null;
		actor1 = null;
		actor2 = null;
		actor3 = null;
		gold1 = null;
		gold2 = null;
		gold3 = null;
		gold4 = null;
		stone1 = null;
		stone2 = null;
		stone3 = null;
		stone4 = null;
		bomb1 = null;
		bomb2 = null;
		bomb3 = null;
		goldlight1 = null;
		goldlight2 = null;
		goldlight3 = null;
		goldlight4 = null;
		exp1 = null;
		exp2 = null;
		exp3 = null;
		exp4 = null;
		exp5 = null;
		exp6 = null;
		fire0 = null;
		fire1 = null;
		bg_lose = null;
		bg_win = null;
		lose_retry = null;
		lose_select = null;
		win_retry = null;
		win_select = null;
		win_next = null;
	}
	
	/**
	 * Decodes the menu art again into mainpage, separate from the mainmenu bitmap made in the
	 * constructor, and resets the about/help overlay state so the menu opens without it.
	 */
	public void Menu_Bitmap_Load()
	{
		mainpage = BitmapFactory.decodeResource(getResources(), R.drawable.mainmenu);
		cross = BitmapFactory.decodeResource(getResources(), R.drawable.cross);
		// abouthelp keeps its decoded size; it is the only bitmap here that is not rescaled.
		abouthelp = BitmapFactory.decodeResource(getResources(), R.drawable.abouthelp);
		cancel = BitmapFactory.decodeResource(getResources(), R.drawable.cancel);
		warnPage = BitmapFactory.decodeResource(getResources(), R.drawable.warnpage);
		
		mainpage = Bitmap.createScaledBitmap(mainpage, (int) (screenW), (int) (screenH), true);
		cross = Bitmap.createScaledBitmap(cross, (int) (screenW * 0.17), (int) (screenH * 0.17), true);
		cancel = Bitmap.createScaledBitmap(cancel, (int) (screenW * 0.09), (int) (screenH * 0.13), true);
		warnPage=Bitmap.createScaledBitmap(warnPage, (int) (screenW * 0.75), (int) (screenH * 0.5), true);
		abt_help=false;
		abt_help_flag=0;
	}
	
	/**
	 * Requires Menu_Bitmap_Load to have run since the last recycle, since each field is
	 * dereferenced without a check.
	 */
	private void Menu_Bitmap_Load_Recycle()
	{
		mainpage.recycle();
		cross.recycle();
		abouthelp.recycle();
		cancel.recycle();
		warnPage.recycle();
		
		mainpage = null;
		cross = null;
		abouthelp = null;
		cancel = null;
		warnPage = null;
	}
	
	/**
	 * Decodes the market artwork and resets the shop state (power slots, purchase count and
	 * bills), so each market visit starts with nothing selected.
	 */
	private void Market_Bitmap_Load()
	{
		shoppage = BitmapFactory.decodeResource(getResources(), R.drawable.shoppage);
		cnf_page = BitmapFactory.decodeResource(getResources(), R.drawable.cnf_page);
		button_buy1 = BitmapFactory.decodeResource(getResources(), R.drawable.button_buy1);
		button_buy2 = BitmapFactory.decodeResource(getResources(), R.drawable.button_buy2);
		pow = BitmapFactory.decodeResource(getResources(), R.drawable.pow);
		play = BitmapFactory.decodeResource(getResources(), R.drawable.play);
		price = BitmapFactory.decodeResource(getResources(), R.drawable.price);
		cancel = BitmapFactory.decodeResource(getResources(), R.drawable.cancel);
		
		// item11 to item88 keep their decoded size, while item1 to item8 below are scaled copies
		// made without filtering; both sets stay in memory until Market_Bitmap_Load_Recycle.
		item11 = BitmapFactory.decodeResource(getResources(), R.drawable.item1);
		item22 = BitmapFactory.decodeResource(getResources(), R.drawable.item2);
		item33 = BitmapFactory.decodeResource(getResources(), R.drawable.item3);
		item44 = BitmapFactory.decodeResource(getResources(), R.drawable.item4);
		item55 = BitmapFactory.decodeResource(getResources(), R.drawable.item5);
		item66 = BitmapFactory.decodeResource(getResources(), R.drawable.item6);
		item77 = BitmapFactory.decodeResource(getResources(), R.drawable.item7);
		item88 = BitmapFactory.decodeResource(getResources(), R.drawable.item8);
		
		// With screenW 1235 and screenH 720, cnf_page becomes 815 by 475 and each item icon 111 by
		// 144.
		shoppage= Bitmap.createScaledBitmap(shoppage, (int) (screenW*1), (int) (screenH*1), true);
		cnf_page= Bitmap.createScaledBitmap(cnf_page, (int) (screenW*0.66), (int) (screenH*0.66), true);
		button_buy1= Bitmap.createScaledBitmap(button_buy1,(int) (screenW*0.24), (int) (screenH*0.14), true);
		button_buy2= Bitmap.createScaledBitmap(button_buy2,(int) (screenW*0.3), (int) (screenH*0.15), true);
		play= Bitmap.createScaledBitmap(play,(int) (screenW*0.25), (int) (screenH*0.15), true);
		price= Bitmap.createScaledBitmap(price,(int) (screenW*0.1), (int) (screenH*0.05), true);
		pow= Bitmap.createScaledBitmap(pow,(int) (screenW*0.5), (int) (screenH*0.66), true);
		cancel= Bitmap.createScaledBitmap(cancel,(int) (screenW*0.09), (int) (screenH*0.13), true);
		item1= Bitmap.createScaledBitmap(item11,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item2= Bitmap.createScaledBitmap(item22,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item3= Bitmap.createScaledBitmap(item33,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item4= Bitmap.createScaledBitmap(item44,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item5= Bitmap.createScaledBitmap(item55,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item6= Bitmap.createScaledBitmap(item66,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item7= Bitmap.createScaledBitmap(item77,(int) (screenW*0.09), (int) (screenH*0.2), false);
		item8= Bitmap.createScaledBitmap(item88,(int) (screenW*0.09), (int) (screenH*0.2), false);
		power_img[0] = null;
		power_img[1] = null;
		power_img[2] = null;
		power_state[0] = 0;
		power_state[1] = 0;
		power_state[2] = 0;
		Market_Touch.purchase_count = 0;
		Market_Touch.bill = 0.00;
		Market_Touch.newBill = 0.00;
	}
	
	private void Market_Bitmap_Load_Recycle()
	{
		 shoppage.recycle();
		 cnf_page.recycle();
		button_buy1.recycle();
		 button_buy2.recycle();
		 play.recycle();
		 price.recycle();
		 pow.recycle();
		 cancel.recycle();
		item1.recycle();
		item2.recycle();
		item3.recycle();
		item4.recycle();
		item5.recycle();
		item6.recycle();
		item7.recycle();
		item8.recycle();
		item11.recycle();
		item22.recycle();
		item33.recycle();
		item44.recycle();
		item55.recycle();
		item66.recycle();
		item77.recycle();
		item88.recycle();
				
		
		shoppage = null;
		cnf_page = null;
		button_buy1 = null;
		button_buy2 = null;
		play = null;
		price = null;
		pow = null;
		cancel = null;
		item1 = null;
		item2 = null;
		item3 = null;
		item4 = null;
		item5 = null;
		item6 = null;
		item7 = null;
		item8 = null;
		item11 = null;
		item22 = null;
		item33 = null;
		item44 = null;
		item55 = null;
		item66 = null;
		item77 = null;
		item88 = null;
	}
	
	// Picks the layout for the current level and copies it into level_temp
	private void count_level()
	{
		// Values at or below 1 fall back to level 1. A level past 30, as winning level 30 gives, is
		// played as level 30 again, with its layout and its target. level then shares the array
		// held by level_list.
		if (level_count > 30) level_count = 30;
		// Each check compares against a single value, so exactly one layout is chosen: level_count
		// 0 or below gives level_1, and 30 gives level_30.
		if (level_count <= 1) level = level_list.level_1;
		if (level_count == 2) level = level_list.level_2;
		if (level_count == 3) level = level_list.level_3;
		if (level_count == 4) level = level_list.level_4;
		if (level_count == 5) level = level_list.level_5;
		if (level_count == 6) level = level_list.level_6;
		if (level_count == 7) level = level_list.level_7;
		if (level_count == 8) level = level_list.level_8;
		if (level_count == 9) level = level_list.level_9;
		if (level_count == 10) level = level_list.level_10;
		if (level_count == 11) level = level_list.level_11;
		if (level_count == 12) level = level_list.level_12;
		if (level_count == 13) level = level_list.level_13;
		if (level_count == 14) level = level_list.level_14;
		if (level_count == 15) level = level_list.level_15;
		if(level_count == 16) level = level_list.level_16;
		if (level_count == 17) level = level_list.level_17;
		if (level_count == 18) level = level_list.level_18;
		if (level_count == 19) level = level_list.level_19;
		if (level_count == 20) level = level_list.level_20;
		if (level_count == 21) level = level_list.level_21;
		if (level_count == 22) level = level_list.level_22;
		if (level_count == 23) level = level_list.level_23;
		if (level_count == 24) level = level_list.level_24;
		if(level_count == 25) level = level_list.level_25;
		if (level_count == 26) level = level_list.level_26;
		if (level_count == 27) level = level_list.level_27;
		if (level_count == 28) level = level_list.level_28;
		if (level_count == 29) level = level_list.level_29;
		if (level_count >= 30) level = level_list.level_30;

		// Copies cell by cell into level_temp instead of sharing the array, so changing level_temp
		// never changes the stored layout.
		for (int i = 0; i < 11; i++)
		{
			for (int j = 0; j < 13; j++)
			{
				level_temp[i][j] = level[i][j];
			}
		}
		updateLevel = false;
	}
	
	/**
	 * Builds every shared Paint used for text. Each text size is a fraction of screenW, e.g.
	 * 0.0368 times 1235 gives about 45.4 pixels for paint and 0.1 times 1235 gives 123.5 for
	 * last_level_paint2.
	 */
	public void MinePaint()
	{
		paint= new Paint();
		// Every Paint loads the same font asset with its own createFromAsset call.
		Typeface clock = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTypeface(clock);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setColor(Color.BLACK);
		paint.setTextSize((float) (screenW * 0.0368));
		
		
		last_level_paint1 = new Paint();
		Typeface last_level_font1 = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		last_level_paint1.setAntiAlias(true);
		last_level_paint1.setSubpixelText(true);
		last_level_paint1.setTypeface(last_level_font1);
		last_level_paint1.setStyle(Paint.Style.FILL_AND_STROKE);
		last_level_paint1.setColor(Color.MAGENTA);
		last_level_paint1.setTextSize((float) (screenW * 0.0368));
		
		last_level_paint2 = new Paint();
		Typeface last_level_font2 = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		last_level_paint2.setAntiAlias(true);
		last_level_paint2.setSubpixelText(true);
		last_level_paint2.setTypeface(last_level_font2);
		last_level_paint2.setStyle(Paint.Style.FILL_AND_STROKE);
		last_level_paint2.setColor(Color.MAGENTA);
		last_level_paint2.setTextSize((float) (screenW * 0.1));
		
		// loadPaint only gets a colour; no font or size is set on it.
		loadPaint = new Paint();
		loadPaint.setColor(Color.BLACK);
		
		
		moneypaint = new Paint();
		Typeface last_level_font3 = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		moneypaint.setAntiAlias(true);
		moneypaint.setSubpixelText(true);
		moneypaint.setTypeface(last_level_font3);
		moneypaint.setStyle(Paint.Style.FILL_AND_STROKE);
		moneypaint.setColor(Color.YELLOW);
		moneypaint.setTextSize((float) (screenW * 0.05));

		ratepaint = new Paint();
		Typeface rate_font = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		ratepaint.setAntiAlias(true);
		ratepaint.setSubpixelText(true);
		ratepaint.setTypeface(rate_font);
		ratepaint.setStyle(Paint.Style.FILL_AND_STROKE);
		ratepaint.setColor(Color.YELLOW);
		ratepaint.setTextSize((float) (screenW * 0.03));

		writeHeadPaint = new Paint();
		Typeface writehead_font = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		writeHeadPaint.setAntiAlias(true);
		writeHeadPaint.setSubpixelText(true);
		writeHeadPaint.setTypeface(writehead_font);
		writeHeadPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		writeHeadPaint.setColor(Color.BLACK);
		writeHeadPaint.setTextSize((float) (screenW * 0.055));

		writePaint = new Paint();
		Typeface write_font = Typeface.createFromAsset(ctx.getAssets(), "fonts/MATURASC.TTF");
		writePaint.setAntiAlias(true);
		writePaint.setSubpixelText(true);
		writePaint.setTypeface(write_font);
		writePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		writePaint.setColor(Color.WHITE);
		writePaint.setTextSize((float) (screenW * 0.045));
	}
	
//	Loads and scales the GamePlay bitmaps and resets the round state
    private class BitmapLoad extends AsyncTask<String, Void, Void> 
    {
        /**
         * Gameplay bitmaps are decoded here and scaled further down; the round state is reset at
         * the end, after all bitmaps exist.
         */
        @Override
        protected Void doInBackground(String... arg0) 
        {
        	actor = BitmapFactory.decodeResource(getResources(), R.drawable.actor0);
        	actor1 = BitmapFactory.decodeResource(getResources(), R.drawable.actor1);
        	actor2 = BitmapFactory.decodeResource(getResources(), R.drawable.actor2);
        	actor3 = BitmapFactory.decodeResource(getResources(), R.drawable.actor3);
        	actorf = BitmapFactory.decodeResource(getResources(), R.drawable.actorf);
        	actorb = BitmapFactory.decodeResource(getResources(), R.drawable.actorb);
        	claw = BitmapFactory.decodeResource(getResources(), R.drawable.claw0);

        	gold1 = BitmapFactory.decodeResource(getResources(), R.drawable.gold1);
        	gold2 = BitmapFactory.decodeResource(getResources(), R.drawable.gold2);
        	gold3 = BitmapFactory.decodeResource(getResources(), R.drawable.gold3);
        	gold4 = BitmapFactory.decodeResource(getResources(), R.drawable.gold4);
        	gold5 = BitmapFactory.decodeResource(getResources(), R.drawable.gold5);
	       	gold6 = BitmapFactory.decodeResource(getResources(), R.drawable.gold6);
	       	gold7 = BitmapFactory.decodeResource(getResources(), R.drawable.gold7);
	       	gold8 = BitmapFactory.decodeResource(getResources(), R.drawable.gold8);
	       	gold9 = BitmapFactory.decodeResource(getResources(), R.drawable.gold9);
	       	gold10 = BitmapFactory.decodeResource(getResources(), R.drawable.gold10);

	       	stone1 = BitmapFactory.decodeResource(getResources(), R.drawable.stone1);
	       	stone2 = BitmapFactory.decodeResource(getResources(), R.drawable.stone2);
	       	stone3 = BitmapFactory.decodeResource(getResources(), R.drawable.stone3);
	       	stone4 = BitmapFactory.decodeResource(getResources(), R.drawable.stone4);

	       	goldlight1 = BitmapFactory.decodeResource(getResources(), R.drawable.goldlight);
	       	goldlight2 = BitmapFactory.decodeResource(getResources(), R.drawable.goldlight0);
	       	goldlight3 = BitmapFactory.decodeResource(getResources(), R.drawable.goldlight1);
	       	goldlight4 = BitmapFactory.decodeResource(getResources(), R.drawable.goldlight2);

	       	bomb1 = BitmapFactory.decodeResource(getResources(), R.drawable.bomb);
	       	bomb2 = BitmapFactory.decodeResource(getResources(), R.drawable.bomb2);
	       	bomb3 = BitmapFactory.decodeResource(getResources(), R.drawable.bomb3);

	       	exp1 = BitmapFactory.decodeResource(getResources(), R.drawable.bz1);
	       	exp2 = BitmapFactory.decodeResource(getResources(), R.drawable.bz2);
	       	exp3 = BitmapFactory.decodeResource(getResources(), R.drawable.bz3);
	       	exp4 = BitmapFactory.decodeResource(getResources(), R.drawable.bz4);
	       	exp5 = BitmapFactory.decodeResource(getResources(), R.drawable.bz5);
	       	exp6 = BitmapFactory.decodeResource(getResources(), R.drawable.bz6);

	       	fire0 = BitmapFactory.decodeResource(getResources(), R.drawable.fire0);
	       	fire1 = BitmapFactory.decodeResource(getResources(), R.drawable.fire1);
	       	animal_walk = BitmapFactory.decodeResource(getResources(), R.drawable.ss);
		
	       	
	       	Random r=new Random();
	       	// nextInt(3) returns 0, 1 or 2, and each value decodes exactly one of the three
	       	// backgrounds, so map_day is always set before it is scaled below.
	       	int maps=r.nextInt(3);
	       	
	       	if(maps==0)
	       	{
	       		map_day = BitmapFactory.decodeResource(getResources(), R.drawable.map_day);
	       	}
	      
	       	if(maps==1)
	       	{
	       		map_day = BitmapFactory.decodeResource(getResources(), R.drawable.map_day01);
	       	}
	       	
	       	if(maps==2)
	       	{
	       		map_day = BitmapFactory.decodeResource(getResources(), R.drawable.map_day02);
	       	}
	       	
	       	
	       	bg_lose = BitmapFactory.decodeResource(getResources(), R.drawable.bg_lose);
	    	bg_win = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pass);
	    	// The lose and win buttons decode the same two resources into separate bitmaps, so
	    	// recycling one set leaves the other usable.
	    	lose_retry = BitmapFactory.decodeResource(getResources(), R.drawable.win_retry);
	    	lose_select = BitmapFactory.decodeResource(getResources(), R.drawable.win_to_select);
	    	win_retry = BitmapFactory.decodeResource(getResources(), R.drawable.win_retry);
	    	win_select = BitmapFactory.decodeResource(getResources(), R.drawable.win_to_select);
	    	win_next = BitmapFactory.decodeResource(getResources(), R.drawable.win_next);
	    	
	    	map_day= Bitmap.createScaledBitmap(map_day, (int) screenW, (int) screenH, true);

	       	actor= Bitmap.createScaledBitmap(actor, (int) ( (screenW * 0.1)), (int) ( (screenH * 0.1)), true);
	       	actor1= Bitmap.createScaledBitmap(actor1, (int) ( (screenW * 0.1)), (int) ( (screenH * 0.1)), true);
	       	actor2= Bitmap.createScaledBitmap(actor2, (int) ( (screenW * 0.1)), (int) ( (screenH * 0.09)), true);
	       	actor3= Bitmap.createScaledBitmap(actor3, (int) ( (screenW * 0.1)), (int) ( (screenH * 0.09)), true);

	       	actorf= Bitmap.createScaledBitmap(actorf, (int) ( (screenW * 0.11)), (int) ( (screenH * 0.17)), true);
	       	actorb= Bitmap.createScaledBitmap(actorb, (int) ( (screenW * 0.11)), (int) ( (screenH * 0.17)), true);
	       	
	       	// Gold, stone and bomb sizes use screenH for both sides, so their shape does not
	       	// change with screen width; with screenH 720, gold1 is 93 by 108.
	       	gold1= Bitmap.createScaledBitmap(gold1, (int) ((screenH * 0.13)), (int) ( (screenH * 0.15)) , true);
	       	gold2= Bitmap.createScaledBitmap(gold2, (int) ((screenH * 0.11)), (int) ( (screenH * 0.12)), true);

	       	gold3= Bitmap.createScaledBitmap(gold3, (int) ((screenH * 0.09)), (int) ( (screenH * 0.1)) , true);
	       	gold4= Bitmap.createScaledBitmap(gold4, (int) ((screenH * 0.08)), (int) ( (screenH * 0.09)) , true);


	       	gold5= Bitmap.createScaledBitmap(gold5, (int) ((screenH * 0.13)), (int) ( (screenH * 0.15)) , true);
	       	gold6= Bitmap.createScaledBitmap(gold6, (int) ((screenH * 0.11)), (int) ( (screenH * 0.12)), true);

	       	gold7= Bitmap.createScaledBitmap(gold7, (int) ((screenH * 0.09)), (int) ( (screenH * 0.1)) , true);
	       	gold8= Bitmap.createScaledBitmap(gold8, (int) ((screenH * 0.13)), (int) ( (screenH * 0.15)) , true);
	       	gold9= Bitmap.createScaledBitmap(gold9, (int) ((screenH * 0.07)), (int) ( (screenH * 0.08)) , true);
	      
	       	gold10= Bitmap.createScaledBitmap(gold10, (int) ((screenH * 0.07)), (int) ( (screenH * 0.08)) , true);
	       	
	       	stone1= Bitmap.createScaledBitmap(stone1, (int) ((screenH * 0.13)), (int) ( (screenH * 0.15)) , true);
	       	stone2= Bitmap.createScaledBitmap(stone2, (int) ((screenH * 0.11)), (int) ( (screenH * 0.12)), true);
	       	stone3= Bitmap.createScaledBitmap(stone3, (int) ((screenH * 0.09)), (int) ( (screenH * 0.1)) , true);
	       	stone4= Bitmap.createScaledBitmap(stone4, (int) ((screenH * 0.07)), (int) ( (screenH * 0.08)) , true);

	       	bomb1= Bitmap.createScaledBitmap(bomb1, (int)((screenH * 0.11)), (int) ( (screenH * 0.12)) , true);
	       	bomb2= Bitmap.createScaledBitmap(bomb2, (int)((screenH * 0.11)), (int) ( (screenH * 0.12)) , true);
	       	bomb3= Bitmap.createScaledBitmap(bomb3, (int)((screenH * 0.11)), (int) ( (screenH * 0.12)) , true);

	       	goldlight1= Bitmap.createScaledBitmap(goldlight1, (int) ((screenH*0.17)), (int) ((screenH*0.17)), true);
	       	goldlight2= Bitmap.createScaledBitmap(goldlight2, (int) ((screenH*0.18)), (int) ((screenH*0.18)), true);
	       	goldlight3= Bitmap.createScaledBitmap(goldlight3, (int) ((screenH*0.18)), (int) ((screenH*0.18)), true);
	       	goldlight4= Bitmap.createScaledBitmap(goldlight4, (int) ((screenH*0.17)), (int) ((screenH*0.17)), true);

	       	// The size is cast to int before doubling, so the result is always even: screenH 721
	       	// gives 144 times 2, which is 288.
	       	exp1= Bitmap.createScaledBitmap(exp1, (int) ((screenH*0.2))*2, (int) ((screenH*0.2))*2, true);
	       	exp2= Bitmap.createScaledBitmap(exp2, (int) ((screenH*0.2))*2, (int) ((screenH*0.2))*2, true);
	       	exp3= Bitmap.createScaledBitmap(exp3, (int) ((screenH*0.2))*2, (int) ((screenH*0.2))*2, true);
	       	exp4= Bitmap.createScaledBitmap(exp4, (int) ((screenH*0.2))*2, (int) ((screenH*0.2))*2, true);
	       	exp5= Bitmap.createScaledBitmap(exp5, (int) ((screenH*0.2))*2, (int) ((screenH*0.2))*2, true);
	       	exp6= Bitmap.createScaledBitmap(exp6, (int) ((screenH*0.2))*2, (int) ((screenH*0.2))*2 ,true);

	       	fire0= Bitmap.createScaledBitmap(fire0, (int) ((screenW * 0.15)), (int) ((screenH*0.15)), true);
	       	fire1= Bitmap.createScaledBitmap(fire1, (int) ((screenW * 0.15)), (int) ((screenH*0.15)), true);
	       	
	       	bg_lose= Bitmap.createScaledBitmap(bg_lose, (int) (screenW * 0.5), (int) ((screenH*0.5)), true);
	       	bg_win= Bitmap.createScaledBitmap(bg_win, (int) (screenW * 0.5), (int) ((screenH*0.5)), true);
	       	lose_retry= Bitmap.createScaledBitmap(lose_retry, (int) (screenW * 0.13), (int) ((screenH*0.2)), true);
	       	lose_select= Bitmap.createScaledBitmap(lose_select, (int) (screenW * 0.13), (int) ((screenH*0.2)), true);
	       	win_retry= Bitmap.createScaledBitmap(win_retry, (int) (screenW * 0.13), (int) ((screenH*0.2)), true);
	       	win_select= Bitmap.createScaledBitmap(win_select, (int) (screenW * 0.13), (int) ((screenH*0.2)), true);
	       	win_next= Bitmap.createScaledBitmap(win_next, (int) (screenW * 0.13), (int) ((screenH*0.2)), true);

	       	// These values start each round: 45 for time, a score of 0, no game end, no pause, the
	       	// animal state reset and the end sound allowed again.
	       	time = 45;
	       	Game_Play_Canvas.totalscore = 0;
	       	isGameEnd = false;
	       	Game_Play_Canvas.pause=false;
	       	Game_Play_Canvas.animal_catch=false;
	       	Game_Play_Canvas.animal_gone=true;
	       	endSound=true;
			return null;
        }
            
        @Override
        protected void onPreExecute() { }
     
    }
	
	/**
	 * Static so any screen can call it. It plays only when soundBool is set, and exceptions from
	 * the player are swallowed.
	 */
	public static void select()
    {
    	try
		{
    		if(soundBool)
    		{
    		sel.start();
    		}
		}catch(Exception e){}
    }
	
	public static void lose()
    {
    	try
		{
    		// endSound is cleared only when sound is on; with sound off it keeps its value.
    		if(soundBool)
    		{
    		lose.start();
    		endSound = false;
    		}
		}catch(Exception e){}
    }
	
	public static void win()
    {
    	try
		{
    		if(soundBool)
    		{
    		win.start();
    		endSound = false;
    		}
		}catch(Exception e){}
    }
	
    /**
     * vibr is passed unchanged to MainActivity.vibrate, and only when vibe_bool is set; sound_ini
     * leaves vibe_bool false only in silent mode.
     */
    public static void vibe(int vibr)
    {
    	if (vibe_bool)
    	{
    		MainActivity.vibrate.vibrate(vibr);
    	}
    }
}
