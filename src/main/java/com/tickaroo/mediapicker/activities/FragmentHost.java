/*
 * Lets hosted fragments obtain the shared image loader from their host.
 */
package com.tickaroo.mediapicker.activities;

import com.tickaroo.mediapicker.imageloader.MediaImageLoader;

public interface FragmentHost {
    MediaImageLoader getImageLoader();
}
