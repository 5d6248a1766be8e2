/*
 * Registers the two timing row delegates under fixed view types 100 and 101. Each list item is
 * drawn by the delegate whose isForViewType accepts it: small items as plain progress rows, and
 * with-time items as rows with a time label.
 */
package com.tickaroo.rubik.mvp.form.timing;

import android.app.Activity;

import com.hannesdorfmann.adapterdelegates2.ListDelegationAdapter;
import com.tickaroo.rubik.mvp.form.timing.model.ITikTimingListItem;

import java.util.List;

public class TikTimingAdapter extends ListDelegationAdapter<List<ITikTimingListItem>> {

    private static final int VIEW_TYPE_SMALL = 100;
    public static final int VIEW_TYPE_WITH_TIME = 101;

    public TikTimingAdapter(Activity activity) {
        delegatesManager.addDelegate(VIEW_TYPE_SMALL, new TikTimingProgressAdapterDelegate(activity));
        delegatesManager.addDelegate(VIEW_TYPE_WITH_TIME, new TikTimingProgressWithTimeAdapterDelegate(activity));
    }
}
