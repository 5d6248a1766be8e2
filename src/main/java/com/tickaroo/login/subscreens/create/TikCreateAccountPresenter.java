package com.tickaroo.login.subscreens.create;

import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.http.auth.TikLoginException;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.login.core.TikAppPresenter;

/**
 * Presenter for the register screen
 */
public class TikCreateAccountPresenter extends TikAppPresenter<TikCreateAccountView, IRegisteredUser> {

    // ----------------------------------------------------------------------------------
    // ---- MEMBER
    // ----------------------------------------------------------------------------------

    private TikUserManager userManager;

    // ----------------------------------------------------------------------------------
    // ---- CONSTRUCTOR
    // ----------------------------------------------------------------------------------

    public TikCreateAccountPresenter(ITickarooApi tickarooApi, TikUserManager userManager)
    {
        super(tickarooApi);
        this.userManager = userManager;
    }

    // ----------------------------------------------------------------------------------
    // ---- REGISTER METHOD
    // ----------------------------------------------------------------------------------

    /**
     * Register a new user at the tickaroo api
     * @param email EMail of the user
     * @param username Name of the user
     * @param password Password of the user
     */
    public void register(String email, String username, String password) {
        this.subscribe(tickarooApi.register(email, username, password), true);
    }


    @Override protected void onNext(IRegisteredUser data)
    {
        // A null user is dropped, so the view gets neither data nor an error.
        if (data != null) {
            try {
                // The user is stored before the view gets the data, so a failed login is reported
                // as an error instead of a success.
                userManager.login(data);
                super.onNext(data);
            }catch(TikLoginException e) {
                // A login failure after a successful registration reaches the view as an error.
                onError(e, true);
            }
        }
    }
}
