/*
 * Exposes the upstream_id string to JavaScript through one getter and setter pair sharing that
 * key.
 */
package com.tickaroo.sync.upstream;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.sync.IWriteModel;

@JsType
public interface IAbstractUpstream extends IWriteModel {
    @JsProperty("upstream_id")
    String getUpstreamId();

    @JsProperty("upstream_id")
    void setUpstreamId(String in_upstreamid);
}
