/*
 * Moves formatting between model spans, which carry a start and end, and Android text spans.
 * setSpanFromAttrs clamps a model span to the text and attaches the matching Android span, and
 * each add method does the same for a single style. setAttrsFromTextfield rebuilds model spans
 * from the spans now on the text. Style spans set here carry a bit in the flags' top byte, and the
 * reading side skips spans without one, so both directions depend on that flag.
 */
package com.tickaroo.ui.utils.span;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.tickaroo.apimodel.IUrlRef;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.text.AbstractSpan;
import com.tickaroo.apimodel.android.text.BoldSpan;
import com.tickaroo.apimodel.android.text.HeadlineSpan;
import com.tickaroo.apimodel.android.text.ItalicSpan;
import com.tickaroo.apimodel.android.text.RefSpan;
import com.tickaroo.apimodel.text.IAbstractAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between the read model's text attributes (bold, italic, underline, strikethrough, headline, ref spans) and
 * Android spans. Spans set here carry a user flag bit, so that the editor tells them from spans of the keyboard.
 */
public class TikSpanUtils {

    /**
     * Spanned.SPAN_USER_SHIFT is 24, so this is 0x21 (exclusive-exclusive) plus 0x01000000; the
     * read side's mask ~0xffffff keeps only the top byte, which is 0x01000000 for these spans and
     * 0 for spans set with bare flags.
     */
    private static final int FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_USER_SHIFT);
    private static final float HEADLINE_SIZE = 1.3f;

    public static void setSpanFromAttrs(Spannable text, AbstractSpan span, int linkColor) {
        // Example for a text of length 10: a span 8..15 becomes 8..10, -3..2 becomes 0..2, and
        // 12..5 becomes the empty range 10..10, so setSpan never gets bounds outside the text or
        // an end before the start.
        int start = Math.max(0, Math.min(span.getStart(), text.length()));
        int end = Math.max(start, Math.min(span.getEnd(), text.length()));
        if (span instanceof BoldSpan) {
            addBoldSpan(text, start, end);
        } else if (span instanceof ItalicSpan) {
            addItalicSpan(text, start, end);
        } else if (span instanceof com.tickaroo.apimodel.android.text.UnderlineSpan) {
            addUnderlineSpan(text, start, end);
        } else if (span instanceof com.tickaroo.apimodel.android.text.StrikethroughSpan) {
            addStrikethroughSpan(text, start, end);
        } else if (span instanceof HeadlineSpan) {
            addHeadlineSpan(text, start, end);
        } else if (span instanceof RefSpan) {
            RefSpan refSpan = (RefSpan) span;
            // Only the colour span takes the user bit, and the RefSpan object itself is attached
            // with bare flags, which is why the read side tests for RefSpan before its flag check.
            // The URLSpan also has no user bit, so it is not read back.
            text.setSpan(new ForegroundColorSpan(linkColor), start, end, FLAGS);
            text.setSpan(refSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (refSpan.getRef() instanceof IUrlRef) {
                text.setSpan(new URLSpan(((IUrlRef) refSpan.getRef()).getUrl()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * @return the attributes for all spans of the text that were set through this class
     */
    public static IAbstractAttribute[] setAttrsFromTextfield(Spanned text, int linkColor) {
        List<IAbstractAttribute> attrs = new ArrayList<>();
        // Walks all spans over the whole text. Each recognised span becomes a new model object
        // placed at the span's current start and end, so later edits to the text are reflected,
        // and a text without spans gives an empty array.
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            AbstractSpan attr = null;
            if (span instanceof RefSpan) {
                RefSpan refSpan = new RefSpan();
                refSpan.setRef(((RefSpan) span).getRef());
                attr = refSpan;
            } else if ((text.getSpanFlags(span) & ~0xffffff) == 0) {
                continue;
            } else if (span instanceof StyleSpan) {
                attr = ((StyleSpan) span).getStyle() == Typeface.BOLD ? new BoldSpan() : new ItalicSpan();
            } else if (span instanceof UnderlineSpan) {
                attr = new com.tickaroo.apimodel.android.text.UnderlineSpan();
            } else if (span instanceof StrikethroughSpan) {
                attr = new com.tickaroo.apimodel.android.text.StrikethroughSpan();
            } else if (span instanceof RelativeSizeSpan) {
                // Any flagged relative size span counts as a headline, whatever its factor.
                attr = new HeadlineSpan();
            }
            if (attr != null) {
                attr.setStart(text.getSpanStart(span));
                attr.setEnd(text.getSpanEnd(span));
                attrs.add(attr);
            }
        }
        return attrs.toArray(new IAbstractAttribute[attrs.size()]);
    }

    public static void addHeadlineSpan(Spannable text, int start, int end) {
        text.setSpan(new RelativeSizeSpan(HEADLINE_SIZE), start, end, FLAGS);
    }

    public static void addBoldSpan(Spannable text, int start, int end) {
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, FLAGS);
    }

    public static void addItalicSpan(Spannable text, int start, int end) {
        text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, FLAGS);
    }

    public static void addUnderlineSpan(Spannable text, int start, int end) {
        text.setSpan(new UnderlineSpan(), start, end, FLAGS);
    }

    public static void addStrikethroughSpan(Spannable text, int start, int end) {
        text.setSpan(new StrikethroughSpan(), start, end, FLAGS);
    }

    /**
     * Goes through setSpanFromAttrs, so the range is clamped, the colour span is added, and a
     * URLSpan follows only if the ref passes the IUrlRef check there.
     */
    public static void addUrlSpan(Spannable text, int start, int end, UrlRef ref, int linkColor) {
        RefSpan refSpan = new RefSpan();
        refSpan.setRef(ref);
        refSpan.setStart(start);
        refSpan.setEnd(end);
        setSpanFromAttrs(text, refSpan, linkColor);
    }
}
