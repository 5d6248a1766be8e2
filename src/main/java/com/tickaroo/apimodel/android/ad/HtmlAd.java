/*
 * Holds an ad model that adds an html string and an integer height to the trackable and
 * probability fields it inherits, tagged with TypeName. Parsed fields come in through
 * updateJsonAttributes, and the same snake-less keys go back out through writeJsonAttributes and
 * primitiveAttributesMap, so all three must use the same key names. deepCopy and isEqualToObject
 * walk the same five fields, so a new field has to be added to all five methods.
 */
package com.tickaroo.apimodel.android.ad;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITrackAction;
import com.tickaroo.apimodel.ad.IHtmlAd;
import com.tickaroo.apimodel.android.FastJsonParser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HtmlAd extends AbstractAd implements IParsableModel, IHtmlAd {
    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::Ad::HtmlAd";

    protected String html;
    protected int height;

    public HtmlAd() {
        _type = TypeName;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Applies each parsed field in list order, so a repeated key keeps its last value and an
     * absent key leaves the current value alone. With strict false unknown keys are skipped; with
     * strict true the first unknown key throws IOException after earlier fields were already
     * assigned.
     */
    public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean strict) throws IOException {
        for (ParsedField field : parsedAttributes) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    continue;

                case "trackable":
                    // A non-null objectValue that is not an ITrackAction throws ClassCastException
                    // here; a null one clears trackable.
                    trackable = (ITrackAction) field.objectValue;
                    continue;

                case "probability":
                    probability = field.intValue;
                    continue;

                case "html":
                    html = field.stringValue;
                    continue;

                case "height":
                    height = field.intValue;
                    continue;

                default:
                    if (!strict) continue;
                    throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::Ad::HtmlAd");
            }
        }
    }

    /**
     * Writes name/value pairs only, so the caller must already have opened the enclosing JSON
     * object. Null html and trackable are left out, but both ints are always written, so an unset
     * height appears as 0.
     */
    public void writeJsonAttributes(JsonGenerator json) throws IOException {
        if(_type != null) {
            json.writeStringField("_type", _type);
        }

        if(this.trackable != null) {
            json.writeFieldName("trackable");
            FastJsonParser.serializeObject(json, trackable);
        }

        json.writeNumberField("probability", this.probability);

        if(html != null) {
            json.writeStringField("html", this.html);
        }
        json.writeNumberField("height", this.height);
    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        HtmlAd copyObj = new HtmlAd();

        // Overrides the tag the constructor set, so a null _type on the source stays null on the
        // copy.
        copyObj.set_type(this._type);

        ITrackAction currentTrackable = this.trackable;
        if(currentTrackable != null) {
            // A trackable that is not also an IModel is not copied, leaving the copy's trackable
            // null instead of sharing the instance.
            if(currentTrackable instanceof IModel) {
                copyObj.setTrackable((ITrackAction)((IModel)currentTrackable).deepCopy());
            }
        }

        copyObj.setProbability(this.probability);
        copyObj.setHtml(this.html);
        copyObj.setHeight(this.height);

        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        if (this == o) return true;
        if (!getClass().isInstance(o)) {
            return false;
        }

        HtmlAd other = (HtmlAd) o;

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

        value = this.html;
        otherValue = other.html;
        if(value == null && otherValue != null){
            eq = false;
        } else if(value != null && !value.equals(otherValue)) {
            eq = false;
        }

        if(this.height != other.height) {
            eq = false;
        }

        return eq;
    }

    /**
     * Nulls are omitted and trackable becomes a nested map from its own primitiveAttributesMap,
     * e.g. height 250 with html null gives "height"=250 and no "html" key.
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

        if(html != null) {
            map.put("html", this.html);
        }

        map.put("height", new Integer(this.height));

        return map;
    }

}
