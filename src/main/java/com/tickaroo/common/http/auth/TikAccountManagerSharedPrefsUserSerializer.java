/*
 * Each field of the user is stored under its own key in a private preferences file, and the login
 * is mirrored as one system account named by the username. write adds the new account before
 * removing any other account of the same type. clear wipes the preferences and then every account.
 * read rebuilds a user only when an id is stored.
 */
package com.tickaroo.common.http.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.tickaroo.common.R;

/**
 * Keeps the user in the app's preferences and makes it an account of the app's account type, so
 * it shows among the device's accounts; removing that account logs the user out.
 */
public class TikAccountManagerSharedPrefsUserSerializer implements TikAuthenticatedUserSerializer {

    private static final String PREFS = "TIK_USER";
    private static final String ID = "id", USERNAME = "username", ACCESS_TOKEN = "access_token",
            REFRESH_TOKEN = "refresh_token", EXPIRES_IN = "expires_in", IMAGE_URL = "image_url";

    private final Context context;
    private final SharedPreferences prefs;

    public TikAccountManagerSharedPrefsUserSerializer(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The id alone decides whether a user exists. Other missing values fall back to null, 0, or an
     * empty image url.
     */
    @Override
    public TikAuthenticatedUser read() {
        String id = prefs.getString(ID, null);
        if (id == null) {
            return null;
        }
        return new TikAuthenticatedUser(id, prefs.getString(USERNAME, null), prefs.getString(ACCESS_TOKEN, null),
                prefs.getString(REFRESH_TOKEN, null), prefs.getLong(EXPIRES_IN, 0), prefs.getString(IMAGE_URL, ""));
    }

    @Override
    public boolean write(TikAuthenticatedUser user) {
        // the new account is added before the others go, so the app's account is never missing (which logs out)
        Account account = new Account(user.getUsername(), accountType());
        // addAccountExplicitly returns false when the account already exists, and the result is
        // ignored. So a new login with the same username keeps that account, and removeAccounts
        // skips it because Account equality compares name and type.
        accountManager().addAccountExplicitly(account, null, null);
        removeAccounts(account);
        // commit writes synchronously and its result becomes the return value. The update methods
        // below use apply instead, which writes in the background and reports nothing.
        return prefs.edit()
                .putString(ID, user.getId())
                .putString(USERNAME, user.getUsername())
                .putString(ACCESS_TOKEN, user.getAccessToken())
                .putString(REFRESH_TOKEN, user.getRefreshToken())
                .putLong(EXPIRES_IN, user.getExpiresIn())
                .putString(IMAGE_URL, user.getImageUrl())
                .commit();
    }

    @Override
    public void clear() {
        prefs.edit().clear().commit();
        // Passing null removes every account of the app's type, since no account equals null.
        removeAccounts(null);
    }

    @Override
    public void updateUsername(String username) {
        prefs.edit().putString(USERNAME, username).apply();
    }

    @Override
    public void updateUserImageUrl(String imageUrl) {
        prefs.edit().putString(IMAGE_URL, imageUrl).apply();
    }

    private void removeAccounts(Account keep) {
        for (Account account : accountManager().getAccountsByType(accountType())) {
            if (!account.equals(keep)) {
                accountManager().removeAccountExplicitly(account);
            }
        }
    }

    private AccountManager accountManager() {
        return AccountManager.get(context);
    }

    private String accountType() {
        // The account type comes from a string resource, so it matches whatever type the app
        // declares there.
        return context.getString(R.string.login_account_type);
    }
}
