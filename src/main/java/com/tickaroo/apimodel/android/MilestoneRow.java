/*
 * Models a highlight row: it has no fields of its own and handles only the ones it inherits (_id,
 * _delete, _sort, _group, _col, ref and an items array of highlight items). It converts them
 * between parsed JSON fields, JSON output, a deep copy, a comparison and a nested attribute map.
 * Nested ref and item objects are handled through their own serialize, deepCopy, isEqualToObject
 * and primitiveAttributesMap methods. _delete and _col are primitives, so they are always present
 * in output, unlike the nullable fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractHighlightItem;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMilestoneRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = { "unchecked" })
public class MilestoneRow extends AbstractHighlightRow implements IMilestoneRow, IParsableModel {
	// Preset into _type by the constructor and named in the strict-mode exception.
	public static final String TypeName = "Tik::ApiModel::MilestoneRow";
	

	public static final long serialVersionUID = 0L;

	public MilestoneRow() {
		_type = "Tik::ApiModel::MilestoneRow";
	}

	
	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedJsonFields, boolean isStrict) throws IOException {
		for (ParsedField field : parsedJsonFields) {
			switch (field.name) {
			case "_type" : this._type = field.stringValue; break;
			case "_id" : this._id = field.stringValue; break;
			// booleanValue and intValue are read only for these keys; a JSON field parsed into
			// another slot would leave these at that slot's value.
			case "_delete" : this._delete = field.booleanValue; break;
			case "_sort" : this._sort = field.stringValue; break;
			case "_group" : this._group = field.stringValue; break;
			case "_col" : this._col = field.intValue; break;
			case "ref" : this.ref = (IAbstractRef)field.objectValue; break;
			// The parsed list is copied into a new array of its size; any element that is not an
			// IAbstractHighlightItem makes toArray throw ArrayStoreException.
			case "items" : 
				this.items = new IAbstractHighlightItem[field.listValue.size()];
				field.listValue.toArray(this.items); 
				break;
			default : {
				// Unknown fields are skipped unless isStrict is set. Then the loop ends with an
				// IOException, and earlier fields stay assigned.
				if (isStrict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MilestoneRow");
				}
			}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		if (this._type != null) {
			 jgen.writeStringField("_type", this._type);
		}
		if (this._id != null) {
			 jgen.writeStringField("_id", this._id);
		}
		// Written unconditionally because a boolean cannot be null, so a row that was never marked
		// deleted still emits "_delete": false.
		jgen.writeBooleanField("_delete", this._delete);
		if (this._sort != null) {
			 jgen.writeStringField("_sort", this._sort);
		}
		if (this._group != null) {
			 jgen.writeStringField("_group", this._group);
		}
		// Likewise always written; an unset column appears as "_col": 0.
		jgen.writeNumberField("_col", this._col);
		if (this.ref != null) {
			 jgen.writeFieldName("ref");
			 FastJsonParser.serializeObject(jgen, this.ref);
		}
		if (this.items != null) {
			 jgen.writeFieldName("items");
			 // The whole items array goes through FastJsonParser.serializeArray, including an
			 // empty array.
			 FastJsonParser.serializeArray(jgen, this.items);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		MilestoneRow copyObj = new MilestoneRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		// Primitive and String fields are copied by value or shared reference; only ref and items
		// get new objects.
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		// When ref is null or not an IModel, setRef is skipped and the copy keeps the ref a new
		// MilestoneRow starts with.
		if (this.ref != null && this.ref instanceof IModel) {
			 copyObj.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		}
		if (this.items != null) {
			// The array is new, and each element that implements IModel is deep-copied. Other
			// elements are the same item object as in the source.
			IAbstractHighlightItem[] copyArray = new IAbstractHighlightItem[this.items.length];
			for (int i = 0; i < this.items.length; i++) {
				IAbstractHighlightItem subValue = this.items[i];
				if (subValue instanceof IModel) {
					copyArray[i] = (IAbstractHighlightItem)((IModel)subValue).deepCopy();
				} else {
					copyArray[i] = (IAbstractHighlightItem)subValue;
				}
			}
			copyObj.setItems(copyArray);
		} else {
			copyObj.setItems(this.items);
		}
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
		} else if (!getClass().isInstance(object)) {
			return false;
		} else {
			MilestoneRow other = (MilestoneRow) object;
			String val;
			String otherVal;
			// property _type
			val = this._type;
			otherVal = other._type;
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !val.equals(otherVal)) {
				return false;
			}

			// property _id
			val = this._id;
			otherVal = other._id;
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !val.equals(otherVal)) {
				return false;
			}

			// property _delete
			boolean b_val = this._delete;
			boolean b_otherVal = other._delete;
			// Primitives are compared with !=, so _delete true against false, or _col 2 against 3,
			// makes the rows unequal.
			if (b_val != b_otherVal) {
				return false;
			}

			// property _sort
			val = this._sort;
			otherVal = other._sort;
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !val.equals(otherVal)) {
				return false;
			}

			// property _group
			val = this._group;
			otherVal = other._group;
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !val.equals(otherVal)) {
				return false;
			}

			// property _col
			int i_val = this._col;
			int i_otherVal = other._col;
			if (i_val != i_otherVal) {
				return false;
			}
			
			// property ref
			IAbstractRef val2 = this.ref;
			IAbstractRef otherVal2 = other.ref;
			if (val2 == null && otherVal2 != null) {
				return false;
			} else if (val2 != null && !val2.isEqualToObject(otherVal2)) {
				return false;
			}
			
			// property items			
			IAbstractHighlightItem[] val3 = this.items;
			IAbstractHighlightItem[] otherVal3 = other.items;
			// Items match only if both arrays are null, or if they have the same length and every
			// pair at the same index matches.
			if (val3 == null && otherVal3 != null) {
				return false;
			} else if (val3 != null && otherVal3 == null) {
				return false;
			} else if (val3 != null && otherVal3 != null) {
				if (val3.length != otherVal3.length) {
					return false;
				} else {
					for (int i = 0; i < val3.length; i++) {
						IAbstractHighlightItem subValue = val3[i];
						IAbstractHighlightItem sub_otherValue = otherVal3[i];
						// IModel elements compare through isEqualToObject; other elements use a
						// null-safe equals.
						if (subValue instanceof IModel) {
							if (!((IModel)subValue).isEqualToObject(sub_otherValue)) {
								return false;
							}							
						} else {
							if (subValue == null ? sub_otherValue != null : !subValue.equals(sub_otherValue)) {
								return false;
							}
						}
					}
				}
			}
			
			return true;
		}			
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrPropertiesMap = new HashMap<String, Object>();
		// property _type
		if (this._type != null) {
			attrPropertiesMap.put("_type", this._type);
		}
		// property _id
		if (this._id != null) {
			attrPropertiesMap.put("_id", this._id);
		}
		// property _delete
		attrPropertiesMap.put("_delete", new Boolean(this._delete));
		// property _sort
		if (this._sort != null) {
			attrPropertiesMap.put("_sort", this._sort);
		}
		// property _group
		if (this._group != null) {
			attrPropertiesMap.put("_group", this._group);
		}
		// property _col
		attrPropertiesMap.put("_col", new Integer(this._col));
		// property ref
		if (this.ref != null) {
			attrPropertiesMap.put("ref", (this.ref).primitiveAttributesMap());
		}
		// property items
		if (this.items != null && this.items.length > 0) {		 	 
		 // Items that are IModels are added as their attribute maps, like ref.
		 ArrayList<Object> arrayList = new ArrayList<Object>();
		 for (int i = 0; i < this.items.length; i++) {
			IAbstractHighlightItem subValue = this.items[i];
		 	arrayList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
		 }
		 attrPropertiesMap.put("items", arrayList);
		}
		return attrPropertiesMap;
	}
}
