package com.tickaroo.common.http.auth;

import android.accounts.AccountManager;
import android.content.Context;

/**
 * Hands out the one user manager of the app.
 */
public class TikUserManagerProvider {

    private static TikUserManager singleton;

    public static synchronized TikUserManager getSingleton(Context context) {
        if (singleton == null) {
            singleton = new TikUserManager(context);
            // removing the app's account in the system's settings logs the user out
            AccountManager.get(context).addOnAccountsUpdatedListener(singleton, null, false);
        }
        return singleton;
    }
}
