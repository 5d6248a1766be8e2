package com.ralvilix.appkit.viewstate.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateActivity;
import com.ralvilix.appkit.viewstate.R;

/**
 * A Mosby LCE activity with a view state: reads its extras, sets the layout of {@link #getLayoutRes()} (with
 * contentView, loadingView, errorView) and uses its toolbar as the support action bar.
 */
public abstract class CBActivityMvpToolbarViewState<CV extends View, D, V extends MvpLceView<D>, P extends MvpPresenter<V>>
        extends MvpLceViewStateActivity<CV, D, V, P> {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }
        setContentView(getLayoutRes());
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
    }

    protected abstract Integer getLayoutRes();

    protected void readExtras(@NonNull Bundle bundle) {
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getMessage() != null ? e.getMessage() : getString(R.string.cb_error_unknown);
    }
}
