/*
 * Keeps login-screen settings in static fields that the whole process shares. Setters store values
 * and getters return them unchanged, with no checks. Registration, Facebook login and
 * ask-for-account default to enabled, and the logo and drawable list have resource defaults. The
 * subtitle, follow-up activity and callback stay null until they are set.
 */
package com.tickaroo.common.config;

import android.support.annotation.DrawableRes;

import com.tickaroo.common.R;
import com.tickaroo.common.config.callback.ITikLoginCallback;

public class TikLoginConfig {

    private static Class activityToStartAfterSuccess;
    private static String subtitle;
    private static boolean registerEnabled = true;
    private static boolean facebookLoginEnabled = true;
    private static boolean askForAccountEnabled = true;
    @DrawableRes
    private static int logoResId = R.drawable.tickaroo_logo;
    private static ITikLoginCallback loginCallback;

    /**
     * Stored and returned as the same array reference, so a caller changing either the passed or
     * the returned array changes what every later reader sees.
     */
    private static int[] drawablesInAdapter = new int[]{R.drawable.default_resource_adapter_drawable};

    public static void setDrawablesInAdapter(int[] drawablesInAdapter) {
        TikLoginConfig.drawablesInAdapter = drawablesInAdapter;
    }

    public static void setRegisterEnabled(boolean registerEnabled) {
        TikLoginConfig.registerEnabled = registerEnabled;
    }

    public static void setFacebookLoginEnabled(boolean facebookLoginEnabled) {
        TikLoginConfig.facebookLoginEnabled = facebookLoginEnabled;
    }

    public static void setActivityToStartAfterSuccess(Class activityToStartAfterSuccess) {
        TikLoginConfig.activityToStartAfterSuccess = activityToStartAfterSuccess;
    }

    public static void setSubtitle(String subtitle) {
        TikLoginConfig.subtitle = subtitle;
    }

    public static String getSubtitle() {
        return subtitle;
    }

    public static void setLoginCallback(ITikLoginCallback loginCallback) {
        TikLoginConfig.loginCallback = loginCallback;
    }

    public static int[] getDrawablesInAdapter() {
        return drawablesInAdapter;
    }

    public static boolean isFacebookLoginEnabled() {
        return facebookLoginEnabled;
    }

    public static boolean isRegisterEnabled() {
        return registerEnabled;
    }

    public static Class getActivityToStartAfterSuccess() {
        return activityToStartAfterSuccess;
    }

    public static ITikLoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static int getLogoResId() {
        return logoResId;
    }

    /**
     * Takes any int without a check, and getLogoResId returns it exactly as given.
     */
    public static void setLogoResId(int logoResIs) {
        logoResId = logoResIs;
    }

    public static boolean getAskForAccountEnabled() {
        return askForAccountEnabled;
    }

    public static void setAskForAccountEnabled(boolean askForAccountEnabled) {
        TikLoginConfig.askForAccountEnabled = askForAccountEnabled;
    }

}
