/*
 * A text span that applies one typeface to both measuring and drawing, so text metrics and
 * rendered glyphs agree. The typeface is resolved once in init. Loaded fonts are kept in a
 * companion LruCache, keyed by name and shared by every span instance.
 */
package com.tickaroo.ui.amateure.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.support.v4.util.LruCache
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TikTypefaceSpan(context: Context,
                      resId: Int? = null,
                      typefaceName: String = "") : MetricAffectingSpan() {

    private var mTypeface: Typeface? = null
    var typefaceName: String

    /**
     * An explicit typefaceName takes precedence. The resId is looked up only when the name is
     * empty and resId is non-null. Without either, the span keeps the default typeface.
     */
    init {
        this.typefaceName = typefaceName
        if (resId != null && this.typefaceName.isEmpty()) {
            this.typefaceName = context.resources.getString(resId)
        }
        // A cache hit skips asset loading. A name like "Foo.ttf" that misses is read from
        // fonts/Foo.ttf and then cached.
        mTypeface = sTypefaceCache.get(this.typefaceName)
        if (mTypeface == null && this.typefaceName.isNotEmpty()) {
            mTypeface = Typeface.createFromAsset(context.applicationContext
                    .assets, String.format("fonts/%s", this.typefaceName))
            sTypefaceCache.put(this.typefaceName, mTypeface!!)
        }
    }

    override fun updateMeasureState(p: TextPaint) {
        p.setTypeface(mTypeface)
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.setTypeface(mTypeface)
        tp.flags = tp.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    companion object {

        private val sTypefaceCache: LruCache<String, Typeface>

        init {
            // Holds at most 12 typefaces, and the least recently used one is dropped when a 13th
            // is added.
            sTypefaceCache = LruCache(12)
        }
    }
}
