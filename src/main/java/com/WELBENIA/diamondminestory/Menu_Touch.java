/*
 * Handles menu taps, mostly on touch-down, by testing fixed fractions of the screen in order and
 * changing static Mine_View flags. The about/help and warning overlays act as modes: while one is
 * up, guards turn off the branches for the menu buttons. The warning dialog's left box starts over
 * from level 1 with zero money and opens the market. Other boxes open a web page, enter the market
 * with current progress, toggle sound or vibration, or show help.
 */
package com.WELBENIA.diamondminestory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import java.io.IOException;

public class Menu_Touch {
    /**
     * Last touch-down position; the help page buttons read it on later, non-down events too.
     */
    static float dn_X, dn_Y;
    Mine_list stones = new Mine_list();
    static Boolean viberBool = true;
    public boolean onTouchEvent(MotionEvent event, Context act) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dn_X = event.getX();
            dn_Y = event.getY();
            // Help close button at 80% width and 10% height, where Menu_Canvas draws the cancel
            // icon.
            if (!Mine_View.warnpage && Mine_View.abt_help && dn_X > Mine_View.screenW*0.8 && dn_X < ((Mine_View.screenW*0.8+ Mine_View.cancel.getWidth())) && dn_Y > Mine_View.screenH*0.1 && dn_Y < (Mine_View.screenH*0.1+Mine_View.cancel.getHeight())) {
                Mine_View.abt_help = false;
                Mine_View.select();
            }
            else if(Mine_View.warnpage && (dn_X>(Mine_View.screenW*0.15))&&(dn_Y>(Mine_View.screenH*0.6))&&(dn_X<(Mine_View.screenW*0.4))&&(dn_Y<(Mine_View.screenH*0.75))){
                    Mine_View.isMarket = true;
                    Mine_View.marketBitmapLoad = true;
                    Mine_View.isMenu = false;
                    Mine_View.level_count = 1;
                    Mine_View.updateLevel = true;
                    Mine_View.coming_from_menu=true;
                    MainActivity.TempMoney=0;

                    Mine_View.select();
                Mine_View.warnpage = false;
            }
            else if(Mine_View.warnpage && (dn_X>(Mine_View.screenW*0.6))&&(dn_Y>(Mine_View.screenH*0.6))&&(dn_X<(Mine_View.screenW*0.9))&&(dn_Y<(Mine_View.screenH*0.75))){
                    Mine_View.select();
                    Mine_View.warnpage = false;
                }

            else if(dn_X>Mine_View.screenW*0.051 && dn_Y>Mine_View.screenH*0.38 && dn_X<Mine_View.screenW*0.28 && dn_Y<Mine_View.screenH*0.65 && (!Mine_View.abt_help)) {
                Mine_View.select();
                Mine_View.warnpage = true;
            }

            else if(dn_X>(Mine_View.screenW*0.35) && dn_Y>(Mine_View.screenH*0.45) && dn_X<(Mine_View.screenW*0.53) && dn_Y<(Mine_View.screenH*0.6) && (!Mine_View.abt_help) && (!Mine_View.warnpage)){
                // Opens Defaultdata.defaultUrl in whichever app handles ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Defaultdata.defaultUrl));
                act.startActivity(i);
                Mine_View.select();
            }

           else if (dn_X>(Mine_View.screenW * 0.8) && (dn_Y>(Mine_View.screenH * 0.45)) && (dn_X < (Mine_View.screenW * 0.99)) && (dn_Y < (Mine_View.screenH * 0.67)) && (!Mine_View.abt_help) && (!Mine_View.warnpage)) {
               // Enters the market keeping the current level and money.
               Mine_View.isMarket = true;
                Mine_View.marketBitmapLoad = true;
                Mine_View.isMenu = false;
                Mine_View.updateLevel = true;
                Mine_View.coming_from_menu=true;
                Mine_View.select();
            }
            else if (dn_X>(Mine_View.screenW * 0) && (dn_Y>(Mine_View.screenH - (Mine_View.cross.getHeight()*0.9))) && (dn_X < ((Mine_View.screenW * 0) + (Mine_View.cross.getWidth()*0.8))) && (dn_Y < ((Mine_View.screenH - (Mine_View.cross.getHeight()*0.9)) + Mine_View.cross.getHeight())) && (!Mine_View.abt_help) && (!Mine_View.warnpage)) {

                if(Mine_View.soundBool == true) {

                    Mine_View.soundBool = false;
                    if (Mine_View.bg_sound.isPlaying()){
                        Mine_View.bg_sound.stop();

                    }
                    // A stopped MediaPlayer must be prepared before start can play it again, so
                    // prepare runs right away; failures are only printed.
                    try {
                        Mine_View.bg_sound.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Mine_View.soundBool = true;
                    if(!Mine_View.bg_sound.isPlaying()){
                        Mine_View.bg_sound.start();
                    }

                }


            } else if (dn_X>(Mine_View.screenW * 0.13) && (dn_Y>(Mine_View.screenH - (Mine_View.cross.getHeight()*0.9))) && (dn_X < ((Mine_View.screenW * 0.13) + (Mine_View.cross.getWidth()*0.8))) && (dn_Y < ((Mine_View.screenH - (Mine_View.cross.getHeight()*0.9)) + Mine_View.cross.getHeight())) && (!Mine_View.abt_help) && (!Mine_View.warnpage)) {

                // Only the flag changes; Menu_Canvas draws the cross from it.
                if(Mine_View.vibe_bool == true) {
                    Mine_View.vibe_bool = false;
                }
                else{
                    Mine_View.vibe_bool = true;
                }
                Mine_View.select();
            }

            else if (dn_X>(Mine_View.screenW * 0.28) && (dn_Y>(Mine_View.screenH - (Mine_View.cross.getHeight()*0.9))) && (dn_X < ((Mine_View.screenW * 0.28) + (Mine_View.cross.getWidth()*0.8))) && (dn_Y < ((Mine_View.screenH - (Mine_View.cross.getHeight()*0.9)) + Mine_View.cross.getHeight())) && (!Mine_View.warnpage)) {

                // This box has no abt_help guard, so it both opens and closes the help sheet.
                if(!Mine_View.abt_help){
                    Mine_View.abt_help = true;

                }
                else{
                    Mine_View.abt_help = false;
                }
                Mine_View.select();
            }

        }
        // Page switching inside the about/help sheet uses the last touch-down position
        else if ((dn_X>(Mine_View.screenW *0.1)) && (dn_Y>(Mine_View.screenH*0.76)) && (dn_X<(Mine_View.screenW*0.4)) && (dn_Y<(Mine_View.screenH*0.88)) && (Mine_View.abt_help) && !Mine_View.warnpage) {
            // The left box shows page 0 and the right box page 1. Any non-down event, such as a
            // move or lift, lands here, so the page changes after the finger moves or lifts, not
            // on touch-down.
            Mine_View.abt_help_flag = 0;
            Mine_View.select();
        }
        else if ((dn_X>(Mine_View.screenW *0.6)) && (dn_Y>(Mine_View.screenH*0.76)) && (dn_X<(Mine_View.screenW*0.9)) && (dn_Y<(Mine_View.screenH*0.88)) && (Mine_View.abt_help) && !Mine_View.warnpage) {
            Mine_View.abt_help_flag = 1;
            Mine_View.select();
        }


        // Returns true for every event, whether or not a box was hit.
        return true;
    }




}
