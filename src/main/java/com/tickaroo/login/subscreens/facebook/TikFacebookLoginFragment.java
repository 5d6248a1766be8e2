/*
 * Shows the Facebook login step as a Mosby LCE screen: loadData asks TikFacebookLoginPresenter to
 * exchange the current Facebook token for a Tickaroo user, and the presenter hands the result back
 * through setData. The retained fragment and its RetainingLceViewState keep that user across
 * recreation.
 */
package com.tickaroo.login.subscreens.facebook;

import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.login.R;
import com.tickaroo.login.core.TikAppFragment;

public class TikFacebookLoginFragment extends TikAppFragment<View, IRegisteredUser, TikFacebookLoginView, TikFacebookLoginPresenter> implements TikFacebookLoginView
{

    private IRegisteredUser registeredUser;

    @Override
    public void onResume()
    {
        super.onResume();
        TikTrackConfig.viewAppeared("/android/Login/Facebook", true, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }

    @NonNull
    @Override
    public TikFacebookLoginPresenter createPresenter()
    {
        // Both dependencies are the providers' singletons, obtained through the hosting activity.
        return new TikFacebookLoginPresenter(TickarooApiProvider.getSingleton(getActivity()), TikUserManagerProvider.getSingleton(getActivity()));
    }

    @NonNull
    @Override
    protected Integer getLayoutRes()
    {
        return R.layout.fragment_login_facebook;
    }


    @NonNull
    @Override
    public LceViewState<IRegisteredUser, TikFacebookLoginView> createViewState()
    {
        return new RetainingLceViewState<>();
    }

    @Override
    public void loadData(boolean pullToRefresh)
    {
        // pullToRefresh is ignored; every load re-runs the whole token exchange.
        presenter.doLogin();
    }

    @Override
    public IRegisteredUser getData()
    {
        return registeredUser;
    }

    @Override public void setData(IRegisteredUser data)
    {
        // Only stores the user; getData returns it so the view state can retain it, and nothing
        // here renders it.
        this.registeredUser = data;
    }
}
