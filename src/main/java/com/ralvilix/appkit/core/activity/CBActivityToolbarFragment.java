package com.ralvilix.appkit.core.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ralvilix.appkit.viewstate.R;

/**
 * Same as {@link CBActivityFragment} with a toolbar above the fragment as the support action bar.
 */
public abstract class CBActivityToolbarFragment extends CBActivityFragment {

    protected Toolbar toolbar;

    @Override
    protected int getLayoutRes() {
        return R.layout.cb_activity_toolbar_fragment;
    }

    @Override
    protected void onContentViewSet() {
        toolbar = findViewById(R.id.toolbar);
        // a theme with its own action bar keeps it
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }
}
