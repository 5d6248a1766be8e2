/*
 * Moves a row that holds one image between parsed JSON fields, a Jackson JsonGenerator, a deep
 * copy, an equality check and a map of plain values. The keys handled are _type, _id, _delete,
 * _sort, _group, _col, ref and image, the same set and order in each of the five methods. Nested
 * ref and image objects are written through FastJsonParser, deep-copied when they are IModels,
 * compared through their own isEqualToObject and mapped as nested maps. Null fields are skipped in
 * output and in the map, while _delete and _col are always present.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IImageRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * _type through _col and ref are used but not declared here, so they come from AbstractRow or
 * above; image is the only field added.
 */
public class ImageRow extends AbstractRow implements IParsableModel, IImageRow {
	
	
	public static final String TypeName = "Tik::ApiModel::ImageRow";
	
	public static final long serialVersionUID = 0L;
	

    /**
     * May be null; the getter and setter pass the same object, so a change made through one is
     * seen through the other.
     */
    protected IImage image;
    public IImage getImage() {
    	return this.image;
    }
    public void setImage( IImage value ) {
    	this.image = value;
    }
    

    public ImageRow() {
        // With _type preset, a row made in code carries its type name before any parse.
        this._type = ImageRow.TypeName;
    }

	@Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean throwUnknownKeyException) throws IOException {
        
		// Fields are applied in list order, so a repeated key keeps its last value and missing
		// keys leave fields untouched.
		for (final ParsedField field : parsedFields) {

            switch (field.name) {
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
                this.ref = (IAbstractRef)field.objectValue;
                break;
            case "image":
                // Both casts throw ClassCastException if the parsed object is not of the expected
                // interface.
                this.image = (IImage)field.objectValue;
                break;
            default:
                // With the flag set, the first unknown key throws, leaving fields from earlier
                // keys already applied.
                if (throwUnknownKeyException) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
                break;
            }			                
        }
    }

    @Override
    public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
        // Null fields are left out; _delete and _col are primitives and always written.
        if (this._type != null) {
        	generator.writeStringField("_type", this._type);
        }
        if (this._id != null) {
        	generator.writeStringField("_id", this._id);
        }
        generator.writeBooleanField("_delete", this._delete);
        if (this._sort != null) {
    	   generator.writeStringField("_sort", this._sort);
        }
        if (this._group != null) {
        	generator.writeStringField("_group", this._group);
        }
        generator.writeNumberField("_col", this._col);
        if (this.ref != null) {
        	generator.writeFieldName("ref");
            FastJsonParser.serializeObject(generator, this.ref);
        }
        if (this.image != null) {
        	generator.writeFieldName("image");
            FastJsonParser.serializeObject(generator, this.image);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        
    	final ImageRow copyObj = new ImageRow();

        // The copied _type replaces the one set by the constructor.
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        
        final IAbstractRef obj = this.ref;
        // Each nested object is copied only when it is an IModel; otherwise the copy's setter is
        // not called for it.
        if (obj != null && obj instanceof IModel)
            copyObj.setRef((IAbstractRef)((IModel)obj).deepCopy());
        
        final IImage obj1 = this.image;
        if (obj1 != null && obj1 instanceof IModel)
            copyObj.setImage((IImage)((IModel)obj1).deepCopy());
        
        return (T) copyObj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj)
            return true;
        // isInstance is false for null, so null gives false; it also passes subclasses, so
        // swapping the arguments can change the result.
        if (!this.getClass().isInstance(obj))
            return false;

        ImageRow other = (ImageRow)obj;

        {
	        // Two null strings count as equal, and a null on one side only counts as different.
	        String val = this._type;
	        String otherVal = other._type;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        {
	        String val = this._id;
	        String otherVal = other._id;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        if (this._delete != other._delete)
            return false;
        {
	        String val = this._sort;
	        String otherVal = other._sort;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        {
	        String val = this._group;
	        String otherVal = other._group;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        if (this._col != other._col)
            return false;
        {
	        IAbstractRef val = this.ref;
	        // A non-null ref or image decides equality through its own isEqualToObject.
	        IAbstractRef otherVal = other.ref;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.isEqualToObject(otherVal))
	            return false;
        }
        {
	        IImage val = this.image;
	        IImage otherVal = other.image;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.isEqualToObject(otherVal))
	            return false;
        }

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
        
        if (this._type != null)
        	map.put("_type", this._type);
        if (this._id != null)
        	map.put("_id", this._id);
        // Primitives are boxed to fit the map's Object values and are present every time.
        map.put("_delete", new Boolean(this._delete));
        if (this._sort != null)
        	map.put("_sort", this._sort);
        if (this._group != null)
        	map.put("_group", this._group);
        map.put("_col", new Integer(this._col));
        if (this.ref != null)
            map.put("ref", this.ref.primitiveAttributesMap());
        // The image goes in as its own nested map, which holds only the image fields that are not
        // null.
        if (this.image != null)
            map.put("image", this.image.primitiveAttributesMap());
        return map;
    }
}
