/*
 * Renders the shop screen onto a Canvas each time Draw_Market is called, reading layout sizes,
 * bitmaps and game state from static fields of Mine_View, Market_Touch and MainActivity and
 * keeping only one Paint of its own. Draw_Market paints the backdrop, then each item card whose
 * Market_Touch flag is set, the play button and up to three power_img slots through itemsPurchase.
 * When Market_Touch.cnf is set it dims the screen and layers a confirmation panel on top, with
 * write_up filling in the text for the current cnf_state and the buy button picked by whether the
 * remaining money still covers newBill. The remaining money is drawn last, so it stays above every
 * other layer.
 */
package com.WELBENIA.diamondminestory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.text.DecimalFormat;

public class Market_Canvas 
{
	/**
	 * Reused across calls, so any color or alpha set on it carries into the next draw; Draw_Market
	 * sets black at its start and returns alpha to 255 after the dimming rectangle to keep that
	 * state steady.
	 */
	Paint paint=new Paint();
	
	/**
	 * Draws one full frame of the market, and later draws cover earlier ones. Every Mine_View
	 * bitmap used below must be loaded before this is called, because their sizes are read
	 * directly.
	 */
	public void Draw_Market(Canvas c,Context context)
	{
		paint.setColor(Color.BLACK);
		paint.setAntiAlias(true);
		// Filtering smooths the bitmaps drawn while the canvas is rotated inside the confirmation
		// panel.
		paint.setFilterBitmap(true);
		// Centers the backdrop: left = screenW/2 - width/2, so an 800-wide screen and a 600-wide
		// page give 100.
		c.drawBitmap(Mine_View.shoppage,Mine_View.screenW/2-Mine_View.shoppage.getWidth()/2 ,Mine_View.screenH/2-Mine_View.shoppage.getHeight()/2,paint);
		 
	
		Mine_View.paint.setColor(Color.YELLOW);
		// Items 1 to 4 sit at the first four tenths of the width, shifted left by 1.9 half-widths
		// so their right edge lands just past the tenth mark. Their top is 0.36 of the item height
		// above the quarter-height line. With screenW 800, screenH 480 and a 60x100 item: x = 80 -
		// 30*1.9 = 23, y = 120 - 50*0.72 = 84. Each item appears only while its Market_Touch flag
		// is true.
		if(Market_Touch.i1)
		{
			c.drawBitmap(Mine_View.item1,(float)(Mine_View.screenW/10 - (Mine_View.item1.getWidth()/2)*1.9),(float)((Mine_View.screenH/4 -((Mine_View.item1.getHeight()/2))*0.72)),paint);
			// Places the price tag so its bottom edge lines up with the item's bottom: item top +
			// (item height - tag height). With the 84 top, a 100-high item and a 30-high tag, y =
			// 154. The tag uses the item's x formula with its own width.
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10 -(Mine_View.price.getWidth()/2)*1.9), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72)+(Mine_View.item1.getHeight()-Mine_View.price.getHeight()), paint);
			// The label x is a fixed fraction of screen width for each slot and is not derived
			// from the item. Every slot's baseline uses item1's height at 95%, e.g. 84 + 95 = 179,
			// so all eight labels share one row. The label strings match the amounts write_up
			// shows for cnf_state 1 to 8 in order, so a price change must be made in both places.
			c.drawText("12 k", (float)((Mine_View.screenW*0.03)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		if(Market_Touch.i2)
		{
			c.drawBitmap(Mine_View.item2,(float)(Mine_View.screenW/10*2 -(Mine_View.item2.getWidth()/2)*1.9),(float)(Mine_View.screenH/4 -(Mine_View.item2.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*2 -(Mine_View.price.getWidth()/2)*1.9), (float)(Mine_View.screenH/4 -(Mine_View.item2.getHeight()/2)*0.72)+(Mine_View.item2.getHeight()-Mine_View.price.getHeight()), paint);
			c.drawText("25 k", (float)((Mine_View.screenW*0.12)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		if(Market_Touch.i3)
		{
			c.drawBitmap(Mine_View.item3,(float)(Mine_View.screenW/10*3 -(Mine_View.item3.getWidth()/2)*1.9),(float)(Mine_View.screenH/4 -(Mine_View.item3.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*3 -(Mine_View.price.getWidth()/2)*1.9), (float)(Mine_View.screenH/4 -(Mine_View.item3.getHeight()/2)*0.72)+(Mine_View.item3.getHeight()-Mine_View.price.getHeight()), paint);
			c.drawText("15 k", (float)((Mine_View.screenW*0.23)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		if(Market_Touch.i4)
		{
			c.drawBitmap(Mine_View.item4,(float)(Mine_View.screenW/10*4 -(Mine_View.item4.getWidth()/2)*1.9),(float)(Mine_View.screenH/4 -(Mine_View.item4.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*4 -(Mine_View.price.getWidth()/2)*1.9), (float)(Mine_View.screenH/4 -(Mine_View.item4.getHeight()/2)*0.72)+(Mine_View.item4.getHeight()-Mine_View.price.getHeight()), paint);
			
			c.drawText("15 k", (float)((Mine_View.screenW*0.33)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		if(Market_Touch.i5)
		{
			// Items 5 to 8 drop the 1.9 factor and are centered on tenths 6 to 9, leaving the
			// fifth tenth empty. With screenW 800 and a 60-wide item, the left edge is 480 - 30 =
			// 450.
			c.drawBitmap(Mine_View.item5,(float)(Mine_View.screenW/10*6 -(Mine_View.item5.getWidth()/2)),(float)(Mine_View.screenH/4 -(Mine_View.item5.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*6 -(Mine_View.price.getWidth()/2)), (float)(Mine_View.screenH/4 -(Mine_View.item5.getHeight()/2)*0.72)+(Mine_View.item5.getHeight()-Mine_View.price.getHeight()), paint);
			
			c.drawText("50 k", (float)((Mine_View.screenW*0.57)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
			
		}
		if(Market_Touch.i6)
		{
			c.drawBitmap(Mine_View.item6,(float)(Mine_View.screenW/10*7 -(Mine_View.item6.getWidth()/2)),(float)(Mine_View.screenH/4 -(Mine_View.item6.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*7 -(Mine_View.price.getWidth()/2)), (float)(Mine_View.screenH/4 -(Mine_View.item6.getHeight()/2)*0.72)+(Mine_View.item6.getHeight()-Mine_View.price.getHeight()), paint);
			
			c.drawText("25 k", (float)((Mine_View.screenW*0.67)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		if(Market_Touch.i7)
		{
			c.drawBitmap(Mine_View.item7,(float)(Mine_View.screenW/10*8 -(Mine_View.item7.getWidth()/2)),(float)(Mine_View.screenH/4 -(Mine_View.item7.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*8 -(Mine_View.price.getWidth()/2)), (float)(Mine_View.screenH/4 -(Mine_View.item7.getHeight()/2)*0.72)+(Mine_View.item7.getHeight()-Mine_View.price.getHeight()), paint);
			
			c.drawText("60 k", (float)((Mine_View.screenW*0.77)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		if(Market_Touch.i8)
		{
			c.drawBitmap(Mine_View.item8,(float)(Mine_View.screenW/10*9 -(Mine_View.item8.getWidth()/2)),(float)(Mine_View.screenH/4 -(Mine_View.item8.getHeight()/2)*0.72),paint);
			c.drawBitmap(Mine_View.price, (float)(Mine_View.screenW/10*9 -(Mine_View.price.getWidth()/2)), (float)(Mine_View.screenH/4 -(Mine_View.item8.getHeight()/2)*0.72)+(Mine_View.item8.getHeight()-Mine_View.price.getHeight()), paint);
			
			c.drawText("100 k", (float)((Mine_View.screenW*0.86)), (float)(Mine_View.screenH/4 -(Mine_View.item1.getHeight()/2)*0.72 + Mine_View.item1.getHeight()*0.95), Mine_View.ratepaint);
		}
		
	     Mine_View.paint.setColor(Color.BLACK);
	      // The play button is centered on the eighth tenth and sits on the half-height line with
	      // the same 0.72 vertical offset as the items, so it lines up under item 7's column.
	      c.drawBitmap(Mine_View.play,Mine_View.screenW/10*8 -(Mine_View.play.getWidth()/2),(float)(Mine_View.screenH/4*2 - (Mine_View.play.getHeight()/2)*0.72),paint);
	 
	     	
	      // The power slots are drawn before the confirmation check, so when the panel is open
	      // they lie under the dimming rectangle.
	      itemsPurchase(c);
	   if(Market_Touch.cnf)
       {
	   
		    // Alpha 150 of 255 makes the black fill about 59% opaque, dimming the shop rather than
		    // hiding it; paint is still black from the start of this method.
		    paint.setAlpha(150);
		    
		    c.drawRect(0, 0, Mine_View.screenW, Mine_View.screenH,paint);
			// Paint alpha also applies to drawBitmap, so without this the panel and buttons would
			// be translucent. Because paint is a field, the next frame's backdrop would be
			// translucent too.
			paint.setAlpha(255);
		    c.drawBitmap(Mine_View.cnf_page, Mine_View.screenW/2-Mine_View.cnf_page.getWidth()/2 ,Mine_View.screenH/2-Mine_View.cnf_page.getHeight()/2,paint);
		    write_up(c);
		    // save pairs with restore below, so the -30 degree counterclockwise rotation applies
		    // only to pow and cnf_img.
		    c.save();
		    // The pivot is the bottom center of cnf_img as drawn below: x = 0.25*screenW + half
		    // its width, y = screenH/2 + half its height. With screenW 800, screenH 480 and a
		    // 100x80 image, the pivot is (250, 280).
		    c.rotate(-30, (float)(Mine_View.screenW*0.25)+Market_Touch.cnf_img.getWidth()/2, Mine_View.screenH/2+Market_Touch.cnf_img.getHeight()/2);
		    // pow is drawn first so it appears behind cnf_img, centered on the same x and on the
		    // half-height line.
		    c.drawBitmap(Mine_View.pow, (float)(Mine_View.screenW*0.25)+Market_Touch.cnf_img.getWidth()/2 - Mine_View.pow.getWidth()/2, Mine_View.screenH/2 - Mine_View.pow.getHeight()/2, paint);
		    c.drawBitmap(Market_Touch.cnf_img, (float)(Mine_View.screenW*.25) ,Mine_View.screenH/2 - Market_Touch.cnf_img.getHeight()/2, paint);
		    // Undoing the rotation here keeps cancel and the buy button upright and leaves the
		    // canvas matrix unchanged for the money text.
		    c.restore();
		    c.drawBitmap(Mine_View.cancel,(float)(Mine_View.screenW*.75),(float)(Mine_View.screenH*.15), paint);
		   
		    // The button variant depends on whether the money left after the running bill still
		    // covers newBill, and equality counts as enough. For example, TempMoney 40000, bill
		    // 12000 and newBill 25000 give 28000 >= 25000, which picks button_buy1.
		    if(MainActivity.TempMoney - Market_Touch.bill >= Market_Touch.newBill)
            {
              
		    	// The button is centered horizontally, with its top three quarters of its own
		    	// height above the panel's bottom edge, so a quarter hangs below. With screenH
		    	// 480, a 300-high panel and an 80-high button, the top is 390 - 60 = 330.
		    	c.drawBitmap(Mine_View.button_buy1,(float)(Mine_View.screenW*0.5 - Mine_View.button_buy1.getWidth()/2),(float)((Mine_View.screenH/2 + Mine_View.cnf_page.getHeight()/2 -(Mine_View.button_buy1.getHeight()*0.75))), paint);
            }
		    else
		    {
		    	c.drawBitmap(Mine_View.button_buy2,(float)(Mine_View.screenW*0.5 - Mine_View.button_buy2.getWidth()/2),(float)((Mine_View.screenH/2 + Mine_View.cnf_page.getHeight()/2 -(Mine_View.button_buy2.getHeight()*0.75))), paint);
            }
       }
	   // Pattern ## has no fraction digits, so any fractional part is rounded away
	   // (DecimalFormat's default rounding is half-even) before display.
	   DecimalFormat df=new DecimalFormat("##");
	   // Shows money net of the running bill. It is drawn last so it stays visible above the
	   // dimmed overlay and the panel.
	   c.drawText(""+df.format(MainActivity.TempMoney-Market_Touch.bill),(float)(Mine_View.screenW*0.79),(float)(Mine_View.screenH*0.93),Mine_View.moneypaint);
	   
	}
	
	/**
	 * Fills the confirmation panel for cnf_state 1 to 8 with a heading, four description lines at
	 * 35%, 41%, 46% and 52% of screen height, and a price at 68%. Any other value draws no text,
	 * and only one block matches a given state.
	 */
	private void write_up(Canvas write)
	{
		if(Market_Touch.cnf_state==1)
		{
			// Starts the heading half its measured width left of the midline; a 200-px heading on
			// an 800-wide screen starts at 300.
			write.drawText("Twinkle Time",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Twinkle Time")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			// Unlike the heading, description lines are not measured: each is placed at the
			// midline x, and writePaint's alignment decides how it sits there.
			write.drawText("Buys you 15  ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("more seconds ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("for Daimond ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("mining. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			// writePaint is shared through Mine_View, so the price style is switched in only for
			// this one line: yellow at 5.5% of screen width, which is 44 px on an 800-wide screen.
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("12000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			// Resets writePaint to 4.5% of width and white, the style the description lines get on
			// the next frame. If writePaint's base style is changed elsewhere, all eight resets
			// must change with it.
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}
		// States 2 to 8 repeat this layout and style switch, and only the strings differ.
		if(Market_Touch.cnf_state==2)
		{
			write.drawText("Bomb Detector",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Bomb Detector")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Allows you ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("to dodge ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("explosives in", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("mines. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("25000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}
		if(Market_Touch.cnf_state==3)
		{
			write.drawText("Power Throw",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Power Throw")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Powers up", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("throwing  ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("capacity in ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("mines. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("15000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}
		if(Market_Touch.cnf_state==4)
		{
			write.drawText("Power Pull",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Power Pull")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Powers up", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("pulling", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("capacity in", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("mines. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("15000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}
		
		if(Market_Touch.cnf_state==5)
		{
			write.drawText("Muscle Man",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Muscle Man")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Gives you", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("super strength", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("for pulling ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("and throwing. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("50000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}
		if(Market_Touch.cnf_state==6)
		{
			write.drawText("Stone Crusher",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Stone Crusher")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Dodge stones ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("everytime when ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("you go ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("underground. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("25000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}
		if(Market_Touch.cnf_state==7)
		{
			write.drawText("Mine ROBO",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Mine ROBO")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Comibines  ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("power of ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("Bomb Detec ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("Stone Crsher.", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("60000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}							
		if(Market_Touch.cnf_state==8)
		{
			write.drawText("Luck Fairy",(float)(Mine_View.screenW*0.5) -
					Mine_View.writeHeadPaint.measureText("Luck Fairy")/2,(float)(Mine_View.screenH*0.25), Mine_View.writeHeadPaint);
			write.drawText("Increases ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.35),Mine_View.writePaint);
			write.drawText("chances of", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.41),Mine_View.writePaint);
			write.drawText("Fairy  ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.46),Mine_View.writePaint);
			write.drawText("appearances. ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.52),Mine_View.writePaint);
			Mine_View.writePaint.setColor(Color.YELLOW);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.055));
			write.drawText("100000/- ", (float)(Mine_View.screenW*0.5), (float)(Mine_View.screenH*0.68),Mine_View.writePaint);
			Mine_View.writePaint.setTextSize((float)(Mine_View.screenW*0.045));
			Mine_View.writePaint.setColor(Color.WHITE);
		}																				
						
	}
	
	/**
	 * Draws the first three power_img entries centered on tenths 2, 3 and 4 of the width along the
	 * half-height line, so the array must hold at least three slots.
	 */
	private void itemsPurchase(Canvas c)
	{
		// A null slot is skipped, leaving its position empty. With screenW 800, screenH 480 and a
		// 50x50 image, slot 0 is drawn at (135, 215).
		if(Mine_View.power_img[0]!=null)
		 c.drawBitmap(Mine_View.power_img[0], Mine_View.screenW/10*2 - Mine_View.power_img[0].getWidth()/2, Mine_View.screenH/4*2 - Mine_View.power_img[0].getHeight()/2,paint);
		if(Mine_View.power_img[1]!=null)
			 c.drawBitmap(Mine_View.power_img[1], Mine_View.screenW/10*3 - Mine_View.power_img[1].getWidth()/2, Mine_View.screenH/4*2 - Mine_View.power_img[1].getHeight()/2,paint);
		if(Mine_View.power_img[2]!=null)
			 c.drawBitmap(Mine_View.power_img[2], Mine_View.screenW/10*4 - Mine_View.power_img[2].getWidth()/2, Mine_View.screenH/4*2 - Mine_View.power_img[2].getHeight()/2,paint);
	}
}
