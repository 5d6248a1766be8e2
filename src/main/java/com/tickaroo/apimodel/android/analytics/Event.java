package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IEvent;
import com.tickaroo.apimodel.android.ApiObject;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base analytics event. It holds the client, device and session ids, two pairs of int timestamps,
 * and user agent and ingest details. Subclasses repeat these fields in their own parse, write,
 * copy, compare and map methods instead of calling the ones here. A change to a field here must be
 * repeated in each subclass.
 */
public class Event extends ApiObject implements IParsableModel, IEvent {
    public static final long serialVersionUID = 0L;

    /**
     * The name of this type on the api
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::Event";

    protected String clientId;
    protected String deviceId;
    protected String sessionId;
    protected int ts;
    protected int tsMs;
    protected String uaLocation;
    protected String uaLocale;
    protected String uaReferer;
    protected int ingestTs;
    protected int ingestTsMs;
    protected String ingestReferer;
    protected String ingestUseragent;


    /**
     * Creates a new instance with the typed property _type filled
     */
    public Event() {
        // Sets the type name written as _type. A subclass constructor runs after this and replaces
        // it with its own name.
        _type = TypeName;
    }



    /**
     * Returns the value of the field client_id from this object
     *
     * @return The clientId from this object
     */
    @Override
    public String getClientId() {
        return clientId;
    }

    /**
     * Sets the field client_id on this object
     *
     * @param clientId The new clientId for this object
     */
    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns the value of the field device_id from this object
     *
     * @return The deviceId from this object
     */
    @Override
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Sets the field device_id on this object
     *
     * @param deviceId The new deviceId for this object
     */
    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the value of the field session_id from this object
     *
     * @return The sessionId from this object
     */
    @Override
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the field session_id on this object
     *
     * @param sessionId The new sessionId for this object
     */
    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the value of the field ts from this object
     *
     * @return The ts from this object
     */
    @Override
    public int getTs() {
        return ts;
    }

    /**
     * Sets the field ts on this object
     *
     * @param ts The new ts for this object
     */
    @Override
    public void setTs(int ts) {
        this.ts = ts;
    }

    /**
     * Returns the value of the field ts_ms from this object
     *
     * @return The tsMs from this object
     */
    @Override
    public int getTsMs() {
        return tsMs;
    }

    /**
     * Sets the field ts_ms on this object
     *
     * @param tsMs The new tsMs for this object
     */
    @Override
    public void setTsMs(int tsMs) {
        this.tsMs = tsMs;
    }

    /**
     * Returns the value of the field ua_location from this object
     *
     * @return The uaLocation from this object
     */
    @Override
    public String getUaLocation() {
        return uaLocation;
    }

    /**
     * Sets the field ua_location on this object
     *
     * @param uaLocation The new uaLocation for this object
     */
    @Override
    public void setUaLocation(String uaLocation) {
        this.uaLocation = uaLocation;
    }

    /**
     * Returns the value of the field ua_locale from this object
     *
     * @return The uaLocale from this object
     */
    @Override
    public String getUaLocale() {
        return uaLocale;
    }

    /**
     * Sets the field ua_locale on this object
     *
     * @param uaLocale The new uaLocale for this object
     */
    @Override
    public void setUaLocale(String uaLocale) {
        this.uaLocale = uaLocale;
    }

    /**
     * Returns the value of the field ua_referer from this object
     *
     * @return The uaReferer from this object
     */
    @Override
    public String getUaReferer() {
        return uaReferer;
    }

    /**
     * Sets the field ua_referer on this object
     *
     * @param uaReferer The new uaReferer for this object
     */
    @Override
    public void setUaReferer(String uaReferer) {
        this.uaReferer = uaReferer;
    }

    /**
     * Returns the value of the field ingest_ts from this object
     *
     * @return The ingestTs from this object
     */
    @Override
    public int getIngestTs() {
        return ingestTs;
    }

    /**
     * Sets the field ingest_ts on this object
     *
     * @param ingestTs The new ingestTs for this object
     */
    @Override
    public void setIngestTs(int ingestTs) {
        this.ingestTs = ingestTs;
    }

    /**
     * Returns the value of the field ingest_ts_ms from this object
     *
     * @return The ingestTsMs from this object
     */
    @Override
    public int getIngestTsMs() {
        return ingestTsMs;
    }

    /**
     * Sets the field ingest_ts_ms on this object
     *
     * @param ingestTsMs The new ingestTsMs for this object
     */
    @Override
    public void setIngestTsMs(int ingestTsMs) {
        this.ingestTsMs = ingestTsMs;
    }

    /**
     * Returns the value of the field ingest_referer from this object
     *
     * @return The ingestReferer from this object
     */
    @Override
    public String getIngestReferer() {
        return ingestReferer;
    }

    /**
     * Sets the field ingest_referer on this object
     *
     * @param ingestReferer The new ingestReferer for this object
     */
    @Override
    public void setIngestReferer(String ingestReferer) {
        this.ingestReferer = ingestReferer;
    }

    /**
     * Returns the value of the field ingest_useragent from this object
     *
     * @return The ingestUseragent from this object
     */
    @Override
    public String getIngestUseragent() {
        return ingestUseragent;
    }

    /**
     * Sets the field ingest_useragent on this object
     *
     * @param ingestUseragent The new ingestUseragent for this object
     */
    @Override
    public void setIngestUseragent(String ingestUseragent) {
        this.ingestUseragent = ingestUseragent;
    }


    /**
     * Applies the parsed fields in list order on top of the current values. A field missing from
     * the list keeps its present value, and a name given twice keeps the last value. An unknown
     * name, including any subclass field, throws only when strict is true; otherwise it is
     * skipped.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                // _type is taken from the input as given. It can therefore differ from TypeName,
                // and later writing, copying and comparing use the parsed value.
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
                // The four timestamp fields are ints. A field absent from the input stays 0, or
                // keeps the value it held before this call.
                case "ts":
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
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::Event");
                    }
                    break;
            }
        }
    }

    /**
     * Writes the fields in a fixed order. Null strings are left out entirely. The four int fields
     * are always written, so an unset timestamp appears as 0 rather than being omitted. For any
     * field name in the switch of updateJsonAttributes, parsing this output fills the same field
     * again.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        if (this._type != null) {
            generator.writeStringField("_type", this._type);
        }
        if (this.clientId != null) {
            generator.writeStringField("client_id", this.clientId);
        }
        if (this.deviceId != null) {
            generator.writeStringField("device_id", this.deviceId);
        }
        if (this.sessionId != null) {
            generator.writeStringField("session_id", this.sessionId);
        }
        generator.writeNumberField("ts", this.ts);
        generator.writeNumberField("ts_ms", this.tsMs);
        if (this.uaLocation != null) {
            generator.writeStringField("ua_location", this.uaLocation);
        }
        if (this.uaLocale != null) {
            generator.writeStringField("ua_locale", this.uaLocale);
        }
        if (this.uaReferer != null) {
            generator.writeStringField("ua_referer", this.uaReferer);
        }
        generator.writeNumberField("ingest_ts", this.ingestTs);
        generator.writeNumberField("ingest_ts_ms", this.ingestTsMs);
        if (this.ingestReferer != null) {
            generator.writeStringField("ingest_referer", this.ingestReferer);
        }
        if (this.ingestUseragent != null) {
            generator.writeStringField("ingest_useragent", this.ingestUseragent);
        }
    }

    /**
     * Creates a copy from this object
     *
     * @return The deep copy from this object
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Always creates an Event. A subclass that does not override this method gets back an
        // Event without its own fields, though _type still carries the subclass name.
        Event copyObj = new Event();
        // _type is copied rather than left at the constructor's value, so a parsed object with
        // another type name keeps that name in its copy.
        copyObj.set_type(this._type);
        // Strings are the same references as in this object, and the ints are copied by value.
        copyObj.setClientId(this.clientId);
        copyObj.setDeviceId(this.deviceId);
        copyObj.setSessionId(this.sessionId);
        copyObj.setTs(this.ts);
        copyObj.setTsMs(this.tsMs);
        copyObj.setUaLocation(this.uaLocation);
        copyObj.setUaLocale(this.uaLocale);
        copyObj.setUaReferer(this.uaReferer);
        copyObj.setIngestTs(this.ingestTs);
        copyObj.setIngestTsMs(this.ingestTsMs);
        copyObj.setIngestReferer(this.ingestReferer);
        copyObj.setIngestUseragent(this.ingestUseragent);
        return (T) copyObj;
    }

    /**
     * Checks two Event are equal
     *
     * @param obj The object to check
     * @return isEqual
     */
    @Override
    public boolean isEqualToObject(Object obj) {
        // Accepts obj only when it is an instance of this object's runtime class or a subclass of
        // it, and compares only the fields declared here. Called on an Event, a subclass instance
        // can therefore pass this check. It still fails at _type unless both type names were set
        // to the same value. Called on a subclass, a plain Event never passes.
        if (this == obj)
            return true;
        if (!getClass().isInstance(obj)) {
            return false;
        }
        Event o = (Event) obj;
        String leftValue = null;
        String rightValue = null;
        leftValue = this._type;
        rightValue = o._type;
        // Two nulls count as equal. A null on this side against a value fails here. A value
        // against null fails in the next check, because String.equals returns false for null.
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValue = this.clientId;
        rightValue = o.clientId;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValue = this.deviceId;
        rightValue = o.deviceId;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValue = this.sessionId;
        rightValue = o.sessionId;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        // The int fields are compared by value, so two unset timestamps (both 0) are equal.
        int leftValueInt = 0;
        int rightValueInt = 0;
        leftValueInt = this.ts;
        rightValueInt = o.ts;
        if (leftValueInt != rightValueInt) {
            return false;
        }
        leftValueInt = this.tsMs;
        rightValueInt = o.tsMs;
        if (leftValueInt != rightValueInt) {
            return false;
        }
        leftValue = this.uaLocation;
        rightValue = o.uaLocation;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValue = this.uaLocale;
        rightValue = o.uaLocale;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValue = this.uaReferer;
        rightValue = o.uaReferer;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValueInt = this.ingestTs;
        rightValueInt = o.ingestTs;
        if (leftValueInt != rightValueInt) {
            return false;
        }
        leftValueInt = this.ingestTsMs;
        rightValueInt = o.ingestTsMs;
        if (leftValueInt != rightValueInt) {
            return false;
        }
        leftValue = this.ingestReferer;
        rightValue = o.ingestReferer;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        leftValue = this.ingestUseragent;
        rightValue = o.ingestUseragent;
        if (leftValue == null && rightValue != null) {
            return false;
        }
        if (leftValue != null && !leftValue.equals(rightValue)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new HashMap on each call, so key order is not defined. Null strings are left out,
     * as in writeJsonAttributes. The four int fields are boxed and always present, even when 0.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        if (this._type != null) {
            map.put("_type", this._type);
        }
        if (this.clientId != null) {
            map.put("client_id", this.clientId);
        }
        if (this.deviceId != null) {
            map.put("device_id", this.deviceId);
        }
        if (this.sessionId != null) {
            map.put("session_id", this.sessionId);
        }
        map.put("ts", new Integer(this.ts));
        map.put("ts_ms", new Integer(this.tsMs));
        if (this.uaLocation != null) {
            map.put("ua_location", this.uaLocation);
        }
        if (this.uaLocale != null) {
            map.put("ua_locale", this.uaLocale);
        }
        if (this.uaReferer != null) {
            map.put("ua_referer", this.uaReferer);
        }
        map.put("ingest_ts", new Integer(this.ingestTs));
        map.put("ingest_ts_ms", new Integer(this.ingestTsMs));
        if (this.ingestReferer != null) {
            map.put("ingest_referer", this.ingestReferer);
        }
        if (this.ingestUseragent != null) {
            map.put("ingest_useragent", this.ingestUseragent);
        }
        return map;
    }
}
