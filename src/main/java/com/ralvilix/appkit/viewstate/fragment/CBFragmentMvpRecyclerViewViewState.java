package com.ralvilix.appkit.viewstate.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;
import com.ralvilix.appkit.viewstate.R;

/**
 * A Mosby LCE fragment with a view state whose content view is a RecyclerView fed by the adapter of
 * {@link #createAdapter()}. The layout of {@link #getLayoutRes()} holds contentView, loadingView and errorView.
 */
public abstract class CBFragmentMvpRecyclerViewViewState<M, V extends MvpLceView<M>, P extends MvpPresenter<V>, A extends RecyclerView.Adapter>
        extends MvpLceViewStateFragment<RecyclerView, M, V, P> {

    public A adapter;

    protected abstract Integer getLayoutRes();

    @NonNull
    protected abstract A createAdapter();

    protected RecyclerView.LayoutManager createRecyclerViewLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Mosby creates the presenter here (which createAdapter may use); data loads later, in onActivityCreated
        super.onViewCreated(view, savedInstanceState);
        adapter = createAdapter();
        contentView.setLayoutManager(createRecyclerViewLayoutManager());
        contentView.setAdapter(adapter);
    }

    public boolean isContentPresent() {
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getMessage() != null ? e.getMessage() : getString(R.string.cb_error_unknown);
    }
}
