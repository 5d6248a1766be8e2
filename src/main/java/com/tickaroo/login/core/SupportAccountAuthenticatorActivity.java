/*
 * Ties an activity's lifetime to a pending account request. onCreate takes the response from the
 * start intent and marks the request as in progress. setAccountAuthenticatorResult stores the
 * answer, and finish delivers it at most once.
 */
package com.tickaroo.login.core;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An AppCompat activity that answers the account authenticator request which started it: with the result set through
 * {@link #setAccountAuthenticatorResult(Bundle)}, or as canceled, when it finishes.
 */
public class SupportAccountAuthenticatorActivity extends AppCompatActivity {

    private AccountAuthenticatorResponse accountAuthenticatorResponse;
    private Bundle resultBundle;

    /**
     * May be called any number of times before finish; only the last bundle set is sent.
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        resultBundle = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountAuthenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (accountAuthenticatorResponse != null) {
            accountAuthenticatorResponse.onRequestContinued();
        }
    }

    @Override
    public void finish() {
        if (accountAuthenticatorResponse != null) {
            if (resultBundle != null) {
                accountAuthenticatorResponse.onResult(resultBundle);
            } else {
                // Finishing without a stored result reports the request as canceled.
                accountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so that a second finish call sends nothing more.
            accountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
