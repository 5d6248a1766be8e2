package com.tickaroo.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.tickaroo.ui.slideshow.adapter.SlideshowAdapter;
import com.tickaroo.ui.slideshow.animator.Animator;
import com.tickaroo.ui.slideshow.animator.FadeAnimator;

import java.lang.ref.WeakReference;

/**
 * Loops through adapter images, switching between two stacked ImageViews. While one image is
 * shown, the next one is loaded. It appears only once it has loaded and the display time has
 * passed.
 */
public class TikSlideshow extends FrameLayout {

    /**
     * Indicates playback in forward direction.
     */
    public static final int PLAY_DIRECTION_FORWARD = 1;
    /**
     * Indicates playback in backward direction.
     */
    public static final int PLAY_DIRECTION_BACKWARD = 0;

    /**
     * Static scale type array to convert between int and enum values
     */
    private final static ScaleType[] sScaleTypeArray = {
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE,
    };

    /**
     * The imageview in the front or the imageview in the back, depending on which one is faded
     */
    private ImageView image1;
    private ImageView image2;

    /**
     * The presenter for loading Images
     */
    private SlideshowPresenter presenter;

    /**
     * The adapter for the slideshow
     */
    private SlideshowAdapter<?> adapter;

    /**
     * This one stores the next adapter index to be fetched from adapter
     */
    private int nextAdapterIndex = -1;

    /**
     * The current animator instance
     */
    private Animator animator = new FadeAnimator();

    /**
     * The currently displayed image
     */
    private ImageView current;

    /**
     * If the slideshow should play forward or backward
     */
    private int playDirection = PLAY_DIRECTION_FORWARD;

    /**
     * Flag boolean which indicates if the slideshow is currently restoring its instance state.
     */
    private boolean restoringInstanceState = false;

    /**
     * Flag which indicates if the slideshow should start automatically when attached to a window
     */
    private boolean autostart;

    public TikSlideshow(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public TikSlideshow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public TikSlideshow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(21)
    public TikSlideshow(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyle, defStyleRes);
    }

    /**
     * Inits two ImageViews to fade in / out and keeps a reference to the one which
     * contains the current image on screen.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        presenter = new SlideshowPresenter(getContext(), this);
        image1 = createImageView();
        image2 = createImageView();
        // Starting with image2 as current means the first displayImage puts its bitmap into
        // image1, which is still hidden.
        current = image2;

        image1.setVisibility(GONE);

        addView(image1);
        addView(image2);

        // Default scaletype
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // Display time in ms, used when no XML attribute sets it.
        int displayTime = 3500;
        // Created from code, autostart defaults to false. Inflated from XML without tss_autostart,
        // it defaults to true (see below).
        autostart = false;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, com.tickaroo.ui.slideshow.R.styleable.TikSlideshow, defStyle, defStyleRes);
            int scaleTypeId = a.getInt(com.tickaroo.ui.slideshow.R.styleable.TikSlideshow_tss_scaleType, -1);
            if (scaleTypeId >= 0) {
                // The tss_scaleType value is used as an index into sScaleTypeArray, so the array
                // order must match the attribute's values. -1 means unset.
                scaleType = sScaleTypeArray[scaleTypeId];

            }
            displayTime = a.getInteger(com.tickaroo.ui.slideshow.R.styleable.TikSlideshow_tss_displayTime, displayTime);
            autostart = a.getBoolean(com.tickaroo.ui.slideshow.R.styleable.TikSlideshow_tss_autostart, true);
            a.recycle();

        }

        setScaleType(scaleType);
        setDisplayTime(displayTime);
    }


    /**
     * This method creates the two imageviews with a viewgroup layoutParams os (MATCH_PARENT, MATCH_PARENT) (width and height) margins 0,0,0,0
     * (left,top,right,bottom)
     *
     * @return imageView
     */
    private ImageView createImageView() {
        ImageView imageView = new ImageView(this.getContext());

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    /**
     * If set to true, the slideshow will automatically be started as soon the view gets added to a window in {@link #onAttachedToWindow()}.
     *
     * @param autostart active for auto-, deactive for manual start.
     */
    public void setAutostart(boolean autostart) {
        this.autostart = autostart;
    }

    /**
     * Starts playing the slidehshow
     */
    public void start() {
        if (!presenter.running && adapter.getItemCount() > 0) {
            // With forward play, the -1 step cancels the +1 in next(), so loading resumes at
            // nextAdapterIndex. From the initial -1 with 5 items: -1 → -2 → 4, then next() gives
            // 0. Calling start while running does nothing.
            adjustNextAdapterIndex(PLAY_DIRECTION_FORWARD == playDirection ? -1 : 1);
            // false: even the first image waits for the display time before it is shown.
            nextInPlayDirection(false);
        }
    }

    /**
     * @return true if the slideshow is currently playing.
     */
    public boolean isPlaying() {
        return presenter != null && presenter.running;
    }

    /**
     * Stops the slideshow
     */
    public void stop() {
        presenter.stop();
    }

    /**
     * Sets the adapter
     *
     * @param adapter The SliedeshowAdapter to be used for the slideshow
     */
    public void setAdapter(SlideshowAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Sets the animator for the transition.
     *
     * @param animator the animator to set, <em>must be nonnull</em>.
     */
    public void setAnimator(Animator animator) {
        if (animator == null) throw new NullPointerException("Animator can not be null");
        this.animator = animator;
    }

    /**
     * Selects the next image to show
     */
    private void next(boolean displayImageImmediately) {
        if (adapter == null) throw new NullPointerException("SlideshowAdapter is null");
        // With zero items there is nothing to show.
        if (adapter.getItemCount() == 0) return;
        // Wraps to 0 after the last item.
        nextAdapterIndex = (nextAdapterIndex + 1) % adapter.getItemCount();
        load(displayImageImmediately);
    }

    /**
     * Moves the next adapter index by the given number of steps, wrapping to the last item if it becomes negative
     */
    private void adjustNextAdapterIndex(int stepsForward) {
        // Java's % keeps the dividend's sign, so a negative sum stays negative and is mapped to
        // the last item. Example: -2 % 5 = -2, which becomes 4.
        nextAdapterIndex = (nextAdapterIndex + stepsForward) % adapter.getItemCount();
        if (nextAdapterIndex < 0) {
            nextAdapterIndex = adapter.getItemCount() - 1;
        }
    }

    /**
     * Selects the previous image to show
     */
    private void previous(boolean displayImageImmediately) {
        if (adapter == null) throw new NullPointerException("SlideshowAdapter is null");
        if (adapter.getItemCount() == 0) return;
        nextAdapterIndex--;
        if (nextAdapterIndex < 0) nextAdapterIndex = adapter.getItemCount() - 1;
        load(displayImageImmediately);
    }

    public void setPlayDirection(int playDirection) {
        this.playDirection = playDirection;
    }

    /**
     * Loads the next image based on the playDirection.
     */
    private void nextInPlayDirection() {
        nextInPlayDirection(true);
    }

    /**
     * Loads the next image based on the playDirection, with extra flag to define if the image should immediately been shown or not
     */
    private void nextInPlayDirection(boolean displayImageImmediately) {
        if (playDirection == PLAY_DIRECTION_FORWARD) {
            next(displayImageImmediately);
        } else {
            previous(displayImageImmediately);
        }
    }

    /**
     * Loads the current image with the Presenter
     */
    private void load(boolean displayImageImmediately) {
        // type 0: the adapter items are resource ids, otherwise uri strings
        if (adapter.getType() == 0) {
            // The casts throw ClassCastException when an item does not match the adapter's type.
            presenter.load((Integer) adapter.getItem(nextAdapterIndex), displayImageImmediately);
        } else {
            presenter.load((String) adapter.getItem(nextAdapterIndex), displayImageImmediately);
        }
    }

    /**
     * Is being called by the presenter if the current image has been loaded. It makes a transition effect between the two imageviews
     *
     * @param bitmap The bitmap to display
     */
    void displayImage(Bitmap bitmap) {
        ImageView old = current;
        if (current == image1) {
            current = image2;
        } else {
            current = image1;
        }

        // Clearing both views first ends a transition from the previous swap that may still be
        // running.
        image1.clearAnimation();
        image2.clearAnimation();
        current.setImageBitmap(bitmap);

        // While restoring state, the swap is instant: the new view is shown on top and the old one
        // hidden.
        if (restoringInstanceState || animator == null) {
            current.setVisibility(VISIBLE);
            current.bringToFront();
            old.setVisibility(GONE);
            restoringInstanceState = false;
        } else {
            animator.animate(current, old);
        }
        // Starts loading the following image at once. Because displayImmediately is false, it
        // appears only after the display time. This call keeps the show looping.
        nextInPlayDirection(false);
    }

    /**
     * @param scaleType normal ImageView ScaleType (minus the matrix type)
     */
    public void setScaleType(ScaleType scaleType) {
        image1.setScaleType(scaleType);
        image2.setScaleType(scaleType);
    }

    /**
     * Sets the display time of a single image in the slideshow
     *
     * @param time time in ms
     */
    public void setDisplayTime(long time) {
        presenter.setDisplayTime(time);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending display timer and drops the presenter's view reference and handler.
        presenter.onViewDestroyed();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.onViewAttached(this);
        // Autostart shows the first image as soon as it loads, with no display-time wait.
        if (autostart)
            nextInPlayDirection(true);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState saveState = new SavedState(parcelable);
        saveState.nextAdapterIndex = nextAdapterIndex;
        saveState.playDirection = playDirection;
        saveState.autostart = autostart;
        return saveState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            // Any foreign state is ignored. The superclass gets an empty state and the fields keep
            // their values.
            super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        } else {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.autostart = savedState.autostart;
            this.nextAdapterIndex = savedState.nextAdapterIndex;
            this.playDirection = savedState.playDirection;
            if (playDirection == PLAY_DIRECTION_FORWARD) {
                // The saved index already points one past the shown image, because the next one
                // was being preloaded. Stepping back 2 makes the next load show the same image
                // again. Example with 5 items, image 4 shown: saved 0, -2 → 3, and next() loads 4.
                this.nextAdapterIndex -= 2;
                if (nextAdapterIndex < 0) nextAdapterIndex = adapter.getItemCount() + nextAdapterIndex;
            } else {
                // Mirror of the forward case. Example with 5 items, image 1 shown: saved 0, +2 →
                // 2, and previous() loads 1.
                this.nextAdapterIndex += 2;
                if (adapter.getItemCount() > 0) nextAdapterIndex %= adapter.getItemCount();
            }

            // The next displayImage then swaps without animation and resets this flag.
            restoringInstanceState = true;
        }
    }

    /**
     * Wrapper for state changes in a slideshow
     */
    private static class SavedState extends BaseSavedState {
        int nextAdapterIndex;
        int playDirection;
        boolean autostart;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            nextAdapterIndex = in.readInt();
            playDirection = in.readInt();
            autostart = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(nextAdapterIndex);
            out.writeInt(playDirection);
            out.writeInt(autostart ? 1 : 0);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * Class which contains the most logic of the slideshow.
     * Uses Glide to download and load the images.
     */
    static class SlideshowPresenter {

        /**
         * The glide requestmanager
         */
        private RequestManager glideRequestManager;

        /**
         * The view reference to inform the view about the download of the bitmaps
         */
        private WeakReference<TikSlideshow> view;

        /**
         * The handler which delays the display of a loaded bitmap until the display time has passed
         */
        private Handler handler = new Handler();

        /**
         * The miliseconds, the bitmap will be visible before the next bitmap will be displayed
         */
        private long displayTime;

        /**
         * Boolean to check if the display time will be fired
         */
        private boolean displayTimeExceeded;

        /**
         * The bitmap which has been loaded by glide
         */
        private Bitmap loadedBitmap = null;

        /**
         * Checks if the slideshow is currently running / downloading
         */
        private boolean running = false;

        /**
         * A simple runnable which will be started after the miliseconds specified in the presenter
         * If this runnable is not been removed from the handler, the displayTimeExceeded boolean will be set to true
         */
        private Runnable displayTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // A display needs both the timer and the load. Whichever of them finishes second
                // triggers it.
                displayTimeExceeded = true;
                checkIfShouldDisplay();
            }
        };

        /**
         * The actual glide target which will be informed about the states of the image loading
         */
        private Target glideTarget = new SimpleTarget<GlideBitmapDrawable>() {
            @Override
            public void onResourceReady(GlideBitmapDrawable glideBitmapDrawable, GlideAnimation animation) {
                // The bitmap alone is shown only if the timer has already fired.
                loadedBitmap = glideBitmapDrawable.getBitmap();
                checkIfShouldDisplay();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // A failed load skips to the next item in play direction, which then shows without
                // waiting for the display time.
                if (view != null && view.get() != null) {
                    // skip to the next image in play direction
                    view.get().nextInPlayDirection(true);
                }
            }
        };

        SlideshowPresenter(Context context, TikSlideshow view) {
            glideRequestManager = Glide.with(context);
            // The weak reference keeps pending Glide and handler callbacks from holding on to the
            // view.
            this.view = new WeakReference<TikSlideshow>(view);
        }

        /**
         * Sets the display time for the slideshow.
         *
         * @param time display time
         */
        void setDisplayTime(long time) {
            displayTime = time;
        }

        /**
         * Loads an image from the resources
         *
         * @param resId id of the resource
         */
        void load(int resId, boolean displayImmediately) {
            prepareForNextLoading(displayImmediately);
            loadImage(glideRequestManager.load(resId));
        }

        /**
         * Loads an image from an uri
         *
         * @param url uri of the image
         */
        void load(String url, boolean displayImmediately) {
            prepareForNextLoading(displayImmediately);
            loadImage(glideRequestManager.load(url));
        }

        /**
         * Loads an image from a generic load method in Glide.
         *
         * @param genericDrawableRequestBuilder The request for a resource id or an uri string.
         */
        private void loadImage(DrawableTypeRequest genericDrawableRequestBuilder) {
            genericDrawableRequestBuilder.into(glideTarget);
        }

        /**
         * Prepares for the next loading. Sets the displayTimeExceeded boolean to true or false, depending on the displayImmediately boolean.
         * Plus removes possible busy callbacks in the handler
         */
        private void prepareForNextLoading(boolean displayImmediately) {
            // stop() runs first. It removes a pending timer and drops the previous bitmap, so a
            // timer from the last image cannot show this one early.
            stop();
            running = true;
            if (displayImmediately) {
                // Immediate display: the timer counts as passed, so the image appears as soon as
                // Glide delivers it.
                displayTimeExceeded = true;
            } else if (handler != null && displayTimeRunnable != null) {
                // handler is null after onViewDestroyed. In that case no timer is posted.
                handler.postDelayed(displayTimeRunnable, displayTime);
            }
        }

        /**
         * Checks if everything is set to display the bitmap.
         * This method can be called from Glide / SimpleTarget and from the time out for stopping the "idle" display.
         */
        private void checkIfShouldDisplay() {
            // Results arriving after onViewDestroyed, or after the view was collected, are
            // dropped.
            if (view == null || view.get() == null) return;

            if (loadedBitmap != null && displayTimeExceeded) {
                view.get().displayImage(loadedBitmap);
            }
        }

        /**
         * Method which can be called by the Slideshow if the view gets destroyed. This gives the possibility for the presenter to be garbage collected.
         */
        void onViewDestroyed() {
            stop();
            view.clear();
            view = null;
            handler = null;
        }

        /**
         * Restores the view reference and handler when the view is attached to a window again.
         */
        private void onViewAttached(TikSlideshow view) {
            this.view = new WeakReference<TikSlideshow>(view);
            if (handler == null) handler = new Handler();
        }

        /**
         * Cancels all laopding and displaying
         */
        void stop() {
            if (handler != null && displayTimeRunnable != null) {
                handler.removeCallbacks(displayTimeRunnable);
            }
            // Clearing these means a display needs a fresh load and, unless shown immediately, a
            // fresh timer.
            loadedBitmap = null;
            displayTimeExceeded = false;
            running = false;
        }
    }

}
