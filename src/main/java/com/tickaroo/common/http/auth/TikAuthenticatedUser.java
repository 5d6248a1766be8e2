/*
 * Holds the session data: the id, tokens and expiresIn are fixed at construction. username and
 * imageUrl have setters, so profile changes can be applied to the same object.
 */
package com.tickaroo.common.http.auth;

/**
 * The logged-in user with the tokens of its session.
 */
public class TikAuthenticatedUser {

    private final String id;
    private String username;
    private final String accessToken;
    private final String refreshToken;
    /**
     * Stored and returned exactly as given; this class neither converts its unit nor computes an
     * expiry time from it.
     */
    private final long expiresIn;
    /**
     * May be empty: the prefs serializer reads a missing url as an empty string.
     */
    private String imageUrl;

    public TikAuthenticatedUser(String id, String username, String accessToken, String refreshToken, long expiresIn, String imageUrl) {
        this.id = id;
        this.username = username;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
