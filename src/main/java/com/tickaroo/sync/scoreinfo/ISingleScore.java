/*
 * JavaScript-visible write model holding a single int score with no side attached.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ISingleScore extends IWriteModel {
    @JsProperty("score")
    int getScore();

    @JsProperty("score")
    void setScore(int score);
}
