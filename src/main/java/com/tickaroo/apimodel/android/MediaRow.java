/*
 * Holds one row of media items with row metadata (type tag, id, delete flag, sort, group, column,
 * optional ref), a MediaRowType, a more count and an items array, and moves it between parsed JSON
 * fields and output. A parser hands a list of ParsedField to updateJsonAttributes, and
 * writeJsonAttributes sends the same keys back out through a JsonGenerator, using FastJsonParser
 * for the nested ref and items. deepCopy, isEqualToObject and primitiveAttributesMap walk the same
 * field set, and each recurses into nested values that are IModels. The constructor sets _type
 * first, and a parsed "_type" field or set_type can replace it afterwards.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMediaRow;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.MediaRowType;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaRow extends AbstractRow implements IParsableModel, IMediaRow {
    public static final long serialVersionUID = 0;
    
    /**
     * Written into _type by the constructor, so a freshly built row carries this name until a
     * parsed "_type" field or set_type replaces it.
     */
    public static final String TypeName = "Tik::ApiModel::MediaRow";
    
    protected MediaRowType mediaRowType;
    /**
     * A plain int, so a row parsed without "more_count" keeps 0, and the value is always written,
     * mapped and compared, unlike the nullable fields.
     */
    protected int moreCount;
    /**
     * May be null; writeJsonAttributes and isEqualToObject treat null and an empty array
     * differently, but primitiveAttributesMap leaves "items" out for both.
     */
    protected IRowMediaItem[] items;
    
    public MediaRow(){
        this._type = TypeName;
    }
    
    /* Getters and Setters */
    public MediaRowType getMediaRowType(){
        return this.mediaRowType;
    }
    public void setMediaRowType(MediaRowType mediaRowType){
        this.mediaRowType = mediaRowType;
    }
    public int getMoreCount(){
        return this.moreCount;
    }
    public void setMoreCount(int moreCount){
        this.moreCount = moreCount;
    }
    public IRowMediaItem[] getItems(){
        return this.items;
    }
    public void setItems(IRowMediaItem[] items){
        this.items = items;
    }
    
    /* Serializable Implementation */
    public void updateJsonAttributes(List<ParsedField> fields, boolean isStrictParsing) throws IOException{
        // Fields are applied in list order, so a name that appears twice ends with its last value.
        // Any attribute missing from the list keeps its current value, such as the _type set by
        // the constructor.
        for(ParsedField field : fields){
            switch(field.name){
                case "_type":
                this._type = field.stringValue;
                break;
                case "_id":
                this._id = field.stringValue;
                break;
                case "_delete":
                this._delete = field.booleanValue;
                break;
                case "_sort":
                this._sort = field.stringValue;
                break;
                case "_group":
                this._group = field.stringValue;
                break;
                case "_col":
                this._col = field.intValue;
                break;
                case "ref":
                this.ref = (IAbstractRef) field.objectValue;
                break;
                case "media_row_type":
                // The incoming string is turned into a MediaRowType by its internal value;
                // writeJsonAttributes and primitiveAttributesMap turn it back with
                // getInternalValue.
                this.mediaRowType = MediaRowType.fromInternalValue(field.stringValue);
                break;
                case "more_count":
                this.moreCount = field.intValue;
                break;
                case "items":
                // The array is sized to the list and then filled by toArray, so every parsed
                // element must be an IRowMediaItem or toArray throws ArrayStoreException; a list
                // of two items yields an array of length 2.
                this.items = new IRowMediaItem[field.listValue.size()];
                field.listValue.toArray(this.items);
                break;
                default:
                    // Strict parsing rejects an unrecognised key with an IOException, which stops
                    // the loop and leaves the fields applied so far in place; without it the key
                    // is skipped.
                    if(isStrictParsing){
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MediaRow");
                    }
                break;
            }
        }
    }
    
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException{
        // Nullable strings and objects are written only when set, while the primitives _delete,
        // _col and more_count are written every time, for example "_delete": false.
        if(this._type != null){jsonGenerator.writeStringField("_type", this._type);}
        if(this._id != null){jsonGenerator.writeStringField("_id", this._id);}
        jsonGenerator.writeBooleanField("_delete", this._delete);
        if(this._sort != null){jsonGenerator.writeStringField("_sort", this._sort);}
        if(this._group != null){jsonGenerator.writeStringField("_group", this._group);}
        jsonGenerator.writeNumberField("_col", this._col);
        // The field name is written first, and FastJsonParser then writes the nested value under
        // it; items follow the same pattern with serializeArray.
        if(this.ref != null){
            jsonGenerator.writeFieldName("ref");
            FastJsonParser.serializeObject(jsonGenerator, this.ref);
        }
        if(this.mediaRowType != null){jsonGenerator.writeStringField("media_row_type", this.mediaRowType.getInternalValue());}
        jsonGenerator.writeNumberField("more_count", this.moreCount);
        if(this.items != null){
            jsonGenerator.writeFieldName("items");
            FastJsonParser.serializeArray(jsonGenerator, this.items);
        }
    }
    
    /* Copyable Implementation */
    public <T extends IModel> T deepCopy(){
        // Strings and primitives go across as they are; nested models are copied through their own
        // deepCopy.
        MediaRow copyObj = new MediaRow();
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        IAbstractRef obj = this.ref;
        // A ref that is not an IModel is not carried over, so the copy's ref stays null in that
        // case.
        if(obj != null && obj instanceof IModel){
            copyObj.setRef((IAbstractRef)((IModel)obj).deepCopy());
        }
        copyObj.setMediaRowType(this.mediaRowType);
        copyObj.setMoreCount(this.moreCount);
        IRowMediaItem[] array = this.items;
        if(array != null){
            // A new array is built so that replacing a slot in the copy never touches this row;
            // elements that are not IModels are placed in it as the same objects.
            IRowMediaItem[] copyArray = new IRowMediaItem[array.length];
            for (int i = 0; i < array.length; i++) { 
                IRowMediaItem subValue = array[i];
                if(subValue instanceof IModel){
                    subValue = (IRowMediaItem)((IModel)subValue).deepCopy();
                }
                copyArray[i] = subValue;
            }
            copyObj.setItems(copyArray);
        }
        return (T) copyObj;
    }
    
    public boolean isEqualToObject(Object other){
        if (this == other) {
            return true;
        }
        // isInstance accepts any instance of this row's runtime class or of a subclass, after
        // which the cast below is valid.
        if (!this.getClass().isInstance(other)) {
            return false;
        }
        MediaRow otherCasted = (MediaRow) other;
        String val = this._type;
        String otherVal = otherCasted._type;
        // Two nulls count as equal; a non-null value must be equal to the other, and equals
        // returns false when the other is null.
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        val = this._id;
        otherVal = otherCasted._id;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        if(this._delete != otherCasted._delete){
            return false;
        }
        val = this._sort;
        otherVal = otherCasted._sort;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        val = this._group;
        otherVal = otherCasted._group;
        if(val == null && otherVal != null || val != null && !val.equals(otherVal)){
            return false;
        }
        if(this._col != otherCasted._col){
            return false;
        }
        IAbstractRef isRef = this.ref;
        IAbstractRef othersRef = otherCasted.ref;
        // The ref is compared through its own isEqualToObject, so equality reaches into nested
        // models instead of resting on identity.
        if(isRef == null && othersRef != null || isRef != null && !isRef.isEqualToObject(othersRef)){
            return false;
        }
        // MediaRowType values are compared by reference.
        if(this.mediaRowType != otherCasted.mediaRowType){
            return false;
        }
        if(this.moreCount != otherCasted.moreCount){
            return false;
        }
        IRowMediaItem[] isItems = this.items;
        IRowMediaItem[] othersItems = otherCasted.items;
        // Exactly one null array makes the rows differ; lengths of 2 against 3 return false before
        // any element is checked.
        if((isItems == null && othersItems != null) || (isItems != null && othersItems == null)){
            return false;
        }else if(isItems != null && othersItems != null){
            if(isItems.length != othersItems.length){
                return false;
            }
            for (int i = 0; i < isItems.length; i++) { 
                IRowMediaItem isSubRef = isItems[i];
                IRowMediaItem othersSubRef = othersItems[i];
                // The element on this side decides how equality is tested: an IModel uses
                // isEqualToObject, anything else uses equals, and two null slots count as equal.
                if(isSubRef instanceof IModel){
                if(!((IModel)isSubRef).isEqualToObject(othersSubRef)){ return false; }
                }else{
                if(isSubRef == null ? othersSubRef != null : !isSubRef.equals(othersSubRef)){return false;}
                }
            }
        }
        return true;
    }
    
    public Map<String, Object> primitiveAttributesMap(){
        // Builds a map of plain values under the JSON key names, with the nested ref and the items
        // turned into their own maps.
        Map<String, Object> jsonOptMap = new HashMap<String, Object>();
        if(this._type != null){jsonOptMap.put("_type", this._type);}
        if(this._id != null){jsonOptMap.put("_id", this._id);}
        // Primitives are boxed and always present, so every map has "_delete", "_col" and
        // "more_count" entries.
        jsonOptMap.put("_delete", new Boolean(this._delete));
        if(this._sort != null){jsonOptMap.put("_sort", this._sort);}
        if(this._group != null){jsonOptMap.put("_group", this._group);}
        jsonOptMap.put("_col", new Integer(this._col));
        if(this.ref != null){
            jsonOptMap.put("ref", this.ref.primitiveAttributesMap());
        }
        if(this.mediaRowType != null){jsonOptMap.put("media_row_type", this.mediaRowType.getInternalValue());}
        jsonOptMap.put("more_count", new Integer(this.moreCount));
        // An empty items array is left out here, although writeJsonAttributes writes it as an
        // empty JSON array.
        if(this.items != null && this.items.length > 0){
            List<Object> jsonOptSubList = new ArrayList<Object>();
            for(int i = 0; i < this.items.length; i++){
                IRowMediaItem subItem = this.items[i];
                // Items that are IModels go in as their own maps.
                jsonOptSubList.add(subItem instanceof IModel ? ((IModel)subItem).primitiveAttributesMap() : subItem);
            }
            jsonOptMap.put("items", jsonOptSubList);
        }
        return jsonOptMap;
    }

}
