/*
 * Base analytics event that the other event types in this package extend. It holds client, device
 * and session ids, a timestamp split into ts and ts_ms, and user-agent location, locale and
 * referer strings. A separate group of ingest_ properties follows the same pattern.
 */
package com.tickaroo.apimodel.analytics;

import com.google.gwt.core.client.js.JsProperty;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IApiObject;
import com.tickaroo.sharedmodel.IModel;

@JsType
public interface IEvent extends IApiObject, IModel {

  @JsProperty("client_id")
  String getClientId();

  @JsProperty("client_id")
  void setClientId(String clientId);

  @JsProperty("device_id")
  String getDeviceId();

  @JsProperty("device_id")
  void setDeviceId(String deviceId);

  @JsProperty("session_id")
  String getSessionId();

  @JsProperty("session_id")
  void setSessionId(String sessionId);

  /**
   * Both timestamp parts are Java ints and are declared as separate properties. Nothing here
   * derives ts_ms from ts or the other way round.
   */
  @JsProperty("ts")
  int getTs();

  @JsProperty("ts")
  void setTs(int ts);

  @JsProperty("ts_ms")
  int getTsMs();

  @JsProperty("ts_ms")
  void setTsMs(int tsMs);

  @JsProperty("ua_location")
  String getUaLocation();

  @JsProperty("ua_location")
  void setUaLocation(String uaLocation);

  @JsProperty("ua_locale")
  String getUaLocale();

  @JsProperty("ua_locale")
  void setUaLocale(String uaLocale);

  @JsProperty("ua_referer")
  String getUaReferer();

  @JsProperty("ua_referer")
  void setUaReferer(String uaReferer);

  /**
   * The ingest_ group mirrors the ts, ts_ms and referer properties and adds a user agent string.
   * This interface only declares these properties and sets none of them.
   */
  @JsProperty("ingest_ts")
  int getIngestTs();

  @JsProperty("ingest_ts")
  void setIngestTs(int ingestTs);

  @JsProperty("ingest_ts_ms")
  int getIngestTsMs();

  @JsProperty("ingest_ts_ms")
  void setIngestTsMs(int ingestTsMs);

  @JsProperty("ingest_referer")
  String getIngestReferer();

  @JsProperty("ingest_referer")
  void setIngestReferer(String ingestReferer);

  @JsProperty("ingest_useragent")
  String getIngestUseragent();

  @JsProperty("ingest_useragent")
  void setIngestUseragent(String ingestUseragent);
}
