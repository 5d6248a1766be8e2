/*
 * Hides the soft keyboard through the window token of the view it is given.
 */
package com.tickaroo.tiklib.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class TikKeyboardUtils {

    public static void hideKeyboard(View view) {
        // A null view is ignored rather than throwing.
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
