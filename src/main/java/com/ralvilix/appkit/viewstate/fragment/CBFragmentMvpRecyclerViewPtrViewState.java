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
 * Same as {@link CBFragmentMvpRecyclerViewViewState} with pull to refresh: the layout's R.id.pullToRefresh
 * SwipeRefreshLayout reloads with loadData(true).
 */
public abstract class CBFragmentMvpRecyclerViewPtrViewState<M, V extends MvpLceView<M>, P extends MvpPresenter<V>, A extends RecyclerView.Adapter>
        extends CBFragmentMvpRecyclerViewViewState<M, V, P, A> implements SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout pullToRefreshLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        pullToRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.pullToRefresh);
        pullToRefreshLayout.setOnRefreshListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        if (pullToRefresh && !pullToRefreshLayout.isRefreshing()) {
            pullToRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        pullToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        pullToRefreshLayout.setRefreshing(false);
    }
}
