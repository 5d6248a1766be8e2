/*
 * Holds a pull-to-refresh input: a title, an int timestamp and a list of actions, alongside _type
 * and needsLoggedInUser from AbstractInput. The same five model operations are implemented here,
 * each walking _type, needsLoggedInUser, title, timestamp and actions in that order. The JSON
 * names read and written, "needsLoggedInUser" among them, are the same in parsing, writing and the
 * attribute map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IPullToRefreshInput;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * parsable implementation of IPullToRefreshInput
 */
public class PullToRefreshInput extends AbstractInput implements IParsableModel,IPullToRefreshInput {

	/**
	 * generated serialVersionUID
	 */
	public static final long serialVersionUID =  0L;

	/**
	 * The title field
	 */
	protected String title;

	/**
	 * The timestamp field
	 */
	protected int timestamp;

	/**
	 * The actions field
	 */
	protected IAbstractAction[] actions;
	
	/**
	 * Value of the type constant
	 */
	public static final String TypeName = "Tik::ApiModel::PullToRefreshInput";

	/**
	 * create a new PullToRefreshInput and assign its _type field with the type constant
	 */
	public PullToRefreshInput() {
		// Matches TypeName, so a fresh instance reports its type before any parsing.
		this._type = "Tik::ApiModel::PullToRefreshInput";
	}

	/**
	 * 
	 *             Accessor for the field title
	 */
	@Override
	public String getTitle() {
		return this.title;
	}

	/**
	 * 
	 *             Modifier for the field title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 *             Accessor for the field timestamp
	 */
	@Override
	public int getTimestamp() {
		return this.timestamp;
	}

	/**
	 * 
	 *             Modifier for the field timestamp
	 */
	@Override
	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Accessor for the field actions
	 */
	@Override
	public IAbstractAction[] getActions() {
		return this.actions;
	}

	/**
	 * Modifier for the field actions
	 */
	@Override
	public void setActions(IAbstractAction[] actions) {
		this.actions = actions;
	}

	/**
	 * Sets each field named in the parsed list in list order; absent fields keep their values, and
	 * a repeated name keeps the later value. Actions are copied into a new array sized to the
	 * list.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> data, boolean strict) throws IOException {
		for (ParsedField field : data) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "needsLoggedInUser":
				this.needsLoggedInUser = field.booleanValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "timestamp":
				// The int is taken as parsed, with no range check or conversion.
				this.timestamp = field.intValue;
				break;
			case "actions":
				this.actions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(this.actions);
				break;
			// Unknown names are ignored unless strict is set, which stops the update with an
			// IOException; fields already applied stay set.
			default:
				if (strict) {
					throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::PullToRefreshInput");
				}
			}
		}
	}

	/**
	 * Writes only name/value pairs into an object the caller has opened. needsLoggedInUser and
	 * timestamp are primitives and are always written, with false and 0 included. An empty actions
	 * array is still written as [].
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (_type != null) {
			generator.writeStringField("_type", _type);
		}
		generator.writeBooleanField("needsLoggedInUser", needsLoggedInUser);
		if (title != null) {
			generator.writeStringField("title", title);
		}
		generator.writeNumberField("timestamp", timestamp);
		if (actions != null) {
			generator.writeFieldName("actions");
			FastJsonParser.serializeArray(generator, actions);
		}
	}

	/**
	 * Strings and primitives are copied by value. Each action that is an IModel is deep-copied,
	 * and other elements keep their reference, so [a, null] becomes [copy of a, null]. The
	 * unchecked cast lets the caller pick T.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		PullToRefreshInput copyObj = new PullToRefreshInput();
		copyObj.set_type(_type);
		copyObj.setNeedsLoggedInUser(needsLoggedInUser);
		copyObj.setTitle(title);
		copyObj.setTimestamp(timestamp);		IAbstractAction[] actionsArray = this.actions;
		if (actionsArray != null) {
			IAbstractAction[] copyArray = new IAbstractAction[actionsArray.length];
			for (int i = 0; i < actionsArray.length; i++) {
				IAbstractAction subValue = actionsArray[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setActions(copyArray);
		}
		return (T)copyObj;
	}

	/**
	 * Returns false at the first differing field. Two null action arrays count as equal, while
	 * arrays of different length, or with elements in a different order, count as unequal.
	 */
	@Override
	public boolean isEqualToObject(Object obj) {

		if (this == obj) {
			return true;
		}

		if (!getClass().isInstance(obj)) {
			return false;
		}

		PullToRefreshInput other = (PullToRefreshInput) obj;

		String thisTypeValue = _type;
		String otherTypeValue  = other._type;
		
		if (thisTypeValue == null && otherTypeValue != null ||
			thisTypeValue != null && !thisTypeValue.equals(otherTypeValue)) {
			return false;
		}
		if (needsLoggedInUser!=other.needsLoggedInUser) {
			return false;			
		}
		String thisTitleValue = title;
		String otherTitleValue  = other.title;
		
		if (thisTitleValue == null && otherTitleValue != null ||
			thisTitleValue != null && !thisTitleValue.equals(otherTitleValue)) {
			return false;
		}
		if (timestamp!=other.timestamp) {
			return false;			
		}
		IAbstractAction[] thisActionsArray = actions;
		IAbstractAction[] otherActionsArray  = other.actions;
		
		if (thisActionsArray == null && otherActionsArray != null ||
			thisActionsArray != null && otherActionsArray == null) {
			return false;
		} else if (thisActionsArray != null && otherActionsArray != null) {
			if (thisActionsArray.length != otherActionsArray.length) {
				return false;
			} else {
				for (int i = 0; i < thisActionsArray.length; i++) {
					IAbstractAction thisActionValue = thisActionsArray[i];
					IAbstractAction otherActionValue = otherActionsArray[i];
					if (thisActionValue instanceof IModel) {
						if (!((IModel)thisActionValue).isEqualToObject(otherActionValue)) {
							return false;
						}
					} else if (thisActionValue == null ? otherActionValue != null : !thisActionValue.equals(otherActionValue)) {
							return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Booleans and the timestamp are always present, boxed, so a map for a zero timestamp holds
	 * the Integer 0 rather than omitting the key.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> result = new HashMap<String, Object>();
		if (_type != null) {
			result.put("_type", _type);
		}
		result.put("needsLoggedInUser", new Boolean(needsLoggedInUser));
		if (title != null) {
			result.put("title", title);
		}
		result.put("timestamp", new Integer(timestamp));
		IAbstractAction[] actionsArray = this.actions;
		// Null and empty action arrays are both left out of the map. Elements that are IModels
		// are added as their maps.
		if (actionsArray != null && actionsArray.length > 0) {
			ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < actionsArray.length; i++) {
				IAbstractAction subValue = actionsArray[i];
				array.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			result.put("actions", array);
		}
		return result;

	}
}
