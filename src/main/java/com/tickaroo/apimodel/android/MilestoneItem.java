/*
 * Models a highlight item with a headline, plus the appearance, ref, _id and state fields it
 * inherits. It converts them between parsed JSON fields, JSON output, a deep copy, a comparison
 * and a nested attribute map. The nested ref and state objects are handled by their own methods:
 * they are serialized, deep-copied and compared through them. The constructor presets _type, and
 * updateJsonAttributes can overwrite it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IMilestoneItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = { "unchecked" })
public class MilestoneItem extends AbstractHighlightItem implements IMilestoneItem, IParsableModel {
	// This string is preset into _type and named in the strict-mode exception.
	public static final String TypeName = "Tik::ApiModel::MilestoneItem";
	protected String headline;

	public static final long serialVersionUID = 0L;

	public MilestoneItem() {
		_type = "Tik::ApiModel::MilestoneItem";
	}

	@Override
	public String getHeadline() {
		return headline;
	}

	@Override
	public void setHeadline(String val) {
		headline = val;
	}

	@Override
	public void updateJsonAttributes(final List<ParsedField> parsedJsonFields, boolean isStrict) throws IOException {
		for (ParsedField field : parsedJsonFields) {
			switch (field.name) {
			case "_type" : this._type = field.stringValue; break;
			// The array is sized from the parsed list and filled by toArray. Each list element
			// must be a String, or toArray throws ArrayStoreException.
			case "appearance" : 
				this.appearance = new String[field.listValue.size()];
				field.listValue.toArray(this.appearance); 
				break;
			// objectValue is cast directly, so a nested object of another type throws
			// ClassCastException here.
			case "ref" : this.ref = (IAbstractRef)field.objectValue; break;
			case "_id" : this._id = field.stringValue; break;
			case "state" : this.state = (IAbstractState)field.objectValue; break;
			case "headline" : this.headline = field.stringValue; break;
			default : {
				// Without isStrict an unknown field is ignored; with it, parsing stops at that
				// field and earlier ones remain set.
				if (isStrict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::MilestoneItem");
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
		// Each property is written only when non-null; an empty appearance array is still written
		// as an empty JSON array.
		if (this.appearance != null) {
			 jgen.writeFieldName("appearance");
			 FastJsonParser.serializeArray(jgen, this.appearance);
		}
		if (this.ref != null) {
			 // The nested ref is written by FastJsonParser.serializeObject under the "ref" key
			 // written just before it.
			 jgen.writeFieldName("ref");
			 FastJsonParser.serializeObject(jgen, this.ref);
		}
		if (this._id != null) {
			 jgen.writeStringField("_id", this._id);
		}
		if (this.state != null) {
			 jgen.writeFieldName("state");
			 FastJsonParser.serializeObject(jgen, this.state);
		}
		if (this.headline != null) {
			 jgen.writeStringField("headline", this.headline);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		MilestoneItem copyObj = new MilestoneItem();
		copyObj.set_type(this._type);
		// The array itself is new, so changes to the copy's array do not reach this one; the
		// String elements are shared.
		if (this.appearance != null) {
			String[] copyArray = new String[this.appearance.length];
			for (int i = 0; i < this.appearance.length; i++) {
				String subValue = this.appearance[i];
				copyArray[i] = (String)subValue;
			}
			copyObj.setAppearance(copyArray);
		} else {
			copyObj.setAppearance(this.appearance);
		}
		// setRef is not called when ref is null or not an IModel, so the copy keeps whatever ref a
		// new MilestoneItem starts with.
		if (this.ref != null && this.ref instanceof IModel) {
			 copyObj.setRef((IAbstractRef)((IModel)this.ref).deepCopy());
		}
		copyObj.set_id(this._id);
		// state follows the same rule as ref: it is deep-copied only when it is a non-null IModel.
		if (this.state != null && this.state instanceof IModel) {
			 copyObj.setState((IAbstractState)((IModel)this.state).deepCopy());
		}
		copyObj.setHeadline(this.headline);
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object object) {
		if (this == object) {
			return true;
		} else if (!getClass().isInstance(object)) {
			return false;
		} else {
			MilestoneItem other = (MilestoneItem) object;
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

			// property appearance			
			String[] val1 = this.appearance;
			String[] otherVal1 = other.appearance;
			// Arrays match when both are null, or when they have equal length and match element by
			// element. For example, {"a", null} equals {"a", null} but not {"a", "b"}.
			if (val1 == null && otherVal1 != null) {
				return false;
			} else if (val1 != null && otherVal1 == null) {
				return false;
			} else if (val1 != null && otherVal1 != null) {
				if (val1.length != otherVal1.length) {
					return false;
				} else {
					for (int i = 0; i < val1.length; i++) {
						String subValue = val1[i];
						String other_subValue = otherVal1[i];
						if ((Object) subValue instanceof IModel) {
							if (!((IModel)(Object) subValue).isEqualToObject(other_subValue)) {
								return false;
							}							
						} else {
							// A null element matches only a null element; otherwise String equals
							// decides.
							if (subValue == null ? other_subValue != null : !subValue.equals(other_subValue)) {
								return false;
							}
						}
					}
				}
			}
			
			
			// property ref
			IAbstractRef val2 = this.ref;
			IAbstractRef otherVal2 = other.ref;
			if (val2 == null && otherVal2 != null) {
				return false;
			} else if (val2 != null && !val2.isEqualToObject(otherVal2)) {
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

			// property state
			IAbstractState val3 = this.state;
			IAbstractState otherVal3 = other.state;
			if (val3 == null && otherVal3 != null) {
				return false;
			} else if (val3 != null && !val3.isEqualToObject(otherVal3)) {
				return false;
			}
			
			// property headline
			val = this.headline;
			otherVal = other.headline;
			if (val == null && otherVal != null) {
				return false;
			} else if (val != null && !(val.equals(otherVal))) {
				return false;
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
		// property appearance
		if (this.appearance != null && this.appearance.length > 0) {		 	 
		 ArrayList<Object> arrayList = new ArrayList<Object>();
		 for (int i = 0; i < this.appearance.length; i++) {
			String subValue = this.appearance[i];
		 	arrayList.add(subValue);
		 }
		 attrPropertiesMap.put("appearance", arrayList);
		}
		// property ref
		if (this.ref != null) {
			 // Nested objects become nested maps, so the result holds only strings, lists and
			 // maps.
			 attrPropertiesMap.put("ref", (this.ref).primitiveAttributesMap());
		}
		// property _id
		if (this._id != null) {
			 attrPropertiesMap.put("_id", this._id);
		}
		// property state
		if (this.state != null) {
			 attrPropertiesMap.put("state", (this.state).primitiveAttributesMap());
		}
		// property headline
		if (this.headline != null) {
			 attrPropertiesMap.put("headline", this.headline);
		}
		return attrPropertiesMap;
	}
}
