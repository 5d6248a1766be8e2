package com.tickaroo.rubik.mvp;

import com.tickaroo.apimodel.IScreen;
import com.tickaroo.ui.model.screen.TikScreenModel;
import com.tickaroo.ui.rx.TikScreenToScreenModelMergeFunc;

import rx.Observable;

/**
 * Turns a screen from rubik into the screen model the views show.
 */
public class TikScreenUtils {

    /**
     * Emits the screen merged by the given function (into its old model, if one is set).
     */
    public static Observable<TikScreenModel> getScreenObservable(TikScreenToScreenModelMergeFunc mergeFunc, IScreen screen) {
        return Observable.just(screen).map(mergeFunc);
    }
}
