/*
 * Holds the logged-in user in memory, backed by a serializer that persists it. Reads are lazy:
 * while no user is cached, each check reloads from the serializer. Logging in validates the
 * registered user field by field, writes it, and only then caches it. The update methods write
 * changed fields through the serializer and announce them on the default EventBus. As an account
 * listener, it logs out once no account of this app's type remains.
 */
package com.tickaroo.common.http.auth;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.content.Context;
import android.os.AsyncTask;

import com.tickaroo.apimodel.IRegisteredUser;
import com.tickaroo.apimodel.IUserAuthInfo;
import com.tickaroo.apimodel.android.Image;
import com.tickaroo.common.R;
import com.tickaroo.common.http.event.TikUserImageChangedEvent;
import com.tickaroo.common.http.event.TikUsernameChangedEvent;
import com.tickaroo.tiklib.string.TikStringUtils;

import de.greenrobot.event.EventBus;

/**
 * Class to handle basic user authentication
 */
public class TikUserManager implements OnAccountsUpdateListener {

    private Context context;
    private TikAuthenticatedUser authenticatedUser = null;
    private TikAuthenticatedUserSerializer userSerializer;
    private EventBus eventBus = EventBus.getDefault();

    public TikUserManager(Context context) {
        this.context = context.getApplicationContext();
        this.userSerializer = new TikAccountManagerSharedPrefsUserSerializer(context);
        // The result is null when no user has been persisted, which leaves the lazy reload in the
        // getters to try again later.
        authenticatedUser = userSerializer.read();
    }

    /**
     * Synchronized with the other cache accessors, so the reload and the null check see one
     * consistent value.
     */
    public synchronized boolean isUserAuthenticated() {
        // Sync the user info to be up to date
        if (authenticatedUser == null) {
            authenticatedUser = userSerializer.read();
        }
        return authenticatedUser != null;
    }

    public synchronized TikAuthenticatedUser getUser() {
        if (authenticatedUser == null) {
            authenticatedUser = userSerializer.read();
        }
        return authenticatedUser;
    }

    /**
     * Clears the cache and the stored data under the same lock, so a concurrent getter cannot
     * reload the user between the two steps.
     */
    public synchronized void logout() {
        authenticatedUser = null;
        userSerializer.clear();
    }

    public void login(IRegisteredUser user) throws TikLoginException {
        refreshUser(user);
    }


    /**
     * Each updater posts its event only when its value really changes.
     */
    public void updateUserInfo(IRegisteredUser registeredUser) {
        if (registeredUser != null) {
            updateUsername(registeredUser.getUsername());
            updateUserImageUrl(registeredUser.getImage().getImageUrl());
        }
    }

    public void updateUsername(String username) {
        // Skips empty names and unchanged names, e.g. "anna" replacing "anna" writes nothing and
        // posts no event.
        if (isUserAuthenticated() && TikStringUtils.isNotEmpty(username) && !username.equals(authenticatedUser.getUsername())) {
            userSerializer.updateUsername(username);
            authenticatedUser.setUsername(username);
            eventBus.post(new TikUsernameChangedEvent(username));
        }
    }

    public void updateUserImageUrl(String imageUrl) {
        // Acts when a non-empty URL is cleared to empty, or when a non-empty URL differs from the
        // stored one. Going from empty to empty or to the same URL does nothing.
        if (isUserAuthenticated() && ((TikStringUtils.isEmpty(imageUrl) && TikStringUtils.isNotEmpty(authenticatedUser.getImageUrl())) || (TikStringUtils.isNotEmpty(imageUrl) && !imageUrl.equals(authenticatedUser.getImageUrl())))) {
            userSerializer.updateUserImageUrl(imageUrl);
            authenticatedUser.setImageUrl(imageUrl);
            eventBus.post(new TikUserImageChangedEvent(authenticatedUser.getImageUrl()));
        }
    }

    public void refreshUser(IRegisteredUser userContainer) throws TikLoginException {
        if (userContainer == null) {
            throw new TikLoginException("Retrieved user is null");
        }

        String userId = userContainer.get_id();
        if (TikStringUtils.isEmpty(userId)) {
            throw new TikLoginException("UserId  is null");
        }

        String username = userContainer.getUsername();
        if (TikStringUtils.isEmpty(username)) {
            throw new TikLoginException("Username is null");
        }

        IUserAuthInfo authContainer = userContainer.getAuth();
        if (authContainer == null) {
            throw new TikLoginException("IUserAuthInfo is null");
        }

        String accessToken = authContainer.getAccessToken();
        if (TikStringUtils.isEmpty(accessToken)) {
            throw new TikLoginException("AccessToken is null");
        }

        String refreshToken = authContainer.getRefreshToken();
        if (TikStringUtils.isEmpty(refreshToken)) {
            throw new TikLoginException("RefreshToken is null");
        }
        // The expiry is passed on exactly as the server reports it.
        long expirationTime = userContainer.getAuth().getExpiresIn();
        String imageUrl = "";
        if (userContainer.getImage() != null && userContainer.getImage().getImageUrl() != null) {
            imageUrl = userContainer.getImage().getImageUrl();
        } else {
            // Gives the container an Image object, because updateUserInfo, called below, reads
            // getImage().getImageUrl() without a null check.
            userContainer.setImage(new Image());
        }
        TikAuthenticatedUser user = new TikAuthenticatedUser(userId, username, accessToken, refreshToken, expirationTime, imageUrl);

        // The user is persisted before it is cached, so a failed write throws and leaves the
        // previous cached user untouched.
        if (!userSerializer.write(user)) {
            throw new TikLoginException("Could not persist user");
        }
        // Runs before the cache is replaced, so events fire for changes against the previously
        // cached user. If nothing was cached, isUserAuthenticated reloads the user that was just
        // written, so the values match and no event is posted.
        updateUserInfo(userContainer);
        authenticatedUser = user;
    }

    @Override
    public void onAccountsUpdated(final Account[] accounts) {
        // Check in a background task whether an account of this app's type still exists; log out if not
        if (accounts != null) {
            // The account scan runs on a pool thread, and onPostExecute calls logout on the main
            // thread. An empty array counts as a removed account and logs out.
            new AsyncTask<Account[], Void, Boolean>() {

                @Override
                protected Boolean doInBackground(Account[]... params) {
                    for (Account a : accounts) {
                        String type = context.getString(R.string.login_account_type);
                        if (type.equals(a.type)) {
                            // Finding one matching account is enough to keep the user logged in.
                            return false;
                        }
                    }

                    return true;
                }

                @Override
                protected void onPostExecute(Boolean accountRemoved) {
                    if (accountRemoved) {
                        logout();
                    }
                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, accounts);
        }
    }

}
