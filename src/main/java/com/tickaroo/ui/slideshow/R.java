package com.tickaroo.ui.slideshow;

public final class R {
    public static final class attr {
        public static final int tss_autostart = 2130772558;
        public static final int tss_displayTime = 2130772556;
        public static final int tss_scaleType = 2130772557;
    }

    public static final class id {
        public static final int center      = 2131820609;
        public static final int centerCrop  = 2131820685;
        public static final int centerInside = 2131820686;
        public static final int fitCenter   = 2131820687;
        public static final int fitEnd      = 2131820688;
        public static final int fitStart    = 2131820689;
        public static final int fitXY       = 2131820690;
    }

    public static final class styleable {
        public static final int[] TikSlideshow         = {
                2130772556, 2130772557, 2130772558
        };
        public static final int TikSlideshow_tss_autostart  = 2;
        public static final int TikSlideshow_tss_displayTime = 0;
        public static final int TikSlideshow_tss_scaleType   = 1;
    }
}
