/*
 * Declares one loading operation in twelve forms. The first argument is a Context, a platform
 * Fragment or a support Fragment. The destination is either an ImageView or an ITarget callback.
 * Every form accepts a null image url. Only the ImageView forms can also take drawable resources
 * for the loading and error states.
 */
package com.tickaroo.imageloader.common;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

/**
 * Loads images from urls, local paths ("/...") and the icon pack ("tik-iconpack://...") into views or targets.
 */
public interface ITikImageLoader {

    /**
     * Receives a loaded bitmap instead of an ImageView.
     */
    interface ITarget {
        void onPrepareLoad(Drawable placeHolderDrawable);

        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapFailed(Drawable errorDrawable);
    }

    void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ImageView target);

    /**
     * The loading resource is a boxed Integer so that null can stand for no loading image.
     */
    void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId);

    /**
     * The error drawable resource is likewise optional and may be null.
     */
    void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId, @Nullable @DrawableRes Integer errorResourceId);

    /**
     * The ITarget form takes no resource ids; the target is handed drawables through its own
     * callbacks instead.
     */
    void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ITarget target);

    /**
     * The platform Fragment forms take the same arguments as the Context forms, in the same order.
     */
    void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target);

    void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId);

    void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId, @Nullable @DrawableRes Integer errorResourceId);

    void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ITarget target);

    /**
     * The support Fragment is written with its full name because the imported Fragment is the
     * platform class.
     */
    void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target);

    void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId);

    void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId, @Nullable @DrawableRes Integer errorResourceId);

    void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ITarget target);
}
