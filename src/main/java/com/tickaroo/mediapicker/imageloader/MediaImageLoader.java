package com.tickaroo.mediapicker.imageloader;

import android.net.Uri;
import android.widget.ImageView;

// Interface for the image loading task
//Enables developer to use custom implementation of their own ImageLoader.
public interface MediaImageLoader {
    /**
     * Implementations decide how the image at uri reaches imageView.
     */
    public void displayImage(Uri uri, ImageView imageView);
}
