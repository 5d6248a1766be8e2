/*
 * Holds a team profile header whose fields all come from DefaultProfileHeader: _type, lat, lng,
 * _id, an image, title, subtitle and an array of meta infos. updateJsonAttributes fills them from
 * ParsedField entries. writeJsonAttributes writes them through a Jackson JsonGenerator and hands
 * image and meta_infos to FastJsonParser. primitiveAttributesMap returns nested maps for the same
 * data. deepCopy and isEqualToObject descend into image and into each meta info that is an IModel,
 * while other elements are shared or compared with equals.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.apimodel.ITeamProfileHeader;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamProfileHeader extends DefaultProfileHeader implements IParsableModel, ITeamProfileHeader {

    public static final String TypeName = "Tik::ApiModel::TeamProfileHeader";
    public static final long serialVersionUID = 0L;


    /**
     * Presets _type to TypeName; parsing may overwrite it.
     */
    public TeamProfileHeader() {
        this._type = TypeName;
    }


    @Override
    public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknown) throws IOException {
        for (ParsedField pf : parsedFields) {
            switch (pf.name) {
                case "_type":
                     _type= pf.stringValue;
                    break;
                case "lat":
                     lat= pf.stringValue;
                    break;
                case "lng":
                     lng= pf.stringValue;
                    break;
                case "_id":
                     _id= pf.stringValue;
                    break;
                case "image":
                     // The cast throws ClassCastException if the parsed object is not an IImage.
                     image= (IImage) pf.objectValue;
                    break;
                case "title":
                     title= pf.stringValue;
                    break;
                case "subtitle":
                     subtitle= pf.stringValue;
                    break;
                case "meta_infos":
                     // The new array has exactly listValue.size() slots, so toArray fills it in
                     // place in list order; a three-element list gives a length-3 array. A null
                     // listValue throws NullPointerException, and an element that is not an
                     // IProfileHeaderMetaInfo throws ArrayStoreException.
                     metaInfos= new IProfileHeaderMetaInfo[pf.listValue.size()]; pf.listValue.toArray(metaInfos);
                    break;
                default:
                    // With failOnUnknown false, an unknown key is skipped and parsing continues.
                    if (failOnUnknown) {
                        throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::TeamProfileHeader");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {
            jsonGenerator.writeStringField("_type", _type);
        }
        if (lat != null) {
            jsonGenerator.writeStringField("lat", lat);
        }
        if (lng != null) {
            jsonGenerator.writeStringField("lng", lng);
        }
        if (_id != null) {
            jsonGenerator.writeStringField("_id", _id);
        }
        if (image != null) {
            // The field name has to be written before the nested value, so that FastJsonParser
            // writes the image as the value of "image".
            jsonGenerator.writeFieldName("image");
            FastJsonParser.serializeObject(jsonGenerator, image);
        }
        if (title != null) {
            jsonGenerator.writeStringField("title", title);
        }
        if (subtitle != null) {
            jsonGenerator.writeStringField("subtitle", subtitle);
        }
        if (metaInfos != null) {
            // A non-null but empty array is still written here under meta_infos.
            jsonGenerator.writeFieldName("meta_infos");
            FastJsonParser.serializeArray(jsonGenerator, metaInfos);
        }
    }
    /**
     * Strings are shared with the original. image is deep-copied only when it is non-null and an
     * IModel.
     */
    @Override public <T extends IModel> T deepCopy(){
        TeamProfileHeader copyObj = new TeamProfileHeader();
        copyObj.set_type(_type);
        copyObj.setLat(lat);
        copyObj.setLng(lng);
        copyObj.set_id(_id);
        IImage obj = image;
        if (obj != null && obj instanceof IModel) {
            copyObj.setImage((IImage)obj.deepCopy());
        }
        copyObj.setTitle(title);
        copyObj.setSubtitle(subtitle);
        // The array is new, and each IModel element is deep-copied; other elements keep the same
        // reference as in this object.
        IProfileHeaderMetaInfo[] array = metaInfos;
        if (array != null) {
            IProfileHeaderMetaInfo[] copyArray = new IProfileHeaderMetaInfo[array.length];
            for (int i=0; i<array.length; i++) {
                IProfileHeaderMetaInfo subValue = array[i];
                if (subValue instanceof IModel) {
                    copyArray[i] = (IProfileHeaderMetaInfo) ((IModel) subValue).deepCopy();
                } else {
                    copyArray[i] = subValue;
                }
            }
            copyObj.setMetaInfos(copyArray);
        }
        return (T)copyObj;
    }
    /**
     * Compares _type, lat, lng, _id, image, title, subtitle, then metaInfos, and stops at the
     * first mismatch. Strings match when both are null or when equals holds.
     */
    @Override public boolean isEqualToObject(Object val){
        boolean equals = true;
    
        if (this == val) {
            equals= true;
        }else if(!getClass().isInstance(val)){
            equals= false;
        }else {
            TeamProfileHeader other = (TeamProfileHeader) val;
            String val1 = this._type;
            String otherVal1 = other._type;
            if (val1 == null && otherVal1 != null) {
                equals= false;
            }else if (val1 != null && !val1.equals(otherVal1)) {
                equals= false;
                                    }else{
                val1 = this.lat;
                otherVal1 = other.lat;
                if (val1 == null && otherVal1 != null) {
                    equals= false;
                }else if (val1 != null && !val1.equals(otherVal1)) {
                    equals= false;
                                    }else{
                    val1 = this.lng;
                    otherVal1 = other.lng;
                    if (val1 == null && otherVal1 != null) {
                        equals= false;
                    }else if (val1 != null && !val1.equals(otherVal1)) {
                        equals= false;
                                            }else{
                        val1 = this._id;
                        otherVal1 = other._id;
                        if (val1 == null && otherVal1 != null) {
                            equals= false;
                        }else if (val1 != null && !val1.equals(otherVal1)) {
                            equals= false;
                                                    }else{
                            IImage val2 = this.image;
                            IImage otherVal2 = other.image;
                            // A null image matches only a null image. A non-null image decides the
                            // match with its own isEqualToObject.
                            if (val2 == null && otherVal2 != null) {
                                equals= false;
                            }else if (val2 != null && !val2.isEqualToObject(otherVal2)) {
                                equals= false;
                                                            }else{
                                String val3 = this.title;
                                String otherVal3 = other.title;
                                if (val3 == null && otherVal3 != null) {
                                    equals= false;
                                }else if (val3 != null && !val3.equals(otherVal3)) {
                                    equals= false;
                                                                    }else {
                                    val3 = this.subtitle;
                                    otherVal3 = other.subtitle;
                                    if (val3 == null && otherVal3 != null) {
                                        equals= false;
                                    }else if (val3 != null && !val3.equals(otherVal3)) {
                                        equals= false;
                                                                                    }else{
                                        IProfileHeaderMetaInfo[] metaInfos1 = this.metaInfos;
                                        IProfileHeaderMetaInfo[] otherMetaInfos1 = other.metaInfos;
                                        // Exactly one null array means unequal; two null arrays
                                        // are equal without further checks.
                                        if (metaInfos1 == null && otherMetaInfos1 != null || metaInfos1 != null && otherMetaInfos1 == null) {
                                            equals= false;
                                        }else if (metaInfos1 != null && otherMetaInfos1 != null) {
                                            // For arrays of lengths 2 and 3 the element loop never
                                            // runs, and the result is false.
                                            if (metaInfos1.length != otherMetaInfos1.length){
                                                equals= false;
                                            }else{
                                                // Arrays must match in length and in order.
                                                for (int i = 0; i<metaInfos1.length; i++) {
                                                    IProfileHeaderMetaInfo obj1 = metaInfos1[i];
                                                    IProfileHeaderMetaInfo otherObj = otherMetaInfos1[i];
                                                    // IModel elements are compared with isEqualToObject.
                                                    // Other elements use equals, and a null element
                                                    // matches only a null element.
                                                    if (obj1 instanceof IModel) {
                                                        if (!((IModel) obj1).isEqualToObject(otherObj)) {
                                                            equals= false;break;
                                                                                                            }
                                                    }else if (obj1 == null ? otherObj != null : !obj1.equals(otherObj)) {
                                                        equals= false;break;}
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
        return equals;
    }
    /**
     * Returns a new HashMap in which image becomes its own attribute map and meta_infos becomes a
     * list instead of an array.
     */
    @Override public Map<String,Object> primitiveAttributesMap(){
        Map map = new HashMap<String, Object>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (lat != null) {
            map.put("lat", lat);
        }
        if (lng != null) {
            map.put("lng", lng);
        }
        if (_id != null) {
            map.put("_id", _id);
        }
        if (image != null) {
            map.put("image", image.primitiveAttributesMap());
        }
        if (title != null) {
            map.put("title", title);
        }
        if (subtitle != null) {
            map.put("subtitle", subtitle);
        }
        IProfileHeaderMetaInfo[] metaInfos1Array = metaInfos;
        // A null or empty array leaves meta_infos out of the map entirely, although
        // writeJsonAttributes still writes an empty array.
        if (metaInfos1Array != null && metaInfos1Array.length > 0) {
            List objList = new ArrayList();
            for (int idx=0; idx<metaInfos1Array.length; idx++) {
                IProfileHeaderMetaInfo obj = metaInfos1Array[idx];
                // Model elements are turned into maps the way image is.
                objList.add((obj instanceof IModel) ? ((IModel) obj).primitiveAttributesMap() : obj);
            }
            map.put("meta_infos", objList);
        }
        return map;
    }
}
