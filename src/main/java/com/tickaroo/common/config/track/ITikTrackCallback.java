/*
 * The app implements this to get screen views with their load kind and extra tracking values, and
 * single analytics events through log.
 */
package com.tickaroo.common.config.track;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tickaroo.apimodel.analytics.IEvent;

import java.util.Map;

/**
 * Receives screen views and tracking events (see TikTrackConfig).
 */
public interface ITikTrackCallback {

    /**
     * Tells whether a view came from a screen's first load or from loading more of it.
     */
    enum LoadType {
        TYPE_LOAD, TYPE_LOAD_MORE
    }

    void viewAppeared(@NonNull String screenName, boolean isFanMode, @NonNull LoadType loadType, @Nullable Map<String, Object> trackingInfo);

    void log(@NonNull IEvent event);
}
