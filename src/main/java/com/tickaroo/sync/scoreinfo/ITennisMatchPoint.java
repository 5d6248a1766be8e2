/*
 * JavaScript-visible model of one tennis point: the point outcome, two faults as fault1 and
 * fault2, and the opponent, all as strings whose allowed values the interface leaves open.
 */
package com.tickaroo.sync.scoreinfo;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface ITennisMatchPoint extends IWriteModel {
    @JsProperty("fault2")
    String getFault2();

    @JsProperty("fault2")
    void setFault2(String fault2);

    @JsProperty("fault1")
    String getFault1();

    @JsProperty("fault1")
    void setFault1(String fault1);

    @JsProperty("point")
    String getPoint();

    @JsProperty("point")
    void setPoint(String point);

    @JsProperty("opponent")
    String getOpponent();

    @JsProperty("opponent")
    void setOpponent(String opponent);
}
