/*
 * Holds a button label, applies it to whichever TextView is attached, and ignores visibility
 * changes while none is attached.
 */
package com.tickaroo.rubik.mvp.form;

import android.view.View;
import android.widget.TextView;

import com.tickaroo.rubik.ui.forms.client.IFormElement;

public class TikButton implements IFormElement {

    private String text;
    private TextView textView;

    public TikButton(String text) {
        this.text = text;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
        if(textView != null)
        this.textView.setText(text);
    }

    public void onDestroyView() {
        textView = null;
    }

    @Override public void setVisible(boolean visible) {
        if (textView != null) {
            if (visible) {
                textView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the view's space in the layout.
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
