/*
 * Answers the platform AccountManager for this app's account type. Adding an account and updating
 * credentials return a bundle whose intent opens the login activity. So does any token request for
 * an account that is not the logged-in user. A token request for the logged-in user's account
 * instead returns its name, type and access token straight from the user manager.
 */
package com.tickaroo.login.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tickaroo.common.http.auth.TikAuthenticatedUser;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.login.TikLoginActivity;

/**
 * The account authenticator of the app's account type: adding an account runs the login, the auth token of the
 * logged-in user's account is the user's access token.
 */
public class TikAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used both to reach the user manager and to build the login intent.
     */
    private final Context context;

    public TikAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        return loginIntent(response);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        TikUserManager userManager = TikUserManagerProvider.getSingleton(context);
        // The user is read only when the manager reports one as authenticated; otherwise it stays
        // null and the login is asked for.
        TikAuthenticatedUser user = userManager.isUserAuthenticated() ? userManager.getUser() : null;
        // Names must match exactly: with user "Fan" logged in, a request for account "fan" gets
        // the login intent instead of a token.
        if (user == null || !account.name.equals(user.getUsername())) {
            return loginIntent(response);
        }
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, user.getAccessToken());
        return result;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The token type itself serves as its display label.
        return authTokenType;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return loginIntent(response);
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        // Reports false for any feature list, so no feature is ever claimed.
        Bundle result = new Bundle();
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Property editing is not offered, and any call throws.
        throw new UnsupportedOperationException();
    }

    /**
     * The response travels inside the intent so the started activity can reply to the caller that
     * is waiting on it.
     */
    private Bundle loginIntent(AccountAuthenticatorResponse response) {
        Intent intent = TikLoginActivity.getStartIntent(context);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }
}
