/*
 * Extends ScrollView with a flag that, when cleared, keeps the view from taking over touch
 * gestures. While locked, interception is refused and a touch-down is consumed without reaching
 * the scroll handling. The flag starts enabled and is switched by setScrollingEnabled.
 */
package com.tickaroo.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 *	A ScrollView whose scrolling can be switched off.
 */
public class TikLockableScrollView extends ScrollView {

	private boolean scrollable = true;
	
	public TikLockableScrollView(Context context) {
		super(context);
	}

	public TikLockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TikLockableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TikLockableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setScrollingEnabled(boolean enabled) {
        scrollable = enabled;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res = false;
        // Only ACTION_DOWN is gated. When locked, returning true claims the gesture without
        // passing the down event to ScrollView, and later events of the same gesture still go to
        // super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollable){
                    res = super.onTouchEvent(ev);
                }else 
                    res = true;
                break;
            default:
            	res = super.onTouchEvent(ev);
                break;
        }

        return res;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked leaves the touch stream with the child views instead of
        // letting the scroll view claim it for a drag.
        if (!scrollable) return false;

        return super.onInterceptTouchEvent(ev);
    }
    
}
