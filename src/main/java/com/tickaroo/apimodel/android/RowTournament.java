/*
 * Represents a tournament list row that declares no attributes of its own: the reference, title,
 * subtitle and image it handles are all inherited. The class fixes its type tag and binds those
 * four plus _type to JSON parsing and writing, deep copying, equality and plain-map export.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowTournament;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowTournament extends SimpleRowItem implements IParsableModel, IRowTournament{

	public static final long serialVersionUID = 0;
	/**
	 * The constructor stores this in _type. An incoming _type field overwrites it without any
	 * check against this value.
	 */
	public static final String TypeName = "Tik::ApiModel::RowTournament";

	public RowTournament() {
	this._type = TypeName;
	}

	/**
	 * For example, fields [title "A", ref R, title "B"] leave title "B" and ref R, since later
	 * entries overwrite earlier ones. A name other than the five handled ones is skipped; with
	 * strict set, it raises IOException and stops the loop.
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
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::RowTournament");
				}
			}
		}
	}
	
	/**
	 * Keys come out in the order _type, ref, title, subtitle, image, skipping nulls. After writing
	 * their field names, ref and image go through FastJsonParser.serializeObject.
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
	 * A ref or image that is not an IModel is left out of the copy rather than shared with it.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public <T extends IModel> T deepCopy() {
		RowTournament copyObj = new RowTournament();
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
	 * Two rows whose fields all match except that only one has an image are unequal: the check
	 * reaches image, finds null against non-null, and returns false.
	 */
	@Override
	public boolean isEqualToObject(Object other) {
		boolean isEqual = true;
		if (this == other) {
			isEqual = true;
		} else if (!(getClass().isInstance(other))) {
			isEqual = false;
		} else {
			RowTournament otherRowTournament = (RowTournament)other;
			if (_type == null && otherRowTournament._type != null) {
				isEqual = false;
			} else if (_type != null && !(_type.equals(otherRowTournament._type))) {
				isEqual = false;
			}
			else if (ref == null && otherRowTournament.ref != null) {
				isEqual = false;
			} else if (ref != null && !(ref.isEqualToObject(otherRowTournament.ref))) {
				isEqual = false;
			}
			else if (title == null && otherRowTournament.title != null) {
				isEqual = false;
			} else if (title != null && !(title.equals(otherRowTournament.title))) {
				isEqual = false;
			}
			else if (subtitle == null && otherRowTournament.subtitle != null) {
				isEqual = false;
			} else if (subtitle != null && !(subtitle.equals(otherRowTournament.subtitle))) {
				isEqual = false;
			}
			else if (image == null && otherRowTournament.image != null) {
				isEqual = false;
			} else if (image != null && !(image.isEqualToObject(otherRowTournament.image))) {
				isEqual = false;
			}
		}
		return isEqual;
	}
	
	/**
	 * Builds a new map on each call, so changing the top-level map leaves the row untouched.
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
