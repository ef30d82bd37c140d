/*
 * Draws the main menu: the background, crosses over the sound and vibration icons when those are
 * off, and the level label. It then draws the about/help and warning overlays on top, each dimming
 * the screen with a translucent black rectangle. It reads every image, paint and flag from static
 * Mine_View fields.
 */
package com.WELBENIA.diamondminestory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

public class Menu_Canvas {
    public void Draw_Menu(Canvas c,Context context) {
        c.drawBitmap(Mine_View.mainpage, 0, 0, null);
        if(!Mine_View.soundBool) {
            c.drawBitmap(Mine_View.cross, (float) (-(Mine_View.screenW*0.013)), (float) (Mine_View.screenH - (Mine_View.cross.getHeight()* 0.9)), null);

        }
        if(!Mine_View.vibe_bool) {
            c.drawBitmap(Mine_View.cross, (float) ((Mine_View.screenW * 0.13)), (float) (Mine_View.screenH - (Mine_View.cross.getHeight()*0.9)), null);
        }
        // A level count of 1 or less shows "Start NEW"; higher counts show the number alone.
        if(Mine_View.level_count<=1) {
            c.drawText("Start",(float) (Mine_View.screenW*0.83),(float) (Mine_View.screenH*0.58),Mine_View.last_level_paint1);
            c.drawText("NEW",(float) (Mine_View.screenW*0.83),(float) (Mine_View.screenH*0.62),Mine_View.last_level_paint1);
        }
        else{
            c.drawText(""+Mine_View.level_count,(float) (Mine_View.screenW*0.83),(float) (Mine_View.screenH*0.62),Mine_View.last_level_paint2);
        }

        if(Mine_View.abt_help) {
            Mine_View.paint.setColor(Color.BLACK);
            // Alpha is raised back to 255 right after the dim rectangle, because the shared paint
            // is also used for the cancel icon.
            Mine_View.paint.setAlpha(100);

            c.drawRect(0, 0, Mine_View.screenW, Mine_View.screenH, Mine_View.paint);
            Mine_View.paint.setAlpha(255);

            // The about/help sheet holds two pages side by side; abt_help_flag picks the half
             Rect src1= new Rect(0,0 ,Mine_View.abouthelp.getWidth()/2,Mine_View.abouthelp.getHeight());
            // For an 800-pixel-wide sheet, flag 1 picks source x 400 to 800 and flag 0 picks 0 to
            // 400.
            src1.left = Mine_View.abt_help_flag*(Mine_View.abouthelp.getWidth()/2);
            src1.right = src1.left +(Mine_View.abouthelp.getWidth()/2);
            // The chosen half is stretched over the middle 76% of the screen in each direction.
            Rect dst1 = new Rect((int)(Mine_View.screenW*0.12),(int)(Mine_View.screenH*0.12),(int)(Mine_View.screenW*0.88), (int)(Mine_View.screenH*0.88));
            c.drawBitmap(Mine_View.abouthelp,src1,dst1,null);
            c.drawBitmap(Mine_View.cancel,(float)(Mine_View.screenW*0.8),(float)(Mine_View.screenH*0.1), Mine_View.paint);

        }
        // Drawn after the help overlay, so it covers that overlay if both flags are set.
        if(Mine_View.warnpage){
            Mine_View.paint.setColor(Color.BLACK);
            Mine_View.paint.setAlpha(150);
            c.drawRect(0, 0, Mine_View.screenW, Mine_View.screenH, Mine_View.paint);
            Mine_View.paint.setAlpha(255);
            c.drawBitmap(Mine_View.warnPage,(float)(Mine_View.screenW*0.5)-(Mine_View.warnPage.getWidth()/2),(float)(Mine_View.screenH*0.5)-(Mine_View.warnPage.getHeight()/2), Mine_View.paint);
            Mine_View.paint.setAlpha(125);

            Mine_View.paint.setAlpha(255);

        }
    }


}
