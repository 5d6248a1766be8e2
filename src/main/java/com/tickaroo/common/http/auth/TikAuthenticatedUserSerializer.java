package com.tickaroo.common.http.auth;

/**
 * Stores the logged-in user across starts.
 */
public interface TikAuthenticatedUserSerializer {

    /**
     * @return the stored user, or null when nobody is logged in
     */
    TikAuthenticatedUser read();

    /**
     * @return whether the user was stored
     */
    boolean write(TikAuthenticatedUser user);

    void clear();

    void updateUsername(String username);

    void updateUserImageUrl(String imageUrl);
}
