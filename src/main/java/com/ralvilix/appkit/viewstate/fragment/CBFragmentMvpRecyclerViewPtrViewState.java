/*
 * Adds a swipe-to-refresh gesture to the RecyclerView LCE fragment and keeps the spinner in step
 * with the LCE states. A pull calls onRefresh, which loads with pullToRefresh true. showLoading
 * turns the spinner on for such loads, and showContent or showError always turn it off.
 */
package com.ralvilix.appkit.viewstate.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.ralvilix.appkit.viewstate.R;

/**
 * Same as {@link CBFragmentMvpRecyclerViewViewState} with pull to refresh: pulling the layout's R.id.pullToRefresh
 * SwipeRefreshLayout calls {@link #onRefreshStarted()}, which reloads with loadData(true) unless overridden.
 */
public abstract class CBFragmentMvpRecyclerViewPtrViewState<M, V extends MvpLceView<M>, P extends MvpPresenter<V>, A extends RecyclerView.Adapter>
        extends CBFragmentMvpRecyclerViewViewState<M, V, P, A> implements SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated, so the show methods below, which dereference this field,
        // work if they are called during the parent's setup. A layout without R.id.pullToRefresh
        // fails on the next line with a NullPointerException.
        swipeRefreshLayout = view.findViewById(R.id.pullToRefresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected Integer getLayoutRes() {
        return R.layout.cb_fragment_mvp_recyclerview_ptr;
    }

    @Override
    public void onRefresh() {
        onRefreshStarted();
    }

    protected void onRefreshStarted() {
        loadData(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // When the gesture has already started the spinner, it is not set again. A load with
        // pullToRefresh false leaves the spinner alone.
        if (pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Cleared unconditionally, so a spinner still running from an earlier pull stops even when
        // the finishing load was not a pull.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }
}
