/*
 * Models a row with a title and an array of icon items, besides the row fields it inherits, and
 * converts it between forms. updateJsonAttributes fills it from parsed fields, writeJsonAttributes
 * writes it under the same keys, deepCopy clones it, isEqualToObject compares it field by field,
 * and primitiveAttributesMap flattens it into maps and lists. The nested ref and the items go to
 * FastJsonParser when written and, where they are IModels, to their own copy, compare and map
 * methods. A key added here must be handled in all five methods to keep them in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IContactRow;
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
 * ContactRow
 */
public class ContactRow extends AbstractRow implements IParsableModel, IContactRow {

	/** TypeName */
	public static final String TypeName = "Tik::ApiModel::ContactRow";

	/** SerialVersionUID */
	public static final long serialVersionUID = 0L;

	/** title */
	protected String title;

	/** items */
	protected IRowIconItem[] items;

	/**
	 * Constructor
	 */
	public ContactRow()
	{
		// TypeName is set after super() so each new row starts tagged with it until "_type" is
		// parsed or set.
		super();
		_type = TypeName;
	}

	/**
	 * Getter
	 * @return title
	 */
	@Override
	public String getTitle() {
		return this.title;
	}
	
	/**
	 * Setter
	 * @param title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Getter
	 * @return items
	 */
	@Override
	public IRowIconItem[] getItems() {
		return this.items;
	}
	
	/**
	 * Setter
	 * @param items
	 */
	@Override
	public void setItems(IRowIconItem[] items) {
		this.items = items;
	}

	/**
	 * updateJsonAttributes
	 * @param parsedFields
	 * @param strict
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		// Fields apply in list order, so a repeated name keeps its last value and unlisted fields
		// keep theirs. In strict mode, fields before an unknown one are already set when it
		// throws.
		for (ParsedField field : parsedFields) {
			switch(field.name) {
			case "_type":
			_type = field.stringValue;
				break;
			case "_id":
			_id = field.stringValue;
				break;
			case "_delete":
			_delete = field.booleanValue;
				break;
			case "_sort":
			_sort = field.stringValue;
				break;
			case "_group":
			_group = field.stringValue;
				break;
			case "_col":
			_col = field.intValue;
				break;
			case "ref":
				// The parser must supply an IAbstractRef for "ref"; any other object makes this
				// cast throw ClassCastException.
				ref = (IAbstractRef)field.objectValue;
				break;
			case "title":
			title = field.stringValue;
				break;
			case "items": {
			    // The array is sized to the list, so toArray fills and returns that same array: 3
			    // items give 3 slots. An element that is not an IRowIconItem makes toArray throw
			    // ArrayStoreException.
			    items = new IRowIconItem[field.listValue.size()];
                items = field.listValue.toArray(items);
				break;
			}
			default: 
				if ( strict ) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::ContactRow");
				}
				break;
			}
		}
	}

	/**
	 * writeJsonAttributes
	 * @param jsonGenerator
	 * @throws IOException
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		// Basic Fields
		if ( _type != null ) {
			jsonGenerator.writeStringField("_type", _type);
		}
		if ( _id != null ) {
			jsonGenerator.writeStringField("_id", _id);
		}
		// _delete and _col are primitives, so they are written every time, while the strings, ref
		// and items are skipped when null.
		jsonGenerator.writeBooleanField("_delete", _delete);
		if ( _sort != null ) {
			jsonGenerator.writeStringField("_sort", _sort);
		}
		if ( _group != null ) {
			jsonGenerator.writeStringField("_group", _group);
		}
		jsonGenerator.writeNumberField("_col", _col);
		if ( ref != null ) {
			jsonGenerator.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGenerator, ref);
		}
		if ( title != null ) {
			jsonGenerator.writeStringField("title", title);
		}
		// List Fields
		if (items != null) {
			jsonGenerator.writeFieldName("items");
			FastJsonParser.serializeArray(jsonGenerator, items);
		}
	}

	/**
	 * deepCopy
	 * @return the Object's Copy
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// Each field is set after the constructor runs, so a _type read from JSON replaces
		// TypeName in the copy too.
		ContactRow copyObj = new ContactRow();

		copyObj.set_type(_type);
		copyObj.set_id(_id);
			copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
			copyObj.set_col(_col);
			if (ref != null && ref instanceof IModel) {
				// An IModel ref is deep-copied, so the copy gets its own ref.
				copyObj.setRef((IAbstractRef) ((IModel)ref).deepCopy());
			}
			copyObj.setTitle(title);
				if (items != null) {
					// The array is new, and its elements that are IModels are deep-copied, so
					// changing an item object of the copy leaves the original alone.
					IRowIconItem[] copyArray = new IRowIconItem[items.length];
					int i = 0;
					for(IRowIconItem subValue: items) {
						copyArray[i++] = subValue instanceof IModel ? (IRowIconItem)((IModel)subValue).deepCopy() : subValue;
					}
					copyObj.setItems(copyArray);
				}
		return (T)copyObj;
	}

	/**
	 * isEqualToObject
	 * @param obj
	 * @return true if they are equal
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean result = true;
		// The same object is equal at once; null, or anything not an instance of this runtime
		// class, is not. isInstance also accepts subclasses, so the answer can depend on which
		// side is called.
		if (this == obj) {
			return true;
		}
		if (!getClass().isInstance(obj)) {
			return false;
		}
		// Compare Object's Fields
		ContactRow otherModel = (ContactRow)obj;
		// Check _type
		String thisVal = _type;
		String otherVal = otherModel._type;
		// Two nulls count as equal; a null on the other side only is caught because equals returns
		// false for it.
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check _id
		thisVal = _id;
		otherVal = otherModel._id;
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check _delete
		if ( _delete != otherModel._delete ) {
			return false;
		}
		// Check _sort
		thisVal = _sort;
		otherVal = otherModel._sort;
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check _group
		thisVal = _group;
		otherVal = otherModel._group;
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}
		// Check _col
		if ( _col != otherModel._col ) {
			return false;
		}
		// Check ref
		IAbstractRef refVal = ref;
		IAbstractRef otherRefVal = otherModel.ref;
		if (refVal == null && otherRefVal != null) {
			return false;
		}
		if (refVal != null && !refVal.isEqualToObject(otherRefVal)) {
			return false;
		}

		// Check title
		thisVal = title;
		otherVal = otherModel.title;
		if (thisVal == null && otherVal != null) { 
			return false;
		}
		if (thisVal != null && !thisVal.equals(otherVal)) {
			return false;
		}

		// Check items
		IRowIconItem[] thisArr = items;
		IRowIconItem[] otherArr = otherModel.items;
		// Both arrays null count as equal and one null does not; otherwise lengths must match and
		// items are compared slot by slot, so [a, b] and [b, a] differ.
		if (thisArr == null && otherArr != null) { 
			return false;
		}  
		if (thisArr != null && otherArr == null) {
			return false;
		}
		if (thisArr != null && otherArr != null) {
			int lenThis = thisArr.length;  
			int lenOther = otherArr.length;
			if (lenThis != lenOther) {
				return false;
			}
			int i = 0;
			for(IRowIconItem subValue: thisArr) {
				IRowIconItem otherSubValue = otherArr[i++];
				// IModel items compare through isEqualToObject; other items through equals, where
				// a null item matches only a null item.
				if (subValue instanceof IModel) {
					if (!((IModel)subValue).isEqualToObject(otherSubValue)) {
						return false;
					}
				}
				else {
					if (subValue == null ? otherSubValue != null : !subValue.equals(otherSubValue)) {
						return false;
					}
				}
			}
		}
		return result; 
	}

	/**
	 * primitiveAttributesMap
	 * @return Map of all primitive values (including nested non referenced objects)
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Keys match the JSON keys: null strings and a null ref are left out, _delete and _col are
		// always put in boxed, and the ref is stored as its own nested map.
		Map<String,Object> map = new HashMap<String,Object>();
		// Basic Field Map
		if ( _type != null ) {
			map.put("_type", _type);
		}
		if ( _id != null ) {
			map.put("_id", _id);
		}
		map.put("_delete", new Boolean(_delete));
		if ( _sort != null ) {
			map.put("_sort", _sort);
		}
		if ( _group != null ) {
			map.put("_group", _group);
		}
		map.put("_col", new Integer(_col));
		if ( ref != null ) {
			map.put("ref", ref.primitiveAttributesMap());
		}
		if ( title != null ) {
			map.put("title", title);
		}
		// List of object Field Map
		List<Object> list;
		// An empty array is left out of the map, as null is, although writeJsonAttributes still
		// writes it as []. Items that are IModels are turned into maps.
		if (items != null && items.length > 0) {
			list = new ArrayList<Object>();
			for(IRowIconItem subValue: items) {
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("items", list);
		}
		return map;
	}
}
