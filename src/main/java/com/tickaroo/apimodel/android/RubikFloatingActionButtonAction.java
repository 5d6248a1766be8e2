/*
 * Holds a floating action button action. It adds _id, internal, title, icon, an icon background
 * colour, gravity and appearance to the fields inherited from UserAction: _delete, _sort, _group,
 * _col, failureActions and sucessActions. updateJsonAttributes fills both sets of fields from
 * parsed JSON, and writeJsonAttributes writes them back in the same order, converting the two
 * enums to and from their internal string values. deepCopy, isEqualToObject and
 * primitiveAttributesMap cover the same inherited and own fields, so a new field has to be handled
 * in all five methods to survive parsing, writing, copying, comparison and flattening.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ColorType;
import com.tickaroo.apimodel.Gravity;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.IFloatingActionButton;
import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.apimodel.IRubikFloatingActionButtonAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android implementation of a {@link IRubikFloatingActionButtonAction}.
 * 
 */
public class RubikFloatingActionButtonAction extends UserAction implements
		IParsableModel, IRubikFloatingActionButtonAction, IRubikAction,
		IFloatingActionButton, IAppearable {

	public static final long serialVersionUID = 0L;

	/**
	 * The constructor puts this into _type, and a parsed "_type" field overwrites it.
	 */
	public static final String TypeName = "Tik::ApiModel::RubikFloatingActionButtonAction";

	/* ********************************************************************************************************** */
	/* ************* Members **************************************************************************************** */
	/* ********************************************************************************************************** */

	protected String _id;

	protected String internal;

	protected String title;

	protected String icon;

	/**
	 * This is kept as an enum in memory, but it is read and written as its internal string value
	 * through ColorType.fromInternalValue and getInternalValue.
	 */
	protected ColorType iconBackgroundColorType;

	/**
	 * This goes through Gravity's internal string value in the same way as
	 * iconBackgroundColorType.
	 */
	protected Gravity gravity;

	/**
	 * Entries are plain strings. An empty array is still written to JSON but gets no key in
	 * primitiveAttributesMap.
	 */
	protected String[] appearance;

	/* ********************************************************************************************************** */
	/* ************* Methods **************************************************************************************** */
	/* ********************************************************************************************************** */

	/**
	 * Constructor that initializes the model class name
	 * 
	 */
	public RubikFloatingActionButtonAction() {
		this._type = TypeName;
	}

	@Override
	public String get_id() {
		return _id;
	}

	@Override
	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String getInternal() {
		return internal;
	}

	@Override
	public void setInternal(String internal) {
		this.internal = internal;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public ColorType getIconBackgroundColorType() {
		return iconBackgroundColorType;
	}

	@Override
	public void setIconBackgroundColorType(ColorType iconBackgroundColorType) {
		this.iconBackgroundColorType = iconBackgroundColorType;
	}

	@Override
	public Gravity getGravity() {
		return gravity;
	}

	@Override
	public void setGravity(Gravity gravity) {
		this.gravity = gravity;
	}

	@Override
	public String[] getAppearance() {
		return appearance;
	}

	@Override
	public void setAppearance(String[] appearance) {
		this.appearance = appearance;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> jsonProperties,
			boolean strict) throws IOException {
		// Both the inherited UserAction fields and this class's own fields are read here. A later
		// duplicate of a name overwrites an earlier one, and unknown names throw only when strict
		// is true.
		for (ParsedField field : jsonProperties) {
			switch (field.name) {
			case "_type":
				this._type = field.stringValue;
				break;
			case "_delete":
				this._delete = field.booleanValue;
				break;
			case "_sort":
				this._sort = field.stringValue;
				break;
			case "_group":
				this._group = field.stringValue;
				break;
			case "_col":
				this._col = field.intValue;
				break;
			// Each key here must match the key writeJsonAttributes emits, or a written object will
			// not read back into the same field.
			case "failure_actions":
				this.failureActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(this.failureActions);
				break;
			case "sucess_actions":
				this.sucessActions = new IAbstractAction[field.listValue.size()];
				field.listValue.toArray(this.sucessActions);
				break;
			case "_id":
				this._id = field.stringValue;
				break;
			case "internal":
				this.internal = field.stringValue;
				break;
			case "title":
				this.title = field.stringValue;
				break;
			case "icon":
				this.icon = field.stringValue;
				break;
			case "icon_background_color_type":

				// fromInternalValue maps the wire string back to an enum constant, the reverse of
				// the getInternalValue call used when writing.
				this.iconBackgroundColorType = ColorType
						.fromInternalValue(field.stringValue);
				break;
			case "gravity":

				this.gravity = Gravity.fromInternalValue(field.stringValue);
				break;
			case "appearance":
				// Sizing the array to the list lets toArray fill this array in place.
				this.appearance = new String[field.listValue.size()];
				field.listValue.toArray(this.appearance);
				break;

			default:
				if (strict) {
					throw new IOException(
							"Unknown field "
									+ field.name
									+ " on type "
									+ "Tik::ApiModel::RubikFloatingActionButtonAction");
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jg) throws IOException {
		// Fields are written in the same order updateJsonAttributes handles them, and null
		// reference fields are skipped entirely.
		if (this._type != null) {
			jg.writeStringField("_type", this._type);
		}

		// _delete and _col are primitives with no null state, so they are always written, even as
		// false or 0.
		jg.writeBooleanField("_delete", this._delete);

		if (this._sort != null) {
			jg.writeStringField("_sort", this._sort);
		}
		if (this._group != null) {
			jg.writeStringField("_group", this._group);
		}

		jg.writeNumberField("_col", this._col);

		if (this.failureActions != null) {
			jg.writeFieldName("failure_actions");
			FastJsonParser.serializeArray(jg, failureActions);
		}
		if (this.sucessActions != null) {
			jg.writeFieldName("sucess_actions");
			FastJsonParser.serializeArray(jg, sucessActions);
		}
		if (this._id != null) {
			jg.writeStringField("_id", this._id);
		}
		if (this.internal != null) {
			jg.writeStringField("internal", this.internal);
		}
		if (this.title != null) {
			jg.writeStringField("title", this.title);
		}
		if (this.icon != null) {
			jg.writeStringField("icon", this.icon);
		}
		// Enums are written as their internal string value, which is the form updateJsonAttributes
		// reads back.
		if (this.iconBackgroundColorType != null) {
			jg.writeStringField("icon_background_color_type",
					this.iconBackgroundColorType.getInternalValue());
		}
		if (this.gravity != null) {
			jg.writeStringField("gravity", this.gravity.getInternalValue());
		}
		if (this.appearance != null) {
			jg.writeFieldName("appearance");
			FastJsonParser.serializeArray(jg, appearance);
		}
	}

	/**
	 * Both action arrays and appearance get new arrays, and the actions that are IModels are
	 * deep-copied. Strings and enum values are shared by reference.
	 */
	@Override
	public <T extends IModel> T deepCopy() {
		RubikFloatingActionButtonAction copyObj = new RubikFloatingActionButtonAction();
		// The inherited UserAction fields are copied first through their setters, then this
		// class's own fields.
		copyObj.set_type(this._type);

		copyObj.set_delete(this._delete);

		copyObj.set_sort(this._sort);

		copyObj.set_group(this._group);

		copyObj.set_col(this._col);

		if (failureActions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction subValue = failureActions[i];
				// A null or non-model entry is stored as the same reference. A model entry is
				// replaced by its own deepCopy result, so the copy does not share those action
				// objects.
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setFailureActions(copyArray);
		}
		if (sucessActions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction subValue = sucessActions[i];
				copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
			}
			copyObj.setSucessActions(copyArray);
		}
		// These are assigned directly; Strings cannot change after creation, so the copy and the
		// original cannot affect each other through them.
		copyObj.set_id(this._id);
		copyObj.setInternal(this.internal);
		copyObj.setTitle(this.title);
		copyObj.setIcon(this.icon);
		copyObj.setIconBackgroundColorType(this.iconBackgroundColorType);
		copyObj.setGravity(this.gravity);

		if (appearance != null) {
			// The copy gets a new array holding the same String references, so replacing an entry
			// in one array does not change the other.
			String[] copyArray = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++) {
				String subValue;
				String referenceSubValue = appearance[i];
				subValue = referenceSubValue;
				copyArray[i] = subValue;
			}
			copyObj.setAppearance(copyArray);
		}
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj) {
			return true;
		}

		// isInstance is false for null and for any object that is not this class or a subclass, so
		// the cast below cannot fail.
		if (!this.getClass().isInstance(obj)) {
			return false;
		}

		// Fields are checked in the same order writeJsonAttributes writes them, and the first
		// difference returns false without looking further.
		RubikFloatingActionButtonAction theOther = (RubikFloatingActionButtonAction) obj;
		String val = this._type;
		String otherVal = theOther._type;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		// Primitive fields compare by value with != and need no null handling.
		boolean val2 = this._delete;
		boolean otherVal2 = theOther._delete;
		if (val2 != otherVal2) {
			return false;
		}

		val = this._sort;
		otherVal = theOther._sort;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		val = this._group;
		otherVal = theOther._group;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		int val3 = this._col;
		int otherVal3 = theOther._col;
		if (val3 != otherVal3) {
			return false;
		}

		IAbstractAction[] array = this.failureActions;
		IAbstractAction[] otherArray = theOther.failureActions;
		// If one array is null and the other is not, they are unequal; two nulls count as equal
		// and skip the element loop.
		if (array == null && otherArray != null || array != null
				&& otherArray == null) {
			return false;
		}
		if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction val1 = array[i];
				IAbstractAction otherVal1 = otherArray[i];

				// A model action decides equality through its own isEqualToObject, which receives
				// the other entry even when that entry is null. Other entries use equals, and null
				// matches only null.
				if (val1 instanceof IModel) {
					if (!((IModel) val1).isEqualToObject(otherVal1)) {
						return false;
					}
				} else {
					if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
						return false;
					}
				}
			}
		}
		// sucessActions is compared by the same rules as failureActions.
		array = this.sucessActions;
		otherArray = theOther.sucessActions;
		if (array == null && otherArray != null || array != null
				&& otherArray == null) {
			return false;
		}
		if (array != null && otherArray != null) {
			if (array.length != otherArray.length) {
				return false;
			}
			for (int i = 0; i < array.length; i++) {
				IAbstractAction val1 = array[i];
				IAbstractAction otherVal1 = otherArray[i];

				if (val1 instanceof IModel) {
					if (!((IModel) val1).isEqualToObject(otherVal1)) {
						return false;
					}
				} else {
					if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
						return false;
					}
				}
			}
		}

		val = this._id;
		otherVal = theOther._id;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		val = this.internal;
		otherVal = theOther.internal;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		val = this.title;
		otherVal = theOther.title;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		val = this.icon;
		otherVal = theOther.icon;
		if (val == null && otherVal != null) {
			return false;
		}
		if (val != null && !val.equals(otherVal)) {
			return false;
		}

		ColorType val4 = this.iconBackgroundColorType;
		ColorType otherVal4 = theOther.iconBackgroundColorType;
		// Each enum constant is a single instance, so comparing identities compares values and
		// also handles null on either side.
		if (val4 != otherVal4) {
			return false;
		}
		Gravity val5 = this.gravity;
		Gravity otherVal5 = theOther.gravity;
		if (val5 != otherVal5) {
			return false;
		}

		// appearance uses the same null rules as the action arrays, then an element-by-element
		// walk.
		String[] array1 = this.appearance;
		String[] otherArray1 = theOther.appearance;
		if (array1 == null && otherArray1 != null || array1 != null
				&& otherArray1 == null) {
			return false;
		}
		if (array1 != null && otherArray1 != null) {
			if (array1.length != otherArray1.length) {
				return false;
			}
			for (int i = 0; i < array1.length; i++) {
				String val1 = array1[i];
				String otherVal1 = otherArray1[i];

				if ((Object) val1 instanceof IModel) {
					if (!((IModel) (Object) val1).isEqualToObject(otherVal1)) {
						return false;
					}
				} else {
					// Appearance entries compare with String.equals at each index, and null
					// matches only null.
					if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * The deprecation warnings come from the Boolean and Integer constructors used below for the
	 * primitive fields.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (this._type != null) {
			map.put("_type", this._type);
		}

		// This key is always present in the map, unlike the reference fields, because a primitive
		// cannot be absent.
		map.put("_delete", new Boolean(this._delete));

		if (this._sort != null) {
			map.put("_sort", this._sort);
		}
		if (this._group != null) {
			map.put("_group", this._group);
		}

		map.put("_col", new Integer(this._col));

		// Unlike writeJsonAttributes, this leaves out empty arrays. Actions that are IModels are
		// turned into their own maps.
		if (this.failureActions != null && this.failureActions.length > 0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < failureActions.length; i++) {
				Object subValue = failureActions[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("failure_actions", list);
		}
		if (this.sucessActions != null && this.sucessActions.length > 0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < sucessActions.length; i++) {
				Object subValue = sucessActions[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			map.put("sucess_actions", list);
		}
		if (this._id != null) {
			map.put("_id", this._id);
		}
		if (this.internal != null) {
			map.put("internal", this.internal);
		}
		if (this.title != null) {
			map.put("title", this.title);
		}
		if (this.icon != null) {
			map.put("icon", this.icon);
		}
		// Enums are stored as their internal strings, matching the JSON form rather than the enum
		// constant.
		if (this.iconBackgroundColorType != null) {
			map.put("icon_background_color_type",
					this.iconBackgroundColorType.getInternalValue());
		}
		if (this.gravity != null) {
			map.put("gravity", this.gravity.getInternalValue());
		}
		// The entries are strings, so each one goes into the list as it is.
		if (this.appearance != null && this.appearance.length > 0) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < appearance.length; i++) {
				Object subValue = appearance[i];
				Object referenceSubValue = appearance[i];
				if (referenceSubValue instanceof IModel) {
					subValue = ((IModel) referenceSubValue)
							.primitiveAttributesMap();
				} else {
					subValue = referenceSubValue;
				}
				list.add(subValue);
			}
			map.put("appearance", list);
		}

		// The map is a HashMap, so callers cannot rely on key order, and a missing key means the
		// field was null or an empty array.
		return map;
	}

}
