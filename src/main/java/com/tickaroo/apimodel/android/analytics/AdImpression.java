/*
 * Holds an analytics event model that adds an ad type string and a nested IAbstractRef to the
 * client, device, session, time, user agent and ingest fields inherited from Event.
 * updateJsonAttributes maps snake_case JSON keys such as "client_id" onto those camelCase fields,
 * and writeJsonAttributes and primitiveAttributesMap write the same keys back out. deepCopy and
 * isEqualToObject repeat the same field list, so the five methods must be kept in step when a
 * field is added or renamed.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.analytics.IAdImpression;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdImpression extends Event implements IParsableModel, IAdImpression {
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::Analytics::AdImpression";

    protected String adType;
    /**
     * Unlike the plain string fields, ref is a nested model: it is parsed as an object, written
     * through FastJsonParser, deep copied only when it is an IModel, and compared with its own
     * isEqualToObject.
     */
    protected IAbstractRef ref;

    public AdImpression() {
        _type = TypeName;
    }


    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public IAbstractRef getRef() {
        return ref;
    }

    public void setRef(IAbstractRef ref) {
        this.ref = ref;
    }

    /**
     * Each entry sets the field for its key, so a key listed twice ends with the last value and a
     * missing key keeps what was there. With strict true an unknown key throws IOException, but
     * only after all entries before it were applied; with strict false it is skipped.
     */
    public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean strict) throws IOException {
        for (ParsedField field : parsedAttributes) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    continue;

                case "client_id":
                    clientId = field.stringValue;
                    continue;

                case "device_id":
                    deviceId = field.stringValue;
                    continue;

                case "session_id":
                    sessionId = field.stringValue;
                    continue;

                // All four timestamp keys read intValue, so they are held as int on this model,
                // whatever width the incoming JSON number had.
                case "ts":
                    ts = field.intValue;
                    continue;

                case "ts_ms":
                    tsMs = field.intValue;
                    continue;

                case "ua_location":
                    uaLocation = field.stringValue;
                    continue;

                case "ua_locale":
                    uaLocale = field.stringValue;
                    continue;

                case "ua_referer":
                    uaReferer = field.stringValue;
                    continue;

                case "ingest_ts":
                    ingestTs = field.intValue;
                    continue;

                case "ingest_ts_ms":
                    ingestTsMs = field.intValue;
                    continue;

                case "ingest_referer":
                    ingestReferer = field.stringValue;
                    continue;

                case "ingest_useragent":
                    ingestUseragent = field.stringValue;
                    continue;

                case "ad_type":
                    adType = field.stringValue;
                    continue;

                case "ref":
                    // The cast throws ClassCastException if the parsed object is not an
                    // IAbstractRef; null clears ref.
                    ref = (IAbstractRef) field.objectValue;
                    continue;

                default:
                    if (!strict) continue;
                    throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::AdImpression");
            }
        }
    }

    /**
     * Writes fields into a JSON object the caller has already started. Null strings and a null ref
     * are left out, while the four int timestamps are always written, so an unset ts appears as
     * "ts": 0.
     */
    public void writeJsonAttributes(JsonGenerator json) throws IOException {
        if(_type != null) {
            json.writeStringField("_type", _type);
        }

        if(clientId != null) {
            json.writeStringField("client_id", this.clientId);
        }

        if(deviceId != null) {
            json.writeStringField("device_id", this.deviceId);
        }

        if(sessionId != null) {
            json.writeStringField("session_id", this.sessionId);
        }
        // No null check here because ts and tsMs are primitives.
        json.writeNumberField("ts", this.ts);
        json.writeNumberField("ts_ms", this.tsMs);

        if(uaLocation != null) {
            json.writeStringField("ua_location", this.uaLocation);
        }

        if(uaLocale != null) {
            json.writeStringField("ua_locale", this.uaLocale);
        }

        if(uaReferer != null) {
            json.writeStringField("ua_referer", this.uaReferer);
        }
        json.writeNumberField("ingest_ts", this.ingestTs);
        json.writeNumberField("ingest_ts_ms", this.ingestTsMs);

        if(ingestReferer != null) {
            json.writeStringField("ingest_referer", this.ingestReferer);
        }

        if(ingestUseragent != null) {
            json.writeStringField("ingest_useragent", this.ingestUseragent);
        }

        if(adType != null) {
            json.writeStringField("ad_type", this.adType);
        }

        if(this.ref != null) {
            json.writeFieldName("ref");
            FastJsonParser.serializeObject(json, ref);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        AdImpression copyObj = new AdImpression();

        // Every scalar is copied through its setter, including a null _type that replaces the
        // constructor's default tag.
        copyObj.set_type(this._type);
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
        copyObj.setAdType(this.adType);

        IAbstractRef currentRef = this.ref;
        if(currentRef != null) {
            // Only a ref that is also an IModel is deep copied; any other ref leaves the copy's
            // ref null rather than pointing at the same instance.
            if(currentRef instanceof IModel) {
                copyObj.setRef((IAbstractRef)((IModel)currentRef).deepCopy());
            }
        }

        // Unchecked cast: asking for a T that AdImpression does not extend fails with
        // ClassCastException at the caller.
        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) {
            return false;
        }

        AdImpression other = (AdImpression) o;

        boolean eq = true;

        // These two locals are reused for every String field below, each block reassigning both
        // before its null-safe comparison.
        String value;
        String otherValue;

        value = this._type;
        otherValue = other._type;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.clientId;
        otherValue = other.clientId;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.deviceId;
        otherValue = other.deviceId;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.sessionId;
        otherValue = other.sessionId;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        // Primitive fields compare with !=, so 0 and an unset value are indistinguishable.
        if(this.ts != other.ts) {
            eq = false;
        }

        if(this.tsMs != other.tsMs) {
            eq = false;
        }

        value = this.uaLocation;
        otherValue = other.uaLocation;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.uaLocale;
        otherValue = other.uaLocale;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.uaReferer;
        otherValue = other.uaReferer;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        if(this.ingestTs != other.ingestTs) {
            eq = false;
        }

        if(this.ingestTsMs != other.ingestTsMs) {
            eq = false;
        }

        value = this.ingestReferer;
        otherValue = other.ingestReferer;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.ingestUseragent;
        otherValue = other.ingestUseragent;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        value = this.adType;
        otherValue = other.adType;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        // A null ref on this side equals only a null ref on the other; a non-null ref handles a
        // null other inside its own isEqualToObject.
        IAbstractRef refValue = this.ref;
        IAbstractRef otherRefValue = other.ref;
        if(refValue == null && otherRefValue != null){
            eq = false;
        } else if(refValue != null && !refValue.isEqualToObject(otherRefValue)) {
            eq = false;
        }

        return eq;
    }

    /**
     * Builds a new HashMap keyed like the JSON output: null strings and a null ref are omitted,
     * timestamps are always boxed as Integer, and ref is nested as its own primitiveAttributesMap.
     * For example, adType null with ts 5 gives "ts"=5 and no "ad_type" key.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();

        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.clientId != null) {
            map.put("client_id", this.clientId);
        }

        if(this.deviceId != null) {
            map.put("device_id", this.deviceId);
        }

        if(this.sessionId != null) {
            map.put("session_id", this.sessionId);
        }

        map.put("ts", new Integer(this.ts));

        map.put("ts_ms", new Integer(this.tsMs));

        if(this.uaLocation != null) {
            map.put("ua_location", this.uaLocation);
        }

        if(this.uaLocale != null) {
            map.put("ua_locale", this.uaLocale);
        }

        if(this.uaReferer != null) {
            map.put("ua_referer", this.uaReferer);
        }

        map.put("ingest_ts", new Integer(this.ingestTs));

        map.put("ingest_ts_ms", new Integer(this.ingestTsMs));

        if(this.ingestReferer != null) {
            map.put("ingest_referer", this.ingestReferer);
        }

        if(this.ingestUseragent != null) {
            map.put("ingest_useragent", this.ingestUseragent);
        }

        if(this.adType != null) {
            map.put("ad_type", this.adType);
        }

        if(this.ref != null) {
            map.put("ref", this.ref.primitiveAttributesMap());
        }

        return map;
    }

}
