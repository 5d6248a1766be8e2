/*
 * Renders advertisement rows in a RecyclerView. The delegate claims items whose row is an IAdRow,
 * inflates row_ad for them, and hands each row and the screen action delegate to the holder. The
 * holder walks the row's ad stack from index 0 and skips entries that lose their probability draw.
 * It shows the chosen ad as a Facebook AdView in the container, as an HTML page in the WebView, or
 * as a clickable image. AdButler entries are fetched once and cached back into the row's stack,
 * and an unloaded fetch waits up to 2000 ms for tryAgain(). The holder remembers the bound row id,
 * so binding the same row again does nothing until recycle() clears it.
 */
package com.tickaroo.ui.recyclerview.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.tickaroo.apimodel.IAdRow;
import com.tickaroo.apimodel.ad.IAbstractAd;
import com.tickaroo.apimodel.ad.IAdbutlerAd;
import com.tickaroo.apimodel.ad.IFacebookAd;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.apimodel.android.UrlRef;
import com.tickaroo.apimodel.android.ad.AdbutlerAd;
import com.tickaroo.common.config.Tickaroo;
import com.tickaroo.common.config.TikTickerConfig;
import com.tickaroo.common.http.client.TikClient;
import com.tickaroo.common.model.action.ITikScreenActionDelegate;
import com.tickaroo.tiklib.display.TikDimensionConverter;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.R;
import com.tickaroo.ui.model.ads.FetchedAdbutlerAd;
import com.tickaroo.ui.model.ads.TikAdViewClient;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.recyclerview.TikCardViewHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRowAdapterDelegate extends AbstractRowAdapterDelegate<TikScreenItem, TikScreenItem, AdRowAdapterDelegate.AdRowAdapterViewHolder> {


    /**
     * Passed to each holder on bind. It fires the ads' tracking actions and supplies the activity
     * used to open an image ad's redirect link.
     */
    protected ITikScreenActionDelegate screenActionDelegate;

    // region Constructors

    /**
     * Creates a new delegate for an {@link IAdRow}
     *
     * @param activity The activity this delegate is for (Needed for layout inflation)
     * @param screenActionDelegate An implementation of the {@link ITikScreenActionDelegate} interface.
     *                             The delegate is used to trigger the ads' tracking actions
     *                             and to provide the activity for opening ad links.
     */
    public AdRowAdapterDelegate(Activity activity, ITikScreenActionDelegate screenActionDelegate) {
        super(activity);
        this.screenActionDelegate = screenActionDelegate;
    }

    // endregion Constructors

    // region Abstract Methods

    @Override
    protected boolean isForViewType(@NonNull TikScreenItem item, List<TikScreenItem> items, int position) {
        // Matches on the row's runtime type only; the list and the position are not consulted.
        return item.getRow() instanceof IAdRow;
    }

    @NonNull
    @Override
    public AdRowAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new AdRowAdapterViewHolder(inflater.inflate(R.layout.row_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TikScreenItem item,
                                 @NonNull AdRowAdapterViewHolder viewHolder) {
        // The cast relies on isForViewType having matched an IAdRow for this item.
        viewHolder.bindView((IAdRow) item.getRow(), screenActionDelegate);
    }

    // endregion Abstract Methods

    // region View Holder

    public class AdRowAdapterViewHolder extends TikCardViewHolder {

        // region Members

        private String last_id = "";
        /**
         * Views from row_ad: adContainer holds Facebook AdViews, adImage shows image ads and
         * webView shows HTML ads. Each bind path switches between them by visibility.
         */
        private MaterialRippleLayout ripple;
        private FrameLayout adContainer;
        private ImageView adImage;
        private WebView webView;
        /**
         * The AdButler ad this holder is waiting on, or null. It is cleared by the abort timer, by
         * tryAgain() once it rebinds, and by bindView() when a different row arrives.
         */
        private FetchedAdbutlerAd tryAgainAd;
        /**
         * Kept so that a new wait can cancel the previous runnable through ripple.removeCallbacks.
         */
        private Runnable abortTimer;

        // endregion Members

        // region Constructor

        /**
         * Constructs a new AdRowViewHolder and binds the view
         *
         * @param v The view
         */
        public AdRowAdapterViewHolder(View v) {
            super(v);

            ripple = v.findViewById(R.id.ripple);
            adContainer = v.findViewById(R.id.ad_container);
            adImage = v.findViewById(R.id.ad_image);
            webView = v.findViewById(R.id.ad_view);
        }

        // endregion Constructor

        private void bindHTMLAd(String content, int h, boolean isJSON) {
            if (!TikStringUtils.isEmpty(content)) {
                // WebView setup runs once per holder because the ad_initialized tag marks it, so a
                // recycled holder only reloads content.
                if (!"true".equals(webView.getTag(R.id.ad_initialized))) {
                    //WebView is not yet initialized
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Returning true for ACTION_MOVE swallows drags, so the ad page cannot
                            // scroll. Taps and other actions return false and reach the WebView.
                            return (event.getAction() == MotionEvent.ACTION_MOVE); //Consume move events, pass on all others
                        }
                    });
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setWebViewClient(new TikAdViewClient());
                    webView.setTag(R.id.ad_type, ""); //reset to empty string
                    // ad_type and ad_height start as empty and "0", and both are set again each
                    // time HTML body content is loaded below.
                    webView.setTag(R.id.ad_height, "0");
                    webView.setBackgroundColor(Color.TRANSPARENT);
                    webView.setVisibility(View.VISIBLE);
                    webView.setTag(R.id.ad_initialized, "true");
                }

                String body = "";
                String height = String.valueOf(h);
                // In JSON mode, placements.placement_1 supplies body and height. Parsing stops at
                // the first missing key, and whatever was not yet read keeps its default: body
                // stays "" and height stays the value of h. In HTML mode the content itself is the
                // body.
                if (isJSON) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        JSONObject placements = jsonObject.getJSONObject("placements");
                        JSONObject placement_1 = placements.getJSONObject("placement_1");
                        body = placement_1.getString("body");
                        height = placement_1.getString("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    body = content;
                // In HTML mode the body is the raw content, which passed the emptiness check at
                // the top. So in practice the image fallback below is reached from JSON payloads
                // without a body.
                if (TikStringUtils.isNotEmpty(body)) {
                    adImage.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.setTag(R.id.ad_type, "js");
                    webView.setTag(R.id.ad_height, height);
                    // Wraps the snippet in a page with zero padding and margin and a device-width
                    // viewport, so it fills the card instead of rendering at desktop width.
                    body = "<html " +
                            "style=\"padding:0; margin:0;\"" +
                            ">" +
                            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                            "<body style=\"padding:0; margin:0;\">" +
                            body +
                            "</body>" +
                            "</html>";
                    // The base URL gives relative links and scripts in the snippet something to
                    // resolve against.
                    webView.loadDataWithBaseURL("https://www.ads-host.example/", body, "text/html", "UTF-8", null);
                } else {
                    // For the image fallback, the same JSON is read again for image_url and
                    // redirect_url. If image_url is missing, it stays empty and nothing is shown.
                    String imageUrl = "";
                    String redirectUrl = "";
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        JSONObject placements = jsonObject.getJSONObject("placements");
                        JSONObject placement_1 = placements.getJSONObject("placement_1");
                        imageUrl = placement_1.getString("image_url");
                        redirectUrl = placement_1.getString("redirect_url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TikStringUtils.isNotEmpty(imageUrl)) {
                        webView.setVisibility(View.GONE);
                        adImage.setVisibility(View.VISIBLE);
                        final String url = redirectUrl; //make accessible in onClick
                        adImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap opens the redirect URL as an external ref through the
                                // configured ref handler, using the activity from
                                // screenActionDelegate.
                                UrlRef ref = new UrlRef();
                                ref.setIsInternal(false);
                                ref.setUrl(url);
                                TikTickerConfig.getRefHandler()
                                        .handleRef(screenActionDelegate.getActivity(), ref, "", true, null);
                            }
                        });
                        // The height string is taken as dp and converted to pixels, so "250" gives
                        // the image 250 dp of height. If the JSON had no body key, height is still
                        // String.valueOf(h), which the AdButler path passes as 0.
                        adImage.getLayoutParams().height = TikDimensionConverter.dpToPx(adImage.getContext(), Integer.parseInt(height));
                        Tickaroo.getHttpConfig().getImageLoader().loadImage(adImage.getContext(), imageUrl, adImage);
                    }
                }
            }
        }

        /**
         * A loaded payload is rendered at once. Otherwise this holder becomes the fetch's callback
         * and tryAgain() rebinds it. The abort runnable fires after 2000 ms unless a later wait
         * replaces it. Clearing tryAgainAd then turns any later tryAgain() into a no-op.
         */
        private void bindAdButlerAd(final FetchedAdbutlerAd adbutlerAd) {
            if (adbutlerAd.getLoaded()) {
                // Html Ads
                bindHTMLAd(adbutlerAd.getResponse(), 0, true);
            } else {
                // Not loaded yet: wait for the callback, give up after 2 seconds
                tryAgainAd = adbutlerAd;
                adbutlerAd.setCallback(this);
                // An earlier wait's timer would end this wait early.
                ripple.removeCallbacks(abortTimer);
                abortTimer = new Runnable() {
                    @Override
                    public void run() {
                        adbutlerAd.abort();
                        tryAgainAd = null;
                    }
                };
                // Posting on the ripple view runs the abort on the UI thread, where tryAgain()
                // also posts its rebind, so the two run one after the other. Example: a wait
                // started at 0 ms and replaced at 1500 ms now aborts at 3500 ms.
                ripple.postDelayed(abortTimer, 2000);
            }
        }

        @Override
        public void recycle() {
            super.recycle();
            // Clearing the id makes the next bindView() bind even when the same row comes back.
            last_id = "";
            // The loop walks backwards because removeView shifts later children down, and a
            // forward loop that removes would skip the next child. Only AdView children are
            // destroyed and removed.
            for (int i = adContainer.getChildCount() - 1; i >= 0; i--) {
                View child = adContainer.getChildAt(i);
                if (child instanceof AdView) {
                    ((AdView) adContainer.getChildAt(i)).destroy();
                    adContainer.removeView(adContainer.getChildAt(i));
                }
            }
        }

        // region Public Methods

        /**
         * Binds the view
         *
         * @param row The row
         * @param screenActionDelegate Implementation of {@link ITikScreenActionDelegate}
         */
        public void bindView(IAdRow row, ITikScreenActionDelegate screenActionDelegate) {
            // A repeat bind of the row already shown returns early. A list refresh therefore does
            // not redraw probabilities, reload the WebView or fire tracking again.
            if (row == null || last_id.contentEquals(row.get_id())) {
                // Nothing to bind or row already bound
                return;
            }

            last_id = row.get_id();
            // The previous row's pending ad stops waiting, so its fetch callback cannot bind into
            // this row.
            if (tryAgainAd != null) {
                tryAgainAd.abort();
                tryAgainAd = null;
            }

            // Destroys any Facebook banner left from the previous row. These views stay in
            // adContainer until recycle() removes them.
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                View child = adContainer.getChildAt(i);
                if (child instanceof AdView) {
                    ((AdView) adContainer.getChildAt(i)).destroy();
                }
            }

            bindAd(row, 0, screenActionDelegate);
        }

        /**
         * Picks ad i of the stack or a later one. A lost draw recurses to i+1, and a Facebook
         * error does the same from its listener. If the last entry is skipped, the stack is null,
         * or the type matches none of the branches, no ad is bound.
         */
        private void bindAd(IAdRow row, int i, final ITikScreenActionDelegate screenActionDelegate) {
            if (row.getStack() != null) {
                IAbstractAd adStackItem = row.getStack()[i];
                int probability = adStackItem.getProbability();
                // The draw is 0..99. With probability 30, the ad shows on draws 0..29, so 30 of
                // 100 binds. Probability 0 or 100 and above always shows.
                if (probability > 0 && probability < 100 && ((int) (Math.random() * 100)) >= probability) {
                    //Ad should only be displayed on probability% of all requests
                    if ((i < row.getStack().length - 1)) {
                        //There is one more Ad from the stack to try
                        bindAd(row, ++i, screenActionDelegate);
                    }
                } else {
                    // Tracking fires at bind time for AdButler and HTML ads. For Facebook ads it
                    // fires only once the banner has loaded.
                    if (adStackItem instanceof IFacebookAd) {
                        // Facebook Ads
                        bindFacebookAd(row, i, screenActionDelegate);
                    } else if (adStackItem instanceof IAdbutlerAd) {
                        // AdButler
                        if (!(adStackItem instanceof FetchedAdbutlerAd)) {
                            // The first bind wraps the plain AdbutlerAd and starts its payload
                            // fetch with the default client. Storing it back in the row's stack
                            // lets later binds of the same row reuse this fetch instead of
                            // starting another.
                            adStackItem = new FetchedAdbutlerAd((AdbutlerAd) adStackItem);
                            ((FetchedAdbutlerAd) adStackItem).getPayload(TikClient.getDefaultInstance(adContainer.getContext()));
                            IAbstractAd[] newStack = row.getStack();
                            newStack[i] = adStackItem;
                            row.setStack(newStack);
                        }
                        // Binds now if the payload is already loaded; otherwise it starts the 2000
                        // ms wait.
                        bindAdButlerAd((FetchedAdbutlerAd) adStackItem);
                        screenActionDelegate.triggerAction(adStackItem.getTrackable());
                    } else if (adStackItem instanceof IHtmlAd) {
                        //HtmlAds
                        bindHTMLAd(((IHtmlAd) adStackItem).getHtml(), ((IHtmlAd) adStackItem).getHeight(), false);
                        // The HTML ad above is bound in HTML mode with its own height. Its
                        // trackable fires right after, since loadDataWithBaseURL does not wait for
                        // the page to finish.
                        screenActionDelegate.triggerAction(adStackItem.getTrackable());
                    }
                }
            }
        }

        /**
         * Shows one Facebook banner of height 50 in adContainer and hides the WebView and image
         * used by the other ad types.
         */
        private void bindFacebookAd(final IAdRow row, final int i, final ITikScreenActionDelegate screenActionDelegate) {
            adImage.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            final IFacebookAd adStackItem = (IFacebookAd) row.getStack()[i];
            // A new AdView is created on every call, so each fallback or rebind adds another child
            // to adContainer.
            AdView adView = new AdView(adContainer.getContext(), adStackItem.getPlacementId(), AdSize.BANNER_HEIGHT_50);
            adContainer.addView(adView);
            // The listener is attached before loadAd() so that the load result reaches it.
            adView.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.d("ADVIEW", "Failed to load facebook ad. Error: " + adError.getErrorMessage() + ", Code: " + adError.getErrorCode());
                    // On failure the next stack entry is tried, and that entry draws its own
                    // probability again. The failed ad is destroyed afterwards.
                    if ((i < row.getStack().length - 1)) {
                        //There is one more Ad from the stack to try
                        bindAd(row, i + 1, screenActionDelegate);
                    }
                    ad.destroy();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    screenActionDelegate.triggerAction(adStackItem.getTrackable());
                }


                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }
            });

            // Request an ad
            adView.loadAd();
        }

        /**
         * Posting through the ripple view moves the rebind to the UI thread, so callers on any
         * thread can use it. If the wait was aborted or the row was replaced, tryAgainAd is null
         * and nothing happens.
         */
        public void tryAgain() {
            ripple.post(new Runnable() {
                @Override
                public void run() {
                    if (tryAgainAd != null) {
                        bindAdButlerAd(tryAgainAd);
                        // Cleared after the rebind, so a second tryAgain() before the next wait
                        // binds nothing.
                        tryAgainAd = null;
                    }
                }
            });
        }

        // endregion Public Methods

    }

    // endregion View Holder

}
