package com.ralvilix.appkit.core.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ralvilix.appkit.viewstate.R;

/**
 * An activity that reads its intent extras and shows the one fragment that {@link #createFragmentToDisplay()} gives.
 */
public abstract class CBActivityFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            readExtras(extras);
        }
        setContentView(getLayoutRes());
        onContentViewSet();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.cb_fragment_container, createFragmentToDisplay()).commit();
        }
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.cb_activity_fragment;
    }

    /**
     * Runs after the layout is set, before the fragment is added.
     */
    protected void onContentViewSet() {
    }

    /**
     * Reads the intent's extras; runs before the layout is set.
     */
    protected void readExtras(@NonNull Bundle extras) {
    }

    protected abstract Fragment createFragmentToDisplay();
}
