package com.tickaroo.login.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * This service is needed to allow the @see TikAuthenticator, an @see android.accounts.AbstractAccountAuthenticator,
 * to create a new account nicely integrated into the account system of android.
 */
public class TikAuthenticatorService extends Service
{

    /**
     * Returns the binder from the @see TikAuthenticator
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        // A new authenticator is created on every bind, and the system reaches it only through
        // this binder.
        return new TikAuthenticator(this).getIBinder();
    }
}
