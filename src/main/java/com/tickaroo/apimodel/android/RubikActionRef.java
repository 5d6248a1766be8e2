/*
 * Represents a reference whose only payload is an IRubikMenuAction, added on top of AbstractRef.
 * It binds that action, together with _type, to JSON parsing and writing, deep copying, equality
 * and plain-map export.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IRubikActionRef;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubikActionRef extends AbstractRef implements IParsableModel, IRubikActionRef{

	public static final long serialVersionUID = 0;
	/**
	 * Set into _type on construction. Incoming JSON may replace it with any string.
	 */
	public static final String TypeName = "Tik::ApiModel::RubikActionRef";
	protected IRubikMenuAction action;

	public RubikActionRef() {
	this._type = TypeName;
	}
	
	/**
	 * The action
	 * @return Returns a {@link IRubikMenuAction}.
	 */
	public IRubikMenuAction getAction() {
		return action;
	}

	/**
	 * The action
	 * @param action The {@link IRubikMenuAction} to set.
	 */
	public void setAction(IRubikMenuAction action) {
		this.action = action;
	}
	
	/**
	 * Reads only _type and action. The action is cast from objectValue, so an object of another
	 * model type fails with ClassCastException. Any other name is skipped, or throws IOException
	 * when strict is on.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "_type":
				_type = parsedField.stringValue;
				break;
			case "action":
				action = (IRubikMenuAction)parsedField.objectValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::RubikActionRef");
				}
			}
		}
	}
	
	/**
	 * A ref with no action writes only _type, and nothing at all if _type was also set to null.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gson) throws IOException {
		if (_type != null) {
			gson.writeStringField("_type", _type);
		}
		if (action != null) {
			gson.writeFieldName("action");
			FastJsonParser.serializeObject(gson, action);
		}
	}


	/**
	 * The action is copied through its own deepCopy when it is an IModel; otherwise the copy has
	 * none.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public <T extends IModel> T deepCopy() {
		RubikActionRef copyObj = new RubikActionRef();
		copyObj.set_type(_type);
		if(action != null && action instanceof IModel) {
			copyObj.setAction((IRubikMenuAction)action.deepCopy());
		}
		return (T) copyObj;
	}
	
	/**
	 * Equal only when the other object is an instance of this class and both _type and action
	 * match, with action compared by its own isEqualToObject.
	 */
	@Override
	public boolean isEqualToObject(Object other) {
		boolean isEqual = true;
		if (this == other) {
			isEqual = true;
		} else if (!(getClass().isInstance(other))) {
			isEqual = false;
		} else {
			RubikActionRef otherRubikActionRef = (RubikActionRef)other;
			if (_type == null && otherRubikActionRef._type != null) {
				isEqual = false;
			} else if (_type != null && !(_type.equals(otherRubikActionRef._type))) {
				isEqual = false;
			}
			else if (action == null && otherRubikActionRef.action != null) {
				isEqual = false;
			} else if (action != null && !(action.isEqualToObject(otherRubikActionRef.action))) {
				isEqual = false;
			}
		}
		return isEqual;
	}
	
	/**
	 * Null fields give no entry, so a default instance maps to just its _type.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> primitiveMap = new HashMap<>();
		if (_type != null) {
			primitiveMap.put("_type", _type);
		}
		if (action != null) {
			primitiveMap.put("action", action.primitiveAttributesMap());
		}
		return primitiveMap;
	}

}
