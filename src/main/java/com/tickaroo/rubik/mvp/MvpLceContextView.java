package com.tickaroo.rubik.mvp;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * Presenters use this context for resource strings and to attach popover forms.
 */
public interface MvpLceContextView<M> extends MvpLceView<M> {

    /**
     * Returns the context of the activity this view is embedded in.
     */
    Context getActivityContext();
}
