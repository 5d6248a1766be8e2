/*
 * Holds a link preview and converts it between parsed JSON fields, a JSON generator, a deep copy
 * and a nested map. Most fields are strings, but imageObject is a nested model and publishedAt a
 * long, and every method treats those two apart from the strings. They are parsed from other
 * ParsedField slots, serialised and copied through the image's own methods, and stored in the map
 * as a nested map and a boxed Long. The JSON keys are snake_case while the Java fields are
 * camelCase, so the parse switch and the key array in primitiveAttributesMap must agree on each
 * spelling.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preview of a web link: title, description, domain and provider, a picture as url or image
 * object, an accent colour, an icon and the publishing time (0 when unknown).
 */
public class OEmbed extends ApiObject implements IParsableModel, IOEmbed {

    public static final long serialVersionUID = 0L;

    public static final String TypeName = "Tik::ApiModel::OEmbed";

    protected String _id;
    protected String title;
    protected String descriptionText;
    protected String domainName;
    protected String providerName;
    protected String imageUrl;
    protected IImage imageObject;
    protected String color;
    protected String icon;
    /**
     * Stays 0 when the JSON has no published_at key, and 0 is still written out.
     */
    protected long publishedAt;

    public OEmbed() {
        _type = TypeName;
    }

    @Override
    public String get_id() { return _id; }
    @Override
    public void set_id(String _id) { this._id = _id; }

    @Override
    public String getTitle() { return title; }
    @Override
    public void setTitle(String title) { this.title = title; }

    @Override
    public String getDescriptionText() { return descriptionText; }
    @Override
    public void setDescriptionText(String descriptionText) { this.descriptionText = descriptionText; }

    @Override
    public String getDomainName() { return domainName; }
    @Override
    public void setDomainName(String domainName) { this.domainName = domainName; }

    @Override
    public String getProviderName() { return providerName; }
    @Override
    public void setProviderName(String providerName) { this.providerName = providerName; }

    @Override
    public String getImageUrl() { return imageUrl; }
    @Override
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    @Override
    public IImage getImageObject() { return imageObject; }
    @Override
    public void setImageObject(IImage imageObject) { this.imageObject = imageObject; }

    @Override
    public String getColor() { return color; }
    @Override
    public void setColor(String color) { this.color = color; }

    @Override
    public String getIcon() { return icon; }
    @Override
    public void setIcon(String icon) { this.icon = icon; }

    @Override
    public long getPublishedAt() { return publishedAt; }
    @Override
    public void setPublishedAt(long publishedAt) { this.publishedAt = publishedAt; }

    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrictMode) throws IOException {
        // Keys are applied in list order, so a repeated key keeps its last value. A key not
        // present leaves its field at its earlier value.
        for (ParsedField parsedField : parsedFields) {
            switch (parsedField.name) {
            case "_type":
                this._type = parsedField.stringValue;
                break;
            case "_id":
                this._id = parsedField.stringValue;
                break;
            case "title":
                this.title = parsedField.stringValue;
                break;
            case "description_text":
                this.descriptionText = parsedField.stringValue;
                break;
            case "domain_name":
                this.domainName = parsedField.stringValue;
                break;
            case "provider_name":
                this.providerName = parsedField.stringValue;
                break;
            case "image_url":
                this.imageUrl = parsedField.stringValue;
                break;
            // The nested value arrives already parsed in objectValue. The cast fails with
            // ClassCastException if it is not an IImage.
            case "image_object":
                this.imageObject = (IImage) parsedField.objectValue;
                break;
            case "color":
                this.color = parsedField.stringValue;
                break;
            case "icon":
                this.icon = parsedField.stringValue;
                break;
            // The parser reads JSON integers as int, so a value beyond int range fails the parse.
            case "published_at":
                // The int is widened to long with no loss.
                this.publishedAt = parsedField.intValue;
                break;
            default:
                // With strict mode off the unknown key is ignored. With it on, the update stops
                // here and keeps the fields set before it.
                if (isStrictMode) {
                    throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
                }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        for (Map.Entry<String, Object> entry : primitiveAttributesMap().entrySet()) {
            // Only the string entries are written here. The map also holds image_object as a Map
            // and published_at as a Long, which the next steps write themselves. For example,
            // title "X" and publishedAt 0 give the string fields _type and title, then
            // published_at: 0.
            if (entry.getValue() instanceof String) {
                generator.writeStringField(entry.getKey(), (String) entry.getValue());
            }
        }
        if (imageObject != null) {
            generator.writeFieldName("image_object");
            // The image is serialised as a nested JSON object after its field name. A null image
            // writes no key.
            FastJsonParser.serializeObject(generator, imageObject);
        }
        generator.writeNumberField("published_at", publishedAt);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        OEmbed copyObj = new OEmbed();
        copyObj.set_type(_type);
        copyObj.set_id(_id);
        copyObj.setTitle(title);
        copyObj.setDescriptionText(descriptionText);
        copyObj.setDomainName(domainName);
        copyObj.setProviderName(providerName);
        copyObj.setImageUrl(imageUrl);
        // The image is copied through its own deepCopy, so the copy does not share the image
        // object. A null image stays null in the copy.
        if (imageObject != null) {
            copyObj.setImageObject((IImage) imageObject.deepCopy());
        }
        copyObj.setColor(color);
        copyObj.setIcon(icon);
        copyObj.setPublishedAt(publishedAt);
        return (T) copyObj;
    }

    // The map holds every field, the image object as its own map, so equal maps mean equal objects.
    @Override
    public boolean isEqualToObject(Object anotherObject) {
        if (this == anotherObject) {
            return true;
        }
        if (!getClass().isInstance(anotherObject)) {
            return false;
        }
        return primitiveAttributesMap().equals(((OEmbed) anotherObject).primitiveAttributesMap());
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> pojoMap = new HashMap<String, Object>();
        // Parallel arrays: each key must stay at the same index as its field. Null strings are
        // left out.
        String[] keys = {"_type", "_id", "title", "description_text", "domain_name", "provider_name", "image_url", "color", "icon"};
        String[] values = {_type, _id, title, descriptionText, domainName, providerName, imageUrl, color, icon};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                pojoMap.put(keys[i], values[i]);
            }
        }
        if (imageObject != null) {
            pojoMap.put("image_object", imageObject.primitiveAttributesMap());
        }
        // Always present and boxed as a Long, so two previews with publishing times 0 and 5
        // compare unequal even when all strings match.
        pojoMap.put("published_at", publishedAt);
        return pojoMap;
    }
}
