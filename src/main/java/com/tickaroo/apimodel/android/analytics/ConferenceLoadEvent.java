/*
 * Holds one analytics event about loading conference content, adding a list of ticker ids, a load
 * type, a load reason and a found-content flag to the inherited event fields. The parser hands
 * decoded JSON fields to updateJsonAttributes, which sets each known field by its wire name.
 * writeJsonAttributes emits the same names, so a written object can be parsed back. deepCopy,
 * isEqualToObject and primitiveAttributesMap each handle the inherited fields first and then the
 * four added ones, so a new field has to be added to all five methods to stay consistent.
 */
package com.tickaroo.apimodel.android.analytics;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.analytics.IConferenceLoadEvent;
import com.tickaroo.apimodel.analytics.LoadReason;
import com.tickaroo.apimodel.analytics.LoadType;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every inherited field is handled again here instead of through calls to Event's methods, so a
 * field added to Event is not read, written, copied or compared by this class until it is added
 * here too.
 */
public class ConferenceLoadEvent extends Event implements IParsableModel, IConferenceLoadEvent {
    public static final long serialVersionUID = 0L;

    /**
     * The name of this type on the api
     */
    public static final String TypeName = "Tik::ApiModel::Analytics::ConferenceLoadEvent";

    /**
     * Null and an empty array behave differently: null is left out of both the JSON and the
     * primitive map, while an empty array is written to JSON but left out of the map.
     */
    protected String[] tickerIds;
    /**
     * Stored as an enum constant; on the wire it travels as its internal string through
     * getInternalValue and fromInternalValue, and loadreason below is handled the same way.
     */
    protected LoadType loadtype;
    protected LoadReason loadreason;
    /**
     * A primitive, so it defaults to false and is always written to JSON and to the map, even when
     * no parsed field set it.
     */
    protected boolean foundContent;


    /**
     * Creates a new instance with the typed property _type filled
     */
    public ConferenceLoadEvent() {
        // Java runs the Event constructor first, which sets _type to Event's type name; this line
        // then replaces it, so a fresh object reports the conference event type.
        _type = TypeName;
    }



    /**
     * Returns the value of the field ticker_ids from this object
     *
     * @return The tickerIds from this object
     */
    @Override
    public String[] getTickerIds() {
        // Returns the stored array itself, not a copy, so writing into the returned array changes
        // this object.
        return tickerIds;
    }

    /**
     * Sets the field ticker_ids on this object
     *
     * @param tickerIds The new tickerIds for this object
     */
    @Override
    public void setTickerIds(String[] tickerIds) {
        // Keeps the caller's array reference, so later changes the caller makes to that array show
        // through; deepCopy is the way to get an independent array.
        this.tickerIds = tickerIds;
    }

    /**
     * Returns the value of the field loadtype from this object
     *
     * @return The loadtype from this object
     */
    @Override
    public LoadType getLoadtype() {
        return loadtype;
    }

    /**
     * Sets the field loadtype on this object
     *
     * @param loadtype The new loadtype for this object
     */
    @Override
    public void setLoadtype(LoadType loadtype) {
        this.loadtype = loadtype;
    }

    /**
     * Returns the value of the field loadreason from this object
     *
     * @return The loadreason from this object
     */
    @Override
    public LoadReason getLoadreason() {
        return loadreason;
    }

    /**
     * Sets the field loadreason on this object
     *
     * @param loadreason The new loadreason for this object
     */
    @Override
    public void setLoadreason(LoadReason loadreason) {
        this.loadreason = loadreason;
    }

    /**
     * Returns the value of the field found_content from this object
     *
     * @return The foundContent from this object
     */
    @Override
    public boolean getFoundContent() {
        return foundContent;
    }

    /**
     * Sets the field found_content on this object
     *
     * @param foundContent The new foundContent for this object
     */
    @Override
    public void setFoundContent(boolean foundContent) {
        this.foundContent = foundContent;
    }


    /**
     * Applies each parsed field in list order, so if a name appears twice the later value wins,
     * and fields absent from the list keep their current values. For example, fields [ticker_ids
     * ["a","b"], found_content true] give a tickerIds of length 2 and foundContent true, while
     * clientId and the rest stay as they were.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    // The type name is taken from the input as given, so a parsed object can carry
                    // a _type other than TypeName, and deepCopy and equality pass that value
                    // along.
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
                case "ticker_ids":
                    // Sizing the array to exactly the list length lets toArray fill this array in
                    // place instead of allocating another one.
                    this.tickerIds = new String[field.listValue.size()];
                    field.listValue.toArray(this.tickerIds);
                    break;
                case "loadtype":
                    // How an unrecognised or missing string maps to a constant is decided by
                    // LoadType, not here.
                    this.loadtype = LoadType.fromInternalValue(field.stringValue);
                    break;
                case "loadreason":
                    this.loadreason = LoadReason.fromInternalValue(field.stringValue);
                    break;
                case "found_content":
                    this.foundContent = field.booleanValue;
                    break;
                default:
                    // In strict mode the first unknown name aborts with an IOException, but fields
                    // earlier in the list have already been applied, so the object can be left
                    // partly updated. Non-strict parsing skips unknown names silently.
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Analytics::ConferenceLoadEvent");
                    }
                    break;
            }
        }
    }

    /**
     * Reference-typed fields are written only when non-null, while the four int timestamps and
     * found_content are always written, so an event built without timestamps goes out with 0
     * values.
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
        if (this.tickerIds != null) {
            // The field name is written separately because the array value is then produced by
            // serializeArray.
            generator.writeFieldName("ticker_ids");
            FastJsonParser.serializeArray(generator, this.tickerIds);
        }
        if (this.loadtype != null) {
            // Writes the enum's internal string, the same form that fromInternalValue reads back
            // in updateJsonAttributes.
            generator.writeStringField("loadtype", this.loadtype.getInternalValue());
        }
        if (this.loadreason != null) {
            generator.writeStringField("loadreason", this.loadreason.getInternalValue());
        }
        generator.writeBooleanField("found_content", this.foundContent);
    }

    /**
     * Creates a copy from this object
     *
     * @return The deep copy from this object
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // Fields are set through the setters on a new instance; strings and enum constants are
        // immutable, so sharing them still gives an independent copy.
        ConferenceLoadEvent copyObj = new ConferenceLoadEvent();
        String copyVal = null;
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
        String copyValArray[] = null;
        // Only the array needs a new allocation, and its element strings are shared. When
        // tickerIds is null, the copy keeps the null it got from its constructor.
        if (this.tickerIds != null) {
            copyValArray = new String[this.tickerIds.length];
            for (int i = 0; i < this.tickerIds.length; i++) {
                copyVal = this.tickerIds[i];
                copyValArray[i] = copyVal;
            }
            copyObj.setTickerIds(copyValArray);
        }
        copyObj.setLoadtype(this.loadtype);
        copyObj.setLoadreason(this.loadreason);
        copyObj.setFoundContent(this.foundContent);
        // The unchecked cast lets the caller choose the result type; assigning the result to
        // anything other than a supertype of ConferenceLoadEvent fails with a ClassCastException
        // at the call site.
        return (T) copyObj;
    }

    /**
     * Checks two ConferenceLoadEvent are equal
     *
     * @param obj The object to check
     * @return isEqual
     */
    @Override
    public boolean isEqualToObject(Object obj) {
        // Compares every field, including _type and the timestamps, and returns false at the first
        // mismatch.
        if (this == obj)
            return true;
        // isInstance accepts obj of this class or any subclass and rejects null, so null never
        // reaches the cast below.
        if (!getClass().isInstance(obj)) {
            return false;
        }
        ConferenceLoadEvent o = (ConferenceLoadEvent) obj;
        String leftValue = null;
        String rightValue = null;
        leftValue = this._type;
        rightValue = o._type;
        // Null-safe check used for each string field: two nulls count as equal, but one null does
        // not. For instance, clientId null here and "x" in obj fails at the first test, while "x"
        // here and null there fails at equals.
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
        String leftValueArray[] = this.tickerIds;
        String rightValueArray[] = o.tickerIds;
        // The arrays match only if both are null, or both have the same length and equal elements
        // in the same order; {"a","b"} against {"b","a"} fails in the loop at index 0.
        if (leftValueArray == null && rightValueArray != null) {
            return false;
        }
        if (leftValueArray != null && rightValueArray == null) {
            return false;
        }
        if (leftValueArray != null && rightValueArray != null) {
            if (leftValueArray.length != rightValueArray.length) {
                return false;
            }

            for (int i = 0; i < leftValueArray.length; i++) {
                leftValue = leftValueArray[i];
                rightValue = rightValueArray[i];
                if ((Object) leftValue instanceof IModel) {
                    if (!((IModel) (Object) leftValue).isEqualToObject(rightValue)) {
                        return false;
                    }
                } else if (leftValue == null ? rightValue != null : !leftValue.equals(rightValue)) {
                    return false;
                }
            }
        }
        // Enum constants are singletons, so reference comparison gives the same result as equals
        // and also handles null on either side.
        if (this.loadtype != o.loadtype) {
            return false;
        }
        if (this.loadreason != o.loadreason) {
            return false;
        }
        boolean leftValueBool = false;
        boolean rightValueBool = false;
        leftValueBool = this.foundContent;
        rightValueBool = o.foundContent;
        if (leftValueBool != rightValueBool) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh map keyed by the wire names. The ints and the boolean are boxed and always
     * present, while reference fields appear only when non-null.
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
        // Unlike writeJsonAttributes, this leaves out an empty array as well as a null one, so {}
        // and null give the same map. The elements are copied into a new ArrayList, so changing
        // the map's list does not touch tickerIds.
        if (this.tickerIds != null && this.tickerIds.length > 0) {
            List<String> copyList = new ArrayList<String>();
            String copyValue = null;
            for (int i = 0; i < this.tickerIds.length; i++) {
                copyValue = this.tickerIds[i];
                copyList.add(copyValue);
            }
            map.put("ticker_ids", copyList);
        }
        // Enums go into the map as their internal strings, matching the JSON form rather than the
        // constant.
        if (this.loadtype != null) {
            map.put("loadtype", this.loadtype.getInternalValue());
        }
        if (this.loadreason != null) {
            map.put("loadreason", this.loadreason.getInternalValue());
        }
        map.put("found_content", new Boolean(this.foundContent));
        return map;
    }
}
