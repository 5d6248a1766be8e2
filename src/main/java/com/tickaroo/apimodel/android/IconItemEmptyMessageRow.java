/*
 * Moves an icon-item empty-message row between parsed JSON fields, a Jackson JsonGenerator, a deep
 * copy, an equality check and a map of plain values. All five methods walk the same keys in the
 * same order: _type, _id, _delete, _sort, _group, _col, ref, title, icon and items.
 * updateJsonAttributes fills the fields from a parse, and writeJsonAttributes and
 * primitiveAttributesMap read them back out, skipping fields that are null. Adding or renaming a
 * key therefore means touching all five methods to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IIconItemEmptyMessageRow;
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
 * Only items is declared here; _type through _col, ref, title and icon are used but not declared,
 * so they come from EmptyMessageRow or a class above it.
 */
public class IconItemEmptyMessageRow extends EmptyMessageRow implements IParsableModel, IIconItemEmptyMessageRow {
	
	
	/**
	 * The constructor stores this name in _type, and the unknown-key error quotes it.
	 */
	public static final String TypeName = "Tik::ApiModel::IconItemEmptyMessageRow";
	
	public static final long serialVersionUID = 0L;
	

    /**
     * May be null, which every method below treats as having no items; the getter and setter hand
     * over the array itself, so writes into it through either one change this row.
     */
    protected IRowIconItem[] items;
    public IRowIconItem[] getItems() {
    	return this.items;
    }
    public void setItems( IRowIconItem[] value ) {
    	this.items = value;
    }
    

    /**
     * Presetting _type means a row built in code still carries its type name when no _type key is
     * ever parsed.
     */
    public IconItemEmptyMessageRow() {
        this._type = IconItemEmptyMessageRow.TypeName;
    }

	@Override
    public void updateJsonAttributes(final List<ParsedField> parsedFields, final boolean throwUnknownKeyException) throws IOException {
        
		// Fields are applied in list order, so a key that appears twice ends with its later value,
		// and a key that is absent leaves its field as it was.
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
                // The cast throws ClassCastException if the parsed value for ref is not an
                // IAbstractRef.
                this.ref = (IAbstractRef)field.objectValue;
                break;
            case "title":
                this.title = field.stringValue;
                break;
            case "icon":
                this.icon = field.stringValue;
                break;
            case "items":
                    // An array sized exactly to the list lets toArray fill it in place; a list of
                    // 3 items gives an array of length 3 holding the same objects in list order.
                    // An element that is not an IRowIconItem makes toArray throw
                    // ArrayStoreException.
                    this.items = new IRowIconItem[field.listValue.size()];
                    field.listValue.toArray(this.items);
                break;
            default:
                // With the flag false, unknown keys are skipped and parsing goes on; with it true,
                // the first unknown key ends the loop, and fields set by earlier keys keep their
                // new values.
                if (throwUnknownKeyException) {
                    throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                }
                break;
            }			               
        }
    }

    @Override
    public void writeJsonAttributes(final JsonGenerator generator) throws IOException {
        // Null strings and objects are left out instead of being written as JSON null, while
        // _delete and _col are primitives and are written every time.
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
        if (this.title != null) {
          	generator.writeStringField("title", this.title);
        }
        if (this.icon != null) {
          	generator.writeStringField("icon", this.icon);
        }
        // A non-null empty array is still written as a field, whereas primitiveAttributesMap
        // leaves an empty items array out.
        if (this.items != null) {
        	generator.writeFieldName("items");
            FastJsonParser.serializeArray(generator, this.items);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        
    	final IconItemEmptyMessageRow copyObj = new IconItemEmptyMessageRow();

        // Copying _type replaces the name the constructor set, so the copy reports whatever _type
        // the source holds.
        copyObj.set_type(this._type);
        copyObj.set_id(this._id);
        copyObj.set_delete(this._delete);
        copyObj.set_sort(this._sort);
        copyObj.set_group(this._group);
        copyObj.set_col(this._col);
        
        // setRef on the copy is called only when ref is an IModel, since deepCopy is reached
        // through that interface.
        final IAbstractRef obj = this.ref;
        if (obj != null && obj instanceof IModel)
            copyObj.setRef((IAbstractRef)((IModel)obj).deepCopy());
        
        // Strings are immutable, so sharing title and icon with the source cannot link the two
        // objects.
        copyObj.setTitle(this.title);
        
        copyObj.setIcon(this.icon);
        
        {
	        final IRowIconItem[] array = this.items;
	        if (array != null) {
	            // The copy gets a new array, and the IRowIconItem elements that are IModels are
	            // deep-copied, so changing one in the copy leaves the original alone.
	            final IRowIconItem[] copyArray = new IRowIconItem[array.length];
	            for (int i = 0; i < array.length; ++i)
	            {
	                final IRowIconItem subValue = array[i];
	                // A null element fails instanceof and is stored as null; other non-IModel
	                // elements are shared with the source.
	                copyArray[i] = subValue instanceof IModel ? (IRowIconItem)((IModel)subValue).deepCopy() : subValue;
	            }
	            copyObj.setItems(copyArray);
	        }
        }
        
        return (T) copyObj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean isEqualToObject(Object obj) {
        if (this == obj)
            return true;
        // isInstance is false for null, so a null argument gives false; it also accepts subclasses
        // of this runtime class, so a.isEqualToObject(b) can be true while b.isEqualToObject(a) is
        // false.
        if (!this.getClass().isInstance(obj))
            return false;

        IconItemEmptyMessageRow other = (IconItemEmptyMessageRow)obj;

        {
	        // Each string block counts two nulls as equal and a null on only one side as
	        // different.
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
	        IAbstractRef otherVal = other.ref;
	        // A non-null ref decides the outcome through its own isEqualToObject.
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.isEqualToObject(otherVal))
	            return false;
        }
        {
	        String val = this.title;
	        String otherVal = other.title;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        {
	        String val = this.icon;
	        String otherVal = other.icon;
	        if (val == null && otherVal != null)
	            return false;
	        else if (val != null && !val.equals(otherVal))
	            return false;
        }
        {
	        IRowIconItem[] array = this.items;
	        IRowIconItem[] otherArray = other.items;
	        // A null array matches only a null array; after that, lengths are compared before any
	        // element, so arrays of length 2 and 3 differ at once.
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
	                // IModel elements compare through isEqualToObject and others through equals; a
	                // null element matches only a null at the same index.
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

        return true;
    }

    @Override
    public Map<String, Object> primitiveAttributesMap() {
        final Map<String, Object> map = new HashMap<String, Object>();
        
        if (this._type != null)
        	map.put("_type", this._type);
        if (this._id != null)
        	map.put("_id", this._id);
        // The boolean and the int are boxed to fit the Object values and are present every time.
        map.put("_delete", new Boolean(this._delete));
        if (this._sort != null)
        	map.put("_sort", this._sort);
        if (this._group != null)
        	map.put("_group", this._group);
        map.put("_col", new Integer(this._col));
        // ref goes in as its own nested map rather than as the object.
        if (this.ref != null)
            map.put("ref", this.ref.primitiveAttributesMap());
        
        if (this.title != null)
        	map.put("title", this.title);
        
        if (this.icon != null)
        	map.put("icon", this.icon);
        
        {
	        final IRowIconItem[] array = this.items;
	        // A null array and an empty one both leave the items key out, so a map reader can't
	        // tell them apart. A length-2 array gives a two-entry list, each entry a nested map
	        // for an IModel element or the element itself.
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
        
        return map;
    }
}
