/*
 * Holds a reference to a slideshow by three optional strings (refid, reftype, media id) plus the
 * type tag, and converts it between parsed JSON fields and JSON output. updateJsonAttributes reads
 * a ParsedField list, writeJsonAttributes and primitiveAttributesMap emit the same keys, and
 * deepCopy and isEqualToObject cover the same four strings. The constructor sets _type before any
 * parsing, and a parsed "_type" field can override it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMediaSlideshowRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaSlideshowRef extends AbstractRef implements IParsableModel, IMediaSlideshowRef {
    public static final long serialVersionUID = 0;
    
    /**
     * Assigned to _type by the constructor, so a new ref is tagged with this name until a parsed
     * "_type" or set_type changes it.
     */
    public static final String TypeName = "Tik::ApiModel::MediaSlideshowRef";
    
    /**
     * All three strings may be null; a null value is skipped on output and counts as equal only to
     * another null.
     */
    protected String refid;
    protected String reftype;
    protected String mediaId;
    
    public MediaSlideshowRef(){
        this._type = TypeName;
    }
    
    /* Getters and Setters */
    public String getRefid(){
        return this.refid;
    }
    public void setRefid(String refid){
        this.refid = refid;
    }
    public String getReftype(){
        return this.reftype;
    }
    public void setReftype(String reftype){
        this.reftype = reftype;
    }
    public String getMediaId(){
        return this.mediaId;
    }
    public void setMediaId(String mediaId){
        this.mediaId = mediaId;
    }
    
    /* Serializable Implementation */
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictParsing) throws IOException{
        // Fields are applied in list order, so a repeated name keeps its last value, and fields
        // absent from the list keep their current values.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                this._type = field.stringValue;
                break;
                case "refid":
                this.refid = field.stringValue;
                break;
                case "reftype":
                this.reftype = field.stringValue;
                break;
                case "media_id":
                this.mediaId = field.stringValue;
                break;
                default:
                    // Strict parsing turns an unrecognised key into an IOException, leaving fields
                    // applied before it in place; otherwise the key is ignored.
                    if(isStrictParsing){
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MediaSlideshowRef");
                    }
                break;
            }
        }
    }
    
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException{
        // Each field is written only when non-null, so a ref with only refid set produces just the
        // "_type" and "refid" keys.
        if(this._type != null){jsonGenerator.writeStringField("_type", this._type);}
        if(this.refid != null){jsonGenerator.writeStringField("refid", this.refid);}
        if(this.reftype != null){jsonGenerator.writeStringField("reftype", this.reftype);}
        if(this.mediaId != null){jsonGenerator.writeStringField("media_id", this.mediaId);}
    }
    
    /* Copyable Implementation */
    public <T extends IModel> T deepCopy(){
        // Every field is a string, so the copy takes the same string objects and has no nested
        // models to copy.
        MediaSlideshowRef copyObj = new MediaSlideshowRef();
        copyObj.set_type(this._type);
        copyObj.setRefid(this.refid);
        copyObj.setReftype(this.reftype);
        copyObj.setMediaId(this.mediaId);
        return (T) copyObj;
    }
    
    public boolean isEqualToObject(Object other){
        if (this == other) {
            return true;
        }
        // isInstance also accepts subclasses of the runtime class, which makes the cast below
        // valid.
        if (!this.getClass().isInstance(other)) {
            return false;
        }
        MediaSlideshowRef otherCasted = (MediaSlideshowRef) other;
        String val = this._type;
        String otherVal = otherCasted._type;
        // Two nulls match; otherwise a non-null value must be equal to the other, and equals
        // returns false against null.
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        val = this.refid;
        otherVal = otherCasted.refid;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        val = this.reftype;
        otherVal = otherCasted.reftype;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        val = this.mediaId;
        otherVal = otherCasted.mediaId;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        return true;
    }
    
    public Map<String, Object> primitiveAttributesMap(){
        // Uses the same keys and null rule as writeJsonAttributes, so the map and the JSON output
        // contain the same entries.
        Map<String, Object> jsonOptMap = new HashMap<String, Object>();
        if(this._type != null){jsonOptMap.put("_type", this._type);}
        if(this.refid != null){jsonOptMap.put("refid", this.refid);}
        if(this.reftype != null){jsonOptMap.put("reftype", this.reftype);}
        if(this.mediaId != null){jsonOptMap.put("media_id", this.mediaId);}
        return jsonOptMap;
    }

}
