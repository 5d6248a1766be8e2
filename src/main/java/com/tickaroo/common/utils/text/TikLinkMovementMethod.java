/*
 * Turns a text view's content into a spannable text, adds web-url links while keeping the links
 * already in it, and installs a movement method that routes taps. The static autoLink is the entry
 * point: it creates the instance with the listener. onTouchEvent then maps each finger-up position
 * to a character offset and reports either the first link there or a plain click.
 */
package com.tickaroo.common.utils.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the web links of a text view clickable: a tap on a link (its own spans or a web address in the text) reports
 * the url, any other tap reports a plain click.
 */
public class TikLinkMovementMethod extends LinkMovementMethod {

    public interface OnClickListener {
        void onLinkClicked(String link);

        void onClicked();
    }

    /**
     * Every finger-up on the view calls into it, so autoLink has to be given a listener.
     */
    private final OnClickListener listener;

    private TikLinkMovementMethod(OnClickListener listener) {
        this.listener = listener;
    }

    public static void autoLink(TextView textView, OnClickListener listener) {
        // A plain CharSequence is copied into a SpannableString so spans can be added; the view
        // receives the result through setText further down.
        Spannable text = textView.getText() instanceof Spannable ? (Spannable) textView.getText() : new SpannableString(textView.getText());
        // Each existing link span is recorded with its start and end, so the same span objects can
        // be set again on the same ranges afterwards.
        URLSpan[] own = text.getSpans(0, text.length(), URLSpan.class);
        int[][] bounds = new int[own.length][];
        for (int i = 0; i < own.length; i++) {
            bounds[i] = new int[]{text.getSpanStart(own[i]), text.getSpanEnd(own[i])};
        }
        // Linkify drops existing URL spans; the text's own links are put back
        Linkify.addLinks(text, Linkify.WEB_URLS);
        for (int i = 0; i < own.length; i++) {
            text.setSpan(own[i], bounds[i][0], bounds[i][1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(new TikLinkMovementMethod(listener));
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only finger-up ends a tap; down and move events keep the platform's own handling.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Converts the touch from view coordinates to text-layout coordinates. For example, a
        // touch at x=50 with 16 px of left padding and no scroll lands at x=34 in the text.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Without a layout no offset can be found, so the tap falls through to a plain click.
        URLSpan[] links = new URLSpan[0];
        if (layout != null) {
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // A zero-length range at the offset finds the spans covering that character; if links
            // overlap, only the first is reported.
            links = buffer.getSpans(offset, offset, URLSpan.class);
        }
        if (links.length > 0) {
            listener.onLinkClicked(links[0].getURL());
        } else {
            listener.onClicked();
        }
        // Returns true for every finger-up, so the parent's own link opening never runs for it.
        return true;
    }
}
