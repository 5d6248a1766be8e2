package com.hannesdorfmann.adapterdelegates2;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f0101ff;
        public static final int reverseLayout = 0x7f010201;
        /**
         * <p>May be a reference to another resource, in the form
         * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
         * form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         * <p>May be an integer value, such as "<code>100</code>".
         */
        public static final int spanCount = 0x7f010200;
        /**
         * <p>May be a reference to another resource, in the form
         * "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>" or to a theme attribute in the
         * form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         * <p>May be a boolean value, such as "<code>true</code>" or
         * "<code>false</code>".
         */
        public static final int stackFromEnd = 0x7f010202;
    }
    public static final class dimen {
        /**  Maximum distance the RecyclerView will transparently scroll when a selected item
         is dragged against the boundaries.  It is eased such that the maximum scroll is only
         reached if the pointer is at or exceeding the height of the view.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0b00f3;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0b00f4;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f0b00f5;
    }
    public static final class id {
        /**  Stores the previous elevation of an {@link android.view.View} before we overrode it to show
         it as being dragged.  (we restore the elevation after the touch gesture finishes)
         */
        public static final int item_touch_helper_previous_elevation=0x7f110017;
    }
    public static final class styleable {
        public static final int[] RecyclerView={
                0x010100c4, 0x010100f1, 0x7f0101ff, 0x7f010200,
                0x7f010201, 0x7f010202
        };
        public static final int RecyclerView_android_descendantFocusability=1;
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_layoutManager=2;
        public static final int RecyclerView_reverseLayout=4;
        public static final int RecyclerView_spanCount=3;
        public static final int RecyclerView_stackFromEnd=5;
    }
}
