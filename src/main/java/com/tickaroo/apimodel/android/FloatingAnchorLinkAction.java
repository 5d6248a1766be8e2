/*
 * Holds an action with three string attributes, anchor, title and alignment, on top of the
 * bookkeeping fields and the failure and success action arrays it shares with UserAction.
 * updateJsonAttributes fills the fields from a list of parsed name/value pairs,
 * writeJsonAttributes emits them through a Jackson generator, and primitiveAttributesMap turns
 * them into a map of plain values. deepCopy and isEqualToObject walk the same fields in the same
 * order, recursing into nested actions that are IModels. Adding a field means touching all five
 * methods so that parsing, writing, copying, comparing and mapping stay in step.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IFloatingAnchorLinkAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for {@link FloatingAnchorLinkAction}
 */
public class FloatingAnchorLinkAction extends UserAction implements IParsableModel, IFloatingAnchorLinkAction {
	/**
	 * Used both as the default value of _type set by the constructor and as the type name in the
	 * strict-mode error message.
	 */
	public static final String TypeName = "Tik::ApiModel::FloatingAnchorLinkAction";
	public static final long serialVersionUID = 0L;
	public FloatingAnchorLinkAction() {
// A fresh instance already carries the type name, so writeJsonAttributes and
// primitiveAttributesMap emit _type even when nothing was parsed; a parsed _type field later
// replaces it.
_type = TypeName;		}

	protected String anchor;
	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	protected String title;
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	protected String alignment;
	public String getAlignment() {
		return alignment;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	/**
	 * Applies each parsed field by its JSON name. Fields absent from the list keep their current
	 * values, and when a name appears twice the later entry wins. Unknown names are skipped unless
	 * strict is true; then the first one aborts with an IOException, leaving the fields handled
	 * before it already set. Example: strict with a field named foo throws with the message
	 * Unknown field foo on type Tik::ApiModel::FloatingAnchorLinkAction.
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
		 	// The array is sized to the list first so toArray fills it in place; a list of two
		 	// actions yields an array of length two. An element that is not an IAbstractAction
		 	// makes toArray throw ArrayStoreException.
		 	IAbstractAction[] failure_actions = new IAbstractAction[field.listValue.size()];
			field.listValue.toArray(failure_actions);
			failureActions = failure_actions;
		 	break;
		 case "sucess_actions":
		 	IAbstractAction[] sucess_actions = new IAbstractAction[field.listValue.size()];
			field.listValue.toArray(sucess_actions);
			sucessActions = sucess_actions;
		 	break;
		 case "anchor":
		 		anchor = field.stringValue;
		 	break;
		 case "title":
		 		title = field.stringValue;
		 	break;
		 case "alignment":
		 		alignment = field.stringValue;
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
	 * Writes only name/value pairs, with no start or end of object, so the caller must already
	 * have opened a JSON object on the generator. Null strings and null arrays are skipped, while
	 * _delete and _col are always written because primitives have no null; an empty array is still
	 * written here, unlike in primitiveAttributesMap.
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
		if (anchor != null) {
				jsonGenerator.writeStringField("anchor", anchor);
			}
		if (title != null) {
				jsonGenerator.writeStringField("title", title);
			}
		if (alignment != null) {
				jsonGenerator.writeStringField("alignment", alignment);
			}
	}

	/**
	 * The arrays are new, and each action that is an IModel is deep-copied, so a change to an
	 * action in one copy does not show in the other.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Scalar fields go straight to the setters because strings are immutable and the rest are
		// primitives; only the two action arrays below need element-wise handling.
		FloatingAnchorLinkAction copyObj = new FloatingAnchorLinkAction();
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
				// A non-IModel action, including a null slot, goes into the new array as the same
				// reference, so only IModel actions end up independent of the original.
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
		copyObj.setAnchor(anchor);
		copyObj.setTitle(title);
		copyObj.setAlignment(alignment);
		return (T) copyObj;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean isEqualToObject(Object otherObject) {
		if (this == otherObject) return true;
 		if (!(getClass().isInstance(otherObject))) {
 			return false;
		}
		FloatingAnchorLinkAction other = (FloatingAnchorLinkAction) otherObject;
		{
		String this_val = _type;
		String other_val = other._type;
		// Two null strings count as equal and a null on one side only does not. Example: this
		// _type null and other _type set returns false, while both null moves on to _id.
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
		// Arrays match only when both are null, or both have the same length and pairwise equal
		// elements; a null array and an empty array therefore differ.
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
				// The element on this side picks the comparison: an IModel element delegates to
				// its own isEqualToObject, any other element uses null-aware equals.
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
		String this_val = anchor;
		String other_val = other.anchor;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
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
		String this_val = alignment;
		String other_val = other.alignment;
		if (this_val == null && other_val != null) {
			return false;
		}
		if (this_val != null && !(this_val.equals(other_val))) {
			return false;
		}
		}
		return true;
	}

	/**
	 * Null strings are left out, and the two primitives are always boxed in. Action arrays appear
	 * only when non-empty, as Lists holding the attribute maps of actions that are IModels. A
	 * null array and an empty array therefore give the same map, even though isEqualToObject
	 * tells them apart.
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
			// Conversion recurses, so a nested action holding its own action arrays is flattened
			// to maps all the way down; elements that are not IModels, including nulls, are stored
			// as they are.
			serializeList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
		}	 attributesMap.put("failure_actions", serializeList);
		} 		if (sucessActions != null && sucessActions.length > 0) {
			List<Object> serializeList = new ArrayList<Object>();
		for (int i = 0; i < sucessActions.length; i++) {
			IAbstractAction subValue = sucessActions[i];
			serializeList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
		}	 attributesMap.put("sucess_actions", serializeList);
		} 		if (anchor != null) {
				attributesMap.put("anchor", anchor);
			}
 		if (title != null) {
				attributesMap.put("title", title);
			}
 		if (alignment != null) {
				attributesMap.put("alignment", alignment);
			}
 			return attributesMap;
	}

}
