/*
 * Models a row that carries a title and an icon string, alongside the id, delete flag, sort,
 * group, column and ref it inherits. updateJsonAttributes sets attributes from parsed fields.
 * writeJsonAttributes and primitiveAttributesMap serialize the same keys, leaving null values out.
 * deepCopy and isEqualToObject cover them again, with the ref handled as a nested model. A new
 * attribute has to be added to each of these five methods to survive parsing, writing, copying and
 * comparison.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IEmptyMessageRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyMessageRow
	extends AbstractRow
	implements IParsableModel, 
		IEmptyMessageRow
{

	
    public EmptyMessageRow() { 
        super();
        // _type starts as TypeName, so an unparsed row still writes its own type tag.
        _type = TypeName;
    }       
    
    public static final String TypeName = "Tik::ApiModel::EmptyMessageRow";
    
    public static final long serialVersionUID = 0;       
    protected String title;
    protected String icon;
        
    
    
    public String getTitle() {
    	return title;
    }
    
    public void setTitle(String title) {
    	this.title = title;
    }
        
    
    
    public String getIcon() {
    	return icon;
    }
    
    public void setIcon(String icon) {
    	this.icon = icon;
    }
        
    
    
    
    /**
     * Parsed fields are applied in order, and the last duplicate wins. Unknown keys are skipped
     * unless the flag asks for an IOException, which comes after the earlier fields were already
     * set.
     */
    @Override public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfNotContainedInJsonPojo) throws IOException {
        for (ParsedField field : parsedFields) {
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
                    // The ref arrives as an already parsed object. Anything that is not an
                    // IAbstractRef throws ClassCastException here.
                    this.ref = (IAbstractRef)field.objectValue;
                break;
                case "title":
                    this.title = field.stringValue;
                break;
                case "icon":
                    this.icon = field.stringValue;
                break;

                default:
                    if (throwExceptionIfNotContainedInJsonPojo) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    
    /**
     * Writes into an object the caller has opened. The ref's key is written just before
     * FastJsonParser writes its value, so the two stay paired. _delete and _col are written even
     * at their defaults, e.g. _col 0.
     */
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type", this._type);}
        if (_id != null) {jsonGenerator.writeStringField("_id", this._id);}
        jsonGenerator.writeBooleanField("_delete", this._delete);
        if (_sort != null) {jsonGenerator.writeStringField("_sort", this._sort);}
        if (_group != null) {jsonGenerator.writeStringField("_group", this._group);}
        jsonGenerator.writeNumberField("_col", this._col);
        if (ref != null) {jsonGenerator.writeFieldName("ref"); FastJsonParser.serializeObject(jsonGenerator, this.ref);}
        if (title != null) {jsonGenerator.writeStringField("title", this.title);}
        if (icon != null) {jsonGenerator.writeStringField("icon", this.icon);}

    }

    /**
     * The ref appears as its own nested map, not as the object itself, so the map holds only plain
     * values.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> r = new HashMap<>();
        if (_type != null) {r.put("_type", _type);}
        if (_id != null) {r.put("_id", this._id);}
        r.put("_delete", new Boolean(this._delete));
        if (_sort != null) {r.put("_sort", this._sort);}
        if (_group != null) {r.put("_group", this._group);}
        r.put("_col", new Integer(this._col));
        if (ref != null) {r.put("ref", this.ref.primitiveAttributesMap());}
        if (title != null) {r.put("title", this.title);}
        if (icon != null) {r.put("icon", this.icon);}
        return r;
    }
    
	@SuppressWarnings("unchecked")
	@Override public <T extends IModel> T deepCopy() {
		EmptyMessageRow copyObj = new EmptyMessageRow();
		copyObj.set_type(_type);

		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);

		if (ref != null) {
			if (ref instanceof IModel) {
				copyObj.setRef((IAbstractRef)((IModel)ref).deepCopy());
			}
		}

		copyObj.setTitle(title);
		copyObj.setIcon(icon);

		return (T) copyObj;
	}
	
	
	
	@SuppressWarnings("unchecked")
	@Override public boolean isEqualToObject(Object other) {
		if (this == other) {
			return true; 
		}
		// isInstance admits subclasses of this object's runtime class, so swapping the operands
		// can change the result.
		if (!(this.getClass().isInstance(other))) {
			return false; 
		}
		EmptyMessageRow otherObj = (EmptyMessageRow) other;

		{
			String val = this._type;
			String otherVal = otherObj._type;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}

		{
			String val = this._id;
			String otherVal = otherObj._id;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		if (this._delete != otherObj._delete) {
	        	return false;
	        }
		{
			String val = this._sort;
			String otherVal = otherObj._sort;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		{
			String val = this._group;
			String otherVal = otherObj._group;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		if (this._col != otherObj._col) {
	        	return false;
	        }

		{
			IAbstractRef val = this.ref;
			IAbstractRef otherVal = otherObj.ref;
			// A null ref equals only a null ref. A non-null ref compares through its own
			// isEqualToObject, which also receives a null other ref.
			if (val == null && otherVal != null) {
				return false;
			}
			if ((val != null) && !val.isEqualToObject(otherVal)) {
		    	return false;
		    } 
		}

		{
			String val = this.title;
			String otherVal = otherObj.title;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		{
			String val = this.icon;
			String otherVal = otherObj.icon;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}

		return true;		
	}

	


}
