package com.WELBENIA.diamondminestory;

/**
 * The loading page. Mine_View only constructs it; the loading bar itself is Mine_View.loading.
 */
class LoadPage {
}
