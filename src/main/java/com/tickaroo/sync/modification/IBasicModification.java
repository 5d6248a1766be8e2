/*
 * Common modification fields visible to JavaScript: the modification's own _id and _seq, an
 * upstream id, the base and upstream_base ints, and the creation time as an int. It also holds
 * request context strings for the app id, geo IP, locale and user agent.
 */
package com.tickaroo.sync.modification;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IBasicModification extends IWriteModel {
    @JsProperty("user_agent")
    String getUserAgent();

    @JsProperty("user_agent")
    void setUserAgent(String userAgent);

    @JsProperty("user_locale")
    String getUserLocale();

    @JsProperty("user_locale")
    void setUserLocale(String userLocale);

    @JsProperty("geo_ip")
    String getGeoIp();

    @JsProperty("geo_ip")
    void setGeoIp(String geoIp);

    @JsProperty("app_id")
    String getAppId();

    @JsProperty("app_id")
    void setAppId(String appId);

    @JsProperty("created_at")
    int getCreatedAt();

    @JsProperty("created_at")
    void setCreatedAt(int createdAt);

    /**
     * get_seq and set_seq keep the underscore of the _seq property in their names, as get_id and
     * set_id do for _id.
     */
    @JsProperty("_seq")
    int get_seq();

    @JsProperty("_seq")
    void set_seq(int _seq);

    @JsProperty("upstream_base")
    int getUpstreamBase();

    @JsProperty("upstream_base")
    void setUpstreamBase(int upstreamBase);

    @JsProperty("base")
    int getBase();

    @JsProperty("base")
    void setBase(int base);

    @JsProperty("upstream_id")
    String getUpstreamId();

    @JsProperty("upstream_id")
    void setUpstreamId(String upstreamId);

    @JsProperty("_id")
    String get_id();

    @JsProperty("_id")
    void set_id(String _id);
}
