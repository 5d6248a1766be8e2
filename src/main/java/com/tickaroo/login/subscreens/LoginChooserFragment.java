/*
 * Shows the login chooser and turns its choices into EventBus events: the Tickaroo login button
 * always posts ShowTickarooLoginEvent, the create-account button posts ShowCreateAccountEvent when
 * registration is enabled, and a successful Facebook login posts ShowFacebookLoginEvent.
 * TikLoginConfig decides which buttons are visible, the description text and whether the account
 * question shows. onCreate has to run before onViewCreated, because it creates the event bus and
 * the Facebook callback manager that the button setup and onActivityResult use.
 */
package com.tickaroo.login.subscreens;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.login.R;
import com.tickaroo.login.events.ShowCreateAccountEvent;
import com.tickaroo.login.events.ShowFacebookLoginEvent;
import com.tickaroo.login.events.ShowTickarooLoginEvent;
import com.tickaroo.tiklib.string.TikStringUtils;

import de.greenrobot.event.EventBus;

import icepick.Icepick;
import icepick.State;

public class LoginChooserFragment extends Fragment {

    //-----------------------------------------------------------------------------------
    // ---- MEMBER
    //-----------------------------------------------------------------------------------

    private CallbackManager callbackManager;

    private EventBus eventBus;

    /**
     * Both flags are written to the saved Bundle in onSaveInstanceState and read back in onCreate
     * through the Icepick injector, so they begin false only on a fresh start.
     */
    @State boolean facebookFragmentStarted = false;
    @State boolean facebookLoginClicked = false;

    //-----------------------------------------------------------------------------------
    // ---- INHERITED FROM FRAGMENT
    //-----------------------------------------------------------------------------------

    @Override public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Restoring right after super.onCreate gives the flags their saved values before any view
        // or click handler can read them.
        Icepick.restoreInstanceState(this, saved);

        eventBus = EventBus.getDefault();

        // init facebook
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

        // One manager per fragment instance; it is fed by onActivityResult and drives the button
        // callback registered in onViewCreated, so it must exist before either runs.
        callbackManager = CallbackManager.Factory.create();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_login_chooser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

            // initialize facebook login button
            LoginButton loginButton = view.findViewById(R.id.facebookLogin);

            if (TikLoginConfig.isFacebookLoginEnabled()) {

                // Binding the button to this fragment routes the Facebook login activity's result
                // to this fragment's onActivityResult, which hands it to callbackManager and so
                // fires the callback below.
                loginButton.setFragment(this);
                loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>()
                {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Only an event is posted and the token is not passed on;
                        // TikFacebookLoginPresenter later reads it from
                        // AccessToken.getCurrentAccessToken().
                        eventBus.post(new ShowFacebookLoginEvent());
                    }

                    // Cancel and error both leave the chooser as it is, with no message shown.
                    @Override
                    public void onCancel() {
                        // do nothing
                    }

                    @Override
                    public void onError(FacebookException e) {
                        // do nothing
                    }
                });
            } else {
                // With Facebook login off, the button is hidden and never gets a callback.
                loginButton.setVisibility(View.GONE);
            }

            // initialize create account button
            View createAccount = view.findViewById(R.id.createTickarooAccount);

            if (TikLoginConfig.isRegisterEnabled()) {
                createAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCreateAccountClicked();
                    }
                });
            } else {
                // Hidden when registration is off, so no click listener is attached.
                createAccount.setVisibility(View.GONE);
            }

            // initialize login button

            View loginBtn = view.findViewById(R.id.loginTickaroo);
            loginBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onTickarooLoginClicked();
                }
            });

            // set description text, if subtitle is empty default is used
            TextView descriptionText = view.findViewById(R.id.login_chooser_description_text);
            if (TikStringUtils.isNotEmpty(TikLoginConfig.getSubtitle())) {
                descriptionText.setText(TikLoginConfig.getSubtitle());
            } else {
                // An empty subtitle falls back to the default description string.
                descriptionText.setText(R.string.login_tickaroo_description);
            }

            // show/hide account question
            view.findViewById(R.id.login_already_account_descriptionText).setVisibility(TikLoginConfig.getAskForAccountEnabled() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward the Facebook callback registered in onViewCreated would never fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reports the chooser as shown each time the fragment resumes.
        TikTrackConfig.viewAppeared("/android/Login/Chooser", true, ITikTrackCallback.LoadType.TYPE_LOAD, null);
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }



    //-----------------------------------------------------------------------------------
    // ---- HELPER METHODS
    //-----------------------------------------------------------------------------------

    private void onCreateAccountClicked() {
        eventBus.post(new ShowCreateAccountEvent());
    }

    private void onFacebookLoginClicked() {
        // Only sets the flag, which is then kept across recreation; no event is posted.
        facebookLoginClicked = true;
    }

    private void onTickarooLoginClicked() {
        eventBus.post(new ShowTickarooLoginEvent());
    }

}
