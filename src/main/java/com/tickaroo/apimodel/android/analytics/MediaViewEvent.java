/*
 * Models a media-view analytics event that adds ticker id, media id, subtype and load reason to
 * the fields it inherits from Event (client, device and session ids, timestamps, user-agent and
 * ingest data). The same values travel four ways: in from named parsed fields, out to a
 * JsonGenerator, into a field-by-field copy, and into a map of plain values, plus an equality
 * check. Every path uses the same snake_case keys and the same field order. A new field therefore
 * has to be added to all five methods. Strings and the load reason are dropped when null; the four
 * int timestamps are always present.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IMediaViewEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaViewEvent extends Event implements IParsableModel, IMediaViewEvent {

  /**
   * Assigned to _type by the constructor and used in the unknown-field error message of
   * updateJsonAttributes.
   */
  public static final String TypeName = "Tik::ApiModel::Analytics::MediaViewEvent";

  protected String tickerId;
  protected String mediaId;
  protected String subtype;
  /**
   * Crosses JSON as a string: it is read through LoadReason.fromInternalValue and written through
   * getInternalValue.
   */
  protected LoadReason loadreason;

  public static final long serialVersionUID = 0L;

  public MediaViewEvent() {
    super();
    _type = TypeName;
  }

  public String getTickerId() {
    return tickerId;
  }

  public void setTickerId(String input) {
    tickerId = input;
  }

  public String getMediaId() {
    return mediaId;
  }

  public void setMediaId(String input) {
    mediaId = input;
  }

  public String getSubtype() {
    return subtype;
  }

  public void setSubtype(String input) {
    subtype = input;
  }

  public LoadReason getLoadreason() {
    return loadreason;
  }

  public void setLoadreason(LoadReason input) {
    loadreason = input;
  }

  /**
   * Each field is matched by its JSON key and written to the inherited or own member of the same
   * meaning. Later duplicates overwrite earlier ones. Unknown keys are ignored unless
   * enforceAttributeErrors is true; in that case an IOException is thrown, and the fields already
   * handled in this call keep their new values.
   */
  public void updateJsonAttributes(List<ParsedField> fields, boolean enforceAttributeErrors) throws IOException {

    for (ParsedField field : fields) { 
      switch(field.name) {
        case "_type":
          this._type = field.stringValue;
          break;
        case "client_id":
          this.clientId = field.stringValue;
          break;
        case "device_id":
          this.deviceId = field.stringValue;
          break;
        case "session_id":
          this.sessionId = field.stringValue;
          break;
        case "ts":
          // The four timestamp keys (ts, ts_ms, ingest_ts, ingest_ts_ms) read field.intValue;
          // every other key reads field.stringValue.
          this.ts = field.intValue;
          break;
        case "ts_ms":
          this.tsMs = field.intValue;
          break;
        case "ua_location":
          this.uaLocation = field.stringValue;
          break;
        case "ua_locale":
          this.uaLocale = field.stringValue;
          break;
        case "ua_referer":
          this.uaReferer = field.stringValue;
          break;
        case "ingest_ts":
          this.ingestTs = field.intValue;
          break;
        case "ingest_ts_ms":
          this.ingestTsMs = field.intValue;
          break;
        case "ingest_referer":
          this.ingestReferer = field.stringValue;
          break;
        case "ingest_useragent":
          this.ingestUseragent = field.stringValue;
          break;
        case "ticker_id":
          this.tickerId = field.stringValue;
          break;
        case "media_id":
          this.mediaId = field.stringValue;
          break;
        case "subtype":
          this.subtype = field.stringValue;
          break;
        case "loadreason":
          // Turns the wire string back into a LoadReason. It is the inverse of the
          // getInternalValue call used by writeJsonAttributes and primitiveAttributesMap.
          this.loadreason = LoadReason.fromInternalValue(field.stringValue);
          break;
        default:
          if (enforceAttributeErrors) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }

      }
    }

  }

  /**
   * Writes name/value pairs only, so the caller must already have opened a JSON object on jgen.
   * String and LoadReason members are skipped when null. Keys come out in a fixed order: _type,
   * the inherited fields, then the four own fields.
   */
  public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
    if (_type != null) {
      jgen.writeStringField("_type", _type);
    }
    if (clientId != null) {
      jgen.writeStringField("client_id", clientId);
    }
    if (deviceId != null) {
      jgen.writeStringField("device_id", deviceId);
    }
    if (sessionId != null) {
      jgen.writeStringField("session_id", sessionId);
    }
    // The timestamps are primitive ints with no null state, so they are written on every call,
    // even when never set.
    jgen.writeNumberField("ts", ts);
    jgen.writeNumberField("ts_ms", tsMs);
    if (uaLocation != null) {
      jgen.writeStringField("ua_location", uaLocation);
    }
    if (uaLocale != null) {
      jgen.writeStringField("ua_locale", uaLocale);
    }
    if (uaReferer != null) {
      jgen.writeStringField("ua_referer", uaReferer);
    }
    // Written unconditionally, like ts and ts_ms above.
    jgen.writeNumberField("ingest_ts", ingestTs);
    jgen.writeNumberField("ingest_ts_ms", ingestTsMs);
    if (ingestReferer != null) {
      jgen.writeStringField("ingest_referer", ingestReferer);
    }
    if (ingestUseragent != null) {
      jgen.writeStringField("ingest_useragent", ingestUseragent);
    }
    if (tickerId != null) {
      jgen.writeStringField("ticker_id", tickerId);
    }
    if (mediaId != null) {
      jgen.writeStringField("media_id", mediaId);
    }
    if (subtype != null) {
      jgen.writeStringField("subtype", subtype);
    }
    if (loadreason != null) {
      // Emitted as its internal string, so updateJsonAttributes can rebuild it through
      // fromInternalValue.
      jgen.writeStringField("loadreason", loadreason.getInternalValue());
    }

  }

  /**
   * Copies every member through its setter, using the same member list as writeJsonAttributes. No
   * member holds an array or nested model, so each value is simply assigned: immutable Strings,
   * ints, and the same LoadReason reference.
   */
  public <T extends IModel> T deepCopy() {
    MediaViewEvent copyObj = new MediaViewEvent();
    // Overwrites the TypeName set by the new object's constructor with this object's _type,
    // including null.
    copyObj.set_type(_type);
    copyObj.setClientId(clientId);
    copyObj.setDeviceId(deviceId);
    copyObj.setSessionId(sessionId);
    copyObj.setTs(ts);
    copyObj.setTsMs(tsMs);
    copyObj.setUaLocation(uaLocation);
    copyObj.setUaLocale(uaLocale);
    copyObj.setUaReferer(uaReferer);
    copyObj.setIngestTs(ingestTs);
    copyObj.setIngestTsMs(ingestTsMs);
    copyObj.setIngestReferer(ingestReferer);
    copyObj.setIngestUseragent(ingestUseragent);
    copyObj.setTickerId(tickerId);
    copyObj.setMediaId(mediaId);
    copyObj.setSubtype(subtype);
    copyObj.setLoadreason(loadreason);

    return (T) copyObj;
  }

  /**
   * Accepts obj only when it is an instance of this object's class, which includes subclasses. The
   * members are then checked one by one in the same order as writeJsonAttributes, nested so that
   * the first mismatch sets result to false and skips every later check. For example, two events
   * that differ only in mediaId pass all checks up to media_id and then return false.
   */
  public boolean isEqualToObject(Object obj) {
    boolean result = true;
    if (this == obj) {
      return true;
    }
    if (!getClass().isInstance(obj)) {
      result = false;
    } else {
      MediaViewEvent model = (MediaViewEvent) obj;
      String field_type_val = _type;
      String model_type_val = model._type;
      // A null here against a non-null there is a mismatch. A non-null here against a null there
      // fails through equals(null), and two nulls pass. Each String member below follows the same
      // pattern.
      if (field_type_val == null && model_type_val != null) {
          result = false;
      } else if (field_type_val != null && !field_type_val.equals(model_type_val)) {
        result = false;
      } else {
        String field_clientId_val = clientId;
        String model_clientId_val = model.clientId;
        if (field_clientId_val == null && model_clientId_val != null) {
            result = false;
        } else if (field_clientId_val != null && !field_clientId_val.equals(model_clientId_val)) {
          result = false;
        } else {
          String field_deviceId_val = deviceId;
          String model_deviceId_val = model.deviceId;
          if (field_deviceId_val == null && model_deviceId_val != null) {
              result = false;
          } else if (field_deviceId_val != null && !field_deviceId_val.equals(model_deviceId_val)) {
            result = false;
          } else {
            String field_sessionId_val = sessionId;
            String model_sessionId_val = model.sessionId;
            if (field_sessionId_val == null && model_sessionId_val != null) {
                result = false;
            } else if (field_sessionId_val != null && !field_sessionId_val.equals(model_sessionId_val)) {
              result = false;
            } else {
              int field_ts_val = ts;
              int model_ts_val = model.ts;
              // Int members are compared by value with !=.
              if (field_ts_val != model_ts_val) {
                result = false;
              } else {
                int field_tsMs_val = tsMs;
                int model_tsMs_val = model.tsMs;
                if (field_tsMs_val != model_tsMs_val) {
                  result = false;
                } else {
                  String field_uaLocation_val = uaLocation;
                  String model_uaLocation_val = model.uaLocation;
                  if (field_uaLocation_val == null && model_uaLocation_val != null) {
                      result = false;
                  } else if (field_uaLocation_val != null && !field_uaLocation_val.equals(model_uaLocation_val)) {
                    result = false;
                  } else {
                    String field_uaLocale_val = uaLocale;
                    String model_uaLocale_val = model.uaLocale;
                    if (field_uaLocale_val == null && model_uaLocale_val != null) {
                        result = false;
                    } else if (field_uaLocale_val != null && !field_uaLocale_val.equals(model_uaLocale_val)) {
                      result = false;
                    } else {
                      String field_uaReferer_val = uaReferer;
                      String model_uaReferer_val = model.uaReferer;
                      if (field_uaReferer_val == null && model_uaReferer_val != null) {
                          result = false;
                      } else if (field_uaReferer_val != null && !field_uaReferer_val.equals(model_uaReferer_val)) {
                        result = false;
                      } else {
                        int field_ingestTs_val = ingestTs;
                        int model_ingestTs_val = model.ingestTs;
                        if (field_ingestTs_val != model_ingestTs_val) {
                          result = false;
                        } else {
                          int field_ingestTsMs_val = ingestTsMs;
                          int model_ingestTsMs_val = model.ingestTsMs;
                          if (field_ingestTsMs_val != model_ingestTsMs_val) {
                            result = false;
                          } else {
                            String field_ingestReferer_val = ingestReferer;
                            String model_ingestReferer_val = model.ingestReferer;
                            if (field_ingestReferer_val == null && model_ingestReferer_val != null) {
                                result = false;
                            } else if (field_ingestReferer_val != null && !field_ingestReferer_val.equals(model_ingestReferer_val)) {
                              result = false;
                            } else {
                              String field_ingestUseragent_val = ingestUseragent;
                              String model_ingestUseragent_val = model.ingestUseragent;
                              if (field_ingestUseragent_val == null && model_ingestUseragent_val != null) {
                                  result = false;
                              } else if (field_ingestUseragent_val != null && !field_ingestUseragent_val.equals(model_ingestUseragent_val)) {
                                result = false;
                              } else {
                                String field_tickerId_val = tickerId;
                                String model_tickerId_val = model.tickerId;
                                if (field_tickerId_val == null && model_tickerId_val != null) {
                                    result = false;
                                } else if (field_tickerId_val != null && !field_tickerId_val.equals(model_tickerId_val)) {
                                  result = false;
                                } else {
                                  String field_mediaId_val = mediaId;
                                  String model_mediaId_val = model.mediaId;
                                  if (field_mediaId_val == null && model_mediaId_val != null) {
                                      result = false;
                                  } else if (field_mediaId_val != null && !field_mediaId_val.equals(model_mediaId_val)) {
                                    result = false;
                                  } else {
                                    String field_subtype_val = subtype;
                                    String model_subtype_val = model.subtype;
                                    if (field_subtype_val == null && model_subtype_val != null) {
                                        result = false;
                                    } else if (field_subtype_val != null && !field_subtype_val.equals(model_subtype_val)) {
                                      result = false;
                                    } else {
                                      LoadReason field_loadreason_val = loadreason;
                                      LoadReason model_loadreason_val = model.loadreason;
                                      // Compared by reference with !=, so both sides must hold the
                                      // same LoadReason object, or both be null, to count as
                                      // equal.
                                      if (field_loadreason_val != model_loadreason_val) {
                                        result = false;
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Uses the same keys and null rules as writeJsonAttributes, so the map mirrors the JSON object
   * field for field. A fresh HashMap is built on each call, and changing it does not touch the
   * event.
   */
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> result = new HashMap<String, Object>();
    if (_type != null) {
      result.put("_type", _type);
    }
    if (clientId != null) {
      result.put("client_id", clientId);
    }
    if (deviceId != null) {
      result.put("device_id", deviceId);
    }
    if (sessionId != null) {
      result.put("session_id", sessionId);
    }
    // Timestamps are boxed into Integer and always present, even when never set.
    result.put("ts", new Integer(ts));
    result.put("ts_ms", new Integer(tsMs));
    if (uaLocation != null) {
      result.put("ua_location", uaLocation);
    }
    if (uaLocale != null) {
      result.put("ua_locale", uaLocale);
    }
    if (uaReferer != null) {
      result.put("ua_referer", uaReferer);
    }
    result.put("ingest_ts", new Integer(ingestTs));
    result.put("ingest_ts_ms", new Integer(ingestTsMs));
    if (ingestReferer != null) {
      result.put("ingest_referer", ingestReferer);
    }
    if (ingestUseragent != null) {
      result.put("ingest_useragent", ingestUseragent);
    }
    if (tickerId != null) {
      result.put("ticker_id", tickerId);
    }
    if (mediaId != null) {
      result.put("media_id", mediaId);
    }
    if (subtype != null) {
      result.put("subtype", subtype);
    }
    if (loadreason != null) {
      // Stores the internal string rather than the LoadReason itself, matching the JSON form.
      result.put("loadreason", loadreason.getInternalValue());
    }

    return result;
  }

}
