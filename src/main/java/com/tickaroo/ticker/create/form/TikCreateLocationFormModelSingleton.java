/*
 * Holds one lazily created shared instance that stores a single form model through a setter and
 * getter until it is replaced.
 */
package com.tickaroo.ticker.create.form;

import com.tickaroo.rubik.mvp.form.TikFormModel;

public class TikCreateLocationFormModelSingleton {

    private static TikCreateLocationFormModelSingleton instance;
    /**
     * Null until setLoactionFormModel is called.
     */
    private TikFormModel loactionFormModel;

    private TikCreateLocationFormModelSingleton() {
    }


    public static TikCreateLocationFormModelSingleton getInstance() {
        // The instance is created on the first call and reused after that.
        if (instance == null) {
            instance = new TikCreateLocationFormModelSingleton();
        }
        return instance;
    }


    public void setLoactionFormModel(TikFormModel stringTikFormModel) {
        loactionFormModel = stringTikFormModel;
    }

    public TikFormModel getLoactionFormModel() {
        return loactionFormModel;
    }
}
