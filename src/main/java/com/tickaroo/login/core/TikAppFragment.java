package com.tickaroo.login.core;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.MvpLceViewStateFragment;

import icepick.Icepick;

/**
 * A special fragment with an LCE view state. The instance is retained and its Icepick state
 * is saved and restored, so that the work state survives e.g. a rotation.
 */
public abstract class TikAppFragment<AV extends View, M, V extends MvpLceView<M>, P extends MvpPresenter<V> > extends MvpLceViewStateFragment<AV, M, V, P> {

    @Override public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setRetainInstance(true);
        Icepick.restoreInstanceState(this, saved);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Icepick writes the concrete subclass's @State fields into the same bundle after the view
        // state.
        Icepick.saveInstanceState(this, outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    //-----------------------------------------------------------------------------------
    // ---- ABSTRACT METHODS
    //-----------------------------------------------------------------------------------

    /**
     * Provide the fragments layout resource id that will be inflated
     *
     * @return esp. <code>R.layout.fragment_xyz</code>
     */
    @NonNull
    protected abstract Integer getLayoutRes();

    //-----------------------------------------------------------------------------------
    // ---- INHERITED FROM MvpLceFragment
    //-----------------------------------------------------------------------------------

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The localized message is shown as is, so it is null for an exception without a message.
        return e.getLocalizedMessage();
    }
}
