package com.tickaroo.imageloader.picasso;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.tickaroo.imageloader.common.ITikImageLoader;
import com.tickaroo.imageloader.common.TikIconPackLoader;
import com.tickaroo.imageloader.common.TikImageLoaderLogger;

import java.io.File;

public class PicassoImageLoader implements ITikImageLoader {


    private static final String LOG_TAG = PicassoImageLoader.class.getCanonicalName();

    /**
     * A scheme-relative prefix; it must be tested before FILE_PREFIX, because any "//" url also
     * starts with "/" and would otherwise be read as a file.
     */
    public static final String NON_HTTP_PREFIX = "//";

    public static final String FILE_PREFIX = "/";


    public void setPicassoInstance(Picasso instance) {
        // Installs the instance that every later Picasso.with call returns; Picasso throws if a
        // singleton already exists, so this has to run once, before the first load.
        Picasso.setSingletonInstance(instance);
    }

    @Override
    public void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ImageView target) {
        // Forwards with no loading resource and, through the next overload, no error resource.
        loadImage(ctx, imgUrl, target, null);
    }

    @Override
    public void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId) {
        loadImage(ctx, imgUrl, target, loadingResourceId, null);
    }

    @Override
    public void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId, @Nullable @DrawableRes Integer errorResourceId) {

        if(imgUrl != null) {
            if (imgUrl.startsWith("tik-iconpack://")) {
                // The icon pack sets the drawable on the ImageView itself, so no placeholder or
                // error resource is applied on this path.
                TikIconPackLoader.getInstance().loadDrawable(imgUrl.replace("tik-iconpack://", ""), target);
            } else {
                String modImgUrl = imgUrl;
                boolean fileUrl = false;

                if (modImgUrl.startsWith(NON_HTTP_PREFIX)) {
                    modImgUrl = "http:" + imgUrl;
                } else if (modImgUrl.startsWith(FILE_PREFIX)) {
                    fileUrl = true;
                }

                TikImageLoaderLogger.log(Log.INFO, LOG_TAG, "Url image loaded: " + modImgUrl);

                RequestCreator creator;
                if(fileUrl) {
                    creator = Picasso.with(ctx).load(new File(modImgUrl));
                } else {
                    creator = Picasso.with(ctx).load(modImgUrl);
                }
                if (loadingResourceId != null) {
                    // Shown while the request runs; the error resource replaces it only if
                    // Picasso's load fails.
                    creator = creator.placeholder(loadingResourceId);
                }

                if (errorResourceId != null) {
                    creator.error(errorResourceId);
                }

                // Starts the asynchronous load; Picasso cancels any earlier request bound to the
                // same ImageView.
                creator.into(target);
            }

        }
        else {
            // case where imgUrl is null
            if(errorResourceId != null) {
                // With no url the error resource wins over the loading resource; with neither, the
                // ImageView keeps whatever it showed before.
                target.setImageDrawable(ContextCompat.getDrawable(ctx, errorResourceId));
            }
            else if(loadingResourceId != null) {
                target.setImageDrawable(ContextCompat.getDrawable(ctx, loadingResourceId));
            }
        }
    }

    @Override
    public void loadImage(@NonNull Context ctx, @Nullable String imgUrl, @NonNull final ITarget target) {

        // Adapts Picasso's Target to ITarget, passing each callback through and dropping where the
        // bitmap came from.
        Target t = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                target.onPrepareLoad(placeHolderDrawable);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                target.onBitmapLoaded(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                target.onBitmapFailed(errorDrawable);
            }
        };

        // to ensure that the callbacks are called properly,
        // we have to call the callbacks manually for tik iconpack ressources
        if(imgUrl != null) {
            if (imgUrl.startsWith("tik-iconpack://")) {
                // The icon pack drawable is fetched synchronously and must be a BitmapDrawable for
                // this cast; onBitmapLoaded is then called at once on the calling thread, and
                // onPrepareLoad is never called on this path.
                BitmapDrawable drawable = (BitmapDrawable) TikIconPackLoader.getInstance().getDrawable(imgUrl.replace("tik-iconpack://", ""), ctx);
                t.onBitmapLoaded(drawable.getBitmap(), Picasso.LoadedFrom.DISK);
            } else {
                String modImgUrl = imgUrl;

                boolean fileUrl = false;

                if (modImgUrl.startsWith(NON_HTTP_PREFIX)) {
                    modImgUrl = "http:" + modImgUrl;
                } else if (modImgUrl.startsWith(FILE_PREFIX)) {
                    fileUrl = true;
                }


                TikImageLoaderLogger.log(Log.INFO, LOG_TAG, "Url image loaded: " + modImgUrl);

                RequestCreator creator;
                if(fileUrl) {
                    creator = Picasso.with(ctx).load(new File(modImgUrl));
                } else {
                    creator = Picasso.with(ctx).load(modImgUrl);
                }
                // Picasso calls back into t when the load finishes; with a null url no ITarget
                // callback fires at all.
                creator.into(t);
            }
        }
    }

    @Override
    public void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target) {
        loadImage(fragment, imgUrl, target, null);
    }

    @Override
    public void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId) {
        loadImage(fragment, imgUrl, target, loadingResourceId, null);
    }

    @Override
    public void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId, @Nullable @DrawableRes Integer errorResourceId) {
        if(imgUrl != null) {
            if (imgUrl.startsWith("tik-iconpack://")) {
                // Same icon-pack path as the Context overload, with the drawable set on the
                // ImageView by the icon pack.
                TikIconPackLoader.getInstance().loadDrawable(imgUrl.replace("tik-iconpack://", ""), target);
            } else {
                String modImgUrl = imgUrl;

                boolean fileUrl = false;

                if (modImgUrl.startsWith(NON_HTTP_PREFIX)) {
                    modImgUrl = "http:" + modImgUrl;
                } else if (modImgUrl.startsWith(FILE_PREFIX)) {
                    fileUrl = true;
                }

                TikImageLoaderLogger.log(Log.INFO, LOG_TAG, "Url image loaded: " + modImgUrl);


                RequestCreator creator;
                if(fileUrl) {
                    // The framework Fragment supplies its Activity as the Picasso context, so it
                    // must be attached to an Activity when this is called.
                    creator = Picasso.with(fragment.getActivity()).load(new File(modImgUrl));
                } else {
                    creator = Picasso.with(fragment.getActivity()).load(modImgUrl);
                }

                if(loadingResourceId != null) {
                    creator = creator.placeholder(loadingResourceId);
                }

                if(errorResourceId != null) {
                    creator.error(errorResourceId);
                }

                creator.into(target);
            }
        }
        else {
            // case where imgUrl is null
            if(errorResourceId != null) {
                target.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), errorResourceId));
            }
            else if(loadingResourceId != null) {
                target.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), loadingResourceId));
            }
        }
    }

    @Override
    public void loadImage(@NonNull Fragment fragment, @Nullable String imgUrl, @NonNull ITarget target) {
        // Forwards to the Context overload with the Fragment's Activity.
        loadImage(fragment.getActivity(), imgUrl, target);
    }

    @Override
    public void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target) {
        loadImage(fragment, imgUrl, target, null);
    }

    @Override
    public void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId) {
        loadImage(fragment, imgUrl, target, loadingResourceId, null);
    }

    @Override
    public void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ImageView target, @Nullable @DrawableRes Integer loadingResourceId, @Nullable @DrawableRes Integer errorResourceId) {
        if(imgUrl != null) {
            if (imgUrl.startsWith("tik-iconpack://")) {
                TikIconPackLoader.getInstance().loadDrawable(imgUrl.replace("tik-iconpack://", ""), target);
            } else {
                String modImgUrl = imgUrl;

                boolean fileUrl = false;

                if (modImgUrl.startsWith(NON_HTTP_PREFIX)) {
                    modImgUrl = "http:" + modImgUrl;
                } else if (modImgUrl.startsWith(FILE_PREFIX)) {
                    fileUrl = true;
                }


                TikImageLoaderLogger.log(Log.INFO, LOG_TAG, "Url image loaded: " + modImgUrl);

                RequestCreator creator;
                if(fileUrl) {
                    // Here the support Fragment's getContext is the Picasso context.
                    creator = Picasso.with(fragment.getContext()).load(new File(modImgUrl));
                } else {
                    creator = Picasso.with(fragment.getContext()).load(modImgUrl);
                }
                if(loadingResourceId != null) {
                    creator = creator.placeholder(loadingResourceId);
                }

                if(errorResourceId != null) {
                    creator.error(errorResourceId);
                }

                creator.into(target);
            }
        }
        else {
            // case where imgUrl is null
            if(errorResourceId != null) {
                target.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), errorResourceId));
            }
            else if(loadingResourceId != null) {
                target.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), loadingResourceId));
            }
        }

    }

    @Override
    public void loadImage(@NonNull android.support.v4.app.Fragment fragment, @Nullable String imgUrl, @NonNull ITarget target) {
        // Forwards to the Context overload with the support Fragment's context.
        loadImage(fragment.getContext(), imgUrl, target);
    }

}
