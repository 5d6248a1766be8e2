/*
 * Implements the retry with retryWhen. Each error of the source is paired with an attempt number
 * from 1 to maxRetries + 1. For each pair, either a timer is returned, which resubscribes after
 * delaySeconds, or the error is emitted to end the chain.
 */
package com.tickaroo.ui.rx.core;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Resubscribes a failing observable up to maxRetries times, waiting delaySeconds between tries; the last error is
 * passed on.
 */
public class TikRetryTransformer<T> implements Observable.Transformer<T, T> {

    private final int maxRetries;
    private final int delaySeconds;

    public TikRetryTransformer(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                // With maxRetries 2, the first and second errors start timers and the third,
                // numbered 3, is passed on; with 0, the first error is passed on at once.
                return errors.zipWith(Observable.range(1, maxRetries + 1), new Func2<Throwable, Integer, Object[]>() {
                    @Override
                    public Object[] call(Throwable error, Integer attempt) {
                        return new Object[]{error, attempt};
                    }
                }).flatMap(new Func1<Object[], Observable<?>>() {
                    @Override
                    public Observable<?> call(Object[] errorAndAttempt) {
                        if ((Integer) errorAndAttempt[1] > maxRetries) {
                            return Observable.error((Throwable) errorAndAttempt[0]);
                        }
                        // The timer's single item is what triggers the resubscription.
                        return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                    }
                });
            }
        });
    }
}
