/*
 * Represents a user list row whose reference, title, subtitle and image are inherited. The class
 * adds only its type tag and the code that parses, writes, copies, compares and flattens those
 * fields.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowUser;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowUser extends SimpleRowItem implements IParsableModel, IRowUser{

	public static final long serialVersionUID = 0;
	/**
	 * Default for _type. Because equality compares _type, a user row whose tag was replaced during
	 * parsing no longer equals a freshly built one with the same other fields.
	 */
	public static final String TypeName = "Tik::ApiModel::RowUser";

	public RowUser() {
	this._type = TypeName;
	}

	/**
	 * Handles _type, ref, title, subtitle and image, and an empty list changes nothing. Unknown
	 * names pass silently in lenient mode. In strict mode the first unknown name throws
	 * IOException naming this type, leaving earlier fields applied.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "_type":
				_type = parsedField.stringValue;
				break;
			case "ref":
				ref = (IAbstractRef)parsedField.objectValue;
				break;
			case "title":
				title = parsedField.stringValue;
				break;
			case "subtitle":
				subtitle = parsedField.stringValue;
				break;
			case "image":
				image = (IImage)parsedField.objectValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::RowUser");
				}
			}
		}
	}
	
	/**
	 * Null attributes are skipped instead of written as JSON null, so a row with only a title set
	 * writes just _type and title.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gson) throws IOException {
		if (_type != null) {
			gson.writeStringField("_type", _type);
		}
		if (ref != null) {
			gson.writeFieldName("ref");
			FastJsonParser.serializeObject(gson, ref);
		}
		if (title != null) {
			gson.writeStringField("title", title);
		}
		if (subtitle != null) {
			gson.writeStringField("subtitle", subtitle);
		}
		if (image != null) {
			gson.writeFieldName("image");
			FastJsonParser.serializeObject(gson, image);
		}
	}


	/**
	 * Title and subtitle are shared as immutable strings. Ref and image are duplicated through
	 * their own deepCopy only when they implement IModel; otherwise the copy is left without them.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public <T extends IModel> T deepCopy() {
		RowUser copyObj = new RowUser();
		copyObj.set_type(_type);
		if(ref != null && ref instanceof IModel) {
			copyObj.setRef((IAbstractRef)ref.deepCopy());
		}
		copyObj.setTitle(title);
		copyObj.setSubtitle(subtitle);
		if(image != null && image instanceof IModel) {
			copyObj.setImage((IImage)image.deepCopy());
		}
		return (T) copyObj;
	}
	
	/**
	 * Checks fields in order until one differs, comparing strings by equals and nested models by
	 * isEqualToObject. An argument of another class, or null, yields false.
	 */
	@Override
	public boolean isEqualToObject(Object other) {
		boolean isEqual = true;
		if (this == other) {
			isEqual = true;
		} else if (!(getClass().isInstance(other))) {
			isEqual = false;
		} else {
			RowUser otherRowUser = (RowUser)other;
			if (_type == null && otherRowUser._type != null) {
				isEqual = false;
			} else if (_type != null && !(_type.equals(otherRowUser._type))) {
				isEqual = false;
			}
			else if (ref == null && otherRowUser.ref != null) {
				isEqual = false;
			} else if (ref != null && !(ref.isEqualToObject(otherRowUser.ref))) {
				isEqual = false;
			}
			else if (title == null && otherRowUser.title != null) {
				isEqual = false;
			} else if (title != null && !(title.equals(otherRowUser.title))) {
				isEqual = false;
			}
			else if (subtitle == null && otherRowUser.subtitle != null) {
				isEqual = false;
			} else if (subtitle != null && !(subtitle.equals(otherRowUser.subtitle))) {
				isEqual = false;
			}
			else if (image == null && otherRowUser.image != null) {
				isEqual = false;
			} else if (image != null && !(image.isEqualToObject(otherRowUser.image))) {
				isEqual = false;
			}
		}
		return isEqual;
	}
	
	/**
	 * Produces a HashMap with keys only for non-null attributes, nesting the maps of ref and
	 * image.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> primitiveMap = new HashMap<>();
		if (_type != null) {
			primitiveMap.put("_type", _type);
		}
		if (ref != null) {
			primitiveMap.put("ref", ref.primitiveAttributesMap());
		}
		if (title != null) {
			primitiveMap.put("title", title);
		}
		if (subtitle != null) {
			primitiveMap.put("subtitle", subtitle);
		}
		if (image != null) {
			primitiveMap.put("image", image.primitiveAttributesMap());
		}
		return primitiveMap;
	}

}
