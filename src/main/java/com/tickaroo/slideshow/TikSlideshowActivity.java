/*
 * Android activity that builds a slideshow view, then fills it from one of two sources chosen by
 * an intent flag: in reporter mode a screen provider pushes screens through resetScreen and
 * updateScreen, otherwise one RxJava request fetches the screen on an io thread and delivers it on
 * the main thread. Both paths end in show, which flattens the rows into image urls. onDestroy
 * releases whichever source was started and stops the slideshow.
 */
package com.tickaroo.slideshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEventRow;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IReporterMediaSlideshowRef;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.ISlideshowRow;
import com.tickaroo.apimodel.android.ReporterMediaSlideshowRef;
import com.tickaroo.common.http.api.TickarooApiProvider;
import com.tickaroo.rubik.TikRubik;
import com.tickaroo.rubik.ui.screen.IScreenProvider;
import com.tickaroo.rubik.ui.screen.client.ISlideshowScreenPresenter;
import com.tickaroo.ui.R;
import com.tickaroo.ui.TikSlideshow;
import com.tickaroo.ui.slideshow.adapter.UriSlideshowAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Shows the images of a slideshow ref: loads the slideshow screen from the server and cycles through its images
 * (image rows, media rows, the media of event rows), starting at the given media item. In reporter mode the
 * media are those of the game on this device: rubik's slideshow screen builds them from the sync engine.
 */
public class TikSlideshowActivity extends AppCompatActivity implements ISlideshowScreenPresenter<IScreen> {

    /**
     * The keys are private, so getStartIntent is the one way to fill these extras; onCreate reads
     * them back under the same names.
     */
    private static final String EXTRA_REF_ID = "slideshow_ref_id";
    private static final String EXTRA_REF_TYPE = "slideshow_ref_type";
    private static final String EXTRA_REPORTER_MODE = "slideshow_reporter_mode";
    private static final String EXTRA_MEDIA_ID = "slideshow_media_id";
    private static final String EXTRA_TITLE = "slideshow_title";

    private TikSlideshow slideshow;
    /**
     * Set only on the network path and null in reporter mode, so onDestroy checks it before
     * unsubscribing.
     */
    private Subscription subscription;
    private IScreenProvider<ISlideshowScreenPresenter<IScreen>> provider;

    /**
     * refType, mediaId and title may be null: onCreate skips a null title, and a null media id
     * starts the slideshow at the first image.
     */
    public static Intent getStartIntent(Context context, String refId, String refType, boolean reporterMode, String mediaId, String title) {
        return new Intent(context, TikSlideshowActivity.class)
                .putExtra(EXTRA_REF_ID, refId)
                .putExtra(EXTRA_REF_TYPE, refType)
                .putExtra(EXTRA_REPORTER_MODE, reporterMode)
                .putExtra(EXTRA_MEDIA_ID, mediaId)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slideshow = new TikSlideshow(this);
        slideshow.setBackgroundColor(Color.BLACK);
        setContentView(slideshow);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // Reporter mode builds a slideshow ref and lets the screen provider call back into this
        // presenter; the return skips the network request, so only one source feeds show.
        if (getIntent().getBooleanExtra(EXTRA_REPORTER_MODE, false)) {
            IReporterMediaSlideshowRef ref = new ReporterMediaSlideshowRef();
            ref.setRefid(getIntent().getStringExtra(EXTRA_REF_ID));
            ref.setReftype(getIntent().getStringExtra(EXTRA_REF_TYPE));
            ref.setMediaId(getIntent().getStringExtra(EXTRA_MEDIA_ID));
            provider = (IScreenProvider) TikRubik.getSingleton().getUiFactory().defaultScreenProvider(ref);
            // Starting with this as presenter means resetScreen and updateScreen arrive here, each
            // redrawing the whole slideshow.
            provider.startUpdatingScreen(this);
            return;
        }
        // Network path: fetch on an io thread, observe on the main thread because show touches the
        // view; on error only a toast appears and the view stays empty.
        subscription = TickarooApiProvider.getSingleton(this)
                .getSlideshow(getIntent().getStringExtra(EXTRA_REF_ID), getIntent().getStringExtra(EXTRA_REF_TYPE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IScreen>() {
                    @Override
                    public void call(IScreen screen) {
                        show(screen);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(TikSlideshowActivity.this, R.string.tik_slideshow_error, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Collects one url per image in row order: media and event rows add each item's preview, image
     * rows their image url, slideshow rows their url, other rows nothing; start records the
     * position of the item whose id equals the requested media id.
     */
    private void show(IScreen screen) {
        List<String> urls = new ArrayList<>();
        int start = 0;
        String mediaId = getIntent().getStringExtra(EXTRA_MEDIA_ID);
        if (screen.getItems() != null) {
            for (IAbstractRow row : screen.getItems()) {
                // A null array here sends the row on to the image and slideshow checks below.
                IRowMediaItem[] media = row instanceof IMediaRow ? ((IMediaRow) row).getItems()
                        : row instanceof IEventRow ? ((IEventRow) row).getMedia() : null;
                if (media != null) {
                    for (IRowMediaItem item : media) {
                        if (mediaId != null && mediaId.equals(item.get_id())) {
                            // If ids repeat, the last match wins, since start is overwritten on
                            // each hit.
                            start = urls.size();
                        }
                        urls.add(item.getPreview());
                    }
                } else if (row instanceof IImageRow && ((IImageRow) row).getImage() != null) {
                    if (mediaId != null && mediaId.equals(row.get_id())) {
                        start = urls.size();
                    }
                    urls.add(((IImageRow) row).getImage().getImageUrl());
                } else if (row instanceof ISlideshowRow && ((ISlideshowRow) row).getUrl() != null) {
                    if (mediaId != null && mediaId.equals(row.get_id())) {
                        start = urls.size();
                    }
                    urls.add(((ISlideshowRow) row).getUrl());
                }
            }
        }
        // the adapter starts at the first url: rotate the list so that the chosen item comes first
        List<String> ordered = new ArrayList<>(urls.subList(start, urls.size()));
        // Example: urls a, b, c, d with start 2 give c, d, a, b; with no match start stays 0 and
        // the order is unchanged.
        ordered.addAll(urls.subList(0, start));
        if (!ordered.isEmpty()) {
            slideshow.setAdapter(new UriSlideshowAdapter(ordered.toArray(new String[ordered.size()])));
            slideshow.start();
        }
    }

    @Override
    public void resetScreen(IScreen screen) {
        show(screen);
    }

    @Override
    public void updateScreen(IScreen screen) {
        // Treated like a reset: the passed screen is rebuilt from scratch rather than merged, so
        // it must hold every row to show.
        show(screen);
    }

    /**
     * This view has no navigation or actions, so both calls are ignored.
     */
    @Override
    public void navigateToRef(IAbstractRef ref) {
    }

    @Override
    public void triggerAction(IAbstractAction action) {
    }

    /**
     * Shown as a toast; the activity stays open with whatever it already displayed.
     */
    @Override
    public void showFatalError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late result from reaching show after the activity is gone; at most
        // one of the two sources is set.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (provider != null) {
            provider.stopUpdatingScreen();
        }
        slideshow.stop();
        super.onDestroy();
    }
}
