/*
 * Drives an LCE view from an RxJava observable. subscribe shows loading, cancels any earlier
 * subscription, and then subscribes with work on the io scheduler and delivery on the main thread.
 * Each item goes to setData. Completion shows content and an error shows the error; both then
 * release the subscriber. The single subscriber field is the state shared by these methods, and
 * every view call first checks isViewAttached, so events that arrive while no view is attached are
 * dropped.
 */
package com.ralvilix.appkit.rx.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.ralvilix.appkit.rx.CBAndroidSchedulerTransformer;

import rx.Observable;
import rx.Subscriber;

/**
 * A Mosby LCE presenter that runs an observable off the main thread and shows its items on the view:
 * loading, then data, then content on completion or the error.
 */
public class CBLceRxPresenter<V extends MvpLceView<M>, M> extends MvpBasePresenter<V> {

    /**
     * The live subscription, or null once it has completed, failed or been replaced. At most one
     * is kept at a time.
     */
    protected Subscriber<M> subscriber;

    public void subscribe(Observable<M> observable, final boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showLoading(pullToRefresh);
        }
        // Cancels a load that is still running, so its late items or errors cannot overwrite what
        // the new load shows.
        unsubscribe();
        subscriber = new Subscriber<M>() {
            @Override
            public void onCompleted() {
                CBLceRxPresenter.this.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                CBLceRxPresenter.this.onError(e, pullToRefresh);
            }

            @Override
            public void onNext(M m) {
                CBLceRxPresenter.this.onNext(m);
            }
        };
        observable.compose(new CBAndroidSchedulerTransformer<M>()).subscribe(subscriber);
    }

    protected void unsubscribe() {
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscriber = null;
    }

    protected void onCompleted() {
        if (isViewAttached()) {
            getView().showContent();
        }
        unsubscribe();
    }

    protected void onError(Throwable e, boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().showError(e, pullToRefresh);
        }
        unsubscribe();
    }

    protected void onNext(M data) {
        if (isViewAttached()) {
            getView().setData(data);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // With a retained instance the load keeps running across detach. Its later events only
        // reach a view if one is attached again.
        if (!retainInstance) {
            unsubscribe();
        }
    }
}
