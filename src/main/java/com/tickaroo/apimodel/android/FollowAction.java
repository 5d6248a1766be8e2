/*
 * Models a follow action carrying a title, an icon, a url and a following flag, on top of the
 * fields it shares with UserAction, and it can also be used wherever an IBarAction is expected.
 * Parsed fields flow in through updateJsonAttributes, and writeJsonAttributes and
 * primitiveAttributesMap send them back out as JSON or as a plain map. deepCopy and
 * isEqualToObject cover the same set of fields, recursing into nested actions that are IModels.
 * The three strings may be null and are then left out of output, while following always appears
 * because it is a primitive.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IBarAction;
import com.tickaroo.apimodel.IFollowAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for {@link FollowAction}
 */
public class FollowAction extends UserAction implements IParsableModel, IFollowAction ,IBarAction  {
	/**
	 * Serves as the default _type value and as the type name quoted when strict parsing meets an
	 * unknown field.
	 */
	public static final String TypeName = "Tik::ApiModel::FollowAction";
	public static final long serialVersionUID = 0L;
	public FollowAction() {
// Presetting _type means a freshly built action serializes with its type name; parsing a _type
// field overwrites it.
_type = TypeName;		}

	protected String title;
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	protected String icon;
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	protected String url;
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Defaults to false and, being primitive, cannot mark absence: input without a following field
	 * leaves false or whatever value was set before.
	 */
	protected boolean following;
	public boolean getFollowing() {
		return following;
	}

	public void setFollowing(boolean following) {
		this.following = following;
	}

	/**
	 * Walks the parsed fields in order, assigning each known name to its field; missing names
	 * leave fields untouched and a repeated name keeps its last value. An unknown name is ignored
	 * when strict is false and throws IOException when true, after the earlier fields have already
	 * been applied. Example: strict with a field named color fails with Unknown field color on
	 * type Tik::ApiModel::FollowAction.
	 */
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField field : parsedFields) {
 			switch (field.name) {case "_type":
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
		 case "failure_actions":
		 	// Sizing the array to the list lets toArray copy into it directly; three parsed
		 	// actions give an array of length three, and an element of another type raises
		 	// ArrayStoreException.
		 	IAbstractAction[] failure_actions = new IAbstractAction[field.listValue.size()];
			field.listValue.toArray(failure_actions);
			failureActions = failure_actions;
		 	break;
		 case "sucess_actions":
		 	IAbstractAction[] sucess_actions = new IAbstractAction[field.listValue.size()];
			field.listValue.toArray(sucess_actions);
			sucessActions = sucess_actions;
		 	break;
		 case "title":
		 		title = field.stringValue;
		 	break;
		 case "icon":
		 		icon = field.stringValue;
		 	break;
		 case "url":
		 		url = field.stringValue;
		 	break;
		 case "following":
		 		following = field.booleanValue;
		 	break;
		default:
			if (strict) {
				throw new IOException("Unknown field " + field.name + " on type "+TypeName);
			}
			break;
 }
		}
	}

	/**
	 * Emits fields into a JSON object the caller has already started and will close. Null strings
	 * and null arrays are omitted, an empty array is still written, and _delete, _col and
	 * following are written every time.
	 */
	public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
		if (_type != null) {
				jsonGenerator.writeStringField("_type", _type);
			}
		if (_id != null) {
				jsonGenerator.writeStringField("_id", _id);
			}
		jsonGenerator.writeBooleanField("_delete", _delete);
		if (_sort != null) {
				jsonGenerator.writeStringField("_sort", _sort);
			}
		if (_group != null) {
				jsonGenerator.writeStringField("_group", _group);
			}
		jsonGenerator.writeNumberField("_col", _col);
		if (failureActions != null) {
				jsonGenerator.writeFieldName("failure_actions");
				FastJsonParser.serializeArray(jsonGenerator, failureActions);
			}
		if (sucessActions != null) {
				jsonGenerator.writeFieldName("sucess_actions");
				FastJsonParser.serializeArray(jsonGenerator, sucessActions);
			}
		if (title != null) {
				jsonGenerator.writeStringField("title", title);
			}
		if (icon != null) {
				jsonGenerator.writeStringField("icon", icon);
			}
		if (url != null) {
				jsonGenerator.writeStringField("url", url);
			}
		// A generated object thus carries following false even when the source never set it.
		jsonGenerator.writeBooleanField("following", following);
	}

	/**
	 * The copy gets new arrays holding deep copies of the actions that are IModels, so editing
	 * an action reached through the copy leaves the original's action alone. Strings need no
	 * copy because they are immutable.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// The scalar fields need no special handling; only the action arrays are rebuilt element
		// by element below.
		FollowAction copyObj = new FollowAction();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		if (failureActions != null) {
			IAbstractAction[] failureActionsElms_new = new IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction failureActionsElms_old = failureActions[i];
				// Non-IModel actions and null slots are carried over by reference, so the copy
				// shares those with the original.
				failureActionsElms_new[i] = failureActionsElms_old instanceof IModel ? (IAbstractAction)((IModel)failureActionsElms_old).deepCopy() : failureActionsElms_old;
			}
			copyObj.setFailureActions(failureActionsElms_new);
		}
		if (sucessActions != null) {
			IAbstractAction[] sucessActionsElms_new = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction sucessActionsElms_old = sucessActions[i];
				sucessActionsElms_new[i] = sucessActionsElms_old instanceof IModel ? (IAbstractAction)((IModel)sucessActionsElms_old).deepCopy() : sucessActionsElms_old;
			}
			copyObj.setSucessActions(sucessActionsElms_new);
		}
		copyObj.setTitle(title);
		copyObj.setIcon(icon);
		copyObj.setUrl(url);
		copyObj.setFollowing(following);
		return (T) copyObj;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean isEqualToObject(Object otherObject) {
		if (this == otherObject) return true;
 		if (!(getClass().isInstance(otherObject))) {
 			return false;
		}
		FollowAction other = (FollowAction) otherObject;
		{
		String this_val = _type;
		String other_val = other._type;
		// A null string equals only another null; for example, a null _type against a set _type
		// returns false.
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		String this_val = _id;
		String other_val = other._id;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		boolean this_val = _delete;
		boolean other_val = other._delete;
		if (this_val != other_val) {
			return false;
		}
		}
	{
		String this_val = _sort;
		String other_val = other._sort;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		String this_val = _group;
		String other_val = other._group;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		int this_val = _col;
		int other_val = other._col;
		if (this_val != other_val) {
			return false;
		}
		}
	{
		// A null array matches only another null array, so null and zero-length arrays are unequal
		// here.
		IAbstractAction[] this_val = failureActions;
		IAbstractAction[] other_val = other.failureActions;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && other_val == null) {
			return false;
		}
		if (this_val != null && other_val != null) {
			if (this_val.length != other_val.length) {
				return false;
			}
			for (int i = 0; i < this_val.length; i++) {
				IAbstractAction this_valElm = this_val[i];
				IAbstractAction other_valElm = other_val[i];
				// Which comparison runs depends on this side's element: IModel elements use
				// isEqualToObject, everything else null-aware equals.
				if (this_valElm instanceof IModel) {
					if (!((IModel) this_valElm).isEqualToObject(other_valElm)) {
						return false;
					}
				} else {
					if (this_valElm == null ? other_valElm != null : !this_valElm.equals(other_valElm)) {
						return false;
					}
				}
			}
		}
		}
	{
		IAbstractAction[] this_val = sucessActions;
		IAbstractAction[] other_val = other.sucessActions;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && other_val == null) {
			return false;
		}
		if (this_val != null && other_val != null) {
			if (this_val.length != other_val.length) {
				return false;
			}
			for (int i = 0; i < this_val.length; i++) {
				IAbstractAction this_valElm = this_val[i];
				IAbstractAction other_valElm = other_val[i];
				if (this_valElm instanceof IModel) {
					if (!((IModel) this_valElm).isEqualToObject(other_valElm)) {
						return false;
					}
				} else {
					if (this_valElm == null ? other_valElm != null : !this_valElm.equals(other_valElm)) {
						return false;
					}
				}
			}
		}
		}
	{
		String this_val = title;
		String other_val = other.title;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		String this_val = icon;
		String other_val = other.icon;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		String this_val = url;
		String other_val = other.url;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
	{
		// Compared as a primitive, so false on both sides is equal whether or not either side ever
		// set it.
		boolean this_val = following;
		boolean other_val = other.following;
		if (this_val != other_val) {
			return false;
		}
		}
		return true;
	}

	/**
	 * Builds a map keyed by JSON names. Null strings are omitted, while _delete, _col and
	 * following are always present as boxed values. Action arrays are added only when non-empty,
	 * each as a List whose IModel elements become their own attribute maps, so a null array and a
	 * zero-length array produce the same map even though isEqualToObject tells them apart.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> attributesMap = new HashMap<>();
 		if (_type != null) {
				attributesMap.put("_type", _type);
			}
 		if (_id != null) {
				attributesMap.put("_id", _id);
			}
			attributesMap.put("_delete", new Boolean(_delete));
 		if (_sort != null) {
				attributesMap.put("_sort", _sort);
			}
 		if (_group != null) {
				attributesMap.put("_group", _group);
			}
			attributesMap.put("_col", new Integer(_col));
		if (failureActions != null && failureActions.length > 0) {
			List<Object> serializeList = new ArrayList<Object>();
		for (int i = 0; i < failureActions.length; i++) {
			IAbstractAction subValue = failureActions[i];
			// Recurses into nested IModel actions; other elements, nulls included, go into the
			// list unchanged.
			serializeList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
		}	 attributesMap.put("failure_actions", serializeList);
		} 		if (sucessActions != null && sucessActions.length > 0) {
			List<Object> serializeList = new ArrayList<Object>();
		for (int i = 0; i < sucessActions.length; i++) {
			IAbstractAction subValue = sucessActions[i];
			serializeList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
		}	 attributesMap.put("sucess_actions", serializeList);
		} 		if (title != null) {
				attributesMap.put("title", title);
			}
 		if (icon != null) {
				attributesMap.put("icon", icon);
			}
 		if (url != null) {
				attributesMap.put("url", url);
			}
			attributesMap.put("following", new Boolean(following));
			return attributesMap;
	}

}
