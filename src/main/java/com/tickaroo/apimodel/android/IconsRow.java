/*
 * Moves a row of icon items, plus an important flag, between parsed JSON fields, a Jackson
 * JsonGenerator, a deep copy, an equality check and a map of plain values. The keys handled are
 * _type, _id, _delete, _sort, _group, _col, ref, items and important, in that order, in each of
 * the five methods. updateJsonAttributes fills the fields, and writeJsonAttributes and
 * primitiveAttributesMap read them back, skipping null fields but always emitting the primitives
 * _delete, _col and important. A new key must be added to all five methods, or parsing, output,
 * copying and comparison fall out of step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIconsRow;
import com.tickaroo.apimodel.IRowIconItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * _type through _col and ref are used but not declared here, so they come from AbstractRow or
 * above; there is no title or icon in this type.
 */
public class IconsRow extends AbstractRow implements IParsableModel, IIconsRow {
	
	
	public static final String TypeName = "Tik::ApiModel::IconsRow";
	
	public static final long serialVersionUID = 0L;
	

    /**
     * May be null; getItems and setItems pass the array itself, not a copy.
     */
    protected IRowIconItem[] items;
    
    public IRowIconItem[] getItems() {
    	return this.items;
    }
    public void setItems( IRowIconItem[] value ) {
    	this.items = value;
    }
    

    /**
     * As a primitive boolean it is false until parsed or set, and it has no absent state, so it is
     * written and mapped every time.
     */
    protected boolean important;
    public boolean getImportant() {
    	return this.important;
    }
    public void setImportant( boolean value ) {
    	this.important = value;
    }
    

    /**
     * With _type preset, a row made in code carries its type name even without a parsed _type key.
     */
    public IconsRow() {
        this._type = IconsRow.TypeName;
    }

	@Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean throwUnknownKeyException) throws IOException {
        
		// Parsed fields are applied in order, so the last of two same-named keys wins; absent keys
		// leave fields unchanged.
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
                // A value that is not an IAbstractRef makes this cast throw ClassCastException.
                this.ref = (IAbstractRef)field.objectValue;
                break;
            case "items":
                    // The array is sized to the list so toArray fills it in place in list order;
                    // an element that is not an IRowIconItem throws ArrayStoreException.
                    this.items = new IRowIconItem[field.listValue.size()];
                    field.listValue.toArray(this.items);
                break;
            case "important":
                this.important = field.booleanValue;
                break;
            default:
                // When the flag is set, the first unknown key throws and the loop stops, but
                // fields already applied stay changed.
                if (throwUnknownKeyException) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
                break;
            }			               
        }
    }

    @Override
    public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
        // Null fields are omitted; _delete and _col are primitives and are always written.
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
        // An empty but non-null array is still written here, though primitiveAttributesMap drops
        // it.
        if (this.items != null) {
        	generator.writeFieldName("items");
            FastJsonParser.serializeArray(generator, this.items);
        }
        generator.writeBooleanField("important", this.important);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        
    	final IconsRow copyObj = new IconsRow();

        // The copied _type replaces the one the constructor set.
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        
        final IAbstractRef obj = this.ref;
        // The copy gets a ref only when the source's ref is an IModel.
        if (obj != null && obj instanceof IModel)
            copyObj.setRef((IAbstractRef)((IModel)obj).deepCopy());
        
        {
	        final IRowIconItem[] array = this.items;
	        if (array != null) {
	            // The array is new and its IRowIconItem elements that are IModels are deep-copied.
	            final IRowIconItem[] copyArray = new IRowIconItem[array.length];
	            for (int i = 0; i < array.length; ++i)
	            {
	                final IRowIconItem subValue = array[i];
	                // Null elements and non-IModel elements are placed in the copy as the same
	                // objects.
	                copyArray[i] = subValue instanceof IModel ? (IRowIconItem)((IModel)subValue).deepCopy() : subValue;
	            }
	            copyObj.setItems(copyArray);
	        }
        }
        
        copyObj.setImportant(this.important);
        
        return (T) copyObj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj)
            return true;
        // A null argument fails isInstance and gives false; subclasses of this runtime class pass,
        // so the check is not symmetric across subclasses.
        if (!this.getClass().isInstance(obj))
            return false;

        IconsRow other = (IconsRow)obj;

        {
	        // Two nulls count as equal; a null on just one side counts as different.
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
	        // A non-null ref is judged by its own isEqualToObject.
	        IAbstractRef otherVal = other.ref;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.isEqualToObject(otherVal))
	            return false;
        }
        {
	        IRowIconItem[] array = this.items;
	        IRowIconItem[] otherArray = other.items;
	        // Null matches only null; otherwise lengths are compared before elements, so length 1
	        // against length 2 returns false at once.
	        if ((array == null && otherArray != null) || (array != null && otherArray == null))
	            return false;
	        else if (array != null && otherArray != null)
	        {
	            if (array.length != otherArray.length)
	                return false;
	            for (int i = 0; i < array.length; ++i)
	            {
	                IRowIconItem val = array[i];
	                IRowIconItem otherVal = otherArray[i];
	                // IModel elements compare through isEqualToObject, others through equals, and
	                // a null matches only a null in the same slot.
	                if (val instanceof IModel)
	                {
	                    if (!((IModel)val).isEqualToObject(otherVal))
	                        return false;
	                }
	                else if (val == null ? otherVal != null : !val.equals(otherVal))
	                    return false;
	            }
	        }
        }
        if (this.important != other.important)
            return false;

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
        
        if (this._type != null)
        	map.put("_type", this._type);
        if (this._id != null)
        	map.put("_id", this._id);
        // Primitives are boxed so they can be stored as Object values.
        map.put("_delete", new Boolean(this._delete));
        if (this._sort != null)
        	map.put("_sort", this._sort);
        if (this._group != null)
        	map.put("_group", this._group);
        map.put("_col", new Integer(this._col));
        if (this.ref != null)
            map.put("ref", this.ref.primitiveAttributesMap());
        
        {
	        final IRowIconItem[] array = this.items;
	        // Both null and empty arrays leave out the items key; three elements give a
	        // three-entry list of nested maps or the raw elements.
	        if (array != null && array.length > 0) {
	            final List<Object> list = new ArrayList<Object>();
	            for (int i = 0; i < array.length; ++i)
	            {
	                IRowIconItem subValue = array[i];
	                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
	            }
	            map.put("items", list);
	        }
        }
        
        map.put("important", new Boolean(this.important));
        return map;
    }
}
