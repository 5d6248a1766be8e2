/*
 * Exchanges the Facebook access token already held by the Facebook SDK for a Tickaroo user, stores
 * that user through TikUserManager and pushes it to the view. The Facebook session is logged out
 * both when no token exists and once a user arrives.
 */
package com.tickaroo.login.subscreens.facebook;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.http.auth.TikLoginException;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.login.core.TikAppPresenter;

public class TikFacebookLoginPresenter extends TikAppPresenter<TikFacebookLoginView, IRegisteredUser> {

    // ----------------------------------------------------------------------------------
    // ---- MEMBER
    // ----------------------------------------------------------------------------------

    private TikUserManager userManager;

    // ----------------------------------------------------------------------------------
    // ---- CONSTRUCTOR
    // ----------------------------------------------------------------------------------

    public TikFacebookLoginPresenter(ITickarooApi tickarooApi, TikUserManager userManager)
    {
        super(tickarooApi);
        this.userManager = userManager;
    }

    // ----------------------------------------------------------------------------------
    // ---- LOGIN METHOD
    // ----------------------------------------------------------------------------------

    /**
     * Logs in the user with the facebook access token which was already created
     */
    public void doLogin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing token or token string shows a login error on the view instead of calling the
        // API.
        if (accessToken != null && accessToken.getToken() != null) {
            this.subscribe(tickarooApi.loginFacebook(accessToken.getToken()), false);
        } else {
            getView().showError(new TikLoginException("Facebook Access Token is null"), true);
            // Logging out here too leaves no Facebook session behind after a failed start.
            logoutFacebook();
        }
    }

    @Override
    protected void onNext(IRegisteredUser data)
    {
        super.onNext(data);
        if (data != null) {
            try {
                // The Facebook session is dropped before the Tickaroo login, so it is gone even
                // when userManager.login throws.
                logoutFacebook();
                userManager.login(data);
            }catch(TikLoginException e) {
                onError(e, false);
                // Returning skips setData, so a user that failed to log in is never given to the
                // view.
                return;
            }

            if (isViewAttached())
                getView().setData(data);
        }
    }

    private void logoutFacebook() {
        LoginManager.getInstance().logOut();
    }
}
