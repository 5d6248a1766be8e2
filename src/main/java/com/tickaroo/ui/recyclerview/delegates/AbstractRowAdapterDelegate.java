package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.hannesdorfmann.adapterdelegates2.AbsListItemAdapterDelegate;

/**
 * Base of the row delegates: a list item delegate with the activity's layout inflater.
 */
public abstract class AbstractRowAdapterDelegate<I extends T, T, VH extends RecyclerView.ViewHolder> extends AbsListItemAdapterDelegate<I, T, VH> {

    protected final LayoutInflater inflater;

    public AbstractRowAdapterDelegate(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }
}
