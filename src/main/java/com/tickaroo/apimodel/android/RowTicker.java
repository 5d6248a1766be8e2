/*
 * Represents a list row that adds a title and a scoreboard to the inherited reference, subtitle
 * and image, and maps those six attributes to and from JSON. A parser hands already-decoded fields
 * to updateJsonAttributes, and writeJsonAttributes emits the same keys back. deepCopy,
 * isEqualToObject and primitiveAttributesMap walk the same attributes. Nested models are handed to
 * their own methods, so each call recurses through whatever objects are attached.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowTicker;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowTicker extends SimpleRowItem implements IParsableModel, IRowTicker{

	public static final long serialVersionUID = 0;
	/**
	 * The constructor puts this tag in _type, so a new row serializes with it until parsing or
	 * set_type replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::RowTicker";
	protected String title;
	protected IAbstractScoreboard scoreboard;

	public RowTicker() {
	this._type = TypeName;
	}
	/**
	 * The title of this ticker row
	 * @return Returns a string.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * The title of this ticker row
	 * @param title The string to set.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	public IAbstractScoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(IAbstractScoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
	
	/**
	 * Fields are applied in list order, so a repeated name keeps its last value. Object fields are
	 * cast, so a value of the wrong model type throws ClassCastException. Unknown names are
	 * ignored unless strict is true; then the first one throws IOException, and the fields applied
	 * before it stay set.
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
			case "subtitle":
				subtitle = parsedField.stringValue;
				break;
			case "image":
				image = (IImage)parsedField.objectValue;
				break;
			case "title":
				title = parsedField.stringValue;
				break;
			case "scoreboard":
				scoreboard = (IAbstractScoreboard)parsedField.objectValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::RowTicker");
				}
			}
		}
	}
	
	/**
	 * Writes only name/value pairs, so the caller must have opened the JSON object and closes it
	 * afterwards. Null attributes are omitted rather than written as JSON null.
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
		if (subtitle != null) {
			gson.writeStringField("subtitle", subtitle);
		}
		if (image != null) {
			gson.writeFieldName("image");
			FastJsonParser.serializeObject(gson, image);
		}
		if (title != null) {
			gson.writeStringField("title", title);
		}
		if (scoreboard != null) {
			gson.writeFieldName("scoreboard");
			FastJsonParser.serializeObject(gson, scoreboard);
		}
	}


	/**
	 * Strings are shared, being immutable, while ref, image and scoreboard are copied through
	 * their own deepCopy. A nested value that is null or not an IModel is not carried over, so the
	 * copy lacks it instead of sharing it.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public <T extends IModel> T deepCopy() {
		RowTicker copyObj = new RowTicker();
		copyObj.set_type(_type);
		if(ref != null && ref instanceof IModel) {
			copyObj.setRef((IAbstractRef)ref.deepCopy());
		}
		copyObj.setSubtitle(subtitle);
		if(image != null && image instanceof IModel) {
			copyObj.setImage((IImage)image.deepCopy());
		}
		copyObj.setTitle(title);
		if(scoreboard != null && scoreboard instanceof IModel) {
			copyObj.setScoreboard((IAbstractScoreboard)scoreboard.deepCopy());
		}
		return (T) copyObj;
	}
	
	/**
	 * Checks _type, ref, subtitle, image, title and scoreboard in that order and stops at the
	 * first mismatch. Using isInstance on this object's class makes a null argument unequal. It
	 * also lets a subclass instance match here while the reverse call returns false.
	 */
	@Override
	public boolean isEqualToObject(Object other) {
		boolean isEqual = true;
		if (this == other) {
			isEqual = true;
		} else if (!(getClass().isInstance(other))) {
			isEqual = false;
		} else {
			RowTicker otherRowTicker = (RowTicker)other;
			if (_type == null && otherRowTicker._type != null) {
				isEqual = false;
			} else if (_type != null && !(_type.equals(otherRowTicker._type))) {
				isEqual = false;
			}
			else if (ref == null && otherRowTicker.ref != null) {
				isEqual = false;
			} else if (ref != null && !(ref.isEqualToObject(otherRowTicker.ref))) {
				isEqual = false;
			}
			else if (subtitle == null && otherRowTicker.subtitle != null) {
				isEqual = false;
			} else if (subtitle != null && !(subtitle.equals(otherRowTicker.subtitle))) {
				isEqual = false;
			}
			else if (image == null && otherRowTicker.image != null) {
				isEqual = false;
			} else if (image != null && !(image.isEqualToObject(otherRowTicker.image))) {
				isEqual = false;
			}
			else if (title == null && otherRowTicker.title != null) {
				isEqual = false;
			} else if (title != null && !(title.equals(otherRowTicker.title))) {
				isEqual = false;
			}
			else if (scoreboard == null && otherRowTicker.scoreboard != null) {
				isEqual = false;
			} else if (scoreboard != null && !(scoreboard.isEqualToObject(otherRowTicker.scoreboard))) {
				isEqual = false;
			}
		}
		return isEqual;
	}
	
	/**
	 * Null attributes get no key, and nested models become nested maps. HashMap gives no key
	 * order.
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
		if (subtitle != null) {
			primitiveMap.put("subtitle", subtitle);
		}
		if (image != null) {
			primitiveMap.put("image", image.primitiveAttributesMap());
		}
		if (title != null) {
			primitiveMap.put("title", title);
		}
		if (scoreboard != null) {
			primitiveMap.put("scoreboard", scoreboard.primitiveAttributesMap());
		}
		return primitiveMap;
	}

}
