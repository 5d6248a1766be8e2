package com.tickaroo.common.config.track;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tickaroo.apimodel.analytics.IEvent;

import java.util.Map;

/**
 * Class holding the track callback that can log track events
 */
public class TikTrackConfig {

    /**
     * Callback holding the method to log events and to send screen view appeared messages
     */
    private static ITikTrackCallback trackCallback;

    /**
     * The device id of the user. Can be null.
     */
    private static String deviceId;

    /**
     * The session id that is used to identify a user in a certain app session. Can be null.
     */
    private static String sessionId;

    /**
     * Sets the track callback that can be called to trigger tracking calls
     *
     * @param trackCallback the callback
     */
    public static void setTrackCallback(ITikTrackCallback trackCallback) {
        // Only one callback is held at a time; this replaces any earlier one. Passing null has the
        // same effect as removeTrackCallback.
        TikTrackConfig.trackCallback = trackCallback;
    }

    /**
     * Sets a deviceId that is sent with different tracking requests
     */
    public static void setDeviceId(String deviceId) {
        // Stored as given, null included. The value is static, so every caller in the process sees
        // it.
        TikTrackConfig.deviceId = deviceId;
    }

    /**
     * Sets the sessionId that is sent with different tracking requests
     */
    public static void setSessionId(String sessionId) {
        // Stored as given, null included, and shared process-wide like the device id.
        TikTrackConfig.sessionId = sessionId;
    }


    /**
     * Returns the deviceId
     */
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the session id
     */
    public static String getSessionId() {
        return sessionId;
    }


    /**
     * Returns the track callback that can be used to trigger tracking requests
     *
     * @return the callback
     */
    public static ITikTrackCallback getTrackCallback() {
        return trackCallback;
    }


    /**
     * Removes the set track callback resulting in no further tracking calls
     */
    public static void removeTrackCallback() {
        // After this, viewAppeared and log do nothing until a new callback is set.
        TikTrackConfig.trackCallback = null;
    }

    /**
     * Call this method inside an activity when a activity appears. If the track callback is available, the track event will be sent / logged
     *
     * @param screenName   the name of the screen, can be anything e.g. (fullscreenBottom300x60)
     * @param isFanMode    is true if activity uses the fan CI
     * @param loadType     Info about if the first call to the page or if it was the currently active tab (Use this reason if the screen is added to the backstack, e.g. when tab is clicked again)
     * @param trackingInfo Additional tracking info that is sent with each track call for this screen
     */
    public static void viewAppeared(@NonNull String screenName, boolean isFanMode, @NonNull ITikTrackCallback.LoadType loadType, @Nullable Map<String, Object> trackingInfo) {
        // With no callback set, the screen view is dropped. It is not kept for a callback set
        // later.
        if (trackCallback != null) {
            trackCallback.viewAppeared(screenName, isFanMode, loadType, trackingInfo);
        }
    }

    /**
     * Call this method inside an activity to log / send a tracking event. If the track callback is available, the track event will be received
     *
     * @param event the event to log / send
     */
    public static void log(@NonNull IEvent event) {
        // With no callback set, the event is dropped. It is not kept for a callback set later.
        if (trackCallback != null) {
            trackCallback.log(event);
        }
    }

}
