/*
 * Models a web view row that holds only a URL and the _type tag. It goes through the same parse,
 * write, copy, compare and map steps as the other models here. It extends ApiObject directly, not
 * a row base class, so it has none of the _id, _sort or _col row fields. Its JSON therefore
 * carries just _type and url.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IWebviewRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebviewRow extends ApiObject implements IParsableModel, IWebviewRow{

    public static final long serialVersionUID = 0;

    public static final String TypeName = "Tik::ApiModel::WebviewRow";

    protected String url;

    public WebviewRow() {
        this._type = TypeName;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * strict plays the role of failOnUnknownFields. When strict is false, unknown keys such as _id
     * are ignored, so a payload with extra keys still parses.
     */
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    _type = field.stringValue;
                    break;

                case "url":
                    url = field.stringValue;
                    break;

                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    public void writeJsonAttributes(JsonGenerator jg) throws IOException {
        if (_type != null) {
            jg.writeStringField("_type", _type);
        }

        if (url != null) {
            jg.writeStringField("url", url);
        }

    }

    @SuppressWarnings("unchecked")
    public <T extends IModel> T deepCopy() {
        // The copy starts with TypeName but is then given this object's _type, so it keeps a
        // parsed _type even when that differs from TypeName.
        WebviewRow copyObj = new WebviewRow();

        copyObj.set_type(_type);
        copyObj.setUrl(url);

        return (T) copyObj;
    }

    public boolean isEqualToObject(Object otherObj) {
        boolean eq = true;
        if (this == otherObj) {
            eq = true;
        } else {
            // isInstance returns false for null, so comparing with null yields false instead of
            // throwing.
            if (!(getClass().isInstance(otherObj))) {
                eq = false;
            } else {
                WebviewRow other = (WebviewRow) otherObj;

                String valueA;
                String valueB;

                valueA = _type;
                valueB = other._type;
                if (valueA == null && valueB != null) {
                    eq = false;
                } else if (valueA != null && !valueA.equals(valueB)) {
                    eq = false;
                } else {
                    valueA = this.url;
                    valueB = other.url;
                    if (valueA == null && valueB != null) {
                        eq = false;
                    } else if (valueA != null && !valueA.equals(valueB)) {
                        eq = false;
                    }
                }
            }
        }
        return eq;
    }

    public Map<String, Object> primitiveAttributesMap() {

        // A fresh HashMap is built on each call, so changing it does not affect this object. Only
        // non-null fields are added.
        Map<String, Object> primitivesMap = new HashMap<String, Object>();

        if (_type != null) {
            primitivesMap.put("_type", _type);
        }

        if (url != null) {
            primitivesMap.put("url", url);
        }

        return primitivesMap;
    }
}
