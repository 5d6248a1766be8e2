/*
 * Runs a whole login cycle against the endpoint served by the class rule. It configures the
 * singleton and opens the login screen, then submits a wrong password and a right one and waits
 * for each outcome. It checks that the logged-in user becomes an Android account whose token the
 * authenticator hands out, and that removing the account logs the user out. After a second login,
 * a fresh login screen shows the user, and its logout button clears both the user manager and the
 * accounts. Asynchronous results are awaited by polling with short sleeps while draining the main
 * looper.
 */
package com.tickaroo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikHttpConfig;
import com.tickaroo.common.config.TikLoginConfig;
import com.tickaroo.common.http.auth.TikUserManager;
import com.tickaroo.common.http.auth.TikUserManagerProvider;
import com.tickaroo.imageloader.picasso.PicassoImageLoader;
import com.tickaroo.login.auth.TikAuthenticator;
import com.tickaroo.login.auth.TikAuthenticatorService;
import com.tickaroo.login.utils.text.TikShakingEditText;
import com.tickaroo.launcher.AppLauncher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Log in with the server's user (a wrong password shows the server's error), the user is an account of the app's type (removing it logs out), log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TikLoginActivityTest {

    /**
     * A class rule, so the server is started once before the test and stopped after it; what it
     * answers is defined by AppLauncher.
     */
    @ClassRule public static final ExternalResource SERVER = AppLauncher.server();

    @Test
    public void logInAndOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what AmateureApplication.build sets up for the login
        Tickaroo.setSingletonInstance(new Tickaroo.Builder(app)
                .httpConfig(new TikHttpConfig.Builder("amateure", "Amateure", new PicassoImageLoader(), "com.tickaroo.android.teamapps").endpoint(TikHttpConfig.ENDPOINT_AMATEURE_LIVE).build())
                .build());
        // These static login settings are set before buildActivity below, so the screen is created
        // with them in place.
        TikLoginConfig.setDrawablesInAdapter(new int[]{com.tickaroo.tickaroo.amateure.R.drawable.amateur_login});
        TikLoginConfig.setLogoResId(com.tickaroo.tickaroo.amateure.R.drawable.login_logo);
        TikLoginConfig.setFacebookLoginEnabled(false);

        // setup() runs create, start and resume; the idle() after it runs whatever those steps
        // posted to the main looper.
        ActivityController<TikLoginActivity> login = Robolectric.buildActivity(TikLoginActivity.class, TikLoginActivity.getStartIntent(app)).setup();
        idle();
        // The click switches to the e-mail form whose fields submit fills in.
        login.get().findViewById(R.id.loginTickaroo).performClick();
        idle();

        // The wait ends on any toast, because a failed login reports its error as a toast; at most
        // 200 rounds of 25 ms, about 5 s.
        submit(login.get(), "trainer@example.org", "falsch", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("E-Mail-Adresse oder Passwort ist falsch", ShadowToast.getTextOfLatestToast());
        TikUserManager userManager = TikUserManagerProvider.getSingleton(app);
        assertFalse(userManager.isUserAuthenticated());

        // The method reference is re-evaluated on each polling round, so the wait stops as soon as
        // the login has gone through.
        submit(login.get(), "trainer@example.org", "geheim", userManager::isUserAuthenticated);
        assertTrue(userManager.isUserAuthenticated());
        assertEquals("trainer", userManager.getUser().getUsername());
        // A successful login finishes the screen, which is why a new activity is built further
        // down.
        assertTrue(login.get().isFinishing());

        // the authenticator is registered for the account type and the user is an account with its token
        String accountType = app.getString(R.string.login_account_type);
        // Robolectric resolves this intent against the manifest's service declarations, so the
        // first match names the service that answers the authenticator action for this package.
        Intent authenticator = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
        assertEquals(TikAuthenticatorService.class.getName(),
                app.getPackageManager().queryIntentServices(authenticator, 0).get(0).serviceInfo.name);
        Account[] accounts = AccountManager.get(app).getAccountsByType(accountType);
        assertEquals(1, accounts.length);
        assertEquals("trainer", accounts[0].name);
        // getAuthToken is called directly with a null response and an empty token type; the bundle
        // must carry the same access token the user manager holds.
        Bundle token = new TikAuthenticator(app).getAuthToken(null, accounts[0], "", null);
        assertEquals(userManager.getUser().getAccessToken(), token.getString(AccountManager.KEY_AUTHTOKEN));

        // the account removed in the system's settings logs the app out; the user logs in again
        AccountManager.get(app).removeAccountExplicitly(accounts[0]);
        // The removal reaches the app asynchronously: poll up to 200 times, 25 ms apart (about 5
        // s), draining the looper each round until the user is no longer authenticated.
        for (int i = 0; i < 200 && userManager.isUserAuthenticated(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertFalse(userManager.isUserAuthenticated());
        // A new screen is needed because the first one finished after the successful login.
        login = Robolectric.buildActivity(TikLoginActivity.class, TikLoginActivity.getStartIntent(app)).setup();
        login.get().findViewById(R.id.loginTickaroo).performClick();
        idle();
        submit(login.get(), "trainer@example.org", "geheim", userManager::isUserAuthenticated);

        // Built while the user is logged in, this screen shows the username and a logout button
        // instead of the form.
        ActivityController<TikLoginActivity> loggedIn = Robolectric.buildActivity(TikLoginActivity.class, TikLoginActivity.getStartIntent(app)).setup();
        assertEquals("trainer", ((TextView) loggedIn.get().findViewById(R.id.username)).getText().toString());
        loggedIn.get().findViewById(R.id.logoutButton).performClick();
        assertFalse(userManager.isUserAuthenticated());
        // Logging out also removes the account, so none of the app's type remain.
        assertEquals(0, AccountManager.get(app).getAccountsByType(accountType).length);
    }

    /**
     * Types the e-mail and password into the inner EditTexts of the two shaking fields and clicks
     * submit. It then sleeps 25 ms and idles until done holds, for at most 200 rounds. It does not
     * fail on timeout; the caller's assertions decide.
     */
    private static void submit(TikLoginActivity activity, String email, String password, BooleanSupplier done) throws InterruptedException {
        ((TikShakingEditText) activity.findViewById(R.id.login_email)).getEditText().setText(email);
        ((TikShakingEditText) activity.findViewById(R.id.login_password)).getEditText().setText(password);
        activity.findViewById(R.id.login_submit).performClick();
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    /**
     * Runs every task due on the paused main looper; work posted from background threads only
     * shows up once it is queued, which is why callers sleep between calls.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
