/*
 * Handles taps on the market screen, where the player picks up to three of eight power items to
 * buy. A tap on an available item clears its flag, opens a confirm panel through openConfirm and
 * puts its price in newBill. While that panel is open (cnf), only its buy and cancel buttons
 * react. Buying scales the preview into the next Mine_View power slot and adds the price to bill,
 * checked against MainActivity.TempMoney. All fields here are static, so every instance shares
 * them and they persist between visits to the market.
 */
package com.WELBENIA.diamondminestory;

import android.graphics.Bitmap;
import android.view.MotionEvent;

public class Market_Touch {

    /**
     * Preview of the pending item; openConfirm rescales it, and it is scaled again into a power
     * slot on purchase.
     */
    static Bitmap cnf_img;
    Mine_list stones = new Mine_list();
    /**
     * Position of the latest touch-down, kept static and read by every hit test below.
     */
    static float dn_X, dn_Y;
    /**
     * One flag per item, true while that item can be picked. A flag is cleared when its confirm
     * panel opens and set again on cancel or by Reset, so a bought item stays false.
     */
    static Boolean i1 = true, i2 = true, i3 = true, i4 = true, i5 = true, i6 = true, i7 = true, i8 = true;
    /**
     * purchase_count is the next free index into Mine_View.power_img and power_state and caps
     * buying at three; cnf_state is the pending item's number, 1 to 8.
     */
    static int purchase_count = 0, cnf_state = 0;
    static Boolean cnf = false;
    /**
     * bill sums the prices of items bought so far; newBill is the price of the item awaiting
     * confirmation, or 0 when none is pending.
     */
    static double bill = 0.0, newBill = 0.0;

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dn_X = event.getX();
            dn_Y = event.getY();
            // Items are only picked while fewer than three are bought and no confirm panel is
            // open; otherwise the branches further down handle the panel, or only the play and
            // back buttons.
            if (purchase_count < 3 && !cnf) {
                // Items 1 to 4 sit on the columns at tenths 1 to 4 of the width, each box shifted
                // left by 0.95 of an item width. For screenW 1000, screenH 600 and a 100 by 100
                // item, item 1 spans x 5 to 105 (100 - 95) and y 114 to 214 (150 - 36).
                if (dn_X > ((Mine_View.screenW /10)-((Mine_View.item1.getWidth()/2))*1.9)&&
                        dn_X < ((Mine_View.screenW /10)-((Mine_View.item1.getWidth()/2))*1.9)+Mine_View.item1.getWidth() &&
                        dn_Y > Mine_View.screenH / 4 - (Mine_View.item1.getHeight() / 2)*0.72 &&
                        dn_Y < Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 + Mine_View.item1.getHeight() && i1) {
                    i1 = false;
                   newBill=12000;
                    openConfirm(1,Mine_View.item11);
                } else if (dn_X > ((Mine_View.screenW /10)*2-((Mine_View.item2.getWidth()/2))*1.9)&&
                        dn_X < ((Mine_View.screenW /10)*2-((Mine_View.item2.getWidth()/2))*1.9)+Mine_View.item1.getWidth() &&
                        dn_Y > Mine_View.screenH / 4 - (Mine_View.item1.getHeight() / 2)*0.72&&
                        dn_Y < Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 + Mine_View.item1.getHeight() && i2) {
                    i2 = false;
                    openConfirm(2,Mine_View.item22);
                    newBill=25000;
                } else if (dn_X >((Mine_View.screenW /10)*3-((Mine_View.item2.getWidth()/2))*1.9)&&
                        dn_X < ((Mine_View.screenW /10)*3-((Mine_View.item2.getWidth()/2))*1.9)+Mine_View.item1.getWidth() &&
                        dn_Y > Mine_View.screenH / 4 - (Mine_View.item1.getHeight() / 2)*0.72 &&
                        dn_Y < Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 + Mine_View.item1.getHeight() && i3) {
                    i3 = false;
                    openConfirm(3,Mine_View.item33);
                    newBill=15000;
                }
                // This starts a second chain, so after items 1 to 3 are tested, items 4 to 8 and
                // the play and back buttons are tested as well.
                if (dn_X > ((Mine_View.screenW/10) * 4-((Mine_View.item2.getWidth()/2))*1.9)&&
                        dn_X < ((Mine_View.screenW /10)*4-((Mine_View.item2.getWidth()/2))*1.9)+Mine_View.item1.getWidth()  &&
                        dn_Y > Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72&&
                        dn_Y < Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 + Mine_View.item1.getHeight() && i4) {
                    i4 = false;
                    openConfirm(4,Mine_View.item44);
                    newBill=15000;
                }
                else if (dn_X > ((Mine_View.screenW /10)*6-(Mine_View.item5.getWidth()/2))&&
                        dn_X < ((Mine_View.screenW / 10)*6+(Mine_View.item5.getWidth())/2) &&
                        dn_Y > Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 &&
                        dn_Y < Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 + Mine_View.item1.getHeight() && i5) {
                    i5 = false;
                    openConfirm(5,Mine_View.item55);
                    newBill=50000;
                } else if (dn_X > ((Mine_View.screenW /10)*7-(Mine_View.item5.getWidth()/2))&&
                        dn_X < ((Mine_View.screenW /10)*7+(Mine_View.item5.getWidth())/2) &&
                        dn_Y > Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72&&
                        dn_Y < Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 + Mine_View.item1.getHeight() && i6) {
                    i6 = false;
                    openConfirm(6,Mine_View.item66);
                    newBill=25000;
                } else if (dn_X > ((Mine_View.screenW /10)*8-(Mine_View.item5.getWidth()/2))&&
                        dn_X < ((Mine_View.screenW /10)*8+(Mine_View.item5.getWidth())/2) &&
                        dn_Y > Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 &&
                        dn_Y < Mine_View.screenH / 4 - (Mine_View.item1.getHeight() / 2)*0.72+ Mine_View.item1.getHeight() && i7) {
                    i7 = false;
                    openConfirm(7,Mine_View.item77);
                    newBill=60000;
                } else if (dn_X > ((Mine_View.screenW /10)*9-(Mine_View.item5.getWidth()/2))&&
                        dn_X < ((Mine_View.screenW /10)*9+(Mine_View.item5.getWidth())/2) &&
                        dn_Y > Mine_View.screenH / 4 -(Mine_View.item1.getHeight() / 2)*0.72 &&
                        dn_Y < Mine_View.screenH / 4 - (Mine_View.item1.getHeight() / 2)*0.72+ Mine_View.item1.getHeight() && i8) {
                    i8 = false;
                    openConfirm(8,Mine_View.item88);
                    newBill=100000;
                }
                else if (dn_X > ((Mine_View.screenW/10)*8)-Mine_View.play.getWidth()/2 && dn_X < ((Mine_View.screenW/10)*8+ Mine_View.play.getWidth()/2) && dn_Y > (Mine_View.screenH/4)*2 - (Mine_View.play.getHeight()/2)*0.72 && dn_Y < (Mine_View.screenH/4)*2 - (Mine_View.play.getHeight()/2)*0.72 + Mine_View.play.getHeight()) {
                    Mine_View.isMarket = false;
                    Mine_View.gpBitmapLoad = true;
                    Mine_View.isMenu = false;
                    Mine_View.isGamePlay = true;
                    Mine_View.select();

                } else if (dn_X > Mine_View.screenW*0 && dn_X < Mine_View.screenW*0.15 && dn_Y > Mine_View.screenH*0.85 && dn_Y < Mine_View.screenH*1) {
                    Mine_View.isMarket = false;
                    Mine_View.isMenu = true;
                    Mine_View.mBitmapload = true;
                    Mine_View.coming_from_market = true;
                    Mine_View.select();
                }
            } else if(cnf){
                // Buy button: only reacts when the remaining money covers the pending item
                if((dn_X> Mine_View.screenW*0.5-Mine_View.button_buy1.getWidth()/2)&& dn_X<Mine_View.screenW*0.5+(Mine_View.button_buy1.getWidth()/2) &&
                        (dn_Y>(((Mine_View.screenH/2)+(Mine_View.cnf_page.getHeight()/2))-(Mine_View.button_buy1.getHeight()*0.75))&& dn_Y<(((Mine_View.screenH / 2)+(Mine_View.cnf_page.getHeight() / 2))-(Mine_View.button_buy1.getHeight() * 0.75)+Mine_View.button_buy1.getHeight()))
                        && ((MainActivity.TempMoney - (bill))) >= newBill){
                    // The slot must be empty, or the tap does nothing and the panel stays open.
                    // Money example: TempMoney 40000 with bill 12000 leaves 28000, which covers a
                    // 25000 item.
                    if (Mine_View.power_img[purchase_count] == null && Mine_View.power_state[purchase_count] == 0) {
                        // Slot icon at 11% x 22% of the screen, scaled from the 19% x 35% preview
                        // made in openConfirm.
                        Mine_View.power_img[purchase_count] = Bitmap.createScaledBitmap(cnf_img, (int)(Mine_View.screenW*0.11),(int)(Mine_View.screenH* 0.22), false);
                        Mine_View.power_state[purchase_count] = cnf_state;
                        // The slot index advances only after a slot is filled, so the three slots
                        // fill in order 0, 1, 2.
                        purchase_count++;
                        // These prices repeat the newBill values set per item above, so a price
                        // change must be made in both places.
                        if (cnf_state == 1) {
                            bill = bill + 12000;
                        }
                        if (cnf_state == 2) {
                            bill = bill + 25000;
                        }
                        if (cnf_state == 3) {
                            bill = bill + 15000;
                        }
                        if (cnf_state == 4) {
                            bill = bill + 15000;
                        }
                        if (cnf_state == 5) {
                            bill = bill + 50000;
                        }

                        if (cnf_state == 6) {
                            bill = bill + 25000;
                        }
                        if (cnf_state == 7) {
                            bill = bill + 60000;
                        }
                        if (cnf_state == 8) {
                            bill = bill + 100000;
                        }
                        // Clearing cnf returns taps to item picking; the item's flag stays false,
                        // so it cannot be bought twice.
                        newBill=0;
                        cnf = false;
                        Mine_View.select();
                    }
                }

                else  if (dn_X > Mine_View.screenW*0.75 && dn_X < Mine_View.screenW*0.75+Mine_View.cancel.getWidth() && dn_Y > Mine_View.screenH*0.15 && dn_Y < Mine_View.screenH*0.15+Mine_View.cancel.getHeight()) {
                    // Cancel box at 75% width and 15% height; it restores the pending item's flag
                    // so the item can be picked again.
                    cnf=false;
                    if(cnf_state==1){i1=true;}
                    if(cnf_state==2){i2=true;}
                    if(cnf_state==3){i3=true;}
                    if(cnf_state==4){i4=true;}
                    if(cnf_state==5){i5=true;}
                    if(cnf_state==6){i6=true;}
                    if(cnf_state==7){i7=true;}
                    if(cnf_state==8){i8=true;}
                    newBill=0;
                    Mine_View.select();

                }

            }
            else if (dn_X > ((Mine_View.screenW/10)*8)-Mine_View.play.getWidth()/2 && dn_X < ((Mine_View.screenW/10)*8+ Mine_View.play.getWidth()/2) && dn_Y > (Mine_View.screenH/4)*2 - (Mine_View.play.getHeight()/2)*0.72 && dn_Y < (Mine_View.screenH/4)*2 - (Mine_View.play.getHeight()/2)*0.72 + Mine_View.play.getHeight()) {
                // Reached once three items are bought and no panel is open: only play and back
                // still respond.
                Mine_View.isMarket = false;
                Mine_View.gpBitmapLoad = true;
                Mine_View.isMenu = false;
                Mine_View.isGamePlay = true;
                Mine_View.select();

            } else if (dn_X > Mine_View.screenW*0 && dn_X < Mine_View.screenW*0.15 && dn_Y > Mine_View.screenH*0.85 && dn_Y < Mine_View.screenH*1) {
                Mine_View.isMarket = false;
                Mine_View.isMenu = true;
                Mine_View.mBitmapload = true;
                Mine_View.coming_from_market = true;
                Mine_View.select();
            }

        }

        // Returns true for every event, whether or not a box was hit.
        return true;
    }
    /**
     * Records the pending item and opens the confirm panel; the preview is a filtered copy sized
     * to 19% by 35% of the screen.
     */
    private void openConfirm(int state,Bitmap item) {
            cnf_img = item;
            cnf_state=state;
            cnf = true;
        cnf_img = Bitmap.createScaledBitmap(cnf_img, (int)(Mine_View.screenW*0.19),(int)(Mine_View.screenH* 0.35), true);
            Mine_View.select();
    }
    /**
     * Makes all eight items pickable again; bill, purchase_count and the power slots are left as
     * they are.
     */
    public static void Reset(){
        i1=true;
        i2=true;
        i3=true;
        i4=true;
        i5=true;
        i6=true;
        i7=true;
        i8=true;

    }

}
