/*
 * Extends a profile header with a shirt number and handles the inherited header fields (_type,
 * lat, lng, _id, image, title, subtitle, meta_infos) alongside it. updateJsonAttributes and
 * writeJsonAttributes use the same snake_case keys in the same order, and deepCopy,
 * isEqualToObject and primitiveAttributesMap walk that same list. The image and meta info entries
 * are handled through their own model methods, so copying, comparing and flattening reach into
 * them.
 */
package com.tickaroo.apimodel.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class PlayerProfileHeader extends com.tickaroo.apimodel.android.DefaultProfileHeader implements  com.tickaroo.sharedmodel.parser.IParsableModel, com.tickaroo.apimodel.IPlayerProfileHeader {

    public final static String TypeName = "Tik::ApiModel::PlayerProfileHeader";

    public static final long serialVersionUID = 0L;

    /**
     * Kept as a string, so a value like "07" survives unchanged and is compared as text, not as a
     * number.
     */
    protected java.lang.String shirtNumber;

    /**
     * Stamps the type tag; a parsed "_type" may replace it later.
     */
    public PlayerProfileHeader() {
        this._type = TypeName;
    }


    public java.lang.String getShirtNumber() {
        return shirtNumber;
    } 

    public void setShirtNumber(java.lang.String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    /**
     * Handles the parent's keys as well as "shirt_number", so one call can fill the whole header.
     * A field missing from the list keeps its current value. Keys not named here throw in strict
     * mode and are skipped otherwise.
     */
    public void updateJsonAttributes(final java.util.List<com.tickaroo.sharedmodel.parser.ParsedField> attributes, boolean strict) throws java.io.IOException {
        for(com.tickaroo.sharedmodel.parser.ParsedField field: attributes) {
            switch(field.name) {
                case "_type": this._type = field.stringValue; break;
                case "lat": this.lat = field.stringValue; break;
                case "lng": this.lng = field.stringValue; break;
                case "_id": this._id = field.stringValue; break;
                // Casts the parser's object value: null passes through, while an object that is
                // not an IImage throws ClassCastException.
                case "image": this.image = (com.tickaroo.apimodel.IImage)field.objectValue; break;
                case "title": this.title = field.stringValue; break;
                case "subtitle": this.subtitle = field.stringValue; break;
                case "meta_infos": 
                    {
                        // A new array sized to the list is filled in list order; every entry must
                        // be an IProfileHeaderMetaInfo to fit the array's element type.
                        this.metaInfos = new com.tickaroo.apimodel.IProfileHeaderMetaInfo[field.listValue.size()];
                        field.listValue.toArray(metaInfos);
                    }
                    break;
                case "shirt_number": this.shirtNumber = field.stringValue; break;
                default: {
                    if(strict) {
                        throw new java.io.IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                }
            }
        }
    }

    /**
     * Writes name/value pairs in the same order they are parsed, leaving out nulls; the caller
     * opens and closes the enclosing JSON object. For the image and meta infos, the name is
     * written first and FastJsonParser then writes the value.
     */
    public void writeJsonAttributes(final com.fasterxml.jackson.core.JsonGenerator jsonGenerator) throws java.io.IOException {
        if (_type != null)  {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (lat != null)  {
            jsonGenerator.writeStringField("lat", lat);
        }
        if (lng != null)  {
            jsonGenerator.writeStringField("lng", lng);
        }
        if (_id != null)  {
            jsonGenerator.writeStringField("_id", _id);
        }
        if (image != null)  {
            jsonGenerator.writeFieldName("image");
            FastJsonParser.serializeObject(jsonGenerator, image);
        }
        if (title != null)  {
            jsonGenerator.writeStringField("title", title);
        }
        if (subtitle != null)  {
            jsonGenerator.writeStringField("subtitle", subtitle);
        }
        if (metaInfos != null)  {
            jsonGenerator.writeFieldName("meta_infos");
            // An empty meta info array still reaches this call and is written, unlike in
            // primitiveAttributesMap.
            FastJsonParser.serializeArray(jsonGenerator, this.metaInfos);
        }
        if (shirtNumber != null)  {
            jsonGenerator.writeStringField("shirt_number", shirtNumber);
        }
    }

    @Override
    public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy() {
        com.tickaroo.apimodel.android.PlayerProfileHeader copyObj = new com.tickaroo.apimodel.android.PlayerProfileHeader();

        copyObj.set_type(_type);

        copyObj.setLat(lat);

        copyObj.setLng(lng);

        copyObj.set_id(_id);

        // The image is copied only when it is an IModel; otherwise, null included, setImage is
        // never called and the copy keeps whatever image a new header starts with.
        if (image instanceof com.tickaroo.sharedmodel.IModel) {
            copyObj.setImage(((com.tickaroo.sharedmodel.IModel)image).deepCopy());
        }
        copyObj.setTitle(title);

        copyObj.setSubtitle(subtitle);

        // Each meta info that is an IModel is deep-copied, while other entries, null included, are
        // shared with the original; the array itself is always new.
        if (metaInfos != null) {
            com.tickaroo.apimodel.IProfileHeaderMetaInfo[] copyArray = new com.tickaroo.apimodel.IProfileHeaderMetaInfo[metaInfos.length];
            for (int i = 0; i < metaInfos.length; i++) {
                com.tickaroo.apimodel.IProfileHeaderMetaInfo subValue = metaInfos[i];
                copyArray[i] = subValue instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IProfileHeaderMetaInfo) ((com.tickaroo.sharedmodel.IModel) subValue).deepCopy() : subValue ;
            }
            copyObj.setMetaInfos(copyArray);
        }

        copyObj.setShirtNumber(shirtNumber);
        return (T) copyObj;
    }

    /**
     * Walks the fields in the same order as parsing and stops at the first difference; nulls match
     * only nulls, and a subclass instance can pass the class check.
     */
    @Override
    public boolean isEqualToObject(Object object) {
        if (this == object) {
            return true;
        } else if (!(getClass().isInstance(object))) {
            return false;
        }

        PlayerProfileHeader other = (PlayerProfileHeader) object;

        {
            java.lang.String value = _type;
            java.lang.String otherValue = other._type;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = lat;
            java.lang.String otherValue = other.lat;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = lng;
            java.lang.String otherValue = other.lng;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = _id;
            java.lang.String otherValue = other._id;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            com.tickaroo.apimodel.IImage value = image;
            com.tickaroo.apimodel.IImage otherValue = other.image;
            // Uses the image's own isEqualToObject rather than equals; a null image here matches
            // only a null image on the other side.
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.isEqualToObject(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = title;
            java.lang.String otherValue = other.title;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            java.lang.String value = subtitle;
            java.lang.String otherValue = other.subtitle;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        {
            com.tickaroo.apimodel.IProfileHeaderMetaInfo[] value = metaInfos;
            com.tickaroo.apimodel.IProfileHeaderMetaInfo[] otherValue = other.metaInfos;

            // Null and empty meta info arrays count as different here, unlike in
            // primitiveAttributesMap.
            if (value == null && otherValue != null) {
                    return false;
            } else if (value != null && otherValue == null) {
                    return false;
            } else if (value != null && otherValue != null){

                if (value.length != otherValue.length) {
                    return false;
                }

                for (int i = 0; i < value.length; i++) {
                    com.tickaroo.apimodel.IProfileHeaderMetaInfo item = value[i];
                    com.tickaroo.apimodel.IProfileHeaderMetaInfo itemsOther = otherValue[i];

                    // Meta infos that are IModels are compared recursively; a null entry falls to
                    // the equals branch and matches only a null entry at the same index.
                    if (item instanceof com.tickaroo.sharedmodel.IModel) {
                         if (!  ((com.tickaroo.sharedmodel.IModel)((Object) item)).isEqualToObject(itemsOther)) {
                            return false;
                         }
                    } else {
                        if (item == null ? itemsOther != null : !item.equals(itemsOther)) {
                            return false;
                        }
                    }
                }
            }
        }

        {
            java.lang.String value = shirtNumber;
            java.lang.String otherValue = other.shirtNumber;
            if (value == null && otherValue != null) {
                return false;
            } else if (value != null && !value.equals(otherValue)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a HashMap with no key order. The image becomes its own nested attribute map, as do
     * meta_infos entries that are IModels. meta_infos is omitted when empty, so a null array and
     * an empty one look alike.
     */
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String, Object> map = new HashMap<>();
        
        if (_type != null)  {
            map.put("_type", _type);
        }
        if (lat != null)  {
            map.put("lat", lat);
        }
        if (lng != null)  {
            map.put("lng", lng);
        }
        if (_id != null)  {
            map.put("_id", _id);
        }
        if (image != null)  {
            // Stores the map returned by the image rather than the image object itself.
            map.put("image", image.primitiveAttributesMap());
        }
        if (title != null)  {
            map.put("title", title);
        }
        if (subtitle != null)  {
            map.put("subtitle", subtitle);
        }
        if (metaInfos != null && metaInfos.length > 0)  {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < this.metaInfos.length; i++) {
                com.tickaroo.apimodel.IProfileHeaderMetaInfo subValue = this.metaInfos[i];
                // Entries that are not IModels, null included, are added unchanged, so the list
                // keeps the array's length and order.
                list.add(subValue instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("meta_infos", list);
        }
        if (shirtNumber != null)  {
            map.put("shirt_number", shirtNumber);
        }
        return map;
    }

}
