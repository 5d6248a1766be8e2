/*
 * Shows the registration form and checks it locally before asking the presenter to register. The
 * three fields are checked in order, and only the first empty one gets an error. Once all three
 * are filled, their texts go to the presenter. When the presenter delivers a user through setData,
 * the fragment keeps it for the view state and posts a login event with the user manager's current
 * user. There is no loading step: loadData goes straight to the form.
 */
package com.tickaroo.login.subscreens.create;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.RetainingLceViewState;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.common.http.event.TikLoginSuccessfulEvent;
import com.tickaroo.login.R;
import com.tickaroo.login.core.TikAppFragment;
import com.tickaroo.login.utils.text.TikShakingEditText;
import com.tickaroo.tiklib.string.TikStringUtils;

import de.greenrobot.event.EventBus;

/**
 * Registers a new account and logs it in; the user is announced with a {@link TikLoginSuccessfulEvent}.
 */
public class TikCreateAccountFragment extends TikAppFragment<View, IRegisteredUser, TikCreateAccountView, TikCreateAccountPresenter> implements TikCreateAccountView {

    /**
     * Kept only so getData can hand it to the retained view state.
     */
    private IRegisteredUser registeredUser;
    private TikShakingEditText email;
    private TikShakingEditText username;
    private TikShakingEditText password;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        email = view.findViewById(R.id.login_email);
        username = view.findViewById(R.id.login_username);
        password = view.findViewById(R.id.login_password);
        // A tap only validates and hands on; the request itself is left to the presenter.
        view.findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginClicked();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so coming back to the screen counts as another view.
        TikTrackConfig.viewAppeared("/android/Login/Register", true, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }

    private void onLoginClicked() {
        // Checks stop at the first empty field: with email and username both empty, only email is
        // marked.
        if (TikStringUtils.isEmpty(email.getTextString())) {
            email.setError(R.string.login_field_required);
        } else if (TikStringUtils.isEmpty(username.getTextString())) {
            username.setError(R.string.login_field_required);
        } else if (TikStringUtils.isEmpty(password.getTextString())) {
            password.setError(R.string.login_field_required);
        } else {
            presenter.register(email.getTextString(), username.getTextString(), password.getTextString());
        }
    }

    @NonNull
    @Override
    public TikCreateAccountPresenter createPresenter() {
        // Both dependencies come from app-wide providers, reached through the hosting activity.
        return new TikCreateAccountPresenter(TickarooApiProvider.getSingleton(getActivity()), TikUserManagerProvider.getSingleton(getActivity()));
    }

    @NonNull
    @Override
    protected Integer getLayoutRes() {
        return R.layout.fragment_login_create;
    }

    @NonNull
    @Override
    public LceViewState<IRegisteredUser, TikCreateAccountView> createViewState() {
        // The retaining view state keeps the user object in memory across configuration changes,
        // which is why getData returns the stored field.
        return new RetainingLceViewState<>();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Nothing to load: the form waits for the user.
        showContent();
    }

    @Override
    public IRegisteredUser getData() {
        return registeredUser;
    }

    @Override
    public void setData(IRegisteredUser data) {
        // The event carries the user manager's user rather than the registered data, so the
        // manager must already hold the new user when setData runs.
        registeredUser = data;
        TikUserManager userManager = TikUserManagerProvider.getSingleton(getActivity());
        EventBus.getDefault().post(new TikLoginSuccessfulEvent(userManager.getUser()));
    }
}
