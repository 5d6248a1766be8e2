/*
 * Batch model, delivered in lists to BatchesListener and held by IBatchList, carrying its games,
 * need_sync and force_sync flags, an int updated_at, int min and max values, a version string and
 * an _id.
 */
package com.tickaroo.sync;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;

@JsType
public interface IBatch extends IWriteModel {
    @JsProperty("need_sync")
    boolean getNeedSync();

    @JsProperty("need_sync")
    void setNeedSync(boolean need_sync);

    @JsProperty("force_sync")
    boolean getForceSync();

    @JsProperty("force_sync")
    void setForceSync(boolean force_sync);

    /**
     * games holds full IGame models, not their ids.
     */
    @JsProperty("games")
    IGame[] getGames();

    @JsProperty("games")
    void setGames(IGame[] games);

    @JsProperty("updated_at")
    int getUpdatedAt();

    @JsProperty("updated_at")
    void setUpdatedAt(int updated_at);

    @JsProperty("max")
    int getMax();

    @JsProperty("max")
    void setMax(int max);

    @JsProperty("min")
    int getMin();

    @JsProperty("min")
    void setMin(int min);

    /**
     * version is stored as a string, not as a number.
     */
    @JsProperty("version")
    String getVersion();

    @JsProperty("version")
    void setVersion(String version);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
