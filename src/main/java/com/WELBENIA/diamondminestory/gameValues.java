/*
 * Holds one shared, untyped list in a static field.
 */
package com.WELBENIA.diamondminestory;

import java.util.ArrayList;

public class gameValues {
    static public ArrayList objArrList = new ArrayList();
}
