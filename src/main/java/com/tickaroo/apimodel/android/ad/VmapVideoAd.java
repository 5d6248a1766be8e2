/*
 * Holds a video ad model whose only own field is a url string, on top of the inherited _type,
 * trackable and probability. updateJsonAttributes reads those four keys from parsed fields,
 * writeJsonAttributes and primitiveAttributesMap emit them again under the same names, and
 * deepCopy and isEqualToObject walk the same four fields. Adding a field therefore means touching
 * every one of these methods.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IVmapVideoAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VmapVideoAd extends AbstractVideoAd implements IParsableModel, IVmapVideoAd {
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::Ad::VmapVideoAd";

    protected String url;

    public VmapVideoAd() {
        _type = TypeName;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Later entries win when a key repeats, and keys not in the list leave their fields untouched.
     * Unknown keys are ignored unless strict is true, where the first one throws IOException with
     * the fields set before it already changed.
     */
    public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean strict) throws IOException {
        for (ParsedField field : parsedAttributes) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    continue;

                case "trackable":
                    // Throws ClassCastException when the parsed object does not implement
                    // ITrackAction.
                    trackable = (ITrackAction) field.objectValue;
                    continue;

                case "probability":
                    probability = field.intValue;
                    continue;

                case "url":
                    url = field.stringValue;
                    continue;

                default:
                    if (!strict) continue;
                    throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Ad::VmapVideoAd");
            }
        }
    }

    /**
     * Emits only fields, not braces, inside a JSON object the caller opened. probability is always
     * written, even as 0, while a null url or trackable is skipped.
     */
    public void writeJsonAttributes(JsonGenerator json) throws IOException {
        if(_type != null) {
            json.writeStringField("_type", _type);
        }

        if(this.trackable != null) {
            json.writeFieldName("trackable");
            // The nested trackable goes through FastJsonParser after its key has been written.
            FastJsonParser.serializeObject(json, trackable);
        }

        json.writeNumberField("probability", this.probability);

        if(url != null) {
            json.writeStringField("url", this.url);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        VmapVideoAd copyObj = new VmapVideoAd();

        // Copies the source's tag as is, replacing the constructor default even with null.
        copyObj.set_type(this._type);

        ITrackAction currentTrackable = this.trackable;
        if(currentTrackable != null) {
            // Non-IModel trackables are dropped from the copy rather than shared; the url string
            // is shared, as Strings cannot change.
            if(currentTrackable instanceof IModel) {
                copyObj.setTrackable((ITrackAction)((IModel)currentTrackable).deepCopy());
            }
        }

        copyObj.setProbability(this.probability);
        copyObj.setUrl(this.url);

        // Unchecked cast: a T that VmapVideoAd does not extend fails with ClassCastException at
        // the caller.
        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) {
            return false;
        }

        VmapVideoAd other = (VmapVideoAd) o;

        boolean eq = true;

        String value;
        String otherValue;

        value = this._type;
        otherValue = other._type;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        ITrackAction trackableValue = this.trackable;
        ITrackAction otherTrackableValue = other.trackable;
        if(trackableValue == null && otherTrackableValue != null){
            eq = false;
        } else if(trackableValue != null && !trackableValue.isEqualToObject(otherTrackableValue)) {
            eq = false;
        }

        if(this.probability != other.probability) {
            eq = false;
        }

        value = this.url;
        otherValue = other.url;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        return eq;
    }

    /**
     * Keys match the JSON names; probability is always present as an Integer, url and trackable
     * only when non-null.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<String, Object>();

        if(this._type != null) {
            map.put("_type", this._type);
        }

        if(this.trackable != null) {
            map.put("trackable", this.trackable.primitiveAttributesMap());
        }

        map.put("probability", new Integer(this.probability));

        if(url != null) {
            map.put("url", this.url);
        }

        return map;
    }

}
