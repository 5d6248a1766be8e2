/*
 * Maps a location profile header between parsed JSON fields, a JSON generator, a deep copy, an
 * equality check and a plain map. updateJsonAttributes, writeJsonAttributes, deepCopy,
 * isEqualToObject and primitiveAttributesMap each handle the same eight keys, so a new field has
 * to be added to all five to stay in step. The fields themselves are inherited rather than
 * declared here. Nested image and meta_infos values are handled through their own serialization,
 * copy, equality and map methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.ILocationProfileHeader;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationProfileHeader extends DefaultProfileHeader implements IParsableModel, ILocationProfileHeader {

	public static final long serialVersionUID = 0;

	public final static String TypeName = "Tik::ApiModel::LocationProfileHeader";

	public LocationProfileHeader() {
		// The constructor sets the type name, so a new instance serializes with this _type before
		// any field is parsed; updateJsonAttributes or deepCopy may later overwrite it, even with
		// null.
		_type = TypeName;
	}

	public void updateJsonAttributes(List<ParsedField> fieldCollection, boolean throwExceptionOnUnkownFields) throws IOException {

		// Fields are applied in list order, so a name that appears twice ends with its last value,
		// and fields absent from the list keep whatever the object already held.
		for (ParsedField pf : fieldCollection) {

			switch (pf.name) {

				case "_type":
					this._type = pf.stringValue;
					break;

				case "lat":
					this.lat = pf.stringValue;
					break;

				case "lng":
					this.lng = pf.stringValue;
					break;

				case "_id":
					this._id = pf.stringValue;
					break;

				case "image":
					// The cast throws ClassCastException if the parsed object is not an IImage,
					// while a null objectValue simply clears the image.
					this.image = (IImage) (pf.objectValue);
					break;

				case "title":
					this.title = pf.stringValue;
					break;

				case "subtitle":
					this.subtitle = pf.stringValue;
					break;

				case "meta_infos":
					// listValue must be non-null here. The array is sized exactly to the list, so
					// List.toArray fills it instead of allocating a new one, and an element that
					// is not an IProfileHeaderMetaInfo raises ArrayStoreException; e.g. a list of
					// 3 infos gives a 3-slot array in the same order.
					this.metaInfos = new IProfileHeaderMetaInfo[pf.listValue.size()];
					pf.listValue.toArray(this.metaInfos);
					break;

				default:
					// Unknown names are skipped unless the flag is set; if it is, the first
					// unknown field stops the loop with an IOException and leaves the fields
					// already applied in place.
					if (throwExceptionOnUnkownFields)
						throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::LocationProfileHeader");
			}
		}
	}

	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		// A null field is left out rather than written as JSON null, so a reader sees no key at
		// all for it.
		if (this._type != null)
			jg.writeStringField("_type", this._type);
		if (this.lat != null)
			jg.writeStringField("lat", this.lat);
		if (this.lng != null)
			jg.writeStringField("lng", this.lng);
		if (this._id != null)
			jg.writeStringField("_id", this._id);
		if (this.image != null) {
			jg.writeFieldName("image");
			FastJsonParser.serializeObject(jg, this.image);
		}
		if (this.title != null)
			jg.writeStringField("title", this.title);
		if (this.subtitle != null)
			jg.writeStringField("subtitle", this.subtitle);
		if (this.metaInfos != null) {
			jg.writeFieldName("meta_infos");
			FastJsonParser.serializeArray(jg, this.metaInfos);
		}
	}

	public <T extends IModel> T deepCopy() {
		LocationProfileHeader copyObj = new LocationProfileHeader();
		// Strings are shared with the source, which is harmless because Java strings are
		// immutable.
		copyObj.set_type(this._type);
		copyObj.setLat(this.lat);
		copyObj.setLng(this.lng);
		copyObj.set_id(this._id);
		
		// Deep copying image
		Object obj = this.image;
   		// The copy receives an image only when the source image is an IModel; otherwise its image
   		// stays at the value a new instance starts with.
   		if (obj != null && obj instanceof IModel) {
			copyObj.setImage((IImage) this.image.deepCopy());
		}
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
	
		// Copying meta_infos into a new array; IModel elements are deep-copied
		IProfileHeaderMetaInfo[] array = this.metaInfos;
   		if (array != null) {
			// A fresh array keeps changes to the copy's array from reaching the source.
			IProfileHeaderMetaInfo[] copyArray = new IProfileHeaderMetaInfo[array.length];
			for (int i = 0; i < array.length; i++) {
				IProfileHeaderMetaInfo value = array[i];
				// IModel elements are deep-copied and any other element, nulls included, is stored
				// by reference; e.g. [m, null] with m an IModel becomes [copy of m, null].
				copyArray[i] = value instanceof IModel ? (IProfileHeaderMetaInfo) ((IModel) value).deepCopy() : value;
			}
			copyObj.setMetaInfos(copyArray);
		}

		return (T) copyObj;
	}

	public boolean isEqualToObject(Object otherObject) {
		
		// Check if reference is the same
		if (this == otherObject) {
			return true;
		}
		// isInstance accepts this runtime class or a subclass and returns false for null, so the
		// cast below cannot fail.
		if(! getClass().isInstance(otherObject)){
			return false;
		}
		LocationProfileHeader objOther = (LocationProfileHeader) otherObject;
		
		// Checking _type
		String val = this._type;
		String otherVal = objOther._type;
		// Two nulls count as equal, while null against non-null or unequal strings return false;
		// the same rule repeats for each string field.
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking lat
		val = this.lat;
		otherVal = objOther.lat;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking lng
		val = this.lng;
		otherVal = objOther.lng;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking _id
		val = this._id;
		otherVal = objOther._id;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking image
		IImage val1 = this.image;
		IImage otherVal1 = objOther.image;
		if( val1 == null && otherVal1 != null) {
			return false;
		}
		// The image check delegates to this side's isEqualToObject, so how a non-null image
		// compares with a null one is decided by the image's own implementation.
		if(val1 != null && val1.isEqualToObject(otherVal1) == false) {
			return false;
		}
		
		// Checking title
		val = this.title;
		otherVal = objOther.title;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking subtitle
		val = this.subtitle;
		otherVal = objOther.subtitle;
		if( val == null && otherVal != null) {
			return false;
		}
		if(val != null && val.equals(otherVal) == false) {
			return false;
		}
		
		// Checking meta_infos
		IProfileHeaderMetaInfo[] array = this.metaInfos;
		IProfileHeaderMetaInfo[] otherArray = objOther.metaInfos;
		// Both arrays must be null, or both present with equal length; elements are then compared
		// pairwise in order, so [a, b] and [b, a] differ.
		if( (array == null && otherArray != null) || (array != null && otherArray == null)) {
			return false;
		}
		if(array != null && otherArray != null) {
			if(array.length != otherArray.length) {
				return false;
			}
			for(int i = 0; i < array.length; i++) {
				IProfileHeaderMetaInfo value = array[i];
				IProfileHeaderMetaInfo otherValue = otherArray[i];

				// IModel elements use their own isEqualToObject; other elements use equals, and a
				// null element matches only a null.
				if (value instanceof IModel) {
					IModel val2 = (IModel)value;
					if(val2.isEqualToObject(otherValue) == false) {
						return false;
					}
				} else {
					if(value == null ? otherValue != null : value.equals(otherValue) == false) {
						return false;
					}
				}
			}
		}

		
		return true;
	}

	/**
	 * Null fields are omitted. image becomes a nested map, and so do meta_infos entries that are
	 * IModels.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String,Object> map = new HashMap<String,Object>();

		if(this._type != null) {
			Object value = this._type;
			map.put("_type", value);
		}
		
		if(this.lat != null) {
			Object value = this.lat;
			map.put("lat", value);
		}
		
		if(this.lng != null) {
			Object value = this.lng;
			map.put("lng", value);
		}
		
		if(this._id != null) {
			Object value = this._id;
			map.put("_id", value);
		}
		
		if(this.image != null) {
			map.put("image", this.image.primitiveAttributesMap());
		}
		
		if(this.title != null) {
			Object value = this.title;
			map.put("title", value);
		}
		
		if(this.subtitle != null) {
			Object value = this.subtitle;
			map.put("subtitle", value);			
		}
		
		// Unlike writeJsonAttributes, an empty meta_infos array is left out of the map as well as
		// a null one, so length 0 gives no meta_infos key.
		if(this.metaInfos != null && this.metaInfos.length > 0) {
			ArrayList value = new ArrayList();
			IProfileHeaderMetaInfo[] arr = this.metaInfos;
			for (int i = 0; i < arr.length; i++) {
				IProfileHeaderMetaInfo subValue = arr[i];
				// Non-IModel entries, nulls included, go into the list unchanged, so the list
				// keeps the array's length and order.
				value.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("meta_infos", value);
		}

		return map;
	}

}
