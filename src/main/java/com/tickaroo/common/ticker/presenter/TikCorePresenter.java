/*
 * Loads screens for an MVP LCE view over RxJava and sends tracking events. refresh, loadMetaInfo,
 * loadMore and get each strip one leading slash from a non-empty url and ask ITickarooApi for an
 * Observable of IScreen. They pass it to loadAdditionalInfo, which maps each screen through the
 * shared merge function, seeded with the caller's old screen model, into a TikScreenModel.
 * subscribe wraps the stream in TikRetryTransformer before the base presenter delivers it to the
 * view. track stamps device and session ids on an event, logs it and posts it without waiting for
 * the result.
 */
package com.tickaroo.common.ticker.presenter;

import com.ralvilix.appkit.rx.presenter.CBLceRxPresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.common.model.IUIEventWrapper;
import com.tickaroo.tiklib.string.TikStringUtils;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;
import com.tickaroo.ui.rx.core.TikRetryTransformer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

public class TikCorePresenter<V extends MvpLceView<TikScreenModel>> extends CBLceRxPresenter<V, TikScreenModel> implements ITikRefreshPresenter {

    private static final String TRACKING_LOG_TAG = "TikTracking";

    protected ITickarooApi tickarooApi;
    /**
     * One merge function per presenter, reused by every load; it holds the old screen model set by
     * the latest loadAdditionalInfo call, and each mapped screen merges against that model.
     */
    protected TikScreenToScreenModelMergeFunc screenMergeFunc;
    protected String trackInfo;

    public TikCorePresenter(final ITickarooApi tickarooApi) {
        this.tickarooApi = tickarooApi;
        this.screenMergeFunc = new TikScreenToScreenModelMergeFunc();
        this.screenMergeFunc.setHasFooter(false);
    }

    public void setTrackInfo(String trackInfo) {
        this.trackInfo = trackInfo;
    }


    @Override
    public void refresh(String url, TikScreenModel oldScreenModel, boolean autoRefresh) {

        // A url that TikStringUtils.isNotEmpty rejects starts no request and leaves the view
        // untouched.
        if (TikStringUtils.isNotEmpty(url)) {
            // Example: "/ticker/5" becomes "ticker/5"; only one leading slash is removed.
            String transformedUrl = url.startsWith("/") ? url.substring(1) : url;

            loadAdditionalInfo(oldScreenModel, tickarooApi.refresh(transformedUrl, autoRefresh), true);
        }

    }

    public void loadMetaInfo(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            String transformedUrl = url.startsWith("/") ? url.substring(1) : url;
            loadAdditionalInfo(oldScreenModel, tickarooApi.getTickerMetaInfo(transformedUrl), true);
        }
    }

    public void loadMore(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            String transformedUrl = url.startsWith("/") ? url.substring(1) : url;
            loadAdditionalInfo(oldScreenModel, tickarooApi.loadMore(transformedUrl), true);
        }
    }

    public void get(String url, TikScreenModel oldScreenModel) {
        if (TikStringUtils.isNotEmpty(url)) {
            String transformedUrl = url.startsWith("/") ? url.substring(1) : url;
            loadAdditionalInfo(oldScreenModel, tickarooApi.get(transformedUrl), true);
        }
    }


    public void track(IEvent trackEvent) {
        trackEvent.setDeviceId(TikTrackConfig.getDeviceId());
        trackEvent.setSessionId(TikTrackConfig.getSessionId());



        TikTrackConfig.log(trackEvent);

        // The request runs asynchronously and failures are ignored, so a lost tracking event is
        // neither retried nor reported.
        tickarooApi.sendTracking(trackEvent, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // close the received body so the connection is released
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    protected void loadAdditionalInfo(TikScreenModel oldScreenModel, Observable<IScreen> observable, boolean pullToRefresh) {
        // Must be set before the map runs, because the merge function reads the old model when
        // each IScreen arrives; all four loaders pass pullToRefresh as true.
        screenMergeFunc.setOldScreenModel(oldScreenModel);
        subscribe(applyRetryTransformer(observable.map(screenMergeFunc)), pullToRefresh);
    }

    protected <T> Observable<T> applyRetryTransformer(Observable<T> observables) {
        return observables.compose(new TikRetryTransformer<T>(10, 10));
    }

    @Override
    public void subscribe(Observable<TikScreenModel> observable, boolean pullToRefresh) {
        // Every stream handed to the base presenter goes through TikRetryTransformer first,
        // including streams that subclasses subscribe directly.
        super.subscribe(applyRetryTransformer(observable), pullToRefresh);
    }

    public void didInteract(IUIEventWrapper wrapper, IApiObject parent) {

    }

}
